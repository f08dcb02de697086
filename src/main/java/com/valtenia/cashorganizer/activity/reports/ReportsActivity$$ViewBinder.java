/*
 * Binds the reports screen's views into the fields of a ReportsActivity and later clears them.
 * bind looks up five views by resource id in source, casts each one to its field's type and
 * assigns it. Each string names the field for the error raised when a view is absent or has the
 * wrong type. unbind sets those five fields to null, so the activity must not use them after
 * unbinding.
 */
package com.valtenia.cashorganizer.activity.reports;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.controls.SelectorControl;

public class ReportsActivity$$ViewBinder<T extends ReportsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for every lookup. Each view is required, so a missing id fails here
        // rather than leaving a null field to fail later.
        View view;
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field '_toolbar'");
        target._toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field '_toolbar'");
        view = (View) finder.findRequiredView(source, R.id.fab, "field '_fab'");
        target._fab = (FloatingActionButton) finder.castView(view, R.id.fab, "field '_fab'");
        view = (View) finder.findRequiredView(source, R.id.recycler_view, "field '_recyclerView'");
        target._recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field '_recyclerView'");
        view = (View) finder.findRequiredView(source, R.id.reportTypeSelector, "field '_reportTypeSelector'");
        target._reportTypeSelector = (SelectorControl) finder.castView(view, R.id.reportTypeSelector, "field '_reportTypeSelector'");
        view = (View) finder.findRequiredView(source, R.id.selectorHolder, "field '_selectorHolder'");
        target._selectorHolder = (FrameLayout) finder.castView(view, R.id.selectorHolder, "field '_selectorHolder'");
    }

    @Override
    public void unbind(T target) {
        target._toolbar = null;
        target._fab = null;
        target._recyclerView = null;
        target._reportTypeSelector = null;
        target._selectorHolder = null;
    }
}
