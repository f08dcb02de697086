/*
 * Shows a dialog listing sync entries: a -1 row when the user is connected, followed by one row
 * per bank id, plus an info text and buttons to add a bank or open the login screen. updateContent
 * rebuilds the ids and sets each view's visibility. It runs on every onStart and on bank or
 * account list changes from the event bus, which the fragment hears only between onStart and
 * onStop. Sync and SECallbackInfo messages just redraw the existing rows.
 */
package com.valtenia.cashorganizer.dialogs;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.adapters.bank.BankListSyncAdapter;
import com.valtenia.cashorganizer.core.AccListHelper;
import com.valtenia.cashorganizer.core.IntVector;
import com.valtenia.cashorganizer.core.SyncHelper;
import com.valtenia.cashorganizer.infrastructure.ListChangedEvent;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.SECallbackInfo;
import com.valtenia.cashorganizer.infrastructure.SyncCallbackInfo;
import com.valtenia.cashorganizer.infrastructure.helpers.EventBusHelper;
import com.valtenia.cashorganizer.infrastructure.utils.Enviropment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountsSyncDisalogFragment extends DialogFragment {
    @Bind(R.id._listView)
    ListView _listView;
    @Bind(R.id._imgClose)
    ImageView _imgClose;
    @Bind(R.id._txtSyncLabel)
    TextView _txtSyncLabel;
    @Bind(R.id._txtInfo)
    TextView _txtInfo;
    @Bind(R.id._buttonHolder)
    LinearLayout _buttonHolder;
    @Bind(R.id._txtAddBank)
    TextView _txtAddBank;
    @Bind(R.id._txtAddCloud)
    TextView _txtAddCloud;

    private BankListSyncAdapter adapter;

    public static AccountsSyncDisalogFragment newInstance() {
        AccountsSyncDisalogFragment fragment = new AccountsSyncDisalogFragment();
        fragment.setCancelable(true);
        return fragment;
    }

    //region Lifecycle

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created once per instance, before any view exists, so each onStart can refill the same
        // adapter.
        adapter = new BankListSyncAdapter(getActivity());
    }

    @Override
    public void onStart() {
        super.onStart();

        // Registered before updateContent so list changes posted from this point refresh the
        // dialog.
        EventBusHelper.register(this);

        updateContent();
    }

    @Override
    public void onStop() {
        EventBusHelper.unregister(this);

        super.onStop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Android requires window features to be requested before content is set, so this is the
        // first step.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        View view = inflater.inflate(2130968712, null);

        ButterKnife.bind(this, view);

        _imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AccountsSyncDisalogFragment.this.dismiss();
            }
        });

        _txtSyncLabel.setText(Localization.getString2(2131296773));
        // The localized text contains literal backslash-n pairs, which are replaced here with the
        // platform line separator to get real line breaks.
        _txtInfo.setText(Localization.getString2(2131297128).replace("\\n", Enviropment.getLineSeparator()));

        _txtAddBank.setText(Localization.getString2(2131297129));
        _txtAddCloud.setText(Localization.getString2(2131297131));

        _txtAddBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissed before navigating to the add-bank screen, whereas the login button
                // leaves the dialog open.
                AccountsSyncDisalogFragment.this.dismiss();

                MyApplication.getComponent().getNavigator().openAddBank(AccountsSyncDisalogFragment.this.getActivity());
            }
        });

        _txtAddCloud.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyApplication.getComponent().getNavigator().openLogin(AccountsSyncDisalogFragment.this.getActivity());
            }
        });

        return view;
    }

    //endregion

    //region Event Handling

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ListChangedEvent event) {
        if (event.entityType == ListChangedEvent.EntityType.BANK ||
                event.entityType == ListChangedEvent.EntityType.ACCOUNT) {
            updateContent();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SECallbackInfo callbackInfo) {
        // A null context means the fragment is detached and has no rows to redraw.
        if (getContext() == null) {
            return;
        }

        SECallbackInfo.MessageType message = callbackInfo.getMessageType();

        // Msg_None and Msg_WaitingSaltedge are skipped; every other message redraws the current
        // rows without rebuilding the id list.
        if (message == SECallbackInfo.MessageType.Msg_None ||
                message == SECallbackInfo.MessageType.Msg_WaitingSaltedge) {
            return;
        }

        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SyncCallbackInfo info) {
        if (info.getMsg() == SyncCallbackInfo.Msg.SyncStarted ||
                info.getMsg() == SyncCallbackInfo.Msg.SyncDone) {
            adapter.notifyDataSetChanged();
        }
    }

    //endregion

    private void updateContent() {
        final boolean syncConnected = SyncHelper.isUserConnected();

        List<Integer> ids = new ArrayList<>();
        if (syncConnected) {
            // The -1 entry is added only while connected and always ahead of the bank ids.
            ids.add(-1);
        }

        IntVector banks = new IntVector();
        AccListHelper.getBankList(banks, false);

        for (int i = 0; i < banks.size(); i++) {
            ids.add(banks.get(i));
        }

        adapter.setItems(ids);
        _listView.setAdapter(adapter);

        // Example: connected with no banks hides the info text and cloud button and shows the
        // holder with the add-bank button. Disconnected with two banks hides the info text and
        // add-bank button and shows the holder with only the cloud button. The info text shows
        // only when disconnected with no banks.
        _txtInfo.setVisibility(syncConnected || !banks.isEmpty() ? View.GONE : View.VISIBLE);
        _buttonHolder.setVisibility(syncConnected && !banks.isEmpty() ? View.GONE : View.VISIBLE);
        _txtAddBank.setVisibility(banks.isEmpty() ? View.VISIBLE : View.GONE);
        _txtAddCloud.setVisibility(syncConnected ? View.GONE : View.VISIBLE);
    }
}
