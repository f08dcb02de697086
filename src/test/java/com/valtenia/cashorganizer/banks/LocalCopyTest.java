/*
 * Converts a connected bank account into a local copy through the account list's context menu,
 * then checks the result in the database. The account loses its login link (se_login_id 0), while
 * its two transactions and the login itself remain. The test calls onContextItemSelected directly
 * instead of long-pressing, so it builds the menu info by hand.
 */
package com.valtenia.cashorganizer.banks;

import android.app.Activity;
import android.view.ContextMenu;
import android.widget.ExpandableListView;

import com.valtenia.cashorganizer.activity.account.AccountListActivity;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.models.AccountItem;
import com.valtenia.stubs.SaltEdgeServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocalCopyTest {
    @Test
    public void convertToLocalCopyUnlinksTheAccount() throws Exception {
        SaltEdgeServer server = BankData.server();
        try {
            Activity main = BankData.launch(server, true);
            BankData.connect();
            MyApplication.getComponent().getNavigator().openAccounts(main);
            AccountListActivity list = Robolectric.buildActivity(AccountListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
            // group 0 is the total; group 1 the bank accounts
            assertEquals("Checking", ((AccountItem) list._expandableListView.getExpandableListAdapter().getChild(1, 0)).getName());
            // Packs group 1, child 0 into the packed position the activity reads from the menu
            // info; the view passed is null and the id 0.
            ContextMenu.ContextMenuInfo info = new ExpandableListView.ExpandableListContextMenuInfo(null, ExpandableListView.getPackedPositionForChild(1, 0), 0);
            // RoboMenuItem carries item id 5 but no menu info of its own, so getMenuInfo is
            // overridden to return info.
            list.onContextItemSelected(new RoboMenuItem(5) {
                @Override
                public ContextMenu.ContextMenuInfo getMenuInfo() {
                    return info;
                }
            });
            assertEquals("0", BankData.query("SELECT se_login_id FROM account WHERE descr = 'Checking'"));
            assertEquals("2", BankData.query("SELECT count(*) FROM tran"));
            assertEquals("1", BankData.query("SELECT count(*) FROM se_login"));
        } finally {
            server.stop();
        }
    }
}
