/*
 * Mutable holder for a login step's page HTML, OAuth URLs, authorization field list, iteration,
 * provider name, key, login id and credential-saving flags, made Parcelable so it can be passed
 * between Android components. Callers fill it through the setters and by adding to the list
 * returned by get_autorizeFieldList. writeToParcel and the Parcel constructor must handle fields
 * in exactly the same order, because a Parcel is read back by position.
 */
package com.valtenia.cashorganizer.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SeData implements Parcelable {
    private String _html;
    private String _oauthUrl;
    private String _oauthReturnUrl;

    private boolean _needOauth;
    /**
     * Starts empty, so an instance built with the public constructor never returns null from
     * get_autorizeFieldList. The Parcel constructor replaces it with the list it reads back.
     */
    private List<SeAutorizeField> _autorizeFieldList = new ArrayList<>();

    private boolean _needUserInput;

    private int _iteration;
    private String _providerName;
    private int _key;
    private int _loginId;

    private boolean _askSaveCredential;
    private boolean _saveCredential;

    public SeData() {
    }

    /**
     * Reads fields in the same order that writeToParcel writes them. Adding or reordering a field
     * on one side without the other shifts every later read. Booleans come back through
     * Boolean.valueOf, which returns true only for the text "true" ignoring case, so a null string
     * reads as false.
     */
    protected SeData(Parcel in) {
        _needOauth = Boolean.valueOf(in.readString());
        _needUserInput = Boolean.valueOf(in.readString());
        _html = in.readString();
        _oauthUrl = in.readString();
        _oauthReturnUrl = in.readString();
        // Builds a new list with SeAutorizeField.CREATOR, matching the writeTypedList call on the
        // write side.
        _autorizeFieldList = in.createTypedArrayList(SeAutorizeField.CREATOR);
        _iteration = in.readInt();
        _providerName = in.readString();
        _key = in.readInt();
        _loginId = in.readInt();
        _askSaveCredential = Boolean.valueOf(in.readString());
        _saveCredential = Boolean.valueOf(in.readString());
    }

    public String get_html() {
        return _html;
    }


    public void set_html(String _html) {
        this._html = _html;
    }

    public String get_oauthUrl() {
        return _oauthUrl;
    }

    public void set_oauthUrl(String _oauthUrl) {
        this._oauthUrl = _oauthUrl;
    }

    public String get_oauthReturnUrl() {
        return _oauthReturnUrl;
    }

    public void set_oauthReturnUrl(String _oauthReturnUrl) {
        this._oauthReturnUrl = _oauthReturnUrl;
    }

    public boolean is_needOauth() {
        return _needOauth;
    }

    public void set_needOauth(boolean _needOauth) {
        this._needOauth = _needOauth;
    }

    /**
     * Returns the live list, not a copy. There is no setter, so callers add fields by changing
     * this list directly.
     */
    public List<SeAutorizeField> get_autorizeFieldList() {
        return _autorizeFieldList;
    }

    public boolean is_needUserInput() {
        return _needUserInput;
    }

    public void set_needUserInput(boolean _needUserInput) {
        this._needUserInput = _needUserInput;
    }

    public int get_iteration() {
        return _iteration;
    }

    public void set_iteration(int _iteration) {
        this._iteration = _iteration;
    }

    public String get_providerName() {
        return _providerName;
    }

    public void set_providerName(String _providerName) {
        this._providerName = _providerName;
    }

    public int get_key() {
        return _key;
    }

    public void set_key(int _key) {
        this._key = _key;
    }

    public int get_loginId() {
        return _loginId;
    }

    public void set_loginId(int _loginId) {
        this._loginId = _loginId;
    }

    public boolean is_askSaveCredential() {
        return _askSaveCredential;
    }

    public void set_askSaveCredential(boolean _askSaveCredential) {
        this._askSaveCredential = _askSaveCredential;
    }

    public boolean is_saveCredential() {
        return _saveCredential;
    }

    public void set_saveCredential(boolean _saveCredential) {
        this._saveCredential = _saveCredential;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are written as the text "true" or "false" rather than as bytes, and the Parcel
        // constructor parses them back. Both sides must keep this encoding.
        dest.writeString(Boolean.toString(_needOauth));
        dest.writeString(Boolean.toString(_needUserInput));
        dest.writeString(_html);
        dest.writeString(_oauthUrl);
        dest.writeString(_oauthReturnUrl);
        dest.writeTypedList(_autorizeFieldList);
        dest.writeInt(_iteration);
        dest.writeString(_providerName);
        dest.writeInt(_key);
        dest.writeInt(_loginId);
        dest.writeString(Boolean.toString(_askSaveCredential));
        dest.writeString(Boolean.toString(_saveCredential));
    }

    /**
     * The Parcel framework uses this to rebuild instances; createFromParcel delegates to the
     * protected constructor.
     */
    public static final Parcelable.Creator<SeData> CREATOR = new Parcelable.Creator<SeData>() {
        public SeData createFromParcel(Parcel in) {
            return new SeData(in);
        }

        public SeData[] newArray(int size) {
            return new SeData[size];
        }
    };
}
