/*
 * Renders a grouped currency picker on top of BaseSelectGroupItemListAdapter. Headers show a
 * SimpleHeader label, and items show a Currency name with a selection mark. The base class
 * receives two layout ids and creates holders through the two factory methods. Each holder records
 * its view type, 0 for items and 1 for headers, and the divider rule in bindItem depends on these
 * values.
 */
package com.valtenia.cashorganizer.adapters.currency;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.adapters.BaseSelectGroupItemListAdapter;
import com.valtenia.cashorganizer.models.Currency;
import com.valtenia.cashorganizer.models.SimpleHeader;

public class SelectCurrencyGroupedListAdapter extends BaseSelectGroupItemListAdapter<SimpleHeader, Currency> {
    public SelectCurrencyGroupedListAdapter(Context context) {
        super(context, 2130968868, 2130968869);
    }

    @Override
    protected BaseViewHolder createItemViewHolder() {
        return new ItemViewHolder();
    }

    @Override
    protected BaseViewHolder createHeaderViewHolder() {
        return new GroupViewHolder();
    }

    @Override
    protected void bindGroupHeader(BaseViewHolder holder, SimpleHeader element, int section) {
        GroupViewHolder groupViewHolder = (GroupViewHolder)holder;
        groupViewHolder.txtText.setText(element.getLabel());
    }

    /**
     * Take rows ordered header 0, items 1 and 2, header 3, item 4. Item 2 hides its divider
     * because the next row is a header, and item 4 hides it because it is the last row.
     */
    @Override
    protected void bindItem(BaseViewHolder holder, Currency item, boolean selected, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder)holder;

        itemViewHolder.txtText.setText(item.getName());

        // Both branches set the color, visibility and drawable, so a reused item holder never
        // keeps the check or highlight of a previous currency.
        if (selected) {
            itemViewHolder.txtText.setTextColor(context.getResources().getColor(2131624165));
            itemViewHolder.imgCheck.setVisibility(View.VISIBLE);
            itemViewHolder.imgCheck.setImageDrawable(icon);
        } else {
            itemViewHolder.txtText.setTextColor(context.getResources().getColor(2131623951));
            itemViewHolder.imgCheck.setVisibility(View.GONE);
            itemViewHolder.imgCheck.setImageDrawable(null);
        }

        // no divider after the last item or before a group header (view type 1)
        itemViewHolder.divider.setVisibility(position >= this.getCount() - 1 || this.getItemViewType(position + 1) == 1 ? View.GONE : View.VISIBLE);
    }

    public static class ItemViewHolder extends BaseViewHolder {
        ItemViewHolder() {
            // Type 0 marks item rows; bindItem compares the next row's type against 1 to detect
            // headers.
            this.viewType = 0;
        }

        @Bind(R.id.divider) public View divider;
        @Bind(R.id.txtText) public TextView txtText;
        @Bind(R.id.imgCheck) public ImageView imgCheck;
    }

    public static class GroupViewHolder extends BaseViewHolder {
        GroupViewHolder() {
            this.viewType = 1;
        }

        @Bind(R.id.txtText) public TextView txtText;
    }
}
