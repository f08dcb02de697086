/*
 * Copies references to the activity's layout views into its fields and clears them again. bind
 * looks up each view by resource id in source through the finder and casts it to the field's
 * declared type. A missing or mistyped view stops binding with the quoted field name in the error.
 * unbind nulls the same twenty fields. bind must run before any activity code reads these fields,
 * and every field set in bind has a matching line in unbind.
 */
package com.valtenia.cashorganizer.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.controls.ProportionalImageView;

public class ProVersionActivity$$ViewBinder<T extends ProVersionActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A single local view is reused for every lookup. The quoted string with each id only names the
   * field in the error raised when that view is absent or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when source has no view with this id. castView then turns the result
    // into the field's type, here ProportionalImageView.
    view = finder.findRequiredView(source, R.id._imgUseHeader, "field '_imgUseHeader'");
    target._imgUseHeader = finder.castView(view, R.id._imgUseHeader, "field '_imgUseHeader'");
    view = finder.findRequiredView(source, R.id._viewClose, "field '_viewClose'");
    // _viewClose is declared as a plain View, so the found view is stored directly without
    // castView.
    target._viewClose = view;
    view = finder.findRequiredView(source, R.id._imgUseBody, "field '_imgUseBody'");
    target._imgUseBody = finder.castView(view, R.id._imgUseBody, "field '_imgUseBody'");
    // Each plan has two groups: a buy holder with three labels, which the activity makes tappable
    // to purchase, and a holder with three labels shown while that plan is active. No step here
    // depends on another's order.
    view = finder.findRequiredView(source, R.id._hldUseYearHolder, "field '_hldUseYearHolder'");
    target._hldUseYearHolder = finder.castView(view, R.id._hldUseYearHolder, "field '_hldUseYearHolder'");
    view = finder.findRequiredView(source, R.id._txtUseYear1, "field '_txtUseYear1'");
    target._txtUseYear1 = finder.castView(view, R.id._txtUseYear1, "field '_txtUseYear1'");
    view = finder.findRequiredView(source, R.id._txtUseYear2, "field '_txtUseYear2'");
    target._txtUseYear2 = finder.castView(view, R.id._txtUseYear2, "field '_txtUseYear2'");
    view = finder.findRequiredView(source, R.id._txtUseYear3, "field '_txtUseYear3'");
    target._txtUseYear3 = finder.castView(view, R.id._txtUseYear3, "field '_txtUseYear3'");
    view = finder.findRequiredView(source, R.id._hldUseYearRegisterHolder, "field '_hldUseYearRegisterHolder'");
    target._hldUseYearRegisterHolder = finder.castView(view, R.id._hldUseYearRegisterHolder, "field '_hldUseYearRegisterHolder'");
    view = finder.findRequiredView(source, R.id._txtUseYearRegister1, "field '_txtUseYearRegister1'");
    target._txtUseYearRegister1 = finder.castView(view, R.id._txtUseYearRegister1, "field '_txtUseYearRegister1'");
    view = finder.findRequiredView(source, R.id._txtUseYearRegister2, "field '_txtUseYearRegister2'");
    target._txtUseYearRegister2 = finder.castView(view, R.id._txtUseYearRegister2, "field '_txtUseYearRegister2'");
    view = finder.findRequiredView(source, R.id._txtUseYearRegister3, "field '_txtUseYearRegister3'");
    target._txtUseYearRegister3 = finder.castView(view, R.id._txtUseYearRegister3, "field '_txtUseYearRegister3'");
    view = finder.findRequiredView(source, R.id._hldUseMonthHolder, "field '_hldUseMonthHolder'");
    target._hldUseMonthHolder = finder.castView(view, R.id._hldUseMonthHolder, "field '_hldUseMonthHolder'");
    view = finder.findRequiredView(source, R.id._txtUseMonth1, "field '_txtUseMonth1'");
    target._txtUseMonth1 = finder.castView(view, R.id._txtUseMonth1, "field '_txtUseMonth1'");
    view = finder.findRequiredView(source, R.id._txtUseMonth2, "field '_txtUseMonth2'");
    target._txtUseMonth2 = finder.castView(view, R.id._txtUseMonth2, "field '_txtUseMonth2'");
    view = finder.findRequiredView(source, R.id._txtUseMonth3, "field '_txtUseMonth3'");
    target._txtUseMonth3 = finder.castView(view, R.id._txtUseMonth3, "field '_txtUseMonth3'");
    view = finder.findRequiredView(source, R.id._hldUseMonthRegisterHolder, "field '_hldUseMonthRegisterHolder'");
    target._hldUseMonthRegisterHolder = finder.castView(view, R.id._hldUseMonthRegisterHolder, "field '_hldUseMonthRegisterHolder'");
    view = finder.findRequiredView(source, R.id._txtUseMonthRegister1, "field '_txtUseMonthRegister1'");
    target._txtUseMonthRegister1 = finder.castView(view, R.id._txtUseMonthRegister1, "field '_txtUseMonthRegister1'");
    view = finder.findRequiredView(source, R.id._txtUseMonthRegister2, "field '_txtUseMonthRegister2'");
    target._txtUseMonthRegister2 = finder.castView(view, R.id._txtUseMonthRegister2, "field '_txtUseMonthRegister2'");
    view = finder.findRequiredView(source, R.id._txtUseMonthRegister3, "field '_txtUseMonthRegister3'");
    target._txtUseMonthRegister3 = finder.castView(view, R.id._txtUseMonthRegister3, "field '_txtUseMonthRegister3'");
    // _txtFree is bound last; the activity attaches a click to it that closes the screen.
    view = finder.findRequiredView(source, R.id._txtFree, "field '_txtFree'");
    target._txtFree = finder.castView(view, R.id._txtFree, "field '_txtFree'");
  }

  /**
   * Only the target's fields are cleared; the views themselves are untouched. After this, activity
   * code that reads these fields, such as refreshPlanViews, would meet null.
   */
  @Override public void unbind(T target) {
    target._imgUseHeader = null;
    target._viewClose = null;
    target._imgUseBody = null;
    target._hldUseYearHolder = null;
    target._txtUseYear1 = null;
    target._txtUseYear2 = null;
    target._txtUseYear3 = null;
    target._hldUseYearRegisterHolder = null;
    target._txtUseYearRegister1 = null;
    target._txtUseYearRegister2 = null;
    target._txtUseYearRegister3 = null;
    target._hldUseMonthHolder = null;
    target._txtUseMonth1 = null;
    target._txtUseMonth2 = null;
    target._txtUseMonth3 = null;
    target._hldUseMonthRegisterHolder = null;
    target._txtUseMonthRegister1 = null;
    target._txtUseMonthRegister2 = null;
    target._txtUseMonthRegister3 = null;
    target._txtFree = null;
  }
}
