/*
 * Fills a payee row holder with its two views: bind finds each required view by id in the source,
 * casts it to TextView or ImageView and stores it in the matching field, and unbind sets both
 * fields back to null so the holder drops the views.
 */
package com.valtenia.cashorganizer.adapters.payee;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class SelectPayeeListAdapter$PayeeViewHolder$$ViewBinder<T extends SelectPayeeListAdapter.PayeeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755178, "field 'nameTextView'");
    target.nameTextView = finder.<TextView>castView(view, 2131755178, "field 'nameTextView'");
    view = finder.findRequiredView(source, 2131755180, "field 'activeImageView'");
    target.activeImageView = finder.<ImageView>castView(view, 2131755180, "field 'activeImageView'");
  }

  @Override public void unbind(T target) {
    target.nameTextView = null;
    target.activeImageView = null;
  }
}
