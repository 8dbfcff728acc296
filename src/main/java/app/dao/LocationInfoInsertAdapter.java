/*
 * Tells Room how to write a GeofenceResult into GCLocationInfo as a 7-column INSERT OR REPLACE.
 * bind() fills the placeholders in column order from one record.
 */
package app.dao;

import app.api.adapters.OffsetDateTimeConverter;

import com.talsatro.android.db.TalsaTroAnonDatabase_Impl;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class LocationInfoInsertAdapter extends EntityInsertionAdapter<GeofenceResult> {
    public final LocationInfoDaoImpl dao;
    public LocationInfoInsertAdapter(LocationInfoDaoImpl dao, TalsaTroAnonDatabase_Impl database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `GCLocationInfo` (`lat`,`lon`,`elevation`,`bearing`,`accuracy`,`speed`,`time`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, GeofenceResult value) {
        // Latitude and longitude are required primitives. The four optional measures below bind
        // NULL when absent, so they read back as null.
        stmt.bindDouble(1, value.latitude);
        stmt.bindDouble(2, value.longitude);
        if (value.altitude == null) {
            stmt.bindNull(3);
        } else {
            // altitude is written to the elevation column.
            stmt.bindDouble(3, value.altitude);
        }
        if (value.bearing == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindDouble(4, value.bearing);
        }
        if (value.accuracy == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindDouble(5, value.accuracy);
        }
        if (value.speed == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindDouble(6, value.speed);
        }
        // The timestamp goes in as epoch milliseconds. A NULL here makes the row unreadable later,
        // because the query task throws on a null time.
        Long _tmp = OffsetDateTimeConverter.toEpochMillis(value.timestamp);
        if (_tmp == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindLong(7, _tmp);
        }
    }
}
