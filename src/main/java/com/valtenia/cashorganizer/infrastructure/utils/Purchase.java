/*
 * Turns a purchase record's JSON text into typed fields and adds static helpers that label a
 * numeric source code and open the purchase screen. The constructor parses everything once, and
 * the getters only return what it stored. showBuyDialog asks the user first and, on the positive
 * button, calls startBuyActivity with the same source code. getSourceName and
 * getPurchaseDescription use the same codes 1 to 9, so a given code names the same origin in both.
 */
package com.valtenia.cashorganizer.infrastructure.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.valtenia.cashorganizer.R;
import com.valtenia.cashorganizer.activity.ProBuyActivity;
import com.valtenia.cashorganizer.infrastructure.Localization;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    /**
     * The purchase type comes from the caller, not from the JSON, and is kept as given.
     */
    String type;
    String json;
    String signature;

    boolean autoRenewing;
    String packageName;
    String productId;
    String orderId;
    String token;
    int purchaseState;
    String developerPayload;
    long purchaseTime;

    /**
     * Only malformed JSON throws here. Missing keys fall back to defaults: empty string for text,
     * 0 for numbers and false for autoRenewing.
     */
    public Purchase(String type, String json, String signature) throws JSONException {
        this.type = type;
        this.json = json;
        // The raw json string is kept as well, so toString can show the full record and not just
        // the parsed fields.
        JSONObject jsonObject = new JSONObject(this.json);
        orderId = jsonObject.optString("orderId");
        packageName = jsonObject.optString("packageName");
        productId = jsonObject.optString("productId");
        purchaseTime = jsonObject.optLong("purchaseTime");
        purchaseState = jsonObject.optInt("purchaseState");
        developerPayload = jsonObject.optString("developerPayload");
        // Older responses use "purchaseToken" instead of "token"
        token = jsonObject.optString("token", jsonObject.optString("purchaseToken"));
        autoRenewing = jsonObject.optBoolean("autoRenewing");
        // The signature is stored exactly as passed; nothing in this class checks it against the
        // JSON.
        this.signature = signature;
    }

    public String getType() {
        return type;
    }

    public String getProductId() {
        return productId;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public String getToken() {
        return token;
    }

    public boolean isAutoRenewing() {
        return autoRenewing;
    }

    @Override
    public String toString() {
        // Prints the raw JSON as received, so any keys the constructor ignores still show up.
        return "PurchaseInfo(type:" + type + "):" + json;
    }

    /**
     * Any code outside 1 to 9, including 0 or a negative value, keeps the "Unknown" default. For
     * example, 7 yields the main-menu label.
     */
    public static String getSourceName(int source) {
        String result = "Unknown";
        switch (source) {
            case 1:
                result = "Переход из Категория";
                break;
            case 2:
                result = "Переход из Проект";
                break;
            case 3:
                result = "Переход из Банк";
                break;
            case 4:
                result = "Переход из Валюта счета";
                break;
            case 5:
                result = "Переход из Transaction share";
                break;
            case 6:
                result = "Переход из Planner share";
                break;
            case 7:
                result = "Переход из Главного меню";
                break;
            case 8:
                result = "Переход из Реклама";
                break;
            case 9:
                result = "Переход из Транзакция";
                break;
        }
        return result;
    }

    /**
     * Uses the same code table as getSourceName, so 3 in both names the same origin. Unmatched
     * codes return "Unknown".
     */
    public static String getPurchaseDescription(int source) {
        String result = "Unknown";
        switch (source) {
            case 1:
                result = "Купил Premium из Категория";
                break;
            case 2:
                result = "Купил Premium из Проект";
                break;
            case 3:
                result = "Купил Premium из Банк";
                break;
            case 4:
                result = "Купил Premium из Валюта счета";
                break;
            case 5:
                result = "Купил Premium из Transaction share";
                break;
            case 6:
                result = "Купил Premium из Planner share";
                break;
            case 7:
                result = "Купил Premium из Главного меню";
                break;
            case 8:
                result = "Купил Premium из Реклама";
                break;
            case 9:
                result = "Купил Premium из Транзакция";
                break;
        }
        return result;
    }

    /**
     * The caller supplies the body text, while the title and both button labels are looked up
     * through Localization.getString2.
     */
    public static void showBuyDialog(final Context context, final int source, String message) {

        final com.afollestad.materialdialogs.AlertDialogWrapper.Builder dialog = new com.afollestad.materialdialogs.AlertDialogWrapper.Builder(context)
                .setTitle(Localization.getString2(R.string.dialog_license_messgdefault))
                .setMessage(message)
                .setPositiveButton(Localization.getString2(R.string.davno_ponadobilosh), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface v, int i) {
                        // The source code is passed through unchanged, so the opened screen
                        // receives the same origin that the dialog was shown for.
                        Purchase.startBuyActivity(context, source);
                        v.dismiss();
                    }
                })
                .setNegativeButton(Localization.getString2(R.string.nenadobile), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface v, int i) {
                        v.dismiss();
                    }
                });
        // The builder does nothing visible until show is called.
        dialog.show();
    }

    public static void startBuyActivity(Context context, int source){
        Intent intent = new Intent(context, ProBuyActivity.class);
        // Android requires this flag when the context is not an Activity, such as an application
        // context; without it startActivity throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The origin code is sent as an int extra under the key "SOURCE_KEY".
        intent.putExtra("SOURCE_KEY", source);
        context.startActivity(intent);
    }
}
