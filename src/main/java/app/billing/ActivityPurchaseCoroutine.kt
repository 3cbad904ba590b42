/*
 * Starts an order for one product from a coroutine: computes its SKU type code, then runs
 * CreateOrderAction on the IO dispatcher with a failure callback bound to the manager and
 * activity.
 */
package app.billing

import ad.network.CreateOrderAction
import android.app.Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ActivityPurchaseCoroutine(
    private val productId: String,
    private val purchaseManager: BillingManager,
    private val activity: Activity,
) {

    suspend fun execute() {
        // The raw product id drives the type code and is also passed unchanged as the SKU.
        val skuCode = PurchaseTracker.skuTypeCode(productId)
        val sku = productId
        // Creates the order on the IO dispatcher; failures are handled by the callback.
        withContext(Dispatchers.IO) {
            CreateOrderAction(
                sku,
                skuCode,
                BillingFailureCallback(purchaseManager, activity, sku),
            ).run()
        }
    }
}
