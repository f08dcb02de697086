/*
 * Drives a RecyclerView of dashboard card widgets from one ordered list that also holds hidden
 * entries. Adapter positions count only visible entries, so each position-based method walks the
 * list and skips hidden ones to find its entry. setItems loads the list; onCreateViewHolder builds
 * a control from the type code that getItemViewType returns; onBindViewHolder links that control
 * to its entry and refreshes it. Hiding, showing, dismissing and drag-moving change the in-memory
 * list and notify with visible positions; saveWidgets writes order and visibility through
 * AppSettingsStore. The context is captured in onAttachedToRecyclerView, so creating views and
 * saving need the adapter to be attached first.
 */
package com.valtenia.cashorganizer.adapters;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.valtenia.cashorganizer.controls.AccountsOverviewControl;
import com.valtenia.cashorganizer.controls.AdvertisingControl;
import com.valtenia.cashorganizer.controls.AdviceControl;
import com.valtenia.cashorganizer.controls.BudgetControl;
import com.valtenia.cashorganizer.controls.CashflowControl;
import com.valtenia.cashorganizer.controls.ExpensesControl;
import com.valtenia.cashorganizer.controls.GoalsControl;
import com.valtenia.cashorganizer.controls.HalfYearReportControl;
import com.valtenia.cashorganizer.controls.IMainWidget;
import com.valtenia.cashorganizer.controls.ScheduledControl;
import com.valtenia.cashorganizer.infrastructure.helpers.UiHelper;
import com.valtenia.cashorganizer.infrastructure.store.AppSettingsStore;
import com.valtenia.cashorganizer.infrastructure.types.MutablePair;
import com.valtenia.cashorganizer.others.ItemTouchHelper.ItemTouchHelperAdapter;
import com.valtenia.cashorganizer.others.ItemTouchHelper.ItemTouchHelperViewHolder;
import com.valtenia.cashorganizer.others.ItemTouchHelper.OnStartDragListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WidgetListAdapter extends RecyclerView.Adapter<WidgetListAdapter.ViewHolder> implements ItemTouchHelperAdapter {

    /**
     * Holds every entry, hidden ones included; the order of this list is the order that
     * saveWidgetSettings stores.
     */
    private List<WidgetItem> widgets = new ArrayList<>();
    /**
     * Main shows the Expenses widget's view-all-reports button and Reports hides it.
     */
    private WidgetListType listType;
    private OnStartDragListener dragListener;
    /**
     * Null until onAttachedToRecyclerView runs; onCreateViewHolder, hideGoals and saveWidgets read
     * it.
     */
    private Context context;

    public WidgetListAdapter(WidgetListType listType, OnStartDragListener dragListener) {
        this.listType = listType;
        this.dragListener = dragListener;
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        // The id is the visible position itself, so an entry's id changes when entries before it
        // are hidden, shown or moved.
        return position;
    }

    /**
     * Maps a visible position to its entry and returns its type code, which onCreateViewHolder
     * turns back into a type with fromCode. For example, with [Accounts hidden, Budget visible],
     * position 0 returns Budget's code, 2.
     */
    @Override
    public int getItemViewType(int position) {
        int i = 0;
        for (WidgetItem item: widgets) {
            if (!item.visible) {
                continue;
            }

            if (i == position) {
                return item.type.getCode();
            }
            i++;
        }
        // Reached when position is negative or not less than the visible count.
        throw new IllegalArgumentException("WidgetListAdapter::getItemViewType wrong argument");
    }

    /**
     * Uses the same visible-position walk as getItemViewType, but returns the entry itself for
     * binding.
     */
    private WidgetItem getWidgetItem(int position) {
        int i = 0;
        for (WidgetItem item : widgets) {
            if (!item.visible) {
                continue;
            }

            if (i == position) {
                return item;
            }
            i++;
        }
        throw new IllegalArgumentException("WidgetListAdapter::getItem wrong argument");
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // Captured here because the constructor receives no Context.
        context = recyclerView.getContext();
    }

    /**
     * The drag helper works through this holder: a picked card is raised to elevation 16 and set
     * back to 2 when released, and isSelectable reports movable, which onCreateViewHolder sets to
     * false for the Empty spacer.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {

        private boolean movable = true;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        private void setMovable(boolean movable) {
            this.movable = movable;
        }

        @Override
        public void onItemSelected() {
            ((CardView) itemView).setCardElevation(16);
        }

        @Override
        public void onItemClear() {
            ((CardView) itemView).setCardElevation(2);
        }

        @Override
        public boolean isSelectable() {
            return movable;
        }
    }

    /**
     * One dashboard slot. type is fixed when the entry is created, visible is toggled by hide,
     * show and dismiss, and widget is set in onBindViewHolder to the bound control, or null for
     * the Empty spacer.
     */
    public static class WidgetItem {

        public WidgetType type;
        public IMainWidget widget;
        public boolean visible;

        /**
         * Each code doubles as the RecyclerView view type for that widget.
         */
        public enum WidgetType {
            Empty(0),
            Accounts(1),
            Budget(2),
            Scheduled(3),
            Cashflow(4),
            Advice(5),
            Expenses(6),
            HalfYearBalance(7),
            HalfYearExpense(8),
            Goals(9),
            Advertising(10);
            
            private int code;

            WidgetType(int code) {
                this.code = code;
            }

            public int getCode() {
                return code;
            }

            /**
             * Searches values() in order and returns null for a code that has no type, such as 11.
             */
            public static WidgetType fromCode(int val) {
                for (WidgetType item : WidgetType.values()) {
                    if (item.getCode() == val) return item;
                }
                return null;
            }
        }

        public WidgetItem(WidgetType type, boolean visible) {
            this.type = type;
            this.visible = visible;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        WidgetItem.WidgetType widgetType = WidgetItem.WidgetType.fromCode(viewType);
        View view;
        // Empty becomes a bare 84dp spacer rather than a card, and it cannot be dragged.
        if (widgetType == WidgetItem.WidgetType.Empty) {
            view = new View(context);
            view.setLayoutParams(
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            (int)UiHelper.dpToPx(context, 84)));
        } else {
            // Advertising and Goals also get a hiding callback, so the control itself can ask to
            // leave the list.
            switch (widgetType) {
                case Advertising:
                    view = new AdvertisingControl(context);
                    ((IMainWidget) view).setOnHiddingRequestListener(() -> hideAdvertising());
                    break;
                case Accounts:
                    view = new AccountsOverviewControl(context);
                    break;
                case Budget:
                    view = new BudgetControl(context);
                    break;
                case Scheduled:
                    view = new ScheduledControl(context);
                    break;
                case Cashflow:
                    view = new CashflowControl(context);
                    break;
                case Advice:
                    view = new AdviceControl(context);
                    break;
                case Expenses:
                    view = new ExpensesControl(context);
                    ((ExpensesControl)view).setViewAllReportsButtonVisible(listType == WidgetListType.Main);
                    break;
                case HalfYearBalance:
                    view = new HalfYearReportControl(context);
                    ((HalfYearReportControl) view).setReportType(HalfYearReportControl.ReportType.Balance);
                    break;
                case HalfYearExpense:
                    view = new HalfYearReportControl(context);
                    ((HalfYearReportControl) view).setReportType(HalfYearReportControl.ReportType.Expense);
                    break;
                case Goals:
                    view = new GoalsControl(context);
                    ((IMainWidget) view).setOnHiddingRequestListener(() -> hideGoals());
                    break;
                default:
                    throw new IllegalArgumentException("WidgetListAdapter::onCreateViewHolder wrong WidgetType");
            }

            // Cards fill the width, wrap their height and get margins of 6, 7, 6 and 6 dp for
            // left, top, right and bottom.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(
                    (int) UiHelper.dpToPx(context, 6),
                    (int) UiHelper.dpToPx(context, 7),
                    (int) UiHelper.dpToPx(context, 6),
                    (int) UiHelper.dpToPx(context, 6));
            view.setLayoutParams(layoutParams);
            ((CardView) view).setCardElevation(2.0f);
        }

        ViewHolder viewHolder = new ViewHolder(view);
        // Only Empty spacers are excluded from dragging; every card holder stays movable.
        viewHolder.setMovable(widgetType != WidgetItem.WidgetType.Empty);
        return viewHolder;
    }

    /**
     * Changes only the in-memory list; unlike hideGoals, it writes nothing to AppSettingsStore.
     */
    final void hideAdvertising() {
        hideWidget(WidgetItem.WidgetType.Advertising);
    }
    /**
     * Hides Goals on screen, then reloads the stored list, clears the Goals flag and saves it
     * back. Every other stored entry keeps its stored order and flag.
     */
    final void hideGoals() {
        hideWidget(WidgetItem.WidgetType.Goals);
        // the stored layout keeps it hidden, as it keeps the order a drag gives
        List<MutablePair<WidgetItem.WidgetType, Boolean>> settings = AppSettingsStore.getWidgetList(context);
        for (MutablePair<WidgetItem.WidgetType, Boolean> pair : settings)
            if (pair.getFirst() == WidgetItem.WidgetType.Goals)
                pair.setSecond(false);
        AppSettingsStore.saveWidgetList(context, settings);
    }

    @Override
    public void onBindViewHolder(WidgetListAdapter.ViewHolder holder, int position) {
        // Records which control shows this entry, so refreshWidgets can reach it later; the Empty
        // spacer is not an IMainWidget, so its widget link is cleared.
        WidgetListAdapter.WidgetItem item = getWidgetItem(position);
        if (holder.itemView instanceof IMainWidget) {
            item.widget = (IMainWidget) holder.itemView;
            item.widget.refresh();
        } else {
            item.widget = null;
        }
    }

    /**
     * Only visible entries count; hidden ones stay in widgets but have no position.
     */
    @Override
    public int getItemCount() {
        int resCount = 0;
        for (WidgetItem item: widgets) {
            if (item.visible) {
                resCount++;
            }
        }
        return resCount;
    }

    /**
     * Skips hidden entries and any entry with no bound control, such as Empty or one never bound
     * yet.
     */
    public void refreshWidgets() {
        for(WidgetItem item : widgets) {
            if (item.visible && item.widget != null) {
                item.widget.refresh();
            }
        }
    }

    /**
     * Copies the entries into the internal list, so later changes to the caller's list are not
     * seen; the WidgetItem objects themselves are shared.
     */
    public void setItems(List<WidgetItem> items) {
        widgets.clear();
        widgets.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * i counts visible entries before the match, which gives the position to remove. With
     * [Accounts visible, Budget hidden, Goals visible], hiding Goals notifies removal at 1. Only
     * the first entry of that type is used, and an entry that is already hidden or a type that is
     * absent changes nothing.
     */
    public void hideWidget(WidgetItem.WidgetType type) {
        int i = 0;
        for(WidgetItem item : widgets) {
            if (type == item.type) {
                if (item.visible) {
                    item.visible = false;
                    notifyItemRemoved(i);
                }
                break;
            }
            if (item.visible) {
                i++;
            }
        }
    }

    /**
     * The shown entry's position is the number of visible entries before it; in the example above,
     * showing Budget inserts at 1.
     */
    public void showWidget(WidgetItem.WidgetType type) {
        int i = 0;
        for(WidgetItem item : widgets) {
            if (type == item.type) {
                if (!item.visible) {
                    item.visible = true;
                    notifyItemInserted(i);
                }
                break;
            }
            if (item.visible) {
                i++;
            }
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // fromIndex and toIndex are the indexes in widgets of the visible items at fromPosition and
        // toPosition. For example, with [A visible, B hidden, C visible], position 1 maps to index
        // 2. Items are swapped only when both are found, and true is returned either way.
        int fromIndex = 0, i = 0;
        boolean fromFound = false;
        boolean toFound = false;
        for(WidgetItem item : widgets) {
            if (!item.visible) {
                fromIndex++;
                continue;
            }
            if (i == fromPosition) {
                fromFound = true;
                break;
            }
            fromIndex++;
            i++;
        }

        int toIndex = 0, j = 0;
        for(WidgetItem item : widgets) {
            if (!item.visible) {
                toIndex++;
                continue;
            }
            if (j == toPosition) {
                toFound = true;
                break;
            }
            toIndex++;
            j++;
        }

        // Swapping the two entries leaves every other entry, hidden ones included, at its index;
        // positions that are equal or not found notify nothing.
        if (fromFound && toFound && fromIndex != toIndex) {
            Collections.swap(widgets, fromIndex, toIndex);
            notifyItemMoved(fromPosition, toPosition);
        }
        return true;
    }

    /**
     * Hides the entry at the visible position; nothing is stored until saveWidgets, and a position
     * past the end does nothing.
     */
    @Override
    public void onItemDismiss(int position) {
        int i = 0;
        for(WidgetItem item : widgets) {
            if (!item.visible) {
                continue;
            }
            if (i == position) {
                item.visible = false;
                notifyItemRemoved(position);
                break;
            }
            i++;
        }
    }

    /**
     * Tells which screen the list is on; it is used only for the Expenses button.
     */
    public enum WidgetListType {
        Main,
        Reports
    }

    /**
     * Uses the context captured on attach, so it must be called while the adapter is attached.
     */
    public void saveWidgets() {
        saveWidgetSettings(context, widgets);
    }

    /**
     * Stores (type, visible) pairs in the current list order, so both drag order and hidden flags
     * persist. Hidden entries are kept with false rather than dropped, and Empty spacers are left
     * out.
     */
    public void saveWidgetSettings(Context context, List<WidgetItem> widgets) {
        List<MutablePair<WidgetItem.WidgetType, Boolean>> settings = new ArrayList<>();
        for(WidgetItem item : widgets) {
            if (item.type != WidgetItem.WidgetType.Empty) {
                settings.add(new MutablePair<>(item.type, item.visible));
            }
        }
        AppSettingsStore.saveWidgetList(context, settings);
    }
}
