/*
 * A dialog that lets the user pick one payee or several from a grouped, searchable list and
 * reports the choice to a PayeeSelectInteractionListener. That listener is the target fragment if
 * one is set, otherwise the host activity. It also supplies the list: each search-text change
 * calls searchPayees and reloads the adapter, keeping the current selection. The newInstance
 * overloads fix the mode, and onCreateView restores saved state, builds the views and loads the
 * first list. In single-select mode, tapping a row closes the dialog after a short delay, and OK
 * sends the typed text. In multi-select mode, rows toggle, and OK or Back sends the selected ids.
 */
package com.valtenia.cashorganizer.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.SearchView;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.adapters.payee.SelectPayeeListAdapter;
import com.valtenia.cashorganizer.controls.PinnedSectionListView;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.wrappers.AppCompatSearchViewWrapper;
import com.valtenia.cashorganizer.models.Payee;
import com.valtenia.cashorganizer.models.SelectResult;

import java.util.ArrayList;
import java.util.List;

public class SelectPayeeDialogFragment extends BaseDialogFragment {
    @Bind(R.id.btn_cancel) TextView _btnCancel;
    @Bind(R.id.btn_ok) TextView _btnOk;
    @Bind(R.id.btn_menu) ImageButton _btnMenu;
    @Bind(R.id.btn_delete) TextView _btnDelete;

    @Bind(R.id.search_view) SearchView _searchView;
    @Bind(R.id.lv_payees) PinnedSectionListView _lvPayees;
    @Bind(R.id.tv_header) TextView _tvHeader;
    @Bind(R.id.holder_only_this) LinearLayout _holderOnlyThis;
    @Bind(R.id.txt_only_this_label) TextView _txtOnlyThisLabel;
    @Bind(R.id.switch_only_this) Switch _switchOnlyThis;

    /**
     * Resolved in onAttach and cleared in onDetach. filterPayees calls it directly, so the list
     * can only be loaded while the fragment is attached.
     */
    private PayeeSelectInteractionListener listener;

    /**
     * Latest search text. It is saved and restored so that onCreateView can reapply the same
     * filter. It is null until the user types, and that null is passed on to searchPayees on the
     * first load.
     */
    private String query;
    private boolean multiSelect;
    /**
     * Bound to the main looper, so the delayed close runs on the UI thread, where it may safely
     * touch views and dismiss the dialog.
     */
    private final Handler confirmHandler = new Handler(Looper.getMainLooper());
    /**
     * The pending single-select close. It is non-null from the tap until it runs, which lets
     * onResume repost it after a pause.
     */
    private Runnable confirmRunnable;
    private boolean showOnlyThis;
    /**
     * Current position of the "only this" switch. It is sent with multi-select results only when
     * showOnlyThis is true.
     */
    private boolean onlyThisChecked;
    private int requestCode;
    private SelectPayeeListAdapter adapter;
    /**
     * Working copy of the selection. The newInstance overloads use it to pass in the initial ids.
     * Later it is refreshed from the adapter before saving or reloading, because the adapter holds
     * the live selection.
     */
    private ArrayList<Integer> selectedIds = new ArrayList<Integer>();

    /**
     * Single-select mode. A null selectedId means nothing is preselected.
     */
    public static SelectPayeeDialogFragment newInstance(int requestCode, Integer selectedId) {
        SelectPayeeDialogFragment fragment = new SelectPayeeDialogFragment();
        if (selectedId != null) {
            fragment.selectedIds.add(selectedId);
        }
        fragment.multiSelect = false;
        fragment.showOnlyThis = false;
        fragment.requestCode = requestCode;
        fragment.setCancelable(false);
        return fragment;
    }

    /**
     * Multi-select mode without the "only this" switch. A null list starts with nothing selected.
     */
    public static SelectPayeeDialogFragment newInstance(int requestCode, List<Integer> chosenCategory) {
        SelectPayeeDialogFragment fragment = new SelectPayeeDialogFragment();
        if (chosenCategory != null) {
            fragment.selectedIds.addAll(chosenCategory);
        }
        fragment.multiSelect = true;
        fragment.showOnlyThis = false;
        fragment.requestCode = requestCode;
        fragment.setCancelable(false);
        return fragment;
    }

    /**
     * Here the showOnlyThis argument is only the switch's starting state. The field of the same
     * name is set to true, so the switch is always shown. For example, passing false shows the
     * switch unchecked.
     */
    public static SelectPayeeDialogFragment newInstance(int requestCode,
                                                      List<Integer> chosenCategory, boolean showOnlyThis) {
        SelectPayeeDialogFragment fragment = new SelectPayeeDialogFragment();
        if (chosenCategory != null) {
            fragment.selectedIds.addAll(chosenCategory);
        }
        fragment.multiSelect = true;
        fragment.showOnlyThis = true;
        fragment.onlyThisChecked = showOnlyThis;
        fragment.requestCode = requestCode;
        fragment.setCancelable(false);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Snapshots the adapter's live selection, because selectedIds may be stale after the user
        // has toggled rows.
        selectedIds.clear();
        selectedIds.addAll(adapter.getSelectedIds());
        outState.putIntegerArrayList("SELECTED_PAYEES_ID_PARAM", selectedIds);
        outState.putBoolean("SHOW_ONLY_THIS_PARAM", showOnlyThis);
        outState.putBoolean("VAL_ONLY_THIS_PARAM", onlyThisChecked);
        outState.putString("QUERY_PARAM", query);
        outState.putInt("REQUEST_CODE_KEY", requestCode);
        outState.putBoolean("MULTI_SELECT_PARAM", multiSelect);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A target fragment takes priority over the activity. The ClassCastException is rethrown
        // with a message naming the object that fails to implement the interface.
        if (getTargetFragment() == null) {
            try {
                listener = (PayeeSelectInteractionListener) activity;
            } catch (ClassCastException e) {
                throw new ClassCastException(activity.toString()
                        + " must implement PayeeSelectInteractionListener");
            }
        } else {
            try {
                listener = (PayeeSelectInteractionListener) getTargetFragment();
            } catch (ClassCastException e) {
                throw new ClassCastException(getTargetFragment().toString()
                        + " must implement PayeeSelectInteractionListener");
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so that the result paths, which check for null, send nothing after the fragment
        // leaves its host.
        listener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.AppTheme_SearchDialog);

        // Created before any view exists. onCreateView only fills it and attaches it to the list.
        adapter = new SelectPayeeListAdapter(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The window feature must be requested before the dialog's content is set, which happens
        // after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        View view = inflater.inflate(R.layout.dialog_select_payee, null);
        ButterKnife.bind(this, view);

        // When the fragment is recreated, the values set by newInstance are gone, so every mode
        // flag and the selection are read back from the bundle.
        if (savedInstanceState != null) {
            selectedIds = savedInstanceState.getIntegerArrayList("SELECTED_PAYEES_ID_PARAM");
            showOnlyThis = savedInstanceState.getBoolean("SHOW_ONLY_THIS_PARAM");
            onlyThisChecked = savedInstanceState.getBoolean("VAL_ONLY_THIS_PARAM");
            query = savedInstanceState.getString("QUERY_PARAM");
            requestCode = savedInstanceState.getInt("REQUEST_CODE_KEY");
            multiSelect = savedInstanceState.getBoolean("MULTI_SELECT_PARAM");
        }

        // The selection is handed to the adapter before any data is loaded, so the first
        // filterPayees call keeps and reapplies it.
        adapter.setSelectedIds(selectedIds);

        setupButtons();
        setupSearchView();

        // The switch row appears only for the three-argument newInstance. The listener keeps
        // onlyThisChecked in step with the switch for later saving and sending.
        _holderOnlyThis.setVisibility(showOnlyThis ? View.VISIBLE : View.GONE);
        if (showOnlyThis) {
            _txtOnlyThisLabel.setText(Localization.getString2(R.string.str_only_this_label));
            _switchOnlyThis.setChecked(onlyThisChecked);
            _switchOnlyThis.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    onlyThisChecked = isChecked;
                }
            });
        }
        _lvPayees.setDividerHeight(0);
        _lvPayees.setAdapter(adapter);
        _lvPayees.setOnItemClickListener((parent, itemView, position, id) ->
                onPayeeItemClick(parent, itemView, position, id));
        // Dragging the list takes focus away from the search field, so typing stops going to the
        // search while the user scrolls.
        _lvPayees.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    _searchView.clearFocus();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {

            }
        });

        focusSearch();

        // Loads the first list, using the restored query if there is one, or null on a fresh
        // start.
        filterPayees(query);

        return view;
    }

    /*package local*/ void onPayeeItemClick(AdapterView parent, View view, int position, long id) {
        // view type 0 is a payee row
        if (adapter.getItemViewType(position) == 0) {
            // Single-select replaces the selection and closes after CLOSE_DELAY, so the row
            // is shown as selected before dismissal; a pause holds the wait back until the dialog
            // resumes. Multi-select only toggles the row and stays open.
            int payeeId = adapter.getRow(position).second.getId();
            if (multiSelect)
                adapter.toggleSelection(payeeId);
            else
                adapter.selectId(adapter.getRow(position).second.getId());

            if (!multiSelect) {
                // Cancels any close still pending from an earlier tap, so quick repeated taps
                // restart the delay and close the dialog only once.
                confirmHandler.removeCallbacks(confirmRunnable);
                confirmRunnable = () -> {
                    selectPayeeAndClose(position);
                };
                confirmHandler.postDelayed(confirmRunnable, CLOSE_DELAY);
            }
        }
    }

    /**
     * The id comes from the adapter's current selection, and the tapped position is used only for
     * the row name. A negative id sends that name as text. For example, id -1 on a row named
     * "Rent" gives ofString(null, "Rent"). The dialog is dismissed even when no listener is
     * attached.
     */
    private void selectPayeeAndClose(int position) {
        // Cleared first so that a later onResume does not post this close again.
        confirmRunnable = null;
        if (listener != null && adapter.getSelectedPosition() != -1) {
            int chosenId = adapter.getSelectedId();
            if (chosenId<0) {
                listener.onResult(SelectResult.ofString(null,
                        adapter.getRow(position).second.getName()),
                     requestCode);
            } else {
                listener.onResult(SelectResult.ofOneId(null, chosenId),
                        requestCode);
            }
        }
        _searchView.clearFocus();
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        //Catches Back key
        getDialog().setOnKeyListener((dialog, keyCode, event) -> onDialogKey(dialog, keyCode, event));
        // onPause removed the callback but kept the runnable, so after a resume the full
        // CLOSE_DELAY starts over before the dialog closes.
        if (confirmRunnable != null)
            confirmHandler.postDelayed(confirmRunnable, CLOSE_DELAY);
    }

    @Override
    public void onPause() {
        confirmHandler.removeCallbacks(confirmRunnable);
        super.onPause();
    }

    private boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean handled = false;
        // In multi-select mode, Back confirms the selection, just as OK does. In single-select
        // mode, Back closes the dialog without sending a result.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (multiSelect && listener != null) {
                if (showOnlyThis) {
                    listener.onResult(SelectResult.ofMultiId(null, adapter.getSelectedIds(), Boolean.valueOf(onlyThisChecked)),
                            requestCode);
                } else {
                    listener.onResult(SelectResult.ofMultiId(null, adapter.getSelectedIds()),
                            requestCode);
                }
            }

            _searchView.clearFocus();
            dismiss();
            handled = true;
        }
        // Only Back is consumed, so all other keys keep their default handling.
        return handled;
    }

    private void setupSearchView() {
        _searchView.setOnQueryTextFocusChangeListener((v, hasFocus) -> onSearchFocusChanged(v, hasFocus));
        _searchView.setOnClickListener((v) -> onSearchClick(v));

        // Hides the search icon and the underline plate, sets a localized hint colour, and sends
        // every text change to onQueryChanged.
        AppCompatSearchViewWrapper.create(getContext(), _searchView)
                .configure().setSearchIconVisible(false)
                .setQueryHint(Localization.getString2(R.string.str_payee_hint), R.color.colorRubyHint)
                .setPlateVisible(false)
                .setOnQueryTextChangeListener(query -> onQueryChanged(query));
    }

    private void onSearchFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            // Gaining focus scrolls the list so the current selection is in view.
            scrollToSelection();
        }
    }

    /*package local*/ void onSearchClick(View v) {
        _searchView.requestFocusFromTouch();
    }

    private boolean onQueryChanged(String query) {
        this.query = query;
        filterPayees(query);
        // In single-select mode, OK stays enabled only while the typed text is non-empty, because
        // OK sends that text as the result.
        if (!multiSelect) {
            _btnOk.setEnabled(!query.isEmpty());
        }
        return true;
    }

    private void setupButtons() {
        _tvHeader.setText(Localization.getString2(R.string.str_payees_header));

        _btnOk.setText(Localization.getString2(multiSelect ? R.string.btn_select : R.string.btn_ok));
        // Starts disabled in single-select mode until the user types, and enabled in multi-select
        // mode, where an empty selection is still a valid answer.
        _btnOk.setEnabled(multiSelect);
        _btnOk.setOnClickListener((v) -> onOkClicked(v));

        _btnCancel.setText(Localization.getString2(R.string.btn_cancel));
        _btnCancel.setOnClickListener((v) -> onCancelClicked(v));

        _btnDelete.setVisibility(View.GONE);

        // The select-all and deselect-all menu applies only to multi-select mode.
        if (multiSelect) {
            _btnMenu.setVisibility(View.VISIBLE);
            _btnMenu.setOnClickListener((v) -> showOptionsMenu(v));
        } else {
            _btnMenu.setVisibility(View.GONE);
        }
    }

    /*package local*/ void onOkClicked(View v) {
        if (multiSelect) {
            if (listener != null) {
                if (showOnlyThis) {
                    listener.onResult(SelectResult.ofMultiId(null, adapter.getSelectedIds(), onlyThisChecked, null),
                            requestCode);
                } else {
                    listener.onResult(SelectResult.ofMultiId(null, adapter.getSelectedIds()),
                            requestCode);
                }
            }
        } else {
            if (listener != null) {
                String chosenString = _searchView.getQuery().toString();
                listener.onResult(SelectResult.ofString(null, chosenString), requestCode);
            }
        }
        _searchView.clearFocus();
        dismiss();
    }

    private void onCancelClicked(View v) {
        _searchView.clearFocus();
        dismiss();
    }

    private void showOptionsMenu(View v) {
        final PopupMenu menu = new PopupMenu(getContext(), v);
        menu.inflate(R.menu.right_options_popup);

        menu.getMenu().findItem(R.id.action_select_all).setTitle(
                Localization.getString2(R.string.str_select_all));

        menu.getMenu().findItem(R.id.action_deselect_all).setTitle(
                Localization.getString2(R.string.str_deselect_all));

        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                boolean handled = false;
                switch (item.getItemId()) {
                    case R.id.action_select_all:
                        // Select all rebuilds the selection from payee rows (view type 0) in the
                        // list currently shown. Payees that were selected earlier but are hidden
                        // by the filter are dropped. For example, with query "ab", only payees
                        // matching "ab" end up selected.
                        selectedIds.clear();
                        for (int i=0;i<adapter.getCount();i++) {
                            if (adapter.getItemViewType(i)==0)
                                selectedIds.add(adapter.getRow(i).second.getId());
                        }
                        adapter.setSelectedIds(selectedIds);
                        // Reloads the list with the same query so the rows redraw with the new
                        // selection.
                        filterPayees(query);
                        handled = true;
                        break;
                    case R.id.action_deselect_all:
                        selectedIds.clear();
                        adapter.setSelectedIds(selectedIds);
                        filterPayees(query);
                        handled = true;
                        break;
                }
                return handled;
            }
        });

        menu.show();
    }

    /**
     * Positions the list one row above the selected item, so the row before it is also visible.
     * For example, a selection at position 5 puts position 4 at the top. Positions 0 and -1 (no
     * selection) leave the scroll unchanged.
     */
    private void scrollToSelection() {
        int selectedIndex = adapter.getSelectedPosition();
        if (selectedIndex > 0)
            _lvPayees.setSelection(selectedIndex-1);
    }

    private void focusSearch() {
        _searchView.requestFocusFromTouch();
    }

    /**
     * Saves the selection before replacing the groups and reapplies it afterwards, so checked
     * payees stay checked when the filter hides or shows rows. The listener must be attached.
     */
    public void filterPayees(String searchQuery) {
        selectedIds.clear();
        selectedIds.addAll(adapter.getSelectedIds());
        adapter.setPayeeGroups(listener.searchPayees(searchQuery, requestCode));
        adapter.setSelectedIds(selectedIds);
    }


    /**
     * searchPayees returns sections, each a title paired with its payees, for the given text. The
     * requestCode is passed back to both methods so that one host can serve several dialogs.
     */
    public interface PayeeSelectInteractionListener {
        List<Pair<String, List<Payee>>> searchPayees(String query, int requestCode);
        void onResult(SelectResult result, int requestCode);
    }
}
