/*
 * Shows a fixed, localized database-error screen whose two buttons both end the application.
 * Cancel exits directly. Confirm first hands the log to IntentHelper.exportLogByEmail and then
 * exits. Leaving the screen any other way finishes it from onPause.
 */
package com.valtenia.cashorganizer.activity.errors;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.MyPinActivity;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.helpers.IntentHelper;

public class DatabaseErrorActivity extends MyPinActivity {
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
        // Same layout id as the bank and sync error screens, which is why their binders look up
        // the same four ids.
        setContentView(2130968627);
        ButterKnife.bind(this);
		
		_txtTitle.setText(Localization.getString2(2131296618));
		_txtMessage.setText(Localization.getString2(2131296858));
		_btnConfirm.setText(Localization.getString2(2131297464));
		_btnCancel.setText(Localization.getString2(2131296888));
		
		
		_btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.exitApp();
            }
        });

		_btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				// The export call comes before exitApp, so it is started while the application is
				// still running.
				IntentHelper.exportLogByEmail(MyApplication.getAppContext());
				MyApplication.exitApp();
            }
        });
		
		
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Finishing on pause means the screen is not resumed when the user comes back. It appears
		// again only if started anew.
		finish();
	}
}
