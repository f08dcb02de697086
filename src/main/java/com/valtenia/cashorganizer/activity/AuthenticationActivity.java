/*
 * Shows one tab per pending authentication and keeps a concurrent map from integer keys to
 * InfoStore records, each holding the provider data, status, message and tab tag of one tab. Tabs
 * are added or replaced from parcelable lists carried by intents, both on first creation and in
 * onNewIntent. They are removed when event bus messages report a finished login or authorization.
 * User actions in the tab fragments are forwarded to AuthenticationService, and the activity
 * finishes once the map is empty. After onSaveInstanceState, removals only set pendingRefresh, and
 * the next onStart hides every tab whose tag has no record left.
 */
package com.valtenia.cashorganizer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.controls.BugFixedFragmentTabHost;
import com.valtenia.cashorganizer.fragments.FieldsRequestFragment;
import com.valtenia.cashorganizer.fragments.OauthRequestFragment;
import com.valtenia.cashorganizer.fragments.ProgressFragment;
import com.valtenia.cashorganizer.infrastructure.EngineHelper.SaltEdge.SeStatus;
import com.valtenia.cashorganizer.infrastructure.FragmentTabHostWrapper;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.LoginMessageEvent;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.SECallbackInfo;
import com.valtenia.cashorganizer.infrastructure.helpers.EventBusHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.KeyboardHelper;
import com.valtenia.cashorganizer.infrastructure.utils.Strings;
import com.valtenia.cashorganizer.models.SeData;
import com.valtenia.cashorganizer.services.AuthenticationService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.greenrobot.eventbus.Subscribe;

public class AuthenticationActivity extends MyPinActivity
        implements FieldsRequestFragment.OnFieldRequestInteractionListener,
        OauthRequestFragment.OnOauthRequestInteractionListener,
        ProgressFragment.OnProgressInteractionListener {

    /**
     * The first two keys are intent extras for the single tab requested by launch; the last two
     * are bundle keys for the map, saved as two lists that match by index.
     */
    private static final String PREPARE_ID_KEY = "PREPARE_ID_KEY";
    private static final String PREPARE_PROVIDER_NAME_KEY = "PREPARE_PROVIDER_NAME_KEY";
    private static final String MAP_IDS_KEY = "MAP_IDS_KEY";
    private static final String MAP_INFOS_KEY = "MAP_INFOS_KEY";

    @Bind(R.id.tabHost)
    BugFixedFragmentTabHost _tabHost;

    @Bind(R.id.toolbar)
    Toolbar _toolbar;


    private FragmentTabHostWrapper tabHostWrapper;

    /**
     * Set in onSaveInstanceState and cleared in onStart; while it is set, handlers remove records
     * but leave the tab host alone. Being static, it is shared by every instance of this activity.
     */
    private static boolean stateSaved = false;
    /**
     * Marks that records were removed while stateSaved was set, so onStart must reconcile the tabs
     * with the map.
     */
    private boolean pendingRefresh = false;

    /**
     * Key to record; a key is present exactly while its tab should be visible, and finishIfEmpty
     * ends the activity when no key remains.
     */
    private ConcurrentMap<Integer, InfoStore> infoStores = new ConcurrentHashMap<>();

    /**
     * NEW_TASK allows starting from a context that is not an activity; onCreate turns the key and
     * provider name into a progress tab.
     */
    public static void launch(Context context, int prepareItemId, String prepareProviderName) {
        Intent intent = new Intent(context, AuthenticationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(PREPARE_ID_KEY, prepareItemId);
        intent.putExtra(PREPARE_PROVIDER_NAME_KEY, prepareProviderName);
        context.startActivity(intent);
    }

    /**
     * Drops the record for the key, hides its tab and finishes if nothing is left.
     */
    @Override
    public void onActionClicked(int key) {
        String tag = "";

        if (infoStores.containsKey(key)) {
            tag = infoStores.get(key).tabTag;
            infoStores.remove(key);
        }

        tabHostWrapper.hideTab(tag);

        finishIfEmpty();
    }

    @Override
    protected void onStart() {
        super.onStart();
        stateSaved = false;

        // Hides each tab whose tag matches no record, ignoring case; for example, tabs A and B
        // with only A still in the map hides B.
        if (pendingRefresh == true) {
            List<String> tabTags = tabHostWrapper.getLabelTags();
            boolean found;
            // hide tabs that no longer have an info store
            for (String tabTag : tabTags) {
                found = false;
                for (int id : infoStores.keySet()) {
                    if (infoStores.get(id).tabTag.equalsIgnoreCase(tabTag)) {
                        found = true;
                        break;
                    }
                }

                if (!found)
                    tabHostWrapper.hideTab(tabTag);
            }
            pendingRefresh = false;
            // The deferred removals may have emptied the map, so the finish check also runs here.
            finishIfEmpty();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d(MyApplication.packageName, "AuthenticationActivity::onCreate start");

        setContentView(R.layout.activity_authentication);
        ButterKnife.bind(this);

        setupToolbar();

        // The host is set up with the fragment manager before the wrapper takes it along with the
        // saved state and the container that holds the fragments.
        _tabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);

        tabHostWrapper = new FragmentTabHostWrapper(this, savedInstanceState, _tabHost, R.id.realtabcontent);

        // Both extras must be present; the record gets a null status and an empty message, so
        // addTab gives it a progress fragment until a synced list or event replaces or removes it.
        if (getIntent().getExtras() != null &&
                getIntent().getExtras().containsKey(PREPARE_ID_KEY) &&
                getIntent().getExtras().containsKey(PREPARE_PROVIDER_NAME_KEY)) {
            int preparedId = getIntent().getIntExtra(PREPARE_ID_KEY, 0);
            String preparedProviderName = getIntent().getStringExtra(PREPARE_PROVIDER_NAME_KEY);

            InfoStore infoStore = new InfoStore();
            infoStore.status = null;
            infoStore.javaData = new SeData();
            infoStore.javaData.set_providerName(preparedProviderName);
            infoStore.errorMessage = "";
            infoStores.put(preparedId, infoStore);

            infoStore.tabTag = addTab(preparedId, infoStore.status, infoStore.javaData, infoStore.errorMessage);
            // Removing the extras keeps later reads of this same intent from adding the tab a
            // second time.
            getIntent().removeExtra(PREPARE_ID_KEY);
            getIntent().removeExtra(PREPARE_PROVIDER_NAME_KEY);
        }

        // on first creation the intent carries the list of info stores
        if (savedInstanceState == null) {
            handleIntent(getIntent());
        }

        // Registered after the tabs exist and unregistered in onDestroy, so both onEvent handlers
        // act only on a built tab host.
        EventBusHelper.register(this);

        Log.d(MyApplication.packageName, "AuthenticationActivity::onCreate end");
    }

    @Override
    protected void onDestroy() {
        EventBusHelper.unregister(this);

        super.onDestroy();
    }

    /**
     * The navigation icon is removed and its click listener does nothing, so the toolbar offers no
     * way back; only the localized title is shown.
     */
    private void setupToolbar() {
        if (_toolbar != null) {
            _toolbar.setNavigationIcon(null);
            _toolbar.setTitle(Localization.getString2(R.string.authenticate));
            _toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    /**
     * With no records, back closes the activity as usual; with two or more it is ignored.
     */
    @Override
    public void onBackPressed() {
        if (infoStores.size() == 0)
            super.onBackPressed();
        else if (infoStores.size() == 1 || infoStores.size() == 0) {
            // back with a single tab is treated as cancellation
            if (infoStores.size() == 1)
                onFieldsCancelled(infoStores.keySet().iterator().next());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A later intent carries a fresh list, and syncing against it may add, replace or close
        // tabs.
        handleIntent(intent);
    }

    // reads the info stores from the intent and syncs the tabs with them
    private void handleIntent(Intent intent) {
        // This extra name is the one used by AuthenticationService. A missing extra gives
        // null, and the tabs are left as they are.
        ArrayList<AuthenticationService.InfoStoreParcelable> infoStoreParcelables =
                intent.getParcelableArrayListExtra(AuthenticationService.EXTRA_INFO_STORE_PARAM);

        // create/update tabs
        syncInfoStores(infoStoreParcelables);

        // For example, a first creation with neither launch extras nor a list leaves the map empty
        // and finishes at once.
        if (infoStores.size() == 0)
            finish();
    }

    @Subscribe
    public void onEvent(final LoginMessageEvent event) {
        // Event bus delivery may happen off the UI thread, and the handler touches the tab host,
        // so the work is posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                handleLoginMessage(event);
            }
        });
    }

    /**
     * Removes the record for the event's key and hides its tab, or defers hiding to onStart when
     * state is saved; finishIfEmpty runs even if the key was unknown.
     */
    private void handleLoginMessage(LoginMessageEvent event) {
        int key = event.key;
        SeStatus status = event.status;
        if (infoStores.containsKey(key)) {
            String tabTag = infoStores.get(key).tabTag;
            infoStores.remove(key);
            if (!stateSaved)
                tabHostWrapper.hideTab(tabTag);
            else
                pendingRefresh = true;
        }

        finishIfEmpty();
    }

    @Override
    public void onFieldsConfirmed(int key, SeData javaData) {
        // The tab is switched to a progress fragment titled with the provider name; its record
        // stays until a callback or a later list removes it.
        if (infoStores.get(key) != null) {
            InfoStore infoStore = infoStores.get(key);
            tabHostWrapper.changeTab(infoStore.tabTag,
                    javaData.get_providerName(),
                    ProgressFragment.newInstance(key, Localization.getString2(R.string.authenticating)));
        }

        // hide keyboard
        KeyboardHelper.hideCurrentKeyboard(this);

        // start service
        AuthenticationService.startAuthorize(key, javaData);
    }

    @Override
    public void onOauthCompleted(int key, SeData javaData) {
        AuthenticationService.startAuthorize(key, javaData);
    }

    @Override
    public void onFieldsCancelled(int key) {
        AuthenticationService.startCancel(key);
    }

    // adds, updates and closes tabs so that they match the given list
    public void syncInfoStores(ArrayList<AuthenticationService.InfoStoreParcelable> infoStoreParcelables) {

        // A null list changes nothing, so no tab is added or closed.
        if (infoStoreParcelables != null) {
            // create/update tabs
            for (int i = 0; i < infoStoreParcelables.size(); ++i) {

                // A key not yet in the map gets a new record and a new tab whose tag is stored in
                // that record.
                if (!infoStores.containsKey(infoStoreParcelables.get(i).getKey())) {
                    InfoStore infoStore = new InfoStore();
                    infoStore.status = infoStoreParcelables.get(i).getStatus();
                    infoStore.javaData = infoStoreParcelables.get(i).getJavaData();
                    infoStore.errorMessage = infoStoreParcelables.get(i).getMessage();

                    infoStores.put(infoStoreParcelables.get(i).getKey(), infoStore);
                    infoStore.tabTag = addTab(infoStoreParcelables.get(i).getKey(), infoStore.status, infoStore.javaData, infoStore.errorMessage);
                } else if (infoStores.get(infoStoreParcelables.get(i).getKey()).status != infoStoreParcelables.get(i).getStatus() ||
                        infoStores.get(infoStoreParcelables.get(i).getKey()).javaData.get_iteration() != infoStoreParcelables.get(i).getJavaData().get_iteration()) {
                    // Reached for a known key whose status or iteration differs; for example, the
                    // same status with iteration 1 then 2 rebuilds the record, keeps the old tab
                    // tag and replaces the tab's fragment.
                    InfoStore infoStore = new InfoStore();
                    infoStore.status = infoStoreParcelables.get(i).getStatus();
                    infoStore.javaData = infoStoreParcelables.get(i).getJavaData();
                    infoStore.errorMessage = infoStoreParcelables.get(i).getMessage();
                    infoStore.tabTag = infoStores.get(infoStoreParcelables.get(i).getKey()).tabTag;

                    infoStores.replace(infoStoreParcelables.get(i).getKey(), infoStore);
                    updateTab(infoStore.tabTag, infoStoreParcelables.get(i).getKey(), infoStore.status, infoStore.javaData, infoStore.errorMessage);
                }
            }

            // Keys missing from the list are collected first and removed after the scan; for
            // example, map keys {1, 2} against list keys {2} closes the tab of key 1.
            List<Integer> toRemove = new ArrayList<Integer>();
            // lookup for closed/removed tabs
            boolean delete;
            for (int theKey : infoStores.keySet()) {
                delete = true;

                for (int i = 0; i < infoStoreParcelables.size(); ++i) {
                    if (theKey == infoStoreParcelables.get(i).getKey()) {
                        delete = false;
                    }
                }

                if (delete) {
                    toRemove.add(theKey);
                }
            }

            for (int tr : toRemove) {
                closeTab(infoStores.get(tr).tabTag);
                infoStores.remove(tr);
            }
        }
    }

    /**
     * Chooses the fragment from the status. Needing authorization gives a fields form when user
     * input is needed, or else an OAuth page when OAuth is needed. A null status gives a progress
     * fragment. Any other case adds no tab and returns the initial tag.
     */
    private String addTab(int key, SeStatus status, SeData data, String message) {
        String tabTag = "";

        if (status == SeStatus.SE_NEED_AUTORIZATION) {
            if (data.is_needUserInput()) {
                final FieldsRequestFragment frFragment = FieldsRequestFragment.newInstance(key, data);
                tabTag = tabHostWrapper.addTab(data.get_providerName(), frFragment);
            } else if (data.is_needOauth()) {
                final OauthRequestFragment frFragment = OauthRequestFragment.newInstance(key, data);
                tabTag = tabHostWrapper.addTab(data.get_providerName(), frFragment);
            }
        } else if (status == null) {
            // create a fragment with just a progress bar
            final ProgressFragment pFragment = ProgressFragment.newInstance(key, Localization.getString2(R.string.authenticating));
            tabTag = tabHostWrapper.addTab(data.get_providerName(), pFragment);
        }

        return tabTag;
    }

    // replace the tab's fragment according to the new status
    private void updateTab(String tabTag, int key, SeStatus status, SeData data, String message) {
        Fragment fragment = null;
        if (status == SeStatus.SE_NEED_AUTORIZATION) {
            if (data.is_needUserInput()) {
                fragment = FieldsRequestFragment.newInstance(key, data);
            } else if (data.is_needOauth()) {
                fragment = OauthRequestFragment.newInstance(key, data);
            }
        }
        tabHostWrapper.changeTab(tabTag, data.get_providerName(), fragment);
    }

    private void closeTab(String tabTag) {
        tabHostWrapper.hideTab(tabTag);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // save map as list of integers, followed by list of mapped values with the same index
        ArrayList<Integer> ids = new ArrayList<>();
        // Keys and values are read from the map one after the other into separate lists;
        // onRestoreInstanceState pairs them back by index.
        ids.addAll(infoStores.keySet());
        ArrayList<InfoStore> myInfos = new ArrayList<InfoStore>();
        myInfos.addAll(infoStores.values());
        outState.putIntegerArrayList(MAP_IDS_KEY, ids);
        outState.putParcelableArrayList(MAP_INFOS_KEY, myInfos);

        // The wrapper saves its own tab state into the same bundle, so restoring both together
        // keeps record tags and restored tabs in step.
        tabHostWrapper.saveState(outState);

        // From here until onStart, removals only set pendingRefresh.
        stateSaved = true;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        ArrayList<Integer> ids = savedInstanceState.getIntegerArrayList(MAP_IDS_KEY);
        ArrayList<InfoStore> myInfos = savedInstanceState.getParcelableArrayList(MAP_INFOS_KEY);

        // Rebuilds the map by index: ids.get(i) is the key of myInfos.get(i).
        for (int i = 0; i < ids.size(); ++i) {
            infoStores.put(ids.get(i), myInfos.get(i));
        }

        // Tab state comes back from the same bundle, so the restored records' tags refer to
        // restored tabs.
        tabHostWrapper.restoreState(savedInstanceState);
    }

    @Subscribe
    public void onEvent(final SECallbackInfo info) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                handleCallback(info);
            }
        });
    }

    private void handleCallback(SECallbackInfo info) {
        switch (info.getMessageType()) {
            default:
                break;
        }

        // The record is found by the key inside its data, compared with the message's integer
        // parameter, rather than by map key. Only the first match is removed, and the loop stops
        // right after it. When state is saved, the finish check is left to onStart.
        if (info.getMessageType() == SECallbackInfo.MessageType.Msg_AutorizeDone) {
            // remove associated tabTag
            for (Integer mapKey : infoStores.keySet()) {
                InfoStore infoStore = infoStores.get(mapKey);
                if (infoStore.javaData.get_key() == info.getParamInt()) {
                    infoStores.remove(mapKey);
                    if (!stateSaved) {
                        tabHostWrapper.hideTab(infoStore.tabTag);
                        finishIfEmpty();
                    } else {
                        pendingRefresh = true;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Called after every removal path, so the activity closes as soon as no authentication
     * remains.
     */
    private void finishIfEmpty() {
        if (infoStores.size() == 0) {
            finish();
        }
    }

    /**
     * One tab's record, parcelled into the saved state; a null status is written as an empty
     * string and read back as null, because valueOf is only called on a non-empty name.
     */
    private static class InfoStore implements Parcelable {
        public SeData javaData;
        public String tabTag;
        public String errorMessage;
        public SeStatus status;

        /**
         * Fields are read in the order writeToParcel writes them: data, tag, message, then status
         * name.
         */
        protected InfoStore(Parcel in) {
            javaData = in.readParcelable(SeData.class.getClassLoader());
            tabTag = in.readString();
            errorMessage = in.readString();
            String statusStr = in.readString();

            if (Strings.isNotEmpty(statusStr)) {
                status = SeStatus.valueOf(statusStr);
            }
        }

        /**
         * Lets getParcelableArrayList rebuild the records saved under MAP_INFOS_KEY.
         */
        public static final Creator<InfoStore> CREATOR = new Creator<InfoStore>() {
            @Override
            public InfoStore createFromParcel(Parcel in) {
                return new InfoStore(in);
            }

            @Override
            public InfoStore[] newArray(int size) {
                return new InfoStore[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(javaData, flags);
            dest.writeString(tabTag);
            dest.writeString(errorMessage);
            dest.writeString(status == null ? "" : status.name());
        }

        /**
         * Used when records are built in code, with their fields assigned afterwards.
         */
        public InfoStore() {
        }
    }
}
