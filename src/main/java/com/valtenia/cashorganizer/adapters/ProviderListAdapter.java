/*
 * Shows a list of Provider rows that mixes section headers with plain name rows. setProviders
 * copies the caller's list and triggers a refresh. getView then builds each position as a header
 * row when the provider's id is negative and as a name row otherwise. A recycled view is reused
 * only when its tag holds the matching holder class, and ButterKnife fills each holder through the
 * two ViewBinder classes.
 */
package com.valtenia.cashorganizer.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.models.Provider;

import java.util.ArrayList;
import java.util.List;

public class ProviderListAdapter extends BaseAdapter implements ListAdapter {
    protected Context context;
    protected LayoutInflater inflater;

    protected List<Provider> providers = new ArrayList<>();

    public ProviderListAdapter(Context context)
    {
        this.context = context;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Copies the given elements instead of keeping the caller's list, so later changes to that
     * list are not seen until setProviders runs again; a null argument makes addAll throw
     * NullPointerException.
     */
    public void setProviders(List<Provider> providers) {
        this.providers.clear();
        this.providers.addAll(providers);
        notifyDataSetChanged();
    }

    public abstract static class ViewHolder {
    };

    public static class ViewHolderHeader extends ViewHolder {
        @Bind(2131755692)
        public TextView txtHeader;
    }

    public static class ViewHolderItem extends ViewHolder {
        @Bind(2131755178)
        public TextView txtName;
    }

    @Override
    public int getViewTypeCount() { return 1; }

    @Override
    public int getItemViewType(int position) { return 1; }

    @Override
    public Object getItem(int position) {
        return getProvider(position);
    }

    @Override
    public int getCount() {
        return providers.size();
    }

    public Provider getProvider(int position)
    {
        return providers.get(position);
    }

    /**
     * Uses the position as the id, so the same id names a different provider after setProviders
     * changes the order.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Provider provider = getProvider(position);

        // negative ids mark section headers
        if (provider.get_id() < 0) {
            ViewHolderHeader viewHolder = null;

            // A recycled view is reused only when its tag is a header holder; a name row's view
            // falls through, and a new header view is inflated instead.
            if (convertView != null && convertView.getTag().getClass()== ViewHolderHeader.class) {
                viewHolder = (ViewHolderHeader) convertView.getTag();
            } else {
                viewHolder = new ViewHolderHeader();

                convertView = inflater.inflate(2130968850, null);
                //bind views
                ButterKnife.bind(viewHolder, convertView);

                convertView.setTag(viewHolder);
            }

            // An id of -1 selects the first string and any other negative id selects the second,
            // so -2 shows the second header text.
            viewHolder.txtHeader.setText(Localization.getString2(provider.get_id()==-1?2131297397:2131297008));

        } else {
            ViewHolderItem viewHolder = null;

            if (convertView != null && convertView.getTag().getClass()== ViewHolderItem.class) {
                viewHolder = (ViewHolderItem) convertView.getTag();
            } else {
                viewHolder = new ViewHolderItem();

                convertView = inflater.inflate(2130968851, null);
                //bind views
                ButterKnife.bind(viewHolder, convertView);

                convertView.setTag(viewHolder);
            }

            viewHolder.txtName.setText(provider.get_name());
        }


        // Returns either the reused view or the newly inflated one, which now carries its holder
        // as tag for later reuse.
        return convertView;
    }


}
