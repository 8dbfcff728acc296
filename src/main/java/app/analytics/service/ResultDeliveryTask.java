/*
 * Delivers one event record when run. After asserting that the engine is initialized, it
 * dispatches by the record's name alone when the record yields no value and dispatches the whole
 * record otherwise, passing the batch in both cases.
 */
package app.analytics.service;

import java.util.Objects;

public final class ResultDeliveryTask implements Runnable {
    public final EventRecord event;
    public final EventBundle batch;
    public final ServiceHolder owner;

    public ResultDeliveryTask(ServiceHolder owner, EventRecord event, EventBundle batch) {
        this.event = event;
        this.batch = batch;
        // owner is checked here, so a task with a null owner fails at creation and not when it
        // runs.
        Objects.requireNonNull(owner);
        this.owner = owner;
    }

    @Override
    public final void run() {
        ServiceHolder binder = this.owner;
        AppMeasurementImpl engine = binder.appMeasurement;
        engine.assertInitialized();
        EventRecord record = this.event;
        Object value = record.getValue();
        EventBundle batch = this.batch;
        AppMeasurementImpl impl = binder.appMeasurement;
        if (value == null) {
            impl.dispatchEvent(record.name, batch);
        } else {
            impl.dispatchRecord(record, batch);
        }
    }
}
