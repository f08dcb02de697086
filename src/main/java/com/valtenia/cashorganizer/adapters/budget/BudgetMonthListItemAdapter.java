/*
 * Shows budget month entries as rows of the menu_item layout, each with a name, a value text, a
 * shared menu icon and a divider. The base class FlatListAdapter gets holders from
 * createViewHolder and passes them to initViews and bindItem. bindItem reads getCount, so whether
 * a row gets a divider depends on the list size at bind time.
 */
package com.valtenia.cashorganizer.adapters.budget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.adapters.FlatListAdapter;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;

public class BudgetMonthListItemAdapter extends FlatListAdapter<BudgetMonthListItemAdapter.BudgetMonthListItem> {
    public BudgetMonthListItemAdapter(Context context) {
        super(context, R.layout.menu_item);
    }

    @Override
    protected BaseViewHolder createViewHolder() {
        return new ViewHolder();
    }

    @Override
    protected void initViews(BaseViewHolder viewHolder) {
        ViewHolder vh = (ViewHolder)viewHolder;
        // The icon is the same for every row and does not depend on the item.
        vh._imgMenuItemIcon.setImageDrawable(IconStore.getMenuItemIcon(context));
    }

    @Override
    protected void bindItem(BaseViewHolder viewHolder, BudgetMonthListItem item, int position) {
        ViewHolder vh = (ViewHolder)viewHolder;
        vh._txtName.setText(item.getName());
        vh._txtValue.setText(item.getValue());
        // The last row has no divider below it
        vh._divider.setVisibility((position == getCount() - 1)?View.INVISIBLE:View.VISIBLE);
    }

    /**
     * Row data: name and value are shown exactly as given, and id is stored but never read in this
     * adapter.
     */
    public static class BudgetMonthListItem {
        private int id;
        private String name;
        private String value;

        public BudgetMonthListItem(int id, String name, String value) {
            this.id = id;
            this.name = name;
            this.value = value;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Non-static inner class whose fields are filled by the matching ViewBinder from the menu_item
     * row.
     */
    public class ViewHolder extends BaseViewHolder {
        @Bind(R.id.txtName)
        TextView _txtName;

        @Bind(R.id.txtValue)
        TextView _txtValue;

        @Bind(R.id.imgMenuItemIcon)
        ImageView _imgMenuItemIcon;

        @Bind(R.id.divider)
        View _divider;
    }
}
