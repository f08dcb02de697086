/*
 * Shows a spinning, cancellable progress overlay with a localized label, dimming the screen behind
 * it and using the accent color resource for its window. The HUD is returned already shown, so the
 * caller is responsible for dismissing it.
 */
package com.valtenia.cashorganizer.infrastructure.helpers;

import android.content.Context;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.infrastructure.Localization;

public class BusyHelper {

    public static KProgressHUD createBusyHud(Context context) {
        return KProgressHUD.create(context)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel(Localization.getString2(2131297265))
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .setWindowColor(context.getResources().getColor(R.color.colorAccentActiveOpacity))
                .show();
    }
}
