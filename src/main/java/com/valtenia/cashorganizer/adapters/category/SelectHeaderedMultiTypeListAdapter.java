/*
 * Feeds rows of headers, items and child items to a PinnedSectionListView with multi-selection by
 * Key. setItems replaces the rows and clears the selection. toggleSelection adds or removes a key
 * together with the keys of rows whose parentKey names it. getView marks a row selected when a
 * selected key has the same type and id. Keys are compared field by field throughout, because Key
 * does not override equals, so List.contains or remove(Object) would compare object identity
 * instead.
 */
package com.valtenia.cashorganizer.adapters.category;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Select headered multi type list adapter
 */
public class SelectHeaderedMultiTypeListAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

    //region Data

    public static class Key implements Parcelable {
        /**
         * Every comparison in the adapter checks both type and id, so Key(1, 5) and Key(2, 5) are
         * different keys.
         */
        public int type;
        public int id;

        public Key(int type, int id) {
            this.type = type;
            this.id = id;
        }

        /*Parcelable implementation*/
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // id is written before type, and the Parcel constructor reads them in the same order.
            // Changing one order without the other swaps the two fields on restore.
            dest.writeInt(id);
            dest.writeInt(type);
        }

        protected Key(Parcel in) {
            id = in.readInt();
            type = in.readInt();
        }

        /**
         * The Parcelable contract requires this public static CREATOR to rebuild single Keys and
         * arrays of them from a Parcel.
         */
        public static final Parcelable.Creator<Key> CREATOR = new Parcelable.Creator<Key>() {
            public Key createFromParcel(Parcel in) {
                return new Key(in);
            }

            public Key[] newArray(int size) {
                return new Key[size];
            }
        };

    }

    /**
     * Item
     */
    public static class Item {

        //region Fields

        public Key key;
        /**
         * Only newChildItem sets parentKey; headers and plain items leave it null, so
         * findPositionsOf skips them as children.
         */
        public Key parentKey;
        public String name;
        /**
         * This flag alone decides the row's view type and whether it is pinned.
         */
        public boolean header;

        //endregion

        /**
         * Create header item
         */
        public static Item newHeaderItem(int type, int id, String name) {
            Item item = new Item();
            item.key = new Key(type, id);
            item.name = name;
            item.header = true;
            item.parentKey = null;
            return item;
        }

        /**
         * Create item
         */
        public static Item newItem(int type, int id, String name) {
            Item item = new Item();
            item.key = new Key(type, id);
            item.name = name;
            item.header = false;
            item.parentKey = null;
            return item;
        }

        /**
         * Create child item
         */
        public static Item newChildItem(int type, int id, int parentId, String name) {
            Item item = new Item();
            item.key = new Key(type, id);
            item.name = name;
            item.header = false;
            // The parent key reuses the child's type, so a child is only found under a parent key
            // of that same type.
            item.parentKey = new Key(type, parentId);
            return item;
        }
    }

    //endregion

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
     * Header view holder
     */
    public static class HeaderViewHolder extends ViewHolder {

        @Bind(R.id.name)
        public TextView nameTextView;

        //region Overrides

        /**
         * Get view type
         */
        @Override
        public int getViewType() {
            // Header rows are type 0 here, matching getItemViewType and isItemViewTypePinned. This is
            // the reverse of SelectCategoryListAdapter.
            return 0;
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

        @Bind(R.id.active_icon)
        public ImageView activeImageView;

        //endregion

        //region Overrides

        /**
         * Get view type
         */
        @Override
        public int getViewType() {
            // Item rows are type 1, matching getItemViewType for rows whose header flag is false.
            return 1;
        }

        //endregion
    }

    //endregion

    //region Fields

    private List<Item> items;
    /**
     * Entries are not checked against items, so setSelectedKeys may store keys with no matching
     * row, or the same key twice.
     */
    private List<Key> selectedKeys;
    private Context context;
    private LayoutInflater inflater;
    private Drawable activeIcon;

    //endregion

    //region Overrides

    /**
     * Get item
     */
    @Override
    public Object getItem(int position) {
        // Returns the Item itself; callers cast it to Item.
        return getItemAt(position);
    }

    //endregion

    //region C'tor

    /**
     * Init
     */
    public SelectHeaderedMultiTypeListAdapter(Context context) {

        this.items = new ArrayList<>();
        this.selectedKeys = new ArrayList<>();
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
     * Get selected keys
     */
    public List<Key> getSelectedKeys() {
        // The list is new, but it holds the same Key objects, so changing a returned key's fields
        // changes the selection too.
        List<Key> toReturn = new ArrayList<>();
        if (selectedKeys.size() != 0) {
            for (int i = 0; i < selectedKeys.size(); i++)
                toReturn.add(selectedKeys.get(i));
        }
        return toReturn;
    }

    /**
     * Select keys
     */
    public void setSelectedKeys(List<Key> keys) {
        // setItems clears this selection, so keys must be set after the rows are loaded. A null
        // argument only clears.
        selectedKeys.clear();
        if (keys != null)
            selectedKeys.addAll(keys);
        notifyDataSetChanged();
    }

    /**
     * Select/Unselect a key together with its child keys
     */
    public void toggleSelection(Key key) {

        //Try to find and remove key
        boolean removed = false;
        // Matching is by type and id. On a hit the key is removed, then each of its direct
        // children is removed, and the loop stops. Only that first matching entry goes.
        for (int i = 0; i < selectedKeys.size(); i++) {
            if (selectedKeys.get(i).type == key.type && selectedKeys.get(i).id == key.id) {
                selectedKeys.remove(i);
                removed = true;

                //Find child position
                List<Integer> childPositions = findPositionsOf(key);

                //Remove child keys
                for (int position : childPositions) {

                    // For each child row, the first selected key equal to the child's key is
                    // removed. Children of that child are not looked up, so grandchildren stay
                    // selected.
                    for (int j = 0; j < selectedKeys.size(); j++) {
                        if (selectedKeys.get(j).type == items.get(position).key.type && selectedKeys.get(j).id == items.get(position).key.id) {
                            selectedKeys.remove(j);
                            break;
                        }
                    }
                }
                break;
            }
        }
        // Example: rows header(0,1), item(1,5), child(1,7 under 5), with nothing selected.
        // toggleSelection(Key(1,5)) gives [(1,5), (1,7)]. Calling it again removes both.
        if (!removed) {

            //Add key
            selectedKeys.add(key);

            //Find child position
            List<Integer> childPositions = findPositionsOf(key);

            //Add child keys
            for (int position : childPositions) {

                //Check that key exists
                boolean exists = false;

                // A child that is already selected is not added a second time. The toggled key
                // itself was known to be absent, since the removal loop found no match.
                for (int i = 0; i < selectedKeys.size(); i++) {
                    if (selectedKeys.get(i).type == items.get(position).key.type && selectedKeys.get(i).id == items.get(position).key.id) {
                        exists = true;
                        break;
                    }
                }

                if (!exists)
                    selectedKeys.add(items.get(position).key);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Get positions of child keys
     */
    private List<Integer> findPositionsOf(Key key) {
        // Every row is scanned and only direct children are returned, as positions in items, not
        // as keys.
        List<Integer> positions = new ArrayList<>();

        //Find child items
        for (int i = 0; i < items.size(); i++) {
            Item item = items.get(i);
            if (item.parentKey != null) {
                if (item.parentKey.type == key.type && item.parentKey.id == key.id)
                    positions.add(i);
            }
        }
        return positions;
    }

    /**
     * Set items
     */
    public void setItems(List<Item> items) {
        // The old selection is dropped together with the old rows. A null list leaves the adapter
        // empty.
        selectedKeys.clear();
        this.items.clear();
        if (items != null)
            this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Get item view type
     */
    @Override
    public int getItemViewType(int position) {
        // The numbering is the reverse of SelectCategoryListAdapter: header gives 0 and everything
        // else gives 1, matching the holders' getViewType.
        return items.get(position).header ? 0 : 1;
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
    public Item getItemAt(int position) {
        return items.get(position);
    }

    /**
     * Get item id
     */
    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever setItems replaces the rows.
        return position;
    }

    /**
     * Get view for item
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        ItemViewHolder ivh = null;
        HeaderViewHolder gvh = null;
        int type = getItemViewType(position);

        // A recycled view is reused only when its tagged holder has the same type. Otherwise the
        // header or item layout is inflated and bound anew, and its holder is stored as the tag.
        if ((v == null) || (((ViewHolder) v.getTag()).getViewType() != type)) {
            switch (type) {
                case 0:
                    gvh = new HeaderViewHolder();
                    v = inflater.inflate(R.layout.header, null);
                    ButterKnife.bind(gvh, v);
                    v.setTag(gvh);
                    break;
                case 1:
                    ivh = new ItemViewHolder();
                    v = inflater.inflate(R.layout.sub_cat_list_item, null);
                    ButterKnife.bind(ivh, v);
                    v.setTag(ivh);
                    break;
            }
        } else {
            switch (type) {
                case 0:
                    gvh = (HeaderViewHolder) v.getTag();
                    break;
                case 1:
                    ivh = (ItemViewHolder) v.getTag();
                    break;
            }
        }

        Item item = getItemAt(position);

        switch (type) {
            case 0:
                gvh.nameTextView.setText(item.name);
                break;
            case 1:
                // Item names are shown as given, without the level indentation used in
                // SelectCategoryListAdapter.
                ivh.nameTextView.setText(item.name);

                //Check key to be in selected keys
                boolean key_is_selected = false;

                //Find key
                for (int i = 0; i < selectedKeys.size(); i++) {
                    // The selected keys are scanned linearly for every bound item row, comparing
                    // type and id.
                    if (selectedKeys.get(i).type == item.key.type && selectedKeys.get(i).id == item.key.id) {
                        key_is_selected = true;
                        break;
                    }
                }

                // Both branches set the colour, visibility and drawable, so a recycled row never
                // keeps a previous row's check mark.
                if (key_is_selected) {
                    ivh.nameTextView.setTextColor(this.context.getResources().getColor(R.color.main_font_color));
                    ivh.activeImageView.setVisibility(View.VISIBLE);
                    ivh.activeImageView.setImageDrawable(activeIcon);
                } else {
                    ivh.nameTextView.setTextColor(this.context.getResources().getColor(R.color.secondary_font_color));
                    ivh.activeImageView.setVisibility(View.GONE);
                    ivh.activeImageView.setImageDrawable(null);
                }
                break;
        }

        return v;
    }

    /**
     * Return true to render pinned view with dynamic fixed header
     */
    @Override
    public boolean isItemViewTypePinned(int viewType) {
        // Type 0, the header rows, stays pinned at the top while the list scrolls.
        return viewType == 0;
    }

    //endregion
}
