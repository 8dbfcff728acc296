/*
 * Runs fetchBundle for one batch and bundle on the measurement engine and returns its result
 * through Callable, so any exception reaches the caller of call.
 */
package app.analytics.service;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class BundleFetchCallable implements Callable {
    public final EventBundle batch;
    public final Bundle bundle;
    public final ServiceHolder owner;

    public BundleFetchCallable(ServiceHolder owner, EventBundle batch, Bundle bundle) {
        this.batch = batch;
        this.bundle = bundle;
        this.owner = owner;
    }

    @Override
    public final Object call() throws Exception {
        ServiceHolder binder = this.owner;
        AppMeasurementImpl engine = binder.appMeasurement;
        // The engine must pass its initialization assertion before fetchBundle is reached.
        engine.assertInitialized();
        EventBundle batch = this.batch;
        Bundle bundle = this.bundle;
        return binder.appMeasurement.fetchBundle(batch, bundle);
    }
}
