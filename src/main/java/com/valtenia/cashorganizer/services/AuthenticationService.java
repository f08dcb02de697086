/*
 * Runs bank-login work (adding a login, manual, per-account, automatic and reconnect updates,
 * authorization and cancellation) for a native engine reached through SaltEdge, off the UI thread.
 * Static start methods build intents; most of them draw a fresh request key first. onHandleIntent
 * turns each intent into an InfoStore in the static infoStores map and hands the engine call to a
 * thread pool. When the engine reports SE_NEED_AUTORIZATION, the store stays in the map and
 * AuthenticationActivity is opened with every pending store. The activity's reply comes back
 * through startAuthorize or startCancel with the same key, and any other outcome removes the store
 * and posts a LoginMessageEvent.
 */
package com.valtenia.cashorganizer.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.valtenia.cashorganizer.activity.AuthenticationActivity;
import com.valtenia.cashorganizer.core.AccListHelper;
import com.valtenia.cashorganizer.core.SEData;
import com.valtenia.cashorganizer.core.SEHelper;
import com.valtenia.cashorganizer.core.SELoginItem;
import com.valtenia.cashorganizer.infrastructure.EngineHelper.SaltEdge;
import com.valtenia.cashorganizer.infrastructure.LoginMessageEvent;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.helpers.AnalyticsHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.EventBusHelper;
import com.valtenia.cashorganizer.infrastructure.utils.Strings;
import com.valtenia.cashorganizer.models.Provider;
import com.valtenia.cashorganizer.models.SeData;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class AuthenticationService extends IntentService {
    /**
     * Last key handed out; it is read and written only under lock in getNextRequestCount, so the
     * first key is 1 and each later call adds one.
     */
    private static int requestCount = 0;
    /**
     * Static, so every caller thread and every service instance shares the same key counter guard.
     */
    private static final Lock lock = new ReentrantLock();

    /**
     * Request key to its state while a request is in flight. It is static so it outlives a single
     * service instance, since IntentService may be destroyed and recreated between the first call
     * and the later authorize or cancel. Executor threads and the handler thread read and remove
     * entries at the same time, hence the concurrent map.
     */
    private static ConcurrentHashMap<Integer, InfoStore> infoStores = new ConcurrentHashMap<Integer, InfoStore>();

    public static final String AUTHENTICATION_SERVICE_ADD_LOGIN = "com.valtenia.cashorganizer.services.action.AUTHENTICATION_SERVICE_ADD_LOGIN";
    public static final String AUTHENTICATION_SERVICE_UPDATE_MANUAL = "com.valtenia.cashorganizer.services.action.AUTHENTICATION_SERVICE_UPDATE_MANUAL";
    public static final String AUTHENTICATION_SERVICE_UPDATE_MANUAL_ACCOUNT = "com.valtenia.cashorganizer.services.action.AUTHENTICATION_SERVICE_UPDATE_MANUAL_ACCOUNT";
    public static final String AUTHENTICATION_SERVICE_AUTHORIZE = "com.valtenia.cashorganizer.services.action.AUTHENTICATION_SERVICE_AUTHORIZE";
    public static final String AUTHENTICATION_SERVICE_CANCEL = "com.valtenia.cashorganizer.services.action.AUTHENTICATION_SERVICE_CANCEL";
    public static final String AUTHENTICATION_SERVICE_SHOW_ACTIVITY = "com.valtenia.cashorganizer.services.action.AUTHENTICATION_SERVICE_SHOW_ACTIVITY";
    public static final String AUTHENTICATION_SERVICE_RECONNECT = "com.valtenia.cashorganizer.services.action.AUTHENTICATION_SERVICE_RECONNECT";
    public static final String ACTION_UPDATE_AUTO = "com.valtenia.cashorganizer.services.action.ACTION_UPDATE_AUTO";

    public static final String EXTRA_KEY = "com.valtenia.cashorganizer.services.extra.KEY";
    public static final String EXTRA_PROVIDER_ID = "com.valtenia.cashorganizer.services.extra.PROVIDER_ID";
    public static final String EXTRA_LOGIN_ID = "com.valtenia.cashorganizer.services.extra.LOGIN_ID";
    public static final String EXTRA_ACCOUNT_ID = "com.valtenia.cashorganizer.services.extra.ACCOUNT_ID";
    public static final String EXTRA_SEDATA_PARAM = "com.valtenia.cashorganizer.services.extra.SEDATA";
    public static final String EXTRA_INFO_STORE_PARAM = "com.valtenia.cashorganizer.services.extra.INFO_STORE_PARAM";

    /**
     * Per-request state. seData is the engine-side object kept across retries of one key, javaData
     * is its parcelable Java copy, and status is the last engine result for the key.
     */
    static class InfoStore{
        public SeData javaData;
        public SEData seData;
        public int key;
        public SaltEdge.SeStatus status;
        public String message;
        /**
         * Set only when handleAddLogin creates the store; it is carried through authorize and
         * cancel so their events still report the request as an add-login.
         */
        public boolean addNewLoginAction = false;

        private InfoStore() {}
    }

    /**
     * Parcelable snapshot of an InfoStore passed to AuthenticationActivity. Only the Java data,
     * key, message, status and flag cross the parcel, and the engine object seData stays in the
     * service map.
     */
    public static class InfoStoreParcelable implements Parcelable {
        private int _key;
        private SeData _javaData;
        private String _message;
        private SaltEdge.SeStatus _status;
        private boolean _isAddNewLoginAction;

        public InfoStoreParcelable(InfoStore infoStore){
            _key = infoStore.key;
            _status = infoStore.status;
            _javaData = infoStore.javaData;
            _message = infoStore.message;
            _isAddNewLoginAction = infoStore.addNewLoginAction;
        }

        /**
         * Reads fields in the exact order writeToParcel writes them (int, parcelable, string,
         * byte, string); changing either side alone shifts every later field.
         */
        protected InfoStoreParcelable(Parcel in) {
            _key = in.readInt();
            _javaData = in.readParcelable(SeData.class.getClassLoader());
            _message = in.readString();
            _isAddNewLoginAction = in.readByte() != 0;
            String seStatus = in.readString();
            // An empty string stands for a null status, so a snapshot with status null written as
            // "" comes back as null instead of failing in valueOf.
            _status = Strings.isNotEmpty(seStatus) ? SaltEdge.SeStatus.valueOf(seStatus) : null;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order must match the Parcel constructor field for field.
            dest.writeInt(_key);
            dest.writeParcelable(_javaData, flags);
            dest.writeString(_message);
            dest.writeByte((byte) (_isAddNewLoginAction ? 1 : 0));
            // An enum cannot be written directly, so its name is stored, with "" for null.
            dest.writeString(_status != null ? _status.name() : "");
        }

        public static final Parcelable.Creator<InfoStoreParcelable> CREATOR = new Parcelable.Creator<InfoStoreParcelable>() {
            public InfoStoreParcelable createFromParcel(Parcel in) {
                return new InfoStoreParcelable(in);
            }

            public InfoStoreParcelable[] newArray(int size) {
                return new InfoStoreParcelable[size];
            }
        };

        public boolean isAddNewLoginAction() {
            return _isAddNewLoginAction;
        }

        public void setIsAddNewLoginAction(boolean isAddNewLoginAction) {
            this._isAddNewLoginAction = isAddNewLoginAction;
        }

        public SeData getJavaData() {
            return _javaData;
        }

        public void setJavaData(SeData javaData) {
            this._javaData = javaData;
        }

        public void setKey(int key){
            this._key = key;
        }

        public int getKey(){
            return this._key;
        }

        public String getMessage() {
            return _message;
        }

        public void setMessage(String message) {
            this._message = message;
        }

        public SaltEdge.SeStatus getStatus() {
            return _status;
        }

        public void setStatus(SaltEdge.SeStatus status) {
            this._status = status;
        }
    }

    /**
     * Returns a key unique within the process run: with requestCount at 4 the call stores and
     * returns 5.
     */
    private static int getNextRequestCount(){
        int res = 0;
        lock.lock();
        try
        {
            res = requestCount + 1;
            requestCount = res;
        }
        finally {
            lock.unlock();
        }
        return res;
    }

    /**
     * Stops the service through the application context; IntentService also stops itself once its
     * intent queue is empty.
     */
    @SuppressWarnings("SameParameterValue")
    public static void stopAuthenticationService(){
        final Intent intent = new Intent(MyApplication.getAppContext(), AuthenticationService.class);
        MyApplication.getAppContext().stopService(intent);
    }

    /**
     * Reuses the caller's existing key instead of drawing a new one, because it must find the
     * store created by the request being cancelled.
     */
    @SuppressWarnings("WeakerAccess")
    public static void startCancel(int requestKey) {
        Log.d(MyApplication.TAG, "AuthenticationService::startActionCancel {key:" +  requestKey + "} start");
        final Intent intent = new Intent(MyApplication.getAppContext(), AuthenticationService.class);
        intent.setAction(AUTHENTICATION_SERVICE_CANCEL);
        intent.putExtra(EXTRA_KEY, requestKey);
        MyApplication.getAppContext().startService(intent);
        Log.d(MyApplication.TAG, "AuthenticationService::startActionCancel {key:" +  requestKey + "} end");
    }


    /**
     * Starts this service to perform action Add a bank to the user's profile.  If
     * the service is already performing a task this action will be queued.
     */
    public static int startAddLogin(int providerId) {
        // The key is returned to the caller so it can match the LoginMessageEvent and later call
        // startAuthorize or startCancel with it.
        int key = getNextRequestCount();
        Log.d(MyApplication.TAG, "AuthenticationService::startActionAddLogin {key:" + key + "} start");
        final Intent intent = new Intent(MyApplication.getAppContext(), AuthenticationService.class);
        intent.setAction(AUTHENTICATION_SERVICE_ADD_LOGIN);
        intent.putExtra(EXTRA_KEY, key);
        intent.putExtra(EXTRA_PROVIDER_ID, providerId);
        MyApplication.getAppContext().startService(intent);
        Log.d(MyApplication.TAG, "AuthenticationService::startActionAddLogin {key:" + key + "} end");
        return key;
    }


    /**
     * Like startAddLogin but for an existing login, keyed by a new request key.
     */
    @SuppressWarnings("WeakerAccess")
    public static int startUpdateManual(int loginId) {
        int key = getNextRequestCount();
        Log.d(MyApplication.TAG, "AuthenticationService::startActionUpdateManual {key:" + key + "} start");
        final Intent intent = new Intent(MyApplication.getAppContext(), AuthenticationService.class);
        intent.setAction(AUTHENTICATION_SERVICE_UPDATE_MANUAL);
        intent.putExtra(EXTRA_KEY, key);
        intent.putExtra(EXTRA_LOGIN_ID, loginId);
        MyApplication.getAppContext().startService(intent);
        Log.d(MyApplication.TAG, "AuthenticationService::startActionUpdateManual {key:" + key + "} end");
        return key;
    }

    @SuppressWarnings("WeakerAccess")
    public static int startUpdateManualAccount(int accountId) {
        int key = getNextRequestCount();
        Log.d(MyApplication.TAG, "AuthenticationService::startActionUpdateManualAccount {key:" + key + "} start");
        final Intent intent = new Intent(MyApplication.getAppContext(), AuthenticationService.class);
        intent.setAction(AUTHENTICATION_SERVICE_UPDATE_MANUAL_ACCOUNT);
        intent.putExtra(EXTRA_KEY, key);
        intent.putExtra(EXTRA_ACCOUNT_ID, accountId);
        MyApplication.getAppContext().startService(intent);
        Log.d(MyApplication.TAG, "AuthenticationService::startActionUpdateManualAccount {key:" + key + "} end");
        return key;
    }

    @SuppressWarnings("WeakerAccess")
    public static void startAuthorize(int requestKey, SeData javaData) {
        Log.d(MyApplication.TAG, "AuthenticationService::startActionAuthorize {key:" + requestKey + "} start");
        final Intent intent = new Intent(MyApplication.getAppContext(), AuthenticationService.class);
        intent.setAction(AUTHENTICATION_SERVICE_AUTHORIZE);
        intent.putExtra(EXTRA_KEY, requestKey);
        intent.putExtra(EXTRA_SEDATA_PARAM, javaData);
        MyApplication.getAppContext().startService(intent);
        Log.d(MyApplication.TAG, "AuthenticationService::startActionAuthorize {key:" + requestKey + "} end");
    }

    @SuppressWarnings("WeakerAccess")
    public static int startReconnect(int loginId) {
        int key = getNextRequestCount();
        Log.d(MyApplication.TAG, "AuthenticationService::startActionReconnect {key:" + key + "} start");
        final Intent intent = new Intent(MyApplication.getAppContext(), AuthenticationService.class);
        intent.setAction(AUTHENTICATION_SERVICE_RECONNECT);
        intent.putExtra(EXTRA_KEY, key);
        intent.putExtra(EXTRA_LOGIN_ID, loginId);
        MyApplication.getAppContext().startService(intent);
        Log.d(MyApplication.TAG, "AuthenticationService::startActionReconnect {key:" + key + "} end");
        return key;
    }

	@SuppressWarnings("WeakerAccess")
    public static int startUpdateAuto(int loginId) {
        int key = getNextRequestCount();
        Log.d(MyApplication.TAG, "AuthenticationService::startActionUpdateAuto {key:" + key + "} start");
        final Intent intent = new Intent(MyApplication.getAppContext(), AuthenticationService.class);
        intent.setAction(ACTION_UPDATE_AUTO);
        intent.putExtra(EXTRA_KEY, key);
        intent.putExtra(EXTRA_LOGIN_ID, loginId);
        MyApplication.getAppContext().startService(intent);
        Log.d(MyApplication.TAG, "AuthenticationService::startActionUpdateAuto {key:" + key + "} end");
        return key;
    }



    private ThreadPoolExecutor executor;
    private Context context;


    /**
     * A new executor is built for each service instance and shut down in onDestroy.
     */
    public AuthenticationService() {
        super("AuthenticationService");
        Log.d(MyApplication.TAG, "AuthenticationService::Ctor start");
        int processors = Runtime.getRuntime().availableProcessors();
        // Core size is twice the processor count, so 4 processors give 8 threads; because the
        // queue is unbounded, further tasks wait in the queue while those threads are busy, and
        // idle threads above core time out after 60 seconds.
        executor = new ThreadPoolExecutor(processors*2, processors*10, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        Log.d(MyApplication.TAG, "AuthenticationService::Ctor end");
    }

    @Override
    public void onCreate(){
        super.onCreate();
        // Kept so background runnables can start activities from the service context.
        context = this;
    }

    @Override
    public void onDestroy(){
        // Queued and running tasks still complete; idle pool threads then exit.
        executor.shutdown();
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent is ignored; every branch reads EXTRA_KEY with default 0, so an intent
        // without a key works on key 0.
        if (intent != null) {
            final String action = intent.getAction();
            if (AUTHENTICATION_SERVICE_ADD_LOGIN.equals(action)) {
                // onHandleIntent runs on the IntentService worker thread one intent at a time, but
                // each handler only queues work on the executor, so several requests can run at
                // once.
                int key = intent.getIntExtra(EXTRA_KEY, 0);
                final int providerId = intent.getIntExtra(EXTRA_PROVIDER_ID, 0);
                handleAddLogin(providerId, key);
            }
            else if (AUTHENTICATION_SERVICE_UPDATE_MANUAL.equals(action)) {
                int key = intent.getIntExtra(EXTRA_KEY, 0);
                final int loginId = intent.getIntExtra(EXTRA_LOGIN_ID, 0);
                handleUpdateManual(loginId, key);
            }
            else if (ACTION_UPDATE_AUTO.equals(action)) {
                int key = intent.getIntExtra(EXTRA_KEY, 0);
                final int loginId = intent.getIntExtra(EXTRA_LOGIN_ID, 0);
                handleUpdateAuto(loginId, key);
            }
            else if (AUTHENTICATION_SERVICE_UPDATE_MANUAL_ACCOUNT.equals(action)) {
                int key = intent.getIntExtra(EXTRA_KEY, 0);
                final int accountId = intent.getIntExtra(EXTRA_ACCOUNT_ID, 0);
                handleUpdateManualAccount(accountId, key);
            }
            else if (AUTHENTICATION_SERVICE_AUTHORIZE.equals(action)) {
                // The parcelable extra is read back as SeData; handleAuthorize replaces a null
                // value with a fresh SeData.
                final SeData seData = intent.getParcelableExtra(EXTRA_SEDATA_PARAM);
                int key = intent.getIntExtra(EXTRA_KEY, 0);
                handleAuthorize(key, seData);
            }
            else if (AUTHENTICATION_SERVICE_CANCEL.equals(action)) {
                int key = intent.getIntExtra(EXTRA_KEY, 0);
                handleCancel(key);
            }
            else if (AUTHENTICATION_SERVICE_SHOW_ACTIVITY.equals(action)) {
                handleShowActivity();
            }
            else if (AUTHENTICATION_SERVICE_RECONNECT.equals(action)) {
                int key = intent.getIntExtra(EXTRA_KEY, 0);
                final int loginId = intent.getIntExtra(EXTRA_LOGIN_ID, 0);
                handleReconnect(loginId, key);
            }
        }
    }

    private void handleShowActivity(){
        Log.d(MyApplication.TAG, "AuthenticationService::handleActionShowActivity start");
        showAuthorizationActivity();
        Log.d(MyApplication.TAG, "AuthenticationService::handleActionShowActivity end");
    }

    /**
     * Handle action Update manual in the provided background thread with the provided
     * parameters.
     */
    private void handleUpdateManual(final int loginId, final int key) {
        Log.d(MyApplication.TAG, String.format("AuthenticationService::handleActionUpdateManual [key: %d, loginId: %d] start", key, loginId));
        // A store already under this key is reused, which keeps the same engine object when the
        // same key is handled again; containsKey then put is not atomic, which is harmless here
        // because intents arrive one at a time on the handler thread.
        if(!infoStores.containsKey(key)){
            final InfoStore newStore = new InfoStore();
            newStore.key = key;
            newStore.seData = new SEData();

            // Tags the engine object with the request key.
            newStore.seData.setCallbackParam2(key);
            newStore.javaData = new SeData();
            infoStores.put(key, newStore);
        }
        final InfoStore infoStore = infoStores.get(key);
        // Counts passes over the same key: a new store shows 1 after its first run and 2 after a
        // second pass under the same key.
        infoStore.javaData.set_iteration(infoStore.javaData.get_iteration() + 1);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Blocking engine call on a pool thread; afterwards the engine result is copied
                // into javaData and the provider name is filled from the stored login.
                infoStore.status = SaltEdge.updateLogin(loginId, infoStore.seData);
                SaltEdge.convertFromEngine(infoStore.seData, infoStore.javaData);
                SELoginItem login = new SELoginItem();
                SEHelper.getLoginItem(loginId, login);
                infoStore.javaData.set_providerName(login.getProviderName().toStdString());

                // Needing authorization keeps the store in the map with that status, so
                // showAuthorizationActivity includes it and a later authorize or cancel can find
                // it.
                if(infoStore.status == SaltEdge.SeStatus.SE_NEED_AUTORIZATION){
                    showAuthorizationActivity();
                }
                else {
                    // The store is removed before the event is posted, so a listener that reacts
                    // to the event no longer finds a pending request for this key.
                    infoStores.remove(key);
                    postLoginMessage(key, infoStore.status, infoStore.javaData, false);
                    // Success and the trial status post the event without opening the bank error
                    // screen; every other status also calls notifyStatus.
                    if(infoStore.status != SaltEdge.SeStatus.SE_ERROR_NONE
                            && infoStore.status != SaltEdge.SeStatus.SE_ERROR_TRIAL) {
                        notifyStatus(infoStore.status, infoStore.javaData);
                    }
                }
            }
        });
        Log.d(MyApplication.TAG, String.format("AuthenticationService::handleActionUpdateManual [key: %d, loginId: %d] end", key, loginId));
    }

    /**
     * Handle action Update manual account in the provided background thread with the provided
     * parameters.
     */
    private void handleUpdateManualAccount(final int accountId, final int key) {
        Log.d(MyApplication.TAG, String.format("AuthenticationService::handleActionUpdateManualAccount [key: %d, accountId: %d] start", key, accountId));
        // Same store setup as handleUpdateManual, and the runnable below differs only in the
        // engine call and in how the provider name is found.
        if(!infoStores.containsKey(key)){
            final InfoStore newStore = new InfoStore();
            newStore.key = key;
            newStore.seData = new SEData();

            newStore.seData.setCallbackParam2(key);
            newStore.javaData = new SeData();
            infoStores.put(key, newStore);
        }
        final InfoStore infoStore = infoStores.get(key);
        infoStore.javaData.set_iteration(infoStore.javaData.get_iteration() + 1);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                infoStore.status = SaltEdge.updateAccountLogin(accountId, infoStore.seData);
                SaltEdge.convertFromEngine(infoStore.seData, infoStore.javaData);
                // The provider name comes from the account list by account id, since no login id
                // is at hand here.
                infoStore.javaData.set_providerName(AccListHelper.getProviderName(accountId).toStdString());

                if(infoStore.status == SaltEdge.SeStatus.SE_NEED_AUTORIZATION){
                    showAuthorizationActivity();
                }
                else {
                    infoStores.remove(key);
                    postLoginMessage(key, infoStore.status, infoStore.javaData, false);
                    if(infoStore.status != SaltEdge.SeStatus.SE_ERROR_NONE
                            && infoStore.status != SaltEdge.SeStatus.SE_ERROR_TRIAL) {
                        notifyStatus(infoStore.status, infoStore.javaData);
                    }
                }
            }
        });
        Log.d(MyApplication.TAG, String.format("AuthenticationService::handleActionUpdateManualAccount [key: %d, accountId: %d] end", key, accountId));
    }

    /**
     * Handle action AddLogin in the provided background thread with the provided
     * parameters.
     */
    private void handleAddLogin(final int providerId, final int key) {
        Log.d(MyApplication.TAG, String.format("AuthenticationService::handleActionAddLogin [key: %d, providerId: %d] start", key, providerId));

        // The provider is fetched on the handler thread because its name is needed right away for
        // the activity launch.
        final Provider provider = SaltEdge.getProvider(providerId);

        // The authentication screen opens for this key before the engine call is even queued, so
        // the user sees progress at once.
        AuthenticationActivity.launch(this.context, key, provider.get_name());

        if(!infoStores.containsKey(key)){
            final InfoStore newStore = new InfoStore();
            newStore.key = key;
            newStore.seData = new SEData();

            newStore.seData.setCallbackParam2(key);
            newStore.javaData = new SeData();
            // Marks the request as an add-login so that authorize and cancel for this key report
            // it as such.
            newStore.addNewLoginAction = true; // Add new login action
            infoStores.put(key, newStore);
        }
        final InfoStore infoStore = infoStores.get(key);
        infoStore.javaData.set_iteration(infoStore.javaData.get_iteration() + 1);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The provider name is taken from the provider fetched above, not from a stored
                // login, because a new login has none yet.
                infoStore.status = SaltEdge.addLogin(providerId, infoStore.seData);
                SaltEdge.convertFromEngine(infoStore.seData, infoStore.javaData);
                infoStore.javaData.set_providerName(provider.get_name());

                if(infoStore.status == SaltEdge.SeStatus.SE_NEED_AUTORIZATION){
                    showAuthorizationActivity();
                }
                else {
                    infoStores.remove(key);
                    // Passes true directly, since this path always adds a login.
                    postLoginMessage(key, infoStore.status, infoStore.javaData, true);
                    if(infoStore.status != SaltEdge.SeStatus.SE_ERROR_NONE
                            && infoStore.status != SaltEdge.SeStatus.SE_ERROR_TRIAL) {
                        notifyStatus(infoStore.status, infoStore.javaData);
        }
    }

                Log.d(MyApplication.TAG, String.format("AuthenticationService::handleActionAddLogin [key: %d, providerId: %d] end", key, providerId));
            }
        });
    }

    /**
     * Handle action authorize in the provided background thread with the provided
     * parameters.
     */
    private void handleAuthorize(final int key, SeData javaData) {
        Log.d(MyApplication.TAG, String.format("AuthenticationService::handleActionAuthorize [key: %d] start", key));
        // A store created here has no addNewLoginAction and no javaData until the next line sets
        // it; normally the store already exists from the first call with this key.
        if(!infoStores.containsKey(key)){
            final InfoStore newStore = new InfoStore();
            newStore.key = key;
            newStore.seData = new SEData();
            newStore.seData.setCallbackParam2(key);
            infoStores.put(key, newStore);
        }
        final InfoStore infoStore = infoStores.get(key);
        // The caller's data replaces the stored javaData, so its iteration count is incremented on
        // top of whatever the activity sent back.
        infoStore.javaData = javaData != null ? javaData : new SeData();
        infoStore.javaData.set_iteration(infoStore.javaData.get_iteration() + 1);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Copies the user's answers into the kept engine object before createLogin, which
                // then continues the login from that state.
                SaltEdge.putToEngine(infoStore.javaData, infoStore.seData);
                infoStore.status = SaltEdge.createLogin(infoStore.seData);
                SaltEdge.convertFromEngine(infoStore.seData, infoStore.javaData);

                if(infoStore.status == SaltEdge.SeStatus.SE_NEED_AUTORIZATION){
                    showAuthorizationActivity();
                }
                else {
                    infoStores.remove(key);
                    // Uses the flag stored with the request, so an authorize that follows an
                    // add-login still reports it as one.
                    postLoginMessage(key, infoStore.status, infoStore.javaData, infoStore.addNewLoginAction);
                    // Unlike the other handlers, only SE_ERROR_NONE counts as success here, so the
                    // trial status also opens the bank error screen; an analytics event records
                    // success or failure.
                    if(infoStore.status != SaltEdge.SeStatus.SE_ERROR_NONE) {
                        AnalyticsHelper.logEvent("Добавление банка", "Ошибка при добавлении банка");
                        notifyStatus(infoStore.status, infoStore.javaData);
                    } else AnalyticsHelper.logEvent("Добавление банка", "Банк добавлен");
                }

                Log.d(MyApplication.TAG, String.format("AuthenticationService::handleActionAuthorize [key: %d] end", key));
            }
        });
    }

    /**
     * Handle action reconnect in the provided background thread with the provided
     * parameters.
     */
    private void handleReconnect(final int loginId, final int key) {
        Log.d(MyApplication.TAG, String.format("AuthenticationService::handleActionReconnect [key: %d, loginId: %d] start", key, loginId));

        // Same store setup and result handling as handleUpdateManual, with reconnectLogin as the
        // engine call.
        if(!infoStores.containsKey(key)){
            final InfoStore newStore = new InfoStore();
            newStore.key = key;
            newStore.seData = new SEData();

            newStore.seData.setCallbackParam2(key);
            newStore.javaData = new SeData();
            infoStores.put(key, newStore);
        }
        final InfoStore infoStore = infoStores.get(key);
        infoStore.javaData.set_iteration(infoStore.javaData.get_iteration() + 1);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                infoStore.status = SaltEdge.reconnectLogin(loginId, infoStore.seData);
                SaltEdge.convertFromEngine(infoStore.seData, infoStore.javaData);
                SELoginItem login = new SELoginItem();
                SEHelper.getLoginItem(loginId, login);
                infoStore.javaData.set_providerName(login.getProviderName().toStdString());

                if(infoStore.status == SaltEdge.SeStatus.SE_NEED_AUTORIZATION){
                    showAuthorizationActivity();
                }
                else {
                    infoStores.remove(key);
                    postLoginMessage(key, infoStore.status, infoStore.javaData, false);
                    if(infoStore.status != SaltEdge.SeStatus.SE_ERROR_NONE
                            && infoStore.status != SaltEdge.SeStatus.SE_ERROR_TRIAL) {
                        notifyStatus(infoStore.status, infoStore.javaData);
                    }
                }
            }
        });
        Log.d(MyApplication.TAG, String.format("AuthenticationService::handleActionReconnect [key: %d, loginId: %d] end", key, loginId));
    }

    /**
     * Handle action Update auto in the provided background thread with the provided
     * parameters.
     */
    private void handleUpdateAuto(final int loginId, final int key) {
        Log.d(MyApplication.TAG, String.format("AuthenticationService::handleActionUpdateAuto [key: %d, loginId: %d] start", key, loginId));
        if(!infoStores.containsKey(key)){
            final InfoStore newStore = new InfoStore();
            newStore.key = key;
            newStore.seData = new SEData();
            newStore.seData.setCallbackParam2(key);
            newStore.javaData = new SeData();
            infoStores.put(key, newStore);
        }
        // The work is delegated to runUpdateAuto, which repeats the shared pattern for
        // autoUpdateLogin.
        final InfoStore infoStore = infoStores.get(key);
        infoStore.javaData.set_iteration(infoStore.javaData.get_iteration() + 1);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                runUpdateAuto(infoStore, loginId, key);
            }
        });
        Log.d(MyApplication.TAG, String.format("AuthenticationService::handleActionUpdateAuto [key: %d, loginId: %d] end", key, loginId));
    }

    /**
     * Only a key with a pending store is cancelled; an unknown or finished key does nothing and
     * posts no event.
     */
    private void handleCancel(final int key) {
        Log.d(MyApplication.TAG, String.format("AuthenticationService::handleActionCancel [key: %d] start", key));
        final InfoStore infoStore = infoStores.get(key);
        if(infoStore != null){
            // The cancel goes through the pool too, so the handler thread is not blocked by the
            // engine call.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    runCancel(infoStore, key);
                }
            });
        }

    }

    private void runCancel(final InfoStore infoStore, final int key) {
        // The engine authorization for this key is cancelled first; a store without an engine
        // object skips that step.
        if(infoStore.seData != null){
            // The engine authorization is cancelled before the store is dropped and the event is posted.
            SaltEdge.cancelAuthorize(infoStore.seData);
        }
        // Dropping the store means a later authorize with this key would start from a new store
        // without the add-login flag.
        infoStores.remove(key);
        // Null status and data make postLoginMessage send an empty message, which tells listeners
        // the request ended by cancellation.
        postLoginMessage(key, null, null, infoStore.addNewLoginAction);
        Log.d(MyApplication.TAG, String.format("AuthenticationService::handleActionCancel [key: %d] end", key));
    }

    /**
     * Runs on a pool thread: calls the engine, copies the result into javaData, sets the provider
     * name from the stored login, then keeps the store for authorization or removes it and
     * reports.
     */
    final void runUpdateAuto(final InfoStore infoStore, int loginId, final int key ){
        infoStore.status = SaltEdge.autoUpdateLogin(loginId, infoStore.seData);
        SaltEdge.convertFromEngine(infoStore.seData, infoStore.javaData);
        SELoginItem login = new SELoginItem();
        SEHelper.getLoginItem(loginId, login);
        infoStore.javaData.set_providerName(login.getProviderName().toStdString());

        if(infoStore.status == SaltEdge.SeStatus.SE_NEED_AUTORIZATION){
            showAuthorizationActivity();
        }
        else {
            infoStores.remove(key);
            postLoginMessage(key, infoStore.status, infoStore.javaData, false);
            if(infoStore.status != SaltEdge.SeStatus.SE_ERROR_NONE
                    && infoStore.status != SaltEdge.SeStatus.SE_ERROR_TRIAL) {
                notifyStatus(infoStore.status, infoStore.javaData);
            }
        }
    }

    /**
     * Builds one launch of AuthenticationActivity listing every request currently waiting for
     * authorization, not only the one that just stopped.
     */
    private void showAuthorizationActivity() {
        final Intent intent = new Intent(context, AuthenticationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        final ArrayList<InfoStoreParcelable> authInfo = new ArrayList<InfoStoreParcelable>();
        // Iterating the concurrent map's key set tolerates changes from other pool threads; the
        // null check covers a store removed between reading the key and the get.
        for (Integer key : ((AbstractMap<Integer, InfoStore>) infoStores).keySet()) {
            final InfoStore store = infoStores.get(key);
            if(store != null && store.status == SaltEdge.SeStatus.SE_NEED_AUTORIZATION) {
                authInfo.add(new InfoStoreParcelable(store));
            }
        }
        // Each pending store travels as an InfoStoreParcelable, so the activity receives keys,
        // Java data, messages and flags but no engine objects.
        intent.putParcelableArrayListExtra(AuthenticationService.EXTRA_INFO_STORE_PARAM, authInfo);
        context.startActivity(intent);
    }

    /**
     * Turns a status into user text: for an authorization error the login's last error message is
     * read from the engine, for any other non-null status except SE_ERROR_NONE the status's own
     * message is used, and success or null gives "".
     */
    private String statusMessage(int loginId, SaltEdge.SeStatus status){
        String message = "";
        if (status == SaltEdge.SeStatus.SE_ERROR_AUTORIZATION) {
            SELoginItem login = new SELoginItem();
            SEHelper.getLoginItem(loginId, login);
            message = login.getLastErrorMsg().toStdString();
        } else if (status != null && status != SaltEdge.SeStatus.SE_ERROR_NONE) {
            message = status.getMessage();
        }
        return message;
    }

    private void notifyStatus(SaltEdge.SeStatus status, SeData javaData){
        // Either null returns early, which happens for cancelled requests.
        if(status == null ||  javaData == null) return;
        final String message = statusMessage(javaData.get_loginId(), status);
        // Opens the bank error screen through the app navigator; the last argument is true only
        // when the engine supplied a non-zero login id.
        MyApplication.getComponent().getNavigator().openBankError(javaData.get_loginId(), javaData.get_providerName(), message, javaData.get_loginId() != 0);
    }

    private void postLoginMessage(int key, SaltEdge.SeStatus status, SeData javaData, boolean isAddNewLoginAction){
        String message = "";
        // Without both status and data, as after a cancel, the event carries an empty message.
        if(status != null && javaData != null) {
            message = statusMessage(javaData.get_loginId(), status);
        }
        // One event per finished or cancelled request; listeners match it to their request by key.
        EventBusHelper.postEvent(new LoginMessageEvent(key, status, javaData, message, isAddNewLoginAction));
    }

}
