/*
 * Models a group row in the account overview, adding an icon bitmap, an expanded flag and an
 * active flag to the base id, name and amount. createLocalized makes an expanded group with a
 * localized name and no id or icon. create picks an icon from the group's icon code and whether
 * sums are hidden. It marks the group active for the bank, credit card and cash codes and inactive
 * for the user codes.
 */
package com.valtenia.cashorganizer.models;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.valtenia.cashorganizer.infrastructure.EngineHelper;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.MyApplication;

public class AccountGroup  extends AccountBase {
    private Bitmap icon;
    private boolean expanded;
    private boolean active;

    private AccountGroup(){

    }

    /**
     * Leaves accountId at 0 and icon null; the name is looked up through Localization rather than
     * passed in.
     */
    public static AccountGroup createLocalized(long amount, String amountText, boolean isNegative)
    {
        AccountGroup accountGroup = new AccountGroup();
        accountGroup.setName(Localization.getString2(2131296483));
        accountGroup.setAmount(new Amount(amount, amountText, isNegative));
        accountGroup.setExpanded(true);
        return accountGroup;
    }

    public static AccountGroup create(int accountGroupId, String name,
                                      EngineHelper.Overview.AccountGroupIcon iconCode,
                                      long amount, String amountText, boolean isNegative, boolean hideSum)
    {
        AccountGroup accountGroup = new AccountGroup();
        accountGroup.setAccountId(accountGroupId);
        accountGroup.setName(name);
        accountGroup.setAmount(new Amount(amount, amountText, isNegative));
        accountGroup.setExpanded(false);
        // inScaled false decodes each bitmap at its stored pixel size instead of scaling it to the
        // screen density.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        // For bank, credit card and cash, hideSum picks one of two drawables. All six user codes
        // share a single drawable regardless of hideSum. Any code not matched here leaves icon
        // null and active false.
        switch(iconCode){
            case ICON_BANK:
                accountGroup.setIcon(
                        BitmapFactory.decodeResource(MyApplication.getAppContext().getResources(),
                                hideSum ? 2130837868 : 2130837716,
                                options));
                accountGroup.setActive(true);
                break;
            case ICON_CREDIT_CARD:
                accountGroup.setIcon(
                        BitmapFactory.decodeResource(MyApplication.getAppContext().getResources(),
                                hideSum ? 2130837869 : 2130837717,
                                options));
                accountGroup.setActive(true);
                break;
            case ICON_CASH:
                accountGroup.setIcon(
                        BitmapFactory.decodeResource(MyApplication.getAppContext().getResources(),
                                hideSum ? 2130837870 : 2130837718,
                                options));
                accountGroup.setActive(true);
                break;
            case ICON_USER1:
            case ICON_USER2:
            case ICON_USER3:
            case ICON_USER4:
            case ICON_USER5:
            case ICON_USER6:
                accountGroup.setIcon(
                        BitmapFactory.decodeResource(MyApplication.getAppContext().getResources(),
                                2130837871,
                                options));
                accountGroup.setActive(false);
                break;
        }

        return accountGroup;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
