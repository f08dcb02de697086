/*
 * Binds SplashScreenActivity's import holder and close button to its fields by resource id, and
 * unbind sets both fields back to null.
 */
package com.valtenia.cashorganizer.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

public class SplashScreenActivity$$ViewBinder<T extends SplashScreenActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755427, "field '_icaHolder'");
    // The found view is cast to the field's declared type, FrameLayout here and ImageView for the
    // close button.
    target._icaHolder = finder.castView(view, 2131755427, "field '_icaHolder'");
    view = finder.findRequiredView(source, 2131755315, "field '_btnClose'");
    target._btnClose = finder.castView(view, 2131755315, "field '_btnClose'");
  }

  @Override public void unbind(T target) {
    target._icaHolder = null;
    target._btnClose = null;
  }
}
