/*
 * Lists the users an item is shared with. Each row shows the user's email and a role label whose
 * background is tinted from a color resource, plus an edit icon for owners and admins.
 * FlatListAdapter drives row creation: initViews sets up the icon once per holder, and bindItem
 * fills in the per-user values.
 */
package com.valtenia.cashorganizer.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.infrastructure.helpers.DrawableHelper;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;

public class SharedUserListAdapter extends FlatListAdapter<SharedUserListAdapter.SharedUserItem> {
    public static class ViewHolder extends FlatListAdapter.BaseViewHolder {
        @Bind(R.id.txtEmail) public TextView txtEmail;
        @Bind(R.id.txtRole) public TextView txtRole;
        @Bind(R.id.divider) public View divider;
        @Bind(R.id.imgEditable) public ImageView imgEditable;
    }

    /**
     * Holds the values for one shared user row; roleColor is passed to
     * DrawableHelper.setColorFromResource to tint the role label.
     */
    public static class SharedUserItem {
        private String email;
        private String role;
        private boolean owner;
        private boolean admin;
        private int roleColor;

        public String getEmail() {
            return email;
        }

        public String getRole() {
            return role;
        }

        public boolean isOwner() {
            return owner;
        }

        public boolean isAdmin() {
            return admin;
        }

        public int getRoleColor() {
            return roleColor;
        }

        public SharedUserItem(String email, String role, boolean owner, boolean admin, int roleColor) {
            this.email = email;
            this.role = role;
            this.owner = owner;
            this.admin = admin;
            this.roleColor = roleColor;
        }
    }

    public SharedUserListAdapter(Context context) {
        super(context, 2130968871);
    }

    @Override
    protected FlatListAdapter.BaseViewHolder createViewHolder() {
        return new ViewHolder();
    }

    @Override
    protected void initViews(BaseViewHolder viewHolderBase) {
        ViewHolder viewHolder = (ViewHolder) viewHolderBase;
        viewHolder.imgEditable.setImageDrawable(IconStore.getEditIcon(context));
    }

    @Override
    protected void bindItem(BaseViewHolder viewHolderBase, SharedUserItem item, int position) {
        ViewHolder viewHolder = (ViewHolder) viewHolderBase;

        viewHolder.txtEmail.setText(item.getEmail());
        viewHolder.txtRole.setText(item.getRole());
        // INVISIBLE rather than GONE keeps the icon's space, so rows line up whether or not the
        // user is an owner or admin.
        viewHolder.imgEditable.setVisibility(item.isOwner() || item.isAdmin() ? View.VISIBLE : View.INVISIBLE);
        DrawableHelper.setColorFromResource(context, viewHolder.txtRole.getBackground(), item.getRoleColor());

        // The last row hides its divider with INVISIBLE, so the row keeps its height; for example,
        // with 3 users, position 2 meets 2 >= 3 - 1.
        viewHolder.divider.setVisibility(position >= getCount() - 1 ? View.INVISIBLE : View.VISIBLE);
    }
}
