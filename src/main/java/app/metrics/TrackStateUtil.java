/*
 * Sets the track state to the fixed value 0 on the given TrackChangeEvent builder.
 */
package app.metrics;

import android.media.metrics.TrackChangeEvent;

public final class TrackStateUtil {

  public static void applyDefaultTrackState(TrackChangeEvent.Builder b) {
    b.setTrackState(0);
  }

}
