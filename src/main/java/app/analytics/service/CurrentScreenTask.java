/*
 * Packs two jobs into one Runnable, and heartRate selects between them. With 0 it reads a long
 * config flag for the app into a shared AtomicReference and notifies a thread waiting on it. With
 * 1 it sends the current screen to the connected remote service. shift holds the AtomicReference
 * or the ScreenInfo, and connection holds the TaskHolder or the ServiceConnection. Each branch
 * casts them back to the types its constructor stored.
 */
package app.analytics.service;

import android.os.RemoteException;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class CurrentScreenTask implements Runnable {
    public final int heartRate;
    public final Object shift;
    public final RuntimeComponent connection;

    public CurrentScreenTask(TaskHolder holder, AtomicReference reference) {
        this.heartRate = 0;
        this.shift = reference;
        Objects.requireNonNull(holder);
        this.connection = holder;
    }

    public CurrentScreenTask(ServiceConnection connection, ScreenInfo screen) {
        this.heartRate = 1;
        this.shift = screen;
        Objects.requireNonNull(connection);
        this.connection = connection;
    }

    @Override
    public final void run() {
        DataEntry event;
        DefaultExceptionHandler applicationTerminator;
        switch (this.heartRate) {
            case 0:
                AtomicReference atomicReference = (AtomicReference) this.shift;
                // The value is set and the waiter notified under the reference's monitor, which
                // notify requires. The finally block wakes the waiter even when getLong throws.
                synchronized (atomicReference) {
                    try {
                        AppRuntime runtime = (AppRuntime) ((TaskHolder) this.connection).runtime;
                        atomicReference.set(runtime.config.getLong(runtime.getIdentity().getAppId(), ClientReportConstants.longFlag));
                    } finally {
                        ((AtomicReference) this.shift).notify();
                    }
                }
                return;
            default:
                ServiceConnection serviceConnection = (ServiceConnection) this.connection;
                event = serviceConnection.service;
                AppRuntime application = (AppRuntime) serviceConnection.runtime;
                // Without a connected service the screen is not sent, and the failure is logged at
                // error level.
                if (event == null) {
                    applicationTerminator = application.logger;
                    AppRuntime.ensureLogger(applicationTerminator);
                    applicationTerminator.error.log("Failed to send current screen to service");
                    return;
                }
                try {
                    ScreenInfo screenInfo = (ScreenInfo) this.shift;
                    // A null ScreenInfo is sent as screen id 0 with a null name and class, so the
                    // service still receives the package name.
                    if (screenInfo == null) {
                        event.setCurrentScreen(0L, null, null, application.context.getPackageName());
                    } else {
                        event.setCurrentScreen(screenInfo.screenId, screenInfo.screenName, screenInfo.screenClass, application.context.getPackageName());
                    }
                    // Activity is recorded only after the remote call returns without a
                    // RemoteException.
                    serviceConnection.recordActivity();
                    return;
                } catch (RemoteException e) {
                    AppRuntime application2 = (AppRuntime) serviceConnection.runtime;
                    applicationTerminator = application2.logger;
                    AppRuntime.ensureLogger(applicationTerminator);
                    applicationTerminator.error.logValue(e, "Failed to send current screen to the service");
                    return;
                }
        }
    }
}
