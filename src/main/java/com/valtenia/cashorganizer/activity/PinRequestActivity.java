/*
 * PIN lock screen built on the lollipin AppLockActivity, which drives this class through its
 * overridden hooks. It asks for the layout and PIN length, shows the forgot-PIN dialog on request,
 * and reports each success or failure. Both results are sent to analytics under the same category,
 * with the lock type as the numeric value. The forgot dialog only answers its two buttons with
 * short toasts.
 */
package com.valtenia.cashorganizer.activity;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.widget.Toast;

import com.github.orangegangsters.lollipin.lib.R;
import com.github.orangegangsters.lollipin.lib.managers.AppLockActivity;
import com.valtenia.cashorganizer.infrastructure.helpers.AnalyticsHelper;

import uk.me.lewisdeane.ldialogs.BaseDialog;
import uk.me.lewisdeane.ldialogs.CustomDialog;

public class PinRequestActivity extends AppLockActivity {
        @Override
        public int getContentView() {
                return 2130968634;
        }

        @Override
        public void showForgotDialog() {
                Resources res = getResources();
                // All dialog texts and sizes are read from resources by raw id, so they follow the
                // app's current locale and screen density.
                CustomDialog.Builder builder = new CustomDialog.Builder(this,
                        res.getString(2131296513),
                        res.getString(2131296510));

                builder.content(res.getString(2131296511));
                builder.negativeText(res.getString(2131296512));
                builder.darkTheme(false);

                builder.typeface(Typeface.SANS_SERIF);
                builder.positiveColor(res.getColor(R.color.light_blue_500));
                builder.negativeColor(res.getColor(R.color.light_blue_500));
                builder.buttonsAllCaps(false);
                builder.titleAlignment(BaseDialog.Alignment.CENTER);
                builder.contentAlignment(BaseDialog.Alignment.CENTER);
                builder.rightToLeft(false);

                // getDimension returns pixels as a float and the int cast drops the fraction, for
                // example 17.6 becomes 17.
                builder.titleTextSize((int) res.getDimension(2131361924));
                builder.contentTextSize((int) res.getDimension(2131361921));
                builder.positiveTextSize((int) res.getDimension(2131361923));
                builder.negativeTextSize((int) res.getDimension(2131361922));

                CustomDialog dialog = builder.build();
                // Touches outside the dialog do not dismiss it.
                dialog.setCanceledOnTouchOutside(false);
                // The ColorDrawable is fully transparent, so the window draws no background of its
                // own behind the dialog content.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                // Neither click handler changes any PIN state; each only shows a short toast with
                // a fixed label.
                dialog.setClickListener(new CustomDialog.ClickListener() {
                        @Override
                        public void onConfirmClick() {
                                Toast.makeText(getApplicationContext(), "Yes", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onCancelClick() {
                                Toast.makeText(getApplicationContext(), "Cancel", Toast.LENGTH_SHORT).show();
                        }
                });

                dialog.show();

        }

        @Override
        public void onPinFailure(int type) {
                // The lock type given by the library becomes the event value, so failures can be
                // counted per lock type.
                AnalyticsHelper.logEventWithValue("PIN", "Неверный pin", "PIN",type);
        }

        @Override
        public void onPinSuccess(int type) {
                AnalyticsHelper.logEventWithValue("PIN","Успешный вход","PIN",type);
        }

        /**
         * Adds nothing over super.getPinLength().
         */
        @Override
        public int getPinLength() {
                return super.getPinLength();
        }


}
