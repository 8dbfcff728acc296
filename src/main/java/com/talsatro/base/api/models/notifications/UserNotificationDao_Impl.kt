/*
 * Stores and reads UserNotification rows in a Room database for UserNotificationDao. The init
 * block builds two adapters that turn an object into bound SQL arguments: the insert adapter
 * writes all seven columns, converting the two timestamps through __offsetTimeConverter and the
 * event through __notificationEventConverter, while the delete adapter binds only the id. Each
 * write wraps its adapter call in a database transaction. When a Sentry span is active, it also
 * opens a child span that is marked OK only on success and is finished either way. Both reads run
 * the same per-user SELECT and rebuild rows with the same converters, one once and one as a Flow.
 */
package com.talsatro.base.api.models.notifications

import app.api.adapters.GenericAdapterA
import androidx.room.util.query

import androidx.room.CoroutinesRoom
import androidx.room.util.getColumnIndexOrThrow
import android.database.Cursor
import android.os.CancellationSignal
import app.api.adapters.OffsetDateTimeConverter
import kotlinx.coroutines.flow.Flow
import io.sentry.ISpan
import io.sentry.Sentry
import io.sentry.SpanStatus
import java.time.OffsetDateTime
import java.util.Collections
import java.util.concurrent.Callable
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * The adapters and converters below are created once per instance and shared by every call. Writes
 * therefore use one column mapping, and reads reverse it.
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
class UserNotificationDao_Impl(
  private val __db: RoomDatabase
) : UserNotificationDao {
  /**
   * Binds a UserNotification's seven fields to the INSERT in column order. Both insert overloads
   * and both syncInsert overloads use it.
   */
  private val __insertionAdapterOfUserNotification: EntityInsertionAdapter<UserNotification>

  /**
   * Binds only the id, so a delete removes the row with that id whatever the other fields of the
   * passed object hold.
   */
  private val __deletionAdapterOfUserNotification: EntityDeletionOrUpdateAdapter<UserNotification>

  /**
   * Converts OffsetDateTime to and from the Long kept in the dt and seen columns. A null result on
   * either side maps to or from SQL NULL.
   */
  private val __offsetTimeConverter: OffsetDateTimeConverter = OffsetDateTimeConverter

  /**
   * Converts NotificationEvent to and from the String kept in the event column.
   */
  private val __notificationEventConverter: GenericAdapterA = GenericAdapterA(NotificationEvent::
      class)

  init {
    // With INSERT OR REPLACE, a row that clashes with an existing one on a unique constraint
    // replaces it instead of making the insert fail.
    this.__insertionAdapterOfUserNotification = object : EntityInsertionAdapter<UserNotification>(__db) {
      public override fun createQuery(): String = "INSERT OR REPLACE INTO `UserNotification` (`id`,`dt`,`user`,`message`,`url`,`event`,`seen`) VALUES (?,?,?,?,?,?,?)"

      // Placeholders are 1-based and follow the column list in createQuery, so changing the column
      // order there needs the same change to the indexes here.
      public override fun bind(statement: SupportSQLiteStatement, `value`: UserNotification) {
        statement.bindLong(1, value.id)
        // If the converter gives null for dt, the column gets SQL NULL, and both readers below
        // then reject that row with IllegalStateException.
        val _tmp: Long? = __offsetTimeConverter.toEpochMillis(value.dt)
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmp)
        }
        statement.bindLong(3, value.user)
        // If message is null, it is stored as SQL NULL. Both readers then throw
        // NullPointerException at that row, because they apply !! to message.
        if (value.message == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, value.message)
        }
        if (value.url == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, value.url)
        }
        // The event is stored as the String from toJson2, and a null from it binds SQL NULL.
        val _tmp_1: String? = __notificationEventConverter.toJson2(value.event)
        if (_tmp_1 == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmp_1)
        }
        // A null seen is stored as SQL NULL, and the readers keep it null.
        val _tmp_2: Long? = __offsetTimeConverter.toEpochMillis(value.seen)
        if (_tmp_2 == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmp_2)
        }
      }
    }
    // Deletes match on the id column alone.
    this.__deletionAdapterOfUserNotification = object : EntityDeletionOrUpdateAdapter<UserNotification>(__db) {
      public override fun createQuery(): String = "DELETE FROM `UserNotification` WHERE `id` = ?"

      public override fun bind(statement: SupportSQLiteStatement, `value`: UserNotification) {
        statement.bindLong(1, value.id)
      }
    }
  }

  /**
   * Passing true has CoroutinesRoom dispatch the callable on Room's transaction executor, so the
   * caller suspends instead of blocking. The explicit begin and end below make the batch
   * all-or-nothing.
   */
  public override suspend fun insert(vararg objs: UserNotification): Unit {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call(): Unit {
        val sentryTransaction: ISpan?
        val scope  = Sentry.getSpan()
        if (scope != null) {
          sentryTransaction = scope.startChild("db.sql.room",
              "com.talsatro.base.api.models.notifications.UserNotificationDao")
        } else {
          sentryTransaction = null
        }
        // If the adapter throws, setTransactionSuccessful is skipped. endTransaction then rolls
        // back every row of the batch, and the span finishes without an OK status.
        __db.beginTransaction()
        try {
          __insertionAdapterOfUserNotification.insert(objs)
          __db.setTransactionSuccessful()
          sentryTransaction?.setStatus(SpanStatus.OK)
          return Unit
        } finally {
          __db.endTransaction()
          sentryTransaction?.finish()
        }
      }
    })
  }

  /**
   * Deleting an object whose id has no row is not an error. The affected-row count from
   * handleMultiple is ignored.
   */
  public override suspend fun delete(vararg objs: UserNotification): Unit {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call(): Unit {
        val sentryTransaction: ISpan?
        val scope  = Sentry.getSpan()
        if (scope != null) {
          sentryTransaction = scope.startChild("db.sql.room",
              "com.talsatro.base.api.models.notifications.UserNotificationDao")
        } else {
          sentryTransaction = null
        }
        __db.beginTransaction()
        try {
          __deletionAdapterOfUserNotification.handleMultiple(objs)
          __db.setTransactionSuccessful()
          sentryTransaction?.setStatus(SpanStatus.OK)
          return Unit
        } finally {
          __db.endTransaction()
          sentryTransaction?.finish()
        }
      }
    })
  }

  /**
   * This is the blocking form of insert, for callers outside a coroutine; the work runs on the
   * calling thread.
   */
  public override fun syncInsert(vararg objs: UserNotification): Unit {
    val sentryTransaction: ISpan?
    val scope  = Sentry.getSpan()
    if (scope != null) {
      sentryTransaction = scope.startChild("db.sql.room",
          "com.talsatro.base.api.models.notifications.UserNotificationDao")
    } else {
      sentryTransaction = null
    }
    // Room's check fails here if this blocking call is made while a suspending Room transaction is
    // open on another context, rather than letting it run outside that transaction.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfUserNotification.insert(objs)
      __db.setTransactionSuccessful()
      sentryTransaction?.setStatus(SpanStatus.OK)
    } finally {
      __db.endTransaction()
      sentryTransaction?.finish()
    }
  }

  /**
   * This is the blocking delete, with the same transaction, rollback and span handling as
   * syncInsert.
   */
  public override fun syncDelete(vararg objs: UserNotification): Unit {
    val sentryTransaction: ISpan?
    val scope  = Sentry.getSpan()
    if (scope != null) {
      sentryTransaction = scope.startChild("db.sql.room",
          "com.talsatro.base.api.models.notifications.UserNotificationDao")
    } else {
      sentryTransaction = null
    }
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __deletionAdapterOfUserNotification.handleMultiple(objs)
      __db.setTransactionSuccessful()
      sentryTransaction?.setStatus(SpanStatus.OK)
    } finally {
      __db.endTransaction()
      sentryTransaction?.finish()
    }
  }

  /**
   * Behaves like the vararg insert. An empty list still opens and commits an empty transaction.
   */
  public override suspend fun insert(objs: List<UserNotification>): Unit {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call(): Unit {
        val sentryTransaction: ISpan?
        val scope  = Sentry.getSpan()
        if (scope != null) {
          sentryTransaction = scope.startChild("db.sql.room",
              "com.talsatro.base.api.models.notifications.UserNotificationDao")
        } else {
          sentryTransaction = null
        }
        __db.beginTransaction()
        try {
          __insertionAdapterOfUserNotification.insert(objs)
          __db.setTransactionSuccessful()
          sentryTransaction?.setStatus(SpanStatus.OK)
          return Unit
        } finally {
          __db.endTransaction()
          sentryTransaction?.finish()
        }
      }
    })
  }

  /**
   * Behaves like the vararg delete.
   */
  public override suspend fun delete(objs: List<UserNotification>): Unit {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call(): Unit {
        val sentryTransaction: ISpan?
        val scope  = Sentry.getSpan()
        if (scope != null) {
          sentryTransaction = scope.startChild("db.sql.room",
              "com.talsatro.base.api.models.notifications.UserNotificationDao")
        } else {
          sentryTransaction = null
        }
        __db.beginTransaction()
        try {
          __deletionAdapterOfUserNotification.handleMultiple(objs)
          __db.setTransactionSuccessful()
          sentryTransaction?.setStatus(SpanStatus.OK)
          return Unit
        } finally {
          __db.endTransaction()
          sentryTransaction?.finish()
        }
      }
    })
  }

  /**
   * Behaves like the vararg syncInsert.
   */
  public override fun syncInsert(objs: List<UserNotification>): Unit {
    val sentryTransaction: ISpan?
    val scope  = Sentry.getSpan()
    if (scope != null) {
      sentryTransaction = scope.startChild("db.sql.room",
          "com.talsatro.base.api.models.notifications.UserNotificationDao")
    } else {
      sentryTransaction = null
    }
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfUserNotification.insert(objs)
      __db.setTransactionSuccessful()
      sentryTransaction?.setStatus(SpanStatus.OK)
    } finally {
      __db.endTransaction()
      sentryTransaction?.finish()
    }
  }

  /**
   * Behaves like the vararg syncDelete.
   */
  public override fun syncDelete(objs: List<UserNotification>): Unit {
    val sentryTransaction: ISpan?
    val scope  = Sentry.getSpan()
    if (scope != null) {
      sentryTransaction = scope.startChild("db.sql.room",
          "com.talsatro.base.api.models.notifications.UserNotificationDao")
    } else {
      sentryTransaction = null
    }
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __deletionAdapterOfUserNotification.handleMultiple(objs)
      __db.setTransactionSuccessful()
      sentryTransaction?.setStatus(SpanStatus.OK)
    } finally {
      __db.endTransaction()
      sentryTransaction?.finish()
    }
  }

  /**
   * Returns the rows for userId as they are at call time. For example, three rows for user 42 give
   * three objects, and none gives an empty list.
   */
  public override suspend fun getUserNotifications(userId: Long): List<UserNotification> {
    // The table name differs in case from the write SQL. SQLite matches table names
    // case-insensitively, so both refer to the same table.
    val _sql: String = "SELECT * FROM usernotification WHERE user = ?"
    // The statement comes from Room's shared query pool with one argument slot. It must be
    // released, which the finally below does after this single run.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, userId)
    // Cancelling the calling coroutine signals this object, which cancels the running query.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    // false means no transaction is opened for this read.
    return CoroutinesRoom.execute(__db,
        false, _cancellationSignal, Callable<List<UserNotification>> {
        val _result: MutableList<UserNotification> = mutableListOf<UserNotification>()
        val sentryTransaction: ISpan?
        val scope  = Sentry.getSpan()
        if (scope != null) {
          sentryTransaction = scope.startChild("db.sql.room",
              "com.talsatro.base.api.models.notifications.UserNotificationDao")
        } else {
          sentryTransaction = null
        }
        // false means the cursor is not copied into memory first, so it stays open until closed in
        // finally.
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // Column positions are looked up once per query, not per row. A missing column throws
          // IllegalArgumentException.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfDt: Int = getColumnIndexOrThrow(_cursor, "dt")
          val _cursorIndexOfUser: Int = getColumnIndexOrThrow(_cursor, "user")
          val _cursorIndexOfMessage: Int = getColumnIndexOrThrow(_cursor, "message")
          val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
          val _cursorIndexOfEvent: Int = getColumnIndexOrThrow(_cursor, "event")
          val _cursorIndexOfSeen: Int = getColumnIndexOrThrow(_cursor, "seen")
          while (_cursor.moveToNext()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpDt: OffsetDateTime
            // A NULL dt stays null through the converter and then throws IllegalStateException.
            // One bad row therefore fails the whole read.
            val _tmp: Long?
            if (_cursor.isNull(_cursorIndexOfDt)) {
              _tmp = null
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDt)
            }
            val _tmp_1: OffsetDateTime? = __offsetTimeConverter.fromEpochMillis(_tmp)
            if (_tmp_1 == null) {
              throw IllegalStateException("Expected non-null java.time.OffsetDateTime, but it was null.")
            } else {
              _tmpDt = _tmp_1
            }
            val _tmpUser: Long
            _tmpUser = _cursor.getLong(_cursorIndexOfUser)
            val _tmpMessage: String?
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage)
            }
            val _tmpUrl: String?
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
            }
            val _tmpEvent: NotificationEvent
            // The read throws IllegalStateException if event is NULL or the converter returns null
            // for it.
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfEvent)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfEvent)
            }
            val _tmp_3: NotificationEvent? = __notificationEventConverter.fromJson2<NotificationEvent>(_tmp_2)
            if (_tmp_3 == null) {
              throw IllegalStateException("Expected non-null com.talsatro.base.api.models.notifications.NotificationEvent, but it was null.")
            } else {
              _tmpEvent = _tmp_3
            }
            val _tmpSeen: OffsetDateTime?
            val _tmp_4: Long?
            if (_cursor.isNull(_cursorIndexOfSeen)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfSeen)
            }
            // seen stays nullable, so a NULL column yields null.
            _tmpSeen = __offsetTimeConverter.fromEpochMillis(_tmp_4)
            // message is read as nullable but the constructor gets it through !!, so a row with a
            // NULL message throws NullPointerException.
            _result.add(UserNotification(_tmpId,_tmpDt,_tmpUser,_tmpMessage!!,_tmpUrl,_tmpEvent,_tmpSeen)
                )
          }
        } finally {
          // This cleanup runs even when a row throws: the cursor closes, the span finishes with no
          // status set, and the pooled statement is returned.
          _cursor.close()
          sentryTransaction?.finish()
          _statement.release()
        }
        _result
        })
  }

  /**
   * Unlike getUserNotifications, the bound statement is kept and run again for each emission, so
   * it is released only in finalize.
   */
  public override fun listenToDb(userId: Long): Flow<List<UserNotification>> {
    val _sql: String = "SELECT * FROM usernotification WHERE user = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, userId)
    // Room watches the usernotification table and reruns call after each committed change to it,
    // emitting the full list for userId each time. Changes to other users' rows also trigger a
    // requery.
    return CoroutinesRoom.createFlow(__db,
        false, arrayOf("usernotification"), object : Callable<List<UserNotification>> {
      public override fun call(): List<UserNotification> {
        val _result: MutableList<UserNotification> = mutableListOf<UserNotification>()
        val sentryTransaction: ISpan?
        val scope  = Sentry.getSpan()
        if (scope != null) {
          sentryTransaction = scope.startChild("db.sql.room",
              "com.talsatro.base.api.models.notifications.UserNotificationDao")
        } else {
          sentryTransaction = null
        }
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfDt: Int = getColumnIndexOrThrow(_cursor, "dt")
          val _cursorIndexOfUser: Int = getColumnIndexOrThrow(_cursor, "user")
          val _cursorIndexOfMessage: Int = getColumnIndexOrThrow(_cursor, "message")
          val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
          val _cursorIndexOfEvent: Int = getColumnIndexOrThrow(_cursor, "event")
          val _cursorIndexOfSeen: Int = getColumnIndexOrThrow(_cursor, "seen")
          while (_cursor.moveToNext()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpDt: OffsetDateTime
            val _tmp: Long?
            if (_cursor.isNull(_cursorIndexOfDt)) {
              _tmp = null
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDt)
            }
            // The row checks match getUserNotifications. A NULL dt, event or message throws inside
            // call, and the flow fails for its collector.
            val _tmp_1: OffsetDateTime? = __offsetTimeConverter.fromEpochMillis(_tmp)
            if (_tmp_1 == null) {
              throw IllegalStateException("Expected non-null java.time.OffsetDateTime, but it was null.")
            } else {
              _tmpDt = _tmp_1
            }
            val _tmpUser: Long
            _tmpUser = _cursor.getLong(_cursorIndexOfUser)
            val _tmpMessage: String?
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage)
            }
            val _tmpUrl: String?
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
            }
            val _tmpEvent: NotificationEvent
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfEvent)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfEvent)
            }
            val _tmp_3: NotificationEvent? = __notificationEventConverter.fromJson2<NotificationEvent>(_tmp_2)
            if (_tmp_3 == null) {
              throw IllegalStateException("Expected non-null com.talsatro.base.api.models.notifications.NotificationEvent, but it was null.")
            } else {
              _tmpEvent = _tmp_3
            }
            val _tmpSeen: OffsetDateTime?
            val _tmp_4: Long?
            if (_cursor.isNull(_cursorIndexOfSeen)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfSeen)
            }
            _tmpSeen = __offsetTimeConverter.fromEpochMillis(_tmp_4)
            _result.add(UserNotification(_tmpId,_tmpDt,_tmpUser,_tmpMessage!!,_tmpUrl,_tmpEvent,_tmpSeen)
                )
          }
        } finally {
          // The statement is not released here because the next emission reuses it.
          _cursor.close()
          sentryTransaction?.finish()
        }
        return _result
      }

      // The query is observed repeatedly, so it is only released once the callable is collected
      public fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Returns an empty list, so no converter classes are reported as required.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = Collections.emptyList()
  }
}
