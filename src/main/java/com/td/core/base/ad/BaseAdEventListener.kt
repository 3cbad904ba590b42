/*
 * Event callbacks an ad reports: click, show and dismiss.
 */
package com.td.core.base.ad

interface BaseAdEventListener {
    fun onAdClicked()

    fun onAdShowed()

    fun onAdDismissed()
}
