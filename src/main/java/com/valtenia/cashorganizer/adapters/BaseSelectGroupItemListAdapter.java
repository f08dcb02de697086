/*
 * Flattens a list of groups, each a header entity paired with its child entities, into one list
 * for a ListView with pinned section headers, and marks the selected child. setGroups copies the
 * pairs in. getCount, getItemViewType and getItem each walk the pairs to map a flat position to a
 * header or a child, with every group taking one header slot followed by its children. getView
 * reuses or inflates the header or item layout, binds a subclass holder with ButterKnife, then
 * passes the row to bindGroupHeader or bindItem. The selection is one id set through
 * setSelectedId, and getSelectedPosition turns it back into a flat position.
 */
package com.valtenia.cashorganizer.adapters;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import com.valtenia.cashorganizer.controls.PinnedSectionListView;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;
import com.valtenia.cashorganizer.models.BaseEntity;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSelectGroupItemListAdapter<T1 extends BaseEntity, T2 extends BaseEntity> extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

    protected Context context;
    private LayoutInflater inflater;
    private List<Pair<T1,List<T2>>> groups = new ArrayList<Pair<T1,List<T2>>>();
    /**
     * Holds at most one id, because setSelectedId clears the list before adding. The getters read
     * only element 0.
     */
    private List<Integer> selectedIds = new ArrayList<Integer>();
    private int headerLayoutId;
    private int itemLayoutId;
    /**
     * Green done icon loaded once at construction, for subclasses to show on selected rows.
     */
    protected Drawable icon;

    public BaseSelectGroupItemListAdapter(Context context, int headerLayoutId, int itemLayoutId) {
        this.context = context;
        this.itemLayoutId = itemLayoutId;
        this.headerLayoutId = headerLayoutId;
        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inScaled = false;
        icon = IconStore.getGreenDoneIcon(this.context);
    }

    /**
     * Walks the groups in flat order, stepping index past each header before testing that group's
     * children. For groups A[x,y] and B[z], x is at 1, y at 2 and z at 4. Returns -1 when nothing
     * is selected or when the selected id is in no group.
     */
    public int getSelectedPosition() {
        int index = -1;
        if (selectedIds.size() != 0) {
            index = 0;
            for (int i = 0; i < groups.size(); i++) {
                index++;
                for (int j = 0; j < groups.get(i).second.size(); j++) {
                    if (groups.get(i).second.get(j).getId() == selectedIds.get(0)) {
                        return index;
                    }
                    index++;
                }
            }
        }
        return -1;
    }

    public int getSelectedId() {
        if (selectedIds.size() == 0) {
            return -1;
        }
        else {
            return selectedIds.get(0);
        }
    }

    public void setSelectedId(int id) {
        selectedIds.clear();
        selectedIds.add(id);
        notifyDataSetChanged();
    }

    /**
     * Copies the pairs into the adapter's own list, so later changes to the caller's outer list
     * don't reach the adapter until setGroups runs again.
     */
    public void setGroups(List<Pair<T1, List<T2>>> groups) {
        this.groups.clear();
        this.groups.addAll(groups);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // groupIndex is the flat position of group i's header. A position matching one of these is
        // a header (type 1); any other position is an item (type 0).
        int groupIndex = 0;
        for (int i = 0; i < groups.size(); i++) {
            if (position == groupIndex) {
                return 1;
            }
            groupIndex += groups.get(i).second.size() + 1;
        }
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getCount() {
        int size = 0;
        for (int i = 0; i < groups.size(); i++) {
            size += groups.get(i).second.size() + 1;
        }
        return size;
    }

    @Override
    public Object getItem(int position) {
        // For A[x,y] and B[z], position 2 misses A's header at 0. groupIndex then becomes 3, which
        // passes 2, so itemIndex = 2 - (3 - 2) = 1, giving y. Position 3 equals B's header, and
        // positions past the end yield null.
        int groupIndex = 0;
        for (int i = 0; i < groups.size(); i++) {
            if (position == groupIndex) {
                return groups.get(i).first;
            }
            groupIndex += groups.get(i).second.size() + 1;
            if (groupIndex > position) {
                int itemIndex = groups.get(i).second.size() - (groupIndex - position);
                return groups.get(i).second.get(itemIndex);
            }
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Headers and children are both BaseEntity, so this returns the entity id for either kind
        // of row.
        return ((BaseEntity)getItem(position)).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        BaseViewHolder holder;
        // A recycled view is reused only when its holder's viewType equals this position's type.
        // Otherwise a view of the matching layout is inflated, and its holder is bound and stored
        // as the tag.
        if (convertView == null || ((BaseViewHolder) convertView.getTag()).viewType != viewType) {
            if (viewType == 1) {
                holder = createHeaderViewHolder();
                convertView = inflater.inflate(headerLayoutId, null);
            }
            else {
                holder = createItemViewHolder();
                convertView = inflater.inflate(itemLayoutId, null);
            }
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        }
        else {
            holder = (BaseViewHolder) convertView.getTag();
        }
        if (viewType == 1) {
            bindGroupHeader(holder, (T1) getItem(position), position);
        }
        else {
            T2 item = (T2) getItem(position);
            // A child counts as selected when its id is in selectedIds.
            bindItem(holder, item, selectedIds.contains(item.getId()), position);
        }
        return convertView;
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        // Only header rows (type 1) stay pinned at the top while scrolling.
        return viewType == 1;
    }

    protected abstract BaseViewHolder createHeaderViewHolder();

    protected abstract BaseViewHolder createItemViewHolder();

    protected abstract void bindGroupHeader(BaseViewHolder holder, T1 group, int position);

    protected abstract void bindItem(BaseViewHolder holder, T2 item, boolean isSelected, int position);

    public static abstract class BaseViewHolder {

        protected int viewType;

    }
}
