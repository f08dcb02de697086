/*
 * Feeds a sectioned, selectable category list to a PinnedSectionListView. setGroups flattens named
 * groups into one list of pairs whose first value marks a header row, getView turns each pair into
 * a header or a category row, and header rows are the pinned type. The selection is a list of
 * category ids that selectId, setSelectedIds and toggleId replace or edit. Each of those calls
 * notifyDataSetChanged, so visible rows redraw with the selected colour and check icon.
 */
package com.valtenia.cashorganizer.adapters.category;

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
import com.valtenia.cashorganizer.models.CategoryItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Select category list adapter
 */
public class SelectCategoryListAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

    //region View holders

    /**
     * Abstract view holder
     */
    public static abstract class ViewHolder {

        /**
         * Get view type(implemented in subclasses)
         */
        public abstract int getViewType();

    }

    /**
     * Group view holder
     */
    public static class GroupViewHolder extends ViewHolder {

        @Bind(R.id.name)
        public TextView nameTextView;

        //region Overrides

        /**
         * Get view type
         */
        @Override
        public int getViewType() {
            // Header rows are type 1 here, matching getItemViewType and isItemViewTypePinned.
            // SelectHeaderedMultiTypeListAdapter numbers them the other way round.
            return 1;
        }

        //endregion
    }

    /**
     * Item view holder
     */
    public static class ItemViewHolder extends ViewHolder {

        //region Fiedls

        @Bind(R.id.name)
        public TextView nameTextView;

        @Bind(R.id.trial_status)
        public ImageView trialImageView;

        @Bind(R.id.active_icon)
        public ImageView activeImageView;

        //endregion

        //region Overrides

        /**
         * Get view type
         */
        @Override
        public int getViewType() {
            // Item rows are type 0, the value getItemViewType returns when the pair's first value
            // is false.
            return 0;
        }

        //endregion
    }

    //endregion

    //region Fields

    private List<Pair<Boolean, CategoryItem>> items;
    /**
     * These values are compared with CategoryItem.getId(), not with positions. The list can
     * hold several values after toggleId or setSelectedIds.
     */
    private List<Integer> selectedIds;
    /**
     * The context is kept so getView can read colour resources.
     */
    private Context context;
    private LayoutInflater inflater;
    /**
     * Loaded once in the constructor and shared by the check image of every selected row.
     */
    private Drawable activeIcon;

    //endregion

    //region Overrides

    /**
     * Get item
     */
    @Override
    public Object getItem(int position) {
        // Returns the Pair itself, so callers cast to Pair<Boolean, CategoryItem> and read second
        // to get the category.
        return getItemAt(position);
    }

    //endregion

    //region C'tor

    /**
     * Init
     */
    public SelectCategoryListAdapter(Context context) {

        this.items = new ArrayList<>();
        this.selectedIds = new ArrayList<>();
        this.context = context;
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        activeIcon = IconStore.getGreenDoneIcon(this.context);
    }

    //endregion

    //region Public methods

    /**
     * Get position of the first selected category, or -1
     */
    public int getSelectedPosition() {
        // Only the first stored id is looked up. The result is a row position counted with header
        // rows included, for example 2 for rows [header, id 4, id 9] with selectedIds [9, 4]. The
        // method returns -1 when nothing is selected or that id is not in the list.
        if(selectedIds.size() != 0) {
            for(int i = 0; i < items.size(); i++) {
                if(items.get(i).second.getId() == selectedIds.get(0))
                    return i;
            }
            return -1;
        }
        else
            return -1;
    }

    /**
     * Get the first selected category id, or -1
     */
    public int getSelectedId() {
        // The empty case returns -1, so an empty selection looks the same as a stored id of -1.
        return selectedIds.size() == 0 ? - 1 : selectedIds.get(0);
    }

    /**
     * Select only one category
     */
    public void selectId(int id) {
        // Clearing first makes this single-select: after selectId(7) the selection is exactly [7],
        // whatever it held before.
        selectedIds.clear();
        selectedIds.add(id);
        notifyDataSetChanged();
    }

    /**
     * Get selected ids
     */
    public List<Integer> getSelectedIds() {
        // The ids are copied into a new list, so callers can change the result without changing
        // the adapter's selection.
        List<Integer> toReturn = new ArrayList<>();
        if(selectedIds.size() != 0) {
            for(int i = 0; i < selectedIds.size(); i++)
                toReturn.add(selectedIds.get(i));
        }
        return toReturn;
    }


    /**
     * Select ids
     */
    public void setSelectedIds(List<Integer> ids) {
        // A null argument only clears the selection. The given ids are kept in order with
        // duplicates, and getSelectedId later reads the first one.
        selectedIds.clear();
        if(ids != null)
            selectedIds.addAll(ids);
        notifyDataSetChanged();
    }

    /**
     * Select/Unselect only one category
     */
    public void toggleId(int id) {
        // contains boxes id and compares by value. The value is removed via indexOf because
        // remove(int) would treat the id as a position. Example: [3, 8] with toggleId(8) becomes
        // [3], then toggleId(5) makes it [3, 5].
        if(selectedIds.contains(id))
            selectedIds.remove(selectedIds.indexOf(id));
        else
            selectedIds.add(id);
        notifyDataSetChanged();
    }

    /**
     * Set grouped categories
     */
    public void setGroups(List<Pair<String,List<CategoryItem>>> groups) {
        // Rows are rebuilt, but selectedIds is left as it is, so a selection carries over to the
        // new groups wherever the ids still appear.
        items.clear();
        for(Pair<String,List<CategoryItem>> group : groups) {
            // Each group becomes a header made from its name, flagged true, followed by its
            // categories flagged false. Groups ("A", [x, y]) and ("B", [z]) give five rows: A, x,
            // y, B, z. groups itself must not be null, or the for-each throws.
            CategoryItem header = CategoryItem.createWithLabel(group.first);
            items.add(new Pair<>(true, header));
            for(CategoryItem item : group.second) {
                items.add(new Pair<>(false, item));
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Get item view type
     */
    @Override
    public int getItemViewType(int position) {
        // true maps to 1 (header) and false to 0 (item); getViewTypeCount's 2 covers exactly these
        // two values.
        return items.get(position).first ? 1 : 0;
    }

    /**
     * Get view type count
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Get items count
     */
    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Get item by position
     */
    public Pair<Boolean, CategoryItem> getItemAt(int position) {
        return items.get(position);
    }

    /**
     * Get item id
     */
    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever setGroups rebuilds the rows.
        return position;
    }

    /**
     * Get view for item
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        ItemViewHolder ivh = null;
        GroupViewHolder gvh = null;
        int type = getItemViewType(position);

        // A recycled view is reused only when its tagged holder reports the same type. Otherwise
        // the other layout is inflated, because header and item rows hold different views. Every
        // view made here carries a ViewHolder tag, which this cast relies on.
        if ((v == null) || (((ViewHolder) v.getTag()).getViewType() != type)) {
            switch (type) {
                case 0:
                    ivh = new ItemViewHolder();
                    v = inflater.inflate(R.layout.sub_cat_list_item, null);
                    // bind fills the holder's @Bind fields from v, and setTag keeps the holder
                    // with the view for the next reuse.
                    ButterKnife.bind(ivh, v);
                    v.setTag(ivh);
                    break;
                case 1:
                    gvh = new GroupViewHolder();
                    v = inflater.inflate(R.layout.header, null);
                    ButterKnife.bind(gvh, v);
                    v.setTag(gvh);
                    break;
            }
        }
        else {
            switch (type) {
                case 0:
                    ivh = (ItemViewHolder) v.getTag();
                    break;
                case 1:
                    gvh = (GroupViewHolder) v.getTag();
                    break;
            }
        }

        Pair<Boolean, CategoryItem> item = getItemAt(position);

        switch (type) {
            case 0:
                // Same layout rule as CategoryListAdapter: three spaces per level before the
                // label, with level 0 in bold.
                ivh.nameTextView.setText(new String(new char[item.second.getLevel() * 3]).replace('\0', ' ') + item.second.getLabel());
                ivh.nameTextView.setTypeface(null, item.second.getLevel() == 0 ? Typeface.BOLD : Typeface.NORMAL);
                // contains boxes getId() and compares it by value with the stored ids. Both
                // branches set the colour, the icon visibility and the drawable, so a recycled row
                // does not keep the previous row's selected look.
                if (selectedIds.contains(item.second.getId())) {
                    ivh.nameTextView
                            .setTextColor(this.context.getResources().getColor(R.color.main_font_color));
                    ivh.activeImageView.setVisibility(View.VISIBLE);
                    ivh.activeImageView.setImageDrawable(activeIcon);
                } else {
                    ivh.nameTextView
                            .setTextColor(this.context.getResources().getColor(R.color.secondary_font_color));
                    ivh.activeImageView.setVisibility(View.GONE);
                    ivh.activeImageView.setImageDrawable(null);
                }
                // Checked after the selection colours, so when isTrialRestricted() is true this colour
                // replaces them.
                if(item.second.isTrialRestricted()) {
                    ivh.nameTextView
                            .setTextColor(this.context.getResources().getColor(R.color.trial_ico));
                    // Both branches set the trial image visibility, again so that recycled rows
                    // are reset.
                    ivh.trialImageView.setVisibility(View.VISIBLE);
                }
                else {
                    ivh.trialImageView.setVisibility(View.GONE);
                }
                break;
            case 1:
                // Header rows show the bare label, with no indentation or selection state.
                gvh.nameTextView.setText(item.second.getLabel());
                break;
        }

        return v;
    }

    /**
     * Return true to render pinned view with dynamic fixed header
     */
    @Override
    public boolean isItemViewTypePinned(int viewType) {
        // Type 1, the header rows, stays pinned at the top while the list scrolls.
        return viewType == 1;
    }

    //endregion

}
