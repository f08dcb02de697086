/*
 * Shows account groups as accounts_list_row rows with name, amount and the group's own icon.
 * setGroups stores a highlight flag and hands the list to FlatListAdapter, which calls bindItem
 * for each row. With the flag set, every amount is drawn in the Accent colour; otherwise each
 * amount is coloured by its sign through getColor2. View fields are filled from their @Bind ids.
 */
package com.valtenia.cashorganizer.adapters.account;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.adapters.FlatListAdapter;
import com.valtenia.cashorganizer.infrastructure.EngineHelper;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.models.AccountGroup;

import java.util.List;

public class AccountsOverviewListAdapter extends FlatListAdapter<AccountGroup> {

    /**
     * Read on every bindItem; setGroups assigns it before super.setItems, so it is in place when
     * rows bind.
     */
    private boolean highlightValues = false;

    /*** bitmap icon for account group */
    private Bitmap  defaultImage;

    public AccountsOverviewListAdapter(Context context)   {
        super(context, R.layout.accounts_list_row);
        defaultImage = BitmapFactory.decodeResource(MyApplication.getAppContext().getResources(), R.drawable.currencyaccount);
    }

    @Override
    protected BaseViewHolder createViewHolder() {
        return new ViewHolder();
    }

    @Override
    protected void initViews(BaseViewHolder holder) {
    }

    public void setGroups(List<AccountGroup> accountGroups, boolean highlightValues) {
        this.highlightValues = highlightValues;
        super.setItems(accountGroups);
    }

    @Override
    protected void bindItem(BaseViewHolder holder, AccountGroup accountGroup, int position) {
        // The cast holds because createViewHolder always returns this class's ViewHolder.
        ViewHolder h = (ViewHolder) holder;

        h.txtAccountGroupName.setText(accountGroup.getName());

        h.lblListValue.setText(accountGroup.getAmount().get_valueStr());

        if (highlightValues) {
            h.lblListValue.setTextColor(MyApplication.getAppContext().getResources().getColor(R.color.Accent));
        } else {
            h.lblListValue.setTextColor(EngineHelper.getColor2(accountGroup.getAmount().is_isNegative()));
        }

        // CENTER draws the group icon unscaled, in the middle of the view.
        h.imgAccountGroupImage.setScaleType(ImageView.ScaleType.CENTER);
        h.imgAccountGroupImage.setImageBitmap(accountGroup.getIcon());
    }

    public static class ViewHolder extends BaseViewHolder {

        @Bind(R.id.txt_AccountGroupName)
        public TextView txtAccountGroupName;

        @Bind(R.id.lbl_list_value)
        public TextView lblListValue;

        @Bind(R.id.img_AccountGroupImage)
        public ImageView imgAccountGroupImage;
    }
}
