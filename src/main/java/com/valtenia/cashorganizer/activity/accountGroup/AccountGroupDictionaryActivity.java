/*
 * Dictionary screen for account groups, built on the hooks of BaseDictionaryActivity. It supplies
 * the adapter, the search filter, the localized labels, and the add, edit and delete actions. A
 * search loads matching groups from the engine and keeps only those with a positive id. Add and
 * edit open navigator screens with the request code they are given. Delete asks the engine helper
 * to remove the group and, only on success, announces the removal on the event bus.
 */
package com.valtenia.cashorganizer.activity.accountGroup;

import com.valtenia.cashorganizer.activity.BaseDictionaryActivity;
import com.valtenia.cashorganizer.adapters.FlatListAdapter;
import com.valtenia.cashorganizer.adapters.accountGroup.AccountGroupListAdapter;
import com.valtenia.cashorganizer.core.AccGroupEditHelper;
import com.valtenia.cashorganizer.core.ErrorInfo;
import com.valtenia.cashorganizer.infrastructure.EngineHelper;
import com.valtenia.cashorganizer.infrastructure.ListChangedEvent;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.TaskResult;
import com.valtenia.cashorganizer.infrastructure.helpers.EventBusHelper;
import com.valtenia.cashorganizer.models.AccountGroup;

import java.util.ArrayList;
import java.util.List;

public class AccountGroupDictionaryActivity extends BaseDictionaryActivity<AccountGroup> {

    @Override
    protected FlatListAdapter<AccountGroup> createAdapter() {
        return new AccountGroupListAdapter(this);
    }

    @Override
    protected void filterAdapter(FlatListAdapter<AccountGroup> adapter, String filterText) {
        List<AccountGroup> groups = EngineHelper.AccountGroup.loadAccountGroups(filterText, null, false);

        // filter
        List<AccountGroup> result = new ArrayList<>();
        for (AccountGroup group : groups) {
            if (group.getAccountId() > 0)
                result.add(group);
        }

        adapter.setItems(result);
    }

    @Override
    protected Options createOptions() {
        Options options = new Options();
        options.showSearchFocus = false;
        options.title = Localization.getString2(2131297518);
        options.menuTitle = Localization.getString2(2131296847);
        options.disabledItemLabel = Localization.getString2(2131296891);
        options.editItemLabel = Localization.getString2(2131296893);
        options.headerTitle = Localization.getString2(2131296452);
        options.searchHintRes = Localization.getString2(2131297494);
        options.hintText = Localization.getString2(2131296453);
        return options;
    }

    @Override
    protected boolean canDelete(AccountGroup item) {
        return true;
    }

    @Override
    protected void onAddRequested(final int requestCode) {
        MyApplication.getComponent().getNavigator().openAccountGroupCreate(this, requestCode);
    }

    @Override
    protected void onItemAction(final AccountGroup item, final int requestCode) {
        MyApplication.getComponent().getNavigator().openAccountGroupEdit(this, requestCode, item.getAccountId());
    }

    @Override
    protected TaskResult deleteItem(final AccountGroup accountGroup) {
        ErrorInfo ei = new ErrorInfo();

        if (AccGroupEditHelper.delete(accountGroup.getAccountId(), ei)) {
            EventBusHelper.postEvent(ListChangedEvent.ofItem(ListChangedEvent.ActionType.REMOVE, ListChangedEvent.EntityType.ACCOUNT_GROUP, accountGroup.getAccountId()));
            return TaskResult.success();
        }

        return TaskResult.failureWithDetail(ei.getTitle().toStdString(), ei.getMsg().toStdString());
    }

    @Override
    protected BaseDictionaryActivity<AccountGroup> getBaseActivity() {
        return this;
    }
}
