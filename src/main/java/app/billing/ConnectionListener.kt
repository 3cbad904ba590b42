/*
 * Keeps the shared BillingManager's connection flag in step with the billing client's setup and
 * disconnect events. A successful setup marks the manager connected and queries product details
 * for the in-app and subscription id lists, each with its own type string. A disconnect, or any
 * setup result other than OK, logs and asks the manager to schedule a retry.
 */
package app.billing

import strings.StringDecoder as Decode
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryProductDetailsParams

class ConnectionListener(
    private val billingManager: BillingManager,
    private val inAppIds: ArrayList<String>,
    private val subsIds: ArrayList<String>
) : BillingClientStateListener {

    /** 商品id按查询类型组成查询参数 */
    private fun BillingManager.queryProductDetails(type: String, ids: ArrayList<String>) = queryProductDetails(type,
        ids.map { QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(type).build() })

    override fun onBillingServiceDisconnected() {
        billingManager.connected = false
        billingManager.log(Decode.decode("", ""))
        billingManager.scheduleRetry()
    }

    override fun onBillingSetupFinished(result: BillingResult) {
        // The flag is cleared before the response code is checked, so only the OK branch leaves it
        // true. A later setup callback with an error therefore marks an already connected manager
        // as disconnected.
        billingManager.connected = false
        when (result.responseCode) {
            BillingResponseCode.OK -> {
                billingManager.connected = true
                billingManager.log(Decode.decode("", ""))
                // Each list is queried only when it is non-empty, so an empty id list sends no
                // request for that product type.
                if (inAppIds.isNotEmpty()) {
                    billingManager.queryProductDetails(Decode.decode("", ""), inAppIds)
                }
                if (subsIds.isNotEmpty()) {
                    billingManager.queryProductDetails(Decode.decode("", ""), subsIds)
                }
            }
            // BILLING_UNAVAILABLE and every other non-OK code are handled the same way: log and
            // retry. The two branches differ only in the message they log.
            BillingResponseCode.BILLING_UNAVAILABLE -> {
                billingManager.log(Decode.decode("", ""))
                billingManager.scheduleRetry()
            }
            else -> {
                val message = Decode.decode("", "")
                billingManager.log(message)
                billingManager.scheduleRetry()
            }
        }
    }
}
