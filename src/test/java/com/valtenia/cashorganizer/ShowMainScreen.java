package com.valtenia.cashorganizer;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;

import com.valtenia.cashorganizer.core.COEngine_Wrapper;
import com.valtenia.cashorganizer.infrastructure.PlatformHelper;
import com.valtenia.stubs.RateServer;
import com.valtenia.stubs.SaltEdgeServer;
import com.valtenia.stubs.SyncServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app from its launcher activity on a fresh database, with the stand-in servers on
 * loopback, and prints what its main screen
 * shows; savePng draws it into main-screen.png in the build directory (target) where Robolectric's
 * native graphics run (not on linux/arm64). Not a test of the normal run: see the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowMainScreen {
    @Test
    public void printMainScreen() throws Exception {
        // the outside servers are the stand-ins of stubs/ on loopback: the engine's settings point at them
        RateServer rates = new RateServer(0);
        rates.put("EUR\t1\nUSD\t1.1\nGBP\t0.88");
        SyncServer sync = new SyncServer(0);
        SaltEdgeServer bank = new SaltEdgeServer(0);
        COEngine_Wrapper.initEngine(PlatformHelper.getDatabasePath(), "en_us");
        COEngine_Wrapper.openDb();
        COEngine_Wrapper.closeDb();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(PlatformHelper.getDatabasePath() + "cashorg.db", null, 0);
        db.execSQL("INSERT OR REPLACE INTO setting (key, value) VALUES ('rate_url', ?), ('sync_url', ?), ('se_url', ?)",
                new Object[] { rates.url(), sync.url(), bank.url() });
        db.close();
        System.out.println("stand-in servers: rate_url " + rates.url() + ", sync_url " + sync.url() + ", se_url " + bank.url());
        Activity main = Launcher.launch();
        System.out.println("== " + main.getClass().getSimpleName() + " (started from the launcher activity)");
        Toolbar toolbar = (Toolbar) main.findViewById(R.id.toolbar);
        System.out.println("toolbar: " + toolbar.getTitle());
        Menu menu = toolbar.getMenu();
        for (int i = 0; i < menu.size(); i++)
            System.out.println("toolbar action: " + menu.getItem(i).getTitle() + (menu.getItem(i).getIcon() != null ? " (icon)" : ""));
        System.out.println("content: " + Launcher.texts(main.findViewById(R.id.content_holder)));
        System.out.println("drawer header: " + Launcher.texts(main.findViewById(R.id.user_not_registered_holder))
                + " " + Launcher.texts(main.findViewById(R.id.go_premium_holder)));
        ListView drawer = (ListView) main.findViewById(R.id.drawer_list);
        for (int i = 0; i < drawer.getAdapter().getCount(); i++)
            System.out.println("drawer item: " + Launcher.texts(drawer.getAdapter().getView(i, null, drawer)));
        System.out.println("create button: " + (main.findViewById(R.id.fab).getVisibility() == View.VISIBLE ? "shown" : "hidden"));
        rates.stop();
        sync.stop();
        bank.stop();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void savePng() throws Exception {
        Activity main = Launcher.launch();
        View root = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // beside test-classes (where robolectric.properties is): in the build directory
        File testClasses = new File(ShowMainScreen.class.getClassLoader().getResource("robolectric.properties").toURI()).getParentFile();
        File file = new File(testClasses.getParentFile(), "main-screen.png");
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("main screen drawn to " + file.getAbsolutePath());
    }
}
