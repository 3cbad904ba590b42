/*
 * The skipped flag gates start and resume, so once skip status is set, playback stays paused until
 * the flag is cleared. Every call does nothing while mediaPlayer is null.
 */
package com.ralsavex.sdk.ad.components;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.TextureView;

/** 原生视频的播放视图：播放、暂停、继续交给其 MediaPlayer；跳过状态时不再播放 */
public class NativeVideoTextureView extends TextureView {
    public MediaPlayer mediaPlayer;
    private boolean skipped;

    public NativeVideoTextureView(Context context) {
        super(context);
    }

    public void start() {
        if (mediaPlayer != null && !skipped) mediaPlayer.start();
    }

    public void pause() {
        // Checking isPlaying first leaves a player that is not playing untouched.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) mediaPlayer.pause();
    }

    public void resume() {
        start();
    }

    public void setSkipStatus(boolean skipped) {
        this.skipped = skipped;
        if (skipped) pause();
    }
}
