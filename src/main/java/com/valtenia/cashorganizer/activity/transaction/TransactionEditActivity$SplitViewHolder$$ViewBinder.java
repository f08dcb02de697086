/*
 * Binds the views of one split part of a transaction to the fields of a SplitViewHolder and clears
 * them again. bind looks up each view by resource id inside source and casts it to the holder's
 * field type, and unbind sets the same fields back to null. Unlike the edit screen's binder it has
 * no base binder to call, so these fourteen fields are all it touches.
 */
package com.valtenia.cashorganizer.activity.transaction;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.R;
import com.valtenia.cashorganizer.controls.EditableItemLayout;

/**
 * Implements ViewBinder directly rather than extending another binder, so nothing beyond the
 * holder's own fields is bound; T may be SplitViewHolder or any subtype.
 */
public class TransactionEditActivity$SplitViewHolder$$ViewBinder<T extends TransactionEditActivity.SplitViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * All ids are searched within source, so holders bound against different source views get
   * distinct view instances even though the ids repeat.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Every lookup is required: a split layout missing one of these ids fails here with the quoted
    // field name, before any later field is set.
    view = finder.findRequiredView(source, R.id.txtSplitPartCounter, "field 'txtSplitPartCounter'");
    target.txtSplitPartCounter = finder.castView(view, R.id.txtSplitPartCounter, "field 'txtSplitPartCounter'");
    view = finder.findRequiredView(source, R.id.imgSplitPartDelete, "field 'imgSplitPartDelete'");
    target.imgSplitPartDelete = finder.castView(view, R.id.imgSplitPartDelete, "field 'imgSplitPartDelete'");
    // Amount, category, project and note each come as a holder, a label and a value, bound in that
    // order.
    view = finder.findRequiredView(source, R.id.hldSplitAmountHolder, "field 'hldSplitAmountHolder'");
    target.hldSplitAmountHolder = finder.castView(view, R.id.hldSplitAmountHolder, "field 'hldSplitAmountHolder'");
    view = finder.findRequiredView(source, R.id.txtSplitAmountLabel, "field 'txtSplitAmountLabel'");
    target.txtSplitAmountLabel = finder.castView(view, R.id.txtSplitAmountLabel, "field 'txtSplitAmountLabel'");
    view = finder.findRequiredView(source, R.id.txtSplitAmount, "field 'txtSplitAmount'");
    target.txtSplitAmount = finder.castView(view, R.id.txtSplitAmount, "field 'txtSplitAmount'");
    view = finder.findRequiredView(source, R.id.hldSplitCategoryHolder, "field 'hldSplitCategoryHolder'");
    target.hldSplitCategoryHolder = finder.castView(view, R.id.hldSplitCategoryHolder, "field 'hldSplitCategoryHolder'");
    view = finder.findRequiredView(source, R.id.txtSplitCategoryLabel, "field 'txtSplitCategoryLabel'");
    target.txtSplitCategoryLabel = finder.castView(view, R.id.txtSplitCategoryLabel, "field 'txtSplitCategoryLabel'");
    view = finder.findRequiredView(source, R.id.txtSplitCategory, "field 'txtSplitCategory'");
    target.txtSplitCategory = finder.castView(view, R.id.txtSplitCategory, "field 'txtSplitCategory'");
    view = finder.findRequiredView(source, R.id.hldSplitProjectHolder, "field 'hldSplitProjectHolder'");
    target.hldSplitProjectHolder = finder.castView(view, R.id.hldSplitProjectHolder, "field 'hldSplitProjectHolder'");
    view = finder.findRequiredView(source, R.id.txtSplitProjectLabel, "field 'txtSplitProjectLabel'");
    target.txtSplitProjectLabel = finder.castView(view, R.id.txtSplitProjectLabel, "field 'txtSplitProjectLabel'");
    view = finder.findRequiredView(source, R.id.txtSplitProject, "field 'txtSplitProject'");
    target.txtSplitProject = finder.castView(view, R.id.txtSplitProject, "field 'txtSplitProject'");
    view = finder.findRequiredView(source, R.id.hldSplitNoteHolder, "field 'hldSplitNoteHolder'");
    target.hldSplitNoteHolder = finder.castView(view, R.id.hldSplitNoteHolder, "field 'hldSplitNoteHolder'");
    view = finder.findRequiredView(source, R.id.txtSplitNoteLabel, "field 'txtSplitNoteLabel'");
    target.txtSplitNoteLabel = finder.castView(view, R.id.txtSplitNoteLabel, "field 'txtSplitNoteLabel'");
    view = finder.findRequiredView(source, R.id.txtSplitNote, "field 'txtSplitNote'");
    target.txtSplitNote = finder.castView(view, R.id.txtSplitNote, "field 'txtSplitNote'");
  }

  @Override public void unbind(T target) {
    // Nulls the same fourteen fields that bind sets; there is no base unbind to call first.
    target.txtSplitPartCounter = null;
    target.imgSplitPartDelete = null;
    target.hldSplitAmountHolder = null;
    target.txtSplitAmountLabel = null;
    target.txtSplitAmount = null;
    target.hldSplitCategoryHolder = null;
    target.txtSplitCategoryLabel = null;
    target.txtSplitCategory = null;
    target.hldSplitProjectHolder = null;
    target.txtSplitProjectLabel = null;
    target.txtSplitProject = null;
    target.hldSplitNoteHolder = null;
    target.txtSplitNoteLabel = null;
    target.txtSplitNote = null;
  }
}
