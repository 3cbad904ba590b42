/*
 * Holds device identifiers for the whole process in mutable static fields: the Android id, read
 * lazily from Settings.Secure, and the advertising id that fetchAdId sets. generateHashedUuid
 * makes a fallback id. getStoredAdId refills storedAdId from PrefsStore when it is empty, so reads
 * that run before fetchAdId finishes can still find an id saved earlier.
 */
package app.util

import ad.bidding.AdSdkManager
import android.app.Application
import android.provider.Settings
import android.text.TextUtils
import java.security.MessageDigest
import java.util.UUID
import strings.StringDecoder
import ad.bidding.StringBuilderHelper

object DeviceIds {
    init {
        StringDecoder.decode("", "")
    }

    @JvmField
    var cachedAndroidId: String? = null

    @JvmField
    var storedAdId: String? = null

    @JvmStatic
    public fun getAndroidId(): String? {
        // Only a null or blank value triggers the query, so a blank result is not cached and is
        // looked up again on every call.
        if (cachedAndroidId == null || cachedAndroidId!!.isBlank()) cachedAndroidId = Settings.Secure.getString(
            AdSdkManager.getApplication().getContentResolver(),
            StringDecoder.decode("", "")
        )
        return cachedAndroidId
    }

    @JvmStatic
    fun generateHashedUuid(application: Application): String {
        var uuid = UUID.randomUUID().toString()
        DebugLog.logDebug(
            DebugLog.TAG,
            StringBuilderHelper.format("", "", StringBuilder(), uuid))
        // If the digest algorithm is unavailable or formatting throws, the plain UUID is returned,
        // so callers may receive either form.
        try {
            val type = MessageDigest.getInstance(StringDecoder.decode("", ""))
            val digest: ByteArray = type.digest(uuid.toByteArray(Charsets.UTF_8))
            // Each digest byte is formatted with a pattern and joined with no separator.
            uuid = digest.joinToString("") { StringDecoder.decode("", "").format(it) }
        } catch (e: Exception) {
            // Falls back to the plain UUID
        }
        return uuid
    }

    @JvmStatic
    fun getStoredAdId(): String? {
        // TextUtils.isEmpty covers both null and empty values.
        if (TextUtils.isEmpty(storedAdId)) {
            val preferenceStore = PrefsStore.getInstance()
            val key = StringDecoder.decode("", "")
            val preferences = preferenceStore.getPrefs()
            // If there are no preferences, storedAdId becomes an empty string rather than null, so
            // the next call tries the lookup again.
            storedAdId = if (preferences != null) preferences.getString(key, "") else ""
        }
        return storedAdId
    }

}
