/*
 * Screen for creating or editing a budget group: a name, an income or expense type, and sets of
 * category ids and account ids. All edit state lives in one BudgetGroupEditHelper. Listeners write
 * into it and call markDirty, and initViews reads it back to refresh the views. createNewItem or
 * loadItem prepare the helper, and saveItem and deleteItem persist the result, each returning a
 * TaskResult that carries the helper's ErrorInfo on failure. The category and account selection
 * dialogs call back here for their data and deliver the chosen ids to onResult. Helper state
 * survives activity recreation as a parcelable wrapper in the instance-state bundle.
 */
package com.valtenia.cashorganizer.activity.budgetGroup;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.facebook.R;
import com.valtenia.cashorganizer.activity.BaseEditActivity;
import com.valtenia.cashorganizer.controls.ClearableEditText;
import com.valtenia.cashorganizer.controls.EditableItemLayout;
import com.valtenia.cashorganizer.controls.SelectorControl;
import com.valtenia.cashorganizer.core.BudgetGroup;
import com.valtenia.cashorganizer.core.BudgetGroupEditHelper;
import com.valtenia.cashorganizer.core.CatListItem;
import com.valtenia.cashorganizer.core.ErrorInfo;
import com.valtenia.cashorganizer.core.IntVector;
import com.valtenia.cashorganizer.core.Str;
import com.valtenia.cashorganizer.core.TransferHelper;
import com.valtenia.cashorganizer.core.TransferItem;
import com.valtenia.cashorganizer.dialogs.SelectAccountDialogFragment;
import com.valtenia.cashorganizer.dialogs.SelectCategoryDialogFragment;
import com.valtenia.cashorganizer.dialogs.SelectStringDialogFragment;
import com.valtenia.cashorganizer.infrastructure.EngineHelper;
import com.valtenia.cashorganizer.infrastructure.ListChangedEvent;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.TaskResult;
import com.valtenia.cashorganizer.infrastructure.helpers.AnalyticsHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.EventBusHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.KeyboardHelper;
import com.valtenia.cashorganizer.models.AccountGroup;
import com.valtenia.cashorganizer.models.AccountItem;
import com.valtenia.cashorganizer.models.BudgetGroupEditHelperWrapper;
import com.valtenia.cashorganizer.models.CategoryItem;
import com.valtenia.cashorganizer.models.SelectResult;

import java.util.ArrayList;
import java.util.List;

public class BudgetGroupEditActivity extends BaseEditActivity
        implements SelectAccountDialogFragment.OnAccountMapRequestListener, SelectAccountDialogFragment.OnSelectResultListener,
                SelectCategoryDialogFragment.OnCategoryListRequestListener, SelectCategoryDialogFragment.OnSelectResultListener,
                SelectStringDialogFragment.StringSelectInteractionListener {

    @Bind(R.id.scrollView)
    ScrollView _scrollView;

    @Bind(R.id.txtBudgetGroupNameLabel)
    TextView _txtBudgetGroupNameLabel;

    @Bind(R.id.editBudgetGroupName)
    ClearableEditText _editBudgetGroupName;

    @Bind(R.id.txtBudgetGroupTypeLabel)
    TextView _txtBudgetGroupTypeLabel;

    @Bind(R.id.budgetGroupTypeSelector)
    SelectorControl _budgetGroupTypeSelector;

    @Bind(R.id.categoryHolder)
    EditableItemLayout _categoryHolder;

    @Bind(R.id.txtCategory)
    TextView _txtCategory;

    @Bind(R.id.txtCategoryCount)
    TextView _txtCategoryCount;

    @Bind(R.id.txtCategoryHint)
    TextView _txtCategoryHint;

    @Bind(R.id.accountsHolder)
    EditableItemLayout _accountsHolder;

    @Bind(R.id.txtAccounts)
    TextView _txtAccounts;

    @Bind(R.id.txtAccountsHint)
    TextView _txtAccountsHint;

    /**
     * Single holder of the group being edited. initViews reads description, type, category ids and
     * account summary from it, so the views show whatever startNew, startEdit, a restore or a
     * dialog result last left here.
     */
    private BudgetGroupEditHelper editHelper = new BudgetGroupEditHelper();

    @Override
    protected TaskResult createNewItem() {

        TaskResult result;
        ErrorInfo errorInfo = new ErrorInfo();

        // On success a new group starts with a localized default description. On failure the
        // ErrorInfo that the helper filled supplies the title and message of the failure result.
        if (editHelper.startNew(errorInfo)) {
            result = TaskResult.success();
            editHelper.setDesc(new Str(Localization.getString2(2131296646)));
        } else {
            result = TaskResult.failureWithDetail(
                    errorInfo.getTitle().toStdString(),
                    errorInfo.getMsg().toStdString()
            );
        }

        return result;
    }

    @Override
    protected TaskResult loadItem(int itemId) {

        TaskResult result;
        ErrorInfo errorInfo = new ErrorInfo();

        // Loads the existing group with itemId into the helper. Failure details come from
        // errorInfo, as in createNewItem.
        if (editHelper.startEdit(itemId, errorInfo)) {
            result = TaskResult.success();
        } else {
            result = TaskResult.failureWithDetail(
                    errorInfo.getTitle().toStdString(),
                    errorInfo.getMsg().toStdString()
            );
        }
        return result;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // Entry index 0 and index 1 must stay in this order. setBudgetGroupType maps 0 to INCOME
        // and 1 to EXPENSE, and initViews selects 0 or 1 by the same rule.
        ArrayList<Pair<Integer, String>> items = new ArrayList<>();
        items.add(new Pair<>(0, Localization.getString2(2131296655)));
        items.add(new Pair<>(1, Localization.getString2(2131296653)));

        _budgetGroupTypeSelector.setItems(items);
        _budgetGroupTypeSelector.setOnItemSelectListener(new SelectorControl.OnItemSelectListener() {
            @Override
            public void onItemSelected(int itemIndex) {
                setBudgetGroupType(itemIndex);
            }
        });
        // The type can be chosen only while creating. For an existing group the selector is
        // disabled, and initViews just shows the stored type.
        _budgetGroupTypeSelector.setEnabled(isNew);

        _txtBudgetGroupNameLabel.setText(Localization.getString2(2131297081));
        _txtBudgetGroupTypeLabel.setText(Localization.getString2(2131296654));
        _txtCategory.setText(Localization.getString2(2131296720));
        _txtCategoryHint.setText(Localization.getString2(2131296651));
        _txtAccountsHint.setText(Localization.getString2(2131296648));

        // Each change to the name text is copied straight into the helper and marks the screen
        // dirty, so saveItem never needs to read the field.
        _editBudgetGroupName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                editHelper.setDesc(new Str(s.toString()));
                markDirty();
            }
        });

        _categoryHolder.set_editableState(true);
        _categoryHolder.setOnEditorClickListener(new EditableItemLayout.OnEditorClickListener() {
            @Override
            public void onEditorClick(View v) {
                onCategoriesClick(v);
            }
        });

        _accountsHolder.set_editableState(true);
        _accountsHolder.setOnEditorClickListener(new EditableItemLayout.OnEditorClickListener() {
            @Override
            public void onEditorClick(View v) {
                onAccountsClick(v);
            }
        });

        // Any scroll of the form hides the soft keyboard.
        _scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                KeyboardHelper.hideCurrentKeyboard(BudgetGroupEditActivity.this);
            }
        });
    }

    /**
     * Index 0 sets INCOME and index 1 sets EXPENSE, each marking the screen dirty. Any other index
     * changes neither the type nor the dirty state.
     */
    final void setBudgetGroupType(int pos) {

        switch (pos) {
            case 0:
                editHelper.setType(BudgetGroup.Type.INCOME);
                markDirty();
                break;

            case 1:
                editHelper.setType(BudgetGroup.Type.EXPENSE);
                markDirty();
                break;
        }
    }

    /**
     * Opens a multi-select category dialog pre-checked with the helper's current category ids. The
     * boolean passes whether the group is income. The first argument is 0, the tag that onResult
     * handles as a category result.
     */
    private void onCategoriesClick(View v) {
        final String CATEGORY_DIALOG_TAG = "SELECT_CATEGORY_DIALOG";

        SelectCategoryDialogFragment fragment = SelectCategoryDialogFragment.createForMultiSelection(
                0,
                EngineHelper.Converter.toIntegerList(editHelper.getCatArr()),
                editHelper.getType() == BudgetGroup.Type.INCOME,
                2
        );
        fragment.show(getSupportFragmentManager(), CATEGORY_DIALOG_TAG);
    }

    /**
     * Opens a multi-select account dialog pre-checked with the helper's current account ids. Its
     * first argument is 1, the tag that onResult handles as an account result.
     */
    private void onAccountsClick(View v) {
        final String ACCOUNT_DIALOG_TAG = "SELECT_ACCOUNT_DIALOG";

        SelectAccountDialogFragment fragment = SelectAccountDialogFragment.newMultiSelect(
                1,
                EngineHelper.Converter.toIntegerList(editHelper.getAccArr()),
                false
        );
        fragment.show(getSupportFragmentManager(), ACCOUNT_DIALOG_TAG);
    }

    @Override
    protected void initViews() {
        // Refreshes every view from the helper and is called again after a restore and after each
        // dialog result. The category row shows only a count, so three selected ids display "3".
        // The accounts row shows the helper's text summary.
        _editBudgetGroupName.setText(editHelper.getDesc().toStdString());
        _txtCategoryCount.setText(
                String.valueOf(
                        editHelper.getCatArr().size()
                )
        );
        // Any type other than INCOME is shown as the second selector entry.
        if (editHelper.getType() == BudgetGroup.Type.INCOME) {
            _budgetGroupTypeSelector.setSelected(0);
        } else
            _budgetGroupTypeSelector.setSelected(1);

        _txtAccounts.setText(
                editHelper.getAccInfo().toStdString()
        );
    }

    @Override
    protected Options createOptions() {

        // Fills the localized title, message, delete text and OK text for the base class's
        // Options.
        Options result = new Options();
        result.title = Localization.getString2(2131296652);
        result.message = Localization.getString2(2131296890);
        result.deleteText = Localization.getString2(2131296891);
        result.okText = Localization.getString2(2131296900);

        return result;
    }

    @Override
    protected boolean canDelete() {
        // Deletion is offered for every budget group this screen handles.
        return true;
    }

    @Override
    protected TaskResult deleteItem() {

        TaskResult result;
        ErrorInfo errorInfo = new ErrorInfo();

        // Deletes by the helper's id. On success it logs an analytics event with fixed category
        // and action strings and posts a REMOVE change for that id on the event bus.
        if (BudgetGroupEditHelper.delete(editHelper.getId(), errorInfo)) {
            result = TaskResult.success();

            AnalyticsHelper.logEvent(
                    "\u0411\u044e\u0434\u0436\u0435\u0442\u043d\u0430\u044f \u0433\u0440\u0443\u043f\u043f\u0430",
                    "\u0423\u0434\u0430\u043b\u0435\u043d\u0438\u0435"
            );

            EventBusHelper.postEvent(ListChangedEvent.ofItem(
                    ListChangedEvent.ActionType.REMOVE,
                    ListChangedEvent.EntityType.BUDGET_GROUP,
                    editHelper.getId()
            ));
        } else {
            result = TaskResult.failureWithDetail(
                    errorInfo.getTitle().toStdString(),
                    errorInfo.getMsg().toStdString()
            );
        }

        return result;
    }

    @Override
    protected TaskResult saveItem() {

        TaskResult operationResult;
        ErrorInfo errorInfo = new ErrorInfo();

        // On success it logs the group's description as the event value and posts an ADD list
        // change with the helper's id. The same ADD event is posted whether the group was new or
        // edited.
        if (editHelper.save(errorInfo)) {
            operationResult = TaskResult.success();
            AnalyticsHelper.logEventWithValue(
                    "\u0411\u044e\u0434\u0436\u0435\u0442\u043d\u0430\u044f \u0433\u0440\u0443\u043f\u043f\u0430",
                    "\u0414\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u0438\u0435",
                    editHelper.getDesc().toStdString(),
                    0
            );

            EventBusHelper.postEvent(ListChangedEvent.ofItem(
                    ListChangedEvent.ActionType.ADD,
                    ListChangedEvent.EntityType.BUDGET_GROUP,
                    editHelper.getId()
            ));
        } else {
            operationResult = TaskResult.failureWithDetail(
                    errorInfo.getTitle().toStdString(),
                    errorInfo.getMsg().toStdString()
            );
        }
        return operationResult;
    }

    @Override
    protected int getLayoutId() {
        return 2130968622;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the whole helper state under a fixed key. onRestoreInstanceState reads the same
        // key, so the two strings must match.
        super.onSaveInstanceState(outState);

        BudgetGroupEditHelperWrapper wrapper =
                BudgetGroupEditHelperWrapper.getFromBudgetGroupEditHelper(editHelper);

        outState.putParcelable("BUDGET_GROUP_EDIT_HELPER_STATE", wrapper);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // The restored state is copied into the existing helper rather than replacing it, and then
        // initViews redraws the screen from it.
        BudgetGroupEditHelperWrapper wrapper =
                savedInstanceState.getParcelable("BUDGET_GROUP_EDIT_HELPER_STATE");

        wrapper.toBudgetGroupEditHelper(editHelper);

        initViews();
    }

    @Override
    public List<Pair<AccountGroup, List<AccountItem>>> loadAccountMap(String filterText, int requestCode) {
        // Supplies account groups with their accounts, filtered by the dialog's text. requestCode
        // is not used.
        return EngineHelper.AccountGroup.loadGroupsWithAccounts(filterText);
    }

    @Override
    public List<Pair<String, List<CategoryItem>>> fetchCategoryItems(
            String filterText, EngineHelper.CategoryListHelper.CategoryType categoryType, int requestCode, Bundle payload) {

        // Builds up to two sections. Any type except TRANSFER gets a section of ordinary
        // categories, and TRANSFER or WITHOUT_CATEGORY gets a section of transfers. So
        // WITHOUT_CATEGORY yields both, TRANSFER yields only transfers, and EXPENSE or INCOME
        // yield only categories.
        List<Pair<String, List<CategoryItem>>> result = new ArrayList<>();

        if (categoryType != EngineHelper.CategoryListHelper.CategoryType.TRANSFER) { //if not only transfers
            // The kind of category loaded follows the group's own type, not the requested
            // categoryType. An expense group loads expense categories and any other type loads
            // income ones.
            List<CategoryItem> catItems =
                    EngineHelper.CategoryListHelper.loadCategories(editHelper.getType() == BudgetGroup.Type.EXPENSE ?
                    EngineHelper.CategoryListHelper.CategoryType.EXPENSE : EngineHelper.CategoryListHelper.CategoryType.INCOME, filterText);
            result.add(new Pair<>(Localization.getString2(2131296720), catItems));
        }

        if (categoryType == EngineHelper.CategoryListHelper.CategoryType.TRANSFER ||
            categoryType == EngineHelper.CategoryListHelper.CategoryType.WITHOUT_CATEGORY) {

            List<CategoryItem> transferCatList = new ArrayList<>();
            IntVector vector = new IntVector();
            TransferHelper.getList(vector, new Str(filterText));

            // Each matching transfer id is looked up in full and turned into a top-level list
            // item, with parent 0 and level 0.
            for (int i = 0; i < vector.size(); i++) {
                int transferId = vector.get(i);
                TransferItem transferItem = new TransferItem();
                TransferHelper.getItem(transferItem, transferId);

                CatListItem catListItem = new CatListItem();
                // The transfer's id is negated, so transfer 7 appears as id -7, keeping it apart
                // from the category whose id is 7.
                catListItem.setId(-transferItem.getId());
                catListItem.setDesc(transferItem.getDesc());
                catListItem.setParentId(0);
                catListItem.setLevel(0);

                transferCatList.add(EngineHelper.CategoryListHelper.toCategoryItem(catListItem));
            }
            result.add(new Pair<>(Localization.getString2(2131297462), transferCatList));
        }

        return result;
    }

    @Override
    public void onResult(SelectResult result, int requestTag) {
        // Only successful results apply. Tag 0 replaces the whole category id set and tag 1 the
        // whole account set, each then marking dirty and refreshing the views. Any other tag is
        // ignored.
        if (result.success) {
            if (requestTag == 0) { //category
                editHelper.setCatArr(EngineHelper.Converter.toIntVector(result.ids));
                markDirty();
                initViews();
            } else if (requestTag == 1) { //accounts
                editHelper.setAccArr(EngineHelper.Converter.toIntVector(result.ids));
                markDirty();
                initViews();
            }
        }
    }
}
