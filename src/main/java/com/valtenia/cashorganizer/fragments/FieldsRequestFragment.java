/*
 * Builds a sign-in form from the SeData passed in the arguments: optional HTML in a WebView, one
 * text box or spinner per authorization field, and a save-credential checkbox. onCreate reads
 * seData and the back key from the arguments, and onCreateView may replace them with saved state
 * before binding views and calling populateFields. populateFields records which input control
 * belongs to each field in fieldViews. On confirm and when state is saved, saveFieldValues copies
 * the entered values back into the field objects, so seData carries them to the host listener or
 * into the saved bundle. The host activity must implement OnFieldRequestInteractionListener, which
 * onAttach enforces.
 */
package com.valtenia.cashorganizer.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.adapters.ArrayAdapterWithDefaultValue;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.helpers.AnalyticsHelper;
import com.valtenia.cashorganizer.infrastructure.utils.Strings;
import com.valtenia.cashorganizer.models.SeAutorizeField;
import com.valtenia.cashorganizer.models.SeAutorizeField.SeAutorizeFieldType;
import com.valtenia.cashorganizer.models.SeData;

import java.util.HashMap;

public class FieldsRequestFragment extends Fragment {
	@Bind(R.id._txtHtml)
	WebView _txtHtml;
	@Bind(R.id._fieldContainer)
	LinearLayout _fieldContainer;
	@Bind(R.id._btnConfirm)
	Button _btnConfirm;
	@Bind(R.id._btnCancel)
	Button _btnCancel;
	@Bind(R.id._txtHint)
	TextView _txtHint;
	@Bind(R.id._checkNeedSaveCredential)
	CheckBox _checkNeedSaveCredential;
	
	/**
	 * These keys are used both in the arguments bundle and in the saved-instance bundle, so either
	 * source can be read the same way.
	 */
	private static final String SE_DATA_PARAM = "SE_DATA_PARAM";
	private static final String KEY_PARAM = "KEY_PARAM";

	private SeData seData;
	private int keyParam;
	/**
	 * Maps each authorization field to its input control, either the EditText or the Spinner.
	 * saveFieldValues looks up entries using the objects from seData's own list. Because it is a
	 * HashMap, iterating its keys does not follow the order of that list.
	 */
	private HashMap<SeAutorizeField, View> fieldViews = new HashMap<>();
	/**
	 * Set in onAttach and cleared in onDetach; the click handlers check it for null, so they do
	 * nothing while the fragment is detached.
	 */
	private OnFieldRequestInteractionListener listener;
	
	public static FieldsRequestFragment newInstance(int backKey, SeData seData) {
		FieldsRequestFragment fragment = new FieldsRequestFragment();
		fragment.setArguments(createArguments(backKey, seData));
		return fragment;
	}

	public static Bundle createArguments(int backKey, SeData seData) {
		Bundle args = new Bundle();
		args.putInt(KEY_PARAM, backKey);
		// Tags the bundle with a page-type string under TabHostPageFragment's type key, next to
		// the back key and the data.
		args.putString(TabHostPageFragment.typeArgsKey, "FIELDS_REQUEST_TYPE");
		args.putParcelable(SE_DATA_PARAM, seData);
		return args;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments, seData stays null and keyParam stays 0, so populateFields builds no
		// form.
		if (getArguments() != null) {
			seData = getArguments().getParcelable(SE_DATA_PARAM);
			keyParam = getArguments().getInt(KEY_PARAM);
		}
	}
	
	private void populateFields() {
		// The form is built only when user input is needed and OAuth is not. Otherwise the
		// inflated layout is left as is and fieldViews stays empty.
		if (seData != null && seData.is_needUserInput() && !seData.is_needOauth()) {
			String html = seData.get_html();
			boolean isWeb = html.length() > 0;
			_txtHtml.setVisibility(isWeb ? View.VISIBLE : View.GONE);
			if (isWeb) {
				_txtHtml.getSettings().setJavaScriptEnabled(true);
				_txtHtml.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
			}

			// The fragment object and this map can outlive an earlier view, so stale entries from
			// that view are dropped before the new container is filled.
			fieldViews.clear();
			for (SeAutorizeField field : seData.get_autorizeFieldList()) {
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				View view = null;
				View fieldView = null;
				if (field.get_type() == SeAutorizeFieldType.TEXT) {
					TextInputLayout fieldText = new TextInputLayout(getActivity());
					EditText editText = new EditText(getActivity());
					// A stored credential takes precedence over the default. For example, an empty
					// credVal with a default of "abc" shows "abc", while a credVal of "x" shows
					// "x".
					String defaultValue = Strings.isEmpty(field.get_credVal()) ? field.get_textDefaultValue() : field.get_credVal();
					editText.setText(defaultValue);
					editText.setHint(field.get_textLocal());
					if (field.is_textIsPassword()) {
						// The input type is replaced with the text class plus the password
						// variation, and the transformation method masks the characters shown.
						editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
						editText.setTransformationMethod(new PasswordTransformationMethod());
					}
					fieldText.addView(editText, layoutParams);
					fieldView = fieldText;
					// The map holds the inner EditText rather than the TextInputLayout wrapper,
					// because saveFieldValues casts the stored view to EditText.
					view = editText;
				} else if (field.get_type() == SeAutorizeFieldType.SELECT) {
					Spinner fieldSpinner = new Spinner(getActivity());
					ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
							android.R.layout.simple_spinner_item, field.get_selectArrLocal());
					adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					// The options come from get_selectArrLocal, and the wrapping adapter adds the
					// placeholder entry in front of them.
					fieldSpinner.setAdapter(new ArrayAdapterWithDefaultValue(adapter, "-- выберите элемент списка --"));
					fieldView = fieldSpinner;
					view = fieldSpinner;
				} else {
					Log.d(MyApplication.packageName, "Wrong field type. Expected TEXT or SELECT!");
					// An unknown type ends the whole method. Fields already added remain, later
					// fields are never shown, and the analytics and checkbox setup below are
					// skipped.
					return;
				}
				_fieldContainer.addView(fieldView, layoutParams);
				fieldViews.put(field, view);
			}

			// Joins the field labels into a comma-separated value; for example, labels Login and
			// Password give "Login, Password", in hash order. ids stays the literal object until
			// the first append, which is what the comparisons test.
			String ids = "";
			for (SeAutorizeField seAutorizeField : fieldViews.keySet()) {
				if (ids != "")
					ids += ", ";
				ids += seAutorizeField.get_textLocal();
			}
			if (ids == "")
				AnalyticsHelper.logEvent("Добавление банка", "Экран открыт - интерактивная авторизация");
			else
				AnalyticsHelper.logEventWithValue("Добавление банка", "Экран открыт - интерактивная авторизация", ids, 0);

			_checkNeedSaveCredential.setText(Localization.getString2(R.string.checkNeedSaveCredential_label));
			// The checkbox appears only when the data asks about saving credentials, and its
			// initial state then comes from the stored choice.
			_checkNeedSaveCredential.setVisibility(seData.is_askSaveCredential() ?
				View.VISIBLE : View.GONE);
			if (seData.is_askSaveCredential()) {
				_checkNeedSaveCredential.setChecked(seData.is_saveCredential());
			}
		}
	}
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View result = inflater.inflate(R.layout.fields_request_view, container, false);
		ButterKnife.bind(this, result);
		// Saved state replaces the arguments only when both keys are present. Because
		// onSaveInstanceState first copies typed values into the fields, the rebuilt form shows
		// them again through credVal.
		if (savedInstanceState != null && savedInstanceState.containsKey(SE_DATA_PARAM)
			&& savedInstanceState.containsKey(KEY_PARAM)) {
			seData = savedInstanceState.getParcelable(SE_DATA_PARAM);
			keyParam = savedInstanceState.getInt(KEY_PARAM);
		}
		_btnConfirm.setText(Localization.getString2(R.string.addBank_btnConfirm));
		_btnConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onConfirmClicked(v);
			}
		});
		_btnCancel.setText(Localization.getString2(R.string.dialog_btnCancel));
		_btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onCancelClicked(v);
			}
		});
		_txtHint.setText(Localization.getString2(R.string.addBank_txtHint));
		// Runs after binding because it writes into the bound views.
		populateFields();
		return result;
	}

	/**
	 * Values are copied into seData before the listener gets that same instance along with the
	 * back key.
	 */
	final void onConfirmClicked(View view) {
		saveFieldValues();
		if (listener != null)
			listener.onFieldsConfirmed(keyParam, seData);
	}
	
	/**
	 * Cancelling does not save the typed values. The analytics event is logged only when a
	 * listener is attached, with the field labels as its value when there are any.
	 */
	final void onCancelClicked(View view) {
		if (listener != null) {
			String ids = "";
			for (SeAutorizeField seAutorizeField : fieldViews.keySet()) {
				if (ids != "")
					ids += ", ";
				ids += seAutorizeField.get_textLocal();
			}
			if (ids == "")
				AnalyticsHelper.logEvent("Добавление банка", "Отмена");
			else
				AnalyticsHelper.logEventWithValue("Добавление банка", "Отмена", ids, 0);
			listener.onFieldsCancelled(keyParam);
		}
	}
	
	/**
	 * Text fields write their text into credVal. Spinners write the selected position minus one
	 * into credIndex, so the placeholder gives -1 and the first real option gives 0. A field with
	 * no view in the map keeps its previous values.
	 */
	private void saveFieldValues() {
		for (SeAutorizeField field : seData.get_autorizeFieldList()) {
			View view = fieldViews.get(field);
			if (field.get_type() == SeAutorizeFieldType.TEXT) {
				if (view != null)
					field.set_credVal(((EditText)view).getText().toString());
			} else if (field.get_type() == SeAutorizeFieldType.SELECT) {
				// the first spinner item is the "choose" placeholder
				if (view != null)
					field.set_credIndex(((Spinner)view).getSelectedItemPosition() - 1);
			} else {
				Log.d(MyApplication.packageName, "Wrong field type. Expected TEXT or SELECT!");
				return;
			}
		}
		// The checkbox is read only when it was shown; the null check covers a view that was never
		// bound.
		if (seData.is_askSaveCredential() && _checkNeedSaveCredential != null) {
			seData.set_saveCredential(_checkNeedSaveCredential.isChecked());
		}
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Field values are pulled from the views first, so the parcelled seData carries what the
		// user typed.
		saveFieldValues();
		super.onSaveInstanceState(outState);
		outState.putParcelable(SE_DATA_PARAM, seData);
		outState.putInt(KEY_PARAM, keyParam);
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// A host that does not implement the interface fails here with a message naming it,
			// rather than failing later at the first click.
			listener = (OnFieldRequestInteractionListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnFieldRequestInteractionListener");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		listener = null;
	}

	/**
	 * backKey returns the keyParam given at creation, so the host can tell which request a result
	 * or cancellation belongs to.
	 */
	public interface OnFieldRequestInteractionListener {
		void onFieldsConfirmed(int backKey, SeData result);
		void onFieldsCancelled(int backKey);
	}
}
