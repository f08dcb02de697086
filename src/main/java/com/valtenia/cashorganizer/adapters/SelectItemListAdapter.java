/*
 * Shows a list of id and text items in which selected rows get a highlight color and a check icon,
 * and a divider separates rows except after the last one. The base class
 * BaseSelectFlatItemListAdapter drives row creation and passes the selection state in; this class
 * supplies the row layout, the holder and the per-row binding.
 */
package com.valtenia.cashorganizer.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.models.BaseEntity;

public class SelectItemListAdapter extends BaseSelectFlatItemListAdapter<SelectItemListAdapter.Item> {
    public static class ViewHolder extends BaseSelectFlatItemListAdapter.BaseViewHolder {
        @Bind(R.id.txtText) public TextView txtText;
        @Bind(R.id.imgCheck) public ImageView imgCheck;
        @Bind(R.id.divider) public View divider;
    }

    /**
     * getId returns the caller's itemId; extra carries any caller data and is null when built with
     * the two-argument constructor.
     */
    public static class Item extends BaseEntity {
        private int itemId;
        private String text;
        private Object extra;

        public Item(int itemId, String text) {
            this.itemId = itemId;
            this.text = text;
        }

        public Item(int itemId, String text, Object extra) {
            this.itemId = itemId;
            this.text = text;
            this.extra = extra;
        }

        @Override
        public int getId() {
            return itemId;
        }

        public String getText() {
            return text;
        }

        public Object getExtra() {
            return extra;
        }
    }

    public SelectItemListAdapter(Context context) {
        super(context, 2130968869);
    }

    @Override
    protected BaseSelectFlatItemListAdapter.BaseViewHolder createViewHolder() {
        return new ViewHolder();
    }

    @Override
    protected void bindViewHolder(BaseViewHolder viewHolderBase, Item item, boolean isSelected, int position) {
        ViewHolder viewHolder = (ViewHolder)viewHolderBase;

        viewHolder.txtText.setText(item.getText());

        // Both branches set the text color, the icon's visibility and its drawable, because a
        // reused row may have shown the other state last time.
        if(isSelected) {
            viewHolder.txtText.setTextColor(context.getResources().getColor(2131624165));
            viewHolder.imgCheck.setVisibility(View.VISIBLE);
            viewHolder.imgCheck.setImageDrawable(icon);
        } else {
            viewHolder.txtText.setTextColor(context.getResources().getColor(2131623951));
            viewHolder.imgCheck.setVisibility(View.GONE);
            viewHolder.imgCheck.setImageDrawable(null);
        }

        // The last row hides its divider; for example, with 5 items, position 4 meets 4 >= 5 - 1
        // and gets GONE.
        viewHolder.divider.setVisibility(position >= getCount() - 1 ? View.GONE : View.VISIBLE);
    }
}
