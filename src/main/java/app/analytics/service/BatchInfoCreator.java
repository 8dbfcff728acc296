/*
 * Rebuilds a BatchInfo from a Parcel by walking field headers until the object's end position,
 * keeping the last value seen for each known id and skipping all others.
 */
package app.analytics.service;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

public final class BatchInfoCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.beginObject(parcel);
        long startTime = 0;
        int batchCount = 0;
        long endTime = 0;
        while (parcel.dataPosition() < end) {
            int field = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, which hold the field id; ids 1
            // and 3 are longs, id 2 an int, and any absent field stays 0.
            switch ((char) field) {
                case 1:
                    startTime = ParcelReader.readLong(parcel, field);
                    break;
                case 2:
                    batchCount = ParcelReader.readInteger(parcel, field);
                    break;
                case 3:
                    endTime = ParcelReader.readLong(parcel, field);
                    break;
                default:
                    ParcelReader.skipField(parcel, field);
                    break;
            }
        }
        ParcelReader.finishObject(parcel, end);
        return new BatchInfo(batchCount, startTime, endTime);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BatchInfo[size];
    }
}
