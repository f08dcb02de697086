/*
 * Steps the user through the shared-account entries in syncData one at a time, showing each
 * entry's message and a password field when that entry needs one. Each of the three buttons
 * settles the entry at currentIndex and then calls advanceOrFinish. Accept succeeds only after a
 * password check, skip flags the entry for later, and cancel flags it as not connected. After the
 * last entry, the whole modified syncData is handed to SyncService and the screen closes. syncData
 * and currentIndex come from the intent on a fresh start and from the saved state after
 * recreation, so the user resumes at the same entry.
 */
package com.valtenia.cashorganizer.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.core.ShareAccUserInfo;
import com.valtenia.cashorganizer.core.Str;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.models.ShareAccUserInfoWrapper;
import com.valtenia.cashorganizer.models.SyncDataWrapper;
import com.valtenia.cashorganizer.services.SyncService;

public class SharedAccountsApproveActivity extends MyPinActivity {

// constants
	private static final String SYNC_DATA_KEY = "SYNC_DATA_KEY";
	private static final String CURRENT_SYNC_DATA_INDEX_KEY = "CURRENT_SYNC_DATA_INDEX_KEY";

	/**
	 * Holds the list of entries that the buttons mark in place; the same object is sent to
	 * SyncService at the end.
	 */
	private SyncDataWrapper syncData;

	@Bind(R.id.txt_title) TextView _txtTitle;
	@Bind(R.id.txt_message) TextView _txtMessage;
	@Bind(R.id.password_holder) View _passwordHolder;
	@Bind(R.id.edit_password) EditText _editPassword;
	@Bind(R.id.txt_error) TextView _txtError;
	@Bind(R.id.btn_accept) Button _btnAccept;
	@Bind(R.id.btn_skip) Button _btnSkip;
	@Bind(R.id.btn_cancel) Button _btnCancel;

	/**
	 * Index into syncData.get_acc_info() of the entry on screen; it is 0 on a fresh start.
	 */
	private int currentIndex;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shared_accounts_approve);
		ButterKnife.bind(this);

		_txtTitle.setText(Localization.getString2(R.string.ShareAccPopup_ApproveTitle));
		_btnAccept.setText(Localization.getString2(R.string.ShareAccPopup_ApproveBtn));
		_btnSkip.setText(Localization.getString2(R.string.ShareAccPopup_ApproveSkipBtn));
		_btnCancel.setText(Localization.getString2(R.string.Main_Cancel));
		_editPassword.setHint(Localization.getString2(R.string.App_Password));

		// A null bundle means a fresh launch, so the data is read from the intent. Otherwise the
		// saved list and position are restored, keeping earlier choices.
		if (savedInstanceState==null) {
			if (getIntent()!=null && getIntent().hasExtra(SYNC_DATA_KEY)) {
				syncData = getIntent().getParcelableExtra(SYNC_DATA_KEY);
				currentIndex = 0;
			}
		} else {
			syncData = savedInstanceState.getParcelable(SYNC_DATA_KEY);
			currentIndex = savedInstanceState.getInt(CURRENT_SYNC_DATA_INDEX_KEY);
		}

		_btnAccept.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onAcceptClicked(view);
			}
		});
		_btnSkip.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onProcessLaterClicked(view);
			}
		});
		_btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onDontConnectClicked(view);
			}
		});

		showCurrentAccount();
	}

	/**
	 * A wrong password leaves currentIndex unchanged and shows an error, so the same entry stays
	 * up. Accepting sets no flag on the entry.
	 */
	final void onAcceptClicked(View view) {
		if (validatePassword()) {
			advanceOrFinish();
		} else
			_txtError.setText(Localization.getString2(R.string.ShareAccPopup_WrongPwd));
	}

	private void onProcessLaterClicked(View view) {
		// Marks the entry so that the sync request at the end carries this choice.
		syncData.get_acc_info().get(currentIndex).set_out_process_later(true);
		advanceOrFinish();
	}

	private void onDontConnectClicked(View view) {
		syncData.get_acc_info().get(currentIndex).set_out_dont_connect(true);
		advanceOrFinish();
	}

	/**
	 * With three entries, indices 0 and 1 move on to the next entry. At index 2, which equals
	 * size-1, the data is sent to SyncService and the activity finishes.
	 */
	private void advanceOrFinish() {
		if (currentIndex<syncData.get_acc_info().size()-1) {
			currentIndex++;
			showCurrentAccount();
		} else {
			SyncService.requestSyncWithData(syncData);
			finish();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves both values so onCreate or onRestoreInstanceState can resume at the same entry
		// after recreation.
		outState.putParcelable(SYNC_DATA_KEY, syncData);
		outState.putInt(CURRENT_SYNC_DATA_INDEX_KEY, currentIndex);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Loads the same two values that onCreate already read from this bundle.
		syncData = savedInstanceState.getParcelable(SYNC_DATA_KEY);
		currentIndex = savedInstanceState.getInt(CURRENT_SYNC_DATA_INDEX_KEY);
	}

	/**
	 * Clears the password field and the error on every entry, so text typed for one account does
	 * not carry over to the next. INVISIBLE rather than GONE keeps the holder's space in the
	 * layout.
	 */
	private void showCurrentAccount() {
		ShareAccUserInfo sharedAccUserInfo = syncData.get_acc_info().get(currentIndex).getShareAccUserInfo();
		_txtMessage.setText(sharedAccUserInfo.getMessage().toStdString());
		boolean needPassword = sharedAccUserInfo.needPassword();
		_passwordHolder.setVisibility(needPassword ? View.VISIBLE : View.INVISIBLE);
		_editPassword.setText(null);
		_txtError.setText(null);
	}

	/**
	 * Entries that need no password pass at once. Otherwise the typed text is checked, and a new
	 * wrapper around the checked info is stored at the same index whether or not the check passed.
	 */
	private boolean validatePassword() {
		ShareAccUserInfo sharedAccUserInfo = syncData.get_acc_info().get(currentIndex).getShareAccUserInfo();
		if (sharedAccUserInfo.needPassword()) {
			boolean check = sharedAccUserInfo.checkPassword(new Str(_editPassword.getText().toString()));
			syncData.get_acc_info().set(currentIndex, new ShareAccUserInfoWrapper(sharedAccUserInfo));
			return check;
		}
		return true;
	}
}
