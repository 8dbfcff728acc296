/*
 * Runs periodic sync work on java.util.Timer, with exponential backoff after retryable failures.
 * ScheduledTask routes anything execute throws to onFailure, so no exception reaches the Timer
 * thread, which would otherwise stop the timer. RetryingTask makes the sync calls and reschedules
 * by replacing the Timer in the client's flushTimer: a backoff period after a retryable failure,
 * and the 12-second period after a later success. DelegatingTask forwards both calls to a SyncTask
 * so that each reschedule gets a fresh TimerTask.
 */
package app.diagnostics;

import app.errors.ErrorReporter;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class TimerScheduler {

    /**
     * Base interval of 12 seconds, used both as the regular period and as the unit of the backoff.
     */
    public static final long RETRY_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(12);
    public Timer timer;


    public static final class DelegatingTask extends ScheduledTask {

        public final SyncTask task;

        public DelegatingTask(SyncTask task) {
            this.task = task;
        }

        @Override
        public final void execute() throws Exception {
            task.execute();
        }

        @Override
        public final void onFailure(Exception error) {
            task.onFailure(error);
        }
    }


    public static abstract class ScheduledTask extends TimerTask {

        public abstract void execute() throws Exception;

        public abstract void onFailure(Exception error);

        @Override
        public final void run() {
            try {
                execute();
            } catch (Exception e) {
                onFailure(e);
            }
        }
    }

    public static abstract class RetryingTask extends ScheduledTask {

        public final Random random = new Random();
        public final long retryDelayMillis = RETRY_DELAY_MILLIS;
        public int failureCount = 0;

        /**
         * Upper bound on the backoff in seconds (43200, twelve hours), before jitter is added.
         */
        static final long MAX_RETRY_DELAY = TimeUnit.HOURS.toSeconds(12);
        static final long BASE_RETRY_DELAY = 2;
        static final int MAX_BACKOFF = 15;

        @Override
        public final void execute() throws Exception {
            // Both execute and onFailure cast this to SyncTask, so only SyncTask subclasses can
            // run this logic.
            SyncTask self = (SyncTask) this;

            boolean hasDevice = self.client.deviceStatus != null && self.client.deviceStatus.active;
            boolean online = self.client.connectivity.isConnected();

            // Registration steps run only while online with an active client status. Each
            // future.get blocks the timer thread until the I/O executor finishes, and a failure
            // there reaches onFailure through run.
            if (online && hasDevice) {
                LogClient sdk = self.client;
                SdkConfig config = sdk.config;

                TaskRunner runner = sdk.taskRunner;
                Future future = sdk.ioExecutor.submit(new StopSelectionHandlerImpl(config, runner));
                Result result = (Result) future.get();
                self.handleResult(result);

                sdk = self.client;

                DeviceStatus status = sdk.deviceStatus;
                DeviceIdProvider helper = sdk.deviceInfoProvider;
                config = sdk.config;
                runner = sdk.taskRunner;
                String key = sdk.apiKey;

                DeviceActivation activation = new DeviceActivation(config, runner, key, helper, status);
                DeviceActivationCall called = new DeviceActivationCall(runner, config, key, activation);

                future = sdk.ioExecutor.submit(called);
                result = (Result) future.get();
                self.handleResult(result);

            } else if (online) {
                LogClient sdk = self.client;
                sdk.getClass();
            }

            boolean hasOldDevice = (self.lastStatus == null || !self.lastStatus.active) ? false : true;

            // An active self.lastStatus lets cleanup and upload proceed even when the client has
            // no status.
            if (online && (self.client.deviceStatus != null || hasOldDevice)) {
                LogClient sdk = self.client;
                String key = sdk.apiKey;
                SdkConfig config = sdk.config;
                TaskRunner runner = sdk.taskRunner;

                CleanupCall cleanup = new CleanupCall(config, runner, key);
                Future future = sdk.ioExecutor.submit(cleanup);
                Result result = (Result) future.get();
                self.handleResult(result);

                DeviceStatus status;
                sdk = self.client;
                if (sdk.deviceStatus != null) {
                    status = sdk.deviceStatus;
                } else {
                    // The client's current status is preferred; lastStatus is sent only when the
                    // client has none.
                    status = self.lastStatus;
                }

                if (status != null) {
                    sdk = self.client;
                    future = sdk.sendDeviceStatus(status);
                    result = (Result) future.get();
                    self.handleResult(result);
                }

                sdk = self.client;
                DeviceInfo2 info = sdk.collectDeviceInfo();
                runner = sdk.taskRunner;
                FileReader reader = sdk.fileStore;

                PayloadCall payload = new PayloadCall(runner, reader, info);
                future = sdk.ioExecutor.submit(payload);
                result = (Result) future.get();
                self.handleResult(result);
            }

            int count = this.failureCount;
            if (count > 0) {
                // A run succeeded after failures: go back to the regular interval
                this.failureCount = 0;

                long delay = RETRY_DELAY_MILLIS;
                LogClient sdk = self.client;

                TimerScheduler scheduler = sdk.flushTimer;

                Timer timer = scheduler.timer;

                if (timer != null) {
                    // Timer.cancel lets an execution already in progress finish, so it may be
                    // called from inside a running task; the replacement Timer starts its own
                    // thread.
                    timer.cancel();
                    scheduler.timer = null;
                }

                // A new DelegatingTask is needed because a TimerTask instance can be scheduled
                // only once; scheduling one again throws IllegalStateException.
                DelegatingTask task = new DelegatingTask(self);
                scheduler = sdk.flushTimer;
                scheduler.getClass();

                timer = new Timer();
                scheduler.timer = timer;
                timer.schedule(task, delay, delay);
            }
        }

        @Override
        public final void onFailure(Exception error) {
            if (error instanceof RetryableException) {
                // Exponential backoff with random jitter
                int next = ++this.failureCount;

                // The exponent stops at 15; from the 12th failure on, the twelve-hour cap already
                // applies.
                int power = Math.min(next, MAX_BACKOFF);
                double delaySeconds = retryDelayMillis / 1000;

                double base = BASE_RETRY_DELAY;
                double factor = Math.pow(base, power);
                long delay = (long) (delaySeconds * factor);

                // Jitter is a random amount below the delay itself, and at most 18000 seconds.
                double jitter = random.nextDouble() * Math.min(delay, 18000L);
                // Example: after the third failure, 12000 / 1000 gives 12 s, so delay is 12 * 2^3
                // = 96 s and jitter lies in [0, 96), making the period 96 to 192 s. At the 12th
                // failure, 12 * 2^12 = 49152 s exceeds the cap, so the period is 43200 s plus
                // jitter below 18000.
                double capped = Math.min(delay + jitter, MAX_RETRY_DELAY + jitter);

                // The cast drops fractional seconds before converting to milliseconds.
                long millis = (long) capped * 1000;

                SyncTask self = (SyncTask) this;
                LogClient sdk = self.client;
                TimerScheduler scheduler = sdk.flushTimer;

                Timer old = scheduler.timer;
                if (old != null) {
                    old.cancel();
                    scheduler.timer = null;
                }

                DelegatingTask task = new DelegatingTask(self);
                TimerScheduler s2 = sdk.flushTimer;
                Timer timer = new Timer();
                s2.timer = timer;

                timer.schedule(task, millis, millis);
                return;
            }

            // Other exceptions are only reported; the timer keeps its current period.
            ErrorReporter.report(error);
        }
    }
}
