/*
 * Maps the rows of a bound gclocationinfo query to GeofenceResult objects. call() looks up each
 * column index once, builds one object per cursor row in cursor order, and returns the list. An
 * optional Sentry child span surrounds the read. The task owns the statement it is given and
 * releases it when the read ends, on success or failure.
 */
package app.dao;

import app.api.adapters.OffsetDateTimeConverter;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import io.sentry.ISpan;
import io.sentry.Sentry;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class LocationInfoQueryTask implements Callable {
    public final LocationInfoDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public LocationInfoQueryTask(LocationInfoDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final List<GeofenceResult> call() throws Exception {
        Long _tmpTimeMillis;
        ISpan spanOther;
        ISpan span = Sentry.getSpan();
        if (span != null) {
            spanOther = span.startChild("db.sql.room", "com.talsatro.base.location.LocationInfoDao");
        } else {
            spanOther = null;
        }
        Cursor _cursor = DBUtil.query(dao.database, statement, false);
        try {
            // Column names must match the table; a missing column throws here, before any row is
            // read.
            int lat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            int lon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
            int elevation = CursorUtil.getColumnIndexOrThrow(_cursor, "elevation");
            int bearing = CursorUtil.getColumnIndexOrThrow(_cursor, "bearing");
            int accuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
            int speed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
            int time = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            // The list is sized to the row count. With no rows, the loop is skipped and an empty
            // list is returned.
            List<GeofenceResult> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                double _tmpLat = _cursor.getDouble(lat);
                double _tmpLon = _cursor.getDouble(lon);
                // Each optional value is read only when its column is non-NULL, so an absent
                // elevation stays null in the result.
                Double _tmpElevation;
                if (_cursor.isNull(elevation)) {
                    _tmpElevation = null;
                } else {
                    _tmpElevation = _cursor.getDouble(elevation);
                }
                // bearing, accuracy and speed are read as Float while elevation is read as Double,
                // matching the types passed to the GeofenceResult constructor.
                Float _tmpBearing;
                if (_cursor.isNull(bearing)) {
                    _tmpBearing = null;
                } else {
                    _tmpBearing = _cursor.getFloat(bearing);
                }
                Float _tmpAccuracy;
                if (_cursor.isNull(accuracy)) {
                    _tmpAccuracy = null;
                } else {
                    _tmpAccuracy = _cursor.getFloat(accuracy);
                }
                Float _tmpSpeed;
                if (_cursor.isNull(speed)) {
                    _tmpSpeed = null;
                } else {
                    _tmpSpeed = _cursor.getFloat(speed);
                }
                OffsetDateTime _tmpTime;
                if (_cursor.isNull(time)) {
                    _tmpTimeMillis = null;
                } else {
                    _tmpTimeMillis = _cursor.getLong(time);
                }
                // time is mandatory. If the converter returns null, the throw aborts the read and
                // drops the rows already collected, while the finally block still cleans up.
                OffsetDateTime offsetDateTime = OffsetDateTimeConverter.fromEpochMillis(_tmpTimeMillis);
                if (offsetDateTime != null) {
                    _tmpTime = offsetDateTime;
                    GeofenceResult _item = new GeofenceResult(_tmpLat, _tmpLon, _tmpElevation, _tmpBearing, _tmpAccuracy, _tmpSpeed, _tmpTime);
                    _result.add(_item);
                } else {
                    throw new IllegalStateException("Expected non-null java.time.OffsetDateTime, but it was null.");
                }
            }
            // Rows keep the cursor order, so getAllLocations receives them oldest first.
            return _result;
        } finally {
            // Runs on every exit path: close the cursor, finish the span, then call the
            // statement's release().
            _cursor.close();
            if (spanOther != null) {
                spanOther.finish();
            }
            statement.release();
        }
    }
}
