/*
 * Finds the hint, instruction and license-agreement text views in the source by resource id, casts
 * each and stores it on the target fragment. Unbind sets those three fields back to null. A
 * missing view makes the required lookup fail.
 */
package com.valtenia.cashorganizer.fragments;

import android.view.View;

import butterknife.ButterKnife;

public class MainFirstStartFragment$$ViewBinder<T extends com.valtenia.cashorganizer.fragments.MainFirstStartFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755228, "field '_txtHint'");
    target._txtHint = finder.castView(view, 2131755228, "field '_txtHint'");
    view = finder.findRequiredView(source, 2131755654, "field '_txtOpenInstruction'");
    target._txtOpenInstruction = finder.castView(view, 2131755654, "field '_txtOpenInstruction'");
    view = finder.findRequiredView(source, 2131755655, "field '_txtLicenseAgreement'");
    target._txtLicenseAgreement = finder.castView(view, 2131755655, "field '_txtLicenseAgreement'");
  }

  /**
   * Clears the three fields that bind assigns.
   */
  @Override public void unbind(T target) {
    target._txtHint = null;
    target._txtOpenInstruction = null;
    target._txtLicenseAgreement = null;
  }
}
