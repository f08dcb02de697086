/*
 * Binds the seven views of the sync dialog fragment: bind finds each required view in the source
 * by its id and casts it into the matching target field, and unbind sets all seven fields back to
 * null.
 */
package com.valtenia.cashorganizer.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class AccountsSyncDisalogFragment$$ViewBinder<T extends AccountsSyncDisalogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so a layout
    // missing any of these views stops binding at that view.
    view = (View) finder.findRequiredView(source, 2131755315, "field '_imgClose'");
    target._imgClose = finder.castView(view, 2131755315, "field '_imgClose'");
    view = (View) finder.findRequiredView(source, 2131755245, "field '_listView'");
    target._listView = finder.castView(view, 2131755245, "field '_listView'");
    view = (View) finder.findRequiredView(source, 2131755548, "field '_txtSyncLabel'");
    target._txtSyncLabel = finder.castView(view, 2131755548, "field '_txtSyncLabel'");
    view = (View) finder.findRequiredView(source, 2131755475, "field '_txtInfo'");
    target._txtInfo = finder.castView(view, 2131755475, "field '_txtInfo'");
    view = (View) finder.findRequiredView(source, 2131755549, "field '_buttonHolder'");
    target._buttonHolder = finder.castView(view, 2131755549, "field '_buttonHolder'");
    view = (View) finder.findRequiredView(source, 2131755550, "field '_txtAddBank'");
    target._txtAddBank = finder.castView(view, 2131755550, "field '_txtAddBank'");
    view = (View) finder.findRequiredView(source, 2131755551, "field '_txtAddCloud'");
    target._txtAddCloud = finder.castView(view, 2131755551, "field '_txtAddCloud'");
  }

  /**
   * Nulling the fields drops the fragment's references to the views; they must not be used again
   * until bind runs.
   */
  @Override public void unbind(T target) {
    target._imgClose = null;
    target._listView = null;
    target._txtSyncLabel = null;
    target._txtInfo = null;
    target._buttonHolder = null;
    target._txtAddBank = null;
    target._txtAddCloud = null;
  }
}
