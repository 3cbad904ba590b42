/*
 * Three support states: supported, disconnected and not supported.
 */
package com.example.ad_lib.sdk.enums

enum class SupportState { SUPPORTED, DISCONNECTED, NOT_SUPPORTED }
