/*
 * Implements DriverEventLogDao on a Room database for DriverEventLog rows, each holding an id, a
 * driver id, an event type and a time. Two statement adapters are built once in init: the insert
 * adapter turns the event type into text through GenericAdapterB and the time into epoch
 * milliseconds, and the delete adapter binds only the id. Each insert and delete runs inside a
 * database transaction, wrapped in a Sentry child span when one can be started. The suspend
 * variants hand that work to CoroutinesRoom, and the sync variants run it on the calling thread.
 * getTodaysLog reverses both conversions to rebuild entities from a cursor.
 */
package com.talsatro.base.api.models

import app.api.adapters.GenericAdapterB

import androidx.room.CoroutinesRoom
import androidx.room.util.query
import androidx.room.util.getColumnIndexOrThrow
import app.api.adapters.OffsetDateTimeConverter
import android.database.Cursor
import android.os.CancellationSignal
import io.sentry.ISpan
import io.sentry.Sentry
import io.sentry.SpanStatus
import java.time.OffsetDateTime
import java.util.concurrent.Callable
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "SENSELESS_NULL_IN_WHEN")
public class DriverEventLogDao_Impl(
  __db: RoomDatabase,
) : DriverEventLogDao {
  private val __db: RoomDatabase

  private val __insertionAdapterOfDriverEventLog: EntityInsertionAdapter<DriverEventLog>

  private val __deletionAdapterOfDriverEventLog: EntityDeletionOrUpdateAdapter<DriverEventLog>

  /**
   * Used by both bind and getTodaysLog, so an event type is written and read back through the same
   * DriverEventType mapping.
   */
  private val __driverEventConverter: GenericAdapterB =
      GenericAdapterB(DriverEventType::class)

  private val __offsetTimeConverter: OffsetDateTimeConverter = OffsetDateTimeConverter

  init {
    this.__db = __db
    // Each adapter holds one statement that is reused for every entity passed to it, and bind
    // fills the placeholders for each one.
    this.__insertionAdapterOfDriverEventLog = object : EntityInsertionAdapter<DriverEventLog>(__db)
        {
      // nullif binds an id of 0 as NULL, so SQLite picks the key when id is an integer primary
      // key. OR REPLACE overwrites an existing row with the same key instead of failing.
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `DriverEventLog` (`id`,`driverId`,`driverEventType`,`time`) VALUES (nullif(?, 0),?,?,?)"

      public override fun bind(statement: SupportSQLiteStatement, entity: DriverEventLog) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.driverId)
        // A null from the converter is stored as SQL NULL, and getTodaysLog throws when it reads
        // such a row back.
        val _tmp: String? = __driverEventConverter.toJson2(entity.driverEventType)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmp)
        }
        // Time is stored as epoch milliseconds, so getTodaysLog's fromTime has to use the same
        // unit.
        val _tmpTime: Long? = __offsetTimeConverter.toEpochMillis(entity.time)
        if (_tmpTime == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpTime)
        }
      }
    }
    this.__deletionAdapterOfDriverEventLog = object : EntityDeletionOrUpdateAdapter<DriverEventLog>(__db) {
      // Rows are matched by id alone, and the entity's other fields play no part.
      public override fun createQuery(): String =
          "DELETE FROM `DriverEventLog` WHERE `id` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: DriverEventLog) {
        statement.bindLong(1, entity.id)
      }
    }
  }

  /**
   * With true, CoroutinesRoom runs the callable on Room's transaction executor. The callable still
   * opens its own transaction, so all entities are committed together or none are.
   */
  public override suspend fun insert(vararg _log: DriverEventLog): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      val _spanParent = Sentry.getSpan()
      var _span: ISpan? = null
      if (_spanParent != null) {
        // A span is created only when Sentry reports a current span, which is why each span call
        // below checks for null.
        _span = _spanParent.startChild("db.sql.room", "com.talsatro.base.api.models.DriverEventLogDao")
      }
      __db.beginTransaction()
      try {
        __insertionAdapterOfDriverEventLog.insert(_log)
        // Marking success before endTransaction is what commits. If insert throws, this step is
        // skipped, endTransaction rolls back and the span finishes without an OK status.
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
  })

  /**
   * This is the List form of the vararg insert. An empty list runs a transaction that commits
   * nothing.
   */
  public override suspend fun insert(list: List<DriverEventLog>): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      val _spanParent = Sentry.getSpan()
      var _span: ISpan? = null
      if (_spanParent != null) {
        _span = _spanParent.startChild("db.sql.room", "com.talsatro.base.api.models.DriverEventLogDao")
      }
      __db.beginTransaction()
      try {
        __insertionAdapterOfDriverEventLog.insert(list)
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
  })

  /**
   * This is the blocking counterpart of insert and runs on the calling thread. It adds a __db.assertNotSuspendingTransaction()
   * call before the same sequence.
   */
  public override fun syncInsert(vararg _log: DriverEventLog) {
    val _spanParent = Sentry.getSpan()
    var _span: ISpan? = null
    if (_spanParent != null) {
      _span = _spanParent.startChild("db.sql.room", "com.talsatro.base.api.models.DriverEventLogDao")
    }
    // This throws when the thread is inside a suspending Room transaction, where blocking DAO
    // calls are not allowed.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfDriverEventLog.insert(_log)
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
   * This is the List form of syncInsert, with the same assertion, transaction and span steps.
   */
  public override fun syncInsert(list: List<DriverEventLog>) {
    val _spanParent = Sentry.getSpan()
    var _span: ISpan? = null
    if (_spanParent != null) {
      _span = _spanParent.startChild("db.sql.room", "com.talsatro.base.api.models.DriverEventLogDao")
    }
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfDriverEventLog.insert(list)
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
   * Each entity is deleted by id in one transaction. An id that matches no row changes nothing,
   * and the affected-row count returned by handleMultiple is dropped.
   */
  public override suspend fun delete(vararg _log: DriverEventLog): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      val _spanParent = Sentry.getSpan()
      var _span: ISpan? = null
      if (_spanParent != null) {
        _span = _spanParent.startChild("db.sql.room", "com.talsatro.base.api.models.DriverEventLogDao")
      }
      __db.beginTransaction()
      try {
        __deletionAdapterOfDriverEventLog.handleMultiple(_log)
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
  })

  public override suspend fun delete(list: List<DriverEventLog>): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      val _spanParent = Sentry.getSpan()
      var _span: ISpan? = null
      if (_spanParent != null) {
        _span = _spanParent.startChild("db.sql.room", "com.talsatro.base.api.models.DriverEventLogDao")
      }
      __db.beginTransaction()
      try {
        __deletionAdapterOfDriverEventLog.handleMultiple(list)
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
  })

  public override fun syncDelete(vararg _log: DriverEventLog) {
    val _spanParent = Sentry.getSpan()
    var _span: ISpan? = null
    if (_spanParent != null) {
      _span = _spanParent.startChild("db.sql.room", "com.talsatro.base.api.models.DriverEventLogDao")
    }
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __deletionAdapterOfDriverEventLog.handleMultiple(_log)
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

  public override fun syncDelete(list: List<DriverEventLog>) {
    val _spanParent = Sentry.getSpan()
    var _span: ISpan? = null
    if (_spanParent != null) {
      _span = _spanParent.startChild("db.sql.room", "com.talsatro.base.api.models.DriverEventLogDao")
    }
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __deletionAdapterOfDriverEventLog.handleMultiple(list)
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
   * Returns the driver's rows whose stored time is at or after fromTime. For example, a fromTime
   * of 1000 keeps rows at 1000 or 1500 and drops 999. There is no ORDER BY, so callers should not
   * rely on the order of the rows.
   */
  public override suspend fun getTodaysLog(driverId: Long, fromTime: Long): List<DriverEventLog> {
    val _sql: String = "SELECT * FROM DriverEventLog where driverId = ? AND time >= ?"
    // The pooled query has two slots, filled in order: driverId at index 1 and fromTime at index
    // 2.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, driverId)
    _argIndex = 2
    _statement.bindLong(_argIndex, fromTime)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    // With false, no transaction is opened for this read. The CancellationSignal lets Room cancel
    // the running query when the calling coroutine is cancelled.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<DriverEventLog>> {
      public override fun call(): List<DriverEventLog> {
        val _spanParent = Sentry.getSpan()
        var _span: ISpan? = null
        if (_spanParent != null) {
          _span = _spanParent.startChild("db.sql.room", "com.talsatro.base.api.models.DriverEventLogDao")
        }
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // Columns are looked up by name, so a table missing any of them throws before any row is
          // read.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfDriverId: Int = getColumnIndexOrThrow(_cursor, "driverId")
          val _cursorIndexOfDriverEventType: Int = getColumnIndexOrThrow(_cursor, "driverEventType")
          val _cursorIndexOfTime: Int = getColumnIndexOrThrow(_cursor, "time")
          val _result: MutableList<DriverEventLog> = ArrayList<DriverEventLog>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: DriverEventLog
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpDriverId: Long
            _tmpDriverId = _cursor.getLong(_cursorIndexOfDriverId)
            val _tmpDriverEventType: DriverEventType
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfDriverEventType)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDriverEventType)
            }
            // A NULL column or an unconvertible value gives null here, and error then throws
            // IllegalStateException. One bad row therefore fails the whole call instead of being
            // skipped.
            val _tmpEventType: DriverEventType? =
                __driverEventConverter.fromJson2<DriverEventType>(_tmp)
            if (_tmpEventType == null) {
              error("Expected non-null com.talsatro.base.api.models.DriverEventType, but it was null.")
            } else {
              _tmpDriverEventType = _tmpEventType
            }
            val _tmpTime: OffsetDateTime
            val _tmp_1: Long?
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfTime)
            }
            val _tmpTimeValue: OffsetDateTime? = __offsetTimeConverter.fromEpochMillis(_tmp_1)
            if (_tmpTimeValue == null) {
              error("Expected non-null java.time.OffsetDateTime, but it was null.")
            } else {
              _tmpTime = _tmpTimeValue
            }
            _item = DriverEventLog(_tmpId,_tmpDriverId,_tmpDriverEventType,_tmpTime)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          if (_span != null) {
            _span.finish()
          }
          _statement.release()
        }
      }
    })
  }

  /**
   * Room asks each DAO which type converters the database must supply. This one lists none,
   * because it creates its own converters.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
