/*
 * AdListener attached to a WebAdView. The constructor passes itself, the view and a fixed integer
 * to JniLib1747035603, and each AdStats callback is forwarded to JniLib1747035603 along with this
 * listener.
 */
package com.ralsavex.sdk.others.views2;

import com.ralsavex.sdk.ad.api.AdStats;
import com.ralsavex.sdk.ad.api.WebViewLoader.AdListener;
import com.fort.andJni.JniLib1747035603;

public final class WebAdView$2 implements AdListener {
    WebAdView owner;

    public WebAdView$2(WebAdView w) {
        Object[] objs = new Object[3];
        objs[0] = this;
        objs[1] = w;
        objs[2] = 4844;
        JniLib1747035603.cV(objs);
    }

    @Override
    public final void onAdStats(AdStats stats) { JniLib1747035603.cV(this, stats, 4843); }
}
