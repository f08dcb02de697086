/*
 * Feeds an AnimatedExpandableListView with account groups as headers and their accounts as
 * children, read straight from the list of pairs given to the constructor. Each header uses one of
 * two layouts, chosen by the group model's own expanded flag. The header view is tagged with that
 * flag, so a recycled view is reused only when it was built for the same layout. Child rows show
 * name, amount, subtitle and details, with the amount coloured by sign and balance state, plus a
 * menu icon that opens the context menu. Arrow bitmaps are decoded once, in the constructor.
 */
package com.valtenia.cashorganizer.adapters.account;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.controls.AnimatedExpandableListView;
import com.valtenia.cashorganizer.infrastructure.EngineHelper;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;
import com.valtenia.cashorganizer.models.AccountGroup;
import com.valtenia.cashorganizer.models.AccountItem;

import java.util.List;

public class AccountExpandableListAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {
    /**
     * Each pair holds one group model and its account rows; positions from the list view index
     * straight into this list and then into the row list.
     */
    private List<Pair<AccountGroup, List<AccountItem>>> groups;
    private Context context;
    /**
     * Decoded once and shared by every collapsed-layout header.
     */
    private Bitmap expandedIcon;
    private Bitmap collapsedIcon;

    public AccountExpandableListAdapter(Context context, List<Pair<AccountGroup, List<AccountItem>>> groups) {
        this.context = context;
        this.groups = groups;
        expandedIcon = BitmapFactory.decodeResource(MyApplication.getAppContext().getResources(), R.drawable.arrow_down2);
        collapsedIcon = BitmapFactory.decodeResource(MyApplication.getAppContext().getResources(), R.drawable.arrow_right2);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // A position out of range throws from List.get.
        return groups.get(groupPosition).second.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are positions, which hasStableIds reports as stable.
        return childPosition;
    }

    @Override
    public View getRealChildView(int groupPosition, final int childPosition, boolean isLastChild,
                                 View convertView, ViewGroup parent) {
        final AccountItem item = (AccountItem) getChild(groupPosition, childPosition);
        // A null account yields no view.
        if (item == null)
            return null;

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.account_list_item, null);
        }

        TextView txtAccountItem = (TextView) convertView.findViewById(R.id.txt_AccountItem);
        txtAccountItem.setText(item.getName());

        // The colour depends on both the negative sign and the unbalanced flag; unbalanced amounts
        // are also drawn at half opacity.
        int amountColor = EngineHelper.getHighlightColor(item.getAmount().is_isNegative(), item.isUnbalanced());

        TextView lblListValue = (TextView) convertView.findViewById(R.id.lbl_AccountItemValue);
        lblListValue.setText(item.getAmount().get_valueStr());
        lblListValue.setTextColor(amountColor);
        lblListValue.setAlpha(item.isUnbalanced() ? 0.5f : 1);

        TextView txtAccountSubItem = (TextView) convertView.findViewById(R.id.txt_AccountSubItem);
        txtAccountSubItem.setText(item.getSubtitle());

        ((TextView) convertView.findViewById(R.id.txtSubtitle)).setText(item.getDetails());

        // for menu
        ImageView imgMenuItemIcon = (ImageView) convertView.findViewById(R.id.imgAccountItemMenu);
        imgMenuItemIcon.setImageDrawable(IconStore.getMenuItemIcon(context));
        // Tapping the icon shows the context menu, so no long press is needed.
        imgMenuItemIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.showContextMenu();
            }
        });
        return convertView;
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        return groups.get(groupPosition).second.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition).first;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        AccountGroup group = (AccountGroup) getGroup(groupPosition);
        // The layout follows the model's isExpanded, not the isExpanded argument; the argument
        // only picks the arrow in the collapsed layout.
        boolean expanded = group.isExpanded();

        if (convertView == null) {
            View v;
            {
                LayoutInflater infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                if (expanded) {
                    v = infalInflater.inflate(R.layout.account_group_exp_layout, null);
                } else {
                    v = infalInflater.inflate(R.layout.account_group_layout, null);
                }
            }
            // The tag records which layout the view came from, so a later call can check it
            // against the group's current state.
            v.setTag(expanded);
            convertView = v;
        } else if (expanded != (boolean) convertView.getTag()) {
            View v;
            {
                LayoutInflater infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                if (expanded) {
                    v = infalInflater.inflate(R.layout.account_group_exp_layout, null);
                } else {
                    v = infalInflater.inflate(R.layout.account_group_layout, null);
                }
            }
            v.setTag(expanded);
            convertView = v;
        }

        if (!expanded) {
            TextView cCashFlowAreaTxtView = (TextView) convertView.findViewById(R.id.txt_AccountGroupName);
            cCashFlowAreaTxtView.setText(group.getName());

            ((TextView) convertView.findViewById(R.id.lbl_list_value)).setText(group.getAmount().get_valueStr());

            ImageView imgView = (ImageView) convertView.findViewById(R.id.controlGroupHeaderImage);
            // The down arrow is used while the list reports the group open, and the right arrow
            // otherwise.
            Bitmap bitmap = isExpanded ? expandedIcon : collapsedIcon;
            imgView.setImageBitmap(bitmap);
            // for menu
            ImageView imgMenuItemIcon = (ImageView) convertView.findViewById(R.id.imgMenuItemIcon);
            imgMenuItemIcon.setImageDrawable(IconStore.getMenuItemIcon(context));
            imgMenuItemIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.showContextMenu();
                }
            });
        } else {

            // The expanded layout shows the name, a Total hint and the amount coloured by sign
            // through getColor2.
            TextView txtAccountName = (TextView) convertView.findViewById(R.id.txt_AccountName);
            txtAccountName.setText(group.getName());

            final TextView hintTextView = (TextView) convertView.findViewById(R.id.hintTextView);
            hintTextView.setText(Localization.getString2(R.string.total));

            final TextView lblListValue = (TextView) convertView.findViewById(R.id.lbl_list_value);
            lblListValue.setText(group.getAmount().get_valueStr());
            lblListValue.setTextColor(EngineHelper.getColor2(group.getAmount().is_isNegative()));

           // for menu
            ImageView imgMenuItemIcon = (ImageView) convertView.findViewById(R.id.imgMenuItemIcon);
            imgMenuItemIcon.setImageDrawable(IconStore.getMenuItemIcon(context));
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Consistent with getGroupId and getChildId, which both return positions.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child can be selected, so taps on account rows reach the list's listeners.
        return true;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }
}
