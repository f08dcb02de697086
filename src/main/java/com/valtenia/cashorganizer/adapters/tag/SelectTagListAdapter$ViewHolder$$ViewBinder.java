/*
 * Fills the four view fields of a select-tag row holder by looking each view up in the source by
 * id, casting the name and active-icon views to their field types. unbind sets every field back to
 * null so the holder no longer holds the row's views.
 */
package com.valtenia.cashorganizer.adapters.tag;

import android.view.View;

import butterknife.ButterKnife;

import com.facebook.R;

public class SelectTagListAdapter$ViewHolder$$ViewBinder<T extends SelectTagListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The text passed with each id names the field in the error raised when a required view is not
    // found.
    view = finder.findRequiredView(source, 2131755812, "field 'colorLabel'");
    target.colorLabel = view;
    view = finder.findRequiredView(source, 2131755178, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, 2131755178, "field 'nameTextView'");
    view = finder.findRequiredView(source, 2131755180, "field 'activeImageView'");
    target.activeImageView = finder.castView(view, 2131755180, "field 'activeImageView'");
    view = finder.findRequiredView(source, R.id.spacer, "field 'spacer'");
    target.spacer = view;
  }

  @Override public void unbind(T target) {
    target.colorLabel = null;
    target.nameTextView = null;
    target.activeImageView = null;
    target.spacer = null;
  }
}
