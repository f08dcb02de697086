/*
 * Builds the first-start screen: three text views get localized strings, and two of them become
 * links. One link opens the help page through IntentHelper. The other asks the application's
 * navigator to open the license agreement, with both its title and its address taken from
 * localized strings. The fragment keeps no state of its own, and it extends the platform Fragment
 * rather than the support one.
 */
package com.valtenia.cashorganizer.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.helpers.IntentHelper;
import com.valtenia.cashorganizer.infrastructure.utils.Enviropment;

public class MainFirstStartFragment extends Fragment {
	@Bind(R.id._txtHint)
	TextView _txtHint;
	@Bind(R.id._txtOpenInstruction)
	TextView _txtOpenInstruction;
	@Bind(R.id._txtLicenseAgreement)
	TextView _txtLicenseAgreement;

	public static MainFirstStartFragment newInstance() {
		return new MainFirstStartFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View result = inflater.inflate(R.layout.main_firststart_view, container, false);
		ButterKnife.bind(this, result);
		// The localized hint may contain a backslash followed by n; each such pair is replaced
		// with the platform line separator so the text breaks into lines.
		_txtHint.setText(Localization.getString2(R.string.mainFirstStart_txtHint)
			.replace("\\n", Enviropment.getLineSeparator()));
		_txtOpenInstruction.setText(Localization.getString2(R.string.mainFirstStart_txtOpenInstruction));
		_txtOpenInstruction.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The help page address is fixed here rather than taken from localized strings.
				IntentHelper.openUrl(getActivity(), "https://www.finance-app.example/help");
			}
		});
		_txtLicenseAgreement.setText(Localization.getString2(R.string.licenseAgreement_label));
		_txtLicenseAgreement.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The host activity is cast to AppCompatActivity when the link is clicked, so the
				// fragment must be hosted by one.
				MyApplication.getComponent().getNavigator()
					.openWebLink((AppCompatActivity)getActivity(), Localization.getString2(R.string.licenseAgreement_label),
						Localization.getString2(R.string.licenseAgreement_url));
			}
		});
		return result;
	}
}
