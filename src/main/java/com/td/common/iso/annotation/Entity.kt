package com.td.common.iso.annotation

/**
 * A class annotation, kept at runtime, that marks a class as an entity and carries a table name.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class Entity(val tableName: String = "")
