/*
 * Creates a DatabaseHost subclass through its no-argument constructor and attaches the context
 * before returning it.
 */
package com.td.common.iso

import android.content.Context

class IsoDatabase {

    class DatabaseBuilder(
        private val context: Context
    ) {

        fun <T : DatabaseHost> build(kclass: Class<T>): T {
            val instance = kclass.newInstance()
            instance.attach(context)
            return instance
        }
    }
}
