/*
 * Holds the fields every API-served ad shares: bitmaps, texts, URLs, tracking entries and one
 * request object. Everything that depends on the ad itself is abstract, including its URLs,
 * tracking reports, state checks and playback control. The progress, event and notify hooks do
 * nothing here, so a subclass hears them only by overriding them.
 */
package com.ralsavex.sdk.ad.api;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.ralsavex.sdk.ad.TrackingReporter;
import com.ralsavex.sdk.others.database.AdRecord;
import com.ralsavex.sdk.others.model.AdConfig;
import com.ralsavex.sdk.others.model.TrackingEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * 自有（API）广告的基类：素材与链接、监测上报、播放状态与控制由子类（APIAD）给出；
 * 事件钩子在此为空实现，子类在其后做上报。
 */
public abstract class APIBaseAD {

    /**
     * Public, and null until other code sets them.
     */
    public Bitmap iconImage;
    public Bitmap imageBitmap;
    /**
     * Starts as an empty, modifiable list.
     */
    public List<TrackingEntry> trackingEntries = new ArrayList<>();

    /**
     * Protected so that subclasses can fill them; the getters below return them unchanged, and
     * they are null or false until set.
     */
    protected String placementId;
    protected String actionText;
    protected String imageUrl;
    protected String landingUrl;
    protected String extraInfo;
    protected boolean downloadAd;
    /**
     * Created with the ad and never replaced, so getAdRequest always returns the same object.
     */
    private final TrackingReporter.AdRequest adRequest = new TrackingReporter.AdRequest();

    public abstract String getIconUrl();

    public abstract String getVideoUrl();

    public abstract String getClickUrl();

    public abstract String getImpressionUrl();

    public abstract String getTitle();

    public abstract String getDescription();

    public abstract void reportTracking(APIADTracking.API_TRACK_EVENT event, TrackingReporter.AdRequest adRequest);

    protected abstract String getAdId();

    protected abstract String getSavedClickUrl();

    protected abstract String getAdKey();

    protected abstract void onEvent(Object source, String event, String desc);

    protected abstract void onMessage(String msg);

    public abstract boolean isLoaded();

    public abstract boolean isClosed();

    public abstract boolean isPlaying();

    public abstract boolean isPaused();

    public abstract boolean isMuted();

    public abstract boolean isFinished();

    public abstract boolean checkState(AdStats adStats);

    public abstract boolean checkStateFlag(AdStats adStats, boolean state);

    public abstract AdConfig getConfig();

    public abstract String getSessionId();

    public abstract long getDuration();

    public abstract float getProgress();

    public abstract void pause();

    public abstract void resume();

    public abstract void skip();

    public abstract void replay();

    public abstract void mute();

    public abstract void unmute();

    public abstract void finish();

    public void onProgress(int duration, int position) {
    }

    public void onAdEvent(AdRecord record) {
    }

    public void onAdEventEnd(AdRecord record) {
    }

    public void onAdNotify(String env, String title, String msg) {
    }

    public void onAdNotifyWithSource(String env, String title, String msg, String sourceName) {
    }

    public String getActionText() {
        return actionText;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public boolean isDownloadAd() {
        return downloadAd;
    }

    public TrackingReporter.AdRequest getAdRequest() {
        return adRequest;
    }

    /** 点击 view 交给 onEvent（其上报在子类） */
    public void registerClickView(ViewGroup container, View view) {
        // Replaces any earlier click listener on the view. Each click passes the container as the
        // source, a null event and the current getClickUrl result as the description.
        view.setOnClickListener(v -> onEvent(container, null, getClickUrl()));
    }
}
