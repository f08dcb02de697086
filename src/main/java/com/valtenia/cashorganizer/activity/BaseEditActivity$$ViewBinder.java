/*
 * Connects the views of an edit screen's layout to the fields of a BaseEditActivity, then clears
 * them again. bind looks up five ids with findOptionalView, so a layout that lacks any of them
 * leaves that field null instead of failing. unbind nulls the same five fields.
 */
package com.valtenia.cashorganizer.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;

public class BaseEditActivity$$ViewBinder<T extends BaseEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // These lookups are optional because BaseEditActivity checks each of these fields for null to
    // choose between its toolbar and plain-button setups.
    view = finder.findOptionalView(source, R.id.toolbar, null);
    target._toolbar = finder.castView(view, R.id.toolbar, "field '_toolbar'");
    view = finder.findOptionalView(source, R.id.btn_ok, null);
    target._btnOk = finder.castView(view, R.id.btn_ok, "field '_btnOk'");
    view = finder.findOptionalView(source, R.id.btn_cancel, null);
    target._btnCancel = finder.castView(view, R.id.btn_cancel, "field '_btnCancel'");
    view = finder.findOptionalView(source, R.id.btn_delete, null);
    target._btnDelete = finder.castView(view, R.id.btn_delete, "field '_btnDelete'");
    view = finder.findOptionalView(source, R.id.tv_header, null);
    target._tvHeader = finder.castView(view, R.id.tv_header, "field '_tvHeader'");
  }

  @Override public void unbind(T target) {
    target._toolbar = null;
    target._btnOk = null;
    target._btnCancel = null;
    target._btnDelete = null;
    target._tvHeader = null;
  }
}
