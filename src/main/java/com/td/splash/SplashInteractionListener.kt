package com.td.splash

import com.td.out.TDSplashEventListener

/** The splash view's events; a show that never became full is reported apart. */
internal interface SplashInteractionListener : TDSplashEventListener {
    fun onAdNotFullyShow()
}
