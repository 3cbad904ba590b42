package com.td.common.iso.annotation

import kotlin.reflect.KClass

/**
 * A class annotation, kept at runtime, that names a database and gives its version (default 1) and
 * its entity classes.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class Database(val name: String, val version: Int = 1, val entities: Array<KClass<*>> = [])
