/*
 * Connects the payee-selection dialog to its layout by finding each of its ten views by resource
 * id and storing them in the dialog's package-visible fields. bind has to run before the dialog
 * touches any of these fields. unbind clears them again once the view hierarchy is no longer used.
 */
package com.valtenia.cashorganizer.dialogs;

import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valtenia.cashorganizer.controls.PinnedSectionListView;

public class SelectPayeeDialogFragment$$ViewBinder<T extends SelectPayeeDialogFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is located by id in source and then cast to the field's declared type. ButterKnife's
   * required lookup fails with an error naming the field when a view is missing, so every id must
   * exist in the inflated layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755611, "field '_lvPayees'");
    target._lvPayees = finder.castView(view, 2131755611, "field '_lvPayees'");
    view = finder.findRequiredView(source, 2131755467, "field '_btnOk'");
    target._btnOk = finder.castView(view, 2131755467, "field '_btnOk'");
    view = finder.findRequiredView(source, 2131755276, "field '_btnCancel'");
    target._btnCancel = finder.castView(view, 2131755276, "field '_btnCancel'");
    view = finder.findRequiredView(source, 2131755466, "field '_btnDelete'");
    target._btnDelete = finder.castView(view, 2131755466, "field '_btnDelete'");
    view = finder.findRequiredView(source, 2131755468, "field '_btnMenu'");
    target._btnMenu = finder.castView(view, 2131755468, "field '_btnMenu'");
    view = finder.findRequiredView(source, 2131755829, "field '_tvHeader'");
    target._tvHeader = finder.castView(view, 2131755829, "field '_tvHeader'");
    view = finder.findRequiredView(source, 2131755244, "field '_searchView'");
    target._searchView = finder.castView(view, 2131755244, "field '_searchView'");
    view = finder.findRequiredView(source, 2131755585, "field '_holderOnlyThis'");
    target._holderOnlyThis = finder.castView(view, 2131755585, "field '_holderOnlyThis'");
    view = finder.findRequiredView(source, 2131755586, "field '_txtOnlyThisLabel'");
    target._txtOnlyThisLabel = finder.castView(view, 2131755586, "field '_txtOnlyThisLabel'");
    view = finder.findRequiredView(source, 2131755587, "field '_switchOnlyThis'");
    target._switchOnlyThis = finder.castView(view, 2131755587, "field '_switchOnlyThis'");
  }

  /**
   * Nulls every bound field so the dialog keeps no references to views from a discarded hierarchy.
   * After this call, any code that reads these fields must first bind them again.
   */
  @Override public void unbind(T target) {
    target._lvPayees = null;
    target._btnOk = null;
    target._btnCancel = null;
    target._btnDelete = null;
    target._btnMenu = null;
    target._tvHeader = null;
    target._searchView = null;
    target._holderOnlyThis = null;
    target._txtOnlyThisLabel = null;
    target._switchOnlyThis = null;
  }
}
