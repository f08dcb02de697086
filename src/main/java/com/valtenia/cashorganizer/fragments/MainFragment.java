/*
 * Builds a dashboard of widgets shown in one or two RecyclerViews. onCreateView merges a fixed
 * default layout with the widget list saved in AppSettingsStore and refreshes the Advice widget's
 * visibility from AdviceHelper. It then saves the merged list and hands it to the adapters. When
 * the layout has no second RecyclerView, every widget goes into the primary adapter and drag
 * reordering is enabled, with saveWidgetOrder persisting the result; otherwise widgets are split
 * by type into two fixed-order lists. updateAdviceAndGoals relies on the bound views and the
 * adapters' items that onCreateView sets up, and shows or hides the Advice and Goals widgets.
 */
package com.valtenia.cashorganizer.fragments;

import android.app.Fragment;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.adapters.WidgetListAdapter;
import com.valtenia.cashorganizer.core.AdviceHelper;
import com.valtenia.cashorganizer.core.AdviceInfoVector;
import com.valtenia.cashorganizer.core.Amount;
import com.valtenia.cashorganizer.core.GoalListHelper;
import com.valtenia.cashorganizer.core.IntVector;
import com.valtenia.cashorganizer.core.Str;
import com.valtenia.cashorganizer.infrastructure.store.AppSettingsStore;
import com.valtenia.cashorganizer.infrastructure.types.MutablePair;
import com.valtenia.cashorganizer.others.ItemTouchHelper.SimpleItemTouchHelperCallback;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends Fragment {

    /**
     * Adapter for the main list; it receives every widget in single-list mode but only Expenses,
     * Cashflow and Budget in two-list mode.
     */
    private WidgetListAdapter primaryAdapter = new WidgetListAdapter(WidgetListAdapter.WidgetListType.Main, MainFragment$$Lambda$1.getInstance());

    /**
     * Null when the inflated layout has no second list; every later branch uses that null to
     * choose single-list mode.
     */
    @Nullable
    @Bind(R.id.lblSecondPageForTablets1)
    RecyclerView _recyclerViewSecond;
    @Bind(R.id.reyclerFor2Columns)
    RecyclerView _recyclerView;

    /**
     * Adapter for the second list, set on it only when that list exists; there it holds Accounts,
     * Goals, Scheduled, Advice, Advertising and Empty.
     */
    private WidgetListAdapter secondaryAdapter;

    public MainFragment() {
        secondaryAdapter =new WidgetListAdapter(WidgetListAdapter.WidgetListType.Main, MainFragment$$Lambda$2.getInstance());
    }

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        // Fills the @Bind fields, so it must run before any use of the RecyclerView fields below.
        ButterKnife.bind(this, view);

        // Default order of widgets, each with the index it should take when it is absent from the
        // saved list; no entry uses index 2.
        List<OriginalWidgetInfo> originalItems = new ArrayList<>();
        originalItems.add(new OriginalWidgetInfo(0, WidgetListAdapter.WidgetItem.WidgetType.Accounts, false));
        originalItems.add(new OriginalWidgetInfo(1, WidgetListAdapter.WidgetItem.WidgetType.Budget, false));
        originalItems.add(new OriginalWidgetInfo(3, WidgetListAdapter.WidgetItem.WidgetType.Goals, false));
        originalItems.add(new OriginalWidgetInfo(4, WidgetListAdapter.WidgetItem.WidgetType.Scheduled, false));
        originalItems.add(new OriginalWidgetInfo(5, WidgetListAdapter.WidgetItem.WidgetType.Cashflow, false));
        originalItems.add(new OriginalWidgetInfo(6, WidgetListAdapter.WidgetItem.WidgetType.Advice, false));
        originalItems.add(new OriginalWidgetInfo(7, WidgetListAdapter.WidgetItem.WidgetType.Expenses, false));

        List<WidgetListAdapter.WidgetItem> items = new ArrayList<WidgetListAdapter.WidgetItem>();

        AdviceHelper helper = new AdviceHelper();
        AdviceInfoVector vector = new AdviceInfoVector();
        // Advice visibility below depends on whether this list comes back non-empty.
        helper.getList(vector, true);
        boolean hasAdvice = vector.size() > 0;

        // An empty saved list means no layout has been stored yet, so the defaults are used in
        // their given order.
        if (AppSettingsStore.getWidgetList(this.getActivity()).size() == 0) {
            for (OriginalWidgetInfo item : originalItems) {
                // Types not named in the switch are skipped, so they are never added in this
                // branch.
                switch (item.type) {
                    case Empty:
                    case Accounts:
                    case Budget:
                    case Advice:
                    case Scheduled:
                    case Cashflow:
                    case Expenses:

                    case HalfYearBalance:
                    case HalfYearExpense:

                    case Goals:
                        // Each default is visible except Advice when there is no advice; for
                        // example, Advice with an empty vector gets the flag false, while Budget
                        // always gets true.
                        items.add(new WidgetListAdapter.WidgetItem(item.type, !(item.type == WidgetListAdapter.WidgetItem.WidgetType.Advice && !hasAdvice)));
                        break;
                }
            }

        } else {
            // Saved entries keep their stored order and visibility flag, apart from Advice below.
            List<MutablePair<WidgetListAdapter.WidgetItem.WidgetType, Boolean>> list = AppSettingsStore.getWidgetList(this.getActivity());
            for (MutablePair<WidgetListAdapter.WidgetItem.WidgetType, Boolean> pair : list) {
                switch (pair.getFirst()) {
                    case Advice:
                        // Advice ignores its stored flag and takes the current advice state; the
                        // pair in the loaded list is updated to match as well.
                        pair.setSecond(hasAdvice);
                        items.add((new WidgetListAdapter.WidgetItem(WidgetListAdapter.WidgetItem.WidgetType.Advice, vector.size() > 0)));
                        break;
                    case Empty:
                    case Accounts:
                    case Budget:
                    case Scheduled:
                    case Cashflow:
                    case Expenses:
                    case HalfYearBalance:
                    case HalfYearExpense:
                    case Goals:
                        items.add(new WidgetListAdapter.WidgetItem(pair.getFirst(), pair.getSecond()));
                        break;

                }
            }

            // Widgets missing from the saved list are inserted at their original position
            for (OriginalWidgetInfo originalItem : originalItems) {
                boolean found = false;
                for (MutablePair<WidgetListAdapter.WidgetItem.WidgetType, Boolean> pair : list) {
                    if (originalItem.type == pair.getFirst()) {
                        found = true;
                        break;
                    }
                }

                if ((!found) && originalItem.type != WidgetListAdapter.WidgetItem.WidgetType.Advertising) {
                    // The index is clamped to the current size: with five items, an absent Goals
                    // entry (position 3) goes to index 3, but with two items it is appended at
                    // index 2. Entries added here start visible.
                    items.add(originalItem.position < items.size() ? originalItem.position : items.size(), new WidgetListAdapter.WidgetItem(originalItem.type, true));
                }
            }

            // Saved types that are no longer in the default list are dropped from items.
            for (MutablePair<WidgetListAdapter.WidgetItem.WidgetType, Boolean> pair : list) {
                boolean found = false;
                for (OriginalWidgetInfo originalItem : originalItems) {
                    if (originalItem.type == pair.getFirst()) {
                        found = true;
                        break;
                    }
                }

                if (!found) {
                    // Matches by getCode and removes only the first match; breaking right after
                    // remove keeps the for-each iterator from failing on the changed list.
                    for (WidgetListAdapter.WidgetItem item : items) {
                        if (item.type.getCode() == pair.getFirst().getCode()) {
                            items.remove(item);
                            break;
                        }
                    }
                }
            }

        }

        // Each pinned default is moved back to its default index, clamped to the list size after
        // the item is taken out; breaking after the move avoids iterating a modified list.
        for (OriginalWidgetInfo originalItem : originalItems) {
            if (originalItem.pinned) {
                for (WidgetListAdapter.WidgetItem item : items) {
                    if (item.type == originalItem.type) {
                        items.remove(item);
                        items.add(originalItem.position < items.size() ? originalItem.position : items.size(), item);
                        break;
                    }
                }
            }
        }

        // Stores the merged list before the trailing Empty item is appended, so that item is not
        // part of what is passed.
        primaryAdapter.saveWidgetSettings(this.getActivity(), items);
        // Closing Empty entry; in two-list mode it ends up at the end of the second list.
        items.add(new WidgetListAdapter.WidgetItem(WidgetListAdapter.WidgetItem.WidgetType.Empty, true));

        _recyclerView.setHasFixedSize(false);
        if (_recyclerViewSecond != null)
            _recyclerViewSecond.setHasFixedSize(false);

        // The primary list gets a vertical linear layout in either orientation; the second list
        // gets one only in landscape.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            _recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        } else {
            _recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            if (_recyclerViewSecond != null)
                _recyclerViewSecond.setLayoutManager(new LinearLayoutManager(getActivity()));
        }

        // Drag reordering is attached only in single-list mode, where the primary adapter holds
        // the full list; the Action calls saveWidgetOrder on this fragment.
        if (_recyclerViewSecond == null) {
            SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(primaryAdapter, MainFragment$$Lambda$3.create(this));
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
            itemTouchHelper.attachToRecyclerView(_recyclerView);
        }

        _recyclerView.setAdapter(primaryAdapter);
        if (_recyclerViewSecond != null)
            _recyclerViewSecond.setAdapter(secondaryAdapter);

        // Two-list mode ignores the merged order: each list receives its types in the fixed order
        // below, and types not found in items are skipped.
        if (_recyclerViewSecond != null) {
            List<WidgetListAdapter.WidgetItem> primaryItems = new ArrayList<WidgetListAdapter.WidgetItem>();
            List<WidgetListAdapter.WidgetItem> secondaryItems = new ArrayList<WidgetListAdapter.WidgetItem>();

            WidgetListAdapter.WidgetItem item = findWidgetItem(items, WidgetListAdapter.WidgetItem.WidgetType.Expenses);
            if (item != null) primaryItems.add(item);

            item = findWidgetItem(items, WidgetListAdapter.WidgetItem.WidgetType.Cashflow);
            if (item != null) primaryItems.add(item);

            item = findWidgetItem(items, WidgetListAdapter.WidgetItem.WidgetType.Budget);
            if (item != null) primaryItems.add(item);


            // Accounts
            item = findWidgetItem(items, WidgetListAdapter.WidgetItem.WidgetType.Accounts);
            if (item != null) secondaryItems.add(item);

            // Goals
            item = findWidgetItem(items, WidgetListAdapter.WidgetItem.WidgetType.Goals);
            if (item != null) secondaryItems.add(item);

            // Scheduled Transactions
            item = findWidgetItem(items, WidgetListAdapter.WidgetItem.WidgetType.Scheduled);
            if (item != null) secondaryItems.add(item);

            item = findWidgetItem(items, WidgetListAdapter.WidgetItem.WidgetType.Advice);
            if (item != null) secondaryItems.add(item);

            item = findWidgetItem(items, WidgetListAdapter.WidgetItem.WidgetType.Advertising);
            if (item != null) secondaryItems.add(item);

            item = findWidgetItem(items, WidgetListAdapter.WidgetItem.WidgetType.Empty);
            if (item != null) secondaryItems.add(item);


            primaryAdapter.setItems(primaryItems);
            primaryAdapter.refreshWidgets();
            secondaryAdapter.setItems(secondaryItems);
            secondaryAdapter.refreshWidgets();
        } else {
            // Single-list mode shows the merged order, including the trailing Empty item.
            primaryAdapter.setItems(items);
            primaryAdapter.refreshWidgets();
        }


        return view;
    }

    /**
     * Runs through the Action given to SimpleItemTouchHelperCallback and asks the primary adapter
     * to persist its current widgets; only single-list mode wires it up.
     */
    final void saveWidgetOrder() {
        primaryAdapter.saveWidgets();
    }

    /**
     * Linear search that returns the first item of the given type, or null when none matches,
     * which callers use to skip that type.
     */
    private WidgetListAdapter.WidgetItem findWidgetItem(List<WidgetListAdapter.WidgetItem> items,
                                                         WidgetListAdapter.WidgetItem.WidgetType type) {
        for (WidgetListAdapter.WidgetItem item : items) {
            if (item.type == type) {
                return item;
            }
        }

        return null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Advice is shown or hidden on whichever adapter holds it, based on a fresh AdviceHelper
     * query. Goals is shown when at least one goal is counted, and nothing here hides it when the
     * count is zero.
     */
    public void updateAdviceAndGoals() {
        AdviceHelper helper = new AdviceHelper();
        AdviceInfoVector vector = new AdviceInfoVector();
        helper.getList(vector, true);
        if (vector.size() > 0) {
            if (_recyclerViewSecond != null)
                secondaryAdapter.showWidget(WidgetListAdapter.WidgetItem.WidgetType.Advice);
            else
                primaryAdapter.showWidget(WidgetListAdapter.WidgetItem.WidgetType.Advice);
        } else {
            if (_recyclerViewSecond != null)
                secondaryAdapter.hideWidget(WidgetListAdapter.WidgetItem.WidgetType.Advice);
            else
                primaryAdapter.hideWidget(WidgetListAdapter.WidgetItem.WidgetType.Advice);
        }
        GoalListHelper goalListHelper = new GoalListHelper();
        goalListHelper.getList(new IntVector());
        Str outName = new Str();
        Amount outTotal = new Amount();
        int[] progress = new int[1];
        int[] count = new int[1];
        // Reports through out parameters: the one-element arrays and the Str and Amount objects
        // receive its values, and only count is read below.
        goalListHelper.getOverviewTotalInfo(count, outTotal, progress, outName);
        if (count[0] > 0) {
            if (_recyclerViewSecond != null)
                secondaryAdapter.showWidget(WidgetListAdapter.WidgetItem.WidgetType.Goals);
            else
                primaryAdapter.showWidget(WidgetListAdapter.WidgetItem.WidgetType.Goals);
        }

        // Refreshes after the show and hide calls; the second adapter is refreshed only when its
        // list exists.
        primaryAdapter.refreshWidgets();
        if (_recyclerViewSecond != null)
            secondaryAdapter.refreshWidgets();
    }

    /**
     * One default slot: the widget type, its default index in the merged list, and whether it is
     * forced back to that index after merging.
     */
    private static class OriginalWidgetInfo {
        public WidgetListAdapter.WidgetItem.WidgetType type;
        public int position;
        public boolean pinned;

        public OriginalWidgetInfo(int position, WidgetListAdapter.WidgetItem.WidgetType type, boolean pinned) {
            this.position = position;
            this.type = type;
            this.pinned = pinned;
        }
    }

}
