/*
 * Base for single-type lists that holds a copied list of items and applies the holder pattern to
 * ListView rows. getView inflates layoutResId only when no view is recycled. It binds the
 * subclass's holder with ButterKnife, lets initViews set fixed content once, and stores the holder
 * as the tag. Every call then ends in bindItem with the item and its position, and subclasses fill
 * data through setItems.
 */
package com.valtenia.cashorganizer.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public abstract class FlatListAdapter<T> extends BaseAdapter implements ListAdapter {
    protected List<T> items = new ArrayList<T>();
    protected Context context;
    protected int layoutResId;
    protected LayoutInflater inflater;

    protected FlatListAdapter(Context context, int layoutResId) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Copies the items, so the caller's list can change without affecting the rows until setItems
     * runs again.
     */
    public void setItems(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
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
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when items are reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder holder;
        // initViews runs only here, on a new view, so per-item values belong in bindItem.
        if (convertView == null) {
            holder = createViewHolder();
            convertView = inflater.inflate(layoutResId, null);
            ButterKnife.bind(holder, convertView);
            initViews(holder);
            convertView.setTag(holder);
        }
        else {
            holder = (BaseViewHolder)convertView.getTag();
        }
        bindItem(holder, getItem(position), position);
        return convertView;
    }

    protected abstract BaseViewHolder createViewHolder();

    protected abstract void initViews(BaseViewHolder holder);

    protected abstract void bindItem(BaseViewHolder holder, T item, int position);

    public static abstract class BaseViewHolder {
    }

}
