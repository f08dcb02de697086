/*
 * Binds the eight views of a scheduled item row holder: bind looks up each required view by id in
 * the source, casts it to ImageView or TextView and assigns it to the matching field, and unbind
 * resets every field to null. The holder's constructor calls ButterKnife.bind with its row view,
 * which runs this bind before getView fills the fields.
 */
package com.valtenia.cashorganizer.adapters.plan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class PlanListAdapter$ScheduledViewHolder$$ViewBinder<T extends PlanListAdapter.ScheduledViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755791, "field 'imgScheduled'");
    target.imgScheduled = finder.<ImageView>castView(view, 2131755791, "field 'imgScheduled'");
    view = finder.findRequiredView(source, 2131755792, "field 'nameTextView'");
    target.nameTextView = finder.<TextView>castView(view, 2131755792, "field 'nameTextView'");
    // The underscored category and tag fields are package-private in the holder, which is enough
    // for this binder because it sits in the same package.
    view = finder.findRequiredView(source, 2131755248, "field '_txtCategory'");
    target._txtCategory = finder.<TextView>castView(view, 2131755248, "field '_txtCategory'");
    view = finder.findRequiredView(source, 2131755793, "field '_txtTag1'");
    target._txtTag1 = finder.<TextView>castView(view, 2131755793, "field '_txtTag1'");
    view = finder.findRequiredView(source, 2131755794, "field '_txtTag2'");
    target._txtTag2 = finder.<TextView>castView(view, 2131755794, "field '_txtTag2'");
    view = finder.findRequiredView(source, 2131755795, "field 'valueTextView'");
    target.valueTextView = finder.<TextView>castView(view, 2131755795, "field 'valueTextView'");
    view = finder.findRequiredView(source, 2131755796, "field 'dateTextView'");
    target.dateTextView = finder.<TextView>castView(view, 2131755796, "field 'dateTextView'");
    view = finder.findRequiredView(source, 2131755174, "field 'imgMoreoverflow'");
    target.imgMoreoverflow = finder.<ImageView>castView(view, 2131755174, "field 'imgMoreoverflow'");
  }

  @Override public void unbind(T target) {
    target.imgScheduled = null;
    target.nameTextView = null;
    target._txtCategory = null;
    target._txtTag1 = null;
    target._txtTag2 = null;
    target.valueTextView = null;
    target.dateTextView = null;
    target.imgMoreoverflow = null;
  }
}
