/*
 * Carries a budget being edited between the engine's BudgetEditHelper and Android components as a
 * Parcelable. The budget type is stored as its integer value and decides which amount field is
 * used. LIMIT_MONTH uses the single Amount, and LIMIT_EACH_MONTH uses the twelve-entry
 * AmountArray.
 */
package com.valtenia.cashorganizer.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.valtenia.cashorganizer.core.Budget;
import com.valtenia.cashorganizer.core.BudgetEditHelper;

public class BudgetEditHelperWrapper implements Parcelable {
    public int CategoryId;
    public int BudgetType;

    public long Amount;
    /**
     * Twelve entries, for indexes 0 to 11, which the LIMIT_EACH_MONTH branches read and write one
     * by one.
     */
    public long[] AmountArray = new long[12];


    public static final Creator<BudgetEditHelperWrapper> CREATOR = new Creator<BudgetEditHelperWrapper>() {
        @Override
        public BudgetEditHelperWrapper createFromParcel(Parcel in) {
            return new BudgetEditHelperWrapper(in);
        }

        @Override
        public BudgetEditHelperWrapper[] newArray(int size) {
            return new BudgetEditHelperWrapper[size];
        }
    };

    private BudgetEditHelperWrapper() {
    }

    protected BudgetEditHelperWrapper(Parcel in) {
        CategoryId = in.readInt();
        BudgetType = in.readInt();
        Amount = in.readLong();
        // Replaces the default array with one of whatever length was parcelled; writeToParcel
        // writes the whole array, so a round trip keeps all twelve entries.
        AmountArray = in.createLongArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(CategoryId);
        dest.writeInt(BudgetType);
        dest.writeLong(Amount);
        dest.writeLongArray(AmountArray);
    }

    /**
     * LIMIT_MONTH sends only Amount and LIMIT_EACH_MONTH only the array. Any other BudgetType
     * value sets just the category, leaving the helper's type and amounts unchanged.
     */
    public void toBudgetEditHelper(BudgetEditHelper editHelper) {
        editHelper.setCatId(CategoryId);
        if (BudgetType == Budget.Type.LIMIT_MONTH.getValue()) {
            editHelper.setType(Budget.Type.LIMIT_MONTH);
            editHelper.setAmount(Amount);
        } else if (BudgetType == Budget.Type.LIMIT_EACH_MONTH.getValue()) {
            editHelper.setType(Budget.Type.LIMIT_EACH_MONTH);
            // Reads indexes 0 to 11, so AmountArray must hold at least twelve entries.
            for (int i = 0; i < 12; ++i)
                editHelper.setAmount(AmountArray[i], i);
        }
    }

    /**
     * A helper of any other type yields a wrapper with BudgetType left at 0 and every amount 0,
     * since no branch assigns them.
     */
    public static BudgetEditHelperWrapper getFromBudgetEditHelper(BudgetEditHelper editHelper) {
        BudgetEditHelperWrapper wrapper = new BudgetEditHelperWrapper();
        wrapper.CategoryId = editHelper.getCatId();
        if (editHelper.getType() == Budget.Type.LIMIT_MONTH) {
            wrapper.BudgetType = Budget.Type.LIMIT_MONTH.getValue();
            wrapper.Amount = editHelper.getAmount();
        } else if (editHelper.getType() == Budget.Type.LIMIT_EACH_MONTH) {
            wrapper.BudgetType = Budget.Type.LIMIT_EACH_MONTH.getValue();
            for (int i = 0; i < 12; ++i)
                wrapper.AmountArray[i] = editHelper.getAmount(i);
        }
        return wrapper;
    }
}
