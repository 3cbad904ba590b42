/* Stand-in for AppLovin MAX (outside ad service, not rebuilt): only the members the game SDK calls. */
package com.applovin.mediation;

import android.os.Handler;
import android.os.Looper;

/** The ad a stand-in load hands back: the unit it was loaded for, the format, no revenue. */
public final class StandInAd implements MaxAd, MaxReward {
    public static final String NETWORK = "AppLovin";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private final MaxAdFormat format;

    public StandInAd(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    /** Listener calls go through the main looper, as the real SDK's do. */
    public static void post(Runnable r) { MAIN.post(r); }

    @Override public MaxAdFormat getFormat() { return format; }
    @Override public String getAdUnitId() { return adUnitId; }
    @Override public String getNetworkName() { return NETWORK; }
    @Override public String getPlacement() { return null; }
    @Override public double getRevenue() { return 0.0; }
    @Override public String getLabel() { return ""; }
    @Override public int getAmount() { return 1; }
}
