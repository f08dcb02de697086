/*
 * Connects CategoryEditActivity's view fields to layout views by resource id, after the base
 * binder has bound the inherited fields, and clears the same fields again on unbind. Every lookup
 * uses findRequiredView, so bind must run once the activity's layout is in place, or a missing
 * view raises an error naming the field. Both methods call the base binder first, then handle the
 * category fields in the same order.
 */
package com.valtenia.cashorganizer.activity.category;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.BaseEditActivity$$ViewBinder;
import com.valtenia.cashorganizer.controls.EditableItemLayout;
import com.valtenia.cashorganizer.controls.SelectorControl;

public class CategoryEditActivity$$ViewBinder<T extends CategoryEditActivity> extends BaseEditActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each field takes two calls: findRequiredView locates the view and castView converts it to
    // the field's type; the quoted field name appears in the error message if either step fails.
    view = finder.findRequiredView(source, R.id.txt_category_name_label, "field '_txtCategoryNameLabel'");
    target._txtCategoryNameLabel = (TextView) finder.castView(view, R.id.txt_category_name_label, "field '_txtCategoryNameLabel'");
    view = finder.findRequiredView(source, R.id.edit_category_name, "field '_editCategoryName'");
    target._editCategoryName = (EditText) finder.castView(view, R.id.edit_category_name, "field '_editCategoryName'");
    view = finder.findRequiredView(source, R.id.txt_parent_label, "field '_txtParentLabel'");
    target._txtParentLabel = (TextView) finder.castView(view, R.id.txt_parent_label, "field '_txtParentLabel'");
    // The parent holder field is bound to the generic editable_holder id rather than an id named
    // after the field.
    view = finder.findRequiredView(source, R.id.editable_holder, "field '_hldParentHolder'");
    target._hldParentHolder = (EditableItemLayout) finder.castView(view, R.id.editable_holder, "field '_hldParentHolder'");
    view = finder.findRequiredView(source, R.id.txt_parent, "field '_txtParent'");
    target._txtParent = (TextView) finder.castView(view, R.id.txt_parent, "field '_txtParent'");
    view = finder.findRequiredView(source, R.id.txt_type_label, "field '_txtTypeLabel'");
    target._txtTypeLabel = (TextView) finder.castView(view, R.id.txt_type_label, "field '_txtTypeLabel'");
    view = finder.findRequiredView(source, R.id.selector, "field '_typeSelector'");
    target._typeSelector = (SelectorControl) finder.castView(view, R.id.selector, "field '_typeSelector'");
    view = finder.findRequiredView(source, R.id.txt_hint, "field '_txtHint'");
    target._txtHint = (TextView) finder.castView(view, R.id.txt_hint, "field '_txtHint'");
  }

  @Override
  public void unbind(T target) {
    // Base fields are released first, then all eight category fields are set to null so the
    // activity keeps no references to views after unbind.
    super.unbind(target);

    target._txtCategoryNameLabel = null;
    target._editCategoryName = null;
    target._txtParentLabel = null;
    target._hldParentHolder = null;
    target._txtParent = null;
    target._txtTypeLabel = null;
    target._typeSelector = null;
    target._txtHint = null;
  }
}
