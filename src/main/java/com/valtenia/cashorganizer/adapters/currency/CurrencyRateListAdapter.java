/*
 * Presents CurrencyRate entries as rows of a FlatListAdapter, handing it a row layout id and
 * supplying the holder type, item-independent view setup and per-row binding. Each row shows a
 * date and two rate texts, a menu icon that opens the icon view's context menu, and a divider
 * between rows.
 */
package com.valtenia.cashorganizer.adapters.currency;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.adapters.FlatListAdapter;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;
import com.valtenia.cashorganizer.models.CurrencyRate;

public class CurrencyRateListAdapter  extends FlatListAdapter<CurrencyRate> {
    public CurrencyRateListAdapter(Context context) {
        super(context, 2130968695);
    }

    @Override
    protected BaseViewHolder createViewHolder() {
        return new ViewHolder();
    }

    @Override
    protected void initViews(BaseViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The menu icon comes from IconStore and does not depend on the item, so it is set here
        // rather than in bindItem.
        viewHolder.menuItemIcon.setImageDrawable(IconStore.getMenuItemIcon(this.context));
    }

    @Override
    protected void bindItem(BaseViewHolder holder, CurrencyRate item, int position) {
        ViewHolder viewHolder = (ViewHolder)holder;
        viewHolder._txtDate.setText(item.getDate());
        viewHolder._txtRate1.setText(item.getFirstRate());
        viewHolder._txtRate2.setText(item.getSecondRate());
        // With no rates, the whole rate block is GONE and takes no space.
        viewHolder._rateHolder.setVisibility(item.getRateCount() == 0 ? View.GONE : View.VISIBLE);

        viewHolder.menuItemIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.showContextMenu();
            }
        });

        // Only the last row hides its divider. With 5 items, position 4 is GONE and positions 0 to
        // 3 are VISIBLE.
        viewHolder.divider.setVisibility(position >= this.getCount() - 1 ? View.GONE : View.VISIBLE);
    }

    public static class ViewHolder extends BaseViewHolder {
        @Bind(R.id._rateHolder) public LinearLayout _rateHolder;
        @Bind(R.id._txtDate) public TextView _txtDate;
        @Bind(R.id._txtRate1) public TextView _txtRate1;
        @Bind(R.id._txtRate2) public TextView _txtRate2;
        @Bind(R.id.menuItemIcon) public ImageView menuItemIcon;
        @Bind(R.id.divider) public View divider;
    }
}
