/*
 * Purchase screen that shows the user's current license state and a list of items that can be
 * bought. onCreate builds the list with a header and footer and starts the billing processor.
 * onStart and every completed purchase rebuild the header text from RegHelper's registration info.
 * When billing reports it is ready, prices come from store listings or, if one-time purchases are
 * unsupported or error 113 arrives, from two text URLs. The subscribed flag, set by whichever
 * price path ran last, decides whether a button click starts a store flow or opens a URL instead.
 */
package com.valtenia.cashorganizer.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.adapters.buy.BuyItemListAdapter;
import com.valtenia.cashorganizer.core.RegHelper;
import com.valtenia.cashorganizer.core.RegInfo;
import com.valtenia.cashorganizer.core.UtilFormat;
import com.valtenia.cashorganizer.infrastructure.ListChangedEvent;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.helpers.AnalyticsHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.EventBusHelper;
import com.valtenia.cashorganizer.infrastructure.helpers.IntentHelper;
import com.valtenia.cashorganizer.infrastructure.store.IconStore;
import com.valtenia.cashorganizer.infrastructure.utils.BuyHelper;
import com.valtenia.cashorganizer.infrastructure.utils.Enviropment;
import com.valtenia.cashorganizer.services.SyncService;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ProBuyActivity extends MyPinActivity implements BillingProcessor.IBillingHandler, BuyItemListAdapter.BtnClickListener {
        @Bind(R.id._toolbar)
        Toolbar _toolbar;
        @Bind(R.id.list)
        ListView _list;

        private TextView headerText;
        private TextView footerText;
        private BuyItemListAdapter adapter;
        private BillingProcessor billingProcessor;
        /**
         * Written once from isOneTimePurchaseSupported() in onBillingInitialized, where it selects
         * the price path.
         */
        private boolean purchased = false;
        /**
         * True after loadStorePrices runs and false after updatePrices runs; while true,
         * onButtonClick opens a URL for item 1 and returns early for items 2 to 4.
         */
        private boolean subscribed = false;
        /**
         * Identifies the screen that opened this one; it is passed to BuyHelper to name the
         * analytics events logged on opening and on purchase clicks.
         */
        private int source;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);

                // Defaults to 100 when the intent has no SOURCE_KEY extra.
                source = getIntent().getIntExtra("SOURCE_KEY", 100);
                setContentView(2130968624);

                // Must follow setContentView, because the bindings look up _toolbar and _list in
                // the inflated layout, and the header and footer code below uses _list.
                ButterKnife.bind(this);

                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View header = inflater.inflate(2130968678, null, false);
                // Header and footer are added here, before updateInfoList sets the adapter in
                // onStart; on older Android versions ListView only accepts a header added before
                // its adapter.
                _list.addHeaderView(header);
                headerText = (TextView) header.findViewById(R.id.headerText);

                inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View footer = inflater.inflate(2130968677, null, false);
                _list.addFooterView(footer);
                footerText = (TextView) footer.findViewById(R.id.footerPurchaseText);

                setupToolbar();

                // Google Play license key used to verify purchases
                billingProcessor = BillingProcessor.newBillingProcessor(this, "YOUR_LICENSE_KEY", this);
                // No prices are read here; they load once the billing library calls
                // onBillingInitialized or onBillingError.
                billingProcessor.initialize();

                // Created here but only attached to the list in updateInfoList; the price
                // callbacks write into it through setPrices.
                adapter = new BuyItemListAdapter(this, this);

                AnalyticsHelper.logEvent("Переход Premium", BuyHelper.getSourceName(source));
        }

        private void setupToolbar() {
                _toolbar.setNavigationIcon(IconStore.getBackIcon(this));
                _toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                closeScreen(view);
                        }
                });
                _toolbar.setTitle(Localization.getString2(2131297308));
        }

        private void closeScreen(View view) {
                finish();
        }


        @Override
        protected void onStart() {
                super.onStart();
                updateInfoList();
        }


        /**
         * Chooses the header text by priority: a premium end date wins, then a pro end date, then
         * personal registration, and otherwise a default text. The pro and personal cases append,
         * after a space, either the bank end date or a no-bank text. Every branch adds the single
         * item 1, so the adapter always receives the list [1].
         */
        private void updateInfoList() {
                String info = "";
                List<Integer> list = new ArrayList<Integer>();
                RegInfo regInfo = new RegInfo();
                RegHelper.getRegInfo(regInfo);
                // End dates are checked with > 0, so a value of 0 or less skips that tier; for
                // example, premium 0 with pro set falls through to the pro branch.
                if (regInfo.getDate_end_premium() > 0) { //Premium
                        info = Localization.formatWithArg(2131297320, UtilFormat.formatDateShort(regInfo.getDate_end_premium()).toStdString());
                        list.add(1);
                } else if (regInfo.getDate_end_pro() > 0) {
                        info = Localization.formatWithArg(2131297325, UtilFormat.formatDateShort(regInfo.getDate_end_pro()).toStdString()) + " ";
                        if (regInfo.getDate_end_bank() > 0) { //Bank
                                info = info + Localization.formatWithArg(2131297292, UtilFormat.formatDateShort(regInfo.getDate_end_bank()).toStdString());
                                list.add(1);
                        } else { //No Bank
                                info = info + Localization.getString2(2131297297);
                                list.add(1);
                        }
                } else {
                        if (regInfo.isReg_personal()) {
                                info = Localization.getString2(2131297312) + " ";
                                if (regInfo.getDate_end_bank() > 0) { //Bank
                                        info = info + Localization.formatWithArg(2131297292, UtilFormat.formatDateShort(regInfo.getDate_end_bank()).toStdString());
                                        list.add(1);
                                } else { //No Bank
                                        info = info + Localization.getString2(2131297297);
                                        list.add(1);
                                }
                        } else {
                                info = Localization.getString2(2131297307);
                                list.add(1);
                        }
                }

                // replace() turns each two-character backslash-n sequence into the platform line
                // separator, as is also done for the footer below.
                headerText.setText(info.replace("\\n", Enviropment.getLineSeparator()));

                // Setting the adapter again on each call replaces the list contents with the new
                // single-item list.
                adapter.setItems(list);
                _list.setAdapter(adapter);
                // A divider height of 0 hides the lines between rows.
                _list.setDividerHeight(0);

                footerText.setText(Localization.getString2(2131297332).replace("\\n", Enviropment.getLineSeparator()));

        }

        /**
         * type picks the period, 1 for the month product ids and 2 for the year ones, and typeItem
         * picks the product. With subscribed false, each known item starts subscribe() or
         * purchase() if billingProcessor exists. With subscribed true, item 1 opens a URL and the
         * others return, and both skip the analytics log. An unknown type or typeItem starts
         * nothing but still reaches the log.
         */
        @Override
        public void onButtonClick(int typeItem, int type) {
                if (type == 1) { //Месяц
                        switch (typeItem) {
                                case 1:
                                        // Example: with subscribed true, typeItem 1 opens the
                                        // month URL and returns, so no purchase event is logged.
                                        if (subscribed) {
                                                IntentHelper.openUrl(this, Localization.getString2(2131297311));
                                                return;
                                        } else if (billingProcessor != null)
                                                billingProcessor.subscribe(this, "month_subscribe");
                                        break;
                                case 2:
                                        if (!subscribed) {
                                                if (billingProcessor != null)
                                                        billingProcessor.subscribe(this, "pro_month");
                                        } else
                                                return;
                                        break;
                                case 3:
                                        if (!subscribed) {
                                                // Item 3 uses the same product id for both periods
                                                // and goes through purchase() rather than subscribe().
                                                if (billingProcessor != null)
                                                        billingProcessor.purchase(this, "cash_organizer_for_android");
                                        } else
                                                return;
                                        break;
                                case 4:
                                        if (!subscribed) {
                                                if (billingProcessor != null)
                                                        billingProcessor.subscribe(this, "bank_month");
                                        } else
                                                return;
                                        break;
                        }
                } else if (type == 2) { //Год
                        switch (typeItem) {
                                case 1:
                                        if (subscribed) {
                                                IntentHelper.openUrl(this, Localization.getString2(2131297344));
                                                return;
                                        } else if (billingProcessor != null)
                                                billingProcessor.subscribe(this, "year2950_subscribe");
                                        break;
                                case 2:
                                        if (!subscribed) {
                                                if (billingProcessor != null)
                                                        billingProcessor.subscribe(this, "pro_year");
                                        } else
                                                return;
                                        break;
                                case 3:
                                        if (!subscribed) {
                                                if (billingProcessor != null)
                                                        billingProcessor.purchase(this, "cash_organizer_for_android");
                                        } else
                                                return;
                                        break;
                                case 4:
                                        if (!subscribed) {
                                                if (billingProcessor != null)
                                                        billingProcessor.subscribe(this, "bank_year");
                                        } else
                                                return;
                                        break;
                        }
                }
                // Reached whenever no branch returned, including when billingProcessor is null and
                // no flow started.
                AnalyticsHelper.logEvent("Покупка Premium", BuyHelper.getPremiumPurchaseName(source));
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
                // super only sees the result when there is no billingProcessor or when its
                // handleActivityResult() returns false.
                if (billingProcessor == null || !billingProcessor.handleActivityResult(requestCode, resultCode, data))
                        super.onActivityResult(requestCode, resultCode, data);
        }

        /**
         * Reads seven price texts in the order setPrices expects: month and year subscription,
         * month and year pro, the one-time product, then month and year bank. A product with no
         * listing details keeps an empty string.
         */
        private void updatePrices() {
                String price_month_subscribe = "";
                String price_year_subscribe = "";
                String price_month_premium = "";
                String price_year_premium = "";
                String price_donate = "";
                String price_month_bank = "";
                String price_year_bank = "";

                // Clearing subscribed here means a later call, such as from
                // onPurchaseHistoryRestored, switches clicks back to store flows even after
                // loadStorePrices set it.
                subscribed = false;
                SkuDetails sku = billingProcessor.getSubscriptionListingDetails("month_subscribe");
                if (sku != null)
                        price_month_subscribe = sku.priceText;

                sku = billingProcessor.getSubscriptionListingDetails("year2950_subscribe");
                if (sku != null)
                        price_year_subscribe = sku.priceText;

                sku = billingProcessor.getSubscriptionListingDetails("pro_month");
                if (sku != null)
                        price_month_premium = sku.priceText;

                sku = billingProcessor.getSubscriptionListingDetails("pro_year");
                if (sku != null)
                        price_year_premium = sku.priceText;

                // The donate product is the only one read through getPurchaseListingDetails()
                // instead of getSubscriptionListingDetails().
                sku = billingProcessor.getPurchaseListingDetails("cash_organizer_for_android");
                if (sku != null)
                        price_donate = sku.priceText;

                sku = billingProcessor.getSubscriptionListingDetails("bank_month");
                if (sku != null)
                        price_month_bank = sku.priceText;

                sku = billingProcessor.getSubscriptionListingDetails("bank_year");
                if (sku != null)
                        price_year_bank = sku.priceText;
                // The seven arguments follow setPrices' parameter order, the same slot order that
                // loadStorePrices fills.
                adapter.setPrices(price_month_subscribe, price_year_subscribe, price_month_premium, price_year_premium, price_donate, price_month_bank, price_year_bank);
        }

        @Override
        public void onDestroy() {
                super.onDestroy();
                // Releases the billing connection opened in onCreate.
                if (billingProcessor != null) {
                        billingProcessor.release();
                }
        }

        /**
         * Reads the whole body of a GET response into one string. readLine drops line terminators
         * and the lines are joined with nothing between them, so a body of 12, newline, 34 gives
         * 1234. Any exception, including an error status raised by getInputStream, clears what was
         * read and returns an empty string, which callers treat as failure. It blocks on the
         * network and is only called from doInBackground.
         */
        private String fetchText(String url) {
                StringBuffer response = new StringBuffer("");

                try {
                        HttpURLConnection urlConnection = (HttpURLConnection)
                                (new URL(url)).openConnection();
                        // The User-Agent header is sent with an empty value in place of the
                        // default.
                        urlConnection.setRequestProperty("User-Agent", "");
                        urlConnection.setRequestMethod("GET");
                        urlConnection.setDoInput(true);
                        urlConnection.connect();
                        InputStream stream = urlConnection.getInputStream();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
                        String line;
                        while ((line = reader.readLine()) != null) {
                                response.append(line);
                        }
                } catch (Exception e) {
                        response.setLength(0);
                }
                return response.toString();
        }


        /**
         * Called when isOneTimePurchaseSupported() reports false or on error 113. subscribed is set before the fetch, so
         * clicks made during it already go to URLs or return.
         */
        private void loadStorePrices() {
                subscribed = true;
                // The seven slots mirror setPrices' order; only the first two, the month and year
                // subscription slots, are filled here, and the rest stay empty.
                final String[] prices = {"", "", "", "", "", "", ""};

                new AsyncTask() {
                        @Override
                        protected void onPreExecute() {
                        }

                        @Override
                        protected Object doInBackground(Object... args) {
                                // prices[1] is fetched only when prices[0] succeeded, and an empty
                                // prices[1] clears prices[0], so both are shown or neither.
                                // Example: the first URL returns 99 and the second fails, giving
                                // two empty strings.
                                prices[0] = fetchText(Localization.getString2(2131297310));
                                if (!prices[0].isEmpty())
                                        prices[1] = fetchText(Localization.getString2(2131297343));
                                if (prices[1].isEmpty())
                                        prices[0] = "";
                                return 0;
                        }

                        // onPostExecute runs on the UI thread, so the adapter is updated here
                        // rather than in doInBackground.
                        @Override
                        protected void onPostExecute(Object res) {
                                subscribed = true;
                                adapter.setPrices(prices[0], prices[1], prices[2], prices[3], prices[4], prices[5], prices[6]);
                        }

                }.execute();
        }

        @Override
        public void onBillingInitialized() {
                // With one-time purchases supported, prices come from store listings and
                // subscribed becomes false; otherwise the URL path runs and subscribed becomes
                // true.
                purchased = billingProcessor.isOneTimePurchaseSupported();
                if (!purchased) {
                        loadStorePrices();
                } else
                        updatePrices();

                // loadOwnedPurchasesFromGoogle() is called after either price path has been
                // started.
                billingProcessor.loadOwnedPurchasesFromGoogle();
        }

        @Override
        public void onProductPurchased(String productId, TransactionDetails details) {
                // Records the transaction, starts a sync unless one is already running, and posts
                // a reset event for subscription lists before the header is rebuilt.
                BuyHelper.recordTransaction(productId, details);
                if (!SyncService.isRunning())
                        SyncService.requestSync(false);
                EventBusHelper.postEvent(ListChangedEvent.ofReset(ListChangedEvent.EntityType.SUBSCRIBE));
                updateInfoList();
        }

        @Override
        public void onBillingError(int errorCode, Throwable error) {
                // Only error code 113 switches to the URL price path; every other code is ignored
                // here.
                if (errorCode == 113)
                        loadStorePrices();
        }

        @Override
        public void onPurchaseHistoryRestored() {
                // Reloads prices from store listings, which also sets subscribed back to false.
                updatePrices();
        }

}
