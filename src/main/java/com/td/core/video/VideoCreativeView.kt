/*
 * Plays one VAST linear creative and keeps its playback state in a few flags that both the player
 * callbacks and the controller methods read and set. The constructor inflates the layout and
 * registers the creative's listener, the VAST trackers and the ad-bean trackers with one
 * dispatcher. It then starts preparing the media from the cache file. PlayerListener.onPrepared
 * starts play only when autoPlay is on and nothing has paused the view. start() hides the end card
 * and reports the impression only the first time, and completion either ends the video or loops
 * through replay(). Overlays and the end card share creativeContext, and release() detaches all of
 * them together.
 */
package com.td.core.video

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.td.common.utils.LogUtil
import com.td.core.base.bean.BaseAdBean
import com.td.core.vast.LinearAd
import com.td.core.vast.VastAd
import com.td.core.video.component.VideoComponent
import com.td.core.video.event.AdBeanEventListener
import com.td.core.video.event.VastEventListener
import com.td.core.video.event.VideoEventDispatcher
import com.td.core.video.event.VideoEventListener
import com.td.out.VideoListener
import com.td.pack.R
import com.td.playercommon.video.TDVideoPlayer
import com.td.playercommon.video.VideoCacheManager

/**
 * Plays the linear creative of a VAST ad from the video cache, with overlays above it and an end
 * card. Every playback event goes to the dispatcher: the creative's listener, the VAST and ad-bean
 * trackers, the overlays and the app's VideoListener.
 */
class VideoCreativeView(
    context: Context,
    private val options: DisplayOptions,
    listener: VideoEventListener
) : FrameLayout(context), VideoOverlayController {

    /**
     * @param isFullscreenStyle full-screen margins for the overlays (activities)
     * @param initialMuted starts without sound
     * @param autoPlay starts once the video is ready
     * @param loop starts again at the end instead of ending
     */
    class DisplayOptions(
        val adBean: BaseAdBean,
        val vast: VastAd,
        val linear: LinearAd,
        val isFullscreenStyle: Boolean,
        val initialMuted: Boolean,
        val autoPlay: Boolean,
        val loop: Boolean
    )

    /**
     * Declared before creativeContext because the context is built with it, and Kotlin runs
     * property initializers in declaration order.
     */
    private val dispatcher = VideoEventDispatcher()
    /**
     * Public so that callers can build components with it, as the end-card factory in
     * showFullscreenVideo does.
     */
    val creativeContext = CreativeContext(options, this, dispatcher)
    private val player = TDVideoPlayer()
    private val overlayContainer: FrameLayout
    private val endCardContainer: FrameLayout
    /**
     * Holds every attached overlay and the end card, in the order they were attached; release()
     * calls onDetached on each one and then empties the list.
     */
    private val components = mutableListOf<VideoComponent>()
    /**
     * Set by setupEndCard and invoked by showEndCard until it returns a card.
     */
    private var endCardFactory: (() -> VideoComponent?)? = null
    /**
     * Once built, the card is reused by every later showEndCard.
     */
    private var endCard: VideoComponent? = null
    /**
     * Set by onPrepared and never reset; replay() and the delayed start in resume() need it.
     */
    private var prepared = false
    private var started = false
    /**
     * Set on completion and cleared by start(); while it is set, resume() does nothing.
     */
    private var ended = false
    private var paused = false
    private var muted = options.initialMuted
    /**
     * Keeps onVideoImpressed to the first start, so replays and loops do not report a second
     * impression.
     */
    private var impressed = false

    init {
        LayoutInflater.from(context).inflate(R.layout.td_video_view, this, true)
        overlayContainer = findViewById(R.id.td_container_overlay)
        endCardContainer = findViewById(R.id.td_endcard_container)
        // A tap on the video frame is reported through the dispatcher as a click.
        findViewById<View>(R.id.td_exo_content_frame).setOnClickListener { dispatcher.onVideoClicked(this) }
        dispatcher.addListener(listener)
        dispatcher.addListener(VastEventListener(options.vast, options.linear))
        dispatcher.addListener(AdBeanEventListener(options.adBean))
        // The volume is applied before prepare, so a creative with initialMuted set never starts
        // with sound.
        player.volume = if (muted) 0f else 1f
        player.listener = PlayerListener()
        val uri = Uri.parse(options.linear.mediaUrl)
        // The duration is passed in milliseconds: a 15-second linear gives 15000, and a VAST
        // without a duration gives 0.
        player.setDataSource(VideoCacheManager.cacheFile(context, uri), uri, options.linear.getDuration() * 1000L)
        // Playback does not begin here; it begins from onPrepared, resume() or replay().
        player.prepare()
    }

    /**
     * Each overlay is attached with the shared context before its view is read and added. In a
     * FrameLayout, overlays added later draw above earlier ones.
     */
    fun addOverlays(vararg overlays: VideoComponent) {
        overlays.forEach {
            it.attach(overlayContainer, creativeContext)
            overlayContainer.addView(it.view)
            components += it
        }
    }

    /** The end card is built the first time it is shown; a factory giving null means none. */
    fun setupEndCard(factory: () -> VideoComponent?) {
        endCardFactory = factory
    }

    /**
     * On the first successful call the card is built, attached to the end-card container and
     * recorded in components; later calls only make it visible again. When no card exists and the
     * factory is missing or returns null, it returns false and changes nothing.
     */
    override fun showEndCard(): Boolean {
        val card = endCard ?: endCardFactory?.invoke()?.also {
            it.attach(endCardContainer, creativeContext)
            endCardContainer.addView(it.view)
            components += it
            endCard = it
        } ?: return false
        card.view.visibility = View.VISIBLE
        endCardContainer.visibility = View.VISIBLE
        return true
    }

    /**
     * Only the container is hidden; the card stays attached for the next showEndCard.
     */
    override fun hideEndCard() {
        endCardContainer.visibility = View.GONE
    }

    override fun showAllOverlays() {
        overlayContainer.visibility = View.VISIBLE
    }

    override fun hideAllOverlays() {
        overlayContainer.visibility = View.GONE
    }

    /**
     * True from onPrepared onward for the rest of the view's life.
     */
    override fun hasVideoContent(): Boolean = prepared

    override val isVideoEnd: Boolean
        get() = ended

    override val isVideoMuted: Boolean
        get() = muted

    override val isVideoPaused: Boolean
        get() = paused

    override fun mute() = setMuted(true)

    override fun unmute() = setMuted(false)

    /**
     * When the state is unchanged it returns early, so repeated mute() calls send no extra mute
     * events.
     */
    private fun setMuted(mute: Boolean) {
        if (muted == mute) return
        muted = mute
        player.volume = if (mute) 0f else 1f
        dispatcher.onVideoMute(this, mute)
    }

    override fun pause(manually: Boolean) {
        // paused before it starts, the video waits for resume()
        if (!started) paused = true
        // Only a player that is actually playing is paused and reported; manually only reaches the
        // log.
        if (!player.isPlaying) return
        player.pause()
        paused = true
        LogUtil.d("video paused, manually: $manually")
        dispatcher.onVideoPause(this)
    }

    /**
     * Before the first start, clearing paused lets the video start at once if it is ready with
     * autoPlay. If it is not ready yet, onPrepared starts it later because paused is now false.
     */
    override fun resume() {
        // An ended video stays on its end; replay() is the only way back to playing it.
        if (!paused || ended) return
        paused = false
        if (!started) {
            if (prepared && options.autoPlay) start(false)
            return
        }
        player.start()
        dispatcher.onVideoResume(this)
    }

    /**
     * isReplay is true only if the video had already started, so a replay before the first start
     * is reported as a first start.
     */
    override fun replay() {
        if (!prepared) return
        player.pause()
        player.seekTo(0)
        start(started)
    }

    /**
     * Shared by the first play, the delayed autoplay and replay. It clears ended and paused and
     * hides the end card before the player starts.
     */
    private fun start(isReplay: Boolean) {
        ended = false
        paused = false
        started = true
        hideEndCard()
        player.start()
        dispatcher.onVideoStart(this, isReplay)
        if (!impressed) {
            impressed = true
            dispatcher.onVideoImpressed(this)
        }
    }

    override fun setVideoEventListener(listener: VideoListener?) {
        dispatcher.setVideoListener(listener)
    }

    override fun toggleMuteState() = setMuted(!muted)

    /**
     * Decides by the paused flag rather than the player's state, so a video paused before it
     * started is resumed here.
     */
    override fun togglePlayState(manually: Boolean) {
        if (paused) resume() else pause(manually)
    }

    /** Stops the player, detaches the components and reports the destroy. */
    fun release() {
        // A second call finds no components left to detach.
        player.release()
        components.forEach { it.onDetached() }
        components.clear()
        dispatcher.onVideoDestroy(this)
    }

    private inner class PlayerListener : TDVideoPlayer.Listener {
        override fun onPrepared(durationMs: Long) {
            prepared = true
            if (options.autoPlay && !paused) start(false)
        }

        override fun onProgress(positionMs: Long) {
            // Positions are floored to whole seconds: 14999 ms is reported as 14, matching the
            // second keys of LinearAd's progress trackers.
            dispatcher.onVideoProgressChanged(this@VideoCreativeView, (positionMs / 1000).toInt())
        }

        override fun onCompletion() {
            // Set before dispatching, so end listeners already see isVideoEnd as true.
            ended = true
            dispatcher.onVideoEnd(this@VideoCreativeView)
            // With loop set, replay follows the end listeners at once; it clears ended and hides
            // any end card they showed.
            if (options.loop) replay()
        }

        override fun onError(msg: String) {
            dispatcher.onVideoError(this@VideoCreativeView, msg)
        }
    }
}
