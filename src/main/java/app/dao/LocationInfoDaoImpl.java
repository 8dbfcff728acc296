package app.dao;

import app.api.adapters.OffsetDateTimeConverter;
import androidx.room.CoroutinesRoom;
import app.managers.DeleteOldGpsDataContinuation;

import android.os.CancellationSignal;

import com.talsatro.android.db.TalsaTroAnonDatabase_Impl;

import continuations.SuspendContinuation;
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
    /**
     * Not read by any method here.
     */
    public final OffsetDateTimeConverter converter = OffsetDateTimeConverter.INSTANCE;

    public LocationInfoDaoImpl(TalsaTroAnonDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new LocationInfoInsertAdapter(this, database);
        this.deleteAdapter = new LocationInfoDeleteAdapter(this, database);
    }

    @Override
    public final Flow observeLatestLocation() {
        // Same query as getLatestLocation; gclocationinfo is listed as the table this flow depends
        // on.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM gclocationinfo ORDER BY time DESC LIMIT 1", 0);
        return CoroutinesRoom.createFlow(database, false, new String[]{"gclocationinfo"}, new LatestLocationInfoFlowTask(this, _statement));
    }

    @Override
    public final Object getAllLocations(DataContinuation list) {
        // Oldest first, with every row loaded into one list.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM gclocationinfo ORDER BY time ASC", 0);
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), new AllLocationInfoTask(this, _statement), list);
    }

    @Override
    public final Object getLocationsBefore(long time, DeleteOldGpsDataContinuation list) {
        // Strictly earlier: a row whose time equals the argument is excluded. With no ORDER BY,
        // row order is unspecified.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM gclocationinfo where time < ?", 1);
        // Compared with values stored via OffsetDateTimeConverter.toEpochMillis, so pass the same
        // unit.
        _statement.bindLong(1, time);
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), new LocationInfoQueryTask(this, _statement), list);
    }

    @Override
    public final Object getLatestLocation(SuspendContinuation list) {
        // Returns at most one row, the one with the largest time.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM gclocationinfo ORDER BY time DESC LIMIT 1", 0);
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), new LatestLocationInfoOnceTask(this, _statement), list);
    }

    @Override
    public final Object insert(List<? extends GeofenceResult> list,Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The span stays null when there is no parent span, and every later use is
                // guarded.
                ISpan span = null;
                ISpan span2 = Sentry.getSpan();
                if (span2 != null) {
                    span = span2.startChild("db.sql.room", "com.talsatro.base.location.LocationInfoDao");
                }
                RoomDatabase roomDatabase = database;
                roomDatabase.c();
                try {
                    // The whole list is inserted inside one try. p() runs only if no element
                    // throws.
                    insertAdapter.insert(list);
                    roomDatabase.p();
                    if (span != null) {
                        span.setStatus(SpanStatus.OK);
                    }
                    return Unit.INSTANCE;
                } finally {
                    // finally runs after both success and failure, so k() is never skipped.
                    roomDatabase.k();
                    if (span != null) {
                        span.finish();
                    }
                }
            }
        },continuation);
    }

    @Override
    public final Object delete(List<? extends GeofenceResult> list,Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                ISpan spanOther = null;
                ISpan span = Sentry.getSpan();
                if (span != null) {
                    spanOther = span.startChild("db.sql.room", "com.talsatro.base.location.LocationInfoDao");
                }
                RoomDatabase roomDatabase = database;
                roomDatabase.c();
                try {
                    // Each item is matched by its time alone; an item with a null time removes
                    // nothing.
                    deleteAdapter.handleMultiple(list);
                    roomDatabase.p();
                    if (spanOther != null) {
                        spanOther.setStatus(SpanStatus.OK);
                    }
                    return Unit.INSTANCE;
                } finally {
                    // finally runs after both success and failure, so k() and finishing the span
                    // are never skipped.
                    roomDatabase.k();
                    if (spanOther != null) {
                        spanOther.finish();
                    }
                }
            }
        },continuation);
    }
}
