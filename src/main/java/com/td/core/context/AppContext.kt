package com.td.core.context

import android.content.Context

/**
 * Holds the application context from TDSDK.init on.
 */
object AppContext {
    lateinit var context: Context
        private set

    fun init(ctx: Context) {
        context = ctx.applicationContext ?: ctx
    }
}
