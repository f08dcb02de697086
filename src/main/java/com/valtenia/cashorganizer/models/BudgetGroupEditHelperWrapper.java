/*
 * Carries a budget group being edited (its description, type and lists of account and category
 * ids) between the engine's BudgetGroupEditHelper and Android components as a Parcelable.
 * getFromBudgetGroupEditHelper converts the helper's Str and integer vectors into Java values
 * through EngineHelper.Converter. toBudgetGroupEditHelper converts them back. The parcel holds the
 * four fields in a fixed order that the Parcel constructor reads back the same way.
 */
package com.valtenia.cashorganizer.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.valtenia.cashorganizer.core.BudgetGroup;
import com.valtenia.cashorganizer.core.BudgetGroupEditHelper;
import com.valtenia.cashorganizer.core.Str;
import com.valtenia.cashorganizer.infrastructure.EngineHelper;

import java.util.ArrayList;
import java.util.List;

public class BudgetGroupEditHelperWrapper implements Parcelable {
    public String Decsription;
    public BudgetGroup.Type Type_2;
    public List<Integer> Accounts;
    public List<Integer> Categories;
      
      
    public static final Creator<BudgetGroupEditHelperWrapper> CREATOR = new Creator<BudgetGroupEditHelperWrapper>() {
        @Override
        public BudgetGroupEditHelperWrapper createFromParcel(Parcel in) {
            return new BudgetGroupEditHelperWrapper(in);
        }

        @Override
        public BudgetGroupEditHelperWrapper[] newArray(int size) {
            return new BudgetGroupEditHelperWrapper[size];
        }
    };

    /**
     * Starts with empty lists so a new wrapper has no null id lists; the factory then replaces
     * both with the converted engine arrays.
     */
    private BudgetGroupEditHelperWrapper() {
        this.Accounts = new ArrayList<Integer>();
        this.Categories = new ArrayList<Integer>();
    }

    protected BudgetGroupEditHelperWrapper(Parcel in) {
        Decsription =  in.readString();
        // The type is parcelled as its integer value and rebuilt with valueOf(int), so Type_2 must
        // be non-null when writing.
        Type_2 = BudgetGroup.Type.valueOf(in.readInt());
        this.Accounts = new ArrayList<Integer>();
        // readList appends into the list it is given, so a fresh empty list is made first; the
        // Integer class loader lets it rebuild the boxed ids.
        in.readList(this.Accounts, Integer.class.getClassLoader());
        this.Categories = new ArrayList<Integer>();
        in.readList(this.Categories, Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Decsription);
        dest.writeInt(Type_2.getValue());
        dest.writeList(this.Accounts);
        dest.writeList(this.Categories);
    }

    /**
     * Overwrites the helper's description, type and both id arrays with this wrapper's values.
     */
    public void toBudgetGroupEditHelper(BudgetGroupEditHelper editHelper)
    {
        editHelper.setDesc(new Str(Decsription));
        editHelper.setType(Type_2);
        editHelper.setAccArr(EngineHelper.Converter.toIntVector(this.Accounts));
        editHelper.setCatArr(EngineHelper.Converter.toIntVector(this.Categories));
    }

    public static BudgetGroupEditHelperWrapper getFromBudgetGroupEditHelper(BudgetGroupEditHelper editHelper){
        BudgetGroupEditHelperWrapper wrapper = new BudgetGroupEditHelperWrapper();
        wrapper.Decsription = editHelper.getDesc().toStdString();
        wrapper.Type_2 = editHelper.getType();
        wrapper.Accounts = EngineHelper.Converter.toIntegerList(editHelper.getAccArr());
        wrapper.Categories = EngineHelper.Converter.toIntegerList(editHelper.getCatArr());
        return wrapper;
    }
}
