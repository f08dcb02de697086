/*
 * A card that inflates its layout once, in the constructor, and then shows the overall account
 * total and one row per account group each time refresh is called. The total's text and colour
 * come from the engine helper, with the colour chosen by whether the amount is negative. The rows
 * come from the list adapter, which is given freshly loaded groups. A tap on the card or on any
 * row opens the accounts screen through the app's navigator.
 */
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

    private TextView _txtValue;

    private AccountsOverviewListAdapter adapter;

    public AccountsOverviewControl(Context context) {
        super(context);
        setup();
    }

    private void setup() {
        // ViewGroups skip onDraw by default; clearing the flag lets the card draw itself.
        setWillNotDraw(false);

        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this card as the root attaches the layout's views to the card, so the
        // lookups below find them.
        View layout = inflater.inflate(R.layout.control_accounts_overview, this);
        _txtValue = (TextView) layout.findViewById(R.id.txtValue);
        FulllengthListView listView = (FulllengthListView) layout.findViewById(R.id.listView);

        ((TextView) layout.findViewById(R.id.txtTitle)).setText(Localization.getString2(R.string.Screen_AccountList_Title));

        adapter = new AccountsOverviewListAdapter(getContext());
        // A divider height of 0 leaves no gap between the account rows.
        listView.setDividerHeight(0);
        listView.setAdapter(adapter);

        layout.setOnClickListener(v -> openAccounts());
        listView.setOnItemClickListener((parent, view, position, id) -> openAccounts());
    }

    @Override
    public void refresh() {
        // _txtValue and adapter are set in setup, which the constructor runs, so refresh can use
        // them at once.
        Amount total = EngineHelper.Overview.getTotal();
        _txtValue.setText(total.get_valueStr());
        _txtValue.setTextColor(EngineHelper.getColor2(total.is_isNegative()));

        adapter.setGroups(EngineHelper.Overview.loadAccountGroups(), false);
    }

    /**
     * The card has no hide option, so the listener is not kept.
     */
    @Override
    public void setOnHiddingRequestListener(Action listener) {
    }

    private void openAccounts() {
        MyApplication.getComponent().getNavigator().openAccounts(getContext());
    }
}
