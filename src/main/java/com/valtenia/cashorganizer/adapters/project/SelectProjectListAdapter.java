/*
 * Backs a pinned-section list for picking projects. setGroups flattens named groups into one list
 * of header and project rows, and getView inflates or reuses one of two row layouts per row type.
 * The selection is a list of project ids kept apart from the rows, so setGroups leaves it intact.
 * setSelectedIds, selectOnly and toggleSelection change the selection, and each then calls
 * notifyDataSetChanged so the rows redraw. Selected projects show an orange name and a green
 * check, trial-restricted ones a blue name and a trial icon, and header rows stay pinned.
 */
package com.valtenia.cashorganizer.adapters.project;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.controls.PinnedSectionListView;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;
import com.valtenia.cashorganizer.models.ProjectItem;

import java.util.ArrayList;
import java.util.List;

public class SelectProjectListAdapter
        extends BaseAdapter
        implements PinnedSectionListView.PinnedSectionListAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Each entry pairs a header flag with its item: true marks a group header built from the group
     * title, and false marks a project row.
     */
    private List<Pair<Boolean, ProjectItem>> items = new ArrayList<>();
    private Drawable activeIcon;
    /**
     * Holds project ids. Every lookup compares these values to
     * ProjectItem.getId().
     */
    private List<Integer> selectedIds = new ArrayList<>();

    /**
     * Only the first selected id is searched for; the result is -1 when the selection is empty or
     * that id is on no row.
     */
    public int findSelectedPosition() {
        if (selectedIds.size() == 0) {
            return -1;
        }

        for (int i = 0; i < items.size(); ++i) {
            if (items.get(i).second.getId() == selectedIds.get(0)) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public Object getItem(int i) {
        return getEntry(i);
    }

    /**
     * With several ids selected, only the first is returned; an empty selection gives -1.
     */
    public int getSelectedId() {
        if (selectedIds.size() == 0) {
            return -1;
        } else {
            return selectedIds.get(0);
        }
    }

    public void selectOnly(int id) {
        selectedIds.clear();
        selectedIds.add(id);
        notifyDataSetChanged();
    }

    /**
     * Returns a new list, so callers can change it without altering the adapter's selection.
     */
    public List<Integer> getSelectedIds() {
        List<Integer> selectedIds = new ArrayList<>();

        if (this.selectedIds.size() == 0) {
            return selectedIds;
        }

        for (int i = 0; i < this.selectedIds.size(); ++i) {
            selectedIds.add(this.selectedIds.get(i));
        }

        return selectedIds;
    }

    /**
     * Every row view carries one of these holders as its tag, and getViewType lets getView check
     * whether a recycled view fits the row type it needs.
     */
    public abstract static class ViewHolder {
        public abstract int getViewType();
    }

    public static class ItemViewHolder
            extends ViewHolder {
        @Override
        public int getViewType() {
            return 0;
        }

        @Bind(R.id.txtProjectName)
        public TextView nameTextView;
        @Bind(R.id.trialImage)
        public ImageView trialImageView;
        @Bind(R.id.imgCheck)
        public ImageView activeImageView;
    }

    public static class GroupViewHolder
            extends ViewHolder {
        @Override
        public int getViewType() {
            return 1;
        }

        @Bind(R.id.txtProjectName)
        public TextView nameTextView;
    }

    public SelectProjectListAdapter(Context context) {
        this.context = context;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;

        // The check icon is loaded once and shared by every selected row.
        activeIcon = IconStore.getGreenDoneIcon(this.context);
    }

    /**
     * A null list just clears the selection. The ids are copied, so later changes to the caller's
     * list do not reach the adapter.
     */
    public void setSelectedIds(List<Integer> selectedIds) {
        this.selectedIds.clear();

        if (selectedIds != null) {
            this.selectedIds.addAll(selectedIds);
        }

        notifyDataSetChanged();
    }

    /**
     * Flips whether one id is selected. Removal goes through indexOf because
     * List<Integer>.remove(int) removes by index: remove(5) on [5, 9] would look for index 5, not
     * the value 5.
     */
    public void toggleSelection(int priority) {
        if (selectedIds.contains(priority)) {
            selectedIds.remove(selectedIds.indexOf(priority));
        } else {
            selectedIds.add(priority);
        }

        notifyDataSetChanged();
    }

    /**
     * Replaces every row. Each group adds a header made from its title, then its projects in
     * order, so two groups of 2 and 3 projects give 7 rows.
     */
    public void setGroups(List<Pair<String, List<ProjectItem>>> groups) {
        items.clear();

        for (Pair<String, List<ProjectItem>> group : groups) {
            ProjectItem projectItem = ProjectItem.create(group.first);

            items.add(new Pair<>(true, projectItem));
            for (ProjectItem item : group.second) {
                items.add(new Pair<>(false, item));
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is a header and type 0 is a project. These numbers must match the holders'
        // getViewType and isItemViewTypePinned.
        return items.get(position).first ? 1 : 0;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types, matching the 0 and 1 returned by getItemViewType.
        return 2;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public Pair<Boolean, ProjectItem> getEntry(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so ids follow positions and shift when setGroups
        // changes the rows.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        View view = convertView;
        ItemViewHolder itemViewHolder = null;
        GroupViewHolder groupViewHolder = null;

        // A new view is inflated when there is nothing to reuse or the recycled view's holder is
        // of the other type, since the two layouts hold different views. Any reused view must
        // carry a ViewHolder tag.
        if ((convertView == null) || (((ViewHolder) convertView.getTag()).getViewType() != type)) {
            switch (type) {
                case 0:
                    itemViewHolder = new ItemViewHolder();
                    // Inflating with a null parent means the layout params of the row's root are
                    // not applied.
                    view = inflater.inflate(R.layout.project_list_item_check_layout, null);
                    ButterKnife.bind(itemViewHolder, view);

                    view.setTag(itemViewHolder);
                    break;

                case 1:
                    groupViewHolder = new SelectProjectListAdapter.GroupViewHolder();
                    view = inflater.inflate(R.layout.project_list_group_layout, null);
                    ButterKnife.bind(groupViewHolder, view);

                    view.setTag(groupViewHolder);
                    break;
            }
        } else {
            switch (type) {
                case 0:
                    itemViewHolder = (ItemViewHolder) convertView.getTag();
                    break;

                case 1:
                    groupViewHolder = (GroupViewHolder) convertView.getTag();
                    break;
            }
        }

        Pair<Boolean, ProjectItem> entry = getEntry(position);

        switch (type) {
            case 0:
                // indent nested projects by three spaces per level
                String str = new String(new char[entry.second.getLevel() * 3]).replace('\0', ' ');
                itemViewHolder.nameTextView.setText(str + entry.second.getTitle());
                itemViewHolder.nameTextView.setTypeface(null, entry.second.getLevel() == 0 ? Typeface.BOLD : Typeface.NORMAL);

                // Selection is matched by project id, not by row position, so it stays with the
                // project when setGroups rebuilds the rows.
                if (selectedIds.contains(entry.second.getId())) {
                    itemViewHolder.nameTextView.setTextColor(context.getResources().getColor(R.color.orange_text));
                    itemViewHolder.activeImageView.setVisibility(View.VISIBLE);
                    itemViewHolder.activeImageView.setImageDrawable(activeIcon);
                } else {
                    itemViewHolder.nameTextView.setTextColor(context.getResources().getColor(R.color.header_color_text));
                    itemViewHolder.activeImageView.setVisibility(View.GONE);
                    itemViewHolder.activeImageView.setImageDrawable(null);
                }

                // This runs after the selection colouring, so light blue overrides orange on rows
                // where isTrialRestricted is true.
                if (entry.second.isTrialRestricted()) {
                    itemViewHolder.nameTextView.setTextColor(context.getResources().getColor(R.color.light_blue));
                    itemViewHolder.trialImageView.setVisibility(View.VISIBLE);
                } else {
                    itemViewHolder.trialImageView.setVisibility(View.GONE);
                }
                break;

            case 1:
                // Header rows show only the group title, with no indent or selection styling.
                groupViewHolder.nameTextView.setText(entry.second.getTitle());
                break;
        }

        return view;
    }

    // group rows are pinned
    @Override
    public boolean isItemViewTypePinned(int viewType) {
        return viewType == 1;
    }
}
