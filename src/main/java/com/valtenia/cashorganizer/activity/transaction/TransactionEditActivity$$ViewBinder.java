/*
 * Connects the transaction edit screen's fields to views found in a layout, and later clears them.
 * bind first lets the base edit-screen binder fill its own fields, then looks up each view by
 * resource id inside source and stores it on the target, casting it to the field's type where
 * needed. unbind mirrors this: it calls the base unbind and then sets the same fields back to
 * null. The activity can rely on these fields only between a completed bind and the next unbind,
 * since before bind and after unbind they hold nothing.
 */
package com.valtenia.cashorganizer.activity.transaction;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.R;
import com.valtenia.cashorganizer.activity.BaseEditActivity$$ViewBinder;
import com.valtenia.cashorganizer.controls.EditableItemLayout;
import com.valtenia.cashorganizer.controls.SelectorControl;

/**
 * T is bounded by TransactionEditActivity so the fields assigned below, which that class declares,
 * are reachable on target; extending the base binder lets super.bind and super.unbind handle the
 * fields the parent edit screen declares.
 */
public class TransactionEditActivity$$ViewBinder<T extends TransactionEditActivity> extends BaseEditActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // The base binder runs before any lookup here, so base-class views are set first; if one of
    // its required lookups fails, none of the fields below get assigned.
    super.bind(finder, target, source);

    // One scratch reference is reused for every lookup; each result is consumed by the following
    // castView or assignment before the next lookup overwrites it.
    View view;
    // findRequiredView fails instead of returning null when the id is not found in source, and the
    // quoted description names the field in that failure, so a layout lacking any id in this
    // method stops binding at that view.
    view = finder.findRequiredView(source, R.id.scrollView, "field '_scrollView'");
    // castView converts the found View to the field's declared type; a view of another class makes
    // binding fail with the same field description rather than a bare cast error.
    target._scrollView = finder.castView(view, R.id.scrollView, "field '_scrollView'");
    view = finder.findRequiredView(source, R.id.txtDate, "field '_txtDate'");
    target._txtDate = finder.castView(view, R.id.txtDate, "field '_txtDate'");
    view = finder.findRequiredView(source, R.id.txtPayee, "field '_txtPayee'");
    target._txtPayee = finder.castView(view, R.id.txtPayee, "field '_txtPayee'");
    view = finder.findRequiredView(source, R.id.txtCategory, "field '_txtCategory'");
    target._txtCategory = finder.castView(view, R.id.txtCategory, "field '_txtCategory'");
    view = finder.findRequiredView(source, R.id.txtProject, "field '_txtProject'");
    target._txtProject = finder.castView(view, R.id.txtProject, "field '_txtProject'");
    view = finder.findRequiredView(source, R.id.txtTag, "field '_txtTag'");
    target._txtTag = finder.castView(view, R.id.txtTag, "field '_txtTag'");
    view = finder.findRequiredView(source, R.id.txtNote, "field '_txtNote'");
    target._txtNote = finder.castView(view, R.id.txtNote, "field '_txtNote'");
    view = finder.findRequiredView(source, R.id.txtClearedName, "field '_txtClearedName'");
    target._txtClearedName = finder.castView(view, R.id.txtClearedName, "field '_txtClearedName'");
    view = finder.findRequiredView(source, R.id.txtNumber, "field '_txtNumber'");
    target._txtNumber = finder.castView(view, R.id.txtNumber, "field '_txtNumber'");
    view = finder.findRequiredView(source, R.id.actionSelector, "field '_actionSelector'");
    target._actionSelector = finder.castView(view, R.id.actionSelector, "field '_actionSelector'");
    view = finder.findRequiredView(source, R.id.txtSEPayee, "field '_txtSEPayee'");
    target._txtSEPayee = finder.castView(view, R.id.txtSEPayee, "field '_txtSEPayee'");
    // Each value view bound above, from date through number, has a matching label id bound below,
    // so the activity holds the value and its caption as separate fields.
    view = finder.findRequiredView(source, R.id.txtDateLabel, "field '_txtDateLabel'");
    target._txtDateLabel = finder.castView(view, R.id.txtDateLabel, "field '_txtDateLabel'");
    view = finder.findRequiredView(source, R.id.txtPayeeLabel, "field '_txtPayeeLabel'");
    target._txtPayeeLabel = finder.castView(view, R.id.txtPayeeLabel, "field '_txtPayeeLabel'");
    view = finder.findRequiredView(source, R.id.txtCategoryLabel, "field '_txtCategoryLabel'");
    target._txtCategoryLabel = finder.castView(view, R.id.txtCategoryLabel, "field '_txtCategoryLabel'");
    view = finder.findRequiredView(source, R.id.txtProjectLabel, "field '_txtProjectLabel'");
    target._txtProjectLabel = finder.castView(view, R.id.txtProjectLabel, "field '_txtProjectLabel'");
    view = finder.findRequiredView(source, R.id.txtTagLabel, "field '_txtTagLabel'");
    target._txtTagLabel = finder.castView(view, R.id.txtTagLabel, "field '_txtTagLabel'");
    view = finder.findRequiredView(source, R.id.txtNoteLabel, "field '_txtNoteLabel'");
    target._txtNoteLabel = finder.castView(view, R.id.txtNoteLabel, "field '_txtNoteLabel'");
    view = finder.findRequiredView(source, R.id.txtClearedLabel, "field '_txtClearedLabel'");
    target._txtClearedLabel = finder.castView(view, R.id.txtClearedLabel, "field '_txtClearedLabel'");
    view = finder.findRequiredView(source, R.id.txtNumberLabel, "field '_txtNumberLabel'");
    target._txtNumberLabel = finder.castView(view, R.id.txtNumberLabel, "field '_txtNumberLabel'");
    // No castView follows this lookup: the found View is stored as is, so
    // _hldTransactionValueHolder must accept a plain View, and the same holds for
    // _hldAccountHolder and the two spacer fields below.
    view = finder.findRequiredView(source, R.id.hldTransactionValueHolder, "field '_hldTransactionValueHolder'");
    target._hldTransactionValueHolder = view;
    view = finder.findRequiredView(source, R.id.hldAccountHolder, "field '_hldAccountHolder'");
    target._hldAccountHolder = view;
    // From here the row holders for date, payee, category, project, tag, note, cleared and number
    // are cast to their field types, unlike the two holders just above.
    view = finder.findRequiredView(source, R.id.hldTransactionDateHolder, "field '_hldTransactionDateHolder'");
    target._hldTransactionDateHolder = finder.castView(view, R.id.hldTransactionDateHolder, "field '_hldTransactionDateHolder'");
    view = finder.findRequiredView(source, R.id.hldPayeeHolder, "field '_hldPayeeHolder'");
    target._hldPayeeHolder = finder.castView(view, R.id.hldPayeeHolder, "field '_hldPayeeHolder'");
    view = finder.findRequiredView(source, R.id.hldCategoryHolder, "field '_hldCategoryHolder'");
    target._hldCategoryHolder = finder.castView(view, R.id.hldCategoryHolder, "field '_hldCategoryHolder'");
    // _spacerCategory, like _spacerProject below, is stored uncast, in the same way as the value
    // and account holders.
    view = finder.findRequiredView(source, R.id.spacerCategory, "field '_spacerCategory'");
    target._spacerCategory = view;
    view = finder.findRequiredView(source, R.id.hldProjectHolder, "field '_hldProjectHolder'");
    target._hldProjectHolder = finder.castView(view, R.id.hldProjectHolder, "field '_hldProjectHolder'");
    view = finder.findRequiredView(source, R.id.spacerProject, "field '_spacerProject'");
    target._spacerProject = view;
    view = finder.findRequiredView(source, R.id.hldTagHolder, "field '_hldTagHolder'");
    target._hldTagHolder = finder.castView(view, R.id.hldTagHolder, "field '_hldTagHolder'");
    view = finder.findRequiredView(source, R.id.hldNoteHolder, "field '_hldNoteHolder'");
    target._hldNoteHolder = finder.castView(view, R.id.hldNoteHolder, "field '_hldNoteHolder'");
    view = finder.findRequiredView(source, R.id.hldClearedHolder, "field '_hldClearedHolder'");
    target._hldClearedHolder = finder.castView(view, R.id.hldClearedHolder, "field '_hldClearedHolder'");
    view = finder.findRequiredView(source, R.id.hldNumberHolder, "field '_hldNumberHolder'");
    target._hldNumberHolder = finder.castView(view, R.id.hldNumberHolder, "field '_hldNumberHolder'");
    // The two wrappers are bound after all row holders; since every lookup is required, this order
    // only decides which missing id is reported first.
    view = finder.findRequiredView(source, R.id.accountHolderWrapper, "field '_accountHolderWrapper'");
    target._accountHolderWrapper = finder.castView(view, R.id.accountHolderWrapper, "field '_accountHolderWrapper'");
    view = finder.findRequiredView(source, R.id.transactionHolderWrapper, "field '_transactionHolderWrapper'");
    target._transactionHolderWrapper = finder.castView(view, R.id.transactionHolderWrapper, "field '_transactionHolderWrapper'");
    // The split controls (holder, label, switch, in-place area, holder and button for another
    // split, and balance text) are all required, so every layout bound here must include them.
    view = finder.findRequiredView(source, R.id.hldSplitsHolder, "field '_hldSplitsHolder'");
    target._hldSplitsHolder = finder.castView(view, R.id.hldSplitsHolder, "field '_hldSplitsHolder'");
    view = finder.findRequiredView(source, R.id.txtSplitLabel, "field '_txtSplitLabel'");
    target._txtSplitLabel = finder.castView(view, R.id.txtSplitLabel, "field '_txtSplitLabel'");
    view = finder.findRequiredView(source, R.id.switchSplit, "field '_switchSplit'");
    target._switchSplit = finder.castView(view, R.id.switchSplit, "field '_switchSplit'");
    view = finder.findRequiredView(source, R.id.splitsInplace, "field '_splitsInplace'");
    target._splitsInplace = finder.castView(view, R.id.splitsInplace, "field '_splitsInplace'");
    view = finder.findRequiredView(source, R.id.splitAnotherHolder, "field '_splitAnotherHolder'");
    target._splitAnotherHolder = finder.castView(view, R.id.splitAnotherHolder, "field '_splitAnotherHolder'");
    view = finder.findRequiredView(source, R.id.btnSplitAnother, "field '_btnSplitAnother'");
    target._btnSplitAnother = finder.castView(view, R.id.btnSplitAnother, "field '_btnSplitAnother'");
    view = finder.findRequiredView(source, R.id.txtSplitBalance, "field '_txtSplitBalance'");
    target._txtSplitBalance = finder.castView(view, R.id.txtSplitBalance, "field '_txtSplitBalance'");
  }

  @Override public void unbind(T target) {
    // Base fields are cleared first, then this class's; unbind does not check whether bind ever
    // ran, it only writes nulls.
    super.unbind(target);

    // Each field set in bind is nulled here in the same order, so the activity keeps no view
    // references once unbound; a field added to bind needs a matching line here.
    target._scrollView = null;
    target._txtDate = null;
    target._txtPayee = null;
    target._txtCategory = null;
    target._txtProject = null;
    target._txtTag = null;
    target._txtNote = null;
    target._txtClearedName = null;
    target._txtNumber = null;
    target._actionSelector = null;
    target._txtSEPayee = null;
    target._txtDateLabel = null;
    target._txtPayeeLabel = null;
    target._txtCategoryLabel = null;
    target._txtProjectLabel = null;
    target._txtTagLabel = null;
    target._txtNoteLabel = null;
    target._txtClearedLabel = null;
    target._txtNumberLabel = null;
    target._hldTransactionValueHolder = null;
    target._hldAccountHolder = null;
    target._hldTransactionDateHolder = null;
    target._hldPayeeHolder = null;
    target._hldCategoryHolder = null;
    target._spacerCategory = null;
    target._hldProjectHolder = null;
    target._spacerProject = null;
    target._hldTagHolder = null;
    target._hldNoteHolder = null;
    target._hldClearedHolder = null;
    target._hldNumberHolder = null;
    target._accountHolderWrapper = null;
    target._transactionHolderWrapper = null;
    target._hldSplitsHolder = null;
    target._txtSplitLabel = null;
    target._switchSplit = null;
    target._splitsInplace = null;
    target._splitAnotherHolder = null;
    target._btnSplitAnother = null;
    target._txtSplitBalance = null;
  }
}
