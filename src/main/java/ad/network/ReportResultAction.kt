/*
 * Signals success to HttpReporter.eventHandler, if one is set, passing the message with code 0.
 */
package ad.network

class ReportResultAction(private val message: String) {
    fun run() {
        HttpReporter.eventHandler?.invoke(true, message, 0, "")
    }
}
