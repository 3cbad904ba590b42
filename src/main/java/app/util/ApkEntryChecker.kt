/*
 * Opens the installed APK as a zip archive and returns true at the first entry lying under the
 * given directory with a matching suffix; any error opening or reading the archive is printed and
 * yields false.
 */
package app.util

import android.content.Context
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import strings.StringDecoder

object ApkEntryChecker {

    /** Scans the installed APK for a matching entry inside the given directory. */
    fun containsDirEntry(context: Context, dir: String): Boolean {
        val zipFile = try {
            ZipFile(context.applicationInfo.sourceDir)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return try {
            zipFile.use { zf ->
                val entries = zf.entries()
                while (entries.hasMoreElements()) {
                    val entry = entries.nextElement() as? ZipEntry ?: continue
                    // The prefix is a decoded string joined to dir and a slash, so only entries
                    // inside that folder can match; the suffix is decoded as well.
                    if (entry.name.startsWith("${StringDecoder.decode("", "") + dir}/") && entry.name.endsWith(StringDecoder.decode("", ""))) {
                        // Leaving the lambda early still lets use close the archive.
                        return@use true
                    }
                }

                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
