/*
 * Shows a dialog with a searchable list from which the user ticks several tags, and then reports
 * the chosen tag IDs. One listener does both jobs. It is the target fragment if there is one,
 * otherwise the host activity, and it supplies the tags through searchTags and receives the result
 * through onTagsSelected, each call carrying requestCode. The selection lives in selectedTagIds
 * and is pushed back into the adapter every time loadTags rebuilds the list: on start, on a query
 * change, on a tag change event, and after an add or menu action. OK and Back report the current
 * selection and close the dialog, while Cancel closes it without reporting.
 */
package com.valtenia.cashorganizer.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.SearchView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.adapters.tag.SelectTagListAdapter;
import com.valtenia.cashorganizer.infrastructure.ListChangedEvent;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.helpers.EventBusHelper;
import com.valtenia.cashorganizer.infrastructure.navigation.INavigator;
import com.valtenia.cashorganizer.infrastructure.wrappers.AppCompatSearchViewWrapper;
import com.valtenia.cashorganizer.models.SelectResult;
import com.valtenia.cashorganizer.models.Tag;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectTagDialogFragment extends BaseDialogFragment {

    /**
     * Bundle keys written in onSaveInstanceState and read back in onCreate and onCreateView.
     */
    private static final String SELECTED_TAGS_ID_PARAM = "SELECTED_TAGS_ID_PARAM";
    private static final String QUERY_PARAM = "QUERY_PARAM";
    private static final String REQUEST_CODE_KEY = "REQUEST_CODE_KEY";
    private static final String CREATE_TAG_REQUEST_CODE_KEY = "CREATE_TAG_REQUEST_CODE_KEY";

    @Bind(R.id.lv_tags)
    ListView _lvTags;
    @Bind(R.id.btn_ok)
    TextView _btnOk;
    @Bind(R.id.btn_cancel)
    TextView _btnCancel;
    @Bind(R.id.btn_delete)
    TextView _btnDelete;
    @Bind(R.id.btn_menu)
    ImageButton _btnMenu;
    @Bind(R.id.btn_add)
    ImageButton _btnAdd;
    @Bind(R.id.tv_header)
    TextView _tvHeader;
    @Bind(R.id.search_view)
    SearchView _searchView;
    @Bind(R.id.ll_add_item_view)
    LinearLayout _addItemView;
    @Bind(R.id.txt_add_item)
    TextView _txtAddItem;

    /**
     * Filled by MyApplication.getComponent().inject(this) in onCreate and used only by onAddClick.
     */
    @Inject
    INavigator navigator;

    /**
     * Set in onAttach and cleared in onDetach. The null checks in loadTags, onDialogKey and
     * onOkClick cover the periods when the dialog is not attached.
     */
    private TagSelectInteractionListener listener;
    private SelectTagListAdapter adapter;
    /**
     * Replaced by the adapter's selection after each toggle and on OK or Back, and reapplied to
     * the adapter after each reload, so the selection survives when the list contents change.
     */
    private ArrayList<Integer> selectedTagIds;
    /**
     * Null until the user types. It is passed unchanged to searchTags.
     */
    private String query;

    /**
     * Sent back to the listener in both searchTags and onTagsSelected, so one listener can serve
     * several of these dialogs.
     */
    private int requestCode;
    private int createTagRequestCode;

    /**
     * The list is cast to ArrayList, so callers must pass one or the cast fails. The fragment
     * keeps that same list object, so addTag and the select-all and unselect-all actions change
     * the caller's list until a toggle, OK or Back replaces it. setCancelable(false) stops
     * automatic dismissal, which leaves the Back key to onDialogKey.
     */
    public static SelectTagDialogFragment newInstance(int requestCode, int createTagRequestCode, List<Integer> selectedTagIds) {
        SelectTagDialogFragment fragment = new SelectTagDialogFragment();
        fragment.selectedTagIds = (ArrayList<Integer>) selectedTagIds;
        fragment.setCancelable(false);
        fragment.requestCode = requestCode;
        fragment.createTagRequestCode = createTagRequestCode;
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration comes before the load so that later tag changes trigger a reload. Events
        // sent while the dialog is stopped are missed, which is why onStart reloads anyway.
        EventBusHelper.register(this);

        loadTags(query);
    }

    @Override
    public void onStop() {
        EventBusHelper.unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ListChangedEvent event) {
        // Only tag changes matter here. For example, after a tag is created through onAddClick,
        // the list reloads using the current query.
        if (event.entityType == ListChangedEvent.EntityType.TAG)
            loadTags(query);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putIntegerArrayList(SELECTED_TAGS_ID_PARAM, selectedTagIds);
        outState.putString(QUERY_PARAM, query);
        outState.putInt(REQUEST_CODE_KEY, requestCode);
        outState.putInt(CREATE_TAG_REQUEST_CODE_KEY, createTagRequestCode);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A target fragment takes precedence over the activity. In both cases a failed cast is
        // rethrown with the offending object named in the message.
        if (getTargetFragment() == null) {
            try {
                listener = (TagSelectInteractionListener) activity;
            } catch (ClassCastException e) {
                throw new ClassCastException(activity.toString()
                        + " must implement TagSelectInteractionListener");
            }
        } else {
            try {
                listener = (TagSelectInteractionListener) getTargetFragment();
            } catch (ClassCastException e) {
                throw new ClassCastException(getTargetFragment().toString()
                        + " must implement TagSelectInteractionListener");
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.DialogStyle);
        MyApplication.getComponent().inject(this);

        adapter = new SelectTagListAdapter(getContext());

        if (savedInstanceState != null) {
            selectedTagIds = savedInstanceState.getIntegerArrayList(SELECTED_TAGS_ID_PARAM);
            query = savedInstanceState.getString(QUERY_PARAM);
            requestCode = savedInstanceState.getInt(REQUEST_CODE_KEY);
            createTagRequestCode = savedInstanceState.getInt(CREATE_TAG_REQUEST_CODE_KEY);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set in onResume because the dialog exists by then. Every key press is forwarded to
        // onDialogKey.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> onDialogKey(dialog, keyCode, event));
    }

    /**
     * Back reports the adapter's current selection just as OK does, clears search focus and
     * dismisses, then returns true so default Back handling does not run. Any other key returns
     * false.
     */
    private boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean consumed = false;
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (listener != null) {
                selectedTagIds = (ArrayList<Integer>) adapter.getSelectedIds();
                listener.onTagsSelected(SelectResult.ofMultiId(null, selectedTagIds), requestCode);
            }
            _searchView.clearFocus();
            dismiss();
            consumed = true;
        }
        return consumed;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requesting the window feature has to happen before the content view is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_select_tag_dialog, null);
        ButterKnife.bind(this, view);
        // Restores the same four values as onCreate, so state comes back even when only this
        // method receives the saved bundle.
        if (savedInstanceState != null) {
            selectedTagIds = savedInstanceState.getIntegerArrayList(SELECTED_TAGS_ID_PARAM);
            query = savedInstanceState.getString(QUERY_PARAM);
            requestCode = savedInstanceState.getInt(REQUEST_CODE_KEY);
            createTagRequestCode = savedInstanceState.getInt(CREATE_TAG_REQUEST_CODE_KEY);
        }

        setupButtons();
        setupSearchView();

        _lvTags.setDividerHeight(0);
        _lvTags.setAdapter(adapter);

        _lvTags.setOnItemClickListener((parent, item, position, id) -> onTagItemClicked(parent, item, position, id));

        _lvTags.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only a finger-driven scroll drops the search field's focus.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    _searchView.clearFocus();
                }

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        // The inline add-item row stays hidden, because adding a tag goes through _btnAdd instead.
        _addItemView.setVisibility(View.GONE);

        return view;
    }

    /**
     * Only rows of view type 0 are tag rows, and other rows are ignored. Toggling works by tag ID
     * rather than by position, so a choice stays correct when filtering shifts the rows.
     */
    final void onTagItemClicked(AdapterView parent, View view, int position, long id) {
        int viewType = adapter.getItemViewType(position);
        if (viewType == 0) {
            adapter.toggleSelection(adapter.getTag(position).getId());
            selectedTagIds = (ArrayList<Integer>) adapter.getSelectedIds();
        }
    }

    /**
     * Replaces the adapter's tags with the listener's results for the query, then reapplies
     * selectedTagIds. If the listener is null, the old list stays but the selection is still
     * reapplied. For example, if "fo" returns three tags and one of their IDs is in
     * selectedTagIds, that row shows as selected.
     */
    public void loadTags(String query) {
        if(listener != null)
            adapter.setTags(listener.searchTags(query, requestCode));
        if (selectedTagIds != null) {
            adapter.setSelectedIds(selectedTagIds);
        }
    }

    /**
     * Intended for a newly created tag's ID, which is added to the selection and reloaded so it
     * appears ticked. It requires selectedTagIds to be non-null and does not check for duplicates.
     */
    public void addTag(int id) {
        selectedTagIds.add(id);
        loadTags(query);
    }

    private void setupSearchView() {
        AppCompatSearchViewWrapper
                .create(getContext(), _searchView)
                .configure()
                .setSearchIconVisible(true)
                .setQueryHint(Localization.getString2(R.string.text_search_in_tag_names), R.color.search_view_hint_text_color)
                .setPlateVisible(false)
                .setOnQueryTextChangeListener(query -> onQueryTextChange(query));
    }

    /**
     * The query is stored so that event-driven reloads and a saved state reuse it. Returning true
     * marks the change as handled.
     */
    private boolean onQueryTextChange(String query) {
        this.query = query;
        loadTags(query);
        return true;
    }

    private void setupButtons() {
        _tvHeader.setText(Localization.getString2(R.string.text_select_tag));

        _btnOk.setText(Localization.getString2(R.string.text_ok));
        _btnOk.setOnClickListener(view -> onOkClick(view));

        _btnCancel.setText(Localization.getString2(R.string.text_cancel));
        _btnCancel.setOnClickListener(view -> onCancelClick(view));

        _btnDelete.setVisibility(View.GONE);

        _btnAdd.setVisibility(View.VISIBLE);
        _btnAdd.setOnClickListener(view -> onAddClick(view));

        _btnMenu.setVisibility(View.VISIBLE);
        _btnMenu.setOnClickListener(view -> showMenu(view));
    }

    /**
     * The adapter's selection is read again here rather than trusting selectedTagIds, because the
     * menu actions change selectedTagIds without a toggle.
     */
    final void onOkClick(View view) {
        if (listener != null) {
            selectedTagIds = (ArrayList<Integer>) adapter.getSelectedIds();
            listener.onTagsSelected(SelectResult.ofMultiId(null, selectedTagIds), requestCode);
        }
        _searchView.clearFocus();
        dismiss();
    }

    /**
     * Closes the dialog without calling the listener, so the caller gets no result.
     */
    final void onCancelClick(View view) {
        _searchView.clearFocus();
        dismiss();
    }

    private void onAddClick(View view) {
        // The current search text becomes the suggested name for the new tag. getContext() must be
        // an AppCompatActivity, or the cast fails.
        navigator.openTagCreateWithName((AppCompatActivity) getContext(), createTagRequestCode, _searchView.getQuery().toString());
    }

    private void showMenu(View view) {
        PopupMenu menuBuilder = new PopupMenu(getContext(), view);

        menuBuilder.inflate(R.menu.menu_filter_dropdown);
        menuBuilder.getMenu().findItem(R.id.select_all).setTitle(Localization.getString2(R.string.text_select_all));
        menuBuilder.getMenu().findItem(R.id.unselect_all).setTitle(Localization.getString2(R.string.text_unselect_all));
        menuBuilder.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.select_all:
                        // Rebuilds the selection from the tags now in the adapter, which are only
                        // those that match the query. For example, with ten tags and a filter
                        // showing four, only those four stay selected, because the list is cleared
                        // first.
                        selectedTagIds.clear();
                        for (int i = 0; i < adapter.getCount(); i++) {
                            selectedTagIds.add(adapter.getTag(i).getId());
                        }
                        loadTags(query);
                        return true;
                    case R.id.unselect_all:
                        // Clears the whole selection, including tags hidden by the filter, then
                        // reloads to show it.
                        selectedTagIds.clear();
                        loadTags(query);
                        return true;
                    default:
                        return false;
                }
            }
        });
        menuBuilder.show();
    }

    /**
     * Implemented by the target fragment or the activity. It supplies the tags for each query and
     * receives the final selection, and requestCode identifies the dialog that made the call.
     */
    public interface TagSelectInteractionListener {
        void onTagsSelected(SelectResult result, int requestCode);
        List<Tag> searchTags(String query, int requestCode);
    }
}
