/*
 * Tells Room how to write a location sample: createQuery() gives a 13-column INSERT OR REPLACE,
 * and bind() fills its placeholders from one record. Room calls bind() once per element, so the
 * parameter indices here must follow the column list order exactly.
 */
package app.dao;

import app.api.adapters.OffsetDateTimeConverter;

import com.talsatro.android.db.TalsaTroAnonDatabase_Impl;
import com.talsatro.base.location.LocationDriverData;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class LocationDriverDataInsertAdapter extends EntityInsertionAdapter<LocationDriverData> {
    public final LocationDriverDataDaoImpl dao;
    public LocationDriverDataInsertAdapter(LocationDriverDataDaoImpl dao, TalsaTroAnonDatabase_Impl database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // OR REPLACE makes a row that clashes with an existing key or unique constraint overwrite
        // that row instead of failing the insert.
        return "INSERT OR REPLACE INTO `LocationDriverData` (`appUUID`,`driverId`,`alriLioId`,`dt`,`lat`,`lon`,`stopped`,`horizontalAccuracy`,`speed`,`speedLimit`,`isSpeeding`,`speedLimitError`,`synced`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt,
                        LocationDriverData value) {
        if (value.getAppUUID() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.getAppUUID());
        }
        stmt.bindLong(2, value.getDriverId());
        stmt.bindLong(3, value.getAlriLioId());
        // The timestamp is stored as epoch milliseconds. A null conversion becomes a NULL dt,
        // which LocationDriverDataQueryTask later rejects when reading.
        Long _tmp = OffsetDateTimeConverter.toEpochMillis(value.getDt());
        if (_tmp == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindLong(4, _tmp);
        }
        stmt.bindDouble(5, value.getLat());
        stmt.bindDouble(6, value.getLon());
        // Booleans are stored as 1 or 0, and the query task reads them back with getInt(...) != 0.
        stmt.bindLong(7, value.getStopped() ? 1L : 0L);
        if (value.getHorizontalAccuracy() == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindDouble(8, value.getHorizontalAccuracy());
        }
        if (value.getSpeed() == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindDouble(9, value.getSpeed());
        }
        if (value.getSpeedLimit() == null) {
            stmt.bindNull(10);
        } else {
            // speedLimit is bound as a long but read back with getInt.
            stmt.bindLong(10, value.getSpeedLimit());
        }
        stmt.bindLong(11, value.isSpeeding() ? 1L : 0L);
        if (value.getSpeedLimitError() == null) {
            stmt.bindNull(12);
        } else {
            stmt.bindString(12, value.getSpeedLimitError());
        }
        stmt.bindLong(13, value.getSynced() ? 1L : 0L);
    }
}
