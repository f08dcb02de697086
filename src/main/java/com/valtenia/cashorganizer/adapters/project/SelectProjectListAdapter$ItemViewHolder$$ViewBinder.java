/*
 * Fills an ItemViewHolder of SelectProjectListAdapter with the project name text and the trial and
 * check images found in a row view, casting each one to its field type. unbind resets all three
 * fields to null.
 */
package com.valtenia.cashorganizer.adapters.project;

import android.view.View;

import butterknife.ButterKnife;

public class SelectProjectListAdapter$ItemViewHolder$$ViewBinder<T extends SelectProjectListAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755178, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, 2131755178, "field 'nameTextView'");
    view = finder.findRequiredView(source, 2131755491, "field 'trialImageView'");
    target.trialImageView = finder.castView(view, 2131755491, "field 'trialImageView'");
    view = finder.findRequiredView(source, 2131755180, "field 'activeImageView'");
    // The check image goes into activeImageView, which the adapter shows only for selected
    // projects.
    target.activeImageView = finder.castView(view, 2131755180, "field 'activeImageView'");
  }

  @Override public void unbind(T target) {
    target.nameTextView = null;
    target.trialImageView = null;
    target.activeImageView = null;
  }
}
