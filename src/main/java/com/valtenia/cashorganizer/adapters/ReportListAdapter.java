package com.valtenia.cashorganizer.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.valtenia.cashorganizer.infrastructure.EngineHelper;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;

/**
 * Rows of label and value. The value's colour depends on whether the item is enabled.
 */
public class ReportListAdapter extends FlatListAdapter<ReportListAdapter.ReportItem> {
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

    @Override
    protected void initViews(BaseViewHolder viewHolder) {
        ViewHolder holder = (ViewHolder)viewHolder;

        holder.menuItemIcon.setImageDrawable(IconStore.getMenuItemIcon(context));
    }

    @Override
    protected void bindItem(BaseViewHolder holder, ReportItem item, int position) {
        // The divider depends on getCount, so with a single item, position 0 hides it.
        ViewHolder vh = (ViewHolder)holder;
        vh.txtName.setText(item.getLabel());
        vh.txtValue.setText(item.getValue());
        vh.txtValue.setTextColor(EngineHelper.getColor2(item.isEnabled()));

        // no divider below the last row
        vh.divider.setVisibility(position==getCount() - 1 ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Data for one row. Only label, value and enabled are shown; id and order are only read
     * through their getters.
     */
    public static class ReportItem {
        private int id;
        private int order;
        private String label;
        private String value;
        private boolean enabled;

        public ReportItem(int id, int order, String label, String value, boolean enabled) {
            this.id = id;
            this.order = order;
            this.label = label;
            this.value = value;
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }
        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }

        public int getOrder() {
            return order;
        }

        public int getId() {
            return id;
        }
    }

}
