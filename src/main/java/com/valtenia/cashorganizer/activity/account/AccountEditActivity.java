/*
 * Edit screen for one account, built on BaseEditActivity around a single AccEditHelper that holds
 * all the editable state. The helper is filled by createNewItem or loadItem, initData wires each
 * row to a click handler that opens a dialog or activity with a numeric id, and the results come
 * back through the listener methods and onActivityResult. Those then write into the helper through
 * its setters. Each setter returns an int of changed-field flags, which refreshFields uses to
 * redraw only those views, with 0 meaning redraw everything. Saving and deleting go through the
 * helper and post a ListChangedEvent for the account. Instance state is kept as a parcelable
 * wrapper of the helper and is written back into it on restore.
 */
package com.valtenia.cashorganizer.activity.account;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.BaseEditActivity;
import com.valtenia.cashorganizer.activity.sharedUser.SharedSettingsActivity;
import com.valtenia.cashorganizer.activity.sharedUser.SharedUserEditActivity;
import com.valtenia.cashorganizer.adapters.SharedUserListAdapter;
import com.valtenia.cashorganizer.controls.EditableItemLayout;
import com.valtenia.cashorganizer.controls.FulllengthListView;
import com.valtenia.cashorganizer.core.AccEditHelper;
import com.valtenia.cashorganizer.core.AccUserObj;
import com.valtenia.cashorganizer.core.AccUserObjVector;
import com.valtenia.cashorganizer.core.Account;
import com.valtenia.cashorganizer.core.ErrorInfo;
import com.valtenia.cashorganizer.core.RegHelper;
import com.valtenia.cashorganizer.core.Str;
import com.valtenia.cashorganizer.dialogs.CalculatorDialogFragment;
import com.valtenia.cashorganizer.dialogs.ChangeCreditInfoDialogFragment;
import com.valtenia.cashorganizer.dialogs.SelectAccountTypeDialogFragment;
import com.valtenia.cashorganizer.dialogs.SelectContactDialogFragment;
import com.valtenia.cashorganizer.dialogs.SelectCurrencyDialogFragment;
import com.valtenia.cashorganizer.dialogs.SelectNoteDialogFragment;
import com.valtenia.cashorganizer.dialogs.SelectStringDialogFragment;
import com.valtenia.cashorganizer.infrastructure.EngineHelper;
import com.valtenia.cashorganizer.infrastructure.EngineHelper.AccountEdit.Fields;
import com.valtenia.cashorganizer.infrastructure.ListChangedEvent;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.TaskResult;
import com.valtenia.cashorganizer.infrastructure.helpers.EventBusHelper;
import com.valtenia.cashorganizer.infrastructure.types.Action;
import com.valtenia.cashorganizer.infrastructure.utils.BuyHelper;
import com.valtenia.cashorganizer.infrastructure.utils.Strings;
import com.valtenia.cashorganizer.models.AccountEditHelperWrapper;
import com.valtenia.cashorganizer.models.AccountType;
import com.valtenia.cashorganizer.models.Contact;
import com.valtenia.cashorganizer.models.SelectResult;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

/**
 * The listener interfaces let the dialog fragments deliver their results back to this activity,
 * and the request ids used when opening them tell onResult and onCalculatorResult which value a
 * result belongs to.
 */
public class AccountEditActivity extends BaseEditActivity implements
		CalculatorDialogFragment.OnCalculatorResultListener,
        ChangeCreditInfoDialogFragment.OnChangeCreditInfoResultListener,
        SelectAccountTypeDialogFragment.AccountTypeSelectInteractionListener,
        SelectContactDialogFragment.OnContactSelectResultListener,
		SelectCurrencyDialogFragment.CurrencySelectInteractionListener,
		SelectNoteDialogFragment.NoteSelectInteractionListener,
		SelectStringDialogFragment.StringSelectInteractionListener {

	/**
	 * These view fields are filled by the generated binder and must stay non-private for it to
	 * assign them; they are null after unbinding.
	 */
	@Bind(R.id.bankHolder) View bankHolder;
	@Bind(R.id.txtBankNameLabel) TextView txtBankNameLabel;
	@Bind(R.id.txtBankName) TextView txtBankName;
	@Bind(R.id.accountNameHolder) EditableItemLayout accountNameHolder;
	@Bind(R.id.txtAccountNameLabel) TextView txtAccountNameLabel;
	@Bind(R.id.txtAccountName) TextView txtAccountName;
	@Bind(R.id.accountTypeHolder) EditableItemLayout accountTypeHolder;
	@Bind(R.id.txtAccountTypeLabel) TextView txtAccountTypeLabel;
	@Bind(R.id.txtAccountType) TextView txtAccountType;
	@Bind(R.id.currencyHolder) EditableItemLayout currencyHolder;
	@Bind(R.id.txtCurrencyLabel) TextView txtCurrencyLabel;
	@Bind(R.id.txtCurrency) TextView txtCurrency;
	@Bind(R.id.creditLimitHolder) EditableItemLayout creditLimitHolder;
	@Bind(R.id.txtCreditLimitLabel) TextView txtCreditLimitLabel;
	@Bind(R.id.txtCreditLimit) TextView txtCreditLimit;
	@Bind(R.id.noteHolder) EditableItemLayout noteHolder;
	@Bind(R.id.txtNoteLabel) TextView txtNoteLabel;
	@Bind(R.id.txtNote) TextView txtNote;
	@Bind(R.id.txtOpenLabel) TextView txtOpenLabel;
	@Bind(R.id.switchOpen) Switch switchOpen;
	@Bind(R.id.txtIncludeLabel) TextView txtIncludeLabel;
	@Bind(R.id.switchInclude) Switch switchInclude;
	@Bind(R.id.txtDescription) TextView txtDescription;
	@Bind(R.id.nameSeparator) View nameSeparator;
	@Bind(R.id.creditLimitSeparator) View creditLimitSeparator;
	@Bind(R.id.beginBalanceHolder) EditableItemLayout beginBalanceHolder;
	@Bind(R.id.txtBeginBalanceLabel) TextView txtBeginBalanceLabel;
	@Bind(R.id.txtBeginBalance) TextView txtBeginBalance;
	@Bind(R.id.beginBalanceSeparator) View beginBalanceSeparator;
	@Bind(R.id.txtSharedLabel) TextView txtSharedLabel;
	@Bind(R.id.lvSharedUserList) FulllengthListView lvSharedUserList;
	@Bind(R.id.txtAddSharedUserButton) TextView txtAddSharedUserButton;
	@Bind(R.id.sharedUsersHolder) View sharedUsersHolder;

	/**
	 * The helper is created with the activity, so it is never null. Every view reads its text from
	 * it and every handler writes into it, which makes it the only copy of the edited account.
	 */
	private AccEditHelper accEditHelper = new AccEditHelper();
    /**
     * The adapter is created in initData whether or not the shared section is visible, because
     * refreshFields calls setItems on it without a null check. initData must therefore run before
     * any refreshFields call.
     */
    private SharedUserListAdapter sharedUserAdapter;

	@Override
	protected TaskResult createNewItem() {
		final ErrorInfo errInfo = new ErrorInfo();
		TaskResult res;
		// On failure the title and message filled in by the helper become the detail of the failed
		// TaskResult.
		if (accEditHelper.startNew(errInfo)) {
			res = TaskResult.success();
		} else {
			res = TaskResult.failureWithDetail(errInfo.getTitle().toStdString(),
					errInfo.getMsg().toStdString());
		}

		if (res.isSucceeded()) {
			final Intent intent = getIntent();
			// An INIT_ACCOUNT_TYPE_KEY extra, when present, presets the new account's type from
			// its int value before the screen is drawn.
			if (intent.hasExtra("INIT_ACCOUNT_TYPE_KEY")) {
				final int type = intent.getIntExtra("INIT_ACCOUNT_TYPE_KEY", 0);
				accEditHelper.setType(Account.Type.fromValue(type));
			}
			// A new account is marked dirty even without edits, so it counts as unsaved from the
			// start.
			markDirty();
		}
		return res;
	}

	@Override
	protected TaskResult loadItem(final int id) {
		final ErrorInfo errInfo = new ErrorInfo();
		// The existing account with this id is loaded into the helper, and any load error becomes
		// the failed result's title and message.
		if (accEditHelper.startEdit(id, errInfo)) {
			return TaskResult.success();
		} else {
			return TaskResult.failureWithDetail(errInfo.getTitle().toStdString(),
					errInfo.getMsg().toStdString());
		}
	}

	// the credit limit row is shown only for credit card accounts
	protected void updateButtons() {
		// This runs from initData and again after a type change in onResult, so the credit limit
		// row and its separator follow the current type.
		if (accEditHelper.getType() == Account.Type.creditCard) {
			creditLimitHolder.setVisibility(View.VISIBLE);
			creditLimitSeparator.setVisibility(View.VISIBLE);
		} else {
			creditLimitHolder.setVisibility(View.GONE);
			creditLimitSeparator.setVisibility(View.GONE);
		}
	}

	@Override
	protected void initData(final Bundle savedInstanceState) {
		txtBankNameLabel.setText(Localization.getString2(R.string.a_bank_nameMainTxtLabel));
		txtAccountNameLabel.setText(Localization.getString2(R.string.a_e_nameMainTxtLabel));
		txtAccountTypeLabel.setText(Localization.getString2(R.string.a_e_typeMainTxtLabel));
		txtCurrencyLabel.setText(Localization.getString2(R.string.a_e_currencyMainTxtLabel));
		txtCreditLimitLabel.setText(Localization.getString2(R.string.a_creditLimitMainTxtLabel));
		txtBeginBalanceLabel.setText(Localization.getString2(R.string.common_begin_balanceMainTxtLabel));
		txtNoteLabel.setText(Localization.getString2(R.string.common_noteMainTxtLabel));
		txtOpenLabel.setText(Localization.getString2(R.string.a_e_openMainTxtLabel));
		txtIncludeLabel.setText(Localization.getString2(R.string.add_e_includeMainTxtLabel));
		txtSharedLabel.setText(Localization.getString2(R.string.a_e_shareWith));
		txtAddSharedUserButton.setText(Localization.getString2(R.string.a_e_addPerson));

		// For an account where isSaltEdge is true, the bank row shows the helper's login string
		// and the begin balance row is hidden. Otherwise the bank row and the name separator are
		// hidden and the begin balance row is shown. In the first branch nameSeparator keeps its
		// visibility from the layout.
		if(accEditHelper.isSaltEdge())
		{
			bankHolder.setVisibility(View.VISIBLE);
			txtBankName.setText(accEditHelper.getSeLoginStr().toStdString());
			beginBalanceHolder.setVisibility(View.GONE);
			beginBalanceSeparator.setVisibility(View.GONE);
		}
		else
		{
			bankHolder.setVisibility(View.GONE);
			nameSeparator.setVisibility(View.GONE);
			beginBalanceHolder.setVisibility(View.VISIBLE);
			beginBalanceSeparator.setVisibility(View.VISIBLE);
		}

		updateButtons();

		accountNameHolder.setOnEditorClickListener(this::onAccountNameClick);
		accountNameHolder.set_editableState(true);

		accountTypeHolder.setOnEditorClickListener(this::onAccountTypeClick);
		accountTypeHolder.set_editableState(true);

		currencyHolder.setOnEditorClickListener(this::onCurrencyClick);
		// The currency row can be edited only for a new account where isSaltEdge is false; for a
		// loaded account the currency is shown but the editor is off.
		currencyHolder.set_editableState(!accEditHelper.isSaltEdge() && accEditHelper.isNew());

		creditLimitHolder.setOnEditorClickListener(this::onCreditLimitClick);
		creditLimitHolder.set_editableState(true);

		// The begin balance row opens the calculator through onBeginBalanceClick, and the note row opens
		// the note picker through onNoteClick.
		beginBalanceHolder.setOnEditorClickListener(this::onBeginBalanceClick);
		beginBalanceHolder.set_editableState(true);

		noteHolder.setOnEditorClickListener(this::onNoteClick);
		noteHolder.set_editableState(true);

		switchOpen.setOnCheckedChangeListener(this::onOpenSwitchChanged);

		switchInclude.setOnCheckedChangeListener(this::onIncludeSwitchChanged);

        // The whole shared users section is hidden when isShareUserAvailable is false, in which
        // case the list gets no adapter and no click listeners.
        boolean sharedUserViewAvailable = accEditHelper.isShareUserAvailable();
        sharedUsersHolder.setVisibility(sharedUserViewAvailable ? View.VISIBLE : View.GONE);
        sharedUserAdapter = new SharedUserListAdapter(this);

        if(sharedUserViewAvailable) {
			lvSharedUserList.setDividerHeight(0);
			// The list starts empty and is filled by refreshFields from the helper's share users.
			sharedUserAdapter.setItems(new ArrayList<>());
			lvSharedUserList.setAdapter(sharedUserAdapter);
			lvSharedUserList.setOnItemClickListener(this::onSharedUserClick);
			// The add button is shown only when canAddShareUser is true at setup time.
			txtAddSharedUserButton.setVisibility(accEditHelper.canAddShareUser() ? View.VISIBLE : View.GONE);
			// The add button goes through onAddSharedUserClick, which opens the contact picker with id
			// 7 and checks canAddShareUser again.
			txtAddSharedUserButton.setOnClickListener(this::onAddSharedUserClick);
		}
	}

	// events handlers
	final void onAccountNameClick(final View view) {
		// The name dialog uses id 4, and its result reaches onResult, which stores the text
		// through setDesc. The current description is passed as the starting text.
		request.showStringDialog(this, 4, Localization.getString2(R.string.a_e_nameMainTxtLabel),
			Localization.getString2(R.string.accounts_edit_name_tip_cap), accEditHelper.getDesc().toStdString());
	}

	final void onAccountTypeClick(final View view) {
		// The type dialog uses id 6 and is given the current type's int value. The chosen value
		// comes back to onResult, and getAccountTypes answers with the helper's list of types.
		request.showAccountTypeDialog(this, 6, accEditHelper.getType().getValue());
	}

	final void onCurrencyClick(final View view) {
		// The currency dialog uses id 5 with the current currency id, and its result reaches
		// onResult through onCurrencySelected.
		request.showCurrencyDialog(this, 5, accEditHelper.getCurrId());
	}

    private void onCreditLimitClick(final View view) {
        // The credit dialog is given the current limit, currency, grace period and grace start.
        // Its answer arrives in onCreditInfoChanged, not in onCalculatorResult.
        ChangeCreditInfoDialogFragment.newInstance(this.accEditHelper.getCreditLimit(), this.accEditHelper.getCurrId(), this.accEditHelper.getGracePeriod(), this.accEditHelper.getGraceDayStart())
		.show(getSupportFragmentManager(), "CHANGE_CREDIT_INFO_DIALOG_FRAGMENT");
    }

	private void onBeginBalanceClick(final View view) {
		// The calculator uses request code 1 and starts from the absolute begin balance, so a
		// stored -300 opens as 300. onCalculatorResult stores the absolute value of the result
		// again.
		final CalculatorDialogFragment calc = CalculatorDialogFragment.newAmountInstance(1, Math.abs(accEditHelper.getBalanceBegin()), false, accEditHelper.getCurrId(), null, true, true, Localization.getString2(R.string.common_begin_balanceMainTxtLabel));
		calc.show(getSupportFragmentManager(), "CALCULATOR_DIALOG_FRAGMENT");
	}

	private void onNoteClick(final View view) {
		// The note dialog uses id 3 with the current note as its starting text.
		request.showNoteDialog(this, 3, Localization.getString2(R.string.common_noteMainTxtLabel), accEditHelper.getNote().toStdString());
	}

	private void onOpenSwitchChanged(final CompoundButton buttonView, final boolean isChecked) {
		markDirty();
		// A checked switch means the account is open, so the helper's closed flag is the inverse.
		// The include switch can be changed only while the account is open.
		final int flag = accEditHelper.setClosed(!isChecked);
		switchInclude.setEnabled(isChecked);
		refreshFields(flag);
	}

	private void onIncludeSwitchChanged(final CompoundButton buttonView, final boolean isChecked) {
		markDirty();
		// A checked include switch means the account counts toward the total balance, so the
		// helper's unbalance flag is set to the inverse.
		final int flag = accEditHelper.setUnbalance(!isChecked);
		refreshFields(flag);
	}

    private void onSharedUserClick(final AdapterView parent, final View view, final int position, final long id) {
        // Which screen opens depends on the item's flags. An owner item looks up the share user by
        // email and opens the shared user editor with request 8. An admin item opens the shared
        // settings with request 10. If neither flag is set, or the user is not found, nothing
        // happens.
        final SharedUserListAdapter.SharedUserItem item = sharedUserAdapter.getItem(position);
        if(item.isOwner()) {
            final AccUserObj user = findSharedUser(item.getEmail());
            if(user != null) {
                final SharedUserEditActivity.SharedUserEditExchangeData data = new SharedUserEditActivity.SharedUserEditExchangeData();
                data.set_name(user.getName().toStdString());
                data.set_email(user.getEmail().toStdString());
                data.set_permission(user.getPermission().getValue());
                data.set_time(user.getTimeLimit());
                data.set_canDeleteShareUser(accEditHelper.canDeleteShareUser(user));
                navigator.openSharedUserEdit(this, 8, data);
            }
        }
        else if(item.isAdmin()) {
            final SharedSettingsActivity.SharedSettingsExchangeData data = new SharedSettingsActivity.SharedSettingsExchangeData();
            // The helper's payee, category and project share arrays are converted to Integer
            // lists, so they can travel in the exchange data together with the password and
            // only-flags.
            data.payee_list = EngineHelper.Converter.toIntegerList(accEditHelper.getSharePayeeArr());
			data.category_list = EngineHelper.Converter.toIntegerList(accEditHelper.getShareCatArr());
			data.project_list = EngineHelper.Converter.toIntegerList(accEditHelper.getShareProjArr());
			data.is_password = accEditHelper.isSharePassword();
			data.payee_only = accEditHelper.isSharePayeeOnly();
			data.cat_only = accEditHelper.isShareCatOnly();
			data.proj_only = accEditHelper.isShareProjOnly();
            navigator.openSharedSettings(this, 10, data);
        }
    }

	private void onAddSharedUserClick(final View view) {
		if(accEditHelper.canAddShareUser()) {
			request.showContactDialog(this, 7);
		}
	}

    /**
     * Walks the helper's share users in order and returns the first whose email is non-empty and
     * equals the given email ignoring case, or null if there is none.
     */
    private AccUserObj findSharedUser(final String email) {
        AccUserObj user = null;
        final AccUserObjVector list = accEditHelper.getShareUsers();
        for(int i = 0; i < list.size(); ++i) {
            final AccUserObj si = list.get(i);
            final String str = si.getEmail().toStdString();
            if (Strings.isNotEmpty(str) && str.equalsIgnoreCase(email)) {
                user = si;
                break;
            }
        }
        return user;
    }

	@Override
	protected void initViews() {
		// Passing 0 redraws every field from the helper, which is also done after a restore.
		refreshFields(0);
	}

	@Override
	protected Options createOptions() {
		// These texts are used by the base screen for its title and for the delete confirmation.
		final Options result = new Options();
		result.title = Localization.getString2(R.string.a_e_title);
		result.message = Localization.getString2(R.string.a_e_confirmDel);
		result.deleteText = Localization.getString2(R.string.a_e_delAccount);
		result.okText = Localization.getString2(R.string.common_OkDialogBtn);
		return result;
	}

	@Override
	protected boolean canDelete() {
		// Accounts where isSaltEdge is true cannot be deleted from this screen.
		return !accEditHelper.isSaltEdge();
	}

	@Override
	protected TaskResult deleteItem() {
		final ErrorInfo errInfo = new ErrorInfo();
		TaskResult result;
		// The delete is by id through the static helper method. Only on success is a REMOVE event
		// for this account posted, so lists showing accounts can drop it.
		if (AccEditHelper.delete(accEditHelper.getId(), errInfo)) {
			result = TaskResult.success();
			EventBusHelper.postEvent(ListChangedEvent.ofItem(ListChangedEvent.ActionType.REMOVE, ListChangedEvent.EntityType.ACCOUNT, accEditHelper.getId()));
		} else {
			result = TaskResult.failureWithDetail(errInfo.getTitle().toStdString(), errInfo.getMsg().toStdString());
		}
		return result;
	}

	@Override
	protected void performAction(final Action action) {
		// A credit card account with a zero limit gets a warning first. The action then runs only
		// from the positive button, and the return keeps it from running straight away. A null
		// action is skipped in both paths.
		if(accEditHelper.getCreditLimit() == 0 && accEditHelper.getType() == Account.Type.creditCard) {
			new AlertDialogWrapper.Builder(this)
				.setTitle(Localization.getString2(R.string.accounts_edit_ofertacredit))
				.setMessage(Localization.getString2(R.string.common_warning))
				.setPositiveButton(Localization.getString2(R.string.common_buy), (dialog, which) -> AccountEditActivity.runActionOnConfirm(action, dialog, which))
				.setNegativeButton(Localization.getString2(R.string.common_denny), (dialog, which) -> AccountEditActivity.dismissDialog(dialog, which))
				.show();
			return;
		}
		if(action != null)
			action.run();
	}

	private static void runActionOnConfirm(final Action action, final DialogInterface dialog, final int which) {
		// The dialog is dismissed before the action runs.
		dialog.dismiss();
		if(action != null)
			action.run();
	}

	private static void dismissDialog(final DialogInterface dialog, final int which) {
		dialog.dismiss();
	}

	@Override
	protected TaskResult saveItem() {
		final ErrorInfo errInfo = new ErrorInfo();
		TaskResult result;
		if (accEditHelper.save(errInfo)) {
			result = TaskResult.success();
			// A successful save posts ADD when the base screen's isNew flag is set and CHANGE
			// otherwise, both carrying the account id from the helper.
			EventBusHelper.postEvent(ListChangedEvent.ofItem(isNew ? ListChangedEvent.ActionType.ADD : ListChangedEvent.ActionType.CHANGE, ListChangedEvent.EntityType.ACCOUNT, accEditHelper.getId()));
		} else {
			result = TaskResult.failureWithDetail(errInfo.getTitle().toStdString(), errInfo.getMsg().toStdString());
		}
		return result;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_account_edit;
	}

	@Override
	public void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
		// The whole helper state is stored under ACCOUNT_STATE after the base class has saved its
		// own state.
		outState.putParcelable("ACCOUNT_STATE", AccountEditHelperWrapper.getFromAccEditHelper(accEditHelper));
	}

	@Override
	protected void onRestoreInstanceState(final Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		AccountEditHelperWrapper wrapper = savedInstanceState.getParcelable("ACCOUNT_STATE");
		// The saved values are written back into the existing helper, and initViews then redraws
		// every field from it.
		wrapper.toAccEditHelper(accEditHelper);
		initViews();
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		// Request 8 returns the edited share user. It is rebuilt as an AccUserObj from the
		// returned fields and then either deleted or set in the helper, depending on the deleted
		// flag.
		if(requestCode == 8 && resultCode == Activity.RESULT_OK) {
			final SharedUserEditActivity.SharedUserEditExchangeData newData = data.getParcelableExtra("DATA_KEY");
			final AccUserObj shareUser = new AccUserObj();
			shareUser.setTimeLimit(newData.get_time());
			shareUser.setEmail(new Str(newData.get_email()));
			shareUser.setName(new Str(newData.get_name()));
			shareUser.setPermission(Account.Permission.fromValue(newData.get_permission()));
			int flag;
			if(newData.is_deleted())
			{
				flag = accEditHelper.deleteShareUser(shareUser);
				markDirty();
				refreshFields(flag);
			}
			else
			{
				flag = accEditHelper.setShareUser(shareUser);
				markDirty();
				refreshFields(flag);
			}
		}
		else if(requestCode == 10 && resultCode == Activity.RESULT_OK) {
			// Request 10 returns the shared settings. The payee, category and project lists are
			// stored first, each with its only-flag.
			final SharedSettingsActivity.SharedSettingsExchangeData newData = data.getParcelableExtra("DATA_KEY");
			final int payeeFlag = accEditHelper.setSharePayee(EngineHelper.Converter.toIntVector(newData.payee_list), newData.payee_only);
			final int catFlag = accEditHelper.setShareCat(EngineHelper.Converter.toIntVector(newData.category_list), newData.cat_only);
			final int projFlag = accEditHelper.setShareProj(EngineHelper.Converter.toIntVector(newData.project_list), newData.proj_only);
			// A password is passed only when is_password is set; otherwise an empty string is
			// passed. With is_password set and no new password the share keeps its own.
			final int passFlag = newData.is_password && newData.password == null ? 0
					: accEditHelper.setSharePassword(new Str(newData.is_password ? newData.password : ""));

			markDirty();
			// The four flags are ORed so that a single refresh redraws every field touched by any
			// of the setters.
			refreshFields(payeeFlag | catFlag | projFlag | passFlag);
		}
	}


	/**
	 * Update text for every changed field
	 */
	private void refreshFields(final int fieldsChanged) {
		// Each block runs when fieldsChanged is 0 or contains its own flag. For example, a value
		// carrying only VIEW_NOTE and VIEW_DESC rewrites just the note and name texts and leaves
		// the rest as they are.
		if(fieldsChanged == 0 || Fields.VIEW_DESC.hasFlag(fieldsChanged)) {
			txtAccountName.setText(accEditHelper.getDesc().toStdString());
		}
		if(fieldsChanged == 0 || Fields.VIEW_TYPE.hasFlag(fieldsChanged)) {
			txtAccountType.setText(accEditHelper.getTypeStr().toStdString());
		}
		if(fieldsChanged == 0 || Fields.VIEW_CURR.hasFlag(fieldsChanged)) {
			txtCurrency.setText(accEditHelper.getCurrStr().toStdString());
		}
		if(fieldsChanged == 0 || Fields.VIEW_CREDITLIMIT.hasFlag(fieldsChanged)) {
			txtCreditLimit.setText(accEditHelper.getCreditLimitStr().toStdString());
		}
		if(fieldsChanged == 0 || Fields.VIEW_BALANCE_BEGIN.hasFlag(fieldsChanged)) {
			txtBeginBalance.setText(accEditHelper.getBalanceBeginStr().toStdString());
		}
		if(fieldsChanged == 0 || Fields.VIEW_NOTE.hasFlag(fieldsChanged)) {
			txtNote.setText(accEditHelper.getNote().toStdString());
		}
		if(fieldsChanged == 0 || Fields.VIEW_CLOSED.hasFlag(fieldsChanged)) {
			switchOpen.setChecked(!accEditHelper.isClosed());
		}
		if(fieldsChanged == 0 || Fields.VIEW_UNBALANCE.hasFlag(fieldsChanged)) {
			switchInclude.setChecked(!accEditHelper.isUnbalance());
		}
		// The description depends on both closed and unbalance, so it is recomputed when either
		// flag is set. A closed account shows the closed text; otherwise the text says whether the
		// account is excluded from or included in the total balance.
		if(fieldsChanged == 0 || Fields.anyFlag(EnumSet.of(Fields.VIEW_CLOSED, Fields.VIEW_UNBALANCE), fieldsChanged)) {
			if(accEditHelper.isClosed()) {
				txtDescription.setText(Localization.getString2(R.string.a_e_closed));
			} else {
				txtDescription.setText(Localization.getString2(accEditHelper.isUnbalance() ? R.string.a_e_excludedFromTotalBal : R.string.a_e_includedInTotalBal));
			}
		}
        // The whole list is rebuilt from the helper's share users, not patched in place, each with
        // a color chosen by its permission. Any permission not matched below keeps the access
        // color.
        if(fieldsChanged == 0 || Fields.VIEW_SHARE_USERS.hasFlag(fieldsChanged)) {
            final List<SharedUserListAdapter.SharedUserItem> list = new ArrayList<>();
            final AccUserObjVector users = accEditHelper.getShareUsers();
            for(int i = 0; i < users.size(); ++i) {
                final AccUserObj su = users.get(i);
                int colorId = R.color.A_PERMISSION_TYPE_ACCESS;
                if(su.getPermission() == Account.Permission.add) {
                    colorId = R.color.A_PERMISSION_TYPE_ADD;
                }
                else if(su.getPermission() == Account.Permission.edit) {
                    colorId = R.color.A_PERMISSION_TYPE_EDIT;
                }
                else if(su.getPermission() == Account.Permission.noshare) {
                    colorId = R.color.A_PERMISSION_TYPE_HIDDEN;
                }
                else if(su.getPermission() == Account.Permission.owner) {
                    colorId = R.color.A_PERMISSION_TYPE_OWNER;
                }
                else if(su.getPermission() == Account.Permission.read) {
                    colorId = R.color.A_PERMISSION_TYPE_VIEW;
                }
                else if(su.getPermission() == Account.Permission.readAdd) {
                    colorId = R.color.A_PERMISSION_TYPE_VIEW_ADD;
                }
                // Each item carries the email, the permission text, whether this user can be
                // edited, and whether users can be added, the last being the same value for every
                // row.
                list.add(new SharedUserListAdapter.SharedUserItem(
                        su.getEmail().toStdString(),
                        AccEditHelper.permissionToStr(su.getPermission()).toStdString(),
                        accEditHelper.canEditShareUser(su),
                        accEditHelper.canAddShareUser(),
                        colorId));
            }
            sharedUserAdapter.setItems(list);
        }
	}



	@Override
	public void onResult(final SelectResult result, final int id) {
		// Unsuccessful results are ignored. Each branch compares the value with the current one
		// first, so choosing the same value again neither marks the screen dirty nor redraws.
		if(result.success) {
			if (id == 3) {
				if (!accEditHelper.getNote().toStdString().contentEquals(result.text)) {
					markDirty();
					refreshFields(accEditHelper.setNote(new Str(result.text)));
				}
			} else if (id == 4) {
				if (!accEditHelper.getDesc().toStdString().contentEquals(result.text)) {
					markDirty();
					refreshFields(accEditHelper.setDesc(new Str(result.text)));
				}
			} else if (id == 5) {
				// The first selected id is the new currency. A currency that RegHelper reports as
				// trial-restricted opens the buy dialog instead and leaves the currency unchanged.
				if (accEditHelper.getCurrId() != result.ids.get(0)) {
					if(RegHelper.isCurrTrialRestricted(result.ids.get(0))){
						BuyHelper.showBuyDialog(this, 4, Localization.getString2(R.string.buy_common_text));
					}
					else {
						markDirty();
						refreshFields(accEditHelper.setCurrId(result.ids.get(0)));
					}
				}
			} else if (id == 6) {
				if (accEditHelper.getType().getValue() != result.ids.get(0)) {
					markDirty();
					// updateButtons runs after setType, so switching to or from a credit card
					// shows or hides the credit limit row at once.
					final int flag = accEditHelper.setType(Account.Type.fromValue(result.ids.get(0)));
					updateButtons();
					refreshFields(flag);
				}
			}
		}
	}

	@Override
	public void onCurrencySelected(final SelectResult result, final int id) {
		// Currency results use the same id-based handling as the other selections in onResult.
		onResult(result, id);
	}

	@Override
	public void onCalculatorResult(final CalculatorDialogFragment.CalculatorResult result, final int requestCode, final Bundle passData) {
		// Results are used only when hasCalculation is set. Both amounts are stored as absolute
		// values, so a result of -250 is saved as 250.
		if(result.hasCalculation) {
			if(requestCode == 2) {
				if (accEditHelper.getCreditLimit() != result.amount) {
					markDirty();
					refreshFields(accEditHelper.setCreditLimit(Math.abs(result.amount)));
				}
			}
			else if(requestCode == 1) {
				if (accEditHelper.getBalanceBegin() != result.amount) {
					markDirty();
					refreshFields(accEditHelper.setBalanceBegin(Math.abs(result.amount)));
				}
			}
		}
	}

	@Override
	public List<AccountType> getAccountTypes(final int id) {
		// The account type dialog gets its choices from the engine, based on the current helper.
		return EngineHelper.AccountEdit.loadAccountTypes(accEditHelper);
	}

	@Override
	public void onCreditInfoChanged(boolean hasChanged, long creditLimit, int graceDay, int graceMonth) {
        if(hasChanged) {
			// The bitwise OR makes all three setters run, unlike a short-circuit OR, and merges
			// their flags into one refresh.
			int flag = accEditHelper.setCreditLimit(creditLimit) | accEditHelper.setGracePeriod(graceDay) | accEditHelper.setGraceDayStart(graceMonth);
			markDirty();
			refreshFields(flag);
		}
	}

    @Override
    public void onContactSelected(final Contact contact, final int requestCode) {
		// Only request 7 with a non-null contact is handled. A contact whose address already
		// matches an email in the list, ignoring case, is skipped, so the same user is not added
		// twice.
		if(requestCode == 7 && contact != null) {
			boolean ok = true;
			for(int i = 0; i < sharedUserAdapter.getCount(); ++i) {
				final SharedUserListAdapter.SharedUserItem item = sharedUserAdapter.getItem(i);
				if(item.getEmail().equalsIgnoreCase(contact.getAddress())) {
					ok = false; // this user already is in the list
					break;
				}
			}
			if(ok) {
				final AccUserObj shareUser = new AccUserObj();
				// The contact's name is copied only when isSelected is false; otherwise only the
				// address is set, as the email.
				if(!contact.isSelected()) {
					shareUser.setName(new Str(contact.getName()));
				}
				shareUser.setEmail(new Str(contact.getAddress()));
				// The new user's flags from addShareUser redraw the shared list through
				// refreshFields.
				final int flag = accEditHelper.addShareUser(shareUser);
				markDirty();
				refreshFields(flag);
			}
		}
    }

}
