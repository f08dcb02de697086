package com.valtenia.cashorganizer.pro;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.anjlab.android.iab.v3.PurchaseInfo;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.valtenia.cashorganizer.Launcher;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.ProBuyActivity;
import com.valtenia.cashorganizer.core.RegHelper;
import com.valtenia.cashorganizer.core.RegType;
import com.valtenia.cashorganizer.core.UtilFormat;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.PlatformHelper;
import com.valtenia.cashorganizer.infrastructure.store.AppSettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ProBuyTest {
    /** A purchase of productId just made, as Play's billing hands it over. */
    private static TransactionDetails purchase(String productId, String token) {
        return new TransactionDetails(new PurchaseInfo("{\"orderId\":\"o-" + token + "\",\"productId\":\"" + productId
                + "\",\"purchaseTime\":" + System.currentTimeMillis() + ",\"purchaseState\":0,\"purchaseToken\":\"" + token + "\"}", ""));
    }

    @Test
    public void freeUserOpensPremiumFromTheDrawer() throws Exception {
        AppSettingsStore.setNoFirstRun(RuntimeEnvironment.getApplication());
        Activity main = Launcher.launch();

        // the drawer's "go premium" opens the purchase screen
        main.findViewById(R.id.go_premium_holder).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ProBuyActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(7, open.getIntExtra("SOURCE_KEY", 0));
        // no Play store to bind to: billing never answers
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.android.vending.billing.InAppBillingService.BIND");
        Activity buy = Launcher.start(open);

        // a free user: the default licence text, and the one buy item
        ListView list = (ListView) buy.findViewById(R.id.list);
        assertEquals(Localization.getString2(2131297307), ((TextView) buy.findViewById(R.id.headerText)).getText().toString());
        assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());

        // a tap on the year offer's label buys a year of premium; it goes to Play, which does not
        // answer here: nothing is bought. The hidden first offer shows nothing.
        View offer = list.getChildAt(list.getHeaderViewsCount());
        assertFalse(offer.findViewById(R.id.btn1Info).isShown());
        assertTrue(Launcher.tap(offer.findViewById(R.id.btn2Info)));
        assertTrue(RegHelper.isTrial());

        // a bank subscription bought in Play, handed over as Play would: bank access, still the trial
        ((ProBuyActivity) buy).onProductPurchased("bank_month", purchase("bank_month", "b1"));
        assertTrue(RegHelper.isSyncLoginEnabled(0));
        assertTrue(RegHelper.isTrial());
        // a pro year lifts the trial; the licence text stored holds both records
        ((ProBuyActivity) buy).onProductPurchased("pro_year", purchase("pro_year", "p1"));
        assertFalse(RegHelper.isTrial());
        String[] keychain = AppSettingsStore.getKeychain(buy).split("\n");
        assertEquals(2, keychain.length);
        assertTrue(keychain[0].startsWith(RegType.PRO.getValue() + ":") && keychain[0].endsWith(":p1"));
        assertTrue(keychain[1].startsWith(RegType.BANK.getValue() + ":") && keychain[1].endsWith(":b1"));

        // with a premium subscription recorded, the header tells until when
        long end = PlatformHelper.getLocalTime() + 86400000L * 30;
        SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir + "/cashorg.db", null, 0);
        db.execSQL("INSERT INTO reg_record (type, date_end, token) VALUES (?, ?, 't')", new Object[] { RegType.PREMIUM.getValue(), end });
        db.close();
        main.findViewById(R.id.go_premium_holder).performClick();
        buy = Launcher.follow(main, ProBuyActivity.class);
        assertEquals(Localization.formatWithArg(2131297320, UtilFormat.formatDateShort(end).toStdString()),
                ((TextView) buy.findViewById(R.id.headerText)).getText().toString());
    }
}
