/*
 * Forwards a disconnect for the stored component to the client's onDisconnected, packaged as a
 * Runnable.
 */
package app.analytics.service;

import android.content.ComponentName;

public final class ServiceDisconnectTask implements Runnable {
    public final ComponentName component;
    public final ConnectionManager connection;

    public ServiceDisconnectTask(ConnectionManager connection, ComponentName component) {
        this.component = component;
        this.connection = connection;
    }

    @Override
    public final void run() {
        this.connection.client.onDisconnected(this.component);
    }
}
