/*
 * Reports a batch's upload status to the bound service. With no service connected, it logs and
 * drops the update; otherwise it calls updateBatchStatus and then releaseService, and a
 * RemoteException is logged together with the batch's start time.
 */
package app.analytics.service;

import android.os.RemoteException;

public final class BatchStatusUpdateTask implements Runnable {

    public final ServiceConnector owner;
    public final EventBundle batch;
    public final BatchInfo row;

    public BatchStatusUpdateTask(ServiceConnector owner, EventBundle batch, BatchInfo row) {
        this.owner = owner;
        this.batch = batch;
        this.row = row;
    }

    @Override
    public final void run() {
        EventBundle args = batch;
        BatchInfo row = this.row;
        ServiceConnector binder = owner;
        DataEntry client = binder.service;
        AppRuntime runtime = (AppRuntime) binder.appRuntime;
        // A null service means the data is discarded rather than retried, which the log message
        // states.
        if (client == null) {
            DefaultExceptionHandler logger = runtime.exceptionHandler;
            AppRuntime.ensureInitialized(logger);
            logger.logHelper.log("[sgtm] Discarding data. Failed to update batch upload status.");
            return;
        }
        try {
            client.updateBatchStatus(args, row);
            binder.releaseService();
        } catch (RemoteException e) {
            DefaultExceptionHandler logger = runtime.exceptionHandler;
            AppRuntime.ensureInitialized(logger);
            // startTime is boxed and logged as the row id, next to the exception.
            Long rowId = row.startTime;
            logger.logHelper.logTwoValues(rowId, e, "[sgtm] Failed to update batch upload status, rowId, exception");
        }
    }
}
