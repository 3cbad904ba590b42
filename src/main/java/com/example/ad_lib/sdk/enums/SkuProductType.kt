/*
 * Store product kinds; ProductInfo carries one beside the Play Billing details.
 */
package com.example.ad_lib.sdk.enums

enum class SkuProductType { CONSUMABLE, NON_CONSUMABLE, SUBSCRIPTION }
