/*
 * Connects the advice row's four child views to the holder's fields by id, and releases them
 * again. bind looks up each id with findRequiredView, which throws using the quoted field
 * description if the row lacks that id. It then casts the view to the field's declared type.
 * unbind sets every field back to null so the holder stops referring to the row's views.
 */
package com.valtenia.cashorganizer.adapters.advice;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;

public class AdviceListAdapter$ViewHolder$$ViewBinder<T extends AdviceListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.imgClose, "field 'imgClose'");
    target.imgClose = finder.castView(view, R.id.imgClose, "field 'imgClose'");
    view = finder.findRequiredView(source, R.id.txtMessage, "field 'txtMessage'");
    target.txtMessage = finder.castView(view, R.id.txtMessage, "field 'txtMessage'");
    view = finder.findRequiredView(source, R.id.btnAction, "field 'btnAction'");
    target.btnAction = finder.castView(view, R.id.btnAction, "field 'btnAction'");
  }

  /**
   * Only the four references need clearing, because bind attached no listeners.
   */
  @Override public void unbind(T target) {
    target.txtTitle = null;
    target.imgClose = null;
    target.txtMessage = null;
    target.btnAction = null;
  }
}
