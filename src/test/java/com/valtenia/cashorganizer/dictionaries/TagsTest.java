/*
 * Drives the tag dictionary in a simulated Android runtime: a tag is added through the editor,
 * renamed from the list, then deleted through the list's context menu. After each step the test
 * checks the tag table with DictData.query, so the result is judged by the stored rows rather than
 * by the screen alone. The editor runs as its own activity, built from the intent the list
 * recorded as started, and the list is reloaded with refreshList after each edit before its rows
 * are used.
 */
package com.valtenia.cashorganizer.dictionaries;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.view.ContextMenu;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.valtenia.cashorganizer.Launcher;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.tag.TagDictionaryActivity;
import com.valtenia.cashorganizer.activity.tag.TagEditActivity;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.store.AppSettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class TagsTest {
    @Test
    public void addRenameAndDeleteATag() throws Exception {
        AppSettingsStore.setNoFirstRun(RuntimeEnvironment.getApplication());
        Activity main = Launcher.launch();
        TagDictionaryActivity list = (TagDictionaryActivity) Launcher.setting(main, 2131297540, TagDictionaryActivity.class);

        DictData.menu(list, R.id.menuBaseDictionaryAdd);
        // The list does not run the editor by itself: the intent it started is handed to
        // buildActivity, and setup takes the editor through its lifecycle up to resumed.
        TagEditActivity edit = Robolectric.buildActivity(TagEditActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // the editor's done item saves: it reads like every editor's save
        assertEquals(Localization.getString2(2131296900), ((Toolbar) edit.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_done).getTitle().toString());
        ((EditText) edit.findViewById(R.id.edit_tag_name)).setText("Trip");
        DictData.menu(edit, R.id.menu_done);
        // The saved tag is found by its name; a positive id shows a row was inserted.
        long id = DictData.query("SELECT id FROM tag WHERE descr = 'Trip'");
        assertTrue(id > 0);
        // A new tag gets the default color resource, so the stored int must equal that resource's
        // color.
        assertEquals(RuntimeEnvironment.getApplication().getResources().getColor(2131624180), (int) DictData.query("SELECT color FROM tag WHERE id = " + id));

        // Reloads the list so it holds the row the editor saved before clickItem looks for it by
        // text.
        list.refreshList();
        ListView view = (ListView) list.findViewById(R.id.list);
        assertTrue(Launcher.clickItem(view, "Trip"));
        TagEditActivity change = Robolectric.buildActivity(TagEditActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ((EditText) change.findViewById(R.id.edit_tag_name)).setText("Travel");
        DictData.menu(change, R.id.menu_done);
        // Renaming keeps the row id: exactly one row has both the new name and the old id.
        assertEquals(1, DictData.query("SELECT count(*) FROM tag WHERE descr = 'Travel' AND id = " + id));

        list.refreshList();
        // Position and id 0 pick the first row, the renamed tag; no view is passed.
        ContextMenu.ContextMenuInfo info = new AdapterView.AdapterContextMenuInfo(null, 0, 0);
        // The anonymous item returns that menu info, as a long-press would; item id 1 is the entry
        // that, once confirmed, deletes the tag.
        list.onContextItemSelected(new RoboMenuItem(1) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return info;
            }
        });
        // Nothing is deleted until the confirmation dialog's positive button is clicked;
        // afterwards the tag table is empty.
        DictData.confirm();
        assertEquals(0, DictData.query("SELECT count(*) FROM tag"));
        // and it leaves the list at once
        assertFalse(Launcher.clickItem(view, "Travel"));
    }
}
