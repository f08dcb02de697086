/*
 * Edits a plan, which is a transaction with a start date, a repeat setting, an end date, auto-save
 * and optional splits. It can also create, clone or view a plan read-only. All state lives in one
 * PlanEditHelper. createNewItem, loadItem and cloneModel fill that helper, initData binds labels
 * and listeners, and initViews draws the screen through updateViews. Each user action opens a
 * dialog tagged with a request code; the result comes back through onResult, onCalculatorResult,
 * onResultSelected, onDateEndSelected or onActivityResult, which mark the screen dirty, write the
 * value into the helper and redraw. Split rows are kept in three parallel stores indexed by split
 * position: splits, splitViews and the children of _splitsInplace.
 */
package com.valtenia.cashorganizer.activity.plan;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.BaseEditActivity;
import com.valtenia.cashorganizer.controls.EditableItemLayout;
import com.valtenia.cashorganizer.controls.SelectorControl;
import com.valtenia.cashorganizer.core.AccListHelper;
import com.valtenia.cashorganizer.core.AccListItem;
import com.valtenia.cashorganizer.core.CatListItem;
import com.valtenia.cashorganizer.core.ErrorInfo;
import com.valtenia.cashorganizer.core.IntVector;
import com.valtenia.cashorganizer.core.PayeeEditHelper;
import com.valtenia.cashorganizer.core.Plan;
import com.valtenia.cashorganizer.core.PlanEditHelper;
import com.valtenia.cashorganizer.core.Str;
import com.valtenia.cashorganizer.core.TransferItem;
import com.valtenia.cashorganizer.dialogs.CalculatorDialogFragment;
import com.valtenia.cashorganizer.dialogs.SelectAccountDialogFragment;
import com.valtenia.cashorganizer.dialogs.SelectCategoryDialogFragment;
import com.valtenia.cashorganizer.dialogs.SelectDateEndDialogFragment;
import com.valtenia.cashorganizer.dialogs.SelectNoteDialogFragment;
import com.valtenia.cashorganizer.dialogs.SelectNumberDialogFragment;
import com.valtenia.cashorganizer.dialogs.SelectPayeeDialogFragment;
import com.valtenia.cashorganizer.dialogs.SelectPlanRepeatDialogFragment;
import com.valtenia.cashorganizer.dialogs.SelectProjectDialogFragment;
import com.valtenia.cashorganizer.dialogs.SelectTagDialogFragment;
import com.valtenia.cashorganizer.fragments.AccountNormalFragment;
import com.valtenia.cashorganizer.fragments.AccountTransferFragment;
import com.valtenia.cashorganizer.fragments.TransactionNormalAmountFragment;
import com.valtenia.cashorganizer.infrastructure.EngineHelper;
import com.valtenia.cashorganizer.infrastructure.ListChangedEvent;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.TaskResult;
import com.valtenia.cashorganizer.infrastructure.helpers.AnalyticsHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.EventBusHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.UserRequestHelper;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;
import com.valtenia.cashorganizer.infrastructure.types.Action;
import com.valtenia.cashorganizer.infrastructure.utils.BuyHelper;
import com.valtenia.cashorganizer.infrastructure.utils.Strings;
import com.valtenia.cashorganizer.models.AccountGroup;
import com.valtenia.cashorganizer.models.AccountItem;
import com.valtenia.cashorganizer.models.CategoryItem;
import com.valtenia.cashorganizer.models.Payee;
import com.valtenia.cashorganizer.models.PlanEditHelperWrapper;
import com.valtenia.cashorganizer.models.ProjectItem;
import com.valtenia.cashorganizer.models.SelectResult;
import com.valtenia.cashorganizer.models.Tag;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

/**
 * Implements the listener interface of every dialog it opens, so the dialogs call back here both
 * to fetch their data (accounts, categories, projects, payees, tags) and to deliver the chosen
 * result.
 */
public class PlanEditActivity
        extends BaseEditActivity
        implements
        CalculatorDialogFragment.OnCalculatorResultListener,
        SelectAccountDialogFragment.OnAccountMapRequestListener,
        SelectAccountDialogFragment.OnSelectResultListener,
        SelectCategoryDialogFragment.OnCategoryListRequestListener,
        SelectCategoryDialogFragment.OnSelectResultListener,
        SelectDateEndDialogFragment.DateEndSelectInteractionListener,
        SelectNoteDialogFragment.NoteSelectInteractionListener,
        SelectNumberDialogFragment.NumberSelectInteractionListener,
        SelectPayeeDialogFragment.PayeeSelectInteractionListener,
        SelectPlanRepeatDialogFragment.OnSelectResultListener,
        SelectProjectDialogFragment.OnProjectListRequestListener,
        SelectProjectDialogFragment.OnSelectResultListener,
        SelectTagDialogFragment.TagSelectInteractionListener
{

    /**
     * Tags under which the amount and account fragments are put into their holders; updateViews
     * looks each tag up and replaces a holder only when the fragment found there is not the cached
     * instance.
     */
    private static final String TRANSACTION_NORMAL_TAG = "TRANSACTION_NORMAL_TAG";
    private static final String ACCOUNT_NORMAL_TAG = "ACCOUNT_NORMAL_TAG";
    private static final String ACCOUNT_TRANSFER_TAG = "ACCOUNT_TRANSFER_TAG";
    /**
     * Bundle key that carries a split's position through a dialog and back in the result tag, so
     * the result handler knows which split of planHelper to change.
     */
    private static final String SPLIT_INDEX_KEY = "SPLIT_INDEX_KEY";
    /**
     * Fragment-manager tags for the dialogs this screen shows.
     */
    private static final String CALCULATOR_DIALOG_FRAGMENT = "CALCILATOR_DIALOG_FRAGMENT";
    private static final String SELECT_CATEGORY_DIALOG = "SELECT_CATEGORY_DIALOG";
    private static final String SELECT_PROJECT_DIALOG = "SELECT_PROJECT_DIALOG";
    private static final String SELECT_TAG_DIALOG = "SELECT_TAG_DIALOG";
    private static final String SELECT_SPLIT_CATEGORY_DIALOG = "SELECT_SPLIT_CATEGORY_DIALOG";
    private static final String SELECT_SPLIT_PROJECT_DIALOG = "SELECT_SPLIT_PROJECT_DIALOG";
    private static final String SELECT_PLAN_REPEAT_DIALOG = "SELECT_PLAN_REPEAT_DIALOG";

    /**
     * Bundle key under which onSaveInstanceState stores the parcelled planHelper state and
     * initData reads it back.
     */
    private static final String TRANSACTION_STATE = "TRANSACTION_STATE";

    /**
     * Request codes must be distinct, because onResult, onCalculatorResult and
     * onActivityResult route results only by code.
     */
    private static final int PLAN_AMOUNT_REQUEST = 1;
    private static final int SOURCE_ACCOUNT_REQUEST = 2;
    private static final int TARGET_ACCOUNT_REQUEST = 3;
    private static final int SELECT_NOTE_REQUEST = 4;
    private static final int CATEGORY_REQUEST = 5;
    /**
     * The INIT_* codes are handed to the selector dialogs and come back as activity results
     * carrying an ITEM_ID_KEY extra, which onActivityResult handles for items created from inside
     * a selector.
     */
    private static final int INIT_TAG_ACTIVITY_REQUEST = 6;
    private static final int INIT_CATEGORY_ACTIVITY_REQUEST = 7;
    private static final int TAG_REQUEST = 8;
    private static final int SELECT_DATE_END_REQUEST = 9;
    private static final int SELECT_PAYEE_REQUEST = 10;
    private static final int PROJECT_REQUEST = 11;
    private static final int INIT_PROJECT_ACTIVITY_REQUEST = 12;
    private static final int SPLIT_NOTE_REQUEST = 13;
    private static final int SPLIT_CATEGORY_REQUEST = 14;
    private static final int SPLIT_AMOUNT_REQUEST = 15;
    private static final int SPLIT_PROJECT_REQUEST = 16;
    private static final int SELECT_NUMBER_REQUEST = 17;

    /**
     * Views injected by ButterKnife from plan_edit_activity. Each editable row has a holder whose
     * click opens a dialog, a label filled from Localization in initData, and a value text
     * refreshed by updateViews.
     */
    @Bind(R.id.scrollView)
    ScrollView _scrollView;

    @Bind(R.id.accountHolderWrapper) EditableItemLayout _accountHolderWrapper;
    @Bind(R.id.transactionHolderWrapper) EditableItemLayout _transactionHolderWrapper;

    @Bind(R.id.hldPayeeHolder) EditableItemLayout _hldPayeeHolder;
    @Bind(R.id.txtPayeeLabel) TextView _txtPayeeLabel;
    @Bind(R.id.txtPayee) TextView _txtPayee;

    @Bind(R.id.hldCategoryHolder) EditableItemLayout _hldCategoryHolder;
    @Bind(R.id.txtCategoryLabel) TextView _txtCategoryLabel;
    @Bind(R.id.txtCategory) TextView _txtCategory;
    @Bind(R.id.spacer_category) View _spacerCategory;

    @Bind(R.id.hldProjectHolder) EditableItemLayout _hldProjectHolder;
    @Bind(R.id.txtProjectLabel) TextView _txtProjectLabel;
    @Bind(R.id.txtProject) TextView _txtProject;
    @Bind(R.id.spacer_project) View _spacerProject;

    @Bind(R.id.hldTagHolder) EditableItemLayout _hldTagHolder;
    @Bind(R.id.txtTagLabel) TextView _txtTagLabel;
    @Bind(R.id.txtTag) TextView _txtTag;

    @Bind(R.id.hldNoteHolder) EditableItemLayout _hldNoteHolder;
    @Bind(R.id.txtNoteLabel) TextView _txtNoteLabel;
    @Bind(R.id.txtNote) TextView _txtNote;

    @Bind(R.id.hldNumberHolder) EditableItemLayout _hldNumberHolder;
    @Bind(R.id.txtNumberLabel) TextView _txtNumberLabel;
    @Bind(R.id.txtNumber) TextView _txtNumber;

    @Bind(R.id.dateStartHolder) EditableItemLayout _dateStartHolder;
    @Bind(R.id.txtDateStartLabel) TextView _txtDateStartLabel;
    @Bind(R.id.txtDateStart) TextView _txtDateStart;

    @Bind(R.id.periodHolder) EditableItemLayout _periodHolder;
    @Bind(R.id.txtPeriodLabel) TextView _txtPeriodLabel;
    @Bind(R.id.txtPeriod) TextView _txtPeriod;

    @Bind(R.id.dateEndHolder) EditableItemLayout _dateEndHolder;
    @Bind(R.id.txtDateEndLabel) TextView _txtDateEndLabel;
    @Bind(R.id.txtDateEnd) TextView _txtDateEnd;

    @Bind(R.id.autoSaveHolder) View _autoSaveHolder;
    @Bind(R.id.txtAutoSaveLabel) TextView _txtAutoSaveLabel;
    @Bind(R.id.switch_autoSave) Switch _switchAutoSave;

    @Bind(R.id.separatorShared) View _separatorShared;
    @Bind(R.id.sharedHolder) View _sharedHolder;
    @Bind(R.id.txtSharedLabel) TextView _txtSharedLabel;
    @Bind(R.id.switch_shared) Switch _switchShared;

    /**
     * Split section: the split switch, the inflated split rows, and the add-another row showing
     * the unassigned amount.
     */
    @Bind(R.id.hldSplitsHolder) LinearLayout _hldSplitsHolder;
    @Bind(R.id.txtSplitLabel) TextView _txtSplitLabel;
    @Bind(R.id.switch_split) Switch _switchSplit;

    /**
     * Holds one inflated child per split, in the same order as the splits and splitViews lists.
     */
    @Bind(R.id.splitsInplace) LinearLayout _splitsInplace;
    @Bind(R.id.splitAnotherHolder) LinearLayout _splitAnotherHolder;
    @Bind(R.id.txtSplitBalance) TextView _txtSplitBalance;
    @Bind(R.id.btnSplitAnother) Button _btnSplitAnother;

    @Bind(R.id.hldAccountHolder) View _hldAccountHolder;
    @Bind(R.id.hldTransactionValueHolder) View _hldTransactionValueHolder;

    /**
     * Three-item selector in which 0 is income, 1 is expense and 2 is transfer;
     * setupActionSelector fills it, setPlanType maps the picked index to a plan type, and
     * updateViews selects the index matching the current type.
     */
    @Bind(R.id.actionSelector) SelectorControl _actionSelector;

    /**
     * Created in initData and swapped into the account and amount holders by updateViews,
     * depending on which account sides the helper shows.
     */
    private TransactionNormalAmountFragment transactionAmountFragment;
    private AccountNormalFragment accountNormalFragment;
    private AccountTransferFragment accountTransferFragment;

    /**
     * Single source of truth for the plan being edited: every handler writes into it and every
     * redraw reads from it.
     */
    private PlanEditHelper planHelper = new PlanEditHelper();
    /**
     * Set by createNewItem, loadItem or cloneModel and read by createOptions; empty until one of
     * them has run.
     */
    private String title = "";

    /**
     * Parallel lists: position i in splits, in splitViews and among the children of _splitsInplace
     * all describe split i of planHelper, so additions and removals must touch all three.
     */
    private List<SplitItem> splits = new ArrayList<>();
    private List<SplitViewHolder> splitViews = new ArrayList<>();

    /**
     * Kept after showing so onActivityResult can dismiss the open category or project selector
     * once an item is picked, or add a new tag to the open tag dialog.
     */
    private SelectCategoryDialogFragment categoryDialog;
    private SelectProjectDialogFragment projectDialog;
    private SelectTagDialogFragment tagDialog;

    /**
     * Each constant is a single bit. Setters on planHelper return an OR of these bits naming the
     * parts of the screen that changed; for example VIEW_REPEAT_TYPE | VIEW_REPEAT_COUNT is 0x2000
     * | 0x4000 = 0x6000.
     */
    public enum ViewFlags {
        VIEW_ACCOUNT(0x00000001),
        VIEW_DATE(0x00000002),
        VIEW_PAYEE(0x00000004),
        VIEW_AMOUNT(0x00000008),
        VIEW_NOTE(0x00000010),
        VIEW_CATEGORY(0x00000020),
        VIEW_TRANSFER(0x00000040),
        VIEW_PROJECT(0x00000080),
        VIEW_CLEARED(0x00000100),
        VIEW_NUMBER(0x00000200),
        VIEW_SPLIT(0x00000400),
        VIEW_TAG(0x00000800),
        VIEW_STOPPED(0x00001000),
        VIEW_REPEAT_TYPE(0x00002000),
        VIEW_REPEAT_COUNT(0x00004000),
        VIEW_DATE_END(0x00008000),
        VIEW_AUTOSAVE(0x00010000),
        VIEW_REMIND(0x00020000),
        VIEW_GROUP(0x00040000),
        VIEW_SHARED(0x00080000);

        private int flagValue;

        ViewFlags(int i) {
            this.flagValue = i;
        }

        /**
         * True when this flag's bit is set in flags. For VIEW_PAYEE (0x4) and flags 0x24, 0x4 &
         * 0x24 = 0x4, which is above zero, so the result is true.
         */
        boolean includes(int flags) {
            return (flagValue & flags) > 0;
        }

        /**
         * ORs the bits of every flag in the set into one mask and tests whether value shares any
         * bit with it. For REPEAT_TYPE and REPEAT_COUNT the mask is 0x6000, so a value of 0x4000
         * matches and 0x10 does not.
         */
        static boolean anyOf(EnumSet<ViewFlags> flags, int value) {
            int allFlags = 0;
            for (ViewFlags f : flags)
                allFlags |= f.flagValue;
            return (value & allFlags) > 0;
        }

        public int getValue() {
            return flagValue;
        }
    }

    /**
     * Starts a new plan from the intent extras, where -1 marks a missing extra. Both account and
     * date present select the account-and-date variant; an account alone selects the account
     * variant; anything else, including a date without an account, selects the plain startNew. On
     * failure the title and message in ErrorInfo go into the TaskResult.
     */
    @Override
    protected TaskResult createNewItem() {
        title = Localization.getString2(R.string.transaction_edit_draft_title);
        ErrorInfo errorInfo = new ErrorInfo();
        int account = getIntent().getIntExtra("ACCOUNT_ID_ARG", -1);
        long date = getIntent().getLongExtra("DATE_ARG", -1);
        boolean isOk = date != -1 && account != -1
                ? planHelper.startNew(errorInfo, account, date)
                : (account != -1
                ? planHelper.startNew(errorInfo, account)
                : planHelper.startNew(errorInfo)
        );
        return isOk ? TaskResult.success() : TaskResult.failureWithDetail(errorInfo.getTitle().toStdString(), errorInfo.getMsg().toStdString());
    }

    @Override
    protected TaskResult loadItem(int planId) {
        title = Localization.getString2(R.string.transaction_edit_shared_draft_title);
        ErrorInfo errorInfo = new ErrorInfo();
        boolean isOk = planHelper.startEdit(planId, errorInfo);
        // A plan the user may not edit because of share permissions is opened read-only through
        // startView under the view-only title. Any other failure keeps the startEdit error
        // details.
        if (!isOk && EngineHelper.PlanEdit.Errors.fromCode(errorInfo.getError()) == EngineHelper.PlanEdit.Errors.ERROR_LOAD_SHARE_PERMISSION) {
            isOk = planHelper.startView(planId);
            title = Localization.getString2(R.string.transaction_edit_shared_draft_view_title);
        }
        return isOk ? TaskResult.success() : TaskResult.failureWithDetail(errorInfo.getTitle().toStdString(), errorInfo.getMsg().toStdString());
    }

    /**
     * Starts a new plan copied from planId under the same title as editing; any failure details
     * come from startClone's ErrorInfo.
     */
    @Override
    protected TaskResult cloneModel(int planId) {
        title = Localization.getString2(R.string.transaction_edit_shared_draft_title);
        ErrorInfo errorInfo = new ErrorInfo();
        boolean isOk = planHelper.startClone(planId, errorInfo);
        return isOk ? TaskResult.success() : TaskResult.failureWithDetail(errorInfo.getTitle().toStdString(), errorInfo.getMsg().toStdString());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // On recreation the parcelled helper state is applied onto the existing planHelper before
        // any view reads it, so edits made before the activity was recreated are shown again.
        if (savedInstanceState != null) {
            ((PlanEditHelperWrapper) savedInstanceState.getParcelable(TRANSACTION_STATE)).toPlanEditHelper(planHelper);
        }

        // Labels are set once here; the values beside them are drawn by updateViews.
        _txtSharedLabel.setText(Localization.getString2(R.string.transaction_edit_shared));

        _txtPayeeLabel.setText(Localization.getString2(R.string.transaction_edit_payee));
        _txtCategoryLabel.setText(Localization.getString2(R.string.transaction_edit_category));
        _txtProjectLabel.setText(Localization.getString2(R.string.transaction_edit_project));
        _txtTagLabel.setText(Localization.getString2(R.string.transaction_edit_tag));
        _txtNoteLabel.setText(Localization.getString2(R.string.transaction_edit_note));
        _txtNumberLabel.setText(Localization.getString2(R.string.transaction_edit_number));

        _txtDateStartLabel.setText(Localization.getString2(R.string.plan_edit_date_start));
        _txtPeriodLabel.setText(Localization.getString2(R.string.plan_edit_repeat));
        _txtDateEndLabel.setText(Localization.getString2(R.string.plan_edit_date_end));
        _txtAutoSaveLabel.setText(Localization.getString2(R.string.plan_edit_auto_save));

        _txtSplitLabel.setText(Localization.getString2(R.string.transaction_edit_split));

        _btnSplitAnother.setText(Localization.getString2(R.string.transaction_edit_split_another));

        // The fragments must exist before setupAccountFragments attaches listeners to them and
        // before updateViews places them into their holders.
        transactionAmountFragment = new TransactionNormalAmountFragment();
        accountNormalFragment = new AccountNormalFragment();
        accountTransferFragment = new AccountTransferFragment();
        setupAccountFragments();
        setupActionSelector();

        // Every editable row follows planHelper.isReadOnly. In the read-only view that loadItem
        // falls back to on a share-permission error, none of these rows can be edited.
        _accountHolderWrapper.set_editableState(!planHelper.isReadOnly());
        _transactionHolderWrapper.set_editableState(!planHelper.isReadOnly());

        _hldPayeeHolder.setOnEditorClickListener(v -> selectPayee(v));
        _hldPayeeHolder.set_editableState(!planHelper.isReadOnly());
        _hldCategoryHolder.setOnEditorClickListener(v -> onCategoryClick(v));
        _hldCategoryHolder.set_editableState(!planHelper.isReadOnly());
        _hldProjectHolder.setOnEditorClickListener(v -> onProjectClick(v));
        _hldProjectHolder.set_editableState(!planHelper.isReadOnly());
        _hldTagHolder.setOnEditorClickListener(v -> onTagClick(v));
        _hldTagHolder.set_editableState(!planHelper.isReadOnly());
        _hldNoteHolder.setOnEditorClickListener(v -> onNoteClick(v));
        _hldNoteHolder.set_editableState(!planHelper.isReadOnly());
        _hldNumberHolder.setOnEditorClickListener(v -> onNumberClick(v));
        _hldNumberHolder.set_editableState(!planHelper.isReadOnly());

        // In read-only mode split mode cannot be toggled and the add-split button is hidden,
        // although existing splits are still shown.
        _switchSplit.setEnabled(!planHelper.isReadOnly());
        _switchSplit.setOnCheckedChangeListener((buttonView, isChecked) -> onSplitToggled(buttonView, isChecked));
        _btnSplitAnother.setVisibility(planHelper.isReadOnly() ? View.GONE : View.VISIBLE);
        _btnSplitAnother.setOnClickListener(v -> onAddSplitClick(v));

        _dateStartHolder.set_editableState(!planHelper.isReadOnly());
        _dateStartHolder.setOnEditorClickListener(v -> onDateStartClick(v));
        _dateEndHolder.set_editableState(!planHelper.isReadOnly());
        _dateEndHolder.setOnEditorClickListener(v -> onDateEndClick(v));
        _periodHolder.set_editableState(!planHelper.isReadOnly());
        _periodHolder.setOnEditorClickListener(v -> onRepeatClick(v));
        // The auto-save switch also depends on the shared state; updateViews enables it only for a
        // plan that is editable and not shared.
        _autoSaveHolder.setEnabled(!planHelper.isReadOnly());
        _switchAutoSave.setOnCheckedChangeListener((buttonView, isChecked) -> onAutoSaveToggled(buttonView, isChecked));

        _switchShared.setEnabled(!planHelper.isReadOnly());
        _switchShared.setOnCheckedChangeListener((buttonView, isChecked) ->  onSharedToggled(buttonView, isChecked));

    }

    /**
     * Opens the payee dialog with the current payee preselected; the choice comes back to onResult
     * under SELECT_PAYEE_REQUEST.
     */
    void selectPayee(View view) {
        request.showPayeeDialog(this, SELECT_PAYEE_REQUEST, planHelper.getPayeeId());
    }

    /**
     * Вызывается при клике на категорию
     */
    void onCategoryClick(View v) {
        showCategorySelector();
    }

    /**
     * Вызывается при клике на проект
     */
    void onProjectClick(View v) {
        showProjectSelector();
    }

    /**
     * Вызывается при клике на тег
     */
    void onTagClick(View v) {
        showTagSelector();
    }

    /**
     * Вызывается при клике на примечание
     */
    void onNoteClick(View v) {
        // The note dialog starts with the current note; the edited text returns to onResult under
        // SELECT_NOTE_REQUEST.
        request.showNoteDialog(this, SELECT_NOTE_REQUEST, Localization.getString2(R.string.transaction_edit_note),
                planHelper.getNote().toStdString());
    }

    /**
     * Вызывается при нажатии на поле номер шаблона
     */
    void onNumberClick(View v) {
        // The number dialog starts with the current number; its result arrives in
        // onNumberSelected, which forwards it to onResult under SELECT_NUMBER_REQUEST.
        request.showNumberDialog(this, SELECT_NUMBER_REQUEST, Localization.getString2(R.string.transaction_edit_number),
                planHelper.getNumber().toStdString());
    }

    /**
     * Вызывается переключении "Общий"
     */
    void onSharedToggled(CompoundButton compoundButton, boolean isChecked) {
        // setShared returns the flags to redraw. The shared section of updateViews also enables or
        // disables the auto-save switch, so toggling shared can lock auto-save.
        int viewFlags = planHelper.setShared(isChecked);
        beforeChange();
        updateViews(viewFlags);
    }

    /**
     * Вызывается переключении "Автосохранение"
     */
    void onAutoSaveToggled(CompoundButton compoundButton, boolean isChecked) {
        // The equality check skips the work when the switch only mirrors the helper, as when
        // updateViews calls setChecked with the stored value, so no dirty mark follows.
        if (planHelper.isAutoSave() != isChecked) {
            beforeChange();
            int viewFlags = planHelper.setAutoSave(isChecked);
            updateViews(viewFlags);
        }
    }

    /**
     * Вызывается при переключении сплита
     */
    void onSplitToggled(CompoundButton compoundButton, boolean isChecked) {
        // Turning split mode on: after setSplitMode(true), one row is inflated for each split the
        // helper reports. A transfer split shows its transfer account text in the category slot
        // and is labelled as a transfer.
        if (!planHelper.isSplit() && isChecked) {
            planHelper.setSplitMode(true);
            AnalyticsHelper.logEvent("План", "Сплит. Включение режима");
            beforeChange();
            for (int i = 0; i < planHelper.getSplitCount(); i++) {
                addSplitView(
                        new SplitItem(
                                i,
                                planHelper.isSplitAmountNegative(i),
                                planHelper.getSplitAmountStr(i).toStdString(),
                                planHelper.isSplitTransfer(i) ? planHelper.getSplitTransferAccStr(i).toStdString() : planHelper.getSplitCatStr(i).toStdString(),
                                planHelper.getSplitProjStr(i).toStdString(),
                                planHelper.getSplitNote(i).toStdString(),
                                planHelper.isSplitTransfer(i)
                        )
                );
            }
            refresh();
            // The scroll runs 100 ms later so the new rows are laid out and _splitAnotherHolder
            // has its final position and height.
            new Handler().postDelayed(this::scrollToSplitEnd, 100);
        } else if (planHelper.isSplit() && !isChecked) {
            planHelper.setSplitMode(false);
            AnalyticsHelper.logEvent("План", "Сплит. Отключение режима");
            beforeChange();
            clearSplitViews();
            refresh();
        }
    }

    /**
     * Вызывается для скроллинга вниз к последней строке сплита
     */
    void scrollToSplitEnd() {
        // Scrolls to the bottom edge of _splitAnotherHolder, its y plus its height; with y 1200
        // and height 96 the target is 1296.
        _scrollView.smoothScrollTo(0, ((int) _splitAnotherHolder.getY()) + _splitAnotherHolder.getHeight());
    }

    /**
     * Вызывается при нажатии на кнопку "Добавить сплит"
     */
    void onAddSplitClick(View v) {
        // Works only in split mode. The new split is the last one, at index getSplitCount() - 1.
        // Its sign comes from the split amount when that is non-zero and otherwise from the plan
        // amount, so a fresh zero split takes the plan's sign colour.
        if (planHelper.isSplit()) {
            planHelper.addSplit();
            AnalyticsHelper.logEvent("План", "Сплит. Нажата кнопка Добавить");
            beforeChange();
            addSplitView(
                    new SplitItem(
                            planHelper.getSplitCount() - 1,
                            planHelper.getSplitAmount(planHelper.getSplitCount() - 1) != 0 ? planHelper.isSplitAmountNegative(planHelper.getSplitCount() - 1) : planHelper.isAmountNegative(),
                            planHelper.getSplitAmountStr(planHelper.getSplitCount() - 1).toStdString(),
                            planHelper.getSplitCatStr(planHelper.getSplitCount() - 1).toStdString(),
                            planHelper.getSplitProjStr(planHelper.getSplitCount() - 1).toStdString(),
                            planHelper.getSplitNote(planHelper.getSplitCount() - 1).toStdString(),
                            planHelper.isSplitTransfer(planHelper.getSplitCount() - 1)
                    )
            );
            refresh();
            // The same delayed scroll as when split mode is turned on, so the newly added row
            // comes into view.
            new Handler().postDelayed(this::scrollToSplitEndDelayed, 100);
        }
    }

    /**
     * Вызывается для скроллинга вниз к последней строке сплита с задержкой
     */
    void scrollToSplitEndDelayed() {
        // Same target as scrollToSplitEnd; used after a single split is added.
        _scrollView.smoothScrollTo(0, ((int) _splitAnotherHolder.getY()) + _splitAnotherHolder.getHeight());
    }

    /**
     * Вызывается при нажатии на "Дата начала"
     */
    void onDateStartClick(View v) {
        // The picker starts at the current start date and hands the chosen value to
        // onDateStartPicked.
        request.showDatePickerDialog(this, planHelper.getDate(), this::onDateStartPicked);
    }

    /**
     * Вызывается при выборе новой даты
     */
    void onDateStartPicked(Long newDate) {
        // Marks dirty before writing the new start date, then redraws with the flags setDate
        // returns.
        beforeChange();
        int viewFlags = planHelper.setDate(newDate);
        updateViews(viewFlags);
    }

    /**
     * Вызывается при нажатии на "Дата окончания"
     */
    void onDateEndClick(View v) {
        // The dialog starts at the current end date; its result is accepted in onDateEndSelected
        // only under SELECT_DATE_END_REQUEST.
        request.showDateEndDialog(this, SELECT_DATE_END_REQUEST, planHelper.getDateEnd());
    }

    /**
     * Вызывается при нажатии на период повторений
     */
    void onRepeatClick(View v) {
        // Opens with the plan's current type and count. The choice comes back in onResultSelected.
        SelectPlanRepeatDialogFragment dlg = SelectPlanRepeatDialogFragment.newInstance(planHelper.getRepeatType(), planHelper.getRepeatCount());
        dlg.show(getSupportFragmentManager(), SELECT_PLAN_REPEAT_DIALOG);
    }

    /**
     * The first draw is a full refresh, which also builds the split rows from the helper.
     */
    @Override
    protected void initViews() {
        refresh();
    }

    /**
     * Flags of 0 mean redraw everything, including the account fragments and the rebuilding or
     * rebinding of split rows.
     */
    private void refresh() {
        updateViews(0);
    }

    /**
     * title holds whatever createNewItem, loadItem or cloneModel last set, so a read-only plan
     * shows the view-only title.
     */
    @Override
    protected Options createOptions() {
        BaseEditActivity.Options options = new Options();
        options.title = title;
        options.message = Localization.getString2(R.string.tools_delete_msg);
        options.deleteText = Localization.getString2(R.string.delete_caption);
        options.okText = Localization.getString2(R.string.push_to_payee_ok);
        return options;
    }

    @Override
    protected boolean canDelete() {
        if (planHelper.isReadOnly()) return false;
        // Read-only plans are never deleted. Otherwise deleting is allowed only when
        // PlanEditHelper.canDelete returns the ERROR_NONE code for this plan id.
        return EngineHelper.PlanEdit.Errors.fromCode(PlanEditHelper.canDelete(planHelper.getId())) == EngineHelper.PlanEdit.Errors.ERROR_NONE;
    }

    /**
     * When the helper reports a non-empty amount-correction message, the action is passed to a
     * confirm dialog whose callback first corrects the split amounts and then runs it. With an
     * empty message the action runs at once.
     */
    @Override
    protected void performAction(Action action) {
        String msg = planHelper.getMsgCorrectAmount().toStdString();
        if (Strings.isNotEmpty(msg)) {
            UserRequestHelper.ActionConfirmHelper.showConfirmWithLabel(
                    this,
                    Localization.getString2(R.string.app_name), msg,
                    Localization.getString2(R.string.ok),
                    Localization.getString2(R.string.cancel),
                    () -> correctAndPerform(action)
            );
        }
        else {
            action.run();
        }
    }

    /**
     * The order matters: correctSplitAmount must change the splits before the action, such as a
     * save, reads them.
     */
    void correctAndPerform(Action action) {
        planHelper.correctSplitAmount();
        action.run();
    }

    /**
     * Deletes by id. On success it posts a REMOVE event for the plan so that lists listening on
     * the event bus can drop it; on failure it returns the error details.
     */
    @Override
    protected TaskResult deleteItem() {
        ErrorInfo errorInfo = new ErrorInfo();
        boolean isOk = PlanEditHelper.delete(planHelper.getId(), errorInfo);
        if (isOk) {
            AnalyticsHelper.logEvent("Шаблон транзакции", "Удаление");
            EventBusHelper.postEvent(ListChangedEvent.ofItem(ListChangedEvent.ActionType.REMOVE, ListChangedEvent.EntityType.PLAN, planHelper.getId()));
        }
        return isOk ? TaskResult.success() : TaskResult.failureWithDetail(errorInfo.getTitle().toStdString(), errorInfo.getMsg().toStdString());
    }

    /**
     * Saves after checking the account pair. On success it posts ADD for a new plan or CHANGE for
     * an edited one. Restriction errors open the buy dialog and return a failure with empty text;
     * other errors return their title and message.
     */
    @Override
    protected TaskResult saveItem() {
        TaskResult result = null;

        if (planHelper.getMsgCorrectAmount().isEmpty()) {
        }

        // A plan that is neither a transfer nor in transfer edit mode passes. A transfer needs
        // non-zero source and target account ids; with source 5 and target 0 it fails with the
        // wrong-accounts-pair message and save is never called.
        boolean isTransactionCorrect = !planHelper.isTransfer() && planHelper.getEditActiveType() != PlanEditHelper.PlanType.transferType
                ? true
                : (planHelper.getEditAccountId(true) != 0 && planHelper.getEditAccountId(false) != 0);

        if (isTransactionCorrect) {
            ErrorInfo errorInfo = new ErrorInfo();
            boolean isSuccess = planHelper.save(errorInfo);
            // Restriction errors on shared accounts, projects or categories lead to the buy dialog
            // rather than an error message; the returned failure has an empty title and message.
            if (!isSuccess && (EngineHelper.PlanEdit.Errors.fromCode(errorInfo.getError()) == EngineHelper.PlanEdit.Errors.ERROR_SAVE_SHAREACC_RESTRICTED ||
                    EngineHelper.PlanEdit.Errors.fromCode(errorInfo.getError()) == EngineHelper.PlanEdit.Errors.ERROR_SAVE_CATEGORY_RESTRICTED ||
                    EngineHelper.PlanEdit.Errors.fromCode(errorInfo.getError()) == EngineHelper.PlanEdit.Errors.ERROR_SAVE_PROJECT_RESTRICTED)) {
                // ERROR_SAVE_SHAREACC_RESTRICTED passes 1, ERROR_SAVE_PROJECT_RESTRICTED passes 2
                // and the category case passes 6 to BuyHelper, each with its own label.
                int type;
                String label;
                if (EngineHelper.PlanEdit.Errors.fromCode(errorInfo.getError()) == EngineHelper.PlanEdit.Errors.ERROR_SAVE_SHAREACC_RESTRICTED) {
                    type = 1;
                    label = Localization.getString2(R.string.buy_shared_edit);
                }
                else if (EngineHelper.PlanEdit.Errors.fromCode(errorInfo.getError()) == EngineHelper.PlanEdit.Errors.ERROR_SAVE_PROJECT_RESTRICTED) {
                    type = 2;
                    label = Localization.getString2(R.string.buy_project_edit);
                }
                else {
                    type = 6;
                    label = Localization.getString2(R.string.buy_category_edit);
                }
                BuyHelper.showBuyDialog(this, type, label);
                result = TaskResult.failureWithDetail("", "");
            }
            else if (!isSuccess) {
                result = TaskResult.failureWithDetail(errorInfo.getTitle().toStdString(), errorInfo.getMsg().toStdString());
            }
            else {
                // isNew comes from BaseEditActivity and picks the event type; the id is read from
                // planHelper after save.
                if (isNew) {
                    EventBusHelper.postEvent(ListChangedEvent.ofItem(ListChangedEvent.ActionType.ADD, ListChangedEvent.EntityType.PLAN, planHelper.getId()));
                } else {
                    EventBusHelper.postEvent(ListChangedEvent.ofItem(ListChangedEvent.ActionType.CHANGE, ListChangedEvent.EntityType.PLAN, planHelper.getId()));
                }
                result = TaskResult.success();
            }
        }
        else {
            result = TaskResult.failureWithDetail(
                    Localization.getString2(R.string.app_name),
                    Localization.getString2(R.string.transaction_wrong_accounts_pair_message));
        }

        return result;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.plan_edit_activity;
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // The whole helper state is stored here and applied back onto planHelper in initData.
        savedInstanceState.putParcelable(TRANSACTION_STATE, PlanEditHelperWrapper.getFromPlanEditHelper(planHelper));
    }

    /**
     * Открывает диалог калькулятора для расчета суммы сплита
     *
     * @param index индекс сплита
     */
    private void showSplitCalculator(int index) {
        // The split index travels in a Bundle tag and is read back in onCalculatorResult. A zero
        // split amount takes the plan's sign, and the currency is the plan currency.
        Bundle tag = new Bundle();
        tag.putInt(SPLIT_INDEX_KEY, index);
        CalculatorDialogFragment.newAmountInstance(
                SPLIT_AMOUNT_REQUEST,
                planHelper.getSplitAmount(index),
                planHelper.getSplitAmount(index) != 0 ? planHelper.isSplitAmountNegative(index) : planHelper.isAmountNegative(),
                planHelper.getCurrId(),
                "",
                true, true,
                "",
                tag
        ).show(getSupportFragmentManager(), "CALCULATOR_DIALOG_FRAGMENT");
    }

    /**
     * Открывает диалог калькулятора для расчета суммы транзакции
     */
    private void showCalculator() {
        // Opens with the edited amount, its sign and its currency; the result returns as
        // PLAN_AMOUNT_REQUEST.
        CalculatorDialogFragment.newAmountInstance(
                PLAN_AMOUNT_REQUEST,
                planHelper.getEditAmount(),
                planHelper.isEditAmountNegative(),
                planHelper.getEditAmountCurr(),
                "",
                true, true,
                ""
        ).show(getSupportFragmentManager(), CALCULATOR_DIALOG_FRAGMENT);
    }

    /**
     * Single-select account dialog. The request code decides both which side loadAccountMap lists
     * accounts for and which side onResult sets.
     */
    private void showAccountSelector(int requestCode, int selectedId) {
        SelectAccountDialogFragment.newSingleSelect(
                requestCode,
                selectedId,
                true,
                false
        ).show(getSupportFragmentManager(), "SELECT_ACCOUNT_DIALOG");
    }

    /**
     * The dialog is kept in categoryDialog so onActivityResult can dismiss it after a category is
     * created from INIT_CATEGORY_ACTIVITY_REQUEST.
     */
    private void showCategorySelector() {
        categoryDialog = SelectCategoryDialogFragment.createForSingleSelection(
                CATEGORY_REQUEST,
                planHelper.getCatId()
                , INIT_CATEGORY_ACTIVITY_REQUEST
        );
        categoryDialog.show(getSupportFragmentManager(), SELECT_CATEGORY_DIALOG);
    }

    private void showProjectSelector(){
        projectDialog = SelectProjectDialogFragment.newSingleChoice(
                PROJECT_REQUEST,
                planHelper.getProjId(),
                true,
                null,
                INIT_PROJECT_ACTIVITY_REQUEST
        );
        projectDialog.show(getSupportFragmentManager(), SELECT_PROJECT_DIALOG);
    }

    /**
     * Preselects the current tags, converted from the helper's IntVector into an Integer list; the
     * dialog is kept so a newly created tag can be added to it.
     */
    private void showTagSelector(){
        tagDialog = SelectTagDialogFragment.newInstance(
                TAG_REQUEST,
                INIT_TAG_ACTIVITY_REQUEST,
                EngineHelper.Converter.toIntegerList(planHelper.getTagIds())
        );
        tagDialog.show(getSupportFragmentManager(), SELECT_TAG_DIALOG);
    }

    /**
     * Split categories and transfer accounts share one selector. A transfer split preselects its
     * negated account id, so account 12 becomes -12, matching the negative ids fetchCategoryItems
     * gives transfer entries; onResult turns a negative pick back into an account.
     */
    private void showSplitCategorySelector(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt(SPLIT_INDEX_KEY, index);
        SelectCategoryDialogFragment.createWithTagAndTrial(
                SPLIT_CATEGORY_REQUEST,
                planHelper.isSplitTransfer(index) ? -planHelper.getSplitTransferAccId(index) : planHelper.getSplitCatId(index),
                bundle,
                false
        ).show(getSupportFragmentManager(), SELECT_SPLIT_CATEGORY_DIALOG);
    }

    /**
     * The split index travels in the Bundle; the preselected id is the plan's project from
     * getProjId.
     */
    private void showSplitProjectSelector(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt(SPLIT_INDEX_KEY, index);
        SelectProjectDialogFragment.newSingleChoice(
                SPLIT_PROJECT_REQUEST,
                planHelper.getProjId(),
                true,
                bundle,
                INIT_PROJECT_ACTIVITY_REQUEST
        ).show(getSupportFragmentManager(), SELECT_SPLIT_PROJECT_DIALOG);
    }

    /**
     * Redraws the parts of the screen named in viewFlags, where 0 means all parts. Each section
     * reads its values from planHelper.
     */
    private void updateViews(int viewFlags) {
        // Only the exact values VIEW_SHARED, VIEW_AUTOSAVE or both together stay partial redraws.
        // Any other value, for example VIEW_NOTE (0x10) from setNote, becomes 0 and redraws the
        // whole screen, split rows included.
        if (viewFlags != ViewFlags.VIEW_SHARED.getValue() && viewFlags != ViewFlags.VIEW_AUTOSAVE.getValue() && viewFlags != (ViewFlags.VIEW_SHARED.getValue() | ViewFlags.VIEW_AUTOSAVE.getValue())) {
            viewFlags = 0;
        }

        // Each section runs on a full redraw or when its own bit is set.
        if (viewFlags == 0 || ViewFlags.VIEW_SHARED.includes(viewFlags)) {
            _separatorShared.setVisibility(planHelper.isEditShareShow() ? View.VISIBLE : View.GONE);
            _sharedHolder.setVisibility(planHelper.isEditShareShow() ? View.VISIBLE : View.GONE);
            _sharedHolder.setEnabled(!planHelper.isEditShareDisabled());
            _switchShared.setChecked(planHelper.isShared());
            // Auto-save can be switched only on an editable plan that is not shared.
            _switchAutoSave.setEnabled(!planHelper.isReadOnly() && !planHelper.isShared());
        }

        if (viewFlags == 0 || ViewFlags.VIEW_PAYEE.includes(viewFlags)) {
            _txtPayee.setText(planHelper.getPayeeStr().toStdString());
        }

        if (viewFlags == 0 || ViewFlags.VIEW_CATEGORY.includes(viewFlags)) {
            _txtCategory.setText(planHelper.getCatStr().toStdString());
        }

        if (viewFlags == 0 || ViewFlags.VIEW_PROJECT.includes(viewFlags)) {
            _txtProject.setText(planHelper.getProjStr().toStdString());
        }

        if (viewFlags == 0 || ViewFlags.VIEW_TAG.includes(viewFlags)) {
            _txtTag.setText(planHelper.getTagStr().toStdString());
        }

        if (viewFlags == 0 || ViewFlags.VIEW_NOTE.includes(viewFlags)) {
            _txtNote.setText(planHelper.getNote().toStdString());
        }

        if (viewFlags == 0 || ViewFlags.VIEW_NUMBER.includes(viewFlags)) {
            _txtNumber.setText(planHelper.getNumber().toStdString());
        }

        if (viewFlags == 0 || ViewFlags.VIEW_DATE.includes(viewFlags)) {
            _txtDateStart.setText(planHelper.getDateStr().toStdString());
        }

        if (viewFlags == 0 || ViewFlags.VIEW_DATE_END.includes(viewFlags)) {
            _txtDateEnd.setText(planHelper.getDateEndStr().toStdString());
        }

        if (viewFlags == 0 || ViewFlags.VIEW_AUTOSAVE.includes(viewFlags)) {
            _switchAutoSave.setChecked(planHelper.isAutoSave());
        }

        if (viewFlags == 0 || ViewFlags.anyOf(EnumSet.of(ViewFlags.VIEW_REPEAT_TYPE, ViewFlags.VIEW_REPEAT_COUNT), viewFlags)) {
            _txtPeriod.setText(planHelper.getRepeatTypeStr().toStdString());
        }

        // Account and amount area. Both sides visible gives the transfer layout with source and
        // target accounts and an unsigned amount. Only the source visible gives the normal layout
        // with the account's secondary description and a signed amount. Neither visible swaps no
        // fragment.
        if (viewFlags == 0 || ViewFlags.anyOf(EnumSet.of(ViewFlags.VIEW_TRANSFER, ViewFlags.VIEW_AMOUNT, ViewFlags.VIEW_CATEGORY, ViewFlags.VIEW_ACCOUNT), viewFlags)) {
            boolean showFrom = planHelper.isEditAccountVisible(true);
            boolean showTo = planHelper.isEditAccountVisible(false);
            if (showFrom && showTo) {
                // The tag lookup avoids a new fragment transaction on every refresh when the right
                // fragment is already in place.
                if (getFragmentManager().findFragmentByTag(ACCOUNT_TRANSFER_TAG) != accountTransferFragment)
                    getFragmentManager().beginTransaction().replace(R.id.hldAccountHolder, accountTransferFragment, ACCOUNT_TRANSFER_TAG).commit();
                _accountHolderWrapper.set_editableState(!planHelper.isReadOnly());
                accountTransferFragment.setAccountInfo(planHelper.getEditAccountStr(true).toStdString(), planHelper.getEditAccountStr(false).toStdString());
                if (getFragmentManager().findFragmentByTag(TRANSACTION_NORMAL_TAG) != transactionAmountFragment)
                    getFragmentManager().beginTransaction().replace(R.id.hldTransactionValueHolder, transactionAmountFragment, TRANSACTION_NORMAL_TAG).commit();
                // The transfer amount comes from getAmountStr(true), and no expense flag is
                // passed.
                transactionAmountFragment.setAmount(planHelper.getAmountStr(true).toStdString(), null);
            } else if (showFrom) {
                if (getFragmentManager().findFragmentByTag(ACCOUNT_NORMAL_TAG) != accountNormalFragment)
                    getFragmentManager().beginTransaction().replace(R.id.hldAccountHolder, accountNormalFragment, ACCOUNT_NORMAL_TAG).commit();
                _accountHolderWrapper.set_editableState(!planHelper.isReadOnly());
                AccListItem accListItem = new AccListItem();
                AccListHelper.getItem(accListItem, planHelper.getAccId());
                // The secondary description is fetched through AccListHelper for the plan's
                // account id.
                accountNormalFragment.setAccountInfo(accListItem.getDesc2().toStdString(), planHelper.getAccStr().toStdString());
                if (getFragmentManager().findFragmentByTag(TRANSACTION_NORMAL_TAG) != transactionAmountFragment)
                    getFragmentManager().beginTransaction().replace(R.id.hldTransactionValueHolder, transactionAmountFragment, TRANSACTION_NORMAL_TAG).commit();
                // The second argument tells the fragment whether the plan is an expense.
                transactionAmountFragment.setAmount(planHelper.getAmountStr().toStdString(), planHelper.getEditActiveType() == PlanEditHelper.PlanType.expenseType);
            }
            // A non-transfer plan shows the split section. The single category row is hidden in
            // split mode, because each split has its own category. The selector shows 1 for
            // expense and 0 for anything else.
            if (planHelper.getEditActiveType() != PlanEditHelper.PlanType.transferType && !planHelper.isTransfer()) {
                //нет, не транзакция перевода
                if (planHelper.isSplit()) {
                    _hldCategoryHolder.setVisibility(View.GONE);
                    _spacerCategory.setVisibility(View.GONE);
                    _actionSelector.setSelected(
                            planHelper.getEditActiveType() == PlanEditHelper.PlanType.expenseType
                                    ? 1
                                    : 0
                    );
                    _hldSplitsHolder.setVisibility(View.VISIBLE);
                } else {
                    _hldCategoryHolder.setVisibility(View.VISIBLE);
                    _spacerCategory.setVisibility(View.VISIBLE);
                    _actionSelector.setSelected(
                            planHelper.getEditActiveType() == PlanEditHelper.PlanType.expenseType
                                    ? 1
                                    : 0
                    );
                    _hldSplitsHolder.setVisibility(View.VISIBLE);
                }
            } else {
                // A transfer hides the category row and the whole split section and selects item 2
                // in the selector.
                _hldCategoryHolder.setVisibility(View.GONE);
                _spacerCategory.setVisibility(View.GONE);
                _actionSelector.setSelected(2);
                _hldSplitsHolder.setVisibility(View.GONE);
            }
        }

        // Split rows are redrawn only on a full refresh. With no rows yet, one row is inflated per
        // helper split; otherwise the existing rows are rebound in place by index.
        if (viewFlags == 0) {
            if(planHelper.isSplit() != _switchSplit.isChecked()) {
                _switchSplit.setChecked(planHelper.isSplit());
            }

            if (splits.size() == 0) {
                for (int i = 0; i < planHelper.getSplitCount(); i++) {
                    addSplitView(
                            new SplitItem(
                                    i,
                                    planHelper.isSplitAmountNegative(i),
                                    planHelper.getSplitAmountStr(i).toStdString(),
                                    planHelper.isSplitTransfer(i) ? planHelper.getSplitTransferAccStr(i).toStdString() : planHelper.getSplitCatStr(i).toStdString(),
                                    planHelper.getSplitProjStr(i).toStdString(),
                                    planHelper.getSplitNote(i).toStdString(),
                                    planHelper.isSplitTransfer(i)
                            )
                    );
                }
            } else {
                // Each helper split must already have a row here, since updateSplit looks it up
                // with splits.get(i); the add and delete handlers keep both counts equal.
                for (int i = 0; i < planHelper.getSplitCount(); i++) {
                    updateSplit(
                            new SplitItem(
                                    i,
                                    planHelper.isSplitAmountNegative(i),
                                    planHelper.getSplitAmountStr(i).toStdString(),
                                    planHelper.isSplitTransfer(i) ? planHelper.getSplitTransferAccStr(i).toStdString() : planHelper.getSplitCatStr(i).toStdString(),
                                    planHelper.getSplitProjStr(i).toStdString(),
                                    planHelper.getSplitNote(i).toStdString(),
                                    planHelper.isSplitTransfer(i)
                            ),
                            i
                    );
                }
            }

            // The split rows and the add-another row are shown only in split mode; the balance
            // shows the amount not yet assigned to any split.
            _splitAnotherHolder.setVisibility(planHelper.isSplit() ? View.VISIBLE : View.GONE);
            _splitsInplace.setVisibility(planHelper.isSplit() ? View.VISIBLE : View.GONE);
            _txtSplitBalance.setText(planHelper.getSplitUnassignedAmountStr().toStdString());
        }
    }

    /**
     * Listeners are attached only to an editable plan; a read-only plan sets no account or amount
     * listener.
     */
    private void setupAccountFragments() {
        if (!planHelper.isReadOnly()) {
            accountNormalFragment.setOnAccountSelectClickListener(this::onFromAccountClick);
            accountTransferFragment.setOnAccountSelectClickListener(new AccountTransferFragment.OnAccountSelectClickListener() {
                @Override
                public void onSourceSelected() {
                    showAccountSelector(SOURCE_ACCOUNT_REQUEST, planHelper.getEditAccountId(true));
                }

                @Override
                public void onTargetSelected() {
                    showAccountSelector(TARGET_ACCOUNT_REQUEST, planHelper.getEditAccountId(false));
                }
            });
            transactionAmountFragment.setOnAmountClickListener(this::onAmountClick);
        }
    }

    /**
     * Вызывается при клике на счет-источник
     */
    final void onFromAccountClick() {
        showAccountSelector(SOURCE_ACCOUNT_REQUEST, planHelper.getEditAccountId(true));
    }

    /**
     * Вызывается при клике на сумму
     */
    final void onAmountClick() {
        showCalculator();
    }

    /**
     * The Pair keys are the indexes that setPlanType switches on and that updateViews selects.
     */
    private void setupActionSelector() {
        ArrayList<Pair<Integer, String>> items = new ArrayList<>();
        items.add(new Pair<>(0, Localization.getString2(R.string.transaction_edit_type_income)));
        items.add(new Pair<>(1, Localization.getString2(R.string.transaction_edit_type_expense)));
        items.add(new Pair<>(2, Localization.getString2(R.string.transaction_edit_type_transfer)));
        if (planHelper.isReadOnly()) {
            _actionSelector.setEnabled(false);
        }

        _actionSelector.setItems(items);
        _actionSelector.setOnItemSelectListener(index -> onActionSelected(index));
    }

    /**
     * Вызывается при выборе типа транзакции
     */
    void onActionSelected(int index) {
        setPlanType(index);
    }

    /**
     * Устанавливает тип
     * @param index тип
     */
    private void setPlanType(int index) {
        // An index outside 0 to 2 changes nothing. Each case sets the type before marking dirty
        // and then does a full refresh, which swaps the account layout and shows or hides the
        // category and split rows for the new type.
        switch (index) {
            case 0:
                planHelper.setEditActiveType(PlanEditHelper.PlanType.incomeType);
                beforeChange();
                refresh();
                break;
            case 1:
                planHelper.setEditActiveType(PlanEditHelper.PlanType.expenseType);
                beforeChange();
                refresh();
                break;
            case 2:
                planHelper.setEditActiveType(PlanEditHelper.PlanType.transferType);
                beforeChange();
                refresh();
                break;
        }
    }

    /**
     * Marks the screen dirty through BaseEditActivity unless the plan is read-only, so a plan
     * opened only for viewing is never flagged as changed.
     */
    protected void beforeChange() {
        if (!planHelper.isReadOnly())
            super.markDirty();
    }

    /**
     * Returns a single group, labelled with the all-payees filter text, containing the payees
     * EngineHelper.PlanEdit.loadPayees finds for the search.
     */
    @Override
    public List<Pair<String, List<Payee>>> searchPayees(String searchString,  int requestCode) {
        List<Pair<String, List<Payee>>> result = new ArrayList<>();
        result.add(new Pair<>(Localization.getString2(R.string.payee_filter_all), EngineHelper.PlanEdit.loadPayees(planHelper, searchString)));
        return result;
    }

    /**
     * Tag and number dialogs report through their own callbacks; both forward to onResult with the
     * request code they were opened with.
     */
    @Override
    public void onTagsSelected(SelectResult selectResult, int requestCode) {
        onResult(selectResult, requestCode);
    }

    @Override
    public void onNumberSelected(SelectResult selectResult, int requestCode) {
        onResult(selectResult, requestCode);
    }

    /**
     * Routes every dialog result by request code and ignores unsuccessful results. Account,
     * category, project and single-payee results read ids.get(0), so they expect at least one id.
     */
    @Override
    public void onResult(SelectResult selectResult, int requestCode) {
        if (selectResult.success) {
            if (requestCode == SOURCE_ACCOUNT_REQUEST) {
                beforeChange();
                // Changing an account can change which sides are visible, so a full refresh
                // follows rather than a flag-driven redraw.
                planHelper.setEditAccount(selectResult.ids.get(0), true);
                refresh();
            } else if (requestCode == TARGET_ACCOUNT_REQUEST) {
                beforeChange();
                planHelper.setEditAccount(selectResult.ids.get(0), false);
                refresh();
            } else if (requestCode == SELECT_NOTE_REQUEST) {
                beforeChange();
                int viewFlags = planHelper.setNote(new Str(selectResult.text));
                updateViews(viewFlags);
            } else if (requestCode == SELECT_NUMBER_REQUEST) {
                beforeChange();
                int viewFlags = planHelper.setNumber(new Str(selectResult.text));
                updateViews(viewFlags);
            } else if (requestCode == SPLIT_NOTE_REQUEST) {
                // Split results need the Bundle tag carrying the split index; without it the
                // result is dropped and nothing is marked dirty.
                if (selectResult.tag != null && selectResult.tag instanceof Bundle) {
                    int index = ((Bundle) selectResult.tag).getInt(SPLIT_INDEX_KEY);
                    int viewFlags = planHelper.setSplitNote(index, new Str(selectResult.text));
                    AnalyticsHelper.logEvent("План", "Сплит. Изменили примечание");
                    beforeChange();
                    updateViews(viewFlags);
                }
            } else if (requestCode == CATEGORY_REQUEST) {
                beforeChange();
                AnalyticsHelper.logEvent("Шаблон транзакции", "Изменили категорию");
                int viewFlags = planHelper.setCatId(selectResult.ids.get(0));
                updateViews(viewFlags);
            } else if (requestCode == SPLIT_CATEGORY_REQUEST) {
                if (selectResult.tag != null && selectResult.tag instanceof Bundle) {
                    int index = ((Bundle) selectResult.tag).getInt(SPLIT_INDEX_KEY);
                    int catId = selectResult.ids.get(0);
                    int viewFlags;
                    // Negative ids stand for transfer accounts, as built in fetchCategoryItems, so
                    // -7 sets transfer account 7 on the split; zero or positive ids are
                    // categories.
                    if (catId < 0) {
                        viewFlags = planHelper.setSplitTransferAccId(index, -catId);
                        AnalyticsHelper.logEvent("План", "Сплит. Изменили трансфер");
                    } else {
                        viewFlags = planHelper.setSplitCatId(index, catId);
                        AnalyticsHelper.logEvent("План", "Сплит. Изменили категорию");
                    }
                    beforeChange();
                    updateViews(viewFlags);
                }
            } else if (requestCode == PROJECT_REQUEST) {
                beforeChange();
                AnalyticsHelper.logEvent("Шаблон транзакции", "Изменили проект");
                int viewFlags = planHelper.setProjId(selectResult.ids.get(0));
                updateViews(viewFlags);
            } else if (requestCode == SPLIT_PROJECT_REQUEST) {
                if (selectResult.tag != null && selectResult.tag instanceof Bundle) {
                    int index = ((Bundle) selectResult.tag).getInt(SPLIT_INDEX_KEY);
                    int viewFlags = planHelper.setSplitProjId(index, selectResult.ids.get(0));
                    AnalyticsHelper.logEvent("План", "Сплит. Изменили проект");
                    beforeChange();
                    updateViews(viewFlags);
                }
            } else if (requestCode == TAG_REQUEST) {
                beforeChange();
                AnalyticsHelper.logEvent("Шаблон транзакции", "Изменили tag");
                IntVector intVector = EngineHelper.Converter.toIntVector(selectResult.ids);
                int viewFlags = planHelper.setTagIds(intVector);
                updateViews(viewFlags);
            } else if (requestCode == SELECT_PAYEE_REQUEST) {
                // The payee dialog returns either an existing payee id or typed text.
                if (selectResult.resultType == SelectResult.SelectResultType.ONE_ID) {
                    beforeChange();
                    int viewFlags = planHelper.setPayeeId(selectResult.ids.get(0), false);
                    updateViews(viewFlags);
                } else if (selectResult.resultType == SelectResult.SelectResultType.STRING) {
                    // Typed text is looked up first, where 0 means no match. A non-empty name
                    // creates a new payee and uses its id unless save reports ERROR_SAVE_DATABASE,
                    // which leaves the id 0; an empty name sets payee 0.
                    int payeeId = PayeeEditHelper.descToId(new Str(selectResult.text), true);
                    if (payeeId == 0) {
                        PayeeEditHelper helper = new PayeeEditHelper();
                        helper.startNew();
                        if (selectResult.text.isEmpty()) {
                            payeeId = 0;
                        } else {
                            helper.setDesc(new Str(selectResult.text));
                            if (helper.save() != PayeeEditHelper.ERROR_SAVE_DATABASE) {
                                payeeId = helper.getId();
                            }
                        }
                    }
                    beforeChange();
                    int viewFlags = planHelper.setPayeeId(payeeId, false);
                    updateViews(viewFlags);
                }
            }
        }
    }

    /**
     * Builds the groups for the category dialog. Any type except TRANSFER gets one group of
     * categories matching the search. When a Bundle tag is present, as the split selector passes,
     * and the type is TRANSFER or WITHOUT_CATEGORY, a second group lists transfer accounts.
     */
    @Override
    public List<Pair<String, List<CategoryItem>>> fetchCategoryItems(String searchString, EngineHelper.CategoryListHelper.CategoryType type, int requestCode, Bundle tag) {
        List<Pair<String, List<CategoryItem>>> result = new ArrayList<>();
        if (type != EngineHelper.CategoryListHelper.CategoryType.TRANSFER) {
            List<CategoryItem> categories = new ArrayList<>();
            IntVector ids = new IntVector();
            planHelper.getCatList(ids, type.getValue(), new Str(searchString));
            for (int i = 0; i < ids.size(); i++) {
                CatListItem item = new CatListItem();
                planHelper.getCatListItem(item, EngineHelper.CategoryListHelper.FieldType.F_ALL.getValue(), ids.get(i));
                categories.add(EngineHelper.CategoryListHelper.toCategoryItem(item));
            }
            result.add(new Pair<>(Localization.getString2(R.string.category_filter_none), categories));
        }
        if (tag != null && (type == EngineHelper.CategoryListHelper.CategoryType.TRANSFER ||
                type == EngineHelper.CategoryListHelper.CategoryType.WITHOUT_CATEGORY)) {
            List<CategoryItem> transferGroup = new ArrayList<>();
            IntVector transferIds = new IntVector();
            planHelper.getTransferList(transferIds, new Str(searchString), true);
            for (int i = 0; i < transferIds.size(); i++) {
                TransferItem item = new TransferItem();
                planHelper.getTransferListItem(item, transferIds.get(i));
                //hack. add transfer item to category item
                CatListItem catListItem = new CatListItem();
                // Transfer accounts are given the shape of top-level category items with negated
                // ids, so account 7 becomes id -7 with parent 0 and level 0, and onResult can tell
                // them apart from categories.
                catListItem.setId(-item.getId());
                catListItem.setDesc(item.getDesc());
                catListItem.setParentId(0);
                catListItem.setLevel(0);

                transferGroup.add(EngineHelper.CategoryListHelper.toCategoryItem(catListItem));
            }
            result.add(new Pair<>(Localization.getString2(R.string.category_filter_trial), transferGroup));
        }
        return result;
    }

    /**
     * A single group under the projects title, holding the matches from
     * EngineHelper.PlanEdit.loadProjects.
     */
    @Override
    public List<Pair<String, List<ProjectItem>>> queryProjects(String searchString, int requestCode, Bundle tag) {
        List<ProjectItem> projects = EngineHelper.PlanEdit.loadProjects(planHelper, searchString);
        List<Pair<String, List<ProjectItem>>> result = new ArrayList<>();
        result.add(new Pair<>(Localization.getString2(R.string.projects_title), projects));
        return result;
    }

    @Override
    public List<Tag> searchTags(String searchString, int requestCode) {
        return EngineHelper.PlanEdit.loadTags(planHelper, searchString);
    }

    /**
     * Only the two account request codes produce data; any other code gets an empty list. For each
     * group offered for the requested side, the accounts matching the search are listed, and
     * groups without matches are left out.
     */
    @Override
    public List<Pair<AccountGroup, List<AccountItem>>> loadAccountMap(String searchString, int requestCode) {
        List<Pair<AccountGroup, List<AccountItem>>> result = new ArrayList<>();
        if (requestCode == SOURCE_ACCOUNT_REQUEST || requestCode == TARGET_ACCOUNT_REQUEST) {
            IntVector groupIds = new IntVector();
            planHelper.getEditAccGroupList(groupIds, requestCode == SOURCE_ACCOUNT_REQUEST);
            for (int i = 0; i < groupIds.size(); i++) {
                int groupId = groupIds.get(i);
                IntVector accountIds = new IntVector();
                planHelper.getEditAccList(accountIds, groupId, requestCode == SOURCE_ACCOUNT_REQUEST, new Str(searchString));
                // An empty group is skipped, so the dialog never shows a header with no accounts
                // under it.
                if (accountIds.size() > 0) {
                    List<AccountItem> accountItems = new ArrayList<>();
                    for (int j = 0; j < accountIds.size(); j++) {
                        AccountItem item = EngineHelper.PlanEdit.getAccount(planHelper, accountIds.get(j));
                        accountItems.add(item);
                    }
                    result.add(new Pair<>(EngineHelper.AccountGroup.getAccountGroup(groupId), accountItems));
                }
            }
        }
        return result;
    }

    /**
     * Ignored unless a calculation was made. Split amounts also need the tag with the index;
     * otherwise nothing changes.
     */
    @Override
    public void onCalculatorResult(CalculatorDialogFragment.CalculatorResult result, int requestCode, Bundle tag) {
        if (result.hasCalculation) {
            if (requestCode == PLAN_AMOUNT_REQUEST) {
                beforeChange();
                // A non-transfer plan takes its type from the calculator's expense flag before the
                // amount is set; a transfer keeps its type.
                if (planHelper.getEditActiveType() != PlanEditHelper.PlanType.transferType) {
                    planHelper.setEditActiveType(result.isExpense ? PlanEditHelper.PlanType.expenseType : PlanEditHelper.PlanType.incomeType);
                }
                planHelper.setEditAmount(result.amount);
                refresh();
            } else if (requestCode == SPLIT_AMOUNT_REQUEST && tag != null) {
                int index = tag.getInt(SPLIT_INDEX_KEY);
                int viewFlags = planHelper.setSplitAmount(index, result.amount);
                AnalyticsHelper.logEvent("План", "Сплит. Изменили сумму");
                beforeChange();
                updateViews(viewFlags);
            }
        }
    }

    /**
     * When applied, the flags of both setters are ORed, for example 0x2000 | 0x4000 = 0x6000;
     * updateViews treats that value as a full refresh.
     */
    @Override
    public void onResultSelected(boolean wasApply, Plan.RepeatType repeatType, int count) {
        if (wasApply) {
            int viewFlags = planHelper.setRepeatType(repeatType);
            viewFlags |= planHelper.setRepeatCount(count);
            beforeChange();
            updateViews(viewFlags);
        }
    }

    /**
     * Only a picked date under SELECT_DATE_END_REQUEST is applied; a cancelled pick leaves the
     * plan unchanged.
     */
    @Override
    public void onDateEndSelected(boolean wasPicked, long dateTime, int requestCode) {
        if (wasPicked && requestCode == SELECT_DATE_END_REQUEST) {
            beforeChange();
            int viewFlags = planHelper.setDateEnd(dateTime);
            updateViews(viewFlags);
        }
    }

    /**
     * Handles items created from inside the selector dialogs. A new category or project id of 0 or
     * more replaces the selection and dismisses the open selector; a missing extra gives -1 and is
     * ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == INIT_CATEGORY_ACTIVITY_REQUEST) {
                int itemId = data.getIntExtra("ITEM_ID_KEY", -1);
                if (itemId >= 0) {
                    if(categoryDialog != null) {
                        categoryDialog.dismiss();
                    }
                    beforeChange();
                    int viewFlags = planHelper.setCatId(itemId);
                    updateViews(viewFlags);
                }
            }
            else if(requestCode == INIT_PROJECT_ACTIVITY_REQUEST) {
                int projectId = data.getIntExtra("ITEM_ID_KEY", -1);
                if(projectId >= 0){
                    if (projectDialog != null) {
                        projectDialog.dismiss();
                    }
                    beforeChange();
                    int viewFlags = planHelper.setProjId(projectId);
                    updateViews(viewFlags);
                }
            }
            else if(requestCode == INIT_TAG_ACTIVITY_REQUEST) {
                int tagId = data.getIntExtra("ITEM_ID_KEY", -1);
                // A new tag is added to the still-open tag dialog rather than set on the plan; the
                // plan changes only when that dialog returns TAG_REQUEST.
                if(tagId >= 0 && tagDialog != null){
                    tagDialog.addTag(tagId);
                }
            }
        }
    }

    /**
     * Inflates without attaching and then adds the view explicitly, so the row lands at the end of
     * _splitsInplace in step with splitViews and splits.
     */
    private void addSplitView(SplitItem splitItem) {
        View splitView = getLayoutInflater().inflate(R.layout.transaction_split_part_included, _splitsInplace, false);
        _splitsInplace.addView(splitView);
        SplitViewHolder holder = new SplitViewHolder(splitView);

        holder.imgSplitPartDelete.setImageDrawable(IconStore.getDeleteIcon(PlanEditActivity.this));
        holder.hldSplitAmountHolder.set_editableState(!planHelper.isReadOnly());
        holder.hldSplitCategoryHolder.set_editableState(!planHelper.isReadOnly());
        holder.hldSplitProjectHolder.set_editableState(!planHelper.isReadOnly());
        holder.hldSplitNoteHolder.set_editableState(!planHelper.isReadOnly());

        holder.txtSplitAmountLabel.setText(Localization.getString2(R.string.transaction_edit_split_amount));
        holder.txtSplitCategoryLabel.setText(Localization.getString2(splitItem.isTransfer ? R.string.transaction_edit_type_transfer : R.string.transaction_edit_category));
        holder.txtSplitProjectLabel.setText(Localization.getString2(R.string.transaction_edit_project));
        holder.txtSplitNoteLabel.setText(Localization.getString2(R.string.transaction_edit_note));

        bindSplitView(holder, splitItem);
        splitViews.add(holder);
        splits.add(splitItem);

        holder.imgSplitPartDelete.setVisibility(planHelper.isReadOnly() ? View.GONE : View.VISIBLE);
        // The listeners capture the SplitItem object, not a position, so they read its current
        // index, which removeSplitView renumbers after a deletion.
        holder.imgSplitPartDelete.setOnClickListener(v -> onDeleteSplitClick(splitItem, v));
        holder.hldSplitAmountHolder.setOnEditorClickListener(v -> onSplitAmountClick(splitItem, v));
        holder.hldSplitCategoryHolder.setOnEditorClickListener(v -> onSplitCategoryClick(splitItem, v));
        holder.hldSplitProjectHolder.setOnEditorClickListener(v -> onSplitProjectClick(splitItem, v));
        holder.hldSplitNoteHolder.setOnEditorClickListener(v -> onSplitNoteClick(splitItem, v));
    }

    /**
     * Вызывается при нажатии на кнопку "Удалить сплит"
     */
    void onDeleteSplitClick(SplitItem splitItem, View v) {
        // The helper split is deleted first, then the row at the same index. The full refresh then
        // rebinds the remaining rows with their new numbers and updates the balance.
        if (planHelper.isSplit()) {
            planHelper.deleteSplit(splitItem.index);
            AnalyticsHelper.logEvent("Транзакция", "Сплит. Нажата кнопка Удалить");
            beforeChange();
            removeSplitView(splitItem.index);
            refresh();
        }
    }

    /**
     * Вызывается при клике на сумму сплита
     */
    void onSplitAmountClick(SplitItem splitItem, View v) {
        // Uses the split's index at click time, so a renumbered row opens the right split.
        showSplitCalculator(splitItem.index);
    }

    /**
     * Вызывается при клике на категорию сплита
     */
    void onSplitCategoryClick(SplitItem splitItem, View v) {
        showSplitCategorySelector(splitItem.index);
    }

    /**
     * Вызывается при клике на проект сплита
     */
    void onSplitProjectClick(SplitItem splitItem, View v) {
        showSplitProjectSelector(splitItem.index);
    }

    /**
     * Вызывается при клике на примечание сплита
     */
    void onSplitNoteClick(SplitItem splitItem, View v) {
        // The index goes into the tag so onResult can apply the note under SPLIT_NOTE_REQUEST to
        // the right split.
        Bundle tag = new Bundle();
        tag.putInt(SPLIT_INDEX_KEY, splitItem.index);
        request.showNoteDialogWithArgs(this, SPLIT_NOTE_REQUEST, Localization.getString2(R.string.transaction_edit_note), planHelper.getSplitNote(splitItem.index).toStdString(), tag);
    }

    /**
     * All three stores are cleared together, so the next full refresh rebuilds the rows from the
     * helper.
     */
    private void clearSplitViews() {
        splitViews.clear();
        splits.clear();
        _splitsInplace.removeAllViews();
    }

    /**
     * The list entries are removed at once, but the child view goes only when the collapse
     * animation ends, so for that time _splitsInplace holds one extra child. Deleting index 1 of 3
     * renumbers the old index 2 to 1.
     */
    private void removeSplitView(int index) {
        splitViews.remove(index);
        splits.remove(index);

        Animation removeAnimation = new ScaleAnimation(1,1,1,0,0.5f,0.5f);
        removeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                _splitsInplace.removeViewAt(index);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // The row collapses vertically over 200 ms before it is removed.
        removeAnimation.setDuration(200);

        _splitsInplace.getChildAt(index).startAnimation(removeAnimation);
        // After renumbering, the part label that bindSplitView shows changes only on the next
        // rebind.
        for (int i = 0; i < splits.size(); i++) {
            splits.get(i).setIndex(i);
        }
    }

    /**
     * Copies the fields into the stored item instead of replacing it, so the listeners that
     * captured it in addSplitView see the new values; then rebinds the matching row.
     */
    private void updateSplit(SplitItem splitItem, int index) {
        SplitItem storedSplit = splits.get(index);
        storedSplit.index = splitItem.index;
        storedSplit.isNegative = splitItem.isNegative;
        storedSplit.isTransfer = splitItem.isTransfer;
        storedSplit.amountText = splitItem.amountText;
        storedSplit.categoryText = splitItem.categoryText;
        storedSplit.projectText = splitItem.projectText;
        storedSplit.noteText = splitItem.noteText;

        bindSplitView(splitViews.get(index), storedSplit);
    }

    /**
     * Writes every display field of the item into its row; the amount colour follows the sign, and
     * the category label switches to the transfer caption for transfer splits.
     */
    private void bindSplitView(SplitViewHolder holder, SplitItem splitItem) {
        holder.txtSplitPartCounter.setText(splitItem.getPartLabel());
        holder.txtSplitAmount.setText(splitItem.amountText);
        holder.txtSplitAmount.setTextColor(EngineHelper.getAmountColor(splitItem.isNegative));
        holder.txtSplitCategoryLabel.setText(Localization.getString2(splitItem.isTransfer ? R.string.transaction_edit_type_transfer : R.string.transaction_edit_category));
        holder.txtSplitCategory.setText(splitItem.categoryText);
        holder.txtSplitProject.setText(splitItem.projectText);
        holder.txtSplitNote.setText(splitItem.noteText);
    }

    /**
     * Closes at once when detectEditedFields reports 0. Otherwise it asks whether to save and
     * close, going through the base trySave, or to close without saving.
     */
    @Override
    protected void cancelAndClose() {
        if (planHelper.detectEditedFields() == 0) {
            super.cancelAndClose();
        }
        else {
            new AlertDialogWrapper.Builder(this)
                    .setMessage(Localization.getString2(R.string.plan_edit_autoplan_ask_title))
                    .setPositiveButton(Localization.getString2(R.string.plan_edit_autoplan_ask_save_and_close), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            PlanEditActivity.super.trySave();
                        }
                    })
                    .setNegativeButton(Localization.getString2(R.string.plan_edit_autoplan_ask_just_close), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            PlanEditActivity.super.cancelAndClose();
                        }
                    })
                    .show();
        }
    }

    /**
     * Display snapshot of one split: texts already formatted by the helper, the sign and transfer
     * flags, and the index that addresses the split in planHelper.
     */
    public static class SplitItem {
        private int index;
        private boolean isNegative;
        private String amountText;
        private String categoryText;
        private String projectText;
        private String noteText;
        private boolean isTransfer;

        public SplitItem(int index, boolean isNegative, String amountText, String categoryText, String projectText, String noteText, boolean isTransfer) {
            this.index = index;
            this.isNegative = isNegative;
            this.amountText = amountText;
            this.categoryText = categoryText;
            this.projectText = projectText;
            this.noteText = noteText;
            this.isTransfer = isTransfer;
        }

        /**
         * The number shown is one-based: index 0 gives the localized part label followed by " 1".
         */
        public String getPartLabel(){
            return Localization.getString2(R.string.transaction_edit_split_part) + " " + String.valueOf(index + 1);
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }

    /**
     * Views of one inflated split row, bound by ButterKnife in the constructor.
     */
    class SplitViewHolder {
        @Bind(R.id.txtSplitPartCounter)
        TextView txtSplitPartCounter;
        @Bind(R.id.imgSplitPartDelete)
        ImageView imgSplitPartDelete;
        @Bind(R.id.txtSplitAmountLabel)
        TextView txtSplitAmountLabel;
        @Bind(R.id.txtSplitAmount)
        TextView txtSplitAmount;
        @Bind(R.id.hldSplitAmountHolder)
        EditableItemLayout hldSplitAmountHolder;
        @Bind(R.id.txtSplitCategoryLabel)
        TextView txtSplitCategoryLabel;
        @Bind(R.id.txtSplitCategory)
        TextView txtSplitCategory;
        @Bind(R.id.hldSplitCategoryHolder)
        EditableItemLayout hldSplitCategoryHolder;
        @Bind(R.id.txtSplitProjectLabel)
        TextView txtSplitProjectLabel;
        @Bind(R.id.txtSplitProject)
        TextView txtSplitProject;
        @Bind(R.id.hldSplitProjectHolder)
        EditableItemLayout hldSplitProjectHolder;
        @Bind(R.id.txtSplitNoteLabel)
        TextView txtSplitNoteLabel;
        @Bind(R.id.txtSplitNote)
        TextView txtSplitNote;
        @Bind(R.id.hldSplitNoteHolder)
        EditableItemLayout hldSplitNoteHolder;

        public SplitViewHolder(View splitView) {
            ButterKnife.bind(this, splitView);
        }
    }

}
