/*
 * Wires the select-project dialog's views to its fields. bind looks up each required view by
 * numeric resource id in the given source and casts it into the matching field of the target.
 * unbind clears the same six fields, so the fragment keeps no view references once its view is
 * gone.
 */
package com.valtenia.cashorganizer.dialogs;

import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valtenia.cashorganizer.controls.PinnedSectionListView;

public class SelectProjectDialogFragment$$ViewBinder<T extends SelectProjectDialogFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup uses the required-view variant and passes the field name as a description next
     * to the id, so the layout must contain all six views.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, 2131755612, "field '_lvProjects'");
        target._lvProjects = finder.castView(view, 2131755612, "field '_lvProjects'");
        view = finder.findRequiredView(source, 2131755455, "field '_toolbar'");
        target._toolbar = finder.castView(view, 2131755455, "field '_toolbar'");
        view = finder.findRequiredView(source, 2131755244, "field '_searchView'");
        target._searchView = finder.castView(view, 2131755244, "field '_searchView'");
        view = finder.findRequiredView(source, 2131755585, "field '_holderOnlyThis'");
        target._holderOnlyThis = finder.castView(view, 2131755585, "field '_holderOnlyThis'");
        view = finder.findRequiredView(source, 2131755586, "field '_txtOnlyThisLabel'");
        target._txtOnlyThisLabel = finder.castView(view, 2131755586, "field '_txtOnlyThisLabel'");
        view = finder.findRequiredView(source, 2131755587, "field '_switchOnlyThis'");
        target._switchOnlyThis = finder.castView(view, 2131755587, "field '_switchOnlyThis'");
    }

    /**
     * Clears exactly the fields that bind assigned, in the same order.
     */
    @Override public void unbind(T target) {
        target._lvProjects = null;
        target._toolbar = null;
        target._searchView = null;
        target._holderOnlyThis = null;
        target._txtOnlyThisLabel = null;
        target._switchOnlyThis = null;
    }
}
