/*
 * Copies the toolbar and tab host of an AuthenticationActivity, looked up by resource id, into its
 * fields when bound, and sets both fields back to null on unbind.
 */
package com.valtenia.cashorganizer.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.valtenia.cashorganizer.controls.BugFixedFragmentTabHost;

public class AuthenticationActivity$$ViewBinder<T extends AuthenticationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the view is absent, and the quoted text names the field in that
    // error; castView then converts the view to the field's type.
    view = finder.findRequiredView(source, 2131755455, "field '_toolbar'");
    target._toolbar = finder.castView(view, 2131755455, "field '_toolbar'");
    view = finder.findRequiredView(source, 2131755232, "field '_tabHost'");
    target._tabHost = finder.castView(view, 2131755232, "field '_tabHost'");
  }

  @Override public void unbind(T target) {
    target._toolbar = null;
    target._tabHost = null;
  }
}
