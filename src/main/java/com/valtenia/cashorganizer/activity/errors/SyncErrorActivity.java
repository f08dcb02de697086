/*
 * Shows a fixed sync-error message with two buttons. Cancel closes the screen. Confirm logs an
 * analytics event, asks the injected navigator to open the change-password screen and then closes.
 * Unlike the bank screen, nothing is read from the intent, so all text comes from localized
 * resources. onCreate sets the layout, binds the views and injects the navigator, in that order,
 * before the listeners can use them.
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
import com.valtenia.cashorganizer.infrastructure.helpers.AnalyticsHelper;
import com.valtenia.cashorganizer.infrastructure.navigation.INavigator;

public class SyncErrorActivity extends MyPinActivity {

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
        ButterKnife.bind(this);
		// This must complete before any confirm click, because that listener dereferences
		// navigator.
		MyApplication.getComponent().inject(this);
		
		_txtTitle.setText(Localization.getString2(2131296618));
		_txtMessage.setText(Localization.getString2(2131297161));
		_btnConfirm.setText(Localization.getString2(2131296897));
		_btnCancel.setText(Localization.getString2(2131296888));
		
		
		_btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SyncErrorActivity.this.finish();
            }
        });

		_btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				// The event is logged before navigation, so it is recorded even if openChangePassword
				// throws.
				AnalyticsHelper.logEvent("Логин", "Показ окна изменения локального пароля");
				// Navigation starts from the application context, and the finish that follows
				// removes this screen.
				navigator.openChangePassword(MyApplication.getAppContext());
				SyncErrorActivity.this.finish();
            }
        });
	}
}
