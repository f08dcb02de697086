/*
 * Generated ButterKnife binder for LoginActivity: bind looks up each required view in source by id
 * and casts it into the matching field, and unbind nulls those same three fields so the activity
 * no longer holds the views.
 */
package com.valtenia.cashorganizer.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports the quoted field name when the id is absent from the inflated
    // layout, so a missing view fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.imgLoginPageClose, "field '_imgClose'");
    target._imgClose = finder.castView(view, R.id.imgLoginPageClose, "field '_imgClose'");
    view = finder.findRequiredView(source, R.id.sync_signin_page, "field '_loginPageHolder'");
    target._loginPageHolder = finder.castView(view, R.id.sync_signin_page, "field '_loginPageHolder'");
    view = finder.findRequiredView(source, R.id.scrollView, "field '_scrollView'");
    target._scrollView = finder.castView(view, R.id.scrollView, "field '_scrollView'");
  }

  @Override
  public void unbind(T target) {
    target._imgClose = null;
    target._loginPageHolder = null;
    target._scrollView = null;
  }
}
