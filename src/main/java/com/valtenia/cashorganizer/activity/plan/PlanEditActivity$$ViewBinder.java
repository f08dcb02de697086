/*
 * Looks up each view of the plan edit screen by its resource id, stores it in a field of a
 * PlanEditActivity, and clears those fields again on unbind. bind first lets the base edit binder
 * fill the inherited fields, then walks a fixed list of ids. Each lookup must find a view, and
 * most results are cast to the field's declared type. unbind mirrors this: it runs the base unbind
 * first, then sets every field bound here to null, so the two methods must be kept in step
 * whenever a field is added or removed.
 */
package com.valtenia.cashorganizer.activity.plan;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.R;
import com.valtenia.cashorganizer.activity.BaseEditActivity$$ViewBinder;
import com.valtenia.cashorganizer.controls.EditableItemLayout;
import com.valtenia.cashorganizer.controls.SelectorControl;

/**
 * The type parameter lets one binder serve PlanEditActivity or any subclass of it, and the base
 * binder supplies the inherited bindings. Every field assigned below must be reachable from this
 * class, so none of them can be private in the activity.
 */
public class PlanEditActivity$$ViewBinder<T extends PlanEditActivity> extends BaseEditActivity$$ViewBinder<T> {
  /**
   * source is where the views are searched, finder decides how that search is done, and target
   * receives the views. Steps run in order, so if one id cannot be found or cast, the exception
   * stops binding there: fields before it are already set and fields after it stay as they were.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Inherited fields are bound before this class's own, so a failure in the base lookup stops
    // binding before any plan field is touched.
    super.bind(finder, target, source);

    // One local is reused for every lookup; it only carries the found view from findRequiredView
    // into the cast or assignment that follows.
    View view;
    // The quoted text names the field and appears only in error messages. findRequiredView throws
    // when source has no view with this id, so every id in this method must exist in the bound
    // layout.
    view = finder.findRequiredView(source, R.id.scrollView, "field '_scrollView'");
    // castView checks the found view against the field's declared type and throws with the same
    // description when it does not match, for example if the layout puts a different widget under
    // this id.
    target._scrollView = finder.castView(view, R.id.scrollView, "field '_scrollView'");
    view = finder.findRequiredView(source, R.id.txt_transaction_payee, "field '_txtPayee'");
    target._txtPayee = finder.castView(view, R.id.txt_transaction_payee, "field '_txtPayee'");
    view = finder.findRequiredView(source, R.id.txt_transaction_category, "field '_txtCategory'");
    target._txtCategory = finder.castView(view, R.id.txt_transaction_category, "field '_txtCategory'");
    view = finder.findRequiredView(source, R.id.txt_transaction_project, "field '_txtProject'");
    target._txtProject = finder.castView(view, R.id.txt_transaction_project, "field '_txtProject'");
    view = finder.findRequiredView(source, R.id.txt_transaction_tag, "field '_txtTag'");
    target._txtTag = finder.castView(view, R.id.txt_transaction_tag, "field '_txtTag'");
    view = finder.findRequiredView(source, R.id.txt_transaction_note, "field '_txtNote'");
    target._txtNote = finder.castView(view, R.id.txt_transaction_note, "field '_txtNote'");
    view = finder.findRequiredView(source, R.id.txt_transaction_number, "field '_txtNumber'");
    target._txtNumber = finder.castView(view, R.id.txt_transaction_number, "field '_txtNumber'");
    view = finder.findRequiredView(source, R.id.ctrl_account_action, "field '_actionSelector'");
    target._actionSelector = finder.castView(view, R.id.ctrl_account_action, "field '_actionSelector'");
    view = finder.findRequiredView(source, R.id.txt_datestart, "field '_txtDateStart'");
    target._txtDateStart = finder.castView(view, R.id.txt_datestart, "field '_txtDateStart'");
    view = finder.findRequiredView(source, R.id.txt_period, "field '_txtPeriod'");
    target._txtPeriod = finder.castView(view, R.id.txt_period, "field '_txtPeriod'");
    view = finder.findRequiredView(source, R.id.txt_dateend, "field '_txtDateEnd'");
    target._txtDateEnd = finder.castView(view, R.id.txt_dateend, "field '_txtDateEnd'");
    view = finder.findRequiredView(source, R.id.switch_autosave, "field '_switchAutoSave'");
    target._switchAutoSave = finder.castView(view, R.id.switch_autosave, "field '_switchAutoSave'");
    view = finder.findRequiredView(source, R.id.txtlabel_transaction_payee, "field '_txtPayeeLabel'");
    target._txtPayeeLabel = finder.castView(view, R.id.txtlabel_transaction_payee, "field '_txtPayeeLabel'");
    view = finder.findRequiredView(source, R.id.txtlabel_transaction_category, "field '_txtCategoryLabel'");
    target._txtCategoryLabel = finder.castView(view, R.id.txtlabel_transaction_category, "field '_txtCategoryLabel'");
    view = finder.findRequiredView(source, R.id.txtlabel_transaction_project, "field '_txtProjectLabel'");
    target._txtProjectLabel = finder.castView(view, R.id.txtlabel_transaction_project, "field '_txtProjectLabel'");
    view = finder.findRequiredView(source, R.id.txtlabel_transaction_tag, "field '_txtTagLabel'");
    target._txtTagLabel = finder.castView(view, R.id.txtlabel_transaction_tag, "field '_txtTagLabel'");
    view = finder.findRequiredView(source, R.id.txtlabel_transaction_note, "field '_txtNoteLabel'");
    target._txtNoteLabel = finder.castView(view, R.id.txtlabel_transaction_note, "field '_txtNoteLabel'");
    view = finder.findRequiredView(source, R.id.txtlabel_transaction_number, "field '_txtNumberLabel'");
    target._txtNumberLabel = finder.castView(view, R.id.txtlabel_transaction_number, "field '_txtNumberLabel'");
    view = finder.findRequiredView(source, R.id.txtlabel_datestart, "field '_txtDateStartLabel'");
    target._txtDateStartLabel = finder.castView(view, R.id.txtlabel_datestart, "field '_txtDateStartLabel'");
    view = finder.findRequiredView(source, R.id.txtlabel_period, "field '_txtPeriodLabel'");
    target._txtPeriodLabel = finder.castView(view, R.id.txtlabel_period, "field '_txtPeriodLabel'");
    view = finder.findRequiredView(source, R.id.txtlabel_dateend, "field '_txtDateEndLabel'");
    target._txtDateEndLabel = finder.castView(view, R.id.txtlabel_dateend, "field '_txtDateEndLabel'");
    view = finder.findRequiredView(source, R.id.txtlabel_autosave, "field '_txtAutoSaveLabel'");
    target._txtAutoSaveLabel = finder.castView(view, R.id.txtlabel_autosave, "field '_txtAutoSaveLabel'");
    // Several holders, separators and spacers are stored as plain View without castView, so any
    // widget type under these ids is accepted and only their presence is checked.
    view = finder.findRequiredView(source, R.id.hld_transation_value, "field '_hldTransactionValueHolder'");
    target._hldTransactionValueHolder = view;
    view = finder.findRequiredView(source, R.id.hld_edit_account, "field '_hldAccountHolder'");
    target._hldAccountHolder = view;
    view = finder.findRequiredView(source, R.id.separator_shared, "field '_separatorShared'");
    target._separatorShared = view;
    view = finder.findRequiredView(source, R.id.shared_holder, "field '_sharedHolder'");
    target._sharedHolder = view;
    view = finder.findRequiredView(source, R.id.txtlabel_shared, "field '_txtSharedLabel'");
    target._txtSharedLabel = finder.castView(view, R.id.txtlabel_shared, "field '_txtSharedLabel'");
    view = finder.findRequiredView(source, R.id.switch_shared, "field '_switchShared'");
    target._switchShared = finder.castView(view, R.id.switch_shared, "field '_switchShared'");
    view = finder.findRequiredView(source, R.id.hld_transaction_payee, "field '_hldPayeeHolder'");
    target._hldPayeeHolder = finder.castView(view, R.id.hld_transaction_payee, "field '_hldPayeeHolder'");
    view = finder.findRequiredView(source, R.id.hld_transaction_category, "field '_hldCategoryHolder'");
    target._hldCategoryHolder = finder.castView(view, R.id.hld_transaction_category, "field '_hldCategoryHolder'");
    view = finder.findRequiredView(source, R.id.spacer_category, "field '_spacerCategory'");
    target._spacerCategory = view;
    view = finder.findRequiredView(source, R.id.hld_transaction_project, "field '_hldProjectHolder'");
    target._hldProjectHolder = finder.castView(view, R.id.hld_transaction_project, "field '_hldProjectHolder'");
    view = finder.findRequiredView(source, R.id.spacer_project, "field '_spacerProject'");
    target._spacerProject = view;
    view = finder.findRequiredView(source, R.id.hld_transaction_tag, "field '_hldTagHolder'");
    target._hldTagHolder = finder.castView(view, R.id.hld_transaction_tag, "field '_hldTagHolder'");
    view = finder.findRequiredView(source, R.id.hld_transaction_note, "field '_hldNoteHolder'");
    target._hldNoteHolder = finder.castView(view, R.id.hld_transaction_note, "field '_hldNoteHolder'");
    view = finder.findRequiredView(source, R.id.hld_transaction_number, "field '_hldNumberHolder'");
    target._hldNumberHolder = finder.castView(view, R.id.hld_transaction_number, "field '_hldNumberHolder'");
    view = finder.findRequiredView(source, R.id.hld_transaction_account, "field '_accountHolderWrapper'");
    target._accountHolderWrapper = finder.castView(view, R.id.hld_transaction_account, "field '_accountHolderWrapper'");
    view = finder.findRequiredView(source, R.id.hld_transaction_type_value, "field '_transactionHolderWrapper'");
    target._transactionHolderWrapper = finder.castView(view, R.id.hld_transaction_type_value, "field '_transactionHolderWrapper'");
    view = finder.findRequiredView(source, R.id.hld_datestart, "field '_dateStartHolder'");
    target._dateStartHolder = finder.castView(view, R.id.hld_datestart, "field '_dateStartHolder'");
    view = finder.findRequiredView(source, R.id.hld_period, "field '_periodHolder'");
    target._periodHolder = finder.castView(view, R.id.hld_period, "field '_periodHolder'");
    view = finder.findRequiredView(source, R.id.hld_dateend, "field '_dateEndHolder'");
    target._dateEndHolder = finder.castView(view, R.id.hld_dateend, "field '_dateEndHolder'");
    view = finder.findRequiredView(source, R.id.autosave_holder, "field '_autoSaveHolder'");
    target._autoSaveHolder = view;
    // Split controls come last in the sequence, so a layout missing any of them still leaves every
    // field above bound before the exception is thrown.
    view = finder.findRequiredView(source, R.id.hld_splits, "field '_hldSplitsHolder'");
    target._hldSplitsHolder = finder.castView(view, R.id.hld_splits, "field '_hldSplitsHolder'");
    view = finder.findRequiredView(source, R.id.txtlabel_splits, "field '_txtSplitLabel'");
    target._txtSplitLabel = finder.castView(view, R.id.txtlabel_splits, "field '_txtSplitLabel'");
    view = finder.findRequiredView(source, R.id.switch_split, "field '_switchSplit'");
    target._switchSplit = finder.castView(view, R.id.switch_split, "field '_switchSplit'");
    view = finder.findRequiredView(source, R.id.splits_in_place, "field '_splitsInplace'");
    target._splitsInplace = finder.castView(view, R.id.splits_in_place, "field '_splitsInplace'");
    view = finder.findRequiredView(source, R.id.split_another_holder, "field '_splitAnotherHolder'");
    target._splitAnotherHolder = finder.castView(view, R.id.split_another_holder, "field '_splitAnotherHolder'");
    view = finder.findRequiredView(source, R.id.btn_split_another, "field '_btnSplitAnother'");
    target._btnSplitAnother = finder.castView(view, R.id.btn_split_another, "field '_btnSplitAnother'");
    view = finder.findRequiredView(source, R.id.txt_split_balance, "field '_txtSplitBalance'");
    target._txtSplitBalance = finder.castView(view, R.id.txt_split_balance, "field '_txtSplitBalance'");
  }

  /**
   * It only drops the references held by the target; the views in the layout are left as they are.
   */
  @Override public void unbind(T target) {
    // Base fields are cleared first, mirroring the order used in bind.
    super.unbind(target);

    // Each field set in bind is cleared here, in the same order. A field added to bind but not
    // here would keep its view reference after unbind, and code reading these fields after unbind
    // gets null.
    target._scrollView = null;
    target._txtPayee = null;
    target._txtCategory = null;
    target._txtProject = null;
    target._txtTag = null;
    target._txtNote = null;
    target._txtNumber = null;
    target._actionSelector = null;
    target._txtDateStart = null;
    target._txtPeriod = null;
    target._txtDateEnd = null;
    target._switchAutoSave = null;
    target._txtPayeeLabel = null;
    target._txtCategoryLabel = null;
    target._txtProjectLabel = null;
    target._txtTagLabel = null;
    target._txtNoteLabel = null;
    target._txtNumberLabel = null;
    target._txtDateStartLabel = null;
    target._txtPeriodLabel = null;
    target._txtDateEndLabel = null;
    target._txtAutoSaveLabel = null;
    // Plain View fields are cleared like the cast ones, since bind sets them too.
    target._hldTransactionValueHolder = null;
    target._hldAccountHolder = null;
    target._separatorShared = null;
    target._sharedHolder = null;
    target._txtSharedLabel = null;
    target._switchShared = null;
    target._hldPayeeHolder = null;
    target._hldCategoryHolder = null;
    target._spacerCategory = null;
    target._hldProjectHolder = null;
    target._spacerProject = null;
    target._hldTagHolder = null;
    target._hldNoteHolder = null;
    target._hldNumberHolder = null;
    target._accountHolderWrapper = null;
    target._transactionHolderWrapper = null;
    target._dateStartHolder = null;
    target._periodHolder = null;
    target._dateEndHolder = null;
    target._autoSaveHolder = null;
    // The split-section fields close the list, matching their position at the end of bind.
    target._hldSplitsHolder = null;
    target._txtSplitLabel = null;
    target._switchSplit = null;
    target._splitsInplace = null;
    target._splitAnotherHolder = null;
    target._btnSplitAnother = null;
    target._txtSplitBalance = null;
  }
}
