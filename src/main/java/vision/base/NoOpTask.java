/*
 * Stateless Callable used as the preload work item; call reads the shared logger and returns null.
 */
package vision.base;

import java.util.concurrent.Callable;

import util.TaggedLogger;

public final class NoOpTask
  implements Callable
{
  public static final NoOpTask INSTANCE = new NoOpTask();
  
  @Override
  public final Object call()
  {
    TaggedLogger logger = MobileVisionBase.LOGGER;
    return null;
  }
}
