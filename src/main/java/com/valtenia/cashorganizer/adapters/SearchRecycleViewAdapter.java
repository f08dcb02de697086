/*
 * Shows search results as a sectioned RecyclerView list. With an empty query it lists the saved
 * search history; otherwise it lists matching accounts and then matching transactions, and each
 * non-empty group starts with a header row. search rebuilds one flat item list and refreshes the
 * view. Each item's type picks both the row layout in onCreateViewHolder and the binding branch in
 * onBindViewHolder. Rows hold only ids, so account and transaction details are fetched through
 * SearchHelper at bind time, and clicks are passed on to an optional ItemClickListener.
 */
package com.valtenia.cashorganizer.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.core.IntVector;
import com.valtenia.cashorganizer.core.SearchAccItem;
import com.valtenia.cashorganizer.core.SearchHelper;
import com.valtenia.cashorganizer.core.SearchTranItem;
import com.valtenia.cashorganizer.core.Str;
import com.valtenia.cashorganizer.core.TagListHelper;
import com.valtenia.cashorganizer.core.TagListItem;
import com.valtenia.cashorganizer.core.Transaction;
import com.valtenia.cashorganizer.infrastructure.EngineHelper;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.helpers.DrawableHelper;
import com.valtenia.cashorganizer.infrastructure.store.AppSettingsStore;
import com.valtenia.cashorganizer.infrastructure.utils.Strings;

import java.util.ArrayList;
import java.util.List;

public class SearchRecycleViewAdapter extends RecyclerView.Adapter<SearchRecycleViewAdapter.ViewHolder> {
    /**
     * One holder class serves every row type, and only the views present in that row's layout get
     * bound, so onBindViewHolder must touch only the fields that belong to the current type.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.txtHeader) TextView txtHeader;

        @Bind(R.id.txtAccDesc) TextView txtAccDesc;
        @Bind(R.id.txtAccInfo) TextView txtAccInfo;
        @Bind(R.id.txtAccBalance) TextView txtAccBalance;

        @Bind(R.id.viewTranCleared) View viewTranCleared;
        @Bind(R.id.txtTranDesc1) TextView txtTranDesc1;
        @Bind(R.id.txtTranDesc2) TextView txtTranDesc2;
        @Bind(R.id.txtTranTag1) TextView txtTranTag1;
        @Bind(R.id.txtTranTag2) TextView txtTranTag2;
        @Bind(R.id.txtTranAmount) TextView txtTranAmount;
        @Bind(R.id.txtTranDate) TextView txtTranDate;

        @Bind(R.id.txtHistory) TextView txtHistory;
        @Bind(R.id.imgHistoryRemove) ImageView imgHistoryRemove;

        public ViewHolder(View view) {
            super(view);
            // Fills the @Bind fields from the inflated row; fields whose id is absent from this
            // layout stay null.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Stays null until the adapter is attached to a RecyclerView, yet search and tag coloring both
     * read it, so the adapter must be attached before search is called.
     */
    private Context context;
    /**
     * Headers and rows sit together in one flat list, so a RecyclerView position indexes straight
     * into it.
     */
    private List<SearchRecycleViewItem> items = new ArrayList<>();
    /**
     * May be null; each click handler checks it before forwarding.
     */
    private ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Keeps the list's context for use outside the binding callbacks, such as reading search
        // history in search.
        this.context = recyclerView.getContext();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's type (0 header, 1 account, 2 transaction, 3 history) doubles as the view
        // type, so rows of different kinds are never recycled into each other's layouts.
        return items.get(position).type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;
        // Each of the four item types gets its own row layout; attachToRoot is false because
        // RecyclerView adds the row to the parent itself.
        switch (viewType) {
            case 0:
                itemView = LayoutInflater.from(parent.getContext()).inflate(2130968860, parent, false);
                break;
            case 1:
                itemView = LayoutInflater.from(parent.getContext()).inflate(2130968859, parent, false);
                break;
            case 2:
                itemView = LayoutInflater.from(parent.getContext()).inflate(2130968862, parent, false);
                break;
            case 3:
                itemView = LayoutInflater.from(parent.getContext()).inflate(2130968861, parent, false);
                break;
        }
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        SearchRecycleViewItem item = items.get(position);
        // Every branch resets the views it uses, because a recycled holder still shows the
        // previous item's text, colors and listeners.
        switch (item.type) {
            case 0:
                // The marker set by createAccountsHeader (-1), createTransactionsHeader (-2) or
                // createHistoryHeader (-3) picks the localized header title.
                if (item.value == -1)
                    viewHolder.txtHeader.setText(Localization.getString2(2131297590));
                else if (item.value == -2)
                    viewHolder.txtHeader.setText(Localization.getString2(2131297600));
                else if (item.value == -3)
                    viewHolder.txtHeader.setText(Localization.getString2(2131297486));
                break;
            case 1:
                // item.value is the account id; getAccItem fills the empty acc object in place.
                SearchAccItem acc = new SearchAccItem();
                SearchHelper.getAccItem(acc, item.value);

                viewHolder.txtAccDesc.setText(acc.getDesc().toStdString());
                viewHolder.txtAccInfo.setText(acc.getInfo().toStdString());
                viewHolder.txtAccBalance.setText(acc.getBalance().getStr().toStdString());
                // The balance color depends on both its sign and the UNBALANCED bit in the account
                // type, and unbalanced accounts are also drawn at half opacity.
                viewHolder.txtAccBalance.setTextColor(EngineHelper.getHighlightColor(
                        acc.getBalance().getNegative(),
                        (acc.getType() & SearchAccItem.UNBALANCED) != 0));
                viewHolder.txtAccBalance.setAlpha((acc.getType() & SearchAccItem.UNBALANCED) != 0 ? 0.5f : 1.0f);

                // Set again on every bind so that a recycled row reports the item it now shows,
                // not an earlier one.
                viewHolder.itemView.setOnClickListener((view) -> onAccountClick(item, view));
                break;
            case 2:
                SearchTranItem tran = new SearchTranItem();
                SearchHelper.getTranItem(tran, item.value);

                // The strip color comes from the cleared status: white for unreconciled, one fixed
                // opaque color for cleared, and another for any other value.
                int clearedColor = tran.getCleared() == Transaction.ClearedType.UNRECONCILED.getValue() ? Color.WHITE : tran.getCleared() == Transaction.ClearedType.CLEARED.getValue() ? 0xFFFCCA42 : 0xFF57D56F;
                viewHolder.viewTranCleared.setBackgroundColor(clearedColor);

                String desc1 = tran.getDesc1().toStdString();
                viewHolder.txtTranDesc1.setText(desc1);
                // An empty description is hidden with GONE so the row closes up; visibility is set
                // in both cases because holders are reused.
                viewHolder.txtTranDesc1.setVisibility(Strings.isEmpty(desc1) ? View.GONE : View.VISIBLE);

                String desc2 = tran.getDesc2().toStdString();
                viewHolder.txtTranDesc2.setText(desc2);
                viewHolder.txtTranDesc2.setVisibility(Strings.isEmpty(desc2) ? View.GONE : View.VISIBLE);

                IntVector tagArr = tran.getTagArr();
                // Only the first two tags are shown; for example, 3 tags make both chips visible
                // and drop the third, while 1 tag hides the second chip.
                viewHolder.txtTranTag1.setVisibility(tagArr.size() > 0 ? View.VISIBLE : View.GONE);
                viewHolder.txtTranTag2.setVisibility(tagArr.size() > 1 ? View.VISIBLE : View.GONE);

                if (tagArr.size() > 0) {
                    TagListItem tag1 = new TagListItem();
                    TagListHelper.getItem(tag1, tagArr.get(0));
                    viewHolder.txtTranTag1.setText(tag1.getDesc().toStdString());
                    // A tag color of 0 is replaced by a fixed resource color before tinting the
                    // chip background.
                    DrawableHelper.setColor(context, viewHolder.txtTranTag1.getBackground(), tag1.getColor() == 0 ? context.getResources().getColor(2131624180) : tag1.getColor());
                }

                if (tagArr.size() > 1) {
                    TagListItem tag2 = new TagListItem();
                    TagListHelper.getItem(tag2, tagArr.get(1));
                    viewHolder.txtTranTag2.setText(tag2.getDesc().toStdString());
                    DrawableHelper.setColor(context, viewHolder.txtTranTag2.getBackground(), tag2.getColor() == 0 ? context.getResources().getColor(2131624180) : tag2.getColor());
                }

                viewHolder.txtTranAmount.setText(tran.getAmount().getStr().toStdString());
                // Only the sign of the amount picks its text color.
                viewHolder.txtTranAmount.setTextColor(EngineHelper.getColor2(tran.getAmount().getNegative()));

                viewHolder.txtTranDate.setText(tran.getDateStr().toStdString());
                viewHolder.itemView.setOnClickListener((view) -> onTransactionClick(item, view));
                break;
            case 3:
                // Clicking a history entry's text selects it, while its remove icon reports
                // removal; both listeners are reset on every bind.
                viewHolder.txtHistory.setText(item.text);
                viewHolder.txtHistory.setOnClickListener((view) -> onHistoryClick(item, view));
                viewHolder.imgHistoryRemove.setOnClickListener((view) -> onHistoryRemoveClick(item, view));
                break;
        }
    }

    /**
     * Forwards an account row click to the listener, if one is set.
     */
    final void onAccountClick(SearchRecycleViewItem item, View view) {
        if(itemClickListener != null) {
            itemClickListener.onItemSelected(item);
        }
    }

    /**
     * Forwards a transaction row click to the listener, if one is set.
     */
    private void onTransactionClick(SearchRecycleViewItem item, View view) {
        if(itemClickListener != null) {
            itemClickListener.onItemSelected(item);
        }
    }

    /**
     * Forwards a click on a history entry's text to the listener, if one is set.
     */
    private void onHistoryClick(SearchRecycleViewItem item, View view) {
        if(itemClickListener != null) {
            itemClickListener.onItemSelected(item);
        }
    }

    /**
     * Only reports the removal; the adapter does not drop the entry itself, so the caller has to
     * refresh the list, for example by calling search again.
     */
    private void onHistoryRemoveClick(SearchRecycleViewItem item, View view) {
        if(itemClickListener != null) {
            itemClickListener.onItemRemoved(item);
        }
    }

    /**
     * Replaces the whole list. A null or empty query shows the history; any other text shows
     * search results. For example, a query matching 2 accounts and no transactions gives [accounts
     * header, account, account] with no transactions header.
     */
    public void search(String search) {
        items.clear();

        if(search == null || search.isEmpty()) {
            ArrayList<String> history = AppSettingsStore.getSearchHistory(context);

            // A header is added only when entries follow, so a search with no matches leaves the
            // list empty.
            if(history.size() != 0)
                items.add(SearchRecycleViewItem.createHistoryHeader());

            for (int i = 0; i < history.size(); i++)
                items.add(SearchRecycleViewItem.createHistoryItem(history.get(i)));
        }
        else {
            IntVector accIdArr = new IntVector();
            // The query is wrapped in Str for SearchHelper, which fills accIdArr with the ids of
            // matching accounts.
            SearchHelper.getAccListId(accIdArr, new Str(search));

            if (accIdArr.size() != 0)
                items.add(SearchRecycleViewItem.createAccountsHeader());

            for (int i = 0; i < accIdArr.size(); i++)
                items.add(SearchRecycleViewItem.createAccountItem(accIdArr.get(i)));

            IntVector tranIdArr = new IntVector();
            SearchHelper.getTranListId(tranIdArr, new Str(search));

            if (tranIdArr.size() != 0)
                items.add(SearchRecycleViewItem.createTransactionsHeader());

            for (int i = 0; i < tranIdArr.size(); i++)
                items.add(SearchRecycleViewItem.createTransactionItem(tranIdArr.get(i)));
        }

        // A full refresh is used because the list is rebuilt from scratch rather than edited item
        // by item.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * onItemSelected fires for account, transaction and history rows; onItemRemoved fires only
     * from a history entry's remove icon.
     */
    public interface ItemClickListener {
        void onItemSelected(SearchRecycleViewItem item);
        void onItemRemoved(SearchRecycleViewItem item);
    }

    /**
     * One search list row: a header, an account, a transaction or a history entry, built only
     * through the factory methods below.
     */
    public static class SearchRecycleViewItem {
        // 0 = header, 1 = account, 2 = transaction, 3 = search history entry
        public int type;
        // entity id, or a negative marker for headers and history entries
        public int value;
        /**
         * Set only for history entries, where it holds the stored query; null for all other rows.
         */
        public String text;

        /**
         * Header values -1, -2 and -3 are matched in onBindViewHolder to choose the header title.
         */
        public static SearchRecycleViewItem createAccountsHeader() {
            SearchRecycleViewItem item = new SearchRecycleViewItem();
            item.type = 0;
            item.value = -1;
            return item;
        }

        public static SearchRecycleViewItem createTransactionsHeader() {
            SearchRecycleViewItem item = new SearchRecycleViewItem();
            item.type = 0;
            item.value = -2;
            return item;
        }

        public static SearchRecycleViewItem createHistoryHeader() {
            SearchRecycleViewItem item = new SearchRecycleViewItem();
            item.type = 0;
            item.value = -3;
            return item;
        }

        /**
         * value is the account id that onBindViewHolder later passes to SearchHelper.getAccItem.
         */
        public static SearchRecycleViewItem createAccountItem(int value) {
            SearchRecycleViewItem item = new SearchRecycleViewItem();
            item.type = 1;
            item.value = value;
            return item;
        }

        /**
         * value is the transaction id that onBindViewHolder later passes to
         * SearchHelper.getTranItem.
         */
        public static SearchRecycleViewItem createTransactionItem(int value) {
            SearchRecycleViewItem item = new SearchRecycleViewItem();
            item.type = 2;
            item.value = value;
            return item;
        }

        /**
         * The -4 marker matches none of the header values; the row's content comes from text.
         */
        public static SearchRecycleViewItem createHistoryItem(String text) {
            SearchRecycleViewItem item = new SearchRecycleViewItem();
            item.type = 3;
            item.value = -4;
            item.text = text;
            return item;
        }
    }
}
