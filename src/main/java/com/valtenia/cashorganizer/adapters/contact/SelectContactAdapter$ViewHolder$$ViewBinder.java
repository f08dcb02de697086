/*
 * Binds the four views of a contact row onto a SelectContactAdapter.ViewHolder and releases them
 * again. Each view is looked up in the source by its numeric id and, except for the divider, cast
 * to its field's type. unbind nulls every field so the holder stops referring to the row's views.
 */
package com.valtenia.cashorganizer.adapters.contact;

import android.view.View;

import butterknife.ButterKnife;

public class SelectContactAdapter$ViewHolder$$ViewBinder<T extends SelectContactAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131755521, "field 'imgContactPhoto'");
    target.imgContactPhoto = finder.castView(view, 2131755521, "field 'imgContactPhoto'");
    view = finder.findRequiredView(source, 2131755522, "field 'txtContactName'");
    target.txtContactName = finder.castView(view, 2131755522, "field 'txtContactName'");
    view = finder.findRequiredView(source, 2131755523, "field 'txtContactEmail'");
    target.txtContactEmail = finder.castView(view, 2131755523, "field 'txtContactEmail'");
    // The divider field is a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, 2131755175, "field 'divider'");
    target.divider = view;
  }

  @Override public void unbind(T target) {
    target.imgContactPhoto = null;
    target.txtContactName = null;
    target.txtContactEmail = null;
    target.divider = null;
  }
}
