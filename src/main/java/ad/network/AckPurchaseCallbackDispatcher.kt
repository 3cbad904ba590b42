/*
 * Forwards an order callback message to the registered SDK callback, always flagged unsuccessful.
 */
package ad.network

import ad.bidding.AdSdkManager

/**
 * 业务订单回调
 */
fun onAckPurchaseCallback(
    code: Int,
    message: String,
) {
    AdSdkManager.callBack?.onAckPurchaseCallBack(
        false,
        message,
    )
}
