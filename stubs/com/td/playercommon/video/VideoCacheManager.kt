// Stand-in for the player module's video cache (repackaged player library): one file per video URL under the
// app's cache directory.
package com.td.playercommon.video

import android.content.Context
import android.net.Uri
import java.io.File

object VideoCacheManager {
    @JvmStatic
    fun cacheFile(context: Context, uri: Uri): File =
        File(File(context.cacheDir, "td_video"), Integer.toHexString(uri.toString().hashCode()) + ".mp4")

    @JvmStatic
    fun isCached(context: Context, uri: Uri): Boolean = cacheFile(context, uri).length() > 0
}
