/*
 * Tells Room how to delete one location sample: the statement matches on the dt column, and bind()
 * fills its single parameter with the record's timestamp in epoch milliseconds.
 */
package app.dao;

import app.api.adapters.OffsetDateTimeConverter;

import com.talsatro.android.db.TalsaTroAnonDatabase_Impl;
import com.talsatro.base.location.LocationDriverData;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class LocationDriverDataDeleteAdapter extends EntityDeletionOrUpdateAdapter<LocationDriverData> {
    public final LocationDriverDataDaoImpl dao;
    public LocationDriverDataDeleteAdapter(LocationDriverDataDaoImpl dao, TalsaTroAnonDatabase_Impl database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `LocationDriverData` WHERE `dt` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt,
                        LocationDriverData value) {
        Long _tmp = OffsetDateTimeConverter.toEpochMillis(value.getDt());
        // A null conversion binds NULL, and dt = NULL matches no row in SQL, so that record
        // deletes nothing. When several rows share the same dt, all of them are deleted together.
        if (_tmp == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindLong(1, _tmp);
        }
    }
}
