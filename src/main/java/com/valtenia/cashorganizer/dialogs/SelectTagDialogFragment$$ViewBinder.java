/*
 * Binds the dialog's ten view fields from an inflated view and clears them again on unbind. Each
 * field is looked up by its resource id, cast to the field's declared type, and assigned straight
 * onto the target. ButterKnife.bind calls bind after inflation, and unbind releases the view
 * references.
 */
package com.valtenia.cashorganizer.dialogs;

import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Generic over T so that the same binder also serves subclasses of the dialog, since every field
 * is reached through T.
 */
public class SelectTagDialogFragment$$ViewBinder<T extends com.valtenia.cashorganizer.dialogs.SelectTagDialogFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view pair is found first and then cast with the same id, and the quoted field name goes
   * into the error message. findRequiredView fails when a view is absent from source, so every one
   * of these views must exist in the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755617, "field '_lvTags'");
    target._lvTags = finder.castView(view, 2131755617, "field '_lvTags'");
    view = finder.findRequiredView(source, 2131755467, "field '_btnOk'");
    target._btnOk = finder.castView(view, 2131755467, "field '_btnOk'");
    view = finder.findRequiredView(source, 2131755276, "field '_btnCancel'");
    target._btnCancel = finder.castView(view, 2131755276, "field '_btnCancel'");
    view = finder.findRequiredView(source, 2131755466, "field '_btnDelete'");
    target._btnDelete = finder.castView(view, 2131755466, "field '_btnDelete'");
    view = finder.findRequiredView(source, 2131755468, "field '_btnMenu'");
    target._btnMenu = finder.castView(view, 2131755468, "field '_btnMenu'");
    view = finder.findRequiredView(source, 2131755230, "field '_btnAdd'");
    target._btnAdd = finder.castView(view, 2131755230, "field '_btnAdd'");
    view = finder.findRequiredView(source, 2131755829, "field '_tvHeader'");
    target._tvHeader = finder.castView(view, 2131755829, "field '_tvHeader'");
    view = finder.findRequiredView(source, 2131755244, "field '_searchView'");
    target._searchView = finder.castView(view, 2131755244, "field '_searchView'");
    view = finder.findRequiredView(source, 2131755614, "field '_addItemView'");
    target._addItemView = finder.castView(view, 2131755614, "field '_addItemView'");
    view = finder.findRequiredView(source, 2131755616, "field '_txtAddItem'");
    target._txtAddItem = finder.castView(view, 2131755616, "field '_txtAddItem'");
  }

  /**
   * Nulls the same ten fields that bind set, so the fragment keeps no references to a destroyed
   * view hierarchy.
   */
  @Override public void unbind(T target) {
    target._lvTags = null;
    target._btnOk = null;
    target._btnCancel = null;
    target._btnDelete = null;
    target._btnMenu = null;
    target._btnAdd = null;
    target._tvHeader = null;
    target._searchView = null;
    target._addItemView = null;
    target._txtAddItem = null;
  }
}
