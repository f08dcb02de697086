/*
 * Feeds a list of goals with pinned section headers. reload asks GoalListHelper for every goal id,
 * fetches each item, splits the items into active and archived groups and stores each non-empty
 * group as a titled section. List positions are flattened from those sections: a header row, then
 * that section's goals, repeated, and one bottom offset row at the end. getCount, getItemViewType
 * and getItem all walk the sections the same way to map a position. getView reuses a row only when
 * its tagged holder has the same view type, then fills headers with the section title and goal
 * rows with text, icon, progress and a menu button.
 */
package com.valtenia.cashorganizer.adapters.goal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.controls.PinnedSectionListView;
import com.valtenia.cashorganizer.controls.ProgressBarWithLabels;
import com.valtenia.cashorganizer.core.Goal;
import com.valtenia.cashorganizer.core.GoalListHelper;
import com.valtenia.cashorganizer.core.GoalListItem;
import com.valtenia.cashorganizer.core.IntVector;
import com.valtenia.cashorganizer.core.UnsignedCharVector;
import com.valtenia.cashorganizer.infrastructure.helpers.BitmapHelper;
import com.valtenia.cashorganizer.infrastructure.store.GoalExtStore;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;

import java.util.ArrayList;
import java.util.List;

public class GoalListAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {
    /**
     * Ordered sections, each a title with its goals: at most two, active first, and never an empty
     * one, because reload skips empty groups.
     */
    private List<Pair<String, List<GoalListItem>>> sections = new ArrayList<>();
    private GoalListHelper goalHelper = new GoalListHelper();

    private LayoutInflater inflater;
    private Context context;

    public GoalListAdapter(Context co) {
        context = co;

        inflater = (LayoutInflater) co.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Rebuilds the sections from scratch; with no goals at all, sections stays empty and the list
     * holds only the bottom offset row. notifyDataSetChanged comes last so the list re-queries
     * positions only after the rebuild is complete.
     */
    public void reload() {
        sections.clear();

        List<GoalListItem> activeGoals = new ArrayList<>();
        List<GoalListItem> archivedGoals = new ArrayList<>();

        IntVector goalIds = new IntVector();
        goalHelper.getList(goalIds);

        for (int i = 0; i < goalIds.size(); ++i) {
            int id = goalIds.get(i);

            GoalListItem goal = new GoalListItem();
            goalHelper.getItem(id, goal);

            // Any state other than ACTIVE goes into the archived group.
            if (goal.getState() == Goal.State.ACTIVE)
                activeGoals.add(goal);
            else
                archivedGoals.add(goal);
        }

        if (activeGoals.size() != 0)
            sections.add(new Pair<String, List<GoalListItem>>("АКТИВНЫЕ ЦЕЛИ", activeGoals));

        if (archivedGoals.size() != 0)
            sections.add(new Pair<String, List<GoalListItem>>("АРХИВНЫЕ ЦЕЛИ", archivedGoals));

        notifyDataSetChanged();
    }

    @Override
    public boolean isItemViewTypePinned(int position) {
        // With goals present, position 0 is the first section header; with no goals, it is the
        // bottom offset row.
        return position == 0;
    }

    // One row per section header, one per goal, plus a trailing bottom offset row
    @Override
    public int getCount() {
        // Example: two active goals and one archived goal give 2 headers + 3 goals + 1 offset row
        // = 6.
        int count = sections.size();

        for (int i = 0; i < sections.size(); i ++)
            count += sections.get(i).second.size();

        return count + 1;
    }

    // 0 - section header, 1 - goal, 2 - bottom offset
    @Override
    public int getItemViewType(int position) {
        // currentPos holds the flat position of the current section's header. Example with
        // sections of 2 and 1 goals: position 0 is a header, 1 and 2 are goals, 3 is a header, 4
        // is a goal and 5 is the offset row.
        int currentPos = 0;
        for (int i = 0; i < sections.size(); i ++) {
            if (currentPos == position)
                return 0;

            ++currentPos;

            if (position < currentPos + sections.get(i).second.size())
                return 1;

            currentPos += sections.get(i).second.size();
        }

        if (position == getCount() - 1)
            return 2;

        // A position at or beyond getCount ends up here.
        throw new IllegalArgumentException("GoalListAdapter::getItemViewType wrong position");
    }

    @Override
    public Object getItem(int position) {
        // Same walk as getItemViewType: a header position yields the section title String, a goal
        // position yields the GoalListItem at position minus the section's first goal position
        // (position 4 above gives index 0 of the second section), and the offset row yields null.
        int sectionStart = 0;
        for (int i = 0; i < sections.size(); i ++) {
            if (sectionStart == position) {
                return sections.get(i).first;
            }

            ++sectionStart;

            if (position < sectionStart + sections.get(i).second.size()) {
                return sections.get(i).second.get(position - sectionStart);
            }

            sectionStart += sections.get(i).second.size();
        }

        if (position == getCount() - 1)
            return null;

        throw new IllegalArgumentException("GoalListAdapter::getItem wrong position");
    }

    @Override
    public long getItemId(int position) {
        // An id names a row slot, not a goal, so the same id can refer to a different goal after
        // reload.
        return position;
    }

    /**
     * Each holder reports the same type number that getItemViewType returns for its row, and
     * getView compares the two to decide whether a recycled row can be reused.
     */
    public static abstract class ViewHolder {
        public abstract int getViewType();
    }

    public static class HeaderViewHolder extends ViewHolder {
        @Override
        public int getViewType() {
            return 0;
        }

        @Bind(R.id.txtHeader)              public TextView txtHeader;

        public HeaderViewHolder(View v) {
            ButterKnife.bind(this, v);
            // The tag is how getView finds this holder again when the row is recycled.
            v.setTag(this);
        }
    }

    public static class ItemViewHolder extends ViewHolder {
        @Override
        public int getViewType() {
            return 1;
        }

        @Bind(R.id.imgGoalType)              public ImageView imgGoalType;
        @Bind(R.id.txtGoalName)              public TextView txtGoalName;
        @Bind(R.id.txtGoalInfo)              public TextView txtGoalInfo;
        @Bind(R.id.txtMonthPay)              public TextView txtMonthPay;
        @Bind(R.id.txtMonthPayLabel)         public TextView txtMonthPayLabel;
        @Bind(R.id.imgMoreoverflow)          public ImageView imgMoreoverflow;
        @Bind(R.id.progressBar)              public ProgressBarWithLabels progressBar;
        @Bind(R.id.divider)                  public LinearLayout divider;

        public ItemViewHolder(View v) {
            ButterKnife.bind(this, v);
            v.setTag(this);
        }
    }

    public static class EmptyViewHolder extends ViewHolder {
        @Override
        public int getViewType() {
            return 2;
        }

        /**
         * Binds no fields of its own; it exists so that the offset row carries a tag whose view
         * type is 2.
         */
        public EmptyViewHolder(View v) {
            ButterKnife.bind(this, v);
            v.setTag(this);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // getItemViewType throws for an out-of-range position, so getView does too.
        int viewType = getItemViewType(position);

        HeaderViewHolder headerHolder = null;
        ItemViewHolder itemHolder = null;
        EmptyViewHolder emptyHolder = null;

        // This cast expects every recycled row to carry one of the holders above as its tag; when
        // the tag's type differs from the needed type, a fresh row is inflated instead.
        if (convertView == null || ((ViewHolder)convertView.getTag()).getViewType() != viewType)
            switch (viewType) {
                case 0:
                    convertView = inflater.inflate(R.layout.item_section_header_table, null);
                    headerHolder = new HeaderViewHolder(convertView);
                    break;

                case 1:
                    convertView = inflater.inflate(R.layout.item_goal_list_table, null);
                    itemHolder = new ItemViewHolder(convertView);
                    break;

                case 2:
                    convertView = inflater.inflate(R.layout.item_offset_bottom, null);
                    emptyHolder = new EmptyViewHolder(convertView);
                    break;
            }
        else
            switch (viewType) {
                case 0:
                    headerHolder = (HeaderViewHolder)convertView.getTag();
                    break;

                case 1:
                    itemHolder = (ItemViewHolder)convertView.getTag();
                    break;

                case 2:
                    emptyHolder = (EmptyViewHolder)convertView.getTag();
                    break;
            }

        // Only header and goal rows need data; the offset row (type 2) has nothing to fill.
        switch (viewType) {
            case 0:
                String header = (String)getItem(position);
                headerHolder.txtHeader.setText(header);
                break;

            case 1:
                GoalListItem item = (GoalListItem)getItem(position);
                itemHolder.txtGoalName.setText(item.getDesc().toStdString());

                // A non-negative picture index selects a stored icon for the goal's type from
                // GoalExtStore; a negative index means the picture comes from the item's own image
                // bytes.
                if (item.getPicIndex() >= 0) {
                    Drawable goalIcon = GoalExtStore.getInstance().getSecondaryIcon(context, item.getType(), item.getPicIndex());
                    itemHolder.imgGoalType.setImageDrawable(goalIcon);
                }
                else {
                    // Custom goal picture stored as raw image bytes
                    UnsignedCharVector icons = item.getPicData();
                    byte[] bytes = new byte[(int) icons.size()];

                    // Each unsigned char element is narrowed to a Java byte, so values above 127
                    // wrap to negative but keep the same bit pattern for decoding.
                    for (int i = 0; i < icons.size(); i++)
                        bytes[i] = (byte) icons.get(i);

                    // With no bytes, the image view is cleared.
                    if (bytes.length != 0) {
                        Bitmap bm = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

                        RoundedBitmapDrawable goalIcon = BitmapHelper.createCircularBitmapDrawable(bm);

                        itemHolder.imgGoalType.setImageDrawable(goalIcon);
                    }
                    else
                        itemHolder.imgGoalType.setImageDrawable(null);
                }

                itemHolder.txtGoalInfo.setText(item.getDesc2().toStdString());
                itemHolder.txtMonthPay.setText(item.getRight1().toStdString());
                itemHolder.txtMonthPayLabel.setText(item.getRight2().toStdString());

                itemHolder.progressBar.setProgress(item.getDonePercent());
                itemHolder.progressBar.setMark(item.getTimePercent(), null);

                Drawable moreoverflow = IconStore.getMenuItemIcon(context);
                itemHolder.imgMoreoverflow.setImageDrawable(moreoverflow);
                // A new listener is set on every bind, replacing the one from the row's previous
                // use.
                itemHolder.imgMoreoverflow.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        v.showContextMenu();
                    }
                });

                // The offset row is always last, so getCount()-2 is the last goal row overall.
                // Example: with sections of 2 and 1 goals (count 6), position 4 hides its divider,
                // while position 2, the last active goal before the archived header, keeps it.
                itemHolder.divider.setVisibility(position >= getCount() - 2 ? View.GONE : View.VISIBLE);

                break;
        }

        return convertView;
    }
}
