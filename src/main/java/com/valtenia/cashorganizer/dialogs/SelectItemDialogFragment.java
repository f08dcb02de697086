/*
 * Full-screen, non-cancelable dialog that lists items supplied by a listener and reports one
 * choice back under a request code. The listener is the target fragment if one is set, otherwise
 * the host activity. On each resume, updateSelection asks it for items through loadItems and marks
 * the preselected entry, either by id or by matching a value against each item's extra. A tap on a
 * selectable row marks it and schedules confirmSelection on a main-thread handler after
 * CLOSE_DELAY, so the highlight is visible first. The confirmPending flag survives pause and saved
 * state, so the confirmation is re-posted on resume; the back key and toolbar navigation report a
 * failure instead.
 */
package com.valtenia.cashorganizer.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.adapters.SelectItemListAdapter;
import com.valtenia.cashorganizer.controls.FulllengthListView;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;
import com.valtenia.cashorganizer.infrastructure.utils.Strings;
import com.valtenia.cashorganizer.models.SelectResult;

import java.util.List;

public class SelectItemDialogFragment extends BaseDialogFragment {

    /**
     * Value to preselect when no id is given; it is matched against each item's extra in
     * updateSelection. It is not written to saved state; once resolved, selectedItemId carries the
     * choice.
     */
    private Object selectedValue;
    private ItemSelectInteractionListener listener;
    /**
     * Id of the preselected or tapped item, null until known; when set, it takes precedence over
     * selectedValue.
     */
    private Integer selectedItemId;
    private SelectItemListAdapter adapter;
    private String title;


    private static final String SELECTED_ITEM_ID_KEY = "SELECTED_ITEM_ID_KEY";
    private static final String TITLE_KEY = "TITLE_KEY";
    private static final String REQUEST_CODE_KEY = "REQUEST_CODE_KEY";
    private static final String HINT_KEY = "HINT_KEY";
    private int requestCode;
    private String hint;
    private static final String CONFIRM_PENDING_KEY = "CONFIRM_PENDING_KEY";
    /**
     * Bound to the main looper so the delayed confirmation runs on the UI thread; confirmRunnable
     * is a single instance so removeCallbacks can cancel it.
     */
    private final Handler confirmHandler = new Handler(Looper.getMainLooper());
    private final Runnable confirmRunnable = () -> confirmSelection();
    /**
     * True between a tap and its confirmation; saved and restored so that a confirmation
     * interrupted by pause or recreation is re-posted in onResume.
     */
    private boolean confirmPending;

    /**
     * Fields are set directly rather than through arguments; onSaveInstanceState and onCreateView
     * carry them across recreation. setCancelable(false) leaves the back key handler and the
     * toolbar arrow as the exits.
     */
    public static SelectItemDialogFragment newInstance(int requestCode, String title, String hint, Object selectedValue) {
        SelectItemDialogFragment fragment = new SelectItemDialogFragment();
        fragment.title = title;
        fragment.selectedValue = selectedValue;
        fragment.requestCode = requestCode;
        fragment.hint = hint;
        fragment.setCancelable(false);
        return fragment;
    }

    /**
     * Same as newInstance, but preselects by item id instead of by value.
     */
    public static SelectItemDialogFragment newInstanceWithId(int requestCode, String title, String hint, Integer selectedItemId) {
        SelectItemDialogFragment fragment = new SelectItemDialogFragment();
        fragment.title = title;
        fragment.selectedItemId = selectedItemId;
        fragment.requestCode = requestCode;
        fragment.hint = hint;
        fragment.setCancelable(false);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored only when known; onCreateView checks containsKey, so a missing id stays null
        // instead of becoming 0.
        if (selectedItemId != null) {
            outState.putInt(SELECTED_ITEM_ID_KEY, selectedItemId);
        }
        outState.putString(TITLE_KEY, title);
        outState.putInt(REQUEST_CODE_KEY, requestCode);
        outState.putString(HINT_KEY, hint);
        outState.putBoolean(CONFIRM_PENDING_KEY, confirmPending);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Results go to the target fragment when one is set, otherwise to the host activity.
        // Either must implement the listener interface, and the rethrown exception names the
        // object that does not.
        if (getTargetFragment() == null) {
            try {
                listener = (ItemSelectInteractionListener) activity;
            } catch (ClassCastException e) {
                throw new ClassCastException(activity.toString()
                        + " must implement ItemSelectInteractionListener");
            }
        } else {
            try {
                listener = (ItemSelectInteractionListener) getTargetFragment();
            } catch (ClassCastException e) {
                throw new ClassCastException(getTargetFragment().toString()
                        + " must implement ItemSelectInteractionListener");
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach; confirmSelection, updateSelection and the back and navigation
        // handlers all null-check it.
        listener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = STYLE_NO_FRAME, theme = R.style.CO_Dialog_FullScreen;
        setStyle(style, theme);

        // Created once per fragment instance and reused when the view is recreated; its items
        // arrive in updateSelection.
        adapter = new SelectItemListAdapter(getContext());
    }

    @Bind(R.id.itemsListView)
    FulllengthListView _itemsListView;
    @Bind(R.id.toolbar)
    Toolbar _toolbar;
    @Bind(R.id.searchHolder)
    View _searchHolder;
    @Bind(R.id.hintHolder)
    RelativeLayout _hintHolder;
    @Bind(R.id.txtHint)
    TextView _txtHint;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window feature must be requested before content is attached, hence here rather than
        // later.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_select_item_dialog, null);
        ButterKnife.bind(this, view);

        // searchHolder is optional in the layout, so it is hidden only when present.
        if (_searchHolder != null) {
            _searchHolder.setVisibility(View.GONE);
        }

        // Restored here, before setupToolbar reads title and before onResume reads confirmPending.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(SELECTED_ITEM_ID_KEY)) {
                selectedItemId = savedInstanceState.getInt(SELECTED_ITEM_ID_KEY);
            }
            title = savedInstanceState.getString(TITLE_KEY);
            requestCode = savedInstanceState.getInt(REQUEST_CODE_KEY);
            hint = savedInstanceState.getString(HINT_KEY);
            confirmPending = savedInstanceState.getBoolean(CONFIRM_PENDING_KEY, false);
        }

        setupToolbar();

        _itemsListView.setDividerHeight(0);
        _itemsListView.setAdapter(adapter);
        _itemsListView.setOnItemClickListener((p, t, pos, id) -> onItemClicked(p, t, pos, id));

        // The hint row is shown only for a non-empty hint; a null hint hides it and leaves txtHint
        // untouched.
        _hintHolder.setVisibility(Strings.isEmpty(hint) ? View.GONE : View.VISIBLE);
        if (Strings.isNotEmpty(hint)) {
            _txtHint.setText(hint);
        }

        return view;
    }

    private void onItemClicked(AdapterView p, View t, int pos, long id) {
        // Only rows of view type 0 are selectable; taps on other types do nothing.
        if (adapter.getItemViewType(pos) == 0) {
            selectedItemId = adapter.getEntity(pos).getId();
            adapter.setSelectedId(adapter.getEntity(pos).getId());

            // custom delay to see selected item
            confirmPending = true;
            // Removing first keeps at most one confirmation pending, so rapid taps restart the
            // delay and the last tapped item wins.
            confirmHandler.removeCallbacks(confirmRunnable);
            confirmHandler.postDelayed(confirmRunnable, CLOSE_DELAY);
        }
    }

    /**
     * Reports the adapter's selected id together with that item's extra, then dismisses. Clearing
     * the flag first stops a later onResume from re-posting it.
     */
    final void confirmSelection() {
        confirmPending = false;
        confirmHandler.removeCallbacks(confirmRunnable);
        if (listener != null) {
            // Read back from the adapter; onItemClicked sets the adapter and selectedItemId
            // together.
            int itemId = adapter.getSelectedId();
            SelectItemListAdapter.Item item = adapter.findById(itemId);
            listener.onResult(SelectResult.ofOneId(null, itemId, item.getExtra()), requestCode);
        }
        dismiss();
    }


    /**
     * Reloads the items from the listener, then marks the preselection. With no listener, the
     * adapter keeps its old items and the value lookup is skipped because items stays null.
     */
    public void updateSelection() {
        List<SelectItemListAdapter.Item> items = null;
        if (listener != null) {
            items = listener.loadItems(requestCode);
            adapter.setItems(items);
        }
        if (selectedItemId != null) {
            adapter.setSelectedId(selectedItemId);
        } else if (selectedValue != null && items!= null) {
            // search id by value
            for(SelectItemListAdapter.Item item : items) {
                // Matches with equals on the extra. The loop does not break, so when two items
                // share the value, the last match ends up selected.
                if (selectedValue.equals(item.getExtra())) {
                    selectedItemId = item.getId();
                    adapter.setSelectedId(selectedItemId);
                }
            }
        }
    }

    private void setupToolbar() {
        _toolbar.setNavigationIcon(IconStore.getBackIcon(getActivity()));
        _toolbar.setNavigationOnClickListener(v -> onNavigationClick(v));
        _toolbar.setTitle(title);
    }

    /**
     * Toolbar back arrow: reports a failure to the listener, then closes.
     */
    final void onNavigationClick(View v) {
        if (listener != null) {
            listener.onResult(SelectResult.ofFailure(null), requestCode);
        }
        dismiss();
    }

    /**
     * Implemented by the target fragment or host activity. loadItems supplies the rows for a
     * request code, and onResult receives the outcome under the same code.
     */
    public interface ItemSelectInteractionListener {
        void onResult(SelectResult result, int requestCode);
        List<SelectItemListAdapter.Item> loadItems(int requestCode);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Installed on every resume; a dialog holds one key listener, so this replaces any earlier
        // one.
        getDialog().setOnKeyListener((di, keyCode, event) -> {
            return onDialogKey(di, keyCode, event);
        });

        // Items are reloaded on every resume, so the list reflects changes made while the dialog
        // was hidden.
        updateSelection();

        // Re-posts a confirmation that onPause cancelled or that came through saved state,
        // restarting the full delay.
        if (confirmPending) {
            confirmHandler.removeCallbacks(confirmRunnable);
            confirmHandler.postDelayed(confirmRunnable, CLOSE_DELAY);
        }
    }

    @Override
    public void onPause() {
        // Cancels the delayed confirmation so it cannot fire while paused; confirmPending stays
        // true so onResume posts it again.
        confirmHandler.removeCallbacks(confirmRunnable);
        super.onPause();
    }

    /*
    * Обрабатывает кнопку Back.
    * */
    final boolean onDialogKey(DialogInterface di, int key, KeyEvent e) {
        // Back is consumed by returning true after reporting a failure; any other key returns
        // false and passes through to the dialog.
        if (key == KeyEvent.KEYCODE_BACK) {
            if (listener != null) {
                listener.onResult(SelectResult.ofFailure(null), requestCode);
            }
            dismiss();
            return true;
        }
        return false;
    }
}
