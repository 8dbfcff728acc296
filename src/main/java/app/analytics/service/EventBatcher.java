/*
 * Collects events into one batch, keeping parallel lists of events and their timestamps along with
 * a running size total. addEvent is called once per candidate event. It refuses an event from a
 * different hour group or one that would reach the byte limit, and it reports when the event count
 * limit is reached.
 */
package app.analytics.service;

import java.util.ArrayList;
import java.util.Objects;

public final class EventBatcher {
    public com.google.android.gms.internal.measurement.y2_2 currentBundle;
    public ArrayList timestamps;
    public ArrayList events;
    public long totalSize;
    public final AppMeasurementImpl appMeasurement;

    public EventBatcher(AppMeasurementImpl appMeasurement) {
        Objects.requireNonNull(appMeasurement);
        this.appMeasurement = appMeasurement;
    }

    // Adds the event when it belongs to the same hour as the batch and fits the size limit;
    // returns true only while the batch can still take more events.
    public final boolean addEvent(long timestamp, com.google.android.gms.internal.measurement.m2_2 event) {
        if (this.events == null) {
            this.events = new ArrayList<>();
        }
        if (this.timestamps == null) {
            this.timestamps = new ArrayList<>();
        }
        // Both x() values are integer-divided by 3,600,000. For example, 7,200,000 and 10,799,999
        // both give 2 and may share a batch, while 10,800,000 gives 3 and is refused. An empty
        // batch accepts any value.
        if (this.events.isEmpty() || ((com.google.android.gms.internal.measurement.m2_2) this.events.get(0)).x() / 1000L / 60L / 60L
                == event.x() / 1000L / 60L / 60L) {
            long currentSize = this.totalSize + event.c();
            AppMeasurementImpl appMeasurementImpl = this.appMeasurement;
            // With allowOversizedFirstEvent on, the first event skips the size check, so one event
            // at or over maxBatchBytes still forms a batch. With it off, every event must keep the
            // total below the limit. A negative limit is raised to 0.
            if (appMeasurementImpl.getConfig().isEnabled(null, ClientReportConstants.allowOversizedFirstEvent)) {
                if (!this.events.isEmpty()) {
                    appMeasurementImpl.getConfig();
                    if (currentSize >= Math.max(0, ((Integer) ClientReportConstants.maxBatchBytes.get(null)).intValue())) {
                        return false;
                    }
                }
            } else {
                appMeasurementImpl.getConfig();
                if (currentSize >= Math.max(0, ((Integer) ClientReportConstants.maxBatchBytes.get(null)).intValue())) {
                    return false;
                }
            }
            this.totalSize = currentSize;
            this.events.add(event);
            this.timestamps.add(Long.valueOf(timestamp));
            int size = this.events.size();
            appMeasurementImpl.getConfig();
            // A true result means the batch has room for more events. Once the size reaches
            // maxBatchEvents (raised to at least 1), the event is still kept but false is
            // returned. For example, with a limit of 3 the third accepted event returns false.
            if (size < Math.max(1, ((Integer) ClientReportConstants.maxBatchEvents.get(null)).intValue())) {
                return true;
            }
        }
        return false;
    }
}
