/*
 * Shows banks in a RecyclerView, and each row carries its own ListView of that bank's accounts.
 * setBanks copies the given list and redraws. bindBank fills the row's texts, tints inactive
 * banks, builds a new BankAccountListAdapter for the nested list and routes clicks to the bank and
 * account listeners. The ViewHolder builds two context menus itself, one for the bank row and one
 * for a long-pressed account. Both share the same inflated header layout, and their item ids
 * differ (0 and 1 for a bank, 2 and 3 for an account). Banks of GENERIC type show no menu icon,
 * open no long-press menu and trigger no bank click.
 */
package com.valtenia.cashorganizer.adapters.bank;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.adapters.account.BankAccountListAdapter;
import com.valtenia.cashorganizer.core.BankItem;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;
import com.valtenia.cashorganizer.infrastructure.types.Action1;
import com.valtenia.cashorganizer.models.Bank;

import java.util.ArrayList;
import java.util.List;

public class BankListAdapter extends RecyclerView.Adapter<BankListAdapter.ViewHolder> {
    protected Context context;
    protected List<Bank> banks = new ArrayList<>();

    public BankListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies into the adapter's own list, so later changes to the caller's list have no effect
     * until the next call. A null argument throws from addAll after the list has already been
     * cleared.
     */
    public void setBanks(List<Bank> banks) {
        this.banks.clear();
        this.banks.addAll(banks);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public BankListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(2130968664, parent, false);
        return new BankListAdapter.ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return banks.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Bank bank = banks.get(position);
        bindBank(holder, bank, position);
    }

    public Bank getBank(int position) {
        return banks.get(position);
    }

    private void bindBank(ViewHolder holder, final Bank bank, int position) {
        holder.txtProviderName.setText(bank.getName());
        // The bank-level context menu header later copies txtProviderName and txtLoginName, so the
        // name and code set here also appear there.
        holder.txtLoginName.setText(bank.getCode());
        holder.txtDescription.setText(bank.getLogoUrl());
        // Active banks get a transparent background. A recycled row that showed an inactive bank
        // therefore loses its tint.
        holder.providerHolder.setBackgroundColor(context.getResources().getColor(bank.isInactive() ? 2131624155 : android.R.color.transparent));

        // A new adapter is built on every bind, and the item-click listener below captures it, so
        // index i always refers to this bank's accounts.
        final BankAccountListAdapter accAdapter = new BankAccountListAdapter(context);
        accAdapter.setItems(bank.getAccounts());
        holder.lvAccounts.setDividerHeight(0);
        holder.lvAccounts.setAdapter(accAdapter);
        // INVISIBLE rather than GONE keeps the divider's space when the bank has no accounts.
        holder.divider.setVisibility(accAdapter.getCount() == 0 ? View.INVISIBLE : View.VISIBLE);

        // Generic banks have no context menu and ignore clicks
        holder.setSuppressLongClick(bank.getTypes().contains(Bank.BankType.GENERIC));
        holder.imgMenuItemIcon.setVisibility(bank.getTypes().contains(Bank.BankType.GENERIC) ? View.INVISIBLE : View.VISIBLE);
        holder.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // GENERIC is checked again at click time, and a missing listener makes the click
                // do nothing.
                if (bankClickListener != null && !bank.getTypes().contains(Bank.BankType.GENERIC)) {
                    bankClickListener.accept(bank);
                }
            }
        });

        holder.lvAccounts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (accountClickListener != null) {
                    accountClickListener.accept(accAdapter.getItem(i));
                }

            }
        });
    }

    /**
     * Both listeners are read when a click happens, so the order of setter calls versus binding
     * does not matter.
     */
    private Action1<Bank.BankAccount> accountClickListener;

    public void setAccountClickListener(Action1<Bank.BankAccount> accountClickListener) {
        this.accountClickListener = accountClickListener;
    }

    private Action1<Bank> bankClickListener;

    public void setBankClickListener(Action1<Bank> bankClickListener) {
        this.bankClickListener = bankClickListener;
    }

    /**
     * Holds one bank row. The constructor binds the views, registers itself as the row's
     * context-menu creator and adds a separate creator for the accounts ListView. That creator
     * reads the adapter installed by bindBank, so an account menu can only open after the row has
     * been bound. Long presses go through onBankLongClick, which consumes them silently when
     * suppressed and otherwise asks itemView to show its menu. Clicks go through onBankClick,
     * which forwards to the listener bindBank installs.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnCreateContextMenuListener {
        private View.OnClickListener clickListener;
        private boolean suppressLongClick;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnCreateContextMenuListener(this);
            lvAccounts.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
                @Override
                public void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
                    BankAccountListAdapter adapter = (BankAccountListAdapter) lvAccounts.getAdapter();
                    // The pressed account is found by the ListView position carried in
                    // AdapterContextMenuInfo.
                    Bank.BankAccount acc = adapter.getItem(((AdapterView.AdapterContextMenuInfo) contextMenuInfo).position);

                    LayoutInflater inflater = (LayoutInflater) view.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                    // A null root is passed because the header view has no parent, so the layout
                    // root's own params are not applied.
                    View contextMenuView = inflater.inflate(2130968693, null);

                    TextView txtAccountName = (TextView) contextMenuView.findViewById(R.id.txtTitle);
                    TextView txtAccountNumber = (TextView) contextMenuView.findViewById(R.id.txtAccountNumber);

                    txtAccountName.setText(acc.getName());
                    txtAccountNumber.setText(acc.getNumber());

                    contextMenu.setHeaderView(contextMenuView);

                    contextMenu.add(0, 2, 0, Localization.getString2(2131296893));
                    MenuItem item = contextMenu.add(0, 3, 0, Localization.getString2(2131296891));
                    // An account whose flags include the SALTEDGE bit gives a nonzero AND, so item
                    // 3 is disabled; for example, any flags value containing that bit disables it.
                    item.setEnabled((acc.getFlags() & BankItem.SALTEDGE) == 0);
                }
            });

            imgMenuItemIcon.setImageDrawable(IconStore.getMenuItemIcon(view.getContext()));
        }

        public void setClickListener(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Bind(R.id.providerHolder)
        public LinearLayout providerHolder;
        @Bind(R.id.txtProviderName)
        public TextView txtProviderName;
        @Bind(R.id.txtLoginName)
        public TextView txtLoginName;
        @Bind(R.id.divider)
        public View divider;
        @Bind(R.id.txtDescription)
        public TextView txtDescription;
        @Bind(R.id.imgMenuItemIcon)
        public ImageView imgMenuItemIcon;
        @Bind(R.id.lvAccounts)
        public ListView lvAccounts;

        public void setSuppressLongClick(boolean suppress) {
            this.suppressLongClick = suppress;
        }

        @OnLongClick(R.id.providerHolder)
        public boolean onBankLongClick(View view) {
            // Returning true consumes the press, so a suppressed bank shows no menu and triggers
            // no click.
            if (suppressLongClick)
                return true;
            else
                return itemView.showContextMenu();
        }

        @OnClick(R.id.providerHolder)
        public void onBankClick(View view) {
            if (clickListener != null) {
                clickListener.onClick(view);
            }
        }

        @Override
        public void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
            // Android asks each parent to add to the same menu after the pressed view. When an
            // account in lvAccounts was long-pressed, that menu already holds items 2 and 3, and
            // returning here keeps the bank items from being appended.
            if (contextMenu.hasVisibleItems())
                return;
            LayoutInflater inflater = (LayoutInflater) view.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View contextMenuView = inflater.inflate(2130968693, null);

            TextView txtAccountName = (TextView) contextMenuView.findViewById(R.id.txtTitle);
            TextView txtAccountNumber = (TextView) contextMenuView.findViewById(R.id.txtAccountNumber);

            txtAccountName.setText(txtProviderName.getText());
            txtAccountNumber.setText(txtLoginName.getText());

            contextMenu.setHeaderView(contextMenuView);

            contextMenu.add(0, 0, 0, Localization.getString2(2131296893));
            MenuItem item = contextMenu.add(0, 1, 0, Localization.getString2(2131296891));

            // Unlike the account menu's second item, the bank menu's second item is always
            // enabled, whatever the bank's flags.
            item.setEnabled(true);

        }
    }
}
