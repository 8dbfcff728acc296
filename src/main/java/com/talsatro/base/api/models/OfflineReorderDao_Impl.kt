/*
 * Implements the offline reorder store on Room, with each request turned into a string for the
 * request column. Two statement adapters built once in init hold the insert and delete SQL. Every
 * write method, suspending or blocking, vararg or list, wraps its adapter call in a database
 * transaction and an optional child tracing span. Suspending variants hand their work to
 * CoroutinesRoom.execute, while sync variants run on the caller's thread. getReorderRequests reads
 * one driver's rows back and rebuilds each request through the same converter.
 */
package com.talsatro.base.api.models

import app.api.adapters.GenericAdapterA

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import io.sentry.ISpan
import io.sentry.Sentry
import io.sentry.SpanStatus
import java.util.concurrent.Callable

@Suppress("UNCHECKED_CAST", "LocalVariableName", "SENSELESS_COMPARISON")
public class OfflineReorderDao_Impl(
  __db: RoomDatabase,
) : OfflineReorderDao {
  private val __db: RoomDatabase

  /**
   * One converter instance serves both insert binding and query reading, so the stored form and
   * the parsed form stay in step.
   */
  private val __stopOrderRequestConverter = GenericAdapterA(StopOrderRequest::class)

  private val __insertionAdapterOfOfflineReorder: EntityInsertionAdapter<OfflineReorder>

  private val __deletionAdapterOfOfflineReorder: EntityDeletionOrUpdateAdapter<OfflineReorder>
  init {
    this.__db = __db
    this.__insertionAdapterOfOfflineReorder = object : EntityInsertionAdapter<OfflineReorder>(__db)
        {
      // With INSERT OR REPLACE, a row that conflicts with an existing one on a unique or primary
      // key overwrites it instead of failing the batch.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `OfflineReorder` (`driverId`,`alriLioId`,`request`) VALUES (?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: OfflineReorder) {
        statement.bindLong(1, entity.driverId)
        statement.bindLong(2, entity.alriLioId)
        // A null from toJson2 is stored as SQL NULL without error, but reading that row back later
        // makes getReorderRequests throw.
        val _tmp: String? = __stopOrderRequestConverter.toJson2(entity.request)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmp)
        }
      }
    }
    this.__deletionAdapterOfOfflineReorder = object : EntityDeletionOrUpdateAdapter<OfflineReorder>(__db) {
      // Only driverId and alriLioId are matched, so any object carrying those two ids removes the
      // stored row whatever its request holds.
      protected override fun createQuery(): String =
          "DELETE FROM `OfflineReorder` WHERE `driverId` = ? AND `alriLioId` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: OfflineReorder) {
        statement.bindLong(1, entity.driverId)
        statement.bindLong(2, entity.alriLioId)
      }
    }
  }

  public override suspend fun getReorderRequests(driverId: Long): List<OfflineReorder> {
    // SQLite table names are case-insensitive, so lowercase offlinereorder is the same table as
    // the quoted name used by the write statements.
    val _sql: String = "SELECT * FROM offlinereorder where driverId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, driverId)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    // false means the read runs without a transaction; the cancellation signal lets Room stop the
    // query if the calling coroutine is cancelled.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        object : Callable<List<OfflineReorder>> {
      public override fun call(): List<OfflineReorder> {
  // A child span exists only when a tracing span is already active; otherwise it is null and each
  // later span call is skipped.
  val __sentry_span: ISpan? = Sentry.getSpan()?.startChild("db.sql.room", "com.talsatro.base.api.models.OfflineReorderDao")
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _cursorIndexOfDriverId: Int = getColumnIndexOrThrow(_cursor, "driverId")
          val _cursorIndexOfAlriLioId: Int = getColumnIndexOrThrow(_cursor, "alriLioId")
          val _cursorIndexOfRequest: Int = getColumnIndexOrThrow(_cursor, "request")
          // The cursor's row count sizes the list up front; a driver with no rows gets an empty
          // list.
          val _result: MutableList<OfflineReorder> = ArrayList<OfflineReorder>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: OfflineReorder
            val _tmpDriverId: Long
            _tmpDriverId = _cursor.getLong(_cursorIndexOfDriverId)
            val _tmpAlriLioId: Long
            _tmpAlriLioId = _cursor.getLong(_cursorIndexOfAlriLioId)
            val _tmpRequest: StopOrderRequest
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfRequest)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRequest)
            }
            val _tmp_1: StopOrderRequest? = __stopOrderRequestConverter.fromJson2<StopOrderRequest>(_tmp)
            // error() throws IllegalStateException, so one row whose request converts to null
            // prevents any of that driver's rows from being returned.
            if (_tmp_1 == null) {
              error("Expected non-null com.talsatro.base.api.models.StopOrderRequest, but it was null.")
            } else {
              _tmpRequest = _tmp_1
            }
            _item = OfflineReorder(_tmpDriverId,_tmpAlriLioId,_tmpRequest)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          __sentry_span?.finish()
          _statement.release()
        }
      }
    })
  }

  /**
   * All rows are deleted in one transaction. If any delete throws, endTransaction runs without
   * setTransactionSuccessful and everything is rolled back; for example, if the third of three
   * deletes fails, all three rows remain.
   */
  public override suspend fun delete(vararg obj: OfflineReorder): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      val __sentry_span: ISpan? = Sentry.getSpan()?.startChild("db.sql.room", "com.talsatro.base.api.models.OfflineReorderDao")
      __db.beginTransaction()
      try {
        __deletionAdapterOfOfflineReorder.handleMultiple(obj)
        __db.setTransactionSuccessful()
        // The span is marked OK only after the transaction succeeds; on an exception it finishes
        // with no status set.
        __sentry_span?.setStatus(SpanStatus.OK)
      } finally {
        __db.endTransaction()
        __sentry_span?.finish()
      }
    }
  })

  public override suspend fun insert(vararg obj: OfflineReorder): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      val __sentry_span: ISpan? = Sentry.getSpan()?.startChild("db.sql.room", "com.talsatro.base.api.models.OfflineReorderDao")
      __db.beginTransaction()
      try {
        __insertionAdapterOfOfflineReorder.insert(obj)
        __db.setTransactionSuccessful()
        __sentry_span?.setStatus(SpanStatus.OK)
      } finally {
        __db.endTransaction()
        __sentry_span?.finish()
      }
    }
  })

  public override fun syncDelete(vararg reorders: OfflineReorder) {
    val __sentry_span: ISpan? = Sentry.getSpan()?.startChild("db.sql.room", "com.talsatro.base.api.models.OfflineReorderDao")
    // Room throws here if a suspending Room transaction is open, so this blocking transaction is
    // never started inside one.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __deletionAdapterOfOfflineReorder.handleMultiple(reorders)
      __db.setTransactionSuccessful()
      __sentry_span?.setStatus(SpanStatus.OK)
    } finally {
      __db.endTransaction()
      __sentry_span?.finish()
    }
  }

  public override fun syncInsert(vararg reorders: OfflineReorder) {
    val __sentry_span: ISpan? = Sentry.getSpan()?.startChild("db.sql.room", "com.talsatro.base.api.models.OfflineReorderDao")
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfOfflineReorder.insert(reorders)
      __db.setTransactionSuccessful()
      __sentry_span?.setStatus(SpanStatus.OK)
    } finally {
      __db.endTransaction()
      __sentry_span?.finish()
    }
  }

  /**
   * The list overloads match the vararg versions step for step; an empty list still opens and
   * commits a transaction but touches no rows.
   */
  public override suspend fun delete(list: List<OfflineReorder>): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      val __sentry_span: ISpan? = Sentry.getSpan()?.startChild("db.sql.room", "com.talsatro.base.api.models.OfflineReorderDao")
      __db.beginTransaction()
      try {
        __deletionAdapterOfOfflineReorder.handleMultiple(list)
        __db.setTransactionSuccessful()
        __sentry_span?.setStatus(SpanStatus.OK)
      } finally {
        __db.endTransaction()
        __sentry_span?.finish()
      }
    }
  })

  public override suspend fun insert(list: List<OfflineReorder>): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      val __sentry_span: ISpan? = Sentry.getSpan()?.startChild("db.sql.room", "com.talsatro.base.api.models.OfflineReorderDao")
      __db.beginTransaction()
      try {
        __insertionAdapterOfOfflineReorder.insert(list)
        __db.setTransactionSuccessful()
        __sentry_span?.setStatus(SpanStatus.OK)
      } finally {
        __db.endTransaction()
        __sentry_span?.finish()
      }
    }
  })

  public override fun syncDelete(list: List<OfflineReorder>) {
    val __sentry_span: ISpan? = Sentry.getSpan()?.startChild("db.sql.room", "com.talsatro.base.api.models.OfflineReorderDao")
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __deletionAdapterOfOfflineReorder.handleMultiple(list)
      __db.setTransactionSuccessful()
      __sentry_span?.setStatus(SpanStatus.OK)
    } finally {
      __db.endTransaction()
      __sentry_span?.finish()
    }
  }

  public override fun syncInsert(list: List<OfflineReorder>) {
    val __sentry_span: ISpan? = Sentry.getSpan()?.startChild("db.sql.room", "com.talsatro.base.api.models.OfflineReorderDao")
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfOfflineReorder.insert(list)
      __db.setTransactionSuccessful()
      __sentry_span?.setStatus(SpanStatus.OK)
    } finally {
      __db.endTransaction()
      __sentry_span?.finish()
    }
  }

  public companion object {
    /**
     * The only converter is created directly in a field, so no externally supplied converter class
     * is listed.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList<Class<out Any>>()
  }
}
