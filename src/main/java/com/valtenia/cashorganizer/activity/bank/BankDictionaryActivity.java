/*
 * Lists banks with their accounts, opens a bank or an account on click, and from a context menu
 * opens a bank, deletes its login, edits an account or deletes an account. onCreate binds the
 * views, injects the navigator and wires the adapter's click listeners. onStart registers with the
 * event bus and reloads the banks, and onStop unregisters. While the activity is registered,
 * list-change, SECallbackInfo and sync-done events all lead to refreshBanks, which reloads the
 * full bank list into the adapter. Deletions run through UserRequestHelper.DeleteHelper and post a
 * ListChangedEvent on success, which in turn triggers that same refresh.
 */
package com.valtenia.cashorganizer.activity.bank;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.MyPinActivity;
import com.valtenia.cashorganizer.adapters.bank.BankListAdapter;
import com.valtenia.cashorganizer.controls.ContextMenuRecyclerView;
import com.valtenia.cashorganizer.core.AccEditHelper;
import com.valtenia.cashorganizer.core.ErrorInfo;
import com.valtenia.cashorganizer.infrastructure.EngineHelper;
import com.valtenia.cashorganizer.infrastructure.ListChangedEvent;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.SECallbackInfo;
import com.valtenia.cashorganizer.infrastructure.SyncCallbackInfo;
import com.valtenia.cashorganizer.infrastructure.TaskResult;
import com.valtenia.cashorganizer.infrastructure.helpers.EventBusHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.UserRequestHelper;
import com.valtenia.cashorganizer.infrastructure.navigation.INavigator;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;
import com.valtenia.cashorganizer.infrastructure.types.Action1;
import com.valtenia.cashorganizer.infrastructure.types.Func;
import com.valtenia.cashorganizer.models.Bank;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import javax.inject.Inject;

public class BankDictionaryActivity extends MyPinActivity {

    public final int defaultOption = 0;
    private final int firstOption = 0;
    private final int secondOption = 0;
    private final int thirdOption = 1;

    @Bind(R.id.recyclerview)
    ContextMenuRecyclerView _recyclerView;

    @Bind(R.id.toolbar)
    Toolbar _toolbar;

    private BankListAdapter adapter;

    @Inject
    INavigator navigator;


    @Override
    protected void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so the subscriber methods below fire only between
        // start and stop.
        EventBusHelper.register(this);
        // Reloads on every start, so the list is current whenever the screen becomes visible
        // again.
        refreshBanks();
    }

    @Override
    protected void onStop() {
        EventBusHelper.unregister(this);
        super.onStop();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130968618);

        ButterKnife.bind(this);

        MyApplication.getComponent().inject(this);

        adapter = new BankListAdapter(this);


        adapter.setBankClickListener(new Action1<Bank>() {
            @Override
            public void accept(Bank _bank) {

                // Clicks on banks whose types include GENERIC are ignored, and only the other
                // banks open the bank view by id.
                if (_bank.getTypes().contains(Bank.BankType.GENERIC))
                    return;

                navigator.openBankView(BankDictionaryActivity.this, _bank.getBankId());
            }
        });

        adapter.setAccountClickListener(new Action1<Bank.BankAccount>() {
            @Override
            public void accept(Bank.BankAccount acc) {

                navigator.openAccountEdit(BankDictionaryActivity.this, 0, acc.getAccountId());
            }
        });



        setupToolbar();

        setupRecyclerView();
    }


    public void refreshBanks() {
        // The true flag goes to loadBanks, and the adapter's whole list is replaced, so every
        // refresh trigger performs a full reload rather than an item update.
        final List<Bank> banks = EngineHelper.BankHelper.loadBanks(true);
        adapter.setBanks(banks);
    }


    private void setupRecyclerView() {
        _recyclerView.setHasFixedSize(true);
        _recyclerView.setAdapter(adapter);
        _recyclerView.setLayoutManager(new LinearLayoutManager(this));
        _recyclerView.setItemAnimator(new DefaultItemAnimator());
    }


    @Override
    public boolean onContextItemSelected(MenuItem item) {

        // The row position comes from the menu info that ContextMenuRecyclerView stored when the
        // menu opened, and it picks the bank the action applies to.
        int _pos = _recyclerView.getStoredContextMenuInfo().position;

        final Bank bank = adapter.getBank(_pos);

        // Item ids 0 to 3 map to opening the bank, deleting its login, editing an account and
        // deleting an account; any other id does nothing but is still reported as handled.
        switch (item.getItemId()) {

            case 0:
                navigator.openBankView(this, bank.getBankId());

                break;

            case 1:

                UserRequestHelper.DeleteHelper.create(this, new Func<TaskResult>() {
                    @Override
                    public TaskResult compute() {
                        // Runs inside DeleteHelper's compute callback, deletes the login by bank
                        // id and keeps the status for the checks below.
                        EngineHelper.SaltEdge.SeStatus status = EngineHelper.SaltEdge.LoginHelper.deleteLogin(bank.getBankId());

                        // Only a successful delete posts a BANK REMOVE event, which reaches the
                        // list-change subscriber and reloads the banks.
                        if (status == EngineHelper.SaltEdge.SeStatus.SE_ERROR_NONE) {
                            EventBusHelper.postEvent(ListChangedEvent.ofItem(
                                    ListChangedEvent.ActionType.REMOVE,
                                    ListChangedEvent.EntityType.BANK,
                                    bank.getBankId()));
                        }

                        // A failure carries the status constant's name as its message, so any
                        // status other than SE_ERROR_NONE becomes TaskResult.failure with that
                        // name.
                        return status == EngineHelper.SaltEdge.SeStatus.SE_ERROR_NONE ?
                                TaskResult.success() :
                                TaskResult.failure(status.name());
                    }
                }).show();


                break;

            case 2:
                // For account actions the menu info's position selects the account within the
                // bank's account list, while the bank itself still comes from the stored row
                // position.
                final int acc_pos = ((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position;

                final Bank.BankAccount acc = bank.getAccounts().get(acc_pos);

                navigator.openAccountEdit(this, 0, acc.getAccountId());
                break;

            case 3:
                final int recsNum = ((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position;

                final Bank.BankAccount account = bank.getAccounts().get(recsNum);

                UserRequestHelper.DeleteHelper.create(this, new Func<TaskResult>() {
                    @Override
                    public TaskResult compute() {
                        TaskResult resultInfo = null;

                        ErrorInfo error = new ErrorInfo();
                        // The ErrorInfo passed to delete supplies the title and message that form
                        // the failure detail when delete returns false.
                        if (AccEditHelper.delete(account.getAccountId(), error)) {
                            resultInfo = TaskResult.success();
                            // A successful delete posts an ACCOUNT REMOVE event, which triggers
                            // refreshBanks through the list-change subscriber.
                            EventBusHelper.postEvent(ListChangedEvent.ofItem(ListChangedEvent.ActionType.REMOVE, ListChangedEvent.EntityType.ACCOUNT, account.getAccountId()));

                        } else {
                            resultInfo = TaskResult.failureWithDetail(error.getTitle().toStdString(), error.getMsg().toStdString());
                        }

                        return resultInfo;
                    }
                }).show();

        }

        // Returning true marks every selection as consumed, including ids not matched above.
        return true;
    }


    private void setupToolbar() {

        if (_toolbar != null) {
            setSupportActionBar(_toolbar);

            _toolbar.setNavigationIcon(IconStore.getBackIcon(this));

            getSupportActionBar().setTitle(Localization.getString2(2131297519));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            _toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }


    /**
     * MAIN thread mode delivers events on the UI thread, so the adapter can be updated directly
     * from these handlers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ListChangedEvent event) {
        // Only account, account group and bank changes affect this list, and events for other
        // entity types are ignored.
        if (event.entityType == ListChangedEvent.EntityType.ACCOUNT ||
                event.entityType == ListChangedEvent.EntityType.ACCOUNT_GROUP ||
                event.entityType == ListChangedEvent.EntityType.BANK)
            refreshBanks();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SECallbackInfo cb) {
        // None, waiting and transactions-updated messages leave the bank list unchanged, and every
        // other SECallbackInfo message type reloads it.
        switch (cb.getMessageType()) {
            case Msg_None:
            case Msg_WaitingSaltedge:
            case Msg_TransactionsUpdated:
                break;

            default:
                refreshBanks();
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SyncCallbackInfo cb) {
        // Only a completed sync reloads the list, and other sync messages are ignored.
        if (cb.getMsg() == SyncCallbackInfo.Msg.SyncDone)
            refreshBanks();
    }
}
