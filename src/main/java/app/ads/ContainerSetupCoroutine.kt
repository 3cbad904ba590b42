/*
 * Builds a hidden, full-width container anchored to the bottom of the current activity's content
 * view and stores it on the shared NativeAdManager. It then registers that manager as an observer
 * of the whole app's process lifecycle.
 */
package app.ads

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ProcessLifecycleOwner
import ad.bidding.AdSdkManager

class ContainerSetupCoroutine(private val manager: NativeAdManager) {

    fun setup() {
        val activity: Activity? = AdSdkManager.currentActivityRef.get()
        activity?.let {
            manager.containerView = FrameLayout(it)
            val parent: ViewGroup? = it.findViewById<FrameLayout?>(android.R.id.content)
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            manager.containerView?.layoutParams = params
            // Starts GONE so the container takes no layout space until something makes it visible.
            manager.containerView?.visibility = View.GONE
            // If the content view cannot be found, the container is still stored on the manager
            // but never attached.
            parent?.addView(manager.containerView)
        }

        // This runs even when no activity is available, in which case containerView keeps its
        // previous value.
        ProcessLifecycleOwner.get().lifecycle.addObserver(manager)
    }
}
