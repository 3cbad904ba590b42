/*
 * Defines the ad-display error type: an integer code paired with a message, plus the code
 * constants and factory methods that fill in a default message when none is given. The companion's
 * map pairs each constant with a message decoded through StringDecoder. Both create and fromCode
 * look the code up in that map, and unknown codes fall back to a generic decoded message. Show
 * failures use the 10000001–10000018 range, the volume case 20000001 and the missing-host case
 * 30000001.
 */
package com.example.ad_lib.sdk.enums

import strings.StringDecoder

/**
 * 广告显示错误码
 */
data class AdErrorCode(
    /**
     * 错误码
     */
    val code: Int,

    /**
     * 错误信息
     */
    var message: String
) {
    /**
     * The map refers to constants declared below it, which works because const vals are
     * compile-time values. Every constant in this companion has one entry, 20 in total, so any
     * code outside these gets the generic fallback in create and fromCode.
     */
    companion object {
        /**
         * 默认错误码
         */
        private val defaultErrorCodes = mapOf(
            CODE_SHOW_FAILED_AD_FAIL to StringDecoder.decode("", ""),
            CODE_SHOW_FAILED_FULL_AD_SHOWING to StringDecoder.decode("", ""),
            CODE_SHOW_FAILED_AD_NOT_READY to StringDecoder.decode("", ""),
            CODE_SHOW_FAILED_CONFIG_SWITCH_OFF to StringDecoder.decode("", ""),
            CODE_SHOW_FAILED_CONFIG_LEVEL to StringDecoder.decode("", ""),
            CODE_SHOW_FAILED_CONFIG_PLAY_TIME to StringDecoder.decode("", ""),
            CODE_SHOW_FAILED_CONFIG_IMPRESSION_INTERVAL to StringDecoder.decode("", ""),
            CODE_SHOW_FAILED_CONFIG_LEVEL_INTERVAL to StringDecoder.decode("", ""),
            CODE_SHOW_FAILED_CONFIG_DAILY_LIMIT to StringDecoder.decode("", ""),
            CODE_SHOW_FAILED_NO_CONFIG to StringDecoder.decode("", ""),
            CODE_SHOW_FAILED_CONFIG_LAUNCH_TIMES to StringDecoder.decode("", ""),
            CODE_SHOW_FAILED_VOLUME_NONE to StringDecoder.decode("", ""),
            CODE_SHOW_FAILED_REMOVE_AD to StringDecoder.decode("", ""),
            CODE_SHOW_FAILED_SHORT_DEVICE to StringDecoder.decode("", ""),
            CODE_SHOW_FAILED_CONFIG_TIMES_INTERVAL to StringDecoder.decode("", ""),
            CODE_SHOW_FAILED_CONFIG_DAY_INTERVAL to StringDecoder.decode("", ""),
            CODE_SHOW_FAILED_SDK_NOT_INIT to StringDecoder.decode("", ""),
            CODE_FILL_FAILED_ACTIVITY_NULL to StringDecoder.decode("", ""),
            CODE_SHOW_FAILED_AD_SDK_NOT_INIT to StringDecoder.decode("", ""),
            CODE_SHOW_FAILED_AD_SDK_INIT_FAIL to StringDecoder.decode("", "")
        )
        /**
         * 广告失败
         */
        const val CODE_SHOW_FAILED_AD_FAIL = 10000001

        /**
         * 全屏广告正在展示
         */
        const val CODE_SHOW_FAILED_FULL_AD_SHOWING = 10000002

        /**
         * 广告未准备就绪
         */
        const val CODE_SHOW_FAILED_AD_NOT_READY = 10000003

        /**
         * 配置未开启
         */
        const val CODE_SHOW_FAILED_CONFIG_SWITCH_OFF = 10000004

        /**
         * 配置拦截：用户等级异常
         */
        const val CODE_SHOW_FAILED_CONFIG_LEVEL = 10000005

        /**
         * 配置拦截：用户游戏时长异常
         */
        const val CODE_SHOW_FAILED_CONFIG_PLAY_TIME = 10000006

        /**
         * 配置拦截：间隔展示时间异常
         */
        const val CODE_SHOW_FAILED_CONFIG_IMPRESSION_INTERVAL = 10000007

        /**
         * 配置拦截：用户等级间隔异常
         */
        const val CODE_SHOW_FAILED_CONFIG_LEVEL_INTERVAL = 10000008

        /**
         * 配置拦截：达到每日上限
         */
        const val CODE_SHOW_FAILED_CONFIG_DAILY_LIMIT = 10000009

        /**
         * 无配置
         */
        const val CODE_SHOW_FAILED_NO_CONFIG = 10000010

        /**
         * 配置拦截：达到启动次数限制
         */
        const val CODE_SHOW_FAILED_CONFIG_LAUNCH_TIMES = 10000011

        /**
         * 广告已移除
         */
        const val CODE_SHOW_FAILED_REMOVE_AD = 10000012

        /**
         * Has no doc comment of its own, but it still has a default message entry in the map.
         */
        const val CODE_SHOW_FAILED_SHORT_DEVICE = 10000013

        /**
         * 配置拦截：达到间隔上限
         */
        const val CODE_SHOW_FAILED_CONFIG_TIMES_INTERVAL = 10000014

        /**
         * 配置拦截：达到天数上限
         */
        const val CODE_SHOW_FAILED_CONFIG_DAY_INTERVAL = 10000015

        /**
         * 未初始化SDK
         */
        const val CODE_SHOW_FAILED_SDK_NOT_INIT = 10000016

        /**
         * Continues the 1000xxxx show-failure sequence directly after
         * CODE_SHOW_FAILED_SDK_NOT_INIT (10000016) and has its own default map entry.
         */
        const val CODE_SHOW_FAILED_AD_SDK_NOT_INIT = 10000017

        const val CODE_SHOW_FAILED_AD_SDK_INIT_FAIL = 10000018


        /**
         * 无音量
         */
        const val CODE_SHOW_FAILED_VOLUME_NONE = 20000001

        /**
         * 宿主为空
         */
        const val CODE_FILL_FAILED_ACTIVITY_NULL = 30000001

        /**
         * 创建错误码
         */
        fun create(code: Int, customMessage: String? = null): AdErrorCode {
            // The default is resolved even when a custom message is supplied. An unmapped code
            // such as 99 gets the generic decoded fallback.
            val defaultMessage = defaultErrorCodes[code] ?: StringDecoder.decode("", "")
            // Only a null customMessage falls back to the default, so any non-null string passed
            // in is kept as given.
            return AdErrorCode((code), customMessage ?: defaultMessage)
        }

        /**
         * 从错误码创建带默认错误信息的错误码
         */
        fun fromCode(code: Int): AdErrorCode {
            // Gives the same result as create(code) without a custom message.
            val message = defaultErrorCodes[code] ?: StringDecoder.decode("", "")
            return AdErrorCode((code), message)
        }
    }

    /**
     * Replaces the data-class toString, so output is built from decoded literals rather than the
     * generated "AdErrorCode(code=..., message=...)" form.
     */
    override fun toString(): String {
        // The result is a decoded prefix, the code, a decoded separator, the current message and a
        // closing parenthesis. Because message is a var, a changed message shows up here and also
        // in equals and hashCode.
        return StringDecoder.decode("", "") + "$code" + StringDecoder.decode("", "") + message + ")"
    }
}
