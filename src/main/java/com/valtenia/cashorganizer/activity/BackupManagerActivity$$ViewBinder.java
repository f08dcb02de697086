/*
 * Binds the backup screen's toolbar and recycler view fields to required views found in the
 * source, looking each one up and casting it under the same resource id. unbind clears both fields
 * so the activity drops its references to the views.
 */
package com.valtenia.cashorganizer.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.valtenia.cashorganizer.controls.ContextMenuRecyclerView;

public class BackupManagerActivity$$ViewBinder<T extends BackupManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755455, "field '_toolbar'");
    target._toolbar = finder.castView(view, 2131755455, "field '_toolbar'");
    view = finder.findRequiredView(source, 2131755231, "field '_recyclerView'");
    target._recyclerView = finder.castView(view, 2131755231, "field '_recyclerView'");
  }

  /**
   * Nulls exactly the two fields that bind set.
   */
  @Override public void unbind(T target) {
    target._toolbar = null;
    target._recyclerView = null;
  }
}
