package com.talsatro.base.api.models.notifications

import Ad.a_2
import Pe.j_2
import android.database.Cursor
import android.os.CancellationSignal
import converters.GenericConverter
import app.api.adapters.OffsetDateTimeConverter
import de.i
import io.sentry.ISpan
import io.sentry.Sentry
import io.sentry.SpanStatus
import java.time.OffsetDateTime
import java.util.Collections
import java.util.concurrent.Callable
import r3.g_2
import r3.h_2
import r3.m_2
import r3.o_2
import z3.e_2

/**
 * Every insert, delete and query below wraps its work in a Sentry child span and the same
 * try/finally pattern.
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
class UserNotificationDao_Impl(
  private val __db: m_2
) : UserNotificationDao {
  private val __insertionAdapterOfUserNotification: h_2<UserNotification>

  private val __deletionAdapterOfUserNotification: g_2<UserNotification>

  private val __offsetTimeConverter: OffsetDateTimeConverter = OffsetDateTimeConverter()

  private val __notificationEventConverter: GenericConverter = GenericConverter(0, NotificationEvent::
      class)

  init {
    this.__insertionAdapterOfUserNotification = object : h_2<UserNotification>(__db) {
      // INSERT OR REPLACE replaces a row that conflicts on a unique constraint instead of failing,
      // so inserting an existing notification overwrites it.
      public override fun createQuery(): String = "INSERT OR REPLACE INTO `UserNotification` (`id`,`dt`,`user`,`message`,`url`,`event`,`seen`) VALUES (?,?,?,?,?,?,?)"

      // Placeholder positions are 1-based and follow the column list in the query above, so adding
      // or reordering a column means renumbering every bind here.
      public override fun bind(statement: e_2, `value`: UserNotification) {
        statement.y(1, value.id)
        // dt and seen are stored as epoch milliseconds through the converter. A null result is
        // bound through T0 rather than y.
        val _tmp: Long? = __offsetTimeConverter.toEpochMillis(value.dt)
        if (_tmp == null) {
          statement.T0(2)
        } else {
          statement.y(2, _tmp)
        }
        statement.y(3, value.user)
        if (value.message == null) {
          statement.T0(4)
        } else {
          statement.h(4, value.message)
        }
        if (value.url == null) {
          statement.T0(5)
        } else {
          statement.h(5, value.url)
        }
        // The event is stored as the converter's string, and reads throw if that string later
        // deserializes to null.
        val _tmp_1: String? = __notificationEventConverter.serialize(value.event)
        if (_tmp_1 == null) {
          statement.T0(6)
        } else {
          statement.h(6, _tmp_1)
        }
        val _tmp_2: Long? = __offsetTimeConverter.toEpochMillis(value.seen)
        if (_tmp_2 == null) {
          statement.T0(7)
        } else {
          statement.y(7, _tmp_2)
        }
      }
    }
    this.__deletionAdapterOfUserNotification = object : g_2<UserNotification>(__db) {
      // Only id is bound, so the other fields of a passed object are ignored. An object with no
      // matching row deletes nothing.
      public override fun createQuery(): String = "DELETE FROM `UserNotification` WHERE `id` = ?"

      public override fun bind(statement: e_2, `value`: UserNotification) {
        statement.y(1, value.id)
      }
    }
  }

  public override suspend fun insert(vararg objs: UserNotification): Unit {
    a_2.f(__db, object : Callable<Unit> {
      public override fun call(): Unit {
        val sentryTransaction: ISpan?
        val scope  = Sentry.getSpan()
        // With no active span the write still runs, only untraced. When a span is active, the new
        // span is a child of it.
        if (scope != null) {
          sentryTransaction = scope.startChild("db.sql.room",
              "com.talsatro.base.api.models.notifications.UserNotificationDao")
        } else {
          sentryTransaction = null
        }
        __db.c()
        // p() sits after the adapter call inside try, so it is skipped when the write throws. k()
        // in finally runs on both paths.
        try {
          __insertionAdapterOfUserNotification.insert(objs)
          __db.p()
          // The status is set only on success, so a failing write finishes the span with no
          // status.
          sentryTransaction?.setStatus(SpanStatus.OK)
          // The finally block runs before this return completes.
          return Unit
        } finally {
          __db.k()
          sentryTransaction?.finish()
        }
      }
    })
  }

  public override suspend fun delete(vararg objs: UserNotification): Unit {
    a_2.f(__db, object : Callable<Unit> {
      public override fun call(): Unit {
        val sentryTransaction: ISpan?
        val scope  = Sentry.getSpan()
        if (scope != null) {
          sentryTransaction = scope.startChild("db.sql.room",
              "com.talsatro.base.api.models.notifications.UserNotificationDao")
        } else {
          sentryTransaction = null
        }
        __db.c()
        try {
          __deletionAdapterOfUserNotification.handleMultiple(objs)
          __db.p()
          sentryTransaction?.setStatus(SpanStatus.OK)
          return Unit
        } finally {
          __db.k()
          sentryTransaction?.finish()
        }
      }
    })
  }

  /**
   * This is the non-suspending counterpart of insert. The work runs inline on the calling thread,
   * with b() called before c().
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
    __db.b()
    __db.c()
    try {
      __insertionAdapterOfUserNotification.insert(objs)
      __db.p()
      sentryTransaction?.setStatus(SpanStatus.OK)
    } finally {
      __db.k()
      sentryTransaction?.finish()
    }
  }

  /**
   * This is the non-suspending counterpart of delete, with the same call order as syncInsert.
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
    __db.b()
    __db.c()
    try {
      __deletionAdapterOfUserNotification.handleMultiple(objs)
      __db.p()
      sentryTransaction?.setStatus(SpanStatus.OK)
    } finally {
      __db.k()
      sentryTransaction?.finish()
    }
  }

  public override suspend fun insert(objs: List<UserNotification>): Unit {
    a_2.f(__db, object : Callable<Unit> {
      public override fun call(): Unit {
        val sentryTransaction: ISpan?
        val scope  = Sentry.getSpan()
        if (scope != null) {
          sentryTransaction = scope.startChild("db.sql.room",
              "com.talsatro.base.api.models.notifications.UserNotificationDao")
        } else {
          sentryTransaction = null
        }
        __db.c()
        try {
          __insertionAdapterOfUserNotification.insert(objs)
          __db.p()
          sentryTransaction?.setStatus(SpanStatus.OK)
          return Unit
        } finally {
          __db.k()
          sentryTransaction?.finish()
        }
      }
    })
  }

  public override suspend fun delete(objs: List<UserNotification>): Unit {
    a_2.f(__db, object : Callable<Unit> {
      public override fun call(): Unit {
        val sentryTransaction: ISpan?
        val scope  = Sentry.getSpan()
        if (scope != null) {
          sentryTransaction = scope.startChild("db.sql.room",
              "com.talsatro.base.api.models.notifications.UserNotificationDao")
        } else {
          sentryTransaction = null
        }
        __db.c()
        try {
          __deletionAdapterOfUserNotification.handleMultiple(objs)
          __db.p()
          sentryTransaction?.setStatus(SpanStatus.OK)
          return Unit
        } finally {
          __db.k()
          sentryTransaction?.finish()
        }
      }
    })
  }

  public override fun syncInsert(objs: List<UserNotification>): Unit {
    val sentryTransaction: ISpan?
    val scope  = Sentry.getSpan()
    if (scope != null) {
      sentryTransaction = scope.startChild("db.sql.room",
          "com.talsatro.base.api.models.notifications.UserNotificationDao")
    } else {
      sentryTransaction = null
    }
    __db.b()
    __db.c()
    try {
      __insertionAdapterOfUserNotification.insert(objs)
      __db.p()
      sentryTransaction?.setStatus(SpanStatus.OK)
    } finally {
      __db.k()
      sentryTransaction?.finish()
    }
  }

  public override fun syncDelete(objs: List<UserNotification>): Unit {
    val sentryTransaction: ISpan?
    val scope  = Sentry.getSpan()
    if (scope != null) {
      sentryTransaction = scope.startChild("db.sql.room",
          "com.talsatro.base.api.models.notifications.UserNotificationDao")
    } else {
      sentryTransaction = null
    }
    __db.b()
    __db.c()
    try {
      __deletionAdapterOfUserNotification.handleMultiple(objs)
      __db.p()
      sentryTransaction?.setStatus(SpanStatus.OK)
    } finally {
      __db.k()
      sentryTransaction?.finish()
    }
  }

  public override suspend fun getUserNotifications(userId: Long): List<UserNotification> {
    // SQLite matches table names case-insensitively, so usernotification is the same table the
    // `UserNotification` insert writes.
    val _sql: String = "SELECT * FROM usernotification WHERE user = ?"
    val _statement: o_2 = o_2.d(1, _sql)
    var _argIndex: Int = 1
    _statement.y(_argIndex, userId)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    // Rows are mapped one by one. A row with a null dt, or an event that converts to null, throws
    // IllegalStateException, and no partial list is returned.
    return a_2.g(__db,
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
        // Column positions are looked up by name once, before the row loop, so SELECT * does not
        // depend on the table's column order.
        val _cursor: Cursor = N6.h_2.n(__db, _statement, false)
        try {
          val _cursorIndexOfId: Int = j_2.o(_cursor, "id")
          val _cursorIndexOfDt: Int = j_2.o(_cursor, "dt")
          val _cursorIndexOfUser: Int = j_2.o(_cursor, "user")
          val _cursorIndexOfMessage: Int = j_2.o(_cursor, "message")
          val _cursorIndexOfUrl: Int = j_2.o(_cursor, "url")
          val _cursorIndexOfEvent: Int = j_2.o(_cursor, "event")
          val _cursorIndexOfSeen: Int = j_2.o(_cursor, "seen")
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
            // dt is required, so a stored null, or a value the converter maps to null, aborts the
            // whole read.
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
            val _tmp_3: NotificationEvent? = __notificationEventConverter.deserialize(_tmp_2) as NotificationEvent?
            if (_tmp_3 == null) {
              throw IllegalStateException("Expected non-null com.talsatro.base.api.models.notifications.NotificationEvent, but it was null.")
            } else {
              _tmpEvent = _tmp_3
            }
            // seen is optional, so a null from the converter is kept as it is.
            val _tmpSeen: OffsetDateTime?
            val _tmp_4: Long?
            if (_cursor.isNull(_cursorIndexOfSeen)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfSeen)
            }
            _tmpSeen = __offsetTimeConverter.fromEpochMillis(_tmp_4)
            _result.add(UserNotification(_tmpId,_tmpDt,_tmpUser,_tmpMessage,_tmpUrl,_tmpEvent,_tmpSeen)
                )
          }
        } finally {
          // Closing here keeps the cursor from leaking when a row conversion throws.
          _cursor.close()
          sentryTransaction?.finish()
          _statement.m()
        }
        _result
        })
  }

  /**
   * userId is bound once, and the same statement is reused by every run of the callable below.
   */
  public override fun listenToDb(userId: Long): i<List<UserNotification>> {
    val _sql: String = "SELECT * FROM usernotification WHERE user = ?"
    val _statement: o_2 = o_2.d(1, _sql)
    var _argIndex: Int = 1
    _statement.y(_argIndex, userId)
    return a_2.e(__db,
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
        val _cursor: Cursor = N6.h_2.n(__db, _statement, false)
        try {
          val _cursorIndexOfId: Int = j_2.o(_cursor, "id")
          val _cursorIndexOfDt: Int = j_2.o(_cursor, "dt")
          val _cursorIndexOfUser: Int = j_2.o(_cursor, "user")
          val _cursorIndexOfMessage: Int = j_2.o(_cursor, "message")
          val _cursorIndexOfUrl: Int = j_2.o(_cursor, "url")
          val _cursorIndexOfEvent: Int = j_2.o(_cursor, "event")
          val _cursorIndexOfSeen: Int = j_2.o(_cursor, "seen")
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
            val _tmp_3: NotificationEvent? = __notificationEventConverter.deserialize(_tmp_2) as NotificationEvent?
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
            _result.add(UserNotification(_tmpId,_tmpDt,_tmpUser,_tmpMessage,_tmpUrl,_tmpEvent,_tmpSeen)
                )
          }
        } finally {
          // Unlike getUserNotifications, the statement is left alone here because the callable can
          // run again.
          _cursor.close()
          sentryTransaction?.finish()
        }
        return _result
      }

      // The query is observed repeatedly, so it is only released once the callable is collected
      public fun finalize() {
        _statement.m()
      }
    })
  }

  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = Collections.emptyList()
  }
}
