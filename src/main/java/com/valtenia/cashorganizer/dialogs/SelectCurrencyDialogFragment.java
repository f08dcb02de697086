/*
 * Shows a full-screen, searchable currency list in two groups, popular and other currencies, and
 * reports the tapped currency's id to a listener after a short delay. A tap marks the row in the
 * adapter, sets confirmPending and posts a delayed runnable. That runnable calls the listener with
 * the request code and then dismisses. The selected id, query, request code and pending flag go
 * into saved state. After recreation, onCreateView restores them and onResume reposts the delayed
 * close. The listener is the target fragment if one is set, otherwise the host activity.
 */
package com.valtenia.cashorganizer.dialogs;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.adapters.currency.SelectCurrencyGroupedListAdapter;
import com.valtenia.cashorganizer.controls.PinnedSectionListView;
import com.valtenia.cashorganizer.infrastructure.EngineHelper;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;
import com.valtenia.cashorganizer.infrastructure.wrappers.AppCompatSearchViewWrapper;
import com.valtenia.cashorganizer.models.Currency;
import com.valtenia.cashorganizer.models.SelectResult;
import com.valtenia.cashorganizer.models.SimpleHeader;

import java.util.ArrayList;
import java.util.List;

public class SelectCurrencyDialogFragment extends BaseDialogFragment {

    public interface CurrencySelectInteractionListener {
        void onCurrencySelected(SelectResult selectResult, int requestCode);
    }

    /**
     * Bundle keys for the state written in onSaveInstanceState and read back in onCreateView.
     */
    private static final String SELECTED_CURRENCY_ID_PARAM = "SELECTED_CURRENCY_ID_PARAM";
    private static final String QUERY_PARAM = "QUERY_PARAM";
    private static final String REQUEST_CODE_KEY = "REQUEST_CODE_KEY";
    private static final String CONFIRM_PENDING_KEY = "CONFIRM_PENDING_KEY";

    @Bind(R.id._lvCurrency) PinnedSectionListView _lvCurrency;
    @Bind(R.id._toolbar) Toolbar _toolbar;
    @Bind(R.id._searchView) SearchView _searchView;

    private SelectCurrencyGroupedListAdapter adapter;
    /**
     * Null means nothing is preselected. Whenever the list is rebuilt, a non-null id is applied to
     * the adapter again.
     */
    private Integer selectedCurrencyId;
    private String query;
    private int requestCode;
    /**
     * Bound to the main looper so the delayed close runs on the UI thread. The same Runnable
     * instance is kept so removeCallbacks can cancel it before it is posted again.
     */
    private final Handler confirmHandler = new Handler(Looper.getMainLooper());
    private final Runnable confirmRunnable = this::sendResultAndDismiss;
    /**
     * True from a tap until sendResultAndDismiss runs. It is saved so that a close cut off by a
     * pause or recreation is scheduled again on resume.
     */
    private boolean confirmPending;

    private CurrencySelectInteractionListener listener;

    /**
     * selectedCurrencyId and requestCode are plain fields, not arguments, so after recreation they
     * come back only from the saved state read in onCreateView.
     */
    public static SelectCurrencyDialogFragment newInstance(int requestCode, Integer selectedCurrencyId) {
        SelectCurrencyDialogFragment dialog = new SelectCurrencyDialogFragment();
        dialog.selectedCurrencyId = selectedCurrencyId;
        dialog.requestCode = requestCode;

        // setup
        dialog.setCancelable(true);

        return dialog;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // putInt cannot store null, so the key is written only when an id exists. onCreateView
        // uses containsKey to tell the two cases apart.
        if (selectedCurrencyId != null) {
            outState.putInt(SELECTED_CURRENCY_ID_PARAM, selectedCurrencyId);
        }
        outState.putString(QUERY_PARAM, query);
        outState.putInt(REQUEST_CODE_KEY, requestCode);
        outState.putBoolean(CONFIRM_PENDING_KEY, confirmPending);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // With no target fragment, the host activity must implement the listener; otherwise the
        // target fragment must. A mismatch rethrows with a message naming the offending object.
        if (getTargetFragment() == null) {
            try {
                listener = (CurrencySelectInteractionListener) activity;
            } catch (ClassCastException e) {
                throw new ClassCastException(activity.toString() + " must implement CurrencySelectInteractionListener");
            }
        } else {
            try {
                listener = (CurrencySelectInteractionListener) getTargetFragment();
            } catch (ClassCastException e) {
                throw new ClassCastException(getTargetFragment().toString() + " must implement CurrencySelectInteractionListener");
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that a delayed close firing after detach skips the callback.
        listener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.AppDialog_FullScreen);
        // Created once per fragment instance, before any view exists, so the same adapter serves
        // every view created for this instance.
        adapter = new SelectCurrencyGroupedListAdapter(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestFeature must be called before the window gets its content, so it comes before
        // anything is inflated here.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        View view = inflater.inflate(R.layout.dialog_select_currency, null);
        ButterKnife.bind(this, view);

        // Restored before populateList below, so the rebuilt list uses the saved query and marks
        // the saved selection.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(SELECTED_CURRENCY_ID_PARAM)) {
                selectedCurrencyId = savedInstanceState.getInt(SELECTED_CURRENCY_ID_PARAM);
            }
            query = savedInstanceState.getString(QUERY_PARAM);
            requestCode = savedInstanceState.getInt(REQUEST_CODE_KEY);
            confirmPending = savedInstanceState.getBoolean(CONFIRM_PENDING_KEY, false);
        }

        setupToolbar();
        setupSearch();

        _lvCurrency.setDividerHeight(0);
        _lvCurrency.setAdapter(adapter);
        _lvCurrency.setOnItemClickListener(this::onCurrencyItemClick);
        _lvCurrency.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Starting a finger drag on the list takes focus away from the search field.
                if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    _searchView.clearFocus();
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        populateList(query);
        scrollToLast();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reposts a close that a pause cancelled or that was pending when state was saved.
        // Removing first keeps at most one callback queued.
        if (confirmPending) {
            confirmHandler.removeCallbacks(confirmRunnable);
            confirmHandler.postDelayed(confirmRunnable, CLOSE_DELAY);
        }
    }

    @Override
    public void onPause() {
        // Cancels the delayed close while paused. confirmPending stays true, so onResume posts it
        // again with a full delay.
        confirmHandler.removeCallbacks(confirmRunnable);
        super.onPause();
    }


    final void onCurrencyItemClick(AdapterView<?> parent, View view, int position, long id) {
        // only currency items has clicks
        if (adapter.getItemViewType(position) == 0) {

            // The cast to Currency holds only for type-0 rows, which is why the check above comes
            // first.
            Currency currency = (Currency) adapter.getItem(position);
            int currencyId = currency.getId();
            selectedCurrencyId = currencyId;

            adapter.setSelectedId(currencyId);

            // let the selection show before closing
            confirmPending = true;
            // Each tap restarts the delay, so rapid taps on different rows close once, reporting
            // the last row tapped.
            confirmHandler.removeCallbacks(confirmRunnable);
            confirmHandler.postDelayed(confirmRunnable, CLOSE_DELAY);
        }
    }

    /**
     * The id sent is the adapter's current selection, not selectedCurrencyId. If getSelectedId
     * returns -1 no callback is made, but the dialog still clears search focus and dismisses.
     */
    final void sendResultAndDismiss() {
        confirmPending = false;
        if (listener != null) {
            int curSelectedId = adapter.getSelectedId();
            if (curSelectedId != -1) {
                listener.onCurrencySelected(
                    SelectResult.ofOneId(null, curSelectedId),
                    requestCode);
            }
        }

        _searchView.clearFocus();

        dismiss();
    }

    /**
     * Selects the row just above the selected one, so the selected row is not at the very edge.
     * For example, a selected position of 5 calls setSelection(4). A value below 1, such as
     * position 0, leaves the scroll untouched.
     */
    private void scrollToLast() {
        int selected = adapter.getSelectedPosition();
        if (selected > 0) {
            _lvCurrency.setSelection(selected - 1);
        }
    }

    private void setupSearch() {
        // Whenever the search field gains focus, the list scrolls back to the selected row.
        _searchView.setOnQueryTextFocusChangeListener(this::onSearchFocusChanged);

        AppCompatSearchViewWrapper.create(getContext(), _searchView)
            .configure()
            .setSearchIconVisible(true)
            .setQueryHint(Localization.getString2(R.string.search), R.color.ColorIcon)
            .setPlateVisible(false)
            .setOnQueryTextChangeListener(this::onQueryTextChange);
    }


    private void onSearchFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            scrollToLast();
        }
    }

    final boolean onQueryTextChange(String newText) {
        // The list is rebuilt on every text change. The query is kept so it is saved and reapplied
        // after recreation.
        query = newText;
        populateList(newText);
        return true;
    }

    /**
     * Builds two groups from the same query, each a Pair of header and currency list. Header 0
     * holds the searchCurrencies results and header 1 the findCurrencies results. After setGroups
     * replaces the content, a non-null selectedCurrencyId is set again so the matching row stays
     * marked.
     */
    public void populateList(String query) {
        List groups = new ArrayList<>();
        groups.add(new Pair(new SimpleHeader(0, Localization.getString2(R.string.popular_currencies)), EngineHelper.CurrencyHelper.searchCurrencies(query)));
        groups.add(new Pair(new SimpleHeader(1, Localization.getString2(R.string.other_currencies)), EngineHelper.CurrencyHelper.findCurrencies(query)));

        this.adapter.setGroups(groups);
        if (selectedCurrencyId != null)
            this.adapter.setSelectedId(selectedCurrencyId);
    }

    private void setupToolbar() {
        _toolbar.setNavigationIcon(IconStore.getBackIcon(getActivity()));
        _toolbar.setNavigationOnClickListener(this::onNavigationClick);
        _toolbar.setTitle(Localization.getString2(R.string.select_currency));
    }


    /**
     * The back arrow closes without calling the listener, whatever row is currently marked.
     */
    private void onNavigationClick(View view) {
        _searchView.clearFocus();
        dismiss();
    }

}
