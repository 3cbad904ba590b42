/*
 * Wraps a SQLiteOpenHelper with one cached writable database and thin calls for raw SQL, insert,
 * update, delete and query. The database opens on open or on first use. close closes the helper
 * and clears the cache, so the next call reopens it.
 */
package com.td.common.iso

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class DatabaseConnection(private val helper: SQLiteOpenHelper) {
    private var db: SQLiteDatabase? = null

    @Synchronized
    fun open() {
        db = helper.writableDatabase
    }

    /**
     * False until the database has been opened or used, and again after close.
     */
    fun isOpen(): Boolean = db?.isOpen == true

    @Synchronized
    fun close() {
        helper.close()
        db = null
    }

    /**
     * The first call after construction or close fetches the writable database and keeps it.
     */
    private fun database(): SQLiteDatabase = db ?: helper.writableDatabase.also { db = it }

    fun execute(sql: String) = database().execSQL(sql)

    fun insert(table: String, nullColumnHack: String?, values: ContentValues): Long =
        database().insert(table, nullColumnHack, values)

    fun update(table: String, values: ContentValues, whereClause: String, whereArgs: Array<String>): Int =
        database().update(table, values, whereClause, whereArgs)

    fun delete(table: String, whereClause: String, whereArgs: Array<String>): Int =
        database().delete(table, whereClause, whereArgs)

    /**
     * Null columns select every column. Grouping and having are not used, and limit is SQL text
     * such as "1".
     */
    fun query(table: String, selection: String?, selectionArgs: Array<String>?, orderBy: String?, limit: String?): Cursor =
        database().query(table, null, selection, selectionArgs, null, null, orderBy, limit)
}
