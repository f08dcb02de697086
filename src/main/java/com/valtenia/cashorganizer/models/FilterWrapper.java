/*
 * Holds every argument of a report filter as plain Java fields so the filter can be sent between
 * Android components in a Parcel, and copies those arguments to and from the engine's
 * ReportFilter. fromEngineReportFilter reads a ReportFilter into a new wrapper, the two
 * toEngineReportFilter methods write the same fields into an existing or a new ReportFilter, and
 * writeToParcel with the Parcel constructor carries them plus a title. Id lists pass through
 * EngineHelper.Converter between List<Integer> and the engine's int vectors. The filter period is
 * kept as separate from and to values and rebuilt into a Period on the way back.
 */
package com.valtenia.cashorganizer.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.valtenia.cashorganizer.core.Period;
import com.valtenia.cashorganizer.core.ReportFilter;
import com.valtenia.cashorganizer.core.Str;
import com.valtenia.cashorganizer.infrastructure.EngineHelper;

import java.util.ArrayList;
import java.util.List;

public class FilterWrapper implements Parcelable {
    /**
     * The title travels only through the Parcel and its accessors. Neither conversion to nor from
     * ReportFilter touches it, so a wrapper made by fromEngineReportFilter has a null title until
     * set_title is called.
     */
    String _title;

    // report filter arguments
    List<Integer> mAccArr;
    String mText;
    List<Integer> mCatArr;
    List<Integer> mTransferArr;
    List<Integer> mProjArr;
    List<Integer> mPayeeArr;
    int mTypeFlag;
    List<Integer> mClearedArr;
    boolean mExcludeUnbalanced;
    boolean mExcludeTransfers;
    boolean mExcludeSplits;
    boolean mIncludeNormal;
    boolean mIncludeScheduled;
    long mDateFrom;
    long mDateTo;
    int mCurrID;
    long mScheduledDateFrom;
    long mScheduledDateTo;
    boolean mScheduledRemind;
    boolean mScheduledOriginal;
    List<Integer> mTagArr;

    /**
     * Starts every id list empty, so getters return an empty list rather than null on a fresh
     * wrapper. mText and _title stay null, the numbers stay 0 and the flags stay false until they
     * are set.
     */
    public FilterWrapper() {
        mClearedArr = new ArrayList<>();
        mAccArr = new ArrayList<>();
        mCatArr = new ArrayList<>();
        mTransferArr = new ArrayList<>();
        mProjArr = new ArrayList<>();
        mPayeeArr = new ArrayList<>();
        mTagArr = new ArrayList<>();
    }

    /**
     * Builds a wrapper by copying each filter argument out of the engine object. Each id list is
     * replaced by a new list from EngineHelper.Converter.toIntegerList, so the empty lists made by
     * the constructor are dropped. The text is turned into a Java String with toStdString, and the
     * period is split into its from and to values, with getPeriod called once for each.
     */
    public static FilterWrapper fromEngineReportFilter(ReportFilter reportFilter) {
        FilterWrapper filterWrapper = new FilterWrapper();
        filterWrapper.setmText(reportFilter.getText().toStdString());
        filterWrapper.setmClearedArr(EngineHelper.Converter.toIntegerList(reportFilter.getClearedArr()));
        filterWrapper.setmAccArr(EngineHelper.Converter.toIntegerList(reportFilter.getAccArr()));
        filterWrapper.setmCatArr(EngineHelper.Converter.toIntegerList(reportFilter.getCatArr()));
        filterWrapper.setmTransferArr(EngineHelper.Converter.toIntegerList(reportFilter.getTransferArr()));
        filterWrapper.setmProjArr(EngineHelper.Converter.toIntegerList(reportFilter.getProjArr()));
        filterWrapper.setmPayeeArr(EngineHelper.Converter.toIntegerList(reportFilter.getPayeeArr()));
        filterWrapper.setmTagArr(EngineHelper.Converter.toIntegerList(reportFilter.getTagArr()));
        filterWrapper.setmTypeFlag(reportFilter.getTypeFlag());
        filterWrapper.setmExcludeUnbalanced(reportFilter.getExcludeUnbalanced());
        filterWrapper.setmExcludeTransfers(reportFilter.getExcludeTransfers());
        filterWrapper.setmExcludeSplits(reportFilter.getExcludeSplits());
        filterWrapper.setmIncludeNormal(reportFilter.getIncludeNormal());
        filterWrapper.setmIncludeScheduled(reportFilter.getIncludeScheduled());
        filterWrapper.setmCurrID(reportFilter.getCurrId());
        filterWrapper.setmScheduledDateFrom(reportFilter.getScheduledDateFrom());
        filterWrapper.setmScheduledDateTo(reportFilter.getScheduledDateTo());
        filterWrapper.setmScheduledRemind(reportFilter.getScheduledRemind());
        filterWrapper.setmScheduledOriginal(reportFilter.getScheduledOriginal());
        filterWrapper.setmDateFrom(reportFilter.getPeriod().getValueFrom());
        filterWrapper.setmDateTo(reportFilter.getPeriod().getValueTo());

        return filterWrapper;
    }

    /**
     * Overwrites every filter argument of the given ReportFilter with this wrapper's values, in
     * the same sequence as the no-argument overload below; a field added to one of them has to be
     * added to the other, or the two results will differ. Each id list becomes a new int vector
     * from EngineHelper.Converter.toIntVector, and the period is replaced by a new Period built
     * from mDateFrom and mDateTo.
     */
    public void toEngineReportFilter(ReportFilter reportFilter) {
        reportFilter.setText(new Str(mText));
        reportFilter.setClearedArr(EngineHelper.Converter.toIntVector(mClearedArr));
        reportFilter.setAccArr(EngineHelper.Converter.toIntVector(mAccArr));
        reportFilter.setCatArr(EngineHelper.Converter.toIntVector(mCatArr));
        reportFilter.setTransferArr(EngineHelper.Converter.toIntVector(mTransferArr));
        reportFilter.setProjArr(EngineHelper.Converter.toIntVector(mProjArr));
        reportFilter.setPayeeArr(EngineHelper.Converter.toIntVector(mPayeeArr));
        reportFilter.setTagArr(EngineHelper.Converter.toIntVector(mTagArr));
        reportFilter.setTypeFlag(mTypeFlag);
        reportFilter.setExcludeUnbalanced(mExcludeUnbalanced);
        reportFilter.setExcludeTransfers(mExcludeTransfers);
        reportFilter.setExcludeSplits(mExcludeSplits);
        reportFilter.setIncludeNormal(mIncludeNormal);
        reportFilter.setIncludeScheduled(mIncludeScheduled);
        reportFilter.setCurrId(mCurrID);
        reportFilter.setScheduledDateFrom(mScheduledDateFrom);
        reportFilter.setScheduledDateTo(mScheduledDateTo);
        reportFilter.setScheduledRemind(mScheduledRemind);
        reportFilter.setScheduledOriginal(mScheduledOriginal);
        reportFilter.setPeriod(new Period(mDateFrom, mDateTo));
    }


    /**
     * Creates a fresh ReportFilter, fills it exactly as the overload above does, and returns it to
     * the caller; nothing in this class keeps a reference to it.
     */
    public ReportFilter toEngineReportFilter() {
        ReportFilter reportFilter = new ReportFilter();
        reportFilter.setText(new Str(mText));
        reportFilter.setClearedArr(EngineHelper.Converter.toIntVector(mClearedArr));
        reportFilter.setAccArr(EngineHelper.Converter.toIntVector(mAccArr));
        reportFilter.setCatArr(EngineHelper.Converter.toIntVector(mCatArr));
        reportFilter.setTransferArr(EngineHelper.Converter.toIntVector(mTransferArr));
        reportFilter.setProjArr(EngineHelper.Converter.toIntVector(mProjArr));
        reportFilter.setPayeeArr(EngineHelper.Converter.toIntVector(mPayeeArr));
        reportFilter.setTagArr(EngineHelper.Converter.toIntVector(mTagArr));
        reportFilter.setTypeFlag(mTypeFlag);
        reportFilter.setExcludeUnbalanced(mExcludeUnbalanced);
        reportFilter.setExcludeTransfers(mExcludeTransfers);
        reportFilter.setExcludeSplits(mExcludeSplits);
        reportFilter.setIncludeNormal(mIncludeNormal);
        reportFilter.setIncludeScheduled(mIncludeScheduled);
        reportFilter.setCurrId(mCurrID);
        reportFilter.setScheduledDateFrom(mScheduledDateFrom);
        reportFilter.setScheduledDateTo(mScheduledDateTo);
        reportFilter.setScheduledRemind(mScheduledRemind);
        reportFilter.setScheduledOriginal(mScheduledOriginal);
        reportFilter.setPeriod(new Period(mDateFrom, mDateTo));

        return reportFilter;
    }

    // ----------------------------------------------------------------------------
    // ----------------------- Parcelable implementation --------------------------
    // ----------------------------------------------------------------------------

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the title, the text, the type flag, five exclude and include flags, the currency
        // id, the scheduled date range, two scheduled flags and the period bounds, then the seven
        // id lists. The Parcel constructor reads the same values in this exact order, since a
        // Parcel carries no field names; reordering or adding a write on one side only would shift
        // every later read.
        dest.writeString(_title);
        dest.writeString(mText);
        dest.writeInt(mTypeFlag);
        // Each boolean is stored as a single byte, 1 for true and 0 for false.
        dest.writeByte((byte) (mExcludeUnbalanced? 1 : 0));
        dest.writeByte((byte) (mExcludeTransfers? 1 : 0));
        dest.writeByte((byte) (mExcludeSplits? 1 : 0));
        dest.writeByte((byte) (mIncludeNormal? 1 : 0));
        dest.writeByte((byte) (mIncludeScheduled? 1 : 0));
        dest.writeInt(mCurrID);
        dest.writeLong(mScheduledDateFrom);
        dest.writeLong(mScheduledDateTo);
        dest.writeByte((byte) (mScheduledRemind? 1 : 0));
        dest.writeByte((byte) (mScheduledOriginal? 1 : 0));
        dest.writeLong(mDateFrom);
        dest.writeLong(mDateTo);

        // Lists go last, in the fixed order cleared, account, category, transfer, project, payee,
        // tag, and the constructor's readList calls repeat that order.
        dest.writeList(mClearedArr);
        dest.writeList(mAccArr);
        dest.writeList(mCatArr);
        dest.writeList(mTransferArr);
        dest.writeList(mProjArr);
        dest.writeList(mPayeeArr);
        dest.writeList(mTagArr);
    }

    public static final Parcelable.Creator<FilterWrapper> CREATOR
            = new Parcelable.Creator<FilterWrapper>() {

        public FilterWrapper createFromParcel(Parcel in) {
            return new FilterWrapper(in);
        }

        public FilterWrapper[] newArray(int size) {
            return new FilterWrapper[size];
        }
    };

    /**
     * The lists are created before reading because Parcel.readList appends the decoded elements
     * into the list it is given instead of returning a new one.
     */
    protected FilterWrapper(Parcel in) {
        mClearedArr = new ArrayList<>();
        mAccArr = new ArrayList<>();
        mCatArr = new ArrayList<>();
        mTransferArr = new ArrayList<>();
        mProjArr = new ArrayList<>();
        mPayeeArr = new ArrayList<>();
        mTagArr = new ArrayList<>();

        _title = in.readString();
        mText = in.readString();
        mTypeFlag = in.readInt();
        // Any nonzero byte counts as true, matching the 1 or 0 written for each flag.
        mExcludeUnbalanced = in.readByte() != 0;
        mExcludeTransfers = in.readByte() != 0;
        mExcludeSplits = in.readByte() != 0;
        mIncludeNormal = in.readByte() != 0;
        mIncludeScheduled = in.readByte() != 0;
        mCurrID = in.readInt();
        mScheduledDateFrom = in.readLong();
        mScheduledDateTo = in.readLong();
        mScheduledRemind = in.readByte() != 0;
        mScheduledOriginal = in.readByte() != 0;
        mDateFrom = in.readLong();
        mDateTo = in.readLong();

        // Integer's class loader is supplied so the parcel can rebuild the boxed elements; each
        // list receives the values written by the matching writeList call.
        in.readList(mClearedArr, Integer.class.getClassLoader());
        in.readList(mAccArr, Integer.class.getClassLoader());
        in.readList(mCatArr, Integer.class.getClassLoader());
        in.readList(mTransferArr, Integer.class.getClassLoader());
        in.readList(mProjArr, Integer.class.getClassLoader());
        in.readList(mPayeeArr, Integer.class.getClassLoader());
        in.readList(mTagArr, Integer.class.getClassLoader());
    }

    /**
     * List getters and setters hand over the list itself, not a copy. Changes a caller makes to a
     * returned list, or to a list after passing it in, show up in this wrapper and in anything
     * later converted or parceled from it.
     */
    public List<Integer> getmAccArr() {
        return mAccArr;
    }

    public void setmAccArr(List<Integer> mAccArr) {
        this.mAccArr = mAccArr;
    }

    public List<Integer> getmCatArr() {
        return mCatArr;
    }

    public void setmCatArr(List<Integer> mCatArr) {
        this.mCatArr = mCatArr;
    }

    public List<Integer> getmClearedArr() {
        return mClearedArr;
    }

    public void setmClearedArr(List<Integer> mClearedArr) {
        this.mClearedArr = mClearedArr;
    }

    public int getmCurrID() {
        return mCurrID;
    }

    public void setmCurrID(int mCurrID) {
        this.mCurrID = mCurrID;
    }

    /**
     * The from bound of the period; it pairs with mDateTo in new Period(mDateFrom, mDateTo)
     * whenever the wrapper is converted back to a ReportFilter.
     */
    public long getmDateFrom() {
        return mDateFrom;
    }

    public void setmDateFrom(long mDateFrom) {
        this.mDateFrom = mDateFrom;
    }

    public long getmDateTo() {
        return mDateTo;
    }

    public void setmDateTo(long mDateTo) {
        this.mDateTo = mDateTo;
    }

    public boolean ismExcludeSplits() {
        return mExcludeSplits;
    }

    public void setmExcludeSplits(boolean mExcludeSplits) {
        this.mExcludeSplits = mExcludeSplits;
    }

    public boolean ismExcludeTransfers() {
        return mExcludeTransfers;
    }

    public void setmExcludeTransfers(boolean mExcludeTransfers) {
        this.mExcludeTransfers = mExcludeTransfers;
    }

    public boolean ismExcludeUnbalanced() {
        return mExcludeUnbalanced;
    }

    public void setmExcludeUnbalanced(boolean mExcludeUnbalanced) {
        this.mExcludeUnbalanced = mExcludeUnbalanced;
    }

    public boolean ismIncludeNormal() {
        return mIncludeNormal;
    }

    public void setmIncludeNormal(boolean mIncludeNormal) {
        this.mIncludeNormal = mIncludeNormal;
    }

    public boolean ismIncludeScheduled() {
        return mIncludeScheduled;
    }

    public void setmIncludeScheduled(boolean mIncludeScheduled) {
        this.mIncludeScheduled = mIncludeScheduled;
    }

    public List<Integer> getmPayeeArr() {
        return mPayeeArr;
    }

    public void setmPayeeArr(List<Integer> mPayeeArr) {
        this.mPayeeArr = mPayeeArr;
    }

    public List<Integer> getmProjArr() {
        return mProjArr;
    }

    public void setmProjArr(List<Integer> mProjArr) {
        this.mProjArr = mProjArr;
    }

    public long getmScheduledDateFrom() {
        return mScheduledDateFrom;
    }

    public void setmScheduledDateFrom(long mScheduledDateFrom) {
        this.mScheduledDateFrom = mScheduledDateFrom;
    }

    public long getmScheduledDateTo() {
        return mScheduledDateTo;
    }

    public void setmScheduledDateTo(long mScheduledDateTo) {
        this.mScheduledDateTo = mScheduledDateTo;
    }

    public boolean ismScheduledOriginal() {
        return mScheduledOriginal;
    }

    public void setmScheduledOriginal(boolean mScheduledOriginal) {
        this.mScheduledOriginal = mScheduledOriginal;
    }

    public boolean ismScheduledRemind() {
        return mScheduledRemind;
    }

    public void setmScheduledRemind(boolean mScheduledRemind) {
        this.mScheduledRemind = mScheduledRemind;
    }

    public List<Integer> getmTagArr() {
        return mTagArr;
    }

    public void setmTagArr(List<Integer> mTagArr) {
        this.mTagArr = mTagArr;
    }

    public String getmText() {
        return mText;
    }

    public void setmText(String mText) {
        this.mText = mText;
    }

    public List<Integer> getmTransferArr() {
        return mTransferArr;
    }

    public void setmTransferArr(List<Integer> mTransferArr) {
        this.mTransferArr = mTransferArr;
    }

    public int getmTypeFlag() {
        return mTypeFlag;
    }

    public void setmTypeFlag(int mTypeFlag) {
        this.mTypeFlag = mTypeFlag;
    }

    // ---------------------------------------------------------------------------
    // -------------------------------- other -----------------------------------
    // ---------------------------------------------------------------------------

    public String get_title() {
        // The title is not part of the engine filter; within this class it is kept only for the
        // wrapper's own accessors and for parceling.
        return _title;
    }

    public void set_title(String _title) {
        this._title = _title;
    }
}
