/*
 * Connects ProviderSelectFragment to its layout. bind finds the ListView with id list in the
 * source and assigns it to _listView, and unbind sets that field back to null.
 */
package com.valtenia.cashorganizer.fragments;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;

public class ProviderSelectFragment$$ViewBinder<T extends ProviderSelectFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field '_listView'");
    target._listView = finder.<ListView>castView(view, R.id.list, "field '_listView'");
  }

  @Override public void unbind(T target) {
    target._listView = null;
  }
}
