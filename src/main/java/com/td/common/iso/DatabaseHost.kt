package com.td.common.iso

import android.content.Context

/**
 * A database declared by a subclass annotated with @Database; attach opens it.
 */
abstract class DatabaseHost {
    private lateinit var database: EntityDatabase

    fun attach(context: Context) {
        database = EntityDatabase(context, this)
    }

    fun getConnection(): DatabaseConnection = database.getConnection()

    internal fun getCallbacks(): DatabaseCallbacks = database
}
