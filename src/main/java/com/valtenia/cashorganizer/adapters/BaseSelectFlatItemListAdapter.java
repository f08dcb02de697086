/*
 * Base for ListView adapters that show a list of entities with at most one of them selected by id.
 * getView inflates the subclass layout once per row view and binds the subclass holder's annotated
 * fields with Butter Knife. It keeps the holder in the view's tag for reuse, and bindViewHolder
 * then fills it with the entity and whether its id is selected.
 */
package com.valtenia.cashorganizer.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import butterknife.ButterKnife;

import com.valtenia.cashorganizer.infrastructure.store.IconStore;
import com.valtenia.cashorganizer.models.BaseEntity;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSelectFlatItemListAdapter<T extends BaseEntity> extends BaseAdapter implements ListAdapter {

    public static abstract class BaseViewHolder {

    }

    /**
     * Holds the selected entity id; setSelectedId leaves exactly one.
     */
    private List<Integer> selectedIds = new ArrayList<>();
    private LayoutInflater inflater;
    private int layoutResId;
    private List<T> items = new ArrayList<T>();

    protected Drawable icon;
    protected Context context;

    public BaseSelectFlatItemListAdapter(Context context, int layoutResId) {

        this.context = context;
        this.layoutResId = layoutResId;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        icon = IconStore.getGreenDoneIcon(this.context);
    }

    public int getSelectedId() {
        // Returns -1 when nothing has been selected.
        return selectedIds.size() == 0 ? -1 : selectedIds.get(0);
    }

    public void setSelectedId(int selectedId) {
        selectedIds.clear();
        selectedIds.add(selectedId);

        notifyDataSetChanged();
    }

    public void setItems(List<T> items) {
        this.items.clear();
        // Items are copied into the adapter's own list, so later changes to the caller's list do
        // not show until setItems is called again.
        this.items.addAll(items);

        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public T getEntity(int position) {
        return items.get(position);
    }

    /**
     * Linear search that returns null when no item has that id.
     */
    public T findById(int itemId) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId() == itemId) {

                return items.get(i);
            }
        }

        return null;
    }

    @Override
    public Object getItem(int position) {
        return getEntity(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the entity ids, and selection is matched by the same ids.
        return getEntity(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        BaseViewHolder holder = null;
        // A new row view gets a holder bound to it and stored in its tag. A recycled view gives
        // back its holder, which must come from this adapter's createViewHolder since the cast
        // assumes it.
        if (convertView == null) {

            holder = createViewHolder();

            convertView = inflater.inflate(layoutResId, null);
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (BaseViewHolder) convertView.getTag();
        }

        T entity = getEntity(position);
        boolean selected = selectedIds.contains(entity.getId());

        bindViewHolder(holder, entity, selected, position);

        return convertView;
    }

    protected abstract void bindViewHolder(BaseViewHolder viewHolder, T entity, boolean selected, int position);

    protected abstract BaseViewHolder createViewHolder();
}
