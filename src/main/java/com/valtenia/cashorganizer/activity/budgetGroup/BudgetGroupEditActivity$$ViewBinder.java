/*
 * Wires the budget group edit screen's layout views into its fields and releases them again. bind
 * first lets the base binder fill the inherited fields, then looks up each required view by id in
 * the source and casts it to the field's declared type. unbind also defers to the base first and
 * then clears every field this class set, so the activity keeps no references to its views
 * afterwards. Each lookup passes a description naming the field, which ButterKnife puts in the
 * error it raises when the layout lacks that id.
 */
package com.valtenia.cashorganizer.activity.budgetGroup;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.R;
import com.valtenia.cashorganizer.activity.BaseEditActivity$$ViewBinder;
import com.valtenia.cashorganizer.controls.ClearableEditText;
import com.valtenia.cashorganizer.controls.EditableItemLayout;
import com.valtenia.cashorganizer.controls.SelectorControl;

public class BudgetGroupEditActivity$$ViewBinder<T extends BudgetGroupEditActivity> extends BaseEditActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder fills the fields declared on BaseEditActivity first, so the subclass
        // fields below are set on a target whose base part is already bound.
        super.bind(finder, target, source);

        // Every line follows one pattern: findRequiredView fails, naming the quoted field, if the
        // id is absent. castView then checks that the view matches the field's type and reports
        // the same field name on a mismatch.
        target._scrollView = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scrollView, "field '_scrollView'"), R.id.scrollView, "field '_scrollView'");
        target._txtBudgetGroupNameLabel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtBudgetGroupNameLabel, "field '_txtBudgetGroupNameLabel'"), R.id.txtBudgetGroupNameLabel, "field '_txtBudgetGroupNameLabel'");
        target._editBudgetGroupName = (ClearableEditText) finder.castView((View) finder.findRequiredView(source, R.id.editBudgetGroupName, "field '_editBudgetGroupName'"), R.id.editBudgetGroupName, "field '_editBudgetGroupName'");
        target._txtBudgetGroupTypeLabel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtBudgetGroupTypeLabel, "field '_txtBudgetGroupTypeLabel'"), R.id.txtBudgetGroupTypeLabel, "field '_txtBudgetGroupTypeLabel'");
        target._budgetGroupTypeSelector = (SelectorControl) finder.castView((View) finder.findRequiredView(source, R.id.budgetGroupTypeSelector, "field '_budgetGroupTypeSelector'"), R.id.budgetGroupTypeSelector, "field '_budgetGroupTypeSelector'");
        target._categoryHolder = (EditableItemLayout) finder.castView((View) finder.findRequiredView(source, R.id.categoryHolder, "field '_categoryHolder'"), R.id.categoryHolder, "field '_categoryHolder'");
        target._txtCategory = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtCategory, "field '_txtCategory'"), R.id.txtCategory, "field '_txtCategory'");
        target._txtCategoryCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtCategoryCount, "field '_txtCategoryCount'"), R.id.txtCategoryCount, "field '_txtCategoryCount'");
        target._txtCategoryHint = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtCategoryHint, "field '_txtCategoryHint'"), R.id.txtCategoryHint, "field '_txtCategoryHint'");
        target._accountsHolder = (EditableItemLayout) finder.castView((View) finder.findRequiredView(source, R.id.accountsHolder, "field '_accountsHolder'"), R.id.accountsHolder, "field '_accountsHolder'");
        target._txtAccounts = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtAccounts, "field '_txtAccounts'"), R.id.txtAccounts, "field '_txtAccounts'");
        target._txtAccountsHint = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtAccountsHint, "field '_txtAccountsHint'"), R.id.txtAccountsHint, "field '_txtAccountsHint'");
    }

    @Override
    public void unbind(T target) {
        // This mirrors bind in the same order. The base clears its own fields, then each of the
        // twelve fields assigned in bind is set to null.
        super.unbind(target);

        target._scrollView = null;
        target._txtBudgetGroupNameLabel = null;
        target._editBudgetGroupName = null;
        target._txtBudgetGroupTypeLabel = null;
        target._budgetGroupTypeSelector = null;
        target._categoryHolder = null;
        target._txtCategory = null;
        target._txtCategoryCount = null;
        target._txtCategoryHint = null;
        target._accountsHolder = null;
        target._txtAccounts = null;
        target._txtAccountsHint = null;
    }
}
