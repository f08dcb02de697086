/*
 * Serves as an abstract multi-select dialog over a sectioned list: the hosting activity supplies
 * items for the current request code and search query and receives the chosen keys. Row taps
 * toggle keys, typing refilters, and the toolbar menu selects all or none. Back and the navigation
 * arrow report the selection with a true flag, while cancelling reports false with an empty list.
 * Keys, query and request code are kept in the saved bundle across recreation.
 */
package com.valtenia.cashorganizer.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.adapters.category.SelectHeaderedMultiTypeListAdapter;
import com.valtenia.cashorganizer.controls.PinnedSectionListView;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;
import com.valtenia.cashorganizer.infrastructure.wrappers.AppCompatSearchViewWrapper;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSelectHeaderedMultiTypeDialogFragment extends BaseDialogFragment {
    @Bind(R.id._toolbar)
    Toolbar _toolbar;
    @Bind(R.id._searchView)
    SearchView _searchView;
    @Bind(R.id._listView)
    PinnedSectionListView _listView;

    protected SelectHeaderedMultiTypeListAdapter adapter;

    public interface OnHeaderedMultiTypeListRequestListener {
        List<SelectHeaderedMultiTypeListAdapter.Item> getItems(int requestCode, String query);
    }

    public interface OnHeaderedMultiTypeSelectResultListener {
        void onResult(int requestCode, boolean withResult, List<SelectHeaderedMultiTypeListAdapter.Key> resultKeys);
    }

    protected OnHeaderedMultiTypeSelectResultListener resultListener;

    protected OnHeaderedMultiTypeListRequestListener requestListener;

    /**
     * Snapshot of the adapter's selection, refreshed before saving and before each refilter;
     * toggles change only the adapter until then.
     */
    protected ArrayList<SelectHeaderedMultiTypeListAdapter.Key> selectedKeys = new ArrayList<>();

    /**
     * Current search text, null in a fresh instance, passed unchanged to the request listener.
     */
    protected String query;

    /**
     * Passed unchanged to both listeners so the activity can tell which selection is meant; kept
     * across recreation in the bundle.
     */
    protected int requestCode;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Re-copied because the snapshot may lag behind row toggles made since the last refilter.
        selectedKeys.clear();
        selectedKeys.addAll(adapter.getSelectedKeys());

        // onCreate reads back these exact keys; renaming one side loses that value after
        // recreation.
        outState.putParcelableArrayList("SELECTED_KEYS_PARAM", selectedKeys);
        outState.putString("QUERY_PARAM", query);
        outState.putInt("REQUEST_CODE_PARAM", requestCode);
    }

    @Override
    public void onStart() {
        super.onStart();

        filterItems(query);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The hosting activity must implement both interfaces, or attaching fails with a
        // ClassCastException naming the missing one.
        try {
            requestListener = (OnHeaderedMultiTypeListRequestListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnHeaderedMultiTypeListRequestListener");
        }

        try {
            resultListener = (OnHeaderedMultiTypeSelectResultListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnHeaderedMultiTypeSelectResultListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Cleared so a detached fragment keeps no activity reference; the result callbacks check
        // for null before use.
        requestListener = null;
        resultListener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NO_FRAME, 2131427694);

        adapter = new SelectHeaderedMultiTypeListAdapter(getContext());

        if (savedInstanceState != null) {
            selectedKeys = savedInstanceState.getParcelableArrayList("SELECTED_KEYS_PARAM");

            // Restored keys reach the adapter before filterItems below, which snapshots and
            // reapplies them around the new items.
            adapter.setSelectedKeys(selectedKeys);

            query = savedInstanceState.getString("QUERY_PARAM");

            requestCode = savedInstanceState.getInt("REQUEST_CODE_PARAM");
        } else {
            adapter.setSelectedKeys(selectedKeys);
        }

        // filterItems needs requestListener, which onAttach has already set because a fragment is
        // attached before onCreate.
        filterItems(query);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(2130968723, null);

        ButterKnife.bind(this, view);

        setupToolbar();
        setupSearchView();

        _listView.setDividerHeight(0);
        _listView.setAdapter(adapter);
        _listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, View itemView, int position, long id) {
                int itemViewType = adapter.getItemViewType(position);
                // view type 1 is a selectable item, not a section header
                if (itemViewType == 1) {
                    SelectHeaderedMultiTypeListAdapter.Key key = adapter.getItemAt(position).key;

                    // Toggling updates only the adapter; selectedKeys catches up at the next
                    // refilter or save.
                    adapter.toggleSelection(key);
                }
            }
        });

        _listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only a finger-driven scroll takes focus from the search box; flings and idle
                // states leave it.
                if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    _searchView.clearFocus();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
            }
        });

        focusSearchView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Set in onResume because the dialog exists by then; only the back key is consumed, and
        // every other key returns false to pass on.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                boolean result = false;

                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Because back is consumed here it never reaches onCancel, so it reports true
                    // with the current keys instead of an empty cancel.
                    if (resultListener != null) {
                        resultListener.onResult(requestCode, true, adapter.getSelectedKeys());
                    }

                    dismiss();

                    result = true;
                }

                return result;
            }
        });
    }

    public void filterItems(String toQuery) {
        // Example: with keys A and B selected and a query whose rows include only A, the snapshot
        // still holds A and B after setItems loads the narrower list, and both are handed back to
        // the adapter.
        selectedKeys.clear();
        selectedKeys.addAll(adapter.getSelectedKeys());

        // requestListener is null after onDetach, so this must run only while the fragment is
        // attached.
        List<SelectHeaderedMultiTypeListAdapter.Item> items = requestListener.getItems(requestCode, toQuery);

        adapter.setItems(items);

        adapter.setSelectedKeys(selectedKeys);
    }

    private void setupSearchView() {
        AppCompatSearchViewWrapper.create(getContext(), _searchView).configure()
                .setSearchIconVisible(true)
                .setQueryHint(Localization.getString2(2131297497), 2131624066)
                .setPlateVisible(false)
                .setOnQueryTextChangeListener(new AppCompatSearchViewWrapper.OnQueryTextChangeListener() {
                    @Override
                    public boolean onQueryTextChange(String newText) {
                        // Stored first so a later save, start or menu action refilters with the
                        // same text.
                        query = newText;
                        filterItems(query);
                        return true;
                    }
                });
    }

    protected void setupToolbar() {
        _toolbar.inflateMenu(2131820548);

        _toolbar.getMenu().findItem(2131755857).setTitle(Localization.getString2(2131297453));
        _toolbar.getMenu().findItem(2131755863).setTitle(Localization.getString2(2131297452));
        _toolbar.getMenu().findItem(2131755864).setTitle(Localization.getString2(2131297458));

        _toolbar.setOverflowIcon(IconStore.getOverflowIcon(getActivity()));

        _toolbar.setNavigationIcon(IconStore.getBackIcon(getActivity()));
        _toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The navigation arrow confirms like the back key, reporting true with the
                // adapter's current keys.
                if (resultListener != null) {
                    resultListener.onResult(requestCode, true, adapter.getSelectedKeys());
                }

                dismiss();
            }
        });
        _toolbar.setTitle(Localization.getString2(2131296726));

        _toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case 2131755863:
                        // Select all rebuilds the snapshot from the view type 1 rows currently
                        // listed. Under an active query only the shown rows end up selected, and
                        // earlier picks that are not shown are dropped.
                        selectedKeys.clear();

                        for (int i = 0; i < adapter.getCount(); i++) {
                            int itemViewType = adapter.getItemViewType(i);
                            if (itemViewType == 1) {
                                selectedKeys.add(adapter.getItemAt(i).key);
                            }
                        }

                        adapter.setSelectedKeys(selectedKeys);
                        filterItems(query);
                        break;
                    case 2131755864:
                        // Select none empties the snapshot and the adapter's selection, then
                        // refilters for the same query.
                        selectedKeys.clear();

                        adapter.setSelectedKeys(selectedKeys);
                        filterItems(query);
                        break;
                    default:
                        break;
                }

                // Every menu click counts as handled, including ids the switch ignores.
                return true;
            }
        });
    }

    private void focusSearchView() {
        _searchView.requestFocusFromTouch();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

        // Cancelling reports false with a new empty list rather than the current selection.
        if (resultListener != null) {
            resultListener.onResult(requestCode, false, new ArrayList<SelectHeaderedMultiTypeListAdapter.Key>());
        }
    }

}
