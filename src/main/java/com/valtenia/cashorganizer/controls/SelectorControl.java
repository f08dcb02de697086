/*
 * Segmented selector: a horizontal row of equal-width TextViews, one per (id, label) pair.
 * rebuildItems creates the segments and gives each one a left, middle or right background, and
 * updateSelectionStyle colours them. The selection is matched against each pair's first value,
 * stored as the view tag, not against its position. A click sets that value, restyles the row and
 * passes it to the listener unless the control is disabled. Every constructor goes through
 * applyAttributes, which reads the text size, adds three placeholder items and selects the one
 * whose id is 1.
 */
package com.valtenia.cashorganizer.controls;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.infrastructure.helpers.UiHelper;

import java.util.ArrayList;

public class SelectorControl extends LinearLayout {
    private ArrayList<Pair<Integer, String>> items = new ArrayList<>();
    /**
     * Holds a pair's first value, not a child position; for example, items with ids 10 and 20 give
     * selectedIndex 20 after a tap on the second segment.
     */
    private int selectedIndex;
    private float textSize = 10.0f;
    /**
     * Kept separately from View's enabled state, because setEnabled below does not call super.
     */
    private boolean disabled;

    private OnItemSelectListener itemSelectListener;

    public SelectorControl(Context context) {
        super(context);

        applyAttributes(null);
    }

    public SelectorControl(Context context, AttributeSet attrs) {
        super(context, attrs);

        applyAttributes(attrs);
    }

    public SelectorControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        applyAttributes(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SelectorControl(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attrs) {
        // With a null attrs, as in the one-argument constructor, no attribute is read and textSize
        // keeps 10.
        final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.Text);

        int indexCount = typedArray.getIndexCount();

        // Walks only the attributes actually set; index 0 of the Text styleable is read as the
        // text size.
        for (int i = 0; i < indexCount; ++i) {
            int attr = typedArray.getIndex(i);

            switch (attr) {
                // text size attribute
                case 0:
                    textSize = typedArray.getFloat(attr, 10.0f);
                    break;
            }
        }

        // Recycled as soon as the values are read, since the TypedArray cannot be used afterward.
        typedArray.recycle();

        items.add(new Pair<>(0, "Item 1"));
        items.add(new Pair<>(1, "Item 2"));
        items.add(new Pair<>(2, "Item 3"));
        rebuildItems();
        // Styles the placeholder segments; the item tagged 1 ("Item 2") starts highlighted.
        setSelected(1);
    }

    public void setItems(ArrayList<Pair<Integer, String>> items) {
        // Keeps the caller's list rather than a copy, and rebuilds the segments, which start with
        // their default text colours until the next setSelected or setDisabled call.
        this.items = items;
        rebuildItems();
    }

    public void setSelected(int index) {
        selectedIndex = index;
        updateSelectionStyle();
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
        updateSelectionStyle();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Maps onto the disabled flag and never calls super.setEnabled, so the view's own enabled
        // state is left unchanged.
        setDisabled(!enabled);
    }

    public int getSelected() {
        return selectedIndex;
    }

    private void updateSelectionStyle() {
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);

            Drawable background = child.getBackground();
            // Assumes every child is a TextView from rebuildItems, with an Integer tag and a
            // GradientDrawable background. The selected segment swaps the text and fill colours of
            // the others.
            if ((int)child.getTag() == selectedIndex) {
                ((TextView)child).setTextColor(getResources().getColor(2131623973));
                ((GradientDrawable)background).setColor(getResources().getColor(2131623972));
            } else {
                ((TextView)child).setTextColor(getResources().getColor(2131623972));
                ((GradientDrawable)background).setColor(getResources().getColor(2131623973));
            }
        }

        // A disabled control is dimmed to half opacity; clicks are blocked in the click handler,
        // not here.
        setAlpha(disabled ? 0.5f : 1.0f);
    }

    private void rebuildItems() {
        removeAllViews();

        // One dp in pixels, cut to an int; for example, density 2.0 gives 2 and density 1.5 gives
        // 1.
        int densityScale = (int)UiHelper.dpToPx(getContext(), 1.0f);

        for (Pair<Integer, String> item : items) {
            TextView textView = new TextView(this.getContext());

            textView.setText(item.second);
            textView.setTag(item.first);
            textView.setTextSize(textSize);

            // Width 0 with weight 1 makes every segment take an equal share of the row.
            final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
            lp.gravity = Gravity.CENTER;
            addView(textView, lp);

            final int leftMargin;
            final int rightMargin;
            // Items are compared by reference with the first and last entries, so a single-item
            // list takes the first branch and gets the left margin and background. Middle segments
            // get -1dp on both sides, which overlaps their edges with their neighbours by one dp.
            if (item == items.get(0)) {
                leftMargin = 0;
                rightMargin = -1 * densityScale;
            } else if (item == items.get(items.size() - 1)) {
                leftMargin = -1 * densityScale;
                rightMargin = 0;
            } else {
                leftMargin = -1 * densityScale;
                rightMargin = -1 * densityScale;
            }

            ((MarginLayoutParams)textView.getLayoutParams()).setMargins(leftMargin, 0, rightMargin, 0);
            textView.setGravity(Gravity.CENTER);
            // Padding of 5dp is built from the truncated one-dp value; for example, density 2
            // gives 10px on each side.
            textView.setPadding(5 * densityScale, 5 * densityScale, 5 * densityScale, 5 * densityScale);
            if (item == items.get(0)) {
                textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_segmented_left));
            } else if (item == items.get(items.size() - 1)) {
                textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_segmented_right));
            } else {
                textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_segmented_middle));
            }

            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!disabled) {
                        // Takes the tapped segment's tag, so listeners receive the item id and not
                        // its position.
                        selectedIndex = (int) v.getTag();
                        updateSelectionStyle();
                        if (itemSelectListener != null) {
                            itemSelectListener.onItemSelected((int) v.getTag());
                        }
                    }
                }
            });
        }
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        itemSelectListener = listener;
    }

    public interface OnItemSelectListener {
        void onItemSelected(int index);
    }
}
