/*
 * Binds MessageFragment's text view, close button, action row and two action buttons from the
 * inflated view by id, and sets each field back to null on unbind.
 */
package com.valtenia.cashorganizer.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;

public class MessageFragment$$ViewBinder<T extends MessageFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    // Every view here is looked up as required, so a layout lacking any of these ids makes bind
    // fail rather than leave a field null; this is why MessageFragment uses all five fields
    // without null checks.
    target._txtMessage = finder.castView((View) finder.findRequiredView(source, R.id.message_txt, "field '_txtMessage'"), R.id.message_txt, "field '_txtMessage'");
    target._btnClose = finder.castView((View) finder.findRequiredView(source, R.id.message_close_btn, "field '_btnClose'"), R.id.message_close_btn, "field '_btnClose'");
    target._actionsPlaceholder = finder.castView((View) finder.findRequiredView(source, R.id.message_actions, "field '_actionsPlaceholder'"), R.id.message_actions, "field '_actionsPlaceholder'");
    target._btnAction1 = finder.castView((View) finder.findRequiredView(source, R.id.message_action_1_btn, "field '_btnAction1'"), R.id.message_action_1_btn, "field '_btnAction1'");
    target._btnAction2 = finder.castView((View) finder.findRequiredView(source, R.id.message_action_2_btn, "field '_btnAction2'"), R.id.message_action_2_btn, "field '_btnAction2'");
  }

  @Override public void unbind(T target) {
    target._txtMessage = null;
    target._btnClose = null;
    target._actionsPlaceholder = null;
    target._btnAction1 = null;
    target._btnAction2 = null;
  }
}
