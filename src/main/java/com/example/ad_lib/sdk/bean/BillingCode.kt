/*
 * Defines integer result codes for billing operations and maps most of them to message strings
 * produced by StringDecoder. Each category has its own six-digit range: general errors are
 * multiples of ten thousand, while the consume, platform and props-ack groups count up from
 * 130000, 220000 and 500000. getMessageByCode reads messageMap and returns a fallback string for
 * any code the map lacks.
 */
package com.example.ad_lib.sdk.bean

import strings.StringDecoder

/**
 * As an object, it builds messageMap once, on first use of a non-const member such as
 * getMessageByCode; reading only the const codes is inlined and does not trigger that.
 */
object BillingCode {

    // 常规错误
    const val CODE_BILLING_UNAVAILABLE = 160000
    const val CODE_CLIENT_DISCONNECTED = 110000
    const val CODE_CLIENT_NOT_READY = 100000
    const val CODE_DEVELOPER_ERROR = 180000
    const val CODE_ERROR = 190000
    const val CODE_FEATURE_NOT_SUPPORTED = 240000
    const val CODE_ITEM_UNAVAILABLE = 170000
    const val CODE_NETWORK_ERROR = 230000
    const val CODE_PRODUCT_NOT_EXIST = 120000
    const val CODE_SERVICE_UNAVAILABLE = 150000
    const val CODE_USER_CANCELED = 140000

    // 已购商品
    const val CODE_ITEM_ALREADY_OWNED = 200000

    // 消费错误，共10种
    const val CODE_CONSUME_ERROR1 = 130001
    /**
     * Each consume code is 130000 plus its index, so CODE_CONSUME_ERROR4 is 130004.
     */
    const val CODE_CONSUME_ERROR2 = 130002
    const val CODE_CONSUME_ERROR3 = 130003
    const val CODE_CONSUME_ERROR4 = 130004
    const val CODE_CONSUME_ERROR5 = 130005
    const val CODE_CONSUME_ERROR6 = 130006
    const val CODE_CONSUME_ERROR7 = 130007
    const val CODE_CONSUME_ERROR8 = 130008
    const val CODE_CONSUME_ERROR9 = 130009
    const val CODE_CONSUME_ERROR10 = 130010

    // 平台错误
    const val CODE_PLATFORM_ERROR1 = 220001
    /**
     * Platform codes follow the same pattern from 220000, so the seventh is 220007.
     */
    const val CODE_PLATFORM_ERROR2 = 220002
    const val CODE_PLATFORM_ERROR3 = 220003
    const val CODE_PLATFORM_ERROR4 = 220004
    const val CODE_PLATFORM_ERROR5 = 220005
    const val CODE_PLATFORM_ERROR6 = 220006
    const val CODE_PLATFORM_ERROR7 = 220007

    // 发放道具时候错误，共7种
    const val CODE_PROPS_ACK_ERROR1 = 500001
    /**
     * These seven codes have no entry in messageMap, so getMessageByCode returns the fallback for
     * them.
     */
    const val CODE_PROPS_ACK_ERROR2 = 500002
    const val CODE_PROPS_ACK_ERROR3 = 500003
    const val CODE_PROPS_ACK_ERROR4 = 500004
    const val CODE_PROPS_ACK_ERROR5 = 500005
    const val CODE_PROPS_ACK_ERROR6 = 500006
    const val CODE_PROPS_ACK_ERROR7 = 500007

    /**
     * Each key is one of the constants above and appears once; the map is read-only, so messages
     * stay fixed after initialization.
     */
    private val messageMap = mapOf(
        CODE_BILLING_UNAVAILABLE to StringDecoder.decode("", ""),
        CODE_CLIENT_DISCONNECTED to StringDecoder.decode("", ""),
        CODE_CLIENT_NOT_READY to StringDecoder.decode("", ""),
        CODE_DEVELOPER_ERROR to StringDecoder.decode("", ""),
        CODE_ERROR to StringDecoder.decode("", ""),
        CODE_FEATURE_NOT_SUPPORTED to StringDecoder.decode("", ""),
        CODE_ITEM_UNAVAILABLE to StringDecoder.decode("", ""),
        CODE_NETWORK_ERROR to StringDecoder.decode("", ""),
        CODE_PRODUCT_NOT_EXIST to StringDecoder.decode("", ""),
        CODE_SERVICE_UNAVAILABLE to StringDecoder.decode("", ""),
        CODE_USER_CANCELED to StringDecoder.decode("", ""),

        CODE_ITEM_ALREADY_OWNED to StringDecoder.decode("", ""),

        CODE_CONSUME_ERROR1 to StringDecoder.decode("", ""),
        CODE_CONSUME_ERROR2 to StringDecoder.decode("", ""),
        CODE_CONSUME_ERROR3 to StringDecoder.decode("", ""),
        CODE_CONSUME_ERROR4 to StringDecoder.decode("", ""),
        CODE_CONSUME_ERROR5 to StringDecoder.decode("", ""),
        CODE_CONSUME_ERROR6 to StringDecoder.decode("", ""),
        CODE_CONSUME_ERROR7 to StringDecoder.decode("", ""),
        CODE_CONSUME_ERROR8 to StringDecoder.decode("", ""),
        CODE_CONSUME_ERROR9 to "",
        CODE_CONSUME_ERROR10 to StringDecoder.decode("", ""),

        CODE_PLATFORM_ERROR1 to StringDecoder.decode("", ""),
        CODE_PLATFORM_ERROR2 to StringDecoder.decode("", ""),
        CODE_PLATFORM_ERROR3 to StringDecoder.decode("", ""),
        CODE_PLATFORM_ERROR4 to StringDecoder.decode("", ""),
        CODE_PLATFORM_ERROR5 to StringDecoder.decode("", ""),
        CODE_PLATFORM_ERROR6 to StringDecoder.decode("", ""),
        CODE_PLATFORM_ERROR7 to StringDecoder.decode("", ""),
    )

    /**
     * The fallback is decoded only when the lookup yields null, and again on every such call;
     * 500003 and an unlisted 999999 both reach it.
     */
    fun getMessageByCode(code: Int): String = messageMap[code] ?: StringDecoder.decode("", "")
}
