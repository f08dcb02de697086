/*
 * Binds ImageResourcesAdapter.ViewHolder's image field to its ImageView by resource id, with
 * castView casting it and the string naming the field for a missing view; unbind clears the field.
 */
package com.valtenia.cashorganizer.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

public class ImageResourcesAdapter$ViewHolder$$ViewBinder<T extends ImageResourcesAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755698, "field 'image'");
    target.image = finder.castView(view, 2131755698, "field 'image'");
  }

  @Override public void unbind(T target) {
    target.image = null;
  }
}
