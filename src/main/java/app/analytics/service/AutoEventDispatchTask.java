/*
 * Builds an event from the stored origin and parameter bundle, tagged with the source "auto", and
 * passes it with the stored name to handleEvent on the measurement object. The measurement inside
 * the holder must be an AppMeasurementImpl, or the cast in run throws a ClassCastException.
 */
package app.analytics.service;

import android.os.Bundle;

import app.common.Checks;
import app.util.MeasurementHolder;

import java.util.Objects;

public final class AutoEventDispatchTask implements Runnable {
    public final String name;
    public final String origin;
    public final Bundle params;
    public final MeasurementHolder holder;

    public AutoEventDispatchTask(MeasurementHolder holder, String name, String origin, Bundle params) {
        this.name = name;
        this.origin = origin;
        this.params = params;
        Objects.requireNonNull(holder);
        this.holder = holder;
    }

    @Override
    public final void run() {
        AppMeasurementImpl appMeasurementImpl = (AppMeasurementImpl) this.holder.measurement;
        ConditionalPropertyStore property = appMeasurementImpl.getPropertyStore();
        appMeasurementImpl.getClock().getClass();
        // System.currentTimeMillis supplies the event's timestamp in epoch milliseconds.
        long currentTimeMillis = System.currentTimeMillis();
        AnnotationsViewModel event = property.createEvent(this.origin, this.params, "auto", currentTimeMillis, false);
        Checks.checkPresent(event);
        appMeasurementImpl.handleEvent(event, this.name);
    }
}
