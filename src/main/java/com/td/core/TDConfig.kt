package com.td.core

/**
 * SDK configuration. appId -1 means no app id was set. The privacy flags mean "allowed":
 * CCPA sale allowed, GDPR consent given, COPPA not age restricted.
 */
class TDConfig private constructor(
    val appId: Int,
    val debug: Boolean,
    val CCPA: Boolean,
    val GDPR: Boolean,
    val COPPA: Boolean
) {
    override fun toString(): String =
        "TDConfig(appId=$appId, debug=$debug, CCPA=$CCPA, GDPR=$GDPR, COPPA=$COPPA)"

    class Builder {
        private var appId = -1
        private var debug = false
        private var ccpa = false
        private var gdpr = false
        private var coppa = false

        fun setAppId(appId: Int) = apply { this.appId = appId }
        fun setDebug(debug: Boolean) = apply { this.debug = debug }
        fun setCCPA(ccpa: Boolean) = apply { this.ccpa = ccpa }
        fun setGDPR(gdpr: Boolean) = apply { this.gdpr = gdpr }
        fun setCOPPA(coppa: Boolean) = apply { this.coppa = coppa }
        fun build() = TDConfig(appId, debug, ccpa, gdpr, coppa)
    }
}
