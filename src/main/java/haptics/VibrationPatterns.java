/*
 * Builds the single-pulse VibrationEffect that the app plays.
 */
package haptics;

import android.os.VibrationEffect;

/** Vibrations the app plays; a refused tap gets one short pulse. */
public final class VibrationPatterns {
    private VibrationPatterns() {
    }

    /** One 100 ms pulse at the device's default strength (the same length older devices get). */
    public static VibrationEffect defaultPattern() {
        // VibrationEffect needs API 26 or later; DEFAULT_AMPLITUDE leaves the strength to the
        // device.
        return VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
