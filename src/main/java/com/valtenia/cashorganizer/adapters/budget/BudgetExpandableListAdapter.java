/*
 * Feeds an animated expandable list with budget rows, where each group is a BudgetListItem paired
 * with its list of child items, supplied with an optional mark percent through setData. Group and
 * child rows show a name, a left or exceeded amount, an actual-against-limit caption and a colored
 * progress bar. The last child slot of a group is drawn as an add button. Clicks leave the data
 * untouched and go out through three Action1<Integer> callbacks: edits carry an item id, and
 * expand carries a group position.
 */
package com.valtenia.cashorganizer.adapters.budget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.controls.AnimatedExpandableListView;
import com.valtenia.cashorganizer.controls.ProgressBarWithLabels;
import com.valtenia.cashorganizer.core.BudgetListHelper;
import com.valtenia.cashorganizer.core.BudgetListItem;
import com.valtenia.cashorganizer.core.UtilFormat;
import com.valtenia.cashorganizer.infrastructure.EngineHelper;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;
import com.valtenia.cashorganizer.infrastructure.types.Action1;

import java.util.ArrayList;
import java.util.List;

public class BudgetExpandableListAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {

    /**
     * A new holder is built for every child view request, and its constructor binds the fields at
     * once. The row passed in must therefore contain all five ids, or ButterKnife throws.
     */
    public static class ChildViewHolder {
        @Bind(R.id.simpleList_item_divider)
        View _divider;
        @Bind(R.id.simpleList_item_line1)
        TextView _txtName;
        @Bind(R.id.simpleList_item_line2)
        TextView _txtInfo;
        @Bind(R.id.simpleList_item_progressBar)
        ProgressBarWithLabels _progressBar;
        @Bind(R.id.simpleList_item_img_editable)
        ImageView _imgEditable;

        public ChildViewHolder(View view) {
            super();
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Binds the same five views as ChildViewHolder plus the expand chevron and the top divider
     * holder, so it needs the group row layout.
     */
    public static class GroupViewHolder {
        @Bind(R.id.simpleList_item_divider)
        View _divider;
        @Bind(R.id.simpleList_item_line1)
        TextView _txtName;
        @Bind(R.id.simpleList_item_line2)
        TextView _txtInfo;
        @Bind(R.id.simpleList_item_progressBar)
        ProgressBarWithLabels _progressBar;
        @Bind(R.id.simpleList_item_img_editable)
        ImageView _imgEditable;
        @Bind(R.id.simpleList_item_img_expand)
        ImageView _imgExpand;
        @Bind(R.id.simpleList_item_top_divider_holder)
        View _topDividerHolder;

        public GroupViewHolder(View view) {
            super();
            ButterKnife.bind(this, view);
        }
    }


    private Context context;
    /**
     * Starts empty so the counts are zero before setData. setData then stores the caller's list
     * itself in place of this one.
     */
    private List<Pair<BudgetListItem, List<BudgetListItem>>> groups = new ArrayList<Pair<BudgetListItem, List<BudgetListItem>>>();
    /**
     * Any of the three listeners may be null, and each click handler checks before calling. The
     * two edit listeners receive item ids, while the expand listener receives a group position.
     */
    private Action1<Integer> childEditListener;
    private Action1<Integer> groupEditListener;
    private Action1<Integer> groupExpandListener;
    /**
     * The percent at which bars draw a mark. Null means no mark, and group rows then hide their
     * marks.
     */
    private Integer markPercent;
    private Drawable editIcon;
    private Bitmap expandedIcon;
    private Bitmap collapsedIcon;

    public BudgetExpandableListAdapter(Context context, Action1<Integer> childEditListener, Action1<Integer> groupEditListener, Action1<Integer> groupExpandListener) {
        this.context = context;
        this.childEditListener = childEditListener;
        this.groupEditListener = groupEditListener;
        this.groupExpandListener = groupExpandListener;
        // The chevrons are decoded once, from the application context's resources rather than the
        // passed context, and every group row reuses them.
        expandedIcon = BitmapFactory.decodeResource(MyApplication.getAppContext().getResources(), R.drawable.chevron_up);
        collapsedIcon = BitmapFactory.decodeResource(MyApplication.getAppContext().getResources(), R.drawable.chevron_down);
        editIcon = IconStore.getEditIcon(this.context);
    }

    /**
     * Swaps in the new groups and mark, then notifyDataSetChanged makes the list request its views
     * again. groups must not be null, because every count and lookup indexes it directly.
     */
    public void setData(List<Pair<BudgetListItem, List<BudgetListItem>>> groups, Integer markPercent) {
        this.groups = groups;
        this.markPercent = markPercent;
        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Pair.second holds the child list. A position outside either list throws
        // IndexOutOfBoundsException from List.get.
        return groups.get(groupPosition).second.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are their positions within the group; for example, the third child of any
        // group has id 2.
        return childPosition;
    }

    @Override
    public View getRealChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        boolean isExtraChild = isLastChild;
        if (isExtraChild) {
            // the last item in each group is only consisted of a button
            if (convertView == null || convertView.findViewById(R.id.controlList_button) == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.list_button, null);
            }
            // rebound on every call, a recycled view may come from another group
            Button button = (Button) convertView.findViewById(R.id.controlList_button);
            if (button != null) {
                button.setText(Localization.getString2(R.string.budgetList_btn_addChild));
                // The lambda captures this call's groupPosition, so a click reports the group that
                // the row currently belongs to.
                button.setOnClickListener(v -> onAddChildClick(groupPosition, v));
            }
            return convertView;
        }

        // normal child view
        final BudgetListItem child = (BudgetListItem) getChild(groupPosition, childPosition);
        if (child == null)
            return null;

        // The progress bar id is absent from button rows, so this check rejects a recycled button
        // row and inflates a child row in its place.
        if (convertView == null || convertView.findViewById(R.id.simpleList_item_progressBar) == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_item_budget_child, null);
        }

        // The holder is not cached on the view, so the ButterKnife lookups run again on each call.
        ChildViewHolder holder = new ChildViewHolder(convertView);
        holder._txtName.setText(child.getDesc1().toStdString());

        // A positive left amount means the limit is exceeded, and zero or less reads as left. For
        // -2500 the text is the formatted 2500 with the left label, and for 2500 it is the same
        // figure with the exceeded label.
        long leftAmount = child.getLeftAmount().getVal();
        String infoText = String.format("%s %s",
                UtilFormat.formatCurrency(Math.abs(leftAmount), EngineHelper.CurrencyHelper.getDefaultCurrencyId(), false, true, false).toStdString(),
                leftAmount <= 0 ? Localization.getString2(R.string.budgetList_left) : Localization.getString2(R.string.budgetList_exceeded));
        holder._txtInfo.setText(infoText);

        String progressInfo = String.format("%s %s %s", child.getActualAmount().getStr().toStdString(), Localization.getString2(R.string.budgetList_limit), child.getLimitAmount().getStr().toStdString());
        holder._progressBar.setProgressInfo(progressInfo);

        // Children get the mark without a label and pass markPercent even when it is null. Group
        // rows instead hide their marks in that case.
        holder._progressBar.setMark(markPercent, null);

        // A color outside the three known constants leaves setColor uncalled, so a recycled bar
        // keeps the color of the row it showed before.
        if (child.getProgressColor() == BudgetListHelper.PROGRESS_COLOR_GREEN)
            holder._progressBar.setColor(ProgressBarWithLabels.ProgressBarColor.Green);
        else if (child.getProgressColor() == BudgetListHelper.PROGRESS_COLOR_YELLOW)
            holder._progressBar.setColor(ProgressBarWithLabels.ProgressBarColor.Yellow);
        else if (child.getProgressColor() == BudgetListHelper.PROGRESS_COLOR_RED)
            holder._progressBar.setColor(ProgressBarWithLabels.ProgressBarColor.Red);

        holder._progressBar.setProgress(child.getProgressPercent());

        holder._imgEditable.setImageDrawable(editIcon);
        // The edit click reports the child's id, not its position.
        holder._imgEditable.setOnClickListener(v -> onChildEdit(child, v));

        return convertView;
    }

    /**
     * The add button reports the owning group's id through the group edit listener. Nothing
     * happens when that listener or the group is null.
     */
    private void onAddChildClick(int groupPosition, View view) {
        if (groupEditListener != null) {
            BudgetListItem group = (BudgetListItem) getGroup(groupPosition);
            if (group != null)
                groupEditListener.accept(group.getId());
        }
    }

    private void onChildEdit(BudgetListItem child, View view) {
        if (childEditListener != null)
            childEditListener.accept(child.getId());
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        // The size of the group's child list, so an empty list gives a group with no children.
        return groups.get(groupPosition).second.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition).first;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids are positions as well; for example, the first group has id 0.
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        final BudgetListItem group = (BudgetListItem) getGroup(groupPosition);
        if (group == null)
            return null;

        // Group rows are reused without checking their layout, unlike child rows, so only group
        // views are expected back here as convertView.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_item_budget_group, null);
        }

        GroupViewHolder holder = new GroupViewHolder(convertView);
        holder._txtName.setText(group.getDesc1().toStdString());

        // Same left or exceeded split as for children.
        String infoText = String.format("%s %s",
                UtilFormat.formatCurrency(Math.abs(group.getLeftAmount().getVal()), EngineHelper.CurrencyHelper.getDefaultCurrencyId(), false, true, false).toStdString(),
                group.getLeftAmount().getVal() <= 0 ? Localization.getString2(R.string.budgetList_left) : Localization.getString2(R.string.budgetList_exceeded));
        holder._txtInfo.setText(infoText);

        String progressInfo = String.format("%s %s %s", group.getActualAmount().getStr().toStdString(), Localization.getString2(R.string.budgetList_limit), group.getLimitAmount().getStr().toStdString());
        holder._progressBar.setProgressInfo(progressInfo);

        // With a mark, the bar's maximum is fixed at 100 so the mark percent falls on a percent
        // scale, and the mark is labelled with the uppercased budget string. Without a mark, marks
        // are hidden and cleared.
        holder._progressBar.setShowMarks(markPercent != null);

        if (markPercent == null) {
            holder._progressBar.setMarks(null);
        } else {
            holder._progressBar.setMax(100);
            String markMax = Localization.getString2(R.string.budgetList_budget).toUpperCase();
            holder._progressBar.setMark(markPercent, markMax);
        }

        // Uses the same three-way color choice as child rows, so an unknown color again keeps the
        // previous one.
        holder._progressBar.setProgress(group.getProgressPercent());
        if (group.getProgressColor() == BudgetListHelper.PROGRESS_COLOR_GREEN)
            holder._progressBar.setColor(ProgressBarWithLabels.ProgressBarColor.Green);
        else if (group.getProgressColor() == BudgetListHelper.PROGRESS_COLOR_YELLOW)
            holder._progressBar.setColor(ProgressBarWithLabels.ProgressBarColor.Yellow);
        else if (group.getProgressColor() == BudgetListHelper.PROGRESS_COLOR_RED)
            holder._progressBar.setColor(ProgressBarWithLabels.ProgressBarColor.Red);

        // The chevron follows the isExpanded value passed in by the list. Its click hands the
        // group position, not the id, to the expand listener.
        holder._imgExpand.setImageBitmap(isExpanded ? expandedIcon : collapsedIcon);
        holder._imgExpand.setOnClickListener(v -> onGroupExpand(groupPosition, v));

        holder._imgEditable.setImageDrawable(editIcon);
        // The group edit click sends the group id to the same listener that the add button uses.
        holder._imgEditable.setOnClickListener(v -> onGroupEdit(group, v));

        // Only the first group hides its top divider holder. The VISIBLE branch is needed because
        // group rows are recycled across positions.
        holder._topDividerHolder.setVisibility(groupPosition == 0 ? View.GONE : View.VISIBLE);
        return convertView;
    }

    private void onGroupExpand(int pos, View view) {
        if (groupExpandListener != null)
            groupExpandListener.accept(pos);
    }

    private void onGroupEdit(BudgetListItem group, View view) {
        if (groupEditListener != null)
            groupEditListener.accept(group.getId());
    }

    @Override
    public boolean hasStableIds() {
        // The ids reported here come from getGroupId and getChildId above, which are positions.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child slot, the add-button slot included, can be selected.
        return true;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }
}
