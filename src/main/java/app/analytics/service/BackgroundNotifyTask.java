/*
 * Packs two unrelated jobs into one Runnable, and the constructor used picks the job through
 * heartRate. With 0 it reads a string config flag for the app into a shared AtomicReference and
 * wakes a thread waiting on that reference. With 1 it tells the connected remote service that the
 * app went to the background. shift holds either the AtomicReference or the EventBundle, and
 * component holds either the TaskHolder or the ServiceConnection, so each branch casts them back
 * to the types its constructor stored.
 */
package app.analytics.service;

import android.os.RemoteException;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class BackgroundNotifyTask implements Runnable {
    public final int heartRate;
    public final Object shift;
    public final RuntimeComponent component;

    public BackgroundNotifyTask(ServiceConnection connection, EventBundle bundle) {
        this.heartRate = 1;
        this.shift = bundle;
        this.component = connection;
    }

    public BackgroundNotifyTask(TaskHolder holder, AtomicReference reference) {
        this.heartRate = 0;
        this.shift = reference;
        Objects.requireNonNull(holder);
        this.component = holder;
    }

    @Override
    public final void run() {
        DataEntry event;
        DefaultExceptionHandler applicationTerminator;
        switch (this.heartRate) {
            case 0:
                AtomicReference atomicReference = (AtomicReference) this.shift;
                // notify needs the reference's monitor, so the value is set and the waiter
                // notified inside this block. The finally block wakes a waiting thread even if the
                // config lookup throws, and the reference then keeps its old value.
                synchronized (atomicReference) {
                    try {
                        AppRuntime runtime = (AppRuntime) ((TaskHolder) this.component).runtime;
                        atomicReference.set(runtime.config.getString(runtime.getIdentity().getAppId(), ClientReportConstants.stringFlag));
                    } finally {
                        ((AtomicReference) this.shift).notify();
                    }
                }
                return;
            default:
                ServiceConnection connection = (ServiceConnection) this.component;
                event = connection.service;
                AppRuntime application = (AppRuntime) connection.runtime;
                // A null service means there is no connection, so the notice is dropped with a
                // warning and activity is not recorded.
                if (event == null) {
                    applicationTerminator = application.logger;
                    AppRuntime.ensureLogger(applicationTerminator);
                    applicationTerminator.warning.log("Failed to send app backgrounded");
                    return;
                }
                try {
                    EventBundle shift = (EventBundle) this.shift;
                    event.notifyBackgrounded(shift);
                    connection.recordActivity();
                    return;
                } catch (RemoteException e) {
                    applicationTerminator = application.logger;
                    AppRuntime.ensureLogger(applicationTerminator);
                    applicationTerminator.error.logValue(e, "Failed to send app backgrounded to the service");
                    return;
                }
        }
    }
}
