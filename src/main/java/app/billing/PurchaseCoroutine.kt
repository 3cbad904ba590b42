/*
 * Starts an order for a PurchaseInfo's product from a coroutine. It derives the SKU type code,
 * then runs CreateOrderAction on the IO dispatcher with a result callback carrying the product
 * type, info and manager.
 */
package app.billing

import ad.network.CreateOrderAction
import com.example.ad_lib.sdk.enums.ProductType
import com.example.ad_lib.sdk.models.PurchaseInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PurchaseCoroutine(
    private val info: PurchaseInfo,
    private val type: ProductType,
    private val purchaseManager: BillingManager,
) {

    /**
     * Suspends the caller until run() returns on the IO dispatcher.
     */
    suspend fun execute() {
        val skuCode = PurchaseTracker.skuTypeCode(info.product)
        // Creates the order on the IO dispatcher; the callback handles the result.
        withContext(Dispatchers.IO) {
            CreateOrderAction(
                info.product,
                skuCode,
                PurchaseResultCallback(type, info, purchaseManager),
            ).run()
        }
    }
}
