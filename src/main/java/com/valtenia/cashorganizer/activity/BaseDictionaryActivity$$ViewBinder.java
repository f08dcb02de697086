/*
 * Binds the dictionary screen's list view, toolbar, search view and hint text view to required
 * views in the source, casting each to its field's type under the same id used for lookup. unbind
 * nulls all four fields so the activity stops holding them once views are released.
 */
package com.valtenia.cashorganizer.activity;

import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class BaseDictionaryActivity$$ViewBinder<T extends BaseDictionaryActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView lookup is followed by a castView under the same id and description,
   * which are used when reporting a missing view.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755245, "field '_listView'");
    target._listView = finder.castView(view, 2131755245, "field '_listView'");
    view = finder.findRequiredView(source, 2131755455, "field '_toolbar'");
    target._toolbar = finder.castView(view, 2131755455, "field '_toolbar'");
    view = finder.findRequiredView(source, 2131755244, "field '_searchView'");
    target._searchView = finder.castView(view, 2131755244, "field '_searchView'");
    view = finder.findRequiredView(source, 2131755228, "field '_txtHint'");
    target._txtHint = finder.castView(view, 2131755228, "field '_txtHint'");
  }

  /**
   * Clears the same four fields bind assigned.
   */
  @Override public void unbind(T target) {
    target._listView = null;
    target._toolbar = null;
    target._searchView = null;
    target._txtHint = null;
  }
}
