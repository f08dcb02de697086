/*
 * Describes one authorization field, either free text or a selection. It holds English and local
 * labels, password and default-value settings, option lists, and a credential name, value and
 * index. It moves between Android components as a Parcel: the type goes as its enum name and the
 * password flag as the text of a boolean. The Parcel constructor reads everything back in the same
 * order in which writeToParcel writes it.
 */
package com.valtenia.cashorganizer.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SeAutorizeField  implements Parcelable {

    /**
     * createFromParcel goes through the protected Parcel constructor; newArray only allocates an
     * empty array.
     */
    public  static final Parcelable.Creator<SeAutorizeField> CREATOR = new Parcelable.Creator<SeAutorizeField>() {
        @Override
        public SeAutorizeField createFromParcel(Parcel in) {
            return readSeAutorizeField(in);
        }

        @Override
        public SeAutorizeField[] newArray(int size) {
            return newSeAutorizeFieldArray(size);
        }

        public SeAutorizeField readSeAutorizeField(Parcel in) {
            return new SeAutorizeField(in);
        }

        public SeAutorizeField[] newSeAutorizeFieldArray(int size) {
            return new SeAutorizeField[size];
        }
    };


    /**
     * fromCode maps code 1 to TEXT and code 2 to SELECT; any other code, such as 0 or 3, throws
     * IllegalArgumentException.
     */
    public enum SeAutorizeFieldType {
        TEXT, SELECT;
        public static SeAutorizeFieldType fromCode(int code) {
            switch (code) {
                case 1: return TEXT;
                case 2: return SELECT;
            }
            throw new IllegalArgumentException();
        }
    }

    private SeAutorizeFieldType _type;
    private String _textEng, _textLocal;
    private boolean _textIsPassword;
    private String _textDefaultValue;
    /**
     * The three option lists start empty, and the Parcel constructor replaces them with new lists
     * built from the Parcel.
     */
    private List<String> _selectArrEng = new ArrayList<String>();
    private List<String> _selectArrLocal = new ArrayList<String>();
    private List<String> _selectArrValue = new ArrayList<String>();
    private String _credName;
    private String _credVal;
    private int _credIndex;

    public SeAutorizeField(){}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // toString is called on _type, so _type must be set before parcelling. The constructor
        // turns the written name back into the constant with valueOf.
        dest.writeString(_type.toString());
        // On the read side Boolean.valueOf gives true only for the text true, ignoring case, so
        // the written text round-trips to the same flag.
        dest.writeString(Boolean.toString(_textIsPassword));
        dest.writeString(_textEng);
        dest.writeString(_textLocal);
        dest.writeString(_textDefaultValue);
        dest.writeStringList(_selectArrEng);
        dest.writeStringList(_selectArrLocal);
        dest.writeStringList(_selectArrValue);
        dest.writeString(_credName);
        dest.writeString(_credVal);
        dest.writeInt(_credIndex);
    }

    protected SeAutorizeField(Parcel in) {
        _type = SeAutorizeFieldType.valueOf(in.readString());
        _textIsPassword = Boolean.valueOf(in.readString());
        _textEng =  in.readString();
        _textLocal =  in.readString();
        _textDefaultValue =  in.readString();
        // createStringArrayList returns a new list, or null if a null list was written.
        _selectArrEng = in.createStringArrayList();
        _selectArrLocal = in.createStringArrayList();
        _selectArrValue = in.createStringArrayList();
        _credName =  in.readString();
        _credVal =  in.readString();
        _credIndex =  in.readInt();
    }

    public SeAutorizeFieldType get_type() {
        return _type;
    }

    public void set_type(SeAutorizeFieldType _type) {
        this._type = _type;
    }

    public String get_textEng() {
        return _textEng;
    }

    public void set_textEng(String _textEng) {
        this._textEng = _textEng;
    }

    public String get_textLocal() {
        return _textLocal;
    }

    public void set_textLocal(String _textLocal) {
        this._textLocal = _textLocal;
    }

    public boolean is_textIsPassword() {
        return _textIsPassword;
    }

    public void set_textIsPassword(boolean _textIsPassword) {
        this._textIsPassword = _textIsPassword;
    }

    public String get_textDefaultValue() {
        return _textDefaultValue;
    }

    public void set_textDefaultValue(String _textDefaultValue) {
        this._textDefaultValue = _textDefaultValue;
    }

    /**
     * Returns the field's own list rather than a copy, so changes the caller makes alter this
     * object.
     */
    public List<String> get_selectArrEng() {
        return _selectArrEng;
    }

    public List<String> get_selectArrLocal() {
        return _selectArrLocal;
    }

    public String get_credName() {
        return _credName;
    }

    public void set_credName(String _credName) {
        this._credName = _credName;
    }

    public String get_credVal() {
        return _credVal;
    }

    public void set_credVal(String _credVal) {
        this._credVal = _credVal;
    }

    public int get_credIndex() {
        return _credIndex;
    }

    public void set_credIndex(int _credIndex) {
        this._credIndex = _credIndex;
    }


}
