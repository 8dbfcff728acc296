/*
 * Tells Room how to delete a GeofenceResult: rows are matched on the time column against the
 * record's timestamp in epoch milliseconds.
 */
package app.dao;

import app.api.adapters.OffsetDateTimeConverter;

import com.talsatro.android.db.TalsaTroAnonDatabase_Impl;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class LocationInfoDeleteAdapter extends EntityDeletionOrUpdateAdapter<GeofenceResult> {
    public final LocationInfoDaoImpl dao;
    public LocationInfoDeleteAdapter(LocationInfoDaoImpl dao, TalsaTroAnonDatabase_Impl database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `GCLocationInfo` WHERE `time` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, GeofenceResult value) {
        Long _tmp = OffsetDateTimeConverter.toEpochMillis(value.timestamp);
        // A null conversion binds NULL, and time = NULL matches no row, so nothing is deleted.
        // When several rows share the same time, all of them are deleted.
        if (_tmp == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindLong(1, _tmp);
        }
    }
}
