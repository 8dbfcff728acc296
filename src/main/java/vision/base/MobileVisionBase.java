/*
 * Holds a shared ModelTask for a detector. Construction registers a use and queues a no-op preload
 * whose failure is only logged. close, also bound to the lifecycle ON_DESTROY event, runs once. It
 * cancels the token given to the preload and submits a release runnable onto the task's queue with
 * the same executor.
 */
package vision.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.integration.CallbackExecutors;
import app.integration.PendingTask;
import app.integration.TaskSource;

import cleanup.ReleaseRunnable;

import java.io.Closeable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import models.CancelSource;
import models.CancelToken;
import models.ModelTask;

import util.Checks;
import util.TaggedLogger;

public class MobileVisionBase<DetectionResultT>
  implements Closeable, LifecycleObserver
{
  public static final TaggedLogger LOGGER = new TaggedLogger("MobileVisionBase", "");
  public final CancelSource cancelToken;
  public final ModelTask detector;
  public final Executor executor;
  /**
   * Makes close's teardown run a single time, even if it is called again directly or from the
   * lifecycle.
   */
  public final AtomicBoolean isClosed = new AtomicBoolean(false);
  
  public MobileVisionBase(ModelTask task, Executor executor)
  {
    detector = task;
    cancelToken = new CancelSource();
    this.executor = executor;
    // Incremented before the preload is queued; close checks it is still positive before
    // releasing.
    detector.useCount.incrementAndGet();
    // The same token is cancelled in close.
    PendingTask preload = detector.callAfterLoad(executor, NoOpTask.INSTANCE, (CancelToken)cancelToken.token);
    PreloadErrorListener listener = PreloadErrorListener.INSTANCE;
    preload.addFailureHandler(CallbackExecutors.DEFAULT, listener);
  }
  
  @Override
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public synchronized void close()
  {
    if (!isClosed.getAndSet(true))
    {
      cancelToken.cancel();
      ModelTask task = detector;
      Executor closeExecutor = executor;
      boolean bool;
      if (task.useCount.get() > 0) {
        bool = true;
      } else {
        bool = false;
      }
      // Fails when the task has no registered use.
      Checks.checkState(bool);
      // The TaskSource is handed to the release runnable; close does not wait on it.
      TaskSource source = new TaskSource<>();
      ReleaseRunnable release = new ReleaseRunnable(task, source);
      task.taskQueue.submit(release, closeExecutor);
      return;
    }
  }
}
