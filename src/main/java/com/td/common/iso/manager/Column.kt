/*
 * Holds one table column built from an entity field: its SQL name, the reflected field, and its
 * key and nullability flags.
 */
package com.td.common.iso.manager

import java.lang.reflect.Field

internal data class Column(
        val columnName: String,
        val columnField: Field,
        val isPrimaryKey: Boolean = false,
        val isAutoGenerate: Boolean = false,
        val canNull: Boolean = false)
