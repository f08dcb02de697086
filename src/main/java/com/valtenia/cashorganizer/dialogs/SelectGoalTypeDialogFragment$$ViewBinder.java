/*
 * Binds the goal type dialog's toolbar and recycler view from the inflated layout into the
 * fragment's fields and clears them on unbind. findRequiredView fails when either id is missing,
 * and no click listeners are attached here.
 */
package com.valtenia.cashorganizer.dialogs;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;

public class SelectGoalTypeDialogFragment$$ViewBinder<T extends SelectGoalTypeDialogFragment> implements ButterKnife.ViewBinder<T>
{
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source)
  {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field '_toolbar'");
    target._toolbar = finder.<Toolbar>castView(view, R.id.toolbar, "field '_toolbar'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field '_recyclerView'");
    target._recyclerView = finder.<RecyclerView>castView(view, R.id.recycler_view, "field '_recyclerView'");
  }

  /**
   * Only the two view fields are cleared, and nothing else on the fragment is touched.
   */
  @Override public void unbind(T target)
  {
    target._toolbar = null;
    target._recyclerView = null;
  }
}
