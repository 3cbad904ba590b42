package com.td.splash

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.td.common.glide.GlideContext
import com.td.common.view.ActionDialog
import com.td.common.view.TDEmptyView
import com.td.core.utils.showFeedbackDialog
import com.td.pack.R

/**
 * The splash ad's view: its image full size, a feedback button and the ad logo. It reports the
 * show once it is mostly on screen, a tap as the click, and its removal from the window as the
 * dismissal.
 */
internal class TDSplashView(context: Context, private val ad: SplashAd) : FrameLayout(context) {
    private val events = ad.createEventListener()

    init {
        LayoutInflater.from(context).inflate(R.layout.td_splash_land, this, true)
        val image = findViewById<ImageView>(R.id.td_iv_splash_main)
        GlideContext.with(image).load(ad.bean.imageUrl).into(image)
        image.setOnClickListener { events.onAdClicked() }
        findViewById<View>(R.id.td_btn_splash_feedback).setOnClickListener {
            (it.context as? Activity)?.let { activity -> ActionDialog().showFeedbackDialog(activity, ad.bean) }
        }
        addView(TDEmptyView(this, context).apply {
            setVisibilityListener(object : TDEmptyView.VisibilityListener {
                override fun onParentViewFullyShowed() = events.onAdShowed()

                override fun onCheckTimeOut() = events.onAdNotFullyShow()
            })
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        events.onAdDismissed()
    }
}
