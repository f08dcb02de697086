/*
 * Shows the subscription screen: language-dependent promo images, a month plan and a year plan
 * with prices taken from the billing inventory, and controls to buy or switch plan, open the store
 * listing or close. onCreate binds views, wires click handlers and starts billing setup
 * asynchronously. onSetupFinished then registers the purchases-updated receiver and queries
 * inventory, and inventoryListener fills premiumInfo and both SkuDetails fields before calling
 * refreshPlanViews. Purchases end in purchaseFinishedListener, which verifies them, rebuilds
 * premiumInfo and redraws. A null iabHelper marks billing as unavailable or disposed, and several
 * entry points return early on it.
 */
package com.valtenia.cashorganizer.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.controls.ProportionalImageView;
import com.valtenia.cashorganizer.core.CurrListHelper;
import com.valtenia.cashorganizer.core.Str;
import com.valtenia.cashorganizer.core.UtilDate;
import com.valtenia.cashorganizer.core.UtilFormat;
import com.valtenia.cashorganizer.infrastructure.ListChangedEvent;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.PlatformHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.BusyHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.EventBusHelper;
import com.valtenia.cashorganizer.infrastructure.store.AppSettingsStore;
import com.valtenia.cashorganizer.infrastructure.store.PlayStore;
import com.valtenia.cashorganizer.infrastructure.types.Func1;
import com.valtenia.cashorganizer.infrastructure.utils.IabBroadcastReceiver;
import com.valtenia.cashorganizer.infrastructure.utils.IabHelper;
import com.valtenia.cashorganizer.infrastructure.utils.IabResult;
import com.valtenia.cashorganizer.infrastructure.utils.Inventory;
import com.valtenia.cashorganizer.infrastructure.utils.Purchase;
import com.valtenia.cashorganizer.infrastructure.utils.SkuDetails;
import com.valtenia.cashorganizer.services.SyncService;

import java.util.Arrays;
import java.util.List;

/**
 * Implementing the broadcast listener lets a purchases-updated broadcast trigger a new inventory
 * query through onBroadcastReceived.
 */
public class ProVersionActivity extends MyPinActivity implements IabBroadcastReceiver.IabBroadcastListener {

    @Bind(R.id._imgUseHeader)
    ProportionalImageView _imgUseHeader;
    @Bind(R.id._viewClose)
    View _viewClose;

    @Bind(R.id._imgUseBody)
    ProportionalImageView _imgUseBody;

    @Bind(R.id._hldUseYearHolder)
    LinearLayout _hldUseYearHolder;
    @Bind(R.id._txtUseYear1)
    TextView _txtUseYear1;
    @Bind(R.id._txtUseYear2)
    TextView _txtUseYear2;
    @Bind(R.id._txtUseYear3)
    TextView _txtUseYear3;

    @Bind(R.id._hldUseYearRegisterHolder)
    LinearLayout _hldUseYearRegisterHolder;
    @Bind(R.id._txtUseYearRegister1)
    TextView _txtUseYearRegister1;
    @Bind(R.id._txtUseYearRegister2)
    TextView _txtUseYearRegister2;
    @Bind(R.id._txtUseYearRegister3)
    TextView _txtUseYearRegister3;

    @Bind(R.id._hldUseMonthHolder)
    LinearLayout _hldUseMonthHolder;
    @Bind(R.id._txtUseMonth1)
    TextView _txtUseMonth1;
    @Bind(R.id._txtUseMonth2)
    TextView _txtUseMonth2;
    @Bind(R.id._txtUseMonth3)
    TextView _txtUseMonth3;

    @Bind(R.id._hldUseMonthRegisterHolder)
    LinearLayout _hldUseMonthRegisterHolder;
    @Bind(R.id._txtUseMonthRegister1)
    TextView _txtUseMonthRegister1;
    @Bind(R.id._txtUseMonthRegister2)
    TextView _txtUseMonthRegister2;
    @Bind(R.id._txtUseMonthRegister3)
    TextView _txtUseMonthRegister3;

    @Bind(R.id._txtFree)
    TextView _txtFree;

    /**
     * Busy indicator, created only after setup succeeds, so every dismiss call checks it for null.
     */
    KProgressHUD progressHud;
    /**
     * Billing helper. It is set to null when setup fails and on destroy, and the handlers treat
     * null as billing being unavailable.
     */
    IabHelper iabHelper;
    /**
     * Price details for the two subscription products. They are cleared at each inventory result
     * and stay null when the query fails. refreshPlanViews hides a plan's buy row while its
     * details are null.
     */
    SkuDetails yearSkuDetails;
    SkuDetails monthSkuDetails;

    /**
     * The active subscription, found in the inventory or built from the last verified purchase.
     * Null makes a plan tap launch a plain purchase, and non-null makes it launch an upgrade. It
     * also decides which rows refreshPlanViews shows.
     */
    PlayStore.PremiumSubscribeInfo premiumInfo;

    /**
     * Registered only after a successful setup, which is why onDestroy unregisters it only when it
     * is non-null.
     */
    private IabBroadcastReceiver broadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130968635);
        ButterKnife.bind(this);

        // The promo image pair is chosen by the user's language setting: ru gets one pair, and en
        // or not_defined gets the other. Any other value leaves both bitmaps null, and the image
        // views then receive null.
        PlatformHelper.Local local = PlatformHelper.Local.fromCode(AppSettingsStore.getUserLocal(this));

        Bitmap bodyBitmap = null;
        Bitmap headerBitmap = null;

        switch (local) {
            case ru:
                bodyBitmap = BitmapFactory.decodeResource(getResources(), 2130837887);
                headerBitmap = BitmapFactory.decodeResource(getResources(), 2130837885);
                break;
            case not_defined:
            case en:
                bodyBitmap = BitmapFactory.decodeResource(getResources(), 2130837886);
                headerBitmap = BitmapFactory.decodeResource(getResources(), 2130837884);
                break;
        }

        _imgUseHeader.setImageBitmap(headerBitmap);
        _imgUseBody.setImageBitmap(bodyBitmap);

        String base64EncodedPublicKey = PlayStore.companion.getPublicKey();

        // Setup completes asynchronously; the inventory query and the price display wait for
        // onSetupFinished.
        iabHelper = new IabHelper(this, base64EncodedPublicKey);
        iabHelper.enableDebugLogging(false);

        iabHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            @Override
            public void onIabSetupFinished(IabResult result) {
                onSetupFinished(result);
            }
        });

        setPlanLabels();

        // Price labels start empty and are filled by refreshPlanViews once SKU details arrive.
        _txtUseMonth2.setText(null);
        _txtUseMonth3.setText(null);
        _txtUseYear2.setText(null);
        _txtUseYear3.setText(null);

        _viewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCloseClicked(view);
            }
        });

        _txtFree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onFreeClicked(view);
            }
        });

        // Tapping a whole buy row starts a purchase of, or a switch to, that plan.
        _hldUseMonthHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onUseMonthClicked(view);
            }
        });

        _hldUseYearHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onUseYearClicked(view);
            }
        });

        // The third label of each active row opens the store listing. refreshPlanViews shows it
        // only for an auto-renewing subscription.
        _txtUseYearRegister3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRateYearClicked(view);
            }
        });

        _txtUseMonthRegister3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRateMonthClicked(view);
            }
        });
    }

    /**
     * On failure the helper is dropped, so purchase taps, activity results and late inventory
     * results all return early from then on.
     */
    private void onSetupFinished(IabResult result) {
        // не удалось установить связь с сервисом
        if (!result.isSuccess()) {
            iabHelper = null;
            return;
        }

        // контакт с сервисом установлен
        if (iabHelper == null)
            return;

        // Registering here means purchase-update broadcasts are only received after setup
        // succeeded.
        broadcastReceiver = new IabBroadcastReceiver(this);
        IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
        registerReceiver(broadcastReceiver, filter);

        progressHud = BusyHelper.createBusyHud(ProVersionActivity.this);

        // Both product ids are requested with details, which lets the listener read their prices.
        // The same literals are matched in purchaseFinishedListener.
        List<String> additionalSkuList = Arrays.asList("month_subscribe", "year_subscribe");

        // Passing true asks the helper to include details for additionalSkuList; the result
        // arrives in inventoryListener.
        iabHelper.queryInventoryAsync(true, additionalSkuList, inventoryListener);
    }

    /**
     * Each result rebuilds the three subscription fields from scratch. A failed or null inventory
     * therefore leaves no subscription and no prices, and refreshPlanViews hides both buy rows. On
     * success, the active subscription is looked up with verifyPurchase as the filter, prices are
     * stored, and a SUBSCRIBE reset event is posted on the event bus.
     */
    IabHelper.QueryInventoryFinishedListener inventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        @Override
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            // The helper may have been disposed or dropped before this asynchronous result
            // arrives.
            if (iabHelper == null)
                return;

            premiumInfo = null;
            yearSkuDetails = null;
            monthSkuDetails = null;

            if (result.isFailure() || inventory == null) {
                if (progressHud != null)
                    progressHud.dismiss();
                refreshPlanViews();
            } else {

                premiumInfo = PlayStore.companion.getInstance().findActiveSubscription(inventory, new Func1<Boolean, Purchase>() {
                    @Override
                    public Boolean call(Purchase data) {
                        return PlayStore.companion.verifyPurchase(data);
                    }
                });

                if (progressHud != null)
                    progressHud.dismiss();

                yearSkuDetails = inventory.getSkuDetails("year_subscribe");
                monthSkuDetails = inventory.getSkuDetails("month_subscribe");

                EventBusHelper.postEvent(ListChangedEvent.ofReset(ListChangedEvent.EntityType.SUBSCRIBE));

                refreshPlanViews();
            }
        }
    };

    final void onCloseClicked(View view) {
        finish();
    }

    final void onFreeClicked(View view) {
        finish();
    }

    /**
     * With no active subscription this launches a plain month purchase with request code 0. With
     * one, it launches an upgrade and passes the year product's sku, which relies on
     * yearSkuDetails having been loaded.
     */
    final void onUseMonthClicked(View view) {
        if (iabHelper == null)
            return;

        if (premiumInfo == null) {
            PlayStore.companion.getInstance().launchPurchase(iabHelper, this,
                    0, PlayStore.PremiumSubscribeType.OneMonth, purchaseFinishedListener);
        } else {
            PlayStore.companion.getInstance().launchUpgradePurchase(iabHelper, this,
                    0, PlayStore.PremiumSubscribeType.OneMonth, purchaseFinishedListener,
                    yearSkuDetails.getSku());
        }

    }

    /**
     * Same as onUseMonthClicked for the year plan; an upgrade passes the month product's sku
     * instead.
     */
    final void onUseYearClicked(View view) {
        if (iabHelper == null)
            return;

        if (premiumInfo == null) {
            PlayStore.companion.getInstance().launchPurchase(iabHelper, this,
                    0, PlayStore.PremiumSubscribeType.OneYear, purchaseFinishedListener);
        } else {
            PlayStore.companion.getInstance().launchUpgradePurchase(iabHelper, this,
                    0, PlayStore.PremiumSubscribeType.OneYear, purchaseFinishedListener,
                    monthSkuDetails.getSku());
        }
    }

    /**
     * Opens the app's store page through the market scheme. If no activity handles that scheme, it
     * falls back to the web address on play.google.com with the same package name.
     */
    private void onRateYearClicked(View view) {
        final String appPackageName = this.getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Identical to onRateYearClicked; it serves the link in the month plan's active row.
     */
    private void onRateMonthClicked(View view) {
        final String appPackageName = this.getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * Sets the fixed texts. The first label of a plan's buy row and active row share one string
     * per plan. The second and third labels of both active rows share one string each. Prices are
     * written separately by refreshPlanViews.
     */
    private void setPlanLabels() {
        _txtUseYear1.setText(Localization.getString2(2131297421));
        _txtUseMonth1.setText(Localization.getString2(2131297419));
        _txtUseYearRegister1.setText(Localization.getString2(2131297421));
        _txtUseMonthRegister1.setText(Localization.getString2(2131297419));
        _txtUseYearRegister2.setText(Localization.getString2(2131297436));
        _txtUseMonthRegister2.setText(Localization.getString2(2131297436));
        _txtUseYearRegister3.setText(Localization.getString2(2131297437));
        _txtUseMonthRegister3.setText(Localization.getString2(2131297437));
    }

    /**
     * Handles the result of either purchase launch. A failed or unverified purchase only dismisses
     * the busy indicator and leaves premiumInfo and the views as they were. A verified purchase
     * rebuilds premiumInfo from its product id, dated with the local current date. An unknown
     * product id clears premiumInfo.
     */
    IabHelper.OnIabPurchaseFinishedListener purchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        @Override
        public void onIabPurchaseFinished(IabResult result, Purchase info) {
            if (iabHelper == null) return;

            if (result.isFailure()) {
                if (progressHud != null)
                    progressHud.dismiss();
                return;
            }

            if (!PlayStore.companion.verifyPurchase(info)) {
                if (progressHud != null)
                    progressHud.dismiss();
                return;
            }

            if (progressHud != null)
                progressHud.dismiss();

            if (info.getProductId().equals("month_subscribe")) {
                premiumInfo = new PlayStore.PremiumSubscribeInfo(PlayStore.PremiumSubscribeType.OneMonth,
                        info.isAutoRenewing(), UtilDate.GetLocalDate(), info.getToken());
            } else if (info.getProductId().equals("year_subscribe")) {
                premiumInfo = new PlayStore.PremiumSubscribeInfo(PlayStore.PremiumSubscribeType.OneYear,
                        info.isAutoRenewing(), UtilDate.GetLocalDate(), info.getToken());
            } else {
                premiumInfo = null;
            }

            // Both recognized types take the default branch: a new keychain value is stored, and a
            // sync is requested unless one is already running.
            if (premiumInfo != null) {
                switch (premiumInfo.getType()) {

                    default:
                        Str str = new Str();
                        AppSettingsStore.setKeychain(ProVersionActivity.this, str.toStdString());

                        if (!SyncService.isRunning()) {
                            SyncService.requestSync(false);
                        }
                        break;

                }
            }

            // Posted for every verified purchase, including one whose product id matched neither
            // plan.
            EventBusHelper.postEvent(ListChangedEvent.ofReset(ListChangedEvent.EntityType.SUBSCRIBE));

            refreshPlanViews();
        }
    };

    /**
     * Results the billing helper does not claim go to the superclass, and claimed ones redraw the
     * plan rows. While iabHelper is null, the method returns without calling super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (iabHelper == null) return;

        if (!iabHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            refreshPlanViews();
        }
    }

    /**
     * Runs when the purchases-updated broadcast arrives. It reuses inventoryListener, so the
     * fields and views are rebuilt as after the first query. This call omits the product list
     * passed in onSetupFinished.
     */
    @Override
    public void onBroadcastReceived() {
        iabHelper.queryInventoryAsync(inventoryListener);
    }

    /**
     * Writes prices from whichever SKU details are present, then chooses visible rows from
     * premiumInfo. With no subscription, each buy row shows if its details exist. With one, that
     * plan's active row replaces its buy row while the other plan stays offered.
     */
    final void refreshPlanViews() {
        if (yearSkuDetails != null) {
            // Both values use integer division. A year price of 12,990,000 micros gives 1299 for
            // the year label. For the per-month label, 12,990,000 / 12 = 1,082,500, then / 10000 =
            // 108, and the remainder is dropped.
            long subsYearCost = yearSkuDetails.getPriceAmountMicros() / 10000;
            long subsMonthCost = yearSkuDetails.getPriceAmountMicros() / 12 / 10000;
            String subsYear;
            String subsMonth;
            // If the currency code is in the app's list, its index is passed and the fourth
            // argument is true. Otherwise the index is -1, the fourth argument is false, and the
            // raw code is appended after a space.
            int index = CurrListHelper.indexOfCurrency(yearSkuDetails.getPriceCurrencyCode());
            if (index != -1) {
                subsYear = UtilFormat.formatCurrency(subsYearCost, index, false, true, false).toStdString();
                subsMonth = UtilFormat.formatCurrency(subsMonthCost, index, false, true, false).toStdString();
            } else {
                subsYear = UtilFormat.formatCurrency(subsYearCost, index, false, false, false).toStdString() + " " + yearSkuDetails.getPriceCurrencyCode();
                subsMonth = UtilFormat.formatCurrency(subsMonthCost, index, false, false, false).toStdString() + " " + yearSkuDetails.getPriceCurrencyCode();
            }

            // Resulting text is the per-month amount, a slash, then a localized word, for example
            // "108/" followed by that word.
            _txtUseYear2.setText(String.format("%s/%s", subsMonth, Localization.getString2(2131297429)));
            _txtUseYear3.setText(subsYear);
        }

        if (monthSkuDetails != null) {
            long subsMonthCost = monthSkuDetails.getPriceAmountMicros() / 10000;
            // Computed exactly like subsMonthCost, so the month row's second and third labels show
            // the same amount.
            long subsMonthCost2 = monthSkuDetails.getPriceAmountMicros() / 10000;
            String subsMonth;
            String subsMonth2;
            int index = CurrListHelper.indexOfCurrency(monthSkuDetails.getPriceCurrencyCode());
            if (index != -1) {
                subsMonth = UtilFormat.formatCurrency(subsMonthCost, index, false, true, false).toStdString();
                subsMonth2 = UtilFormat.formatCurrency(subsMonthCost2, index, false, true, false).toStdString();
            } else {
                subsMonth = UtilFormat.formatCurrency(subsMonthCost, index, false, false, false).toStdString() + " " + monthSkuDetails.getPriceCurrencyCode();
                subsMonth2 = UtilFormat.formatCurrency(subsMonthCost2, index, false, false, false).toStdString() + " " + monthSkuDetails.getPriceCurrencyCode();
            }

            _txtUseMonth2.setText(String.format("%s/%s", subsMonth2, Localization.getString2(2131297429)));
            _txtUseMonth3.setText(subsMonth);
        }

        // Both active-row holders are hidden when there is no subscription, so only the available
        // buy rows remain.
        if (premiumInfo == null) {
            _hldUseYearRegisterHolder.setVisibility(View.GONE);
            _hldUseYearHolder.setVisibility(yearSkuDetails == null ? View.GONE : View.VISIBLE);
            _hldUseMonthRegisterHolder.setVisibility(View.GONE);
            _hldUseMonthHolder.setVisibility(monthSkuDetails == null ? View.GONE : View.VISIBLE);
        } else {
            switch (premiumInfo.getType()) {
                case OneYear: {
                    _hldUseMonthRegisterHolder.setVisibility(View.GONE);
                    _hldUseMonthHolder.setVisibility(monthSkuDetails == null ? View.GONE : View.VISIBLE);
                    _hldUseYearRegisterHolder.setVisibility(View.VISIBLE);
                    _hldUseYearHolder.setVisibility(View.GONE);
                    // The store link shows only while the subscription auto-renews.
                    _txtUseYearRegister3.setVisibility(!premiumInfo.isAutoRenewing() ? View.GONE : View.VISIBLE);
                    break;
                }
                case OneMonth: {
                    _hldUseYearRegisterHolder.setVisibility(View.GONE);
                    _hldUseYearHolder.setVisibility(yearSkuDetails == null ? View.GONE : View.VISIBLE);
                    _hldUseMonthRegisterHolder.setVisibility(View.VISIBLE);
                    _hldUseMonthHolder.setVisibility(View.GONE);
                    _txtUseMonthRegister3.setVisibility(!premiumInfo.isAutoRenewing() ? View.GONE : View.VISIBLE);
                    break;
                }
            }
        }
    }

    /**
     * Unregisters the receiver and disposes the helper. Setting iabHelper to null makes any
     * billing callback that arrives later return early.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }

        Log.d(MyApplication.TAG, "Destroying helper.");

        if (iabHelper != null) {
            iabHelper.dispose();
            iabHelper = null;
        }
    }

}
