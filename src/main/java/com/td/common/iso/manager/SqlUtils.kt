/*
 * Converts values and field types into SQL text: argument strings for bound parameters, column
 * type names for CREATE TABLE, and the full field list of a class hierarchy.
 */
@file:JvmName("SqlUtils")

package com.td.common.iso.manager

import java.lang.reflect.Field

/**
 * Only String, Long, Double and Int are accepted; null and any other type throw. Example: 5L gives
 * "5".
 */
internal fun toArgString(param: Any?): String {
    when (param) {
        is String, is Long, is Double, is Int ->
            return param.toString()
        else ->
            throw IllegalArgumentException("Not support special argument $param.")
    }
}

internal fun getSqlType(columnField: Field): String {
    val columnType = columnField.type
    return when (columnType) {
        String::class.java -> "TEXT"
        Int::class.java -> "INTEGER"
        Long::class.java -> "BIGINT"
        Double::class.java -> "DOUBLE"
        // Any other field type throws IllegalAccessException, which aborts table creation.
        Byte::class.java, ByteArray::class.java -> "BLOB"
        else ->
            throw IllegalAccessException("Not support db column type.")
    }
}

/**
 * Subclass fields come first, then each superclass up to Object; a field shadowed in a subclass
 * appears once per declaring class.
 */
internal fun Class<Any>.getAllFields(): List<Field> {
    val fieldList = mutableListOf<Field>()
    fieldList.addAll(this.declaredFields)
    var superClass: Class<*>? = this.superclass
    while (superClass != null) {
        fieldList.addAll(superClass.declaredFields)
        superClass = superClass.superclass
    }
    return fieldList
}
