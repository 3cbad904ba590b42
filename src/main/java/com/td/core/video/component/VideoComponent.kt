/*
 * Defines the attach lifecycle for overlay components. attach stores the context, builds the view,
 * runs onPrepare, adjusts layout params through applyLayoutParams, then routes root clicks to
 * onClick. attach does not add the view to the parent. The options, controller, dispatcher and ad
 * accessors all read the stored context, so they fail with an uninitialized lateinit until attach
 * has run. Subclasses may use them in createView, because the context is set first.
 */
package com.td.core.video.component

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.td.core.video.CreativeContext
import com.td.core.video.VideoCreativeView
import com.td.core.video.VideoOverlayController
import com.td.core.video.event.VideoEventDispatcher
import com.td.core.vast.LinearAd
import com.td.core.vast.VastAd

/**
 * 视频覆盖层组件的基类。
 */
abstract class VideoComponent {
    /**
     * Only attach sets this, and nothing here resets it, so a component builds its view at most
     * once.
     */
    private var attached = false

    val isAttached: Boolean
        get() = attached

    protected lateinit var creativeContext: CreativeContext

    /**
     * Holds the view returned by createView. Reading it before attach throws.
     */
    lateinit var view: View

    /**
     * 获取显示选项。
     * @return 显示选项实例。
     */
    protected val options: VideoCreativeView.DisplayOptions
        get() = creativeContext.options

    /**
     * 获取事件分发器。
     * @return 事件分发器实例。
     */
    protected val eventManager: VideoEventDispatcher
        get() = creativeContext.eventManager

    /**
     * 获取视频控制器。
     * @return 视频控制器实例。
     */
    protected val videoController: VideoOverlayController
        get() = creativeContext.videoController

    /**
     * Both ad accessors read through options, so they share its attach requirement.
     */
    protected val linearAd: LinearAd
        get() = options.linear

    protected val vast: VastAd
        get() = options.vast

    fun attach(parent: ViewGroup, context: CreativeContext): VideoComponent {
        // A repeat call returns this component unchanged, without a second createView or click
        // listener.
        if (attached) return this

        attached = true
        // Must be set before createView, because subclasses read options and ad data while
        // building their views.
        creativeContext = context

        view = createView(parent)

        onPrepare()

        // Reuses the FrameLayout params the view already has, for example from inflating against
        // the parent. Otherwise it starts from wrap-content on both axes.
        val lp = view.layoutParams.let { it as? FrameLayout.LayoutParams }
            ?: FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        applyLayoutParams(lp)

        // Assigned after applyLayoutParams so subclass changes, such as EndCardComponent's
        // MATCH_PARENT, take effect.
        view.layoutParams = lp

        // Routes taps on the root view to onClick. Child views with their own listeners, like the
        // end-card image, handle their taps themselves.
        view.setOnClickListener {
            onClick()
        }

        return this
    }

    /**
     * 在父容器中为当前组件创建视图。
     *
     * @param parent 覆盖层的父容器视图。
     * @return 表示该组件的 View。
     */
    abstract fun createView(parent: ViewGroup): View

    /**
     * 应用布局参数到当前组件。
     *
     * 此方法用于配置组件的布局属性，以确保在父容器中正确显示。
     * 子类可以重写此方法以自定义其布局行为。
     *
     * @param lp 要应用到组件的 FrameLayout.LayoutParams 实例。
     */
    open fun applyLayoutParams(lp: FrameLayout.LayoutParams) {
        // 不对组件大小做任何约束，由组件自行决定。
    }

    /**
     * 准备组件的视图。
     *
     * 此方法在组件视图创建后被调用，用于设置任何必要的 UI 元素或样式。
     * 可重写此方法以自定义组件的准备逻辑。
     */
    protected open fun onPrepare() {
    }

    /**
     * 处理组件被点击的事件。
     */
    open fun onClick() {
    }

    /**
     * 释放组件时调用。
     * 子类可以重写此方法以执行任何必要的清理操作。
     */
    open fun onDetached() {
        // 子类可以重写此方法以执行清理操作
    }
}
