package com.td.core.video;

import com.td.out.VideoController;
import com.td.out.VideoListener;

/**
 * Interface for video overlay control.
 * Extends VideoController with overlay visibility management capabilities.
 */
public interface VideoOverlayController extends VideoController {

    /**
     * Show all overlays.
     */
    void showAllOverlays();

    /**
     * Hide all overlays.
     */
    void hideAllOverlays();

    /**
     * Show end card overlay.
     * @return true if end card was shown, false otherwise
     */
    boolean showEndCard();

    /**
     * Hide end card overlay.
     */
    void hideEndCard();

    /**
     * No-op implementation.
     */
    final class NoOpVideoController implements VideoOverlayController {

        /**
         * Shared instance. Every method here does nothing or returns a fixed value, so one
         * instance serves all callers.
         */
        public static final NoOpVideoController INSTANCE = new NoOpVideoController();

        private NoOpVideoController() {}

        /**
         * Fixed at false and never changed, so this controller always reports a video that has not
         * ended, is not paused and is not muted.
         */
        private static final boolean ended = false;
        private static final boolean paused = false;
        private static final boolean muted = false;

        // Stub implementations for overlay controller
        @Override
        public boolean showEndCard() {
            // Always false, because there is no end card to show.
            return false;
        }

        @Override
        public void hideAllOverlays() {
            // No-op
        }

        @Override
        public void hideEndCard() {
            // No-op
        }

        @Override
        public void showAllOverlays() {
            // No-op
        }

        @Override
        public boolean hasVideoContent() {
            // Always reports no video content, whatever was called before.
            return false;
        }

        @Override
        public boolean isVideoEnd() {
            return ended;
        }

        @Override
        public boolean isVideoMuted() {
            return muted;
        }

    @Override
    public boolean isVideoPaused() {
        return paused;
    }

    @Override
    public boolean isVideoPlaying() {
        // Unlike the other getters, this is not hard-coded. The answer comes from
        // VideoController's default for isVideoPlaying.
        return VideoOverlayController.DefaultImpls.isVideoPlaying(this);
    }

        @Override
        public void mute() {
            // No-op
        }

        @Override
        public void unmute() {
            // No-op
        }

        @Override
        public void pause(boolean manually) {
            // No-op
        }

        @Override
        public void resume() {
            // No-op
        }

        @Override
        public void replay() {
            // No-op
        }

        /**
         * The listener is discarded, so it never receives events from this controller.
         */
        @Override
        public void setVideoEventListener(VideoListener listener) {
            // No-op
        }

        @Override
        public void toggleMuteState() {
            // No-op
        }

        @Override
        public void togglePlayState(boolean manually) {
            // No-op
        }
    }

    /**
     * Default implementations for this interface, delegating to VideoController's.
     */
    final class DefaultImpls {
        /**
         * Lets Java implementers reuse VideoController's default isVideoPlaying logic through this
         * interface.
         */
        public static boolean isVideoPlaying(VideoOverlayController controller) {
            return VideoController.DefaultImpls.isVideoPlaying(controller);
        }
    }
}
