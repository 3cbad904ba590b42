package com.td.common.iso.annotation

/** Names the column a DAO method's argument is matched against. */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class Parameter(val columnName: String)
