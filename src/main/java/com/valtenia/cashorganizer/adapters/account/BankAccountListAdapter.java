/*
 * Lists bank accounts as account_row rows showing name, number, balance text and a divider between
 * rows. FlatListAdapter creates holders through createViewHolder, then calls initViews for
 * per-holder setup and bindItem for per-row data. Views reach the holder through ButterKnife @Bind
 * fields.
 */
package com.valtenia.cashorganizer.adapters.account;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.adapters.FlatListAdapter;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;
import com.valtenia.cashorganizer.models.Bank;

public class BankAccountListAdapter extends FlatListAdapter<Bank.BankAccount> {

    public BankAccountListAdapter(Context context)   {
        super(context, R.layout.account_row);
    }

    @Override
    protected BaseViewHolder createViewHolder() { return new ViewHolder(); }

    @Override
    protected void initViews(BaseViewHolder holder) {
        // The menu icon is the same for every row, so it is set here rather than in bindItem.
        ViewHolder v = (ViewHolder) holder;

        // for menu
        v.imgMenuItemIcon.setImageDrawable(IconStore.getMenuItemIcon(context));
    }

    @Override
    protected void bindItem(BaseViewHolder holder, Bank.BankAccount item, int position) {
        ViewHolder h = (ViewHolder) holder;

        h.txtAccountName.setText(item.getName());
        // The account number fills the description line.
        h.txtAccountDescription.setText(item.getNumber());
        h.txtAccountAmount.setText(item.getBalance().get_valueStr());
        // The divider shows under every row except the last: with 3 accounts, positions 0 and 1
        // show it and position 2 hides it.
        h.divider.setVisibility(position < getCount() - 1 ? View.VISIBLE : View.GONE);
    }


    public static class ViewHolder extends BaseViewHolder {

        @Bind(R.id.accountHolder)
        public LinearLayout accountHolder;

        @Bind(R.id.txtAccountName)
        public TextView txtAccountName;

        @Bind(R.id.txtAccountDescription)
        public TextView txtAccountDescription;

        @Bind(R.id.txtAccountAmount)
        public TextView txtAccountAmount;

        @Bind(R.id.imgMenuItemIcon)
        public ImageView imgMenuItemIcon;

        @Bind(R.id.divider)
        public View divider;
    }
}
