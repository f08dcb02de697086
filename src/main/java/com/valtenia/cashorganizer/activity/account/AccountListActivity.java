/*
 * Shows account groups and their accounts in an expandable list, headed by a total-balance group,
 * and routes taps and context-menu choices to transaction lists, editors, sync, balance correction
 * and reordering. refreshAfterSync is the one reload path. It rebuilds the whole adapter from the
 * engine and runs on start, after a reorder, after the create menu, and on sync, SaltEdge and
 * list-change events. The expandedGroups list of group ids is shared state: onCreate loads it, the
 * expand and collapse listeners keep it current, each reload reapplies it, and onStop persists it.
 * Sync icon animation is posted to the message queue after toolbar setup and after each reload.
 */
package com.valtenia.cashorganizer.activity.account;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.util.Pair;
import android.support.v7.widget.Toolbar;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.SearchActivity;
import com.valtenia.cashorganizer.activity.SyncRefreshableMyPinActivity;
import com.valtenia.cashorganizer.adapters.account.AccountExpandableListAdapter;
import com.valtenia.cashorganizer.controls.AnimatedExpandableListView;
import com.valtenia.cashorganizer.core.AccEditHelper;
import com.valtenia.cashorganizer.core.AccGroupEditHelper;
import com.valtenia.cashorganizer.core.AccGroupListHelper;
import com.valtenia.cashorganizer.core.Account;
import com.valtenia.cashorganizer.core.Amount;
import com.valtenia.cashorganizer.core.ErrorInfo;
import com.valtenia.cashorganizer.core.RegHelper;
import com.valtenia.cashorganizer.core.SEHelper;
import com.valtenia.cashorganizer.core.SyncHelper;
import com.valtenia.cashorganizer.core.TranListHelper;
import com.valtenia.cashorganizer.dialogs.AccountsSyncDisalogFragment;
import com.valtenia.cashorganizer.dialogs.CalculatorDialogFragment;
import com.valtenia.cashorganizer.infrastructure.EngineHelper;
import com.valtenia.cashorganizer.infrastructure.ListChangedEvent;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.SECallbackInfo;
import com.valtenia.cashorganizer.infrastructure.SyncCallbackInfo;
import com.valtenia.cashorganizer.infrastructure.TaskResult;
import com.valtenia.cashorganizer.infrastructure.helpers.AnalyticsHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.CreateNewMenuHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.EventBusHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.UserRequestHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.UserResponseHelper;
import com.valtenia.cashorganizer.infrastructure.navigation.INavigator;
import com.valtenia.cashorganizer.infrastructure.store.AppSettingsStore;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;
import com.valtenia.cashorganizer.infrastructure.types.Action;
import com.valtenia.cashorganizer.infrastructure.types.Func;
import com.valtenia.cashorganizer.models.AccountGroup;
import com.valtenia.cashorganizer.models.AccountItem;
import com.valtenia.cashorganizer.models.FilterType;
import com.valtenia.cashorganizer.models.FilterWrapper;
import com.valtenia.cashorganizer.services.AuthenticationService;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountListActivity extends SyncRefreshableMyPinActivity implements CalculatorDialogFragment.OnCalculatorResultListener {

    /**
     * Bundle keys used by onSaveInstanceState; onCreate reads back only the expanded-groups list.
     */
    final private String firstVisiblePositionKey = "FIRST_VISIBLE_POSITION_KEY";
    final private String itemPositionKey = "ITEM_POSITION_KEY";
    final private String expandedGroupsKey = "EXPANDED_GROUPS_KEY";
    /**
     * Context-menu item ids. Group items use 0, 1, 2 and 7, and account items use 5 to 11.
     * onContextItemSelected picks the branch by packed position type before it switches on the id,
     * so ids only need to be unique within one menu.
     */
    final private int editGroupMenuId = 1;
    final private int deleteGroupMenuId = 2;
    final private int calculatorRequestCode = 3;
    final private int openGroupMenuId = 0;
    final private int createNewMenuRequestCode = 1;
    /**
     * Mode value passed to the navigator for both account and group editing.
     */
    final private int navigatorModeAccountGroup = 2;
    final private int unlinkAccountMenuId = 5;
    final private int editAccountMenuId = 6;
    final private int noopMenuId = 7;
    final private int calculateBalanceMenuId = 8;
    final private int forceSyncMenuId = 9;
    final private int moveUpMenuId = 10;
    final private int moveDownMenuId = 11;

    @Bind(R.id.account_list_expandable_listview)
    public AnimatedExpandableListView _expandableListView;

    @Bind(R.id.toolbar)
    public Toolbar _toolbar;

    @Bind(R.id.fab)
    public FloatingActionButton _fab;

    @Inject
    INavigator navigator;

    /**
     * Holds group account ids rather than list positions, so expansion survives reloads and
     * reordering. Null means nothing was restored; the first refresh then expands every group.
     */
    ArrayList<Integer> expandedGroups;

    /**
     * Replaced on every refresh, so any group or child position is only valid against the adapter
     * current at that moment.
     */
    private AccountExpandableListAdapter adapter;

    /**
     * Stays null until setupToolbar finds the sync item; scheduleSyncIconUpdate does nothing while
     * it is null.
     */
    MenuItem syncMenuItem;

    @Override
    public void refreshAfterSync() {
        int firstVisiblePosition = _expandableListView.getFirstVisiblePosition();
        View firstChild = _expandableListView.getChildAt(0);
        int itemPosition = (firstChild == null) ? 0 : firstChild.getTop();

        List<Pair<AccountGroup, List<AccountItem>>> accountsData = new ArrayList<Pair<AccountGroup, List<AccountItem>>>();

        List<AccountGroup> accountGroups = EngineHelper.AccountGroup.loadAccountGroups("",
                EnumSet.of(EngineHelper.AccountList.SortType.SORT_DESC, EngineHelper.AccountList.SortType.SORT_MANUAL),
                false);

        Amount totalBalance = new Amount();

        // The engine fills the passed Amount as an out parameter, which is then converted to the
        // model type.
        AccGroupListHelper.getTotalBalance(totalBalance);

        com.valtenia.cashorganizer.models.Amount model = com.valtenia.cashorganizer.models.Amount.fromEngine(totalBalance);

        /// add total balance group
        AccountGroup group = AccountGroup.createLocalized(model.get_value(), model.get_valueStr(), model.is_isNegative());
        // Position 0 is always this total-balance group with no children, so the engine's groups
        // start at position 1.
        accountsData.add(new Pair<AccountGroup, List<AccountItem>>(group, new ArrayList<AccountItem>()));

        for (AccountGroup g : accountGroups) {
            // One engine call per group loads that group's accounts by group id, with the same
            // sort flags as the group list.
            List<AccountItem> accountItems = EngineHelper.AccountGroup.loadAccounts(g.getAccountId(), "",
                    EnumSet.of(EngineHelper.AccountList.SortType.SORT_DESC, EngineHelper.AccountList.SortType.SORT_MANUAL),
                    false);
            Pair<AccountGroup, List<AccountItem>> accountData = new Pair<AccountGroup, List<AccountItem>>(g, accountItems);
            accountsData.add(accountData);
        }

        adapter = new AccountExpandableListAdapter(this, accountsData);

        _expandableListView.setAdapter(adapter);

        // Expansion is reapplied by id. For example, with expandedGroups [12, 40], only the groups
        // whose ids are 12 or 40 expand, wherever the new sort has placed them.
        if (expandedGroups != null) {
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                AccountGroup g = (AccountGroup) adapter.getGroup(i);

                if (expandedGroups.contains(g.getAccountId())) {
                    // expandGroup also fires addExpandedGroup, whose contains check stops the id
                    // from being added twice.
                    _expandableListView.expandGroup(i);
                }
            }
        } else {
            // The list must exist before the loop below, because each expandGroup call triggers
            // addExpandedGroup, which reads it. This fills the list with every group's id.
            expandedGroups = new ArrayList<>();
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                _expandableListView.expandGroup(i);
            }
        }

        _expandableListView.setSelectionFromTop(firstVisiblePosition, itemPosition);

        // The reload may follow a sync start or finish, so the toolbar icon's animation state is
        // rechecked.
        scheduleSyncIconUpdate();
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        boolean result = true;
        ExpandableListView.ExpandableListContextMenuInfo info = (ExpandableListView.ExpandableListContextMenuInfo) item.getMenuInfo();

        // The packed position encodes the row type, the group index and the child index; for a
        // group row the child index is -1.
        long packedPosition = info.packedPosition;

        int groupPosition = ExpandableListView.getPackedPositionGroup(packedPosition);
        int childPosition = ExpandableListView.getPackedPositionChild(packedPosition);

        int packedPositionType = ExpandableListView.getPackedPositionType(packedPosition);

        if (packedPositionType == ExpandableListView.PACKED_POSITION_TYPE_CHILD) {
            AccountItem acc = (AccountItem) adapter.getChild(groupPosition, childPosition);
            switch (item.getItemId()) {
                // Literal cases 5 to 9 match unlinkAccountMenuId, editAccountMenuId, noopMenuId,
                // calculateBalanceMenuId and forceSyncMenuId.
                case 5: //Unlink account
                    int status = SEHelper.setAccountClosed(acc.getAccountId(), true);
                    // A REMOVE event is posted only when the engine returns SE_ERROR_NONE. The
                    // ListChangedEvent handler then reloads the list. Any other status leaves the
                    // list unchanged and shows nothing.
                    if (EngineHelper.SaltEdge.SeStatus.fromCode(status) == EngineHelper.SaltEdge.SeStatus.SE_ERROR_NONE) {
                        EventBusHelper.postEvent(ListChangedEvent.ofItem(ListChangedEvent.ActionType.REMOVE, ListChangedEvent.EntityType.ACCOUNT, acc.getAccountId()));
                    }
                    break;
                case 6:  // edit account
                    navigator.openAccountEdit(this, navigatorModeAccountGroup, acc.getAccountId());
                    break;
                case 7: // noop we only need to close the menu
                    break;
                case 8:
                    // Only accounts that are not SaltEdge get this item in createContextMenu, and
                    // the same check is repeated here.
                    if (!acc.isSaltEdge()) {
                        //open Calculator
                        String description = String.format("<html><body>%s <b>%s</b> %s <b>%s</b> %s</body></html>",
                                Localization.getString2(R.string.Calculator_Ending_Balance_Prompt_1),
                                acc.getName(),
                                Localization.getString2(R.string.Calculator_Ending_Balance_Prompt_2),
                                "%s",
                                Localization.getString2(R.string.Calculator_Ending_Balance_Prompt_Balanced));

                        // The account id travels as a string key; onCalculatorResult parses it
                        // back and matches on calculatorRequestCode.
                        CalculatorDialogFragment dialog = CalculatorDialogFragment.newAmountInstance(
                                calculatorRequestCode,
                                acc.getAmount().get_value(),
                                acc.getAmount().is_isNegative(),
                                acc.getCurrencyId(),
                                description,
                                true,
                                true,
                                String.valueOf(acc.getAccountId()),
                                acc.getName());

                        dialog.show(getSupportFragmentManager(), "CALCULATOR_DIALOG_FRAGMENT");
                    }
                    break;
                case 9:
                    if (acc.isSaltEdge()) {
                        // If sync is disabled for this account's login, an error message is shown
                        // and the break leaves the switch without starting an update. For an
                        // account that is not SaltEdge, this case does nothing.
                        if (!RegHelper.isSyncLoginEnabled(Account.idToSeLoginId(acc.getAccountId()))) {
                            UserResponseHelper.showErrorMessage(this, Localization.getString2(R.string.SaltEdge_SyncLogin_Off));
                            break;
                        }
                        AnalyticsHelper.logEvent("Синхронизация", "Принудительная");
                        AuthenticationService.startUpdateManualAccount(acc.getAccountId());
                    }
                    break;
                case moveUpMenuId: // move up
                    // createContextMenu offers move up only when childPosition > 0, so
                    // childPosition - 1 is a valid sibling. The swap changes the manual order, and
                    // the full reload re-sorts the list.
                    AccountItem accUp = (AccountItem) adapter.getChild(groupPosition, childPosition - 1);
                    AccEditHelper.swapPosition(acc.getAccountId(), accUp.getAccountId());
                    refreshAfterSync();
                    break;
                case moveDownMenuId:
                    // Move down is offered only when childPosition < size - 1, so the next sibling
                    // exists.
                    AccountItem accDown = (AccountItem) adapter.getChild(groupPosition, childPosition + 1);
                    AccEditHelper.swapPosition(acc.getAccountId(), accDown.getAccountId());
                    refreshAfterSync();
                    break;
                default:
                    // Ids not handled here go to the base activity, and its return value becomes
                    // the result.
                    result = super.onContextItemSelected(item);
                    break;

            }
        } else {
            AccountGroup group = (AccountGroup) adapter.getGroup(groupPosition);

            switch (item.getItemId()) {
                case openGroupMenuId:
                    openAccountGroupTransactions(group.getAccountId(), group.getName());
                    break;
                case editGroupMenuId:
                    navigator.openAccountGroupEdit(this, navigatorModeAccountGroup, group.getAccountId());
                    break;

                case deleteGroupMenuId: {
                    // The deletion runs only when DeleteHelper calls compute(). On success, the
                    // posted REMOVE event drives the reload. On failure, the engine's error title
                    // and message are returned in a failed TaskResult.
                    Func finisher = new Func() {
                        public TaskResult deleteGroup() {
                            ErrorInfo errorInfo = new ErrorInfo();
                            TaskResult result;

                            if (AccGroupEditHelper.delete(group.getAccountId(), errorInfo)) {
                                result = TaskResult.success();
                                EventBusHelper.postEvent(ListChangedEvent.ofItem(ListChangedEvent.ActionType.REMOVE, ListChangedEvent.EntityType.ACCOUNT_GROUP, group.getAccountId()));
                            } else {
                                result = TaskResult.failureWithDetail(errorInfo.getTitle().toStdString(), errorInfo.getMsg().toStdString());
                            }

                            return result;
                        }

                        @Override
                        public Object compute() {
                            return this.deleteGroup();
                        }
                    };
                    // The onDeleted action is empty because the REMOVE event posted inside
                    // deleteGroup already refreshes the list.
                    UserRequestHelper.DeleteHelper.create(this, finisher).setOnDeleted(new Action() {
                        @Override
                        public void run() {

                        }
                    }).show();
                }
                break;

                case noopMenuId:
                    break;
                default:
                    result = super.onContextItemSelected(item);
                    break;
            }
        }
        return result;
    }

    /**
     * Each transaction opener starts from a reset filter and includes scheduled transactions. This
     * one restricts the filter to a single account id.
     */
    private void openAccountTransactions(int accountId, String title) {
        TranListHelper helper = new TranListHelper();
        helper.resetFilter();
        helper.addFilterArrayItem(accountId, FilterType.ACCOUNT.toReportFilterType());
        helper.setFilterIncludeScheduled(true);

        FilterWrapper filterWrapper = FilterWrapper.fromEngineReportFilter(helper.getReportFilter());
        filterWrapper.set_title(title);
        navigator.openTransactions(this, filterWrapper, false);
    }

    /**
     * Same as openAccountTransactions, but the filter item is a group id tagged as ACCOUNT_GROUP.
     */
    private void openAccountGroupTransactions(int accountGroupId, String title) {
        TranListHelper helper = new TranListHelper();
        helper.resetFilter();
        helper.addFilterArrayItem(accountGroupId, FilterType.ACCOUNT_GROUP.toReportFilterType());
        helper.setFilterIncludeScheduled(true);
        FilterWrapper filterWrapper = FilterWrapper.fromEngineReportFilter(helper.getReportFilter());
        filterWrapper.set_title(title);
        navigator.openTransactions(this, filterWrapper, false);
    }

    /**
     * Adds no filter item, so the transaction list covers all accounts.
     */
    private void openAllTransactions(String title) {
        TranListHelper helper = new TranListHelper();
        helper.resetFilter();
        helper.setFilterIncludeScheduled(true);
        FilterWrapper filterWrapper = FilterWrapper.fromEngineReportFilter(helper.getReportFilter());
        filterWrapper.set_title(title);
        navigator.openTransactions(this, filterWrapper, false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloading on every start picks up changes made in editors or other screens opened from
        // here.
        this.refreshAfterSync();
    }

    @Override
    protected void onStop() {
        // expandedGroups is non-null here because onStart's refresh always assigns it. onCreate
        // reads this setting back on a launch without saved instance state.
        AppSettingsStore.saveAccountListExpanded(this, this.expandedGroups);

        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // permitAll lifts StrictMode checks on the main thread, where the engine calls in
        // refreshAfterSync and the menu handlers run.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        setContentView(R.layout.activity_account_list);

        // Binding must precede the setup methods below, because they dereference the bound fields.
        ButterKnife.bind(this);

        // Injection supplies navigator, which the click and menu handlers use.
        MyApplication.getComponent().inject(this);

        // Saved instance state wins over persisted settings. If neither exists, expandedGroups
        // stays null, and the first refresh expands every group.
        if (savedInstanceState == null) {
            if (AppSettingsStore.hasAccountListExpanded(this)) {
                this.expandedGroups = AppSettingsStore.getAccountListExpanded(this);
            }
        } else {
            this.expandedGroups = savedInstanceState.getIntegerArrayList(expandedGroupsKey);
        }

        this.setupToolbar();
        this.setupListView();
        this.setupFab();
    }

    /* ************************ /
    /  *   Buttons handlers   * /
    /* ************************ */

    /**
     * Handler for fab click
     */
    private void onAddClick(View v) {
        // The action reloads the list once the create menu reports completion.
        CreateNewMenuHelper.showCreateMenu(this, createNewMenuRequestCode, new Action() {
            @Override
            public void run() {
                AccountListActivity.this.refreshAfterSync();
            }
        });
    }

    /**
     * Setup fab
     */
    private void setupFab() {
        _fab.setOnClickListener(this::onAddClick);
    }
    /* ******************************* /
    /  *   End of Buttons handlers   * /
    /  * ******************************/

    /* ******************** /
    /  *  Toolbar methods * /
    /* ******************** */

    /**
     * Setup toolbar
     */
    private void setupToolbar() {
        // If the layout has no toolbar, syncMenuItem stays null and sync icon updates are skipped.
        if (_toolbar != null) {
            _toolbar.inflateMenu(R.menu.toolbar_menu_account_list);

            // setTitle returns the same MenuItem, so syncMenuItem holds the authentication item.
            syncMenuItem = _toolbar.getMenu().findItem(R.id.authentication_menu_item).setTitle(Localization.getString2(R.string.Synchronization));
            _toolbar.getMenu().findItem(R.id.search_menu_item).setIcon(IconStore.getSearchIcon(this));

            _toolbar.setNavigationIcon(IconStore.getBackIcon(this));
            _toolbar.setTitle(Localization.getString2(R.string.Screen_AccountList_Title));

            _toolbar.setNavigationOnClickListener(this::onNavigationClick);

            _toolbar.setOnMenuItemClickListener(this::handleToolbarItem);

            scheduleSyncIconUpdate();
        }
    }

    /**
     * Handler for Toolbar NavigationIcon click
     */
    private void onNavigationClick(View v) {
        this.finish();
    }

    /**
     * Handler for Toolbar Items clicks
     */
    private boolean handleToolbarItem(MenuItem menuItem) {
        // Returns true for every item id, including ones not handled by either case.
        switch (menuItem.getItemId()) {
            case R.id.authentication_menu_item:
                AccountsSyncDisalogFragment fragment = AccountsSyncDisalogFragment.newInstance();
                fragment.show(getSupportFragmentManager(), "ACCOUNTS_SYNC_DIALOG_FRAGMENT");
                break;

            case R.id.search_menu_item:
                Intent intent = new Intent(MyApplication.getAppContext(), SearchActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
        }

        return true;
    }
    /* ************************* /
    /  *  END Toolbar methods  * /
    /* ************************* */

    /* ******************** /
    /  *  ListView stuff  * /
    /* ******************** */

    /**
     * Setup listview
     */
    private void setupListView() {
        // Removing indicators and dividers leaves the group and row look entirely to the adapter's
        // views.
        _expandableListView.setGroupIndicator(null);
        _expandableListView.setChildIndicator(null);
        _expandableListView.setDividerHeight(0);

        _expandableListView.setOnCreateContextMenuListener(this::createContextMenu);

        _expandableListView.setOnChildClickListener(this::handleChildClick);
        _expandableListView.setOnGroupClickListener(this::handleGroupClick);

        // These listeners also fire for the programmatic expandGroup calls in refreshAfterSync,
        // which keeps expandedGroups in step with the list.
        _expandableListView.setOnGroupExpandListener(this::addExpandedGroup);
        _expandableListView.setOnGroupCollapseListener(this::removeExpandedGroup);
    }

    private void createContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {

        ExpandableListView.ExpandableListContextMenuInfo info = (ExpandableListView.ExpandableListContextMenuInfo) menuInfo;

        long packedPosition = info.packedPosition;

        int groupPosition = ExpandableListView.getPackedPositionGroup(packedPosition);
        int childPosition = ExpandableListView.getPackedPositionChild(packedPosition);

        int packedPositionType = ExpandableListView.getPackedPositionType(packedPosition);

        // A group whose isExpanded() returns true gets no items and the menu is closed. Other
        // groups always get open and do-nothing items; edit and delete are added only when
        // isActive() is false.
        if (packedPositionType == ExpandableListView.PACKED_POSITION_TYPE_GROUP) {
            AccountGroup accountGroup = (AccountGroup) adapter.getGroup(groupPosition);
            if (accountGroup.isExpanded()) {
                menu.close();
            } else {
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View headerView = inflater.inflate(R.layout.context_menu_header, null);
                TextView title = (TextView) headerView.findViewById(R.id.context_menu_title);
                TextView subtitle = (TextView) headerView.findViewById(R.id.context_menu_subtitle);
                title.setText(accountGroup.getName());
                subtitle.setText(Localization.getString2(R.string.Accounts_Group));

                menu.setHeaderView(headerView);

                menu.add(Menu.NONE, openGroupMenuId, 1, Localization.getString2(R.string.Accounts_Group_LaunchTransactions));

                if (!accountGroup.isActive()) {
                    menu.add(Menu.NONE, editGroupMenuId, 2, Localization.getString2(R.string.Accounts_Group_Edit));

                    menu.add(Menu.NONE, deleteGroupMenuId, 3, Localization.getString2(R.string.Accounts_Group_Delete));
                }

                menu.add(Menu.NONE, noopMenuId, 4, Localization.getString2(R.string.Accounts_Group_DoNothing));
            }
        } else if (packedPositionType == ExpandableListView.PACKED_POSITION_TYPE_CHILD) {
            AccountItem accountItem = (AccountItem) adapter.getChild(groupPosition, childPosition);

            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View headerView = inflater.inflate(R.layout.context_menu_header, null);
            TextView title = (TextView) headerView.findViewById(R.id.context_menu_title);
            TextView subtitle = (TextView) headerView.findViewById(R.id.context_menu_subtitle);
            title.setText(accountItem.getName());
            subtitle.setText(accountItem.getSubtitle());

            menu.setHeaderView(headerView);

            // Force sync and unlink are always offered. Calculate balance appears only for
            // accounts that are not SaltEdge.
            menu.add(Menu.NONE, forceSyncMenuId, 1, Localization.getString2(R.string.Synchronization));
            menu.add(Menu.NONE, editAccountMenuId, 2, Localization.getString2(R.string.Accounts_Group_Edit));
            if (!accountItem.isSaltEdge()) {
                menu.add(Menu.NONE, calculateBalanceMenuId, 3, Localization.getString2(R.string.Calculate_Balance));
            }
            menu.add(Menu.NONE, unlinkAccountMenuId, 4, Localization.getString2(R.string.ConvertToLocalCopy));
            // Move items depend on the row's place in its group. With 3 accounts, child 0 gets
            // only move down, child 2 only move up, and child 1 gets both.
            int size = adapter.getChildrenCount(groupPosition);
            if (childPosition > 0) {
                menu.add(Menu.NONE, moveUpMenuId, 5, Localization.getString2(R.string.Move_Up));
            }
            if (childPosition < size - 1) {
                menu.add(Menu.NONE, moveDownMenuId, 6, Localization.getString2(R.string.Move_Down));
            }
            menu.add(Menu.NONE, noopMenuId, 7, Localization.getString2(R.string.Accounts_Group_DoNothing));
        }
    }

    /**
     * Returns true to consume the click after opening that account's transactions.
     */
    final boolean handleChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        AccountItem acc = (AccountItem) adapter.getChild(groupPosition, childPosition);

        this.openAccountTransactions(acc.getAccountId(), acc.getName());

        return true;
    }

    final boolean handleGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        AccountGroup group = (AccountGroup) adapter.getGroup(groupPosition);
        // A group whose isExpanded() is true opens all transactions instead of toggling. Returning
        // true stops the list's default toggle, so only the animated expand or collapse runs.
        if (group.isExpanded()) {
            this.openAllTransactions(group.getName());
        } else if (_expandableListView.isGroupExpanded(groupPosition)) {
            _expandableListView.collapseGroupWithAnimation(groupPosition);
        } else {
            _expandableListView.expandGroupWithAnimation(groupPosition);
        }

        return true;
    }

    private void addExpandedGroup(int groupPosition) {
        AccountGroup group = (AccountGroup) adapter.getGroup(groupPosition);

        // The contains check keeps ids unique. The list must be non-null by now, which
        // refreshAfterSync ensures.
        if (!expandedGroups.contains(group.getAccountId())) {
            expandedGroups.add(group.getAccountId());
        }
    }

    private void removeExpandedGroup(int groupPosition) {
        AccountGroup group = (AccountGroup) adapter.getGroup(groupPosition);

        if (expandedGroups.contains(group.getAccountId())) {
            // The cast to Integer selects remove(Object) rather than remove(int index). For
            // example, for id 3 with list [12, 3], remove(3) would treat 3 as an index and throw,
            // whereas this removes the element 3.
            expandedGroups.remove((Integer) group.getAccountId());
        }
    }
    /* ****************************** /
    /  *  End of ListView stuff   *  /
    /* ***************************** */

    /**
     * Posts the sync icon update to the message queue
     */
    private void scheduleSyncIconUpdate() {
        if (syncMenuItem != null) {
            // new Handler() binds to the calling thread's looper (the main thread here), so the
            // icon update runs after the current UI work finishes.
            new Handler().post(AccountListActivity.this::updateSyncIcon);
        }
    }

    /**
     * Update sync state animation on toolbar action icon
     */
    final void updateSyncIcon() {
        // The menu resource must supply an AnimationDrawable icon for this cast to succeed.
        AnimationDrawable icon = (AnimationDrawable) syncMenuItem.getIcon();

        boolean isAnimating = false;

        // The icon animates while any SaltEdge login sync is counted or SyncHelper reports a sync
        // in progress.
        if (SEHelper.getSyncLoginCount() != 0) {
            isAnimating = true;
        }

        if (!isAnimating) {
            isAnimating = SyncHelper.isSync();
        }

        // The icon is started or stopped only when its state differs from the wanted one, so
        // repeated calls leave a running animation undisturbed.
        if (icon.isRunning() && !isAnimating) {
            icon.stop();
        } else if (!icon.isRunning() && isAnimating) {
            icon.start();
        }
    }

    /* ************************** /
    /  *   State save stuff     * /
    /* ************************** */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Expanded ids are rebuilt from the list's actual state, not copied from the
        // expandedGroups field.
        ArrayList<Integer> expandedGroups = new ArrayList<>();

        for (int i = 0; i < adapter.getGroupCount(); i++) {
            AccountGroup group = (AccountGroup) adapter.getGroup(i);

            if (_expandableListView.isGroupExpanded(i)) {
                expandedGroups.add(group.getAccountId());
            }
        }

        outState.putIntegerArrayList(expandedGroupsKey, expandedGroups);
        outState.putInt(firstVisiblePositionKey, _expandableListView.getFirstVisiblePosition());

        View view = _expandableListView.getChildAt(0);
        outState.putInt(itemPositionKey, view != null ? view.getTop() : 0);

        // The first visible position is also stored in app settings.
        AppSettingsStore.setAccountListPosition(this, _expandableListView.getFirstVisiblePosition());
    }
    /*  *****************************************
    /  *  End of Save State Stuff  *
    /* **************************************** */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SECallbackInfo message) {
        // Every SaltEdge callback except waiting and none triggers a reload.
        if (message.getMessageType() != SECallbackInfo.MessageType.Msg_WaitingSaltedge&&message.getMessageType() != SECallbackInfo.MessageType.Msg_None){
            this.refreshAfterSync();
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SyncCallbackInfo message) {
        // Reloading both when a sync starts and when it finishes also restarts or stops the icon
        // animation via scheduleSyncIconUpdate.
        if (message.getMsg() == SyncCallbackInfo.Msg.SyncStarted || message.getMsg() == SyncCallbackInfo.Msg.SyncDone) {
            this.refreshAfterSync();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ListChangedEvent message) {
        // Account and account group changes reload this list. The CHANGE event posted after a
        // balance correction therefore refreshes it, and so does a group's REMOVE.
        if (message.entityType == ListChangedEvent.EntityType.ACCOUNT || message.entityType == ListChangedEvent.EntityType.ACCOUNT_GROUP) {
            this.refreshAfterSync();
        }
    }

    @Override
    public void onCalculatorResult(CalculatorDialogFragment.CalculatorResult result, int requestCode, Bundle options) {
        // Results without a calculation, or with another request code, are ignored. The key holds
        // the account id set when the dialog was created.
        if (result.hasCalculation && requestCode == calculatorRequestCode) {
            int accountId = Integer.parseInt(result.key);

            // On failure, a message is shown and no event is posted, so the list keeps its old
            // balance.
            if (!AccEditHelper.correctBalance(accountId, result.amount)) {
                UserResponseHelper.showMessage(this, Localization.getString2(R.string.Calculator_Ending_Balance_Error));
                return;
            }

            EventBusHelper.postEvent(ListChangedEvent.ofItem(ListChangedEvent.ActionType.CHANGE, ListChangedEvent.EntityType.ACCOUNT, accountId));
        }
    }
}
