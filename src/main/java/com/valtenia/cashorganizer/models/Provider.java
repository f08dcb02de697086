/*
 * A Parcelable value object with an id, code, name and info, set through the constructor or the
 * setters. writeToParcel and the Parcel constructor use the same order: id first, then code, name
 * and info.
 */
package com.valtenia.cashorganizer.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Provider implements Parcelable
{

    private int _id;
    private String _code;
    private String _name;
    private String _info;

    public Provider(int id, String code, String name, String info) {
        _id = id;
        _code = code;
        _name = name;
        _info = info;
    }

    public int get_id() {
        return _id;
    }
    public void set_id(int _id) {
        this._id = _id;
    }

    public String get_code() {
        return _code;
    }
    public void set_code(String _code) {
        this._code = _code;
    }

    public String get_name() {
        return _name;
    }
    public void set_name(String _name) {
        this._name = _name;
    }

    public String get_info() {
        return _info;
    }
    public void set_info(String _info) {
        this._info = _info;
    }

    /**
     * Returns only the name, so wherever this object is turned into text the name is what appears.
     * The result is null if the name is null.
     */
    @Override
    public String toString() {
        return this._name;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(_id);
        dest.writeString(_code);
        dest.writeString(_name);
        dest.writeString(_info);
    }

    protected Provider(Parcel in) {
       _id = in.readInt();
       _code = in.readString();
       _name = in.readString();
        _info = in.readString();
    }

    /**
     * createFromParcel rebuilds a Provider through the protected Parcel constructor; newArray only
     * allocates an empty array of the given size.
     */
    public static final Parcelable.Creator<Provider> CREATOR = new Parcelable.Creator<Provider>() {
        @Override public Provider createFromParcel(Parcel source) {
            return readProvider(source);
        }

        @Override public Provider[] newArray(int size) {
            return newProviderArray(size);
        }

        public Provider readProvider(Parcel in) {
            return new Provider(in);
        }

        public Provider[] newProviderArray(int size) {
            return new Provider[size];
        }
    };
}
