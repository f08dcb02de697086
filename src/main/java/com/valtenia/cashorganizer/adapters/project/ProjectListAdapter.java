/*
 * Shows projects as a flat list of rows, each with an indented title, a menu icon and a divider.
 * The FlatListAdapter base drives the two hooks: initViews sets the icon image on a holder, and
 * bindItem fills the title, font weight, icon click and divider for each item position.
 */
package com.valtenia.cashorganizer.adapters.project;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.adapters.FlatListAdapter;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;
import com.valtenia.cashorganizer.models.ProjectItem;

public class ProjectListAdapter extends FlatListAdapter<ProjectItem> {
    public ProjectListAdapter(Context context) {
        super(context, R.layout.project_list_item_layout);
    }

    @Override
    protected BaseViewHolder createViewHolder() {
        return new ViewHolder();
    }

    @Override
    protected void initViews(BaseViewHolder baseHolder) {
        ViewHolder viewHolder = (ViewHolder) baseHolder;

        viewHolder.menuItemIcon.setImageDrawable(IconStore.getMenuItemIcon(context));
    }

    @Override
    protected void bindItem(BaseViewHolder baseHolder, ProjectItem item, int position) {

        ViewHolder holder = (ViewHolder) baseHolder;
        // indent nested projects by three spaces per level
        String str = new String(new char[item.getLevel() * 3]).replace('\0', ' ');
        // At level 2 the array holds 6 NUL chars, which become six spaces in front of the title.
        holder.nameTextView.setText(str + item.getTitle());
        // Top-level projects (level 0) are bold and nested ones are normal.
        holder.nameTextView.setTypeface(null, item.getLevel() == 0 ? Typeface.BOLD : Typeface.NORMAL);
        // Tapping the icon asks the icon view to show a context menu, and Android passes that
        // request up through its parent views to build the menu.
        holder.menuItemIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.showContextMenu();
            }
        });
        // The divider is hidden only on the final row.
        holder.divider.setVisibility(position >= getCount() - 1 ? View.GONE : View.VISIBLE);
    }

    public static class ViewHolder extends BaseViewHolder {
        @Bind(R.id.txtProjectName)
        public TextView nameTextView;
        @Bind(R.id.menuItemIcon)
        public ImageView menuItemIcon;
        @Bind(R.id.divider)
        public View divider;
    }
}
