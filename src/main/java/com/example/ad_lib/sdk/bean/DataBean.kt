/*
 * Wraps one ReportConfig; it carries no @Serializable annotation, unlike its neighbours.
 */
package com.example.ad_lib.sdk.bean

data class DataBean(
    val reportConfig: ReportConfig
)
