/*
 * Tracks frames whose format is -1 and logs an advisory through the logging helper when they
 * arrive too often. Frames of any other format are ignored. A sliding window of the last five
 * arrival times decides the rate, and lastWarningTime throttles repeats.
 */
package vision.base;

import android.os.SystemClock;
import android.util.Log;

import image.VisionImage;

import io.sentry.android.core.b0;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

import util.Checks;
import util.TaggedLogger;

public final class BitmapFrameChecker
{
  public static final TaggedLogger LOGGER = new TaggedLogger("StreamingFormatChecker", "");
  /**
   * -1 means no warning has been issued yet.
   */
  public long lastWarningTime = -1L;
  /**
   * Holds at most five elapsed-realtime millisecond values, oldest first.
   */
  public final LinkedList timestamps = new LinkedList();
  
  // Warns when five Bitmap frames arrive within five seconds, at most once every five seconds.
  public final void checkFrame(VisionImage image)
  {
    if (image.format == -1)
    {
      long l = SystemClock.elapsedRealtime();
      timestamps.add(Long.valueOf(l));
      // Trimming right after adding keeps the window at five entries. The rate check below runs
      // only once five samples exist.
      if (timestamps.size() > 5) {
        timestamps.removeFirst();
      }
      if (timestamps.size() == 5)
      {
        Long first = (Long)timestamps.peekFirst();
        Checks.checkNotNull(first);
        // Example: oldest at 1000 ms and current at 5500 ms gives 4500 < 5000, so the frames count
        // as too frequent.
        if (l - first.longValue() < 5L * 1000L) {
          if ((lastWarningTime == -1L) || (l - lastWarningTime >= TimeUnit.SECONDS.toMillis(5L)))
          {
            // The throttle timestamp is updated even when the tag's warning level turns out not to
            // be loggable.
            lastWarningTime = l;
            TaggedLogger logger = LOGGER;
            if (Log.isLoggable(logger.tag, 5))
            {
              String message = logger.format("ML Kit has detected that you seem to pass camera frames to the detector as a Bitmap object. This is inefficient. Please use YUV_420_888 format for camera2 API or NV21 format for (legacy) camera API and directly pass down the byte array to ML Kit.");
              b0.e("StreamingFormatChecker", message);
              return;
            }
          }
        }
      }
    }
  }
}
