/*
 * Types queries into SearchActivity and reads the matching rows from its RecyclerView, then opens
 * the last row found. The activity is reached from the main screen's menu, and its private search
 * view and list are read by reflection. Each query is set without submitting. The list is then
 * measured and laid out by hand so it creates its row views before their texts are read.
 */
package com.valtenia.cashorganizer.transactions;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;

import com.valtenia.cashorganizer.Launcher;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.SearchActivity;
import com.valtenia.cashorganizer.activity.transaction.TransactionEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SearchTest {
    static Object field(SearchActivity search, String name) throws Exception {
        Field field = SearchActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(search);
    }

    @Test
    public void searchFindsAccountsAndTransactionsAndOpensOne() throws Exception {
        Activity main = Launcher.launch();
        TransactionListTest.wallet();
        // the main screen's search item
        assertTrue(shadowOf(main).clickMenuItem(R.id.menu_search));
        SearchActivity search = (SearchActivity) Launcher.follow(main, SearchActivity.class);
        SearchView view = (SearchView) field(search, "searchView");
        RecyclerView list = (RecyclerView) field(search, "_recyclerView");

        view.setQuery("wall", false);
        // A RecyclerView makes row views only during layout, so without this pass texts would find
        // no rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        List<String> texts = Launcher.texts(list);
        assertTrue(texts.toString(), texts.contains("Wallet"));
        // The wallet's balance: 10000 − 1250 + 4000 = 12750 cents, shown as $127.50.
        assertTrue(texts.toString(), texts.contains("$127.50"));

        // an amount finds its transaction
        view.setQuery("40", false);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        texts = Launcher.texts(list);
        assertTrue(texts.toString(), texts.contains("refund"));

        view.setQuery("corner", false);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        texts = Launcher.texts(list);
        assertTrue(texts.toString(), texts.contains("Corner shop"));
        assertTrue(texts.toString(), texts.contains("milk"));
        assertTrue(texts.toString(), texts.contains("Trip"));
        // The last laid-out child is clicked; the assertions only require that it opens the editor
        // in change mode.
        list.getChildAt(list.getChildCount() - 1).performClick();
        Intent edit = shadowOf(search).getNextStartedActivity();
        assertEquals(TransactionEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("ACTION_CHANGE", edit.getStringExtra("ACTION_KEY"));
    }
}
