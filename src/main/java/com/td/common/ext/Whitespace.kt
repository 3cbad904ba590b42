/*
 * Strips all whitespace, including tabs and line breaks, from a string.
 */
package com.td.common.ext

import java.util.regex.Pattern

/**
 * 删除空格
 */
fun String.removeWhitespace() = WHITESPACE.matcher(this).replaceAll("")

private val WHITESPACE = Pattern.compile("\\s*|\t|\r|\n")
