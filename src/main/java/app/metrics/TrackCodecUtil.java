/*
 * Sets the codec name on a TrackChangeEvent builder, passing the string through unchanged.
 */
package app.metrics;

import android.media.metrics.TrackChangeEvent;

public final class TrackCodecUtil {

  public static void applyCodecName(TrackChangeEvent.Builder b, String codec) {
    b.setCodecName(codec);
  }

}
