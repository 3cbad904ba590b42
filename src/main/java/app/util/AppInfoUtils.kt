/*
 * Reads facts about the running app from PackageManager and ApplicationInfo, copies text to the
 * clipboard and reports the APK size. Lookup failures are printed and answered with a fallback:
 * null for metadata and label, 0 for version code, -1.0 for size.
 */
package app.util

import ad.bidding.AdLogger
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.widget.Toast
import java.io.File
import strings.StringDecoder
import ad.bidding.StringBuilderHelper

object AppInfoUtils {

    /**
     * Returns null when the manifest has no metadata bundle or the key is absent, as well as when
     * the package lookup fails.
     */
    fun getMetaDataString(context: Context, key: String): String? {
        return try {
            val appInfo = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            appInfo.metaData?.getString(key)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
    }

    fun getAppLabel(context: Context): String? {
        val pm = context.packageManager
        return try {
            val appInfo = pm.getApplicationInfo(context.packageName, 0)
            pm.getApplicationLabel(appInfo).toString()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
    }

    @Suppress("DEPRECATION")
    fun getVersionCode(context: Context): Long {
        val pm = context.packageManager
        return try {
            val packageInfo = pm.getPackageInfo(context.packageName, 0)
            // longVersionCode exists from API 28; older devices widen the int versionCode instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode
            } else {
                packageInfo.versionCode.toLong()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            0
        }
    }

    fun getMinSdkVersion(context: Context): Int {
        return context.applicationInfo.minSdkVersion
    }

    fun getTargetSdkVersion(context: Context): Int {
        return context.applicationInfo.targetSdkVersion
    }

    /**
     * Logs the text, puts it on the clipboard as plain text labelled with tag, then shows a short
     * toast built from the text; the system service name is decoded at runtime.
     */
    fun copyText(context: Context, tag: String?, text: String?) {
        AdLogger.log(tag,
            StringDecoder.decode("", ""),
            "",
            "",
            text
        )

        ((context.getSystemService(StringDecoder.decode("", ""))) as ClipboardManager).let {
            it.setPrimaryClip(ClipData.newPlainText(tag, text))
            Toast.makeText(context, StringBuilderHelper.format("", "", StringBuilder(), text), Toast.LENGTH_SHORT).show()
        }
    }

    fun getApkSizeMb(context: Context): Double {
        return try {
            val appInfo = context.packageManager.getApplicationInfo(context.packageName, 0)
            val size = File(appInfo.sourceDir).length()
            // Bytes are divided twice by 1024, so 5,242,880 bytes gives 5.0, then formatted with a
            // decoded pattern and parsed back to a Double.
            String.format(StringDecoder.decode("", ""), size / 1024.0 / 1024.0).toDouble()
        } catch (e: Exception) {
            e.printStackTrace()
            -1.0
        }
    }
}
