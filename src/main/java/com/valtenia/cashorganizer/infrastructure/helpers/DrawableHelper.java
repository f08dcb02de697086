/*
 * Recolors the first state drawable of a StateListDrawable, which must be a GradientDrawable.
 * setColorFromResource resolves a color resource first, while setColor takes an ARGB value
 * directly.
 */
package com.valtenia.cashorganizer.infrastructure.helpers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

public class DrawableHelper {

    public static void setColorFromResource(Context context, Drawable drawable, int colorId){
        // The drawable must be a StateListDrawable whose first child is a GradientDrawable.
        // Otherwise these casts throw ClassCastException.
        StateListDrawable selectedDrawable = (StateListDrawable) drawable;
        DrawableContainer.DrawableContainerState drawableContainerState = (DrawableContainer.DrawableContainerState)selectedDrawable.getConstantState();
        Drawable[] children = drawableContainerState.getChildren();
        // children[0] is the first state item in declaration order, and the other states are left
        // untouched.
        GradientDrawable selected = (GradientDrawable) children[0];
        selected.setColor(context.getResources().getColor(colorId));
    }

    /**
     * Same steps as setColorFromResource, but the color is used as given without a resource
     * lookup.
     */
    public static void setColor(Context context, Drawable drawable, int color){
        StateListDrawable selectedDrawable = (StateListDrawable) drawable;
        DrawableContainer.DrawableContainerState drawableContainerState = (DrawableContainer.DrawableContainerState)selectedDrawable.getConstantState();
        Drawable[] children = drawableContainerState.getChildren();
        GradientDrawable selected = (GradientDrawable) children[0];
        selected.setColor(color);
    }
}
