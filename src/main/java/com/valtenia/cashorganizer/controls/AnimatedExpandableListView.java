package com.valtenia.cashorganizer.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import java.util.HashSet;
import java.util.Set;

/**
 * An ExpandableListView whose groups can open and close with an animation: the rows of an opening
 * group slide down into place, those of a closing group slide up and fade before the group closes.
 * When expanded (setExpanded), it measures tall enough to show every row, so a scrolling parent
 * can hold it.
 */
public class AnimatedExpandableListView extends ExpandableListView {

    private static final int ANIMATION_DURATION = 250;

    private AnimatedExpandableListAdapter adapter;
    private boolean expanded = false;

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(AnimatedExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        this.adapter = adapter;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (expanded) {
            // The largest height a MeasureSpec can carry, so every row is measured.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Expands the group; its rows animate in as the list creates them.
     */
    public void expandGroupWithAnimation(final int groupPos) {
        adapter.expandingGroups.add(groupPos);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.expandingGroups.remove(groupPos);
            }
        }, ANIMATION_DURATION);
        expandGroup(groupPos);
    }

    /**
     * Animates the group's visible rows out, then collapses the group.
     */
    public void collapseGroupWithAnimation(final int groupPos) {
        int groupFlatPos = getFlatListPosition(getPackedPositionForGroup(groupPos));
        int childCount = adapter.getChildrenCount(groupPos);
        int first = getFirstVisiblePosition();
        for (int i = 0; i < getChildCount(); i++) {
            int flatPos = first + i;
            if (flatPos > groupFlatPos && flatPos <= groupFlatPos + childCount) {
                getChildAt(i).startAnimation(createAnimation(false));
            }
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                collapseGroup(groupPos);
            }
        }, ANIMATION_DURATION);
    }

    private static Animation createAnimation(boolean in) {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new AlphaAnimation(in ? 0f : 1f, in ? 1f : 0f));
        set.addAnimation(new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, in ? -1f : 0f, Animation.RELATIVE_TO_SELF, in ? 0f : -1f));
        set.setDuration(ANIMATION_DURATION);
        // A row that fades out stays hidden until the group has collapsed.
        set.setFillAfter(!in);
        return set;
    }

    /**
     * Adapter for AnimatedExpandableListView: subclasses give their child rows through
     * getRealChildView and getRealChildrenCount.
     */
    public static abstract class AnimatedExpandableListAdapter extends BaseExpandableListAdapter {

        private final Set<Integer> expandingGroups = new HashSet<>();

        public abstract View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent);

        public abstract int getRealChildrenCount(int groupPosition);

        @Override
        public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            View view = getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent);
            if (expandingGroups.contains(groupPosition)) {
                view.startAnimation(createAnimation(true));
            } else {
                // A recycled row may still hold the fade-out of a collapsed group.
                view.clearAnimation();
            }
            return view;
        }

        @Override
        public final int getChildrenCount(int groupPosition) {
            return getRealChildrenCount(groupPosition);
        }
    }
}
