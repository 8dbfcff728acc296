/*
 * Completes a service connection. Under the ConnectionManager's lock it clears the connecting
 * flag. If the client is not yet connected, it stores the service, records activity and calls
 * onConnected. Afterwards, outside the lock, it shuts down and drops any executor the client
 * holds.
 */
package app.analytics.service;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

public final class ServiceConnectedTask implements Runnable {
    public final DataEntry service;
    public final ConnectionManager connection;

    public ServiceConnectedTask(ConnectionManager connection, DataEntry service) {
        this.service = service;
        Objects.requireNonNull(connection);
        this.connection = connection;
    }

    @Override
    public final void run() {
        ConnectionManager connection = this.connection;
        // connecting is cleared even when the client is already connected. A repeated callback
        // therefore leaves the first stored service in place.
        synchronized (connection) {
            connection.connecting = false;
            ServiceConnection client = connection.client;
            if (!client.isConnected()) {
                AppRuntime application = (AppRuntime) client.runtime;
                DefaultExceptionHandler applicationTerminator = application.logger;
                AppRuntime.ensureLogger(applicationTerminator);
                applicationTerminator.verbose.log("Connected to remote service");
                DataEntry service = this.service;
                client.assertOnWorker();
                client.service = service;
                client.recordActivity();
                client.onConnected();
            }
        }
        ServiceConnection client = this.connection.client;
        ExecutorService executor = client.executor;
        // shutdownNow interrupts the executor's running tasks. The field is set to null so a later
        // call finds no executor to shut down.
        if (executor != null) {
            executor.shutdownNow();
            client.executor = null;
        }
    }
}
