/*
 * Binds the selection dialog's list, toolbar and search view: bind finds each required view by id
 * and casts it to the field's type, and unbind clears all three fields.
 */
package com.valtenia.cashorganizer.dialogs;

import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.valtenia.cashorganizer.controls.PinnedSectionListView;

public class BaseSelectHeaderedMultiTypeDialogFragment$$ViewBinder<T extends BaseSelectHeaderedMultiTypeDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, 2131755245, "field '_listView'");
    // The explicit type argument fixes the cast target, so a view of another class fails here
    // instead of at first use.
    target._listView = finder.<PinnedSectionListView>castView(view, 2131755245, "field '_listView'");
    view = (View) finder.findRequiredView(source, 2131755455, "field '_toolbar'");
    target._toolbar = finder.<Toolbar>castView(view, 2131755455, "field '_toolbar'");
    view = (View) finder.findRequiredView(source, 2131755244, "field '_searchView'");
    target._searchView = finder.<SearchView>castView(view, 2131755244, "field '_searchView'");
  }

  @Override public void unbind(T target) {
    target._listView = null;
    target._toolbar = null;
    target._searchView = null;
  }
}
