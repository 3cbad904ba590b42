/*
 * A plain FrameLayout with no added behaviour; native wrappers receive it in realBindAdToView.
 */
package com.ralsavex.sdk.ad.nativ;

import android.content.Context;
import android.widget.FrameLayout;

/** 宿主放置原生广告视图的容器，交给平台绑定 */
public class APAdNativeAdContainer extends FrameLayout {
    public APAdNativeAdContainer(Context context) {
        super(context);
    }
}
