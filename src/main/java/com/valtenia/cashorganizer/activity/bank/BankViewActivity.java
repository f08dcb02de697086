/*
 * Shows one bank login, identified by an integer id passed in the intent, and lets the user sync,
 * reconnect or delete it. onCreate binds the views, sets up the toolbar and wires the button
 * handlers. onStart registers with the event bus and refreshes; onStop unregisters, so bus events
 * are handled only while the screen is started. updateDisplay re-reads the login each time it
 * runs: on start, on a callback for this login, and when a sync finishes. Deleting posts a REMOVE
 * list event and then closes the screen.
 */
package com.valtenia.cashorganizer.activity.bank;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.MyPinActivity;
import com.valtenia.cashorganizer.core.RegHelper;
import com.valtenia.cashorganizer.core.SEHelper;
import com.valtenia.cashorganizer.infrastructure.EngineHelper;
import com.valtenia.cashorganizer.infrastructure.ListChangedEvent;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.SECallbackInfo;
import com.valtenia.cashorganizer.infrastructure.SyncCallbackInfo;
import com.valtenia.cashorganizer.infrastructure.TaskResult;
import com.valtenia.cashorganizer.infrastructure.helpers.AnalyticsHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.EventBusHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.UserRequestHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.UserResponseHelper;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;
import com.valtenia.cashorganizer.infrastructure.types.Action;
import com.valtenia.cashorganizer.infrastructure.types.Func;
import com.valtenia.cashorganizer.models.LoginItem;
import com.valtenia.cashorganizer.services.AuthenticationService;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BankViewActivity extends MyPinActivity {
    @Bind(R.id.txtProviderName)
    TextView txtProviderName;
    @Bind(R.id.txtUpdateTime)
    TextView txtUpdateTime;
    @Bind(R.id.toolbar)
    Toolbar _toolbar;
    @Bind(R.id.txtProviderPhone)
    TextView txtProviderPhone;
    @Bind(R.id.txtProviderPhoneLabel)
    TextView txtProviderPhoneLabel;
    @Bind(R.id.btnSync)
    Button btnSync;
    @Bind(R.id.btnResync)
    Button btnResync;
    @Bind(R.id.busyProgress)
    ProgressBar busyProgress;
    @Bind(R.id.txtProviderUrl)
    TextView txtProviderUrl;
    @Bind(R.id.txtProviderUrlLabel)
    TextView txtProviderUrlLabel;
    @Bind(R.id.txtError)
    TextView txtError;
    /**
     * Login id read from the intent extra. -1 is the missing-value marker that onCreate rejects,
     * so every other method can rely on a real id.
     */
    private int itemId;

    @Override
    protected void onStart() {
        super.onStart();
        // Registering before the refresh lets a callback that arrives just after it still reach
        // this activity; the unregister in onStop pairs with this call.
        EventBusHelper.register(this);
        updateDisplay();
    }

    @Override
    protected void onStop() {
        EventBusHelper.unregister(this);
        super.onStop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130968619);
        // Binding has to come before initToolbar and initControls, because both dereference the
        // bound fields.
        ButterKnife.bind(this);
        initToolbar();

        // A missing extra gives the default -1, which aborts creation before any handler can use
        // the id.
        itemId = getIntent().getIntExtra("ITEM_ID_KEY", -1);
        if (itemId == -1) {
            throw new IllegalArgumentException("BaseViewActivity::onCreate ITEM_ID_KEY not found");
        }

        initControls();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131820573, menu);

        MenuItem item = menu.findItem(R.id.menuDelete);
        item.setTitle(Localization.getString2(2131296891)).setIcon(IconStore.getDeleteIcon(this));

        return true;
    }

    private void initToolbar() {
        if (_toolbar != null) {
            setSupportActionBar(_toolbar);
            _toolbar.setNavigationIcon(IconStore.getBackIcon(this));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(Localization.getString2(2131296975));
            // Only menuDelete triggers an action. Every other item is still consumed, because the
            // listener returns true for all items.
            _toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.menuDelete: {

                            // deleteBank reaches DeleteHelper through compute, and the helper is
                            // also given the action that closes this screen once the delete is
                            // done.
                            UserRequestHelper.DeleteHelper.create(BankViewActivity.this, new Func() {
                                @Override
                                public Object compute() {
                                    return deleteBank();
                                }

                                // Deletes the bank's login. Only SE_ERROR_NONE posts a REMOVE
                                // event for this bank. Any other status fails, with the status
                                // name as the message.
                                public TaskResult deleteBank() {
                                    EngineHelper.SaltEdge.SeStatus status = EngineHelper.SaltEdge.LoginHelper.deleteLogin(itemId);

                                    if (status == EngineHelper.SaltEdge.SeStatus.SE_ERROR_NONE) {

                                        ListChangedEvent e = ListChangedEvent.ofItem(
                                                ListChangedEvent.ActionType.REMOVE,
                                                ListChangedEvent.EntityType.BANK,
                                                itemId);
                                        // The event is posted only on success, so subscribers are
                                        // told to drop this bank only when the engine reported no
                                        // error.
                                        EventBusHelper.postEvent(e);
                                    }
                                    return status == EngineHelper.SaltEdge.SeStatus.SE_ERROR_NONE
                                            ? TaskResult.success()
                                            : TaskResult.failure(status.name());
                                }
                            }).setOnDeleted(new Action() {
                                @Override
                                public void run() {
                                    BankViewActivity.this.finish();
                                }
                            }).show();
                            break;
                        }

                        default:
                            break;
                    }
                    return true;
                }
            });
            _toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BankViewActivity.this.finish();
                }
            });
        }
    }

    @SuppressWarnings("UnusedDeclaration")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SECallbackInfo seci) {
        // Callbacks for other logins are ignored. For this login, Msg_WaitingSaltedge and Msg_None
        // cause no refresh, and every other message type reloads the display.
        if (seci.getLoginId() == itemId) switch (seci.getMessageType()) {
            case Msg_WaitingSaltedge:
            case Msg_None:
                break;
            default:
                updateDisplay();
                break;
        }
    }

    @SuppressWarnings("UnusedDeclaration")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SyncCallbackInfo sync) {
        // Refreshes on any SyncDone, because no login id is checked here.
        if (sync.getMsg() == SyncCallbackInfo.Msg.SyncDone) {
            updateDisplay();
        }
    }


    private void initControls() {
        txtProviderPhoneLabel.setText(Localization.getString2(2131296972));
        txtProviderUrlLabel.setText(Localization.getString2(2131296976));
        btnSync.setText(Localization.getString2(2131296974));
        btnResync.setText(Localization.getString2(2131296893));
        // Makes the anchor that updateDisplay puts into this view respond to taps.
        txtProviderUrl.setMovementMethod(LinkMovementMethod.getInstance());

        btnSync.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If sync is disabled for this login, the user sees an error and no update starts.
                // Otherwise an analytics event is logged before the manual update is requested.
                if (!RegHelper.isSyncLoginEnabled(itemId)) {
                    UserResponseHelper.showErrorMessage(BankViewActivity.this, Localization.getString2(2131297296));
                } else {
                    AnalyticsHelper.logEvent("Синхронизация", "Принудительная");
                    AuthenticationService.startUpdateManual(itemId);
                }
            }
        });

        btnResync.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reconnect starts without the enabled check that the sync button performs.
                AuthenticationService.startReconnect(itemId);
            }
        });
    }


    private void updateDisplay() {
        // The login is fetched again on each call instead of being cached, so each refresh shows
        // the engine's current data.
        LoginItem item = EngineHelper.SaltEdge.LoginHelper.getLogin(itemId);
        txtProviderName.setText(item.getProviderName());
        txtProviderPhone.setText(item.getProviderPhone());
        // The URL becomes both the target and the visible text of one anchor; a URL u gives <a
        // href=u>u</a>.
        txtProviderUrl.setText(Html.fromHtml("<a href=" + item.getUrl() + ">" + item.getUrl() + "</a>"));
        txtUpdateTime.setText(item.getUpdateDate());
        txtError.setText(item.getMessage());

        // Turn the whole phone text into a single tel: link
        Pattern phonePattern = Pattern.compile("^.+$");
        Linkify.addLinks(txtProviderPhone, phonePattern, "tel:",
                new Linkify.MatchFilter() {
                    @Override
                    public boolean acceptMatch(CharSequence s, int start, int end) {
                        return true;
                    }
                },
                new Linkify.TransformFilter() {
                    @Override
                    public String transformUrl(Matcher matcher, String s) {
                        return "tel://" + s;
                    }
                });

        // While this login syncs, the spinner replaces the update time. INVISIBLE, not GONE, keeps
        // the space of both views, so the layout does not shift when they swap.
        boolean isBusy = SEHelper.loginIdToSyncNow(itemId);
        busyProgress.setVisibility(isBusy ? View.VISIBLE : View.INVISIBLE);
        txtUpdateTime.setVisibility(!isBusy ? View.VISIBLE : View.INVISIBLE);
    }
}
