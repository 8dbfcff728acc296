/*
 * Implements the geofence location DAO over Room for the gclocationinfo table. Reads bind a pooled
 * RoomSQLiteQuery and pass it to a task that maps rows to GeofenceResult. LocationInfoQueryTask
 * handles lists, and two latest-row tasks handle a single value or a Flow. Writes run inside a
 * Room transaction through the insert and delete adapters built in the constructor, each wrapped
 * in an optional Sentry child span.
 */
package app.dao;

import app.api.adapters.OffsetDateTimeConverter;
import androidx.room.CoroutinesRoom;

import android.os.CancellationSignal;

import com.talsatro.android.db.TalsaTroAnonDatabase_Impl;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import kotlin.Unit;

public final class LocationInfoDaoImpl implements LocationInfoDao {

    public final TalsaTroAnonDatabase_Impl database;
    public final LocationInfoInsertAdapter insertAdapter;
    public final LocationInfoDeleteAdapter deleteAdapter;
    public final OffsetDateTimeConverter converter = OffsetDateTimeConverter.INSTANCE;

    public LocationInfoDaoImpl(TalsaTroAnonDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new LocationInfoInsertAdapter(this, database);
        this.deleteAdapter = new LocationInfoDeleteAdapter(this, database);
    }

    @Override
    public final Flow<GeofenceResult> observeLatestLocation() {
        // createFlow re-runs the task whenever the gclocationinfo table changes, so collectors
        // receive the newest row by time after every write.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM gclocationinfo ORDER BY time DESC LIMIT 1", 0);
        return CoroutinesRoom.createFlow(database, false, new String[]{"gclocationinfo"}, new LatestLocationInfoFlowTask(this, _statement));
    }

    @Override
    public final Object getAllLocations(Continuation<? super List<GeofenceResult>> list) {
        // Oldest first; an empty table yields an empty list.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM gclocationinfo ORDER BY time ASC", 0);
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), new LocationInfoQueryTask(this, _statement), list);
    }

    @Override
    public final Object getLocationsBefore(long time, Continuation<? super List<GeofenceResult>> list) {
        // This is a strict less-than on the stored epoch-millisecond time: for time = 5000, a row
        // at 4999 is returned and a row at 5000 is not. There is no ORDER BY, so the row order is
        // left to SQLite.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM gclocationinfo where time < ?", 1);
        _statement.bindLong(1, time);
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), new LocationInfoQueryTask(this, _statement), list);
    }

    @Override
    public final Object getLatestLocation(Continuation<? super GeofenceResult> list) {
        // Same query as observeLatestLocation, but read once and returned through the
        // continuation.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM gclocationinfo ORDER BY time DESC LIMIT 1", 0);
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), new LatestLocationInfoOnceTask(this, _statement), list);
    }

    @Override
    public final Object insert(List<GeofenceResult> list,Continuation<? super Unit> continuation) {
        // Passing true asks Room to run the callable within a transaction.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // span stays null when there is no active parent, and every span call below is
                // then skipped.
                ISpan span = null;
                ISpan span2 = Sentry.getSpan();
                if (span2 != null) {
                    span = span2.startChild("db.sql.room", "com.talsatro.base.location.LocationInfoDao");
                }
                RoomDatabase roomDatabase = database;
                // Ending without the success mark rolls back, so a failure on the third of five
                // elements leaves none of the five stored.
                roomDatabase.beginTransaction();
                try {
                    // The whole list is inserted inside one try. setTransactionSuccessful() runs only if no element
                    // throws.
                    insertAdapter.insert(list);
                    roomDatabase.setTransactionSuccessful();
                    if (span != null) {
                        span.setStatus(SpanStatus.OK);
                    }
                    return Unit.INSTANCE;
                } finally {
                    // finally runs after both success and failure, so endTransaction() is never skipped.
                    roomDatabase.endTransaction();
                    if (span != null) {
                        span.finish();
                    }
                }
            }
        },continuation);
    }

    @Override
    public final Object delete(List<GeofenceResult> list,Continuation<? super Unit> continuation) {
        // Delete counterpart of insert: it uses the same transaction and span handling, with the
        // adapter deleting by each element's timestamp.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                ISpan spanOther = null;
                ISpan span = Sentry.getSpan();
                if (span != null) {
                    spanOther = span.startChild("db.sql.room", "com.talsatro.base.location.LocationInfoDao");
                }
                RoomDatabase roomDatabase = database;
                roomDatabase.beginTransaction();
                try {
                    // handleMultiple binds and runs the delete once per element. An element whose
                    // timestamp matches no row changes nothing, and an empty list deletes nothing.
                    deleteAdapter.handleMultiple(list);
                    roomDatabase.setTransactionSuccessful();
                    if (spanOther != null) {
                        spanOther.setStatus(SpanStatus.OK);
                    }
                    return Unit.INSTANCE;
                } finally {
                    // finally runs after both success and failure, so endTransaction() and finishing the span
                    // are never skipped.
                    roomDatabase.endTransaction();
                    if (spanOther != null) {
                        spanOther.finish();
                    }
                }
            }
        },continuation);
    }
}
