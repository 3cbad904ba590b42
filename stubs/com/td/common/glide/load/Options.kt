// Stand-in for the image loader's per-request options (repackaged Glide): a plain map of values.
package com.td.common.glide.load

class Options {
    val values = HashMap<String, Any>()
}
