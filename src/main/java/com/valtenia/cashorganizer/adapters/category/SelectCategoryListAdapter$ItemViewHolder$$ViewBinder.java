/*
 * Binds the name, trial and active views of SelectCategoryListAdapter.ItemViewHolder from one
 * category row through ButterKnife, and unbind sets all three fields back to null.
 */
package com.valtenia.cashorganizer.adapters.category;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class SelectCategoryListAdapter$ItemViewHolder$$ViewBinder<T extends SelectCategoryListAdapter.ItemViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755178, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, 2131755178, "field 'nameTextView'");
    // All three views are required, so a row layout missing the trial or active view makes binding
    // fail with the quoted field name.
    view = finder.findRequiredView(source, 2131755491, "field 'trialImageView'");
    target.trialImageView = finder.castView(view, 2131755491, "field 'trialImageView'");
    view = finder.findRequiredView(source, 2131755180, "field 'activeImageView'");
    target.activeImageView = finder.castView(view, 2131755180, "field 'activeImageView'");
  }

  @Override public void unbind(T target) {
    target.nameTextView = null;
    target.trialImageView = null;
    target.activeImageView = null;
  }
}
