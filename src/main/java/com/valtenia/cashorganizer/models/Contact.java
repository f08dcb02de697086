/*
 * Models a contact with a name, an address, an icon, a selection flag and a list of text tags. A
 * null icon is replaced by the app's account drawable. createPlaceholder builds an already
 * selected contact with a localized name and an empty address.
 */
package com.valtenia.cashorganizer.models;

import android.graphics.drawable.Drawable;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class Contact {
    private String name;
    private String address;
    private Drawable icon;
    private boolean selected;

    private List<String> tags;

    public Contact(String name, String address, Drawable icon) {
        tags = new ArrayList<>();
        selected = false;

        this.name = name;
        this.address = address;
        if (icon != null)
            this.icon = icon;
        else
            this.icon = loadDefaultIcon();
    }

    private static Drawable loadDefaultIcon() {
        // Needs MyApplication.getAppContext() to be available whenever a Contact is built without
        // an icon.
        return MyApplication.getAppContext().getResources().getDrawable(R.drawable.account);
    }

    public static Contact createPlaceholder() {
        Contact contact = new Contact(Localization.getString2(R.string.str5390), "", loadDefaultIcon());
        contact.setSelected(true);
        return contact;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Drawable getIcon() {
        return icon;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Returns the live tag list, so changes a caller makes to it alter this contact. addTag
     * appends without checking for duplicates.
     */
    public List<String> getTags() {
        return tags;
    }

    public void addTag(String tag) { this.tags.add(tag); }
}
