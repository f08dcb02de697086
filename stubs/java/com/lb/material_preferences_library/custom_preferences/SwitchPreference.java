// Stand-in for MaterialPreferenceLibrary's SwitchPreference (com.lb.material_preferences_library),
// which no registry serves: the platform SwitchPreference under the library's name.
package com.lb.material_preferences_library.custom_preferences;

import android.content.Context;
import android.util.AttributeSet;

public class SwitchPreference extends android.preference.SwitchPreference {

    public SwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
