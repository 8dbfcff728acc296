/*
 * Rebuilds a PendingBatch from a Parcel. It reads field headers until the object's end position,
 * decodes each known id into a local, skips unknown ids and passes all eleven locals to the full
 * constructor.
 */
package app.analytics.service;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

public final class PendingBatchCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.beginObject(parcel);
        // These defaults stand for absent fields: null for strings and objects, 0 for times and
        // sequence, false for active.
        String appId = null;
        String origin = null;
        EventRecord event = null;
        long creationTime = 0;
        boolean active = false;
        String name = null;
        AnnotationsViewModel filter = null;
        long lastUpdated = 0;
        AnnotationsViewModel nextRef = null;
        long sequence = 0;
        AnnotationsViewModel parentRef = null;
        // If an id appears twice, the later value wins, because each case overwrites its local.
        while (parcel.dataPosition() < end) {
            int field = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id; ids 2 to 12
            // mirror PendingBatch.writeToParcel.
            switch ((char) field) {
                case 2:
                    appId = ParcelReader.readString(parcel, field);
                    break;
                case 3:
                    origin = ParcelReader.readString(parcel, field);
                    break;
                case 4:
                    // Nested objects are rebuilt with their own CREATOR, which must match the type
                    // written under that id.
                    event = ParcelReader.readParcelable(parcel, field, EventRecord.CREATOR);
                    break;
                case 5:
                    creationTime = ParcelReader.readLong(parcel, field);
                    break;
                case 6:
                    active = ParcelReader.readBoolean(parcel, field);
                    break;
                case 7:
                    name = ParcelReader.readString(parcel, field);
                    break;
                case 8:
                    filter = ParcelReader.readParcelable(parcel, field, AnnotationsViewModel.CREATOR);
                    break;
                case 9:
                    lastUpdated = ParcelReader.readLong(parcel, field);
                    break;
                case 10:
                    nextRef = ParcelReader.readParcelable(parcel, field, AnnotationsViewModel.CREATOR);
                    break;
                case 11:
                    sequence = ParcelReader.readLong(parcel, field);
                    break;
                case 12:
                    parentRef = ParcelReader.readParcelable(parcel, field, AnnotationsViewModel.CREATOR);
                    break;
                default:
                    // Unknown ids, including 1, are skipped over, so a parcel that holds extra
                    // fields still decodes.
                    ParcelReader.skipField(parcel, field);
                    break;
            }
        }
        ParcelReader.finishObject(parcel, end);
        return new PendingBatch(appId, origin, event, creationTime, active, name, filter, lastUpdated, nextRef, sequence, parentRef);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PendingBatch[size];
    }
}
