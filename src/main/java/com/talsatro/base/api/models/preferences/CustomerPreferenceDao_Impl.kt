/*
 * Runs the customer preference DAO against a Room database. Writes execute insert-or-replace,
 * delete-by-key or delete-all statements inside a database transaction, and listenToAll exposes a
 * SELECT as a Flow that re-queries when the table changes. The statement objects are built once in
 * the constructor and reused by later calls, and the type column passes through a PrimitiveType
 * converter in both directions. Each method opens a Sentry child span under the current span, if
 * one exists, and finishes it in a finally block; writes set status OK only on the success path.
 */
package com.talsatro.base.api.models.preferences

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import app.api.adapters.GenericAdapterV
import io.sentry.ISpan
import io.sentry.Sentry
import io.sentry.SpanStatus
import java.util.Collections
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

@Suppress("LocalVariableName")
public class CustomerPreferenceDao_Impl(
    __db: RoomDatabase,
) : CustomerPreferenceDao {
    private val __db: RoomDatabase

    /**
     * Turns PrimitiveType into the string bound to the type column (toJson2) and turns that string
     * back when reading rows (fromJson2).
     */
    private val __primitiveTypeConverter: GenericAdapterV =
            GenericAdapterV(PrimitiveType::class)

    /**
     * Binds and runs the INSERT OR REPLACE statement for each entity passed to the insert and
     * syncInsert methods.
     */
    private val __insertionAdapterOfCustomerPreference:
            EntityInsertionAdapter<CustomerPreference>

    /**
     * Deletes one row per entity by primary key; shared by delete and syncDelete.
     */
    private val __deletionAdapterOfCustomerPreference: EntityDeletionOrUpdateAdapter<CustomerPreference>

    /**
     * Compiled once and handed out through acquire/release, so deleteAll reuses the same
     * statement.
     */
    private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

    /**
     * All adapters capture the same database, so their statements run inside the transactions the
     * methods open on __db.
     */
    init {
        this.__db = __db
        this.__insertionAdapterOfCustomerPreference = object :
                EntityInsertionAdapter<CustomerPreference>(__db) {
            // OR REPLACE makes an insert with an existing key overwrite that row instead of
            // failing on the primary key.
            protected override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `CustomerPreference` (`key`,`value`,`type`) VALUES (?,?,?)"

            // Placeholder indexes 1 to 3 follow the column list key, value, type in createQuery;
            // reordering either side would store values in the wrong columns.
            protected override fun bind(statement: SupportSQLiteStatement, preference: CustomerPreference) {
                if (preference.key == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, preference.key)
                }
                if (preference.value == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, preference.value)
                }
                // If the converter returns null, the type column gets SQL NULL, which the read
                // path in listenToAll later rejects.
                val _tmp: String? = __primitiveTypeConverter.toJson2(preference.type)
                if (_tmp == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, _tmp)
                }
            }
        }
        this.__deletionAdapterOfCustomerPreference = object : EntityDeletionOrUpdateAdapter<CustomerPreference>(__db) {
            protected override fun createQuery(): String =
                    "DELETE FROM `CustomerPreference` WHERE `key` = ?"

            // Only the key is bound, so the value and type of the passed entity play no part in
            // which row is deleted.
            protected override fun bind(statement: SupportSQLiteStatement, preference: CustomerPreference) {
                if (preference.key == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, preference.key)
                }
            }
        }
        this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String {
                val _query: String = "DELETE FROM CustomerPreference"
                return _query
            }
        }
    }

    /**
     * Writes all passed preferences in one transaction: if any insert throws, none of them are
     * kept.
     */
    public override fun syncInsert(vararg preferences: CustomerPreference) {
        // Sentry.getSpan() is null when no transaction is being traced, and then no child span is
        // created or finished.
        val _sentry_tracer: ISpan? = Sentry.getSpan()
        val _sentry_span: ISpan? = _sentry_tracer?.startChild("db.sql.room",
                "com.talsatro.base.api.models.preferences.CustomerPreferenceDao")
        // Room rejects this blocking call when the current thread is already running a suspending
        // transaction.
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            // Example: inserting (k, a) and then (k, b) in one call leaves a single row k with
            // value b.
            __insertionAdapterOfCustomerPreference.insert(preferences)
            // Without this flag, endTransaction rolls the work back instead of committing it.
            __db.setTransactionSuccessful()
            if (_sentry_span != null) {
                // Reached only when the insert did not throw; a failed insert finishes the span
                // without an OK status.
                _sentry_span.setStatus(SpanStatus.OK)
            }
        } finally {
            // Runs on both paths, committing or rolling back, so the transaction begun above is
            // always closed.
            __db.endTransaction()
            if (_sentry_span != null) {
                _sentry_span.finish()
            }
        }
    }

    /**
     * Deletes every passed preference by key in one transaction; keys with no matching row are
     * left as they are.
     */
    public override fun syncDelete(vararg preferences: CustomerPreference) {
        val _sentry_tracer: ISpan? = Sentry.getSpan()
        val _sentry_span: ISpan? = _sentry_tracer?.startChild("db.sql.room",
                "com.talsatro.base.api.models.preferences.CustomerPreferenceDao")
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            // handleMultiple runs the DELETE once per entity; its count of removed rows is
            // discarded.
            __deletionAdapterOfCustomerPreference.handleMultiple(preferences)
            __db.setTransactionSuccessful()
            if (_sentry_span != null) {
                _sentry_span.setStatus(SpanStatus.OK)
            }
        } finally {
            __db.endTransaction()
            if (_sentry_span != null) {
                _sentry_span.finish()
            }
        }
    }

    /**
     * Returns a cold Flow that runs the query when collected and again whenever Room reports a
     * change to CustomerPreference.
     */
    public override fun listenToAll(): Flow<List<CustomerPreference>> {
        // The second argument is the number of bind arguments, here zero.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM CustomerPreference",
                0)
        // false means the query is not wrapped in a transaction; the table array decides which
        // writes re-trigger it.
        return CoroutinesRoom.createFlow(__db, false, arrayOf<String>("CustomerPreference"),
                object : Callable<List<CustomerPreference>> {
            // Returns the pooled query to Room when the callable is garbage-collected, since the
            // Flow may run it many times.
            fun finalize() {
                _statement.release()
            }

            public override fun call(): List<CustomerPreference> {
                val _sentry_tracer: ISpan? = Sentry.getSpan()
                val _sentry_span: ISpan? = _sentry_tracer?.startChild("db.sql.room",
                        "com.talsatro.base.api.models.preferences.CustomerPreferenceDao")
                val _cursor: Cursor = query(__db, _statement, false)
                try {
                    // Columns are looked up by name once per run; a missing column throws before
                    // any row is read.
                    val _cursorIndexOfKey: Int = getColumnIndexOrThrow(_cursor, "key")
                    val _cursorIndexOfValue: Int = getColumnIndexOrThrow(_cursor, "value")
                    val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
                    // Presized to the row count so the list does not grow while rows are added.
                    val _result: MutableList<CustomerPreference> = ArrayList<CustomerPreference>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: CustomerPreference
                        val _tmpKey: String?
                        if (_cursor.isNull(_cursorIndexOfKey)) {
                            _tmpKey = null
                        } else {
                            _tmpKey = _cursor.getString(_cursorIndexOfKey)
                        }
                        val _tmpValue: String?
                        if (_cursor.isNull(_cursorIndexOfValue)) {
                            _tmpValue = null
                        } else {
                            _tmpValue = _cursor.getString(_cursorIndexOfValue)
                        }
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfType)
                        }
                        // When the converter yields null, the whole query run fails rather than
                        // skipping the row.
                        val _tmpType: PrimitiveType? = __primitiveTypeConverter.fromJson2(_tmp)
                        if (_tmpType == null) {
                            throw IllegalStateException("Expected non-null com.talsatro.base.api.models.preferences.PrimitiveType, but it was null.")
                        }
                        // !! throws a NullPointerException if key or value came back as SQL NULL.
                        _item = CustomerPreference(_tmpKey!!, _tmpValue!!, _tmpType)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // The cursor is closed and the span finished even when a row throws; read
                    // spans never get an OK status.
                    _cursor.close()
                    if (_sentry_span != null) {
                        _sentry_span.finish()
                    }
                }
            }
        })
    }

    /**
     * Empties the table in a transaction using the shared DELETE statement.
     */
    public override fun deleteAll() {
        val _sentry_tracer: ISpan? = Sentry.getSpan()
        val _sentry_span: ISpan? = _sentry_tracer?.startChild("db.sql.room",
                "com.talsatro.base.api.models.preferences.CustomerPreferenceDao")
        __db.assertNotSuspendingTransaction()
        // Acquired before the transaction and released last in the finally block, so a later
        // deleteAll can reuse it.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
        __db.beginTransaction()
        try {
            // Returns the number of deleted rows, which is not used.
            _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
            if (_sentry_span != null) {
                _sentry_span.setStatus(SpanStatus.OK)
            }
        } finally {
            __db.endTransaction()
            if (_sentry_span != null) {
                _sentry_span.finish()
            }
            __preparedStmtOfDeleteAll.release(_stmt)
        }
    }

    /**
     * Suspending form of syncInsert: CoroutinesRoom.execute with inTransaction true moves the
     * callable onto Room's transaction dispatcher, so the caller suspends rather than blocks.
     */
    public override suspend fun insert(obj: List<CustomerPreference>): Unit {
        CoroutinesRoom.execute(__db, true,
                Callable<Unit> {
            val _sentry_tracer: ISpan? = Sentry.getSpan()
            val _sentry_span: ISpan? = _sentry_tracer?.startChild("db.sql.room",
                    "com.talsatro.base.api.models.preferences.CustomerPreferenceDao")
            __db.beginTransaction()
            try {
                __insertionAdapterOfCustomerPreference.insert(obj)
                __db.setTransactionSuccessful()
                if (_sentry_span != null) {
                    _sentry_span.setStatus(SpanStatus.OK)
                }
            } finally {
                __db.endTransaction()
                if (_sentry_span != null) {
                    _sentry_span.finish()
                }
            }
        })
    }

    /**
     * Same as the list overload, but the entities arrive as a vararg array.
     */
    public override suspend fun insert(vararg obj: CustomerPreference): Unit {
        CoroutinesRoom.execute(__db, true,
                Callable<Unit> {
            val _sentry_tracer: ISpan? = Sentry.getSpan()
            val _sentry_span: ISpan? = _sentry_tracer?.startChild("db.sql.room",
                    "com.talsatro.base.api.models.preferences.CustomerPreferenceDao")
            __db.beginTransaction()
            try {
                __insertionAdapterOfCustomerPreference.insert(obj)
                __db.setTransactionSuccessful()
                if (_sentry_span != null) {
                    _sentry_span.setStatus(SpanStatus.OK)
                }
            } finally {
                __db.endTransaction()
                if (_sentry_span != null) {
                    _sentry_span.finish()
                }
            }
        })
    }

    /**
     * Blocking list form of the vararg syncInsert, with the same transaction and span handling.
     */
    public override fun syncInsert(list: List<CustomerPreference>): Unit {
        val _sentry_tracer: ISpan? = Sentry.getSpan()
        val _sentry_span: ISpan? = _sentry_tracer?.startChild("db.sql.room",
                "com.talsatro.base.api.models.preferences.CustomerPreferenceDao")
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertionAdapterOfCustomerPreference.insert(list)
            __db.setTransactionSuccessful()
            if (_sentry_span != null) {
                _sentry_span.setStatus(SpanStatus.OK)
            }
        } finally {
            __db.endTransaction()
            if (_sentry_span != null) {
                _sentry_span.finish()
            }
        }
    }

    /**
     * Suspending delete by key for a list, run through CoroutinesRoom.execute like insert.
     */
    public override suspend fun delete(obj: List<CustomerPreference>): Unit {
        CoroutinesRoom.execute(__db, true,
                Callable<Unit> {
            val _sentry_tracer: ISpan? = Sentry.getSpan()
            val _sentry_span: ISpan? = _sentry_tracer?.startChild("db.sql.room",
                    "com.talsatro.base.api.models.preferences.CustomerPreferenceDao")
            __db.beginTransaction()
            try {
                __deletionAdapterOfCustomerPreference.handleMultiple(obj)
                __db.setTransactionSuccessful()
                if (_sentry_span != null) {
                    _sentry_span.setStatus(SpanStatus.OK)
                }
            } finally {
                __db.endTransaction()
                if (_sentry_span != null) {
                    _sentry_span.finish()
                }
            }
        })
    }

    /**
     * Vararg form of the suspending delete.
     */
    public override suspend fun delete(vararg obj: CustomerPreference): Unit {
        CoroutinesRoom.execute(__db, true,
                Callable<Unit> {
            val _sentry_tracer: ISpan? = Sentry.getSpan()
            val _sentry_span: ISpan? = _sentry_tracer?.startChild("db.sql.room",
                    "com.talsatro.base.api.models.preferences.CustomerPreferenceDao")
            __db.beginTransaction()
            try {
                __deletionAdapterOfCustomerPreference.handleMultiple(obj)
                __db.setTransactionSuccessful()
                if (_sentry_span != null) {
                    _sentry_span.setStatus(SpanStatus.OK)
                }
            } finally {
                __db.endTransaction()
                if (_sentry_span != null) {
                    _sentry_span.finish()
                }
            }
        })
    }

    /**
     * Blocking list form of syncDelete; it must not be called from inside a suspending
     * transaction.
     */
    public override fun syncDelete(list: List<CustomerPreference>): Unit {
        val _sentry_tracer: ISpan? = Sentry.getSpan()
        val _sentry_span: ISpan? = _sentry_tracer?.startChild("db.sql.room",
                "com.talsatro.base.api.models.preferences.CustomerPreferenceDao")
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __deletionAdapterOfCustomerPreference.handleMultiple(list)
            __db.setTransactionSuccessful()
            if (_sentry_span != null) {
                _sentry_span.setStatus(SpanStatus.OK)
            }
        } finally {
            __db.endTransaction()
            if (_sentry_span != null) {
                _sentry_span.finish()
            }
        }
    }

    public companion object {
        /**
         * Reports no extra type converter classes that the database has to supply for this DAO.
         */
        @JvmStatic
        public fun getRequiredConverters(): List<Class<*>> = Collections.emptyList()
    }
}
