/*
 * Holds one process-wide MMKV instance and offers a string lookup that never returns null. The
 * mmkv field starts null and nothing here assigns it, so a caller must store an instance before
 * getString can return anything other than an empty string; the init block runs its decoder calls
 * once, the first time the object is touched.
 */
package app.util

import strings.StringDecoder
import com.tencent.mmkv.MMKV

/**
 * Mmkv简单封装
 */
object KeyValueStore {

  @JvmField
  var mmkv: MMKV? = null

  init {
    // Strings decoded when the class loads; the results are not kept
    StringDecoder.decode("", "")
    StringDecoder.decode("", "")
    StringDecoder.decode("", "")
    StringDecoder.decode("", "")
    StringDecoder.decode("", "")
    StringDecoder.decode("", "")
    StringDecoder.decode("", "")
    StringDecoder.decode("", "")
    StringDecoder.decode("", "")
    StringDecoder.decode("", "")
    StringDecoder.decode("", "")
    StringDecoder.decode("", "")
    StringDecoder.decode("", "")
    StringDecoder.decode("", "")
    StringDecoder.decode("", "")
    StringDecoder.decode("", "")
    StringDecoder.decode("", "")
    StringDecoder.decode("", "")
    StringDecoder.decode("", "")
    StringDecoder.decode("", "")
    StringDecoder.decode("", "")
    StringDecoder.decode("", "")
    StringDecoder.decode("", "")
    StringDecoder.decode("", "")
    StringDecoder.decode("", "")
    StringDecoder.decode("", "")
    StringDecoder.decode("", "")
    StringDecoder.decode("", "")
    StringDecoder.decode("", "")
    StringDecoder.decode("", "")
    StringDecoder.decode("", "")
    StringDecoder.decode("", "")
    StringDecoder.decode("", "")
    StringDecoder.decode("", "")
    StringDecoder.decode("", "")
    StringDecoder.decode("", "")
    StringDecoder.decode("", "")
    StringDecoder.decode("", "")
    StringDecoder.decode("", "")
    StringDecoder.decode("", "")
    StringDecoder.decode("", "")
  }

  /**
   * Both a null mmkv and a missing key give the same fallback, so getString("k") called before any
   * instance is stored returns "" instead of throwing.
   */
  @JvmStatic
  public fun getString(key: String): String {
    return this.mmkv?.decodeString(key, "")?:""
  }

}
