/*
 * Backs an AdapterView list of currencies with single selection. setCurrencies and
 * setSelectedCurrencyId replace the adapter's state and ask the list to redraw. getView then
 * builds or reuses a row and shows the currency's rate or, for the selected currency, a check icon
 * from IconStore in its place.
 */
package com.valtenia.cashorganizer.adapters.currency;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;
import com.valtenia.cashorganizer.models.Currency;

import java.util.ArrayList;
import java.util.List;

public class SelectCurrencyListAdapter extends BaseAdapter implements ListAdapter  {
    /**
     * Holds at most one id, because setSelectedCurrencyId clears it before adding; an empty list
     * means nothing is selected.
     */
    private List<Integer> selectedIds = new ArrayList<>();
    private List<com.valtenia.cashorganizer.models.Currency> currencies = new ArrayList<>();

    private LayoutInflater inflater;
    private Context context;

    private Drawable activeIcon;

    public SelectCurrencyListAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inScaled = false;

        activeIcon = IconStore.getGreenDoneIcon(this.context);
    }

    public void setSelectedCurrencyId(int selectedCurrencyId) {
        this.selectedIds.clear();
        this.selectedIds.add(selectedCurrencyId);
        this.notifyDataSetChanged();
    }

    public void setCurrencies(List<com.valtenia.cashorganizer.models.Currency> currencies) {
        this.currencies.clear();
        // Copies the given elements into the adapter's own list, so later changes to the caller's
        // list are not seen until this is called again.
        this.currencies.addAll(currencies);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getCount() {
        return currencies.size();
    }

    @Override
    public Object getItem(int position) {
        return getCurrency(position);
    }

    public Currency getCurrency(int position) {
        return currencies.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, not the currency id.
        return position;
    }

    public static class ViewHolder {
        @Bind(R.id.nameTextView) public TextView nameTextView;
        @Bind(R.id.rateTextView) public TextView rateTextView;
        @Bind(R.id.imgCheck) public ImageView activeImageView;
        @Bind(R.id.divider) public View divider;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // The first use of a row inflates and binds it, then keeps the holder in the view's tag.
        // Recycled rows take the holder from that tag instead of binding again.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(2130968863, null);
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }

        Currency item = getCurrency(position);
        holder.nameTextView.setText(item.getName());
        // Rates above 1.0 show the rate text, and all others show the inverse text: 1.25 uses
        // getRateText, while 0.8 and exactly 1.0 use getInverseRateText.
        holder.rateTextView.setText(item.getRate() > 1.0 ? item.getRateText() : item.getInverseRateText());

        // The selected row hides its rate and shows the check. The else branch restores all three
        // properties, so a recycled row loses any earlier selection look.
        if (selectedIds.size() != 0 && item.getId() == selectedIds.get(0)) {
            holder.nameTextView.setTextColor(context.getResources().getColor(2131624165));
            holder.rateTextView.setVisibility(View.GONE);
            holder.activeImageView.setVisibility(View.VISIBLE);
            holder.activeImageView.setImageDrawable(activeIcon);

        } else {
            holder.nameTextView.setTextColor(context.getResources().getColor(2131623951));
            holder.rateTextView.setVisibility(View.VISIBLE);
            holder.activeImageView.setVisibility(View.GONE);
            holder.activeImageView.setImageDrawable(null);
        }

        // The last row's divider is INVISIBLE rather than GONE, so it still takes its space. With
        // 3 items, only position 2 hides it.
        holder.divider.setVisibility(position < this.getCount() - 1 ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
