/*
 * Connects a billing client, looks up product details and starts a purchase, reporting every
 * outcome to one BillingListener. startConnection must run first, because both query paths use the
 * same client and only work after setup has finished with OK. Connection and query failures both
 * go to onQueryFailed. Purchase outcomes arrive later through onPurchasesUpdated, which the client
 * calls because this object is registered as its listener. release ends the connection.
 */
package com.syvivik.app.modules.main.ui.billing

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams

/**
 * Google Play subscriptions: connects to the store, queries the SKUs, launches the purchase and
 * reports each step to the listener.
 */
class BillingManager(
    private val activity: Activity,
    private val skus: MutableList<String>,
    private val listener: BillingListener
) : PurchasesUpdatedListener {

    /**
     * Built with this object as the purchase listener, so every purchase flow launched here ends
     * in onPurchasesUpdated.
     */
    private val billingClient = BillingClient.newBuilder(activity)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    /**
     * Once connected, runs onReady, or by default queries the subscription SKUs.
     */
    fun startConnection(onReady: Runnable?) {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    // When onReady is given, run() returns Unit, which is non-null, so the elvis
                    // branch is skipped. Only a null onReady falls through to querying the
                    // constructor's skus as subscriptions.
                    onReady?.run() ?: queryDetails(skus, BillingClient.SkuType.SUBS) { listener.onQuerySuccess(it) }
                } else {
                    listener.onQueryFailed(result.responseCode, result.debugMessage)
                }
            }

            override fun onBillingServiceDisconnected() {
                // A lost connection is reported as a query failure with SERVICE_DISCONNECTED;
                // nothing here reconnects.
                listener.onQueryFailed(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED, "billing service disconnected")
            }
        })
    }

    /**
     * Queries the SKUs and launches the purchase of the first one found.
     */
    fun querySkuDetails(skuList: List<String>, type: String) {
        // details[0] always exists, since queryDetails calls onFound only for a non-empty list;
        // the purchase outcome comes back through onPurchasesUpdated.
        queryDetails(skuList, type) { details ->
            val params = BillingFlowParams.newBuilder().setSkuDetails(details[0]).build()
            billingClient.launchBillingFlow(activity, params)
        }
    }

    private fun queryDetails(skuList: List<String>, type: String, onFound: (List<SkuDetails>) -> Unit) {
        val params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(type).build()
        // An OK response with a null or empty detail list still goes to onQueryFailed, carrying
        // the OK code.
        billingClient.querySkuDetailsAsync(params) { result, details ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK && !details.isNullOrEmpty()) {
                onFound(details)
            } else {
                listener.onQueryFailed(result.responseCode, result.debugMessage)
            }
        }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        when (result.responseCode) {
            // purchases is passed on as received and may be null.
            BillingClient.BillingResponseCode.OK -> listener.onPurchaseSuccess(purchases)
            BillingClient.BillingResponseCode.USER_CANCELED -> listener.onCancel()
            else -> listener.onPurchaseFailed(result.responseCode, result.debugMessage)
        }
    }

    fun release() {
        billingClient.endConnection()
    }
}
