/*
 * Packs two jobs into one Runnable, and heartRate selects between them. With 0 it reads an int
 * config flag for the app into a shared AtomicReference and wakes a waiting thread. With 1 it
 * applies the source's continuation to the finished task's result. It then registers the source as
 * the success, failure and cancel listener on the task the continuation returned.
 */
package app.analytics.service;

import app.integration.ContinuationException;
import app.integration.DirectExecutors;
import app.integration.ResultSource;
import app.integration.ResultTask;
import app.integration.Scheduler;

import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskContinuationRunnable implements Runnable {
    public final int heartRate;
    public final Object shift;
    public final Object target;

    public TaskContinuationRunnable(TaskHolder holder, AtomicReference reference) {
        super();
        this.heartRate = 0;
        this.shift = reference;
        Objects.requireNonNull(holder);
        this.target = holder;
    }

    public TaskContinuationRunnable(ResultSource source, ResultTask task) {
        super();
        this.heartRate = 1;
        this.target = source;
        this.shift = task;
    }

    @Override
    public final void run() {
        ResultTask next;
        Scheduler scheduler;
        switch (this.heartRate) {
            case 0:
                AtomicReference atomicReference = (AtomicReference) this.shift;
                // The value is set and the waiter notified under the reference's monitor. The
                // finally block wakes the waiter even when getInt throws.
                synchronized (atomicReference) {
                    try {
                        AppRuntime runtime = (AppRuntime) ((TaskHolder) this.target).runtime;
                        atomicReference.set(runtime.config.getInt(runtime.getIdentity().getAppId(), ClientReportConstants.intFlag));
                    } finally {
                        ((AtomicReference) this.shift).notify();
                    }
                }
                return;
            default:
                ResultSource source = (ResultSource) this.target;
                try {
                    next = source.continuation.apply(((ResultTask) this.shift).getResult());
                } catch (ContinuationException e) {
                    if (e.getCause() instanceof Exception) {
                        source.fail((Exception) e.getCause());
                        return;
                    }
                    source.fail(e);
                    return;
                } catch (CancellationException e2) {
                    source.cancel();
                    return;
                } catch (Exception e3) {
                    source.fail(e3);
                    return;
                }
                // A null return fails the source with a NullPointerException instead of
                // registering listeners.
                if (next == null) {
                    source.fail(new NullPointerException("Continuation returned null"));
                } else {
                    scheduler = DirectExecutors.immediate;
                    next.addSuccessListener(scheduler, source);
                    next.addFailureListener(scheduler, source);
                    next.addCancelListener(scheduler, source);
                }
                return;
        }
    }
}
