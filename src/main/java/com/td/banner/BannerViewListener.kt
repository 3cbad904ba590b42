package com.td.banner

import com.td.core.base.ad.BaseAdEventListener

/** Events of a banner view: shown once fully, shown again, not fully shown, detached. */
interface BannerViewListener : BaseAdEventListener {
    fun onAdNotFullyShow()

    fun onAdNotFirstTimeShown()

    fun onAdDetachedFromWindow()
}
