/*
 * Connects each view field of the report-by-months screen to the view with the matching layout id,
 * and detaches them again. bind finds each of the nine ids in the source through the finder and
 * casts the view to the field's declared type. unbind sets the same nine fields back to null, so
 * the activity stops holding the views.
 */
package com.valtenia.cashorganizer.activity.reports;

import android.view.View;

import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;

public class ReportByMonthsActivity$$ViewBinder<T extends ReportByMonthsActivity> implements ButterKnife.ViewBinder<T>
{
	/**
	 * Each step looks up one id, then casts it. The quoted field description is only used to build
	 * the failure message when the view is missing or has the wrong type.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails instead of returning null when the id is absent. A layout without
		// any one of these ids stops binding at that field, and the later fields stay unset.
		view = finder.findRequiredView(source, R.id.toolbar, "field '_toolbar'");
		target._toolbar = finder.castView(view, R.id.toolbar, "field '_toolbar'");
		view = finder.findRequiredView(source, R.id.txtPeriod, "field '_txtPeriod'");
		target._txtPeriod = finder.castView(view, R.id.txtPeriod, "field '_txtPeriod'");
		view = finder.findRequiredView(source, R.id.txtValue, "field '_txtValue'");
		target._txtValue = finder.castView(view, R.id.txtValue, "field '_txtValue'");
		view = finder.findRequiredView(source, R.id.imgEditable, "field '_imgEditable'");
		target._imgEditable = finder.castView(view, R.id.imgEditable, "field '_imgEditable'");
		view = finder.findRequiredView(source, R.id.chartHolder, "field '_chartHolder'");
		target._chartHolder = finder.castView(view, R.id.chartHolder, "field '_chartHolder'");
		view = finder.findRequiredView(source, R.id.txtHint, "field '_txtHint'");
		target._txtHint = finder.castView(view, R.id.txtHint, "field '_txtHint'");
		view = finder.findRequiredView(source, R.id.fab, "field '_fab'");
		target._fab = finder.castView(view, R.id.fab, "field '_fab'");
		view = finder.findRequiredView(source, R.id.infoHolder, "field '_infoHolder'");
		target._infoHolder = finder.castView(view, R.id.infoHolder, "field '_infoHolder'");
		view = finder.findRequiredView(source, R.id.loadingPanel, "field '_loadingPanel'");
		target._loadingPanel = finder.castView(view, R.id.loadingPanel, "field '_loadingPanel'");
	}

	/**
	 * Must clear exactly the fields that bind sets. A field bound above but not cleared here would
	 * keep the old view reachable after unbinding.
	 */
	@Override public void unbind(T target) {
		target._toolbar = null;
		target._txtPeriod = null;
		target._txtValue = null;
		target._imgEditable = null;
		target._chartHolder = null;
		target._txtHint = null;
		target._fab = null;
		target._infoHolder = null;
		target._loadingPanel = null;
	}
}
