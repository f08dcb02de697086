/*
 * Looks up each view the activity needs in the given source and stores it, cast to the field's
 * declared type, in the matching field of the target. unbind clears those same fields to null.
 * bind must run before the activity reads these fields, and after unbind every one of them is null
 * again.
 */
package com.valtenia.cashorganizer.activity.bank;

import android.view.View;

import butterknife.ButterKnife;

public class BankViewActivity$$ViewBinder<T extends BankViewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when an id has no view in the source,
   * so binding stops at the first missing view; castView then converts the found view to the
   * field's type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755455, "field '_toolbar'");
    target._toolbar = finder.castView(view, 2131755455, "field '_toolbar'");
    view = finder.findRequiredView(source, 2131755234, "field 'txtProviderName'");
    target.txtProviderName = finder.castView(view, 2131755234, "field 'txtProviderName'");
    view = finder.findRequiredView(source, 2131755235, "field 'txtUpdateTime'");
    target.txtUpdateTime = finder.castView(view, 2131755235, "field 'txtUpdateTime'");
    view = finder.findRequiredView(source, 2131755238, "field 'txtProviderUrl'");
    target.txtProviderUrl = finder.castView(view, 2131755238, "field 'txtProviderUrl'");
    view = finder.findRequiredView(source, 2131755237, "field 'txtProviderUrlLabel'");
    target.txtProviderUrlLabel = finder.castView(view, 2131755237, "field 'txtProviderUrlLabel'");
    view = finder.findRequiredView(source, 2131755240, "field 'txtProviderPhone'");
    target.txtProviderPhone = finder.castView(view, 2131755240, "field 'txtProviderPhone'");
    view = finder.findRequiredView(source, 2131755239, "field 'txtProviderPhoneLabel'");
    target.txtProviderPhoneLabel = finder.castView(view, 2131755239, "field 'txtProviderPhoneLabel'");
    view = finder.findRequiredView(source, 2131755241, "field 'txtError'");
    target.txtError = finder.castView(view, 2131755241, "field 'txtError'");
    view = finder.findRequiredView(source, 2131755242, "field 'btnSync'");
    target.btnSync = finder.castView(view, 2131755242, "field 'btnSync'");
    view = finder.findRequiredView(source, 2131755243, "field 'btnResync'");
    target.btnResync = finder.castView(view, 2131755243, "field 'btnResync'");
    view = finder.findRequiredView(source, 2131755236, "field 'busyProgress'");
    target.busyProgress = finder.castView(view, 2131755236, "field 'busyProgress'");
  }

  /**
   * Drops all eleven view references held by the target; the views themselves are left untouched.
   */
  @Override public void unbind(T target) {
    target._toolbar = null;
    target.txtProviderName = null;
    target.txtUpdateTime = null;
    target.txtProviderUrl = null;
    target.txtProviderUrlLabel = null;
    target.txtProviderPhone = null;
    target.txtProviderPhoneLabel = null;
    target.txtError = null;
    target.btnSync = null;
    target.btnResync = null;
    target.busyProgress = null;
  }
}
