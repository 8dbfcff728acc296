/*
 * Static helpers that write a playback type and a network byte count onto a caller-supplied
 * PlaybackMetrics builder.
 */
package app.metrics;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackMetricsUtil {

    public static void applyPlaybackType(PlaybackMetrics.Builder builder, int type) {
        builder.setPlaybackType(type);
    }

    /**
     * The byte count is passed through unchanged, with no range check here.
     */
    public static void applyNetworkBytesRead(
            PlaybackMetrics.Builder builder, long bytes
    ) {
        builder.setNetworkBytesRead(bytes);
    }

}
