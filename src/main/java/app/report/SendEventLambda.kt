/*
 * A suspending wrapper that hands one event to EventReporter.insertEvent.
 */
package app.report

import com.example.ad_lib.sdk.bean.Event

class SendEventLambda(val event: Event) {

    suspend fun invoke() {
        EventReporter.insertEvent(event)
    }
}
