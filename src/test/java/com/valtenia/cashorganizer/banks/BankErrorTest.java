/*
 * Checks that a wrong password during add-bank ends on the bank error screen. The test starts the
 * add-login request as the provider picker would, runs the service, fills the credential form the
 * service asks for with a bad password and authorizes. The error screen must show the provider
 * name with the bank's message, and its Edit button must lead to the bank's own screen, because
 * the failed login is kept.
 */
package com.valtenia.cashorganizer.banks;

import android.app.Activity;
import android.content.Intent;

import com.valtenia.cashorganizer.Launcher;
import com.valtenia.cashorganizer.activity.bank.BankViewActivity;
import com.valtenia.cashorganizer.activity.errors.BankErrorActivity;
import com.valtenia.cashorganizer.core.SEHelper;
import com.valtenia.cashorganizer.models.SeData;
import com.valtenia.cashorganizer.services.AuthenticationService;
import com.valtenia.stubs.SaltEdgeServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BankErrorTest {
    @Test
    public void wrongPasswordShowsBankError() throws Exception {
        SaltEdgeServer server = BankData.server();
        try {
            Activity main = BankData.launch(server, true);
            SEHelper.createSeCustomerId();
            SEHelper.updateProviders();
            // as SelectProviderActivity starts it for the picked bank
            AuthenticationService.startAddLogin(Integer.parseInt(BankData.query("SELECT id FROM se_provider WHERE code = 'fakebank'")));
            BankData.service();
            // The first screen started after the add-login request is dropped; the second carries
            // the credential form as EXTRA_INFO_STORE_PARAM.
            BankData.waitActivity();
            List<AuthenticationService.InfoStoreParcelable> asked = BankData.waitActivity().getParcelableArrayListExtra(AuthenticationService.EXTRA_INFO_STORE_PARAM);
            SeData data = asked.get(0).getJavaData();
            data.get_autorizeFieldList().get(0).set_credVal("john");
            data.get_autorizeFieldList().get(1).set_credVal("wrong");
            // The filled form goes back with the key of the entry it answers.
            AuthenticationService.startAuthorize(asked.get(0).getKey(), data);
            BankData.service();

            Intent error = BankData.waitActivity();
            assertEquals(BankErrorActivity.class.getName(), error.getComponent().getClassName());
            Activity screen = Launcher.start(error);
            List<String> texts = Launcher.texts(screen.getWindow().getDecorView());
            // The texts list is the failure message, so a miss shows what the screen held.
            assertTrue(texts.toString(), texts.contains("Fake Bank: Invalid credentials"));
            // the login was kept with its error: "Edit" opens it
            assertTrue(Launcher.click(screen.getWindow().getDecorView(), "Edit"));
            assertEquals(BankViewActivity.class.getName(), Launcher.next(screen).getComponent().getClassName());
        } finally {
            server.stop();
        }
    }
}
