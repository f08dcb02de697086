/*
 * Fills a SelectPlanRepeatDialogFragment's view fields from its inflated layout and clears them
 * again. bind finds each view by id and casts it to the field's type; unbind sets every field it
 * bound back to null so the fragment stops holding the old views.
 */
package com.valtenia.cashorganizer.dialogs;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.controls.FulllengthListView;

public class SelectPlanRepeatDialogFragment$$ViewBinder<T extends SelectPlanRepeatDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails with this field description if the layout lacks the id, rather than
    // leaving the field null.
    view = finder.findRequiredView(source, R.id.itemsListView, "field '_itemsListView'");
    target._itemsListView = (FulllengthListView) finder.castView(view, R.id.itemsListView, "field '_itemsListView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field '_toolbar'");
    target._toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field '_toolbar'");
    view = finder.findRequiredView(source, R.id.hintHolder, "field '_hintHolder'");
    target._hintHolder = (RelativeLayout) finder.castView(view, R.id.hintHolder, "field '_hintHolder'");
    view = finder.findRequiredView(source, R.id.txtHint, "field '_txtHint'");
    target._txtHint = (TextView) finder.castView(view, R.id.txtHint, "field '_txtHint'");
    // searchHolder is looked up as optional, so a layout without it stores null instead of
    // failing; the fragment checks for null before hiding it.
    view = finder.findOptionalView(source, R.id.searchHolder, null);
    target._searchHolder = view;
  }

  @Override
  public void unbind(T target) {
    target._itemsListView = null;
    target._toolbar = null;
    target._hintHolder = null;
    target._txtHint = null;
    target._searchHolder = null;
  }
}
