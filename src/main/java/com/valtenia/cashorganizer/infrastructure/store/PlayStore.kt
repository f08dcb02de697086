/*
 * Wraps in-app subscription billing for two premium plans, monthly and yearly, each tied to a
 * fixed SKU. A lazily created singleton holds the plan list. findActiveSubscription checks that
 * list against a queried Inventory, and the two launch methods start a purchase or an upgrade flow
 * through an IabHelper the caller supplies. checkOnPremiumSync runs setup, inventory query and
 * lookup on its own IabHelper, then passes a PremiumSubscribeInfo or null to the callback.
 */
package com.valtenia.cashorganizer.infrastructure.store

import android.app.Activity
import com.valtenia.cashorganizer.infrastructure.MyApplication
import com.valtenia.cashorganizer.infrastructure.types.Action1
import com.valtenia.cashorganizer.infrastructure.types.Func1
import com.valtenia.cashorganizer.infrastructure.utils.IabHelper
import com.valtenia.cashorganizer.infrastructure.utils.IabResult
import com.valtenia.cashorganizer.infrastructure.utils.Inventory
import com.valtenia.cashorganizer.infrastructure.utils.Purchase
import java.util.Arrays
import java.util.UUID

class PlayStore private constructor() {
    /**
     * Order matters here because findActiveSubscription returns the first match. A month
     * subscription is therefore reported ahead of a year one when the inventory holds both.
     */
    private val items: ArrayList<PlayStore.SubscribeItem> = ArrayList<PlayStore.SubscribeItem>()

    init {
        items.add(SubscribeItem(PlayStore.PremiumSubscribeType.OneMonth, PlayStore.monthSku))
        items.add(SubscribeItem(PlayStore.PremiumSubscribeType.OneYear, PlayStore.yearSku))
    }

    /**
     * Returns info for the first plan whose SKU has a purchase in the inventory that func accepts.
     * With a null func, or with no accepted purchase, the result is null. For example, an
     * inventory holding only "year_subscribe", with func returning true, yields OneYear info built
     * from that purchase.
     */
    fun findActiveSubscription(inventory: Inventory, func: Func1<Boolean, Purchase>?): PlayStore.PremiumSubscribeInfo? {
        for (item in items) {
            val purchase = inventory.getPurchase(item.sku)
            if (purchase != null && func != null && func.call(purchase)) {
                return PlayStore.PremiumSubscribeInfo(item.type, purchase.isAutoRenewing, purchase.purchaseTime, purchase.token)
            }
        }
        return null
    }

    fun launchPurchase(iabHelper: IabHelper, activity: Activity,
                                 requestCode: Int, premiumSubscribeType: PremiumSubscribeType, listener: IabHelper.OnIabPurchaseFinishedListener) {
        // A new random UUID is sent as the developer payload on each launch, so two launches never
        // share one.
        val developerPayload = UUID.randomUUID().toString()
        when (premiumSubscribeType) {
            PlayStore.PremiumSubscribeType.OneMonth -> iabHelper.launchPurchaseFlow(activity, PlayStore.monthSku, requestCode, listener, developerPayload)
            PlayStore.PremiumSubscribeType.OneYear -> iabHelper.launchPurchaseFlow(activity, PlayStore.yearSku, requestCode, listener, developerPayload)
        }
    }

    fun launchUpgradePurchase(iabHelper: IabHelper, activity: Activity,
                                        requestCode: Int, premiumSubscribeType: PremiumSubscribeType, listener: IabHelper.OnIabPurchaseFinishedListener, oldSKU: String) {
        val developerPayload = UUID.randomUUID().toString()
        when (premiumSubscribeType) {
            // The old SKU is wrapped as a one-element list of SKUs being replaced, and "subs"
            // marks the item type as a subscription.
            PlayStore.PremiumSubscribeType.OneMonth -> iabHelper.launchUpgradePurchaseFlow(activity, PlayStore.monthSku, "subs", Arrays.asList(oldSKU), requestCode, listener, developerPayload)
            PlayStore.PremiumSubscribeType.OneYear -> iabHelper.launchUpgradePurchaseFlow(activity, PlayStore.yearSku, "subs", Arrays.asList(oldSKU), requestCode, listener, developerPayload)
        }
    }

    class PremiumSubscribeInfo(val type: PremiumSubscribeType, val isAutoRenewing: Boolean, val purchaseTime: Long, val purchaseToken: String)

    enum class PremiumSubscribeType {
        OneMonth,
        OneYear
    }

    private inner class SubscribeItem(val type: PremiumSubscribeType, val sku: String)

    companion object companion {
        private var instance: PlayStore? = null
        @JvmField
        val monthSku = "month_subscribe"
        @JvmField
        val yearSku = "year_subscribe"

        private fun setStoreInstance(store: PlayStore) {
            instance = store
        }

        private fun getStoreInstance(): PlayStore? {
            return PlayStore.instance
        }

        /**
         * Synchronized so that concurrent first calls cannot create two instances. Once created,
         * the instance is never replaced.
         */
        @Synchronized
        fun getInstance(): PlayStore {
            if (getStoreInstance() == null) {
                setStoreInstance(PlayStore())
            }
            return getStoreInstance()!!
        }

        fun verifyPurchase(purchase: Purchase): Boolean {
            // The payload is read but not checked; every purchase is accepted.
            purchase.developerPayload
            return true
        }

        fun getPublicKey(): String {
            return "BASE64_PUBLIC_KEY_PLACEHOLDER"
        }

        fun checkOnPremiumSync(onFinishCallback: Action1<PremiumSubscribeInfo>) {
            val base64EncodedPublicKey = getPublicKey()
            // A fresh helper is built on each call with the key from getPublicKey. It is separate
            // from any helper passed to the launch methods.
            val iabHelper = IabHelper(MyApplication.getAppContext(), base64EncodedPublicKey)
            iabHelper.enableDebugLogging(false)
            iabHelper.startSetup(object : IabHelper.OnIabSetupFinishedListener {
                override fun onIabSetupFinished(result: IabResult) {
                    // If setup fails, the callback gets null and no inventory query is made.
                    if (!result.isSuccess) {
                        onFinishCallback.accept(null)
                    } else {
                        iabHelper.queryInventoryAsync(object : IabHelper.QueryInventoryFinishedListener{
                            override fun onQueryInventoryFinished(iabResult: IabResult, inventory: Inventory?) {
                                // A missing inventory or a failed query also sends null, the same
                                // value the callback gets when no subscription is found.
                                if (inventory == null || iabResult.isFailure) {
                                    onFinishCallback.accept(null)
                                } else {
                                    // Each purchase must pass verifyPurchase before it counts as
                                    // active.
                                    val premiumSubscribeInfo = PlayStore.getInstance().findActiveSubscription(inventory, object : Func1<Boolean, Purchase>{
                                        override fun call(purchase: Purchase): Boolean {
                                            return verifyPurchase(purchase)
                                        }
                                    })
                                    onFinishCallback.accept(premiumSubscribeInfo)
                                }
                                // The helper is disposed once the query finishes, after both the
                                // null and the result branches.
                                iabHelper.dispose()
                            }
                        })
                    }
                }
            })
        }
    }
}
