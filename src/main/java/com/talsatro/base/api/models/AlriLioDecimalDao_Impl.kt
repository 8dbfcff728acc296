/*
 * Stores AlriLioDecimalStat rows in a Room database and reads them back, either as a one-off list
 * or as a Flow that runs the query again when the table changes. Every write runs inside a
 * database transaction, which commits only when the adapter or statement call returns without
 * throwing. Each database operation is wrapped in an optional Sentry span. Suspend variants hand
 * their work to CoroutinesRoom.execute, and sync variants run on the calling thread. Cursor
 * columns are mapped to the data class by hand, and the stat type goes through the parser when
 * rows are read.
 */
package com.talsatro.base.api.models

import app.api.adapters.AlriLioDecimalStatTypeParser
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
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Room access for the AlriLioDecimalStat table. Every operation opens a Sentry child span only
 * when a parent span is active, so without one no tracing happens.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
public class AlriLioDecimalDao_Impl(
  __db: RoomDatabase,
) : AlriLioDecimalDao {
  /**
   * The database that every adapter, shared statement and query in this class runs against; the
   * adapters in init are built over it too.
   */
  private val __db: RoomDatabase

  /**
   * Binds all five columns of each entity and inserts with OR REPLACE, so a stat whose id already
   * exists overwrites the stored row instead of failing.
   */
  private val __insertionAdapterOfAlriLioDecimalStat: EntityInsertionAdapter<AlriLioDecimalStat>

  /**
   * Deletes by primary key only: the other four fields of a passed entity are ignored, and a stat
   * whose id matches no row deletes nothing.
   */
  private val __deletionAdapterOfAlriLioDecimalStat: EntityDeletionOrUpdateAdapter<AlriLioDecimalStat>

  /**
   * Turns the Int stored in the type column back into an AlriLioDecimalStatType when rows are
   * read; writes use type.value directly instead.
   */
  private val __alriLioDecimalStatTypeRoomConverter: AlriLioDecimalStatTypeParser =
      AlriLioDecimalStatTypeParser

  /**
   * One compiled DELETE that clearAll reuses; each acquire must be matched by a release.
   */
  private val __preparedStmtOfClearAll: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertionAdapterOfAlriLioDecimalStat = object :
        EntityInsertionAdapter<AlriLioDecimalStat>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `AlriLioDecimalStat` (`id`,`alriLioId`,`source`,`type`,`value`) VALUES (?,?,?,?,?)"

      // Binds in the column order of the query above, counting from 1. The float value is widened
      // to a double, so 0.1f is stored as 0.10000000149011612, and getFloat in the readers narrows
      // it back to 0.1f.
      protected override fun bind(statement: SupportSQLiteStatement, entity: AlriLioDecimalStat) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.alriLioId)
        statement.bindLong(3, entity.source.toLong())
        // The type is stored as its Int value, so a type whose value is 3 is bound as 3L.
        val _tmp: Int = entity.type.value
        statement.bindLong(4, _tmp.toLong())
        statement.bindDouble(5, entity.value.toDouble())
      }
    }
    this.__deletionAdapterOfAlriLioDecimalStat = object :
        EntityDeletionOrUpdateAdapter<AlriLioDecimalStat>(__db) {
      protected override fun createQuery(): String = "DELETE FROM `AlriLioDecimalStat` WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: AlriLioDecimalStat) {
        statement.bindLong(1, entity.id)
      }
    }
    this.__preparedStmtOfClearAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM AlriLioDecimalStat"
        return _query
      }
    }
  }

  /**
   * Inserts the whole list in one transaction on Room's coroutine executor, because the second
   * argument asks for a transaction. If any row throws, the transaction ends without being marked
   * successful, so no row of the list is kept. An empty list still opens and commits an empty
   * transaction.
   */
  public override suspend fun insert(stats: List<AlriLioDecimalStat>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _parentSpan: ISpan? = Sentry.getSpan()
      val _span: ISpan? = _parentSpan?.startChild("db.sql.room", "com.talsatro.base.api.models.AlriLioDecimalDao") 
      __db.beginTransaction()
      try {
        __insertionAdapterOfAlriLioDecimalStat.insert(stats)
        // This call must come after the insert, because endTransaction in the finally block
        // commits only if it was reached.
        __db.setTransactionSuccessful()
        _span?.setStatus(SpanStatus.OK)
      } finally {
        __db.endTransaction()
        _span?.finish()
      }
    }
  })

  /**
   * Does the same single-transaction list insert as the suspend variant, but blocks the calling
   * thread.
   */
  public override fun syncInsert(stats: List<AlriLioDecimalStat>) {
    val _parentSpan: ISpan? = Sentry.getSpan()
    val _span: ISpan? = _parentSpan?.startChild("db.sql.room", "com.talsatro.base.api.models.AlriLioDecimalDao") 
    // Room throws here when the call happens inside a suspending transaction, before any blocking
    // transaction is opened.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfAlriLioDecimalStat.insert(stats)
      __db.setTransactionSuccessful()
      _span?.setStatus(SpanStatus.OK)
    } finally {
      __db.endTransaction()
      _span?.finish()
    }
  }

  /**
   * Vararg form of insert: the array goes to the same adapter and is stored in one transaction,
   * exactly like the list.
   */
  public override suspend fun insert(vararg stats: AlriLioDecimalStat): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _parentSpan: ISpan? = Sentry.getSpan()
      val _span: ISpan? = _parentSpan?.startChild("db.sql.room", "com.talsatro.base.api.models.AlriLioDecimalDao") 
      __db.beginTransaction()
      try {
        __insertionAdapterOfAlriLioDecimalStat.insert(stats)
        __db.setTransactionSuccessful()
        _span?.setStatus(SpanStatus.OK)
      } finally {
        __db.endTransaction()
        _span?.finish()
      }
    }
  })

  /**
   * Blocking vararg insert with the same transaction and span handling as the list form.
   */
  public override fun syncInsert(vararg stats: AlriLioDecimalStat) {
    val _parentSpan: ISpan? = Sentry.getSpan()
    val _span: ISpan? = _parentSpan?.startChild("db.sql.room", "com.talsatro.base.api.models.AlriLioDecimalDao") 
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfAlriLioDecimalStat.insert(stats)
      __db.setTransactionSuccessful()
      _span?.setStatus(SpanStatus.OK)
    } finally {
      __db.endTransaction()
      _span?.finish()
    }
  }

  /**
   * Runs one DELETE per entity, matched on id, all inside one transaction, so either every delete
   * applies or none does.
   */
  public override suspend fun delete(stats: List<AlriLioDecimalStat>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _parentSpan: ISpan? = Sentry.getSpan()
      val _span: ISpan? = _parentSpan?.startChild("db.sql.room", "com.talsatro.base.api.models.AlriLioDecimalDao") 
      __db.beginTransaction()
      try {
        // The count of deleted rows that handleMultiple returns is discarded.
        __deletionAdapterOfAlriLioDecimalStat.handleMultiple(stats)
        __db.setTransactionSuccessful()
        _span?.setStatus(SpanStatus.OK)
      } finally {
        __db.endTransaction()
        _span?.finish()
      }
    }
  })

  /**
   * Blocking twin of the list delete, guarded against being called from a suspending transaction.
   */
  public override fun syncDelete(stats: List<AlriLioDecimalStat>) {
    val _parentSpan: ISpan? = Sentry.getSpan()
    val _span: ISpan? = _parentSpan?.startChild("db.sql.room", "com.talsatro.base.api.models.AlriLioDecimalDao") 
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __deletionAdapterOfAlriLioDecimalStat.handleMultiple(stats)
      __db.setTransactionSuccessful()
      _span?.setStatus(SpanStatus.OK)
    } finally {
      __db.endTransaction()
      _span?.finish()
    }
  }

  /**
   * Vararg form of delete, with the same per-entity deletes inside a single transaction.
   */
  public override suspend fun delete(vararg stats: AlriLioDecimalStat): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _parentSpan: ISpan? = Sentry.getSpan()
      val _span: ISpan? = _parentSpan?.startChild("db.sql.room", "com.talsatro.base.api.models.AlriLioDecimalDao") 
      __db.beginTransaction()
      try {
        __deletionAdapterOfAlriLioDecimalStat.handleMultiple(stats)
        __db.setTransactionSuccessful()
        _span?.setStatus(SpanStatus.OK)
      } finally {
        __db.endTransaction()
        _span?.finish()
      }
    }
  })

  /**
   * Blocking vararg delete with the same guard and transaction as the list form.
   */
  public override fun syncDelete(vararg stats: AlriLioDecimalStat) {
    val _parentSpan: ISpan? = Sentry.getSpan()
    val _span: ISpan? = _parentSpan?.startChild("db.sql.room", "com.talsatro.base.api.models.AlriLioDecimalDao") 
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __deletionAdapterOfAlriLioDecimalStat.handleMultiple(stats)
      __db.setTransactionSuccessful()
      _span?.setStatus(SpanStatus.OK)
    } finally {
      __db.endTransaction()
      _span?.finish()
    }
  }

  /**
   * Empties the whole table using the shared DELETE statement, in a transaction on the calling
   * thread; this method has no suspend variant.
   */
  public override fun clearAll() {
    val _parentSpan: ISpan? = Sentry.getSpan()
    val _span: ISpan? = _parentSpan?.startChild("db.sql.room", "com.talsatro.base.api.models.AlriLioDecimalDao") 
    __db.assertNotSuspendingTransaction()
    // The statement is acquired before the transaction begins, so the finally block can always
    // release it, after the transaction has ended.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfClearAll.acquire()
    __db.beginTransaction()
    try {
      _stmt.executeUpdateDelete()
      __db.setTransactionSuccessful()
      _span?.setStatus(SpanStatus.OK)
    } finally {
      __db.endTransaction()
      _span?.finish()
      __preparedStmtOfClearAll.release(_stmt)
    }
  }

  /**
   * Returns a Flow that runs the SELECT when collected and again each time Room reports a change
   * to the AlriLioDecimalStat table, emitting the full list each time; the false argument means
   * the query does not run in a transaction.
   */
  public override fun listenToStats(): Flow<List<AlriLioDecimalStat>> {
    val _sql: String = "SELECT * FROM AlriLioDecimalStat"
    // The query takes zero bind arguments and is kept for the life of the Flow, because every
    // re-run reuses it.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("AlriLioDecimalStat"), object :
        Callable<List<AlriLioDecimalStat>> {
      // The statement is released only when this callable is garbage collected, because it is
      // reused across emissions and cannot be released after a single query.
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): List<AlriLioDecimalStat> {
        val _parentSpan: ISpan? = Sentry.getSpan()
        val _span: ISpan? = _parentSpan?.startChild("db.sql.room", "com.talsatro.base.api.models.AlriLioDecimalDao") 
        // Passing false means the cursor is not copied first, so rows are read straight from it.
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // Columns are looked up by name once per run; a missing column throws before any row is
          // read.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfAlriLioId: Int = getColumnIndexOrThrow(_cursor, "alriLioId")
          val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_cursor, "source")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfValue: Int = getColumnIndexOrThrow(_cursor, "value")
          // The list is sized to the row count up front, and an empty table yields an empty list.
          val _result: MutableList<AlriLioDecimalStat> = ArrayList<AlriLioDecimalStat>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: AlriLioDecimalStat
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpAlriLioId: Long
            _tmpAlriLioId = _cursor.getLong(_cursorIndexOfAlriLioId)
            val _tmpSource: Int
            _tmpSource = _cursor.getInt(_cursorIndexOfSource)
            val _tmpType: AlriLioDecimalStatType
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfType)
            // This reverses the bind in insert: the stored Int is mapped back to a
            // AlriLioDecimalStatType through the parser.
            _tmpType = __alriLioDecimalStatTypeRoomConverter.fromValue(_tmp)
            val _tmpValue: Float
            _tmpValue = _cursor.getFloat(_cursorIndexOfValue)
            _item = AlriLioDecimalStat(_tmpId,_tmpAlriLioId,_tmpSource,_tmpType,_tmpValue)
            _result.add(_item)
          }
          val _set: List<AlriLioDecimalStat> = _result
          return _set
        } finally {
          // The cursor is closed and the span finished even when mapping a row throws.
          _cursor.close()
          _span?.finish()
        }
      }
    })
  }

  /**
   * Runs the same SELECT once, outside a transaction, and returns every row as a list.
   */
  public override suspend fun getStats(): List<AlriLioDecimalStat> {
    val _sql: String = "SELECT * FROM AlriLioDecimalStat"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // Handed to execute, which cancels the signal if the calling coroutine is cancelled.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<List<AlriLioDecimalStat>> {
      val _parentSpan: ISpan? = Sentry.getSpan()
      val _span: ISpan? = _parentSpan?.startChild("db.sql.room", "com.talsatro.base.api.models.AlriLioDecimalDao") 
      val _cursor: Cursor = query(__db, _statement, false)
      try {
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfAlriLioId: Int = getColumnIndexOrThrow(_cursor, "alriLioId")
        val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_cursor, "source")
        val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
        val _cursorIndexOfValue: Int = getColumnIndexOrThrow(_cursor, "value")
        val _result: MutableList<AlriLioDecimalStat> = ArrayList<AlriLioDecimalStat>(_cursor.getCount())
        while (_cursor.moveToNext()) {
          val _item: AlriLioDecimalStat
          val _tmpId: Long
          _tmpId = _cursor.getLong(_cursorIndexOfId)
          val _tmpAlriLioId: Long
          _tmpAlriLioId = _cursor.getLong(_cursorIndexOfAlriLioId)
          val _tmpSource: Int
          _tmpSource = _cursor.getInt(_cursorIndexOfSource)
          val _tmpType: AlriLioDecimalStatType
          val _tmp: Int
          _tmp = _cursor.getInt(_cursorIndexOfType)
          _tmpType = __alriLioDecimalStatTypeRoomConverter.fromValue(_tmp)
          val _tmpValue: Float
          _tmpValue = _cursor.getFloat(_cursorIndexOfValue)
          _item = AlriLioDecimalStat(_tmpId,_tmpAlriLioId,_tmpSource,_tmpType,_tmpValue)
          _result.add(_item)
        }
        val _set: List<AlriLioDecimalStat> = _result
        return@Callable _set
      } finally {
        _cursor.close()
        _span?.finish()
        // Released here, unlike in listenToStats, because this statement serves exactly one query.
        _statement.release()
      }
    })
  }

  public companion object {
    /**
     * Returns no converter classes; the type mapping in this DAO goes through the parser field
     * instead.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
