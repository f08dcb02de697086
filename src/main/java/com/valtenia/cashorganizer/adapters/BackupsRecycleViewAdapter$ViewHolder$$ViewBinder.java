/*
 * Finds the holder's views in the given source by id and stores them in its fields. txtLabel and
 * spacer must exist, while imgCheck is looked up as optional and may stay null. unbind clears all
 * three fields again.
 */
package com.valtenia.cashorganizer.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.facebook.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class BackupsRecycleViewAdapter$ViewHolder$$ViewBinder<T extends BackupsRecycleViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755458, "field 'txtLabel'");
    target.txtLabel = finder.castView(view, 2131755458, "field 'txtLabel'");
    view = finder.findOptionalView(source, 2131755180, null);
    target.imgCheck = finder.castView(view, 2131755180, "field 'imgCheck'");
    view = finder.findRequiredView(source, R.id.spacer, "field 'spacer'");
    target.spacer = view;
  }

  @Override public void unbind(T target) {
    target.txtLabel = null;
    target.imgCheck = null;
    target.spacer = null;
  }
}
