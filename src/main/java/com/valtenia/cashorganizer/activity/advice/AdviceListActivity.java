/*
 * Shows a scrolling list of pending advice entries and closes itself once none remain. onCreate
 * binds the views, injects the navigator, builds the adapter with it and wires the close callback.
 * onStart reloads the adapter each time the screen becomes visible, or finishes at once if the
 * application reports that it is stopping. Closing an entry marks it done through AdviceHelper,
 * removes it from the adapter and finishes the activity when the list is empty.
 */
package com.valtenia.cashorganizer.activity.advice;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.MyPinActivity;
import com.valtenia.cashorganizer.adapters.advice.AdviceListAdapter;
import com.valtenia.cashorganizer.core.AdviceHelper;
import com.valtenia.cashorganizer.core.AdviceInfo;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.navigation.INavigator;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;
import com.valtenia.cashorganizer.infrastructure.types.Action1;
import com.valtenia.cashorganizer.infrastructure.utils.MiscUtils;

import javax.inject.Inject;

public class AdviceListActivity extends MyPinActivity {

    @Bind(R.id.recyclerview)
    RecyclerView _recyclerView;

    @Bind(R.id.toolbar)
    Toolbar _toolbar;

    /**
     * Created in onCreate from the injected navigator, so it is null before onCreate runs.
     */
    AdviceListAdapter adapter;

    @Inject
    INavigator navigator;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130968615);
        // Binding must follow setContentView, because the views are looked up in the layout that
        // was just set.
        ButterKnife.bind(this);

        // Injection has to come before the adapter is built, because the adapter constructor
        // receives navigator.
        MyApplication.getComponent().inject(this);

        adapter = new AdviceListAdapter(navigator);

        setupToolbar();

        adapter.setCloseListener(new Action1<AdviceInfo>() {
            @Override
            public void accept(AdviceInfo adviceInfo) {

                // The entry is recorded as done by type and first parameter before it leaves the
                // list, and the same pair identifies it in both calls.
                AdviceHelper.adviceDone(adviceInfo.getType(), adviceInfo.getParam1());

                adapter.removeAdvice(adviceInfo.getType(), adviceInfo.getParam1());

                // Removing the last entry leaves nothing to show, so the screen closes instead of
                // staying empty.
                if (adapter.getItemCount() == 0)
                    finish();
            }
        });

        _recyclerView.setHasFixedSize(true);
        _recyclerView.setLayoutManager(new LinearLayoutManager(this));

        _recyclerView.setAdapter(adapter);
    }


    @Override
    protected void onStart() {
        super.onStart();

        if (MyApplication.isStopping()) {
            MiscUtils.writeLog("AdviceActivity::onStart() - app need restart, so finish activity");
            finish();

        } else {
            // Runs on every start, so the list is rebuilt whenever the screen comes back into
            // view.
            refreshAdvice();
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
    }


    private void refreshAdvice() {

        adapter.reload();

        // An empty reload, for example when every entry is already done, ends the activity right
        // away.
        if (adapter.getItemCount() == 0)
            finish();
    }


    private void setupToolbar() {

        if (_toolbar != null) {
            setSupportActionBar(_toolbar);

            _toolbar.setNavigationIcon(IconStore.getBackIcon(this));

            getSupportActionBar().setTitle(Localization.getString2(2131297031));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            _toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }
}
