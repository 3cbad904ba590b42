/*
 * Reads every row of a cursor into new instances of an entity class, resolving the table name and
 * column list through the host's callbacks. Each instance comes from a no-arg constructor when
 * that works, else from InstanceCreator. Each column found in the cursor is then copied into its
 * field according to the field's type, and the cursor is closed once reading ends.
 */
package com.td.common.iso.manager

import android.database.Cursor
import com.td.common.iso.DatabaseHost
import com.td.common.iso.internal.InstanceCreator
import com.td.common.utils.LogUtil
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

internal class CursorMapper<T>(private val database: DatabaseHost) {

    fun readEntities(cursor: Cursor, clazz: Class<T>): List<T> {
        val entities = mutableListOf<T>()
        // Only fields registered when the schema was built are filled.
        val tableName = database.getCallbacks().getTableName(clazz)
        val columns = database.getCallbacks().getColumns(tableName)
        try {
            while (cursor.moveToNext()) {
                try {
                    // A no-arg constructor is tried first; if it fails for any reason,
                    // InstanceCreator builds the object.
                    var entity = newInstanceWithConstructor(clazz)
                    if (entity == null) {
                        entity = createWithInstanceCreator(clazz)
                    }
                    columns.forEach { column ->
                        val columnIndex = cursor.getColumnIndex(column.columnName)
                        val colField = column.columnField
                        val fieldType = colField.type
                        // Columns missing from the cursor (index -1) leave the field at its
                        // constructed value, and field types other than the five listed are never
                        // set.
                        if (columnIndex != -1) {
                            colField.isAccessible = true
                            when (fieldType) {
                                String::class.java -> colField.set(entity, cursor.getString(columnIndex))
                                Double::class.java -> colField.set(entity, cursor.getDouble(columnIndex))
                                Int::class.java -> colField.set(entity, cursor.getInt(columnIndex))
                                Long::class.java -> colField.set(entity, cursor.getLong(columnIndex))
                                ByteArray::class.java -> colField.set(entity, cursor.getBlob(columnIndex))
                            }
                        }
                    }
                    // If both creators returned null, the !! throws; the outer catch logs it and
                    // the read stops with the rows gathered so far.
                    entities += entity!!
                } catch (e: InstantiationException) {
                    e.printStackTrace()
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            LogUtil.e("moveToNext error, e: $e")
        } finally {
            // The cursor is closed here on every path, so callers must not reuse it.
            cursor.close()
        }
        return entities
    }

    fun createWithInstanceCreator(clazz: Class<T>): T? {
        var entity: T? = null
        try {
            // Any failure is printed and reported as null.
            entity = InstanceCreator.create().newInstance(clazz)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return entity
    }

    fun newInstanceWithConstructor(clazz: Class<T>): T? {
        try {
            val constructor: Constructor<T?> = (clazz.getDeclaredConstructor() as Constructor<T?>).also {
                if (!it.isAccessible) {
                    it.isAccessible = true
                }
            }
            try {
                return constructor.newInstance()
            } catch (e: InstantiationException) {
                // These wrapped exceptions are caught by the outer handler, so a throwing
                // constructor also leads to null.
                throw RuntimeException("Failed to invoke $constructor with no args", e)
            } catch (e: InvocationTargetException) {
                throw RuntimeException("Failed to invoke $constructor with no args", e.targetException)
            } catch (e: IllegalAccessException) {
                // AssertionError is an Error, not an Exception, so it passes through the outer
                // catch below.
                throw AssertionError(e)
            }
        } catch (e: Exception) {
            // no usable no-arg constructor; caller falls back to InstanceCreator
        }
        return null
    }
}
