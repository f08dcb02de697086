/*
 * Looks up the cancel and confirm buttons and the title and message text views of
 * SyncErrorActivity by id, then stores them in its fields. bind runs from the activity's
 * ButterKnife.bind call after its layout is set. unbind clears the same four fields.
 */
package com.valtenia.cashorganizer.activity.errors;

import android.view.View;

import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;

public class SyncErrorActivity$$ViewBinder<T extends com.valtenia.cashorganizer.activity.errors.SyncErrorActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnCancel, "field '_btnCancel'");
    // A missing id or a view of the wrong type fails here, naming the field in the description
    // string.
    target._btnCancel = finder.castView(view, R.id.btnCancel, "field '_btnCancel'");
    view = finder.findRequiredView(source, R.id.btnConfirm, "field '_btnConfirm'");
    target._btnConfirm = finder.castView(view, R.id.btnConfirm, "field '_btnConfirm'");
    view = finder.findRequiredView(source, R.id.txtTitle, "field '_txtTitle'");
    target._txtTitle = finder.castView(view, R.id.txtTitle, "field '_txtTitle'");
    view = finder.findRequiredView(source, R.id.txtMessage, "field '_txtMessage'");
    target._txtMessage = finder.castView(view, R.id.txtMessage, "field '_txtMessage'");
  }

  @Override public void unbind(T target) {
    target._btnCancel = null;
    target._btnConfirm = null;
    target._txtTitle = null;
    target._txtMessage = null;
  }
}
