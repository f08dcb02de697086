/*
 * A full-screen dialog that lets the user pick one or several projects from a grouped, searchable
 * list and reports the outcome to the host activity. The host must implement both nested
 * interfaces: queryProjects supplies the grouped rows for the current query, and onResult receives
 * the outcome together with the request code and tag bundle. One of the three factory methods sets
 * the mode. In single choice a tapped row is confirmed after a delay; in multi choice the selected
 * ids are returned when the user backs out. The adapter holds the live selection, and
 * selectedProjectIds is copied from it around every reload and state save, so a selection survives
 * filtering, list-change events and recreation.
 */
package com.valtenia.cashorganizer.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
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
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.adapters.project.SelectProjectListAdapter;
import com.valtenia.cashorganizer.controls.PinnedSectionListView;
import com.valtenia.cashorganizer.infrastructure.ListChangedEvent;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.helpers.AnalyticsHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.EventBusHelper;
import com.valtenia.cashorganizer.infrastructure.navigation.INavigator;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;
import com.valtenia.cashorganizer.infrastructure.utils.BuyHelper;
import com.valtenia.cashorganizer.infrastructure.wrappers.AppCompatSearchViewWrapper;
import com.valtenia.cashorganizer.models.ProjectItem;
import com.valtenia.cashorganizer.models.SelectResult;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectProjectDialogFragment extends BaseDialogFragment {

    /**
     * Keys for onSaveInstanceState. The factories set plain fields rather than arguments, so these
     * saved values are the only way mode, request codes and selection come back after recreation.
     */
    private static final String SELECTED_PROJECT_ID_PARAM = "SELECTED_PROJECT_ID_PARAM";
    private static final String QUERY_PARAM = "QUERY_PARAM";
    private static final String ALLOW_CREATE_NEW_PARAM = "ALLOW_CREATE_NEW_PARAM";
    private static final String SHOW_ONLY_THIS_PARAM = "SHOW_ONLY_THIS_PARAM";
    private static final String VAL_ONLY_THIS_PARAM = "VAL_ONLY_THIS_PARAM";
    private static final String MULTI_SELECT_PARAM = "MULTI_SELECT_PARAM";
    private final static String REQUEST_CODE_KEY = "REQUEST_CODE_KEY";
    private final static String CREATE_PROJECT_REQUEST_CODE_KEY = "CREATE_PROJECT_REQUEST_CODE_KEY";
    private final static String TAG_KEY = "TAG_KEY";
    private final static String CONFIRM_PENDING_KEY = "CONFIRM_PENDING_KEY";
    /**
     * Filled by ButterKnife.bind in onCreateView, so none of these views can be used before that
     * call.
     */
    @Bind(R.id.lv)
    PinnedSectionListView _lvProjects;
    @Bind(R.id.toolbar)
    Toolbar _toolbar;
    @Bind(R.id.searchView)
    SearchView _searchView;
    @Bind(R.id.holderOnlyThis)
    LinearLayout _holderOnlyThis;
    @Bind(R.id.txtOnlyThisLabel)
    TextView _txtOnlyThisLabel;
    @Bind(R.id.switchOnlyThis)
    Switch _switchOnlyThis;


    private int requestCode;
    private int createProjectRequestCode;
    /**
     * Working copy of the selected ids. The adapter's selection is authoritative; this list is
     * refreshed from it before each reload or save and then pushed back into the adapter.
     */
    private ArrayList<Integer> selectedProjectIds = new ArrayList<>();
    private boolean allowCreateNew;
    private boolean showOnlyThis;
    /**
     * Current value of the "only this" switch. It changes only while showOnlyThis is true, and it
     * is returned only with multi-id results in that mode.
     */
    private boolean onlyThisChecked;
    private boolean multiSelect;

    private OnProjectListRequestListener projectListRequestListener;
    private OnSelectResultListener selectResultListener;
    private String query;
    private Bundle tagBundle;
    private SelectProjectListAdapter listAdapter;
    /**
     * True from a single-choice tap until the delayed confirmation runs. It is saved and checked
     * in onResume, so a confirmation interrupted by pause or recreation is scheduled again.
     */
    private boolean confirmPending;
    /**
     * Uses the main looper so the confirm runnable runs on the UI thread, where it touches views
     * and dismisses the dialog.
     */
    private final Handler confirmHandler = new Handler(Looper.getMainLooper());
    /**
     * Runs once the close delay has passed. It reports the adapter's selected id only if some
     * position is still selected and the id is not -1. It always clears search focus and
     * dismisses, even when nothing was reported.
     */
    private final Runnable confirmRunnable = () -> {
        confirmPending = false;
        if (selectResultListener != null && listAdapter.findSelectedPosition() != -1) {
            int selectedId = listAdapter.getSelectedId();
            if (selectedId != -1)
                selectResultListener.onResult(
                        SelectResult.ofOneId(null, selectedId, tagBundle), requestCode);
        }
        _searchView.clearFocus();
        dismiss();
    };

    @Inject
    INavigator navigator;

    /**
     * Single choice. A null projectId opens the list with nothing preselected. The dialog is not
     * cancelable, so back is handled by onDialogKey and the toolbar's navigation handler.
     */
    public static SelectProjectDialogFragment newSingleChoice(
            int requestCode,
            Integer projectId,
            boolean allowCreateNew,
            Bundle tagBundle,
            int createProjectRequestCode) {
        SelectProjectDialogFragment fragment = new SelectProjectDialogFragment();
        if (projectId != null)
            fragment.selectedProjectIds.add(projectId);
        fragment.requestCode = requestCode;
        fragment.allowCreateNew = allowCreateNew;
        fragment.showOnlyThis = false;
        fragment.tagBundle = tagBundle;
        fragment.createProjectRequestCode = createProjectRequestCode;
        fragment.setCancelable(false);
        return fragment;
    }

    /**
     * Multi choice with neither create-new nor the only-this switch; createProjectRequestCode
     * keeps its default of 0.
     */
    public static SelectProjectDialogFragment newMultiChoice(int requestCode,
                                                             List<Integer> projectIds, Bundle tagBundle) {
        SelectProjectDialogFragment fragment = new SelectProjectDialogFragment();
        if (projectIds != null)
            fragment.selectedProjectIds.addAll(projectIds);
        fragment.requestCode = requestCode;
        fragment.allowCreateNew = false;
        fragment.showOnlyThis = false;
        fragment.multiSelect = true;
        fragment.tagBundle = tagBundle;
        fragment.setCancelable(false);
        return fragment;
    }

    /**
     * Multi choice with create-new and the only-this switch shown. The switch starts at
     * onlyThisChecked, and its final value is returned with the selected ids.
     */
    public static SelectProjectDialogFragment newOnlyThisChoice(int requestCode, int createProjectRequestCode,
                                                                List<Integer> projectIds, boolean onlyThisChecked, Bundle tagBundle) {
        SelectProjectDialogFragment fragment = new SelectProjectDialogFragment();
        if (projectIds != null)
            fragment.selectedProjectIds.addAll(projectIds);
        fragment.requestCode = requestCode;
        fragment.allowCreateNew = true;
        fragment.showOnlyThis = true;
        fragment.onlyThisChecked = onlyThisChecked;
        fragment.createProjectRequestCode = createProjectRequestCode;
        fragment.multiSelect = true;
        fragment.tagBundle = tagBundle;
        fragment.setCancelable(false);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Refresh the list from the adapter first, because toggles made since the last reload
        // exist only in the adapter.
        selectedProjectIds.clear();
        selectedProjectIds.addAll(listAdapter.getSelectedIds());
        outState.putIntegerArrayList(SELECTED_PROJECT_ID_PARAM, selectedProjectIds);
        outState.putString(QUERY_PARAM, query);
        outState.putBoolean(ALLOW_CREATE_NEW_PARAM, allowCreateNew);
        outState.putBoolean(SHOW_ONLY_THIS_PARAM, showOnlyThis);
        outState.putBoolean(VAL_ONLY_THIS_PARAM, onlyThisChecked);
        outState.putBoolean(MULTI_SELECT_PARAM, multiSelect);
        outState.putInt(REQUEST_CODE_KEY, requestCode);
        outState.putInt(CREATE_PROJECT_REQUEST_CODE_KEY, createProjectRequestCode);
        outState.putBoolean(CONFIRM_PENDING_KEY, confirmPending);
        // A null tagBundle is not written; restore checks containsKey, so it stays null after
        // recreation.
        if (tagBundle != null)
            outState.putBundle(TAG_KEY, tagBundle);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers before loading, so a ListChangedEvent arriving after this point triggers a
        // reload; onStop unregisters.
        EventBusHelper.register(this);
        // Reloads on every start with the current query, so projects changed while the dialog was
        // stopped appear.
        loadProjects(query);
    }

    @Override
    public void onStop() {
        EventBusHelper.unregister(this);
        super.onStop();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must implement both interfaces. A wrong host fails here at attach with a
        // descriptive ClassCastException instead of at first use.
        try {
            projectListRequestListener = (OnProjectListRequestListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnProjectListRequestListener");
        }
        try {
            selectResultListener = (OnSelectResultListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnSelectResultListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach. Each onResult call in this class checks selectResultListener for null
        // before using it.
        projectListRequestListener = null;
        selectResultListener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is created here because onCreateView and onStart both use it, and both run
        // after onCreate.
        setStyle(STYLE_NO_FRAME, R.style.Theme_FullscreenDialog);
        MyApplication.getComponent().inject(this);
        listAdapter = new SelectProjectListAdapter(getContext());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ListChangedEvent event) {
        // Only project list changes cause a reload, and the reload keeps the current search query;
        // events for other entity types are ignored.
        if (event.entityType == ListChangedEvent.EntityType.PROJECT) {
            loadProjects(query);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window features must be requested before the dialog's content is set, which is why this
        // happens before inflating.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View fragmentView = inflater.inflate(R.layout.fragment_select_category, null);
        ButterKnife.bind(this, fragmentView);
        // On recreation every field is read back from the saved state, because the values set by
        // the factory were lost with the old instance. On a fresh start, the factory's preselected
        // ids are pushed into the adapter instead.
        if (savedInstanceState != null) {
            selectedProjectIds = savedInstanceState.getIntegerArrayList(SELECTED_PROJECT_ID_PARAM);
            listAdapter.setSelectedIds(selectedProjectIds);
            query = savedInstanceState.getString(QUERY_PARAM);
            requestCode = savedInstanceState.getInt(REQUEST_CODE_KEY);
            createProjectRequestCode = savedInstanceState.getInt(CREATE_PROJECT_REQUEST_CODE_KEY);
            allowCreateNew = savedInstanceState.getBoolean(ALLOW_CREATE_NEW_PARAM);
            showOnlyThis = savedInstanceState.getBoolean(SHOW_ONLY_THIS_PARAM);
            onlyThisChecked = savedInstanceState.getBoolean(VAL_ONLY_THIS_PARAM);
            multiSelect = savedInstanceState.getBoolean(MULTI_SELECT_PARAM);
            confirmPending = savedInstanceState.getBoolean(CONFIRM_PENDING_KEY, false);

            if (savedInstanceState.containsKey(TAG_KEY))
                tagBundle = savedInstanceState.getBundle(TAG_KEY);
        } else {
            listAdapter.setSelectedIds(selectedProjectIds);
        }
        setupToolbar();
        setupSearchView();
        // The switch row is visible only in only-this mode, and its listener is attached only
        // then, so onlyThisChecked changes only in that mode.
        _holderOnlyThis.setVisibility(showOnlyThis ? View.VISIBLE : View.GONE);
        if (showOnlyThis) {
            _txtOnlyThisLabel.setText(Localization.getString2(R.string.lblOnlyThisProject2));
            _switchOnlyThis.setChecked(onlyThisChecked);
            _switchOnlyThis.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    onlyThisChecked = isChecked;
                }
            });
        }
        _lvProjects.setDividerHeight(0);
        _lvProjects.setAdapter(listAdapter);
        _lvProjects.setOnItemClickListener(this::onProjectItemClick);
        // When the user starts a touch-driven scroll, focus is taken off the search field.
        _lvProjects.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    _searchView.clearFocus();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        // Fills the list right away with the restored or initial query; onStart reloads again
        // after this.
        loadProjects(query);
        focusSearchView();
        return fragmentView;
    }

    /**
     * View type 0 marks a project row; rows of any other type and invisible items ignore the
     * click. Selection is keyed by the item's getId() value, the same value that select-all
     * collects.
     */
    final void onProjectItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (listAdapter.getItemViewType(position) == 0) {
            ProjectItem projectItem = listAdapter
                    .getEntry(position).second;
            if (!projectItem.isVisible())
                return;

            // A trial-restricted row leaves the selection unchanged and opens the buy dialog
            // instead.
            if (projectItem.isTrialRestricted()) {
                BuyHelper.showBuyDialog(getActivity(), 2, Localization.getString2(R.string.prompt_available_in_other_versions));
            } else {
                // priority holds the row's getId() value. Multi-select toggles that id, while
                // single choice makes it the only selected id.
                int priority = listAdapter
                        .getEntry(position).second.getId();
                if (multiSelect) {
                    listAdapter.toggleSelection(priority);
                } else {
                    listAdapter.selectOnly(listAdapter
                            .getEntry(position).second.getId());
                }
                // single choice: report the selection and close after a short delay
                if (!multiSelect) {
                    // Removing any pending callback before posting restarts the delay on each tap.
                    // For example, if the user taps A and then B within the delay, only one
                    // callback is left and it reports B.
                    confirmPending = true;
                    confirmHandler.removeCallbacks(confirmRunnable);
                    confirmHandler.postDelayed(confirmRunnable, CLOSE_DELAY);
                }
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        dialog.setOnKeyListener(this::onDialogKey);
        // Reschedules a confirmation that onPause cancelled or that came from saved state,
        // starting the full delay again.
        if (confirmPending) {
            confirmHandler.removeCallbacks(confirmRunnable);
            confirmHandler.postDelayed(confirmRunnable, CLOSE_DELAY);
        }
    }

    @Override
    public void onPause() {
        // Stops a pending confirmation from dismissing a paused dialog. confirmPending stays true,
        // so onResume posts it again.
        confirmHandler.removeCallbacks(confirmRunnable);
        super.onPause();
    }

    /**
     * Because the dialog is not cancelable, this is where the back key becomes a result.
     * Multi-select reports the current ids as a normal result, adding the switch value in
     * only-this mode. Single choice reports failure and logs an analytics event. The key is
     * consumed only for back.
     */
    private boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (multiSelect && selectResultListener != null) {
                if (showOnlyThis)
                    selectResultListener.onResult(SelectResult.ofMultiId(null, listAdapter.getSelectedIds(), onlyThisChecked, tagBundle), requestCode);
                else
                    selectResultListener.onResult(SelectResult.ofMultiId(null, listAdapter.getSelectedIds(), tagBundle), requestCode);
            } else if (selectResultListener != null) {
                selectResultListener.onResult(SelectResult.ofFailure(null, tagBundle), requestCode);
                AnalyticsHelper.logEvent("\u0412\u044b\u0431\u043e\u0440 \u043a\u0430\u0442\u0435\u0433\u043e\u0440\u0438\u0438",
                        "\u041e\u0442\u043c\u0435\u043d\u0430 \u0432\u044b\u0431\u043e\u0440\u0430");
            }
            _searchView.clearFocus();
            dismiss();
            handled = true;
        }

        return handled;
    }

    /**
     * Keeps the selection across a reload: it copies the adapter's ids, replaces the groups with
     * the host's rows for the query, and then applies the ids again.
     */
    public void loadProjects(String query) {
        selectedProjectIds.clear();
        selectedProjectIds.addAll(listAdapter.getSelectedIds());
        listAdapter.setGroups(projectListRequestListener.queryProjects(query, requestCode, tagBundle));
        listAdapter.setSelectedIds(selectedProjectIds);
    }

    private void setupSearchView() {
        // Gaining focus scrolls to the selected row, and each text change stores the query and
        // reloads.
        _searchView.setOnQueryTextFocusChangeListener(this::onSearchFocusChange);
        AppCompatSearchViewWrapper searchViewWrapper = AppCompatSearchViewWrapper.create(getContext(), _searchView);

        searchViewWrapper.configure()
                .setSearchIconVisible(true)
                .setQueryHint(Localization.getString2(R.string.hint_category_2), 2131624066)
                .setPlateVisible(false)
                .setOnQueryTextChangeListener(this::onQueryTextChange);
    }

    final void onSearchFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            scrollToSelection();
        }
    }

    final boolean onQueryTextChange(String newText) {
        // The query is stored before loading so later reloads from events, onStart or select-all
        // keep the same filter; returning true marks the change as handled.
        query = newText;
        loadProjects(newText);
        return true;
    }

    private void setupToolbar() {
        _toolbar.inflateMenu(R.menu.menu_select_project);
        // Multi-select modes retitle the action, select-all and deselect-all items. Single choice
        // hides only the action item.
        if (multiSelect) {
            _toolbar.getMenu().findItem(R.id.menu_action_przc).setTitle(Localization.getString2(R.string.action_select_analysis_categories_2));
            _toolbar.getMenu().findItem(R.id.menu_select_all).setTitle(Localization.getString2(R.string.action_select_all2));
            _toolbar.getMenu().findItem(R.id.menu_deselect_all).setTitle(Localization.getString2(R.string.action_deselect_all));
        } else
            _toolbar.getMenu().findItem(R.id.menu_action_przc).setVisible(false);
        // The create item is shown and enabled only when allowCreateNew is set; otherwise it is
        // hidden.
        if (allowCreateNew) {
            _toolbar.getMenu().findItem(R.id.menu_action_new_category).setTitle(Localization.getString2(R.string.tab_add));
            _toolbar.getMenu().findItem(R.id.menu_action_new_category).setIcon(getResources().getDrawable(R.drawable.ic_ab_add_white_24dp));
            _toolbar.getMenu().findItem(R.id.menu_action_new_category).setEnabled(true);
        } else
            _toolbar.getMenu().findItem(R.id.menu_action_new_category).setVisible(false);

        _toolbar.setOverflowIcon(IconStore.getOverflowIcon(getActivity()));
        _toolbar.setNavigationIcon(IconStore.getBackIcon(getActivity()));
        // The navigation arrow behaves exactly like the back key.
        _toolbar.setNavigationOnClickListener(this::onCancelPressed);
        _toolbar.setTitle(Localization.getString2(R.string.transfer_category));
        _toolbar.setOnMenuItemClickListener(this::onToolbarItemSelected);
    }

    /**
     * Follows the same rules as onDialogKey: multi-select returns the current ids, and single
     * choice returns failure and logs the same analytics event.
     */
    private void onCancelPressed(View v) {
        if (multiSelect && selectResultListener != null) {
            if (showOnlyThis)
                selectResultListener.onResult(SelectResult.ofMultiId(null, listAdapter.getSelectedIds(), onlyThisChecked, tagBundle), requestCode);
            else
                selectResultListener.onResult(SelectResult.ofMultiId(null, listAdapter.getSelectedIds(), tagBundle), requestCode);
        } else if (selectResultListener != null) {
            selectResultListener.onResult(SelectResult.ofFailure(null, tagBundle), requestCode);
            AnalyticsHelper.logEvent("\u0412\u044b\u0431\u043e\u0440 \u043a\u0430\u0442\u0435\u0433\u043e\u0440\u0438\u0438",
                    "\u041e\u0442\u043c\u0435\u043d\u0430 \u0432\u044b\u0431\u043e\u0440\u0430");
        }
        _searchView.clearFocus();
        dismiss();
    }

    private boolean onToolbarItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.menu_action_new_category:
                // Opens project creation with the current search text as the name and
                // createProjectRequestCode. getContext() must be an AppCompatActivity or this cast
                // throws.
                navigator.openProjectCreateWithName((AppCompatActivity) getContext(), createProjectRequestCode, _searchView.getQuery().toString());

                break;

            case R.id.menu_select_all:
                // Collects the id of every project-type row currently in the adapter and replaces
                // the previous selection. While a search filter is active, only the visible
                // matches end up selected.
                selectedProjectIds.clear();
                for (int i = 0; i < listAdapter.getCount(); i++) {
                    if (listAdapter.getItemViewType(i) == 0) {
                        selectedProjectIds.add(listAdapter
                                .getEntry(i).second.getId());
                    }
                }
                listAdapter.setSelectedIds(selectedProjectIds);
                // Reloads so the rows are redrawn with the new selection; loadProjects reads the
                // selection back from the adapter.
                loadProjects(query);
                break;
            case R.id.menu_deselect_all:
                // Clears the selection in the adapter, then reloads so the rows are redrawn
                // unselected.
                selectedProjectIds.clear();
                listAdapter.setSelectedIds(selectedProjectIds);
                loadProjects(query);
                break;
        }

        // Returns true for every menu item, including ids that no case handles.
        return true;
    }

    private void scrollToSelection() {
        // findSelectedPosition yields -1 when nothing is selected. Only positions above 0 scroll,
        // to the row before the selected one; for example, position 5 calls setSelection(4), and
        // position 0 needs no scroll.
        int categoryId = listAdapter.findSelectedPosition();
        if (categoryId > 0) {
            _lvProjects.setSelection(categoryId - 1);
        }
    }


    private void focusSearchView() {
        // requestFocusFromTouch takes focus even in touch mode, where plain requestFocus may not.
        _searchView.requestFocusFromTouch();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Reports failure with the tag bundle when a listener is attached, and logs the analytics
        // event whether or not one is.
        if (selectResultListener != null)
            selectResultListener.onResult(SelectResult.ofFailure(null, tagBundle), requestCode);
        AnalyticsHelper.logEvent("\u0412\u044b\u0431\u043e\u0440 \u043a\u0430\u0442\u0435\u0433\u043e\u0440\u0438\u0438",
                "\u041e\u0442\u043c\u0435\u043d\u0430 \u0432\u044b\u0431\u043e\u0440\u0430");
    }


    /**
     * Called on every reload. It returns groups as pairs of a string and the ProjectItems in that
     * group, filtered by the query.
     */
    public interface OnProjectListRequestListener {
        List<Pair<String, List<ProjectItem>>> queryProjects(String query, int requestCode, Bundle tagBundle);
    }

    /**
     * Receives each outcome together with the request code that the factory was given.
     */
    public interface OnSelectResultListener {
        void onResult(SelectResult selectResult, int requestCode);
    }
}
