/*
 * Reflection-based base class for data access objects. Entity fields are read through column
 * metadata from the DatabaseHost callbacks and turned into ContentValues, where clauses come from
 * Parameter annotations on the calling subclass method, and every call goes through
 * database.getConnection(). update, delete and select find that subclass method by the name in the
 * caller's stack frame, so they must be called directly from a method declared in the subclass
 * whose annotated parameters line up with the whereArgs values. update and delete refuse to run
 * without where arguments, while select treats them as optional.
 */
package com.td.common.iso

import android.content.ContentValues
import android.text.TextUtils
import com.td.common.iso.annotation.Parameter
import com.td.common.iso.manager.CursorMapper
import com.td.common.iso.manager.toArgString
import com.td.common.iso.manager.WhereClauseBuilder
import java.lang.reflect.Method
import java.util.regex.Matcher
import java.util.regex.Pattern

abstract class IsoDao(
    _db: DatabaseHost
) {

    private val database: DatabaseHost = _db

    /**
     * Returns the first non-bridge method with this name declared on the concrete subclass; with
     * overloads, the pick depends on reflection order, and inherited methods are not searched.
     */
    private fun findMethodByName(name: String): Method? {
        val methods = this::class.java.declaredMethods
        for (method in methods) {
            if (method.name == name && !method.isBridge) {
                return method
            }
        }
        return null
    }


    fun execute(params: Array<Any>, block: () -> String) {
        // Placeholders are filled by plain text substitution before execution, in the order the
        // params are given.
        val sql = fillPlaceholders(block(), *params)
        val connection = database.getConnection()
        connection.execute(sql)
    }

    fun <T> insert(any: T): Long {
        val values = any.getValues(false).toContentValues()
        val tableName = database.getCallbacks().getTableName(any!!.javaClass)
        return database.getConnection().insert(tableName, null, values)
    }

    fun <T> update(
        any: T,
        whereArgs: (() -> Array<Any?>)?,
        whereClause: (() -> Array<String>)?
    ): Int {
        val tableName = database.getCallbacks().getTableName(any!!.javaClass)
        val values = any.getValues(false).toContentValues()
        val whereClauseBuilder = WhereClauseBuilder(database)
        val whereArgsArray = whereArgs?.invoke()
        val columns = if (whereArgsArray != null) {
            // stackTrace[1] is the frame of the method that called update; its Parameter
            // annotations name the columns for whereArgs, and a missing first name is rejected.
            getParameterColumnNames(
                findMethodByName(Throwable().stackTrace[1].methodName),
                whereArgsArray
            )?.takeIf { it[0] != null }
                ?: throw NullPointerException("Update has no found Parameter Annotation with arguments")
        } else {
            null
        }

        val clause =
            columns?.let { whereClauseBuilder.buildWhereString(it, whereClause?.invoke()) }
        // A null whereArgs leaves clause null, so an update without arguments always ends here.
        if (TextUtils.isEmpty(clause)) {
            throw NullPointerException("Update where clause is empty.")
        }

        val args = whereArgsArray?.let { whereClauseBuilder.convertWhereArgs(it) } ?: emptyArray()

        if (args.isEmpty()) {
            throw NullPointerException("Update where args is empty.")
        }

        // clause is non-empty by this point, so the !! cannot fail.
        return database.getConnection().update(tableName, values, clause!!, args)
    }

    fun <T> delete(
        clazz: Class<T>,
        whereArgs: (() -> Array<Any?>)?,
        whereClause: (() -> Array<String>)?
    ): Int {
        val tableName = database.getCallbacks().getTableName(clazz)
        val whereClauseBuilder = WhereClauseBuilder(database)
        val whereArgsArray = whereArgs?.invoke()
        // This uses the same caller lookup as update, and a delete without where arguments is
        // rejected the same way.
        val columns = if (whereArgsArray != null) {
            getParameterColumnNames(
                findMethodByName(Throwable().stackTrace[1].methodName),
                whereArgsArray
            )?.takeIf { it[0] != null }
                ?: throw NullPointerException("Delete has no found Parameter Annotation with arguments")
        } else {
            null
        }

        val clause = columns?.let { whereClauseBuilder.buildWhereString(it, whereClause?.invoke()) }
        if (TextUtils.isEmpty(clause)) {
            throw NullPointerException("Delete where clause is empty.")
        }

        val args = whereArgsArray?.let { whereClauseBuilder.convertWhereArgs(it) } ?: emptyArray()
        if (args.isEmpty()) {
            throw NullPointerException("Delete where args is empty.")
        }

        return database.getConnection().delete(tableName, clause!!, args)
    }

    fun <T> select(
        clazz: Class<T>,
        whereArgs: (() -> Array<Any?>)?,
        whereClause: (() -> Array<String>)?,
        groupBy: String?,
        limit: Int?
    ): List<T> {
        val tableName = database.getCallbacks().getTableName(clazz)
        val whereClauseBuilder = WhereClauseBuilder(database)
        val whereArgsArray = whereArgs?.invoke()
        // Unlike update and delete, a null whereArgs is allowed here, and the query then covers
        // the whole table, subject to groupBy and limit.
        val columns =if(whereArgsArray!=null) {
            getParameterColumnNames(
                findMethodByName(Throwable().stackTrace[1].methodName),
                whereArgsArray
            )?.takeIf { it[0] != null }
                ?: throw NullPointerException("Select has no found Parameter Annotation with arguments")
        } else {
        null}

        val clause =
            columns?.let { whereClauseBuilder.buildWhereString(it, whereClause?.invoke()) }
        val args = whereArgsArray?.let { whereClauseBuilder.convertWhereArgs(it) }

        // Empty strings are passed as null, and limit is sent as its decimal text, so 20 becomes
        // "20".
        val cursor = database.getConnection().query(
            tableName,
            if (TextUtils.isEmpty(clause)) null else clause,
            args,
            if (TextUtils.isEmpty(groupBy)) null else groupBy,
            limit?.let { "$it" }
        )
        return CursorMapper<T>(database).readEntities(cursor, clazz)
    }


    /**
     * Fills slot i with the column of the i-th parameter that carries a Parameter annotation,
     * skipping unannotated parameters. The array is sized to args, so a null method or no
     * annotations yields all nulls, which the callers reject through it[0].
     */
    private fun getParameterColumnNames(method: Method?, args: Array<Any?>?): Array<String?>? {
        val annotations = method?.parameterAnnotations

        val columns = if (args != null) arrayOfNulls<String>(args.size) else null
        if (columns != null && annotations != null) {
            var i = 0
            for (annotation in annotations) {
                for (it in annotation) {
                    if (it is Parameter) {
                        columns[i] = it.columnName
                        i++
                        break
                    }
                }
            }
        }
        return columns
    }


    private fun <T> T.getValues(primaryKey: Boolean = true): Map<String, Any?> {
        val map = mutableMapOf<String, Any?>()
        val tableName = database.getCallbacks().getTableName(this!!.javaClass)
        val columns = database.getCallbacks().getColumns(tableName = tableName)
        columns.forEach {
            val columnName = it.columnName
            val field = it.columnField
            val isPrimaryKey = it.isPrimaryKey
            val isAutoIncrement = it.isAutoGenerate

            if (!primaryKey && isPrimaryKey && isAutoIncrement) {
                return@forEach
            }
            map[columnName] = field.get(this)
        }
        return map
    }

    private fun Map<String, Any?>.toContentValues(): ContentValues {
        val contentValues = ContentValues()
        forEach {
            val key: String = it.key
            // Only String, Long, Double, Int and Boolean are accepted; null or any other type,
            // such as a Float field, throws.
            when (val value: Any? = it.value) {
                is String -> contentValues.put(key, value)
                is Long -> contentValues.put(key, value)
                is Double -> contentValues.put(key, value)
                is Int -> contentValues.put(key, value)
                is Boolean -> contentValues.put(key, value)
                else -> throw IllegalArgumentException("Not support special argument $value.")
            }
        }
        return contentValues
    }


    /**
     * Replaces each `{...}` placeholder in [sql], in order, with the matching argument.
     */
    private fun fillPlaceholders(sql: String, vararg args: Any?): String {
        // Each {...} group is replaced in match order by args[index], so "id = {id}" with args [5]
        // takes toArgString(5); quoteReplacement keeps any $ and backslashes in the value literal.
        val matcher = Pattern.compile("\\{([^}])*\\}").matcher(sql)
        var index = 0
        val replaceSql = StringBuffer()
        while (matcher.find()) {
            val s = toArgString(args[index])
            matcher.appendReplacement(replaceSql, Matcher.quoteReplacement(s))
            index += 1
        }
        matcher.appendTail(replaceSql)
        return replaceSql.toString()
    }
}
