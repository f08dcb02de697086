/*
 * Binds the budget editor's views to its fields once the base binder has bound the shared ones,
 * and clears those fields again on unbind. Each view is looked up by resource id as a required
 * view and then cast to the field's declared type.
 */
package com.valtenia.cashorganizer.activity.budget;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.R;
import com.valtenia.cashorganizer.activity.BaseEditActivity$$ViewBinder;
import com.valtenia.cashorganizer.controls.EditableItemLayout;
import com.valtenia.cashorganizer.controls.FulllengthListView;
import com.valtenia.cashorganizer.controls.SelectorControl;

public class BudgetEditActivity$$ViewBinder<T extends BudgetEditActivity> extends BaseEditActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base class binds its own fields first, so the fields declared by the budget editor are
    // bound on top of them.
    super.bind(finder, target, source);

    View view;
    // The quoted text names the target field and is only used to describe the failure when the id
    // is missing or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.txtCategoryNameLabel, "field '_txtCategoryNameLabel'");
    target._txtCategoryNameLabel = (TextView) finder.castView(view, R.id.txtCategoryNameLabel, "field '_txtCategoryNameLabel'");
    view = finder.findRequiredView(source, R.id.tilCategory, "field '_categoryHolder'");
    target._categoryHolder = (EditableItemLayout) finder.castView(view, R.id.tilCategory, "field '_categoryHolder'");
    view = finder.findRequiredView(source, R.id.txtCategory, "field '_txtCategory'");
    target._txtCategory = (TextView) finder.castView(view, R.id.txtCategory, "field '_txtCategory'");
    view = finder.findRequiredView(source, R.id.txtBudgetTypeHint, "field '_txtBudgetTypeHint'");
    target._txtBudgetTypeHint = (TextView) finder.castView(view, R.id.txtBudgetTypeHint, "field '_txtBudgetTypeHint'");
    view = finder.findRequiredView(source, R.id.typeSelector, "field '_typeSelector'");
    target._typeSelector = (SelectorControl) finder.castView(view, R.id.typeSelector, "field '_typeSelector'");
    view = finder.findRequiredView(source, R.id.lvBudgetMonths, "field '_listView'");
    target._listView = (FulllengthListView) finder.castView(view, R.id.lvBudgetMonths, "field '_listView'");
    view = finder.findRequiredView(source, R.id.scrollView, "field '_scrollView'");
    target._scrollView = (ScrollView) finder.castView(view, R.id.scrollView, "field '_scrollView'");
  }

  @Override public void unbind(T target) {
    // The base binder's fields are released first, then the seven fields bound above.
    super.unbind(target);

    target._txtCategoryNameLabel = null;
    target._categoryHolder = null;
    target._txtCategory = null;
    target._txtBudgetTypeHint = null;
    target._typeSelector = null;
    target._listView = null;
    target._scrollView = null;
  }
}
