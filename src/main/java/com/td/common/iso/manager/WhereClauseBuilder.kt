/*
 * Builds SQL WHERE clause text with ? placeholders and the matching string arguments. Each column
 * is joined with its operator, which defaults to =, and terms are chained with AND; values are
 * bound separately through convertWhereArgs.
 */
package com.td.common.iso.manager

import android.text.TextUtils
import com.td.common.iso.DatabaseHost
import java.lang.reflect.Field

internal class WhereClauseBuilder(private val database: DatabaseHost) {

    /**
     * Example: fields for columns age and name with null conditions give age=? AND name=?; with
     * [">", "="] they give age>? AND name=?.
     */
    fun buildWhereClause(whereClauseFields: Array<out Field>, conditions: Array<out String>?, tableName: String): String {
        val columns = database.getCallbacks().getColumns(tableName)
        // A non-null conditions array must supply one operator per field.
        if (conditions != null && conditions.size != whereClauseFields.size) {
            throw IllegalArgumentException("Condition is not empty, but clause's size != condition's size.")
        }
        var whereClause = ""
        val count = whereClauseFields.size
        for (i in 0 until count) {
            val col = findColumnName(whereClauseFields[i], columns)
            whereClause += (if (TextUtils.isEmpty(whereClause)) "" else " AND ") +
                    col + (if (conditions.isNullOrEmpty()) "=" else conditions[i]) + "?"
        }
        return whereClause
    }

    /**
     * Works like buildWhereClause, but takes column names directly instead of looking them up.
     */
    fun buildWhereString(whereClauseString: Array<out String?>, conditions: Array<out String>?): String {
        if (conditions != null && conditions.size != whereClauseString.size) {
            throw IllegalArgumentException("Condition is not empty, but clause's size != condition's size.")
        }
        var whereClause = ""
        val count = whereClauseString.size
        for (i in 0 until count) {
            val col = whereClauseString[i]
            whereClause += (if (TextUtils.isEmpty(whereClause)) "" else " AND ") +
                    col + (if (conditions.isNullOrEmpty()) "=" else conditions[i]) + "?"
        }
        return whereClause
    }

    fun convertWhereArgs(whereArgs: Array<out Any?>): Array<String> {
        return whereArgs.map { toArgString(it) }.toTypedArray()
    }

    /**
     * Matches by Field equality; a field not registered for the table yields an empty name.
     */
    private fun findColumnName(field: Field, columns: List<Column>): String {
        var colName = ""
        for (col in columns) {
            if (field == col.columnField) {
                colName = col.columnName
                break
            }
        }
        return colName
    }
}
