/*
 * Full-screen, cancelable dialog that lists the active currencies and marks the current main one.
 * Tapping a selectable row opens a two-choice menu. The first choice sends that currency id to the
 * listener under the request code and closes the dialog. The second opens the currency edit
 * screen, and the list reloads when it returns. The listener is the target fragment if one is set,
 * otherwise the host activity, and the hint appends the last web-rate update date when the engine
 * reports a nonzero one.
 */
package com.valtenia.cashorganizer.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.currency.CurrencyEditActivity;
import com.valtenia.cashorganizer.adapters.currency.SelectCurrencyListAdapter;
import com.valtenia.cashorganizer.core.COEngine_Wrapper;
import com.valtenia.cashorganizer.core.UtilFormat;
import com.valtenia.cashorganizer.infrastructure.EngineHelper;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;
import com.valtenia.cashorganizer.models.SelectResult;

public class SelectMainCurrencyDialogFragment extends BaseDialogFragment {

    /**
     * Currency to mark in the list; when null, the adapter's selection is left unchanged.
     */
    private Integer selectedCurrencyId;
    private MainCurrencySelectInteractionListener listener;
    private SelectCurrencyListAdapter adapter;

    private static final String SELECTED_CURRENCY_ID_KEY = "SELECTED_CURRENCY_ID_KEY";
    private static final String REQUEST_CODE_KEY = "REQUEST_CODE_KEY";
    private int requestCode;


    /**
     * Fields are set directly; onSaveInstanceState and onCreateView carry them across recreation.
     * Unlike the item dialog this one is cancelable, and this class reports nothing when it is
     * cancelled.
     */
    public static SelectMainCurrencyDialogFragment newInstance(int requestCode, Integer selectedCurrencyId) {
        SelectMainCurrencyDialogFragment fragment = new SelectMainCurrencyDialogFragment();
        fragment.selectedCurrencyId = selectedCurrencyId;
        fragment.requestCode = requestCode;
        fragment.setCancelable(true);
        return fragment;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Skipped when null; the restore step checks containsKey, so null is never turned into 0.
        if (selectedCurrencyId != null) {
            outState.putInt(SELECTED_CURRENCY_ID_KEY, selectedCurrencyId);
        }
        outState.putInt(REQUEST_CODE_KEY, requestCode);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Results go to the target fragment if one is set, otherwise to the activity; a host that
        // does not implement the interface fails here with its name in the message.
        if (getTargetFragment() == null) {
            try {
                listener = (MainCurrencySelectInteractionListener) activity;
            } catch (ClassCastException e) {
                throw new ClassCastException(activity.toString()
                        + " must implement MainCurrencySelectInteractionListener");
            }
        } else {
            try {
                listener = (MainCurrencySelectInteractionListener) getTargetFragment();
            } catch (ClassCastException e) {
                throw new ClassCastException(getTargetFragment().toString()
                        + " must implement MainCurrencySelectInteractionListener");
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach so the fragment keeps no reference to its host.
        listener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = STYLE_NO_FRAME, theme = R.style.CO_Dialog_FullScreen;
        setStyle(style, theme);

        adapter = new SelectCurrencyListAdapter(getContext());
    }

    @Bind(R.id.lvCurrency)
    ListView _lvCurrency;
    @Bind(R.id.toolbar)
    Toolbar _toolbar;

    @Bind(R.id.tvHint)
    TextView _tvHint;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window feature must be requested before content is attached.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_select_main_currency_dialog, null);

        ButterKnife.bind(this, view);

        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(SELECTED_CURRENCY_ID_KEY)) {
                selectedCurrencyId = savedInstanceState.getInt(SELECTED_CURRENCY_ID_KEY);
            }
            requestCode = savedInstanceState.getInt(REQUEST_CODE_KEY);
        }

        setupToolbar();

        String hint = Localization.getString2(R.string.hint_main_currency);
        long lastUpdateDate = COEngine_Wrapper.getWebRateUpdateDate();
        // A value of zero means no update date is known, and the hint gets no suffix. Otherwise it
        // becomes, for example, "<hint> (<label>: <short date>)".
        if (lastUpdateDate != 0) {
            hint += " (" + Localization.getString2(R.string.str_rat_lst_upd) + ": " + UtilFormat.formatDateShort(lastUpdateDate).toStdString() + ")";
        }
        _tvHint.setText(hint);

        _lvCurrency.setDividerHeight(0);
        _lvCurrency.setAdapter(adapter);
        _lvCurrency.setOnItemClickListener((p, t, pos, id) -> onItemClicked(p, t, pos, id));

        // Loaded here, right after the adapter is attached.
        updateSelection();

        return view;
    }

    final void onItemClicked(AdapterView p, View t, int pos, long id) {
        // Acts only on view type 0 rows whose currency id is not -1; all other taps are ignored.
        if (adapter.getItemViewType(pos) == 0 && adapter.getCurrency(pos).getId() != -1) {
            // Final so the menu's anonymous listener can capture it.
            final int currencyId = adapter.getCurrency(pos).getId();

            String[] actions = new String[]{ Localization.getString2(R.string.laction_make_main), Localization.getString2(R.string.laction_settings) };
            AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
            alert.setItems(actions, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The index follows the actions array order: 0 makes the currency main, 1
                    // opens its settings.
                    if (which == 0) {
                        listener.onResult(SelectResult.ofOneId(null, currencyId), requestCode);
                        dismiss();
                    } else if (which == 1) {
                        Intent intent = new Intent(getActivity(), CurrencyEditActivity.class);
                        intent.putExtra("ITEM_ID_KEY", currencyId);
                        intent.putExtra("ACTION_KEY", "ACTION_CHANGE");
                        // Started from the fragment so its own onActivityResult receives the
                        // return; that method does not check request code 1.
                        startActivityForResult(intent, 1);
                    }
                }
            });
            alert.show();
        }
    }


    public void updateSelection() {
        // Reloads active currencies from the engine each time, so edits made in the settings
        // screen show up.
        adapter.setCurrencies(EngineHelper.CurrencyHelper.getActiveCurrencies());
        if (selectedCurrencyId != null) {
            adapter.setSelectedCurrencyId(selectedCurrencyId);
        }
    }

    private void setupToolbar() {
        _toolbar.setNavigationIcon(IconStore.getBackIcon(getActivity()));
        _toolbar.setNavigationOnClickListener(v -> onNavigationClick(v));
        _toolbar.setTitle(Localization.getString2(R.string.mtitle_main_currency));
    }

    final void onNavigationClick(View v) {
        // Closes without calling the listener, so the back arrow reports no result.
        dismiss();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        updateSelection();
    }

    /**
     * Receives the chosen currency id in a SelectResult under the request code passed to
     * newInstance.
     */
    public interface MainCurrencySelectInteractionListener {
        void onResult(SelectResult result, int requestCode);
    }
}
