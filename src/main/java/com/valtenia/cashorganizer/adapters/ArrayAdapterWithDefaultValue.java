/*
 * Wraps an ArrayAdapter for a Spinner and puts one extra row at the top that shows a fixed default
 * text, shifting every wrapped row down by one. Each method first checks for position 0 (or -1)
 * and answers for the default row itself. Any other position goes to the wrapped adapter minus
 * one. Observer registration is forwarded, so data changes in the wrapped adapter reach the
 * spinner.
 */
package com.valtenia.cashorganizer.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

public class ArrayAdapterWithDefaultValue<T> implements SpinnerAdapter {

    private String defaultText;
    private ArrayAdapter<T> adapter;

    public ArrayAdapterWithDefaultValue(ArrayAdapter<T> adapter, String defaultText) {
        this.adapter = adapter;
        this.defaultText = defaultText;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view;
        // Positions 0 and -1 both mean the default row, and a fresh dropdown row is inflated for
        // it each time instead of reusing convertView. Otherwise, with three wrapped items,
        // position 2 shows wrapped item 1.
        if (position == 0 || position == -1) {

            LayoutInflater layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            CheckedTextView textView = (CheckedTextView)layoutInflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
            textView.setText(defaultText);
            view = textView;
        } else {
            view = adapter.getDropDownView(position - 1, convertView, parent);
        }
        return view;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        adapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        adapter.unregisterDataSetObserver(observer);
    }

    @Override
    public int getCount() {
        // The extra one is the default row, so 3 wrapped items give a count of 4.
        return adapter.getCount() + 1;
    }

    @Override
    public Object getItem(int i) {
        // The default row has no backing item, so callers get null for it.
        return (i == 0 || i == -1) ? null : adapter.getItem(i - 1);
    }

    @Override
    public long getItemId(int i) {
        // The default row reports id -1 and view type -1. Other positions take the wrapped
        // adapter's values at position minus one.
        return (i == 0 || i == -1) ? -1 : adapter.getItemId(i - 1);
    }

    @Override
    public boolean hasStableIds() {
        return adapter.hasStableIds();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if (position == 0 || position == -1) {
            LayoutInflater layoutInflater = (LayoutInflater)parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            TextView textView = (TextView) layoutInflater.inflate(android.R.layout.simple_spinner_item, parent, false);
            textView.setText(defaultText);

            view = textView;
        } else {
            view = adapter.getView(position - 1, convertView, parent);
        }
        return view;
    }

    @Override
    public int getItemViewType(int position) {
        return (position == 0 || position == -1) ? -1 : adapter.getItemViewType(position - 1);
    }

    @Override
    public int getViewTypeCount() {
        return adapter.getViewTypeCount();
    }

    @Override
    public boolean isEmpty() {
        return adapter.isEmpty();
    }
}
