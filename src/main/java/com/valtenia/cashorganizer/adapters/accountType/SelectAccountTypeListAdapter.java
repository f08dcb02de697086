/*
 * Renders account types as selectable text rows on top of BaseSelectFlatItemListAdapter. The base
 * class passes each item, its selected flag and its position to bindViewHolder, and also provides
 * the context and check icon used there. This class only declares the holder and styles each row.
 */
package com.valtenia.cashorganizer.adapters.accountType;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.adapters.BaseSelectFlatItemListAdapter;
import com.valtenia.cashorganizer.models.AccountType;

public class SelectAccountTypeListAdapter extends BaseSelectFlatItemListAdapter<AccountType> {

    public static class ViewHolder extends BaseViewHolder {
        @Bind(R.id.txt_text) public TextView txtText;
        @Bind(R.id.active_image_view) public ImageView imgCheck;
        @Bind(R.id.divider) public View divider;
    }

    public SelectAccountTypeListAdapter(Context context) {
        super(context, R.layout.select_text_item);
    }

    @Override
    protected BaseViewHolder createViewHolder() {
        return new ViewHolder();
    }

    @Override
    protected void bindViewHolder(BaseViewHolder baseViewHolder, AccountType type, boolean isSelected, int position) {
        // The cast holds because createViewHolder returns this ViewHolder.
        ViewHolder viewHolder = (ViewHolder)baseViewHolder;
        viewHolder.txtText.setText(type.getName());

        // Both branches set colour, visibility and drawable, so a recycled row never shows the
        // previous item's check.
        if(isSelected) {
            viewHolder.txtText.setTextColor(context.getResources().getColor(R.color.textColorHighlight));
            viewHolder.imgCheck.setVisibility(View.VISIBLE);
            viewHolder.imgCheck.setImageDrawable(icon);
        } else {
            viewHolder.txtText.setTextColor(context.getResources().getColor(R.color.selectTextColor));
            viewHolder.imgCheck.setVisibility(View.GONE);
            viewHolder.imgCheck.setImageDrawable(null);
        }

        // The divider hides only on the last row: with four types, only position 3 has none.
        viewHolder.divider.setVisibility(position < this.getCount() - 1 ? View.VISIBLE : View.GONE);
    }
}
