/*
 * Carries one expense entry (its id, level, raw value, preformatted value text, colour,
 * description and sign flag) and lets it pass between Android components in a Parcel.
 * writeToParcel and the private Parcel constructor must keep the same field order, since the
 * Parcel holds values without names.
 */
package com.valtenia.cashorganizer.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ExpenseItem implements Parcelable {
    private int _id;
    private int _level;
    private long _value;
    private String _valueStr;
    private int _color;
    private String _description;
    private boolean _isNegative;

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public int get_level() {
        return _level;
    }

    public void set_level(int _level) {
        this._level = _level;
    }

    public long get_value() {
        return _value;
    }

    public void set_value(long _value) {
        this._value = _value;
    }

    public String get_valueStr() {
        return _valueStr;
    }

    public void set_valueStr(String _valueStr) {
        this._valueStr = _valueStr;
    }

    public int get_color() {
        return _color;
    }

    public void set_color(final int _color) {
        this._color = _color;
    }

    public String get_description() {
        return _description;
    }

    public void set_description(final String _description) {
        this._description = _description;
    }

    public boolean is_isNegative() {
        return _isNegative;
    }

    public void set_isNegative(final boolean _isNegative) {
        this._isNegative = _isNegative;
    }

    /**
     * Sets everything but id and level, which stay 0 until set_id and set_level are called.
     */
    public ExpenseItem(String valueStr, long value, boolean isNegative, int color, String description) {
        this._valueStr = valueStr;
        this._value = value;
        this._isNegative = isNegative;
        this._color = color;
        this._description = description;
    }

    // ----------------------------------------------------------------------------
    // ----------------------- Parcelable implementation --------------------------
    // ----------------------------------------------------------------------------

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(_id);
        out.writeInt(_level);
        out.writeLong(_value);
        out.writeString(_valueStr);
        out.writeInt(_color);
        out.writeString(_description);
        // The flag is written as the text "true" or "false" rather than as a byte. The reader
        // parses it with Boolean.valueOf, which yields true only for "true" in any letter case and
        // false for anything else, including null.
        out.writeString(String.valueOf(_isNegative));
    }

    public static final Parcelable.Creator<ExpenseItem> CREATOR
            = new Parcelable.Creator<ExpenseItem>() {

        public ExpenseItem createFromParcel(Parcel in) {
            return new ExpenseItem(in);
        }

        public ExpenseItem[] newArray(int size) {
            return new ExpenseItem[size];
        }
    };

    /**
     * Reads int, int, long, string, int, string, string, the exact order writeToParcel uses.
     */
    private ExpenseItem(Parcel in) {
        _id = in.readInt();
        _level = in.readInt();
        _value = in.readLong();
        _valueStr = in.readString();
        _color = in.readInt();
        _description = in.readString();
        _isNegative = Boolean.valueOf(in.readString());
    }

}
