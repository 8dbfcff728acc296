/*
 * Implements the location-sample DAO over Room. Each public method hands a Callable to
 * CoroutinesRoom, which runs it and resumes the continuation with its result. Writes pass true so
 * Room wraps them in a transaction, and their bodies also open their own transaction and an
 * optional Sentry child span. Reads bind their arguments to a pooled RoomSQLiteQuery, which
 * LocationDriverDataQueryTask releases. The insert adapter and the type-0 cleanup statement are
 * built once in the constructor and shared by every call.
 */
package app.dao;

import app.api.adapters.OffsetDateTimeConverter;
import androidx.room.CoroutinesRoom;

import android.os.CancellationSignal;

import com.talsatro.android.db.TalsaTroAnonDatabase_Impl;
import com.talsatro.base.location.LocationDriverData;

import kotlin.coroutines.Continuation;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import kotlin.Unit;

public final class LocationDriverDataDaoImpl implements LocationDriverDataDao {

    public final TalsaTroAnonDatabase_Impl database;
    public final LocationDriverDataInsertAdapter insertAdapter;
    public final LocationCleanupQuery cleanupQuery;
    public final OffsetDateTimeConverter converter = OffsetDateTimeConverter.INSTANCE;


    public LocationDriverDataDaoImpl(TalsaTroAnonDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new LocationDriverDataInsertAdapter(this, database);
        new LocationDriverDataDeleteAdapter(this, database);
        // Type 0 selects the delete of synced or fast rows, which deleteAll runs.
        this.cleanupQuery = new LocationCleanupQuery(database, 0);
    }


    @Override
    public final Object insert(List<LocationDriverData> list,Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                ISpan childSpan;
                ISpan span = Sentry.getSpan();
                if (span != null) {
                    childSpan = span.startChild("db.sql.room", "com.talsatro.base.location.LocationDriverDataDao");
                } else {
                    childSpan = null;
                }
                RoomDatabase roomDatabase = database;
                roomDatabase.beginTransaction();
                try {
                    // All elements share one transaction, so if any element throws, none of the
                    // list stays written.
                    insertAdapter.insert(list);
                    roomDatabase.setTransactionSuccessful();
                    if (childSpan != null) {
                        childSpan.setStatus(SpanStatus.OK);
                    }
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                    if (childSpan != null) {
                        childSpan.finish();
                    }
                }
            }
        },continuation);
    }


    @Override
    public final Object getUnsyncedByDriver(long driverId,
                                      Continuation<? super List<LocationDriverData>> list) {
        // Returns at most 200 rows for the driver, newest dt first. Rows with a NULL speed fail
        // speed <= 200 and are left out. For example, 350 matching rows yield only the 200 newest.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM locationdriverdata WHERE driverId = ? AND synced = 0 AND speed <= 200 ORDER BY dt DESC LIMIT 200", 1);
        _statement.bindLong(1, driverId);
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), new LocationDriverDataQueryTask(this, _statement), list);
    }

    @Override
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        // Removes only the rows the cleanup statement matches, which are synced rows or rows with
        // a speed of 200 or more. An unsynced row at speed 90 stays.
        return CoroutinesRoom.execute(database, true, new LocationDriverDataClearTask(this),continuation);
    }

    @Override
    public final Object insert(LocationDriverData[] args,Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new LocationDriverDataInsertTask(this,(LocationDriverData[]) args),continuation);
    }
}
