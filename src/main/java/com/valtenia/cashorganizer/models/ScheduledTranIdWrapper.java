/*
 * Mirrors the five fields of an engine ScheduledTranId (plan id, date, amount, mirror index and
 * auto-save flag) in a Parcelable object. Values come in from the engine through createFromEngine
 * or fromEngine and go back through either toEngine overload. The Parcel constructor reads them in
 * the same order in which writeToParcel writes them.
 */
package com.valtenia.cashorganizer.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.valtenia.cashorganizer.core.ScheduledTranId;

public class ScheduledTranIdWrapper implements Parcelable {
    private int _planId;
    private long _date;
    private long _amount;
    private int _mirrorIndex;
    private boolean _autoSave;

    /**
     * All fields start at zero or false, and createFromEngine then overwrites each one.
     */
    public ScheduledTranIdWrapper() {
        _planId = 0;
        _date = 0;
        _amount = 0;
        _mirrorIndex = 0;
        _autoSave = false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(_planId);
        dest.writeLong(_date);
        dest.writeLong(_amount);
        dest.writeInt(_mirrorIndex);
        // The flag is written as one byte, 1 or 0, and the Parcel constructor reads any non-zero
        // byte back as true.
        dest.writeByte((byte) (_autoSave ? 1 : 0));
    }

    protected ScheduledTranIdWrapper(Parcel in) {
        _planId = in.readInt();
        _date = in.readLong();
        _amount = in.readLong();
        _mirrorIndex = in.readInt();
        _autoSave = in.readByte() != 0;
    }

    /**
     * Overwrites the five values of an existing engine object in place.
     */
    public void toEngine(ScheduledTranId id) {
        id.setPlanId(_planId);
        id.setDate(_date);
        id.setAmount(_amount);
        id.setMirrorIndex(_mirrorIndex);
        id.setAutoSave(_autoSave);
    }

    /**
     * Makes the same copy as the other overload, but into a newly created ScheduledTranId that is
     * returned.
     */
    public ScheduledTranId toEngine() {
        ScheduledTranId id = new ScheduledTranId();
        id.setPlanId(_planId);
        id.setDate(_date);
        id.setAmount(_amount);
        id.setMirrorIndex(_mirrorIndex);
        id.setAutoSave(_autoSave);

        return id;
    }

    /**
     * Static form that builds a new wrapper and fills it; fromEngine below makes the same copy
     * into an existing wrapper.
     */
    public static  ScheduledTranIdWrapper createFromEngine(ScheduledTranId id) {
        ScheduledTranIdWrapper _id = new ScheduledTranIdWrapper();
        _id.set_planId(id.getPlanId());
        _id.set_date(id.getDate());
        _id.set_amount(id.getAmount());
        _id.set_mirrorIndex(id.getMirrorIndex());
        _id.set_autoSave(id.getAutoSave());
        return _id;
    }

    public void fromEngine(ScheduledTranId id) {
        set_planId(id.getPlanId());
        set_date(id.getDate());
        set_amount(id.getAmount());
        set_mirrorIndex(id.getMirrorIndex());
        set_autoSave(id.getAutoSave());
    }


    public long get_amount() {
        return _amount;
    }

    public void set_amount(long _amount) {
        this._amount = _amount;
    }

    public boolean is_autoSave() {
        return _autoSave;
    }

    public void set_autoSave(boolean _autoSave) {
        this._autoSave = _autoSave;
    }

    public long get_date() {
        return _date;
    }

    public void set_date(long _date) {
        this._date = _date;
    }

    public int get_mirrorIndex() {
        return _mirrorIndex;
    }

    public void set_mirrorIndex(int _mirrorIndex) {
        this._mirrorIndex = _mirrorIndex;
    }

    public int get_planId() {
        return _planId;
    }

    public void set_planId(int _planId) {
        this._planId = _planId;
    }

    /**
     * createFromParcel goes through the protected Parcel constructor; newArray only allocates an
     * empty array.
     */
    public static final Parcelable.Creator<ScheduledTranIdWrapper> CREATOR = new Parcelable.Creator<ScheduledTranIdWrapper>() {
        @Override
        public ScheduledTranIdWrapper createFromParcel(Parcel in) {
            return readScheduledTranIdWrapper(in);
        }

        @Override
        public ScheduledTranIdWrapper[] newArray(int size) {
            return newScheduledTranIdWrapperArray(size);

        }

        public ScheduledTranIdWrapper readScheduledTranIdWrapper(Parcel in) {
            return new ScheduledTranIdWrapper(in);
        }

        public ScheduledTranIdWrapper[] newScheduledTranIdWrapperArray(int size) {
            return new ScheduledTranIdWrapper[size];
        }
    };
}
