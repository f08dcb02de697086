/*
 * Binds the views of a RateEditActivity into its fields through ButterKnife. bind lets the parent
 * binder set the base-class fields, then looks up each of the eight views by id in the source,
 * casts it to the field's type and assigns it. unbind calls the parent and nulls those eight
 * fields, so the activity stops referencing its views.
 */
package com.valtenia.cashorganizer.activity.currency;

import android.view.View;

import butterknife.ButterKnife;

public class RateEditActivity$$ViewBinder<T extends com.valtenia.cashorganizer.activity.currency.RateEditActivity> extends com.valtenia.cashorganizer.activity.BaseEditActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Base-class fields are bound first, before this class's own views.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails, naming the field from this description, when the layout has no view
    // with that id.
    view = finder.findRequiredView(source, 2131755375, "field '_txtCurrHeader'");
    target._txtCurrHeader = finder.castView(view, 2131755375, "field '_txtCurrHeader'");
    view = finder.findRequiredView(source, 2131755376, "field '_txtCurr1'");
    target._txtCurr1 = finder.castView(view, 2131755376, "field '_txtCurr1'");
    view = finder.findRequiredView(source, 2131755377, "field '_txtCurr2'");
    target._txtCurr2 = finder.castView(view, 2131755377, "field '_txtCurr2'");
    view = finder.findRequiredView(source, 2131755378, "field '_txtAmount1'");
    target._txtAmount1 = finder.castView(view, 2131755378, "field '_txtAmount1'");
    view = finder.findRequiredView(source, 2131755380, "field '_txtAmount2'");
    target._txtAmount2 = finder.castView(view, 2131755380, "field '_txtAmount2'");
    view = finder.findRequiredView(source, 2131755381, "field '_txtDateHeader'");
    target._txtDateHeader = finder.castView(view, 2131755381, "field '_txtDateHeader'");
    view = finder.findRequiredView(source, 2131755382, "field '_dateHolder'");
    target._dateHolder = finder.castView(view, 2131755382, "field '_dateHolder'");
    view = finder.findRequiredView(source, 2131755383, "field '_txtDate'");
    target._txtDate = finder.castView(view, 2131755383, "field '_txtDate'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Every bound field is cleared, so code running after unbind sees null here.
    target._txtCurrHeader = null;
    target._txtCurr1 = null;
    target._txtCurr2 = null;
    target._txtAmount1 = null;
    target._txtAmount2 = null;
    target._txtDateHeader = null;
    target._dateHolder = null;
    target._txtDate = null;
  }
}
