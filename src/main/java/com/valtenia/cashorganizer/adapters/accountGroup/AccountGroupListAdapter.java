/*
 * Supplies rows for a flat list of account groups through FlatListAdapter's hooks.
 * createViewHolder provides the holder type; initViews sets the menu icon, which does not depend
 * on the item; bindItem fills each row from its group and position.
 */
package com.valtenia.cashorganizer.adapters.accountGroup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.adapters.FlatListAdapter;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;
import com.valtenia.cashorganizer.models.AccountGroup;

public class AccountGroupListAdapter extends FlatListAdapter<AccountGroup> {

    public static class ViewHolder extends BaseViewHolder{
        @Bind(R.id.name_text_view) public TextView nameTextView;
        @Bind(R.id.menu_item_icon) public ImageView menuItemIcon;
        @Bind(R.id.divider) public View divider;
    }

    public AccountGroupListAdapter(Context context){
        super(context, R.layout.account_group_list_item);
    }

    @Override
    protected BaseViewHolder createViewHolder(){
        return new ViewHolder();
    }

    @Override
    protected void initViews(BaseViewHolder baseViewHolder){
        // The cast relies on createViewHolder always returning this class's ViewHolder.
        ViewHolder viewHolder = (ViewHolder)baseViewHolder;
        viewHolder.menuItemIcon.setImageDrawable(IconStore.getMenuItemIcon(context));
    }

    @Override
    protected void bindItem(BaseViewHolder baseViewHolder, AccountGroup accountGroup, final int position) {
        ViewHolder viewHolder = (ViewHolder)baseViewHolder;
        viewHolder.nameTextView.setText(accountGroup.getName());
        // Tapping the icon calls showContextMenu on the icon view itself; each bind installs a new
        // listener that replaces the previous one.
        viewHolder.menuItemIcon.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                view.showContextMenu();
            }
        });
        // The divider shows under every row except the last: with three groups, rows 0 and 1 show
        // it and row 2 hides it.
        viewHolder.divider.setVisibility(position < getCount() - 1 ? View.VISIBLE : View.GONE);
    }

}
