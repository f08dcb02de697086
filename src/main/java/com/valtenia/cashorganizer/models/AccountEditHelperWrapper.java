/*
 * Carries the editable fields of an account between the engine's AccEditHelper and Android
 * components as a Parcelable. getFromAccEditHelper copies the helper's values into a new wrapper,
 * converting Str fields to Java strings. toAccEditHelper writes them back, wrapping strings in new
 * Str objects. The Parcel constructor and writeToParcel must handle the seven fields in the same
 * order, with the account type stored as its integer value and the two flags as single bytes.
 */
package com.valtenia.cashorganizer.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.valtenia.cashorganizer.core.AccEditHelper;
import com.valtenia.cashorganizer.core.Account;
import com.valtenia.cashorganizer.core.Str;

public class AccountEditHelperWrapper implements Parcelable {
    public String AccountName;
    public Account.Type AccountType;
    public int CurrencyId;
    public long CreditLimit;
    public String Note;
    public boolean IsClosed;
    public boolean IsUnbalance;

    public static final Creator<AccountEditHelperWrapper> CREATOR = new Creator<AccountEditHelperWrapper>() {
        @Override
        public AccountEditHelperWrapper createFromParcel(Parcel in) {
            return new AccountEditHelperWrapper(in);
        }

        @Override
        public AccountEditHelperWrapper[] newArray(int size) {
            return new AccountEditHelperWrapper[size];
        }
    };

    private AccountEditHelperWrapper() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; a change to one must be mirrored in the
     * other.
     */
    protected AccountEditHelperWrapper(Parcel in) {
        AccountName = in.readString();
        AccountType = Account.Type.fromValue(in.readInt());
        CurrencyId = in.readInt();
        CreditLimit = in.readLong();
        Note = in.readString();
        // Any nonzero byte reads as true, while writeToParcel only ever writes 0 or 1.
        IsClosed = in.readByte() != 0;
        IsUnbalance = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(AccountName);
        // AccountType must be non-null when parcelling, since only its integer value is stored and
        // fromValue restores it on read.
        dest.writeInt(AccountType.getValue());
        dest.writeInt(CurrencyId);
        dest.writeLong(CreditLimit);
        dest.writeString(Note);
        dest.writeByte((byte) (IsClosed ? 1 : 0));
        dest.writeByte((byte) (IsUnbalance ? 1 : 0));
    }

    /**
     * Overwrites all seven matching fields of the given helper, type and currency included.
     */
    public void toAccEditHelper(AccEditHelper editHelper) {
        editHelper.setDesc(new Str(AccountName));
        editHelper.setType(AccountType);
        editHelper.setCurrId(CurrencyId);
        editHelper.setCreditLimit(CreditLimit);
        editHelper.setNote(new Str(Note));
        editHelper.setClosed(IsClosed);
        editHelper.setUnbalance(IsUnbalance);
    }

    /**
     * The no-argument constructor is private, so outside parcelling this factory is the only way
     * to get a wrapper.
     */
    public static AccountEditHelperWrapper getFromAccEditHelper(AccEditHelper editHelper) {
        AccountEditHelperWrapper wrapper = new AccountEditHelperWrapper();
        wrapper.AccountName = editHelper.getDesc().toStdString();
        wrapper.AccountType = editHelper.getType();
        wrapper.CurrencyId = editHelper.getCurrId();
        wrapper.CreditLimit = editHelper.getCreditLimit();
        wrapper.Note = editHelper.getNote().toStdString();
        wrapper.IsClosed = editHelper.isClosed();
        wrapper.IsUnbalance = editHelper.isUnbalance();
        return wrapper;
    }
}
