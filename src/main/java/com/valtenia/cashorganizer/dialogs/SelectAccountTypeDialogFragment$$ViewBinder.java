/*
 * Binds the dialog's view fields from an inflated layout. Three views are looked up as required
 * and cast to their field types, and the search holder is looked up as optional. unbind clears all
 * four fields so the target stops referring to the views.
 */
package com.valtenia.cashorganizer.dialogs;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.valtenia.cashorganizer.controls.FulllengthListView;

public class SelectAccountTypeDialogFragment$$ViewBinder<T extends SelectAccountTypeDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755606, "field '_itemsListView'");
    target._itemsListView = finder.castView(view, 2131755606, "field '_itemsListView'");
    view = finder.findRequiredView(source, 2131755455, "field '_toolbar'");
    target._toolbar = finder.castView(view, 2131755455, "field '_toolbar'");
    view = finder.findRequiredView(source, 2131755605, "field '_hintHolder'");
    target._hintHolder = finder.castView(view, 2131755605, "field '_hintHolder'");
    // A missing optional view yields null rather than an error, which is why the fragment
    // null-checks this field.
    view = finder.findOptionalView(source, 2131755604, null);
    target._searchHolder = view;
  }

  @Override public void unbind(final T target) {
    target._itemsListView = null;
    target._toolbar = null;
    target._hintHolder = null;
    target._searchHolder = null;
  }
}
