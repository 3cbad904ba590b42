/*
 * Turns one ad server JSON response into an APIAD and serves its creative and tracking data to the
 * rest of the SDK. fromJson builds the object from the status code, the keys and the first entry
 * of the ad array (config, content, extra and tracking URLs), and sets an enabled flag from an
 * optional block. Getters scan the content's assets, links or texts for a fixed type number and
 * return the first match. The tracking methods send URLs through TrackingReporter and then clear
 * or remove them, so a repeat call does not resend them. Playback state, player control and
 * listener notification go through native JniLib1747035603 calls.
 */
package com.ralsavex.sdk.ad.api;

import android.content.Context;

import com.ralsavex.sdk.core.utils.CoreUtils;
import com.ralsavex.sdk.core.utils.LogUtils;
import com.ralsavex.sdk.others.database.AdRecord;
import com.ralsavex.sdk.others.model.AdExtra;
import com.ralsavex.sdk.others.model.AdLink;
import com.ralsavex.sdk.others.model.AdText;
import com.fort.andJni.JniLib1747035603;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class APIAD extends APIBaseAD {

    /**
     * Tag used by the LogUtils calls in this class; Decoder2 computes it once when the class
     * loads.
     */
    private static final String logTag = com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{},
            new byte[]{});

    /**
     * Status read by fromJson. isResponseValid accepts only 200.
     */
    int statusCode;
    /**
     * Key and id both come from required JSON fields. If either is missing, fromJson stops parsing
     * at that point.
     */
    private String adKey;
    String adId;
    /**
     * Stays null until fromJson finds a non-empty ad array and every required sub-object parses.
     * The content getters catch the resulting exception and return null.
     */
    public com.ralsavex.sdk.others.model.AdData adData;
    /**
     * Written only by setClickUrl and read back through getSavedClickUrl.
     */
    String clickUrl;
    /**
     * Overwritten just before START (from the record body) or COMPLETE (from the env argument) is
     * reported.
     */
    private String sourceName;
    /**
     * Taken from the first ad object with optString, so an absent key gives an empty string
     * instead of failing.
     */
    private String posId;
    /**
     * Decided by the last element of the optional nested array that fromJson scans. Any action
     * value other than 1 clears it.
     */
    public boolean enabled;

    private Context context;

    /**
     * A valid response needs status 200 and parsed ad data. Once isLoaded reports true, a non-null
     * session id is also required; before that, none is needed. Example: status 200, data present,
     * loaded, session id null gives false.
     */
    private boolean isResponseValid() {
        boolean isResponseValid = false;
        if (statusCode == 200 && getAdData() != null) {
            if (isLoaded()) {
                if (getSessionId() != null) {
                    isResponseValid = true;
                }
            } else {
                isResponseValid = true;
            }
        }
        return isResponseValid;
    }

    private com.ralsavex.sdk.others.model.AdData getAdData() {
        return adData;
    }

    /**
     * Never throws. A parse failure is logged and the partly filled object is returned, so fields
     * set before the failing key keep their values. Example: a response without the ad array keeps
     * statusCode, adKey and adId, but adData stays null. The context is stored before any parsing,
     * so it is always set.
     */
    public static APIAD fromJson(Context context, String str) {
        APIAD response = new APIAD();
        try {
            response.context = context;
            JSONObject json = new JSONObject(str);
            response.statusCode = json.getInt(
                    com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}));
            response.adKey = json.getString(
                    com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}));
            response.adId = json.getString(
                    com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{}, new byte[]{}));

            // ad content
            JSONArray adArr = json.getJSONArray(com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{},
                    new byte[]{}));
            // Only the first ad object is used. An empty array leaves adData and posId unset
            // without any error.
            if (adArr.length() > 0) {
                JSONObject adObject = adArr.getJSONObject(0);

                com.ralsavex.sdk.others.model.AdData ad = new com.ralsavex.sdk.others.model.AdData();
                ad.id = adObject.getString(com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{},
                        new byte[]{}));
                // Config is read with optJSONObject, so a missing block passes null to AdConfig.
                // Content, extra and tracking use getJSONObject and abort the rest of parsing when
                // their block is absent.
                com.ralsavex.sdk.others.model.AdConfig config = new com.ralsavex.sdk.others.model.AdConfig(
                        adObject.optJSONObject(com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{},
                                new byte[]{}))
                );
                ad.config = config;
                ad.content = new com.ralsavex.sdk.others.model.AdContent(
                        adObject.getJSONObject(com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{},
                                new byte[]{}))
                );
                ad.extra =
                        new AdExtra(
                                adObject.getJSONObject(com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{},
                                        new byte[]{}))
                        );
                APIADTracking reportUrls = new APIADTracking();
                reportUrls.parse(adObject.getJSONObject(com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{},
                                new byte[]{}))
                );
                ad.tracking = reportUrls;

                response.posId = adObject.optString(
                        com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{},
                                new byte[]{}));
                // Assigned only after every required sub-object has parsed, so a failure partway
                // through leaves adData null rather than half built.
                response.adData = ad;
            }

            // This inner try keeps a malformed optional block from discarding the ad data already
            // parsed; its failure is only logged.
            try {
                JSONObject invalidJson = json.optJSONObject(
                        com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{},
                                new byte[]{}));
                if (invalidJson != null) {
                    JSONArray examplesArr = invalidJson.optJSONArray(com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{},
                                    new byte[]{}));
                    if (examplesArr != null) {
                        // Each element overwrites enabled, so only the last one counts. For
                        // example, actions [1, 0] leave it false and [0, 1] leave it true. An
                        // empty array leaves it at its default, false.
                        for (int i = 0; i < examplesArr.length(); i++) {
                            JSONObject example = examplesArr.getJSONObject(i);
                            int action = example.optInt(
                                    com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{},
                                            new byte[]{}));

                            switch (action) {
                                case 1:
                                    response.enabled = true;
                                    break;
                                default:
                                    response.enabled = false;
                                    break;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                LogUtils.w(logTag, com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{},
                        new byte[]{}), e);
            }
        } catch (Exception e) {
            LogUtils.w(logTag, "", e);
        }
        return response;
    }

    @Override
    public final String getIconUrl() {
        String imgUrl = null;
        try {
            for (com.ralsavex.sdk.others.model.AdAsset descriptor : getAdData().content.assets) {
                if (descriptor.type == 9) {
                    imgUrl = CoreUtils.isNotEmpty(descriptor.url) ? descriptor.url : "";
                    break;
                }
            }
        } catch (Exception e) {
        }
        return imgUrl;
    }

    @Override
    public final String getVideoUrl() {
        String videoUrl = null;
        try {
            for (com.ralsavex.sdk.others.model.AdAsset descriptor : getAdData().content.assets) {
                if (descriptor.type == 11) {
                    videoUrl = CoreUtils.isNotEmpty(descriptor.url) ? descriptor.url : "";
                    break;
                }
            }
        } catch (Exception e) {
        }
        return videoUrl;
    }

    @Override
    public final void reportTracking(APIADTracking.API_TRACK_EVENT e, com.ralsavex.sdk.ad.TrackingReporter.AdRequest adRequest) {
        LogUtils.v(com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{},
                        new byte[]{}),
                com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{},
                        new byte[]{}) + e.name()
                        + com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{},
                        new byte[]{}) + adRequest);
        try {
            List<String> urlsToReport = new LinkedList<String>();
            if (getAdData().tracking.getTrackingUrls(e) != null) {
                urlsToReport.addAll(getAdData().tracking.getTrackingUrls(e).urls);

                // clear reported
                APIADTracking.TrackingUrlsBean urlsBean = getAdData().tracking.getTrackingUrls(e);
                if (urlsBean.urls != null) {
                    urlsBean.urls.clear();
                }
            }
            LogUtils.d(logTag, com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{},
                    new byte[]{}) + e);
            for (String url : urlsToReport) {
                LogUtils.d(logTag, com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{},
                        new byte[]{}) + url);
            }
            if (urlsToReport.size() > 0) {
                com.ralsavex.sdk.ad.TrackingReporter.report(
                        urlsToReport,
                        adRequest,
                        null);
            }
        } catch (Exception e1) {
            LogUtils.w(logTag, "", e1);
            CoreUtils.handleExceptions(e1);
        }
    }

    /**
     * Sends the given URLs through TrackingReporter without a callback.
     */
    private static void reportUrls(List<String> urls, com.ralsavex.sdk.ad.TrackingReporter.AdRequest adData) {
        com.ralsavex.sdk.ad.TrackingReporter.report(urls, adData, null);
    }

    @Override
    public final String getClickUrl() {
        String url = null;
        try {
            for (AdLink descriptor : getAdData().content.links) {
                if (descriptor.type == 5) {
                    url = descriptor.url;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return url;
    }

    @Override
    public final String getImpressionUrl() {
        String impressionUrl = null;
        try {
            for (AdLink descriptor : getAdData().content.links) {
                if (descriptor.type == 6) {
                    impressionUrl = descriptor.url;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return impressionUrl;
    }

    @Override
    public final String getTitle() {
        String title = null;
        try {
            for (AdText descriptor : getAdData().content.texts) {
                if (descriptor.type == 2) {
                    title = descriptor.text;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return title;
    }

    @Override
    public final String getDescription() {
        String description = null;
        try {
            for (AdText descriptor : getAdData().content.texts) {
                if (descriptor.type == 1) {
                    description = descriptor.text;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return description;
    }

    @Override
    public final void onProgress(int during, int position) {
        super.onProgress(during, position);
        HashMap<Integer, Object> urlsMap = getAdData().tracking.progressUrls;
        if (urlsMap != null && !urlsMap.isEmpty()) {
            // The keys are copied to an array because reportUrlsForKey removes entries from this
            // map during the loop. Iterating the live key set would fail.
            Object[] keys = urlsMap.keySet().toArray();
            for (Object key : keys) {
                Integer percent = (Integer) key;
                int boundary = (int) (during * (percent / 100f));
                int progress = during - boundary;
                if (progress == position) {
                    LogUtils.v(logTag, com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{},
                            new byte[]{}) + key
                            + com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{},
                                    new byte[]{}) + position + com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{},
                            new byte[]{}) + during
                            + com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{},
                            new byte[]{}));
                    reportUrlsForKey(urlsMap, percent);
                }
            }
        }
    }

    @Override
    public final void onAdEvent(AdRecord record) {
        super.onAdEvent(record);
        try {
            LogUtils.i(logTag, com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{},
                    new byte[]{}) + record.label);
            LogUtils.i(logTag, com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{},
                            new byte[]{}) + trackingEntries.size()
                            + com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{},
                            new byte[]{}) + trackingEntries);

            for (com.ralsavex.sdk.others.model.TrackingEntry env : trackingEntries) {
                if (env.key.equals(record.label)) {
                    sourceName = record.body;
                    env.tracker.reportTracking(APIADTracking.API_TRACK_EVENT.START, getAdRequest());
                }
            }
        } catch (Exception e) {
            LogUtils.w(logTag, "", e);
            CoreUtils.handleExceptions(e);
        }
    }

    @Override
    public final void onAdEventEnd(AdRecord record) {
        super.onAdEventEnd(record);
    }

    @Override
    public final void onAdNotify(String env, String notifyTitle, String notifyMsg) {
        super.onAdNotify(env, notifyTitle, notifyMsg);
        try {
            LogUtils.i(logTag, com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{},
                    new byte[]{}) + notifyTitle);
            LogUtils.i(logTag, com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{},
                            new byte[]{}) + trackingEntries.size()
                            + com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{},
                            new byte[]{}) + trackingEntries);

            for (com.ralsavex.sdk.others.model.TrackingEntry env1 : trackingEntries) {
                if (env1.key.equals(notifyTitle)) {
                    env1.tracker.reportTracking(APIADTracking.API_TRACK_EVENT.NOTIFY, getAdRequest());
                }
            }
        } catch (Exception e) {
            LogUtils.w(logTag, "", e);
            CoreUtils.handleExceptions(e);
        }
    }

    @Override
    public final void onAdNotifyWithSource(String env, String notifyTitle, String notifyMsg, String sourceName) {
        super.onAdNotifyWithSource(env, notifyTitle, notifyMsg, sourceName);
        try {
            LogUtils.i(logTag, com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{},
                    new byte[]{}) + notifyTitle);
            LogUtils.i(logTag, com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{},
                            new byte[]{}) + trackingEntries.size()
                            + com.ralsavex.sdk.others.codec.Decoder2.decode(new byte[]{},
                            new byte[]{}) + trackingEntries);

            Iterator<com.ralsavex.sdk.others.model.TrackingEntry> iterator = trackingEntries.iterator();
            while (iterator.hasNext()) {
                com.ralsavex.sdk.others.model.TrackingEntry env1 = iterator.next();
                if (env1.key.equals(notifyTitle)) {
                    this.sourceName = env;
                    env1.tracker.reportTracking(APIADTracking.API_TRACK_EVENT.COMPLETE, getAdRequest());
                    // Removing through the iterator is what allows deletion during the loop
                    // without a ConcurrentModificationException.
                    iterator.remove();
                }
            }
        } catch (Exception e) {
            LogUtils.w(logTag, "", e);
            CoreUtils.handleExceptions(e);
        }
    }

    /**
     * Reads the JSONArray stored under the percent key and skips elements whose getString fails.
     * It reports the remaining URLs, then removes the key even if none survived, so a bucket can
     * fire only once. A key with no entry does nothing.
     */
    private void reportUrlsForKey(HashMap<Integer, Object> urlsMap, int key) {
        JSONArray urlsArray = (JSONArray) urlsMap.get(key);
        if (urlsArray != null) {
            List<String> urlsToReport = new ArrayList<String>();
            for (int i = 0; i < urlsArray.length(); i++) {
                try {
                    String url = urlsArray.getString(i);
                    urlsToReport.add(url);
                } catch (JSONException e) {
                    LogUtils.w(logTag, "", e);
                    CoreUtils.handleExceptions(e);
                }
            }
            if (urlsToReport.size() > 0) {
                com.ralsavex.sdk.ad.TrackingReporter.report(
                        urlsToReport,
                        getAdRequest(),
                        null);
            }
            urlsMap.remove(key);
        }
    }

    private void setClickUrl(String url) {
        clickUrl = url;
    }

    @Override
    protected final String getAdId() {
        return adId;
    }

    private String getPosId() {
        return posId;
    }

    @Override
    protected final String getSavedClickUrl() {
        return clickUrl;
    }

    @Override
    protected final String getAdKey() {
        return adKey;
    }

    private boolean isEnabled() {
        return enabled;
    }

    /**
     * The next three helpers run entirely in native code; only the listener and an integer
     * selector are visible here.
     */
    private void notifyListener(com.ralsavex.sdk.ad.TrackingReporter.AdRequest listener) {
        JniLib1747035603.cV(this, listener, 313);
    }

    private boolean tryNotify(final String self, com.ralsavex.sdk.ad.TrackingReporter.AdRequest listener) {
        return JniLib1747035603.cZ(this, self, listener, 314);
    }

    private void notifyClosed(com.ralsavex.sdk.ad.TrackingReporter.AdRequest listener) {
        JniLib1747035603.cV(this, listener, 315);
    }

    /**
     * Event and message handling are delegated to native code along with their arguments.
     */
    @Override
    protected final void onEvent(final Object source, final String event, final String desc) {
        JniLib1747035603.cV(this, source, event, desc, 292);
    }

    @Override
    protected final void onMessage(final String msg) {
        JniLib1747035603.cV(this, msg, 293);
    }

    /**
     * Answered by native code. isResponseValid relies on this to decide whether a session id is
     * required.
     */
    @Override
    public final boolean isLoaded() {
        return JniLib1747035603.cZ(this, 294);
    }

    /**
     * Both state checks return a native boolean for the given AdStats; the second also passes the
     * requested flag.
     */
    @Override
    public final boolean checkState(final AdStats adStats) {
        return JniLib1747035603.cZ(this, adStats, 295);
    }

    @Override
    public final boolean checkStateFlag(final AdStats adStats, final boolean state) {
        return JniLib1747035603.cZ(this, adStats, state, 296);
    }

    @Override
    public final boolean isClosed() {
        return JniLib1747035603.cZ(this, 297);
    }

    @Override
    public final boolean isPlaying() {
        return JniLib1747035603.cZ(this, 298);
    }

    @Override
    public final boolean isPaused() {
        return JniLib1747035603.cZ(this, 299);
    }

    @Override
    public final com.ralsavex.sdk.others.model.AdConfig getConfig() {
        // The config is returned from native code rather than from adData.config, which fromJson
        // parsed.
        return (com.ralsavex.sdk.others.model.AdConfig) JniLib1747035603.cL(this, 300);
    }

    @Override
    public final boolean isMuted() {
        return JniLib1747035603.cZ(this, 301);
    }

    @Override
    public final boolean isFinished() {
        return JniLib1747035603.cZ(this, 302);
    }

    @Override
    public final String getSessionId() {
        // Comes from native code. A null value makes a loaded response invalid in isResponseValid.
        return (String) JniLib1747035603.cL(this, 303);
    }

    @Override
    public final long getDuration() {
        // Duration and progress are read from native code as long and float.
        return JniLib1747035603.cJ(this, 304);
    }

    @Override
    public final float getProgress() {
        return JniLib1747035603.cF(this, 305);
    }

    @Override
    public final void pause() {
        // Each player control from here on is a void native call that differs only by its
        // selector.
        JniLib1747035603.cV(this, 306);
    }

    @Override
    public final void resume() {
        JniLib1747035603.cV(this, 307);
    }

    @Override
    public final void skip() {
        JniLib1747035603.cV(this, 308);
    }

    @Override
    public final void replay() {
        JniLib1747035603.cV(this, 309);
    }

    @Override
    public final void mute() {
        JniLib1747035603.cV(this, 310);
    }

    @Override
    public final void unmute() {
        JniLib1747035603.cV(this, 311);
    }

    @Override
    public final void finish() {
        JniLib1747035603.cV(this, 312);
    }
}
