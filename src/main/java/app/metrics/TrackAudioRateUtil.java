/*
 * Copies an audio sample rate in hertz onto a TrackChangeEvent builder unchanged.
 */
package app.metrics;

import android.media.metrics.TrackChangeEvent;

public final class TrackAudioRateUtil {

    public static void applyAudioSampleRate(TrackChangeEvent.Builder builder, int hz) {
        builder.setAudioSampleRate(hz);
    }

}
