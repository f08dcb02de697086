/*
 * Binds each annotated view field of GoalEditActivity to its view in the inflated layout, and
 * clears those fields again. bind runs the base binder first, so the fields declared on
 * BaseEditActivity are set before these ones. Each lookup goes through ButterKnife.Finder, which
 * finds the view by resource id inside source and casts it to the field's declared type. unbind
 * mirrors bind: it calls the base unbind and then sets every field assigned here back to null. The
 * two lists must stay in step with the @Bind fields of the activity.
 */
package com.valtenia.cashorganizer.activity.goal;

import android.view.View;

import butterknife.ButterKnife;

import com.facebook.R;
import com.valtenia.cashorganizer.activity.BaseEditActivity$$ViewBinder;

/**
 * The type parameter lets this binder fill any GoalEditActivity or subclass, while the inherited
 * base binder handles the fields the activity gets from BaseEditActivity.
 */
public class GoalEditActivity$$ViewBinder<T extends GoalEditActivity> extends BaseEditActivity$$ViewBinder<T> {
  /**
   * Assigns the fields one by one through the shared local view. Each findRequiredView call
   * demands that the id exist under source, so a layout missing any of these views stops binding
   * at that field instead of leaving it null.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // The base fields must be bound first, because the base binder is what fills the fields
    // declared on BaseEditActivity.
    super.bind(finder, target, source);

    View view;
    // The quoted field description is only text for the error raised when the view is absent; the
    // resource id passed to findRequiredView and castView is what actually selects the view.
    view = finder.findRequiredView(source, 2131755455, "field '_toolbar'");
    target._toolbar = finder.castView(view, 2131755455, "field '_toolbar'");
    view = finder.findRequiredView(source, R.id.scrollView, "field '_scrollView'");
    target._scrollView = finder.castView(view, R.id.scrollView, "field '_scrollView'");
    view = finder.findRequiredView(source, R.id.spacer, "field '_spacer'");
    // _spacer is declared as a plain View, so the found view is stored directly without a cast.
    target._spacer = view;
    view = finder.findRequiredView(source, 2131755305, "field '_btnPay'");
    target._btnPay = finder.castView(view, 2131755305, "field '_btnPay'");
    view = finder.findRequiredView(source, 2131755279, "field '_editGoalName'");
    target._editGoalName = finder.castView(view, 2131755279, "field '_editGoalName'");
    view = finder.findRequiredView(source, 2131755278, "field '_imgGoalImage'");
    target._imgGoalImage = finder.castView(view, 2131755278, "field '_imgGoalImage'");
    view = finder.findRequiredView(source, 2131755280, "field '_txtAmount'");
    target._txtAmount = finder.castView(view, 2131755280, "field '_txtAmount'");
    view = finder.findRequiredView(source, 2131755281, "field '_txtAmountCurrency'");
    target._txtAmountCurrency = finder.castView(view, 2131755281, "field '_txtAmountCurrency'");
    view = finder.findRequiredView(source, 2131755282, "field '_imgAmountCurrency'");
    target._imgAmountCurrency = finder.castView(view, 2131755282, "field '_imgAmountCurrency'");
    view = finder.findRequiredView(source, 2131755283, "field '_progressBar'");
    target._progressBar = finder.castView(view, 2131755283, "field '_progressBar'");
    view = finder.findRequiredView(source, 2131755294, "field '_accountHolder'");
    target._accountHolder = finder.castView(view, 2131755294, "field '_accountHolder'");
    view = finder.findRequiredView(source, 2131755295, "field '_txtAccountLabel'");
    target._txtAccountLabel = finder.castView(view, 2131755295, "field '_txtAccountLabel'");
    view = finder.findRequiredView(source, 2131755296, "field '_txtAccount'");
    target._txtAccount = finder.castView(view, 2131755296, "field '_txtAccount'");
    view = finder.findRequiredView(source, 2131755288, "field '_dateStartHolder'");
    target._dateStartHolder = finder.castView(view, 2131755288, "field '_dateStartHolder'");
    view = finder.findRequiredView(source, 2131755289, "field '_txtDateStartLabel'");
    target._txtDateStartLabel = finder.castView(view, 2131755289, "field '_txtDateStartLabel'");
    view = finder.findRequiredView(source, 2131755290, "field '_txtDateStart'");
    target._txtDateStart = finder.castView(view, 2131755290, "field '_txtDateStart'");
    view = finder.findRequiredView(source, 2131755291, "field '_dateEndHolder'");
    target._dateEndHolder = finder.castView(view, 2131755291, "field '_dateEndHolder'");
    view = finder.findRequiredView(source, 2131755292, "field '_txtDateEndLabel'");
    target._txtDateEndLabel = finder.castView(view, 2131755292, "field '_txtDateEndLabel'");
    view = finder.findRequiredView(source, 2131755293, "field '_txtDateEnd'");
    target._txtDateEnd = finder.castView(view, 2131755293, "field '_txtDateEnd'");
    view = finder.findRequiredView(source, 2131755297, "field '_forecastHolder'");
    target._forecastHolder = finder.castView(view, 2131755297, "field '_forecastHolder'");
    view = finder.findRequiredView(source, 2131755298, "field '_txtForecastLabel'");
    target._txtForecastLabel = finder.castView(view, 2131755298, "field '_txtForecastLabel'");
    view = finder.findRequiredView(source, 2131755299, "field '_txtForecast'");
    target._txtForecast = finder.castView(view, 2131755299, "field '_txtForecast'");
    view = finder.findRequiredView(source, 2131755284, "field '_txtMonthPayLabel'");
    target._txtMonthPayLabel = finder.castView(view, 2131755284, "field '_txtMonthPayLabel'");
    view = finder.findRequiredView(source, 2131755285, "field '_txtMonthPay'");
    target._txtMonthPay = finder.castView(view, 2131755285, "field '_txtMonthPay'");
    view = finder.findRequiredView(source, 2131755286, "field '_txtMonthCount'");
    target._txtMonthCount = finder.castView(view, 2131755286, "field '_txtMonthCount'");
    view = finder.findRequiredView(source, 2131755287, "field '_monthPayRangeBar'");
    target._monthPayRangeBar = finder.castView(view, 2131755287, "field '_monthPayRangeBar'");
    view = finder.findRequiredView(source, 2131755300, "field '_hldNoteHolder'");
    target._hldNoteHolder = finder.castView(view, 2131755300, "field '_hldNoteHolder'");
    view = finder.findRequiredView(source, 2131755301, "field '_txtCommentLabel'");
    target._txtCommentLabel = finder.castView(view, 2131755301, "field '_txtCommentLabel'");
    view = finder.findRequiredView(source, 2131755302, "field '_txtComment'");
    target._txtComment = finder.castView(view, 2131755302, "field '_txtComment'");
    view = finder.findRequiredView(source, 2131755303, "field '_txtActiveLabel'");
    target._txtActiveLabel = finder.castView(view, 2131755303, "field '_txtActiveLabel'");
    view = finder.findRequiredView(source, 2131755304, "field '_switchActive'");
    target._switchActive = finder.castView(view, 2131755304, "field '_switchActive'");
  }

  /**
   * Releases the view references after the base class has released its own, so the activity no
   * longer holds views from a layout that is being torn down.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    // Every field assigned in bind is nulled here in the same order. A field added to bind but not
    // here would keep its view alive after unbinding.
    target._toolbar = null;
    target._scrollView = null;
    target._spacer = null;
    target._btnPay = null;
    target._editGoalName = null;
    target._imgGoalImage = null;
    target._txtAmount = null;
    target._txtAmountCurrency = null;
    target._imgAmountCurrency = null;
    target._progressBar = null;
    target._accountHolder = null;
    target._txtAccountLabel = null;
    target._txtAccount = null;
    target._dateStartHolder = null;
    target._txtDateStartLabel = null;
    target._txtDateStart = null;
    target._dateEndHolder = null;
    target._txtDateEndLabel = null;
    target._txtDateEnd = null;
    target._forecastHolder = null;
    target._txtForecastLabel = null;
    target._txtForecast = null;
    target._txtMonthPayLabel = null;
    target._txtMonthPay = null;
    target._txtMonthCount = null;
    target._monthPayRangeBar = null;
    target._hldNoteHolder = null;
    target._txtCommentLabel = null;
    target._txtComment = null;
    target._txtActiveLabel = null;
    target._switchActive = null;
  }
}
