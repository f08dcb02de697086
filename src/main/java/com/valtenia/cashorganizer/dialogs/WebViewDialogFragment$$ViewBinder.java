/*
 * Connects the toolbar and web view of a WebViewDialogFragment layout to its fields on bind,
 * failing if either id is missing, and sets both fields back to null on unbind.
 */
package com.valtenia.cashorganizer.dialogs;

import android.view.View;

import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;

public class WebViewDialogFragment$$ViewBinder<T extends WebViewDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field '_toolbar'");
    target._toolbar = finder.castView(view, R.id.toolbar, "field '_toolbar'");
    view = finder.findRequiredView(source, R.id.webView, "field '_webView'");
    target._webView = finder.castView(view, R.id.webView, "field '_webView'");
  }

  @Override public void unbind(T target) {
    target._toolbar = null;
    target._webView = null;
  }
}
