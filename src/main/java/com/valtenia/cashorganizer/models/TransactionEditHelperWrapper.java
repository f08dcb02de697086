/*
 * Copies a TranEditHelper's editable transaction state into plain Java fields, so it can go
 * through a Parcel and later be replayed into a TranEditHelper. getFromTranEditHelper reads a
 * helper into a new wrapper. writeToParcel and the Parcel constructor move that state through a
 * Parcel in one fixed order. toTranEditHelper clears the target's splits and writes all the values
 * back. SplitAmounts, SplitCategories and SplitNotes are parallel lists: index i in each describes
 * the same split.
 */
package com.valtenia.cashorganizer.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.valtenia.cashorganizer.core.Str;
import com.valtenia.cashorganizer.core.TranEditHelper;
import com.valtenia.cashorganizer.infrastructure.EngineHelper;

import java.util.ArrayList;
import java.util.List;

public class TransactionEditHelperWrapper implements Parcelable {

    public long Amount1;
    public long Amount2;

    public double Rate1;
    public double Rate2;

    public int AccountId1;
    public int AccountId2;

    public long Date;
    public int PayeeId;
    public int CategoryId;
    /**
     * Kept as boxed Integers for EngineHelper.Converter. writeToParcel flattens them into an
     * int[], and the Parcel constructor rebuilds the list from it.
     */
    public List<Integer> TagIds = new ArrayList<>();
    public String Note;
    public int ActiveTranType;

    public boolean IsSplit;
    public List<Long> SplitAmounts = new ArrayList<>();
    public List<Integer> SplitCategories = new ArrayList<>();
    public List<String> SplitNotes = new ArrayList<>();

    private TransactionEditHelperWrapper() {
    }

    protected TransactionEditHelperWrapper(Parcel in) {
        Amount1 = in.readLong();
        Amount2 = in.readLong();
        Rate1 = in.readDouble();
        Rate2 = in.readDouble();
        AccountId1 = in.readInt();
        AccountId2 = in.readInt();
        Date = in.readLong();
        PayeeId = in.readInt();
        CategoryId = in.readInt();
        // createIntArray returns the array written by writeIntArray. For tags 3 and 7 it yields
        // {3, 7}, which is copied back into TagIds in the same order.
        int[] arr = in.createIntArray();
        TagIds.clear();
        for (int i = 0; i < arr.length; i++)
        {
            TagIds.add(arr[i]);
        }
        Note = in.readString();
        ActiveTranType = in.readInt();
        // IsSplit is stored as an int, 1 for true and 0 for false.
        IsSplit = in.readInt() != 0;
        // readList appends to the lists created at declaration, so each one starts empty before it
        // is read.
        in.readList(SplitAmounts, Long.class.getClassLoader());
        in.readList(SplitCategories, Integer.class.getClassLoader());
        in.readList(SplitNotes, String.class.getClassLoader());
    }

    public static final Creator<TransactionEditHelperWrapper> CREATOR = new Creator<TransactionEditHelperWrapper>() {
        @Override
        public TransactionEditHelperWrapper createFromParcel(Parcel in) {
            return new TransactionEditHelperWrapper(in);
        }

        @Override
        public TransactionEditHelperWrapper[] newArray(int size) {
            return new TransactionEditHelperWrapper[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(Amount1);
        dest.writeLong(Amount2);
        dest.writeDouble(Rate1);
        dest.writeDouble(Rate2);
        dest.writeInt(AccountId1);
        dest.writeInt(AccountId2);
        dest.writeLong(Date);
        dest.writeInt(PayeeId);
        dest.writeInt(CategoryId);

        // Unboxes the tags into an int[] so they can be written with writeIntArray, to match
        // createIntArray on the read side. A null element would throw NullPointerException here.
        int [] data = new int[TagIds.size()];
        for (int i = 0; i < TagIds.size(); i++)
        {
           data[i] = TagIds.get(i);
        }
        dest.writeIntArray(data);

        dest.writeString(Note);
        dest.writeInt(ActiveTranType);
        dest.writeInt(IsSplit ? 1 : 0);
        dest.writeList(SplitAmounts);
        dest.writeList(SplitCategories);
        dest.writeList(SplitNotes);
    }

    /**
     * Replays this wrapper into an existing helper. Old splits are removed, one split is added for
     * each entry of SplitAmounts, and then the single-value fields are set. SplitCategories and
     * SplitNotes must be at least as long as SplitAmounts, or get(i) throws
     * IndexOutOfBoundsException.
     */
    public void toTranEditHelper(TranEditHelper eth)
    {
        //we need to delete all data first!
        while (eth.getSplitCount() > 0)
        {
            // Always deleting index 0 empties the splits however many there are, without tracking
            // how indexes shift after each delete.
            eth.deleteSplit(0);
        }

        for (int i = 0; i < SplitAmounts.size(); i++)
        {
            eth.addSplit();
            // After addSplit, the new split is the last one, so getSplitCount() - 1 addresses it.
            // With amounts [500, 300], the first pass writes index 0 and the second writes index
            // 1.
            eth.setSplitAmount(eth.getSplitCount() - 1, SplitAmounts.get(i));
            eth.setSplitCategoryId(eth.getSplitCount() - 1, SplitCategories.get(i));
            eth.setSplitNote(eth.getSplitCount() - 1, new Str(SplitNotes.get(i)));
        }
        eth.setAccountId(AccountId1);
        eth.setTransferAccountId(AccountId2);
        eth.setAmountValue(Amount1);
        eth.setTransferAmount(Amount2);
        eth.setTransferRateAmount1(Rate1);
        eth.setTransferRateAmount2(Rate2);
        eth.setDate(Date);
        eth.setPayeeId(PayeeId, false);
        eth.setCategoryId(CategoryId);
        eth.setTagIds(EngineHelper.Converter.toIntVector(TagIds));
        eth.setNote(new Str(Note));
        // Turns the stored int back into the enum with fromValue, the counterpart of getValue in
        // getFromTranEditHelper.
        eth.setActiveType(TranEditHelper.TranType.fromValue(ActiveTranType));
    }

    public static TransactionEditHelperWrapper getFromTranEditHelper(TranEditHelper eth)
    {
        TransactionEditHelperWrapper etc = new TransactionEditHelperWrapper();
        etc.IsSplit = eth.isSplit();
        for (int i = 0; i < eth.getSplitCount(); i++)
        {
            etc.SplitAmounts.add(eth.getSplitAmount(i));
            etc.SplitCategories.add(eth.getSplitCategoryId(i));
            etc.SplitNotes.add(eth.getSplitNote(i).toStdString());
        }

        etc.AccountId1 = eth.getAccountId();
        etc.AccountId2 = eth.getTransferAccountId();
        etc.Amount1 = eth.getAmount();
        etc.Amount2 = eth.getTransferAmount();

        // getTransferRateAmount returns both rates through one-element arrays used as out
        // parameters.
        double [] amount1 = new double[1];
        double [] amount2 = new double[1];
        eth.getTransferRateAmount(amount1, amount2);

        etc.Rate1 = amount1[0];
        etc.Rate2 = amount2[0];
        etc.Date = eth.getDate();
        etc.PayeeId = eth.getPayeeId();
        etc.CategoryId = eth.getCategoryId();
        // Replaces the empty list created at declaration with a new list built from the helper's
        // tag ids.
        etc.TagIds = EngineHelper.Converter.toIntegerList(eth.getTagIds());
        etc.Note = eth.getNote().toStdString();
        etc.ActiveTranType = eth.getActiveType().getValue();

        return etc;
    }
}
