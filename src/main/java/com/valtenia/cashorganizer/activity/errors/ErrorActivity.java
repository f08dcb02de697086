/*
 * Displays a caller-supplied title and message from intent extras, with one localized button that
 * closes the screen. It uses a layout id different from the other error screens and has no
 * injected fields.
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

public class ErrorActivity extends MyPinActivity {
	/**
	 * Both extras are read as strings, so a missing one passes null to setText.
	 */
	public static String errorMessageKey = "ERROR_MESSAGE_KEY";
	public static String titleKey = "TITLE_KEY";

	@Bind(R.id.btnConfirm)
	Button _btnConfirm;

	@Bind(R.id.txtTitle)
	TextView _txtTitle;
	
	@Bind(R.id.txtMessage)
	TextView _txtMessage;


	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130968628);
        ButterKnife.bind(this);

		String title = getIntent().getStringExtra(titleKey);
		String errorMessage = getIntent().getStringExtra(errorMessageKey);
		
		_txtTitle.setText(title);
		_txtMessage.setText(errorMessage);
		// Only the button label is localized; the title and message are shown exactly as they were
		// sent.
		_btnConfirm.setText(Localization.getString2(2131296897));

        _btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ErrorActivity.this.finish();
            }
        });
	}

}
