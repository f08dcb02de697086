/*
 * Connects the two header texts, the two account texts and the two tappable holders of an
 * AccountTransferFragment layout to its fields. bind fails if any of the six ids is missing, and
 * unbind clears all six.
 */
package com.valtenia.cashorganizer.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;

public class AccountTransferFragment$$ViewBinder<T extends AccountTransferFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtHeader1, "field '_txtHeader1'");
    target._txtHeader1 = finder.castView(view, R.id.txtHeader1, "field '_txtHeader1'");
    view = finder.findRequiredView(source, R.id.txtHeader2, "field '_txtHeader2'");
    target._txtHeader2 = finder.castView(view, R.id.txtHeader2, "field '_txtHeader2'");
    view = finder.findRequiredView(source, R.id.txtAccountSource, "field '_txtAccountSource'");
    target._txtAccountSource = finder.castView(view, R.id.txtAccountSource, "field '_txtAccountSource'");
    view = finder.findRequiredView(source, R.id.txtAccountTarget, "field '_txtAccountTarget'");
    target._txtAccountTarget = finder.castView(view, R.id.txtAccountTarget, "field '_txtAccountTarget'");
    view = finder.findRequiredView(source, R.id.holderSource, "field '_holderSource'");
    // The holders are declared as plain View, so they are assigned without a cast and any view
    // type fits.
    target._holderSource = view;
    view = finder.findRequiredView(source, R.id.holderTarget, "field '_holderTarget'");
    target._holderTarget = view;
  }

  /**
   * After unbind the fragment's null checks in updateAccountLables keep later setAccountInfo calls
   * from touching the views.
   */
  @Override public void unbind(T target) {
    target._txtHeader1 = null;
    target._txtHeader2 = null;
    target._txtAccountSource = null;
    target._txtAccountTarget = null;
    target._holderSource = null;
    target._holderTarget = null;
  }
}
