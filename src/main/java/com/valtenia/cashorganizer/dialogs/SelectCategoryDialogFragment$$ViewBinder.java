/*
 * Fills the dialog fragment's view fields from an inflated layout, and clears them again. bind
 * looks up each of the eight ids in source and casts each view to the type of its field. unbind
 * sets the same eight fields to null, so the fragment holds no views once unbound.
 * ButterKnife.bind(this, view) in the fragment's onCreateView runs this binder after the layout is
 * inflated.
 */
package com.valtenia.cashorganizer.dialogs;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.controls.PinnedSectionListView;
import com.valtenia.cashorganizer.controls.SelectorControl;

public class SelectCategoryDialogFragment$$ViewBinder<T extends SelectCategoryDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when an id is absent from the layout, and the quoted field name
    // appears in that error.
    View view;
    view = finder.findRequiredView(source, R.id.lvCategories, "field '_lvCategories'");
    target._lvCategories = finder.castView(view, R.id.lvCategories, "field '_lvCategories'");
    view = finder.findRequiredView(source, R.id.toolbar, "field '_toolbar'");
    target._toolbar = finder.castView(view, R.id.toolbar, "field '_toolbar'");
    view = finder.findRequiredView(source, R.id.holderOnlyThis, "field '_holderOnlyThis'");
    target._holderOnlyThis = finder.castView(view, R.id.holderOnlyThis, "field '_holderOnlyThis'");
    view = finder.findRequiredView(source, R.id.txtOnlyThisLabel, "field '_txtOnlyThisLabel'");
    target._txtOnlyThisLabel = finder.castView(view, R.id.txtOnlyThisLabel, "field '_txtOnlyThisLabel'");
    view = finder.findRequiredView(source, R.id.switchOnlyThis, "field '_switchOnlyThis'");
    target._switchOnlyThis = finder.castView(view, R.id.switchOnlyThis, "field '_switchOnlyThis'");
    view = finder.findRequiredView(source, R.id.typeHolder, "field '_typeHolder'");
    target._typeHolder = finder.castView(view, R.id.typeHolder, "field '_typeHolder'");
    view = finder.findRequiredView(source, R.id.typeSelector, "field '_typeSelector'");
    target._typeSelector = finder.castView(view, R.id.typeSelector, "field '_typeSelector'");
    view = finder.findRequiredView(source, R.id.txtTrialMsg, "field '_txtTrialMsg'");
    target._txtTrialMsg = finder.castView(view, R.id.txtTrialMsg, "field '_txtTrialMsg'");
  }

  /**
   * Drops exactly the eight references that bind set; any use of these fields after this call sees
   * null.
   */
  @Override
  public void unbind(T target) {
    target._lvCategories = null;
    target._toolbar = null;
    target._holderOnlyThis = null;
    target._txtOnlyThisLabel = null;
    target._switchOnlyThis = null;
    target._typeHolder = null;
    target._typeSelector = null;
    target._txtTrialMsg = null;
  }
}
