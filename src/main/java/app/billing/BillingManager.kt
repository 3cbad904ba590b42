/*
 * Wraps a Google Play BillingClient: it builds the client with a purchase listener, connects with
 * a doubling retry delay, loads product details for the configured id lists into productInfos,
 * opens purchase flows and turns purchase queries and updates into PurchaseInfo lists. Errors
 * reach the callbacks handler as BillingResponse objects posted to the main thread, while product
 * and purchase lists go to AdSdkManager.callBack. State is shared with PurchaseTracker through
 * orderMap, productList, productCallbacks, purchaseList and subscriptionList. Set the id lists
 * before calling startConnection, because it reads them and throws when they add no queries. A
 * purchase only proceeds once the client is connected and productInfos holds the product.
 */
package app.billing

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import app.util.DebugLog
import app.util.PrefsStore
import app.util.ThinkingAnalyticsHelper
import ad.bidding.AdSdkManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.example.ad_lib.sdk.bean.BillingCode
import com.example.ad_lib.sdk.bean.GpConfig
import com.example.ad_lib.sdk.enums.ErrorType
import com.example.ad_lib.sdk.enums.ProductType
import com.example.ad_lib.sdk.enums.SkuProductType
import com.example.ad_lib.sdk.enums.SupportState
import com.example.ad_lib.sdk.models.BillingResponse
import com.example.ad_lib.sdk.models.ProductInfo
import com.example.ad_lib.sdk.models.PurchaseInfo
import com.google.common.collect.ImmutableList
import java.util.Locale
import java.util.stream.Collectors
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import strings.StringDecoder
import ad.bidding.StringBuilderHelper

/**
 * 谷歌支付中台
 */

class BillingManager(application: Application)  {

    /**
     * 谷歌支付中台
     */
    var billingClient: BillingClient? = null
    /**是否开启了log打印
     */
    var debugEnabled: Boolean = false
    /**是否链接好了服务器
     */
    var connected: Boolean = false
    //重试时间间隔
    var retryDelayMs: Long = 1000L
    /**消耗型的商品id
     */
    var consumableIds: ArrayList<String>? = null
    /**订阅的商品id
     */
    var subscriptionIds: ArrayList<String>? = null
    /**非消耗型的商品id
     */
    var nonConsumableIds: ArrayList<String>? = null


    /**商品消息的回调
     */
    var callbacks: BillingResponseHandler? = null
    /**查询商品的集合
     */
    val productQueries = ArrayList<QueryProductDetailsParams.Product>()
    /**商品信息的集合
     */
    val productInfos = ArrayList<ProductInfo>()
    /**购买的集合
     */
    val purchases = ArrayList<PurchaseInfo>()


    /**
     * Building the client here means billingClient is non-null as soon as the object exists, but
     * no connection is opened until startConnection is called.
     */
    init {
        buildBillingClient(application)
    }


    /**初始化谷歌客户端
     */
    fun buildBillingClient(application: Application) {
        // Pending purchases are enabled for one-time products, and every purchase update,
        // including the result of launchBillingFlow, is routed to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(application)
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder()
                    .enableOneTimeProducts()
                    .build()
            )
            .setListener { billingResult, purchases -> onPurchasesUpdated(billingResult, purchases) }
            .build()
    }

    /**延迟重连 间隔逐次翻倍 最长15分钟
     */
    fun scheduleRetry() {
        // Posting through the main looper makes the retry run on the main thread whatever thread
        // the disconnect callback arrived on.
        val mainHandler = Handler(Looper.getMainLooper())
        mainHandler.postDelayed({ retryConnection() }, retryDelayMs)
        // The delay is doubled only after the retry is posted, so the first retry waits the
        // current value: 1000 ms, then 2000, then 4000, and so on up to the cap of 900000 ms (15 ×
        // 60 × 1000). A successful setup in startConnection resets it to 1000.
        retryDelayMs = min(retryDelayMs * 2, 15 * 60 * 1000L)
    }
    /**重连服务器
     */
    private fun retryConnection() {
        // A retry reruns all of startConnection, including rebuilding the query lists from the id
        // fields.
        startConnection()
    }


    /**
     * Returns true only when the client is ready and the product is either null or already present
     * in productInfos. Otherwise it posts an error callback to the main thread and returns false.
     * For an unknown id it also starts a fresh product-details load.
     */
    fun ensureProductsLoaded(producId: String?): Boolean {
        // Debug output with the sizes of productQueries and productInfos, shown only when
        // debugEnabled is set.
        log(StringDecoder.decode("0f63398c35d0213504e8146aec8768","45c33456e0c7276714b760915f809bd3e7c98f4306b12b9e07b328ef0d")+productQueries.size + StringDecoder.decode("24e5c2da241912933cf662dd7311c99c","d36714174b5e1efd2e983850baec4b0d")+productInfos.size)
        // isClientReady also needs a non-empty productInfos, so this branch is taken while
        // connected but before any product details have arrived.
        if (!isClientReady()) {
            //谷歌没有对接好 回调到主线程
            Handler(Looper.getMainLooper()).post {
                notifyClientNotReady()
            }
            return false

        }
        if (producId != null) {
            var findSuccess = false
            // Linear scan by product id; an empty productInfos leaves findSuccess false.
            if (productInfos.isNotEmpty()){
                for (productInfo in productInfos){
                    if (productInfo.product==producId){
                        findSuccess = true
                        break
                    }
                }
            }

            if (!findSuccess){
                //查询商品id失败 回调道主线程
                Handler(Looper.getMainLooper()).post {
                    notifyProductNotExist(producId)
                }

                // The reload path first clears the shared productList and refills productCallbacks
                // from the GpConfig returned by AdSdkManager.loadConfig, mapping each product id
                // to its trimmed dollar_price.
                PurchaseTracker.productList.clear()
                val in_app_products: MutableList<String> = ArrayList()
                val appConfig = AdSdkManager.loadConfig()
                // When loadConfig returns null, gpConfig stays null and all three config loops
                // below are skipped.
                var gpConfig: GpConfig? = null
                if (appConfig != null) {
                    gpConfig = appConfig.gpConfig
                }

                if (gpConfig != null) {
                    val consumableIds = gpConfig.consumableIds
                    if (consumableIds != null) {
                        for (consumableId in consumableIds) {
                            // The map key is the untrimmed productId, while the list receives the
                            // trimmed id, so an id with spaces gets a key that differs from its
                            // list entry.
                            PurchaseTracker.productCallbacks.put(
                                consumableId.productId,
                                consumableId.dollar_price.trim())
                            in_app_products.add(consumableId.productId.trim())
                        }
                    }
                }

                val subsList: MutableList<String> = ArrayList()
                if (gpConfig != null) {
                    val nonConsumableIds = gpConfig.nonConsumableIds
                    if (nonConsumableIds != null) {
                        for (nonConsumableId in nonConsumableIds) {
                            PurchaseTracker.productCallbacks.put(
                                nonConsumableId.productId,
                                nonConsumableId.dollar_price.trim())
                            subsList.add(nonConsumableId.productId.trim())
                        }
                    }
                }
                // When neither the consumable nor the non-consumable config list added an id, a
                // flag is set to true in PurchaseTracker.orderMap. onProductDetailsFetched reads
                // flags from that same map before it reports productList.
                if (in_app_products.isEmpty() && subsList.isEmpty()) {
                    PurchaseTracker.orderMap.put(StringDecoder.decode("824f40ccb0e34f4d13d82c246ab469d1","937baf43fc10c1c1890ac39117d6f220"), true)
                }
                // Subscription ids from the config are collected separately, and an empty result
                // sets another orderMap flag.
                val subscriptions_list: MutableList<String> = ArrayList()
                if (gpConfig != null) {
                    val subscribeIds = gpConfig.subscribeIds
                    if (subscribeIds != null) {
                        for (subscribeId in subscribeIds) {
                            PurchaseTracker.productCallbacks.put(
                                subscribeId.productId,
                                subscribeId.dollar_price.trim())
                            subscriptions_list.add(subscribeId.productId.trim())
                        }
                    }
                }
                if (subscriptions_list.isEmpty()) {
                    PurchaseTracker.orderMap.put(StringDecoder.decode("4175231d9f59b1cbcc0d631b97a4f2e3","959b16dd5095562867a65d4bb583b0b5"), true)
                }


                // The query lists are built from PurchaseTracker.sender's own id fields, not from
                // the config lists read above. The sender's productInfos and purchases are cleared
                // first, so its new results replace the old ones.
                val sender = PurchaseTracker.sender
                sender.productInfos.clear()
                sender.purchases.clear()
                // Consumable and subscription ids go into products and non-consumable ids into
                // subslist, each with its own product-type string.
                val products: MutableList<QueryProductDetailsParams.Product> = ArrayList()
                val subslist: MutableList<QueryProductDetailsParams.Product> = ArrayList()
                if (sender.consumableIds != null) {
                    for (pid in sender.consumableIds!!) {
                        products.add(
                            QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(pid)
                                .setProductType(StringDecoder.decode("9281c5ff79b99ec251d5cbbbf23e1e95","4f2bf389fb6c1cf2d8ce7bd130de5fd5"))
                                .build()
                        )
                    }
                }
                if (sender.subscriptionIds != null) {
                    for (pid in sender.subscriptionIds!!) {
                        products.add(
                            QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(pid)
                                .setProductType(StringDecoder.decode("eee4c49ac32e187d68aeb5eb99118421","04e3cace84467ae0ba4e9427ef60d4e2"))
                                .build()
                        )
                    }
                }
                if (sender.nonConsumableIds != null) {
                    for (pid in sender.nonConsumableIds!!) {
                        subslist.add(
                            QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(pid)
                                .setProductType(StringDecoder.decode("5aca3268e89564879b581abb1f70271d","d6dfd3b3d73b93b997dbaba90e597494"))
                                .build()
                        )
                    }
                }

                // Only non-empty lists are queried. The results arrive asynchronously, so this
                // call still returns false and the purchase attempt that triggered it ends here.
                if (products.isNotEmpty()) {
                    sender.queryProductDetails(StringDecoder.decode("f132de12af5a774930abf7e2e5709154","f8744b0aec9e96861bb292338b1753b6"), products)
                }
                if (subslist.isNotEmpty()) {
                    sender.queryProductDetails(StringDecoder.decode("761b1015d071294fb7425b318c7542bf","7a146fa6e547cff2b1e3d89896db1c04"), subslist)
                }
                return false
            }
            // Reached when the id was found; the readiness check is simply repeated.
            return isClientReady()
        }
        return isClientReady()
    }
    /**启动谷歌服务  条件允许就全部商品的信息  不允许就过段时间频繁调用集合中的方法
     */
    fun startConnection(): BillingManager {
        // Consumable and subscription ids are built into one list and non-consumable ids into
        // another. After setup succeeds, each list is queried with its own type string.
        val products: MutableList<QueryProductDetailsParams.Product> = ArrayList()
        val nonConsumableProducts: MutableList<QueryProductDetailsParams.Product> = ArrayList()
        if (consumableIds != null) {
            for (pid in consumableIds!!) {
                products.add(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(pid)
                        .setProductType(StringDecoder.decode("94f180ca69f6b273f59caa960f1ebb2e","7ce87797ba21e633c23f8f58f850f771"))
                        .build()
                )
            }
        }
        if (subscriptionIds != null) {
            for (pid in subscriptionIds!!) {
                products.add(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(pid)
                        .setProductType(StringDecoder.decode("11d09f03d4fb12f5b05bfc12e463df08","00197489b8535efeda2f5bdfddf10d50"))
                        .build()
                )
            }
        }
        if (nonConsumableIds != null) {
            for (pid in nonConsumableIds!!) {
                nonConsumableProducts.add(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(pid)
                        .setProductType(StringDecoder.decode("a6ddd470293c64c2fd1ce372d3c8cb20","cc202ce7891fcb5c39c4c9ef04f52bd5"))
                        .build()
                )
            }
        }

        // Both lists are appended to the productQueries field, which this method does not clear.
        productQueries.addAll(products)
        productQueries.addAll(nonConsumableProducts)
        // Throws when all three id lists are null or empty, so the ids must be assigned before
        // this call.
        if (productQueries.isEmpty()) {
            throw IllegalArgumentException(StringDecoder.decode("dce3e2d789d6b11099db9bc9b9153531","096ac0d0873992117c5e47a680e9d430"))
        }
        // Converting to a set removes entries that compare equal. A size mismatch means some query
        // entry was added twice, and that case throws.
        val distinctProductQueries = productQueries.toSet()
        if (productQueries.size != distinctProductQueries.size) {
            throw IllegalArgumentException(StringDecoder.decode("99de6041622c51607e3f3a15cb0ed5f8","bf8b130cd0ac8f34de0071da5b3c0db4"))
        }
        log(StringDecoder.decode("532695cae8ab4dc54126705932180704","af9c66bf1be60dfeccb01fadb64d4459"))
        // Connection is requested only when the client exists and is not yet ready. An
        // already-ready client returns immediately without requerying.
        if (billingClient != null && !billingClient!!.isReady) {
            billingClient?.startConnection(object: BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    when (billingResult.responseCode) {
                        BillingClient.BillingResponseCode.OK -> {
                            log(StringDecoder.decode("9854723fe174d3972af5dfcec6d6e46e","b6c5d07cdccd0df0f600234f68852a1d"))
                            // A successful setup marks the manager connected and resets the retry
                            // delay, so a later disconnect starts its backoff again at one second.
                            connected = true
                            retryDelayMs = 1000L

                            //初始时使用InAppProductDetailParams查询所有产品信息
                            log(StringDecoder.decode("0e0ced834e2c6a8f0120b50da71ff55c","1823b2c6a49c93a2f6b5c3270492b036"))
                            if (productQueries.isNotEmpty()) {
                                // The two local lists are queried, not productQueries. The type
                                // string passed with each one is what queryProductDetails later
                                // checks before calling onProductDetailsFetched.
                                queryProductDetails(StringDecoder.decode("4befa4b84bd7ba0b93dc22a61060bf25","6e145f50e0bbd130aa15f1fe4ecf33cc"), products)
                                queryProductDetails(StringDecoder.decode("4c0b0064d6fced5f620acdf7b24e4226","6b6fa07cff2f245c2fab6e71bca15883"), nonConsumableProducts)
                            } else {
                                log(StringDecoder.decode("dce3e2d789d6b11099db9bc9b9153531","096ac0d0873992117c5e47a680e9d430"))
                            }
                        }
                        // A developer error only marks the manager disconnected and notifies the
                        // handler. Neither this branch nor the generic one below schedules a
                        // retry.
                        BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
                            log(StringDecoder.decode("1c001ad2c5e2a85a9a65c2035ac94ecb","3f47965171f9cfc23d7f4cc1b7167220"))
                            connected = false
                            Handler(Looper.getMainLooper()).post {
                                notifyDeveloperError()
                            }
                        }
                        else -> {
                            log(StringDecoder.decode("f76e91b2a800a74d1403e19fe5a92110","14db90ef12ebea729e9dc5c6a7f078d9") + billingResult.responseCode)
                            connected = false
                            Handler(Looper.getMainLooper()).post {
                                notifyBillingError(billingResult)
                            }
                        }
                    }
                }

                // Only a dropped service connection schedules a reconnect, using the current
                // backoff delay.
                override fun onBillingServiceDisconnected() {
                    log(StringDecoder.decode("2761c9fa2d013f02e485f588ae63dbf4","515a00d4b55dc248daff62fdf1784673"))
                    connected = false
                    scheduleRetry()
                }
            })
        }
        return this
    }
    /**判断是否可以跳转购买 内购功能查询失败不能跳转
     */
    fun purchase(activity: Activity, product: String) {
        // An analytics event is recorded with a false flag as soon as a purchase is requested;
        // handlePurchases records the true variant for unacknowledged results.
        ThinkingAnalyticsHelper.trackBoolEvent(false, product)
        // The feature check gives one of three states, and each non-supported state is turned into
        // its own main-thread error callback.
        val support = checkFeatureSupport()
        when (support) {
            SupportState.SUPPORTED -> {
                // purchaseWithSupportCheck repeats the feature check before it checks the product.
                purchaseWithSupportCheck( activity, product)
            }
            SupportState.DISCONNECTED -> {
                Handler(Looper.getMainLooper()).post {
                    notifyClientDisconnectedForFlow()
                }
            }
            SupportState.NOT_SUPPORTED -> {
                Handler(Looper.getMainLooper()).post {
                    notifyFeatureNotSupportedForLaunch()
                }
            }
        }
    }
    /**订阅 与购买同一流程 跳转购买页时订阅商品带上offerToken
     */
    fun subscribe(activity: Activity, product: String) = purchase(activity, product)

    /**查询所有商品的信息
     */
    fun queryProductDetails(
        productType: String,
        products: List<QueryProductDetailsParams.Product>
    ) {
        // Builds one details request from the given products. The productType string is used only
        // in the callback to classify the result.
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(products)
            .build()
        // The callback runs asynchronously, and every OK result with details is appended to
        // productInfos.
        billingClient?.queryProductDetailsAsync(params) { billingResult, detailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // An empty details list is only logged, so nothing is reported and no purchases
                // are queried.
                if (detailsList.isEmpty()) {
                    log(StringDecoder.decode("4c11f5c3e44e5823a872ca78e2a8b206","6797436df164ca36ccda9d8191a89927"))
                } else {
                    // Each ProductDetails goes through toProductInfo, which throws for a product
                    // type it does not recognise.
                    val productInfoList = detailsList.stream()
                        .map { productDetails -> toProductInfo(productDetails) }
                        .collect(Collectors.toList())
                    productInfos.addAll(productInfoList)
                    log(StringDecoder.decode("9fd0883a14dae16e4ffb15b3538455a2","3cf847c3307881b74e05e5341ea40ac5") + productInfoList.size)
                    // Only the two accepted type strings pass; any other value throws
                    // IllegalStateException inside the billing callback. onProductDetailsFetched
                    // is posted to the main thread before the purchase query below.
                    if (productType == StringDecoder.decode("7a9efc44bb23157eb775466f0e4e1856","efe796d05df8d39aa0061bbf7e007e8e") || productType == StringDecoder.decode("109730d96b3b92fe27ead86eb7953b5d","392b1f66e92858832c7bd4f7499627b2")) {
                        Handler(Looper.getMainLooper()).post {
                            onProductDetailsFetched(productType, productInfoList)
                        }
                        // The ids of the returned products are matched against the values from
                        // zza() on each requested Product. At the first match queryPurchases runs
                        // once with the same type string, and the callback returns.
                        val productIds = productInfoList.map { it.product }.toList()
                        val productsInProductQueries =
                            products.map { it.zza() }.toList()
                        if (productIds.isNotEmpty()) {
                            for (productId in productIds) {
                                if (productsInProductQueries.contains(productId)) {
                                    queryPurchases(productType)
                                    return@queryProductDetailsAsync
                                }
                            }
                            return@queryProductDetailsAsync
                        }
                    } else {
                        throw IllegalStateException(StringDecoder.decode("9224a92478694f4913ac9c7c94f196d3","40ff12e7a445456c52beef8dd874a790"))
                    }
                }
            } else {
                // A failed details query is only logged; there is no retry and no error callback.
                log(StringDecoder.decode("9c393dcc5155cc13b6ff009f5daf8056","df13c934dd0198a2bb651d9ea8c423c1"))
            }
        }
    }
    /**再次检查购买功能 商品加载好了就可以跳转购买
     */
    fun purchaseWithSupportCheck( activity: Activity, product: String) {
        // The feature state is checked again here, because this method can also be called
        // directly, not only from purchase.
        val support = checkFeatureSupport()
        if (support == SupportState.DISCONNECTED) {
            Handler(Looper.getMainLooper()).post { notifyClientDisconnected() }
            return
        }
        if (support == SupportState.NOT_SUPPORTED) {
            Handler(Looper.getMainLooper()).post { notifyFeatureNotSupportedForFlow() }
            return
        }
        // ensureProductsLoaded posts its own error callbacks, so a false result needs no further
        // handling here.
        val ok = ensureProductsLoaded(product)
        if (ok) {
            // The purchase flow runs in ActivityPurchaseCoroutine on the IO dispatcher and
            // receives this manager and the activity.
            CoroutineScope(Dispatchers.IO).launch {
                ActivityPurchaseCoroutine( product, this@BillingManager, activity).execute()
            }
        }
    }

    /**查询用户的购买记录
     */
    fun queryPurchases(product: String?) {
        // The argument is compared with two type strings: a null or empty value queries both
        // purchase types, and a matching value queries only its own type.
        log(StringDecoder.decode("ddab6a2beadb6ce496bba8ba332cb891","40255137c44de8e29dde41e2951b4de3"))
        // Nothing is queried until the client is connected, ready and has loaded product details.
        if (!isClientReady()) {
            return
        }
        if (TextUtils.isEmpty(product) || product == StringDecoder.decode("9388bc1cdec5203d5bacb8f41c0abf26","ec9caf41e1df20702cb2041f2eb1efa6")) {
            billingClient?.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder()
                            .setProductType(StringDecoder.decode("229daf18eb9be6877d03e3ecbe454a44","eaa0e53a4d67396910b83abdd60f587a"))
                            .build()
            ) { result, purchases -> onInAppPurchasesQueried(result, purchases) }
        }
        if (TextUtils.isEmpty(product) || product == StringDecoder.decode("a4801f7b8ffe0f45d62b881d4e0ef7f0","585266ecc3aa66c7971f7f3c0d173441")) {
            // The subscription purchase query also requires checkFeatureSupport to report
            // SUPPORTED.
            if (checkFeatureSupport() == SupportState.SUPPORTED) {
                billingClient?.queryPurchasesAsync(
                        QueryPurchasesParams.newBuilder()
                                .setProductType(StringDecoder.decode("395cdabce2b9c682af97297eeb275a75","722ced193d13073cc109f7fac1ca04da"))
                                .build()
                ) { result, purchases -> onSubsPurchasesQueried(result, purchases) }
            }
        }
    }

    //需要打开log 然后查看代码具体崩溃的位置
    fun log(msg: String) {
        // Messages are dropped unless debugEnabled is true.
        if (debugEnabled) {
            DebugLog.logDebug(logTag, msg)
        }
    }

    companion object {
        /**
         * A single tag is shared by log and by the direct DebugLog calls in this class.
         */
        private val logTag = StringDecoder.decode("b00565e8852a6106d4d3d7edda6a60fe","d36b9c287ba04c1c1b95afe7cebfd484")
    }


    /**购买结果的回调监听
     */
    private fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        // Handles the client's purchase listener. An OK result passes the purchases to
        // handlePurchases as COMBINED with no dispatch, which leads to onPurchasesRefreshed. Each
        // other code is posted to the main thread as its matching notification.
        val responseCode = billingResult.responseCode
        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // An OK result with a null purchase list is ignored.
                if (purchases != null) {
                    log(StringDecoder.decode("db0ab0f2ff8cb395d8b405a0f097a634","d10bf2d70551eaf2750630650cc2e39d"))
                    handlePurchases(ProductType.COMBINED,purchases, false)
                }
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                log(StringDecoder.decode("0b12a11673f35c2fcc781fe059cd2d7c","db196460273ac37cbbc68395024afbed")+billingResult.responseCode)
                Handler(Looper.getMainLooper()).post {
                    notifyUserCanceled()
                }
            }
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                log(StringDecoder.decode("080b343d9c714f1fb3d29c6de64db286","494ee3666705eddb79e1c45f291fb963")+billingResult.responseCode)
                Handler(Looper.getMainLooper()).post {
                    notifyBillingUnavailable()
                }
            }
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
                log(StringDecoder.decode("0591e7ccb842b1ab7c46b841a631a242","f79721b57752392122bb895414fa9d55")+billingResult.responseCode)
                Handler(Looper.getMainLooper()).post {
                    notifyDeveloperError()
                }
            }
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> {
                log(StringDecoder.decode("34e3ed5933811eb7f09917403fed09e5","b368a8b6209a982aeffef66712482143")+billingResult.responseCode)
                Handler(Looper.getMainLooper()).post {
                    notifyItemUnavailable()
                }
            }
            BillingClient.BillingResponseCode.ERROR -> {
                log(StringDecoder.decode("1e31034fec4267d1a4b631ced91aa7b7","4574aaea7d992f594b3c9d683ad84635")+billingResult.responseCode)
                Handler(Looper.getMainLooper()).post {
                    notifyError()
                }
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                log(StringDecoder.decode("12f4b6d4a3cb2c0130c4aa41c8676ecd","76f01c4fcfa7aa298bfae93d346f0c04")+billingResult.responseCode)
                Handler(Looper.getMainLooper()).post {
                    notifyItemAlreadyOwned()
                }
            }
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> {
                Handler(Looper.getMainLooper()).post {
                    notifyFeatureNotSupported()
                }
            }
            // A disconnect reported here is only logged; reconnection comes from
            // onBillingServiceDisconnected.
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                log(StringDecoder.decode("", ""))
            }
            BillingClient.BillingResponseCode.NETWORK_ERROR -> {
                Handler(Looper.getMainLooper()).post {
                    notifyNetworkError()
                }
            }
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> {
                log(StringDecoder.decode("6c9a3e2319c1db6d231578c4289669c8","df2483b1bd5f99aaecc26653f1454480")+billingResult.responseCode)
                Handler(Looper.getMainLooper()).post {
                    notifyServiceUnavailable()
                }
            }
            else -> {
                // Any code not listed above is logged as a BILLING_ERROR response and passed on
                // with the raw BillingResult.
                log(StringDecoder.decode("13078fbbe1cb0c5976210156d6d6cb61","d0abba83da306cf865a5804c7933a5cf") + BillingResponse(ErrorType.BILLING_ERROR, billingResult))
                Handler(Looper.getMainLooper()).post {
                    notifyBillingError(billingResult)
                }
            }
        }
    }
    //功能不支持
    private fun notifyFeatureNotSupported() {
        // Each notify method pairs an ErrorType with the BillingCode message for a fixed numeric
        // code and passes it to callbacks. When callbacks is null nothing happens.
        callbacks?.handleBillingResponse(BillingResponse(ErrorType.FEATURE_NOT_SUPPORTED,BillingCode.getMessageByCode(240000),240000))
    }

    private fun notifyNetworkError() {
        callbacks?.handleBillingResponse(BillingResponse(ErrorType.NETWORK_ERROR,BillingCode.getMessageByCode(230000),230000))
    }
    //用户取消
    private fun notifyUserCanceled(){
        callbacks?.handleBillingResponse(BillingResponse(ErrorType.USER_CANCELED,BillingCode.getMessageByCode(140000),140000))
    }
    //结算不可用
    private fun notifyBillingUnavailable() {
        callbacks?.handleBillingResponse(BillingResponse(ErrorType.BILLING_UNAVAILABLE,BillingCode.getMessageByCode(160000),160000))
    }
    //开发者错误
    private fun notifyDeveloperError() {
        callbacks?.handleBillingResponse(BillingResponse(ErrorType.DEVELOPER_ERROR,BillingCode.getMessageByCode(180000),180000))
    }
    //商品不可用
    private fun notifyItemUnavailable() {
        callbacks?.handleBillingResponse(BillingResponse(ErrorType.ITEM_UNAVAILABLE,BillingCode.getMessageByCode(170000),170000))
    }
    //基本错误
    private fun notifyError() {
        callbacks?.handleBillingResponse(BillingResponse(ErrorType.ERROR,BillingCode.getMessageByCode(190000),190000))
    }
    //已经拥有
    private fun notifyItemAlreadyOwned() {
        callbacks?.handleBillingResponse(BillingResponse(ErrorType.ITEM_ALREADY_OWNED,BillingCode.getMessageByCode(200000),200000))
    }
    //连接停止
    private fun notifyClientDisconnected(){
        callbacks?.handleBillingResponse(BillingResponse(ErrorType.CLIENT_DISCONNECTED,BillingCode.getMessageByCode(110000),110000))
    }
    //功能不支持
    private fun notifyFeatureNotSupportedForFlow() {
        // Produces the same response as notifyFeatureNotSupported and is used by
        // purchaseWithSupportCheck.
        callbacks?.handleBillingResponse(BillingResponse(ErrorType.FEATURE_NOT_SUPPORTED,BillingCode.getMessageByCode(240000),240000))
    }
    //连接断开
    private fun notifyClientDisconnectedForFlow() {
        callbacks?.handleBillingResponse(BillingResponse(ErrorType.CLIENT_DISCONNECTED,BillingCode.getMessageByCode(110000),110000))
    }
    //功能不支持
    private fun notifyFeatureNotSupportedForLaunch() {
        // Produces the same response as notifyFeatureNotSupported again and is used by purchase.
        callbacks?.handleBillingResponse(BillingResponse(ErrorType.FEATURE_NOT_SUPPORTED,BillingCode.getMessageByCode(240000),240000))
    }
    //billing 错误
    private fun notifyBillingError(billingResult: BillingResult) {
        // Passes the BillingResult itself, so the response carries the client's own code rather
        // than a fixed BillingCode.
        callbacks?.handleBillingResponse(BillingResponse(ErrorType.BILLING_ERROR,billingResult))
    }
    //查询服务器不可用
    private fun notifyServiceUnavailable() {
        callbacks?.handleBillingResponse(BillingResponse(ErrorType.SERVICE_UNAVAILABLE,BillingCode.getMessageByCode(150000),150000))
    }

    //服务器连接 但是查询队列没找到商品
    private fun notifyProductNotExist(productId: String) {
        // The message for code 120000 is used as a format template with the product id inserted.
        // Locale.ENGLISH keeps the formatting independent of the device locale.
        callbacks?.handleBillingResponse(BillingResponse(ErrorType.PRODUCT_NOT_EXIST,String.format(
            Locale.ENGLISH,BillingCode.getMessageByCode(
                120000),productId),120000))
    }
    //没有连接到服务器
    private fun notifyClientNotReady() {
        callbacks?.handleBillingResponse(BillingResponse(ErrorType.CLIENT_NOT_READY,BillingCode.getMessageByCode(100000),100000))
    }

    //查询购买的记录
    private fun onInAppPurchasesQueried(billingResult: BillingResult, purchases: List<Purchase>) {
        // Purchases from an OK in-app query are sent to handlePurchases as INAPP with dispatch
        // enabled, which leads to dispatchPurchases. A failure is only logged.
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                handlePurchases(ProductType.INAPP,purchases, true)
            }
            else -> {
                log(StringDecoder.decode("022d73be6f75be07946e67ad05d40650","7c9a4de52c922b409bd20e74996d3a3d"))
            }
        }
    }

    private fun onSubsPurchasesQueried(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>
    ) {
        // Same handling as the in-app query, but tagged SUBS.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            handlePurchases(ProductType.SUBS,purchases, true)
        } else {
            log(StringDecoder.decode("e423b129df0aadd6f9dc326d7da96bbb","7484b0587ed9aac6e565bd133218813f"))
        }
    }

    fun onProductDetailsFetched(
        billingType: String,
        productInfos: List<ProductInfo>
    ) {
        // Returns early when no handler is set, even though the results are delivered through
        // AdSdkManager.callBack and not through callbacks.
        if (callbacks == null) {
            return
        }

        // The billing type picks which orderMap flag is set to true; an unrecognised type throws.
        if (billingType == StringDecoder.decode("14df7a0671e11916f33b964cfc1c86f9","4aaedb5e81734a2aa1b9ecb44d0f3f58")) {
            PurchaseTracker.orderMap[StringDecoder.decode("31fee154d74c6e21177a2b29588624ea","766644df8f754113cf61b51232aeaf6a")] = true
        } else if (billingType == StringDecoder.decode("7843e3853174b3b9f937703edc0ff186","8f465998e5f86cd1ca2c6aaf6446ae39")) {
            PurchaseTracker.orderMap[StringDecoder.decode("8e3eed15d1e4b719dd3223d0798b3210","429f72676c32c1396334d6781b0dbb01")] = true
        } else {
            throw IllegalStateException(StringDecoder.decode("3af6c7c662e26345cb1c2a05e23f28dd","e3dbe695b28834964ed9a28996a9d5cb"))

        }
        // Items are appended to the shared productList, so results from separate queries add up
        // until ensureProductsLoaded clears it.
        for (item in productInfos)
            PurchaseTracker.productList.add(item)

        // onProductsFetched fires only when both flags read here are true. Until then the list
        // only grows. Each later call while both flags stay true reports the whole accumulated
        // list again.
        if (PurchaseTracker.orderMap[StringDecoder.decode("9e8ff74d0decbec76b08e7f57989a31f","098919829b36f352bb7747e3b9847b86")] == true && PurchaseTracker.orderMap[StringDecoder.decode("f5e68c00e089320e12f16f36db3a19aa","2554cad63fc79c46d50153f1585ca4c5")] == true) {
            for (item in PurchaseTracker.productList) {
                DebugLog.logDebug(logTag, StringDecoder.decode("52ad808e0a1d24cccebb626c0a4aa00a","9697c9b26801038f9978f979617f95b0") + item.product + StringDecoder.decode("435d4be29931df57c0cd8131d5af0217","14fe2ecebbe09958c25c35975f48f88e") + item.skuProductType)
            }
            val sdkCallback = AdSdkManager.callBack
            sdkCallback?.onProductsFetched(PurchaseTracker.productList)
        }
    }

    fun onPurchasesRefreshed(purcheseList: List<PurchaseInfo>) {
        // When callbacks is null the method returns before hideLoading is called.
        if (callbacks == null) {
            return
        }
        DebugLog.logDebug(logTag, StringDecoder.decode("3ca22dfcd2b9ced46f9710a0da05b397","1989a3294919baa1ebcca3d51361044a") + purcheseList.size)
        for (item in purcheseList) {
            DebugLog.logDebug(logTag, StringDecoder.decode("f3caf3f498b1ada2159fb8993490d4eb","9932a10b3e71ddccc881e052369cab92") + item.product + StringDecoder.decode("3c9118095b601896208c05683d2bb3d2","1d2556ad8848931019c7b4c2c896924d") + item.quantity + StringDecoder.decode("b1d061b4f1c5367ee633b1b9ca0be9ca","6b471ffa28224481457019b87085848d") + item.originalJson + StringDecoder.decode("c400eb714d798f14545ce953ed6775e2","cd1e683db8605710047a80e4ea03b01a") + item.signature)
        }


        // The loading indicator is hidden after every refresh, including an empty one.
        AdSdkManager.hideLoading()
    }

    fun dispatchPurchases(productType: ProductType, purcheseList: List<PurchaseInfo>) {
        if (callbacks == null) {
            return
        }
        // The list passed in is filtered by purchase type into PurchaseTracker's shared lists.
        // Each branch clears its own list first, so it holds only the latest query's acknowledged
        // items.
        when (productType) {
            ProductType.INAPP -> {
                PurchaseTracker.purchaseList.clear()
                DebugLog.logDebug(logTag, StringDecoder.decode("9b01c9b52aef960a72a0fb14119d7949","2657c0020c155dd68c637b9522b87461") + purcheseList.size)
                for (item in purcheseList) {
                    DebugLog.logDebug(logTag, StringDecoder.decode("07993e3da46e1b8eb0bb44a96ee4acad","4de70334226b9965e3bf4cc1ff1c1532") + item.originalJson)
                    // For each acknowledged in-app item, a persistent boolean is stored under a
                    // key built from the product id before the item is added.
                    if (item.isAcknowledged) {
                        val paused = PurchaseTracker.paused
                        PrefsStore.getInstance().put(StringBuilderHelper.format(StringDecoder.decode("4d0b74a1fa767cd7ea6b9ba280bdf5f2","57b3d2db92d0cbad13981f96edf2f312"), StringDecoder.decode("cbb56f395d48e0cb78d2f50f0af2ccac","7bbc05f04b19f763f96c058364775756"), StringBuilder(), item.product), true)
                        PurchaseTracker.purchaseList.add(item)
                    }
                }
            }
            ProductType.SUBS -> {
                PurchaseTracker.subscriptionList.clear()
                DebugLog.logDebug(logTag, StringDecoder.decode("9456e2c546af99116175fc3081f9def3","8e4b7292f68ef97be1c8ab5433575730") + purcheseList.size)
                for (item in purcheseList) {
                    DebugLog.logDebug(logTag, StringDecoder.decode("c20cd7f348048d62cf3ef7e75200b8e8","fb5e931b212e1d28ae1e2ff654162e95") + item.originalJson)
                    // Only acknowledged subscriptions enter subscriptionList, but every
                    // subscription item still goes through the billing-cycle check below.
                    if (item.isAcknowledged) {
                        PurchaseTracker.subscriptionList.add(item)
                    }
                    
                    try {
                        val billingCycleCount = item.billingCycleCount
                        if (billingCycleCount > 0) {
                            // The key combines a prefix with product, purchase time and cycle
                            // count; product "p", time 1000 and count 2 give the prefix followed
                            // by "p_1000_2". Because the flag persists, each combination is
                            // handled once per install.
                            val uniqueKey = StringDecoder.decode("261a14578e1c4587682081ee1f684d22","bc925154e92ee369e60e812b9d5d043a") + item.product + "_" + item.purchaseTime + "_" + billingCycleCount
                            val prefs = PrefsStore.getInstance().getPrefs()
                            val exists = prefs?.getBoolean(uniqueKey, false) ?: false
                            if (!exists) {
                                DebugLog.logDebug(logTag, StringDecoder.decode("d1901919891413eb8631f4439518f0ef","e1954ab98b45848f5db1539d1f9d0f1f") + item.product + StringDecoder.decode("b2677b2b4b60ea895248c8bc1f86b59d","67fe156a967eabe7bbeb77cf7b3d0835") + billingCycleCount + StringDecoder.decode("bd2391177256a55b7e983e664cc37d97","aaa789d45ff9fe727a6041e412b4bff2"))
                                PrefsStore.getInstance().put(uniqueKey, true)
                                val paused = PurchaseTracker.paused
                                val currentCycleKey = StringBuilderHelper.format(StringDecoder.decode("d7ddc1d777b8e4d03400d375634da1ce","94c2b5866da414c7ebf4ba6392092d7b"), StringDecoder.decode("87150a171f926656bd653293b3d5f311","b3d03195163423e0a291d983003a726a"), StringBuilder(), item.product)
                                val cycleExists = PrefsStore.getInstance().getPrefs()?.getBoolean(currentCycleKey, false)
                                // When the per-product flag is already set, reportPurchase is
                                // called with the cycle count. Otherwise a per-product flag is
                                // stored and only a log line is written, so that pass reports
                                // nothing.
                                if (cycleExists==true) {
                                    PurchaseTracker.reportPurchase(item, true, billingCycleCount, "")
                                } else {
                                    val cycleKey = StringDecoder.decode("c99cab6d25b0d7ba3b07da31ff9cbd46","e9bc135ae2894a7da573b864385ad120") + item.product
                                    PrefsStore.getInstance().put(cycleKey, true)
                                    DebugLog.logDebug(logTag, StringDecoder.decode("d4972b2967dd047a33c6beedc491f880","402ae8b78a9f7a249a8fcd57fd141c29") + item.product + StringDecoder.decode("dae1034647865849fbe6bbae7b5bc19a","267e448c59529f08dcb4a1e0953e2c99") + billingCycleCount + StringDecoder.decode("087d16dfdd65d1711f5e5751a81141bb","7f65965852b686a8090c7316950d60c7"))
                                }
                            } else {
                                DebugLog.logDebug(logTag, StringDecoder.decode("923c328b8ea5ad1b1a2e6d91dee6873d","ce26df0e7e68195f9854c6c38e68387d") + item.product + StringDecoder.decode("d8ef3e6d60d823d5f957de08448694b0","d16dfd4260c998d21aafc9fb1eba60b7") + billingCycleCount + StringDecoder.decode("e5df17e924bb63435502b008383be11c","6935c49d98971ae3eca59ae3951f1730"))
                            }

                        } else {
                            DebugLog.logDebug(logTag, StringDecoder.decode("78eaf76f3221bfd94e6874757bb0cd0f","ec7a92bdcc710b1829d13fa8682fadaa") + item.product + StringDecoder.decode("93f33d4065d17e1a2aacb04eb59aed3d","c66d95b9969e184b0128fb60cc8848b0") + billingCycleCount + StringDecoder.decode("54a9d044298a8c9ce625158ea94cf6bd","9b8e77f02531232f9550eef389d98355"))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // COMBINED lists are only logged before being forwarded.
            ProductType.COMBINED -> {
                DebugLog.logDebug(logTag, StringDecoder.decode("95320b885a9ed7e30bc1c5d836a46d5a","2c13715d8380296719f4a33403c6ef9b") + purcheseList.size)
            }
        }
        // Every type ends by forwarding the full list it received, including unacknowledged items,
        // to onPurchasedProductsFetched.
        val sdkCallback = AdSdkManager.callBack
        sdkCallback?.onPurchasedProductsFetched(productType, purcheseList)
    }

    fun toProductInfo(productDetails: ProductDetails): ProductInfo {
        // The ProductDetails type string decides the kind: one value maps to SUBSCRIPTION, another
        // maps to CONSUMABLE or NON_CONSUMABLE, and any other value throws.
        return when (productDetails.productType) {
            StringDecoder.decode("6e3d99c14605f5b040d56e4fa7b02813","a35d09dd97a5e7e0a4fb29ccc9003ad1") -> {
                ProductInfo(SkuProductType.SUBSCRIPTION, productDetails)

            }
            StringDecoder.decode("e93c0b8127cf7d5b53c59755eaad9fe9","83df295aed3fcfd332a1fdd0ac577fa9") -> {
                // A product of the second type counts as consumable only when its id is in
                // consumableIds; a null consumableIds makes it NON_CONSUMABLE.
                if (consumableIds?.contains(productDetails.productId) == true) {
                    ProductInfo(SkuProductType.CONSUMABLE, productDetails)

                } else {
                    ProductInfo(SkuProductType.NON_CONSUMABLE, productDetails)

                }
            }
            else -> throw IllegalStateException(StringDecoder.decode("1e0c9bf4dc0c856c904950271d9de7ce","a9da2844b25d56532e7ad8ea96533030"))
        }
    }

    fun handlePurchases(productType: ProductType, purchases: List<Purchase>, needDispatch: Boolean) {
        // A Purchase can list several product ids, and each id becomes a PurchaseInfo only if
        // productInfos already holds a matching entry. A purchase of [a, b] with only a loaded
        // gives one item; unmatched ids are dropped.
        val purchaseInfoList = purchases.flatMap { purchase ->
            purchase.products
                .map { productId ->
                    productInfos.stream().filter {
                        productEntry ->
                        productEntry.product == productId
                    }
                        .findFirst()
                        .map {
                                // The stored ProductDetails is classified again, and the !! throws
                                // if the entry has no details.
                                productEntry ->
                            PurchaseInfo(toProductInfo(productEntry.productDetails!!), purchase)
                        }
                        .orElse(null) }
                .filter { t-> t != null }
        }
        // The dispatch or refresh callback is posted to the main thread and runs later, after the
        // appending and processing below have started.
        if (needDispatch) {
            Handler(Looper.getMainLooper()).post { dispatchPurchases(productType, purchaseInfoList) }
        } else {
            Handler(Looper.getMainLooper()).post { onPurchasesRefreshed(purchaseInfoList) }
        }
        // The items are appended to the purchases field on every call without removing earlier
        // entries.
        this.purchases.addAll(purchaseInfoList)
        for (purchaseItem in purchaseInfoList) {
            // Only unacknowledged purchases go on to verification and reporting.
            if (!purchaseItem.isAcknowledged) {
                val productInfo = purchaseItem.productInfo
                if (productType != ProductType.COMBINED) {
                    ThinkingAnalyticsHelper.trackBoolEvent(true,productInfo.product)
                }
                
                // A stored response is looked up first by a key built from the purchase token,
                // then by a key built from the product id. A blank value at each step counts as
                // missing.
                val remoteResp = (PrefsStore.getInstance().getPrefs()?.getString(StringDecoder.decode("959d98a07c2ac0e8604c59d22bb5689d","0fc76ebb6d74a26ced5717a02225244e") + purchaseItem.getPurchaseToken(), "")?: "").takeIf { it.isNotBlank() } ?: (PrefsStore.getInstance().getPrefs()?.getString(StringDecoder.decode("db8ebf49fc208c73fb9c22efce57abb2","11ee9cce38007c58aa003b36dd556925") + productInfo.product, "")?: "")
                if (remoteResp.isBlank()) {
                    // When no response is stored, PurchaseCoroutine handles the purchase on the IO
                    // dispatcher.
                    CoroutineScope(Dispatchers.IO).launch {
                        PurchaseCoroutine( purchaseItem, productType, this@BillingManager ).execute()
                    }
                } else {
                    if (productType != ProductType.COMBINED) {
                        ThinkingAnalyticsHelper.trackAdEvent(purchaseItem.product, true, true, remoteResp, 0, "")
                    }
                    // A stored response skips that step. reportToAdjust is true for every type
                    // except COMBINED.
                    processPurchase( purchaseItem, remoteResp, productType != ProductType.COMBINED)
                }
            }
        }
    }

    fun processPurchase(
        purchaseItem: PurchaseInfo,
        response: String,
        reportToAdjust: Boolean
    ) {
        val productInfo = purchaseItem.productInfo
        val priceAmountMicros = productInfo.priceAmountMicros
        val priceCurrencyCode = productInfo.priceCurrencyCode
        var productName: Any = StringDecoder.decode("", "")
        // When productCallbacks has an entry for the id, productName becomes the trimmed
        // dollar_price recorded from the config.
        if (PurchaseTracker.productCallbacks.containsKey(purchaseItem.product)) {
            productName = PurchaseTracker.productCallbacks[purchaseItem.product]!!
        }
        // The SKU kind is turned into a numeric code: 1 for consumable, 2 for non-consumable and 3
        // for any other kind, which here means a subscription.
        val skuTypeCode = if (purchaseItem.skuProductType == SkuProductType.CONSUMABLE) {
            1
        } else if (purchaseItem.skuProductType == SkuProductType.NON_CONSUMABLE) {
            2
        } else {
            3
        }

        // A null config skips reporting entirely. Otherwise PurchaseReporter runs on the IO
        // dispatcher with the price, currency, stored response and this manager.
        val appConfig = AdSdkManager.loadConfig()
        if (appConfig != null) {
            CoroutineScope(Dispatchers.IO).launch {
                PurchaseReporter( purchaseItem, appConfig, skuTypeCode, productName, priceAmountMicros, priceCurrencyCode, response, productInfo, this@BillingManager, reportToAdjust ).report()
            }
        }
    }

    /**打开谷歌购买页面 订阅商品带上第一个优惠的offerToken
     */
    fun launchBillingFlow(activity: Activity, productId: String) {
        // The product must already be in productInfos; otherwise only a log line is written and no
        // flow opens.
        val productInfo = productInfos.stream().filter { it.product == productId }.findFirst()
        if (productInfo.isPresent) {
            val productDetails = productInfo.get().productDetails
            // When the type check passes and offer details exist, the first offer's token is
            // attached. Otherwise the product details are sent alone.
            val productDetailsParamsList = if (productDetails.productType == StringDecoder.decode("", "")
                && productDetails.subscriptionOfferDetails != null) {
                val offerToken = productDetails.subscriptionOfferDetails?.get(0)?.offerToken ?: ""
                ImmutableList.of(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(offerToken)
                        .build()
                )
            } else {
                ImmutableList.of(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .build()
                )
            }
            val params = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()
            // The BillingResult returned here is not checked; the outcome arrives through the
            // listener in onPurchasesUpdated.
            billingClient?.launchBillingFlow(activity, params)
        } else {
            log(StringDecoder.decode("", ""))
        }
    }


    //检查购买功能是否可用
    fun checkFeatureSupport(): SupportState {
        // A null client gives a null response code, which ends in NOT_SUPPORTED.
        val fsResult = billingClient?.isFeatureSupported(StringDecoder.decode("74e560bdda1ee688140194e7953f5dd6","f545914d5141e87775e6f9145fc47627"))
        val responseCode = fsResult?.responseCode
        return if (responseCode == BillingClient.BillingResponseCode.OK) {
            log(StringDecoder.decode("0fee1bf1a165b9d3368d6c1803a8b596","1f800b948d669797c425ecf3b860dc3b"))
            SupportState.SUPPORTED
        } else if (responseCode == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
            log(StringDecoder.decode("009fd5b1f9740bd1665c4a987297331e","2e5c6e7d32269197d6d64daeed13c4b8"))
            SupportState.DISCONNECTED
        } else {
            log(StringDecoder.decode("ad17fb4372aed3e3f04c23ba470ed11e","c1c41e743c3e8af5e15cd3b988e66335") + fsResult?.responseCode + " " + fsResult?.debugMessage)
            SupportState.NOT_SUPPORTED
        }
    }

    //检查 商品是否有效 成功就可以跳转购买了
    fun isClientReady(): Boolean {
        // The two log lines only explain a false result; the return value also requires
        // productInfos to be non-empty, which is not logged.
        if (!connected) log(StringDecoder.decode("b46b6fed045d7f7b77d8fe1b19bd51af","02708d281dfc3e390b322146dcdec3e7"))
        if (billingClient?.isReady == false) log(StringDecoder.decode("250d353e9168a94b4030c8ed8e983801","c3f7e296e44d08bf5b83b629b5270412"))
        return connected && (billingClient?.isReady == true) && productInfos.isNotEmpty()
    }

}
