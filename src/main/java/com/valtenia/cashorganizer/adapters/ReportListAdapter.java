/*
 * Binds report rows, each a ReportItem of label, value and sign, into FlatListAdapter rows.
 * createViewHolder supplies the holder, and initViews puts the fixed menu icon on it. bindItem
 * writes one item's text and colour and hides the divider on the final row.
 */
package com.valtenia.cashorganizer.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.valtenia.cashorganizer.infrastructure.EngineHelper;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;

/**
 * Rows of label and value. The value's colour depends on whether the item is negative.
 */
public class ReportListAdapter extends FlatListAdapter<ReportListAdapter.ReportItem> {
    /**
     * Hands the context and this adapter's row layout value to FlatListAdapter.
     */
    public ReportListAdapter(Context context) {
        super(context, 2130968681);
    }

    public static class ViewHolder extends BaseViewHolder {
        @Bind(2131755178) public TextView txtName;
        @Bind(2131755384) public TextView txtValue;
        @Bind(2131755169) public ImageView menuItemIcon;
        @Bind(2131755175) public View divider;
    }

    @Override
    protected BaseViewHolder createViewHolder() {
        return new ViewHolder();
    }

    /**
     * Sets only the icon, which is the same for every row, so bindItem does not need to reset it
     * for each position.
     */
    @Override
    protected void initViews(BaseViewHolder viewHolder) {
        ViewHolder holder = (ViewHolder)viewHolder;

        holder.menuItemIcon.setImageDrawable(IconStore.getMenuItemIcon(context));
    }

    /**
     * With getCount() at 3, rows 0 and 1 show the divider and row 2 hides it; INVISIBLE keeps the
     * divider's space in the layout, where GONE would remove it.
     */
    @Override
    protected void bindItem(BaseViewHolder holder, ReportItem item, int position) {
        ViewHolder vh = (ViewHolder)holder;
        vh.txtName.setText(item.getLabel());
        vh.txtValue.setText(item.getValue());
        // The colour comes from EngineHelper.getColor2 with the item's negative flag, so only the
        // sign decides it, not the value text.
        vh.txtValue.setTextColor(EngineHelper.getColor2(item.isNegative()));

        // no divider below the last row
        vh.divider.setVisibility(position==getCount() - 1 ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Data for one row. Only label, value and negative are shown; reportType and itemId are only read
     * through their getters.
     */
    public static class ReportItem {
        private int reportType;
        private int itemId;
        private String label;
        private String value;
        private boolean negative;

        public ReportItem(int reportType, int itemId, String label, String value, boolean negative) {
            this.reportType = reportType;
            this.itemId = itemId;
            this.label = label;
            this.value = value;
            this.negative = negative;
        }

        public boolean isNegative() {
            return negative;
        }
        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }

        public int getItemId() {
            return itemId;
        }

        public int getReportType() {
            return reportType;
        }
    }

}
