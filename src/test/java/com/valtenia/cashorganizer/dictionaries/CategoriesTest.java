/*
 * Drives the category screens: it opens the category list from the launched main activity, then
 * adds "Coffee" under "Food" through the editor. It checks in the database that the new row
 * inherits its parent's type and that the list shows it one level deep, then deletes it from the
 * editor after a confirmation. Each screen is built from the intent the previous screen started,
 * so navigation goes through the app's navigator. Database state is read with DictData queries.
 */
package com.valtenia.cashorganizer.dictionaries;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.valtenia.cashorganizer.Launcher;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.category.CategoryDictionaryActivity;
import com.valtenia.cashorganizer.activity.category.CategoryEditActivity;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.store.AppSettingsStore;
import com.valtenia.cashorganizer.models.CategoryItem;
import com.valtenia.cashorganizer.models.SelectResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CategoriesTest {
    @Test
    public void addASubcategoryThenDeleteIt() throws Exception {
        AppSettingsStore.setNoFirstRun(RuntimeEnvironment.getApplication());
        Activity main = Launcher.launch();
        MyApplication.getComponent().getNavigator().openCategories(main);
        // The list activity is built from the intent that openCategories started on the main
        // activity.
        CategoryDictionaryActivity list = Robolectric.buildActivity(CategoryDictionaryActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ListView view = (ListView) list.findViewById(R.id.list);
        assertTrue(Launcher.texts(view).contains("Food"));
        // Food's id is looked up so the new category can be linked to it as its parent.
        int food = (int) DictData.query("SELECT id FROM category WHERE descr = 'Food'");

        DictData.menu(list, R.id.menuBaseDictionaryAdd);
        CategoryEditActivity edit = Robolectric.buildActivity(CategoryEditActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ((EditText) edit.findViewById(R.id.edit_category_name)).setText("Coffee");
        // Delivers Food's id as the result of a parent selection, with request code 0.
        edit.onResult(SelectResult.ofOneId(null, food), 0);
        DictData.menu(edit, R.id.menu_done);
        assertTrue(edit.isFinishing());
        // DictData.query returns -1 when no row matches, so the check that follows proves the row
        // was saved with Food as its parent.
        int coffee = (int) DictData.query("SELECT id FROM category WHERE descr = 'Coffee' AND parent_id = ?", String.valueOf(food));
        assertTrue(coffee > 0);
        // The subcategory's type is expected to equal the type of its parent.
        assertEquals(DictData.query("SELECT type FROM category WHERE id = ?", String.valueOf(food)),
                DictData.query("SELECT type FROM category WHERE id = ?", String.valueOf(coffee)));

        // The list is reloaded so it includes the new row. If no item is labelled "Coffee", item
        // stays null and the next line throws.
        list.refreshList();
        CategoryItem item = null;
        for (int i = 0; i < view.getAdapter().getCount(); i++)
            if (((CategoryItem) view.getAdapter().getItem(i)).getLabel().equals("Coffee"))
                item = (CategoryItem) view.getAdapter().getItem(i);
        // Level 1 means one step below a top-level category such as Food.
        assertEquals(1, item.getLevel());
        // a default category stays, the new one goes
        assertFalse((Boolean) com.valtenia.cashorganizer.infrastructure.EngineHelper.CategoryEdit.checkCategoryDelete(food).first);
        // The editor is reopened for the existing row by its id, and the test expects it to load
        // the saved name.
        MyApplication.getComponent().getNavigator().openCategoryEdit(list, 0, coffee);
        CategoryEditActivity change = Robolectric.buildActivity(CategoryEditActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("Coffee", ((EditText) change.findViewById(R.id.edit_category_name)).getText().toString());
        DictData.menu(change, R.id.menu_delete);
        // Deleting asks for confirmation first. The row disappears only after the positive button
        // is pressed, which leaves a count of 0.
        DictData.confirm();
        assertEquals(0, DictData.query("SELECT count(*) FROM category WHERE id = ?", String.valueOf(coffee)));
    }
}
