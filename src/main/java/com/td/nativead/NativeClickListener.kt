package com.td.nativead

import android.view.View

/** A click on one of the native ad's views is the ad's click. */
internal class NativeClickListener(private val proxy: NativeAdEventListener) : View.OnClickListener {
    override fun onClick(v: View) {
        proxy.onAdClicked()
    }
}
