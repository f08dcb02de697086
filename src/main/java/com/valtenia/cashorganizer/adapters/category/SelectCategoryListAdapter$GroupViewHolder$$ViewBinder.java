/*
 * Binds the single name text view of SelectCategoryListAdapter.GroupViewHolder from a header row
 * through ButterKnife, and unbind clears that reference.
 */
package com.valtenia.cashorganizer.adapters.category;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class SelectCategoryListAdapter$GroupViewHolder$$ViewBinder<T extends SelectCategoryListAdapter.GroupViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The lookup fails, naming the field, if the header layout lacks this id.
    view = finder.findRequiredView(source, 2131755178, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, 2131755178, "field 'nameTextView'");
  }

  @Override public void unbind(T target) {
    target.nameTextView = null;
  }
}
