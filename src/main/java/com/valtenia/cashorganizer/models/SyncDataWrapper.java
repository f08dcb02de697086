/*
 * Makes a core SyncData Parcelable by copying its resync flag and wrapping each ShareAccUserInfo
 * in its vector as a ShareAccUserInfoWrapper. getSyncData reverses the conversion and builds a new
 * SyncData and vector on every call. In the Parcel, the flag is stored as one byte followed by the
 * wrapper list.
 */
package com.valtenia.cashorganizer.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.valtenia.cashorganizer.core.ShareAccUserInfoVector;
import com.valtenia.cashorganizer.core.SyncData;

import java.util.ArrayList;
import java.util.List;

public class SyncDataWrapper implements Parcelable {
    private boolean _resync_storage;
    private List<ShareAccUserInfoWrapper> _acc_info;

    protected SyncDataWrapper(Parcel in) {
        _resync_storage = in.readByte() != 0;
        _acc_info = new ArrayList<>();
        // readList needs the wrapper's class loader to recreate each ShareAccUserInfoWrapper
        // element written by writeList.
        in.readList(_acc_info, ShareAccUserInfoWrapper.class.getClassLoader());
    }

    public SyncDataWrapper(SyncData sd){
        _resync_storage = sd.getResyncStorage();
        _acc_info = new ArrayList<>();
        ShareAccUserInfoVector vec = sd.getAccInfo();

        // Wraps the vector elements in order, so list index i matches vector index i. An empty
        // vector gives an empty list.
        for (int i = 0; i < vec.size(); i++){
            _acc_info.add(new ShareAccUserInfoWrapper(vec.get(i)));
        }
    }

    public SyncData getSyncData(){
        SyncData sd = new SyncData();
        sd.setResyncStorage(_resync_storage);
        ShareAccUserInfoVector vec = new ShareAccUserInfoVector();
        // Rebuilds each entry through getShareAccUserInfo, so the returned SyncData shares no Str
        // objects with earlier results.
        for (ShareAccUserInfoWrapper info : _acc_info){
            vec.add(info.getShareAccUserInfo());
        }
        sd.setAccInfo(vec);
        return sd;
    }

    public static SyncData getSyncData(SyncDataWrapper sdw){
        return sdw.getSyncData();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (_resync_storage ? 1 : 0));
        dest.writeList(_acc_info);
    }

    public static final Parcelable.Creator<SyncDataWrapper> CREATOR = new Parcelable.Creator<SyncDataWrapper>() {
        public SyncDataWrapper createFromParcel(Parcel in) {
            return new SyncDataWrapper(in);
        }
        public SyncDataWrapper[] newArray(int size) {
            return new SyncDataWrapper[size];
        }
    };


    /**
     * Returns the live list. set_acc_info stores the caller's list as given, and a null list would
     * make getSyncData throw when it loops over it.
     */
    public List<ShareAccUserInfoWrapper> get_acc_info() {
        return _acc_info;
    }

    public void set_acc_info(List<ShareAccUserInfoWrapper> _acc_info) {
        this._acc_info = _acc_info;
    }

    public boolean is_resync_storage() {
        return _resync_storage;
    }

    public void set_resync_storage(boolean _resync_storage) {
        this._resync_storage = _resync_storage;
    }
}
