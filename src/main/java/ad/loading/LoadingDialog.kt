/*
 * Shows a full-screen, non-cancelable loading dialog with a dimmed background whose close button
 * appears only after eight seconds. The init block sets up the window and starts a main-thread
 * coroutine that reveals the button. dismiss cancels that coroutine before closing, and tapping
 * the button calls AdSdkManager.hideLoading.
 */
package ad.loading

import ad.bidding.AdSdkManager
import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.example.ad_lib.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoadingDialog(activity: Activity,style: Int) : Dialog(activity, style) {
    /**
     * Handle to the delayed reveal, kept so dismiss can cancel it.
     */
    private var job: Job? = null

    init {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        setContentView(R.layout.wsdk_loading_dialog)
        window?.apply {
            attributes?.gravity = Gravity.CENTER
            attributes.dimAmount = 0.5f

            attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }.also {
                // Assigning the modified params back through the attributes setter is what makes
                // the window apply the full-screen size.
                attributes = it
            }
        }
        findViewById<ImageView>(R.id.iv_close).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            AdSdkManager.hideLoading()
        }
        // Show the close button only after a delay
        job = CoroutineScope(Dispatchers.Main).launch {
            // After 8000 ms (8 s) the close button is shown, unless dismiss has already cancelled
            // this job.
            delay(8000)
            findViewById<ImageView>(R.id.iv_close).visibility = View.VISIBLE
        }
    }

    override fun dismiss() {
        // Cancelling first stops a pending reveal from running against a dismissed dialog.
        job?.cancel()
        super.dismiss()
    }
}
