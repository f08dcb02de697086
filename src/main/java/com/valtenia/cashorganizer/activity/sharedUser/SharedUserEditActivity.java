/*
 * Lets the user change one shared user's name, permission and time limit, then hands the edited
 * record back to the caller as an activity result. The record arrives as a Parcelable extra under
 * DATA_KEY and lives in exchangeData beside an isDirty flag; both are saved and restored when the
 * activity is recreated. Tapping an editor row opens a string or item dialog through the injected
 * request service. The dialog calls loadItems for its choices and onResult with the pick, which
 * updates the record, marks it dirty and redraws the views. Delete and restore both finish with
 * RESULT_OK and the record's deleted flag set or cleared, while back navigation finishes with
 * RESULT_CANCELED.
 */
package com.valtenia.cashorganizer.activity.sharedUser;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.MyPinActivity;
import com.valtenia.cashorganizer.adapters.SelectItemListAdapter;
import com.valtenia.cashorganizer.controls.EditableItemLayout;
import com.valtenia.cashorganizer.core.AccEditHelper;
import com.valtenia.cashorganizer.core.AccUserObj;
import com.valtenia.cashorganizer.core.Account;
import com.valtenia.cashorganizer.core.IntVector;
import com.valtenia.cashorganizer.core.Str;
import com.valtenia.cashorganizer.dialogs.SelectItemDialogFragment;
import com.valtenia.cashorganizer.dialogs.SelectStringDialogFragment;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.navigation.INavigator;
import com.valtenia.cashorganizer.infrastructure.request.IRequest;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;
import com.valtenia.cashorganizer.infrastructure.utils.Enviropment;
import com.valtenia.cashorganizer.infrastructure.utils.Strings;
import com.valtenia.cashorganizer.models.SelectResult;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements both dialog listener interfaces, so the item and string dialogs it opens can fetch
 * their choices from it and return their results to it.
 */
public class SharedUserEditActivity extends MyPinActivity implements SelectItemDialogFragment.ItemSelectInteractionListener, SelectStringDialogFragment.StringSelectInteractionListener {
    @Inject
    protected INavigator navigator;
    @Inject
    protected IRequest request;

    @Bind(R.id.toolbar)
    Toolbar _toolbar;
    @Bind(R.id.txtSharedLabel)
    TextView _txtSharedLabel;
    @Bind(R.id.userFieldHolder)
    EditableItemLayout _userHolder;
    @Bind(R.id.txtUserName)
    TextView _txtUserName;
    @Bind(R.id.txtEmail)
    TextView _txtUserEmail;

    @Bind(R.id.txtPermissionLabel)
    TextView _txtPermissionLabel;
    @Bind(R.id.permissionFieldHolder)
    EditableItemLayout _permissionHolder;
    @Bind(R.id.txtPermission)
    TextView _txtPermission;

    @Bind(R.id.timeFieldHolder)
    EditableItemLayout _timeHolder;
    @Bind(R.id.txtTime)
    TextView _txtTime;
    @Bind(R.id.txtHint)
    TextView _txtHint;

    private static final String IS_DIRTY_STATE_KEY = "IS_DIRTY_STATE_KEY";
    /**
     * One key serves the incoming intent extra, the saved-state entry and the result extra, so a
     * caller reads the edited record back under the same name it sent it.
     */
    private static final String DATA_KEY = "DATA_KEY";

    /**
     * Both stay null until setupToolbar finds them, and updateMenuItems does nothing while either
     * is null.
     */
    private MenuItem restoreMenuItem;
    private MenuItem deleteMenuItem;

    /**
     * Becomes true once any accepted dialog result changes the record, and it decides which of
     * delete and restore is shown.
     */
    private boolean isDirty;
    private SharedUserEditExchangeData exchangeData;

    /**
     * These codes tell loadItems and onResult which dialog a call belongs to, so they must stay
     * distinct.
     */
    private final int permissionRequestCode = 0;
    private final int timeRequestCode = 1;
    private final int nameRequestCode = 2;

    /**
     * Carries one shared user's fields between the caller and this activity; permission is kept as
     * a raw int and turned into an Account.Permission through fromValue wherever it is shown.
     */
    public static class SharedUserEditExchangeData implements Parcelable {
        private String _email;
        private String _name;
        private int _permission;
        private int _time;
        private boolean _isDeleted;
        private boolean _canDeleteShareUser;

        public String get_email() {
            return _email;
        }

        public void set_email(String email) {
            _email = email;
        }

        public String get_name() {
            return _name;
        }

        public void set_name(String name) {
            _name = name;
        }

        public int get_permission() {
            return _permission;
        }

        public void set_permission(int permission) {
            _permission = permission;
        }

        public int get_time() {
            return _time;
        }

        public void set_time(int time) {
            _time = time;
        }

        public boolean is_deleted() {
            return _isDeleted;
        }

        public void set_deleted(boolean deleted) {
            _isDeleted = deleted;
        }

        public boolean is_canDeleteShareUser() {
            return _canDeleteShareUser;
        }

        public void set_canDeleteShareUser(boolean canDeleteShareUser) {
            _canDeleteShareUser = canDeleteShareUser;
        }

        public SharedUserEditExchangeData() {

        }

        /**
         * Reads the fields in the exact order writeToParcel writes them; each boolean travels as
         * an int, and only 1 is read back as true.
         */
        protected SharedUserEditExchangeData(Parcel in) {
            _email = in.readString();
            _name = in.readString();
            _permission = in.readInt();
            _time = in.readInt();
            _isDeleted = in.readInt() == 1;
            _canDeleteShareUser = in.readInt() == 1;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(_email);
            dest.writeString(_name);
            dest.writeInt(_permission);
            dest.writeInt(_time);
            dest.writeInt(_isDeleted ? 1 : 0);
            dest.writeInt(_canDeleteShareUser ? 1 : 0);
        }

        /**
         * Parcelable needs this factory so that getParcelable and getParcelableExtra can rebuild
         * the record.
         */
        public static final Creator<SharedUserEditExchangeData> CREATOR = new Creator<SharedUserEditExchangeData>() {
            @Override
            public SharedUserEditExchangeData createFromParcel(Parcel in) {
                return new SharedUserEditExchangeData(in);
            }

            @Override
            public SharedUserEditExchangeData[] newArray(int size) {
                return new SharedUserEditExchangeData[size];
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shared_user_edit);
        // Views must be bound and members injected before setupEditors, populateViews or any
        // dialog opener touches the fields or request.
        ButterKnife.bind(this);
        MyApplication.getComponent().inject(this);

        // Saved state takes priority over the intent, so edits made before recreation survive; on
        // a fresh start the record comes straight from the caller.
        if (savedInstanceState != null) {
            isDirty = savedInstanceState.getBoolean(IS_DIRTY_STATE_KEY);
            exchangeData = savedInstanceState.getParcelable(DATA_KEY);
        } else exchangeData = getIntent().getParcelableExtra(DATA_KEY);

        // exchangeData must already be assigned here, because setupToolbar (through
        // updateMenuItems) and populateViews both read it.
        setupToolbar();
        setupEditors();
        populateViews();

        // Settles the flag again after setup, reading false on a fresh start, before the final
        // menu refresh.
        if (savedInstanceState != null)
            isDirty = savedInstanceState.getBoolean(IS_DIRTY_STATE_KEY);
        else isDirty = false;
        updateMenuItems();
    }

    /**
     * Refreshes the menu at once, so the first accepted edit hides delete and shows restore.
     */
    private void markDirty() {
        isDirty = true;
        updateMenuItems();
    }

    /**
     * Delete shows only when the record allows deletion and nothing has changed, and restore shows
     * exactly while changes exist, so the two are never visible together. Example: with deletion
     * allowed and no edits, delete is visible and restore hidden; after a permission pick, isDirty
     * is true, so delete hides and restore appears.
     */
    private void updateMenuItems() {
        // Covers calls made before setupToolbar has found the items, or when there is no toolbar.
        if (deleteMenuItem == null || restoreMenuItem == null)
            return;

        deleteMenuItem.setVisible(exchangeData.is_canDeleteShareUser() && !isDirty);
        deleteMenuItem.setEnabled(true);

        restoreMenuItem.setVisible(isDirty);
    }

    /**
     * Keeps the flag and the possibly edited record, which onCreate and onRestoreInstanceState
     * read back under the same keys.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(IS_DIRTY_STATE_KEY, isDirty);
        outState.putParcelable(DATA_KEY, exchangeData);
    }

    /**
     * Re-reads the values onCreate already took from the same bundle; the views are not
     * repopulated here.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        this.isDirty = savedInstanceState.getBoolean(IS_DIRTY_STATE_KEY);
        exchangeData = savedInstanceState.getParcelable(DATA_KEY);
    }

    /**
     * Without a toolbar the menu items stay null, so every later updateMenuItems call is a no-op.
     */
    private void setupToolbar() {
        if (_toolbar == null)
            return;
        _toolbar.setNavigationIcon(IconStore.getBackIcon(this));

        _toolbar.setTitle(Localization.getString2(R.string.AccountSettingTitle_EditUser));

        _toolbar.inflateMenu(R.menu.menu_edit);
        // setTitle returns the MenuItem, so this one chain both sets the title and keeps the item.
        deleteMenuItem = _toolbar.getMenu().findItem(R.id.action_delete).setTitle(Localization.getString2(R.string.MoveToBinDataButton));
        deleteMenuItem.setIcon(IconStore.getDeleteIcon(this));

        restoreMenuItem = _toolbar.getMenu().findItem(R.id.action_restore).setTitle(Localization.getString2(R.string.RestoreData));
        // The restore item shows as a custom button, so the button gets its own click listener,
        // which routes back into handleMenuItem with the restore item.
        restoreMenuItem.setActionView(R.layout.menu_item_restore);
        Button restoreButton = (Button) restoreMenuItem.getActionView();
        restoreButton.setText(Localization.getString2(R.string.RestoreData));
        restoreButton.setOnClickListener(this::onRestoreClick);

        _toolbar.setOnMenuItemClickListener(this::onMenuItemClick);
        // The navigation icon acts as cancel.
        _toolbar.setNavigationOnClickListener(this::onCancelClick);

        updateMenuItems();
    }

    /**
     * Passes the stored restore item so that handleMenuItem takes its restore branch.
     */
    final void onRestoreClick(View v) {
        handleMenuItem(restoreMenuItem);
    }

    private boolean onMenuItemClick(MenuItem item) {
        return handleMenuItem(item);
    }

    /**
     * Finishes with an empty intent, so the caller gets no record back.
     */
    final void onCancelClick(View v) {
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    /**
     * Both branches set the deleted flag on exchangeData and return the whole record, including
     * any edits, under DATA_KEY with RESULT_OK. Any other item id does nothing but is still
     * reported as handled.
     */
    private boolean handleMenuItem(MenuItem item) {
        Intent exchangeDataIntent = new Intent();
        switch (item.getItemId()) {
            case R.id.action_delete: {
                exchangeData.set_deleted(true);
                exchangeDataIntent.putExtra(DATA_KEY, exchangeData);
                setResult(RESULT_OK, exchangeDataIntent);
                finish();
                break;
            }
            case R.id.action_restore: {
                exchangeData.set_deleted(false);
                exchangeDataIntent.putExtra(DATA_KEY, exchangeData);
                setResult(RESULT_OK, exchangeDataIntent);
                finish();
                break;
            }
            default:
                break;
        }
        return true;
    }

    private void setupEditors() {
        _txtSharedLabel.setText(Localization.getString2(R.string.UserBoxAutDataShared));
        _txtPermissionLabel.setText(Localization.getString2(R.string.AccPermission));

        // The localized note holds literal backslash-n pairs, which are swapped for the platform
        // line separator before display.
        String filledHintMsg = Localization.getString2(R.string.ChangeUserDetailsNote).replace("\\n", Enviropment.getLineSeparator());
        _txtHint.setText(filledHintMsg);

        // Each holder is made editable and wired to the click handler that opens its dialog.
        _userHolder.set_editableState(true);
        _userHolder.setOnEditorClickListener(this::onNameClick);
        _permissionHolder.set_editableState(true);
        _permissionHolder.setOnEditorClickListener(this::onPermissionClick);
        _timeHolder.set_editableState(true);
        _timeHolder.setOnEditorClickListener(this::onTimeClick);


    }

    /**
     * Seeds the text dialog with the current name; the answer comes back to onResult under
     * nameRequestCode.
     */
    final void onNameClick(View v) {
        request.showStringDialog(this, nameRequestCode, Localization.getString2(R.string.EditUserName), null, exchangeData.get_name());
    }

    private void onPermissionClick(View v) {
        // The choices come from loadItems with this request code, and the current permission value
        // goes along with the request.
        request.showItemDialog(this, permissionRequestCode, Localization.getString2(R.string.AccPermission), null, exchangeData.get_permission());
    }

    private void onTimeClick(View v) {
        // Same flow as the permission dialog, but with the time-limit choices and the current time
        // value.
        request.showItemDialog(this, timeRequestCode, Localization.getString2(R.string.TimeLimit), null, exchangeData.get_time());
    }

    /**
     * Redraws every field from exchangeData and runs again after each accepted change, so it has
     * to give the same result when called more than once.
     */
    protected void populateViews() {
        _txtUserName.setText(exchangeData.get_name());
        // The name line is hidden when the name is empty, leaving only the email.
        _txtUserName.setVisibility(Strings.isEmpty(exchangeData.get_name()) ? View.GONE : View.VISIBLE);

        _txtUserEmail.setText(exchangeData.get_email());

        //region Populate data

        _txtPermission.setText(AccEditHelper.permissionToStr(Account.Permission.fromValue(exchangeData.get_permission())).toStdString());
        _txtTime.setText(AccEditHelper.timeLimitToStr(exchangeData.get_time()).toStdString());

        // A temporary AccUserObj mirrors the record only so that AccEditHelper.canEditTimeLimit
        // can decide whether the time row shows; because this runs again after each pick, a
        // permission change can show or hide the row.
        AccUserObj user = new AccUserObj();
        user.setEmail(new Str(exchangeData.get_email()));
        user.setName(new Str(exchangeData.get_name()));
        user.setPermission(Account.Permission.fromValue(exchangeData.get_permission()));
        user.setTimeLimit(exchangeData.get_time());

        _timeHolder.setVisibility(AccEditHelper.canEditTimeLimit(user) ? View.VISIBLE : View.GONE);
        //endregion
    }

    @Override
    public List<SelectItemListAdapter.Item> loadItems(int requestCode) {
        List<SelectItemListAdapter.Item> items = null;
        if (requestCode == permissionRequestCode) {
            items = new ArrayList<>();
            IntVector permissionsVector = new IntVector();

            // getPermissionArr fills the vector passed to it, which the loop then reads.
            AccEditHelper.getPermissionArr(permissionsVector);
            for (int i = 0; i < permissionsVector.size(); i++) {
                items.add(new SelectItemListAdapter.Item(permissionsVector.get(i), Account.permissionToStr(Account.Permission.fromValue(permissionsVector.get(i))).toStdString()));
            }
        } else if (requestCode == timeRequestCode) {
            items = new ArrayList<>();
            IntVector timeLimitsVector = new IntVector();

            // Same pattern as permissions: the helper fills the vector, and each value becomes
            // both the item's id and, through timeLimitToStr, its label.
            AccEditHelper.getTimeLimitArr(timeLimitsVector);
            for (int i = 0; i < timeLimitsVector.size(); i++) {
                items.add(new SelectItemListAdapter.Item(timeLimitsVector.get(i), AccEditHelper.timeLimitToStr(timeLimitsVector.get(i)).toStdString()));
            }
        }
        return items;
    }

    @Override
    public void onResult(SelectResult selectResult, int requestCode) {
        if (requestCode == permissionRequestCode && selectResult.success) {
            // The item dialogs return the chosen value as the first id, so only ids.get(0) is
            // used.
            exchangeData.set_permission(selectResult.ids.get(0));
            markDirty();
            populateViews();
        } else if (requestCode == timeRequestCode && selectResult.success) {
            exchangeData.set_time(selectResult.ids.get(0));
            markDirty();
            populateViews();

        } else if (requestCode == nameRequestCode && selectResult.success) {
            // The string dialog returns its value in text rather than ids.
            exchangeData.set_name(selectResult.text);
            markDirty();
            populateViews();
        }
    }


}
