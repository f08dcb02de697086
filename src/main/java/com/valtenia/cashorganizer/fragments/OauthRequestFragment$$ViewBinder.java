/*
 * Connects a ButterKnife-bound OauthRequestFragment to its layout. bind looks up the WebView and
 * the cancel button by id in the source and stores them in the target's fields. unbind clears both
 * fields again.
 */
package com.valtenia.cashorganizer.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;

public class OauthRequestFragment$$ViewBinder<T extends OauthRequestFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the source, and its message quotes the
    // field name.
    view = finder.findRequiredView(source, R.id.text_html, "field '_txtHtml'");
    target._txtHtml = finder.<WebView>castView(view, R.id.text_html, "field '_txtHtml'");
    view = finder.findRequiredView(source, R.id.btn_cancel, "field '_btnCancel'");
    target._btnCancel = finder.<Button>castView(view, R.id.btn_cancel, "field '_btnCancel'");
  }

  @Override public void unbind(T target) {
    target._txtHtml = null;
    target._btnCancel = null;
  }
}
