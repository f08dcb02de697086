/*
 * Carries a plan's editable values (amount, two accounts, date range, repeat settings, payee,
 * category, tags, note and active plan type) in public fields so they can be put in an Android
 * Parcel, and copies them to and from a PlanEditHelper. getFromPlanEditHelper snapshots the
 * helper's getters into a new instance, and toPlanEditHelper writes them back through setters. The
 * Parcel constructor must read the fields in exactly the order writeToParcel writes them, with
 * matching types.
 */
package com.valtenia.cashorganizer.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.valtenia.cashorganizer.core.Plan;
import com.valtenia.cashorganizer.core.PlanEditHelper;
import com.valtenia.cashorganizer.core.Str;
import com.valtenia.cashorganizer.infrastructure.EngineHelper;

import java.util.ArrayList;
import java.util.List;

public class PlanEditHelperWrapper  implements Parcelable {

    /**
     * createFromParcel rebuilds an instance through the protected Parcel constructor; newArray
     * only allocates an empty array of the given size.
     */
    public static final Parcelable.Creator<PlanEditHelperWrapper> CREATOR = new Parcelable.Creator<PlanEditHelperWrapper>() {

        @Override
        public PlanEditHelperWrapper createFromParcel(Parcel in) {
            return readPlanEditHelperWrapper(in);
        }

        @Override
        public PlanEditHelperWrapper[] newArray(int size) {
            return newPlanEditHelperWrapperArray(size);
        }

        public PlanEditHelperWrapper readPlanEditHelperWrapper(Parcel in) {
            return new PlanEditHelperWrapper(in);
        }

        public PlanEditHelperWrapper[] newPlanEditHelperWrapperArray(int size) {
            return new PlanEditHelperWrapper[size];
        }
    };

    public long Amount;
    public int AccountId1;
    public int AccountId2;
    public long DateStart;
    public long DateEnd;
    public boolean AutoSave;
    public int RepeatCount;
    public Plan.RepeatType repeatType;
    public int PayeeId;
    public int CategoryId;
    /**
     * Initialised here because the Parcel constructor fills this list with readList, which appends
     * to an existing list. getFromPlanEditHelper replaces it with a freshly converted list.
     */
    public List<Integer> TagIds = new ArrayList<Integer>();
    public String Note;
    /**
     * Holds the int value of a PlanEditHelper.PlanType, which toPlanEditHelper turns back into the
     * enum with fromValue.
     */
    public int ActivePlanType;

    /**
     * Private, so outside this class an instance comes only from a Parcel or from
     * getFromPlanEditHelper.
     */
    private PlanEditHelperWrapper() {}

    protected PlanEditHelperWrapper(Parcel in) {
        this.Amount = in.readLong();
        this.AccountId1 = in.readInt();
        this.AccountId2 = in.readInt();
        this.DateStart = in.readLong();
        this.DateEnd = in.readLong();
        // The boolean travels as one byte: writeToParcel writes 1 or 0, and any non-zero byte
        // reads back as true.
        this.AutoSave = in.readByte() != 0;
        this.RepeatCount = in.readInt();
        this.repeatType = Plan.RepeatType.fromValue(in.readInt());
        this.PayeeId = in.readInt();
        this.CategoryId = in.readInt();
        // Appends to the empty list created by the field initializer.
        in.readList(this.TagIds, Integer.class.getClassLoader());
        this.Note = in.readString();
        this.ActivePlanType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(Amount);
        dest.writeInt(AccountId1);
        dest.writeInt(AccountId2);
        dest.writeLong(DateStart);
        dest.writeLong(DateEnd);
        dest.writeByte((byte) (AutoSave ? 1 : 0));
        dest.writeInt(RepeatCount);
        dest.writeInt(repeatType.getOrdinal());
        dest.writeInt(PayeeId);
        dest.writeInt(CategoryId);
        dest.writeList(TagIds);
        dest.writeString(Note);
        dest.writeInt(ActivePlanType);
    }

    /**
     * AccountId1 becomes the account and AccountId2 the transfer account. The tag id list is
     * converted to an engine int vector, and the note is wrapped in a new Str.
     */
    public void toPlanEditHelper(PlanEditHelper planEditHelper)
    {
        planEditHelper.setAmount(Amount);
        planEditHelper.setAccId(AccountId1);
        planEditHelper.setTransferAccId(AccountId2);
        planEditHelper.setDate(DateStart);
        planEditHelper.setDateEnd(DateEnd);
        planEditHelper.setAutoSave(AutoSave);
        planEditHelper.setRepeatCount(RepeatCount);
        planEditHelper.setRepeatType(repeatType);
        planEditHelper.setPayeeId(PayeeId, false);
        planEditHelper.setCatId(CategoryId);
        planEditHelper.setTagIds(EngineHelper.Converter.toIntVector(TagIds));
        planEditHelper.setNote(new Str(Note));
        planEditHelper.setEditActiveType(PlanEditHelper.PlanType.fromValue(ActivePlanType));
    }

    /**
     * repeatType is copied as the helper's enum object, while the active plan type is stored as
     * its int value from getValue.
     */
    public static PlanEditHelperWrapper getFromPlanEditHelper(PlanEditHelper planEditHelper)
    {
        PlanEditHelperWrapper planEditHelperWrapper = new PlanEditHelperWrapper();
        planEditHelperWrapper.Amount = planEditHelper.getAmount();
        planEditHelperWrapper.AccountId1 = planEditHelper.getAccId();
        planEditHelperWrapper.AccountId2 = planEditHelper.getTransferAccId();
        planEditHelperWrapper.DateStart = planEditHelper.getDate();
        planEditHelperWrapper.DateEnd = planEditHelper.getDateEnd();
        planEditHelperWrapper.AutoSave = planEditHelper.isAutoSave();
        planEditHelperWrapper.RepeatCount = planEditHelper.getRepeatCount();
        planEditHelperWrapper.repeatType = planEditHelper.getRepeatType();
        planEditHelperWrapper.PayeeId = planEditHelper.getPayeeId();
        planEditHelperWrapper.CategoryId = planEditHelper.getCatId();
        planEditHelperWrapper.TagIds =  EngineHelper.Converter.toIntegerList(planEditHelper.getTagIds());
        planEditHelperWrapper.Note = planEditHelper.getNote().toStdString();
        planEditHelperWrapper.ActivePlanType = planEditHelper.getEditActiveType().getValue();

        return planEditHelperWrapper;
    }
}
