/*
 * Runnable that branches on kind: 0 performs SDK startup for a BugfenderSdk target with its
 * LogEntry payload, and every other value applies a TaskContinuation to a finished Task payload.
 * Startup first waits for an AnnotationsViewModel submitted through the request queue. A true
 * result loads the stored device status, runs the manifest job, records device data, schedules
 * recurring flush and timer jobs and finally sets initialized; any other outcome leaves the SDK
 * uninitialized. The continuation branch completes the continuation's source with any exception,
 * or else attaches the continuation as a listener to the task it returns.
 */
package app.diagnostics;

import android.provider.Settings;

import app.integration.CallbackExecutor;
import app.integration.ContinuationException;
import app.integration.Task;
import app.integration.TaskContinuation;
import app.integration.TaskExecutors;
import app.logging.ErrorReporter;

import java.io.File;
import java.util.Random;
import java.util.Timer;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

public final class SdkTask implements Runnable {
    public final Object payload;
    public final Object target;
    public final int kind;

    public SdkTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                BugfenderSdk sdk = (BugfenderSdk) target;
                LogEntry entry = (LogEntry) payload;
                boolean allowed = false;
                try {
                    AnnotationsViewModel viewModel = new AnnotationsViewModel(sdk.config, entry);
                    // get blocks this scheduler thread until the request finishes; an interrupt or
                    // failure is logged and leaves allowed false, which takes the failure branch.
                    allowed = (boolean) sdk.requestQueue.submit(viewModel).get();
                } catch (InterruptedException | ExecutionException e) {
                    ErrorReporter.logException(e);
                }
                if (allowed) {
                    SdkConfig config = sdk.config;
                    File deviceStatusFile = new File(config.context.getDir("bugfender", 0), "device_status.json");
                    // A null result skips the version warning and the status resend, and the
                    // scheduling below then uses the online delays.
                    DeviceStatus deviceStatus = (DeviceStatus) config.jsonReader.read(deviceStatusFile);
                    try {
                        if (deviceStatus != null) {
                            // 20250117 is this SDK's own version code
                            if (20250117 < deviceStatus.latestSdkVersion) {
                                ErrorReporter.logWarning("Bugfender-SDK", "There's a new Bugfender SDK version. Please check bugfender.com.");
                            }
                            sdk.sendDeviceStatus(deviceStatus);
                        }
                        Object manifestLock = ManifestViewModel.LOCK;
                        ManifestViewModel viewModel = new ManifestViewModel(sdk.config, sdk.httpClient, sdk.maxStorageBytes, sdk.sequence);
                        // Waiting here makes the manifest job finish before device data is
                        // recorded and flushing is scheduled.
                        sdk.ioExecutor.submit(viewModel).get();
                    } catch (InterruptedException | ExecutionException e) {
                        ErrorReporter.logException(e);
                    }
                    sdk.setDeviceData(new StackTraceLimiter("$package_id", sdk.deviceInfoProvider.store.getPackageName()));
                    if (sdk.collectAndroidId) {
                        DeviceIdProvider provider = sdk.deviceInfoProvider;
                        String androidId = null;
                        try {
                            androidId = Settings.Secure.getString(provider.store.getContentResolver(), "android_id");
                        } catch (Exception e) {
                            // swallow
                        }
                        // A missing or unreadable Android id is recorded as an empty string.
                        if (androidId == null) {
                            androidId = "";
                        }
                        sdk.setDeviceData(new StackTraceLimiter("$android_id", androidId));
                    }
                    FlushTask flushTask = new FlushTask(sdk);
                    // The first flush comes after a random whole number of seconds in [min, max):
                    // nextInt(60) + 10 gives 10 to 69, or 30 to 299 when the stored status is
                    // offline. Later flushes follow every 300 seconds.
                    int minDelay = 10;
                    int maxDelay = 70;
                    if (deviceStatus != null && !deviceStatus.online) {
                        minDelay = 30;
                        maxDelay = 300;
                    }
                    long initialDelay = new Random().nextInt(maxDelay - minDelay) + minDelay;
                    sdk.scheduler.scheduleWithFixedDelay(flushTask, initialDelay, 300L, TimeUnit.SECONDS);
                    // The timer uses RETRY_DELAY_MILLIS both as its first delay and as its period,
                    // and it is stored on flushTimer so that object holds the running Timer.
                    long delay = TimerScheduler.RETRY_DELAY_MILLIS;
                    final FlushTimerTask timerTask = new FlushTimerTask(sdk, deviceStatus);
                    final TimerScheduler scheduler = sdk.flushTimer;
                    Timer timer = new Timer();
                    scheduler.timer = timer;
                    timer.schedule(timerTask, delay, delay);
                    final WorkedShiftBreakRepository repo = new WorkedShiftBreakRepository(sdk, 0);
                    // Runs every 10 seconds after a 5-second start, on the same scheduler thread
                    // as the flush.
                    sdk.scheduler.scheduleWithFixedDelay(repo, 5L, 10L, TimeUnit.SECONDS);
                    // Set last, so enqueue keeps buffering until every recurring job is scheduled.
                    sdk.initialized = true;
                } else {
                    sdk.initialized = false;
                    ErrorReporter.logError("Bugfender-SDK", "Bugfender SDK initialization has failed.");
                }
                break;
            default:
                TaskContinuation continuation = (TaskContinuation) target;
                Task<?> nextTask;
                try {
                    nextTask = (Task<?>) continuation.continuation.apply((Task<Object>) payload);
                } catch (ContinuationException e) {
                    // A ContinuationException is unwrapped, so the source fails with the original
                    // exception when its cause is an Exception.
                    if (e.getCause() instanceof Exception) {
                        continuation.source.setException((Exception) e.getCause());
                    } else {
                        continuation.source.setException(e);
                    }
                    return;
                } catch (Exception e) {
                    continuation.source.setException(e);
                    return;
                }
                // A null next task fails the continuation instead of leaving it pending.
                if (nextTask == null) {
                    continuation.fail(new NullPointerException("Continuation returned null"));
                } else {
                    // The continuation listens for success, failure and completion of the next
                    // task on the main executor.
                    CallbackExecutor executor = TaskExecutors.MAIN_EXECUTOR;
                    nextTask.addOnSuccessListener(executor, continuation);
                    nextTask.addOnFailureListener(executor, continuation);
                    nextTask.addOnCompleteListener(executor, continuation);
                }
                break;
        }
    }
}
