/*
 * Writes and rebuilds EventRecord objects. The static write puts the code, name and time into a
 * Parcel, followed by any present long value, the tag, the label and any present double value,
 * each as a numbered field; createFromParcel walks those fields back into an EventRecord. Reading
 * also accepts a float under id 5 and treats a zero-size long or double field as null.
 */
package app.analytics.service;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui2.ParcelWriter;
import safeparcel.ParcelReader;

public final class RecordParcelCreator implements Parcelable.Creator {

    public static void write(EventRecord record, Parcel parcel) {
        // Field ids and sizes here must match the cases in createFromParcel: ids 1 and 3 are
        // fixed-size numbers, and ids 2, 6 and 7 are strings.
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(record.code);
        ParcelWriter.writeString(parcel, 2, record.name);
        ParcelWriter.writeHeader(parcel, 3, 8);
        parcel.writeLong(record.time);
        // Nullable values are written only when present
        Long longValue = record.longValue;
        if (longValue != null) {
            ParcelWriter.writeHeader(parcel, 4, 8);
            parcel.writeLong(longValue.longValue());
        }
        ParcelWriter.writeString(parcel, 6, record.tag);
        ParcelWriter.writeString(parcel, 7, record.label);
        // When doubleValue is null the whole field is left out, header included, and the reader
        // keeps its null default.
        Double doubleValue = record.doubleValue;
        if (doubleValue != null) {
            ParcelWriter.writeHeader(parcel, 8, 8);
            parcel.writeDouble(doubleValue.doubleValue());
        }
        ParcelWriter.finishObjectHeader(parcel, header);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.beginObject(parcel);
        int code = 0;
        String name = null;
        long time = 0;
        Long longValue = null;
        Float floatValue = null;
        String tag = null;
        String label = null;
        Double doubleValue = null;
        // Each header is read and its low 16 bits select the field; unknown ids are skipped, and
        // absent fields keep the defaults above.
        while (parcel.dataPosition() < end) {
            int field = parcel.readInt();
            switch ((char) field) {
                case 1:
                    code = ParcelReader.readInteger(parcel, field);
                    break;
                case 2:
                    name = ParcelReader.readString(parcel, field);
                    break;
                case 3:
                    time = ParcelReader.readLong(parcel, field);
                    break;
                case 4: {
                    // A size of 0 means an explicit null; any other size is checked against 8
                    // before the long is read. For example, an 8-byte field yields its value and a
                    // 0-byte field yields null.
                    int size = ParcelReader.readFieldSize(parcel, field);
                    if (size != 0) {
                        ParcelReader.checkFieldSize(parcel, size, 8);
                        longValue = parcel.readLong();
                    } else {
                        longValue = null;
                    }
                    break;
                }
                case 5:
                    floatValue = ParcelReader.readFloat(parcel, field);
                    break;
                case 6:
                    tag = ParcelReader.readString(parcel, field);
                    break;
                case 7:
                    label = ParcelReader.readString(parcel, field);
                    break;
                case 8: {
                    // Id 8 follows the same rule as id 4, applied to the double.
                    int size = ParcelReader.readFieldSize(parcel, field);
                    if (size != 0) {
                        ParcelReader.checkFieldSize(parcel, size, 8);
                        doubleValue = parcel.readDouble();
                    } else {
                        doubleValue = null;
                    }
                    break;
                }
                default:
                    ParcelReader.skipField(parcel, field);
                    break;
            }
        }
        ParcelReader.finishObject(parcel, end);
        return new EventRecord(code, name, time, longValue, floatValue, tag, label, doubleValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new EventRecord[size];
    }
}
