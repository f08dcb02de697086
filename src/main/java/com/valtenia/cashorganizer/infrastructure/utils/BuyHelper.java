/*
 * Bridges the billing library and the registration engine. fetchPurchaseData asks a
 * BillingProcessor about each product from getProducts, and toRegRecord turns each purchase into a
 * RegRecord holding a type, an end date and a token. syncPurchases keeps one record per type and
 * passes them to RegHelper.appSetData, while recordTransaction sends a single fresh purchase
 * through RegHelper.appPurchase. Each write path hands the engine's output Str to
 * AppSettingsStore.setKeychain under the application context, so the previous stored string is
 * replaced outright. The remaining methods show the upsell dialog, start ProBuyActivity with an
 * integer source code, and map source codes 1 to 10 to fixed text labels.
 */
package com.valtenia.cashorganizer.infrastructure.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.PurchaseData;
import com.anjlab.android.iab.v3.PurchaseState;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.ProBuyActivity;
import com.valtenia.cashorganizer.core.RegData;
import com.valtenia.cashorganizer.core.RegHelper;
import com.valtenia.cashorganizer.core.RegRecord;
import com.valtenia.cashorganizer.core.RegType;
import com.valtenia.cashorganizer.core.Str;
import com.valtenia.cashorganizer.core.UtilDate;
import com.valtenia.cashorganizer.infrastructure.Localization;
import com.valtenia.cashorganizer.infrastructure.MyApplication;
import com.valtenia.cashorganizer.infrastructure.store.AppSettingsStore;

import java.util.ArrayList;

/**
 * Turns store purchases into registration records and writes the serialized result through
 * AppSettingsStore.setKeychain.
 */
public class BuyHelper {

    /**
     * Reads the stored key, runs it through RegHelper.appInit and writes the output back in its place.
     */
    public static void normalizeStoredRegistration() {
        final String licenseKey = AppSettingsStore.getKeychain(MyApplication.getAppContext());
        // A null stored key becomes an empty Str, so appInit always receives a non-null input.
        String safeKey = licenseKey == null ? "" : licenseKey;
        Str normalized = new Str();
        RegHelper.appInit(new Str(safeKey), normalized);
        // normalized is an output argument that appInit fills; whatever it holds afterwards is
        // written back, even if it is empty.
        AppSettingsStore.setKeychain(MyApplication.getAppContext(), normalized.toStdString());
    }

    /**
     * Rebuilds the whole registration from the store's current purchases and writes it back. With
     * a null processor, an empty RegData is still serialized and written over the stored key.
     */
    public static void syncPurchases(BillingProcessor bp) {
        // A fresh RegData, so any type without a matching purchase stays unset instead of keeping
        // an earlier value.
        RegData regData = new RegData();
        if (bp != null) {
            ArrayList<PurchaseData> transactionsHistory = BuyHelper.fetchPurchaseData(bp);
            // Purchases arrive in getProducts order, and each setter replaces the previous record
            // of its type. If month_subscribe and year_subscribe both return data, both map to
            // PREMIUM and the year_subscribe record is kept because it comes later.
            for (int i = 0; i < transactionsHistory.size(); i++) {
                RegRecord regRecord = BuyHelper.toRegRecord(transactionsHistory.get(i));
                // Records left at RegType.TRIAL match no branch and are dropped here.
                if (regRecord.getType() == RegType.PREMIUM) {
                    regData.setRec_premium(regRecord);
                } else if (regRecord.getType() == RegType.PERSONAL) {
                    regData.setRec_personal(regRecord);
                } else if (regRecord.getType() == RegType.PRO) {
                    regData.setRec_pro(regRecord);
                } else if (regRecord.getType() == RegType.BANK) {
                    regData.setRec_bank(regRecord);
                }

            }
        }

        Str keychain = new Str();
        // keychain is an output argument that appSetData fills with the serialized registration.
        RegHelper.appSetData(regData, keychain);
        AppSettingsStore.setKeychain(MyApplication.getAppContext(), keychain.toStdString());
    }

    /**
     * details and its purchaseInfo must be non-null. The type, end date and token come from
     * toRegRecord, so an unaccepted purchase state reaches appPurchase as RegType.TRIAL with end
     * date 0.
     */
    public static void recordTransaction(String productId, TransactionDetails details) {
        RegRecord regRecord = BuyHelper.toRegRecord(details.purchaseInfo.purchaseData);
        Str keychain = new Str();
        RegHelper.appPurchase(regRecord.getType(), regRecord.getDate_end(), regRecord.getToken(), keychain);
        AppSettingsStore.setKeychain(MyApplication.getAppContext(), keychain.toStdString());
    }

    /**
     * The subscription flag chooses the lookup used in fetchPurchaseData. Only
     * cash_organizer_for_android is a one-time product. An id added here must also be handled in
     * toRegRecord, or it stays at RegType.TRIAL and syncPurchases drops it.
     */
    public static ArrayList<Product> getProducts() {
        ArrayList<Product> products = new ArrayList<Product>();
        products.add(new Product("month_subscribe", true));
        products.add(new Product("year_subscribe", true));
        products.add(new Product("year1950_subscribe", true));
        products.add(new Product("year1450_subscribe", true));
        products.add(new Product("year2950_subscribe", true));
        products.add(new Product("pro_month", true));
        products.add(new Product("pro_year", true));
        products.add(new Product("cash_organizer_for_android", false));
        products.add(new Product("bank_month", true));
        products.add(new Product("bank_year", true));
        return products;
    }

    /**
     * Writes whatever RegHelper.appUpdateToServer puts into an empty Str.
     */
    public static void clearRegistration() {
        Str regData = new Str();
        RegHelper.appUpdateToServer(regData);
        AppSettingsStore.setKeychain(MyApplication.getAppContext(), regData.toStdString());
    }

    /**
     * True exactly when RegHelper.isTrial() reports false; the stored keychain is not read here.
     */
    public static boolean isRegistered() {
        return !RegHelper.isTrial();
    }

    /**
     * Returns an empty list for a null processor. Otherwise it holds at most one PurchaseData per
     * product, in getProducts order, so at most ten, and products with no details are skipped.
     */
    public static ArrayList<PurchaseData> fetchPurchaseData(BillingProcessor bp) {
        ArrayList<PurchaseData> transactionsHistory = new ArrayList<PurchaseData>();
        if (bp != null) {
            ArrayList<Product> products = BuyHelper.getProducts();
            for (int i = 0; i < products.size(); i++) {
                TransactionDetails details;
                // Subscriptions go through getSubscriptionTransactionDetails and the one-time product
                // through getPurchaseTransactionDetails. A wrong
                // flag looks in the wrong place.
                if (products.get(i).subscription)
                    details = bp.getSubscriptionTransactionDetails(products.get(i).productId);
                else
                    details = bp.getPurchaseTransactionDetails(products.get(i).productId);
                if (details != null) {
                        transactionsHistory.add(details.purchaseInfo.purchaseData);
                }
            }
        }
        return transactionsHistory;
    }

    /**
     * Unknown ids, and states not accepted below, give RegType.TRIAL with dateTo 0. The purchase token
     * is still copied. productId must be non-null.
     */
    public static RegRecord toRegRecord(PurchaseData purchaseData) {
        // These defaults are what the record keeps when no branch below accepts the purchase.
        long dateTo = 0;
        RegType regT = RegType.TRIAL;
        // Covers the five ids that map to PREMIUM; the pro_ and bank_ ids are handled by later
        // branches.
        boolean rol = purchaseData.productId.equals("year2950_subscribe") ||
                purchaseData.productId.equals("year1450_subscribe") ||
                purchaseData.productId.equals("year_subscribe") ||
                purchaseData.productId.equals("year1950_subscribe") ||
                purchaseData.productId.equals("month_subscribe");
        if (rol) {
            // Canceled is accepted the same as PurchasedSuccessfully. Any other state keeps
            // RegType.TRIAL.
            if (purchaseData.purchaseState == PurchaseState.PurchasedSuccessfully ||
                    purchaseData.purchaseState == PurchaseState.Canceled) {
                // monthCount starts at 1 for month_subscribe and at 12 for the four yearly ids,
                // but the loop then adds a single month per pass. A yearly purchase whose 12-month
                // date is already past is tried next at 13, then 14, not at 24.
                int monthCount = 1;
                if (!purchaseData.productId.equals("month_subscribe")) {
                    monthCount = 12;
                }
                // extend month by month until the end date is no longer in the past
                while (UtilDate.CalcDate(UtilDate.UtcToLocal(purchaseData.purchaseTime.getTime()), 0, monthCount, 0) < UtilDate.GetLocalDate()) {
                    monthCount++;
                }
                // This is the same expression the loop last tested, so dateTo is the first value
                // not below UtilDate.GetLocalDate().
                dateTo = UtilDate.CalcDate(UtilDate.UtcToLocal(purchaseData.purchaseTime.getTime()), 0, monthCount, 0);
                regT = RegType.PREMIUM;
            }
        } else if (purchaseData.productId.equals("cash_organizer_for_android")) {
            // Unlike the subscription branches, Canceled is not accepted here and leaves
            // RegType.TRIAL. On success dateTo is the literal 1, not a computed date.
            if (purchaseData.purchaseState == PurchaseState.PurchasedSuccessfully) {
                dateTo = 1;
                regT = RegType.PERSONAL;
            }
        } else if (purchaseData.productId.equals("pro_year") ||
                purchaseData.productId.equals("pro_month")) {
            // Same month-stepping scheme as the PREMIUM branch, with pro_month starting at 1 and
            // pro_year starting at 12.
            if (purchaseData.purchaseState == PurchaseState.PurchasedSuccessfully ||
                    purchaseData.purchaseState == PurchaseState.Canceled) {
                int monthCount = 1;
                if (!purchaseData.productId.equals("pro_month")) {
                    monthCount = 12;
                }
                while (UtilDate.CalcDate(UtilDate.UtcToLocal(purchaseData.purchaseTime.getTime()), 0, monthCount, 0) < UtilDate.GetLocalDate()) {
                        monthCount++;
                }
                dateTo = UtilDate.CalcDate(UtilDate.UtcToLocal(purchaseData.purchaseTime.getTime()), 0, monthCount, 0);
                regT = RegType.PRO;
            }
        } else if (purchaseData.productId.equals("bank_year") ||
                purchaseData.productId.equals("bank_month")) {
            // Same scheme again, with bank_month starting at 1 and bank_year starting at 12.
            if (purchaseData.purchaseState == PurchaseState.PurchasedSuccessfully ||
                    purchaseData.purchaseState == PurchaseState.Canceled) {
                int monthCount = 1;
                if (!purchaseData.productId.equals("bank_month")) {
                    monthCount = 12;
                }
                while (UtilDate.CalcDate(UtilDate.UtcToLocal(purchaseData.purchaseTime.getTime()), 0, monthCount, 0) < UtilDate.GetLocalDate()) {
                        monthCount++;
                }
                dateTo = UtilDate.CalcDate(UtilDate.UtcToLocal(purchaseData.purchaseTime.getTime()), 0, monthCount, 0);
                regT = RegType.BANK;
            }
        }

        // The record is always built and returned, whatever branch ran, so callers never get null.
        RegRecord regRecord = new RegRecord();
        regRecord.setType(regT);
        regRecord.setDate_end(dateTo);
        // The token is set even when the type stayed RegType.TRIAL.
        regRecord.setToken(new Str(purchaseData.purchaseToken));
        return regRecord;
    }

    /**
     * Maps source codes 1 to 10 to fixed Russian text labels; any other value, including 0 and
     * negatives, gives "Unknown".
     */
    public static String getSourceName(int source) {
        String srcName;
        switch (source) {
            case 1:
                srcName = "Переход из Категория";
                break;
            case 2:
                srcName = "Переход из Проект";
                break;
            case 3:
                srcName = "Переход из Банк";
                break;
            case 4:
                srcName = "Переход из Валюта счета";
                break;
            case 5:
                srcName = "Переход из Transaction share";
                break;
            case 6:
                srcName = "Переход из Planner share";
                break;
            case 7:
                srcName = "Переход из Главного меню";
                break;
            case 8:
                srcName = "Переход из Реклама";
                break;
            case 9:
                srcName = "Переход из Транзакция";
                break;
            case 10:
                srcName = "Переход из Советов";
                break;
            default:
                srcName = "Unknown";
        }
        return srcName;
    }

    /**
     * Uses the same 1 to 10 codes, in the same order, as getSourceName, but with purchase-labelled
     * text; anything else gives "Unknown".
     */
    public static String getPremiumPurchaseName(int source) {
        String name;
        switch (source) {
            case 1:
                name = "Купил Premium из Категория";
                break;
            case 2:
                name = "Купил Premium из Проект";
                break;
            case 3:
                name = "Купил Premium из Банк";
                break;
            case 4:
                name = "Купил Premium из Валюта счета";
                break;
            case 5:
                name = "Купил Premium из Transaction share";
                break;
            case 6:
                name = "Купил Premium из Planner share";
                break;
            case 7:
                name = "Купил Premium из Главного меню";
                break;
            case 8:
                name = "Купил Premium из Реклама";
                break;
            case 9:
                name = "Купил Premium из Транзакция";
                break;
            case 10:
                name = "Купил Premium из Советов";
                break;
            default:
                name = "Unknown";
        }
        return name;
    }

    /**
     * The title and both button labels come from Localization, and msg is shown unchanged. source
     * is carried only into startProBuyActivity when the positive button is pressed.
     */
    public static void showBuyDialog(final Context context, final int source, final String msg) {
        AlertDialogWrapper.Builder builder = new AlertDialogWrapper.Builder(context);
        builder.setTitle(Localization.getString2(R.string.header))
                .setMessage(msg)
                .setPositiveButton(Localization.getString2(R.string.more),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // The activity is started before the dialog is dismissed, using
                                // the context passed into showBuyDialog.
                                startProBuyActivity(context, source);
                                dialog.dismiss();
                            }
                        })
                .setNegativeButton(Localization.getString2(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        }).show();
    }

    /**
     * The source code travels to ProBuyActivity as the int extra "SOURCE_KEY".
     */
    public static void startProBuyActivity(Context context, int source) {
        Intent intent = new Intent(context, ProBuyActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity
        // context, such as an application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("SOURCE_KEY", source);
        context.startActivity(intent);
    }

    /**
     * Mutable holder pairing a store product id with the flag that chooses between subscription
     * and one-time lookup.
     */
    public static class Product {
        public String productId;
        public boolean subscription;

        public Product(String productId, boolean subscription) {
            this.productId = productId;
            this.subscription = subscription;
        }
    }
}
