/*
 * Reads location-sample rows from a prepared Room query and turns each one into a
 * LocationDriverData. call() resolves every column index once, walks the cursor building one
 * object per row, and returns the list. A Sentry child span covers the read when a parent span is
 * active. The DAO hands the statement in already bound, and this task owns it, releasing it once
 * the read ends, whether the read succeeded or threw.
 */
package app.dao;

import app.api.adapters.OffsetDateTimeConverter;

import android.database.Cursor;

import com.talsatro.base.location.LocationDriverData;

import androidx.room.util.CursorUtil;

import io.sentry.ISpan;
import io.sentry.Sentry;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class LocationDriverDataQueryTask implements Callable {
    public final LocationDriverDataDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public LocationDriverDataQueryTask(LocationDriverDataDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final List<LocationDriverData> call() throws Exception {
        Long _tmpDtMillis;
        ISpan spanOther;
        ISpan span = Sentry.getSpan();
        if (span != null) {
            spanOther = span.startChild("db.sql.room", "com.talsatro.base.location.LocationDriverDataDao");
        } else {
            spanOther = null;
        }
        Cursor _cursor = DBUtil.query(dao.database, statement, false);
        try {
            // getColumnIndexOrThrow fails fast if a column is absent, so a schema mismatch
            // surfaces before any row is read.
            int _cursorIndexOfAppUUID = CursorUtil.getColumnIndexOrThrow(_cursor, "appUUID");
            int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
            int _cursorIndexOfAlriLioId = CursorUtil.getColumnIndexOrThrow(_cursor, "alriLioId");
            int _cursorIndexOfDt = CursorUtil.getColumnIndexOrThrow(_cursor, "dt");
            int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
            int _cursorIndexOfStopped = CursorUtil.getColumnIndexOrThrow(_cursor, "stopped");
            int _cursorIndexOfHorizontalAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "horizontalAccuracy");
            int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
            int _cursorIndexOfSpeedLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "speedLimit");
            int _cursorIndexOfIsSpeeding = CursorUtil.getColumnIndexOrThrow(_cursor, "isSpeeding");
            int _cursorIndexOfSpeedLimitError = CursorUtil.getColumnIndexOrThrow(_cursor, "speedLimitError");
            int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
            // Presizing to the row count avoids regrowing the list; an empty cursor gives an empty
            // list, not null.
            List<LocationDriverData> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                LocationDriverData _item;
                String _tmpAppUUID;
                // Nullable columns are checked with isNull first, so a NULL maps to null in the
                // record.
                if (_cursor.isNull(_cursorIndexOfAppUUID)) {
                    _tmpAppUUID = null;
                } else {
                    _tmpAppUUID = _cursor.getString(_cursorIndexOfAppUUID);
                }
                long _tmpDriverId = _cursor.getLong(_cursorIndexOfDriverId);
                long _tmpAlriLioId = _cursor.getLong(_cursorIndexOfAlriLioId);
                OffsetDateTime _tmpDt;
                if (_cursor.isNull(_cursorIndexOfDt)) {
                    _tmpDtMillis = null;
                } else {
                    _tmpDtMillis = _cursor.getLong(_cursorIndexOfDt);
                }
                // dt is required. A NULL dt passes null to the converter, and if the converter
                // returns null, the throw below aborts the whole read and discards the rows
                // already built.
                OffsetDateTime offsetDateTime = OffsetDateTimeConverter.fromEpochMillis(_tmpDtMillis);
                if (offsetDateTime != null) {
                    _tmpDt = offsetDateTime;
                    double _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                    double _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
                    // Arguments follow the constructor's order. The three flag columns become true
                    // for any nonzero integer, so 1 is true and 0 is false.
                    _item = new LocationDriverData(_tmpAppUUID, _tmpDriverId, _tmpAlriLioId, _tmpDt, _tmpLat, _tmpLon, _cursor.getInt(_cursorIndexOfStopped) != 0,
                            _cursor.isNull(_cursorIndexOfHorizontalAccuracy) ? null : _cursor.getDouble(_cursorIndexOfHorizontalAccuracy)
                            , _cursor.isNull(_cursorIndexOfSpeed) ? null : _cursor.getDouble(_cursorIndexOfSpeed)
                            , _cursor.isNull(_cursorIndexOfSpeedLimit) ? null : _cursor.getInt(_cursorIndexOfSpeedLimit)
                            , _cursor.getInt(_cursorIndexOfIsSpeeding) != 0,
                            _cursor.isNull(_cursorIndexOfSpeedLimitError) ? null : _cursor.getString(_cursorIndexOfSpeedLimitError)
                            , _cursor.getInt(_cursorIndexOfSynced) != 0);
                    _result.add(_item);
                } else {
                    throw new IllegalStateException("Expected non-null java.time.OffsetDateTime, but it was null.");
                }
            }
            // Rows keep the cursor order, so the DAO's ORDER BY dt DESC carries through to the
            // caller.
            return _result;
        } finally {
            // Runs even when a row throws: the cursor is closed, the span is finished, then the
            // statement's release() is called.
            _cursor.close();
            if (spanOther != null) {
                spanOther.finish();
            }
            statement.release();
        }
    }
}
