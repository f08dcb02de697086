/*
 * Copies the main screen's views into the activity's fields and clears them again. bind looks up
 * each view by resource id in the given source and casts it into the matching field of the target,
 * which must be a MainActivity or a subclass. unbind sets the same fields back to null. The two
 * methods have to list the same fields in step. A field added to one and not the other is either
 * never filled or keeps holding its view after unbinding.
 */
package com.valtenia.cashorganizer.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;

/**
 * The target's fields are written directly, so they must stay non-private and keep these names and
 * view types.
 */
public class MainActivity$$ViewBinder<T extends com.valtenia.cashorganizer.activity.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each view is found first and then cast into its field.
    View view;
    // findRequiredView fails with an error instead of returning null when the id is absent from
    // the layout. The quoted text names the field in that error message.
    view = finder.findRequiredView(source, R.id.content_holder, "field '_contentHolder'");
    // castView converts the found view to the field's declared type. If the layout holds a
    // different widget class under this id, it fails with an error that carries the same field
    // description.
    target._contentHolder = finder.castView(view, R.id.content_holder, "field '_contentHolder'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field '_drawer'");
    target._drawer = finder.castView(view, R.id.drawer_layout, "field '_drawer'");
    view = finder.findRequiredView(source, R.id.toolbar, "field '_toolbar'");
    target._toolbar = finder.castView(view, R.id.toolbar, "field '_toolbar'");
    view = finder.findRequiredView(source, R.id.fab, "field '_fab'");
    target._fab = finder.castView(view, R.id.fab, "field '_fab'");
    view = finder.findRequiredView(source, R.id.drawer_list, "field '_drawerList'");
    target._drawerList = finder.castView(view, R.id.drawer_list, "field '_drawerList'");
    view = finder.findRequiredView(source, R.id.user_not_registered_holder, "field '_unregisteredUserHolder'");
    target._unregisteredUserHolder = finder.castView(view, R.id.user_not_registered_holder, "field '_unregisteredUserHolder'");
    view = finder.findRequiredView(source, R.id.user_registered_holder, "field '_registeredUserHolder'");
    target._registeredUserHolder = finder.castView(view, R.id.user_registered_holder, "field '_registeredUserHolder'");
    view = finder.findRequiredView(source, R.id.go_premium_holder, "field '_goPremiumHolder'");
    target._goPremiumHolder = finder.castView(view, R.id.go_premium_holder, "field '_goPremiumHolder'");
    view = finder.findRequiredView(source, R.id.btn_registration, "field '_btnRegistration'");
    target._btnRegistration = finder.castView(view, R.id.btn_registration, "field '_btnRegistration'");
    view = finder.findRequiredView(source, R.id.txt_registration_hint, "field '_txtRegistrationHint'");
    target._txtRegistrationHint = finder.castView(view, R.id.txt_registration_hint, "field '_txtRegistrationHint'");
    view = finder.findRequiredView(source, R.id.txt_go_premium, "field '_txtGoPremiumHint1'");
    target._txtGoPremiumHint1 = finder.castView(view, R.id.txt_go_premium, "field '_txtGoPremiumHint1'");
    view = finder.findRequiredView(source, R.id.img_user_icon, "field '_imgUserIcon'");
    target._imgUserIcon = finder.castView(view, R.id.img_user_icon, "field '_imgUserIcon'");
    view = finder.findRequiredView(source, R.id.img_registered_premium, "field '_imgRegPremium'");
    target._imgRegPremium = finder.castView(view, R.id.img_registered_premium, "field '_imgRegPremium'");
    view = finder.findRequiredView(source, R.id.img_unregistered_premium, "field '_imgUnregPremium'");
    target._imgUnregPremium = finder.castView(view, R.id.img_unregistered_premium, "field '_imgUnregPremium'");
    view = finder.findRequiredView(source, R.id.txt_first_name, "field '_txtFirstName'");
    target._txtFirstName = finder.castView(view, R.id.txt_first_name, "field '_txtFirstName'");
    view = finder.findRequiredView(source, R.id.txt_last_name, "field '_txtLastName'");
    target._txtLastName = finder.castView(view, R.id.txt_last_name, "field '_txtLastName'");
    view = finder.findRequiredView(source, R.id.txt_email, "field '_txtEmail'");
    target._txtEmail = finder.castView(view, R.id.txt_email, "field '_txtEmail'");
    view = finder.findRequiredView(source, R.id.btn_account_settings, "field '_btnAccountSettings'");
    target._btnAccountSettings = finder.castView(view, R.id.btn_account_settings, "field '_btnAccountSettings'");
    view = finder.findRequiredView(source, R.id.txt_sync_info, "field '_txtSyncInfo'");
    target._txtSyncInfo = finder.castView(view, R.id.txt_sync_info, "field '_txtSyncInfo'");
  }

  @Override
  public void unbind(final T target) {
    // Dropping every reference set in bind lets the activity stop holding views after teardown. A
    // field bound above but missing here would keep its view referenced.
    target._contentHolder = null;
    target._drawer = null;
    target._toolbar = null;
    target._fab = null;
    target._drawerList = null;
    target._unregisteredUserHolder = null;
    target._registeredUserHolder = null;
    target._goPremiumHolder = null;
    target._btnRegistration = null;
    target._txtRegistrationHint = null;
    target._txtGoPremiumHint1 = null;
    target._imgUserIcon = null;
    target._imgRegPremium = null;
    target._imgUnregPremium = null;
    target._txtFirstName = null;
    target._txtLastName = null;
    target._txtEmail = null;
    target._btnAccountSettings = null;
    target._txtSyncInfo = null;
  }
}
