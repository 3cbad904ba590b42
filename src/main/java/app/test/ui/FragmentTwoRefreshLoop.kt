package app.test.ui

import com.example.ad_lib.test.FragmentTwo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

private const val REFRESH_INTERVAL_MS = 5000L

/** Re-binds the fragment's ad info at a fixed interval while the scope is active. */
suspend fun CoroutineScope.refreshLoop(fragment: FragmentTwo) {
    while (isActive) {
        delay(REFRESH_INTERVAL_MS)
        fragment.rootView?.let { root -> fragment.bindAdInfo(root) }
    }
}
