/*
 * Lets the user choose which payees, categories and projects are shared, and whether a local
 * encryption password is set, then hands the edited settings back to the caller. The settings
 * travel as one SharedSettingsExchangeData. It is read from the launching intent, or from saved
 * state, under "DATA_KEY", and returned under the same key with RESULT_OK when save is pressed.
 * Each holder and the encryption switch open a dialog with their own request id. The answers come
 * back through onResult, which updates the data, marks the screen dirty and refreshes the summary
 * texts. The save button is shown only while the dirty flag is set.
 */
package com.valtenia.cashorganizer.activity.sharedUser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.Toolbar;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.MyPinActivity;
import com.valtenia.cashorganizer.controls.EditableItemLayout;
import com.valtenia.cashorganizer.dialogs.PasswordDialogFragment;
import com.valtenia.cashorganizer.dialogs.SelectCategoryDialogFragment;
import com.valtenia.cashorganizer.dialogs.SelectPayeeDialogFragment;
import com.valtenia.cashorganizer.dialogs.SelectProjectDialogFragment;
import com.valtenia.cashorganizer.infrastructure.EngineHelper;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.navigation.INavigator;
import com.valtenia.cashorganizer.infrastructure.request.IRequest;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;
import com.valtenia.cashorganizer.models.CategoryItem;
import com.valtenia.cashorganizer.models.Payee;
import com.valtenia.cashorganizer.models.ProjectItem;
import com.valtenia.cashorganizer.models.SelectResult;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the listener for all four dialogs it opens. The three search callbacks feed the dialogs
 * their lists, and onResult takes their answers.
 */
public class SharedSettingsActivity extends MyPinActivity implements PasswordDialogFragment.PasswordDialogInteractionListener,
        SelectCategoryDialogFragment.OnCategoryListRequestListener,
        SelectCategoryDialogFragment.OnSelectResultListener,
        SelectPayeeDialogFragment.PayeeSelectInteractionListener,
        SelectProjectDialogFragment.OnProjectListRequestListener,
        SelectProjectDialogFragment.OnSelectResultListener{


    @Bind(R.id.toolbar)
    Toolbar _toolbar;

    @Bind(R.id.txtSharedLabel)
    TextView _txtSharedLabel;

    @Bind(R.id.payeeHolder)
    EditableItemLayout _payeeHolder;
    @Bind(R.id.txtPayeeHeader)
    TextView _txtPayeeHeader;
    @Bind(R.id.txtPayeeCount)
    TextView _txtPayeeCount;

    @Bind(R.id.categoryHolder)
    EditableItemLayout _categoryHolder;
    @Bind(R.id.txtCategoryHeader)
    TextView _txtCategoryHeader;
    @Bind(R.id.txtCategoryCount)
    TextView _txtCategoryCount;

    @Bind(R.id.projectHolder)
    EditableItemLayout _projectHolder;
    @Bind(R.id.txtProjectHeader)
    TextView _txtProjectHeader;
    @Bind(R.id.txtProjectCount)
    TextView _txtProjectCount;

    @Bind(R.id.txtListHint)
    TextView _txtListHint;

    @Bind(R.id.txtEncryptLabel)
    TextView _txtEncryptLabel;
    @Bind(R.id.switchEncrypt)
    Switch _switchEncrypt;
    @Bind(R.id.txtEncryptHint)
    TextView _txtEncryptHint;

    /**
     * Done item from the toolbar menu. It stays null when there is no toolbar, which is why
     * updateSaveItem checks it.
     */
    private MenuItem saveMenuItem;

    /**
     * Request id for the password dialog. The category, project and payee dialogs use ids 1 to 3,
     * so this value must stay distinct from them for onResult to tell the answers apart.
     */
    private final int requestCode = 4;
    /**
     * The settings being edited, changed in place by dialog results. This is the object saved
     * across restarts and returned on save.
     */
    private SharedSettingsExchangeData exchangeData;
    /**
     * True once any setting has changed. It decides whether save is visible and is kept in saved
     * state.
     */
    private boolean dirty;

    @Inject
    protected INavigator navigator;
    @Inject
    protected IRequest request;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shared_settings);
        ButterKnife.bind(this);

        MyApplication.getComponent().inject(this);

        // Restored state takes precedence over the intent, so edits made before a restart are not
        // replaced by the caller's original data. The caller must put a SharedSettingsExchangeData
        // with non-null lists under DATA_KEY, because refreshSummary reads all three lists.
        if (savedInstanceState != null) {
            dirty = savedInstanceState.getBoolean("IS_DIRTY_STATE_KEY");
            exchangeData = savedInstanceState.getParcelable("DATA_KEY");
        }else
            exchangeData = getIntent().getParcelableExtra("DATA_KEY");

        setupToolbar();
        setupEditors();
        refreshSummary();

        // The flag is set after setup. refreshSummary detaches the switch listener before setting
        // the switch, so setup never marks the screen dirty, and a fresh start begins clean.
        if (savedInstanceState != null)
            dirty = savedInstanceState.getBoolean("IS_DIRTY_STATE_KEY");
        else
            dirty = false;
        updateSaveItem();
    }

    private void markDirty(){
        dirty = true;
        updateSaveItem();
    }

    /**
     * Called from markDirty and again after setup, because the menu item may not exist yet when
     * the flag is first read.
     */
    private void updateSaveItem(){
        if(saveMenuItem != null)
            saveMenuItem.setVisible(dirty);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("IS_DIRTY_STATE_KEY", dirty);
        outState.putParcelable("DATA_KEY", exchangeData);
    }

    /**
     * Runs after onCreate and replaces exchangeData with a fresh copy from the bundle. The editor
     * and switch listeners read the field each time they run, so they act on the replacement.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        dirty = savedInstanceState.getBoolean("IS_DIRTY_STATE_KEY");
        exchangeData = savedInstanceState.getParcelable("DATA_KEY");
    }

    private void setupToolbar(){
        if(_toolbar != null){
            _toolbar.setNavigationIcon(IconStore.getBackIcon(this));
            _toolbar.setTitle(Localization.getString2(R.string.sharing_settings_title));
            // The shared menu also has an add item, which this screen hides. Only done is used.
            _toolbar.inflateMenu(R.menu.menu_with_done);
            _toolbar.getMenu().findItem(R.id.action_add).setVisible(false);

            saveMenuItem = _toolbar.getMenu().findItem(R.id.action_done).setTitle(Localization.getString2(R.string.title_save));
            // Done is shown as a button action view. Clicks on that view do not reach the
            // toolbar's item listener, so the button routes its clicks to handleMenuItem itself.
            saveMenuItem.setActionView(R.layout.abc_button);
            ((Button)saveMenuItem.getActionView()).setText(Localization.getString2(R.string.title_save));
            ((Button) saveMenuItem.getActionView()).setOnClickListener(view -> onDoneClicked(view));

            _toolbar.setOnMenuItemClickListener(item -> onMenuItemSelected(item));
            _toolbar.setNavigationOnClickListener(view -> onCancelClicked(view));

            updateSaveItem();
        }
    }

    private void onDoneClicked(View view){
        handleMenuItem(saveMenuItem);
    }

    private boolean onMenuItemSelected(MenuItem item) {
        return handleMenuItem(item);
    }

    /**
     * Back returns no data, so any edits are dropped whatever the dirty flag says.
     */
    private void onCancelClicked(View view){
        Intent intent = new Intent();
        setResult(Activity.RESULT_CANCELED, intent);
        finish();
    }

    /**
     * Only the done id returns the edited data with RESULT_OK and closes the screen. Any other id
     * does nothing but is still reported as handled.
     */
    private boolean handleMenuItem(MenuItem item) {
        Intent intent = new Intent();
        switch (item.getItemId()) {
            case R.id.action_done: {
                intent.putExtra("DATA_KEY", exchangeData);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            }
        }
        return true;
    }

    private void setupEditors(){
        _txtSharedLabel.setText(Localization.getString2(R.string.sharing_limit_shared_entries));


        _txtPayeeHeader.setText(Localization.getString2(R.string.payees_title));
        _txtCategoryHeader.setText(Localization.getString2(R.string.categories_title));
        _txtProjectHeader.setText(Localization.getString2(R.string.projects_title));

        _txtListHint.setText(Localization.getString2(R.string.sharing_limit_shared_entries_hint));

        _txtEncryptLabel.setText(Localization.getString2(R.string.local_encryption_title));
        _txtEncryptHint.setText(Localization.getString2(R.string.local_encryption_hint));


        // Each holder passes its request id (3 for payees, 1 for categories, 2 for projects), the
        // current selection and its flag to its dialog. onResult uses the same ids to know which
        // list to replace.
        _payeeHolder.set_editableState(true);
        _payeeHolder.setOnEditorClickListener(new EditableItemLayout.OnEditorClickListener() {
            @Override
            public void onEditorClick(View view) {
                SelectPayeeDialogFragment.newInstance(3, exchangeData.payee_list, exchangeData.payee_only).show(getSupportFragmentManager(), "Select Payee Dialog");
            }
        });

        _categoryHolder.set_editableState(true);
        _categoryHolder.setOnEditorClickListener(new EditableItemLayout.OnEditorClickListener() {
            @Override
            public void onEditorClick(View view) {
                SelectCategoryDialogFragment.createForMultiSelectionOnlyThis(1, exchangeData.category_list, exchangeData.cat_only, 5).show(getSupportFragmentManager(), "Select Category Dialog");
            }
        });

        _projectHolder.set_editableState(true);
        _projectHolder.setOnEditorClickListener(new EditableItemLayout.OnEditorClickListener() {
            @Override
            public void onEditorClick(View view) {
                SelectProjectDialogFragment.newOnlyThisChoice(2, 6, exchangeData.project_list, exchangeData.proj_only, null).show(getSupportFragmentManager(), "Select Category Dialog");
            }
        });

    }

    /**
     * An empty list means no limit and shows the all-entries text. Otherwise the count is
     * formatted; for example, a payee list of 3 ids gives selected_x_payees with 3. This is called
     * after every change so the texts follow exchangeData.
     */
    protected void refreshSummary(){
        _txtPayeeCount.setText(exchangeData.payee_list.isEmpty() ? Localization.getString2(R.string.all_title_entries) : Localization.formatNumber(R.string.selected_x_payees, exchangeData.payee_list.size()));
        _txtCategoryCount.setText(exchangeData.category_list.isEmpty() ? Localization.getString2(R.string.all_title_entries) : Localization.formatNumber(R.string.selected_x_categories, exchangeData.category_list.size()));
        _txtProjectCount.setText(exchangeData.project_list.isEmpty() ? Localization.getString2(R.string.all_title_entries) : Localization.formatNumber(R.string.selected_x_projects, exchangeData.project_list.size()));

        // The listener is removed while the switch is set from the data, so syncing the view
        // neither opens the password dialog nor marks the screen dirty.
        _switchEncrypt.setOnCheckedChangeListener(null);
        _switchEncrypt.setChecked(exchangeData.is_password);
        _switchEncrypt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking opens the password dialog, whose result arrives in onResult under
                // requestCode; unchecking drops the password.
                if(isChecked)
                    PasswordDialogFragment.newInstance(requestCode, Localization.getString2(R.string.local_encryption_dialog_title)).show(getSupportFragmentManager(), "Password Dialog");
                else {
                    exchangeData.is_password = false;
                    exchangeData.password = null;
                }
                // The screen is marked dirty even when checking only opened the dialog; onResult
                // may later turn the switch back off.
                markDirty();
            }
        });
    }

    /**
     * Loads payees matching query and returns them as one group under the all-payees title. A
     * first entry with id 0 is dropped, and only position 0 is checked. The int argument is not
     * used.
     */
    @Override
    public List<Pair<String, List<Payee>>> searchPayees(String query, int i) {
        List<Payee> payees = EngineHelper.PayeeList.loadPayees(query);
        if(payees.size() > 0 && payees.get(0).getId() == 0)
            payees.remove(0);

        List<Pair<String, List<Payee>>> res = new ArrayList<>();
        res.add(new Pair<String, List<Payee>>(Localization.getString2(R.string.payee_filter_all_payees), payees));
        return res;
    }

    /**
     * Same single-group shape as searchPayees, for the requested category type. The int and bundle
     * arguments are not used.
     */
    @Override
    public List<Pair<String, List<CategoryItem>>> fetchCategoryItems(String query, EngineHelper.CategoryListHelper.CategoryType categoryType, int i, Bundle bundle) {
        List<CategoryItem> categories = EngineHelper.CategoryListHelper.loadCategories(categoryType, query);
        // A first category with id 0 is dropped. Only position 0 is checked.
        if(categories.size() > 0 && categories.get(0).getId() == 0)
            categories.remove(0);

        List<Pair<String, List<CategoryItem>>> res = new ArrayList<>();
        res.add(new Pair<String, List<CategoryItem>>(Localization.getString2(R.string.categories_show_all_categories), categories));
        return res;
    }

    @Override
    public List<Pair<String, List<ProjectItem>>> queryProjects(String query, int i, Bundle bundle) {
        List<ProjectItem> projects = EngineHelper.ProjectListHelper.loadProjects(query);
        // A first project with id 0 is dropped. Only position 0 is checked.
        if(projects.size() > 0 && projects.get(0).getId() == 0)
            projects.remove(0);

        List<Pair<String, List<ProjectItem>>> res = new ArrayList<>();
        res.add(new Pair<String, List<ProjectItem>>(Localization.getString2(R.string.project_filter_all_projects), projects));
        return res;
    }

    /**
     * Results for ids 1 to 3 are applied only when success is set; each replaces the list and its
     * flag. A failed selection leaves both the data and the dirty flag unchanged.
     */
    @Override
    public void onResult(SelectResult selectResult, int requestId) {
        if(requestId == 1 && selectResult.success){
            exchangeData.category_list = selectResult.ids;
            exchangeData.cat_only = selectResult.flag;
            markDirty();
            refreshSummary();
        }else if(requestId == 2 && selectResult.success){
            exchangeData.project_list = selectResult.ids;
            exchangeData.proj_only = selectResult.flag;
            markDirty();
            refreshSummary();
        }else if(requestId == 3 && selectResult.success){
            exchangeData.payee_list = selectResult.ids;
            exchangeData.payee_only = selectResult.flag;
            markDirty();
            refreshSummary();
        }else if(requestId == requestCode){
            if(selectResult.success)
                exchangeData.password = selectResult.text;
            // is_password follows whether a non-empty password is held. Suppose the switch is
            // checked with no earlier password and the dialog is cancelled: password stays null,
            // is_password becomes false, and refreshSummary turns the switch back off. If a
            // password was set earlier, cancelling keeps it and the switch stays on.
            exchangeData.is_password = exchangeData.password == null || exchangeData.password.isEmpty() ? false : true;
            markDirty();
            refreshSummary();
        }
    }

    /**
     * Carries the sharing settings between the caller and this screen: one list of ids per kind
     * with its flag, plus the password state.
     */
    public static class SharedSettingsExchangeData implements Parcelable{
        public List<Integer> payee_list;
        public boolean payee_only;
        public List<Integer> category_list;
        public boolean cat_only;
        public List<Integer> project_list;
        public boolean proj_only;
        public boolean is_password;
        public String password;

        /**
         * Leaves all three lists null, so callers must fill them before passing the object in.
         */
        public SharedSettingsExchangeData(){
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them: three lists, three flags,
         * is_password, then password. Changing one side without the other shifts every later
         * value. The lists are always created here, so an unparceled object never has null lists.
         */
        protected SharedSettingsExchangeData(Parcel in) {
            payee_list = new ArrayList<Integer>();
            in.readList(payee_list, Integer.class.getClassLoader());
            category_list = new ArrayList<Integer>();
            in.readList(category_list, Integer.class.getClassLoader());
            project_list = new ArrayList<Integer>();
            in.readList(project_list, Integer.class.getClassLoader());

            // Booleans are stored as ints, 1 for true and 0 for false.
            payee_only = in.readInt() == 1;
            cat_only = in.readInt() == 1;
            proj_only = in.readInt() == 1;

            is_password = in.readInt() == 1;
            password = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeList(payee_list);
            dest.writeList(category_list);
            dest.writeList(project_list);

            dest.writeInt(payee_only ? 1 : 0);
            dest.writeInt(cat_only ? 1 : 0);
            dest.writeInt(proj_only ? 1 : 0);

            dest.writeInt(is_password ? 1 : 0);
            dest.writeString(password);
        }

        /**
         * Lets Android rebuild the object from a bundle or intent extra through the Parcel
         * constructor.
         */
        public static final Parcelable.Creator<SharedSettingsExchangeData> CREATOR = new Parcelable.Creator<SharedSettingsExchangeData>() {
            public SharedSettingsExchangeData createFromParcel(Parcel in) {
                return new SharedSettingsExchangeData(in);
            }

            public SharedSettingsExchangeData[] newArray(int size) {
                return new SharedSettingsExchangeData[size];
            }
        };
    }
}
