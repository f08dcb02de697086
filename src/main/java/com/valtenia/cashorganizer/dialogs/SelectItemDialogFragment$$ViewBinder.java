/*
 * Wires the views of a SelectItemDialogFragment's layout into its fields and clears them again.
 * bind looks up four required views by id and casts each to its field's type, so a missing or
 * mistyped view fails with the quoted field name. The search holder is looked up as optional.
 * unbind nulls all five fields.
 */
package com.valtenia.cashorganizer.dialogs;

import android.view.View;

import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;

public class SelectItemDialogFragment$$ViewBinder<T extends SelectItemDialogFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.itemsListView, "field '_itemsListView'");
        target._itemsListView = finder.castView(view, R.id.itemsListView, "field '_itemsListView'");
        view = finder.findRequiredView(source, R.id.toolbar, "field '_toolbar'");
        target._toolbar = finder.castView(view, R.id.toolbar, "field '_toolbar'");
        view = finder.findRequiredView(source, R.id.hintHolder, "field '_hintHolder'");
        target._hintHolder = finder.castView(view, R.id.hintHolder, "field '_hintHolder'");
        view = finder.findRequiredView(source, R.id.txtHint, "field '_txtHint'");
        target._txtHint = finder.castView(view, R.id.txtHint, "field '_txtHint'");
        // Optional lookup: when the layout has no searchHolder, the field is set to null instead
        // of failing, which is why the fragment null-checks it.
        view = finder.findOptionalView(source, R.id.searchHolder, null);
        target._searchHolder = view;
    }

    @Override public void unbind(T target) {
        target._itemsListView = null;
        target._toolbar = null;
        target._hintHolder = null;
        target._txtHint = null;
        target._searchHolder = null;
    }
}
