/*
 * Plays a rewarded video ad end to end. It loads placement reward-main for user user-7, shows it,
 * builds the started activity and waits while the video plays for the reward event. The events
 * must run loaded, showed, rewarded 10 coin, dismissed. Exactly one reward request for this
 * placement must reach the server, carrying that user and placement id.
 */
package com.td.rewardvideo

import com.td.TDTestServer
import com.td.out.TDRewardVideo
import com.td.out.TDRewardVideoAd
import com.td.out.TDRewardVideoAdListener
import com.td.out.TDRewardVideoConfig
import com.td.out.awaitMain
import com.td.out.RecordingListener
import com.td.out.TDRewardVideoEventListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class TDRewardVideoAdTest {
    init {
        ShadowLog.stream = System.out
    }

    @Test
    fun watchedVideoEarnsTheRewardConfirmedByTheServer() {
        assertTrue(TDTestServer.init())
        val recorder = object : RecordingListener<TDRewardVideoEventListener, TDRewardVideo>(), TDRewardVideoAdListener {}
        val events = recorder.events
        val ad = TDRewardVideoAd("reward-main", TDRewardVideoConfig("user-7"))
        ad.setListener(recorder)
        ad.load()
        awaitMain("reward video loaded") { events.isNotEmpty() }
        ad.show()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // show only issues the intent; building the activity from it is what starts playback.
        val controller = Robolectric.buildActivity(TDRewardVideoActivity::class.java, intent).setup()
        // the stand-in's video lasts 8 s; at its end the server confirms the reward
        awaitMain("reward", timeoutMs = 20_000, stepMs = 500) { events.any { it.startsWith("reward") } }
        // Destroying the activity after the reward produces the dismissed event.
        controller.pause().stop().destroy()
        assertEquals(listOf("loaded", "showed", "rewarded 10 coin", "dismissed"), events)
        // The reward request may arrive after the event, so it is awaited before being read.
        awaitMain("reward callback") { TDTestServer.server.requests().any { it.path.startsWith("/reward") && it.json().optString("placementId") == "reward-main" } }
        // single fails if the request was sent more than once.
        val callback = TDTestServer.server.requests()
            .single { it.path.startsWith("/reward") && it.json().optString("placementId") == "reward-main" }.json()
        assertEquals("user-7", callback.getString("userId"))
        assertEquals("reward-main", callback.getString("placementId"))
    }
}
