/*
 * Accumulates scan results: entry names judged aligned or misaligned, plus reason strings per
 * entry; the total counts only both lists.
 */
package app.util

data class AlignmentReport(
    val alignedEntries: MutableList<String> = mutableListOf(),
    val misalignedEntries: MutableList<String> = mutableListOf(),
    val errorsByEntry: MutableMap<String, String> = mutableMapOf(),
    val unsupportedByEntry: MutableMap<String, String> = mutableMapOf()
) {
    fun getTotalCount(): Int = alignedEntries.size + misalignedEntries.size
}
