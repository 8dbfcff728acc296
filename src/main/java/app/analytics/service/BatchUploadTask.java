/*
 * Asks the bound service to upload batches while holding the monitor of a shared AtomicReference,
 * and passes a BatchResultCallback that also receives the connector and that reference. Failures
 * are logged, and a RemoteException also wakes threads waiting on the reference.
 */
package app.analytics.service;

import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

public final class BatchUploadTask implements Runnable {

    public final ServiceConnector owner;
    public final EventBundle batch;
    public final UploadCallback callback;
    public final AtomicReference lock;

    public BatchUploadTask(ServiceConnector owner, AtomicReference lock, EventBundle batch, UploadCallback callback) {
        this.owner = owner;
        this.lock = lock;
        this.batch = batch;
        this.callback = callback;
    }

    @Override
    public final void run() {
        ServiceConnector binder = owner;
        AtomicReference guard = lock;
        EventBundle args = batch;
        UploadCallback cb = callback;
        // Because the guard is held for the whole call, a thread waiting on this reference cannot
        // resume until the request has been made or has failed.
        synchronized (guard) {
            try {
                DataEntry client = binder.service;
                if (client != null) {
                    client.uploadBatches(args, cb, new BatchResultCallback(binder, guard));
                    binder.releaseService();
                } else {
                    AppRuntime runtime = (AppRuntime) binder.appRuntime;
                    DefaultExceptionHandler logger = runtime.exceptionHandler;
                    AppRuntime.ensureInitialized(logger);
                    logger.logHelper.log("[sgtm] Failed to get upload batches; not connected to service");
                }
            } catch (RemoteException e) {
                AppRuntime runtime2 = (AppRuntime) binder.appRuntime;
                DefaultExceptionHandler logger2 = runtime2.exceptionHandler;
                AppRuntime.ensureInitialized(logger2);
                logger2.logHelper.logValue(e, "[sgtm] Failed to get upload batches; remote exception");
                // Waking the waiters here lets them resume after the remote call failed.
                guard.notifyAll();
            }
        }
    }
}
