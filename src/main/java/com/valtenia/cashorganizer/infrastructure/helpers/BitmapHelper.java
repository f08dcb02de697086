/*
 * Produces color-tinted and circular versions of bitmaps. loadTintedBitmap decodes a drawable
 * resource and resolves a color resource through the application context, then tintBitmap recolors
 * the result. createBitmapDrawable wraps the tinted bitmap for use as a Drawable.
 */
package com.valtenia.cashorganizer.infrastructure.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;

import com.valtenia.cashorganizer.infrastructure.MyApplication;

public class BitmapHelper {
    public static BitmapDrawable createBitmapDrawable(Context context, int icon, int color) {
        Bitmap bitmap = loadTintedBitmap(icon, color);
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * colorRes is a color resource id, which is resolved here. tintBitmap, by contrast, expects an
     * already resolved ARGB color.
     */
    public static Bitmap loadTintedBitmap(int bitmapRes, int colorRes) {
        Bitmap bitmap = BitmapFactory.decodeResource(MyApplication.getAppContext().getResources(), bitmapRes);
        int color = MyApplication.getAppContext().getResources().getColor(colorRes);
        return tintBitmap(bitmap, color);
    }

    public static Bitmap tintBitmap(Bitmap bitmap, int color) {
        // The copy gives a mutable ARGB_8888 bitmap that a Canvas can draw into, which leaves the
        // caller's bitmap unchanged.
        Bitmap tintedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight()).copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint();
        // SRC_IN keeps each pixel's alpha and replaces its color with the tint, so the shape keeps
        // its outline but becomes one solid color.
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        Canvas canvas = new Canvas(tintedBitmap);
        // Redraws the copy onto itself through the filter, tinting it in place.
        canvas.drawBitmap(tintedBitmap, 0, 0, paint);
        return tintedBitmap;
    }

    public static RoundedBitmapDrawable createCircularBitmapDrawable(Bitmap bitmap) {
        // A non-square bitmap is cropped to its top-left square of side min(width, height). For
        // example, 120x80 keeps the 80x80 region starting at the left edge.
        if (bitmap.getWidth() != bitmap.getHeight()) {
            int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, size, size).copy(Bitmap.Config.ARGB_8888, true);
        }

        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(MyApplication.getAppContext().getResources(), bitmap);
        drawable.setCircular(true);
        return drawable;
    }
}
