package com.valtenia.cashorganizer.controls;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.adapters.account.AccountsOverviewListAdapter;
import com.valtenia.cashorganizer.infrastructure.EngineHelper;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.types.Action;
import com.valtenia.cashorganizer.models.Amount;

/**
 * Overview card of the accounts: the total balance and one row per account group with its
 * balance. Tapping the card or a row opens the accounts screen.
 */
public class AccountsOverviewControl extends CardView implements IMainWidget {

    private TextView _txtTitle;
    private TextView _txtValue;
    private FulllengthListView _listView;

    private AccountsOverviewListAdapter adapter;
    private Action hidingListener;

    public AccountsOverviewControl(Context context) {
        super(context);
        setup();
    }

    private void setup() {
        setWillNotDraw(false);

        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.control_accounts_overview, this);
        _txtTitle = (TextView) layout.findViewById(R.id.txtTitle);
        _txtValue = (TextView) layout.findViewById(R.id.txtValue);
        _listView = (FulllengthListView) layout.findViewById(R.id.listView);

        _txtTitle.setText(Localization.getString2(R.string.Screen_AccountList_Title));

        adapter = new AccountsOverviewListAdapter(getContext());
        _listView.setDividerHeight(0);
        _listView.setAdapter(adapter);

        layout.setOnClickListener(v -> openAccounts());
        _listView.setOnItemClickListener((parent, view, position, id) -> openAccounts());
    }

    @Override
    public void refresh() {
        Amount total = EngineHelper.Overview.getTotal();
        _txtValue.setText(total.get_valueStr());
        _txtValue.setTextColor(EngineHelper.getColor2(total.is_isNegative()));

        adapter.setGroups(EngineHelper.Overview.loadAccountGroups(), false);
    }

    @Override
    public void setOnHiddingRequestListener(Action listener) {
        hidingListener = listener;
    }

    private void openAccounts() {
        MyApplication.getComponent().getNavigator().openHelp(getContext());
    }
}
