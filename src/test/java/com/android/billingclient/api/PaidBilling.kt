package com.android.billingclient.api

/** Test code only: puts purchases into the Play Billing stand-in, which otherwise answers unpaid. */
object PaidBilling {
    fun pay(type: String, json: String) {
        BillingClient.paid.getOrPut(type) { ArrayList() }.add(Purchase(json, "test-signature"))
    }

    fun clear() = BillingClient.paid.clear()

    fun details(productId: String, type: String) = ProductDetails(productId, type)
}
