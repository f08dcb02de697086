/*
 * Connects a selectable text row's holder to its views. The label and check image are required by
 * id and cast to their field types, while the divider is kept as a plain View. Unbind clears all
 * three references.
 */
package com.valtenia.cashorganizer.adapters.accountType;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class SelectAccountTypeListAdapter$ViewHolder$$ViewBinder<T extends SelectAccountTypeListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, final Object source) {
    View view;
    view = (View) finder.findRequiredView(source, 2131755810, "field 'txtText'");
    target.txtText = (TextView) finder.castView(view, 2131755810, "field 'txtText'");
    view = (View) finder.findRequiredView(source, 2131755180, "field 'imgCheck'");
    target.imgCheck = (ImageView) finder.castView(view, 2131755180, "field 'imgCheck'");
    view = (View) finder.findRequiredView(source, 2131755175, "field 'divider'");
    target.divider = view;
  }

  /**
   * After this the holder holds no views from the row.
   */
  @Override public void unbind(final T target) {
    target.txtText = null;
    target.imgCheck = null;
    target.divider = null;
  }
}
