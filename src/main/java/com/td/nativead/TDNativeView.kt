/*
 * Shows a native ad from a template. A vertical LinearLayout inflates the template in its
 * constructor, fills the icon, title, description, call-to-action and a TDMediaView from the ad's
 * bean, and places a badge over the media area. A TDEmptyView child watches how much of the view
 * is on screen and turns the first full show into onAdShowed. The close button opens a dislike
 * dialog. Confirming it detaches the view, reports a dismissal and calls release, the same method
 * TDNativeAd.destroy calls.
 */
package com.td.nativead

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.td.common.glide.GlideContext
import com.td.common.utils.ViewUtils
import com.td.common.view.DislikeDialog
import com.td.common.view.TDEmptyView
import com.td.core.context.AppContext
import com.td.core.databinding.TdViewBadgeIconBinding
import com.td.core.video.component.overlay.OverlayComponent
import com.td.nativead.databinding.TdNativeTemplateBinding
import com.td.out.MediaContent
import com.td.pack.R

class TDNativeView(
    context: Context,
    private val nativeAd: TDNativeAd
) : LinearLayout(context) {

    private lateinit var mediaView: TDMediaView
    private lateinit var emptyView: TDEmptyView
    /**
     * Set on the first full show, so later full shows fire onAdNotFirstTimeShow and not a second
     * onAdShowed.
     */
    private var hasShown = false

    /**
     * With attachToParent set to true, the template root becomes a child of this view the first
     * time setupViews touches binding.
     */
    private val binding by lazy {
        TdNativeTemplateBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Usable once init has run, since setupViews assigns mediaView.
     */
    val mediaContent: MediaContent
        get() = mediaView.getMediaContent()

    init {
        setupViews()
    }

    override fun getSuggestedMinimumHeight(): Int {
        // The minimum height is the sum of the children's measured heights, matching the vertical
        // stacking, so children of 120 and 0 px give 120.
        return ViewUtils.getChildren(this).sumOf { it.measuredHeight }
    }

    override fun getSuggestedMinimumWidth(): Int {
        // maxOf needs at least one child, and the template root added in init always provides it.
        return ViewUtils.getChildren(this).maxOf { it.measuredWidth }
    }

    private fun setupViews() {
        orientation = VERTICAL
        binding.run {
            root.setOnClickListener { handleAdClick() }

            // Setup icon
            tdIvIconNativeTemplate.apply {
                // An empty icon URL hides the icon view, so no image load is started.
                if (nativeAd.bean.icon.isEmpty()) {
                    visibility = View.GONE
                } else {
                    GlideContext.with(this)
                        .load(nativeAd.bean.icon)
                        .into(this)
                }
            }

            tdTvTitleNativeTemplate.text = nativeAd.bean.title

            tdTvDescNativeTemplate.apply {
                // An empty description is set to GONE so it takes no space in the layout.
                if (nativeAd.bean.description.isEmpty()) {
                    visibility = View.GONE
                } else {
                    text = nativeAd.bean.description
                }
            }

            tdBtnCtaNativeTemplate.text = nativeAd.bean.cta
            tdBtnCloseNativeTemplate.setOnClickListener { onDislikeClicked() }

            // Setup media view
            tdContainerMediaNativeTemplate.apply {
                // The media view gets its own listener from the ad, so media events reach the same
                // tracking and publisher callbacks as the template.
                mediaView = TDMediaView(
                    context,
                    nativeAd.bean,
                    nativeAd.createEventListener()
                )
                addView(mediaView)

                // Add badge icon
                val adLabelBinding = TdViewBadgeIconBinding.inflate(
                    LayoutInflater.from(context),
                    this@run.tdContainerMediaNativeTemplate,
                    true
                )
                (adLabelBinding.root.layoutParams as FrameLayout.LayoutParams).apply {
                    // The cast relies on the media container being a FrameLayout, and this gravity
                    // puts the badge in its bottom-end corner.
                    gravity = Gravity.BOTTOM or Gravity.END
                    OverlayComponent.setupOverlayMargins(adLabelBinding.root.context, this, false)
                    // Assigning the edited params back makes the badge apply the new gravity and
                    // margins.
                    adLabelBinding.root.layoutParams = this
                }
            }

            // Setup impression tracking
            emptyView = TDEmptyView(this@TDNativeView, context).apply {
                setVisibilityListener(object : TDEmptyView.VisibilityListener {
                    override fun onParentViewFullyShowed() {
                        // Both branches stop checking, so each check produces a single callback.
                        if (!hasShown) {
                            hasShown = true
                            // The video restarts when the ad is first fully seen.
                            mediaView.getInternalVideoController().replay()
                            nativeAd.createEventListener().onAdShowed()
                            emptyView.stopChecking()
                        } else {
                            nativeAd.createEventListener().onAdNotFirstTimeShow()
                            emptyView.stopChecking()
                        }
                    }

                    override fun onCheckTimeOut() {
                        nativeAd.createEventListener().onAdNotFullyShow()
                        emptyView.stopChecking()
                    }
                })
            }
            addView(emptyView)
        }
    }

    private fun handleAdClick() {
        nativeAd.createEventListener().onAdClicked()
    }

    private var dislikeDialog: DislikeDialog? = null

    private fun onDislikeClicked() {
        // A new dialog is built on each close click and kept in this field so its listeners and
        // release can dismiss it.
        dislikeDialog = DislikeDialog.Builder(R.layout.td_native_dislike)
            .setConfirmId(R.id.td_btn_dislike_confirm)
            .setConfirmListener {
                // Confirm does nothing if the view is already detached. Otherwise the view is
                // removed before release runs, so release's own parent check finds no parent.
                parent?.let {
                    (it as ViewGroup).removeView(this)
                    dislikeDialog?.dismiss()
                    nativeAd.createEventListener().onAdDismissed()
                    release()
                }
            }
            .setCancelId(R.id.td_btn_dislike_cancel)
            .setCancelListener {
                dislikeDialog?.dismiss()
            }
            .build(AppContext.context, this)
        dislikeDialog?.show(this)
    }

    fun release() {
        dislikeDialog?.dismiss()
        dislikeDialog = null
        emptyView.stopChecking()
        // Removing emptyView ends visibility tracking for this view.
        removeView(emptyView)
        parent?.let { (it as ViewGroup).removeView(this) }
    }
}
