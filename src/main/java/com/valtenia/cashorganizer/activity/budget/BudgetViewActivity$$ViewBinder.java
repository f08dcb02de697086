/*
 * Connects BudgetViewActivity's view fields to the layout by id. bind looks up each of the seven
 * views in source, casts it to the field's type and stores it on the target. unbind sets the same
 * seven fields back to null. The fields must be bound before any code that reads them runs.
 */
package com.valtenia.cashorganizer.activity.budget;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.controls.AnimatedExpandableListView;

/**
 * The type parameter lets the same binder fill fields on BudgetViewActivity or any subclass of it.
 */
public class BudgetViewActivity$$ViewBinder<T extends BudgetViewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails rather than returning null when the id is absent, and the field
        // description string names the field in that failure message.
        view = (View) finder.findRequiredView(source, R.id.lstExpandableBudget, "field '_listView'");
        target._listView = (AnimatedExpandableListView) finder.castView(view, R.id.lstExpandableBudget, "field '_listView'");
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field '_toolbar'");
        target._toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field '_toolbar'");
        view = (View) finder.findRequiredView(source, R.id.fab, "field '_fab'");
        target._fab = (FloatingActionButton) finder.castView(view, R.id.fab, "field '_fab'");
        view = (View) finder.findRequiredView(source, R.id.txtHint, "field '_txtHint'");
        target._txtHint = (TextView) finder.castView(view, R.id.txtHint, "field '_txtHint'");
        view = (View) finder.findRequiredView(source, R.id.txtPrevMonth, "field '_txtPrevMonth'");
        target._txtPrevMonth = (TextView) finder.castView(view, R.id.txtPrevMonth, "field '_txtPrevMonth'");
        view = (View) finder.findRequiredView(source, R.id.txtCurrMonth, "field '_txtCurrMonth'");
        target._txtCurrMonth = (TextView) finder.castView(view, R.id.txtCurrMonth, "field '_txtCurrMonth'");
        view = (View) finder.findRequiredView(source, R.id.txtNextMonth, "field '_txtNextMonth'");
        target._txtNextMonth = (TextView) finder.castView(view, R.id.txtNextMonth, "field '_txtNextMonth'");
    }

    /**
     * Clearing every field that bind set drops the target's references to the views.
     */
    @Override
    public void unbind(T target) {
        target._listView = null;
        target._toolbar = null;
        target._fab = null;
        target._txtHint = null;
        target._txtPrevMonth = null;
        target._txtCurrMonth = null;
        target._txtNextMonth = null;
    }
}
