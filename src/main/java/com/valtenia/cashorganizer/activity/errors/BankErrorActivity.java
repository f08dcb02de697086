/*
 * Shows a bank-provider error built from intent extras. The provider name and error text are
 * formatted into one localized message, and a flag decides whether the confirm button appears.
 * Cancel just closes the screen. Confirm asks the injected navigator to open the bank view for the
 * stored login id and then closes. onCreate must set the layout, bind the views and inject before
 * anything uses them.
 */
package com.valtenia.cashorganizer.activity.errors;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.MyPinActivity;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.navigation.INavigator;

public class BankErrorActivity extends MyPinActivity {
	/**
	 * Extra names that a caller must put on the intent that starts this screen.
	 */
	public static String providerNameKey = "PROVIDER_NAME_KEY";
	public static String errorMessageKey = "ERROR_MESSAGE_KEY";
	public static String showEditButtonKey = "SHOW_EDIT_BUTTON_KEY";
	public static String loginIdKey = "LOGIN_ID_KEY";
	
	/**
	 * Read once in onCreate and kept so that the confirm listener can pass it to the navigator
	 * later.
	 */
	private int loginId;
	
	@Inject
	INavigator navigator;
	
	@Bind(R.id.btnCancel)
	Button _btnCancel;

	@Bind(R.id.btnConfirm)
	Button _btnConfirm;

	@Bind(R.id.txtTitle)
	TextView _txtTitle;
	
	@Bind(R.id.txtMessage)
	TextView _txtMessage;
	

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130968627);
        // Binding has to follow setContentView, because the binder looks the views up in the
        // layout that was just set.
        ButterKnife.bind(this);
        MyApplication.getComponent().inject(this);

		String providerName = getIntent().getStringExtra(providerNameKey);
		String errorMessage = getIntent().getStringExtra(errorMessageKey);
		// Without this extra the confirm button stays hidden, so openBankView cannot be reached.
		boolean showEditButton = getIntent().getBooleanExtra(showEditButtonKey, false);
		// Defaults to 0 when the extra is absent, and that 0 is then passed to openBankView.
		loginId = getIntent().getIntExtra(loginIdKey, 0);

		// The provider name and error message become the format arguments. Either one is null when
		// its extra was not supplied.
		String message = Localization.formatWithArgs(2131296990, providerName, errorMessage);

		_txtTitle.setText(Localization.getString2(2131296618));
		_txtMessage.setText(message);
		_btnConfirm.setVisibility(showEditButton ? View.VISIBLE : View.GONE);
		_btnConfirm.setText(Localization.getString2(2131296893));
		_btnCancel.setText(Localization.getString2(2131296889));

    	_btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BankErrorActivity.this.finish();
            }
        });

		_btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				// Navigation uses the application context. The following finish then removes this
				// screen so it does not stay under the bank view.
				navigator.openBankView(MyApplication.getAppContext(), loginId);
				BankErrorActivity.this.finish();
            }
        });


	}
}
