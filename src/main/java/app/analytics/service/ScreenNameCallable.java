/*
 * Runs a database lookup as a Callable. call first runs prepare on the measurement object in the
 * holder, then checks that its database adapter is initialized, and returns what queryRows gives
 * for the stored app id, origin and name. The holder must be non-null when the object is
 * constructed.
 */
package app.analytics.service;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class ScreenNameCallable implements Callable {
    public final String appId;
    public final String origin;
    public final String name;
    public final ServiceHolder holder;

    public ScreenNameCallable(ServiceHolder holder, String appId, String origin, String name) {
        this.appId = appId;
        this.origin = origin;
        this.name = name;
        Objects.requireNonNull(holder);
        this.holder = holder;
    }

    @Override
    public final Object call() throws Exception {
        ServiceHolder service = this.holder;
        service.appMeasurement.prepare();
        DatabaseAdapter read = service.appMeasurement.database;
        AppMeasurementImpl.checkInitialized(read);
        return read.queryRows(this.appId, this.origin, this.name);
    }
}
