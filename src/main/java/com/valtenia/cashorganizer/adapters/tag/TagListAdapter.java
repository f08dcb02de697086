/*
 * Shows tags in a plain list on top of FlatListAdapter, which is given the row layout id and calls
 * back here to create a holder, set up its views and fill each row. Each row shows the tag's name
 * and colour label, its menu slot gets the edit icon, and every row but the last shows a divider.
 */
package com.valtenia.cashorganizer.adapters.tag;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.valtenia.cashorganizer.adapters.FlatListAdapter;
import com.valtenia.cashorganizer.infrastructure.helpers.DrawableHelper;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;
import com.valtenia.cashorganizer.models.Tag;

public class TagListAdapter extends FlatListAdapter<Tag> {
    public static class ViewHolder extends BaseViewHolder {
        @Bind(2131755812) public View colorLabel;
        @Bind(2131755178) public TextView nameTextView;
        @Bind(2131755169) public ImageView menuItemIcon;
        @Bind(2131755175) public View divider;

    }

    public TagListAdapter(Context context) {
        super(context, 2130968875);
    }

    @Override
    protected BaseViewHolder createViewHolder() {
        return new ViewHolder();
    }

    @Override
    protected void initViews(BaseViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // The icon comes from IconStore alone and does not depend on any tag.
        viewHolder.menuItemIcon.setImageDrawable(IconStore.getEditIcon(context));
    }

    @Override
    protected void bindItem(BaseViewHolder holder, Tag tag, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.nameTextView.setText(tag.getName());

        // INVISIBLE rather than GONE keeps the last row's height equal to the others; with 4 tags,
        // only position 3 hides its divider.
        viewHolder.divider.setVisibility(position < getCount() - 1 ? View.VISIBLE : View.INVISIBLE);

        // The label colour comes from the tag's colour.
        DrawableHelper.setColor(context, viewHolder.colorLabel.getBackground(), tag.getColor());
    }
}
