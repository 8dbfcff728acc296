/*
 * Fetches conditional properties for an origin and name from the connected remote service and
 * passes a list to the callback through the runtime's property store. The list starts empty and is
 * replaced only when the service is present and answers. A missing service or a RemoteException is
 * logged at error level and leaves the list empty.
 */
package app.analytics.service;

import android.os.RemoteException;

import java.util.ArrayList;

public final class ConditionalPropertiesTask implements Runnable {
    public final String origin;
    public final String name;
    public final EventBundle filter;
    public final com.google.android.gms.internal.measurement.f0_2 callback;
    public final ServiceConnection connection;

    public ConditionalPropertiesTask(ServiceConnection connection, String origin, String name, EventBundle filter, com.google.android.gms.internal.measurement.f0_2 callback) {
        this.origin = origin;
        this.name = name;
        this.filter = filter;
        this.callback = callback;
        this.connection = connection;
    }

    @Override
    public final void run() {
        // Starts as an empty list so the finally block has something to send on the failure paths
        // too.
        ArrayList list = new ArrayList<>();
        try {
            DataEntry event = this.connection.service;
            if (event != null) {
                EventBundle filter = this.filter;
                list = ConditionalPropertyStore.toArrayList(event.getConditionalProperties(this.origin, this.name, filter));
                this.connection.recordActivity();
            } else {
                AppRuntime application = (AppRuntime) this.connection.runtime;
                DefaultExceptionHandler applicationTerminator = application.logger;
                AppRuntime.ensureLogger(applicationTerminator);
                applicationTerminator.error.logValues(this.origin, this.name, "Failed to get conditional properties; not connected to service");
            }
        } catch (RemoteException e) {
            AppRuntime application2 = (AppRuntime) this.connection.runtime;
            DefaultExceptionHandler applicationTerminator2 = application2.logger;
            AppRuntime.ensureLogger(applicationTerminator2);
            applicationTerminator2.error.logDetails("Failed to get conditional properties; remote exception", this.origin, this.name, e);
        } finally {
            // This runs on both the success and the logged-failure paths, so the callback gets
            // either the converted properties or an empty list.
            ConditionalPropertyStore store = ((AppRuntime) this.connection.runtime).propertyStore;
            AppRuntime.ensureInitialized(store);
            store.sendList(this.callback, list);
        }
    }
}
