/*
 * Holds an immutable batch summary (start time, batch count, end time) and writes it into a Parcel
 * as numbered fields, which BatchInfoCreator reads back through CREATOR.
 */
package app.analytics.service;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui2.ParcelWriter;
import safeparcel.AbstractParcelable;

public final class BatchInfo extends AbstractParcelable {
    public static final Parcelable.Creator<BatchInfo> CREATOR = new BatchInfoCreator();

    public final long startTime;
    public final int batchCount;
    public final long endTime;

    /**
     * The arguments take the count first, unlike both the field order and the parcel order.
     */
    public BatchInfo(int batchCount, long startTime, long endTime) {
        this.startTime = startTime;
        this.batchCount = batchCount;
        this.endTime = endTime;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Field ids and sizes here must match the cases in BatchInfoCreator: ids 1 and 3 carry
        // 8-byte longs and id 2 a 4-byte int.
        int header = ParcelWriter.beginObjectHeader(dest, 20293);

        ParcelWriter.writeHeader(dest, 1, 8);
        dest.writeLong(startTime);

        ParcelWriter.writeHeader(dest, 2, 4);
        dest.writeInt(batchCount);

        ParcelWriter.writeHeader(dest, 3, 8);
        dest.writeLong(endTime);

        ParcelWriter.finishObjectHeader(dest, header);
    }
}
