package com.syvivik.app.modules.main.ui.billing

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.h

interface BillingListener {
    fun onQuerySuccess(skuList: List<h>?)
    fun onQueryFailed(responseCode: Int, message: String?) {}
    fun onPurchaseSuccess(purchases: List<Purchase>?)
    fun onPurchaseFailed(responseCode: Int, message: String?)
    fun onCancel()
}
