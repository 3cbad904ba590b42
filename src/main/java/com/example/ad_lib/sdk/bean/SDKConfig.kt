/*
 * Holds one mutable, serializable configuration record: a version number, an app key, optional
 * lists of ad positions for each ad format, nested config objects, and terms and privacy links.
 */
package com.example.ad_lib.sdk.bean

import kotlinx.serialization.Serializable

/**
 * No property has a default, so kotlinx.serialization requires every key when decoding, nullable
 * ones included, unless the decoder is configured otherwise.
 */
@Serializable
data class SDKConfig(
    var config_version: Int,
    var maxAppKey: String,
    var splashAdPos: List<String>?,
    var bannerAdPos: List<String>?,
    var interAdPos: List<String>?,
    var rewardAdPos: List<String>?,
    var nativeAdPos: List<String>?,
    var requestConfig: RequestConfig,
    var ajConfig: AjConfig,
    var thConfig: ThinkingConfig?,
    var gpConfig: GpConfig,
    var fool: List<String>?,
    var urlOfTerms: String?,
    var urlOfPrivacy: String?,
)
