/*
 * Hosts the account screens in one container, swapping fragments as the user logs in, registers,
 * recovers the global password or changes the local one. Each fragment reports its button presses
 * through the listener methods here. Each action runs one AsyncTask: it shows a busy HUD, calls a
 * SyncHelper method off the main thread and then, back on the main thread, either moves to the
 * next fragment or passes the error text to the fragment that asked. A successful login or
 * registration switches to the sync fragment, and waitForSyncCompletion polls the sync service
 * until a result is known, hiding the close icon meanwhile.
 */
package com.valtenia.cashorganizer.activity.user;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.MyPinActivity;
import com.valtenia.cashorganizer.core.COEngine_Wrapper;
import com.valtenia.cashorganizer.core.COEngine_WrapperJNI;
import com.valtenia.cashorganizer.core.Str;
import com.valtenia.cashorganizer.core.SyncHelper;
import com.valtenia.cashorganizer.fragments.UserChangeLocalPasswordFragment;
import com.valtenia.cashorganizer.fragments.UserForgotPasswordFragment;
import com.valtenia.cashorganizer.fragments.UserLoginFragment;
import com.valtenia.cashorganizer.fragments.UserRegistrationFragment;
import com.valtenia.cashorganizer.fragments.UserRestorePasswordFragment;
import com.valtenia.cashorganizer.fragments.UserSyncFragment;
import com.valtenia.cashorganizer.infrastructure.ListChangedEvent;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.PlatformHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.AnalyticsHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.BackupRestoreHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.BusyHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.EventBusHelper;
import com.valtenia.cashorganizer.infrastructure.store.AppSettingsStore;
import com.valtenia.cashorganizer.infrastructure.utils.BuyHelper;
import com.valtenia.cashorganizer.services.SyncService;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity в которой происходит логин пользователя (создание аккаунтов, забыли пароль и прочее)
 */
public class LoginActivity extends MyPinActivity implements UserChangeLocalPasswordFragment.OnChangePasswordFragmentActionListener,
        UserForgotPasswordFragment.OnForgotPasswordFragmentActionListener,
        UserLoginFragment.OnLoginFragmentActionListener,
        UserRegistrationFragment.OnRegistrationFragmentActionListener,
        UserRestorePasswordFragment.OnRestorePasswordFragmentActionListener{

    /**
     * Filled in by ButterKnife.bind in onCreate through the generated binder, which writes these
     * fields directly, so they cannot be private.
     */
    @Bind(R.id.scrollView)
    ScrollView _scrollView;

    @Bind(R.id.sync_signin_page)
    FrameLayout _loginPageHolder;

    @Bind(R.id.imgLoginPageClose)
    ImageView _imgClose;

    /**
     * Resolved once in onCreate, either taken back from the fragment manager by tag after
     * recreation or newly built; in the change-password branch only changePasswordFragment is
     * assigned and the others stay null.
     */
    private UserLoginFragment loginFragment;
    private UserRegistrationFragment registrationFragment;
    private UserForgotPasswordFragment forgotPasswordFragment;
    private UserRestorePasswordFragment restorePasswordFragment;
    private UserSyncFragment syncFragment;
    private UserChangeLocalPasswordFragment changePasswordFragment;
    /**
     * Instance shared by every background task below for the account calls; the static SyncHelper
     * methods supply the stored login, sync-state polling and error text.
     */
    private SyncHelper syncHelper = new SyncHelper();

    public LoginActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);
        // Must follow setContentView, because the views are looked up in the layout just inflated.
        ButterKnife.bind(this);

        // hasExtra combined with a false default means the change-password screen opens only when
        // the extra is present and true; any other start shows the login flow.
        if (getIntent().hasExtra("CHANGE_PASSWORD_ACTION_KEY") && getIntent().getBooleanExtra("CHANGE_PASSWORD_ACTION_KEY", false)) {
            if (getSupportFragmentManager().findFragmentByTag("USER_CHANGE_PASSWORD_FRAGMENT") != null) {
                // After a configuration change the manager has already restored the fragment under
                // this tag, so it is reused instead of building a second one.
                changePasswordFragment = (UserChangeLocalPasswordFragment)getSupportFragmentManager().findFragmentByTag("USER_CHANGE_PASSWORD_FRAGMENT");
            } else {
                changePasswordFragment = UserChangeLocalPasswordFragment.newInstance();
                // The login is set only on a new instance; a restored fragment keeps the state it
                // already had.
                changePasswordFragment.setLogin(SyncHelper.getUserLogin().toStdString());
            }

            // A null or empty list means nothing was restored, so this is a first start; otherwise
            // the restored screen stays in place instead of being reset.
            if (getSupportFragmentManager().getFragments() == null || getSupportFragmentManager().getFragments().size() == 0) {
                getSupportFragmentManager().beginTransaction().replace(R.id.sync_signin_page, changePasswordFragment, "USER_CHANGE_PASSWORD_FRAGMENT").commit();
            }
        } else {
            //First create fragments or reuse from back stack
            if (getSupportFragmentManager().findFragmentByTag("USER_LOGIN_FRAGMENT") != null) {
                loginFragment = (UserLoginFragment) getSupportFragmentManager().findFragmentByTag("USER_LOGIN_FRAGMENT");
            } else {
                loginFragment = UserLoginFragment.newInstance();
            }
            if (getSupportFragmentManager().findFragmentByTag("USER_REGISTRATION_FRAGMENT") != null) {
                registrationFragment = (UserRegistrationFragment) getSupportFragmentManager().findFragmentByTag("USER_REGISTRATION_FRAGMENT");
            } else {
                registrationFragment = UserRegistrationFragment.newInstance();
            }
            if (getSupportFragmentManager().findFragmentByTag("USER_FORGOT_PASSWORD_FRAGMENT") != null) {
                forgotPasswordFragment = (UserForgotPasswordFragment) getSupportFragmentManager().findFragmentByTag("USER_FORGOT_PASSWORD_FRAGMENT");
            } else {
                forgotPasswordFragment = UserForgotPasswordFragment.newInstance();
            }
            if (getSupportFragmentManager().findFragmentByTag("USER_RESTORE_PASSWORD_FRAGMENT") != null) {
                restorePasswordFragment = (UserRestorePasswordFragment) getSupportFragmentManager().findFragmentByTag("USER_RESTORE_PASSWORD_FRAGMENT");
            } else {
                restorePasswordFragment = UserRestorePasswordFragment.newInstance();
            }
            if (getSupportFragmentManager().findFragmentByTag("USER_SYNC_FRAGMENT") != null) {
                syncFragment = (UserSyncFragment) getSupportFragmentManager().findFragmentByTag("USER_SYNC_FRAGMENT");
            } else {
                syncFragment = UserSyncFragment.newInstance();
            }

            // Same first-start check as above, so after recreation the user stays on whatever
            // screen was showing, for example registration or sync.
            if (getSupportFragmentManager().getFragments() == null || getSupportFragmentManager().getFragments().size() == 0) {
                // No animation for the first screen, so the activity opens with the login form
                // already in place.
                showLoginFragment(/*animate*/false);
            }
        }

        // Close simply finishes the activity; the icon is hidden while a sync is being awaited.
        _imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.this.finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // While waitForSyncCompletion keeps the close icon hidden, back presses are swallowed so
        // the user cannot leave mid-sync.
        if (_imgClose.getVisibility() == View.VISIBLE) {
            super.onBackPressed();
        }
    }

    /**
     * Hides the close icon, asks SyncService for an immediate sync and then polls every 100 ms in
     * four phases before showing the outcome on the sync fragment. Only the result read from
     * SyncService at the end is used; the loops just bound how long each phase may take.
     */
    private void waitForSyncCompletion() {
        new AsyncTask() {
            @Override
            protected void onPreExecute() {
                _imgClose.setVisibility(View.GONE);
            }

            @Override
            protected Object doInBackground(Object[] params) {
                // Read before requesting the sync, so the last phase can tell when a newer sync
                // has recorded its time.
                long lastSyncTime = SyncService.getLastSyncTime();
                SyncService.requestSync(true);
                long tick = PlatformHelper.getTickCount();
                // Phase 1: waits up to 3000 ms for the service timer to fire; on timeout it moves
                // on without error.
                while (!SyncService.hasTimerFired()) {
                    if (PlatformHelper.getTickCount() - tick < 3000L) {
                        SystemClock.sleep(100L);
                    } else
                        break;
                }
                tick = PlatformHelper.getTickCount();
                // Phase 2: waits up to 3000 ms for the sync to start, so phase 3 does not end at
                // once merely because nothing has begun yet.
                while (!SyncHelper.isSync()) {
                    if (PlatformHelper.getTickCount() - tick < 3000L) {
                        SystemClock.sleep(100L);
                    } else
                        break;
                }
                // Phase 3 has no timeout: it loops for as long as a sync is running or waiting for
                // info.
                while (SyncHelper.isSync() || SyncHelper.isWaitInfo()) {
                    SystemClock.sleep(100L);
                }
                tick = PlatformHelper.getTickCount();
                // Phase 4: waits up to 2000 ms for the recorded time to change, so the result read
                // next belongs to this sync unless the wait times out.
                while (lastSyncTime == SyncService.getLastSyncTime()) {
                    if (PlatformHelper.getTickCount() - tick < 2000L) {
                        SystemClock.sleep(100L);
                    } else
                        break;
                }
                return SyncService.getLastSyncResult();
            }

            @Override
            protected void onPostExecute(Object result) {
                // Only an Integer result updates the screen; the instanceof test on its own
                // already excludes null.
                if (result != null && result instanceof Integer) {
                    //Отображаем результат
                    int syncResult = (int)result;

                    // ASK_USER is grouped with success and both end in setDone; every other code
                    // is turned into a message shown on the sync fragment.
                    if (syncResult != COEngine_Wrapper.SYNC_ERROR_ASK_USER && syncResult != COEngine_Wrapper.SYNC_ERROR_NONE) {
                        String error = SyncHelper.errorToMsg(syncResult).toStdString();
                        syncFragment.setErrorMessage(error);
                    } else {
                        //Если не случилось ошибки или ошибка типа ASK_USER, просто завершаем
                        syncFragment.setDone();
                    }
                    _imgClose.setVisibility(View.VISIBLE);
                    // Removes the keep-screen-on flag that the login path sets before starting the
                    // wait.
                    LoginActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
            }
        }.execute();

    }

    @Override
    public void onLoginRequested(final String login, final String password) {
        AnalyticsHelper.logEvent("Логин","Нажали кнопку Регистрация");

        // One-element array so the dialog lambdas and the task share a mutable choice: 0 means
        // nothing picked, 1 server data, 2 local data.
        final int[] choise = {0};
        final AsyncTask task = new AsyncTask() {
            KProgressHUD hud;

            @Override
            protected void onPreExecute() {
                // Created on the main thread before the work starts; it is dismissed in
                // onPostExecute only for an Integer result.
                hud = BusyHelper.createBusyHud(LoginActivity.this);
            }

            @Override
            protected Object doInBackground(Object[] params) {
                // The database is compressed into the sync backup file before connecting; the
                // boolean it returns is not checked here.
                restoreBackup();
                // Mode is false only when local data was picked: choise 1, set by the dialog or by
                // the no-transactions path, gives true, and choise 2 gives false.
                boolean mode = choise[0] != 2;
                int result = syncHelper.userConnect(new Str(login), new Str(password), mode);
                if(result == COEngine_Wrapper.SYNC_ERROR_NONE) {
                    // Cleared only on success, so a failed connect keeps the existing
                    // registration.
                    BuyHelper.clearRegistration();
                }
                return result;
            }

            @Override
            protected void onPostExecute(Object o) {
                if(o != null && o instanceof Integer) {
                    int result = (int)o;
                    hud.dismiss();
                    // The user list reset is posted for every Integer result, whether the connect
                    // succeeded or failed.
                    EventBusHelper.postEvent(ListChangedEvent.ofReset(ListChangedEvent.EntityType.USER));
                    if(result == COEngine_Wrapper.SYNC_ERROR_NONE) {
                        AnalyticsHelper.logEvent("Логин","Успешная регистрация");
                        syncFragment.setProgress(0);
                        showSyncFragment();
                        // Keeps the screen awake during the sync wait; waitForSyncCompletion
                        // clears the flag once it reports a result.
                        LoginActivity.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        waitForSyncCompletion();
                    } else {
                        String error = SyncHelper.errorToMsg(result).toStdString();
                        // A failed connect stays on the login form and shows the message there.
                        loginFragment.showError(error);
                    }
                }
            }
        };



        // With local transactions present the user must choose which data wins before connecting;
        // without them server data is assumed, choise becomes 1, and the task starts at once.
        if (COEngine_WrapperJNI.IsAnyTransaction()){
            List<CharSequence> items = new ArrayList<>();
            items.add(Localization.getString2(R.string.id_use_server_data));
            items.add(Localization.getString2(R.string.id_use_local_data));

            AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
            builder.setCancelable(false);
            builder.setTitle(Localization.getString2(R.string.id_local_and_server_data_exists));

            builder
                    .setSingleChoiceItems(items.toArray(new CharSequence[items.size()]), -1, (dialog1, which) -> {
                            if (which == 0){
                                choise[0] = 1;
                            } else if (which == 1){
                                choise[0] = 2;
                            }
                    });
            builder.setNegativeButton(Localization.getString2(R.string.id_cancel), (dialog1, which) -> dialog1.dismiss());
            // Left empty on purpose; the real handler is attached to the button after show.
            builder.setPositiveButton(Localization.getString2(R.string.id_ok), (dialog1, which) -> {

            });
            final AlertDialog dialog = builder.create();
            dialog.show();
            // Setting the listener on the shown button replaces the default one that would
            // dismiss, so pressing OK with no row picked (choise 0) leaves the dialog open and
            // does nothing.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(choise[0] != 0) {
                        // Second confirmation whose message depends on the choice; only its OK
                        // closes both dialogs and starts the task, while its Cancel returns to the
                        // choice dialog.
                        new AlertDialogWrapper.Builder(LoginActivity.this)
                                .setCancelable(false)
                                .setTitle(Localization.getString2(R.string.id_attention))
                                .setMessage(Localization.getString2(choise[0] == 1 ? R.string.id_any_transactions_will_replace : R.string.id_aby_local_data_will_replace))
                                .setPositiveButton(Localization.getString2(R.string.id_ok), (dialog1, which) -> {
                                    dialog1.dismiss();
                                    dialog.dismiss();
                                    task.execute();
                                })
                                .setNegativeButton(Localization.getString2(R.string.id_cancel), (dialog1, which) -> dialog1.dismiss())
                                .show();
                    }
                }
            });
        } else {
            choise[0] = 1;
            task.execute();
        }
    }

    /**
     * Login is the root screen and gets no back-stack entry; animate is false only for the first
     * screen in onCreate.
     */
    private void showLoginFragment(boolean animate) {
        FragmentTransaction tr = getSupportFragmentManager().beginTransaction();
        if(animate) {
            tr.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        }
        tr.replace(R.id.sync_signin_page, loginFragment, "USER_LOGIN_FRAGMENT")
                .commit();
    }

    /**
     * No back-stack entry, so back from the sync screen does not return to the login form.
     */
    private void showSyncFragment() {
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                .replace(R.id.sync_signin_page, syncFragment, "USER_SYNC_FRAGMENT")
                .commit();
    }

    /**
     * Added to the back stack, so back returns to the login form.
     */
    private void showRegistrationFragment() {
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                .replace(R.id.sync_signin_page, registrationFragment, "USER_REGISTRATION_FRAGMENT")
                .addToBackStack(null)
                .commit();
    }

    /**
     * Replaces the forgot-password screen without a back-stack entry.
     */
    private void showRestorePasswordFragment() {
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                .replace(R.id.sync_signin_page, restorePasswordFragment, "USER_RESTORE_PASSWORD_FRAGMENT")
                .commit();
    }

    @Override
    public void onCreateAccountRequested(String login) {
        // Passes the entered login to the registration fragment before switching to it.
        registrationFragment.setLogin(login);
        showRegistrationFragment();
    }

    @Override
    public void onForgotPasswordRequested(String login) {
        // The back-stack entry lets back return to the login form, as with registration.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                .replace(R.id.sync_signin_page, forgotPasswordFragment, "USER_FORGOT_PASSWORD_FRAGMENT")
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onRegisterRequested(final String login, final String password) {
        AnalyticsHelper.logEvent("Логин","Нажали кнопку Создать аккаунт");
        AsyncTask task = new AsyncTask() {
            KProgressHUD hud;

            @Override
            protected void onPreExecute() {
                hud = BusyHelper.createBusyHud(LoginActivity.this);
            }

            @Override
            protected Object doInBackground(Object[] params) {
                // Same backup step as in login, done before the account is created.
                restoreBackup();
                String deeplink = AppSettingsStore.getDeepLink(MyApplication.getAppContext());
                // An empty stored value gives "android"; anything else is appended after
                // "_android", so for example "abc" becomes "_androidabc".
                deeplink = deeplink.isEmpty() ? "android" : "_android" + deeplink;
                int result = syncHelper.userCreate(new Str(login), new Str(password), new Str(deeplink));
                if(result == COEngine_Wrapper.SYNC_ERROR_NONE) {
                    // As with login, the registration is cleared only when account creation
                    // succeeds.
                    BuyHelper.clearRegistration();
                }
                return result;
            }

            @Override
            protected void onPostExecute(Object o) {
                if(o != null && o instanceof Integer) {
                    int result = (int)o;
                    hud.dismiss();
                    // Posted for every Integer result, as in the login task.
                    EventBusHelper.postEvent(ListChangedEvent.ofReset(ListChangedEvent.EntityType.USER));
                    if(result == COEngine_Wrapper.SYNC_ERROR_NONE) {
                        AnalyticsHelper.logEvent("Логин","Успешное создание аккаунта");
                        syncFragment.setProgress(0);
                        showSyncFragment();
                        // Unlike the login path, no keep-screen-on flag is added before this wait.
                        waitForSyncCompletion();
                    } else {
                        String error = SyncHelper.errorToMsg(result).toStdString();
                        registrationFragment.showError(error);
                    }
                }
            }
        };
        task.execute();
    }

    /**
     * First step of recovery: asks the server for a code for this login; on success the restore
     * form opens for that login, otherwise the error appears on the forgot-password form.
     */
    @Override
    public void onRestorePasswordRequested(final String login) {
        AnalyticsHelper.logEvent("Логин","Нажали кнопку Запрос восстановления пароля");
        AsyncTask task = new AsyncTask() {
            KProgressHUD hud;

            @Override
            protected void onPreExecute() {
                hud = BusyHelper.createBusyHud(LoginActivity.this);
            }

            @Override
            protected Object doInBackground(Object[] params) {
                return syncHelper.askCodeForRestorePassword(new Str(login));
            }

            @Override
            protected void onPostExecute(Object o) {
                if(o != null && o instanceof Integer) {
                    int result = (int)o;
                    hud.dismiss();
                    if(result == COEngine_Wrapper.SYNC_ERROR_NONE) {
                        restorePasswordFragment.setLogin(login);
                        showRestorePasswordFragment();
                    } else {
                        String error = SyncHelper.errorToMsg(result).toStdString();
                        forgotPasswordFragment.showError(error);
                    }
                }
            }
        };
        task.execute();
    }

    /**
     * Second step of recovery: sends the login, code and new password; on success nothing on
     * screen changes here, and a failure is shown on the restore form.
     */
    @Override
    public void onRestorePasswordRequested(final String login, final String token, final String newPassword) {
        AnalyticsHelper.logEvent("Логин","Нажали кнопку Изменить глобальный пароль");
        AsyncTask task = new AsyncTask() {
            KProgressHUD hud;

            @Override
            protected void onPreExecute() {
                hud = BusyHelper.createBusyHud(LoginActivity.this);
            }

            @Override
            protected Object doInBackground(Object[] params) {
                return syncHelper.restorePassword(new Str(login), new Str(token), new Str(newPassword));
            }

            @Override
            protected void onPostExecute(Object o) {
                if(o != null && o instanceof Integer) {
                    int result = (int)o;
                    hud.dismiss();
                    if(result != COEngine_Wrapper.SYNC_ERROR_NONE) {
                        String error = SyncHelper.errorToMsg(result).toStdString();
                        restorePasswordFragment.showError(error);
                    }
                }
            }
        };
        task.execute();
    }

    /**
     * Sets the local password; on success a non-forced sync is requested if the service is not
     * already running, then the activity closes, otherwise the error shows on the change-password
     * form.
     */
    @Override
    public void onPasswordChangeRequested(final String password) {
        AnalyticsHelper.logEvent("Логин","Нажали кнопку Изменить локальный пароль");
        AsyncTask task = new AsyncTask() {
            KProgressHUD hud;

            @Override
            protected void onPreExecute() {
                hud = BusyHelper.createBusyHud(LoginActivity.this);
            }

            @Override
            protected Object doInBackground(Object[] params) {
                return syncHelper.setLocalPassword(new Str(password));
            }

            @Override
            protected void onPostExecute(Object o) {
                if(o != null && o instanceof Integer) {
                    int result = (int)o;
                    hud.dismiss();
                    if(result == COEngine_Wrapper.SYNC_ERROR_NONE) {
                        // The running check avoids issuing a second request while the service is
                        // already active.
                        if (!SyncService.isRunning()) {
                            SyncService.requestSync(false);
                        }
                        finish();
                    } else {
                        String error = SyncHelper.errorToMsg(result).toStdString();
                        changePasswordFragment.showError(error);
                    }
                }
            }
        };
        task.execute();
    }

    /**
     * Сжимает базу в файл резервной копии синхронизации и при успехе обновляет дату резервной копии.
     */
    private boolean restoreBackup() {
        // The backup date is updated only after a successful compress; the same boolean is
        // returned to the caller.
        boolean result = COEngine_Wrapper.compressDbToFile(BackupRestoreHelper.getSyncBackupFile().getAbsolutePath());
        if(result) {
            COEngine_Wrapper.updateBackupDate();
        }
        return result;
    }
}
