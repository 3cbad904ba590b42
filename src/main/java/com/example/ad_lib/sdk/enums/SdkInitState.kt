package com.example.ad_lib.sdk.enums

/** State of the ad SDK's initialization. */
enum class SdkInitState { NONE, FAIL, SUCCESS }
