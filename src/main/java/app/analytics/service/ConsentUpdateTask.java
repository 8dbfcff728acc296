/*
 * Wraps one call, updateEnabled with the stored Boolean and the flag true, so that it can be run
 * later as a Runnable.
 */
package app.analytics.service;

import java.util.Objects;

public final class ConsentUpdateTask implements Runnable {
    public final Boolean value;
    public final TaskHolder appMeasurement;

    public ConsentUpdateTask(TaskHolder appMeasurement, Boolean value) {
        this.value = value;
        Objects.requireNonNull(appMeasurement);
        this.appMeasurement = appMeasurement;
    }

    @Override
    public final void run() {
        this.appMeasurement.updateEnabled(this.value, true);
    }
}
