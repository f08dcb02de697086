/*
 * Lets the user pick one transaction of an account, or ask to create a new one, and returns the
 * choice to the caller. onCreate reads a filter, an account id, a direction and three result-key
 * names from the launching intent, or from saved state after recreation, and onSaveInstanceState
 * writes the same keys back. Each onStart registers for ListChangedEvents and reloads the list.
 * Tapping a non-manual row returns RESULT_OK with the account id and the transaction id, the
 * create text returns the account id and a true flag, and back or the toolbar arrow cancel.
 */
package com.valtenia.cashorganizer.activity.transaction;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.MyPinActivity;
import com.valtenia.cashorganizer.adapters.transaction.TransactionListAdapter;
import com.valtenia.cashorganizer.controls.PinnedSectionListView;
import com.valtenia.cashorganizer.core.TranListData;
import com.valtenia.cashorganizer.infrastructure.EngineHelper;
import com.valtenia.cashorganizer.infrastructure.ListChangedEvent;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.enums.SelectTransactionDirection;
import com.valtenia.cashorganizer.infrastructure.helpers.EventBusHelper;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;
import com.valtenia.cashorganizer.models.AccountItem;
import com.valtenia.cashorganizer.models.FilterWrapper;
import com.valtenia.cashorganizer.models.TransactionItem;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectTransactionActivity extends MyPinActivity {

    @Bind(R.id.tran_list_view)
    PinnedSectionListView _listView;
    @Bind(R.id.toolbar)
    Toolbar _toolbar;
    @Bind(R.id.txt_create_new_transaction)
    TextView _txtCreateNewTransaction;
    @Bind(R.id.txt_select_transaction_hint)
    TextView _txtSelectTransactionHint;

    private FilterWrapper filter;
    private int accountId;
    private SelectTransactionDirection direction;
    /**
     * These three hold extra names chosen by the caller; the result intent uses them as keys, so
     * the caller reads its answer back under names it supplied.
     */
    private String accountIdDataKey;
    private String createNewTransactionDataKey;
    private String transactionIdDataKey;

    private TransactionListAdapter adapter;
    /**
     * Created once, reused by every reload and handed to each new adapter through setData.
     */
    private EngineHelper.TransactionList transactionList = new EngineHelper.TransactionList();

    /* --- список транзакций */
    private void setupListView() {
        _listView.setDividerHeight(0);
        _listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TransactionItem item = adapter.getTransactionItem(position);
                // Tapping a manual item does nothing: no result is set and the screen stays open.
                if (!item.isManual()) {
                    Intent output = new Intent();
                    output.putExtra(accountIdDataKey, accountId);
                    output.putExtra(transactionIdDataKey, item.getItemId());
                    setResult(Activity.RESULT_OK, output);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("FILTER_KEY", filter);
        outState.putInt("ACCOUNT_ID_KEY", accountId);
        // direction is saved as its numeric id and rebuilt with fromId in onCreate.
        outState.putInt("DIRECTION_KEY", direction.getDirectionId());
        outState.putString("ACCOUNT_ID_DATA_KEY", accountIdDataKey);
        outState.putString("CREATE_NEW_TRANSACTION_DATA_KEY", createNewTransactionDataKey);
        outState.putString("TRANSACTION_ID_DATA_KEY", transactionIdDataKey);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130968647);
        ButterKnife.bind(this);

        if (savedInstanceState == null) {
            filter = getIntent().getParcelableExtra("FILTER_KEY");
            // If the extras are missing, the account id falls back to 0 and the direction id to
            // -1.
            accountId = getIntent().getIntExtra("ACCOUNT_ID_KEY", 0);
            direction = SelectTransactionDirection.fromId(getIntent().getIntExtra("DIRECTION_KEY", -1));
            accountIdDataKey = getIntent().getStringExtra("ACCOUNT_ID_DATA_KEY");
            createNewTransactionDataKey = getIntent().getStringExtra("CREATE_NEW_TRANSACTION_DATA_KEY");
            transactionIdDataKey = getIntent().getStringExtra("TRANSACTION_ID_DATA_KEY");

        } else {
            filter = savedInstanceState.getParcelable("FILTER_KEY");
            accountId = savedInstanceState.getInt("ACCOUNT_ID_KEY");
            direction = SelectTransactionDirection.fromId(savedInstanceState.getInt("DIRECTION_KEY"));
            accountIdDataKey = savedInstanceState.getString("ACCOUNT_ID_DATA_KEY");
            createNewTransactionDataKey = savedInstanceState.getString("CREATE_NEW_TRANSACTION_DATA_KEY");
            transactionIdDataKey = savedInstanceState.getString("TRANSACTION_ID_DATA_KEY");
        }

        // setupToolbar reads direction and accountId, so it must run after the branches above have
        // filled them.
        setupToolbar();
        setupListView();
        _txtCreateNewTransaction.setText(Localization.getString2(2131297717));
        _txtSelectTransactionHint.setText(Localization.getString2(2131297757));

        _txtCreateNewTransaction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent output = new Intent();
                output.putExtra(accountIdDataKey, accountId);
                output.putExtra(createNewTransactionDataKey, true);
                setResult(Activity.RESULT_OK, output);
                finish();
            }
        });
    }

    private void setupToolbar() {
        switch (direction) {
            // Directions other than FromAccount and ToAccount leave the title unset; the subtitle
            // below is set in every case.
            default:
                break;
            case FromAccount: {
                _toolbar.setTitle(Localization.getString2(2131297741));
            }
            break;
            case ToAccount: {
                _toolbar.setTitle(Localization.getString2(2131297770));
            }
            break;
        }

        AccountItem account = EngineHelper.AccountList.getAccount(accountId);
        // The subtitle is the account's name, looked up by accountId each time the toolbar is set
        // up.
        _toolbar.setSubtitle(account.getName());
        _toolbar.setNavigationIcon(IconStore.getBackIcon(this));
        _toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back and the toolbar arrow both return RESULT_CANCELED with no data intent.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Events are received only between onStart and onStop, so changes made while the screen
        // was stopped are missed; the reload here picks them up.
        EventBusHelper.register(this);
        loadTransactions();
    }

    @Override
    protected void onStop() {
        EventBusHelper.unregister(this);
        super.onStop();
    }

    public void loadTransactions() {
        // Loads with an empty search string, the given filter and all list types, sorted by date.
        TranListData data = transactionList.loadTransactions(
                "",
                filter,
                EngineHelper.TransactionList.ListType.L_ALL,
                EngineHelper.TransactionList.SortType.SORT_DATE,
                false);

        // Each load replaces the adapter with a new one; the click listener reads rows through the
        // adapter field, so it always sees the current list.
        adapter = new TransactionListAdapter(SelectTransactionActivity.this, false);
        adapter.setData(data, transactionList);
        _listView.setAdapter(adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ListChangedEvent event) {
        // Only transaction, account and plan changes cause a full reload, for any of the four
        // listed actions; events for other entity types, tags included, are ignored.
        if (event.entityType == ListChangedEvent.EntityType.TRANSACTION
                || event.entityType == ListChangedEvent.EntityType.ACCOUNT
                || event.entityType == ListChangedEvent.EntityType.PLAN) {
            switch (event.actionType) {
                case ADD:
                case REMOVE:
                case CHANGE:
                case RESET:
                    loadTransactions();
                    break;
            }
        }
    }
}
