/*
 * Fetches user properties from the connected remote service into a shared AtomicReference, then
 * notifies a thread waiting on it. A missing service or a RemoteException is logged and sets an
 * empty list. Otherwise the reference gets what the service returns for the origin, name, internal
 * flag and filter.
 */
package app.analytics.service;

import android.os.RemoteException;
import android.text.TextUtils;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class UserPropertiesTask implements Runnable {
    public final AtomicReference result;
    public final String origin;
    public final String name;
    public final EventBundle filter;
    public final boolean includeInternal;
    public final ServiceConnection connection;

    public UserPropertiesTask(ServiceConnection connection, AtomicReference result, String origin, String name, EventBundle filter, boolean includeInternal) {
        this.result = result;
        this.origin = origin;
        this.name = name;
        this.filter = filter;
        this.includeInternal = includeInternal;
        this.connection = connection;
    }

    @Override
    public final void run() {
        // Holding the reference's monitor for the whole body is required for notify. It also means
        // a waiter that reacquires the monitor sees the value already set.
        synchronized (this.result) {
            try {
                DataEntry event = this.connection.service;
                if (event == null) {
                    AppRuntime application = (AppRuntime) this.connection.runtime;
                    DefaultExceptionHandler applicationTerminator = application.logger;
                    AppRuntime.ensureLogger(applicationTerminator);
                    applicationTerminator.error.logDetails("(legacy) Failed to get user properties; not connected to service", null, this.origin, this.name);
                    this.result.set(Collections.EMPTY_LIST);
                } else {
                    // TextUtils.isEmpty(null) returns true, so the filter-based getUserProperties
                    // call is the one made.
                    if (TextUtils.isEmpty(null)) {
                        EventBundle filter = this.filter;
                        this.result.set(event.getUserProperties(this.origin, this.name, this.includeInternal, filter));
                    } else {
                        this.result.set(event.getUserPropertiesForApp(null, this.origin, this.name, this.includeInternal));
                    }
                    this.connection.recordActivity();
                }
            } catch (RemoteException e) {
                AppRuntime application2 = (AppRuntime) this.connection.runtime;
                DefaultExceptionHandler applicationTerminator2 = application2.logger;
                AppRuntime.ensureLogger(applicationTerminator2);
                applicationTerminator2.error.logDetails("(legacy) Failed to get user properties; remote exception", null, this.origin, e);
                this.result.set(Collections.EMPTY_LIST);
            } finally {
                // The finally block notifies even when an unchecked exception escapes, and in that
                // case the reference keeps its previous value.
                this.result.notify();
            }
        }
    }
}
