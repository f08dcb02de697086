/*
 * Base for PIN-protected activities: each onCreate first calls the application's initialize(false)
 * and only then runs the PIN-lock superclass's onCreate.
 */
package com.valtenia.cashorganizer.activity;

import android.os.Bundle;

import com.github.orangegangsters.lollipin.lib.PinCompatActivity;
import com.valtenia.cashorganizer.infrastructure.MyApplication;

public abstract class MyPinActivity extends PinCompatActivity {

    @Override
    protected void onCreate(Bundle state) {
        ((MyApplication) getApplication()).initialize(false);
        super.onCreate(state);
    }
}
