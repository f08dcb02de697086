/*
 * Binds the dialog fragment's view fields to views from an inflated layout and releases them
 * again. bind looks up each view by id, failing with the quoted field name if it is absent, and
 * casts it to the field's declared type; unbind sets the same seven fields back to null.
 */
package com.valtenia.cashorganizer.dialogs;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class SelectDateEndDialogFragment$$ViewBinder<T extends SelectDateEndDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755455, "field '_toolbar'");
    target._toolbar = finder.castView(view, 2131755455, "field '_toolbar'");
    view = finder.findRequiredView(source, 2131755594, "field '_txtNothing'");
    target._txtNothing = finder.castView(view, 2131755594, "field '_txtNothing'");
    view = finder.findRequiredView(source, 2131755595, "field '_imgNothingCheck'");
    target._imgNothingCheck = finder.castView(view, 2131755595, "field '_imgNothingCheck'");
    view = finder.findRequiredView(source, 2131755293, "field '_txtDateEnd'");
    target._txtDateEnd = finder.castView(view, 2131755293, "field '_txtDateEnd'");
    view = finder.findRequiredView(source, 2131755596, "field '_imgDateEndCheck'");
    target._imgDateEndCheck = finder.castView(view, 2131755596, "field '_imgDateEndCheck'");
    // The two holder rows are only used as click targets, so they are stored as plain View without
    // a cast.
    view = finder.findRequiredView(source, 2131755593, "field '_nothingHolder'");
    target._nothingHolder = view;
    view = finder.findRequiredView(source, 2131755291, "field '_dateEndHolder'");
    target._dateEndHolder = view;
  }

  /**
   * Must cover every field set in bind, so that no view stays referenced after unbinding.
   */
  @Override public void unbind(final T target) {
    target._toolbar = null;
    target._txtNothing = null;
    target._imgNothingCheck = null;
    target._txtDateEnd = null;
    target._imgDateEndCheck = null;
    target._nothingHolder = null;
    target._dateEndHolder = null;
  }
}
