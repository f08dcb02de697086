/*
 * Connects the name and label text views of an AccountNormalFragment layout to its fields on bind,
 * failing if either id is missing, and sets both fields to null on unbind.
 */
package com.valtenia.cashorganizer.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;

public class AccountNormalFragment$$ViewBinder<T extends AccountNormalFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtName, "field '_txtName'");
    target._txtName = finder.castView(view, R.id.txtName, "field '_txtName'");
    view = finder.findRequiredView(source, R.id.txtLabel, "field '_txtLabel'");
    target._txtLabel = finder.castView(view, R.id.txtLabel, "field '_txtLabel'");
  }

  @Override public void unbind(T target) {
    target._txtName = null;
    target._txtLabel = null;
  }
}
