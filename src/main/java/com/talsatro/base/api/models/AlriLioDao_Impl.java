/*
 * Saves and removes AlriLio rows in a Room database. The insertion adapter writes 20 columns with
 * INSERT OR REPLACE: nested objects become strings through converter objects, and the update time
 * becomes epoch milliseconds. The deletion adapter matches rows by id only. Each public insert or
 * delete, whether array or list and blocking or suspending, sends its batch through one of these
 * two shared adapters. The blocking sync variants run on the caller's thread, while the suspending
 * ones hand the same work to CoroutinesRoom.execute.
 */
package com.talsatro.base.api.models;

import app.api.adapters.DriverAdapter;
import app.api.adapters.LatLngAdapter;
import app.api.adapters.OffsetDateTimeConverter;
import app.api.adapters.PriorityZonesAdapter;
import app.api.adapters.RouteAdapter;
import app.api.adapters.AlriLioStatusAdapter;
import androidx.room.CoroutinesRoom;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * Room DAO for AlriLio. Each insert or delete, whether blocking or suspending, wraps the whole
 * batch in one transaction. When Sentry has an active span, the work is also traced as a
 * "db.sql.room" child span.
 */
public final class AlriLioDao_Impl implements AlriLioDao {
    /**
     * Converters are per-DAO instances used only by the insert bind. Each one returns either a
     * string or null, and null is stored as SQL NULL.
     */
    private final AlriLioStatusAdapter __alriLioStatusConverter = new AlriLioStatusAdapter();
    private final RouteAdapter __routeConverter = new RouteAdapter();
    private final DriverAdapter __driverConverter = new DriverAdapter();
    private final LatLngAdapter __latLngListConverter = new LatLngAdapter();
    private final PriorityZonesAdapter __priorityZonesConverter = new PriorityZonesAdapter();
    /**
     * The time converter is a shared singleton, not a new instance like the other converters.
     */
    private final OffsetDateTimeConverter __offsetTimeConverter = OffsetDateTimeConverter.INSTANCE;
    /**
     * This database owns every transaction begun by this class, and both adapters are built
     * against it.
     */
    private final RoomDatabase __db;
    /**
     * The insert statement is built once in the constructor and reused by every insert overload.
     */
    private final EntityInsertionAdapter<AlriLio> __insertionAdapterOfAlriLio;
    private final EntityDeletionOrUpdateAdapter<AlriLio> __deletionAdapterOfAlriLio;

    /**
     * Both adapters must be built here, before any insert or delete runs, because every public
     * method uses them without null checks.
     */
    public AlriLioDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAlriLio = new EntityInsertionAdapter<AlriLio>(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // On a unique-key conflict, REPLACE removes the old row and writes the new one, so
                // inserting an existing item overwrites it instead of failing. Column order here
                // must match bind indexes 1 to 20.
                return "INSERT OR REPLACE INTO `AlriLio` (`alriLioId`,`day`,`url`,`optimizeUrl`,`optimizeSeq`,`isCurrentAlriLio`,`status`,`route`,`driver`,`estimateOnly`,`milesTraveled`,`milesTotal`,`driveTime`,`stopsPerHour`,`estimatedTravelTime`,`estimatedDistance`,`endLocations`,`isCarrierSyncPreview`,`priorityZones`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement stmt, AlriLio entity) {
                // The id is bound with no null branch, so it always gets a value.
                stmt.bindLong(1, entity.getAlriLioId());
                // Nullable text fields bind SQL NULL instead of a string when absent.
                if (entity.getDay() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getDay());
                }
                if (entity.getUrl() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getUrl());
                }
                if (entity.getOptimizeUrl() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.getOptimizeUrl());
                }
                // Booleans are stored as integers: true binds 1 and false binds 0, so reading code
                // must compare against 1.
                stmt.bindLong(5, entity.getOptimizeSeq() ? 1L : 0L);
                stmt.bindLong(6, entity.isCurrentAlriLio() ? 1L : 0L);
                // The status is stored as the converter's string form, and a null result from the
                // converter writes NULL.
                String _tmp = AlriLioDao_Impl.this.__alriLioStatusConverter.toJson2(entity.getStatus());
                if (_tmp == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp);
                }
                // The route object is flattened to a single text column. The same null rule
                // applies.
                String _tmp_1 = AlriLioDao_Impl.this.__routeConverter.toJson2(entity.getRoute());
                if (_tmp_1 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, _tmp_1);
                }
                // The driver is serialized the same way and stored in column 9.
                String _tmp_2 = AlriLioDao_Impl.this.__driverConverter.toJson2(entity.getDriver());
                if (_tmp_2 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp_2);
                }
                stmt.bindLong(10, entity.getEstimateOnly() ? 1L : 0L);
                // Distance and drive time are bound directly as doubles with no null branch,
                // unlike columns 14 to 16.
                stmt.bindDouble(11, entity.getMilesTraveled());
                stmt.bindDouble(12, entity.getMilesTotal());
                stmt.bindDouble(13, entity.getDriveTime());
                // A missing stops-per-hour value is stored as NULL, not 0, so absent and zero stay
                // distinct.
                if (entity.getStopsPerHour() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindDouble(14, entity.getStopsPerHour());
                }
                if (entity.getEstimatedTravelTime() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindDouble(15, entity.getEstimatedTravelTime());
                }
                if (entity.getEstimatedDistance() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindDouble(16, entity.getEstimatedDistance());
                }
                // End locations go through the list form of the lat/lng converter, so the whole
                // list fits in one text column.
                String _tmp_3 = AlriLioDao_Impl.this.__latLngListConverter.listToJson(entity.getEndLocations());
                if (_tmp_3 == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, _tmp_3);
                }
                // The carrier-sync preview flag follows the same 1/0 encoding as the other
                // booleans.
                stmt.bindLong(18, entity.isCarrierSyncPreview() ? 1L : 0L);
                // Priority zones are serialized through their own converter into column 19.
                String _tmp_4 = AlriLioDao_Impl.this.__priorityZonesConverter.toJson2(entity.getPriorityZones());
                if (_tmp_4 == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, _tmp_4);
                }
                // The update time is stored as epoch milliseconds. For example, a time one second
                // after the epoch binds 1000, and a null time binds NULL.
                Long _tmp_5 = AlriLioDao_Impl.this.__offsetTimeConverter.toEpochMillis(entity.getUpdatedAt());
                if (_tmp_5 == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindLong(20, _tmp_5.longValue());
                }
            }
        };
        // Delete matches on alriLioId alone. Every other field of a passed entity is ignored, and
        // an item with no matching row deletes nothing without raising an error.
        this.__deletionAdapterOfAlriLio = new EntityDeletionOrUpdateAdapter<AlriLio>(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM `AlriLio` WHERE `alriLioId` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement stmt, AlriLio entity) {
                // Only the id is bound, which matches the single placeholder in the DELETE text.
                stmt.bindLong(1, entity.getAlriLioId());
            }
        };
    }

    /**
     * Returns an empty list, so no type converters have to be supplied from outside. The
     * converters this class uses are created in its own fields.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // com.talsatro.base.api.models.AlriLioDao
    public Object insert(final AlriLio[] items, Continuation<? super Unit> $completion) {
        // Passing true asks Room to run the callable inside its transaction handling, off the
        // caller. The coroutine suspends until call returns Unit or throws.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                ISpan _sentry_tracing;
                // Tracing is optional. With no current span, every later span step is skipped by
                // the null checks.
                ISpan _sentry_tracing3 = Sentry.getSpan();
                if (_sentry_tracing3 != null) {
                    _sentry_tracing = _sentry_tracing3.startChild("db.sql.room", "com.talsatro.base.api.models.AlriLioDao");
                } else {
                    _sentry_tracing = null;
                }
                // One transaction covers the whole array, so either all items are written or none
                // are.
                AlriLioDao_Impl.this.__db.beginTransaction();
                try {
                    AlriLioDao_Impl.this.__insertionAdapterOfAlriLio.insert(items);
                    // The transaction is marked successful only after every item is inserted. If
                    // an insert throws, this line and the OK status are skipped, and
                    // endTransaction rolls the batch back.
                    AlriLioDao_Impl.this.__db.setTransactionSuccessful();
                    if (_sentry_tracing != null) {
                        _sentry_tracing.setStatus(SpanStatus.OK);
                    }
                    return Unit.INSTANCE;
                } finally {
                    // The transaction ends before the span finishes, so the traced time includes
                    // the commit or rollback.
                    AlriLioDao_Impl.this.__db.endTransaction();
                    if (_sentry_tracing != null) {
                        _sentry_tracing.finish();
                    }
                }
            }
        }, $completion);
    }

    @Override // com.talsatro.base.api.models.AlriLioDao
    public void syncInsert(AlriLio... items) {
        ISpan _sentry_tracing;
        ISpan _sentry_tracing3 = Sentry.getSpan();
        if (_sentry_tracing3 != null) {
            _sentry_tracing = _sentry_tracing3.startChild("db.sql.room", "com.talsatro.base.api.models.AlriLioDao");
        } else {
            _sentry_tracing = null;
        }
        // Throws if the calling thread is inside a suspending Room transaction, where a blocking
        // call here must not run.
        this.__db.assertNotSuspendingTransaction();
        // The transaction opens only after the check passes, so a failed check leaves no
        // transaction open.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfAlriLio.insert(items);
            // This line is reached only when every item inserted without throwing. Otherwise
            // endTransaction in finally discards the partial batch.
            this.__db.setTransactionSuccessful();
            if (_sentry_tracing != null) {
                _sentry_tracing.setStatus(SpanStatus.OK);
            }
        } finally {
            // endTransaction runs on both success and failure, so the database is never left with
            // an open transaction.
            this.__db.endTransaction();
            if (_sentry_tracing != null) {
                _sentry_tracing.finish();
            }
        }
    }

    @Override // com.talsatro.base.api.models.AlriLioDao
    public Object delete(final AlriLio[] items, Continuation<? super Unit> $completion) {
        // This has the same suspending setup as insert, but runs the delete statement instead.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                ISpan _sentry_tracing;
                ISpan _sentry_tracing2 = Sentry.getSpan();
                if (_sentry_tracing2 != null) {
                    _sentry_tracing = _sentry_tracing2.startChild("db.sql.room", "com.talsatro.base.api.models.AlriLioDao");
                } else {
                    _sentry_tracing = null;
                }
                AlriLioDao_Impl.this.__db.beginTransaction();
                try {
                    // handleMultiple runs the delete once per item. Its count of removed rows is
                    // not returned to the caller.
                    AlriLioDao_Impl.this.__deletionAdapterOfAlriLio.handleMultiple(items);
                    // The delete commits only if handleMultiple finished for every item. A throw
                    // part-way through rolls back the deletes already run.
                    AlriLioDao_Impl.this.__db.setTransactionSuccessful();
                    if (_sentry_tracing != null) {
                        _sentry_tracing.setStatus(SpanStatus.OK);
                    }
                    return Unit.INSTANCE;
                } finally {
                    AlriLioDao_Impl.this.__db.endTransaction();
                    if (_sentry_tracing != null) {
                        _sentry_tracing.finish();
                    }
                }
            }
        }, $completion);
    }

    @Override // com.talsatro.base.api.models.AlriLioDao
    public void syncDelete(AlriLio... items) {
        ISpan _sentry_tracing;
        ISpan _sentry_tracing2 = Sentry.getSpan();
        if (_sentry_tracing2 != null) {
            _sentry_tracing = _sentry_tracing2.startChild("db.sql.room", "com.talsatro.base.api.models.AlriLioDao");
        } else {
            _sentry_tracing = null;
        }
        // This has the same guard as syncInsert: calling it from inside a suspending transaction
        // throws before any row is touched.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Items are deleted in their varargs order within one transaction. Passing no items
            // commits an empty transaction.
            this.__deletionAdapterOfAlriLio.handleMultiple(items);
            this.__db.setTransactionSuccessful();
            if (_sentry_tracing != null) {
                _sentry_tracing.setStatus(SpanStatus.OK);
            }
        } finally {
            this.__db.endTransaction();
            if (_sentry_tracing != null) {
                _sentry_tracing.finish();
            }
        }
    }

    @Override // com.talsatro.base.api.models.AlriLioDao
    public Object insert(final List<AlriLio> items, Continuation<? super Unit> $completion) {
        // The list overload behaves the same as the array form and reuses the same insert
        // statement.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                ISpan _sentry_tracing;
                ISpan _sentry_tracing3 = Sentry.getSpan();
                if (_sentry_tracing3 != null) {
                    _sentry_tracing = _sentry_tracing3.startChild("db.sql.room", "com.talsatro.base.api.models.AlriLioDao");
                } else {
                    _sentry_tracing = null;
                }
                AlriLioDao_Impl.this.__db.beginTransaction();
                try {
                    // Items are written in list order. A later item with the same key replaces an
                    // earlier one from the same batch.
                    AlriLioDao_Impl.this.__insertionAdapterOfAlriLio.insert(items);
                    AlriLioDao_Impl.this.__db.setTransactionSuccessful();
                    if (_sentry_tracing != null) {
                        _sentry_tracing.setStatus(SpanStatus.OK);
                    }
                    return Unit.INSTANCE;
                } finally {
                    AlriLioDao_Impl.this.__db.endTransaction();
                    if (_sentry_tracing != null) {
                        _sentry_tracing.finish();
                    }
                }
            }
        }, $completion);
    }

    @Override // com.talsatro.base.api.models.AlriLioDao
    public void syncInsert(List<AlriLio> items) {
        ISpan _sentry_tracing;
        ISpan _sentry_tracing2 = Sentry.getSpan();
        if (_sentry_tracing2 != null) {
            _sentry_tracing = _sentry_tracing2.startChild("db.sql.room", "com.talsatro.base.api.models.AlriLioDao");
        } else {
            _sentry_tracing = null;
        }
        // The blocking list insert checks for a suspending transaction before opening its own.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // A failure on any item stops the loop, and the finally block rolls back all earlier
            // rows from this list.
            this.__insertionAdapterOfAlriLio.insert(items);
            this.__db.setTransactionSuccessful();
            if (_sentry_tracing != null) {
                _sentry_tracing.setStatus(SpanStatus.OK);
            }
        } finally {
            this.__db.endTransaction();
            if (_sentry_tracing != null) {
                _sentry_tracing.finish();
            }
        }
    }

    @Override // com.talsatro.base.api.models.AlriLioDao
    public Object delete(final List<AlriLio> items, Continuation<? super Unit> $completion) {
        // The list form of the suspending delete has the same commit-all-or-nothing behaviour as
        // the array form.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                ISpan _sentry_tracing;
                ISpan _sentry_tracing2 = Sentry.getSpan();
                if (_sentry_tracing2 != null) {
                    _sentry_tracing = _sentry_tracing2.startChild("db.sql.room", "com.talsatro.base.api.models.AlriLioDao");
                } else {
                    _sentry_tracing = null;
                }
                AlriLioDao_Impl.this.__db.beginTransaction();
                try {
                    // Each list element is matched by id alone. Elements with no matching row add
                    // nothing and raise no error.
                    AlriLioDao_Impl.this.__deletionAdapterOfAlriLio.handleMultiple(items);
                    AlriLioDao_Impl.this.__db.setTransactionSuccessful();
                    if (_sentry_tracing != null) {
                        _sentry_tracing.setStatus(SpanStatus.OK);
                    }
                    return Unit.INSTANCE;
                } finally {
                    AlriLioDao_Impl.this.__db.endTransaction();
                    if (_sentry_tracing != null) {
                        _sentry_tracing.finish();
                    }
                }
            }
        }, $completion);
    }

    @Override // com.talsatro.base.api.models.AlriLioDao
    public void syncDelete(List<AlriLio> items) {
        ISpan _sentry_tracing;
        ISpan _sentry_tracing2 = Sentry.getSpan();
        if (_sentry_tracing2 != null) {
            _sentry_tracing = _sentry_tracing2.startChild("db.sql.room", "com.talsatro.base.api.models.AlriLioDao");
        } else {
            _sentry_tracing = null;
        }
        // The blocking list delete uses the same guard, transaction and span order as the other
        // sync methods.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Deletes run inside the transaction opened above, so a throw on any element undoes
            // the whole list.
            this.__deletionAdapterOfAlriLio.handleMultiple(items);
            this.__db.setTransactionSuccessful();
            if (_sentry_tracing != null) {
                _sentry_tracing.setStatus(SpanStatus.OK);
            }
        } finally {
            // The span finishes after the transaction ends. It keeps OK status only if
            // setTransactionSuccessful was reached.
            this.__db.endTransaction();
            if (_sentry_tracing != null) {
                _sentry_tracing.finish();
            }
        }
    }
}
