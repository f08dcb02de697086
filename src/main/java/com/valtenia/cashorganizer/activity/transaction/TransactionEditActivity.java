/*
 * Runs the screen that creates, edits, clones or shows one money transaction. Every value lives in
 * a TranEditHelper held in editHelper. The load paths fill it, the pickers and calculators change
 * it, and saveItem or deleteItem writes it back. Most user changes follow one order: prepareModel
 * marks the form dirty, a setter changes editHelper, and refreshViews or refreshFields redraws the
 * fields from the helper. Dialogs report back through the listener methods, keyed by the integer
 * ids at the end of the class. Links to existing transactions come back through onActivityResult.
 * Split rows sit in two parallel lists whose positions match the helper's split indices and the
 * children of _splitsInplace.
 */
package com.valtenia.cashorganizer.activity.transaction;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.facebook.R;
import com.github.orangegangsters.lollipin.lib.managers.LockManager;
import com.valtenia.cashorganizer.activity.BaseEditActivity;
import com.valtenia.cashorganizer.controls.EditableItemLayout;
import com.valtenia.cashorganizer.controls.SelectorControl;
import com.valtenia.cashorganizer.core.AccListHelper;
import com.valtenia.cashorganizer.core.AccListItem;
import com.valtenia.cashorganizer.core.CatListItem;
import com.valtenia.cashorganizer.core.ErrorInfo;
import com.valtenia.cashorganizer.core.IntVector;
import com.valtenia.cashorganizer.core.PayeeEditHelper;
import com.valtenia.cashorganizer.core.ReportFilter;
import com.valtenia.cashorganizer.core.Str;
import com.valtenia.cashorganizer.core.SyncHelper;
import com.valtenia.cashorganizer.core.TranEditHelper;
import com.valtenia.cashorganizer.core.Transaction;
import com.valtenia.cashorganizer.core.TransferItem;
import com.valtenia.cashorganizer.core.UtilFormat;
import com.valtenia.cashorganizer.dialogs.CalculatorDialogFragment;
import com.valtenia.cashorganizer.dialogs.SelectAccountDialogFragment;
import com.valtenia.cashorganizer.dialogs.SelectCategoryDialogFragment;
import com.valtenia.cashorganizer.dialogs.SelectNoteDialogFragment;
import com.valtenia.cashorganizer.dialogs.SelectNumberDialogFragment;
import com.valtenia.cashorganizer.dialogs.SelectPayeeDialogFragment;
import com.valtenia.cashorganizer.dialogs.SelectProjectDialogFragment;
import com.valtenia.cashorganizer.dialogs.SelectTagDialogFragment;
import com.valtenia.cashorganizer.fragments.AccountNormalFragment;
import com.valtenia.cashorganizer.fragments.AccountTransferFragment;
import com.valtenia.cashorganizer.fragments.TransactionNormalAmountFragment;
import com.valtenia.cashorganizer.fragments.TransactionTransferBicurrencyAmountFragment;
import com.valtenia.cashorganizer.infrastructure.EngineHelper;
import com.valtenia.cashorganizer.infrastructure.ListChangedEvent;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.TaskResult;
import com.valtenia.cashorganizer.infrastructure.enums.SelectTransactionDirection;
import com.valtenia.cashorganizer.infrastructure.helpers.AnalyticsHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.DrawableHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.EventBusHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.UserRequestHelper;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;
import com.valtenia.cashorganizer.infrastructure.types.Action;
import com.valtenia.cashorganizer.infrastructure.utils.BuyHelper;
import com.valtenia.cashorganizer.infrastructure.utils.Enviropment;
import com.valtenia.cashorganizer.infrastructure.utils.MiscUtils;
import com.valtenia.cashorganizer.infrastructure.utils.Strings;
import com.valtenia.cashorganizer.models.AccountGroup;
import com.valtenia.cashorganizer.models.AccountItem;
import com.valtenia.cashorganizer.models.CategoryItem;
import com.valtenia.cashorganizer.models.FilterWrapper;
import com.valtenia.cashorganizer.models.Payee;
import com.valtenia.cashorganizer.models.ProjectItem;
import com.valtenia.cashorganizer.models.ScheduledTranIdWrapper;
import com.valtenia.cashorganizer.models.SelectResult;
import com.valtenia.cashorganizer.models.Tag;
import com.valtenia.cashorganizer.models.TransactionEditHelperWrapper;
import com.valtenia.cashorganizer.services.SyncService;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

/**
 * The activity is the callback target for every picker it opens. The calculator, account,
 * category, note, number, payee, project and tag dialogs call back into the listener methods below
 * with the dialog id given at show time. The request interfaces let those dialogs pull their
 * search results from editHelper through loadAccountMap, fetchCategoryItems, queryProjects,
 * searchPayees and searchTags.
 */
public class TransactionEditActivity extends BaseEditActivity
                                     implements CalculatorDialogFragment.OnCalculatorResultListener
                                              , SelectAccountDialogFragment.OnAccountMapRequestListener
                                              , SelectAccountDialogFragment.OnSelectResultListener
                                              , SelectCategoryDialogFragment.OnCategoryListRequestListener
                                              , SelectCategoryDialogFragment.OnSelectResultListener
                                              , SelectNoteDialogFragment.NoteSelectInteractionListener
                                              , SelectNumberDialogFragment.NumberSelectInteractionListener
                                              , SelectPayeeDialogFragment.PayeeSelectInteractionListener
                                              , SelectProjectDialogFragment.OnProjectListRequestListener
                                              , SelectProjectDialogFragment.OnSelectResultListener
                                              , SelectTagDialogFragment.TagSelectInteractionListener {

    @Bind(R.id.scrollView)                   ScrollView    	 _scrollView;

    /**
     * Container that refreshViews fills with either the single-amount fragment or the two-amount
     * transfer fragment. _actionSelector offers income, expense and transfer as item ids 0, 1 and
     * 2, which setupActionSelector builds and onActionSelected maps back to helper types.
     */
    @Bind(R.id.hldTransactionValueHolder)    View            _hldTransactionValueHolder;
    @Bind(R.id.actionSelector)               SelectorControl _actionSelector;

    @Bind(R.id.hldTransactionHolderWrapper)  EditableItemLayout _transactionHolderWrapper;
    @Bind(R.id.hldAccountHolder)             View            _hldAccountHolder;
    @Bind(R.id.hldAccountHolderWrapper)      EditableItemLayout _accountHolderWrapper;

    @Bind(R.id.txtSEPayee)                   TextView        _txtSEPayee;
    @Bind(R.id.hldTransactionDateHolder)     EditableItemLayout  _hldTransactionDateHolder;
    @Bind(R.id.txtDateLabel)                 TextView        _txtDateLabel;
    @Bind(R.id.txtDate)                      TextView        _txtDate;
    @Bind(R.id.hldPayeeHolder)               EditableItemLayout  _hldPayeeHolder;
    @Bind(R.id.txtPayeeLabel)                TextView        _txtPayeeLabel;
    @Bind(R.id.txtPayee)                     TextView        _txtPayee;
    @Bind(R.id.hldCategoryHolder)            EditableItemLayout  _hldCategoryHolder;
    @Bind(R.id.txtCategoryLabel)             TextView        _txtCategoryLabel;
    @Bind(R.id.txtCategory)                  TextView        _txtCategory;
    @Bind(R.id.spacerCategory)               View            _spacerCategory;
    @Bind(R.id.hldProjectHolder)             EditableItemLayout  _hldProjectHolder;
    @Bind(R.id.txtProjectLabel)              TextView        _txtProjectLabel;
    @Bind(R.id.txtProject)                   TextView        _txtProject;
    @Bind(R.id.spacerProject)                View            _spacerProject;
    @Bind(R.id.hldTagHolder)                 EditableItemLayout  _hldTagHolder;
    @Bind(R.id.txtTagLabel)                  TextView        _txtTagLabel;
    @Bind(R.id.txtTag)                       TextView        _txtTag;
    @Bind(R.id.hldNoteHolder)                EditableItemLayout  _hldNoteHolder;
    @Bind(R.id.txtNoteLabel)                 TextView        _txtNoteLabel;
    @Bind(R.id.txtNote)                      TextView        _txtNote;
    @Bind(R.id.hldClearedHolder)             RelativeLayout  _hldClearedHolder;
    @Bind(R.id.txtClearedLabel)              TextView        _txtClearedLabel;
    @Bind(R.id.txtClearedName)               TextView        _txtClearedName;
    @Bind(R.id.hldNumberHolder)              EditableItemLayout  _hldNumberHolder;
    @Bind(R.id.txtNumberLabel)               TextView        _txtNumberLabel;
    @Bind(R.id.txtNumber)                    TextView        _txtNumber;
    /**
     * Split section. _switchSplit turns split mode on and off, and _splitsInplace holds one
     * inflated row per split in helper order. _txtSplitBalance shows the helper's unassigned
     * amount, and _splitAnotherHolder wraps the add button that the delayed scroll aims at.
     */
    @Bind(R.id.hldSplitsHolder)              LinearLayout    _hldSplitsHolder;
    @Bind(R.id.txtSplitLabel)                TextView        _txtSplitLabel;
    @Bind(R.id.splitSwitch)                  Switch          _switchSplit;
    @Bind(R.id.splitsInplace)                LinearLayout    _splitsInplace;
    @Bind(R.id.txtSplitBalance)              TextView        _txtSplitBalance;
    @Bind(R.id.splitAnotherHolder)           LinearLayout    _splitAnotherHolder;
    @Bind(R.id.btnSplitAnother)              Button          _btnSplitAnother;


    /**
     * The only model of the screen. It is created once in onCreate, filled by a load path or from
     * saved state in initData, and read by every refresh. The views never hold values of their
     * own, so every change must pass through a setter here before the redraw.
     */
    private TranEditHelper editHelper;

	/**
	 * The four amount and account fragments are built fresh in initData, and refreshViews attaches
	 * or swaps them. The click handlers compare these references with what the fragment manager
	 * holds under each tag, to tell which fragment is on screen.
	 */
	private TransactionTransferBicurrencyAmountFragment transferAmountFragment;
	private TransactionNormalAmountFragment normalAmountFragment;
	private AccountNormalFragment normalAccountFragment;
	private AccountTransferFragment transferAccountFragment;
	/**
	 * The last category, project and tag dialogs opened from the main fields. onActivityResult
	 * uses them to dismiss a dialog, or to add a tag, after a search screen returns. The project
	 * and tag references are looked up by fragment tag when null, for example after the activity
	 * was recreated.
	 */
	private SelectCategoryDialogFragment categoryDialog;
	private SelectProjectDialogFragment projectDialog;
	private SelectTagDialogFragment tagDialog;
	
    /**
     * When above zero, onResult passes this value to setCatId on a newly created payee; at zero no
     * category is set.
     */
    private int pendingPayeeId = 0;

    /**
     * Set by each load path, and used as the title in createOptions.
     */
    private String loadingMessage = "";

    /**
     * Entry i of both lists describes and shows split i and matches child i of _splitsInplace.
     * addSplitView appends to both lists. removeSplitAt removes from both and renumbers the rest.
     * clearSplits empties both lists together with the views.
     */
    private List<SplitItem> splitItems = new ArrayList<>();
    private List<SplitViewHolder> splitViewHolders = new ArrayList<>();

    // region Instance methods

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((MyApplication)getApplication()).initialize(true);

        // When this activity is the task root, the app lock ignores it; otherwise it is taken off
        // the ignore list, so the lock treats it like any other screen.
        if (isTaskRoot()) {
            LockManager.getInstance().getAppLock().addIgnoredActivity(TransactionEditActivity.class);
        } else {
            LockManager.getInstance().getAppLock().removeIgnoredActivity(TransactionEditActivity.class);
        }
    	
    	// The helper is made before super.onCreate, so it exists before any base-class setup runs;
    	// every hook in this class dereferences editHelper. The null check keeps an instance that
    	// already exists.
    	if (editHelper==null) {
    		editHelper = new TranEditHelper();
    	}
    	
        super.onCreate(savedInstanceState);
    }

    @Override
    protected TaskResult createNewItem() {
        loadingMessage = Localization.getString2(2131297768);

        // Marks the form dirty through the base class before any field is touched, unless the
        // helper is read-only.
        prepareModel();

        // Makes sure at least one account exists before the helper picks an account for the new
        // entry.
        MiscUtils.createDefaultAccountIfNone();

        int accountId = getIntent().getIntExtra("ACCOUNT_ID_ARG", -1);
        long transactionDateLong = getIntent().getLongExtra("DATE_ARG", -1);

        ErrorInfo info = new ErrorInfo();
        boolean result;
        // The start call depends on which intent extras are present, with -1 meaning absent. For
        // example, ACCOUNT_ID_ARG 5 with no DATE_ARG calls startNew(info, 5). Both extras call
        // startNewAt with the date, and neither calls startNewDefault.
        if (transactionDateLong != -1 && accountId != -1) {
            result = editHelper.startNewAt(info, accountId, transactionDateLong);
        } else if (accountId != -1) {
            result = editHelper.startNew(info, accountId);
        } else {
            result = editHelper.startNewDefault(info);
        }

        // On success the amount calculator opens at once with the helper's source amount, sign and
        // currency, so a new entry starts at its amount.
        if (result) {
            showCalculator(AMOUNT_DIALOG_ID, editHelper.getAmount(true), editHelper.isAmountNegative(true), editHelper.getAmountCurrency(true));
        }

        // On failure, the helper's error title and message travel in the TaskResult for the base
        // activity to show.
        return result ? TaskResult.success() : TaskResult.failureWithDetail(info.getTitle().toStdString(), info.getMsg().toStdString());
    }

    @Override
    protected TaskResult handleCustomAction(String action, Intent intent) {
        TaskResult taskResult;

        // Actions are compared ignoring case. Any action other than the two handled here throws
        // IllegalArgumentException.
        if ("ACTION_SCHEDULED".equalsIgnoreCase(action)) {
            ScheduledTranIdWrapper scheduledIdWrapper = intent.getParcelableExtra("SCHEDULED_ID_KEY");

            loadingMessage = Localization.getString2(2131297768);

            prepareModel();

            MiscUtils.createDefaultAccountIfNone();

            ErrorInfo info = new ErrorInfo();
            // The parcelled scheduled id is turned into the engine's form by toEngine before the
            // helper starts from it.
            boolean result = editHelper.startScheduled(scheduledIdWrapper.toEngine(), info);

            this.isNew = true; // для scheduled новые

            taskResult = result ? TaskResult.success() : TaskResult.failureWithDetail(info.getTitle().toStdString(), info.getMsg().toStdString());

        } else if ("ACTION_GOAL_MONTH_PAY".equalsIgnoreCase(action)) {
            // Goal payment: account, date and amount default to 0 when their extras are missing.
            // The helper starts a new entry on that account and date, is switched to income, and
            // takes the amount and note from the intent.
            int accountId = intent.getIntExtra("GMP_ACCOUNT_ID_KEY", 0);
            long gmpDate = intent.getLongExtra("GMP_DATE_KEY", 0);
            long gmpAmount = intent.getLongExtra("GMP_AMOUNT_KEY", 0);
            String gmpNote = intent.getStringExtra("GMP_NOTE_KEY");

            loadingMessage = Localization.getString2(2131297768);

            ErrorInfo info = new ErrorInfo();
            boolean result = editHelper.startNewAt(info, accountId, gmpDate);
            editHelper.setActiveType(TranEditHelper.TranType.TYPE_INCOME);
            editHelper.setAmountValue(gmpAmount);
            editHelper.setNote(new Str(gmpNote));

            this.isNew = true;

            taskResult = result ? TaskResult.success() : TaskResult.failureWithDetail(info.getTitle().toStdString(), info.getMsg().toStdString());

        } else {
            throw new IllegalArgumentException("TransactionEditActivity::initModelToCustomState illegal action [" + action + "]");
        }

        return taskResult;
    }

    @Override
    protected TaskResult loadItem(int id) {
        // Tries a full edit first. Only when startEdit fails with ERROR_LOAD_SHARE_PERMISSION does
        // it fall back to startView and change the title to the view-only string. The result then
        // comes from startView, while the failure detail still comes from info filled by
        // startEdit.
        loadingMessage = Localization.getString2(2131297767);

        ErrorInfo info = new ErrorInfo();
        boolean result = editHelper.startEdit(id, info);

        if (!result && (EngineHelper.TransactionEdit.Errors.fromCode(info.getError()) == EngineHelper.TransactionEdit.Errors.ERROR_LOAD_SHARE_PERMISSION)) {
        	result = editHelper.startView(id);
            loadingMessage = Localization.getString2(2131297769);
        }

        return result ? TaskResult.success() : TaskResult.failureWithDetail(info.getTitle().toStdString(), info.getMsg().toStdString());
    }

    @Override
    protected TaskResult cloneModel(int id) {
        // The clone uses the same title string as loadItem; startClone fills the helper from
        // transaction id.
        loadingMessage = Localization.getString2(2131297767);

        ErrorInfo info = new ErrorInfo();
        boolean result = editHelper.startClone(id, info);

        return result ? TaskResult.success() : TaskResult.failureWithDetail(info.getTitle().toStdString(), info.getMsg().toStdString());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    	// Copies a helper saved by onSaveInstanceState into the instance made in onCreate, over
    	// whatever a load path put there. The key must match the one used when saving.
    	if (savedInstanceState!=null) {
    		TransactionEditHelperWrapper tewrapper = savedInstanceState.getParcelable(KEY_TRANSACTION_STATE);
    		tewrapper.toTranEditHelper(editHelper);
    	}

        // set Field labels
        _txtDateLabel.setText(Localization.getString2(2131297728));
        _txtPayeeLabel.setText(Localization.getString2(2131297733));
        _txtCategoryLabel.setText(Localization.getString2(2131297726));
        _txtProjectLabel.setText(Localization.getString2(2131297734));
        _txtTagLabel.setText(Localization.getString2(2131297740));
        _txtNoteLabel.setText(Localization.getString2(2131297731));
        _txtClearedLabel.setText(Localization.getString2(2131297729));
        _txtNumberLabel.setText(Localization.getString2(2131297732));
        _txtSplitLabel.setText(Localization.getString2(2131297739));
        _btnSplitAnother.setText(Localization.getString2(2131297736));

        // prepare amount and account fragments
        transferAmountFragment = new TransactionTransferBicurrencyAmountFragment();
        normalAmountFragment = new TransactionNormalAmountFragment();
        normalAccountFragment = new AccountNormalFragment();
        transferAccountFragment = new AccountTransferFragment();
        // Listeners are attached before any refresh puts these fragments on screen. In read-only
        // mode setupFragmentListeners attaches none, so fragment clicks do nothing.
        setupFragmentListeners();

        setupActionSelector();

        // editable states and click listeners of the fields
        _accountHolderWrapper.set_editableState(!editHelper.isReadOnly() && !editHelper.isSaltEdge());
        _accountHolderWrapper.setOnEditorClickListener(this::onAccountHolderClick);

        // Like the account holder, the amount holder is locked when the helper is read-only or
        // isSaltEdge is true. The fields below are locked only in read-only mode.
        _transactionHolderWrapper.set_editableState(!editHelper.isReadOnly() && !editHelper.isSaltEdge());
        _transactionHolderWrapper.setOnEditorClickListener(this::onAmountHolderClick);

        _hldTransactionDateHolder.set_editableState(!editHelper.isReadOnly());
        _hldTransactionDateHolder.setOnEditorClickListener(this::onDateHolderClick);

        _hldPayeeHolder.set_editableState(!editHelper.isReadOnly());
        _hldPayeeHolder.setOnEditorClickListener(this::onPayeeClick);

        _hldCategoryHolder.set_editableState(!editHelper.isReadOnly());
        _hldCategoryHolder.setOnEditorClickListener((View view) ->{ onCategoryClick(view); });

        _hldProjectHolder.set_editableState(!editHelper.isReadOnly());
        _hldProjectHolder.setOnEditorClickListener((View view) ->{ onProjectClick(view); });

        _hldTagHolder.set_editableState(!editHelper.isReadOnly());
        _hldTagHolder.setOnEditorClickListener((View view) ->{ onTagClick(view); });

        _hldNoteHolder.set_editableState(!editHelper.isReadOnly());
        _hldNoteHolder.setOnEditorClickListener(this::onNoteClick);

        // The cleared holder always gets a listener; onClearedClick itself ignores clicks in
        // read-only mode.
        _hldClearedHolder.setOnClickListener((View view) ->{ onClearedClick(view); });

        _hldNumberHolder.set_editableState(!editHelper.isReadOnly());
        _hldNumberHolder.setOnEditorClickListener(this::onNumberClick);

        // The extra payee line is shown only when isSaltEdge is true; refreshViews fills its text.
        _txtSEPayee.setVisibility(editHelper.isSaltEdge() ? View.VISIBLE : View.GONE);

        // In read-only mode the split switch is disabled and the add-split button is hidden. The
        // switch listener still fires when refreshViews changes the checked state.
        _switchSplit.setEnabled(!editHelper.isReadOnly());
        _switchSplit.setOnCheckedChangeListener(this::onSplitToggled);
        _btnSplitAnother.setVisibility(!editHelper.isReadOnly() ? View.VISIBLE : View.GONE);
        _btnSplitAnother.setOnClickListener(this::onAddSplitClick);
    }

    /**
     * Forwards the wrapper click only when the normal account fragment is the one attached under
     * its tag. With the transfer fragment on screen, refreshViews makes the wrapper non-editable,
     * and the fragment's own source and target clicks apply.
     */
    final void onAccountHolderClick(View view) {
    	if (getFragmentManager().findFragmentByTag(NORMAL_ACCOUNT_FRAGMENT_TAG) == normalAccountFragment) {
    		normalAccountFragment.notifyAccountSelected();
    	}
    }
    
    /**
     * Same check as onAccountHolderClick. The wrapper click reaches the amount fragment only when
     * the single-amount fragment is attached.
     */
    final void onAmountHolderClick(View view) {
    	if (getFragmentManager().findFragmentByTag(NORMAL_TRANSACTION_FRAGMENT_TAG) == normalAmountFragment) {
    		normalAmountFragment.onAmountClicked();
    	}
    	
    }

    final void onDateHolderClick(View view) {
        // Opens the base request helper's date picker at the current date; the chosen value comes
        // back as a Long in onDateSelected.
        request.showDatePickerDialog(this, editHelper.getDate(), (Long longDate) ->{ onDateSelected(longDate); });
    }

    void onDateSelected(Long longDate) {
        prepareModel();
        // The setter's return value is passed to refreshViews, which redraws every field from the
        // helper.
        refreshViews(editHelper.setDate(longDate));
    }
    
    void onPayeeClick(View view) {
        // The payee dialog answers through onResult under PAYEE_NAME_DIALOG_ID, with either an
        // existing payee id or typed text.
        request.showPayeeDialog(this, PAYEE_NAME_DIALOG_ID, editHelper.getPayeeId());
    }

    void onCategoryClick(View view) {
        showCategorySelector();
    }

    void onProjectClick(View view) {
        showProjectSelector();
    }

    void onTagClick(View view) {
        showTagSelector();
    }

    void onNoteClick(View view) {
        // The edited note comes back through onResult under NOTES_TRANSACTION_DIALOG_ID.
        request.showNoteDialog(this, NOTES_TRANSACTION_DIALOG_ID, Localization.getString2(2131297731), editHelper.getNote().toStdString());
    }

    void onClearedClick(View view) {
        if (!editHelper.isReadOnly()) {
            // Each click moves the status on by one step: UNRECONCILED to CLEARED, CLEARED to
            // RECONCILED, and anything else back to UNRECONCILED. For example, a click on a
            // CLEARED entry stores RECONCILED, and refreshViews then shows its label and tint.
            int oldValue =  editHelper.getCleared();

            int newValue =
                    oldValue == Transaction.ClearedType.UNRECONCILED.getValue() ? editHelper.setCleared(Transaction.ClearedType.CLEARED.getValue()) :
                            oldValue == Transaction.ClearedType.CLEARED.getValue() ? editHelper.setCleared(Transaction.ClearedType.RECONCILED.getValue()) :
                                    editHelper.setCleared(Transaction.ClearedType.UNRECONCILED.getValue());

            prepareModel();
            refreshViews(newValue);
        }
    }

    void onNumberClick(View view) {
        // The edited number comes back through onResult under NUMBER_TRANSACTION_DIALOG_ID.
        request.showNumberDialog(this, NUMBER_TRANSACTION_DIALOG_ID, Localization.getString2(2131297732), editHelper.getNumber().toStdString());
    }

    void onSplitToggled(CompoundButton compoundButton, boolean selected) {
        // Acts only when the switch and the helper disagree: turning it on for an unsplit helper,
        // or off for a split one. When refreshViews sets the switch to match the helper, this
        // callback finds them equal and does nothing, so no loop arises.
        if (!editHelper.isSplit() && selected) {
            editHelper.setSplitMode(true);
            AnalyticsHelper.logEvent("Транзакция", "Сплит. Включение режима");

            prepareModel();

            // Builds one row per split that the helper created when split mode began. A transfer
            // split shows its transfer account text in the category slot, and each split's
            // negative sign is stored as isDated.
            for (int index = 0; index < editHelper.getSplitCount(); index++) {
                addSplitView(
                        new SplitItem(
                                index,
                                editHelper.isSplitAmountNegative(index),
                                editHelper.getSplitAmountStr(index).toStdString(),
                                editHelper.isSplitTransfer(index) ? editHelper.getSplitTransferAccountStr(index).toStdString() : editHelper.getSplitCategoryStr(index).toStdString(),
                                editHelper.getSplitProjectStr(index).toStdString(),
                                editHelper.getSplitNote(index).toStdString(),
                                editHelper.isSplitTransfer(index)
                        )
                );
            }

            refreshFields();
            // The 100 ms delay lets the new rows lay out first, so the scroll target measures
            // their final position.
            new Handler().postDelayed(this::scrollToAddButtonDelayed, 100);

        } else if (editHelper.isSplit() && !selected) {
            editHelper.setSplitMode(false);
            AnalyticsHelper.logEvent("Транзакция", "Сплит. Отключение режима");

            prepareModel();
            // Turning split mode off drops every row and its view. refreshFields then adds rows
            // again for whatever split count the helper still reports.
            clearSplits();

            refreshFields();
        }
    }

    final void scrollToAddButtonDelayed() {
        // Scrolls to the bottom edge of the add-button holder. For example, a holder at y 1200
        // with height 80 scrolls to 1280.
        _scrollView.smoothScrollTo(0, (int) _splitAnotherHolder.getY() + _splitAnotherHolder.getHeight());
    }

    void onAddSplitClick(View view) {
        if (editHelper.isSplit()) {
            // The split is added to the helper first, and then a row is built for the last index,
            // count minus one. A split with a nonzero amount keeps its own sign; a zero split
            // takes the transaction's sign, so a new empty split on an expense starts negative.
            editHelper.addSplit();
            AnalyticsHelper.logEvent("Транзакция", "Сплит. Нажата кнопка Добавить");

            prepareModel();

            addSplitView(
                    new SplitItem(
                            editHelper.getSplitCount()-1,
                            editHelper.getSplitAmount(editHelper.getSplitCount()-1) != 0 ? editHelper.isSplitAmountNegative(editHelper.getSplitCount()-1): editHelper.isAmountNegative(),
                            editHelper.getSplitAmountStr(editHelper.getSplitCount()-1).toStdString(),
                            editHelper.isSplitTransfer(editHelper.getSplitCount() - 1) ? editHelper.getSplitTransferAccountStr(editHelper.getSplitCount() - 1).toStdString() : editHelper.getSplitCategoryStr(editHelper.getSplitCount() - 1).toStdString(),
                            editHelper.getSplitProjectStr(editHelper.getSplitCount() - 1).toStdString(),
                            editHelper.getSplitNote(editHelper.getSplitCount()-1).toStdString(),
                            editHelper.isSplitTransfer(editHelper.getSplitCount()-1)
                    )
            );

            refreshFields();
            // Same delayed scroll as after switching split mode on, so the new row is visible.
            new Handler().postDelayed(this::scrollToAddButton , 100);
        }
    }

    final void scrollToAddButton() {
        _scrollView.smoothScrollTo(0, (int) _splitAnotherHolder.getY() + _splitAnotherHolder.getHeight());
    }

    @Override
    protected void initViews() {
    	// The first full draw, through refreshViews(0), builds the split rows when the helper
    	// already has splits.
    	refreshFields();
    }

    private void refreshFields() {
    	refreshViews(0);
    }

    @Override
    protected BaseEditActivity.Options createOptions() {
        // The title is whatever the last load path stored in loadingMessage; before any path runs
        // it is the empty string.
        BaseEditActivity.Options options = new BaseEditActivity.Options();
        options.title = loadingMessage;
        options.message = Localization.getString2(2131296890);
        options.deleteText = Localization.getString2(2131296891);
        options.okText = Localization.getString2(2131296900);
        return options;
    }

    @Override
    protected boolean canDelete() {
        // Deleting needs a helper that is not read-only, and TranEditHelper.canDelete must report
        // ERROR_NONE for the current id.
        return !editHelper.isReadOnly() && EngineHelper.TransactionEdit.Errors.fromCode(TranEditHelper.canDelete(editHelper.getId())) == EngineHelper.TransactionEdit.Errors.ERROR_NONE;
    }

    @Override
    protected TaskResult deleteItem() {
        ErrorInfo info = new ErrorInfo();
        // Deletes by the helper's current id through the static helper call. On success it logs
        // the event and posts a REMOVE event for that id, so list screens can drop the row.
        boolean result = TranEditHelper.deleteTransaction(editHelper.getId(), info);

        if (result){
            AnalyticsHelper.logEvent("Транзакция", "Удаление");

            EventBusHelper.postEvent(ListChangedEvent.ofItem(
                    ListChangedEvent.ActionType.REMOVE,
                    ListChangedEvent.EntityType.TRANSACTION,
                    editHelper.getId() ));
        }

        return result ? TaskResult.success() : TaskResult.failureWithDetail(info.getTitle().toStdString(), info.getMsg().toStdString());
    }

    @Override
    protected void performAction(final Action action) {
        // A nonempty message from the helper means the amounts need correcting before the action.
        // The user confirms with the message shown, and confirming goes through finishAndRun. An
        // empty message runs the action straight away.
        String correctAmountMsg = editHelper.getCorrectAmountMessage().toStdString();
        if (Strings.isNotEmpty(correctAmountMsg)) {
            UserRequestHelper.ActionConfirmHelper.showConfirmWithLabel(
                    this,
                    Localization.getString2(2131296618),
                    correctAmountMsg,
                    Localization.getString2(2131296897),
                    Localization.getString2(2131296887),
                    () -> finishAndRun(action)
            );
        } else {
            action.run();
        }
    }

    void finishAndRun(Action action) {
        // The split amounts are corrected in the helper before the action runs, so the action
        // works on corrected values.
        editHelper.correctTranSplitAmount();

        action.run();
    }

    @Override
    protected TaskResult saveItem() {

    	TaskResult trResult;

    	if (editHelper.isNew()) {
    	}

        // A transfer, whether stored as one or just chosen on the selector, needs both the source
        // account (true) and the target account (false). For example, a target id of 0 fails here
        // with a message and save is never called.
        if ((editHelper.isTransfer() || editHelper.getActiveType() == TranEditHelper.TranType.TYPE_TRANSFER) && (editHelper.getAccountId(true) == 0 || editHelper.getAccountId(false) == 0)) {
            return TaskResult.failureWithDetail(
                    Localization.getString2(2131296618), Localization.getString2(2131297749)
            );
        }

        ErrorInfo info = new ErrorInfo();
        boolean result = editHelper.save(info);
        
        // Three restriction errors lead to the buy dialog instead of a plain error: restricted
        // shared account gives state 1, restricted project gives state 2, and restricted category
        // gives state 5. Each comes with its own message.
        if (!result && (EngineHelper.TransactionEdit.Errors.fromCode(info.getError()) == EngineHelper.TransactionEdit.Errors.ERROR_SAVE_SHAREACC_RESTRICTED
                || EngineHelper.TransactionEdit.Errors.fromCode(info.getError()) == EngineHelper.TransactionEdit.Errors.ERROR_SAVE_CATEGORY_RESTRICTED
                || EngineHelper.TransactionEdit.Errors.fromCode(info.getError()) == EngineHelper.TransactionEdit.Errors.ERROR_SAVE_PROJECT_RESTRICTED)) {

            String popmsg = info.getMsg().toStdString();

            String buymsg;
            int buystate;
            if (EngineHelper.TransactionEdit.Errors.fromCode(info.getError()) == EngineHelper.TransactionEdit.Errors.ERROR_SAVE_SHAREACC_RESTRICTED) {
                buystate = 1;
                buymsg = Localization.getString2(2131297246);
            } else if (EngineHelper.TransactionEdit.Errors.fromCode(info.getError()) == EngineHelper.TransactionEdit.Errors.ERROR_SAVE_PROJECT_RESTRICTED) {
                buystate = 2;
                buymsg = Localization.getString2(2131297248);
            } else {
                buystate = 5;
                buymsg = Localization.getString2(2131297334);
            }

            BuyHelper.showBuyDialog(this, buystate, buymsg);

            // The empty title and message still report failure to the caller, while the buy dialog
            // is what the user sees.
            trResult = TaskResult.failureWithDetail("", "");
        } else {
            trResult = result
                    ? TaskResult.success()
                    : TaskResult.failureWithDetail(info.getTitle().toStdString(), info.getMsg().toStdString());
        }

        if (result) {
            // On success, a new entry posts ADD and an existing one posts CHANGE, both with the
            // helper's id. isNew is the base field that handleCustomAction also sets to true.
            if (isNew) {
                EventBusHelper.postEvent(ListChangedEvent.ofItem(
                        ListChangedEvent.ActionType.ADD,
                        ListChangedEvent.EntityType.TRANSACTION,
                        editHelper.getId() ));

                // если активность корневая, запускаем синхронизацию
                if (isTaskRoot() && SyncHelper.isUserConnected()) {
                    SyncService.requestSync(true);
                }
            } else {
                EventBusHelper.postEvent(ListChangedEvent.ofItem(
                        ListChangedEvent.ActionType.CHANGE,
                        ListChangedEvent.EntityType.TRANSACTION,
                        editHelper.getId() ));
            }
        }

        return trResult;
    }

    @Override
    protected void performFallbackAction(Action action) {
        // Only existing transactions are checked for auto-replacement. getAutoReplaceType writes
        // the dialog message into autoreplaceTitle and returns the kind; AUTOREPLACE_NONE skips
        // the dialog.
        if (!this.isNew) {
            Str autoreplaceTitle = new Str();
            final TranEditHelper.AutoReplaceType autoReplaceType = editHelper.getAutoReplaceType(autoreplaceTitle);

            if (autoReplaceType != TranEditHelper.AutoReplaceType.AUTOREPLACE_NONE) {
                new AlertDialogWrapper.Builder(this)
                        .setTitle(Localization.getString2(2131297716))
                        .setMessage(autoreplaceTitle.toStdString())
                        .setPositiveButton(Localization.getString2(2131296897), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int result) {
                                // The positive button applies the replacement and then runs the
                                // action; the negative button only runs it. Either way the action
                                // runs once, and the return below keeps the final block from
                                // running it again.
                                editHelper.autoReplace(autoReplaceType);
                                dialogInterface.dismiss();
                                if (action != null) {
                                    action.run();
                                }
                            }
                        })
                        .setNegativeButton(Localization.getString2(2131296718), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int result) {
                                        dialogInterface.dismiss();
                                        if (action != null) {
                                            action.run();
                                        }
                                    }
                                }
                        )
                        .show();
                return;
            }
        }

        // Reached for new entries, and for existing ones with nothing to replace.
        if (action != null) {
            action.run();
        }
    }

    // endregion

    // region Activity methods

    @Override
    protected int getLayoutId() {
        return 2130968654;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The helper is saved as a parcelable under KEY_TRANSACTION_STATE, after the parent's
        // state, and initData reads it back.
        outState.putParcelable(KEY_TRANSACTION_STATE, TransactionEditHelperWrapper.getFromTranEditHelper(editHelper));
    }

    @Override
    protected void cancelAndClose() {
        // Zero edited fields closes at once. Otherwise the user chooses between the base trySave
        // and the base cancelAndClose. Both calls are qualified with super, so the negative button
        // does not come back into this override and open the dialog again.
        if (editHelper.detectEditedFields() == 0) {
            super.cancelAndClose();
        } else {
            new AlertDialogWrapper.Builder(this)
                    .setMessage(Localization.getString2(2131297747))
                    .setPositiveButton(Localization.getString2(2131297845), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int result) {
                            dialogInterface.dismiss();
                            TransactionEditActivity.super.trySave();
                        }
                    })
                    .setNegativeButton(Localization.getString2(2131297087), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int result) {
                            dialogInterface.dismiss();
                            TransactionEditActivity.super.cancelAndClose();
                        }
                    })
                    .show();
        }
    }

    // endregion

    // region Dialogs methods

    private void showSplitCalculator(int splitIndex) {
        // The split index goes into the args bundle, which onCalculatorResult gets back as its
        // tag. A zero split amount takes the transaction's sign, as in onAddSplitClick, and the
        // helper's currency is used.
        Bundle args = new Bundle();
        args.putInt(SPLIT_INDEX_KEY, splitIndex);

        CalculatorDialogFragment
                .newAmountInstance(
                        SPLIT_AMOUNT_DIALOG_ID,
                        editHelper.getSplitAmount(splitIndex),
                        editHelper.getSplitAmount(splitIndex) != 0 ? editHelper.isSplitAmountNegative(splitIndex): editHelper.isAmountNegative(),
                        editHelper.getCurrencyId(),
                        "",
                        true, true,
                        Localization.getString2(2131296918),
                        args
                )
                .show(getSupportFragmentManager(), "CALCULATOR_DIALOG_FRAGMENT");
    }

    private void showCalculator(int dialogId, long amount, boolean isNegative, int currencyId) {
        // Counts as a transfer when the entry is stored as one or the selector is on transfer. In
        // that case the first flag is passed as false and a separate title string is used.
        boolean transfer = editHelper.isTransfer() || (editHelper.getActiveType() == TranEditHelper.TranType.TYPE_TRANSFER);
        CalculatorDialogFragment
                .newAmountInstance(
                        dialogId,
                        amount,
                        isNegative,
                        currencyId,
                        "",
                        !transfer, true,
                        Localization.getString2(transfer ? 2131296920 : 2131296919)
                )
                .show(getSupportFragmentManager(), "CALCULATOR_DIALOG_FRAGMENT");
    }

    private void showCalculatorForValue(int dialogId, double value, boolean isNegative, int currencyId) {
        // Rates open the calculator with a double value instead of an amount, with the sign flag
        // always false.
        CalculatorDialogFragment
                .newValueInstance(
                        dialogId,
                        value,
                        false,
                        currencyId,
                        "",
                        false, true,
                        Localization.getString2(2131296917)
                )
                .show(getSupportFragmentManager(), "CALCULATOR_DIALOG_FRAGMENT");
    }

    private void showAccountSelector(int requestCode, int id) {
        // The requestCode, RESULT_DATA_ACCOUNT_1 or RESULT_DATA_ACCOUNT_2, comes back as the id in
        // loadAccountMap and onResult and chooses the source or target side. id is the account
        // shown as selected.
        SelectAccountDialogFragment.newSingleSelect(
                    requestCode,
                    id,
                    true,
                    false
                ) .show(getSupportFragmentManager(), "SELECT_ACCOUNT_DIALOG");
    }
    
    private void showCategorySelector() {
        // Besides its own dialog id, the selector gets the id that a search screen returns under
        // in onActivityResult. The helper decides whether a trial message is shown.
        categoryDialog = SelectCategoryDialogFragment.createForSingleSelectionWithTrial (
                SELECT_CATEGORY_TRANSACTION_DIALOG_ID,
                editHelper.getCategoryId(),
                SELECT_SEARCHED_CATEGORY_DIALOG_ID,
                editHelper.showCategoryTrialMessage()
        );
        categoryDialog.show(getSupportFragmentManager(), "SELECT_TRANSACTION_CATEGORY_DIALOG");
    }

    private void showProjectSelector() {
        // Built the same way as the category selector, with its own search id, which
        // onActivityResult handles by dismissing this dialog.
        projectDialog = SelectProjectDialogFragment.newSingleChoice(
                SELECT_PROJECT_TRANSACTION_DIALOG_ID,
                editHelper.getProjectId(),
                true,
                null,
                SELECT_SEARCHED_PROJECT_DIALOG_ID
        );

        projectDialog.show(getSupportFragmentManager(), "SELECT_TRANSACTION_PROJECT_DIALOG");
    }
    
    private void showTagSelector() {
        // The helper's current tag ids are passed as an Integer list to preselect them. The search
        // id lets onActivityResult add a found tag to this dialog.
        tagDialog = SelectTagDialogFragment.newInstance (
                SELECT_TAG_TRANSACTION_DIALOG_ID,
                SELECT_SEARCHED_TAG_DIALOG_ID,
                EngineHelper.Converter.toIntegerList(editHelper.getTagIds())
        );

        tagDialog.show(getSupportFragmentManager(), "SELECT_TAG_DIALOG");
    }

    private void showSplitCategorySelector(int splitIndex) {
        Bundle args = new Bundle();
        args.putInt(SPLIT_INDEX_KEY, splitIndex);

        // negative id selects a transfer account
        SelectCategoryDialogFragment dialog = SelectCategoryDialogFragment
            .createWithTagAndTrial (
                SELECT_CATEGORY_SPLIT_DIALOG_ID,
                editHelper.isSplitTransfer(splitIndex) ? -editHelper.getSplitTransferAccountId(splitIndex) : editHelper.getSplitCategoryId(splitIndex),
                args,
                editHelper.showCategoryTrialMessage()
        );

        dialog.show(getSupportFragmentManager(), "SELECT_SPLIT_CATEGORY_DIALOG");
    }

    private void showSplitProjectSelector(int splitIndex) {
        Bundle args = new Bundle();
        args.putInt(SPLIT_INDEX_KEY, splitIndex);

        // Carries the split index in args and passes 0 where the main project selector passes a
        // search id.
        SelectProjectDialogFragment dialog = SelectProjectDialogFragment
            .newSingleChoice(
                SELECT_PROJECT_SPLIT_DIALOG_ID,
                editHelper.getProjectId(),
                false,
                args,
                0
        );

        dialog.show(getSupportFragmentManager(), "SELECT_SPLIT_PROJECT_DIALOG");
    }

    // endregion

    // region Views Methods

    private void refreshViews(int ticks) {
        // Rewrites every field from the helper, so it can follow any change. The extra payee line
        // is filled only when isSaltEdge is true.
        if (editHelper.isSaltEdge())
        	_txtSEPayee.setText(Localization.getString2(2131297506)
                    + Enviropment.getLineSeparator()
                    + editHelper.getSaltedgePayee().toStdString());

    	_txtDate.setText(UtilFormat.formatDateLong(editHelper.getDate(), false, false).toStdString());
    	_txtPayee.setText(editHelper.getPayeeStr().toStdString());
    	_txtCategory.setText(editHelper.getCategoryStr().toStdString());
    	_txtProject.setText(editHelper.getProjectStr().toStdString());
    	_txtTag.setText(editHelper.getTagStr().toStdString());
    	_txtNote.setText(editHelper.getNote().toStdString());
    	_txtNumber.setText(editHelper.getNumber().toStdString());

    	// Each cleared state gets its own label string and an opaque ARGB tint for the badge
    	// background; any value other than the first two is drawn as RECONCILED.
    	int clearedNameRes, clearedColor;
    	if (editHelper.getCleared() == Transaction.ClearedType.UNRECONCILED.getValue()) {
	    	clearedNameRes = 2131297745;
	    	clearedColor = 0xffb7b7b7;
    	} else if (editHelper.getCleared() == Transaction.ClearedType.CLEARED.getValue()) {
	    	clearedNameRes = 2131297743;
	    	clearedColor = 0xfffcca42;
    	} else { // RECONCILED
	    	clearedNameRes = 2131297744;
	    	clearedColor = 0xff57d56f;
    	}
    	_txtClearedName.setText(Localization.getString2(clearedNameRes));
    	DrawableHelper.setColor(this, _txtClearedName.getBackground(), clearedColor);

        boolean sourceAmountVisible = editHelper.isAmountVisible(true);
        boolean targetAmountVisible = editHelper.isAmountVisible(false);
        // When both amounts are visible, the two-amount fragment is used, and the wrapper is
        // locked because that fragment takes its own clicks. Rates are filled only when the helper
        // says they are visible, otherwise empty strings. When only the source is visible, the
        // single-amount fragment gets the text and an expense flag. When neither is visible, the
        // container is left as it is.
        if (sourceAmountVisible && targetAmountVisible) {
            // Looking the fragment up by tag avoids a replace when the same instance is already
            // attached, so repeated refreshes do not commit extra transactions.
            if (getFragmentManager().findFragmentByTag(BICURRENCY_TRANSACTION_FRAGMENT_TAG) != transferAmountFragment) {
                getFragmentManager().beginTransaction().replace(R.id.hldTransactionValueHolder, transferAmountFragment, BICURRENCY_TRANSACTION_FRAGMENT_TAG).commit();
            }

            _transactionHolderWrapper.set_editableState(false);

            String sourceRateStr = "";
            String targetRateStr = "";
            if (editHelper.isRatesVisible()) {
                sourceRateStr = editHelper.getRateStr(true).toStdString();
                targetRateStr = editHelper.getRateStr(false).toStdString();
            }

            transferAmountFragment.setAmounts(editHelper.getAmountStr(true).toStdString(), editHelper.getAmountStr(false).toStdString(), sourceRateStr, targetRateStr);

        } else if (sourceAmountVisible) {
            if (getFragmentManager().findFragmentByTag(NORMAL_TRANSACTION_FRAGMENT_TAG) != normalAmountFragment) {
                getFragmentManager().beginTransaction().replace(R.id.hldTransactionValueHolder, normalAmountFragment, NORMAL_TRANSACTION_FRAGMENT_TAG).commit();
            }
            _transactionHolderWrapper.set_editableState(!editHelper.isReadOnly() && !editHelper.isSaltEdge());

            normalAmountFragment.setAmount(editHelper.getAmountStr().toStdString(), editHelper.getActiveType() == TranEditHelper.TranType.TYPE_EXPENSE);
        }

        boolean sourceAccountVisible = editHelper.isAccountVisible(true);
        boolean targetAccountVisible = editHelper.isAccountVisible(false);
        // Accounts follow the same pattern as amounts. The single-account fragment also reads the
        // account's list item by id and shows its desc2 text next to the account name.
        if (sourceAccountVisible && targetAccountVisible) {
            if (getFragmentManager().findFragmentByTag(TRANSFER_ACCOUNT_FRAGMENT_TAG) != transferAccountFragment) {
                getFragmentManager().beginTransaction().replace(R.id.hldAccountHolder, transferAccountFragment, TRANSFER_ACCOUNT_FRAGMENT_TAG).commit();
            }
            _accountHolderWrapper.set_editableState(false);

            transferAccountFragment.setAccountInfo(editHelper.getAccountStr(true).toStdString(), editHelper.getAccountStr(false).toStdString());

        } else if (sourceAccountVisible) {
            if (getFragmentManager().findFragmentByTag(NORMAL_ACCOUNT_FRAGMENT_TAG) != normalAccountFragment) {
                getFragmentManager().beginTransaction().replace(R.id.hldAccountHolder, normalAccountFragment, NORMAL_ACCOUNT_FRAGMENT_TAG).commit();
            }
            _accountHolderWrapper.set_editableState(!editHelper.isReadOnly() && !editHelper.isSaltEdge());

            AccListItem tmpAccListItem = new AccListItem();
            AccListHelper.getItem(tmpAccListItem, editHelper.getAccountId());

            normalAccountFragment.setAccountInfo(tmpAccListItem.getDesc2().toStdString(), editHelper.getAccountStr().toStdString());
        }

        // Transfers hide the category field and the whole split section and select item 2. Split
        // mode hides the single category but keeps the split section. A plain entry shows both.
        // The selector gets 1 for expense and 0 for anything else.
        if (editHelper.getActiveType() == TranEditHelper.TranType.TYPE_TRANSFER || editHelper.isTransfer()) {
            _hldCategoryHolder.setVisibility(View.GONE);
            _spacerCategory.setVisibility(View.GONE);
            _actionSelector.setSelected(2);
            _hldSplitsHolder.setVisibility(View.GONE);
        } else {
            if (editHelper.isSplit()) {
                _hldCategoryHolder.setVisibility(View.GONE);
                _spacerCategory.setVisibility(View.GONE);
                _actionSelector.setSelected(editHelper.getActiveType() == TranEditHelper.TranType.TYPE_EXPENSE ? 1 : 0);
                _hldSplitsHolder.setVisibility(View.VISIBLE);
            } else {
                _hldCategoryHolder.setVisibility(View.VISIBLE);
                _spacerCategory.setVisibility(View.VISIBLE);
                _actionSelector.setSelected(editHelper.getActiveType() == TranEditHelper.TranType.TYPE_EXPENSE ? 1 : 0);
                _hldSplitsHolder.setVisibility(View.VISIBLE);
            }
        }

        // setChecked fires onSplitToggled, which then finds the switch and the helper equal and
        // changes nothing.
        if (editHelper.isSplit() != _switchSplit.isChecked()) {
            _switchSplit.setChecked(editHelper.isSplit());
        }

        // SPLITTED
        if (splitItems.size() == 0 ) {

            for (int index = 0; index < editHelper.getSplitCount(); index++) {
                addSplitView(
                        new SplitItem(
                                index,
                                editHelper.isSplitAmountNegative(index),
                                editHelper.getSplitAmountStr(index).toStdString(),

                                editHelper.isSplitTransfer(index) ? editHelper.getSplitTransferAccountStr(index).toStdString() : editHelper.getSplitCategoryStr(index).toStdString(),
                                editHelper.getSplitProjectStr(index).toStdString(),
                                editHelper.getSplitNote(index).toStdString(),
                                editHelper.isSplitTransfer(index)
                        )
                );
            }
        } else {
            for (int index = 0; index < editHelper.getSplitCount(); index++) {
                updateSplitAt(
                    new SplitItem(
                    index,
                    editHelper.isSplitAmountNegative(index),
                    editHelper.getSplitAmountStr(index).toStdString(),

                    editHelper.isSplitTransfer(index) ? editHelper.getSplitTransferAccountStr(index).toStdString() : editHelper.getSplitCategoryStr(index).toStdString(),
                    editHelper.getSplitProjectStr(index).toStdString(),
                    editHelper.getSplitNote(index).toStdString(),
                    editHelper.isSplitTransfer(index)
                    ),
                    index
                );
            }
        }

        // The add button and the rows container show only in split mode; the unassigned balance
        // text is always updated.
        _splitAnotherHolder.setVisibility(editHelper.isSplit() ? View.VISIBLE : View.GONE);

        _splitsInplace.setVisibility(editHelper.isSplit() ? View.VISIBLE : View.GONE);
        _txtSplitBalance.setText(editHelper.getSplitUnassignedAmountStr().toStdString());
    }

    /**
     * Fragment-manager tags that refreshViews and the click handlers use to find out which
     * fragment is attached.
     */
    private static final String TRANSFER_ACCOUNT_FRAGMENT_TAG = "ACCOUNT_TRANSFER_TAG";
    private static final String NORMAL_ACCOUNT_FRAGMENT_TAG = "ACCOUNT_NORMAL_TAG";

    private static final String BICURRENCY_TRANSACTION_FRAGMENT_TAG = "TRANSACTION_TRANSFER_BICURRENCY_TAG";
    private static final String NORMAL_TRANSACTION_FRAGMENT_TAG = "TRANSACTION_NORMAL_TAG";

    // endregion

    // region Listeners Methods

    private void setupFragmentListeners() {
        // Each handler checks editability for its own side. A locked side shows the warning toast
        // instead of opening the picker or calculator.
        if (!editHelper.isReadOnly()) {
            normalAccountFragment.setOnAccountSelectClickListener(
                    new AccountNormalFragment.OnAccountSelectClickListener() {
                        @Override
                        public void onAccountSelected() {
                            if (!editHelper.isAccountEditable(true)) {
                                showWarning();
                            } else {
                                // Source picks use RESULT_DATA_ACCOUNT_1 and target picks use
                                // RESULT_DATA_ACCOUNT_2; the same ids choose the side in
                                // loadAccountMap and onResult.
                                showAccountSelector(RESULT_DATA_ACCOUNT_1, editHelper.getAccountId(true));
                            }
                        }
                    }
            );

            transferAccountFragment.setOnAccountSelectClickListener(
                    new AccountTransferFragment.OnAccountSelectClickListener() {
                        @Override
                        public void onSourceSelected() {
                            if (!editHelper.isAccountEditable(true)) {
                                showWarning();
                            } else {
                                showAccountSelector(RESULT_DATA_ACCOUNT_1, editHelper.getAccountId(true));
                            }
                        }

                        @Override
                        public void onTargetSelected() {
                            if (!editHelper.isAccountEditable(false)) {
                                showWarning();
                            } else {
                                showAccountSelector(RESULT_DATA_ACCOUNT_2, editHelper.getAccountId(false));
                            }
                        }
                    }
            );

            normalAmountFragment.setOnAmountClickListener(
                    new TransactionNormalAmountFragment.OnAmountClickListener() {
                        @Override
                        public void onAmountClick() {
                            if (!editHelper.isAmountEditable(true)) {
                                showWarning();
                            } else {
                                showCalculator(AMOUNT_DIALOG_ID, editHelper.getAmount(true), editHelper.isAmountNegative(true), editHelper.getAmountCurrency(true));
                            }
                        }
                    }
            );

            transferAmountFragment.setOnAmountClickListener(
                    new TransactionTransferBicurrencyAmountFragment.OnAmountClickListener() {
                        @Override
                        public void onSourceAmountClick() {
                            if (!editHelper.isAmountEditable(true)) {
                                showWarning();
                            } else {
                                showCalculator(AMOUNT_DIALOG_ID, editHelper.getAmount(true), editHelper.isAmountNegative(true), editHelper.getAmountCurrency(true));
                            }
                        }

                        @Override
                        public void onTargetAmountClick() {
                            if (!editHelper.isAmountEditable(false)) {
                                showWarning();
                            } else {
                                // The target amount has its own dialog id and opens with the
                                // target side's amount, sign and currency.
                                showCalculator(AMOUNT2_DIALOG_ID, editHelper.getAmount(false), editHelper.isAmountNegative(false), editHelper.getAmountCurrency(false));
                            }
                        }

                        @Override
                        public void onSourceRateClick() {
                            if (!editHelper.isRatesEditable()) {
                                showWarning();
                            } else {
                                // Both rates need isRatesEditable. The left and right dialog ids
                                // tell onCalculatorResult which side's rate to set.
                                showCalculatorForValue(RATE_LEFT_DIALOG_ID, editHelper.getRate(true), false, editHelper.getAmountCurrency(true));
                            }
                        }

                        @Override
                        public void onTargetRateClick() {
                            if (!editHelper.isRatesEditable()) {
                                showWarning();
                            } else {
                                showCalculatorForValue(RATE_RIGHT_DIALOG_ID, editHelper.getRate(false), false, editHelper.getAmountCurrency(false));
                            }
                        }
                    }
            );
        }
    }

    private void setupActionSelector() {
        // Only the types the helper reports as visible become selector items, with ids 0 for
        // income, 1 for expense and 2 for transfer; other types are skipped. For example, visible
        // types expense and transfer give two items, with ids 1 and 2.
        IntVector types = editHelper.getVisibleTypes();
        ArrayList<Pair<Integer, String>> values = new ArrayList<>();
        for (int index = 0; index < types.size(); index++) {
            TranEditHelper.TranType tt = TranEditHelper.TranType.fromValue(types.get(index));
            if (tt == TranEditHelper.TranType.TYPE_EXPENSE) {
                values.add(new Pair<Integer, String>(1, Localization.getString2(2131296735)));
            } else if (tt == TranEditHelper.TranType.TYPE_INCOME) {
                values.add(new Pair<Integer, String>(0, Localization.getString2(2131296736)));
            } else if (tt == TranEditHelper.TranType.TYPE_TRANSFER) {
                values.add(new Pair<Integer, String>(2, Localization.getString2(2131296738)));
            }
        }

        // In read-only mode the selector is disabled but still filled, so it shows the current
        // type.
        if (editHelper.isReadOnly()) {
            _actionSelector.setEnabled(false);
        }
        
        _actionSelector.setItems(values);

        _actionSelector.setOnItemSelectListener(
                new SelectorControl.OnItemSelectListener() {
                    @Override
                    public void onItemSelected(int id) {
                        onActionSelected(id);
                    }
                }
        );
    }

    private void onActionSelected(int id) {
        // Maps the selector id back to a helper type, marks the form dirty and redraws; ids other
        // than 0, 1 and 2 are ignored.
        switch (id) {
            case 0:
                editHelper.setActiveType(TranEditHelper.TranType.TYPE_INCOME);
                prepareModel();
                refreshFields();
                break;
            case 1:
                editHelper.setActiveType(TranEditHelper.TranType.TYPE_EXPENSE);
                prepareModel();
                refreshFields();
                break;
            case 2:
                editHelper.setActiveType(TranEditHelper.TranType.TYPE_TRANSFER);
                prepareModel();
                refreshFields();
                break;
        }
    }

    protected void prepareModel() {
        // A read-only helper never marks the form dirty.
        if (!editHelper.isReadOnly()) {
            super.markDirty();
        }
    }

    @Override
    public List<Pair<String, List<Payee>>> searchPayees(String query, int requestId) {
        List<Pair<String, List<Payee>>> result = new ArrayList<>();
        // Returns one section under a fixed header, with the payees that the helper matches to the
        // query.
        result.add(new Pair(Localization.getString2(2131297504), EngineHelper.TransactionEdit.loadPayees(editHelper, query)));
        return result;
    }
    
    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent data) {
        // Every case below needs a non-null data intent, including the cancel branch.
        super.onActivityResult(requestCode, responseCode, data);

        if (data != null) {
            switch (requestCode) {
            case SELECT_SOURCE_TRANSACTION_REQUEST:
            case SELECT_TARGET_TRANSACTION_REQUEST: {
                if (responseCode == RESULT_OK) {
                    // The transaction picker returns the chosen account. With the create-new flag,
                    // only the account is set. With a transaction id, the account and that
                    // existing transaction are linked. With neither, nothing changes. requestCode
                    // chooses the source or target side.
                    int resultAccountId = data.getIntExtra("ACCOUNT_ID_DATA_KEY", 0);
                    boolean createNewTransactionRequired = data.getBooleanExtra("CREATE_NEW_TRANSACTION_DATA_KEY", false);
                    if (createNewTransactionRequired) {
                        prepareModel();
                        editHelper.setAccount(resultAccountId, requestCode == SELECT_SOURCE_TRANSACTION_REQUEST);
                        refreshFields();
                    } else if (data.hasExtra("TRANSACTION_ID_DATA_KEY")) {
                        int resultTransactionId = data.getIntExtra("TRANSACTION_ID_DATA_KEY", 0);
                        prepareModel();
                        editHelper.setAccountTransaction(resultAccountId, resultTransactionId, requestCode == SELECT_SOURCE_TRANSACTION_REQUEST);
                        refreshFields();
                    }
                } else if (responseCode == RESULT_CANCELED) {
                    // Cancelling the transaction picker reopens the account selector for the same
                    // side, with the current account preselected.
                    showAccountSelector(
                            requestCode == SELECT_SOURCE_TRANSACTION_REQUEST ? RESULT_DATA_ACCOUNT_1 : RESULT_DATA_ACCOUNT_2,
                            editHelper.getAccountId(requestCode == SELECT_SOURCE_TRANSACTION_REQUEST));
                }

                break;
            }
            case SELECT_SEARCHED_CATEGORY_DIALOG_ID: {
                // Search screens return ITEM_ID_KEY; the default -1, or any negative id, means
                // nothing was chosen and is ignored.
                int resultId = data.getIntExtra("ITEM_ID_KEY", -1);
                if (resultId >= 0) {
                    if (categoryDialog != null) {
                        // The category dialog still open behind the search screen is closed before
                        // the found category is applied.
                        categoryDialog.dismiss();
                    }

                    prepareModel();

                    refreshViews(editHelper.setCategoryId(resultId));
                }
                break;
            }
            case SELECT_SEARCHED_PROJECT_DIALOG_ID: {
                int resultId = data.getIntExtra("ITEM_ID_KEY", -1);
                if (resultId >= 0) {
                    if (projectDialog == null) {
                        projectDialog = (SelectProjectDialogFragment) getSupportFragmentManager().findFragmentByTag("SELECT_TRANSACTION_PROJECT_DIALOG");
                    }
                    if (projectDialog != null) {
                        projectDialog.dismiss();
                    }

                    prepareModel();
        
                    refreshViews(editHelper.setProjectId(resultId));
                }
                break;
            }
            case SELECT_SEARCHED_TAG_DIALOG_ID: {
                int resultId = data.getIntExtra("ITEM_ID_KEY", -1);
                if (resultId >= 0) {
                    if (tagDialog == null) {
                        tagDialog = (SelectTagDialogFragment) getSupportFragmentManager().findFragmentByTag("SELECT_TAG_DIALOG");
                    }
                    if (tagDialog != null) {
                        // A found tag is added to the open tag dialog, not to the helper. The
                        // helper changes only when that dialog returns its whole set through
                        // onTagsSelected.
                        tagDialog.addTag(resultId);
                    }
                }
                break;
            }
            default:
                break;
            }
        }
    }

    @Override
    public List<Pair<String, List<CategoryItem>>> fetchCategoryItems(String query, EngineHelper.CategoryListHelper.CategoryType categoryType, int requestId, Bundle arg) {
        List<Pair<String, List<CategoryItem>>> result = new ArrayList<>();

        // Every category type except TRANSFER gets a category section, filled from the helper's
        // list for that type and query.
        if (categoryType != EngineHelper.CategoryListHelper.CategoryType.TRANSFER) {
            List<CategoryItem> categoryItems = new ArrayList<>();
            IntVector items = new IntVector();
            editHelper.fillCategoryList(items, categoryType.getValue(), new Str(query));
            for (int index = 0; index < items.size(); index++) {
                CatListItem catItem = new CatListItem();
                editHelper.getCategoryListItem(catItem, EngineHelper.CategoryListHelper.FieldType.F_ALL.getValue(), items.get(index));
                categoryItems.add(EngineHelper.CategoryListHelper.toCategoryItem(catItem));
            }
            result.add(new Pair(Localization.getString2(2131296720), categoryItems ));
        }
        
        // Transfer accounts are offered only when arg is non-null and the type is TRANSFER or
        // WITHOUT_CATEGORY; they come from the helper's transfer list filtered by the query.
        if (arg != null && (categoryType == EngineHelper.CategoryListHelper.CategoryType.TRANSFER || categoryType == EngineHelper.CategoryListHelper.CategoryType.WITHOUT_CATEGORY)) {
            List<CategoryItem> transferItems = new ArrayList<>();
            IntVector items = new IntVector();
            editHelper.fillTransferList(items, 0, new Str(query));
            for (int index = 0; index < items.size(); index++) {
                TransferItem transferItem = new TransferItem();
                editHelper.getTransferListItem(transferItem, items.get(index));
                CatListItem catItem = new CatListItem();
                // Transfer accounts go into the same list as categories, with their ids negated so
                // the two id spaces cannot clash. For example, account 7 is listed as -7.
                // onResult turns it back into 7.
                catItem.setId(-transferItem.getId());
                catItem.setDesc(transferItem.getDesc());
                catItem.setParentId(0);
                catItem.setLevel(0);
                transferItems.add(EngineHelper.CategoryListHelper.toCategoryItem(catItem));
            }
            result.add(new Pair(Localization.getString2(2131297462), transferItems));
        }

        return result;
    }

    @Override
    public List<Pair<String, List<ProjectItem>>> queryProjects(String query, int requestId, Bundle arg) {
        // Returns a single section under a fixed header, with the helper's projects matching the
        // query.
        List<ProjectItem> items = EngineHelper.TransactionEdit.loadProjects(editHelper, query);

        List<Pair<String, List<ProjectItem>>> result = new ArrayList<>();
        result.add(new Pair<>(Localization.getString2(2131297396), items));
        return result;
    }

    @Override
    public List<Tag> searchTags(String query, int requestId) {
        // Tag search goes straight to the helper with the query and returns a flat list.
        return EngineHelper.TransactionEdit.loadTags(editHelper, query);
    }

    @Override
    public void onCalculatorResult(CalculatorDialogFragment.CalculatorResult cResult, int id, Bundle tag) {
        // Results without a calculation are ignored. For the main amount, the sign the user chose
        // sets expense or income, unless the entry is a transfer, and then the source amount is
        // stored. Every handled result ends with refreshFields.
        if (cResult.hasCalculation) {
            if (id == AMOUNT_DIALOG_ID) {
                prepareModel();
                if (editHelper.getActiveType() != TranEditHelper.TranType.TYPE_TRANSFER) {
                    editHelper.setActiveType(cResult.isExpense ? TranEditHelper.TranType.TYPE_EXPENSE : TranEditHelper.TranType.TYPE_INCOME);
                }
                editHelper.setAmount(cResult.amount, true);

            } else if (id == AMOUNT2_DIALOG_ID) {
                prepareModel();
                editHelper.setAmount(cResult.amount, false);

            } else if (id == RATE_LEFT_DIALOG_ID) {
                prepareModel();
                editHelper.setRate(cResult.value, true);

            } else if (id == RATE_RIGHT_DIALOG_ID) {
                prepareModel();
                editHelper.setRate(cResult.value, false);

            } else if (id == SPLIT_AMOUNT_DIALOG_ID && tag != null) {
                // The split index comes from the tag bundle built by showSplitCalculator; without
                // a tag the split result is dropped.
                int index = tag.getInt(SPLIT_INDEX_KEY);
                int buff = editHelper.setSplitAmount(index, cResult.amount);

                AnalyticsHelper.logEvent("Транзакция", "Сплит. Изменили сумму");

                prepareModel();
                refreshViews(buff);
            }

            refreshFields();
        }
    }

    @Override
    public List<Pair<AccountGroup, List<AccountItem>>> loadAccountMap(String query, int id) {
        List<Pair<AccountGroup, List<AccountItem>>> result = new ArrayList<>();
        // Only the two account-picker ids produce data; any other id gets an empty list. Groups
        // and accounts are filled for the side the id names, and groups with no matching account
        // are left out.
        if (id == RESULT_DATA_ACCOUNT_1 || id == RESULT_DATA_ACCOUNT_2) {
            IntVector groups = new IntVector();
            editHelper.fillAccountGroupList(groups, (id == RESULT_DATA_ACCOUNT_1));
            for (int groupIndex = 0; groupIndex < groups.size(); groupIndex++) {
                int group = groups.get(groupIndex);
                IntVector accounts = new IntVector();
                editHelper.fillAccountList(accounts, group, (id == RESULT_DATA_ACCOUNT_1), new Str(query));
                if (accounts.size() > 0) {
                    List<AccountItem> accItems = new ArrayList<>();
                    for (int accountIndex = 0; accountIndex < accounts.size(); accountIndex++) {
                        accItems.add(EngineHelper.TransactionEdit.getAccount(editHelper, accounts.get(accountIndex)));
                    }
                    
                    result.add(new Pair(EngineHelper.AccountGroup.getAccountGroup(group), accItems));
                }
            }
        }
        return result;
    }

    @Override
    public void onTagsSelected(SelectResult selectResult, int dialogId) {
        // Tag and number results share the general onResult routing by dialog id.
        onResult(selectResult, dialogId);
    }

    @Override
    public void onNumberSelected(SelectResult selectResult, int dialogId) {
        onResult(selectResult, dialogId);
    }

    @Override
    public void onResult(SelectResult selectResult, int dialogId) {
        // Failed selections are ignored. Single-choice results use the first entry of ids.
        if (selectResult.success) {
            if (dialogId == RESULT_DATA_ACCOUNT_1) {
                ReportFilter filter = new ReportFilter();
                // passesAccountTranFilter fills the filter. When it returns true, the transaction
                // picker opens so an existing transaction on that account can be linked, and its
                // answer comes back in onActivityResult. Otherwise the account is set directly.
                if (editHelper.passesAccountTranFilter(filter, selectResult.ids.get(0), true)) {
                    navigator.openSelectTransaction(this, SELECT_SOURCE_TRANSACTION_REQUEST, selectResult.ids.get(0), SelectTransactionDirection.FromAccount, FilterWrapper.fromEngineReportFilter(filter),
                            "ACCOUNT_ID_DATA_KEY", "CREATE_NEW_TRANSACTION_DATA_KEY", "TRANSACTION_ID_DATA_KEY");

                } else {
                    prepareModel();
                    editHelper.setAccount(selectResult.ids.get(0), true);
                    refreshFields();
                }
            } else if (dialogId == RESULT_DATA_ACCOUNT_2) {
                ReportFilter filter = new ReportFilter();
                if (editHelper.passesAccountTranFilter(filter, selectResult.ids.get(0), false)) {
                    navigator.openSelectTransaction(this, SELECT_TARGET_TRANSACTION_REQUEST, selectResult.ids.get(0), SelectTransactionDirection.ToAccount, FilterWrapper.fromEngineReportFilter(filter),
                            "ACCOUNT_ID_DATA_KEY", "CREATE_NEW_TRANSACTION_DATA_KEY", "TRANSACTION_ID_DATA_KEY");
                } else {
                    prepareModel();
                    editHelper.setAccount(selectResult.ids.get(0), false);
                    refreshFields();
                }
            } else if (dialogId == NOTES_TRANSACTION_DIALOG_ID) {
                prepareModel();
                refreshViews(editHelper.setNote(new Str(selectResult.text)));

            } else if (dialogId == NUMBER_TRANSACTION_DIALOG_ID) {
                prepareModel();
                refreshViews(editHelper.setNumber(new Str(selectResult.text)));

            } else if (dialogId == NOTES_SPLIT_DIALOG_ID) {
                // Split results need the Bundle tag that holds the split index; without it they
                // are ignored.
                if (selectResult.tag != null && selectResult.tag instanceof Bundle) {
                    int index = ((Bundle) selectResult.tag).getInt(SPLIT_INDEX_KEY);
                    int splitResult = editHelper.setSplitNote(index, new Str(selectResult.text));

                    AnalyticsHelper.logEvent("Транзакция", "Сплит. Изменили примечание");

                    prepareModel();
                    refreshViews(splitResult);
                }
            } else if (dialogId == SELECT_CATEGORY_TRANSACTION_DIALOG_ID) {
                prepareModel();
                AnalyticsHelper.logEvent("Транзакция", "Изменили категорию");

                refreshViews(editHelper.setCategoryId(selectResult.ids.get(0)));
            } else if (dialogId == SELECT_CATEGORY_SPLIT_DIALOG_ID) {
                if (selectResult.tag != null && selectResult.tag instanceof Bundle) {
                    int index = ((Bundle) selectResult.tag).getInt(SPLIT_INDEX_KEY);

                    int categoryOrTransferId = selectResult.ids.get(0);

                    int refreshResult;
                    // Ids below zero come from the transfer section and are turned positive before
                    // being stored as the split's transfer account; ids from zero up are
                    // categories.
                    if (categoryOrTransferId < 0) {
                        refreshResult = editHelper.setSplitTransferAccountId(index, -categoryOrTransferId);
                        AnalyticsHelper.logEvent("Транзакция", "Сплит. Изменили трансфер");
                    } else {
                        refreshResult = editHelper.setSplitCategoryId(index, categoryOrTransferId);
                        AnalyticsHelper.logEvent("Транзакция", "Сплит. Изменили категорию");
                    }

                    prepareModel();
                    refreshViews(refreshResult);
                }
            } else if (dialogId == SELECT_PROJECT_TRANSACTION_DIALOG_ID) {
                prepareModel();
                AnalyticsHelper.logEvent("Транзакция", "Изменили проект");

                refreshViews(editHelper.setProjectId(selectResult.ids.get(0)));
            } else if (dialogId == SELECT_PROJECT_SPLIT_DIALOG_ID) {
                if (selectResult.tag != null && selectResult.tag instanceof Bundle) {
                    int index = ((Bundle) selectResult.tag).getInt(SPLIT_INDEX_KEY);
                    int refreshResult = editHelper.setSplitProjectId(index, selectResult.ids.get(0));

                    AnalyticsHelper.logEvent("Транзакция", "Сплит. Изменили проект");

                    prepareModel();
                    refreshViews(refreshResult);
                }
            } else if (dialogId == SELECT_TAG_TRANSACTION_DIALOG_ID) {
                // The selected ids replace the helper's whole tag set in one call.
                IntVector tagsdata = EngineHelper.Converter.toIntVector(selectResult.ids);
                prepareModel();

                AnalyticsHelper.logEvent("Транзакция", "Изменили tag");

                refreshViews(editHelper.setTagIds(tagsdata));
            } else if (dialogId == PAYEE_NAME_DIALOG_ID) {
                // ONE_ID means an existing payee was picked; STRING means text was typed.
                if (selectResult.resultType == SelectResult.SelectResultType.ONE_ID) {
                    prepareModel();
                    refreshViews(editHelper.setPayeeId(selectResult.ids.get(0), false));

                } else if (selectResult.resultType == SelectResult.SelectResultType.STRING) {
                    // A match on the typed text gives an id, and 0 means no match, so a new payee
                    // is made. Empty text ends with payee 0. If saving reports that the
                    // description already exists, the id also stays 0.
                    int newPayeeId = PayeeEditHelper.descToId(new Str(selectResult.text), true);
                    if (newPayeeId == 0) {
                        PayeeEditHelper helper = new PayeeEditHelper();
                        helper.startNew();
                        if (pendingPayeeId > 0) {
                            helper.setCatId(pendingPayeeId);
                        }

                        if (selectResult.text.isEmpty()) {
                            newPayeeId = 0;
                        } else {
                            helper.setDesc(new Str(selectResult.text));
                            if (helper.save() != PayeeEditHelper.ERROR_SAVE_DESC_EXIST) {
                                newPayeeId = helper.getId();
                            }
                        }
                    }
                    prepareModel();
                    refreshViews(editHelper.setPayeeId(newPayeeId, false));
                }
            }
        }
    }

    // endregion

    // region Split Methods

    private void addSplitView(SplitItem splitItem) {
        LayoutInflater inflater = getLayoutInflater();
        // Inflated without attaching and then added, so the row goes to the end and its child
        // position matches its list position.
        View splitView = inflater.inflate(2130968872, _splitsInplace, false);
        _splitsInplace.addView(splitView);

        SplitViewHolder holder = new SplitViewHolder(splitView);

        holder.imgSplitPartDelete.setImageDrawable(IconStore.getDeleteIcon(this));

        holder.hldSplitAmountHolder.set_editableState(!editHelper.isReadOnly());
        holder.hldSplitCategoryHolder.set_editableState(!editHelper.isReadOnly());
        holder.hldSplitProjectHolder.set_editableState(!editHelper.isReadOnly());
        holder.hldSplitNoteHolder.set_editableState(!editHelper.isReadOnly());

        holder.txtSplitAmountLabel.setText(Localization.getString2(2131297725));
        holder.txtSplitCategoryLabel.setText(Localization.getString2(splitItem.isTransfer ? 2131296738 : 2131297726));
        holder.txtSplitProjectLabel.setText(Localization.getString2(2131297734));
        holder.txtSplitNoteLabel.setText(Localization.getString2(2131297731));

        bindSplitView(holder, splitItem);

        splitViewHolders.add(holder);
        splitItems.add(splitItem);

        holder.imgSplitPartDelete.setVisibility(editHelper.isReadOnly() ? View.GONE : View.VISIBLE);
        // The handlers capture the SplitItem object, not a fixed index. After removeSplitAt
        // renumbers the items, each row's handlers use the current index.
        holder.imgSplitPartDelete.setOnClickListener((View view) ->{ onSplitDeleteClick(splitItem, view);});

        holder.hldSplitAmountHolder.setOnEditorClickListener((View view) ->{ onSplitAmountClick(splitItem, view); });

        holder.hldSplitCategoryHolder.setOnEditorClickListener((View view) ->{ onSplitCategoryClick(splitItem, view); });

        holder.hldSplitProjectHolder.setOnEditorClickListener((View view) ->{ onSplitProjectClick(splitItem, view);   });

        holder.hldSplitNoteHolder.setOnEditorClickListener((View view) ->{ onSplitNoteClick(splitItem, view); });
    }

    final void onSplitDeleteClick(SplitItem splitItem, View view) {
        if (editHelper.isSplit()) {
            // The split is removed from the helper first, then its row, and refreshFields redraws
            // the remaining rows.
            editHelper.deleteSplit(splitItem.index);
            AnalyticsHelper.logEvent("Транзакция", "Сплит. Нажата кнопка Удалить");

            prepareModel();
            removeSplitAt(splitItem.index);

            refreshFields();
        }
    }

    final void onSplitAmountClick(SplitItem splitItem, View view) {
        showSplitCalculator(splitItem.index);
    }

    void onSplitCategoryClick(SplitItem splitItem, View view) {
        showSplitCategorySelector(splitItem.index);
    }

    void onSplitProjectClick(SplitItem splitItem, View view) {
        showSplitProjectSelector(splitItem.index);
    }

    void onSplitNoteClick(SplitItem splitItem, View view) {
        // The index travels in a Bundle that the note dialog returns as selectResult.tag in
        // onResult.
        Bundle tag = new Bundle();
        tag.putInt(SPLIT_INDEX_KEY, splitItem.index);

        request.showNoteDialogWithArgs(this, NOTES_SPLIT_DIALOG_ID, Localization.getString2(2131297731), editHelper.getSplitNote(splitItem.index).toStdString(), tag);
    }

    private void clearSplits() {
        // Lists and views are cleared together, so the next refresh rebuilds rows from scratch.
        splitViewHolders.clear();
        splitItems.clear();

        _splitsInplace.removeAllViews();
    }

    private void removeSplitAt(final int index) {
        // An index beyond the list is logged and ignored; the helper has already dropped that
        // split in onSplitDeleteClick.
        if (index > splitItems.size() - 1) {
            MiscUtils.writeLog("removeSplitItem" + " " + "wrong index " + String.valueOf(index) + " for size "  + String.valueOf(splitItems.size()));
            return;
        }

        // The lists change at once, but the view leaves the container only when the 200 ms
        // animation ends. Until then the container holds one more child than the lists.
        splitViewHolders.remove(index);
        splitItems.remove(index);

        // collapse the split view vertically before removing it
        ScaleAnimation animation = new ScaleAnimation(1.0f, 1.0f, 1.0f, 0.0f, 0.5f, 0.5f);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removes the child at the position captured when the deletion started.
                _splitsInplace.removeViewAt(index);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        
        animation.setDuration(200);
        _splitsInplace.getChildAt(index).startAnimation(animation);

        // Renumbers the items left. For example, deleting index 1 of three moves the old index 2
        // to 1, so its title and dialog index match the helper again.
        for (int i = 0; i < splitItems.size(); i++) {
            splitItems.get(i).setIndex(i);
        }
    }

    private void updateSplitAt(SplitItem newSplitItem, int index) {
        // Updates the existing object in place, so the listeners that captured it in addSplitView
        // keep working.
        SplitItem splitItem = splitItems.get(index);
        splitItem.index = newSplitItem.index;
        splitItem.isDated = newSplitItem.isDated;

        splitItem.isTransfer = newSplitItem.isTransfer;
        splitItem.amount = newSplitItem.amount;
        splitItem.category = newSplitItem.category;
        splitItem.project = newSplitItem.project;
        splitItem.note = newSplitItem.note;

        bindSplitView(splitViewHolders.get(index), splitItem);
    }

    private void bindSplitView(SplitViewHolder holder, SplitItem splitItem) {
        // The amount colour comes from EngineHelper.getColor2 with isDated, which every caller
        // fills from the split's negative flag. The category label switches to the transfer string
        // for transfer splits.
        holder.txtSplitPartCounter.setText(splitItem.getTitle());
        holder.txtSplitAmount.setText(splitItem.amount);
        holder.txtSplitAmount.setTextColor(EngineHelper.getColor2(splitItem.isDated));

        holder.txtSplitCategoryLabel.setText(Localization.getString2(splitItem.isTransfer ? 2131296738 : 2131297726));
        holder.txtSplitCategory.setText(splitItem.category);
        holder.txtSplitProject.setText(splitItem.project);
        holder.txtSplitNote.setText(splitItem.note);
    }

    // endregion

    // region Others

    class SplitViewHolder {

        @Bind(R.id.imgSplitPartDelete)              ImageView imgSplitPartDelete;

        @Bind(R.id.txtSplitPartCounter)             TextView txtSplitPartCounter;

        @Bind(R.id.hldSplitAmountHolder)            EditableItemLayout hldSplitAmountHolder;
        @Bind(R.id.txtSplitAmountLabel)             TextView txtSplitAmountLabel;
        @Bind(R.id.txtSplitAmount)                  TextView txtSplitAmount;

        @Bind(R.id.hldSplitCategoryHolder)          EditableItemLayout hldSplitCategoryHolder;
        @Bind(R.id.txtSplitCategoryLabel)           TextView txtSplitCategoryLabel;
        @Bind(R.id.txtSplitCategory)                TextView txtSplitCategory;

        @Bind(R.id.hldSplitProjectHolder)           EditableItemLayout hldSplitProjectHolder;
        @Bind(R.id.txtSplitProjectLabel)            TextView txtSplitProjectLabel;
        @Bind(R.id.txtSplitProject)                 TextView txtSplitProject;

        @Bind(R.id.hldSplitNoteHolder)              EditableItemLayout hldSplitNoteHolder;
        @Bind(R.id.txtSplitNoteLabel)               TextView txtSplitNoteLabel;
        @Bind(R.id.txtSplitNote)                    TextView txtSplitNote;

        /**
         * ButterKnife binds the annotated fields from the inflated row view; each row gets its own
         * holder.
         */
        public SplitViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Display strings and flags for one split row, copied from the helper. index is the only field
     * changed from outside, through setIndex and updateSplitAt.
     */
    public static class SplitItem {
        private int index;
        private boolean isDated;
        private String amount;
        private String category;
        private String project;
        private String note;
        private boolean isTransfer;


        public SplitItem(int index, boolean isDated, String amount, String category, String project, String note, boolean isTransfer) {
            this.index = index;
            this.isDated = isDated;
            this.amount = amount;
            this.category = category;
            this.project = project;
            this.note = note;
            this.isTransfer = isTransfer;
        }

        public String getTitle() {
            // The number shown is one-based, so index 0 shows as the label followed by 1.
            return Localization.getString2(2131297738) + " " + String.valueOf(index+1);
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }

    private void showWarning() {
        // Short toast shown when a locked amount, rate or account is tapped.
        Toast.makeText(this, Localization.getString2(2131297730), Toast.LENGTH_SHORT).show();
    }

    // endregion

    // region Private Constants Members

    public enum ViewFlags {
        /**
         * Each flag is a separate bit, so any set of flags can be combined with OR.
         */
        VIEW_ACCOUNT    (0x0001),
        VIEW_DATE       (0x0002),
        VIEW_PAYEE      (0x0004),
        VIEW_AMOUNT     (0x0008),
        VIEW_NOTE       (0x0010),
        VIEW_CATEGORY   (0x0020),
        VIEW_TRANSFER   (0x0040),
        VIEW_PROJECT    (0x0080),
        VIEW_CLEARED    (0x0100),
        VIEW_NUMBER     (0x0200),
        VIEW_SPLIT      (0x0400),
        VIEW_TYPE       (0x0800),
        VIEW_TAG        (0x1000);

        private int flagValue;

        ViewFlags(int flagValue) {
            this.flagValue = flagValue;
        }

        boolean hasFlag(int allFlags) {
            // True when this flag's bit is set in allFlags. For example, VIEW_PAYEE (0x0004)
            // against 0x0006 gives 0x0004, which is true.
            return (flagValue & allFlags) > 0;
        }

        static boolean containsAnyFlag(EnumSet<ViewFlags> allFlags, int flag) {
            // ORs every flag in the set and tests the given bits against the result. For example,
            // VIEW_DATE plus VIEW_NOTE gives 0x0012, so flag 0x0010 is true and 0x0001 is false.
            int allFlagsValue = 0;
            for (ViewFlags vf : allFlags) {
                allFlagsValue |= vf.flagValue;
            }

            return (flag & allFlagsValue) > 0;

        }
    }

    /**
     * Dialog ids are distinct so that onResult and onCalculatorResult can tell pickers apart. The
     * search ids are also used as request codes in onActivityResult.
     */
    private static final int SPLIT_AMOUNT_DIALOG_ID = 12;

    private static final int SELECT_CATEGORY_TRANSACTION_DIALOG_ID = 10;

    private static final int SELECT_TAG_TRANSACTION_DIALOG_ID = 15;
    private static final int SELECT_SEARCHED_TAG_DIALOG_ID = 13;
    
    private static final int PAYEE_NAME_DIALOG_ID = 16;

    private static final int SELECT_SEARCHED_CATEGORY_DIALOG_ID = 14;

    private static final int SELECT_PROJECT_TRANSACTION_DIALOG_ID = 17;
    private static final int SELECT_SEARCHED_PROJECT_DIALOG_ID = 19;
    private static final int SELECT_PROJECT_SPLIT_DIALOG_ID = 18;
    /**
     * Request codes for the transaction picker; onActivityResult treats
     * SELECT_SOURCE_TRANSACTION_REQUEST as the source side and any other value as the target side.
     */
    private static final int SELECT_SOURCE_TRANSACTION_REQUEST = 0;
    private static final int SELECT_TARGET_TRANSACTION_REQUEST = 1;
    private static final int RESULT_DATA_ACCOUNT_1 = 6;
    private static final int RESULT_DATA_ACCOUNT_2 = 7;
    private static final int AMOUNT_DIALOG_ID = 2;
    private static final int AMOUNT2_DIALOG_ID = 3;
    private static final int RATE_LEFT_DIALOG_ID = 4;
    private static final int RATE_RIGHT_DIALOG_ID = 5;

    private static final int SELECT_CATEGORY_SPLIT_DIALOG_ID = 11;

    /**
     * Bundle key for the parcelled helper, written in onSaveInstanceState and read in initData.
     */
    private static final String KEY_TRANSACTION_STATE = "TRANSACTION_STATE";

    private static final int NOTES_TRANSACTION_DIALOG_ID = 8;
    private static final int NOTES_SPLIT_DIALOG_ID = 9;
    private static final int NUMBER_TRANSACTION_DIALOG_ID = 20;
    /**
     * Key for the split index in the args and tag bundles given to split dialogs and read back
     * from their results.
     */
    private static final String SPLIT_INDEX_KEY = "SPLIT_INDEX_KEY";

    // endregion

}
