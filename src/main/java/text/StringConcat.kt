package text

/** Closes a data-class text: appends the last value and the closing character. */
object StringConcat {
    @JvmStatic
    fun appendWithSuffix(sb: StringBuilder, value: Any?, suffix: Char): String =
        sb.append(value).append(suffix).toString()
}
