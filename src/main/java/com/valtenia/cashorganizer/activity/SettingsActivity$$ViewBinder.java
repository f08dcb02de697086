/*
 * Binds the toolbar view from the layout into the activity's _toolbar field and nulls that field
 * on unbind; findRequiredView fails with the given field description when the view is missing.
 */
package com.valtenia.cashorganizer.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;

public class SettingsActivity$$ViewBinder<T extends SettingsActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field '_toolbar'");
    target._toolbar = finder.castView(view, R.id.toolbar, "field '_toolbar'");
  }

  @Override public void unbind(T target) {
    target._toolbar = null;
  }
}
