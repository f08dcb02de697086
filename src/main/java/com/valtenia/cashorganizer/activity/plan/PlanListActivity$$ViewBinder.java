/*
 * Connects the four view fields of the plan list screen to views in its layout, and detaches them
 * again. bind looks up each id through the supplied finder and casts the view to the field's type.
 * unbind sets the same fields back to null, so the screen must be bound again before those fields
 * are used.
 */
package com.valtenia.cashorganizer.activity.plan;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.p_v.flexiblecalendar.FlexibleCalendarView;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.controls.PinnedSectionListView;

public class PlanListActivity$$ViewBinder<T extends PlanListActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is missing from the layout, and the description
        // string names the field in that error. Every one of these ids must therefore exist in the
        // layout being bound.
        target._toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field '_toolbar'"), R.id.toolbar, "field '_toolbar'");
        target._listView = (PinnedSectionListView) finder.castView((View) finder.findRequiredView(source, R.id.listView, "field '_listView'"), R.id.listView, "field '_listView'");
        target._fab = (FloatingActionButton) finder.castView((View) finder.findRequiredView(source, R.id.fab, "field '_fab'"), R.id.fab, "field '_fab'");
        target._calendarView = (FlexibleCalendarView) finder.castView((View) finder.findRequiredView(source, R.id.calendarView, "field '_calendarView'"), R.id.calendarView, "field '_calendarView'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the screen's references to the views. Any access after this
        // point sees null until bind runs again.
        target._toolbar = null;
        target._listView = null;
        target._fab = null;
        target._calendarView = null;
    }
}
