package com.valtenia.cashorganizer.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;

/**
 * Connects the list view and busy progress bar of a CountrySelectFragment layout to its fields on
 * bind, failing if either id is missing, and sets both fields to null on unbind.
 */
public class CountrySelectFragment$$ViewBinder<T extends CountrySelectFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field '_listView'");
    target._listView = finder.castView(view, R.id.listView, "field '_listView'");
    view = finder.findRequiredView(source, R.id.busyProgress, "field '_busyProgress'");
    target._busyProgress = finder.castView(view, R.id.busyProgress, "field '_busyProgress'");
  }

  @Override public void unbind(T target) {
    target._listView = null;
    target._busyProgress = null;
  }
}
