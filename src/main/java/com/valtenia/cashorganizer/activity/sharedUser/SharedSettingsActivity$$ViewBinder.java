/*
 * Connects the settings screen's view fields to its inflated layout, then lets go of them again.
 * bind looks up each view in source by its numeric id, casts it to the field's declared type and
 * stores it on target. unbind clears the same fifteen fields. bind has to run after the layout is
 * set and before any of these fields is read.
 */
package com.valtenia.cashorganizer.activity.sharedUser;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valtenia.cashorganizer.controls.EditableItemLayout;

public class SharedSettingsActivity$$ViewBinder<T extends SharedSettingsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two calls. findRequiredView fails if source has no view with that id, and
   * castView fails if the view is not of the field's type. The quoted text names the field in
   * either error. The one local view is reused for every lookup, so fields are filled in the order
   * listed. A failure partway leaves the later fields unset.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755455, "field '_toolbar'");
    target._toolbar = finder.castView(view, 2131755455, "field '_toolbar'");
    view = finder.findRequiredView(source, 2131755216, "field '_txtSharedLabel'");
    target._txtSharedLabel = finder.castView(view, 2131755216, "field '_txtSharedLabel'");
    view = finder.findRequiredView(source, 2131755408, "field '_payeeHolder'");
    target._payeeHolder = finder.castView(view, 2131755408, "field '_payeeHolder'");
    view = finder.findRequiredView(source, 2131755409, "field '_txtPayeeHeader'");
    target._txtPayeeHeader = finder.castView(view, 2131755409, "field '_txtPayeeHeader'");
    view = finder.findRequiredView(source, 2131755410, "field '_txtPayeeCount'");
    target._txtPayeeCount = finder.castView(view, 2131755410, "field '_txtPayeeCount'");
    view = finder.findRequiredView(source, 2131755247, "field '_categoryHolder'");
    target._categoryHolder = finder.castView(view, 2131755247, "field '_categoryHolder'");
    view = finder.findRequiredView(source, 2131755411, "field '_txtCategoryHeader'");
    target._txtCategoryHeader = finder.castView(view, 2131755411, "field '_txtCategoryHeader'");
    view = finder.findRequiredView(source, 2131755255, "field '_txtCategoryCount'");
    target._txtCategoryCount = finder.castView(view, 2131755255, "field '_txtCategoryCount'");
    view = finder.findRequiredView(source, 2131755412, "field '_projectHolder'");
    target._projectHolder = finder.castView(view, 2131755412, "field '_projectHolder'");
    view = finder.findRequiredView(source, 2131755413, "field '_txtProjectHeader'");
    target._txtProjectHeader = finder.castView(view, 2131755413, "field '_txtProjectHeader'");
    view = finder.findRequiredView(source, 2131755414, "field '_txtProjectCount'");
    target._txtProjectCount = finder.castView(view, 2131755414, "field '_txtProjectCount'");
    view = finder.findRequiredView(source, 2131755415, "field '_txtListHint'");
    target._txtListHint = finder.castView(view, 2131755415, "field '_txtListHint'");
    view = finder.findRequiredView(source, 2131755416, "field '_txtEncryptLabel'");
    target._txtEncryptLabel = finder.castView(view, 2131755416, "field '_txtEncryptLabel'");
    view = finder.findRequiredView(source, 2131755417, "field '_switchEncrypt'");
    target._switchEncrypt = finder.castView(view, 2131755417, "field '_switchEncrypt'");
    view = finder.findRequiredView(source, 2131755418, "field '_txtEncryptHint'");
    target._txtEncryptHint = finder.castView(view, 2131755418, "field '_txtEncryptHint'");
  }

  /**
   * Sets every field bound above back to null, so the activity no longer holds the views. After
   * this the fields must not be read until bind runs again.
   */
  @Override public void unbind(T target) {
    target._toolbar = null;
    target._txtSharedLabel = null;
    target._payeeHolder = null;
    target._txtPayeeHeader = null;
    target._txtPayeeCount = null;
    target._categoryHolder = null;
    target._txtCategoryHeader = null;
    target._txtCategoryCount = null;
    target._projectHolder = null;
    target._txtProjectHeader = null;
    target._txtProjectCount = null;
    target._txtListHint = null;
    target._txtEncryptLabel = null;
    target._switchEncrypt = null;
    target._txtEncryptHint = null;
  }
}
