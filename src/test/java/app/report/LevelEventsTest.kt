/*
 * Checks that the start, win and lose level calls of WCommercialSDK reach EventReporter and fail
 * where its Room database is created with an empty name. The whole cause chain, with stack traces,
 * is searched.
 */
package app.report

import com.example.ad_lib.sdk.WCommercialSDK
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LevelEventsTest {

    @Test
    fun levelEventsReachTheEventStoreAndStopAtTheHiddenDatabaseName() {
        // init may throw; runCatching lets the level calls run anyway.
        runCatching { WCommercialSDK.init(RuntimeEnvironment.getApplication()) }

        val calls = listOf<() -> Unit>(
            { WCommercialSDK.setLevelStart(3) },
            { WCommercialSDK.setLevelWin(3) },
            { WCommercialSDK.setLevelLose(3, 40) },
        )
        for (call in calls) {
            // Each call runs on its own, so one failure does not keep the rest from being checked.
            val error = runCatching(call).exceptionOrNull()
            // EventReporter builds its Room database under a hidden file name, which Room refuses
            val chain = generateSequence(error) { it.cause }.joinToString(" <- ") { "$it " + it.stackTrace.joinToString() }
            assertTrue(chain, chain.contains("EventReporter") && chain.contains("empty name"))
        }
    }
}
