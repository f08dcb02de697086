/*
 * Binds the name and value text views of the no-data row holder, using the same view ids as the
 * section header binder because the adapter builds both holders on the same inflated layout;
 * unbind clears both fields.
 */
package com.valtenia.cashorganizer.adapters.plan;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class PlanListAdapter$NoDataViewHolder$$ViewBinder<T extends PlanListAdapter.NoDataViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755830, "field 'nameTextView'");
    target.nameTextView = finder.<TextView>castView(view, 2131755830, "field 'nameTextView'");
    view = finder.findRequiredView(source, 2131755831, "field 'valueTextView'");
    target.valueTextView = finder.<TextView>castView(view, 2131755831, "field 'valueTextView'");
  }

  @Override public void unbind(T target) {
    target.nameTextView = null;
    target.valueTextView = null;
  }
}
