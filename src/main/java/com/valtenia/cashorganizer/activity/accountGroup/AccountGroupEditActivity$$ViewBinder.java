/*
 * Binds the seven views of the account-group edit screen to the activity's fields and clears them
 * again. bind first lets the base edit binder fill its own fields. It then looks up each view by
 * resource id through the finder, which requires the view to exist, and casts the view to the
 * field's type. The quoted field name is used in the error raised when a lookup or cast fails.
 */
package com.valtenia.cashorganizer.activity.accountGroup;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valtenia.cashorganizer.activity.BaseEditActivity$$ViewBinder;
import com.valtenia.cashorganizer.controls.ClearableEditText;
import com.valtenia.cashorganizer.controls.EditableItemLayout;

public class AccountGroupEditActivity$$ViewBinder<T extends AccountGroupEditActivity> extends BaseEditActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each id appears twice, once for the lookup and once for the cast, so a changed view id has
    // to be changed in both places.
    view = finder.findRequiredView(source, 2131755167, "field '_lblAccountGroupName'");
    target._lblAccountGroupName = finder.<TextView>castView(view, 2131755167, "field '_lblAccountGroupName'");
    view = finder.findRequiredView(source, 2131755224, "field '_lblIncludedAccounts'");
    target._lblIncludedAccounts = finder.<TextView>castView(view, 2131755224, "field '_lblIncludedAccounts'");
    view = finder.findRequiredView(source, 2131755223, "field '_editAccountGroupName'");
    target._editAccountGroupName = finder.<ClearableEditText>castView(view, 2131755223, "field '_editAccountGroupName'");
    view = finder.findRequiredView(source, 2131755225, "field '_hldAccountsHolder'");
    target._hldAccountsHolder = finder.<EditableItemLayout>castView(view, 2131755225, "field '_hldAccountsHolder'");
    view = finder.findRequiredView(source, 2131755226, "field '_txtAccountsLabel'");
    target._txtAccountsLabel = finder.<TextView>castView(view, 2131755226, "field '_txtAccountsLabel'");
    view = finder.findRequiredView(source, 2131755227, "field '_txtAccountsCount'");
    target._txtAccountsCount = finder.<TextView>castView(view, 2131755227, "field '_txtAccountsCount'");
    view = finder.findRequiredView(source, 2131755228, "field '_txtHint'");
    target._txtHint = finder.<TextView>castView(view, 2131755228, "field '_txtHint'");
  }

  @Override public void unbind(T target) {
    // The base binder unbinds first. Then every field bound above is set to null, so the activity
    // no longer references the views.
    super.unbind(target);

    target._lblAccountGroupName = null;
    target._lblIncludedAccounts = null;
    target._editAccountGroupName = null;
    target._hldAccountsHolder = null;
    target._txtAccountsLabel = null;
    target._txtAccountsCount = null;
    target._txtHint = null;
  }
}
