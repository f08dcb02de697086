/*
 * Looks up the toolbar and edit-text views in the given source, casts them into the fragment's two
 * bound fields, and sets both fields back to null on unbind.
 */
package com.valtenia.cashorganizer.dialogs;

import android.view.View;

import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;

public class SelectStringDialogFragment$$ViewBinder<T extends SelectStringDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing, and the quoted field name appears in that
    // error.
    view = finder.findRequiredView(source, R.id._toolbar, "field '_toolbar'");
    target._toolbar = finder.castView(view, R.id._toolbar, "field '_toolbar'");
    view = finder.findRequiredView(source, R.id._edit_text, "field '_editText'");
    target._editText = finder.castView(view, R.id._edit_text, "field '_editText'");
  }

  @Override public void unbind(T target) {
    target._toolbar = null;
    target._editText = null;
  }
}
