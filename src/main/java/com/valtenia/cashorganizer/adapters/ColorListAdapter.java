/*
 * RecyclerView adapter for a color picker that shows the item_colors array as swatches and marks
 * one as selected. loadColors must fill the list before getSelectedColor or binding can work.
 * selectColor picks a swatch by color value and selectIndex by position, and each notifies the
 * affected rows so bindItem redraws the check mark. Clicking a swatch selects it and then runs the
 * optional listener.
 */
package com.valtenia.cashorganizer.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.helpers.DrawableHelper;
import com.valtenia.cashorganizer.infrastructure.types.Action;

import java.util.ArrayList;
import java.util.List;

public class ColorListAdapter extends RecyclerView.Adapter {

    private List<Integer> colors = new ArrayList<Integer>();
    private Action listener;
    /**
     * Index into colors, not a color value. It starts at 0, and selectColor resets it to 0 when
     * the color isn't in the list.
     */
    private int selectedIndex;

    public void loadColors() {
        colors.clear();
        Context context = MyApplication.getAppContext();
        int[] colorArray = context.getResources().getIntArray(R.array.item_colors);
        for (int i = 0; i < colorArray.length; i++) {
            int color = colorArray[i];
            colors.add(color);
        }
        super.notifyDataSetChanged();
    }

    public void setListener(Action listener) {
        this.listener = listener;
    }

    /**
     * Throws IndexOutOfBoundsException when no colors are loaded.
     */
    public int getSelectedColor() {
        return colors.get(selectedIndex);
    }

    public void selectColor(int selectedColor) {
        // Uncheck old selection
        for (int i = 0; i < colors.size(); i++) {
            if (selectedIndex == i) {
                notifyItemChanged(i);
                break;
            }
        }

        // Select new color (if it exists)
        selectedIndex = -1;
        for (int i = 0; i < colors.size(); i++) {
            if (selectedColor == colors.get(i)) {
                selectedIndex = i;
                notifyItemChanged(i);
                break;
            }
        }

        // if color is not found select first one.
        if (selectedIndex < 0) {
            selectedIndex = 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((ViewHolder)viewHolder, position);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_color, parent, false);
        return new ViewHolder(itemView);
    }

    public void bindItem(ViewHolder holder, final int position) {
        int color = colors.get(position);
        // Only the selected swatch shows its check view; INVISIBLE keeps the space so the swatch
        // doesn't shift.
        holder.viewSelect.setVisibility(position == selectedIndex ? View.VISIBLE : View.INVISIBLE);
        DrawableHelper.setColor(holder.itemView.getContext(), holder.viewColor.getBackground(), color);
        // The click handler captures the position given at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selection is updated before the listener runs, so the listener can read the new
                // color through getSelectedColor.
                selectIndex(position);
                if (listener != null) {
                    listener.run();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    public void selectIndex(int index) {
        // Tapping the already selected swatch sends no redraw.
        if (selectedIndex != index) {
            // Uncheck old selection
            notifyItemChanged(selectedIndex);

            selectedIndex = index;

            // Select new color
            notifyItemChanged(selectedIndex);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.view_color)
        View viewColor;
        @Bind(R.id.view_select)
        View viewSelect;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
