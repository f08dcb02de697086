/*
 * Shows a full-screen list of account types for picking one: a row tap marks it selected and,
 * after CLOSE_DELAY, reports its id to the host and closes. The host is the target fragment if one
 * is set, or else the activity, and is captured in onAttach. It supplies the list through
 * getAccountTypes and receives the result through onResult, both keyed by requestCode. The chosen
 * id, the request code and whether a confirmation is still waiting are saved across recreation,
 * and a confirmation cancelled by onPause is posted again in onResume.
 */
package com.valtenia.cashorganizer.dialogs;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.adapters.accountType.SelectAccountTypeListAdapter;
import com.valtenia.cashorganizer.controls.FulllengthListView;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;
import com.valtenia.cashorganizer.models.AccountType;
import com.valtenia.cashorganizer.models.SelectResult;

import java.util.List;

public class SelectAccountTypeDialogFragment extends BaseDialogFragment {

    private SelectAccountTypeListAdapter adapter;
    private int requestCode;
    /**
     * Null means no preselection; updateSelection pushes it into the adapter, while the reported
     * id is read back from the adapter.
     */
    private Integer selectedAccountTypeId;
    private AccountTypeSelectInteractionListener listener;
    /**
     * Posting to the main looper keeps confirmSelection on the UI thread, where it updates the
     * adapter's caller and dismisses the dialog.
     */
    private final Handler confirmHandler = new Handler(Looper.getMainLooper());
    private final Runnable confirmRunnable = () -> confirmSelection();
    /**
     * True from a row tap until confirmSelection runs; it is saved in state so a pause or
     * recreation does not lose the pending close.
     */
    private boolean confirmPending;

    @Bind(R.id.accountTypesListView)
    FulllengthListView _itemsListView;
    @Bind(R.id.toolbar)
    Toolbar _toolbar;
    @Bind(R.id.hintHolder)
    RelativeLayout _hintHolder;
    @Bind(R.id.searchHolder)
    View _searchHolder;

    /**
     * The selectedCategoryId argument becomes the preselected account type id; these values are
     * not put in the arguments, so after recreation they come back only from the state bundle read
     * in onCreateView.
     */
    public static SelectAccountTypeDialogFragment newInstance(final int requestCode, final Integer selectedCategoryId) {
        SelectAccountTypeDialogFragment fragment = new SelectAccountTypeDialogFragment();
        fragment.selectedAccountTypeId = selectedCategoryId;
        fragment.requestCode = requestCode;
        fragment.setCancelable(true);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A Bundle stores primitive ints, so a null id is saved by leaving the key out, and
        // onCreateView restores it only when the key is present.
        if (selectedAccountTypeId != null) {
            outState.putInt("SELECTED_ACCOUNT_TYPE_ID_KEY", selectedAccountTypeId);
        }
        outState.putInt("REQUEST_CODE_KEY", requestCode);
        outState.putBoolean("CONFIRM_PENDING_KEY", confirmPending);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Without a target fragment the activity must implement the listener; a host of the wrong
        // type fails at attach with a ClassCastException naming it.
        if (getTargetFragment() == null) {
            try {
                listener = (AccountTypeSelectInteractionListener) activity;
            } catch (ClassCastException e) {
                throw new ClassCastException(activity.toString() + " must implement AccountTypeSelectInteractionListener");
            }
        } else {
            try {
                listener = (AccountTypeSelectInteractionListener) getTargetFragment();
            } catch (ClassCastException e) {
                throw new ClassCastException(getTargetFragment().toString() + " must implement AccountTypeSelectInteractionListener");
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that the detached host is no longer called.
        listener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NO_FRAME, R.style.Theme_AppCompat_Light_NoActionBar_FullScreen);

        adapter = new SelectAccountTypeListAdapter(getContext());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        final View view = inflater.inflate(R.layout.dialog_select_account_type, null);

        ButterKnife.bind(this, view);

        // Restores what onSaveInstanceState wrote; getInt returns 0 when REQUEST_CODE_KEY is
        // absent.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("SELECTED_ACCOUNT_TYPE_ID_KEY")) {
                selectedAccountTypeId = savedInstanceState.getInt("SELECTED_ACCOUNT_TYPE_ID_KEY");
            }
            requestCode = savedInstanceState.getInt("REQUEST_CODE_KEY");
            confirmPending = savedInstanceState.getBoolean("CONFIRM_PENDING_KEY");
        }

        if (_searchHolder != null) {
            _searchHolder.setVisibility(View.GONE);
        }
        if (_hintHolder != null) {
            _hintHolder.setVisibility(View.GONE);
        }

        setupToolbar();

        _itemsListView.setDividerHeight(0);
        _itemsListView.setAdapter(adapter);
        _itemsListView.setOnItemClickListener((parent, itemView, position, id) -> onAccountTypeItemClick(parent, itemView, position, id));

        // onAttach has already set the listener, so this fills the list and marks any remembered
        // id.
        updateSelection();

        return view;
    }

    final void onAccountTypeItemClick(final AdapterView parent, final View view, final int position, final long id) {
        // only rows of view type 0 can be selected
        if (adapter.getItemViewType(position) == 0) {
            // The id is kept in the field for saving state and in the adapter, which shows the
            // selection and which confirmSelection reads.
            selectedAccountTypeId = adapter.getEntity(position).getId();
            adapter.setSelectedId(adapter.getEntity(position).getId());
            // let the selection show before the dialog closes
            confirmPending = true;
            // Removing first means repeated taps restart the delay instead of queueing several
            // confirmations, so only the last tap is reported.
            confirmHandler.removeCallbacks(confirmRunnable);
            confirmHandler.postDelayed(confirmRunnable, CLOSE_DELAY);
        }
    }

    /**
     * With no listener or no selected id it only dismisses, without calling onResult.
     */
    final void confirmSelection() {
        confirmPending = false;
        if (listener != null) {
            int selectedId = adapter.getSelectedId();
            // -1 means nothing is selected
            if (selectedId != -1) {
                listener.onResult(SelectResult.ofOneId(null, selectedId), requestCode);
            }
        }
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posts again a confirmation that onPause cancelled or that was pending when state was
        // saved, so the dialog still closes with the chosen id.
        if (confirmPending) {
            confirmHandler.removeCallbacks(confirmRunnable);
            confirmHandler.postDelayed(confirmRunnable, CLOSE_DELAY);
        }
    }

    @Override
    public void onPause() {
        // Cancels a waiting confirmation so it cannot fire while paused; confirmPending stays true
        // for onResume.
        confirmHandler.removeCallbacks(confirmRunnable);
        super.onPause();
    }

    /**
     * Each call replaces the items with the listener's current list and then reapplies the
     * remembered id.
     */
    public void updateSelection() {
        if (listener != null) {
            adapter.setItems(listener.getAccountTypes(requestCode));
        }

        if (selectedAccountTypeId != null) {
            adapter.setSelectedId(selectedAccountTypeId);
        }
    }

    private void setupToolbar() {
        _toolbar.setNavigationIcon(IconStore.getBackIcon(getActivity()));
        _toolbar.setNavigationOnClickListener(v -> onNavigationClick(v));

        _toolbar.setTitle(Localization.getString2(R.string.ACCOUNT_TYPE));
    }

    /**
     * Closes without reporting any result.
     */
    final void onNavigationClick(final View view) {
        dismiss();
    }

    /**
     * getAccountTypes feeds the list each time updateSelection runs, and onResult receives the
     * picked id with the requestCode given to newInstance.
     */
    public interface AccountTypeSelectInteractionListener {
        List<AccountType> getAccountTypes(final int requestCode);

        void onResult(final SelectResult result, final int requestCode);
    }
}
