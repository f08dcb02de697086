/*
 * Gives each cell left and right offsets that add up to the same width in every column, so every
 * gap between neighbouring columns comes out equal.
 */
package com.valtenia.cashorganizer.infrastructure.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even spacing between the cells of a grid with the given number of columns.
 */
public class ItemDecorationAlbumColumns extends RecyclerView.ItemDecoration {
    private int spacing;
    private int columns;

    public ItemDecorationAlbumColumns(int spacing, int columns) {
        this.spacing = spacing;
        this.columns = columns;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % columns;

        // Example with spacing 30 and 3 columns: left and right are 0 and 20, then 10 and 10, then
        // 20 and 0, so each gap between columns is 30.
        outRect.left = column * spacing / columns;
        outRect.right = spacing - (column + 1) * spacing / columns;
        // Only rows after the first get a top gap, so the first row sits flush with the top of the
        // grid.
        if (position >= columns) {
            outRect.top = spacing;
        }
    }
}
