/*
 * Implements OfflineTransferDao over a RoomDatabase, storing each OfflineStopTransfer with its
 * StopTransferRequest turned into a string column by GenericAdapterE and rebuilt from it on read.
 * Every insert and delete runs as one transaction, either suspended through CoroutinesRoom or
 * blocking on the caller's thread, and is wrapped in a Sentry child span whenever a parent span is
 * active. Inserts replace any row with the same driverId and routeToTransferTo, and deletes match
 * on those two keys only. getReorderRequests rebuilds a driver's rows and throws if a stored
 * request comes back null.
 */
package com.talsatro.base.api.models

import androidx.room.util.query

import android.database.Cursor
import android.os.CancellationSignal

import androidx.room.CoroutinesRoom
import androidx.room.util.getColumnIndexOrThrow

import app.api.adapters.GenericAdapterE

import io.sentry.ISpan
import io.sentry.Sentry
import io.sentry.SpanStatus

import java.util.ArrayList
import java.util.concurrent.Callable

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery

import androidx.sqlite.db.SupportSQLiteStatement

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL", "ArrayInDataClass", "SpellCheckingInspection", "LocalVariableName", "RedundantVisibilityModifier"])
internal class OfflineTransferDao_Impl(
    __db: RoomDatabase,
) : OfflineTransferDao {
    /**
     * Database behind every method; both adapters prepare their statements against it.
     */
    private val __db: RoomDatabase

    /**
     * Shared converter: the insert binding writes with toJson2 and getReorderRequests reads with
     * fromJson2, so both sides depend on the same string form.
     */
    private val __stopTransferRequestConverter: GenericAdapterE =
        GenericAdapterE(StopTransferRequest::class)

    /**
     * INSERT OR REPLACE makes a second row with an existing (driverId, routeToTransferTo) pair
     * overwrite the first instead of failing on the key.
     */
    private val __insertionAdapterOfOfflineStopTransfer: EntityInsertionAdapter<OfflineStopTransfer>

    /**
     * Matches rows on the two key columns only, so the stopTransferRequest of a passed item plays
     * no part in what gets deleted.
     */
    private val __deletionAdapterOfOfflineStopTransfer: EntityDeletionOrUpdateAdapter<OfflineStopTransfer>
    init {
        this.__db = __db
        this.__insertionAdapterOfOfflineStopTransfer = object : EntityInsertionAdapter<OfflineStopTransfer>(__db) {
            public override fun createQuery(): String = "INSERT OR REPLACE INTO `OfflineStopTransfer` (`driverId`,`routeToTransferTo`,`stopTransferRequest`) VALUES (?,?,?)"

            public override fun bind(statement: SupportSQLiteStatement, entity: OfflineStopTransfer) {
                // Bind positions 1 to 3 follow the column order in createQuery above; changing one
                // needs the same change in the other.
                statement.bindLong(1, entity.driverId)
                statement.bindLong(2, entity.routeToTransferTo)
                // A null from the converter is stored as SQL NULL; on read it goes back through
                // fromJson2, and a null result there throws.
                val _tmp: String? = __stopTransferRequestConverter.toJson2(entity.stopTransferRequest)
                if (_tmp == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, _tmp)
                }
            }
        }
        this.__deletionAdapterOfOfflineStopTransfer = object : EntityDeletionOrUpdateAdapter<OfflineStopTransfer>(__db) {
            // Binds only the composite key, the same two columns as the entity's primaryKeys.
            public override fun createQuery(): String = "DELETE FROM `OfflineStopTransfer` WHERE `driverId` = ? AND `routeToTransferTo` = ?"

            public override fun bind(statement: SupportSQLiteStatement, entity: OfflineStopTransfer) {
                statement.bindLong(1, entity.driverId)
                statement.bindLong(2, entity.routeToTransferTo)
            }
        }
    }

    /**
     * Suspending write: all items share one transaction, so an exception part way leaves
     * setTransactionSuccessful uncalled and the whole batch rolls back.
     */
    public override suspend fun insert(items: Array<out OfflineStopTransfer>): Unit = CoroutinesRoom.execute(__db, true, Callable<Unit> {
        // With no active span, _span stays null and every span call below is skipped through the
        // safe call.
        val _parentSpan: ISpan? = Sentry.getSpan()
        val _span: ISpan? = _parentSpan?.startChild("db.sql.room", "com.talsatro.base.api.models.OfflineTransferDao")
        __db.beginTransaction()
        try {
            __insertionAdapterOfOfflineStopTransfer.insert(items)
            // endTransaction commits only if this ran; any exception thrown by the insert skips it
            // and leads to a rollback.
            __db.setTransactionSuccessful()
            // Status is set only on success; a failed call still finishes the span in finally,
            // without this status.
            _span?.setStatus(SpanStatus.OK)
        } finally {
            // Runs whether the insert threw or not, so the transaction is always closed and the
            // span finished.
            __db.endTransaction()
            _span?.finish()
        }
    })

    /**
     * Blocking counterpart of the suspending array insert, run on the caller's thread.
     */
    public override fun syncInsert(vararg items: OfflineStopTransfer) {
        val _parentSpan: ISpan? = Sentry.getSpan()
        val _span: ISpan? = _parentSpan?.startChild("db.sql.room", "com.talsatro.base.api.models.OfflineTransferDao")
        // Room check that throws if a suspending transaction is in progress, so this blocking
        // write is not mixed into one.
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertionAdapterOfOfflineStopTransfer.insert(items)
            __db.setTransactionSuccessful()
            _span?.setStatus(SpanStatus.OK)
        } finally {
            __db.endTransaction()
            _span?.finish()
        }
    }

    /**
     * handleMultiple runs the DELETE once per item; an item with no matching row simply changes
     * nothing.
     */
    public override suspend fun delete(items: Array<out OfflineStopTransfer>): Unit = CoroutinesRoom.execute(__db, true, Callable<Unit> {
        val _parentSpan: ISpan? = Sentry.getSpan()
        val _span: ISpan? = _parentSpan?.startChild("db.sql.room", "com.talsatro.base.api.models.OfflineTransferDao")
        __db.beginTransaction()
        try {
            __deletionAdapterOfOfflineStopTransfer.handleMultiple(items)
            __db.setTransactionSuccessful()
            _span?.setStatus(SpanStatus.OK)
        } finally {
            __db.endTransaction()
            _span?.finish()
        }
    })

    /**
     * Blocking counterpart of the array delete, with the same per-item deletes in one transaction.
     */
    public override fun syncDelete(vararg items: OfflineStopTransfer) {
        val _parentSpan: ISpan? = Sentry.getSpan()
        val _span: ISpan? = _parentSpan?.startChild("db.sql.room", "com.talsatro.base.api.models.OfflineTransferDao")
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __deletionAdapterOfOfflineStopTransfer.handleMultiple(items)
            __db.setTransactionSuccessful()
            _span?.setStatus(SpanStatus.OK)
        } finally {
            __db.endTransaction()
            _span?.finish()
        }
    }

    /**
     * List overload of the suspending insert; the transaction and span steps are the same as in
     * the array form.
     */
    public override suspend fun insert(items: List<OfflineStopTransfer>): Unit = CoroutinesRoom.execute(__db, true, Callable<Unit> {
        val _parentSpan: ISpan? = Sentry.getSpan()
        val _span: ISpan? = _parentSpan?.startChild("db.sql.room", "com.talsatro.base.api.models.OfflineTransferDao")
        __db.beginTransaction()
        try {
            __insertionAdapterOfOfflineStopTransfer.insert(items)
            __db.setTransactionSuccessful()
            _span?.setStatus(SpanStatus.OK)
        } finally {
            __db.endTransaction()
            _span?.finish()
        }
    })

    /**
     * Blocking list insert with the same guard, transaction and span steps as the vararg form.
     */
    public override fun syncInsert(items: List<OfflineStopTransfer>) {
        val _parentSpan: ISpan? = Sentry.getSpan()
        val _span: ISpan? = _parentSpan?.startChild("db.sql.room", "com.talsatro.base.api.models.OfflineTransferDao")
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertionAdapterOfOfflineStopTransfer.insert(items)
            __db.setTransactionSuccessful()
            _span?.setStatus(SpanStatus.OK)
        } finally {
            __db.endTransaction()
            _span?.finish()
        }
    }

    /**
     * Suspending list delete; every item is removed in one transaction, or none is if a statement
     * fails.
     */
    public override suspend fun delete(items: List<OfflineStopTransfer>): Unit = CoroutinesRoom.execute(__db, true, Callable<Unit> {
        val _parentSpan: ISpan? = Sentry.getSpan()
        val _span: ISpan? = _parentSpan?.startChild("db.sql.room", "com.talsatro.base.api.models.OfflineTransferDao")
        __db.beginTransaction()
        try {
            __deletionAdapterOfOfflineStopTransfer.handleMultiple(items)
            __db.setTransactionSuccessful()
            _span?.setStatus(SpanStatus.OK)
        } finally {
            __db.endTransaction()
            _span?.finish()
        }
    })

    /**
     * Blocking list delete, guarded against use inside a suspending transaction.
     */
    public override fun syncDelete(items: List<OfflineStopTransfer>) {
        val _parentSpan: ISpan? = Sentry.getSpan()
        val _span: ISpan? = _parentSpan?.startChild("db.sql.room", "com.talsatro.base.api.models.OfflineTransferDao")
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __deletionAdapterOfOfflineStopTransfer.handleMultiple(items)
            __db.setTransactionSuccessful()
            _span?.setStatus(SpanStatus.OK)
        } finally {
            __db.endTransaction()
            _span?.finish()
        }
    }

    /**
     * Read-only query (write flag false) with a CancellationSignal, so cancelling the calling
     * coroutine can cancel the running query.
     */
    public override suspend fun getReorderRequests(driverId: Long): List<OfflineStopTransfer> {
        val _sql: String = "SELECT * FROM offlinestoptransfer where driverId = ?"
        // Pooled statement with one argument slot; it is released in finally only after the cursor
        // has closed.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        // SQLite placeholders count from 1, so the one driverId argument takes index 1.
        _statement.bindLong(_argIndex, driverId)
        val _cancellationSignal: CancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<List<OfflineStopTransfer>> {
            val _parentSpan: ISpan? = Sentry.getSpan()
            val _span: ISpan? = _parentSpan?.startChild("db.sql.room", "com.talsatro.base.api.models.OfflineTransferDao")
            val _cursor: Cursor = query(__db, _statement, false)
            try {
                // Indexes are looked up by name once, so a missing column throws before any row is
                // read.
                val _cursorIndexOfDriverId: Int = getColumnIndexOrThrow(_cursor, "driverId")
                val _cursorIndexOfRouteToTransferTo: Int = getColumnIndexOrThrow(_cursor, "routeToTransferTo")
                val _cursorIndexOfStopTransferRequest: Int = getColumnIndexOrThrow(_cursor, "stopTransferRequest")
                // Capacity is preset to the row count; a driver with no rows gets an empty list.
                val _result: ArrayList<OfflineStopTransfer> = ArrayList<OfflineStopTransfer>(_cursor.count)
                while (_cursor.moveToNext()) {
                    val _item: OfflineStopTransfer
                    val _tmpDriverId: Long
                    _tmpDriverId = _cursor.getLong(_cursorIndexOfDriverId)
                    val _tmpRouteToTransferTo: Long
                    _tmpRouteToTransferTo = _cursor.getLong(_cursorIndexOfRouteToTransferTo)
                    val _tmpStopTransferRequest: StopTransferRequest?
                    val _tmp: String?
                    if (_cursor.isNull(_cursorIndexOfStopTransferRequest)) {
                        _tmp = null
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfStopTransferRequest)
                    }
                    _tmpStopTransferRequest = __stopTransferRequestConverter.fromJson2(_tmp)
                    // A single row whose request decodes to null aborts the whole read with
                    // IllegalStateException, and rows already collected are dropped.
                    if (_tmpStopTransferRequest == null) {
                        error("Expected non-null com.talsatro.base.api.models.StopTransferRequest, but it was null.")
                    } else {
                        _item = OfflineStopTransfer(
                            driverId = _tmpDriverId,
                            routeToTransferTo = _tmpRouteToTransferTo,
                            stopTransferRequest = _tmpStopTransferRequest
                        )
                    }
                    _result.add(_item)
                }
                // Returns the list, then finally closes the cursor, finishes the span and releases
                // the statement in that order.
                return@Callable _result
            } finally {
                _cursor.close()
                _span?.finish()
                _statement.release()
            }
        })
    }

    public companion object {
        /**
         * An empty list means no converter has to be supplied from outside; the
         * StopTransferRequest converter is created inside this class.
         */
        @JvmStatic
        public fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
