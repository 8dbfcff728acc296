/*
 * Failure handler attached to the model preload. It passes the exception and a formatted message
 * to b0.d, but only when the MobileVisionBase tag is loggable at error level (6); otherwise the
 * failure is dropped.
 */
package vision.base;

import android.util.Log;

import app.integration.ErrorHandler;

import io.sentry.android.core.b0;

import util.TaggedLogger;

public final class PreloadErrorListener
  implements ErrorHandler
{
  public static final PreloadErrorListener INSTANCE = new PreloadErrorListener();
  
  @Override
  public final void onFailure(Exception exception)
  {
    TaggedLogger logger = MobileVisionBase.LOGGER;
    if (Log.isLoggable(logger.tag, 6))
    {
      String message = logger.format("Error preloading model resource");
      b0.d(exception, "MobileVisionBase", message);
    }
  }
}
