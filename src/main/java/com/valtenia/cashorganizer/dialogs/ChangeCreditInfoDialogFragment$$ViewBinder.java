/*
 * Connects the dialog's layout to ChangeCreditInfoDialogFragment: bind looks up each required view
 * by its numeric ID in the source and stores it, cast to the field's type, in the matching field.
 * unbind clears the same eleven fields, so bind must run before any of them is read.
 */
package com.valtenia.cashorganizer.dialogs;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valtenia.cashorganizer.controls.EditableItemLayout;

public class ChangeCreditInfoDialogFragment$$ViewBinder<T extends com.valtenia.cashorganizer.dialogs.ChangeCreditInfoDialogFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is fetched and then cast under the same ID. The quoted field name is only the
   * description used in the error if the view is missing or of the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null, so a layout lacking any of these eleven
    // IDs stops binding at that view.
    view = finder.findRequiredView(source, 2131755455, "field '_toolbar'");
    target._toolbar = finder.castView(view, 2131755455, "field '_toolbar'");
    view = finder.findRequiredView(source, 2131755204, "field '_creditLimitHolder'");
    target._creditLimitHolder = finder.castView(view, 2131755204, "field '_creditLimitHolder'");
    view = finder.findRequiredView(source, 2131755205, "field '_txtCreditLimitLabel'");
    target._txtCreditLimitLabel = finder.castView(view, 2131755205, "field '_txtCreditLimitLabel'");
    view = finder.findRequiredView(source, 2131755206, "field '_txtCreditLimit'");
    target._txtCreditLimit = finder.castView(view, 2131755206, "field '_txtCreditLimit'");
    view = finder.findRequiredView(source, 2131755577, "field '_gracePeriodHolder'");
    target._gracePeriodHolder = finder.castView(view, 2131755577, "field '_gracePeriodHolder'");
    view = finder.findRequiredView(source, 2131755578, "field '_txtGracePeriodLabel'");
    target._txtGracePeriodLabel = finder.castView(view, 2131755578, "field '_txtGracePeriodLabel'");
    view = finder.findRequiredView(source, 2131755579, "field '_txtGracePeriod'");
    target._txtGracePeriod = finder.castView(view, 2131755579, "field '_txtGracePeriod'");
    view = finder.findRequiredView(source, 2131755580, "field '_startPeriodHolder'");
    target._startPeriodHolder = finder.castView(view, 2131755580, "field '_startPeriodHolder'");
    view = finder.findRequiredView(source, 2131755581, "field '_txtStartPeriodLabel'");
    target._txtStartPeriodLabel = finder.castView(view, 2131755581, "field '_txtStartPeriodLabel'");
    view = finder.findRequiredView(source, 2131755582, "field '_txtStartPeriod'");
    target._txtStartPeriod = finder.castView(view, 2131755582, "field '_txtStartPeriod'");
    view = finder.findRequiredView(source, 2131755179, "field '_txtDescription'");
    target._txtDescription = finder.castView(view, 2131755179, "field '_txtDescription'");
  }

  /**
   * Nulls exactly the fields that bind assigned, so the fragment holds no views once they are
   * released; any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target._toolbar = null;
    target._creditLimitHolder = null;
    target._txtCreditLimitLabel = null;
    target._txtCreditLimit = null;
    target._gracePeriodHolder = null;
    target._txtGracePeriodLabel = null;
    target._txtGracePeriod = null;
    target._startPeriodHolder = null;
    target._txtStartPeriodLabel = null;
    target._txtStartPeriod = null;
    target._txtDescription = null;
  }
}
