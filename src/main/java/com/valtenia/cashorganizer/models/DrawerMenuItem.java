/*
 * Holds a drawer menu entry's id, title and icon, decoding the icon bitmap once in the constructor
 * from a resource id through the application context.
 */
package com.valtenia.cashorganizer.models;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.valtenia.cashorganizer.infrastructure.MyApplication;

public class DrawerMenuItem {

    private Bitmap icon;
    private String title;
    private int id;

    public DrawerMenuItem(int id, String title, int iconRes) {
        this.id = id;
        this.title = title;
        Resources resources = MyApplication.getAppContext().getResources();
        // decodeResource returns null if the resource cannot be decoded, so getIcon can return
        // null.
        this.icon = BitmapFactory.decodeResource(resources, iconRes);

    }

    public Bitmap getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }
}
