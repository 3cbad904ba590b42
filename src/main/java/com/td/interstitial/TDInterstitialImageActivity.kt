/*
 * Shows an interstitial's adm markup in a full-screen web view, taking the ad from a companion
 * slot that must be filled before the activity starts. onCreate finishes silently when the slot is
 * empty, and reports a show failure and finishes when adm is blank. Otherwise it wires the click,
 * close and feedback views and reports the show once. onDestroy frees the web view, reports the
 * dismissal and clears the slot.
 */
package com.td.interstitial

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import com.td.common.view.ActionDialog
import com.td.common.view.ClickableWebView
import com.td.core.TDError
import com.td.core.utils.showFeedbackDialog
import com.td.out.TDInterstitialEventListener
import com.td.pack.R

/** Shows an image or HTML (adm) interstitial full screen. */
class TDInterstitialImageActivity : Activity() {
    private var listener: TDInterstitialEventListener? = null
    private var webView: ClickableWebView? = null
    /**
     * Read once at construction, so an ad placed in the slot later is neither shown nor cleared by
     * this instance.
     */
    private val shownAd = staticAd

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val ad = shownAd ?: return finish()
        val events = ad.createEventListener()
        if (ad.bean.adm.isBlank()) {
            events.onAdShowedFail(TDError.AD_IS_INVALID)
            return finish()
        }
        // Set only after the adm check, so a failed show is not followed by onAdDismissed in
        // onDestroy.
        listener = events
        setContentView(R.layout.td_activity_inter_img)
        val web = ClickableWebView(this)
        webView = web
        web.setClickCallback { events.onAdClicked() }
        web.loadDataWithBaseURL(null, ad.bean.adm, "text/html", "utf-8", null)
        findViewById<ViewGroup>(R.id.td_container_inter_img).addView(web, ViewGroup.LayoutParams(-1, -1))
        findViewById<android.view.View>(R.id.td_btn_inter_img_close).setOnClickListener { finish() }
        findViewById<android.view.View>(R.id.td_btn_inter_img_feedback).setOnClickListener {
            ActionDialog().showFeedbackDialog(this, ad.bean)
        }
        // An activity recreated with saved state does not report a second show.
        if (savedInstanceState == null) events.onAdShowed()
    }

    override fun onDestroy() {
        // The web view is removed from its parent before it is destroyed.
        webView?.let { (it.parent as? ViewGroup)?.removeView(it); it.destroy() }
        webView = null
        // A configuration change recreates the activity and is not reported as a dismissal.
        if (!isChangingConfigurations) listener?.onAdDismissed()
        // The slot is cleared only when finishing and only while it still holds this ad, so a
        // newer ad set in the meantime stays.
        if (isFinishing && staticAd === shownAd) staticAd = null
        super.onDestroy()
    }

    companion object {
        private var staticAd: InterstitialAdImpl? = null

        @JvmStatic
        fun setStaticInterstitialAdImpl(ad: InterstitialAdImpl) {
            staticAd = ad
        }
    }
}
