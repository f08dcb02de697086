/*
 * Forwards a notification tap to SplashScreenActivity. onCreate starts the splash in a new task,
 * and onPause finishes this activity so it does not stay in the back stack.
 */
package com.valtenia.cashorganizer.activity;

import android.content.Intent;
import android.os.Bundle;

public class NotificationReceiverActivity extends MyPinActivity {

        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                Intent i = new Intent(this, SplashScreenActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
        }

        @Override
        protected void onPause() {
                super.onPause();
                finish();
        }
}
