package com.td.crash.config

/** Crash reporting set-up: whether it is on, and the kinds of report senders named. */
class CoreConfiguration(val enabled: Boolean, val reportSenders: List<Class<*>>)

class CoreConfigurationBuilder {
    private val reportSenders = mutableListOf<Class<*>>()
    private var enabled = false

    fun addReportSender(sender: () -> Class<*>) = apply { reportSenders += sender() }

    fun enable() = apply { enabled = true }

    fun build() = CoreConfiguration(enabled, reportSenders)
}
