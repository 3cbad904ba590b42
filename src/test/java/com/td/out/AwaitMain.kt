package com.td.out

import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper (also its delayed tasks, [stepMs] at a time) until [done] holds or [timeoutMs] passes. */
fun awaitMain(what: String, timeoutMs: Long = 10_000, stepMs: Long = 50, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs))
        Thread.sleep(10)
    }
    assertTrue("timed out waiting for $what", done())
}

/**
 * Robolectric leaves the window of a shown activity at visibility GONE; the SDK's visibility probe
 * reads it, so a test marks the activity's window visible as a device would.
 * Returns a resumed activity with a visible window.
 */
fun shownActivity(): android.app.Activity {
    val activity = org.robolectric.Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
    val root = activity.window.decorView
    val info = android.view.View::class.java.getDeclaredField("mAttachInfo").apply { isAccessible = true }.get(root)
    info.javaClass.getDeclaredField("mWindowVisibility").apply { isAccessible = true }.setInt(info, android.view.View.VISIBLE)
    return activity
}
