/*
 * Stores and reads DriverDVIR rows in the driverdvir table through a RoomDatabase. Writes go
 * through prepared statements that turn date into epoch milliseconds and values into JSON, and
 * reads undo those conversions column by column. Every method opens a Sentry child span when a
 * parent span exists and finishes it in a finally block; write methods mark it OK only after their
 * work succeeds. Suspending methods hand their work to CoroutinesRoom, while the sync variants run
 * on the calling thread. Each write runs inside one database transaction, so a multi-row call
 * commits every row or none.
 */
package com.talsatro.base.api.models.dvir

import app.api.adapters.GenericAdapterD
import app.api.adapters.OffsetDateTimeConverter
import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import io.sentry.ISpan
import io.sentry.Sentry
import io.sentry.SpanStatus
import java.time.OffsetDateTime
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Every method works against the single RoomDatabase passed in, and the three statement helpers
 * below are built once in init and reused across calls.
 */
@Suppress("ktlint", "LocalVariableName")
class DriverDVIRDao_Impl(
    private val __db: RoomDatabase,
) : DriverDVIRDao {
    private val insertionAdapterOfDriverDVIR: EntityInsertionAdapter<DriverDVIR>

    /**
     * Converts date to and from epoch milliseconds; on read, a null result is treated as bad data
     * and throws.
     */
    private val offsetTimeConverter = OffsetDateTimeConverter

    /**
     * Turns the values list into a JSON string for the values column and parses it back on read.
     */
    private val dVIRReportPointsListConverter = GenericAdapterD(DVIRReportPoints::class)

    private val deletionAdapterOfDriverDVIR: EntityDeletionOrUpdateAdapter<DriverDVIR>

    /**
     * Lets repeated deleteTempRecords calls reuse one prepared DELETE; each use must be followed
     * by a release.
     */
    private val preparedStmtOfDeleteTempRecords: SharedSQLiteStatement

    init {
        insertionAdapterOfDriverDVIR = object : EntityInsertionAdapter<DriverDVIR>(__db) {
            // On a uniqueness conflict the old row is deleted and the new one written instead of
            // failing: if id 5 is the stored key and id 5 is inserted again, one row remains,
            // holding the newer fields.
            override fun createQuery(): String = "INSERT OR REPLACE INTO `DriverDVIR` (`id`,`date`,`driverId`,`customerDVIRId`,`driverSignature`,`mechanicSignature`,`values`) VALUES (?,?,?,?,?,?,?)"

            // Placeholders are bound by 1-based position in the column order of the query above,
            // so adding a column means changing both the query text and every index here.
            override fun bind(statement: SupportSQLiteStatement, entity: DriverDVIR) {
                statement.bindLong(1, entity.id)
                // If the converter gives null, the column is stored as NULL, and reading that row
                // later throws unless fromEpochMillis turns null back into a date.
                val _tmp: Long? = offsetTimeConverter.toEpochMillis(entity.date)
                if (_tmp == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindLong(2, _tmp)
                }
                statement.bindLong(3, entity.driverId)
                statement.bindLong(4, entity.customerDVIRId)
                // Missing signatures are stored as SQL NULL rather than an empty string, and the
                // readers map NULL back to null.
                val _tmpDriverSignature: String? = entity.driverSignature
                if (_tmpDriverSignature == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, _tmpDriverSignature)
                }
                val _tmpMechanicSignature: String? = entity.mechanicSignature
                if (_tmpMechanicSignature == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, _tmpMechanicSignature)
                }
                // A null JSON result stores NULL in values, and deleteTempRecords treats such rows
                // as temporary and removes them.
                val _tmp_1: String? = dVIRReportPointsListConverter.listToJson(entity.values)
                if (_tmp_1 == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, _tmp_1)
                }
            }
        }
        this.deletionAdapterOfDriverDVIR = object : EntityDeletionOrUpdateAdapter<DriverDVIR>(__db) {
            // Matches on id alone, so a record whose other fields differ from the stored row still
            // removes that row.
            override fun createQuery(): String = "DELETE FROM `DriverDVIR` WHERE `id` = ?"

            override fun bind(statement: SupportSQLiteStatement, entity: DriverDVIR) {
                statement.bindLong(1, entity.id)
            }
        }
        this.preparedStmtOfDeleteTempRecords = object : SharedSQLiteStatement(__db) {
            override fun createQuery(): String {
                // SQLite compares table names without regard to case, so driverdvir is the same
                // table the insert writes as DriverDVIR.
                val _query: String = "DELETE FROM driverdvir WHERE `values` IS NULL"
                return _query
            }
        }
    }

    companion object {
        /**
         * No outside type converters need to be supplied, because both converters above are used
         * directly.
         */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = Collections.emptyList()
    }

    override suspend fun deleteTempRecords() {
        // Passing true marks the block as a transaction, so CoroutinesRoom runs it on the
        // database's transaction executor rather than the caller's thread.
        CoroutinesRoom.execute(__db, true, Callable<Unit> {
            // getSpan returns null when no Sentry span is active, so every later span call here is
            // guarded.
            val _span: ISpan? = Sentry.getSpan()?.startChild("db.sql.room", "com.talsatro.base.api.models.dvir.DriverDVIRDao")
            // Acquired before the transaction and released in finally, so a failed delete still
            // hands the statement back for the next call.
            val _stmt: SupportSQLiteStatement = preparedStmtOfDeleteTempRecords.acquire()
            __db.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                // Only reached when the delete did not throw; without this call endTransaction
                // rolls the delete back.
                __db.setTransactionSuccessful()
                if (_span != null) {
                    _span.setStatus(SpanStatus.OK)
                }
            } finally {
                __db.endTransaction()
                if (_span != null) {
                    _span.finish()
                }
                preparedStmtOfDeleteTempRecords.release(_stmt)
            }
        })
    }

    override suspend fun getAll(): List<DriverDVIR> {
        val _sql: String = "SELECT * FROM driverdvir"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        // Lets cancelling the calling coroutine abort the running query.
        val _cancellationSignal: CancellationSignal = CancellationSignal()
        // False means no transaction is opened, since a single SELECT needs none.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<List<DriverDVIR>> {
            val _span: ISpan? = Sentry.getSpan()?.startChild("db.sql.room", "com.talsatro.base.api.models.dvir.DriverDVIRDao")
            val _cursor: Cursor = query(__db, _statement, false)
            try {
                // Columns are looked up by name once per query, so the decoding does not depend on
                // column order; a missing column throws before any row is read.
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
                val _cursorIndexOfDriverId: Int = getColumnIndexOrThrow(_cursor, "driverId")
                val _cursorIndexOfCustomerDVIRId: Int = getColumnIndexOrThrow(_cursor, "customerDVIRId")
                val _cursorIndexOfDriverSignature: Int = getColumnIndexOrThrow(_cursor, "driverSignature")
                val _cursorIndexOfMechanicSignature: Int = getColumnIndexOrThrow(_cursor, "mechanicSignature")
                val _cursorIndexOfValues: Int = getColumnIndexOrThrow(_cursor, "values")
                // getCount sizes the list up front; a table with zero rows yields an empty list,
                // never null.
                val _result: MutableList<DriverDVIR> = ArrayList<DriverDVIR>(_cursor.getCount())
                while (_cursor.moveToNext()) {
                    val _item: DriverDVIR
                    val _tmpId: Long
                    _tmpId = _cursor.getLong(_cursorIndexOfId)
                    val _tmpDate: OffsetDateTime
                    val _tmp: Long?
                    if (_cursor.isNull(_cursorIndexOfDate)) {
                        _tmp = null
                    } else {
                        _tmp = _cursor.getLong(_cursorIndexOfDate)
                    }
                    // date is non-null in DriverDVIR, so a NULL column or a value the converter
                    // cannot turn into a date aborts the whole read with IllegalStateException.
                    val _tmp_2: OffsetDateTime? = offsetTimeConverter.fromEpochMillis(_tmp)
                    if (_tmp_2 == null) {
                        throw IllegalStateException("Expected non-null java.time.OffsetDateTime, but it was null.")
                    } else {
                        _tmpDate = _tmp_2
                    }
                    val _tmpDriverId: Long
                    _tmpDriverId = _cursor.getLong(_cursorIndexOfDriverId)
                    val _tmpCustomerDVIRId: Long
                    _tmpCustomerDVIRId = _cursor.getLong(_cursorIndexOfCustomerDVIRId)
                    val _tmpDriverSignature: String?
                    if (_cursor.isNull(_cursorIndexOfDriverSignature)) {
                        _tmpDriverSignature = null
                    } else {
                        _tmpDriverSignature = _cursor.getString(_cursorIndexOfDriverSignature)
                    }
                    val _tmpMechanicSignature: String?
                    if (_cursor.isNull(_cursorIndexOfMechanicSignature)) {
                        _tmpMechanicSignature = null
                    } else {
                        _tmpMechanicSignature = _cursor.getString(_cursorIndexOfMechanicSignature)
                    }
                    val _tmpValues: List<DVIRReportPoints>?
                    val _tmp_1: String?
                    if (_cursor.isNull(_cursorIndexOfValues)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _cursor.getString(_cursorIndexOfValues)
                    }
                    // A NULL column passes null to listFromJson, and whatever it returns becomes
                    // the record's values, which hasErrors and hasWarnings read.
                    _tmpValues = dVIRReportPointsListConverter.listFromJson(_tmp_1)
                    _item = DriverDVIR(_tmpId,_tmpDate,_tmpDriverId,_tmpCustomerDVIRId,_tmpDriverSignature,_tmpMechanicSignature,_tmpValues)
                    _result.add(_item)
                }
                _result
            } finally {
                // Cursor and span are closed on every path, and the statement is released because
                // this query runs only once.
                _cursor.close()
                if (_span != null) {
                    _span.finish()
                }
                _statement.release()
            }
        })
    }

    override fun listenToAll(): Flow<List<DriverDVIR>> {
        val _sql: String = "SELECT * FROM driverdvir"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        // The flow runs call again whenever Room reports a change to the driverdvir table,
        // emitting the full current list each time.
        return CoroutinesRoom.createFlow(__db, false, arrayOf("driverdvir"), object : Callable<List<DriverDVIR>> {
            // The statement is reused for every emission, so it is released only when this
            // callable is finalized, not after each query.
            fun finalize() {
                _statement.release()
            }

            // Runs once per emission; unlike getAll it has no cancellation signal and does not
            // release the statement in finally.
            override fun call(): List<DriverDVIR> {
                val _span: ISpan? = Sentry.getSpan()?.startChild("db.sql.room", "com.talsatro.base.api.models.dvir.DriverDVIRDao")
                val _cursor: Cursor = query(__db, _statement, false)
                try {
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
                    val _cursorIndexOfDriverId: Int = getColumnIndexOrThrow(_cursor, "driverId")
                    val _cursorIndexOfCustomerDVIRId: Int = getColumnIndexOrThrow(_cursor, "customerDVIRId")
                    val _cursorIndexOfDriverSignature: Int = getColumnIndexOrThrow(_cursor, "driverSignature")
                    val _cursorIndexOfMechanicSignature: Int = getColumnIndexOrThrow(_cursor, "mechanicSignature")
                    val _cursorIndexOfValues: Int = getColumnIndexOrThrow(_cursor, "values")
                    val _result: MutableList<DriverDVIR> = ArrayList<DriverDVIR>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: DriverDVIR
                        val _tmpId: Long
                        _tmpId = _cursor.getLong(_cursorIndexOfId)
                        val _tmpDate: OffsetDateTime
                        val _tmp: Long?
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfDate)
                        }
                        // Same rule as in getAll: a date that decodes to null fails this emission
                        // with IllegalStateException.
                        val _tmp_2: OffsetDateTime? = offsetTimeConverter.fromEpochMillis(_tmp)
                        if (_tmp_2 == null) {
                            throw IllegalStateException("Expected non-null java.time.OffsetDateTime, but it was null.")
                        } else {
                            _tmpDate = _tmp_2
                        }
                        val _tmpDriverId: Long
                        _tmpDriverId = _cursor.getLong(_cursorIndexOfDriverId)
                        val _tmpCustomerDVIRId: Long
                        _tmpCustomerDVIRId = _cursor.getLong(_cursorIndexOfCustomerDVIRId)
                        val _tmpDriverSignature: String?
                        if (_cursor.isNull(_cursorIndexOfDriverSignature)) {
                            _tmpDriverSignature = null
                        } else {
                            _tmpDriverSignature = _cursor.getString(_cursorIndexOfDriverSignature)
                        }
                        val _tmpMechanicSignature: String?
                        if (_cursor.isNull(_cursorIndexOfMechanicSignature)) {
                            _tmpMechanicSignature = null
                        } else {
                            _tmpMechanicSignature = _cursor.getString(_cursorIndexOfMechanicSignature)
                        }
                        val _tmpValues: List<DVIRReportPoints>?
                        val _tmp_1: String?
                        if (_cursor.isNull(_cursorIndexOfValues)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfValues)
                        }
                        _tmpValues = dVIRReportPointsListConverter.listFromJson(_tmp_1)
                        _item = DriverDVIR(_tmpId,_tmpDate,_tmpDriverId,_tmpCustomerDVIRId,_tmpDriverSignature,_tmpMechanicSignature,_tmpValues)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // The span is finished after each run, so every re-query records its own span.
                    _cursor.close()
                    if (_span != null) {
                        _span.finish()
                    }
                }
            }
        })
    }

    /**
     * The vararg records arrive as an array and are all written in one transaction.
     */
    override suspend fun insert(vararg `obj`: DriverDVIR) {
        CoroutinesRoom.execute(__db, true, Callable<Unit> {
            val _span: ISpan? = Sentry.getSpan()?.startChild("db.sql.room", "com.talsatro.base.api.models.dvir.DriverDVIRDao")
            // If any row fails to bind or insert, the exception skips setTransactionSuccessful and
            // endTransaction rolls back every row from this call.
            __db.beginTransaction()
            try {
                // Runs the INSERT OR REPLACE once per record in array order, so a later duplicate
                // key in the same call overwrites an earlier one.
                insertionAdapterOfDriverDVIR.insert(obj)
                __db.setTransactionSuccessful()
                if (_span != null) {
                    _span.setStatus(SpanStatus.OK)
                }
            } finally {
                __db.endTransaction()
                if (_span != null) {
                    _span.finish()
                }
            }
        })
    }

    /**
     * Blocking twin of the suspending insert; it runs on the calling thread and returns once the
     * transaction has ended.
     */
    override fun syncInsert(vararg `obj`: DriverDVIR) {
        val _span: ISpan? = Sentry.getSpan()?.startChild("db.sql.room", "com.talsatro.base.api.models.dvir.DriverDVIRDao")
        // Throws if the current thread is inside a suspending Room transaction, where a blocking
        // transaction is not allowed.
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            insertionAdapterOfDriverDVIR.insert(obj)
            __db.setTransactionSuccessful()
            if (_span != null) {
                _span.setStatus(SpanStatus.OK)
            }
        } finally {
            __db.endTransaction()
            if (_span != null) {
                _span.finish()
            }
        }
    }

    /**
     * List form of insert; an empty list opens and commits a transaction that writes nothing.
     */
    override suspend fun insert(`obj`: List<DriverDVIR>) {
        CoroutinesRoom.execute(__db, true, Callable<Unit> {
            val _span: ISpan? = Sentry.getSpan()?.startChild("db.sql.room", "com.talsatro.base.api.models.dvir.DriverDVIRDao")
            __db.beginTransaction()
            try {
                insertionAdapterOfDriverDVIR.insert(obj)
                __db.setTransactionSuccessful()
                if (_span != null) {
                    _span.setStatus(SpanStatus.OK)
                }
            } finally {
                __db.endTransaction()
                if (_span != null) {
                    _span.finish()
                }
            }
        })
    }

    /**
     * List form of syncInsert, with the same thread check and all-or-nothing transaction.
     */
    override fun syncInsert(`obj`: List<DriverDVIR>) {
        val _span: ISpan? = Sentry.getSpan()?.startChild("db.sql.room", "com.talsatro.base.api.models.dvir.DriverDVIRDao")
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            insertionAdapterOfDriverDVIR.insert(obj)
            __db.setTransactionSuccessful()
            if (_span != null) {
                _span.setStatus(SpanStatus.OK)
            }
        } finally {
            __db.endTransaction()
            if (_span != null) {
                _span.finish()
            }
        }
    }

    /**
     * Removes each record by id inside one transaction; a record with no matching row deletes
     * nothing and raises no error.
     */
    override suspend fun delete(vararg `obj`: DriverDVIR) {
        CoroutinesRoom.execute(__db, true, Callable<Unit> {
            val _span: ISpan? = Sentry.getSpan()?.startChild("db.sql.room", "com.talsatro.base.api.models.dvir.DriverDVIRDao")
            __db.beginTransaction()
            try {
                // handleMultiple binds and runs the DELETE once per record.
                deletionAdapterOfDriverDVIR.handleMultiple(obj)
                __db.setTransactionSuccessful()
                if (_span != null) {
                    _span.setStatus(SpanStatus.OK)
                }
            } finally {
                __db.endTransaction()
                if (_span != null) {
                    _span.finish()
                }
            }
        })
    }

    /**
     * Blocking delete on the calling thread, guarded by the same suspending-transaction check as
     * syncInsert.
     */
    override fun syncDelete(vararg `obj`: DriverDVIR) {
        val _span: ISpan? = Sentry.getSpan()?.startChild("db.sql.room", "com.talsatro.base.api.models.dvir.DriverDVIRDao")
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            deletionAdapterOfDriverDVIR.handleMultiple(obj)
            __db.setTransactionSuccessful()
            if (_span != null) {
                _span.setStatus(SpanStatus.OK)
            }
        } finally {
            __db.endTransaction()
            if (_span != null) {
                _span.finish()
            }
        }
    }

    /**
     * List form of delete, with the same per-id removal inside a single transaction.
     */
    override suspend fun delete(`obj`: List<DriverDVIR>) {
        CoroutinesRoom.execute(__db, true, Callable<Unit> {
            val _span: ISpan? = Sentry.getSpan()?.startChild("db.sql.room", "com.talsatro.base.api.models.dvir.DriverDVIRDao")
            __db.beginTransaction()
            try {
                deletionAdapterOfDriverDVIR.handleMultiple(obj)
                __db.setTransactionSuccessful()
                if (_span != null) {
                    _span.setStatus(SpanStatus.OK)
                }
            } finally {
                __db.endTransaction()
                if (_span != null) {
                    _span.finish()
                }
            }
        })
    }

    /**
     * List form of syncDelete; an empty list commits an empty transaction.
     */
    override fun syncDelete(`obj`: List<DriverDVIR>) {
        val _span: ISpan? = Sentry.getSpan()?.startChild("db.sql.room", "com.talsatro.base.api.models.dvir.DriverDVIRDao")
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            deletionAdapterOfDriverDVIR.handleMultiple(obj)
            __db.setTransactionSuccessful()
            if (_span != null) {
                _span.setStatus(SpanStatus.OK)
            }
        } finally {
            __db.endTransaction()
            if (_span != null) {
                _span.finish()
            }
        }
    }
}
