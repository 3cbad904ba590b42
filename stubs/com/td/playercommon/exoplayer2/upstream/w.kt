// Stand-in for the player's HTTP data source types (repackaged ExoPlayer, obfuscated names kept): w.f is the
// error of an HTTP answer with a bad response code.
package com.td.playercommon.exoplayer2.upstream

import java.io.IOException

interface w {
    class f(val responseCode: Int, url: String) : IOException("response code $responseCode for $url")
}
