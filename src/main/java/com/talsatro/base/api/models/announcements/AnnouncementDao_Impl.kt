/*
 * Stores Announcement rows in a Room database and reads them back as objects, either once or as a
 * Flow that re-queries when the table changes. Writes go through two adapters built in init: one
 * binds all ten columns into an INSERT OR REPLACE, the other binds only id into a DELETE. Each
 * write method wraps its adapter call in a transaction, so a batch is applied whole or not at all.
 * Suspending variants run through CoroutinesRoom.execute, while the sync variants block the
 * calling thread. Every database call opens a Sentry child span when a current span exists.
 */
package com.talsatro.base.api.models.announcements

import app.api.adapters.GenericAdapterH

import androidx.room.CoroutinesRoom
import app.api.adapters.OffsetDateTimeConverter
import android.database.Cursor
import android.os.CancellationSignal
import com.talsatro.base.api.models.videomuxes.VideoMux
import kotlinx.coroutines.flow.Flow
import io.sentry.ISpan
import io.sentry.Sentry
import io.sentry.SpanStatus
import java.time.OffsetDateTime
import java.util.concurrent.Callable
import androidx.room.util.query
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Both write adapters are bound to the database passed in here, so an instance serves exactly one
 * RoomDatabase.
 */
public class AnnouncementDao_Impl(
  __db: RoomDatabase,
) : AnnouncementDao {
  private val __db: RoomDatabase

  /**
   * Shared object that turns the two timestamp columns into nullable epoch-millisecond Longs and
   * back; reads and writes must use the same converter or stored values will not round-trip.
   */
  private val __offsetTimeConverter: OffsetDateTimeConverter = OffsetDateTimeConverter

  /**
   * Converts the VideoMux value to and from the text stored in the mux column. Each DAO instance
   * builds its own converter here.
   */
  private val __videoMuxConverter: GenericAdapterH = GenericAdapterH(VideoMux::class)

  /**
   * Created once in init and reused for every insert call, so the SQL is prepared from the same
   * column list each time.
   */
  private val __insertionAdapterOfAnnouncement: EntityInsertionAdapter<Announcement>

  /**
   * Keys deletes on id alone, so the other fields of the passed Announcement are ignored when a
   * row is removed.
   */
  private val __deletionAdapterOfAnnouncement: EntityDeletionOrUpdateAdapter<Announcement>

  init {
    this.__db = __db
    // INSERT OR REPLACE means a row that conflicts with an existing one replaces it instead of
    // failing the batch, so inserting the same announcement twice leaves one row.
    this.__insertionAdapterOfAnnouncement = object : EntityInsertionAdapter<Announcement>(__db) {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Announcement` (`id`,`created`,`published`,`body`,`customerId`,`title`,`videoId`,`mux`,`seen`,`sessionId`) VALUES (?,?,?,?,?,?,?,?,?,?)"


      // Placeholder positions 1 to 10 must follow the column order in the INSERT text above;
      // reordering one without the other writes values into the wrong columns.
      public override fun bind(statement: SupportSQLiteStatement, entity: Announcement) {
        statement.bindLong(1, entity.id.toLong())
        // A null result from the converter is stored as SQL NULL, but the read paths reject NULL
        // in this column, so such a row could be written and then fail on the next read.
        val _tmp: Long? = __offsetTimeConverter.toEpochMillis(entity.created)
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmp.toLong())
        }

        val _tmp_1: Long? = __offsetTimeConverter.toEpochMillis(entity.published)
        if (_tmp_1 == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmp_1.toLong())
        }

        val _tmpBody: String? = entity.body
        if (_tmpBody == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpBody)
        }

        statement.bindLong(5, entity.customerId.toLong())
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpTitle)
        }

        val _tmpVideoId: Long? = entity.videoId
        if (_tmpVideoId == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpVideoId.toLong())
        }

        // Whatever text the converter produces is stored as-is, and a null result becomes SQL
        // NULL, which the read path hands back to fromJson2 as null.
        val _tmp_2: String? = __videoMuxConverter.toJson2(entity.mux)
        if (_tmp_2 == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmp_2)
        }

        // Booleans are stored as 0 or 1, for example seen = true binds 1.
        val _tmp_3: Int = if (entity.seen) 1 else 0
        statement.bindLong(9, _tmp_3.toLong())
        val _tmpSessionId: Long? = entity.sessionId
        if (_tmpSessionId == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpSessionId.toLong())
        }
      }
    }
    // Binds only position 1, matching the single placeholder in the DELETE text; deleting an
    // announcement whose id has no row changes nothing.
    this.__deletionAdapterOfAnnouncement = object : EntityDeletionOrUpdateAdapter<Announcement>(__db) {
      public override fun createQuery(): String = "DELETE FROM `Announcement` WHERE `id` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: Announcement) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
  }

  /**
   * Reads every announcement once and returns them as a list, which is empty when the table has no
   * rows. A row with a NULL created, published or title value throws instead of being skipped, so
   * one bad row fails the whole call.
   */
  @Suppress("UNCHECKED_CAST", "USELESS_CAST")
  public override suspend fun getAnnouncements(): List<Announcement> {
    val _sql: String = "SELECT * FROM announcement"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // Passing this signal lets a cancelled coroutine cancel the running query instead of waiting
    // for it to finish.
    val _cancellationSignal: CancellationSignal? = CancellationSignal()
    // The false argument runs the read outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        object : Callable<List<Announcement>> {
      public override fun call(): List<Announcement> {
        val _span: ISpan? = Sentry.getSpan()
        // The child span starts only when a Sentry span is already active; otherwise both spans
        // stay null and every later span call is skipped.
        val _childSpan: ISpan? = _span?.startChild("db.sql.room","com.talsatro.base.api.models.announcements.AnnouncementDao")
        // Column indexes are looked up by name once before the loop; a missing column makes
        // getColumnIndexOrThrow throw before any row is read.
        val _cursor: Cursor = query(__db, _statement, false, _cancellationSignal)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfCreated: Int = getColumnIndexOrThrow(_cursor, "created")
          val _cursorIndexOfPublished: Int = getColumnIndexOrThrow(_cursor, "published")
          val _cursorIndexOfBody: Int = getColumnIndexOrThrow(_cursor, "body")
          val _cursorIndexOfCustomerId: Int = getColumnIndexOrThrow(_cursor, "customerId")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfVideoId: Int = getColumnIndexOrThrow(_cursor, "videoId")
          val _cursorIndexOfMux: Int = getColumnIndexOrThrow(_cursor, "mux")
          val _cursorIndexOfSeen: Int = getColumnIndexOrThrow(_cursor, "seen")
          val _cursorIndexOfSessionId: Int = getColumnIndexOrThrow(_cursor, "sessionId")
          // The list is pre-sized to the cursor's row count, for example 3 rows gives capacity 3,
          // so it does not grow during the loop.
          val _result: MutableList<Announcement> = ArrayList<Announcement>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpCreated: OffsetDateTime
            val _tmp: Long?
            if (_cursor.isNull(_cursorIndexOfCreated)) {
              _tmp = null
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreated)
            }
            // The converter receives null for a NULL column, and a null result then stops the read
            // with an IllegalStateException.
            val _tmp_1: OffsetDateTime? = __offsetTimeConverter.fromEpochMillis(_tmp)
            if (_tmp_1 == null) {
              error("Expected non-null java.time.OffsetDateTime, but it was null.")
            } else {
              _tmpCreated = _tmp_1
            }
            val _tmpPublished: OffsetDateTime
            val _tmp_2: Long?
            if (_cursor.isNull(_cursorIndexOfPublished)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfPublished)
            }
            val _tmp_3: OffsetDateTime? = __offsetTimeConverter.fromEpochMillis(_tmp_2)
            if (_tmp_3 == null) {
              error("Expected non-null java.time.OffsetDateTime, but it was null.")
            } else {
              _tmpPublished = _tmp_3
            }
            val _tmpBody: String?
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody = null
            } else {
              _tmpBody = _cursor.getString(_cursorIndexOfBody)
            }
            val _tmpCustomerId: Long
            _tmpCustomerId = _cursor.getLong(_cursorIndexOfCustomerId)
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpVideoId: Long?
            if (_cursor.isNull(_cursorIndexOfVideoId)) {
              _tmpVideoId = null
            } else {
              _tmpVideoId = _cursor.getLong(_cursorIndexOfVideoId)
            }
            val _tmpMux: VideoMux?
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfMux)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfMux)
            }
            // The mux column is the only nullable conversion that is not checked, so a null here
            // simply becomes a null VideoMux.
            _tmpMux = __videoMuxConverter.fromJson2(_tmp_4)
            val _tmpSeen: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfSeen)
            // Any non-zero stored value counts as seen, for example 0 gives false and 2 gives
            // true.
            _tmpSeen = _tmp_5 != 0
            val _tmpSessionId: Long?
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSessionId = null
            } else {
              _tmpSessionId = _cursor.getLong(_cursorIndexOfSessionId)
            }
            // The title column may hold NULL, but the !! makes such a row throw a
            // NullPointerException while the list is being built.
            _result.add(Announcement(_tmpId,_tmpCreated,_tmpPublished,_tmpBody,_tmpCustomerId,_tmpTitle!!,_tmpVideoId,_tmpMux,_tmpSeen,_tmpSessionId))
          }
          return _result
        } finally {
          // The cursor, span and statement are all closed here even when mapping throws. The
          // statement is released after this single use because this query never runs again.
          _cursor.close()
          _childSpan?.finish()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns a Flow that re-runs the query each time the announcement table is invalidated, mapping
   * rows the same way getAnnouncements does, including throwing on NULL created, published or
   * title.
   */
  public override fun listenToAnnouncements(): Flow<List<Announcement>> {
    val _sql: String = "SELECT * FROM announcement"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // The table-name array decides which writes re-trigger the query. Table names here are matched
    // case-insensitively, so writes to `Announcement` also trigger it.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("announcement"), object :
        Callable<List<Announcement>> {
      public override fun call(): List<Announcement> {
        val _span: ISpan? = Sentry.getSpan()
        val _childSpan: ISpan? = _span?.startChild("db.sql.room","com.talsatro.base.api.models.announcements.AnnouncementDao")
        // No cancellation signal is passed, so a running emission cannot be interrupted mid-query.
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfCreated: Int = getColumnIndexOrThrow(_cursor, "created")
          val _cursorIndexOfPublished: Int = getColumnIndexOrThrow(_cursor, "published")
          val _cursorIndexOfBody: Int = getColumnIndexOrThrow(_cursor, "body")
          val _cursorIndexOfCustomerId: Int = getColumnIndexOrThrow(_cursor, "customerId")
          val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfVideoId: Int = getColumnIndexOrThrow(_cursor, "videoId")
          val _cursorIndexOfMux: Int = getColumnIndexOrThrow(_cursor, "mux")
          val _cursorIndexOfSeen: Int = getColumnIndexOrThrow(_cursor, "seen")
          val _cursorIndexOfSessionId: Int = getColumnIndexOrThrow(_cursor, "sessionId")
          val _result: MutableList<Announcement> = ArrayList<Announcement>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpCreated: OffsetDateTime
            val _tmp: Long?
            if (_cursor.isNull(_cursorIndexOfCreated)) {
              _tmp = null
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreated)
            }
            val _tmp_1: OffsetDateTime? = __offsetTimeConverter.fromEpochMillis(_tmp)
            if (_tmp_1 == null) {
              error("Expected non-null java.time.OffsetDateTime, but it was null.")
            } else {
              _tmpCreated = _tmp_1
            }
            val _tmpPublished: OffsetDateTime
            val _tmp_2: Long?
            if (_cursor.isNull(_cursorIndexOfPublished)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfPublished)
            }
            val _tmp_3: OffsetDateTime? = __offsetTimeConverter.fromEpochMillis(_tmp_2)
            if (_tmp_3 == null) {
              error("Expected non-null java.time.OffsetDateTime, but it was null.")
            } else {
              _tmpPublished = _tmp_3
            }
            val _tmpBody: String?
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody = null
            } else {
              _tmpBody = _cursor.getString(_cursorIndexOfBody)
            }
            val _tmpCustomerId: Long
            _tmpCustomerId = _cursor.getLong(_cursorIndexOfCustomerId)
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpVideoId: Long?
            if (_cursor.isNull(_cursorIndexOfVideoId)) {
              _tmpVideoId = null
            } else {
              _tmpVideoId = _cursor.getLong(_cursorIndexOfVideoId)
            }
            val _tmpMux: VideoMux?
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfMux)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfMux)
            }
            _tmpMux = __videoMuxConverter.fromJson2(_tmp_4)
            val _tmpSeen: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_cursorIndexOfSeen)
            _tmpSeen = _tmp_5 != 0
            val _tmpSessionId: Long?
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSessionId = null
            } else {
              _tmpSessionId = _cursor.getLong(_cursorIndexOfSessionId)
            }
            _result.add(Announcement(_tmpId,_tmpCreated,_tmpPublished,_tmpBody,_tmpCustomerId,_tmpTitle!!,_tmpVideoId,_tmpMux,_tmpSeen,_tmpSessionId))
          }
          return _result
        } finally {
          // The statement is not released here because the same statement is reused by every later
          // re-run of this callable.
          _cursor.close()
          _childSpan?.finish()
        }
      }

      // Releasing only when the callable is garbage collected keeps the statement valid for as
      // long as the Flow can still re-query.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Deletes the given announcements by id in one transaction; with an empty array the transaction
   * opens and commits with no rows changed.
   */
  public override suspend fun delete(obj: Array<out Announcement>) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        val _span: ISpan? = Sentry.getSpan()
        val _childSpan: ISpan? = _span?.startChild("db.sql.room","com.talsatro.base.api.models.announcements.AnnouncementDao")
        // The explicit transaction runs inside CoroutinesRoom's own transaction (true argument),
        // so it nests, and one failed row undoes the earlier deletes of the same call.
        __db.beginTransaction()
        try {
          __deletionAdapterOfAnnouncement.handleMultiple(obj)
          // The span is marked OK only when the batch succeeded; on an exception it is finished
          // with no status set.
          __db.setTransactionSuccessful()
          _childSpan?.setStatus(SpanStatus.OK)
        } finally {
          // Ending without setTransactionSuccessful, as happens after an exception, rolls the
          // whole batch back. For example, if the third of three inserts throws, none of them is
          // kept.
          __db.endTransaction()
          _childSpan?.finish()
        }
      }
    })
  }

  /**
   * Inserts or replaces all given announcements in one transaction on Room's write context, and
   * invalidates any Flow from listenToAnnouncements.
   */
  public override suspend fun insert(obj: Array<out Announcement>) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        val _span: ISpan? = Sentry.getSpan()
        val _childSpan: ISpan? = _span?.startChild("db.sql.room","com.talsatro.base.api.models.announcements.AnnouncementDao")
        __db.beginTransaction()
        try {
          __insertionAdapterOfAnnouncement.insert(obj)
          __db.setTransactionSuccessful()
          _childSpan?.setStatus(SpanStatus.OK)
        } finally {
          __db.endTransaction()
          _childSpan?.finish()
        }
      }
    })
  }

  /**
   * Blocking version of delete for callers that are not in a coroutine; it runs the transaction on
   * the calling thread.
   */
  public override fun syncDelete(vararg announcements: Announcement) {
    val _span: ISpan? = Sentry.getSpan()
    val _childSpan: ISpan? = _span?.startChild("db.sql.room","com.talsatro.base.api.models.announcements.AnnouncementDao")
    // Throws when the current thread is already inside a suspending Room transaction, where a
    // blocking nested transaction could deadlock.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __deletionAdapterOfAnnouncement.handleMultiple(announcements)
      __db.setTransactionSuccessful()
      _childSpan?.setStatus(SpanStatus.OK)
    } finally {
      __db.endTransaction()
      _childSpan?.finish()
    }
  }

  /**
   * Blocking insert-or-replace on the calling thread, with the same all-or-nothing transaction
   * rule as the suspending insert.
   */
  public override fun syncInsert(vararg announcements: Announcement) {
    val _span: ISpan? = Sentry.getSpan()
    val _childSpan: ISpan? = _span?.startChild("db.sql.room","com.talsatro.base.api.models.announcements.AnnouncementDao")
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfAnnouncement.insert(announcements)
      __db.setTransactionSuccessful()
      _childSpan?.setStatus(SpanStatus.OK)
    } finally {
      __db.endTransaction()
      _childSpan?.finish()
    }
  }

  /**
   * List form of the suspending delete; it behaves exactly like the array form, including the
   * rollback when any row fails.
   */
  public override suspend fun delete(list: List<Announcement>) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        val _span: ISpan? = Sentry.getSpan()
        val _childSpan: ISpan? = _span?.startChild("db.sql.room","com.talsatro.base.api.models.announcements.AnnouncementDao")
        __db.beginTransaction()
        try {
          __deletionAdapterOfAnnouncement.handleMultiple(list)
          __db.setTransactionSuccessful()
          _childSpan?.setStatus(SpanStatus.OK)
        } finally {
          __db.endTransaction()
          _childSpan?.finish()
        }
      }
    })
  }

  /**
   * List form of the suspending insert; a duplicate id within the list ends with the later
   * element's values, because of INSERT OR REPLACE.
   */
  public override suspend fun insert(list: List<Announcement>) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        val _span: ISpan? = Sentry.getSpan()
        val _childSpan: ISpan? = _span?.startChild("db.sql.room","com.talsatro.base.api.models.announcements.AnnouncementDao")
        __db.beginTransaction()
        try {
          __insertionAdapterOfAnnouncement.insert(list)
          __db.setTransactionSuccessful()
          _childSpan?.setStatus(SpanStatus.OK)
        } finally {
          __db.endTransaction()
          _childSpan?.finish()
        }
      }
    })
  }

  /**
   * Blocking list delete on the calling thread, guarded by the same suspending-transaction check.
   */
  public override fun syncDelete(list: List<Announcement>) {
    val _span: ISpan? = Sentry.getSpan()
    val _childSpan: ISpan? = _span?.startChild("db.sql.room","com.talsatro.base.api.models.announcements.AnnouncementDao")
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __deletionAdapterOfAnnouncement.handleMultiple(list)
      __db.setTransactionSuccessful()
      _childSpan?.setStatus(SpanStatus.OK)
    } finally {
      __db.endTransaction()
      _childSpan?.finish()
    }
  }

  /**
   * Blocking list insert-or-replace on the calling thread; the whole list is committed together or
   * not at all.
   */
  public override fun syncInsert(list: List<Announcement>) {
    val _span: ISpan? = Sentry.getSpan()
    val _childSpan: ISpan? = _span?.startChild("db.sql.room","com.talsatro.base.api.models.announcements.AnnouncementDao")
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfAnnouncement.insert(list)
      __db.setTransactionSuccessful()
      _childSpan?.setStatus(SpanStatus.OK)
    } finally {
      __db.endTransaction()
      _childSpan?.finish()
    }
  }

  /**
   * Reports that no type converters need to be supplied from outside, because this class builds
   * both of its converters itself.
   */
  public companion object {
    public fun getRequiredConverters(): List<Class<*>> = emptyList<Class<*>>()
  }
}
