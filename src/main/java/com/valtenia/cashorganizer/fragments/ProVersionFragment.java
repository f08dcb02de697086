/*
 * Shows a yearly and a monthly subscription offer and drives in-app purchases through IabHelper.
 * onCreateView binds the views, loads images for the user's language and starts the helper's
 * setup. On success, onSetupFinished registers a purchase-update receiver and queries the
 * inventory with both SKU ids. inventoryListener and purchaseFinishedListener rewrite the shared
 * fields premiumSubscribeInfo, yearSkuDetails and monthSkuDetails, then call refreshPrices, which
 * sets the price texts and decides which holders are visible. Clicks on the offers start a
 * purchase or an upgrade through PlayStore, close and free clicks go to the listener found in
 * onAttach, and onDestroy unregisters the receiver and disposes of the helper.
 */
package com.valtenia.cashorganizer.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.controls.ProportionalImageView;
import com.valtenia.cashorganizer.core.CurrListHelper;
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

import java.util.ArrayList;

/**
 * Implementing IabBroadcastListener lets the receiver created in onSetupFinished call back into
 * onBroadcastReceived.
 */
public class ProVersionFragment extends Fragment implements IabBroadcastReceiver.IabBroadcastListener{

    /**
     * Created in onCreateView, then set to null when setup fails and again in onDestroy; both
     * listeners return early on null, so null marks billing as unusable.
     */
    IabHelper iabHelper;
    private IabBroadcastReceiver broadcastReceiver;
    /**
     * Stays null until setup succeeds, which is why every dismiss call checks it first.
     */
    KProgressHUD progressHud;
    /**
     * The active subscription, or null when there is none. purchaseMonth and purchaseYear use it
     * to choose between a plain purchase and an upgrade, and refreshPrices uses it to choose which
     * holders to show.
     */
    PlayStore.PremiumSubscribeInfo premiumSubscribeInfo;
    /**
     * Store details for the two SKUs, filled by inventoryListener; refreshPrices hides an offer's
     * buy holder while its details are null.
     */
    SkuDetails yearSkuDetails;
    SkuDetails monthSkuDetails;

    /**
     * Set when ButterKnife.bind runs in onCreateView and nulled by the binder's unbind, so they
     * are null outside that window.
     */
    @Bind(R.id.imgUseHeader) ProportionalImageView _imgUseHeader;
    @Bind(R.id.viewClose) View _viewClose;
    @Bind(R.id.imgUseBody) ProportionalImageView _imgUseBody;

    /**
     * Each plan has a buy holder and a register holder. refreshPrices sets them so that a plan
     * never shows both at once.
     */
    @Bind(R.id.hldUseYearHolder) LinearLayout _hldUseYearHolder;
    @Bind(R.id.txtUseYear1) TextView _txtUseYear1;
    @Bind(R.id.txtUseYear2) TextView _txtUseYear2;
    @Bind(R.id.txtUseYear3) TextView _txtUseYear3;
    @Bind(R.id.hldUseYearRegisterHolder) LinearLayout _hldUseYearRegisterHolder;
    @Bind(R.id.txtUseYearRegister1) TextView _txtUseYearRegister1;
    @Bind(R.id.txtUseYearRegister2) TextView _txtUseYearRegister2;
    @Bind(R.id.txtUseYearRegister3) TextView _txtUseYearRegister3;

    @Bind(R.id.hldUseMonthHolder) LinearLayout _hldUseMonthHolder;
    @Bind(R.id.txtUseMonth1) TextView _txtUseMonth1;
    @Bind(R.id.txtUseMonth2) TextView _txtUseMonth2;
    @Bind(R.id.txtUseMonth3) TextView _txtUseMonth3;
    @Bind(R.id.hldUseMonthRegisterHolder) LinearLayout _hldUseMonthRegisterHolder;
    @Bind(R.id.txtUseMonthRegister1) TextView _txtUseMonthRegister1;
    @Bind(R.id.txtUseMonthRegister2) TextView _txtUseMonthRegister2;
    @Bind(R.id.txtUseMonthRegister3) TextView _txtUseMonthRegister3;

    @Bind(R.id.txtFree) TextView _txtFree;

    /**
     * Read from the arguments in onCreate and passed as the request code to every purchase launch;
     * it stays 0 when there are no arguments.
     */
    private int storeActionRequestCode;
    /**
     * Resolved in onAttach from the target fragment or the host activity.
     */
    private ProVersionFragmentInteractionListener interactionListener;

    /**
     * Every path past the null check dismisses the busy HUD when one exists. The SKU strings
     * here must match those requested in onSetupFinished and looked up in inventoryListener.
     */
    IabHelper.OnIabPurchaseFinishedListener purchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        @Override
        public void onIabPurchaseFinished(IabResult result, Purchase info) {
            // Drops results that arrive after the helper was nulled, either by a failed setup or
            // by onDestroy.
            if (iabHelper == null) return;
            if (result.isFailure()){
                if (progressHud != null) {progressHud.dismiss();}
                return;
            }

            // A purchase that fails verification changes no state and redraws nothing.
            if (!PlayStore.companion.verifyPurchase(info)) {
                if (progressHud != null) {progressHud.dismiss();}
                return;
            }

            if (progressHud != null) {progressHud.dismiss();}

            // Any product id other than the two known SKUs clears premiumSubscribeInfo, so
            // refreshPrices then shows the buy holders again wherever details exist.
            if (info.getProductId().equals("month_subscribe")) {
                // The start date is the local date at the moment the result arrives, not a date
                // read from the purchase.
                premiumSubscribeInfo = new PlayStore.PremiumSubscribeInfo(PlayStore.PremiumSubscribeType.OneMonth,
                        info.isAutoRenewing(),
                        UtilDate.GetLocalDate(), info.getToken());
            } else if (info.getProductId().equals("year_subscribe")) {
                premiumSubscribeInfo = new PlayStore.PremiumSubscribeInfo(PlayStore.PremiumSubscribeType.OneYear,
                        info.isAutoRenewing(),
                        UtilDate.GetLocalDate(), info.getToken());
            } else {
                premiumSubscribeInfo = null;
            }

            if (premiumSubscribeInfo != null) {
                switch (premiumSubscribeInfo.getType()) {
                    case OneMonth:
                        break;
                    case OneYear:
                        break;
                }
            }

            // Other screens are told of the subscription change through the event bus before this
            // screen redraws its offers.
            EventBusHelper.postEvent(ListChangedEvent.ofReset(ListChangedEvent.EntityType.SUBSCRIBE));
            refreshPrices();
        }
    };

    /**
     * Rebuilds all subscription state from a fresh inventory query. It also runs again when onBroadcastReceived() is
     * called.
     */
    IabHelper.QueryInventoryFinishedListener inventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        @Override
        public void onQueryInventoryFinished(IabResult result, Inventory inv) {
            // A late query result after onDestroy is discarded here.
            if (iabHelper == null) return;

            // Cleared before the result is checked. On the failure branch refreshPrices then hides
            // both offers instead of showing stale state.
            premiumSubscribeInfo = null;
            yearSkuDetails = null;
            monthSkuDetails = null;

            if (result.isFailure()) {
                if (progressHud != null) {progressHud.dismiss();}

                refreshPrices();
            }
            else {
                // Only purchases that pass verifyPurchase can be picked as the active
                // subscription.
                premiumSubscribeInfo = PlayStore.companion.getInstance().findActiveSubscription(inv, new Func1<Boolean, Purchase>() {
                    @Override
                    public Boolean call(Purchase t) {
                        return PlayStore.companion.verifyPurchase(t);
                    }
                });

                if (progressHud != null) {progressHud.dismiss();}

                // refreshPrices uses whatever these calls return; a null value hides the matching
                // buy holder.
                yearSkuDetails = inv.getSkuDetails("year_subscribe");
                monthSkuDetails = inv.getSkuDetails("month_subscribe");

                EventBusHelper.postEvent(ListChangedEvent.ofReset(ListChangedEvent.EntityType.SUBSCRIBE));
                refreshPrices();
            }
        }
    };

    /**
     * Fragments need a public no-argument constructor so the system can recreate them, which is
     * why configuration comes through the arguments read in onCreate.
     */
    public ProVersionFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            storeActionRequestCode = getArguments().getInt("STORE_ACTION_REQUEST_CODE_KEY");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pro_version, container, false);
        // Must come before any _ field is touched below, because this call runs the binder that
        // fills them.
        ButterKnife.bind(this, view);

        // The stored user language picks the images: ru loads the _ru drawables, while en and
        // not_defined load the _en ones.
        PlatformHelper.Local local = PlatformHelper.Local.fromCode(AppSettingsStore.getUserLocal(getContext()));

        Bitmap bodyBitmap = null;
        Bitmap headerBitmap = null;
        // Any other Local value leaves both bitmaps null, and setImageBitmap(null) then shows no
        // image.
        switch (local) {
            case ru:
                bodyBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pro_body_ru);
                headerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pro_header_ru);
                break;
            case en:
            case not_defined:
                bodyBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pro_body_en);
                headerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pro_header_en);
                break;
        }

        _imgUseHeader.setImageBitmap(headerBitmap);
        _imgUseBody.setImageBitmap(bodyBitmap);

        String base64EncodedPublicKey = PlayStore.companion.getPublicKey();
        iabHelper = new IabHelper(getContext(), base64EncodedPublicKey);
        iabHelper.enableDebugLogging(false);

        // The setup callback passes its result to onSetupFinished, which continues the chain to
        // the receiver and the inventory query.
        iabHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            @Override
            public void onIabSetupFinished(IabResult result) {
                onSetupFinished(result);
            }
        });

        // Fixed labels are set once here; the price lines are left to refreshPrices once details
        // arrive.
        applyLocalizedLabels();

        // The close view and the free text both end in onUpgradeRequested on the listener, and
        // nothing happens while no listener is set.
        _viewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCloseClick(view);
            }
        });

        _txtFree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onFreeClick(view);
            }
        });

        // Tapping an offer's buy holder starts a purchase or an upgrade, as chosen in
        // purchaseMonth and purchaseYear.
        _hldUseMonthHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                purchaseMonth(view);
            }
        });

        _hldUseYearHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                purchaseYear(view);
            }
        });

        // These links open the app's store page; refreshPrices shows them only for a subscription
        // that renews automatically.
        _txtUseYearRegister3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openStoreListing(view);
            }
        });

        _txtUseMonthRegister3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openStoreListingFromRegister(view);
            }
        });

        return view;
    }

    /**
     * Registers the purchase-update receiver and starts the inventory query only when result.isSuccess()
     * is true. Otherwise the helper is dropped, so onDestroy and the listeners skip it.
     */
    private void onSetupFinished(IabResult result) {
        if (!result.isSuccess()) {
            iabHelper = null;
        } else {
            // onDestroy may already have nulled the helper if setup finished after the fragment
            // was destroyed.
            if (iabHelper == null) return;

            broadcastReceiver = new IabBroadcastReceiver(ProVersionFragment.this);
            // Purchase updates broadcast by the store reach onBroadcastReceived(), which queries the inventory
            // again.
            IntentFilter broadcastFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
            // The receiver is kept in a field so that onDestroy can unregister this same object.
            getContext().registerReceiver(broadcastReceiver, broadcastFilter);

            // Both inventoryListener branches dismiss this HUD.
            progressHud = BusyHelper.createBusyHud(getContext());
            // Both SKU ids are requested so that their details come back with the inventory.
            ArrayList<String> additionalSkuList = new ArrayList<>();
            additionalSkuList.add("month_subscribe");
            additionalSkuList.add("year_subscribe");

            iabHelper.queryInventoryAsync(true, additionalSkuList,
                    inventoryListener);
        }
    }

    final void onCloseClick(View v) {
        if (interactionListener != null) {
            interactionListener.onUpgradeRequested();
        }
    }

    final void onFreeClick(View v) {
        if (interactionListener != null) {
            interactionListener.onUpgradeRequested();
        }
    }

    final void purchaseMonth(View v) {
        // After refreshPrices has run, the month buy holder is visible only with no subscription
        // or with a year one, so the else branch passes the year SKU as the last argument of
        // launchUpgradePurchase.
        if (premiumSubscribeInfo == null) {
            PlayStore.companion.getInstance().launchPurchase(iabHelper,
                    getActivity(), storeActionRequestCode,
                    PlayStore.PremiumSubscribeType.OneMonth,
                    purchaseFinishedListener);
        }
        else {
            PlayStore.companion.getInstance().launchUpgradePurchase(iabHelper,
                    getActivity(), storeActionRequestCode,
                    PlayStore.PremiumSubscribeType.OneMonth,
                    purchaseFinishedListener,
                    yearSkuDetails.getSku());
        }
    }

    /**
     * Mirrors purchaseMonth: once refreshPrices has run, the else branch is reached with a month
     * subscription and passes the month SKU.
     */
    final void purchaseYear(View v) {
        if (premiumSubscribeInfo == null) {
            PlayStore.companion.getInstance().launchPurchase(iabHelper,
                    getActivity(), storeActionRequestCode,
                    PlayStore.PremiumSubscribeType.OneYear,
                    purchaseFinishedListener);
        }
        else {
            PlayStore.companion.getInstance().launchUpgradePurchase(iabHelper,
                    getActivity(), storeActionRequestCode,
                    PlayStore.PremiumSubscribeType.OneYear,
                    purchaseFinishedListener,
                    monthSkuDetails.getSku());
        }
    }

    /**
     * Tries the store app's URI first and opens the web page for the same package only when no
     * activity handles that URI.
     */
    final void openStoreListing(View v) {
        final String packageName = getContext().getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Behaves the same as openStoreListing and serves as the click handler for the month register
     * link.
     */
    private void openStoreListingFromRegister(View v) {
        final String packageName = getContext().getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Both register holders get identical second and third lines; only the first line of each
     * holder names its plan.
     */
    private void applyLocalizedLabels() {
        _txtUseYear1.setText(Localization.getString2(R.string.choose_subscribe_year));
        _txtUseMonth1.setText(Localization.getString2(R.string.choose_subscribe_month));

        _txtUseYearRegister1.setText(Localization.getString2(R.string.choose_subscribe_year));
        _txtUseMonthRegister1.setText(Localization.getString2(R.string.choose_subscribe_month));

        _txtUseYearRegister2.setText(Localization.getString2(R.string.subscribed));
        _txtUseMonthRegister2.setText(Localization.getString2(R.string.subscribed));

        _txtUseYearRegister3.setText(Localization.getString2(R.string.show_other_subscriptions));
        _txtUseMonthRegister3.setText(Localization.getString2(R.string.show_other_subscriptions));
    }

    @Override
    public void onBroadcastReceived() {
        // Queries again without the SKU list, and the result goes through inventoryListener, which
        // first clears all three shared fields.
        iabHelper.queryInventoryAsync(inventoryListener);
    }

    /**
     * Prices are whole amounts from getPriceAmountMicros() / 10000. For example, a year price of 11,990,000 gives 1199
     * per year and (11,990,000 / 12) / 10000 = 99 per month. Integer division truncates at each
     * step.
     */
    final void refreshPrices() {
        if (yearSkuDetails != null) {
            long yearPriceAmount = yearSkuDetails.getPriceAmountMicros() / 10000;
            long monthPriceAmount = (yearSkuDetails.getPriceAmountMicros() / 12) / 10000;

            // An index of -1 means the currency code is not in the list. The raw code from getPriceCurrencyCode() is
            // then appended after the number.
            int charCurrencyIndex = CurrListHelper.indexOfCurrency(yearSkuDetails.getPriceCurrencyCode());
            String yearPriceString = "";
            String monthPriceString = "";
            if (charCurrencyIndex != -1) {
                // The two branches differ only in the fourth formatCurrency argument and in the
                // currency code that the second branch appends.
                yearPriceString = UtilFormat.formatCurrency(yearPriceAmount, charCurrencyIndex, false, true, false).toStdString();
                monthPriceString = UtilFormat.formatCurrency(monthPriceAmount, charCurrencyIndex, false, true, false).toStdString();
            } else {
                yearPriceString = UtilFormat.formatCurrency(yearPriceAmount, charCurrencyIndex, false, false, false).toStdString() + " " + yearSkuDetails.getPriceCurrencyCode();
                monthPriceString = UtilFormat.formatCurrency(monthPriceAmount, charCurrencyIndex, false, false, false).toStdString() + " " + yearSkuDetails.getPriceCurrencyCode();
            }

            // The year offer shows the monthly equivalent on its second line and the full year
            // price on its third.
            _txtUseYear2.setText(String.format("%s/%s", monthPriceString, Localization.getString2(R.string.month_0)));
            _txtUseYear3.setText(yearPriceString);
        }

        if (monthSkuDetails != null) {
            // Nothing is divided by 12 here, so both amounts are the monthly price: 1,990,000
            // micros gives 199 on both lines.
            long monthPriceAmount = monthSkuDetails.getPriceAmountMicros() / 10000;
            long yearPriceAmount = monthSkuDetails.getPriceAmountMicros() / 10000;

            int monthCurrencyIndex = CurrListHelper.indexOfCurrency(monthSkuDetails.getPriceCurrencyCode());
            String monthPriceString = "";
            String yearPriceString = "";
            if (monthCurrencyIndex != -1) {
                monthPriceString = UtilFormat.formatCurrency(monthPriceAmount, monthCurrencyIndex, false, true, false).toStdString();
                yearPriceString = UtilFormat.formatCurrency(yearPriceAmount, monthCurrencyIndex, false, true, false).toStdString();
            } else {
                monthPriceString = UtilFormat.formatCurrency(monthPriceAmount, monthCurrencyIndex, false, false, false).toStdString() + " " + monthSkuDetails.getPriceCurrencyCode();
                yearPriceString = UtilFormat.formatCurrency(yearPriceAmount, monthCurrencyIndex, false, false, false).toStdString() + " " + monthSkuDetails.getPriceCurrencyCode();
            }

            // The month offer's second line shows that same amount per month and its third line
            // shows the plain price.
            _txtUseMonth2.setText(String.format("%s/%s", yearPriceString, Localization.getString2(R.string.month_0)));
            _txtUseMonth3.setText(monthPriceString);
        }

        // With no subscription, each buy holder is shown exactly when its SKU details are known,
        // and both register holders stay hidden.
        if (premiumSubscribeInfo == null) {
            _hldUseYearRegisterHolder.setVisibility(View.GONE);
            _hldUseYearHolder.setVisibility(yearSkuDetails == null ? View.GONE : View.VISIBLE);
            _hldUseMonthRegisterHolder.setVisibility(View.GONE);
            _hldUseMonthHolder.setVisibility(monthSkuDetails == null ? View.GONE : View.VISIBLE);
        } else{
            // With a subscription, that plan's register holder replaces its buy holder, while the
            // other plan stays buyable if its details are known.
            switch (premiumSubscribeInfo.getType()) {
                case OneMonth:
                    _hldUseYearRegisterHolder.setVisibility(View.GONE);
                    _hldUseYearHolder.setVisibility(yearSkuDetails == null ? View.GONE : View.VISIBLE);
                    _hldUseMonthRegisterHolder.setVisibility(View.VISIBLE);
                    _hldUseMonthHolder.setVisibility(View.GONE);

                    // The link to other subscriptions is shown only while this subscription renews
                    // automatically.
                    _txtUseMonthRegister3.setVisibility(premiumSubscribeInfo.isAutoRenewing() ? View.VISIBLE : View.GONE);

                    break;
                case OneYear:
                    _hldUseMonthRegisterHolder.setVisibility(View.GONE);
                    _hldUseMonthHolder.setVisibility(monthSkuDetails == null ? View.GONE : View.VISIBLE);
                    _hldUseYearRegisterHolder.setVisibility(View.VISIBLE);
                    _hldUseYearHolder.setVisibility(View.GONE);

                    _txtUseYearRegister3.setVisibility(premiumSubscribeInfo.isAutoRenewing() ? View.VISIBLE : View.GONE);

                    break;
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A target fragment, when set, is used as the listener in place of the host activity. A
        // failed cast is rethrown with a message naming the object that must implement the
        // interface.
        if (getTargetFragment() != null) {
            try {
                interactionListener = (ProVersionFragmentInteractionListener) getTargetFragment();
            } catch (ClassCastException e) {
                throw new ClassCastException(getTargetFragment() + " must implement ProVersionFragmentInteractionListener");
            }
        } else {
            try {
                interactionListener = (ProVersionFragmentInteractionListener) context;
            } catch (ClassCastException e) {
                throw new ClassCastException(context.toString()
                        + " must implement ProVersionFragmentInteractionListener");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The receiver exists only after a successful setup, so a failed setup leaves nothing to
        // unregister here.
        if (broadcastReceiver != null) {
            getContext().unregisterReceiver(broadcastReceiver);
        }

        Log.d(MyApplication.TAG, "Destroying helper.");
        if (iabHelper != null) {
            iabHelper.dispose();
            // Nulling the helper after dispose makes any late listener callback return early.
            iabHelper = null;
        }
    }

    /**
     * Must be implemented by the target fragment or, when there is none,
     * by the host activity, to receive the close and free-version clicks.
     */
    public interface ProVersionFragmentInteractionListener {
        void onUpgradeRequested();
    }
}
