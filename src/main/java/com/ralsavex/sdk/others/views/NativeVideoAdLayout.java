/*
 * Keeps a native video ad's NativeVideoTextureView player together with the ad, its controller and
 * the skip flags. The private play, pause, resume and skip methods call straight into videoView.
 * videoView must be set first, or these methods throw NullPointerException. Construction, sized
 * view creation and auto-play setup go through JniLib1747035603 calls.
 */
package com.ralsavex.sdk.others.views;

import android.content.Context;
import android.view.View;

import com.ralsavex.sdk.ad.api.APIBaseAD;
import com.ralsavex.sdk.ad.components.NativeVideoTextureView;
import com.ralsavex.sdk.ad.nativ.fit.APINativeBase;
import com.ralsavex.sdk.ad.nativ.fit.NativeAdController;
import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

public final class NativeVideoAdLayout {
    private static final String logTag = Decoder2.decode(new byte[] {}, new byte[] {});

    public NativeVideoTextureView videoView;
    public boolean skipped;
    public APINativeBase nativeAd;
    public APIBaseAD ad;
    public Context context;
    public boolean skipEnabled;
    public View view;
    public NativeAdController controller;

    /**
     * Only records the flag; the player is told about a skip separately, by skipVideo.
     */
    private void setSkipped(boolean skipped) {
        this.skipped = skipped;
    }

    private void startVideo() {
        videoView.start();
    }

    private void pauseVideo() {
        videoView.pause();
    }

    private void resumeVideo() {
        videoView.resume();
    }

    /**
     * Marks the video view as skipped without touching the skipped field.
     */
    private void skipVideo() {
        videoView.setSkipStatus(true);
    }

    public NativeVideoAdLayout(Context context, APINativeBase nativeAd, APIBaseAD ad, NativeAdController controller) {
        JniLib1747035603.cV(this, context, nativeAd, ad, controller, 4811);
    }

    private View createSizedView(int w, int h) {
        return (View) JniLib1747035603.cL(this, w, h, 4812);
    }

    private View createSizedLayout(int w, int h) {
        return (View) JniLib1747035603.cL(this, w, h, 4813);
    }

    private void setAutoPlay(boolean autoPlay) {
        JniLib1747035603.cV(this, autoPlay, 4814);
    }
}
