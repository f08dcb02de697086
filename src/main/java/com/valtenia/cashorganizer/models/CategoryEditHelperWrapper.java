/*
 * Carries a category's description, parent id and type between Android components in a Parcel, and
 * copies them to and from a CatEditHelper. getFromCatEditHelper fills a wrapper from a helper,
 * writeToParcel and the Parcel constructor move the three fields in the same order, and
 * toCatEditHelper writes them back into a helper.
 */
package com.valtenia.cashorganizer.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.valtenia.cashorganizer.core.CatEditHelper;
import com.valtenia.cashorganizer.core.Category;
import com.valtenia.cashorganizer.core.Str;

public class CategoryEditHelperWrapper implements Parcelable {
    public String Decsription;
    public int ParentId;
    public Category.Type Type;

    private CategoryEditHelperWrapper() {

    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Decsription);
        dest.writeInt(ParentId);
        // Type is stored as its integer value and restored with Category.Type.swigToEnum, so both
        // must use the same numbering; a null Type makes getValue throw here.
        dest.writeInt(Type.getValue());
    }

    public final static Creator<CategoryEditHelperWrapper> CREATOR = new Creator<CategoryEditHelperWrapper>() {
        public CategoryEditHelperWrapper createFromParcel(Parcel p) {
            return new CategoryEditHelperWrapper(p);
        }

        public CategoryEditHelperWrapper[] newArray(int size) {
            return new CategoryEditHelperWrapper[size];
        }
    };

    protected CategoryEditHelperWrapper(Parcel dest) {
        Decsription = dest.readString();
        ParentId = dest.readInt();
        Type = Category.Type.swigToEnum(dest.readInt());
    }

    public void toCatEditHelper(CatEditHelper catEditHelper) {
        // The Java string is wrapped in the engine's Str type before it is passed to setDesc.
        Str decsription = new Str(Decsription);
        catEditHelper.setDesc(decsription);
        catEditHelper.setParent(ParentId);
        catEditHelper.setType(Type);
    }

    public static CategoryEditHelperWrapper getFromCatEditHelper(CatEditHelper helper) {
        CategoryEditHelperWrapper wrapper = new CategoryEditHelperWrapper();
        wrapper.Decsription = helper.getDesc().toStdString();
        wrapper.ParentId = helper.getParent();
        wrapper.Type = helper.getType();

        return wrapper;
    }
}
