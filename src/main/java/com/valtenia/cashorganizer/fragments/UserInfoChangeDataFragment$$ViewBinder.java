/*
 * Connects the two label fields and two edit fields of UserInfoChangeDataFragment to views in its
 * inflated layout with ButterKnife. bind finds each view by numeric id, fails if one is missing,
 * and casts it to the field's type. unbind sets all four fields back to null, releasing the views.
 */
package com.valtenia.cashorganizer.fragments;

import android.view.View;

import butterknife.ButterKnife;

public class UserInfoChangeDataFragment$$ViewBinder<T extends com.valtenia.cashorganizer.fragments.UserInfoChangeDataFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755678, "field '_txtFirstNameLabel'");
    target._txtFirstNameLabel = finder.castView(view, 2131755678, "field '_txtFirstNameLabel'");
    view = finder.findRequiredView(source, 2131755680, "field '_txtLastNameLabel'");
    target._txtLastNameLabel = finder.castView(view, 2131755680, "field '_txtLastNameLabel'");
    view = finder.findRequiredView(source, 2131755679, "field '_editFirstName'");
    target._editFirstName = finder.castView(view, 2131755679, "field '_editFirstName'");
    view = finder.findRequiredView(source, 2131755681, "field '_editLastName'");
    target._editLastName = finder.castView(view, 2131755681, "field '_editLastName'");
  }

  @Override public void unbind(T target) {
    target._txtFirstNameLabel = null;
    target._txtLastNameLabel = null;
    target._editFirstName = null;
    target._editLastName = null;
  }
}
