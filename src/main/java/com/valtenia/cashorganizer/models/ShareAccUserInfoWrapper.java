/*
 * Converts a core ShareAccUserInfo, whose text fields are Str objects, into plain Java strings and
 * booleans so the data can be written to a Parcel, and converts it back again. The constructor
 * that takes a ShareAccUserInfo copies each field out through toStdString. getShareAccUserInfo
 * builds a new ShareAccUserInfo by wrapping each string in a new Str. The Parcel constructor and
 * writeToParcel must keep the same field order. SyncDataWrapper uses this class for each entry of
 * its account info list.
 */
package com.valtenia.cashorganizer.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.valtenia.cashorganizer.core.ShareAccUserInfo;
import com.valtenia.cashorganizer.core.Str;

public class ShareAccUserInfoWrapper implements Parcelable {
    private String _owner_email;
    private String _owner_name;
    private String _desc;
    private String _permission;
    private String _message;
    private boolean _new_acc;
    private boolean _out_dont_connect;
    private boolean _out_process_later;
    private String _share_guid;
    private String _body;
    private String _password_hash;


    /**
     * Builds a new ShareAccUserInfo on every call. Changes to the returned object do not flow back
     * into this wrapper, and setters called here do not affect objects returned earlier.
     */
    public ShareAccUserInfo getShareAccUserInfo(){
        ShareAccUserInfo info = new ShareAccUserInfo();
        info.setBody(new Str(_body));
        info.setDesc(new Str(_desc));
        info.setMessage(new Str(_message));
        info.setNewAcc(_new_acc);
        info.setOutDontConnect(_out_dont_connect);
        info.setOutProcessLater(_out_process_later);
        info.setOwnerEmail(new Str(_owner_email));
        info.setOwnerName(new Str(_owner_name));
        info.setPasswordHash(new Str(_password_hash));
        info.setPermission(new Str(_permission));
        info.setShareGuid(new Str(_share_guid));
        return info;
    }

    /**
     * Static form of getShareAccUserInfo; a null wrapper throws NullPointerException.
     */
    public static ShareAccUserInfo getShareAccUserInfo(ShareAccUserInfoWrapper wrapper){
        return wrapper.getShareAccUserInfo();
    }

    /**
     * Copies every field once, at construction, so later changes to info are not reflected here.
     * Each Str getter must return a non-null value, because toStdString is called on it directly.
     */
    public ShareAccUserInfoWrapper(ShareAccUserInfo info){
        _owner_email = info.getOwnerEmail().toStdString();
        _owner_name = info.getOwnerName().toStdString();
        _desc = info.getDesc().toStdString();
        _permission = info.getPermission().toStdString();
        _message = info.getMessage().toStdString();
        _new_acc = info.getNewAcc();
        _out_dont_connect = info.getOutDontConnect();
        _out_process_later = info.getOutProcessLater();
        _share_guid = info.getShareGuid().toStdString();
        _body = info.getBody().toStdString();
        _password_hash = info.getPasswordHash().toStdString();
    }

    /**
     * Reads five strings, then three flag bytes, then three strings, mirroring writeToParcel
     * exactly. A byte of 0 reads as false and any other value as true.
     */
    protected ShareAccUserInfoWrapper(Parcel in) {
        _owner_email = in.readString();
        _owner_name = in.readString();
        _desc = in.readString();
        _permission = in.readString();
        _message = in.readString();
        _new_acc = in.readByte() != 0;
        _out_dont_connect = in.readByte() != 0;
        _out_process_later = in.readByte() != 0;
        _share_guid = in.readString();
        _body = in.readString();
        _password_hash = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_owner_email);
        dest.writeString(_owner_name);
        dest.writeString(_desc);
        dest.writeString(_permission);
        dest.writeString(_message);
        // Each flag is stored as a single byte, 1 for true and 0 for false, to match the readByte
        // checks in the Parcel constructor.
        dest.writeByte((byte) (_new_acc ? 1 : 0));
        dest.writeByte((byte) (_out_dont_connect ? 1 : 0));
        dest.writeByte((byte) (_out_process_later ? 1 : 0));
        dest.writeString(_share_guid);
        dest.writeString(_body);
        dest.writeString(_password_hash);
    }

    public static final Parcelable.Creator<ShareAccUserInfoWrapper> CREATOR = new Parcelable.Creator<ShareAccUserInfoWrapper>() {
        public ShareAccUserInfoWrapper createFromParcel(Parcel in) {
            return new ShareAccUserInfoWrapper(in);
        }
        public ShareAccUserInfoWrapper[] newArray(int size) {
            return new ShareAccUserInfoWrapper[size];
        }
    };

    /**
     * These accessors read and replace only the plain-string copies held here; they never touch
     * the ShareAccUserInfo the wrapper was built from.
     */
    public String get_owner_email() {
        return _owner_email;
    }

    public void set_owner_email(String _owner_email) {
        this._owner_email = _owner_email;
    }

    public String get_owner_name() {
        return _owner_name;
    }

    public void set_owner_name(String _owner_name) {
        this._owner_name = _owner_name;
    }

    public String get_desc() {
        return _desc;
    }

    public void set_desc(String _desc) {
        this._desc = _desc;
    }

    public String get_permission() {
        return _permission;
    }

    public void set_permission(String _permission) {
        this._permission = _permission;
    }

    public String get_message() {
        return _message;
    }

    public void set_message(String _message) {
        this._message = _message;
    }

    public boolean is_new_acc() {
        return _new_acc;
    }

    public void set_new_acc(boolean _new_acc) {
        this._new_acc = _new_acc;
    }

    public boolean is_out_dont_connect() {
        return _out_dont_connect;
    }

    public void set_out_dont_connect(boolean _out_dont_connect) {
        this._out_dont_connect = _out_dont_connect;
    }

    public boolean is_out_process_later() {
        return _out_process_later;
    }

    public void set_out_process_later(boolean _out_process_later) {
        this._out_process_later = _out_process_later;
    }

    public String get_share_guid() {
        return _share_guid;
    }

    public void set_share_guid(String _share_guid) {
        this._share_guid = _share_guid;
    }

    public String get_body() {
        return _body;
    }

    public void set_body(String _body) {
        this._body = _body;
    }

    public String get_password_hash() {
        return _password_hash;
    }

    public void set_password_hash(String _password_hash) {
        this._password_hash = _password_hash;
    }
}
