/*
 * A field annotation, kept at runtime, that gives an entity field's column a name.
 */
package com.td.common.iso.annotation

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class ColumnInfo(val name: String = "")
