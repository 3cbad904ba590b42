package com.td.nativead.creative;

import android.view.View;

import com.td.core.cache.entity.TDNativeBean;
import com.td.core.video.VideoOverlayController;

/**
 * Interface for native ad creative implementations.
 */
public interface NativeCreative {

    /**
     * Get the root view for this creative.
     */
    View getView();

    /**
     * Bind ad data to the creative.
     */
    void bind(TDNativeBean adBean);

    /**
     * Get the video overlay controller of this creative.
     */
    VideoOverlayController getVideoController();

    /**
     * Clean up resources.
     */
    void destroy();
}
