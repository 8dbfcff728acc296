/*
 * Stores CustomerDVIR records in the customerdvir table through a Room database and reads them
 * back, either as one-off lists or as a Flow that re-emits on change. Writes go through two
 * statement adapters that are built once in init: one inserts or replaces all four columns, and
 * one deletes by id. Both the suspend and the blocking variants wrap the adapter call in a
 * transaction, and in a Sentry child span when a parent span is active. Reads map each cursor row
 * back into a CustomerDVIR, turning the dvirType text into the enum and the inspection point text
 * into a list through the shared converter.
 */
package com.talsatro.base.api.models.dvir

import app.api.adapters.GenericAdapterL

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
import java.util.ArrayList
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Every statement, transaction and flow in this class runs against this RoomDatabase, and the
 * adapters built in init are bound to it.
 */
public class CustomerDVIRDao_Impl(
  __db: RoomDatabase,
) : CustomerDVIRDao {
  private val __db: RoomDatabase

  private val __insertionAdapterOfCustomerDVIR: EntityInsertionAdapter<CustomerDVIR>

  /**
   * One converter instance serves the insert binding and both read paths, so text written to
   * customerInspectionPoints is read back by the same object.
   */
  private val customerInspectionPointListConverter: GenericAdapterL =
      GenericAdapterL(CustomerInspectionPoint::class)

  private val __deletionAdapterOfCustomerDVIR: EntityDeletionOrUpdateAdapter<CustomerDVIR>
  init {
    this.__db = __db
    this.__insertionAdapterOfCustomerDVIR = object : EntityInsertionAdapter<CustomerDVIR>(__db) {
      // OR REPLACE means a row that clashes with an existing key is replaced instead of failing,
      // so insert also works as an upsert; the four placeholders are bound by position in bind
      // below.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `CustomerDVIR` (`id`,`customerId`,`dvirType`,`customerInspectionPoints`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: CustomerDVIR) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.customerId)
        // dvirType is stored as its constant name, so DVIRType.POST becomes the text POST; a null
        // type becomes SQL NULL, which both read paths later reject.
        val _tmp: String? = dvirTypeToString(entity.dvirType)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmp)
        }
        // The inspection point list is stored as one text column; when the converter yields null,
        // the column gets SQL NULL instead of text.
        val _tmp_1: String? = customerInspectionPointListConverter.listToJson(entity.customerInspectionPoints)
        if (_tmp_1 == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmp_1)
        }
      }
    }
    this.__deletionAdapterOfCustomerDVIR = object : EntityDeletionOrUpdateAdapter<CustomerDVIR>(__db) {
      // Only the id is used to match rows, so a CustomerDVIR whose other fields are stale still
      // deletes the row with that id, and an id with no row deletes nothing.
      protected override fun createQuery(): String = "DELETE FROM `CustomerDVIR` WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: CustomerDVIR) {
        statement.bindLong(1, entity.id)
      }
    }
  }

  /**
   * CoroutinesRoom.execute runs this on Room's query context with the transaction flag set; all
   * given records are written in one transaction, so if one fails, none stay.
   */
  public override suspend fun insert(vararg dvirs: CustomerDVIR): Unit {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        // The span is created only when a Sentry span is already active; otherwise every span call
        // below is skipped.
        val _sentry_tracer: ISpan? = Sentry.getSpan()
        var _sentry_span: ISpan? = null
        if (_sentry_tracer != null) {
          _sentry_span = _sentry_tracer.startChild("db.sql.room", "com.talsatro.base.api.models.dvir.CustomerDVIRDao")
        }
        __db.beginTransaction()
        try {
          __insertionAdapterOfCustomerDVIR.insert(dvirs)
          // Marking success before endTransaction is what commits. If insert throws, this line and
          // the OK status are skipped, endTransaction rolls back, and the span is finished without
          // a status.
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
    })
  }

  /**
   * Deletes every given record by id inside one transaction on Room's query context, with the same
   * span and rollback handling as insert.
   */
  public override suspend fun delete(vararg dvirs: CustomerDVIR): Unit {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        val _sentry_tracer: ISpan? = Sentry.getSpan()
        var _sentry_span: ISpan? = null
        if (_sentry_tracer != null) {
          _sentry_span = _sentry_tracer.startChild("db.sql.room", "com.talsatro.base.api.models.dvir.CustomerDVIRDao")
        }
        __db.beginTransaction()
        try {
          __deletionAdapterOfCustomerDVIR.handleMultiple(dvirs)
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
    })
  }

  /**
   * This is the blocking counterpart of insert and runs on the caller's thread;
   * assertNotMainThread makes a call from the main thread throw before the transaction starts.
   */
  public override fun syncInsert(vararg dvirs: CustomerDVIR): Unit {
    val _sentry_tracer: ISpan? = Sentry.getSpan()
    var _sentry_span: ISpan? = null
    if (_sentry_tracer != null) {
      _sentry_span = _sentry_tracer.startChild("db.sql.room", "com.talsatro.base.api.models.dvir.CustomerDVIRDao")
    }
    __db.assertNotMainThread()
    __db.beginTransaction()
    try {
      __insertionAdapterOfCustomerDVIR.insert(dvirs)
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
   * Blocking delete by id in one transaction, with the same thread rule and rollback behaviour as
   * syncInsert.
   */
  public override fun syncDelete(vararg dvirs: CustomerDVIR): Unit {
    val _sentry_tracer: ISpan? = Sentry.getSpan()
    var _sentry_span: ISpan? = null
    if (_sentry_tracer != null) {
      _sentry_span = _sentry_tracer.startChild("db.sql.room", "com.talsatro.base.api.models.dvir.CustomerDVIRDao")
    }
    __db.assertNotMainThread()
    __db.beginTransaction()
    try {
      __deletionAdapterOfCustomerDVIR.handleMultiple(dvirs)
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
   * This list overload behaves like the vararg insert; an empty list begins and commits a
   * transaction that writes nothing.
   */
  public override suspend fun insert(dvirs: List<CustomerDVIR>): Unit {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        val _sentry_tracer: ISpan? = Sentry.getSpan()
        var _sentry_span: ISpan? = null
        if (_sentry_tracer != null) {
          _sentry_span = _sentry_tracer.startChild("db.sql.room", "com.talsatro.base.api.models.dvir.CustomerDVIRDao")
        }
        __db.beginTransaction()
        try {
          __insertionAdapterOfCustomerDVIR.insert(dvirs)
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
    })
  }

  /**
   * In this list overload of delete, each element is removed by its id within one shared
   * transaction.
   */
  public override suspend fun delete(dvirs: List<CustomerDVIR>): Unit {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        val _sentry_tracer: ISpan? = Sentry.getSpan()
        var _sentry_span: ISpan? = null
        if (_sentry_tracer != null) {
          _sentry_span = _sentry_tracer.startChild("db.sql.room", "com.talsatro.base.api.models.dvir.CustomerDVIRDao")
        }
        __db.beginTransaction()
        try {
          __deletionAdapterOfCustomerDVIR.handleMultiple(dvirs)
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
    })
  }

  /**
   * Blocking list insert on the caller's thread; a call from the main thread is rejected.
   */
  public override fun syncInsert(dvirs: List<CustomerDVIR>): Unit {
    val _sentry_tracer: ISpan? = Sentry.getSpan()
    var _sentry_span: ISpan? = null
    if (_sentry_tracer != null) {
      _sentry_span = _sentry_tracer.startChild("db.sql.room", "com.talsatro.base.api.models.dvir.CustomerDVIRDao")
    }
    __db.assertNotMainThread()
    __db.beginTransaction()
    try {
      __insertionAdapterOfCustomerDVIR.insert(dvirs)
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
   * Blocking list delete on the caller's thread; a call from the main thread is rejected.
   */
  public override fun syncDelete(dvirs: List<CustomerDVIR>): Unit {
    val _sentry_tracer: ISpan? = Sentry.getSpan()
    var _sentry_span: ISpan? = null
    if (_sentry_tracer != null) {
      _sentry_span = _sentry_tracer.startChild("db.sql.room", "com.talsatro.base.api.models.dvir.CustomerDVIRDao")
    }
    __db.assertNotMainThread()
    __db.beginTransaction()
    try {
      __deletionAdapterOfCustomerDVIR.handleMultiple(dvirs)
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
   * The returned Flow reruns the query each time Room reports that the customerdvir table changed,
   * and emits the whole table as a fresh list every time.
   */
  public override fun listenToAll(): Flow<List<CustomerDVIR>> {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM customerdvir", 0)
    // The query object is reused across reruns, so it is released only in finalize, when this
    // callable is collected, and not after each call.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("customerdvir"), object :
        Callable<MutableList<CustomerDVIR>> {
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): MutableList<CustomerDVIR> {
        val _sentry_tracer: ISpan? = Sentry.getSpan()
        var _sentry_span: ISpan? = null
        if (_sentry_tracer != null) {
          _sentry_span = _sentry_tracer.startChild("db.sql.room", "com.talsatro.base.api.models.dvir.CustomerDVIRDao")
        }
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfCustomerId: Int = getColumnIndexOrThrow(_cursor, "customerId")
          val _cursorIndexOfDvirType: Int = getColumnIndexOrThrow(_cursor, "dvirType")
          val _cursorIndexOfCustomerInspectionPoints: Int = getColumnIndexOrThrow(_cursor, "customerInspectionPoints")
          // Sizing the list with the cursor's row count avoids growth while copying; for example,
          // 5 rows allocate room for exactly 5.
          val _result: MutableList<CustomerDVIR> = ArrayList<CustomerDVIR>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: CustomerDVIR
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpCustomerId: Long
            _tmpCustomerId = _cursor.getLong(_cursorIndexOfCustomerId)
            val _tmpDvirType: DVIRType
            val _tmp: String?
            _tmp = _cursor.getString(_cursorIndexOfDvirType)
            // A NULL or unrecognised dvirType in any row makes the whole read throw, with
            // NullPointerException for NULL and IllegalArgumentException for unknown text, so no
            // partial list is returned.
            _tmpDvirType = stringToDvirType(_tmp)!!
            val _tmpCustomerInspectionPoints: List<CustomerInspectionPoint>?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfCustomerInspectionPoints)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCustomerInspectionPoints)
            }
            _tmpCustomerInspectionPoints = customerInspectionPointListConverter.listFromJson(_tmp_1)
            _item = CustomerDVIR(_tmpId, _tmpCustomerId, _tmpDvirType, _tmpCustomerInspectionPoints)
            _result.add(_item)
          }
          return _result
        } finally {
          // The cursor is closed and the span finished even if mapping a row throws; this read
          // span never gets an OK status.
          _cursor.close()
          if (_sentry_span != null) {
            _sentry_span.finish()
          }
        }
      }
    })
  }

  /**
   * One-shot read of the whole table; the cancellation signal lets cancelling the coroutine cancel
   * the running query.
   */
  public override suspend fun getAll(): List<CustomerDVIR> {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM customerdvir", 0)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<CustomerDVIR>> {
      public override fun call(): List<CustomerDVIR> {
        val _sentry_tracer: ISpan? = Sentry.getSpan()
        var _sentry_span: ISpan? = null
        if (_sentry_tracer != null) {
          _sentry_span = _sentry_tracer.startChild("db.sql.room", "com.talsatro.base.api.models.dvir.CustomerDVIRDao")
        }
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfCustomerId: Int = getColumnIndexOrThrow(_cursor, "customerId")
          val _cursorIndexOfDvirType: Int = getColumnIndexOrThrow(_cursor, "dvirType")
          val _cursorIndexOfCustomerInspectionPoints: Int = getColumnIndexOrThrow(_cursor, "customerInspectionPoints")
          val _result: MutableList<CustomerDVIR> = ArrayList<CustomerDVIR>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: CustomerDVIR
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpCustomerId: Long
            _tmpCustomerId = _cursor.getLong(_cursorIndexOfCustomerId)
            val _tmpDvirType: DVIRType
            val _tmp: String?
            _tmp = _cursor.getString(_cursorIndexOfDvirType)
            _tmpDvirType = stringToDvirType(_tmp)!!
            val _tmpCustomerInspectionPoints: List<CustomerInspectionPoint>?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfCustomerInspectionPoints)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCustomerInspectionPoints)
            }
            _tmpCustomerInspectionPoints = customerInspectionPointListConverter.listFromJson(_tmp_1)
            _item = CustomerDVIR(_tmpId, _tmpCustomerId, _tmpDvirType, _tmpCustomerInspectionPoints)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          if (_sentry_span != null) {
            _sentry_span.finish()
          }
          // Unlike in listenToAll, this query runs only once, so it is released right after use.
          _statement.release()
        }
      }
    })
  }

  /**
   * Maps the enum to the text stored in the dvirType column; null passes through as null, and any
   * other value throws IllegalArgumentException.
   */
  private fun dvirTypeToString(value: DVIRType?): String? {
    if (value == null) {
      return null
    }
    return when (value) {
      DVIRType.PRE -> "PRE"
      DVIRType.POST -> "POST"
      DVIRType.UNKNOWN -> "UNKNOWN"
      else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value)
    }
  }

  /**
   * Inverse of dvirTypeToString: matching is exact and case-sensitive, so pre or Pre throws
   * IllegalArgumentException.
   */
  private fun stringToDvirType(value: String?): DVIRType? {
    if (value == null) {
      return null
    }
    return when (value) {
      "PRE" -> DVIRType.PRE
      "POST" -> DVIRType.POST
      "UNKNOWN" -> DVIRType.UNKNOWN
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
    }
  }

  public companion object {
    /**
     * Reports no extra type converters for Room to supply, because this class creates its list
     * converter itself.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
