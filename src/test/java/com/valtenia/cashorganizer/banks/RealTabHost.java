package com.valtenia.cashorganizer.banks;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's default TabHost shadow keeps the tabs in a list of its own and adds their
 * indicators to the TabHost instead of its TabWidget; these shadows replace it with the real
 * TabHost and TabSpec (use with @Config(shadows = {RealTabHost.class, RealTabHost.Spec.class})).
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {
    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }
}
