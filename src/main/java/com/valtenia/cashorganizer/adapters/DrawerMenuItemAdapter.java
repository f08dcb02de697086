/*
 * Fills a drawer menu list from DrawerMenuItem objects, inflating list_item_menu for each new row
 * and setting the row's icon bitmap and its title passed through Strings.capitalize.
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
import com.valtenia.cashorganizer.infrastructure.utils.Strings;
import com.valtenia.cashorganizer.models.DrawerMenuItem;

import java.util.List;

public class DrawerMenuItemAdapter extends ArrayAdapter<DrawerMenuItem> {

    /**
     * viewResourceId is passed to ArrayAdapter, while getView below inflates
     * R.layout.list_item_menu.
     */
    public DrawerMenuItemAdapter(Context context, int viewResourceId, List<DrawerMenuItem> objects) {
        super(context, viewResourceId, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        DrawerMenuItem menuItem = getItem(position);

        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            int layoutResourceId = R.layout.list_item_menu;
            convertView = vi.inflate(layoutResourceId, null);
        }

        // The views are looked up on every call because no holder is kept; a recycled row is
        // rebound in place.
        ImageView itemIcon = (ImageView) convertView.findViewById(R.id.img_icon);
        TextView itemText = (TextView) convertView.findViewById(R.id.text_view_menu);

        itemText.setText(Strings.capitalize(menuItem.getTitle()));
        itemIcon.setImageBitmap(menuItem.getIcon());

        return convertView;
    }
}
