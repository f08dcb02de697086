/*
 * Adds a project through the project list and editor, then checks that a free user cannot pick a
 * parent project. The new project is saved at the top level with parent_id 0. When a second
 * project tries to take it as parent, a confirmation starts ProBuyActivity. The second project is
 * then saved with parent_id 0. Each screen is built from the intent the previous one started, and
 * database state is read with DictData queries.
 */
package com.valtenia.cashorganizer.dictionaries;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;
import android.widget.ListView;

import com.valtenia.cashorganizer.Launcher;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.ProBuyActivity;
import com.valtenia.cashorganizer.activity.project.ProjectDictionaryActivity;
import com.valtenia.cashorganizer.activity.project.ProjectEditActivity;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.store.AppSettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ProjectsTest {
    @Test
    public void addAProjectButAFreeUserMayNotPickOne() throws Exception {
        AppSettingsStore.setNoFirstRun(RuntimeEnvironment.getApplication());
        Activity main = Launcher.launch();
        MyApplication.getComponent().getNavigator().openProjects(main);
        ProjectDictionaryActivity list = Robolectric.buildActivity(ProjectDictionaryActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ListView view = (ListView) list.findViewById(R.id.list);
        // A fresh database has no projects, so the list starts empty.
        assertEquals(0, view.getAdapter().getCount());

        DictData.menu(list, R.id.menuBaseDictionaryAdd);
        ProjectEditActivity edit = Robolectric.buildActivity(ProjectEditActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ((EditText) edit.findViewById(R.id.editProjectName)).setText("Holiday");
        DictData.menu(edit, R.id.menu_done);
        // A project saved without a chosen parent is stored with parent_id 0.
        assertEquals(1, DictData.query("SELECT count(*) FROM project WHERE descr = 'Holiday' AND parent_id = 0"));
        list.refreshList();
        // The list is reloaded, and the test waits until the new row appears.
        assertTrue(Launcher.runUntil(() -> Launcher.texts(view).contains("Holiday")));

        // a second project: picking the first as its parent asks a free user to buy
        DictData.menu(list, R.id.menuBaseDictionaryAdd);
        ProjectEditActivity second = Robolectric.buildActivity(ProjectEditActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertTrue(second.findViewById(R.id.hldParentHolder).performClick());
        // Running the main looper lets the project picker's fragment be committed before it is
        // looked up by its tag.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment picker = (DialogFragment) second.getSupportFragmentManager().findFragmentByTag("SELECT_PROJECT_DIALOG");
        assertTrue(Launcher.clickItem((ListView) picker.getView().findViewById(R.id.lv), "Holiday"));
        // Confirming the dialog that follows the pick starts the purchase screen instead of
        // setting the parent.
        DictData.confirm();
        Intent buy = shadowOf(second).getNextStartedActivity();
        assertEquals(ProBuyActivity.class.getName(), buy.getComponent().getClassName());
        // The purchase intent is expected to carry SOURCE_KEY 2.
        assertEquals(2, buy.getIntExtra("SOURCE_KEY", 0));
        ((EditText) second.findViewById(R.id.editProjectName)).setText("Flights");
        DictData.menu(second, R.id.menu_done);
        // The refused pick leaves the second project at the top level.
        assertEquals(0, DictData.query("SELECT parent_id FROM project WHERE descr = 'Flights'"));
    }
}
