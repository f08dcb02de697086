/*
 * Edits one budget through a BudgetEditHelper: createNewItem or loadItem starts the helper,
 * initData wires the type selector and the month list, and initViews redraws the category and
 * amounts from the helper. Each user change (type, category, an amount from the calculator dialog)
 * is written to the helper, followed by trySave and initViews. saveItem and deleteItem run the
 * helper's persistence and post a list-changed event for budgets on success. The helper's state
 * and the auto-open flag survive recreation through the instance-state bundle.
 */
package com.valtenia.cashorganizer.activity.budget;

import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.facebook.R;
import com.valtenia.cashorganizer.activity.BaseEditActivity;
import com.valtenia.cashorganizer.adapters.budget.BudgetMonthListItemAdapter;
import com.valtenia.cashorganizer.controls.EditableItemLayout;
import com.valtenia.cashorganizer.controls.FulllengthListView;
import com.valtenia.cashorganizer.controls.SelectorControl;
import com.valtenia.cashorganizer.core.Budget;
import com.valtenia.cashorganizer.core.BudgetCatListItem;
import com.valtenia.cashorganizer.core.BudgetEditHelper;
import com.valtenia.cashorganizer.core.ErrorInfo;
import com.valtenia.cashorganizer.core.IntVector;
import com.valtenia.cashorganizer.core.Str;
import com.valtenia.cashorganizer.core.UtilFormat;
import com.valtenia.cashorganizer.dialogs.CalculatorDialogFragment;
import com.valtenia.cashorganizer.dialogs.SelectCategoryDialogFragment;
import com.valtenia.cashorganizer.infrastructure.EngineHelper;
import com.valtenia.cashorganizer.infrastructure.ListChangedEvent;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.TaskResult;
import com.valtenia.cashorganizer.infrastructure.helpers.EventBusHelper;
import com.valtenia.cashorganizer.models.BudgetEditHelperWrapper;
import com.valtenia.cashorganizer.models.CategoryItem;
import com.valtenia.cashorganizer.models.SelectResult;

import java.util.ArrayList;
import java.util.List;

public class BudgetEditActivity extends BaseEditActivity implements
        CalculatorDialogFragment.OnCalculatorResultListener,
        SelectCategoryDialogFragment.OnCategoryListRequestListener,
        SelectCategoryDialogFragment.OnSelectResultListener {

    /**
     * The selector item ids are the numeric values of the two budget types, so a selected id can
     * be compared directly with a type.
     */
    private static final int typeSingleId = Budget.Type.LIMIT_MONTH.getValue();
    private static final int typeMonthlyId = Budget.Type.LIMIT_EACH_MONTH.getValue();

    @Bind(R.id.scrollView)
    ScrollView _scrollView;
    @Bind(R.id.txtCategoryNameLabel)
    TextView _txtCategoryNameLabel;
    @Bind(R.id.tilCategory)
    EditableItemLayout _categoryHolder;
    @Bind(R.id.txtCategory)
    TextView _txtCategory;
    @Bind(R.id.txtBudgetTypeHint)
    TextView _txtBudgetTypeHint;
    @Bind(R.id.typeSelector)
    SelectorControl _typeSelector;
    @Bind(R.id.lvBudgetMonths)
    FulllengthListView _listView;

    /**
     * Holds all budget data; every read and write goes through it, and it is the state parcelled
     * in onSaveInstanceState.
     */
    private BudgetEditHelper editHelper = new BudgetEditHelper();
    private BudgetMonthListItemAdapter monthAdapter;
    /**
     * Ensures the category row is tapped automatically only once for a new budget, even if the
     * activity is recreated.
     */
    private boolean firstStart = true;
    /**
     * Set by createNewItem or loadItem and later used as the dialog title in createOptions.
     */
    private String statusMessage = "";

    @Override
    protected TaskResult createNewItem() {
        statusMessage = Localization.getString2(R.string.BudgetAdding);
        ErrorInfo errorInfo = new ErrorInfo();
        TaskResult result;
        if (editHelper.startNew(errorInfo)) {
            result = TaskResult.success();
            // The default type is applied only after startNew succeeded, so a failed start leaves
            // the helper untouched.
            editHelper.setType(Budget.Type.LIMIT_MONTH);
        } else
            result = TaskResult.failureWithDetail(
                    errorInfo.getTitle().toStdString(),
                    errorInfo.getMsg().toStdString());

        return result;
    }

    @Override
    protected TaskResult loadItem(int budgetId) {
        // On failure the ErrorInfo filled by startEdit supplies the title and message of the
        // result.
        statusMessage = Localization.getString2(R.string.Loading);
        ErrorInfo errorInfo = new ErrorInfo();
        return editHelper.startEdit(budgetId, errorInfo) ?
                TaskResult.success() :
                TaskResult.failureWithDetail(
                        errorInfo.getTitle().toStdString(),
                        errorInfo.getMsg().toStdString());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ArrayList<Pair<Integer, String>> typeItems = new ArrayList<>();
        typeItems.add(new Pair<>(typeSingleId, Localization.getString2(R.string.BudgetSingle)));
        typeItems.add(new Pair<>(typeMonthlyId, Localization.getString2(R.string.BudgetMonthly)));
        _typeSelector.setItems(typeItems);
        _typeSelector.setOnItemSelectListener(new SelectorControl.OnItemSelectListener() {
            @Override
            public void onItemSelected(int id) {
                // Comparing with the current type means reselecting the active item neither saves
                // nor redraws.
                Budget.Type currentType = editHelper.getType();
                if (id == typeSingleId) {
                    if (currentType != Budget.Type.LIMIT_MONTH) {
                        editHelper.setType(Budget.Type.LIMIT_MONTH);
                        trySave();
                        initViews();
                    }
                } else if (id == typeMonthlyId) {
                    if (currentType != Budget.Type.LIMIT_EACH_MONTH) {
                        // The single amount is read before switching type and copied into all
                        // twelve months, e.g. a single limit of -5000 becomes -5000 for months 0
                        // through 11.
                        long amount = editHelper.getAmount();
                        int result = editHelper.setType(Budget.Type.LIMIT_EACH_MONTH);
                        for (int i = 0; i < 12; i++)
                            result |= editHelper.setAmount(amount, i);
                        // Saving before initViews lets the list be rebuilt with the row count of
                        // the new type.
                        trySave();
                        initViews();
                    }
                }
            }
        });
        _txtCategoryNameLabel.setText(Localization.getString2(R.string.Category));
        _txtBudgetTypeHint.setText(Localization.getString2(R.string.BudgetType));
        _categoryHolder.set_editableState(false);

        if (isNew) {
            // After recreation the saved flag is read back, so a flag already cleared stops the
            // category row from being tapped again.
            if (savedInstanceState != null)
                firstStart = savedInstanceState.getBoolean("FIRST_START_KEY");
            if (firstStart) {
                firstStart = false;
                // Taps the category row after 500 ms once the screen is shown; the flag is cleared
                // before posting so this runs at most once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        _categoryHolder.callOnClick();
                    }
                }, 500);
            }
        }

        // set list's rows separator
        _listView.setDividerHeight(0);

        // set list item click behaviour
        _listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // For a single budget the list has one row with id 0; for a monthly budget the row
                // id is the month index 0 to 11.
                BudgetMonthListItemAdapter.BudgetMonthListItem month =
                        monthAdapter.getItem(i);
                long amount = 0;
                // Only the two known types set an amount; any other type leaves it at 0.
                if (editHelper.getType() == Budget.Type.LIMIT_MONTH) {
                    amount = editHelper.getAmount();
                } else if (editHelper.getType() == Budget.Type.LIMIT_EACH_MONTH) {
                    amount = editHelper.getAmount(month.getId());
                }
                BudgetCatListItem category = new BudgetCatListItem();
                editHelper.getCategoryItem(category, editHelper.getCatId());
                // A literal "%s" is inserted where the currency goes, so the finished string still
                // holds that placeholder.
                String description = String.format("<html><body>%s <b>%s</b> %s <b>%s</b></body></html>",
                        Localization.getString2(R.string.BudgetAmount),
                        "%s",//currency
                        Localization.getString2(R.string.WordTextFor),
                        category.getFullDesc().toStdString());
                // The month id is passed as text because onCalculatorResult parses an integer
                // month from the result key.
                String tag = String.valueOf(month.getId());
                // Calculator type 1 is the one onCalculatorResult accepts, and the dialog is given
                // the absolute amount because stored amounts are negative.
                CalculatorDialogFragment.newAmountInstance(1,
                        Math.abs(amount), false,
                        EngineHelper.CurrencyHelper.getDefaultCurrencyId(),
                        description, false, true, tag, "")
                        .show(getSupportFragmentManager(), "Calculator Dialog Fragment");
            }
        });
    }

    @Override
    protected void initViews() {
        BudgetCatListItem category = new BudgetCatListItem();
        editHelper.getCategoryItem(category, editHelper.getCatId());
        _txtCategory.setText(category.getFullDesc().toStdString());

        List<BudgetMonthListItemAdapter.BudgetMonthListItem> newItems = new ArrayList<>();
        if (editHelper.getType() == Budget.Type.LIMIT_MONTH) {
            _typeSelector.setSelected(typeSingleId);
            newItems.add(new BudgetMonthListItemAdapter.BudgetMonthListItem(0,
                    Localization.getString2(R.string.WordTextAll),
                    UtilFormat.formatCurrency(Math.abs(editHelper.getAmount()),
                            EngineHelper.CurrencyHelper.getDefaultCurrencyId(),
                            true, true, false).toStdString()));
        } else if (editHelper.getType() == Budget.Type.LIMIT_EACH_MONTH) {
            _typeSelector.setSelected(typeMonthlyId);
            for (int i = 0; i < 12; i++)
                newItems.add(new BudgetMonthListItemAdapter.BudgetMonthListItem(i,
                        UtilFormat.getMonthLongByIndex(i).toStdString(),
                        UtilFormat.formatCurrency(Math.abs(editHelper.getAmount(i)),
                                EngineHelper.CurrencyHelper.getDefaultCurrencyId(),
                                true, true, false).toStdString()));
        }
        // save scrollView position
        int y = _scrollView.getScrollY();

        // refill list
        monthAdapter = new BudgetMonthListItemAdapter(this);
        // A fresh adapter replaces the old one on each refresh; onItemClick reads rows from this
        // field, so clicks always map to the rows on screen.
        monthAdapter.setItems(newItems);
        // Setting the adapter can move the scroll view, which is why its position is read before
        // this and scrolled back to afterwards.
        _listView.setAdapter(monthAdapter);

        // restore scrollView position
        _scrollView.smoothScrollTo(0, y);
    }

    @Override
    protected Options createOptions() {
        Options options = new Options();
        // The title is whichever status message was set last, the adding text for a new budget and
        // the loading text for an existing one.
        options.title = statusMessage;
        options.message = Localization.getString2(R.string.AlertDeleteBudget);
        options.deleteText = Localization.getString2(R.string.DeleteBudget);
        options.okText = Localization.getString2(R.string.WordOK);

        return options;
    }

    @Override
    protected boolean canDelete() {
        return true;
    }

    @Override
    protected TaskResult deleteItem() {
        // Deletion goes through the static helper by id, and a REMOVE event is posted only when it
        // succeeds.
        ErrorInfo errInfo = new ErrorInfo();
        TaskResult result;
        if (BudgetEditHelper.delete(editHelper.getId(), errInfo)) {
            result = TaskResult.success();
            EventBusHelper.postEvent(ListChangedEvent.ofItem(ListChangedEvent.ActionType.REMOVE, ListChangedEvent.EntityType.BUDGET, editHelper.getId()));
        } else
            result = TaskResult.failureWithDetail(
                    errInfo.getTitle().toStdString(),
                    errInfo.getMsg().toStdString());

        return result;
    }

    @Override
    protected TaskResult saveItem() {
        // save fills the one-element arrays with an amount and a month index, used below when the
        // error is an amount error.
        new Str();
        long[] tempAmount = new long[1];
        int[] tempIntParams = new int[1];
        ErrorInfo errInfo = new ErrorInfo();
        TaskResult result;
        if (editHelper.save(errInfo, tempAmount, tempIntParams)) {
            result = TaskResult.success();

            // A new budget is announced as ADD, an edited one as CHANGE, both by the id the helper
            // holds after saving.
            if (isNew) {
                EventBusHelper.postEvent(ListChangedEvent.ofItem(ListChangedEvent.ActionType.ADD, ListChangedEvent.EntityType.BUDGET, editHelper.getId()));
            } else
                EventBusHelper.postEvent(ListChangedEvent.ofItem(ListChangedEvent.ActionType.CHANGE, ListChangedEvent.EntityType.BUDGET, editHelper.getId()));

        } else {
            result = TaskResult.failureWithDetail(
                    errInfo.getTitle().toStdString(),
                    errInfo.getMsg().toStdString());

            // On an amount error the amount and index reported by save are written back, then
            // saving is tried again and the list is redrawn.
            if (errInfo.getError() == BudgetEditHelper.ERROR_AMOUNT) {
                editHelper.setAmount(tempAmount[0], tempIntParams[0]);
                trySave();
                initViews();
            }
        }

        return result;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_budget;
    }

    @Override
    public List<Pair<String, List<CategoryItem>>> fetchCategoryItems(String clause, EngineHelper.CategoryListHelper.CategoryType categoryType, int filter, Bundle args) {
        IntVector categoryIds = new IntVector();
        editHelper.getCategoryList(editHelper.getGroupId(), categoryIds, new Str(clause));
        List<CategoryItem> result = new ArrayList<>();
        for (int i = 0; i < categoryIds.size(); i++) {
            BudgetCatListItem item = new BudgetCatListItem();
            editHelper.getCategoryItem(item, categoryIds.get(i));
            result.add(EngineHelper.CategoryListHelper.toBudgetCategoryItem(item));
        }

        List<Pair<String, List<CategoryItem>>> sectors = new ArrayList<>();
        // All categories are returned in a single section under the budget categories title.
        sectors.add(new Pair<>(Localization.getString2(R.string.BudgetCategories), result));

        return sectors;
    }

    @Override
    public void onResult(SelectResult selectResult, int requestCode) {
        // Only request code 2 with a successful selection is handled, and only its first id is
        // used.
        if (selectResult.success && requestCode == 2) {
            int catId = selectResult.ids.get(0);
            // Selecting the category already set does nothing, so no save is triggered.
            if (editHelper.getCatId() != catId) {
                int result = editHelper.setCatId(catId);
                // a new single budget was left without a category: retry with the parent of the selected one
                if (isNew && editHelper.getType() == Budget.Type.LIMIT_MONTH &&
                        editHelper.getCatId() == 0) {
                    // Reads the selected category's details to get its parent id for the retry.
                    BudgetCatListItem item = new BudgetCatListItem();
                    editHelper.getCategoryItem(item, catId);
                    result |= editHelper.setCatId(item.getParentId());
                }
                trySave();
                initViews();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savesState) {
        super.onSaveInstanceState(savesState);
        // The helper is parcelled under "BUDGET_STATE" alongside the auto-open flag;
        // onRestoreInstanceState reads the same two keys.
        savesState.putParcelable("BUDGET_STATE", BudgetEditHelperWrapper.getFromBudgetEditHelper(editHelper));
        savesState.putBoolean("FIRST_START_KEY", firstStart);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        BudgetEditHelperWrapper wrapper = savedInstanceState.getParcelable("BUDGET_STATE");
        // The parcelled state is copied into the existing helper rather than replacing it, then
        // initViews redraws from it.
        wrapper.toBudgetEditHelper(editHelper);
        firstStart = savedInstanceState.getBoolean("FIRST_START_KEY");

        initViews();
    }

    @Override
    public void onCalculatorResult(CalculatorDialogFragment.CalculatorResult calculatorResult, int calculatorType, Bundle arguments) {
        // Only calculator type 1 results that contain a calculation are applied.
        if (calculatorResult.hasCalculation && calculatorType == 1) {
            int month = Integer.valueOf(calculatorResult.key);
            if (editHelper.getType() == Budget.Type.LIMIT_MONTH)
                editHelper.setAmount(Math.abs(calculatorResult.amount) * -1);
            else if (editHelper.getType() == Budget.Type.LIMIT_EACH_MONTH)
                editHelper.setAmount(Math.abs(calculatorResult.amount) * -1, month);

            trySave();
            initViews();
        }
    }
}
