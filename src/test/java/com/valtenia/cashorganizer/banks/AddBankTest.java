/*
 * Robolectric test of linking a bank against a stub server from BankData. It picks a country and
 * provider on the add-bank screen, follows the authentication service to the credential form,
 * submits a login and password, and checks the imported account and transactions in the database.
 * Background work is awaited with Launcher.runUntil, and BankData.query returns text, so results
 * are compared as strings. The stub server is stopped in finally whatever the outcome.
 */
package com.valtenia.cashorganizer.banks;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.view.ViewGroup;
import android.widget.ListView;

import com.valtenia.cashorganizer.Launcher;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.AuthenticationActivity;
import com.valtenia.cashorganizer.activity.SelectProviderActivity;
import com.valtenia.cashorganizer.services.AuthenticationService;
import com.valtenia.cashorganizer.infrastructure.EngineHelper;
import com.valtenia.cashorganizer.models.SeData;
import com.valtenia.stubs.SaltEdgeServer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.Spec.class})
public class AddBankTest {
    @Test
    public void pickBankEnterCredentialsImportsAccount() throws Exception {
        // The server is created before the try so that finally can stop it.
        SaltEdgeServer server = BankData.server();
        try {
            Activity main = BankData.launch(server, true);
            // the Create menu's "add bank"
            Activity select = Launcher.create(main, 2131297083, SelectProviderActivity.class);
            // Waits until the provider list fetched from the stub has been stored as one row.
            assertTrue(Launcher.runUntil(() -> "1".equals(BankData.query("SELECT count(*) FROM se_provider"))));
            ListView countries = (ListView) select.findViewById(R.id.listView);
            // Retries until the country adapter is set and clicking United States succeeds.
            assertTrue(Launcher.runUntil(() -> countries.getAdapter() != null && Launcher.clickItem(countries, "United States")));
            // The bank list only appears after a country is chosen, so it is waited for in the
            // same way.
            assertTrue(Launcher.runUntil(() -> select.findViewById(R.id.list) != null
                    && Launcher.clickItem((ListView) select.findViewById(R.id.list), "Fake Bank")));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Drains the main looper so that the work posted by the confirmation runs.
            shadowOf(Looper.getMainLooper()).idle();

            // the service asks the bank's credential fields and opens the authentication screen with them
            BankData.service();
            // started bare at once, then with the fields from the service's thread: they may come in either order
            Intent first = BankData.waitActivity();
            Intent auth = BankData.waitActivity();
            // Two intents to AuthenticationActivity are expected; whichever carries
            // EXTRA_INFO_STORE_PARAM is swapped into auth.
            if (first.hasExtra(AuthenticationService.EXTRA_INFO_STORE_PARAM)) {
                Intent bare = auth;
                auth = first;
                first = bare;
            }
            assertEquals(AuthenticationActivity.class.getName(), first.getComponent().getClassName());
            List<AuthenticationService.InfoStoreParcelable> asked = auth.getParcelableArrayListExtra(AuthenticationService.EXTRA_INFO_STORE_PARAM);
            // The first entry needs authorization, and its fields come as login and then password;
            // the form below fills them in that order.
            assertEquals(EngineHelper.SaltEdge.SeStatus.SE_NEED_AUTORIZATION, asked.get(0).getStatus());
            SeData data = asked.get(0).getJavaData();
            assertEquals("login", data.get_autorizeFieldList().get(0).get_credName());
            assertEquals("password", data.get_autorizeFieldList().get(1).get_credName());

            // the credentials typed into the form and confirmed
            Activity form = Launcher.start(auth);
            // The container's children are TextInputLayouts in field order.
            ViewGroup fields = (ViewGroup) form.findViewById(R.id._fieldContainer);
            ((TextInputLayout) fields.getChildAt(0)).getEditText().setText("john");
            ((TextInputLayout) fields.getChildAt(1)).getEditText().setText("secret");
            form.findViewById(R.id._btnConfirm).performClick();
            BankData.service();
            // coalesce turns an empty se_login table into -1, so the wait ends only once a login
            // row exists and 0 is its highest state.
            assertTrue(Launcher.runUntil(() -> "0".equals(BankData.query("SELECT coalesce(max(state), -1) FROM se_login"))));
            // Only the imported account has se_login_id above 0.
            assertEquals("Checking", BankData.query("SELECT descr FROM account WHERE se_login_id > 0"));
            assertEquals("2", BankData.query("SELECT count(*) FROM tran t JOIN account a ON a.id = t.acc_id WHERE a.se_login_id > 0"));
            // the bank's balance: the beginning balance and the imported transactions make it
            assertEquals("15025", BankData.query("SELECT a.balance_begin + sum(t.amount) FROM account a JOIN tran t ON t.acc_id = a.id WHERE a.se_login_id > 0"));
        } finally {
            // Stopped in finally, so a failed assertion still shuts the server down.
            server.stop();
        }
    }
}
