/*
 * Pairs a key with the SystemClock.elapsedRealtime value read at construction. That value counts
 * milliseconds since boot and does not jump when the wall clock is changed.
 */
package app.analytics.service;

import android.os.SystemClock;

import java.util.Objects;

public final class TimestampedKey {
    public final String key;
    public final long elapsedRealtime;

    public TimestampedKey(AppMeasurementImpl appMeasurement, String key) {
        Objects.requireNonNull(appMeasurement);
        this.key = key;
        appMeasurement.getClock().getClass();
        this.elapsedRealtime = SystemClock.elapsedRealtime();
    }
}
