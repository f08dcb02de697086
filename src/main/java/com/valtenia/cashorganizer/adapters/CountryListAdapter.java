/*
 * Shows countries as FlatListAdapter rows of list_item_country, each with the country name, an
 * edit icon and a divider between rows.
 */
package com.valtenia.cashorganizer.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;
import com.valtenia.cashorganizer.models.Country;

public class CountryListAdapter extends FlatListAdapter<Country> {

    public static class ViewHolder extends BaseViewHolder {
        @Bind(R.id.txt_name)
        public TextView nameTextView;
        @Bind(R.id.img_icon)
        public ImageView menuItemIcon;
        @Bind(R.id.view_divider)
        public View divider;
    }

    public CountryListAdapter(Context context) {
        super(context, R.layout.list_item_country);
    }

    @Override
    protected BaseViewHolder createViewHolder() {
        return new ViewHolder();
    }

    @Override
    protected void initViews(BaseViewHolder holder) {
        // initViews runs once per inflated row, so the edit icon is set when a view is created,
        // not on every rebind.
        ViewHolder viewHolder = (ViewHolder)holder;
        viewHolder.menuItemIcon.setImageDrawable(IconStore.getEditIcon(context));
    }

    @Override
    protected void bindItem(BaseViewHolder holder, Country country, int position) {
        ViewHolder viewHolder = (ViewHolder)holder;
        viewHolder.nameTextView.setText(country.getName());
        // Only the last row hides its divider; with 3 countries, positions 0 and 1 show it.
        viewHolder.divider.setVisibility(position < getCount()-1 ? View.VISIBLE : View.INVISIBLE);
    }
}
