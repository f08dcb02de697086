/*
 * Account screen for the sync user. It shows the login and last sync time, edits the first and
 * last name in one fragment, changes the password in another, and can log out after a confirm. Two
 * flags drive the screen: userInfoEditMode picks the fragment and editMode picks whether names are
 * editable, with errorMessage alongside them. Every handler sets these, then calls updateView,
 * which derives menu visibility, the shown fragment and the error text from them. Sync calls run
 * in AsyncTasks behind a busy HUD and report an integer code to callbacks on the UI thread.
 */
package com.valtenia.cashorganizer.activity.user;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.MyPinActivity;
import com.valtenia.cashorganizer.core.COEngine_Wrapper;
import com.valtenia.cashorganizer.core.Str;
import com.valtenia.cashorganizer.core.SyncHelper;
import com.valtenia.cashorganizer.core.SyncUserData;
import com.valtenia.cashorganizer.fragments.UserInfoChangeDataFragment;
import com.valtenia.cashorganizer.fragments.UserInfoChangePasswordFragment;
import com.valtenia.cashorganizer.infrastructure.ListChangedEvent;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.helpers.AnalyticsHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.BusyHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.EventBusHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.KeyboardHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.UserRequestHelper;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;
import com.valtenia.cashorganizer.infrastructure.types.Action1;
import com.valtenia.cashorganizer.infrastructure.utils.Strings;

import me.grantland.widget.AutofitTextView;

public class UserSettingsActivity extends MyPinActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and stay null until then.
     */
    @Bind(R.id.scroll)
    NestedScrollView _scroll;

    @Bind(R.id.user_settings_collapsing_toolbar)
    CollapsingToolbarLayout _collapsing_toolbar;

    @Bind(R.id.user_settings_toolbar)
    android.support.v7.widget.Toolbar _toolbar;

    @Bind(R.id.user_settings_content_holder)
    FrameLayout _contentHolder;

    @Bind(R.id.user_settings_error)
    TextView _txtError;

    @Bind(R.id.user_settings_imgAvatar)
    ImageView _imgAvatar;

    @Bind(R.id.user_settings_txtLogin)
    AutofitTextView _txtLogin;

    @Bind(R.id.user_settings_txtSyncInfo)
    TextView _txtSyncInfo;

    /**
     * When true the name fragment is shown, and when false the password fragment is shown.
     */
    boolean userInfoEditMode;
    /**
     * Only read together with userInfoEditMode; when true the name fields are editable and Save
     * replaces Edit in the menu.
     */
    boolean editMode;
    /**
     * An empty value hides the error view; any other text is shown in it.
     */
    String errorMessage;

    UserInfoChangeDataFragment dataFragment;
    UserInfoChangePasswordFragment passwordFragment;

    //region Life cycle events

    @Override
    protected void onStart() {
        // updateView runs here rather than in onCreate's body, after setupToolbar has inflated the
        // menu that updateView reads. It refreshes the login and sync time each time the screen
        // becomes visible.
        super.onStart();
        updateView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130968656);
        // Binding must follow setContentView so the views exist to be found.
        ButterKnife.bind(this);

        // After recreation the FragmentManager restores fragments under their tags, so these
        // instances are reused instead of creating duplicates.
        if (getSupportFragmentManager().findFragmentByTag("USER_CHANGE_INFO_FRAGMENT") != null)
            dataFragment = (UserInfoChangeDataFragment) getSupportFragmentManager().findFragmentByTag("USER_CHANGE_INFO_FRAGMENT");
        else {
            dataFragment = UserInfoChangeDataFragment.newInstance();
        }

        if (getSupportFragmentManager().findFragmentByTag("USER_CHANGE_PASSWORD_FRAGMENT") != null)
            passwordFragment = (UserInfoChangePasswordFragment) getSupportFragmentManager().findFragmentByTag("USER_CHANGE_PASSWORD_FRAGMENT");
        else {
            passwordFragment = UserInfoChangePasswordFragment.newInstance();
        }

        // A fresh start shows the name fragment read-only with no error; otherwise the three
        // values come back from onSaveInstanceState.
        if (savedInstanceState == null) {
            editMode = false;
            userInfoEditMode = true;
            errorMessage = "";
        } else {
            editMode = savedInstanceState.getBoolean(UserSettingsActivity.IS_EDIT_MODE_KEY);
            userInfoEditMode = savedInstanceState.getBoolean(UserSettingsActivity.IS_USER_INFO_EDIT_MODE_KEY);
            errorMessage = savedInstanceState.getString(UserSettingsActivity.ERROR_MESSAGE_KEY);
        }

        // The initial fragment is added only when the manager holds none, so after recreation the
        // restored fragment stays in place.
        if (getSupportFragmentManager().getFragments() == null || getSupportFragmentManager().getFragments().size() == 0) {
            if (userInfoEditMode)
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.user_settings_content_holder, dataFragment, "USER_CHANGE_INFO_FRAGMENT").commit();
            else
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.user_settings_content_holder, passwordFragment, "USER_CHANGE_PASSWORD_FRAGMENT").commit();
        }

        // The menu must exist before onStart calls updateView.
        setupToolbar();
    }

    private static final String IS_USER_INFO_EDIT_MODE_KEY     = "IS_USER_INFO_EDIT_MODE_KEY";
    private static final String IS_EDIT_MODE_KEY                = "IS_EDIT_MODE_KEY";
    private static final String ERROR_MESSAGE_KEY               = "ERROR_MESSAGE_KEY";

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(UserSettingsActivity.IS_EDIT_MODE_KEY, editMode);
        outState.putBoolean(UserSettingsActivity.IS_USER_INFO_EDIT_MODE_KEY, userInfoEditMode);
        outState.putString(UserSettingsActivity.ERROR_MESSAGE_KEY, errorMessage);
    }

    @Override
    public void onBackPressed() {
        // Back from the password screen does not leave; it returns to the read-only name view and
        // clears any error.
        if (!userInfoEditMode) {
            errorMessage = "";
            userInfoEditMode = true;
            editMode = false;
            updateView();
            return;
        }
        // Unsaved user info changes: offer to save them before leaving
        if (userInfoEditMode && editMode && dataFragment.isDirty())
            UserRequestHelper.ActionConfirmHelper.showConfirmWithCancel(this,
                    Localization.getString2(2131296618),
                    Localization.getString2(2131296901),
                    Localization.getString2(2131296900),
                    () -> saveUserInfo(errorCode -> {
                        // The save is asynchronous, so leaving waits for the result. On any code
                        // other than SYNC_ERROR_NONE the screen stays in name editing and shows
                        // the mapped message.
                        if (errorCode != COEngine_Wrapper.SYNC_ERROR_NONE) {
                            errorMessage = SyncHelper.errorToMsg(errorCode).toStdString();
                            userInfoEditMode = true;
                            editMode = true;
                            updateView();
                        } else
                            super.onBackPressed();
                    }),
                    super::onBackPressed);
        else
            super.onBackPressed();
    }

    //endregion

    //region Fragments manage

    private void showUserInfoFragment() {
        // If the name fragment was never added, it replaces the container content. If it is found
        // while the password fragment is also found, the password fragment was pushed on the back
        // stack by showPasswordFragment, so popping returns to the name fragment.
        if (getSupportFragmentManager().findFragmentByTag("USER_CHANGE_INFO_FRAGMENT") == null) {
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                    .replace(R.id.user_settings_content_holder, dataFragment, "USER_CHANGE_INFO_FRAGMENT")
                    .commit();
        } else if (getSupportFragmentManager().findFragmentByTag("USER_CHANGE_PASSWORD_FRAGMENT") != null)
            getSupportFragmentManager().popBackStack();
    }

    private void showPasswordFragment() {
        // Added to the back stack so showUserInfoFragment can pop back to the name fragment.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                .replace(R.id.user_settings_content_holder, passwordFragment, "USER_CHANGE_PASSWORD_FRAGMENT")
                .addToBackStack(null)
                .commit();
    }

    //endregion

    //region View process

    final void updateView() {
        _txtLogin.setText(SyncHelper.getUserLogin().toStdString());
        _txtSyncInfo.setText(SyncHelper.getLastSyncTimeStr().toStdString());

        // Visibility example: viewing names (true, false) shows Edit and Disconnect; editing names
        // (true, true) shows Save and Disconnect; the password screen (false, either value) shows
        // only Save.
        _toolbar.getMenu().findItem(R.id.user_settings_edit_user_info).setVisible(userInfoEditMode && !editMode);
        _toolbar.getMenu().findItem(R.id.user_settings_save).setVisible(!userInfoEditMode || editMode);
        _toolbar.getMenu().findItem(R.id.user_settings_disconnect).setVisible(userInfoEditMode);

        if (userInfoEditMode) {
            showUserInfoFragment();
            dataFragment.setEditMode(editMode);
            // Names are reloaded from sync data only when not editing, so typed changes survive
            // updateView calls during editing, such as after a failed save.
            if (!editMode) {
                SyncUserData userData = new SyncUserData();
                SyncHelper.getUserData(userData);
                dataFragment.setNames(userData.getFirstName().toStdString(), userData.getLastName().toStdString());
            }
        } else if (getSupportFragmentManager().findFragmentByTag("USER_CHANGE_PASSWORD_FRAGMENT") == null) {
            // Fields are cleared only when the password fragment is first shown. A later
            // updateView, for example after a mismatch error, keeps what the user typed.
            showPasswordFragment();
            passwordFragment.clearFields();
        }

        // On error the keyboard is hidden so the message is not covered.
        if (Strings.isEmpty(errorMessage))
            _txtError.setVisibility(View.GONE);
        else {
            _txtError.setText(errorMessage);
            _txtError.setVisibility(View.VISIBLE);
            KeyboardHelper.hideCurrentKeyboard(this);
        }
    }

    //endregion

    //region Toolbar operations

    private void setupToolbar() {
        // Every menu item below is looked up by id, so the inflated menu must contain all four.
        if (_toolbar != null) {
            _toolbar.inflateMenu(2131820572);
            _toolbar.getMenu().findItem(R.id.user_settings_edit_user_info).setIcon(IconStore.getEditIcon(this));
            _toolbar.getMenu().findItem(R.id.user_settings_edit_user_info)
                    .setTitle(Localization.getString2(2131296893));
            _toolbar.getMenu().findItem(R.id.user_settings_save).setIcon(IconStore.getSaveIcon(this));
            _toolbar.getMenu().findItem(R.id.user_settings_save).setTitle(Localization.getString2(2131296900));
            _toolbar.getMenu().findItem(R.id.user_settings_disconnect).setTitle(Localization.getString2(2131296756));
            _toolbar.getMenu().findItem(R.id.user_settings_exit).setTitle(Localization.getString2(2131297577));

            // Each branch changes the state flags and calls updateView, except Disconnect and
            // Exit, which only open dialogs.
            _toolbar.setOnMenuItemClickListener(item -> {
                switch (item.getItemId()) {
                    case R.id.user_settings_edit_user_info:
                        editMode = true;
                        userInfoEditMode = true;
                        errorMessage = "";
                        // updateView runs first so the fragment is switched to edit mode before
                        // focus is requested on the first name.
                        updateView();

                        dataFragment.requestFirstNameFocus();
                        break;
                    case R.id.user_settings_save:
                        // Save acts on whichever fragment is current: names when userInfoEditMode
                        // is true, otherwise the password.
                        if (userInfoEditMode)
                            saveUserInfo(errorCode -> {
                                if (errorCode != COEngine_Wrapper.SYNC_ERROR_NONE) {
                                    errorMessage = SyncHelper.errorToMsg(errorCode)
                                            .toStdString();
                                    userInfoEditMode = true;
                                    editMode = true;
                                    updateView();
                                } else {
                                    errorMessage = "";
                                    userInfoEditMode = true;
                                    editMode = false;
                                    updateView();
                                }
                            });
                        else {
                            // The match check is local and makes no sync call; on mismatch the
                            // fragment's own message is shown and the screen stays on the password
                            // form.
                            if (!passwordFragment.passwordsMatch()) {
                                errorMessage = passwordFragment.getPasswordMismatchError();
                                userInfoEditMode = false;
                                updateView();
                            } else {
                                AnalyticsHelper.logEvent("Кабинет пользователя", "Нажали кнопку Изменить глобальный пароль");
                                // On failure the password form stays with the mapped error. On
                                // success the screen returns to the read-only name view, and
                                // updateView pops the password fragment.
                                changePassword(errorCode -> {
                                    if (errorCode != COEngine_Wrapper.SYNC_ERROR_NONE) {
                                        errorMessage = SyncHelper.errorToMsg(errorCode).toStdString();
                                        userInfoEditMode = false;
                                        updateView();
                                    } else {
                                        userInfoEditMode = true;
                                        editMode = false;
                                        errorMessage = "";
                                        userInfoEditMode = true;
                                        updateView();
                                    }
                                });
                            }
                        }
                        break;
                    case R.id.user_settings_disconnect:
                        // The confirm button only dismisses the dialog; no flag changes.
                        new AlertDialogWrapper.Builder(this)
                                .setTitle(Localization.getString2(2131296618))
                                .setMessage(Localization.getString2(2131296757))
                                .setPositiveButton(Localization.getString2(2131296897),
                                        (dialog, which) -> dialog.dismiss())
                                .show();
                        break;
                    case R.id.user_settings_exit:
                        // The confirm callback runs logout.
                        UserRequestHelper.ActionConfirmHelper.showConfirm(this,
                                Localization.getString2(2131296618),
                                Localization.getString2(2131297578),
                                Localization.getString2(2131297577),
                                () -> {
                                    AnalyticsHelper.logEvent("Кабинет пользователя",
                                            "Нажали кнопку Отключения от облака");
                                    logout();
                                });
                        break;
                }
                // Returning false reports the click to the Toolbar as not handled.
                return false;
            });

            _toolbar.setNavigationIcon(IconStore.getBackIcon(this));
            _toolbar.setOverflowIcon(IconStore.getOverflowIcon(this));


            // The navigation arrow goes through onBackPressed, so the same back rules apply,
            // including the unsaved-changes prompt.
            _toolbar.setNavigationOnClickListener(view -> onBackPressed());

            // The same color is used for the collapsed toolbar scrim and the status bar scrim.
            _collapsing_toolbar.setContentScrimColor(getResources().getColor(2131623958));
            _collapsing_toolbar.setStatusBarScrimColor(getResources().getColor(2131623958));
        }
    }

    //endregion

    //region User's disconnect

    final void logout() {
        // userDisconnect runs off the UI thread behind a busy HUD. onPostExecute closes the HUD,
        // posts a USER reset event and finishes the activity, but only when the result is an
        // Integer.
        new AsyncTask() {
            KProgressHUD progressHud;

            @Override
            protected void onPreExecute() {
                progressHud = BusyHelper.createBusyHud(UserSettingsActivity.this);
            }

            @Override
            protected Object doInBackground(Object[] objects) {
                return SyncHelper.userDisconnect();
            }

            @Override
            protected void onPostExecute(Object o) {
                if (o != null && o instanceof Integer) {
                    int result = (int) o;
                    progressHud.dismiss();
                    // The reset event tells listeners of the user entity to reload.
                    EventBusHelper.postEvent(ListChangedEvent.ofReset(ListChangedEvent.EntityType.USER));
                    finish();
                }
            }
        }.execute();
    }

    //endregion

    //region User's info and password changing

    private void saveUserInfo(Action1<Integer> afterUserInfoSavedCallback) {
        // Saves the names in the background and passes the sync code to the callback on the UI
        // thread, after the HUD closes and a USER reset event is posted. A null callback is
        // skipped.
        new AsyncTask() {
            KProgressHUD progressHud;

            @Override
            protected void onPreExecute() {
                progressHud = BusyHelper.createBusyHud(UserSettingsActivity.this);
            }

            @Override
            protected Object doInBackground(Object[] objects) {
                // The current user data is fetched first and only the two names are replaced, so
                // the other fields are sent back unchanged.
                SyncUserData userData = new SyncUserData();
                SyncHelper.getUserData(userData);
                userData.setFirstName(new Str(dataFragment.getFirstName()));
                userData.setLastName(new Str(dataFragment.getLastName()));
                return SyncHelper.changeUserData(userData);
            }

            @Override
            protected void onPostExecute(Object o) {
                if (o != null && o instanceof Integer) {
                    int result = (int) o;
                    progressHud.dismiss();
                    EventBusHelper.postEvent(
                            ListChangedEvent.ofReset(ListChangedEvent.EntityType.USER));
                    // The callback gets the raw sync code, and callers compare it with
                    // COEngine_Wrapper.SYNC_ERROR_NONE.
                    if (afterUserInfoSavedCallback != null)
                        afterUserInfoSavedCallback.accept(result);
                }
            }

        }.execute();
    }

    private void changePassword(Action1<Integer> afterPasswordChangedCallback) {
        // Sends the old password and the first new-password field from the fragment as Str values.
        new AsyncTask() {
            KProgressHUD progressHud;

            @Override
            protected void onPreExecute() {
                progressHud = BusyHelper.createBusyHud(UserSettingsActivity.this);
            }

            @Override
            protected Object doInBackground(Object[] objects) {
                return SyncHelper.changePassword(new Str(passwordFragment.getOldPassword()),
                        new Str(passwordFragment.getPassword1()));
            }

            @Override
            protected void onPostExecute(Object o) {
                // A non-Integer result skips both the HUD dismiss and the callback.
                if (o != null && o instanceof Integer) {
                    int result = (int) o;
                    progressHud.dismiss();
                    // A null callback is skipped. Otherwise it receives the raw code, which
                    // callers compare with SYNC_ERROR_NONE.
                    if (afterPasswordChangedCallback != null)
                        afterPasswordChangedCallback.accept(result);
                }
            }
        }.execute();
    }

    //endregion

}
