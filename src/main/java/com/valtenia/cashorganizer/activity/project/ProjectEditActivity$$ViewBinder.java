/*
 * Binds the project edit screen's views to the activity's fields once the base binder has bound
 * its own, and clears the same fields on unbind. Each of the six views is looked up as required by
 * its id and then cast to the field's type; both calls get a field description for their error
 * messages. unbind must mirror bind, so a field added to one needs a matching line in the other.
 */
package com.valtenia.cashorganizer.activity.project;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.BaseEditActivity$$ViewBinder;
import com.valtenia.cashorganizer.controls.EditableItemLayout;

public class ProjectEditActivity$$ViewBinder<T extends ProjectEditActivity> extends BaseEditActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so the shared fields are set before this screen's fields.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws when the id is not in the layout, so each id here must exist in the
    // screen's layout.
    view = finder.findRequiredView(source, R.id.txtProjectNameLabel, "field '_txtProjectNameLabel'");
    target._txtProjectNameLabel = (TextView) finder.castView(view, R.id.txtProjectNameLabel, "field '_txtProjectNameLabel'");
    view = finder.findRequiredView(source, R.id.editProjectName, "field '_editProjectName'");
    target._editProjectName = (EditText) finder.castView(view, R.id.editProjectName, "field '_editProjectName'");
    view = finder.findRequiredView(source, R.id.txtParentLabel, "field '_txtParentLabel'");
    target._txtParentLabel = (TextView) finder.castView(view, R.id.txtParentLabel, "field '_txtParentLabel'");
    view = finder.findRequiredView(source, R.id.hldParentHolder, "field '_hldParentHolder'");
    target._hldParentHolder = (EditableItemLayout) finder.castView(view, R.id.hldParentHolder, "field '_hldParentHolder'");
    view = finder.findRequiredView(source, R.id.txtParent, "field '_txtParent'");
    target._txtParent = (TextView) finder.castView(view, R.id.txtParent, "field '_txtParent'");
    view = finder.findRequiredView(source, R.id.txtHint, "field '_txtHint'");
    target._txtHint = (TextView) finder.castView(view, R.id.txtHint, "field '_txtHint'");
  }

  @Override
  public void unbind(T target) {
    // The base fields are cleared first, then this screen's six fields.
    super.unbind(target);

    target._txtProjectNameLabel = null;
    target._editProjectName = null;
    target._txtParentLabel = null;
    target._hldParentHolder = null;
    target._txtParent = null;
    target._txtHint = null;
  }
}
