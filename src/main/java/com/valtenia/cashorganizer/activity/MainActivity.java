/*
 * Drives the main screen. onCreate binds the views and injects the navigator, then sets up the
 * toolbar, a left drawer whose items open other screens by item id, and a floating create button.
 * Each onStart registers for bus events and runs refreshAll, which shows the first-start or
 * regular content fragment, syncs the toolbar sync animation and fills the drawer's user panel.
 * Main-thread sync and engine callbacks keep a partial wake lock held while a sync or sync login
 * is active. Unless the activity is stopped, those callbacks also repeat parts of the refresh.
 * Content refreshes are throttled to one per second and are skipped after state is saved until the
 * next onStart.
 */
package com.valtenia.cashorganizer.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.StrictMode;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.firebase.iid.FirebaseInstanceId;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.adapters.DrawerMenuItemAdapter;
import com.valtenia.cashorganizer.core.AccListHelper;
import com.valtenia.cashorganizer.core.COEngine_Wrapper;
import com.valtenia.cashorganizer.core.IntVector;
import com.valtenia.cashorganizer.core.SEHelper;
import com.valtenia.cashorganizer.core.ShareAccUserInfo;
import com.valtenia.cashorganizer.core.ShareAccUserInfoVector;
import com.valtenia.cashorganizer.core.Str;
import com.valtenia.cashorganizer.core.SyncData;
import com.valtenia.cashorganizer.core.SyncHelper;
import com.valtenia.cashorganizer.core.SyncUserData;
import com.valtenia.cashorganizer.core.TranListHelper;
import com.valtenia.cashorganizer.dialogs.AccountsSyncDisalogFragment;
import com.valtenia.cashorganizer.fragments.MainFirstStartFragment;
import com.valtenia.cashorganizer.fragments.MainFragment;
import com.valtenia.cashorganizer.infrastructure.ListChangedEvent;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.PlatformHelper;
import com.valtenia.cashorganizer.infrastructure.SECallbackInfo;
import com.valtenia.cashorganizer.infrastructure.SyncCallbackInfo;
import com.valtenia.cashorganizer.infrastructure.helpers.AnalyticsHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.CreateNewMenuHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.EventBusHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.IntentHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.UserRequestHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.UserResponseHelper;
import com.valtenia.cashorganizer.infrastructure.navigation.INavigator;
import com.valtenia.cashorganizer.infrastructure.store.AppSettingsStore;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;
import com.valtenia.cashorganizer.infrastructure.types.Action;
import com.valtenia.cashorganizer.infrastructure.utils.BuyHelper;
import com.valtenia.cashorganizer.infrastructure.utils.MiscUtils;
import com.valtenia.cashorganizer.infrastructure.utils.Strings;
import com.valtenia.cashorganizer.models.DrawerMenuItem;
import com.valtenia.cashorganizer.models.FilterWrapper;
import com.valtenia.cashorganizer.models.SyncDataWrapper;
import com.valtenia.cashorganizer.services.SyncService;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Represents main application screen.
 */
public class MainActivity extends MyPinActivity {

    //region Fields
    @Bind(R.id.fab) FloatingActionButton _fab;
    @Bind(R.id.drawer_layout) DrawerLayout _drawer;

    @Bind(R.id.content_holder) FrameLayout _contentHolder;
    @Bind(R.id.user_not_registered_holder) FrameLayout _unregisteredUserHolder;
    @Bind(R.id.user_registered_holder) FrameLayout _registeredUserHolder;
    @Bind(R.id.go_premium_holder) FrameLayout _goPremiumHolder;

    @Bind(R.id.txt_go_premium) TextView _txtGoPremiumHint1;
    @Bind(R.id.txt_first_name) TextView _txtFirstName;
    @Bind(R.id.txt_last_name) TextView _txtLastName;
    @Bind(R.id.txt_email) TextView _txtEmail;

    @Bind(R.id.drawer_list) ListView _drawerList;
    @Bind(R.id.btn_registration) Button _btnRegistration;
    @Bind(R.id.txt_registration_hint) TextView _txtRegistrationHint;
    @Bind(R.id.txt_sync_info) TextView _txtSyncInfo;

    @Bind(R.id.img_user_icon) ImageView _imgUserIcon;
    @Bind(R.id.img_registered_premium) ImageView _imgRegPremium;
    @Bind(R.id.img_unregistered_premium) ImageView _imgUnregPremium;

    @Bind(R.id.btn_account_settings) Button _btnAccountSettings;

    @Bind(R.id.toolbar) Toolbar _toolbar;

    /**
     * Filled by the component injection in onCreate. Every screen change in this class, including
     * the first-run intro, goes through it.
     */
    INavigator navigator;

    /**
     * Kept so the drawer click handler can map a clicked position back to its DrawerMenuItem and
     * dispatch on that item's id.
     */
    private DrawerMenuItemAdapter drawerMenuAdapter;

    /**
     * Stays null until onCreateOptionsMenu runs. postSyncIconUpdate does nothing while it is null.
     */
    private MenuItem syncMenuItem;
    private MenuItem searchMenuItem;

    /**
     * Set by the drawer toggle callbacks and read in onDrawerStateChanged. It starts false, so no
     * drawer refresh happens before the drawer has been closed once.
     */
    private boolean drawerClosed;

    private final int firstIndex;
    private final int secondIndex;

    /**
     * Partial wake lock created in onCreate. It is held only while a sync login or sync is
     * reported active.
     */
    private PowerManager.WakeLock wakeLock = null;
    /**
     * Tracks whether this class currently holds the wake lock, so acquire and release are called
     * only on a change of state and never twice in a row.
     */
    private boolean wakeLockHeld = false;

    /**
     * True between onStop and the next onStart. While it is set, event handlers still update the
     * wake lock but skip all UI refreshes.
     */
    private boolean paused = false;
    /**
     * Tick of the last refresh that reached the fragment logic. It is compared against the current
     * tick to enforce the one-second gap.
     */
    private volatile long lastRefreshTick = 0;
    /**
     * True while a delayed refresh is scheduled. Further refresh requests are dropped because the
     * scheduled one will cover them.
     */
    private volatile boolean refreshPending = false;
    /**
     * Set in onSaveInstanceState and cleared in onStart. While it is set, refreshControls2
     * performs no fragment transactions.
     */
    private volatile boolean instanceSaved = false;
    //endregion


    public MainActivity() {
        firstIndex = 0;
        secondIndex = 1;
    }

    /**
     * Refreshes the content fragment, the toolbar sync animation and the drawer user panel in that
     * order. Each step checks isFinishing on its own.
     */
    private void refreshAll() {
        refreshControls2();
        postSyncIconUpdate();
        refreshUserHolders();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Raised before super so any later refresh avoids committing fragment transactions, which
        // throw once the state has been saved.
        instanceSaved = true;
        super.onSaveInstanceState(outState);
    }

    /**
     * Refreshes content (main fragment) of main screen.
     * Allows no more than one refresh within one second; an early request is postponed.
     */
    private synchronized void refreshControls2() {
        if (isFinishing())
            return;

        // After the application asks for a restart, the screen content is left untouched.
        if (MyApplication.isRestartRequired()) {
            MiscUtils.writeLog("MainActivity::refreshControls() - app need restart, so skip refresh controls");
            return;
        }
        // A refresh is already scheduled and will run the full logic, so this request adds
        // nothing.
        if (refreshPending)
            return;

        long delta;
        long currTime = PlatformHelper.getTickCount();

        // Example, with ticks in milliseconds: last refresh at 5000 and now 5300 gives a delta of
        // 300. The refresh is postponed by 1000 - 300 = 700, landing at 6000.
        delta = currTime - lastRefreshTick;

        if (delta < 1000) {
            refreshPending = true;
            // The Handler uses the calling thread's looper. Every caller in this class runs on the
            // main thread, so the delayed refresh runs there too.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    runDelayedRefresh();
                }
            }, 1000 - delta);
        }
        else {
            // Returns without stamping lastRefreshTick, so the first refresh after onStart is not
            // delayed by a skipped one.
            if (instanceSaved)
                return;

            // Stamped before the fragment work, so the next request inside one second is postponed
            // even if this one only updates an existing fragment.
            lastRefreshTick = PlatformHelper.getTickCount();
            // First start means no accounts and no sync logins. Such a user gets the first-start
            // fragment instead of the regular one.
            if (isFirstStart()) {
                // The tag lookup keeps an already shown fragment from being replaced on every
                // refresh, so its state and scroll position survive.
                if (getFragmentManager().findFragmentByTag("FIRST_START_MAIN_FRAGMENT_TAG") == null) {
                    getFragmentManager().beginTransaction()
                            .replace(R.id.content_holder, MainFirstStartFragment.newInstance(), "FIRST_START_MAIN_FRAGMENT_TAG")
                            .commit();
                }
            }
            else if (getFragmentManager().findFragmentByTag("MAIN_FRAGMENT_TAG") == null) {
                getFragmentManager().beginTransaction()
                        .replace(R.id.content_holder, MainFragment.newInstance(), "MAIN_FRAGMENT_TAG")
                        .commit();
            }
            // commit is asynchronous, so a fragment added just above is normally not found yet.
            // This refreshes an existing MainFragment's advice and goals.
            if(getFragmentManager().findFragmentByTag("MAIN_FRAGMENT_TAG")!= null)
            {
                ((MainFragment) getFragmentManager().findFragmentByTag("MAIN_FRAGMENT_TAG")).updateAdviceAndGoals();
            }
        }
    }

    /**
     * Refreshes content (main fragment) of main screen.
     * Handles delayed refresh.
     */
    final void runDelayedRefresh() {
        // Cleared before the call so refreshControls2 does not stop at its own pending check. By
        // now at least 1000 ticks have passed, so the full refresh runs.
        refreshPending = false;
        refreshControls2();
    }

    /**
     * Refreshes "Sync" icon on toolbar
     */
    private void postSyncIconUpdate() {

        if (isFinishing())
            return;
        // The menu is not inflated yet. onCreateOptionsMenu posts its own update once the item
        // exists.
        if (syncMenuItem == null)
            return;

        // Posting defers the icon change until after the current main-thread work, such as menu
        // creation, has finished.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                updateSyncIcon();
            }
        });
    }

    /**
     * Updates "Sync" icon on toolbar.
     * Should be called from MAIN thread.
     */
    final void updateSyncIcon() {

        // Requires the sync menu item's icon to be an AnimationDrawable; any other drawable makes
        // this cast fail.
        AnimationDrawable icon = (AnimationDrawable) syncMenuItem.getIcon();
        boolean syncInProgress;

        // Sync counts as in progress when the login counter is nonzero or a sync is running. The
        // wake lock uses the same test.
        syncInProgress = (SEHelper.getSyncLoginCount() != 0);
        if (!syncInProgress)
            syncInProgress = SyncHelper.isSync();

        // The animation is only started or stopped on a change, so an already running animation is
        // not restarted by repeated events.
        if (icon.isRunning() && !syncInProgress)
            icon.stop();
        else if (!icon.isRunning() && syncInProgress)
            icon.start();
    }

    /**
     * Updates left drawer.
     */
    private void refreshUserHolders() {

        if (isFinishing())
            return;

        // Exactly one of the registered and unregistered panels is visible, chosen by whether a
        // sync user is connected.
        if (SyncHelper.isUserConnected()) {
            _unregisteredUserHolder.setVisibility(View.GONE);
            _registeredUserHolder.setVisibility(View.VISIBLE);
        } else {
            _unregisteredUserHolder.setVisibility(View.VISIBLE);
            _registeredUserHolder.setVisibility(View.GONE);
        }

        // The premium badges are shown in both panels only while the app is not registered as
        // bought.
        if (! BuyHelper.isRegistered()) {
            _imgRegPremium.setVisibility(View.VISIBLE);
            _imgUnregPremium.setVisibility(View.VISIBLE);
        }
        else {
            _imgRegPremium.setVisibility(View.GONE);
            _imgUnregPremium.setVisibility(View.GONE);
        }
        // The premium holder is shown in every case. Its click listener is replaced on each call,
        // which is harmless.
        _goPremiumHolder.setVisibility(View.VISIBLE);
        _goPremiumHolder.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                onGoPremiumClick(v);
            }
        });

        if (SyncHelper.isUserConnected()) {
            SyncUserData userData = new SyncUserData();
            String firstName, lastName;
            // Fills userData in place; the names are then read from it as standard strings.
            SyncHelper.getUserData(userData);
            firstName = userData.getFirstName().toStdString();
            lastName = userData.getLastName().toStdString();
            // When both names are empty, the login is shown in the email field and the name fields
            // are hidden. Otherwise both name fields are shown, even if one of them is empty.
            if (Strings.isEmpty(firstName) && Strings.isEmpty(lastName)) { // use email as user name
                _txtFirstName.setVisibility(View.GONE);
                _txtLastName.setVisibility(View.GONE);
                _txtEmail.setVisibility(View.VISIBLE);
                _txtEmail.setText(SyncHelper.getUserLogin().toStdString());
            } else {
                _txtEmail.setVisibility(View.GONE);
                _txtFirstName.setVisibility(View.VISIBLE);
                _txtLastName.setVisibility(View.VISIBLE);
                _txtFirstName.setText(firstName);
                _txtLastName.setText(lastName);
            }

            // The last sync time text is only updated for a connected user. Otherwise the old text
            // stays but sits in a hidden panel.
            String info = SyncHelper.getLastSyncTimeStr().toStdString();
            _txtSyncInfo.setText(info);
        }
    }

    final void onGoPremiumClick(View v) {
        // Opens the premium purchase flow with this activity as the starting context.
        BuyHelper.startProBuyActivity(this, 7);
    }

    //region Overrides
    //region AppCompatActivity overrides
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // setContentView must come before bind, because binding looks up the views in this layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        MiscUtils.writeLog("MainActivity OnCreate() start");

        // Injection must precede startFirstRunCheck, whose thread calls navigator.
        MyApplication.getComponent().inject(this);

        // The partial wake lock is created once here. It is acquired only in updateWakeLock and
        // released there or in onDestroy.
        wakeLock = ((PowerManager) getSystemService(POWER_SERVICE)).
                newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "FinanceApp");
        // Only whether a token exists is logged. The token itself is not written out.
        String instanceIdToken = FirebaseInstanceId.getInstance().getToken();
        Log.d("MainActivity", "InstanceID token received: " + (instanceIdToken != null));

        startFirstRunCheck();

        Bundle extras = getIntent().getExtras();
        // The init error extra is honoured only on a fresh launch. A recreated activity with saved
        // state skips this check.
        if ((savedInstanceState == null) && (extras != null)) {
            int initError = extras.getInt("init_error", 0);
            if (initError != 0) {

                UserResponseHelper.showTitledMessage(this,
                        getResources().getString(R.string.app_name),
                        "Init error: " + String.valueOf(initError));
                // On an init error, the toolbar, drawer, texts and button listeners are left
                // unset.
                return;
            }
        }


        // Lifts all StrictMode checks for this thread, so disk or network access on the main
        // thread is not flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        if (_toolbar != null) {
            setSupportActionBar(_toolbar);
            _toolbar.setNavigationIcon(IconStore.getMenuIcon(this));

            // Showing the home button gives ActionBarDrawerToggle the navigation icon it drives.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(Localization.getString2(R.string.CO_MY_ACCOUNTS));
        }
        // The toolbar is passed so the drawer toggle can hook its navigation button. Called
        // outside the null check, so a missing toolbar reaches the toggle as null.
        createDrawerMenu(_toolbar);

        applyLocalizedTexts();

        _btnRegistration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRegistrationClick(v);
            }
        });


        _btnAccountSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAccountSettings(v);
            }
        });

        _fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCreateNewClick(v);
            }
        });

        // Analytics event marking that the overview screen was opened.
        AnalyticsHelper.logEvent("Обзор", "Экран открыт");

        if (extras != null) {
            int initCmd = extras.getInt("init_cmd", 0);
        }

        MiscUtils.writeLog("MainActivity OnCreate() end");
    }



    /**
     * Called when user registration requested
     * @param v  Register button
     */
    final void onRegistrationClick(View v) {

        // The request dialog runs the action only when the user accepts. That action opens the
        // login screen through showRegistrationScreen.
        UserRequestHelper.RegisterRequestHelper.showRegisterRequest(this, new Action() {
            @Override
            public void run() {
                showRegistrationScreen();
            }
        }, null);
    }


    /**
     * Launches Registration screen for user
     */
    final void showRegistrationScreen() {
        AnalyticsHelper.logEvent("Логин", "Показ окна регистрации пользователя");

        navigator.openLogin(this);
    }

    private void openAccountSettings(View v){

        // Starts a background sync before opening settings, unless one is already running or the
        // application does not allow syncing now. Settings open in every case.
        if (!SyncService.isRunning() && MyApplication.canStartSync()) {
            SyncService.requestSync(false);
        }

        navigator.openUserSettings(this);
    }

    /**
     * Called when "create new" floating button clicked
     * @param  view  Floating button
     */
    private void onCreateNewClick(View view) {
        // Shows the create menu anchored to this activity. Chosen entries are opened through the
        // navigator.
        CreateNewMenuHelper.showCreateMenu(this, 0, navigator);
    }

    /**
     * No operation method
     */
    static void noOp() { }

    /**
     * Launches the first app run check in separate thread
     */
    private void startFirstRunCheck() {
        // The first-run flag is read and written off the main thread. The intro is opened with
        // request code 1.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The flag is set after the intro is requested, so later launches skip the intro
                // even if it is closed early.
                if (!AppSettingsStore.isNoFirstRun(MainActivity.this)) {
                    navigator.openIntro(MainActivity.this, 1);
                    AppSettingsStore.setNoFirstRun(MainActivity.this);
                }
            }
        }).start();
    }

    /**
     * Called when activity will start on screen (after onCreate or onStop)
     * Refreshes activity content
     */
    @Override
    protected void onStart() {

        // Both flags are reset before super, so callbacks arriving during start are treated as
        // visible and allowed to commit fragments.
        instanceSaved = false;
        paused = false;

        super.onStart();

        // On a pending restart, event registration and refresh are skipped entirely, because the
        // application is restarting.
        if (MyApplication.isRestartRequired()) {
            MiscUtils.writeLog("MainActivity::onStart() - app need restart, so restart app");
            MyApplication.restart();
        }
        else {

            // Registration comes before refreshAll, so events posted during the refresh are not
            // missed.
            EventBusHelper.register(this);

            refreshAll();

            // Rates are updated on a worker thread only when the database is open. A change posts
            // a ListChangedEvent whose main-thread handler runs refreshControls2.
            new Thread(new Runnable() {
                @Override
                public void run() {

                    if (COEngine_Wrapper.isDbOpen()) {
                        if (COEngine_Wrapper.updateWebRates(false))
                            EventBusHelper.postEvent(ListChangedEvent.ofItem(ListChangedEvent.ActionType.CHANGE, ListChangedEvent.EntityType.WEB_RATES, 0));
                    }
                }
            }).start();
        }
    }

    /**
     * Called when activity will be stopped
     */
    @Override
    protected void onStop() {

        // Only the flag changes. Event registration stays until onDestroy, so events still arrive,
        // but the handlers skip UI work.
        paused = true;

        super.onStop();
    }

    /**
     * Called before activity will be destroyed
     */
    @Override
    public void onDestroy() {

        // Unregistering ends event delivery before the wake lock is released, so no callback can
        // reacquire it afterwards.
        EventBusHelper.unregister(this);
        // A held lock must be released here, since no further sync events will reach this
        // activity.
        if (wakeLockHeld) {
            wakeLock.release();
            wakeLockHeld = false;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data) {
    }

    /**
     * Updates wake lock state
     */
    private void updateWakeLock() {

        // The lock is null only before onCreate has created it.
        if (wakeLock == null)
            return;

        boolean lockRequired = (SEHelper.getSyncLoginCount() != 0);
        if (!lockRequired)
            lockRequired = SyncHelper.isSync();

        // Wake locks are reference counted by default. The held flag keeps each acquire matched by
        // exactly one release.
        if (wakeLockHeld && !lockRequired) {
            wakeLock.release();
            wakeLockHeld = false;
        }
        else if (!wakeLockHeld && lockRequired) {
            wakeLock.acquire();
            wakeLockHeld = true;
        }
    }

    /**
     * Handles SyncCallbackInfo events posted to EventBus
     * @param  cbInfo  Incoming event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SyncCallbackInfo cbInfo) {

        // The wake lock is updated even while stopped, so a sync that ends in the background still
        // releases it.
        if (cbInfo.getMsg() == SyncCallbackInfo.Msg.SyncStarted
                || cbInfo.getMsg() == SyncCallbackInfo.Msg.SyncDone)
            updateWakeLock();

        if (paused)
            return;

        if (cbInfo.getMsg() == SyncCallbackInfo.Msg.SyncStarted
                || cbInfo.getMsg() == SyncCallbackInfo.Msg.SyncDone)
            postSyncIconUpdate();

        // Only a finished sync reloads user details and content, since both may have changed on
        // the server side.
        if (cbInfo.getMsg() == SyncCallbackInfo.Msg.SyncDone) {
            refreshUserHolders();
            refreshControls2();
        }
    }

    /**
     * Handles SECallbackInfo events posted to EventBus
     * @param  cbInfo  Incoming event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SECallbackInfo cbInfo) {

        // These five message types mark a sync login starting or completing, which can change
        // whether the wake lock is needed.
        if (cbInfo.getMessageType() == SECallbackInfo.MessageType.Msg_Start_Operation
                || cbInfo.getMessageType() == SECallbackInfo.MessageType.Msg_Create_Completed
                || cbInfo.getMessageType() == SECallbackInfo.MessageType.Msg_Reconnect_Completed
                || cbInfo.getMessageType() == SECallbackInfo.MessageType.Msg_ManualUpdate_Completed
                || cbInfo.getMessageType() == SECallbackInfo.MessageType.Msg_AutoUpdate_Completed) {

            MiscUtils.writeLog("---onEventMainThread() 1");
            updateWakeLock();
            MiscUtils.writeLog("---onEventMainThread() 2");
        }

        if (paused)
            return;

        // The same five types drive the toolbar animation, but only while the screen is visible.
        if (cbInfo.getMessageType() == SECallbackInfo.MessageType.Msg_Start_Operation
                || cbInfo.getMessageType() == SECallbackInfo.MessageType.Msg_Create_Completed
                || cbInfo.getMessageType() == SECallbackInfo.MessageType.Msg_Reconnect_Completed
                || cbInfo.getMessageType() == SECallbackInfo.MessageType.Msg_ManualUpdate_Completed
                || cbInfo.getMessageType() == SECallbackInfo.MessageType.Msg_AutoUpdate_Completed) {

            MiscUtils.writeLog("---onEventMainThread() 3");
            postSyncIconUpdate();
            MiscUtils.writeLog("---onEventMainThread() 4");
        }

        // Content is reloaded after completed logins and after account or transaction updates. The
        // start message alone does not reload it.
        if (cbInfo.getMessageType() == SECallbackInfo.MessageType.Msg_Create_Completed
                || cbInfo.getMessageType() == SECallbackInfo.MessageType.Msg_Reconnect_Completed
                || cbInfo.getMessageType() == SECallbackInfo.MessageType.Msg_ManualUpdate_Completed
                || cbInfo.getMessageType() == SECallbackInfo.MessageType.Msg_AutoUpdate_Completed
                || cbInfo.getMessageType() == SECallbackInfo.MessageType.Msg_AccountsUpdated
                || cbInfo.getMessageType() == SECallbackInfo.MessageType.Msg_TransactionsUpdated) {

            refreshControls2();
        }
    }

    /**
     * Handles ListChangedEvent-s posted to EventBus
     * @param  evt  Incoming event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ListChangedEvent evt) {

        if (paused)
            return;

        // Subscription changes affect only the premium state in the drawer, so the content
        // fragment is not reloaded.
        if (evt.entityType == ListChangedEvent.EntityType.SUBSCRIBE) {
            refreshUserHolders();
            return;
        }

        refreshControls2();
    }

    /**
     * Returns true if first application run detected
     * @return  true/false
     */
    private boolean isFirstStart() {
        AccListHelper accListHelper = new AccListHelper();
        IntVector accs = new IntVector();
        IntVector categories = new IntVector();

        // The sort flags are combined bitwise. Order does not matter here, because only the size
        // is used.
        accListHelper.getList(accs, (AccListHelper.sortManual | AccListHelper.sortDesc), false);
        SEHelper.getLoginList(categories);

        // Example: zero accounts and zero logins returns true. A single account or a single login
        // returns false.
        return (accs.size() == 0) && (categories.size() == 0);
    }

    //endregion
    //region Options menu overrides
    /**
     * Called when options menu item selected
     * @param  item  Selected menu item
     * @return true in case of success
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        boolean rslt = true;

        switch (id) {

            case R.id.menu_sync_accounts:
                // The sync menu item opens the accounts sync dialog rather than starting a sync
                // directly.
                AccountsSyncDisalogFragment.newInstance().show(getSupportFragmentManager(), "ACCOUNTS_SYNC_DIALOG_FRAGMENT");
                break;

            case R.id.menu_search:
                // The activity is started from the application context, which requires
                // FLAG_ACTIVITY_NEW_TASK.
                Intent intent = new Intent(MyApplication.getAppContext(), SearchActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getAppContext().startActivity(intent);
                break;

            case R.id.action_help:
                IntentHelper.openUrl(this,
                        "https://www.finance-app.example/help/q?email=" + Uri.encode(SyncHelper.getUserLogin().toStdString()));
                break;

            default:
                // Unhandled items, including the home button, go to the base class, which can pass
                // them on to the drawer toggle.
                rslt = super.onOptionsItemSelected(item);
        }

        return rslt;
    }
    //endregion
    //endregion

    //region Other methods

    /**
     * Writes application texts using current locale
     */
    private void applyLocalizedTexts() {

        // Texts come from Localization at runtime instead of the layout, so they follow the app's
        // own language setting.
        _btnRegistration.setText(Localization.getString2(R.string.CO_REGISTRATION_BUTTON));
        _txtRegistrationHint.setText(Localization.getString2(R.string.CO_REGISTRATION_INFO));
        _btnAccountSettings.setText(Localization.getString2(R.string.CO_ACCOUNT_SETTINGS));

        _txtGoPremiumHint1.setText(Localization.getString2(R.string.CO_GO_PREMIUM));
    }

    /**
     * Creates options menu
     * @param  menu  Options menu
     * @return Always returns true
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_main, menu);

        // setTitle returns the same item, so the stored reference is the sync item with its title
        // applied.
        syncMenuItem = menu.findItem(R.id.menu_sync_accounts).setTitle(Localization.getString2(R.string.CO_SYNCHRONIZE));
        searchMenuItem = menu.findItem(R.id.menu_search).setIcon(IconStore.getSearchIcon(this));

        searchMenuItem.setIcon(IconStore.getSearchIcon(this));
        // Posted after syncMenuItem is set, so the animation matches a sync that started before
        // the menu existed.
        postSyncIconUpdate();

        return true;
    }

    /**
     * Creates drawer menu on left side
     * @param  toolbar  Main toolbar
     */
    private void createDrawerMenu(Toolbar toolbar) {

        // Zero-height dividers make the list draw no separators between drawer items.
        _drawerList.setDividerHeight(0);
        List<DrawerMenuItem> items = new ArrayList<>();

        // Item ids are not positions: statistics has id 6 but sits fourth. The click handler
        // dispatches on getId, so order can change without breaking it.
        items.add(new DrawerMenuItem(0, Localization.getString2(R.string.CO_MAIN), R.drawable.menu_main));
        items.add(new DrawerMenuItem(1, Localization.getString2(R.string.CO_ACCOUNTS), R.drawable.menu_accounts));
        items.add(new DrawerMenuItem(2, Localization.getString2(R.string.CO_TRANSACTIONS), R.drawable.menu_transactions));
        items.add(new DrawerMenuItem(6, Localization.getString2(R.string.CO_STATISTICS), R.drawable.menu_statistic));
        items.add(new DrawerMenuItem(3, Localization.getString2(R.string.CO_CATEGORIES), R.drawable.menu_categories));
        items.add(new DrawerMenuItem(4, Localization.getString2(R.string.CO_SETTINGS), R.drawable.menu_settings));
        items.add(new DrawerMenuItem(5, Strings.capitalize(Localization.getString2(R.string.CO_SYNCHRONIZATION)), R.drawable.menu_sync));
        items.add(new DrawerMenuItem(8, Strings.capitalize(Localization.getString2(R.string.CO_HELP)), R.drawable.menu_help));

        // The test entry with id 7 is added only in test mode.
        if (MyApplication.isTestMode()) {
            items.add(new DrawerMenuItem(7, "Тест", R.drawable.menu_bar_chart));
        }


        drawerMenuAdapter = new DrawerMenuItemAdapter(this, R.layout.drawer_list_item, items);
        _drawerList.setAdapter(drawerMenuAdapter);

        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(
                this, _drawer, toolbar, R.string.CO_OPEN_DRAWER, R.string.CO_CLOSE_DRAWER) {

            // Overrides the toggle's own open and close handlers just to record the drawer state.
            public void onDrawerOpened(View drawerView) {
                drawerClosed = false;
            }

            public void onDrawerClosed(View view) {
                drawerClosed = true;
            }

            // The drawer user panel is reloaded only when the drawer was last closed and the new
            // state value is 2. Moves that begin from the open drawer never refresh it.
            public void onDrawerStateChanged (int newState) {
                if (!drawerClosed)
                    return;
                if (newState != 2)
                    return;

                refreshUserHolders();
            }
        };

        // The toggle is installed as the drawer listener, so its open, close and state callbacks
        // receive drawer events.
        _drawer.setDrawerListener(mDrawerToggle);
        _drawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The position is mapped through the adapter's list so the item's id decides the
                // action.
                DrawerMenuItem item = drawerMenuAdapter.getItem(position);

                // Id 0 is the current screen, so only the drawer closes.
                if (item.getId() == 0)
                    _drawer.closeDrawers();
                else if(item.getId() == 1)
                {
                    _drawer.closeDrawers();
                    navigator.openAccounts(MainActivity.this);
                }
                else if(item.getId() == 2){
                    _drawer.closeDrawers();
                    // Builds a transaction filter from a reset state with scheduled transactions
                    // included. It is wrapped under the drawer item's title before the list opens.
                    TranListHelper helper = new TranListHelper();
                    helper.resetFilter();
                    helper.setFilterIncludeScheduled(true);
                    FilterWrapper filterWrapper = FilterWrapper.fromEngineReportFilter(helper.getReportFilter());
                    filterWrapper.set_title(item.getTitle());
                    navigator.openTransactions(MainActivity.this, filterWrapper, false);
                }
                else if(item.getId() == 6){
                    _drawer.closeDrawers();
                    navigator.openReportsHub(MainActivity.this);
                }
                else if(item.getId() == 3){
                    _drawer.closeDrawers();
                    navigator.openCategories(MainActivity.this);
                }
                else if(item.getId() == 4){
                    _drawer.closeDrawers();
                    navigator.openAppSettings(MainActivity.this);
                }
                else if(item.getId() == 5){
                    _drawer.closeDrawers();
                    // Synchronization opens user settings for a connected user and the login
                    // screen otherwise.
                    if (SyncHelper.isUserConnected())
                        navigator.openUserSettings(MainActivity.this);
                    else
                        navigator.openLogin(MainActivity.this);
                }
                else if(item.getId() == 8){
                    _drawer.closeDrawers();
                    IntentHelper.openUrl(MainActivity.this,
                            "https://www.finance-app.example/help");
                }
                else if(item.getId() == 7){
                    _drawer.closeDrawers();
                    // Test mode is checked again here, because the item id alone does not prove
                    // the mode is still on.
                    if (MyApplication.isTestMode()) {

                        ShareAccUserInfoVector testUserList = new ShareAccUserInfoVector();

                        // Builds three sample share entries. The second has no share guid, so the
                        // sync data screen also gets an entry without one.
                        ShareAccUserInfo account1User1 = new ShareAccUserInfo();
                        account1User1.setOwnerName(new Str("test for shared account 1"));
                        account1User1.setShareGuid(new Str("1234567890"));

                        ShareAccUserInfo account1User2 = new ShareAccUserInfo();
                        account1User2.setOwnerName(new Str("test for shared account 2"));

                        ShareAccUserInfo  account2User1 = new ShareAccUserInfo();
                        account2User1.setOwnerName(new Str("test for shared account 3"));
                        account2User1.setShareGuid(new Str("11223344556677889900"));

                        testUserList.add(account1User1);
                        testUserList.add(account1User2);
                        testUserList.add(account2User1);

                        // The sample list becomes the account info of a SyncData object, which is
                        // wrapped and opened in the sync data screen.
                        SyncData data = new SyncData();
                        data.setAccInfo(testUserList);

                        SyncDataWrapper wrapper = new SyncDataWrapper(data);

                        navigator.openSyncData(MainActivity.this, wrapper);
                    }
                }

            }
        });

    }

    //endregion

}
