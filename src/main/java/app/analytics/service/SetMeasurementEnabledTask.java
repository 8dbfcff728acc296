/*
 * Reports through the runtime's property store whether measurement is enabled, sending a boolean
 * to the callback. measurementEnabled is a Boolean that may be null.
 */
package app.analytics.service;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.Objects;

public final class SetMeasurementEnabledTask implements Runnable {
    public final com.google.android.gms.internal.measurement.f0_2 callback;
    public final AppMeasurementDynamiteService service;

    public SetMeasurementEnabledTask(AppMeasurementDynamiteService service, com.google.android.gms.internal.measurement.f0_2 callback) {
        this.callback = callback;
        Objects.requireNonNull(service);
        this.service = service;
    }

    @Override
    public final void run() {
        AppMeasurementDynamiteService service = this.service;
        ConditionalPropertyStore prop = service.b.propertyStore;
        AppRuntime.ensureInitialized(prop);
        AppRuntime application2 = service.b;
        // Both null and false become false, and only Boolean.TRUE sends true.
        boolean z = application2.measurementEnabled != null && application2.measurementEnabled;
        prop.sendBoolean(this.callback, z);
    }
}
