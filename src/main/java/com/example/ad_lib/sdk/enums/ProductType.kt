/*
 * Three product kinds: INAPP, SUBS and COMBINED.
 */
package com.example.ad_lib.sdk.enums

enum class ProductType { INAPP, SUBS, COMBINED }
