/*
 * Plays one-shot and waveform vibrations through a Vibrator taken from the Application and cached
 * in a shared field. Both entry points look up the service only while the field is null and return
 * quietly when the device has no vibrator. vibratePattern also checks its arrays, logging through
 * DebugLog and giving up on bad input, and corrects an out-of-range repeat index before building
 * the effect.
 */
package app.util

import strings.StringDecoder
import android.app.Application
import android.os.VibrationEffect
import android.os.Vibrator
import ad.bidding.StringBuilderHelper

object VibratorHelper {

    @JvmField
    var vibrator: Vibrator? = null

    @JvmStatic
    fun vibrate(application: Application, milliseconds: Long, amplitude: Int) {
        if (vibrator == null) {
            vibrator = application.getSystemService(StringDecoder.decode("", "")) as Vibrator?
        }
        if (vibrator == null || !vibrator!!.hasVibrator()) {
            return
        }
        // An amplitude below 1 selects the platform default and one above 255 is clamped, so 0
        // plays at the default, 128 passes unchanged and 300 plays at 255.
        val effect: VibrationEffect = if (amplitude < 1) {
            VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE)
        } else {
            val clampedAmplitude: Int = if (amplitude > 255) 255 else amplitude
            VibrationEffect.createOneShot(milliseconds, clampedAmplitude)
        }
        vibrator?.vibrate(effect)
    }


    @JvmStatic
    fun vibratePattern(
        application: Application,
        pattern: LongArray?,
        amplitudes: IntArray?,
        repeat: Int
    ) {
        // The parameter is copied into a var so an out-of-range repeat index can be replaced
        // below.
        var start = repeat

        if (vibrator == null) {
            vibrator = application.getSystemService(StringDecoder.decode("", "")) as Vibrator?
        }
        if (vibrator == null || !vibrator!!.hasVibrator()) {
            return
        }
        if (pattern == null || pattern.isEmpty()) {
            DebugLog.logError(
                DebugLog.TAG, StringDecoder.decode("", "")
            )
            return
        }
        if (amplitudes == null || amplitudes.isEmpty()) {
            DebugLog.logError(
                DebugLog.TAG, StringDecoder.decode("", "")
            )
            return
        }
        // createWaveform pairs each timing with the amplitude at the same index, so arrays of
        // unequal length end the call after logging.
        if (pattern.size != amplitudes.size) {
            DebugLog.logError(
                DebugLog.TAG, StringDecoder.decode("", "")
            )
            return
        }

        // An index past the end repeats from the last entry; one below -1 disables repeating
        if (start != -1 && (start < 0 || start >= pattern.size)) {
            // With a 4-entry pattern, repeat 7 becomes 3 and repeat -5 becomes -1, each with a
            // logged error; a repeat of -1 or 0 to 3 skips this block entirely.
            if (start >= -1) {
                DebugLog.logError(
                    DebugLog.TAG, StringBuilderHelper.append("", "", StringBuilder(), start).append(StringDecoder.decode("", ""))
                        .toString()
                )
                start = pattern.size - 1
            } else {

                DebugLog.logError(
                    DebugLog.TAG, StringBuilderHelper.append("", "", StringBuilder(), start).append(StringDecoder.decode("", ""))
                        .toString()
                )
                start = -1
            }
        }
        val effect: VibrationEffect = VibrationEffect.createWaveform(pattern, amplitudes, start)
        vibrator?.vibrate(effect)
    }

}
