/*
 * Callback contract through which the ad layer reports to a host: loading, tracking URL traffic,
 * playback progress, volume changes, clicks, and the close, dismiss and fail lifecycle. Methods
 * about a whole ad receive the APIBaseAD itself; others identify the ad by a session id string or
 * take no arguments. Implementers must supply every method, since none has a default.
 */
package com.ralsavex.sdk.ad.api;

import java.util.List;

public interface AdEventListener {

    void onMessage(String sessionId);

    void onWarn(String sessionId);

    void onLoaded(APIBaseAD adBase);

    void onUrls(String sessionId, List<String> urls);

    void onPostUrl(String name, String url);

    void onTrack(String sessionId, String value);

    void onDebug(String url);

    void onRetry(String sessionId, String url);

    void onBatch(String mDescription, List<String> mUrls);

    void onPostTrack(String url, String type);

    void onProgressValue(String sessionId, String value, double percentage);

    void onPercent(String sessionId, String value, double percentage);

    void onClick(APIBaseAD adBase);

    void onNotify(String sessionId, String title);

    void onVolumeChange();

    void onMute();

    void onUnmute();

    void onOpen();

    void onPause();

    void onResume();

    void onFinish();

    void onComplete(APIBaseAD adBase);

    void onReplay();

    void onSkip(String sessionId);

    void onClose();

    void onDismiss(APIBaseAD adBase);

    void onFail(APIBaseAD adBase);
}
