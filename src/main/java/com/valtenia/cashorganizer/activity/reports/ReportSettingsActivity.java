/*
 * Lets the user edit a report filter and hands it back to the caller. The filter arrives in the
 * launching intent or in saved state, and ReportSettingsRecycleViewAdapter shows it as rows. On
 * back or toolbar navigation it is returned with RESULT_OK under a key the caller chooses. Tapping
 * a row calls onItemAction, which reads the current selection from ReportSetting's default setting
 * for that type and opens the matching dialog under a SELECT_* request id. The dialogs call back
 * here to fetch their lists and then to report the choice, which is written into ReportSetting
 * before reloadFilter refreshes the rows. Category keys use type codes 0 to 3, which getItems,
 * onResult and onItemAction must agree on.
 */
package com.valtenia.cashorganizer.activity.reports;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Pair;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.MyPinActivity;
import com.valtenia.cashorganizer.adapters.ReportSettingsRecycleViewAdapter;
import com.valtenia.cashorganizer.adapters.category.SelectHeaderedMultiTypeListAdapter;
import com.valtenia.cashorganizer.core.CatListItem;
import com.valtenia.cashorganizer.core.IntVector;
import com.valtenia.cashorganizer.core.ReportSetting;
import com.valtenia.cashorganizer.core.Str;
import com.valtenia.cashorganizer.core.TransferHelper;
import com.valtenia.cashorganizer.core.TransferItem;
import com.valtenia.cashorganizer.dialogs.BaseSelectHeaderedMultiTypeDialogFragment;
import com.valtenia.cashorganizer.dialogs.SelectAccountDialogFragment;
import com.valtenia.cashorganizer.dialogs.SelectCategoryAndTransferDialogFragment;
import com.valtenia.cashorganizer.dialogs.SelectDateRangeDialogFragment;
import com.valtenia.cashorganizer.dialogs.SelectPayeeDialogFragment;
import com.valtenia.cashorganizer.dialogs.SelectProjectDialogFragment;
import com.valtenia.cashorganizer.dialogs.SelectTagDialogFragment;
import com.valtenia.cashorganizer.infrastructure.EngineHelper;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.request.IRequest;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;
import com.valtenia.cashorganizer.models.AccountGroup;
import com.valtenia.cashorganizer.models.AccountItem;
import com.valtenia.cashorganizer.models.CategoryItem;
import com.valtenia.cashorganizer.models.FilterWrapper;
import com.valtenia.cashorganizer.models.Payee;
import com.valtenia.cashorganizer.models.ProjectItem;
import com.valtenia.cashorganizer.models.SelectResult;
import com.valtenia.cashorganizer.models.Tag;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ReportSettingsActivity extends MyPinActivity
        implements
        ReportSettingsRecycleViewAdapter.ActionItemInteractionListener,
        BaseSelectHeaderedMultiTypeDialogFragment.OnHeaderedMultiTypeListRequestListener,
        BaseSelectHeaderedMultiTypeDialogFragment.OnHeaderedMultiTypeSelectResultListener,
        SelectAccountDialogFragment.OnAccountMapRequestListener,
        SelectAccountDialogFragment.OnSelectResultListener,
        SelectDateRangeDialogFragment.DateRangeSelectInteractionListener,
        SelectPayeeDialogFragment.PayeeSelectInteractionListener,
        SelectProjectDialogFragment.OnProjectListRequestListener,
        SelectProjectDialogFragment.OnSelectResultListener,
        SelectTagDialogFragment.TagSelectInteractionListener{

    private static final int CONTENT_LAYOUT_ID = R.layout.activity_report_settings;

    /**
     * Both the intent extras and the saved instance state use these four keys, and onCreate reads
     * them from whichever source is present.
     */
    private static final String FILTER_KEY = "FILTER_KEY";
    private static final String SKIP_CATEGORY_SELECT_KEY = "SKIP_CATEGORY_SELECT__KEY";
    private static final String SKIP_PROJECT_SELECT_KEY = "SKIP_PROJECT_SELECT__KEY";
    private static final String ACTIVITY_RESULT_DATA_KEY = "ACTIVITY_RESULT_DATA_KEY";

    // Request ids of the selection dialogs
    private static final int SELECT_CATEGORY_AND_TRANSFER = 0;
    /**
     * Each dialog echoes its request id back to the callbacks, which switch on it, so the ids must
     * stay distinct.
     */
    private static final int SELECT_DATE = 1;
    private static final int SELECT_TAG_SINGLE_OR_MULTI = 3;
    private static final int SELECT_ACCOUNT_SINGLE_OR_MULTI = 4;
    private static final int SELECT_PAYEE_SINGLE_OR_MULTI = 5;
    private static final int SELECT_PROJECT_SINGLE_OR_MULTI = 6;

    // Setting types of the items in the settings list
    private static final int SET_TYPE_DATE = 0;
    /**
     * These values must match the settingId that the adapter puts on each row; onItemAction
     * branches on them.
     */
    private static final int SET_TYPE_ACCOUNT = 1;
    private static final int SET_TYPE_CATEGORY = 2;
    private static final int SET_TYPE_PROJECT = 3;
    private static final int SET_TYPE_PAYEE = 4;
    private static final int SET_TYPE_TAG = 5;

    /**
     * Supplied by the Dagger component in onCreate. onItemAction uses it to show the date, tag and
     * payee dialogs, so it must be set before any row can be tapped.
     */
    @Inject
    IRequest request;

    /**
     * Saves the working filter, both skip flags and the result key so onCreate can restore them
     * instead of the intent extras after the activity is recreated.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(FILTER_KEY, this.filter);
        outState.putBoolean(SKIP_CATEGORY_SELECT_KEY, this.skipCategorySelect);
        outState.putBoolean(SKIP_PROJECT_SELECT_KEY, this.skipProjectSelect);
        outState.putString(ACTIVITY_RESULT_DATA_KEY, this.activityResultDataKey);
    }

    @Bind(R.id.toolbar)
    Toolbar _toolbar;

    @Bind(R.id.my_recycler_view)
    RecyclerView _recyclerView;

    private ReportSettingsRecycleViewAdapter adapter;
    /**
     * Filter snapshot, replaced from adapter.buildFilter() after each applied selection and again
     * when the screen closes.
     */
    private FilterWrapper filter;

    /**
     * Forwarded unchanged to adapter.loadFilter on every load. When the intent lacks the extra, it
     * defaults to false.
     */
    private boolean skipCategorySelect;
    private boolean skipProjectSelect;

    /**
     * Name of the extra under which the edited filter goes back to the caller. The caller supplies
     * it in the intent.
     */
    private String activityResultDataKey;

    /**
     * Order matters: the layout must be set before ButterKnife binds _toolbar and _recyclerView,
     * and injection must come before anything uses request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(CONTENT_LAYOUT_ID);
        ButterKnife.bind(this);
        MyApplication.getComponent().inject(this);

        setupToolbar();

        // Saved state wins over the intent, so selections made before a configuration change are
        // kept rather than reset to the caller's original filter.
        if (savedInstanceState != null) {
            this.filter = savedInstanceState.getParcelable(FILTER_KEY);
            this.skipCategorySelect = savedInstanceState.getBoolean(SKIP_CATEGORY_SELECT_KEY);
            this.skipProjectSelect = savedInstanceState.getBoolean(SKIP_PROJECT_SELECT_KEY);
            this.activityResultDataKey = savedInstanceState.getString(ACTIVITY_RESULT_DATA_KEY);
        } else {
            this.filter = getIntent().getParcelableExtra(FILTER_KEY);
            this.skipCategorySelect = getIntent().getBooleanExtra(SKIP_CATEGORY_SELECT_KEY, false);
            this.skipProjectSelect = getIntent().getBooleanExtra(SKIP_PROJECT_SELECT_KEY, false);
            this.activityResultDataKey = getIntent().getStringExtra(ACTIVITY_RESULT_DATA_KEY);
        }

        // This activity is passed as the listener, so the adapter reports row taps back through
        // onItemAction.
        adapter =  new ReportSettingsRecycleViewAdapter(this);

        _recyclerView.setHasFixedSize(true);
        _recyclerView.setLayoutManager(new LinearLayoutManager(this));
        _recyclerView.setAdapter(adapter);

        // The first load uses the filter as received. Later loads go through reloadFilter.
        adapter.loadFilter(this.filter, this.skipCategorySelect, this.skipProjectSelect);

    }

    /**
     * Called after a dialog result has been written into ReportSetting. It rebuilds this.filter
     * from the adapter and loads it back with the same skip flags, which refreshes the rows.
     */
    private void reloadFilter(){
        this.filter = adapter.buildFilter();
        adapter.loadFilter(this.filter, this.skipCategorySelect, this.skipProjectSelect);
    }

    /**
     * The navigation click returns the filter the same way onBackPressed does: rebuild it, put it
     * under activityResultDataKey, set RESULT_OK and finish.
     */
    private void setupToolbar() {
        if (_toolbar != null) {
            _toolbar.setNavigationIcon(IconStore.getBackIcon(this));
            _toolbar.setTitle(Localization.getString2(R.string.report_settings_toolbar_title));
            _toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The filter is rebuilt from the adapter at the moment of leaving, not taken
                    // from the last reload.
                    filter = adapter.buildFilter();
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra(activityResultDataKey, filter);
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                }
            });
        }
    }

    /**
     * There is no cancel path. Leaving by back always reports RESULT_OK with the rebuilt filter
     * under activityResultDataKey.
     */
    @Override
    public void onBackPressed() {
        filter = adapter.buildFilter();
        Intent returnIntent = new Intent();
        returnIntent.putExtra(activityResultDataKey, filter);
        setResult(Activity.RESULT_OK, returnIntent);
        super.onBackPressed();
        finish();
    }

    /**
     * ReportSetting.getTagList fills the id vector with tags for the search text, and EngineHelper
     * turns those ids into Tag objects for the tag dialog.
     */
    @Override
    public List<Tag> searchTags(String filter, int tagSelectRequestId) {
        IntVector vectorOfTagsIds = new IntVector();
        ReportSetting.getTagList(vectorOfTagsIds, new Str(filter));
        return EngineHelper.TagList.toTags(vectorOfTagsIds);
    }

    /**
     * Every matching payee goes into one group headed by the R.string.pay label, because the
     * dialog takes a list of titled groups.
     */
    @Override
    public List<Pair<String, List<Payee>>> searchPayees(String filter, int payeeSelectRequestId) {
        IntVector vectorOfPayeeIds = new IntVector();
        ReportSetting.getPayeeList(vectorOfPayeeIds, new Str(filter));
        List<Pair<String, List<Payee>>> listOfGroups = new ArrayList<>();
        listOfGroups.add(new Pair<String, List<Payee>>(Localization.getString2(R.string.pay),
                EngineHelper.PayeeList.toPayees(vectorOfPayeeIds)));
        return listOfGroups;
    }

    /**
     * Same single-group shape as searchPayees, titled with R.string.projects. The request id and
     * bundle do not change the result.
     */
    @Override
    public List<Pair<String, List<ProjectItem>>> queryProjects(String filter, int selectRequestId, Bundle requestContent) {
        IntVector vectorOfProjectIds = new IntVector();
        ReportSetting.getProjList(vectorOfProjectIds, new Str(filter));
        List<Pair<String, List<ProjectItem>>> listOfGroups = new ArrayList<>();
        listOfGroups.add(new Pair<String, List<ProjectItem>>(Localization.getString2(R.string.projects),
                EngineHelper.ProjectListHelper.toProjectItems(vectorOfProjectIds)));
        return listOfGroups;
    }

    /**
     * Only SELECT_CATEGORY_AND_TRANSFER has content, and any other id gets an empty list. The list
     * has a categories section followed by a transfers section. Type codes are 0 for without
     * category, 1 for income, 2 for expense and 3 for transfer.
     */
    @Override
    public List<SelectHeaderedMultiTypeListAdapter.Item> getItems(int requestId, String filter) {
        List<SelectHeaderedMultiTypeListAdapter.Item> items;
        switch (requestId){
            case SELECT_CATEGORY_AND_TRANSFER:
                items = new ArrayList<>();
                List<CategoryItem> categoryList = new ArrayList<>();
                IntVector vectorOfCategoryIds = new IntVector();
                ReportSetting.getCatList(vectorOfCategoryIds, CatListItem.TYPE_WITHOUT_CATEGORY, new Str(filter));
                categoryList.addAll(EngineHelper.CategoryListHelper.toCategoryItems(vectorOfCategoryIds));

                // The header is added only when at least one category matched, so an empty search
                // gives no section at all.
                if (categoryList.size() > 0){
                    items.add(SelectHeaderedMultiTypeListAdapter.Item.newHeaderItem(0, 0, Localization.getString2(R.string.categories)));
                }
                for (CategoryItem categoryItem : categoryList) {
                    // Indent the label by three spaces per nesting level
                    String indentedLabel = new String(new char[categoryItem.getLevel()*3]).replace('\0', ' ') + categoryItem.getLabel();
                    // Categories whose list type matches none of the three branches get no row in
                    // the dialog.
                    if (categoryItem.getListItemType() == EngineHelper.CategoryListHelper.CategoryListItemType.TYPE_WITHOUT_CATEGORY){
                        items.add(SelectHeaderedMultiTypeListAdapter.Item.newItem(0,
                                categoryItem.getId(),
                                indentedLabel));
                    }else if (categoryItem.getListItemType() == EngineHelper.CategoryListHelper.CategoryListItemType.TYPE_CATEGORY_INCOME) {
                        // Nested categories become child items that carry their parent id. Top-level
                        // ones are plain items. In both cases the key id is getId().
                        if (categoryItem.getLevel() > 0) {
                            items.add(SelectHeaderedMultiTypeListAdapter.Item.newChildItem(1,
                                    categoryItem.getId(),
                                    categoryItem.getParentId(),
                                    indentedLabel));
                        } else {
                            items.add(SelectHeaderedMultiTypeListAdapter.Item.newItem(1,
                                    categoryItem.getId(),
                                    indentedLabel));
                        }
                    } else if (categoryItem.getListItemType() == EngineHelper.CategoryListHelper.CategoryListItemType.TYPE_CATEGORY_EXPENSE) {
                        if (categoryItem.getLevel() > 0) {
                            items.add(SelectHeaderedMultiTypeListAdapter.Item.newChildItem(2,
                                    categoryItem.getId(),
                                    categoryItem.getParentId(),
                                    indentedLabel));
                        } else {
                            items.add(SelectHeaderedMultiTypeListAdapter.Item.newItem(2, categoryItem.getId(), indentedLabel));
                        }
                    }
                }

                IntVector vectorOfTransferIds = new IntVector();
                ReportSetting.getTransferList(vectorOfTransferIds, new Str(filter));
                // Likewise, the transfers header appears only when at least one transfer matched.
                if(vectorOfTransferIds.size() > 0) {
                    items.add(SelectHeaderedMultiTypeListAdapter.Item.newHeaderItem(0, 0, Localization.getString2(R.string.transfers)));
                }
                for (int i =0 ; i< vectorOfTransferIds.size();i++) {
                    // A fresh TransferItem is filled by TransferHelper.getItem for each id, then
                    // added as a flat type-3 item labelled with its description.
                    TransferItem transferItem = new TransferItem();
                    TransferHelper.getItem(transferItem, vectorOfTransferIds.get(i));
                    items.add(SelectHeaderedMultiTypeListAdapter.Item.newItem(3, transferItem.getId(), transferItem.getDesc().toStdString()));
                }
                break;
            default:
                items = new ArrayList<>();
        }
        return items;
    }

    /**
     * Acts only when the user confirmed and only for the category dialog. Selected keys are split
     * by type code and then written in one addCatArr call.
     */
    @Override
    public void onResult(int requestId, boolean doApply, List<SelectHeaderedMultiTypeListAdapter.Key> selectedKeys) {
        switch (requestId){
            case SELECT_CATEGORY_AND_TRANSFER:
                if (doApply) {
                    IntVector categoryVector = new IntVector();
                    IntVector transferVector = new IntVector();

                    for (SelectHeaderedMultiTypeListAdapter.Key key : selectedKeys) {
                        // Codes 0, 1 and 2 all go into the category vector, and code 3 into the
                        // transfer vector. Keys with any other code are dropped.
                        if (key.type == 1 || key.type == 2 || key.type == 0) {
                            categoryVector.add(key.id);
                        } else if (key.type == 3) {
                            transferVector.add(key.id);
                        }
                    }
                    // ReportSetting is updated first so that the following reloadFilter works on
                    // the new selection.
                    ReportSetting.addCatArr(categoryVector, transferVector);
                    reloadFilter();
                }
                break;
        }
    }

    /**
     * Stores the chosen range in ReportSetting and refreshes. Any other request id is ignored.
     */
    @Override
    public void onDateRangeSelected(long dateFrom, long dateTo, int requestId) {
        switch (requestId){
            case SELECT_DATE:
                ReportSetting.addDate(dateFrom, dateTo);
                reloadFilter();
                break;
        }
    }

    /**
     * Walks each account group from ReportSetting and collects the accounts in it that match the
     * search text. Each group with at least one match is paired with its accounts, and groups with
     * no match are left out. Any request id other than SELECT_ACCOUNT_SINGLE_OR_MULTI yields an
     * empty list.
     */
    @Override
    public List<Pair<AccountGroup, List<AccountItem>>> loadAccountMap(String filter, int requestId){
        List<Pair<AccountGroup, List<AccountItem>>> accountList = new ArrayList<>();

        switch (requestId) {
            case SELECT_ACCOUNT_SINGLE_OR_MULTI:
                IntVector accountGroups = new IntVector();
                ReportSetting.getAccGroupList(accountGroups);
                for (int i = 0; i < accountGroups.size(); i++) {
                    int accGroupId = accountGroups.get(i);
                    IntVector accounts = new IntVector();
                    ReportSetting.getAccList(accounts,accGroupId, new Str(filter));
                    if (accounts.size() > 0) {
                        List<AccountItem> accountItems = new ArrayList<>();
                        for (int j = 0; j < accounts.size(); j++) {
                            // Each account id is turned into an AccountItem one by one, in the
                            // order the vector holds them.
                            accountItems.add(EngineHelper.AccountList.getAccount(accounts.get(j)));
                        }
                        accountList.add(new Pair<AccountGroup, List<AccountItem>>(EngineHelper.AccountGroup.getAccountGroup(accountGroups.get(i)),
                                accountItems));
                    }
                }
                break;
        }
        return accountList;
    }

    /**
     * Tag results share the handling in onResult(SelectResult, int).
     */
    @Override
    public void onTagsSelected(SelectResult selectResult, int requestId) {
        onResult(selectResult, requestId);
    }

    /**
     * Unsuccessful results are ignored. Accounts are stored whatever the result type, while tags,
     * payees and projects are stored only for MULTI_ID results. Each stored selection is followed
     * by reloadFilter.
     */
    @Override
    public void onResult(SelectResult selectResult, int requestId){
        if (selectResult.success) {
            switch (requestId) {
                case SELECT_ACCOUNT_SINGLE_OR_MULTI:
                    // The chosen ids are converted to an IntVector before ReportSetting stores
                    // them.
                    ReportSetting.addAccArr(EngineHelper.Converter.toIntVector(selectResult.ids));
                    reloadFilter();
                    break;
                case SELECT_TAG_SINGLE_OR_MULTI:
                    if (selectResult.resultType == SelectResult.SelectResultType.MULTI_ID) {
                        ReportSetting.addTagArr(EngineHelper.Converter.toIntVector(selectResult.ids));
                        reloadFilter();
                    }
                    break;
                case SELECT_PAYEE_SINGLE_OR_MULTI:
                    if (selectResult.resultType == SelectResult.SelectResultType.MULTI_ID) {
                        ReportSetting.addPayeeArr(EngineHelper.Converter.toIntVector(selectResult.ids));
                        reloadFilter();
                    }
                    break;
                case SELECT_PROJECT_SINGLE_OR_MULTI:
                    if (selectResult.resultType == SelectResult.SelectResultType.MULTI_ID) {
                        ReportSetting.addProjArr(EngineHelper.Converter.toIntVector(selectResult.ids));
                        reloadFilter();
                    }
                    break;
            }
        }
    }

    /**
     * Each branch reads the default setting for its type and loads the saved ids into a vector. It
     * then opens the matching dialog with those ids and the request id that routes the answer back
     * here. Setting ids not listed here open nothing.
     */
    @Override
    public void onItemAction(ReportSettingsRecycleViewAdapter.ReportSettingsRecycleViewItem item) {
        if (item.settingId == SET_TYPE_DATE) {
            // The one-element arrays act as out parameters: getDate writes the stored range into
            // index 0 of each.
            long[] dateFrom = new long[1];
            long[] dateTo = new long[1];
            int rset = ReportSetting.getDefaultSetting((int) ReportSetting.typeDate);
            ReportSetting.getDate(rset, dateFrom, dateTo, true);
            request.showDateRangeDialog(this, SELECT_DATE, dateFrom[0], dateTo[0]);
        }else if (item.settingId == SET_TYPE_TAG){
            IntVector tagArr = new IntVector();
            int rset = ReportSetting.getDefaultSetting((int) ReportSetting.typeTag);
            ReportSetting.getTagArr(rset, tagArr);
            // When no tags are saved, the ids filled by getTagList are passed to the dialog
            // instead. The payee, project and account branches below use the same fallback.
            if (tagArr.size() == 0){
                ReportSetting.getTagList(tagArr);
            }
            request.showTagDialog(this, SELECT_TAG_SINGLE_OR_MULTI, 2, EngineHelper.Converter.toIntegerList(tagArr));
        }else if (item.settingId == SET_TYPE_PAYEE){
            IntVector payeeArr = new IntVector();
            int rset = ReportSetting.getDefaultSetting((int) ReportSetting.typePayee);
            ReportSetting.getPayeeArr(rset, payeeArr);
            if (payeeArr.size() == 0){
                ReportSetting.getPayeeList(payeeArr);
            }
            request.showPayeeDialogForList(this, SELECT_PAYEE_SINGLE_OR_MULTI, EngineHelper.Converter.toIntegerList(payeeArr));
        }else if (item.settingId == SET_TYPE_PROJECT){
            IntVector projArr = new IntVector();
            int rset = ReportSetting.getDefaultSetting((int) ReportSetting.typeProject);
            ReportSetting.getProjArr(rset, projArr);
            if (projArr.size() == 0){
                ReportSetting.getProjList(projArr);
            }
            // Projects and accounts open their dialog fragments directly instead of going through
            // request. Their answers still arrive in onResult(SelectResult, int).
            SelectProjectDialogFragment selectProjectDialogFragment = SelectProjectDialogFragment
                    .newMultiChoice(SELECT_PROJECT_SINGLE_OR_MULTI, EngineHelper.Converter.toIntegerList(projArr), null);
            selectProjectDialogFragment.show(getSupportFragmentManager(), "SELECT_PROJECT_DIALOG");
        }else if (item.settingId == SET_TYPE_ACCOUNT){
            IntVector accountArr = new IntVector();
            int rset = ReportSetting.getDefaultSetting((int) ReportSetting.typeAccount);
            ReportSetting.getAccArr(rset, accountArr);
            if (accountArr.size() == 0){
                ReportSetting.getAccList(accountArr);
            }
            SelectAccountDialogFragment selectAccountDialogFragment = SelectAccountDialogFragment.newMultiSelect(SELECT_ACCOUNT_SINGLE_OR_MULTI,
                    EngineHelper.Converter.toIntegerList(accountArr), false);
            selectAccountDialogFragment.show(getSupportFragmentManager(), "SELECT_ACCOUNT_DIALOG_FRAGMENT");
        }else if (item.settingId == SET_TYPE_CATEGORY) {
            // Keys are rebuilt from the saved ids with the type codes getItems uses, so the dialog
            // can match them to its rows. For example, a saved expense category with id 7 becomes
            // Key(2, 7).
            List<SelectHeaderedMultiTypeListAdapter.Key> keys = new ArrayList<>();
            IntVector catArr = new IntVector();
            int rset = ReportSetting.getDefaultSetting((int) ReportSetting.typeCategory);
            ReportSetting.getCatArr(rset, catArr);
            for (int i = 0; i < catArr.size(); i++) {
                int categoryId = catArr.get(i);
                // A category whose list type is none of the three checked gets no key.
                CategoryItem category = EngineHelper.CategoryListHelper.getCategory(categoryId);
                if (category.getListItemType() == EngineHelper.CategoryListHelper.CategoryListItemType.TYPE_CATEGORY_INCOME) {
                    keys.add(new SelectHeaderedMultiTypeListAdapter.Key(1, categoryId));
                } else if (category.getListItemType() == EngineHelper.CategoryListHelper.CategoryListItemType.TYPE_CATEGORY_EXPENSE) {
                    keys.add(new SelectHeaderedMultiTypeListAdapter.Key(2, categoryId));
                } else if (category.getListItemType() == EngineHelper.CategoryListHelper.CategoryListItemType.TYPE_WITHOUT_CATEGORY) {
                    keys.add(new SelectHeaderedMultiTypeListAdapter.Key(0, categoryId));
                }
            }
            IntVector tranArr = new IntVector();
            // Transfer ids are read from the default setting of the category type, the same kind
            // used for catArr above.
            int transferRset = ReportSetting.getDefaultSetting((int) ReportSetting.typeCategory);
            ReportSetting.getTransferArr(transferRset, tranArr);
            for (int i = 0; i < tranArr.size(); i++) {
                int transferId = tranArr.get(i);
                keys.add(new SelectHeaderedMultiTypeListAdapter.Key(3, transferId));
            }
            // The dialog fetches its rows through getItems and returns the choice through
            // onResult(int, boolean, List).
            SelectCategoryAndTransferDialogFragment selectCategoryAndTransferDialogFragment =
                    SelectCategoryAndTransferDialogFragment.newInstance(keys, SELECT_CATEGORY_AND_TRANSFER);
            selectCategoryAndTransferDialogFragment.show(getSupportFragmentManager(), "SELECT_CATEGORY_AND_TRANSFER_DIALOG_FRAGMENT");
        }
    }
}
