/*
 * Backs a list of tags from which several can be picked: setTags replaces the rows, and a separate
 * list of selected tag ids, changed through setSelectedIds or toggleSelection, decides how each
 * row looks. getView reuses row views through a holder, paints the colour label from the tag, and
 * for selected tags switches the text colour and shows the icon from IconStore.getGreenDoneIcon.
 * It also drops the spacer's left margin on the last row. Every change to tags or selection calls
 * notifyDataSetChanged so the list redraws.
 */
package com.valtenia.cashorganizer.adapters.tag;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.R;
import com.valtenia.cashorganizer.infrastructure.helpers.DrawableHelper;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;
import com.valtenia.cashorganizer.models.Tag;

import java.util.ArrayList;
import java.util.List;

public class SelectTagListAdapter extends BaseAdapter implements ListAdapter {
    public static class ViewHolder {
        @Bind(2131755812) public View colorLabel;
        @Bind(2131755178) public TextView nameTextView;
        @Bind(2131755180) public ImageView activeImageView;
        @Bind(R.id.spacer) public View spacer;
        /**
         * Left margin read from the layout once, when the row view is first inflated, so getView
         * can restore it on a reused view whose margin a last-row pass set to zero.
         */
        public int spacerLeftMargin;
    }

    private Context context;

    private LayoutInflater inflater;

    private Drawable activeIcon;

    private List<Tag> tags = new ArrayList<>();
    private List<Integer> selectedIds = new ArrayList<>();

    /**
     * Returns a new list, so callers can change the result without touching the adapter's
     * selection; an empty selection gives an empty list.
     */
    public List<Integer> getSelectedIds() {
        List<Integer> list = new ArrayList<>();
        if(selectedIds.size() != 0)
            for (int i = 0; i < selectedIds.size(); i++) {
                list.add(selectedIds.get(i));
            }
        return list;
    }

    /**
     * Copies the given ids rather than keeping the caller's list; passing null would throw from
     * addAll.
     */
    public void setSelectedIds(List<Integer> selectedIds) {
        this.selectedIds.clear();
        this.selectedIds.addAll(selectedIds);
        notifyDataSetChanged();
    }

    public void toggleSelection(int tagId) {
        if (selectedIds.contains(tagId)) {
            // Removes by index because remove with an int argument is taken as a position, so
            // indexOf first turns the id into its place; only the first occurrence is removed.
            this.selectedIds.remove(this.selectedIds.indexOf(tagId));
        } else {
            this.selectedIds.add(tagId);
        }
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return getTag(position);
    }

    public SelectTagListAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inScaled = false;
        activeIcon = IconStore.getGreenDoneIcon(this.context);
    }
    public void setTags(List<Tag> folders) {
        this.tags.clear();
        this.tags.addAll(folders);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) { return 0; }

    @Override
    public int getViewTypeCount() { return 1; }

    @Override
    public int getCount() {
        return tags.size();
    }

    /**
     * Throws IndexOutOfBoundsException for any position outside 0 to getCount() - 1.
     */
    public Tag getTag(int position) { return tags.get(position); }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever setTags changes the order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(2130968870, null);
            ButterKnife.bind(holder, convertView);
            // The cast assumes the spacer sits in a LinearLayout; reading the margin here keeps
            // the layout's value before any row changes it.
            holder.spacerLeftMargin = ((LinearLayout.LayoutParams) holder.spacer.getLayoutParams()).leftMargin;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Tag tag = getTag(position);

        holder.nameTextView.setText(tag.getName());
        DrawableHelper.setColor(context, holder.colorLabel.getBackground(), tag.getColor());

        // Selection is matched on tag id, not position, so it still applies after setTags reorders
        // the rows.
        if(selectedIds.contains(tag.getId())){
            holder.nameTextView.setTextColor(context.getResources().getColor(2131624165));
            holder.activeImageView.setVisibility(View.VISIBLE);
            holder.activeImageView.setImageDrawable(activeIcon);
        }else {
            holder.nameTextView.setTextColor(context.getResources().getColor(2131623951));
            holder.activeImageView.setVisibility(View.GONE);
            // The drawable is cleared as well as hidden because a reused row may still carry the
            // icon from a selected tag.
            holder.activeImageView.setImageDrawable(null);
        }

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.spacer.getLayoutParams();
        // With 3 tags, position 2 gets a zero margin and positions 0 and 1 get the saved one; the
        // else branch is needed because a recycled view may come from the last row.
        if(position == getCount() - 1){
            layoutParams.leftMargin = 0;
        } else {
            layoutParams.leftMargin = holder.spacerLeftMargin;
        }
        holder.spacer.setLayoutParams(layoutParams);

        return convertView;
    }
}
