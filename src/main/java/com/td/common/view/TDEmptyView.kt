package com.td.common.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.td.common.ext.isMostlyVisible

/**
 * Invisible probe added to an ad container: once attached it checks every [INTERVAL_MS] whether
 * the container is mostly on screen and reports it, or reports a time-out after [TIMEOUT_MS].
 * Either result ends the checking.
 */
class TDEmptyView(private val parentView: ViewGroup, context: Context) : View(context) {

    interface VisibilityListener {
        fun onParentViewFullyShowed()

        fun onCheckTimeOut()
    }

    companion object {
        private const val INTERVAL_MS = 200L
        private const val TIMEOUT_MS = 10_000L
    }

    private var listener: VisibilityListener? = null
    private var checking = false
    private var startTime = 0L

    private val check = object : Runnable {
        override fun run() {
            if (!checking) return
            when {
                parentView.isMostlyVisible() -> stopChecking().also { listener?.onParentViewFullyShowed() }
                System.currentTimeMillis() - startTime > TIMEOUT_MS -> stopChecking().also { listener?.onCheckTimeOut() }
                else -> postDelayed(this, INTERVAL_MS)
            }
        }
    }

    init {
        layoutParams = ViewGroup.LayoutParams(0, 0)
    }

    fun setVisibilityListener(listener: VisibilityListener) {
        this.listener = listener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        checking = true
        startTime = System.currentTimeMillis()
        post(check)
    }

    override fun onDetachedFromWindow() {
        stopChecking()
        super.onDetachedFromWindow()
    }

    fun stopChecking() {
        checking = false
        removeCallbacks(check)
    }
}
