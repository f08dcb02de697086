/*
 * Attaches an account row's four views to its holder. The finder looks each one up by id, reports
 * the quoted field name if the view is missing, and then casts it to the field's type. Unbind sets
 * all four fields back to null, so a holder keeps no views after its row is released.
 */
package com.valtenia.cashorganizer.adapters.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class SelectAccountListAdapter$AccountViewHolder$$ViewBinder<T extends SelectAccountListAdapter.AccountViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, final Object source) {
    View view;
    view = (View) finder.findRequiredView(source, 2131755178, "field 'nameTextView'");
    target.nameTextView = (TextView) finder.castView(view, 2131755178, "field 'nameTextView'");
    view = (View) finder.findRequiredView(source, 2131755179, "field 'descriptionTextView'");
    target.descriptionTextView = (TextView) finder.castView(view, 2131755179, "field 'descriptionTextView'");
    view = (View) finder.findRequiredView(source, 2131755180, "field 'activeImageView'");
    target.activeImageView = (ImageView) finder.castView(view, 2131755180, "field 'activeImageView'");
    // The separator field is a plain View, so it is assigned without a cast.
    view = (View) finder.findRequiredView(source, 2131755181, "field 'itemSeparator'");
    target.itemSeparator = view;
  }

  @Override public void unbind(final T target) {
    target.nameTextView = null;
    target.descriptionTextView = null;
    target.activeImageView = null;
    target.itemSeparator = null;
  }
}
