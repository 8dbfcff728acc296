/*
 * Two helpers: one sets a video frame rate on a TrackChangeEvent builder, one checks for the none
 * session id.
 */
package app.metrics;

import android.media.metrics.LogSessionId;
import android.media.metrics.TrackChangeEvent;

public final class TrackFrameRateUtil {

    public static void applyVideoFrameRate(TrackChangeEvent.Builder builder, float fps) {
        builder.setVideoFrameRate(fps);
    }

    /**
     * A null id throws here, since equals is called on it.
     */
    public static boolean isNoneSession(LogSessionId id) {
        return id.equals(LogSessionId.LOG_SESSION_ID_NONE);
    }

}
