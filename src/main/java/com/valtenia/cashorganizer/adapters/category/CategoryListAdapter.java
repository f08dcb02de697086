/*
 * Shows a flat list of CategoryItem rows built from the category_list_item layout, leaving list
 * bookkeeping to FlatListAdapter and supplying the view holder, the icon setup and the per-row
 * binding. Each bound row indents its label by level, puts top-level categories in bold, opens a
 * context menu from its menu icon, and hides its divider on the last position.
 */
package com.valtenia.cashorganizer.adapters.category;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.adapters.FlatListAdapter;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;
import com.valtenia.cashorganizer.models.CategoryItem;

/**
 * Category list adapter
 */
public class CategoryListAdapter extends FlatListAdapter<CategoryItem> {

    //region View holder

    public static class ViewHolder extends BaseViewHolder {

        //region Fields

        @Bind(R.id.name)
        public TextView nameTextView;

        @Bind(R.id.menu_item_icon)
        public ImageView menuItemIcon;

        @Bind(R.id.divider)
        public View divider;

        //endregion

    }

    //endregion

    //region C'tor

    /**
     * Init
     */
    public CategoryListAdapter(Context context) {
        super(context, R.layout.category_list_item);
    }

    //endregion

    //region Overrides

    /**
     * Create view holder
     */
    @Override
    protected BaseViewHolder createViewHolder() {
        // initViews and bindItem both cast the holder to this ViewHolder, so this must return that
        // subclass.
        return new ViewHolder();
    }

    /**
     * Custom view initialization
     */
    @Override
    protected void initViews(BaseViewHolder viewHolder) {
        ViewHolder vh = (ViewHolder)viewHolder;
        // The icon does not depend on the row's item, so it is set here rather than in bindItem.
        vh.menuItemIcon.setImageDrawable(IconStore.getMenuItemIcon(context));
    }

    /**
     * Set view holder properties
     */
    @Override
    protected void bindItem(BaseViewHolder viewHolder, CategoryItem item, int position) {
        ViewHolder vh = (ViewHolder)viewHolder;
        // new char[n] is filled with '\0', which replace turns into n spaces, so level 2 gives six
        // leading spaces. getLevel() must not be negative, or the array allocation throws
        // NegativeArraySizeException.
        vh.nameTextView.setText(new String(new char[item.getLevel() * 3]).replace('\0', ' ') + item.getLabel());
        vh.nameTextView.setTypeface(null, item.getLevel() == 0 ? Typeface.BOLD : Typeface.NORMAL);
        // Clicking the icon opens the context menu of the icon view itself. A new listener is
        // attached on every bind.
        vh.menuItemIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               v.showContextMenu();
            }
        });
        // Only the last position hides its divider: with 5 items, position 4 meets 4 >= 4 and gets
        // GONE, while positions 0 to 3 stay VISIBLE.
        vh.divider.setVisibility(position >= getCount() -1 ? View.GONE : View.VISIBLE);
    }

    //endregion

}
