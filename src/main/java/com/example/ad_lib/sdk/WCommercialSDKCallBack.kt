package com.example.ad_lib.sdk

import com.example.ad_lib.sdk.bean.UnAckOrderBean
import com.example.ad_lib.sdk.enums.ProductType
import com.example.ad_lib.sdk.models.ProductInfo
import com.example.ad_lib.sdk.models.PurchaseInfo

interface WCommercialSDKCallBack {
    //BMS配置回调
    fun onBMSConfigCallBack(isSuccess: Boolean, configJsonStr: String?)

    //Adjust回调
    fun onAdjustCallBack(isSuccess: Boolean) {
    }

    //FCM token回调
    fun onFCMTokenCallBack(isSuccess: Boolean, token: String?, errorMsg: String?)

    //收到PUSH消息点击事件
    fun onPushMessageClick(pushId: String)

    //开屏广告展示回调
    fun onSplashShow()

    //开屏广告关闭回调
    fun onSplashClose()

    //开屏广告展示失败回调
    fun onSplashShowFail(msg: String)

    //插屏广告展示回调
    fun onInterstitialShow(actualAdType: Int = 2)

    //插屏广告关闭回调
    fun onInterstitialClose(actualAdType: Int = 2)

    //插屏广告展示失败回调
    fun onInterstitialShowFail(msg: String, actualAdType: Int = 2)

    //激励视频广告展示回调
    fun onRewardVideoShow(actualAdType: Int = 1)

    //激励视频广告获得奖励回调
    fun onRewardVideoFinish(actualAdType: Int = 1)

    //激励视频广告关闭回调
    fun onRewardVideoClose(actualAdType: Int = 1)

    //激励视频广告展示失败回调
    fun onRewardVideoShowFail(msg: String, actualAdType: Int = 1)

    //Native广告展示回调
    fun onNativeShow()

    //Native广告移除回调
    fun onNativeRemoved()

    //Native广告展示失败回调
    fun onNativeShowFail(msg: String)

    //Banner广告展示回调
    fun onBannerShow()

    //Banner广告移除回调
    fun onBannerRemoved()

    // Banner广告展示失败回调
    fun onBannerShowFail(msg: String)


    /**
     * 商品信息查询成功
     * @param productList 商品信息列表
     */
    fun onProductsFetched(productList: List<ProductInfo>)

    /**
     * 购买商品成功
     * @param purchases 订单信息
     */
    fun onPurchaseSuccess(purchases: PurchaseInfo)

    /**
     * 购买商品失败
     * @param productId 购买失败的商品ID
     * @param errorCode 错误码
     * @param errorTypeName 错误类型
     * @param errorMsg 错误消息
     */
    fun onPurchaseFail(productId: String, errorCode: Int, errorTypeName: String, errorMsg: String)

    /**
     * 查询已购商品列表成功
     * @param productType 商品类型
     * @param purchases 已购商品列表
     */
    fun onPurchasedProductsFetched(
        productType: ProductType,
        purchases: List<PurchaseInfo>
    )

    /**
     * 确认订单完成后的回调
     * @param isSuccess 是否成功
     * @param errorMsg 错误信息
     */
    fun onAckPurchaseCallBack(isSuccess: Boolean, errorMsg: String?)

    /**
     * 查询未确认订单列表
     * @param unAckPurchaseList 未确认订单列表
     */
    fun onUnAckPurchaseListFetched(unAckPurchaseList: List<UnAckOrderBean>)

    /**
     * 触发谷歌好评失败的回调
     */
    fun onReviewTriggerFail(errorMsg: String)
}
