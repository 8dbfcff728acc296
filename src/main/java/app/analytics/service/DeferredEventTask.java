/*
 * Applies a pending batch to the event bundle for its app id, after running prepare on the
 * measurement object. applyCleared is used when the batch's event value is null, and applyValue
 * otherwise. Nothing happens when getEventBundle returns null for that app id.
 */
package app.analytics.service;

import app.common.Checks;

public final class DeferredEventTask implements Runnable {
    public final PendingBatch event;
    public final ServiceHolder holder;

    public DeferredEventTask(ServiceHolder holder, PendingBatch event) {
        this.event = event;
        this.holder = holder;
    }

    @Override
    public final void run() {
        ServiceHolder service = this.holder;
        service.appMeasurement.prepare();
        // The event value chooses the operation: null clears and non-null applies the value. The
        // bundle lookup is the same in both branches.
        if (this.event.event.getValue() == null) {
            AppMeasurementImpl appMeasurementImpl = service.appMeasurement;
            appMeasurementImpl.getClass();
            String appId = this.event.appId;
            Checks.checkPresent(appId);
            EventBundle bundle = appMeasurementImpl.getEventBundle(appId);
            if (bundle != null) {
                appMeasurementImpl.applyCleared(this.event, bundle);
                return;
            }
            return;
        }
        AppMeasurementImpl appMeasurementImpl2 = service.appMeasurement;
        appMeasurementImpl2.getClass();
        String appId2 = this.event.appId;
        Checks.checkPresent(appId2);
        EventBundle bundle2 = appMeasurementImpl2.getEventBundle(appId2);
        if (bundle2 != null) {
            appMeasurementImpl2.applyValue(this.event, bundle2);
        }
    }
}
