/*
 * Singleton startup loader whose load launches the startup task while it is not yet initialized,
 * and whose readiness is that same flag.
 */
package startup

import adloader.AdLoader
import adloader.AdLoader2
import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object StartupManager : AdLoader2() {
    var initialized: Boolean = false

    override fun startLoad(activity: Activity, param: String) {
        if (!initialized) {
            // Runs on the IO dispatcher, so startLoad returns before the task completes.
            CoroutineScope(Dispatchers.IO).launch {
                runStartupTask()
            }
        }
    }

    override fun isReady(): Boolean = initialized
    /**
     * Each loader accessor returns null, so this loader offers no request, primary, secondary,
     * fallback or next step.
     */
    override fun getRequest(): AdLoader? = null
    override fun getPrimary(): AdLoader? = null
    override fun getSecondary(): AdLoader? = null
    override fun getFallback(): AdLoader? = null
    override fun getNextStep(): AdLoader? = null
}
