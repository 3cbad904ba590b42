/*
 * The contract an entity database offers its host: its name, version and connection, table names
 * per entity class, columns per table, the create, upgrade and downgrade hooks, and dropping or
 * creating every table.
 */
package com.td.common.iso

import android.database.sqlite.SQLiteDatabase
import com.td.common.iso.manager.Column

internal interface DatabaseCallbacks {
    fun getDatabaseName(): String
    fun getVersion(): Int
    fun getConnection(): DatabaseConnection
    fun getColumns(tableName: String): List<Column>
    fun <T> getTableName(entityClazz: Class<T>): String
    fun onCreate2(database: SQLiteDatabase?)
    fun onDowngrade2(database: SQLiteDatabase?, oldVersion: Int, newVersion: Int)
    fun onUpgrade2(database: SQLiteDatabase?, oldVersion: Int, newVersion: Int)
    fun dropAllTables()
    fun createAllTables()
}
