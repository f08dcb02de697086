/*
 * Picks payees in TransactionEditActivity's payee dialog: first an existing payee that carries a
 * category, then a typed name that becomes a new payee. payeeDialog opens the dialog from the
 * editor's payee holder, and field reads the dialog's private views by reflection. After each
 * choice the main looper is advanced by hand so the dialog's posted work reaches the editor.
 */
package com.valtenia.cashorganizer.transactions;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SearchView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.valtenia.cashorganizer.Launcher;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.transaction.TransactionEditActivity;
import com.valtenia.cashorganizer.dialogs.SelectPayeeDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PayeeTest {
    static Object field(Object dialog, String name) throws Exception {
        Field field = SelectPayeeDialogFragment.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(dialog);
    }

    static Fragment payeeDialog(TransactionEditActivity edit) throws Exception {
        edit.findViewById(R.id.hldPayeeHolder).performClick();
        // Runs the pending fragment transaction now so that findFragmentByTag can see the dialog;
        // otherwise the lookup returns null.
        edit.getSupportFragmentManager().executePendingTransactions();
        return edit.getSupportFragmentManager().findFragmentByTag("SELECT_PAYEE_DIALOG");
    }

    @Test
    public void payeeIsPickedWithItsCategoryOrMadeFromANewName() throws Exception {
        Launcher.launch();
        TransactionListTest.wallet();
        android.database.sqlite.SQLiteDatabase db = RecordTransactionTest.db();
        // Gives Corner shop the groceries category, so picking the payee has a category to bring
        // along.
        db.execSQL("UPDATE payee SET cat_id = ? WHERE descr = 'Corner shop'", new Object[] { RecordTransactionTest.groceries(db) });
        db.close();
        Intent intent = new Intent();
        intent.putExtra("ACTION_KEY", "ACTION_CREATE");
        TransactionEditActivity edit = Robolectric.buildActivity(TransactionEditActivity.class, intent).setup().get();

        Fragment dialog = payeeDialog(edit);
        AdapterView<?> list = (AdapterView<?>) field(dialog, "_lvPayees");
        assertTrue(Launcher.clickItem(list, "Corner shop"));
        // a picked row closes the dialog after a short delay
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the payee's category came with it
        List<String> texts = Launcher.texts(edit.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Corner shop"));
        // The groceries category's shown name may be either word, so both are accepted.
        assertTrue(texts.toString(), texts.contains("Food") || texts.contains("Groceries"));

        dialog = payeeDialog(edit);
        ((SearchView) field(dialog, "_searchView")).setQuery("Bakery", false);
        ((TextView) field(dialog, "_btnOk")).performClick();
        // The query is set without submitting, so OK alone has to turn the typed text into the
        // payee; idling lets that reach both the editor and the table.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Launcher.texts(edit.getWindow().getDecorView()).contains("Bakery"));
        assertEquals(1, EditTransactionTest.count("SELECT count(*) FROM payee WHERE descr = 'Bakery'"));
    }
}
