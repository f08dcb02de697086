/*
 * Lists expense report items through FlatListAdapter, each row showing a color swatch, a
 * description, a value text and an edit icon. bindItem takes the color, texts and negative flag
 * from the ExpenseItem, and passes the flag to EngineHelper.getColor2 to pick the value's text
 * color.
 */
package com.valtenia.cashorganizer.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.infrastructure.EngineHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.DrawableHelper;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;
import com.valtenia.cashorganizer.models.ExpenseItem;

public class ExpenseReportItemListAdapter extends FlatListAdapter<ExpenseItem> {

    public static class ViewHolder extends BaseViewHolder {
        @Bind(R.id.img_category_icon)
        public ImageView imgCategoryIcon;
        @Bind(R.id.txt_name)
        public TextView txtName;
        @Bind(R.id.txt_value)
        public TextView txtValue;
        @Bind(R.id.img_editable)
        public ImageView imgEditable;
        @Bind(R.id.view_divider)
        public View divider;
    }

    public ExpenseReportItemListAdapter(Context context) {
        super(context, R.layout.list_item_expense_report_item);
    }

    @Override
    protected BaseViewHolder createViewHolder() {
        return new ViewHolder();
    }

    @Override
    protected void initViews(BaseViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder)holder;
        // Set once per inflated row, since the edit icon is the same for every item.
        viewHolder.imgEditable.setImageDrawable(IconStore.getEditIcon(context));
    }

    @Override
    protected void bindItem(BaseViewHolder holder, ExpenseItem expenseItem, int position) {
        ViewHolder viewHolder = (ViewHolder)holder;
        // Tints the image's existing background drawable rather than setting an image.
        DrawableHelper.setColor(context, viewHolder.imgCategoryIcon.getBackground(), expenseItem.get_color());
        viewHolder.txtName.setText(expenseItem.get_description());
        viewHolder.txtValue.setText(expenseItem.get_valueStr());
        viewHolder.txtValue.setTextColor(EngineHelper.getColor2(expenseItem.is_isNegative()));
        // The last row hides its divider; INVISIBLE keeps that row's height equal to the others.
        viewHolder.divider.setVisibility(position < getCount()-1 ? View.VISIBLE : View.INVISIBLE);
    }
}
