/*
 * Gates log uploads onto a thread pool and refuses new ones while the pool's queue is long and
 * heap headroom is low. submit checks pressure before every hand-off. checkMemoryPressure flips
 * accepting and starts or stops MemoryMonitor, which samples the heap once per second on its own
 * HandlerThread.
 */
package app.diagnostics;

import android.os.Handler;
import android.os.HandlerThread;

import app.ref.OwnerRef;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class LogBackpressureController {

    public final OwnerRef context;
    public final ThreadPoolExecutor executor;
    public final MemoryMonitor memoryMonitor;
    public boolean accepting = true;
    /**
     * Queue length at the moment accepting was switched off; resuming waits for the queue to fall
     * below half of it.
     */
    public int lastQueueSize;

    public static final class MemoryMonitor {
        public final Handler handler;
        // Samples the free share of the heap once per second while active
        public final Runnable monitorTask = new Runnable() {
            @Override
            public final void run() {
                long maxMem = Runtime.getRuntime().maxMemory();
                long totalMem = Runtime.getRuntime().totalMemory();
                // Share of the maximum heap not yet claimed by the runtime: with max 256 MB and
                // total 220 MB this gives about 14, below the cutoff of 20.
                freeMemoryPercent = (1 - ((float) totalMem / maxMem)) * 100;
                handler.postDelayed(monitorTask, TimeUnit.SECONDS.toMillis(1));
            }
        };
        public float freeMemoryPercent = 100;
        public boolean pressureActive = false;

        public MemoryMonitor() {
            HandlerThread thread = new HandlerThread("com.bugfender.sdk.memoryreader");
            thread.start();
            this.handler = new Handler(thread.getLooper());
        }
    }

    public LogBackpressureController(ThreadPoolExecutor executor, OwnerRef context) {
        this.executor = executor;
        this.context = context;
        this.memoryMonitor = new MemoryMonitor();
    }

    public final synchronized <T> Future<T> submit(Callable<T> upload) {

        checkMemoryPressure();

        // A null return means the upload was dropped, so callers must check for it.
        if (accepting) {
            return executor.submit(upload);
        } else {
            return null;
        }

    }

    // Stops accepting logs while the queue is long and memory is low,
    // and resumes once the queue has shrunk to half its size.
    public final void checkMemoryPressure() {
        ThreadPoolExecutor exec = executor;
        int queueSize = exec.getQueue().size();
        LogClient sdk = (LogClient) context.owner;
        MemoryMonitor mem = memoryMonitor;

        if (accepting && queueSize >= 5000) {
            if (!mem.pressureActive) {
                mem.pressureActive = true;
                // The first sample runs synchronously on the caller's thread, so the check below
                // sees fresh data; the task then reposts itself to the monitor thread.
                mem.monitorTask.run();
            }

            if (mem.freeMemoryPercent < 20) {
                lastQueueSize = queueSize;
                accepting = false;
                int level = 1;
                String tag = "bf_log_memory_pressure";

                // The warning entry goes straight to the executor, bypassing the accepting flag
                // that now blocks other uploads.
                exec.submit(sdk.buildUpload(sdk.createLogEntry(
                        level,
                        tag,
                        "Bugfender received a memory warning. New incoming logs will be discarded until the logs pending to be processed are reduced."
                )));
            }

        } else {

            if (!accepting) {

                // For example, stopping at a queue of 6000 resumes only once fewer than 3000
                // uploads are waiting.
                if (queueSize < lastQueueSize / 2) {
                    accepting = true;

                    if (mem.pressureActive) {
                        // Clearing all pending callbacks ends the sampling loop. Sampling stops
                        // only here, so it keeps running while accepting even after the queue
                        // shrinks.
                        mem.handler.removeCallbacksAndMessages(null);
                        mem.pressureActive = false;
                    }

                    int level = 1;
                    String tag = "bf_log_memory_pressure";

                    exec.submit(sdk.buildUpload(sdk.createLogEntry(
                            level,
                            tag,
                            "Bugfender received a memory warning. New incoming logs will be discarded until the logs pending to be processed are reduced."
                    )));
                }
            }
        }
    }
}
