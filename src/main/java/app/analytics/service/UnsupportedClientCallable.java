/*
 * Never returns normally: it asserts the engine is initialized, checks and disconnects its service
 * client, then throws IllegalStateException.
 */
package app.analytics.service;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class UnsupportedClientCallable implements Callable {

    public final ServiceHolder owner;

    /**
     * Only owner is kept, and it must not be null.
     */
    public UnsupportedClientCallable(ServiceHolder owner, AnnotationsViewModel managedScreen, String screenClass) {
        Objects.requireNonNull(owner);
        this.owner = owner;
    }

    @Override
    public final Object call() throws Exception {
        ServiceHolder binder = owner;
        binder.appMeasurement.assertInitialized();
        ServiceClient client = binder.appMeasurement.serviceClient;
        AppMeasurementImpl.checkServiceClient(client);
        client.disconnect();
        throw new IllegalStateException("Unexpected call on client side");
    }
}
