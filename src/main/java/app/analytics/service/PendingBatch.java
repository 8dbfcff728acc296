/*
 * Carries one pending batch entry (app id, origin, event, two times, an active flag, a name and
 * three AnnotationsViewModel references) and writes it to a Parcel as numbered fields that
 * PendingBatchCreator reads back. A copy constructor duplicates another entry field by field, and
 * PendingBatchCreator calls the full constructor.
 */
package app.analytics.service;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui2.ParcelWriter;
import common.Preconditions;
import safeparcel.AbstractParcelable;

public final class PendingBatch extends AbstractParcelable {
    public static final Parcelable.Creator<PendingBatch> CREATOR = new PendingBatchCreator();

    public String appId;
    public String origin;
    public EventRecord event;
    public long creationTime;
    public boolean active;
    public String name;
    /**
     * filter, sequence and parentRef are final; the other fields can be reassigned after
     * construction.
     */
    public final AnnotationsViewModel filter;
    public long lastUpdated;
    public AnnotationsViewModel nextRef;
    public final long sequence;
    public final AnnotationsViewModel parentRef;

    public PendingBatch(PendingBatch other) {
        // The copy is shallow: the event and the three AnnotationsViewModel references stay shared
        // with the source object.
        Preconditions.checkNotNull(other);
        this.appId = other.appId;
        this.origin = other.origin;
        this.event = other.event;
        this.creationTime = other.creationTime;
        this.active = other.active;
        this.name = other.name;
        this.filter = other.filter;
        this.lastUpdated = other.lastUpdated;
        this.nextRef = other.nextRef;
        this.sequence = other.sequence;
        this.parentRef = other.parentRef;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Field ids start at 2 and run to 12. Each must match a case in PendingBatchCreator, or
        // the reader skips the field and keeps its default.
        int header = ParcelWriter.beginObjectHeader(dest, 20293);

        ParcelWriter.writeString(dest, 2, appId);
        ParcelWriter.writeString(dest, 3, origin);
        ParcelWriter.writeParcelable(dest, 4, event, flags);

        ParcelWriter.writeHeader(dest, 5, 8);
        dest.writeLong(creationTime);

        ParcelWriter.writeHeader(dest, 6, 4);
        // The boolean is stored as a 4-byte int, 1 for true and 0 for false.
        dest.writeInt(active ? 1 : 0);

        ParcelWriter.writeString(dest, 7, name);
        ParcelWriter.writeParcelable(dest, 8, filter, flags);

        ParcelWriter.writeHeader(dest, 9, 8);
        dest.writeLong(lastUpdated);

        ParcelWriter.writeParcelable(dest, 10, nextRef, flags);

        ParcelWriter.writeHeader(dest, 11, 8);
        dest.writeLong(sequence);

        ParcelWriter.writeParcelable(dest, 12, parentRef, flags);

        ParcelWriter.finishObjectHeader(dest, header);
    }

    /**
     * PendingBatchCreator calls this after decoding and passes the values in this parameter order.
     */
    public PendingBatch(
        String appId,
        String origin,
        EventRecord event,
        long creationTime,
        boolean active,
        String name,
        AnnotationsViewModel filter,
        long lastUpdated,
        AnnotationsViewModel nextRef,
        long sequence,
        AnnotationsViewModel parentRef
    ) {
        this.appId = appId;
        this.origin = origin;
        this.event = event;
        this.creationTime = creationTime;
        this.active = active;
        this.name = name;
        this.filter = filter;
        this.lastUpdated = lastUpdated;
        this.nextRef = nextRef;
        this.sequence = sequence;
        this.parentRef = parentRef;
    }
}
