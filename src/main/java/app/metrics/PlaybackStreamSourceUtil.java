/*
 * Sets a stream source value on a caller-supplied PlaybackMetrics builder, changing it in place.
 */
package app.metrics;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackStreamSourceUtil {

    public static void applyStreamSource(PlaybackMetrics.Builder builder, int source) {
        builder.setStreamSource(source);
    }

}
