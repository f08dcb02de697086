/*
 * Shows ExpenseItem entries as rows of list_item_expense_overview_item. Each row's category image
 * background is tinted with the item's color, and its text shows the item's description.
 */
package com.valtenia.cashorganizer.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.infrastructure.helpers.DrawableHelper;
import com.valtenia.cashorganizer.models.ExpenseItem;

import java.util.List;

public class ExpenseOverviewItemListAdapter extends ArrayAdapter<ExpenseItem> {
    /**
     * Starts with an empty list; items come in through ArrayAdapter's add methods.
     */
    public ExpenseOverviewItemListAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
    }

    public ExpenseOverviewItemListAdapter(Context context, int resource, List<ExpenseItem> items) {
        super(context, resource, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ExpenseItem item = getItem(position);
        if (convertView == null) {
            LayoutInflater vi;
            vi = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            int layoutResourceId = R.layout.list_item_expense_overview_item;
            convertView = vi.inflate(layoutResourceId, null);
        }
        ImageView colorView = (ImageView)convertView.findViewById(R.id.img_category_icon);
        // Each view is null-checked, so the row layout may leave out the color view or the text
        // view and the other still binds.
        if (colorView != null) {
            DrawableHelper.setColor(getContext(), colorView.getBackground(), item.get_color());
        }
        TextView descriptionView = (TextView)convertView.findViewById(R.id.txt_category);
        if (descriptionView != null) {
            descriptionView.setText(item.get_description());
        }
        return convertView;
    }
}
