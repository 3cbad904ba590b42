/*
 * Acts as AppLovin MAX's side of the TD adapter in tests. It builds a TDMaxAdapter on the SDK
 * instance of a started activity and feeds it initialization and per-ad parameters. Its three
 * listener objects receive the adapter's callbacks. Every callback goes through `record`, which
 * prints it and appends it to `calls`. Callers then block in waitFor, which runs the main looper
 * until a call with the wanted prefix is recorded. startedActivity picks up the activities the
 * adapter launches, so a caller can drive them.
 */
package examples

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxReward
import com.applovin.mediation.adapter.MaxAdapter
import com.applovin.mediation.adapter.MaxAdapterError
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters
import com.applovin.sdk.AppLovinSdk
import com.td.TDTestServer
import com.td.network.max.TDMaxAdapter
import com.td.out.shownActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import java.util.Collections

/**
 * AppLovin MAX's part for the TD adapter under Robolectric: creates the adapter, hands it the
 * parameters MAX would, receives its listener calls (printed and recorded) and drives the
 * activities the ads open. The TD server stand-in answers the SDK.
 */
class MaxHost {
    companion object {
        /** The run's TD server stand-in; the SDK's settings setting and price key point at it. */
        val server get() = TDTestServer.server
    }

    val activity: Activity
    val adapter: TDMaxAdapter
    /**
     * The list is synchronized because adapter callbacks may land on other threads while waitFor
     * reads it.
     */
    val calls: MutableList<String> = Collections.synchronizedList(mutableListOf())

    init {
        // Reads the server before the SDK instance and adapter are created; the value itself is
        // discarded.
        server
        activity = shownActivity()
        // The user identifier goes on the SDK's settings before the adapter is built on the same
        // instance.
        AppLovinSdk.getInstance(activity).settings.userIdentifier = "max-user-1"
        adapter = TDMaxAdapter(AppLovinSdk.getInstance(activity))
    }

    private fun record(call: String) {
        println("MAX <- $call")
        calls += call
    }

    /** Runs the main looper (and its clock, [stepMs] a turn) until a call starting with [call] arrived. */
    fun waitFor(call: String, timeoutMs: Long = 15000, stepMs: Long = 0): Boolean {
        // The limit is measured in wall time, not looper time. With a 20000 ms limit and 500 ms
        // steps, each turn moves the looper clock 500 ms but costs only about 10 ms of real time
        // plus the work done. The ads can therefore see far more than 20 s pass.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            // The lock is needed because `any` iterates, and a synchronized list only guards
            // single calls. Matching by prefix lets a caller wait without knowing a call's
            // arguments.
            if (synchronized(calls) { calls.any { it.startsWith(call) } }) return true
            // idle() runs only tasks that are already due, while idleFor also advances the clock,
            // so delayed tasks need a nonzero step.
            if (stepMs > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs))
            else shadowOf(Looper.getMainLooper()).idle()
            // The short sleep leaves background threads time to post their results before the next
            // check.
            Thread.sleep(10)
        }
        return false
    }

    /** A finger's tap on [view]. */
    fun tap(view: View) {
        // Down and up share one time and the point (1, 1) just inside the view's top-left corner,
        // so the pair reads as a tap with no movement.
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    fun initParams(appId: String?) = object : MaxAdapterInitializationParameters {
        // A null appId leaves "app_id" out of the bundle instead of storing a null.
        override fun getServerParameters() = Bundle().apply { appId?.let { putString("app_id", it) } }
        // Consent given, not age restricted and sale allowed are fixed for every initialization.
        override fun hasUserConsent() = true
        override fun isAgeRestrictedUser() = false
        override fun isDoNotSell() = false
    }

    /** One ad's parameters; MAX keeps the ad's extras map from load to show. */
    fun adParams(placement: String) = object : MaxAdapterResponseParameters {
        // Each adParams call makes its own map, so the load and the show of one ad must share the
        // returned object.
        private val extras = HashMap<String, Any>()
        override fun getThirdPartyAdPlacementId() = placement
        override fun getLocalExtraParameters(): MutableMap<String, Any> = extras
    }

    fun initialize(appId: String?) {
        // Status and message are formatted as "onCompletion(status, \"message\")", and
        // `initialized` matches that prefix.
        adapter.initialize(initParams(appId), activity) { status, message ->
            record("onCompletion($status, \"$message\")")
        }
    }

    /**
     * The prefix ends right after the status, so any message text matches.
     */
    fun initialized() = waitFor("onCompletion(${MaxAdapter.InitializationStatus.INITIALIZED_SUCCESS}")

    /** The activity an ad started, created and resumed as the system would. */
    @Suppress("UNCHECKED_CAST")
    fun startedActivity(): ActivityController<Activity>? {
        // Takes the next recorded start and removes it from the queue, so each call returns a
        // different activity, or null once none is left.
        val intent: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
        // The intent must name an explicit component; otherwise the `!!` throws.
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // `setup` runs create, start, post-create, resume and makes the activity visible.
        return Robolectric.buildActivity(type, intent).setup()
    }

    /** The banner view the adapter handed over. */
    var bannerView: View? = null

    val bannerListener = object : MaxAdViewAdapterListener {
        override fun onAdViewAdLoaded(adView: View) {
            // The view is stored before the call is recorded, so when waitFor sees
            // "onAdViewAdLoaded", `bannerView` is already set.
            bannerView = adView
            record("onAdViewAdLoaded(${adView.javaClass.simpleName})")
        }
        override fun onAdViewAdLoadFailed(error: MaxAdapterError) = record("onAdViewAdLoadFailed($error)")
        override fun onAdViewAdDisplayed() = record("onAdViewAdDisplayed")
        override fun onAdViewAdHidden() = record("onAdViewAdHidden")
        override fun onAdViewAdClicked() = record("onAdViewAdClicked")
    }

    val interstitialListener = object : MaxInterstitialAdapterListener {
        override fun onInterstitialAdLoaded() = record("onInterstitialAdLoaded")
        override fun onInterstitialAdLoadFailed(error: MaxAdapterError) = record("onInterstitialAdLoadFailed($error)")
        override fun onInterstitialAdDisplayed() = record("onInterstitialAdDisplayed")
        override fun onInterstitialAdDisplayFailed(error: MaxAdapterError) = record("onInterstitialAdDisplayFailed($error)")
        override fun onInterstitialAdHidden() = record("onInterstitialAdHidden")
        override fun onInterstitialAdClicked() = record("onInterstitialAdClicked")
    }

    val rewardedListener = object : MaxRewardedAdapterListener {
        override fun onRewardedAdLoaded() = record("onRewardedAdLoaded")
        override fun onRewardedAdLoadFailed(error: MaxAdapterError) = record("onRewardedAdLoadFailed($error)")
        override fun onRewardedAdDisplayed() = record("onRewardedAdDisplayed")
        override fun onRewardedAdDisplayFailed(error: MaxAdapterError) = record("onRewardedAdDisplayFailed($error)")
        override fun onRewardedAdHidden() = record("onRewardedAdHidden")
        override fun onRewardedAdClicked() = record("onRewardedAdClicked")
        override fun onUserRewarded(reward: MaxReward) = record("onUserRewarded(${reward.label}, ${reward.amount})")
    }

    /**
     * Each banner load builds fresh parameters; the banner is never shown through the adapter,
     * only added to the activity by the caller.
     */
    fun loadBanner(placement: String) =
        adapter.loadAdViewAd(adParams(placement), MaxAdFormat.BANNER, activity, bannerListener)
}
