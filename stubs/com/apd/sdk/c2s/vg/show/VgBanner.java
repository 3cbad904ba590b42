// Plain stand-in for the com.apd.sdk repackaged video-ad banner API (outside ad code, not in any registry):
// the banner view.
package com.apd.sdk.c2s.vg.show;

import android.content.Context;
import android.widget.FrameLayout;

public class VgBanner extends FrameLayout {
    public VgBanner(Context context) {
        super(context);
    }
}
