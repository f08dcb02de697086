/*
 * Binds the views of SharedAccountsApproveActivity's layout to its fields and clears them again.
 * In bind, each view is looked up by resource id in source, cast to its field's type and stored in
 * the target. In unbind, every field that bind set is reset to null. bind has to run after the
 * layout is set and before any bound field is read.
 */
package com.valtenia.cashorganizer.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

public class SharedAccountsApproveActivity$$ViewBinder<T extends SharedAccountsApproveActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted field
    // description is what names the culprit in that failure.
    view = finder.findRequiredView(source, 2131755188, "field '_txtTitle'");
    target._txtTitle = finder.castView(view, 2131755188, "field '_txtTitle'");
    view = finder.findRequiredView(source, 2131755275, "field '_txtMessage'");
    target._txtMessage = finder.castView(view, 2131755275, "field '_txtMessage'");
    view = finder.findRequiredView(source, 2131755404, "field '_passwordHolder'");
    // The field is declared as a plain View, so no cast is needed here.
    target._passwordHolder = view;
    view = finder.findRequiredView(source, 2131755405, "field '_editPassword'");
    target._editPassword = finder.castView(view, 2131755405, "field '_editPassword'");
    view = finder.findRequiredView(source, 2131755241, "field '_txtError'");
    target._txtError = finder.castView(view, 2131755241, "field '_txtError'");
    view = finder.findRequiredView(source, 2131755406, "field '_btnAccept'");
    target._btnAccept = finder.castView(view, 2131755406, "field '_btnAccept'");
    view = finder.findRequiredView(source, 2131755407, "field '_btnSkip'");
    target._btnSkip = finder.castView(view, 2131755407, "field '_btnSkip'");
    view = finder.findRequiredView(source, 2131755276, "field '_btnCancel'");
    target._btnCancel = finder.castView(view, 2131755276, "field '_btnCancel'");
  }

  /**
   * Nulls all eight fields that bind filled, so the target must not use them after this call.
   */
  @Override public void unbind(T target) {
    target._txtTitle = null;
    target._txtMessage = null;
    target._passwordHolder = null;
    target._editPassword = null;
    target._txtError = null;
    target._btnAccept = null;
    target._btnSkip = null;
    target._btnCancel = null;
  }
}
