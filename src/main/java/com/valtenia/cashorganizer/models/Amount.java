/*
 * Holds a money amount as a raw long, its display text and a sign flag, and can be passed between
 * Android components as a Parcelable. fromEngine copies an engine Amount, converting its Str text
 * to a Java string.
 */
package com.valtenia.cashorganizer.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Amount implements Parcelable {
    private boolean _isNegative;
    private String _valueStr;
    private long _value;

    public static Amount getEmptyAmount()
    {
        return new Amount(0, "", false);
    }

    /**
     * Only the text and sign are known here, so the raw value is set to 0.
     */
    public Amount(String valueStr, boolean isNegative){
        this(0, valueStr, isNegative);
    }

    public Amount(long value, String valueStr, boolean isNegative){
        this._value = value;
        this._valueStr = valueStr;
        this._isNegative = isNegative;
    }

    protected Amount(Parcel in) {
        _value = in.readLong();
        _valueStr = in.readString();
        // The sign is parcelled as the text "true" or "false" and parsed back with
        // Boolean.valueOf, which gives false for any other text, including null.
        _isNegative = Boolean.valueOf(in.readString());
    }

    public static final Creator<Amount> CREATOR = new Creator<Amount>() {
        @Override
        public Amount createFromParcel(Parcel in) {
            return new Amount(in);
        }

        @Override
        public Amount[] newArray(int size) {
            return new Amount[size];
        }
    };

    public boolean is_isNegative() {
        return _isNegative;
    }

    public void set_isNegative(boolean _isNegative) {
        this._isNegative = _isNegative;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(_value);
        dest.writeString(_valueStr);
        dest.writeString(String.valueOf(_isNegative));
    }

    public static Amount fromEngine(com.valtenia.cashorganizer.core.Amount amount)
    {
        return new Amount(amount.getVal(),
                amount.getStr().toStdString() ,
                amount.getNegative());
    }
}
