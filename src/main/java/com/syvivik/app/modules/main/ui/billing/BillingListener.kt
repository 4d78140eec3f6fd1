/*
 * Receives billing results: SKU query outcomes, purchase outcomes and user cancellation.
 */
package com.syvivik.app.modules.main.ui.billing

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails

interface BillingListener {
    fun onQuerySuccess(skuList: List<SkuDetails>?)
    /**
     * Has an empty default body, so implementers need not override it.
     */
    fun onQueryFailed(responseCode: Int, message: String?) {}
    fun onPurchaseSuccess(purchases: List<Purchase>?)
    fun onPurchaseFailed(responseCode: Int, message: String?)
    fun onCancel()
}
