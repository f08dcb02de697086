/*
 * Backs a pinned-section list for choosing accounts. setAccounts flattens group/account pairs into
 * one list where each group header precedes its accounts, and getView draws headers and accounts
 * with two row layouts. A separate list of selected account ids drives highlighting; the set and
 * toggle methods change it and each calls notifyDataSetChanged so visible rows redraw. View type 1
 * marks group headers, which isItemViewTypePinned reports as pinned, and 0 marks accounts; the
 * holders stored as view tags carry the same codes, so recycled rows are reused only for a
 * matching type.
 */
package com.valtenia.cashorganizer.adapters.account;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.controls.PinnedSectionListView;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;
import com.valtenia.cashorganizer.models.AccountBase;
import com.valtenia.cashorganizer.models.AccountGroup;
import com.valtenia.cashorganizer.models.AccountItem;

import java.util.ArrayList;
import java.util.List;

public class SelectAccountListAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

    private Context context;
    private LayoutInflater inflater;

    /**
     * Check icon for selected accounts, loaded once in the constructor and shared by every
     * selected row.
     */
    private Drawable activeIcon;

    private List<AccountBase> items = new ArrayList<>();
    /**
     * Ids of selected accounts, in insertion order; getSelectedIds returns this same list, so
     * changes made through it skip notifyDataSetChanged.
     */
    private List<Integer> selectedIds = new ArrayList<>();

    public SelectAccountListAdapter(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;

        activeIcon = IconStore.getGreenDoneIcon(this.context);
    }

    public List<Integer> getSelectedIds(){
        return selectedIds;
    }

    /**
     * Replaces any selection with one id, e.g. [3, 7] becomes [5] after setSelectedId(5).
     */
    public void setSelectedId(int id){
        selectedIds.clear();
        selectedIds.add(id);
        notifyDataSetChanged();
    }

    public void setSelectedIds(List<Integer> ids){
        selectedIds.clear();
        selectedIds.addAll(ids);
        notifyDataSetChanged();
    }

    /**
     * indexOf yields an int, so remove(int) deletes by position rather than treating the id as an
     * index; if the list holds duplicates, only the first copy goes.
     */
    public void toggleSelection(int accountId) {
        if(selectedIds.contains(accountId)){
            selectedIds.remove(selectedIds.indexOf(accountId));
        } else {
            selectedIds.add(accountId);
        }

        notifyDataSetChanged();
    }

    /**
     * Rebuilds the list from scratch: pairs (G1,[A,B]) and (G2,[C]) give G1, A, B, G2, C. Pair is
     * iterated raw, so first is Object and the list is cast to raw List to accept it.
     */
    public void setAccounts(List<Pair<AccountGroup,List<AccountItem>>> pairs) {
        items.clear();
        for (Pair pair : pairs){
            ((List) items).add(pair.first);
            for (AccountItem accountItem : (List<AccountItem>)pair.second){
                items.add(accountItem);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Type codes here must match the holders' getViewType values, because getView compares them to
     * decide whether a recycled view fits.
     */
    @Override
    public int getItemViewType(int position) {
        AccountBase account = items.get(position);
        if(account instanceof AccountGroup){
            return 1;
        } else if(account instanceof AccountItem) {
            return 0;
        }

        return -1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return getAccount(i);
    }

    public AccountBase getAccount(int location) {
        return items.get(location);
    }

    /**
     * The id is just the position, so it changes whenever setAccounts reorders the list.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AccountViewHolder accountViewHolder = null;
        AccountGroupViewHolder groupViewHolder = null;
        int viewType = getItemViewType(position);

        // A recycled view is reused only when its tag holder reports the same type; otherwise a
        // new row of the matching layout is inflated and bound, so a header view never receives
        // account fields.
        if (convertView == null || ((ViewHolder)convertView.getTag()).getViewType() != viewType) {
            switch (viewType){
                case 0:
                    accountViewHolder = new AccountViewHolder();
                    convertView = inflater.inflate(R.layout.select_account_list_item, null);
                    ButterKnife.bind(accountViewHolder, convertView);

                    convertView.setTag(accountViewHolder);
                    break;
                case 1:
                    groupViewHolder = new AccountGroupViewHolder();
                    convertView = inflater.inflate(R.layout.select_account_group_item, null);
                    ButterKnife.bind(groupViewHolder, convertView);

                    convertView.setTag(groupViewHolder);
                    break;
            }

        } else {
            switch (viewType){
                case 0:
                    accountViewHolder = (AccountViewHolder)convertView.getTag();
                    break;
                case 1:
                    groupViewHolder = (AccountGroupViewHolder)convertView.getTag();
                    break;
            }
        }

        AccountBase account = getAccount(position);
        switch (viewType){
            case 0:
                accountViewHolder.nameTextView.setText(account.getName());

                AccountItem accountItem = (AccountItem)account;
                // The comma appears only when both parts are non-empty: subtitle "Cash" and amount
                // "120.00" give "Cash, 120.00", and an empty subtitle gives just "120.00".
                String subtitle = accountItem.getSubtitle() + (!accountItem.getSubtitle().isEmpty() && !accountItem.getAmount().get_valueStr().isEmpty() ? ", " : "") + accountItem.getAmount().get_valueStr();
                accountViewHolder.descriptionTextView.setText(subtitle);
                // Selection is matched by account id, not position; both branches set colours,
                // visibility and drawable so a recycled row keeps nothing from its previous item.
                if(selectedIds.contains(account.getAccountId())) {
                    accountViewHolder.nameTextView.setTextColor(context.getResources().getColor(R.color.textColorHighlight));
                    accountViewHolder.descriptionTextView.setTextColor(context.getResources().getColor(R.color.textColorHighlight));
                    accountViewHolder.activeImageView.setVisibility(View.VISIBLE);
                    accountViewHolder.activeImageView.setImageDrawable(activeIcon);
                } else {
                    accountViewHolder.nameTextView.setTextColor(context.getResources().getColor(R.color.textColor));
                    accountViewHolder.descriptionTextView.setTextColor(context.getResources().getColor(R.color.textColorSubtext));
                    accountViewHolder.activeImageView.setVisibility(View.GONE);
                    accountViewHolder.activeImageView.setImageDrawable(null);
                }

                // no separator below the last account before the next group header
                boolean isLastOfGroup = position < items.size() - 1 && items.get(position + 1) instanceof AccountGroup;
                // For G1, A, B, G2, C only B hides its separator; the very last row keeps it,
                // since the check needs a following group header.
                accountViewHolder.itemSeparator.setVisibility(isLastOfGroup ? View.GONE : View.VISIBLE);
                break;
            case 1:
                groupViewHolder.nameTextView.setText(account.getName());
                break;
        }

        return convertView;
    }

    /**
     * Tells PinnedSectionListView that group header rows (type 1) form the pinned sections.
     */
    @Override
    public boolean isItemViewTypePinned(int viewType) {
        return viewType == 1;
    }

    /**
     * Stored as each row's tag so getView can tell which layout a recycled view carries.
     */
    public abstract static class ViewHolder {
        public abstract int getViewType();
    }

    public static class AccountViewHolder extends ViewHolder {
        @Bind(R.id.name_text_view) public TextView nameTextView;
        @Bind(R.id.account_description_text_view) public TextView descriptionTextView;
        @Bind(R.id.active_image_view) public ImageView activeImageView;
        @Bind(R.id.item_separator) public View itemSeparator;

        @Override
        public int getViewType() {
            return 0;
        }
    }

    public static class AccountGroupViewHolder extends ViewHolder {
        @Bind(R.id.name_text_view) public TextView nameTextView;

        @Override
        public int getViewType() {
            return 1;
        }
    }
}
