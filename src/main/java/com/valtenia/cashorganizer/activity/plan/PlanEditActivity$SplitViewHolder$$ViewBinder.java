/*
 * Binds the controls of one split row to the fields of a PlanEditActivity.SplitViewHolder and
 * clears them again. Unlike the activity binder, it has no base binder, so it implements
 * ButterKnife's ViewBinder directly, and each row holder is bound on its own from the source it is
 * given. Fields are bound in row order: the counter and delete icon first, then amount, category,
 * project and note, each as holder, label and text.
 */
package com.valtenia.cashorganizer.activity.plan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.controls.EditableItemLayout;

/**
 * T lets the binder serve SplitViewHolder or a subclass, and the fields it assigns directly cannot
 * be private.
 */
public class PlanEditActivity$SplitViewHolder$$ViewBinder<T extends PlanEditActivity.SplitViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id must resolve in source to a view of the field's type, or findRequiredView or castView
   * throws with the quoted field name and stops at that field. Every field here goes through
   * castView, so all of them are type-checked.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Ids come from the app's own R class, so the split row layout must define every one of them.
    view = finder.findRequiredView(source, R.id.txt_split_part_counter, "field 'txtSplitPartCounter'");
    target.txtSplitPartCounter = finder.castView(view, R.id.txt_split_part_counter, "field 'txtSplitPartCounter'");
    view = finder.findRequiredView(source, R.id.img_split_part_delete, "field 'imgSplitPartDelete'");
    target.imgSplitPartDelete = finder.castView(view, R.id.img_split_part_delete, "field 'imgSplitPartDelete'");
    view = finder.findRequiredView(source, R.id.hld_split_amount, "field 'hldSplitAmountHolder'");
    target.hldSplitAmountHolder = finder.castView(view, R.id.hld_split_amount, "field 'hldSplitAmountHolder'");
    view = finder.findRequiredView(source, R.id.txtlabel_split_amount, "field 'txtSplitAmountLabel'");
    target.txtSplitAmountLabel = finder.castView(view, R.id.txtlabel_split_amount, "field 'txtSplitAmountLabel'");
    view = finder.findRequiredView(source, R.id.txt_split_amount, "field 'txtSplitAmount'");
    target.txtSplitAmount = finder.castView(view, R.id.txt_split_amount, "field 'txtSplitAmount'");
    view = finder.findRequiredView(source, R.id.hld_split_category, "field 'hldSplitCategoryHolder'");
    target.hldSplitCategoryHolder = finder.castView(view, R.id.hld_split_category, "field 'hldSplitCategoryHolder'");
    view = finder.findRequiredView(source, R.id.txtlabel_split_category, "field 'txtSplitCategoryLabel'");
    target.txtSplitCategoryLabel = finder.castView(view, R.id.txtlabel_split_category, "field 'txtSplitCategoryLabel'");
    view = finder.findRequiredView(source, R.id.txt_split_category, "field 'txtSplitCategory'");
    target.txtSplitCategory = finder.castView(view, R.id.txt_split_category, "field 'txtSplitCategory'");
    view = finder.findRequiredView(source, R.id.hld_split_project, "field 'hldSplitProjectHolder'");
    target.hldSplitProjectHolder = finder.castView(view, R.id.hld_split_project, "field 'hldSplitProjectHolder'");
    view = finder.findRequiredView(source, R.id.txtlabel_split_project, "field 'txtSplitProjectLabel'");
    target.txtSplitProjectLabel = finder.castView(view, R.id.txtlabel_split_project, "field 'txtSplitProjectLabel'");
    view = finder.findRequiredView(source, R.id.txt_split_project, "field 'txtSplitProject'");
    target.txtSplitProject = finder.castView(view, R.id.txt_split_project, "field 'txtSplitProject'");
    // The note group is bound last, so a missing note view leaves the counter, amount, category
    // and project fields already set.
    view = finder.findRequiredView(source, R.id.hld_split_note, "field 'hldSplitNoteHolder'");
    target.hldSplitNoteHolder = finder.castView(view, R.id.hld_split_note, "field 'hldSplitNoteHolder'");
    view = finder.findRequiredView(source, R.id.txtlabel_split_note, "field 'txtSplitNoteLabel'");
    target.txtSplitNoteLabel = finder.castView(view, R.id.txtlabel_split_note, "field 'txtSplitNoteLabel'");
    view = finder.findRequiredView(source, R.id.txt_split_note, "field 'txtSplitNote'");
    target.txtSplitNote = finder.castView(view, R.id.txt_split_note, "field 'txtSplitNote'");
  }

  /**
   * No super call is needed because nothing is inherited. Every field from bind is set to null so
   * the holder drops its view references, and a field added to bind must be cleared here too.
   */
  @Override public void unbind(T target) {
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
