/*
 * Drives the billing paths of WCommercialSDK under Robolectric, with PaidBilling supplying product
 * details and purchases, and checks what reaches the game. Each SDK callback is recorded in calls
 * and then passed to the real AppActivity.GameCallBack, whose script statements appear in the
 * bridge's log. setUp wires the shared AdSdkManager and PurchaseTracker objects to a fresh
 * BillingManager with one consumable, one non-consumable and one subscription id. tearDown resets
 * them, because their state outlives each test. Several tests assert the exception where a path
 * stops rather than a full result.
 */
package app.billing

import ad.bidding.AdSdkManager
import ad.network.productPurchaseWork
import android.app.Activity
import android.os.Looper.getMainLooper
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PaidBilling
import com.android.billingclient.api.Purchase
import com.example.ad_lib.sdk.WCommercialSDK
import com.example.ad_lib.sdk.WCommercialSDKCallBack
import com.example.ad_lib.sdk.bean.SDKConfig
import com.example.ad_lib.sdk.enums.ProductType
import com.example.ad_lib.sdk.enums.SkuProductType
import com.example.ad_lib.sdk.models.ProductInfo
import com.example.ad_lib.sdk.models.PurchaseInfo
import com.google.gson.Gson
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.cocos2dx.javascript.AppActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * The billing jobs as WCommercialSDK drives them, over the Play Billing stand-in. Init stops at the FoolTools check
 * (AdSdkManager.loadConfig), so each test begins behind it: the manager is built and handed to PurchaseTracker as
 * AdSdkManager.initAds does.
 */
@RunWith(RobolectricTestRunner::class)
class BillingJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Holds each callback's method name with its arguments, in call order. For example,
     * callsTo("onPurchaseFail") gives one argument list per failure.
     */
    private val calls = ArrayList<Pair<String, List<Any?>>>()
    private val game = AppActivity.GameCallBack()
    private lateinit var manager: BillingManager

    private fun callsTo(name: String) = calls.filter { it.first == name }.map { it.second }

    /**
     * Runs the main looper's queued tasks, so results posted there are only seen after this call.
     */
    private fun idle() = shadowOf(getMainLooper()).idle()

    /** What the start's callback handed to the game's script side. */
    private fun statements() = ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").map { it.msg }

    @Before
    fun setUp() {
        AdSdkManager.application = app
        // Zero, so that a purchase time left by an earlier test cannot block this test's first
        // purchase.
        AdSdkManager.lastPurchaseTime = 0
        // Records each call, then invokes the same method on game, so both the arguments and the
        // resulting statements can be asserted; a null args array is recorded as an empty list.
        AdSdkManager.callBack = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WCommercialSDKCallBack::class.java)) { _, m, args ->
            calls.add(m.name to (args?.toList() ?: emptyList())); m.invoke(game, *(args ?: arrayOf()))
        } as WCommercialSDKCallBack
        manager = BillingManager(app)
        manager.consumableIds = arrayListOf("small_st")
        manager.nonConsumableIds = arrayListOf("remove_ads")
        manager.subscriptionIds = arrayListOf("gold_pass_30d")
        manager.callbacks = BillingResponseHandler()
        PurchaseTracker.sender = manager
        // Enabled here and disabled in tearDown, so every test starts from the same tracker state.
        PurchaseTracker.enabled = true
    }

    @After
    fun tearDown() {
        // Everything is emptied because PaidBilling and PurchaseTracker keep their state between
        // tests in one process.
        PaidBilling.clear()
        PurchaseTracker.purchaseList.clear()
        PurchaseTracker.subscriptionList.clear()
        PurchaseTracker.productList.clear()
        PurchaseTracker.pendingCache.clear()
        PurchaseTracker.enabled = false
        PurchaseTracker.currentProductId = null
        AdSdkManager.callBack = null
        AdSdkManager.config = null
    }

    /** Connects the stand-in without querying products (the query itself stops, see the first test). */
    private fun connect() {
        manager.billingClient!!.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) { manager.connected = true }
            override fun onBillingServiceDisconnected() {}
        })
        // Lets a setup result posted to the main looper arrive before the test continues.
        idle()
    }

    @Test
    fun productListConnectsAndStopsAtTheHiddenProductTypes() {
        // The full connection path also queries products, so its failure only surfaces when idle
        // drains the queue, not on this line.
        manager.startConnection()
        val stop = assertThrows(IllegalStateException::class.java) { idle() }
        // BillingManager.toProductInfo: the product type Play hands back is compared with other hidden strings
        assertEquals("1e0c9bf4dc0c856c904950271d9de7ce", stop.message)
        // The connection itself succeeded, but no product list was published, so the game was
        // never told of products.
        assertTrue(manager.connected)
        assertTrue(WCommercialSDK.getProductList()!!.isEmpty())
        assertTrue(callsTo("onProductsFetched").isEmpty())
    }

    @Test
    fun purchaseAndSubscribeEndUnpaidWithTheCodesOwnErrors() {
        connect()
        WCommercialSDK.purchase(Robolectric.buildActivity(Activity::class.java).get(), "small_st")
        WCommercialSDK.purchase(Robolectric.buildActivity(Activity::class.java).get(), "small_st") // within 800 ms
        idle()
        // A failure arrives as productId, errorCode, errorTypeName and errorMsg, here 100000 with
        // CLIENT_NOT_READY. The single entry shows that the second, quicker call produced no
        // failure of its own.
        assertEquals(listOf(listOf<Any?>("small_st", 100000, "CLIENT_NOT_READY", "")), callsTo("onPurchaseFail"))
        assertEquals(listOf("window.small_st_fail();"), statements())

        // Without this reset, the subscribe call made right after the purchase would fall in the
        // same 800 ms window.
        AdSdkManager.lastPurchaseTime = 0
        PurchaseTracker.enabled = false
        WCommercialSDK.subscribe(Robolectric.buildActivity(Activity::class.java).get(), "gold_pass_30d")
        // last() is needed because the purchase failure above is still in calls.
        assertEquals(listOf<Any?>("gold_pass_30d", 100000, "CLIENT_NOT_READY", ""), callsTo("onPurchaseFail").last())
    }

    @Test
    fun anOrderCreatedOpensThePurchaseSheetWhichTheUserLeavesUnpaid() {
        connect()
        // The product's details and current id are in place before the order result below, which
        // names this same product.
        manager.productInfos.add(ProductInfo(SkuProductType.CONSUMABLE, PaidBilling.details("small_st", "")))
        PurchaseTracker.currentProductId = "small_st"
        // what the order server's answer hands on (its address is hidden, so the test stands in for it)
        BillingFailureCallback(manager, Robolectric.buildActivity(Activity::class.java).get(), "small_st")
            .invoke(true, "order-1", 0, "")
        // The purchase sheet's result reaches the callback only after the looper runs, as 140000
        // with USER_CANCELED.
        idle()
        assertEquals(listOf(listOf<Any?>("small_st", 140000, "USER_CANCELED", "")), callsTo("onPurchaseFail"))
    }

    @Test
    fun paidPurchasesFromPlayAreListedAndChecked() {
        connect()
        // product details as Play describes them, with the types BillingManager.toProductInfo compares against
        manager.productInfos.add(ProductInfo(SkuProductType.NON_CONSUMABLE, PaidBilling.details("remove_ads", "e93c0b8127cf7d5b53c59755eaad9fe9")))
        // Each product is added with its SkuProductType; PaidBilling.details takes the product id
        // and a product type string.
        manager.productInfos.add(ProductInfo(SkuProductType.SUBSCRIPTION, PaidBilling.details("gold_pass_30d", "6e3d99c14605f5b040d56e4fa7b02813")))
        // keyed by the hidden product types BillingManager.queryPurchases asks with
        PaidBilling.pay("229daf18eb9be6877d03e3ecbe454a44",
            """{"productId":"remove_ads","purchaseToken":"t-1","orderId":"GPA.1","acknowledged":true,"purchaseTime":1}""")
        // The subscription's purchaseTime is the current time, unlike the 1 of the non-consumable,
        // and it is the one asserted valid below.
        PaidBilling.pay("395cdabce2b9c682af97297eeb275a75",
            """{"productId":"gold_pass_30d","purchaseToken":"t-2","orderId":"GPA.2","acknowledged":true,"purchaseTime":${System.currentTimeMillis()}}""")
        // The query is issued with null; its results are read only after idle.
        manager.queryPurchases(null)
        idle()
        // Listed in query order, in-app first and then subscription, matching the INAPP then SUBS
        // order of onPurchasedProductsFetched.
        assertEquals(listOf("remove_ads", "gold_pass_30d"), WCommercialSDK.getPurchaseInfoList().map { it.product })
        assertTrue(WCommercialSDK.isSubscribeValid("gold_pass_30d"))
        // A paid non-consumable id is not reported as a valid subscription.
        assertFalse(WCommercialSDK.isSubscribeValid("remove_ads"))
        assertEquals(listOf(ProductType.INAPP, ProductType.SUBS), callsTo("onPurchasedProductsFetched").map { it[0] })

        // granting after the verify server's yes (its address is hidden): the flag isNonConsumablePurchased reads
        assertFalse(WCommercialSDK.isNonConsumablePurchased("remove_ads"))
        PurchaseReporter.onPurchaseResult(WCommercialSDK.getPurchaseInfoList()[0], "order-1",
            manager.productInfos[0], manager, true, true, -1, "", true)
        idle()
        // Granting sets the non-consumable flag and keeps the purchase token in pendingCache, t-1
        // for remove_ads. The game gets one success and runs remove_ads' success statement.
        assertTrue(WCommercialSDK.isNonConsumablePurchased("remove_ads"))
        assertEquals("t-1", PurchaseTracker.pendingCache.keys.single())
        assertEquals(1, callsTo("onPurchaseSuccess").size)
        assertEquals(listOf("window.remove_ads_suc();"), statements())
    }

    @Test
    fun orderVerifyAckAndUnAckRequestsStopAtTheHiddenMediaTypeOfHttpReporter() {
        // Gives the request paths a config with request settings to read.
        AdSdkManager.config = Gson().fromJson("""{"config_version":2000,"requestConfig":{"app_name":"game","app_id":"1"}}""", SDKConfig::class.java)
        // HttpReporter's media type is a hidden string: "".toMediaType() fails while HttpReporter initialises
        val info = PurchaseInfo(ProductInfo(SkuProductType.CONSUMABLE, PaidBilling.details("small_st", "")),
            Purchase("""{"productId":"small_st","purchaseToken":"t-1","acknowledged":false}""", "test-signature"))
        // The first use of a class whose initialisation fails throws ExceptionInInitializerError,
        // and later uses throw NoClassDefFoundError. Both are LinkageErrors, so one assertion type
        // fits all four calls.
        assertThrows(LinkageError::class.java) { runBlocking { PurchaseCoroutine(info, ProductType.INAPP, manager).execute() } }
        assertThrows(LinkageError::class.java) {
            runBlocking { productPurchaseWork("1", { _, _, _, _ -> }, info.originalJson, info.signature, 1, "small_st", "0.99", 0.0, "USD", "order-1") }
        }
        assertThrows(LinkageError::class.java) { runBlocking { PurchaseTracker.acknowledgePurchase("t-1") } }
        assertThrows(LinkageError::class.java) { runBlocking { PurchaseTracker.queryLocalUnAckOrders() } }
        // Neither the ack result nor the unacknowledged list reaches the game, since each path
        // failed before any callback.
        assertTrue(callsTo("onAckPurchaseCallBack").isEmpty())
        assertTrue(callsTo("onUnAckPurchaseListFetched").isEmpty())
    }
}
