/*
 * Binds eight views of the user settings screen into the activity's fields. bind looks up each
 * required view by resource id in the source and casts it to the field's type, and unbind sets the
 * same fields back to null. The fields are usable only between the two calls.
 */
package com.valtenia.cashorganizer.activity.user;

import android.view.View;

import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;

public class UserSettingsActivity$$ViewBinder<T extends UserSettingsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found and then cast. The quoted field description only labels errors, and
   * findRequiredView fails instead of returning null when the id is absent from the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_settings_collapsing_toolbar, "field '_collapsing_toolbar'");
    target._collapsing_toolbar = finder.castView(view, R.id.user_settings_collapsing_toolbar, "field '_collapsing_toolbar'");
    view = finder.findRequiredView(source, R.id.user_settings_toolbar, "field '_toolbar'");
    target._toolbar = finder.castView(view, R.id.user_settings_toolbar, "field '_toolbar'");
    view = finder.findRequiredView(source, R.id.user_settings_content_holder, "field '_contentHolder'");
    target._contentHolder = finder.castView(view, R.id.user_settings_content_holder, "field '_contentHolder'");
    view = finder.findRequiredView(source, R.id.user_settings_error, "field '_txtError'");
    target._txtError = finder.castView(view, R.id.user_settings_error, "field '_txtError'");
    view = finder.findRequiredView(source, R.id.scroll, "field '_scroll'");
    target._scroll = finder.castView(view, R.id.scroll, "field '_scroll'");
    view = finder.findRequiredView(source, R.id.user_settings_imgAvatar, "field '_imgAvatar'");
    target._imgAvatar = finder.castView(view, R.id.user_settings_imgAvatar, "field '_imgAvatar'");
    view = finder.findRequiredView(source, R.id.user_settings_txtLogin, "field '_txtLogin'");
    target._txtLogin = finder.castView(view, R.id.user_settings_txtLogin, "field '_txtLogin'");
    view = finder.findRequiredView(source, R.id.user_settings_txtSyncInfo, "field '_txtSyncInfo'");
    target._txtSyncInfo = finder.castView(view, R.id.user_settings_txtSyncInfo, "field '_txtSyncInfo'");
  }

  /**
   * Clears the same eight fields that bind set, so the activity holds no views after unbinding.
   */
  @Override public void unbind(T target) {
    target._collapsing_toolbar = null;
    target._toolbar = null;
    target._contentHolder = null;
    target._txtError = null;
    target._scroll = null;
    target._imgAvatar = null;
    target._txtLogin = null;
    target._txtSyncInfo = null;
  }
}
