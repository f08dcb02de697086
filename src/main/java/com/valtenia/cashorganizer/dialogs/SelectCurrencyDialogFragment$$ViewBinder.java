/*
 * Binds the dialog's list, toolbar and search field from the inflated view by id, and clears them
 * on unbind. bind must run before the fields are used.
 */
package com.valtenia.cashorganizer.dialogs;

import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.valtenia.cashorganizer.controls.PinnedSectionListView;

public class SelectCurrencyDialogFragment$$ViewBinder<T extends com.valtenia.cashorganizer.dialogs.SelectCurrencyDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is looked up and then cast to the field's type. The quoted text names the field in
    // the error the finder raises when the view is missing.
    view = finder.findRequiredView(source, 2131755592, "field '_lvCurrency'");
    target._lvCurrency = (PinnedSectionListView) finder.castView(view, 2131755592, "field '_lvCurrency'");
    view = finder.findRequiredView(source, 2131755455, "field '_toolbar'");
    target._toolbar = (Toolbar) finder.castView(view, 2131755455, "field '_toolbar'");
    view = finder.findRequiredView(source, 2131755244, "field '_searchView'");
    target._searchView = (SearchView) finder.castView(view, 2131755244, "field '_searchView'");
  }

  /**
   * Nulls the same three fields so the target keeps no references to the old view hierarchy.
   */
  @Override public void unbind(T target) {
    target._lvCurrency = null;
    target._toolbar = null;
    target._searchView = null;
  }
}
