/*
 * Fills the six view fields of a BankAccountListAdapter.ViewHolder by finding each required view
 * by id in source. Five views are cast to their fields' types; unbind clears all six fields back
 * to null. Each lookup names its field, so a layout that lacks one of these views fails with a
 * message naming that field rather than failing later.
 */
package com.valtenia.cashorganizer.adapters.account;

import android.view.View;

import butterknife.ButterKnife;

public class BankAccountListAdapter$ViewHolder$$ViewBinder<T extends BankAccountListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755294, "field 'accountHolder'");
    target.accountHolder = finder.castView(view, 2131755294, "field 'accountHolder'");
    view = finder.findRequiredView(source, 2131755197, "field 'txtAccountName'");
    target.txtAccountName = finder.castView(view, 2131755197, "field 'txtAccountName'");
    view = finder.findRequiredView(source, 2131755459, "field 'txtAccountDescription'");
    target.txtAccountDescription = finder.castView(view, 2131755459, "field 'txtAccountDescription'");
    view = finder.findRequiredView(source, 2131755460, "field 'txtAccountAmount'");
    target.txtAccountAmount = finder.castView(view, 2131755460, "field 'txtAccountAmount'");
    view = finder.findRequiredView(source, 2131755169, "field 'imgMenuItemIcon'");
    target.imgMenuItemIcon = finder.castView(view, 2131755169, "field 'imgMenuItemIcon'");
    view = finder.findRequiredView(source, 2131755175, "field 'divider'");
    // divider is declared as a plain View, so it needs no cast.
    target.divider = view;
  }

  @Override public void unbind(T target) {
    target.accountHolder = null;
    target.txtAccountName = null;
    target.txtAccountDescription = null;
    target.txtAccountAmount = null;
    target.imgMenuItemIcon = null;
    target.divider = null;
  }
}
