/*
 * Holds a copy of a goal's editable values in plain Java fields so they can travel in an Android
 * Parcel, and converts them to and from a GoalEditHelper. getFromGoalEditHelper reads every getter
 * into a new instance, and toGoalEditHelper pushes each field back through the matching setter. A
 * Parcel carries no field names, so the Parcel constructor and writeToParcel must handle the
 * fields in the same order and with the same types. A new field has to be added to all four
 * methods at the same position.
 */
package com.valtenia.cashorganizer.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.valtenia.cashorganizer.core.Goal;
import com.valtenia.cashorganizer.core.GoalEditHelper;
import com.valtenia.cashorganizer.core.Str;
import com.valtenia.cashorganizer.core.UnsignedCharVector;
import com.valtenia.cashorganizer.infrastructure.EngineHelper;

import java.util.ArrayList;
import java.util.List;

public class GoalEditHelperWrapper  implements Parcelable {

    /**
     * Android calls createFromParcel when it unpacks an instance, and that call goes through the
     * protected Parcel constructor; newArray only allocates an empty array of the given size.
     */
    public static final Parcelable.Creator<GoalEditHelperWrapper> CREATOR = new Parcelable.Creator<GoalEditHelperWrapper>() {

        @Override
        public GoalEditHelperWrapper createFromParcel(Parcel in) {
            return readGoalEditHelperWrapper(in);
        }

        @Override
        public GoalEditHelperWrapper[] newArray(int size) {
            return newGoalEditHelperWrapperArray(size);
        }

        public GoalEditHelperWrapper readGoalEditHelperWrapper(Parcel in) {
            return new GoalEditHelperWrapper(in);
        }

        public GoalEditHelperWrapper[] newGoalEditHelperWrapperArray(int size) {
            return new GoalEditHelperWrapper[size];
        }
    };

    public Goal.Type type;
    public String Description;
    public int PicIndex;
    public byte[] PicData;
    public String Note;
    public long Amount;
    public int CurrencyId;
    public List<Integer> AccountIdList;
    public long MonthlyAmount;
    public long DateStart;
    public long DateEnd;
    public int MonthCount;
    public Goal.State state;

    /**
     * Private, so outside this class an instance comes only from a Parcel or from
     * getFromGoalEditHelper.
     */
    private GoalEditHelperWrapper() {}

    // Parcelling part
    protected GoalEditHelperWrapper(Parcel in) {
        // Enums travel as their int value and are mapped back with fromValue. writeToParcel calls
        // getValue on type and on state, so both must be non-null before parcelling.
        this.type = Goal.Type.fromValue(in.readInt());
        this.Description = in.readString();
        this.PicIndex = in.readInt();
        // createByteArray reads the length-prefixed array that writeByteArray wrote and returns a
        // new array.
        this.PicData = in.createByteArray();
        this.Note = in.readString();
        this.Amount = in.readLong();
        this.CurrencyId = in.readInt();
        // readList appends into an existing list, so a fresh empty list has to be assigned first.
        this.AccountIdList = new ArrayList<Integer>();
        in.readList(this.AccountIdList, Integer.class.getClassLoader());
        this.MonthlyAmount = in.readLong();
        this.DateStart  = in.readLong();
        this.DateEnd  = in.readLong();
        this.MonthCount  = in.readInt();
        this.state = Goal.State.fromValue(in.readInt());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type.getValue());
        dest.writeString(this.Description);
        dest.writeInt(this.PicIndex);
        dest.writeByteArray(this.PicData);
        dest.writeString(this.Note);
        dest.writeLong(this.Amount);
        dest.writeInt(this.CurrencyId);
        dest.writeList(this.AccountIdList);
        dest.writeLong(this.MonthlyAmount);
        dest.writeLong(this.DateStart);
        dest.writeLong(this.DateEnd);
        dest.writeInt(this.MonthCount);
        dest.writeInt(this.state.getValue());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Copies every field into the given helper. PicData must be non-null because its length is
     * read. Strings are wrapped in new Str objects, and the account id list is turned into an
     * engine int vector.
     */
    public void toGoalEditHelper(GoalEditHelper goalEditHelper) {
        goalEditHelper.setType(type);

        goalEditHelper.setDesc(new Str(Description));
        goalEditHelper.setPicIndex(PicIndex);
        // The picture bytes are copied one at a time into an engine vector, so an empty array
        // gives an empty vector.
        UnsignedCharVector unsignedCharVector = new UnsignedCharVector();
        for (int i = 0; i < PicData.length; i++) {
            unsignedCharVector.add((short)PicData[i]);
        }
        goalEditHelper.setPicData(unsignedCharVector);
        goalEditHelper.setNote(new Str(Note));
        goalEditHelper.setAmount(Amount);
        goalEditHelper.setCurr(CurrencyId);
        goalEditHelper.setAccArr(EngineHelper.Converter.toIntVector(AccountIdList));

        goalEditHelper.setMonthlyAmount(MonthlyAmount);
        goalEditHelper.setDateStart(DateStart);
        goalEditHelper.setDateEnd(DateEnd);
        goalEditHelper.setMonthCount(MonthCount);

        goalEditHelper.setState(state);
    }

    /**
     * Builds a new wrapper from the helper's current values and only reads from the helper.
     */
    public static GoalEditHelperWrapper getFromGoalEditHelper(GoalEditHelper goalEditHelper) {
        GoalEditHelperWrapper goalEditHelperWrapper = new GoalEditHelperWrapper();
        goalEditHelperWrapper.type = goalEditHelper.getType();

        goalEditHelperWrapper.Description = goalEditHelper.getDesc().toStdString();
        goalEditHelperWrapper.PicIndex = goalEditHelper.getPicIndex();
        UnsignedCharVector unsignedCharVector = new UnsignedCharVector();
        // getPicData fills the vector passed in instead of returning one. An empty vector is
        // created first, and its size afterwards fixes the length of the byte array.
        goalEditHelper.getPicData(unsignedCharVector);
        byte[] data = new byte[(int)unsignedCharVector.size()];
        for (int i = 0; i < unsignedCharVector.size(); i++) {
            data[i] = (byte) unsignedCharVector.get(i);
        }
        goalEditHelperWrapper.PicData = data;
        goalEditHelperWrapper.Note = goalEditHelper.getNote().toStdString();
        goalEditHelperWrapper.Amount = goalEditHelper.getAmount();
        goalEditHelperWrapper.CurrencyId =goalEditHelper.getCurrId();
        goalEditHelperWrapper.AccountIdList = EngineHelper.Converter.toIntegerList(goalEditHelper.getAccArr());

        goalEditHelperWrapper.MonthlyAmount = goalEditHelper.getMonthlyAmount();
        goalEditHelperWrapper.DateStart = goalEditHelper.getDateStart();
        goalEditHelperWrapper.DateEnd = goalEditHelper.getDateEnd();
        goalEditHelperWrapper.MonthCount = goalEditHelper.getMonthCount();

        goalEditHelperWrapper.state = goalEditHelper.getState();
        return goalEditHelperWrapper;
    }

}
