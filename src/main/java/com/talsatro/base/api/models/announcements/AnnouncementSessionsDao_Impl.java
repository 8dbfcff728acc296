/*
 * Stores and reads AnnouncementsSession rows, each holding an id, an announcement id, an optional
 * driver id and an optional seen time kept as epoch milliseconds. The constructor builds two
 * statement adapters over the shared database: one writes all four columns with insert-or-replace,
 * and the other deletes by id alone. Every write method, whether it takes an array or a list and
 * whether it suspends or blocks, wraps one adapter call in its own transaction. Each method also
 * reports its work as a child tracing span when a parent span exists. Reads map each cursor row
 * back through the same time converter, either once or as a flow that re-queries when the table
 * changes.
 */
package com.talsatro.base.api.models.announcements;

import androidx.room.CoroutinesRoom;

import app.api.adapters.OffsetDateTimeConverter;

import androidx.room.util.CursorUtil;

import android.database.Cursor;
import android.os.CancellationSignal;

import kotlinx.coroutines.flow.Flow;

import io.sentry.SpanStatus;
import io.sentry.ISpan;
import io.sentry.Sentry;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import kotlin.coroutines.Continuation;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.DBUtil;

/**
 * Data access for AnnouncementsSession rows. Methods that take a Continuation hand their work to
 * CoroutinesRoom and return its result. The sync variants run on the calling thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AnnouncementSessionsDao_Impl implements AnnouncementSessionsDao {
  // Shared by both adapters and every method; all transactions below are begun and ended on this
  // instance.
  private final RoomDatabase __db;

  // Writes full rows; built once in the constructor and reused for every insert call.
  private final EntityInsertionAdapter<AnnouncementsSession> __insertionAdapterOfAnnouncementsSession;

  // Deletes rows matched by id; reused by every delete call.
  private final EntityDeletionOrUpdateAdapter<AnnouncementsSession> __deletionAdapterOfAnnouncementsSession;

  // One converter serves both directions, so the millis written in bind are read back by the same
  // mapping in the queries.
  private final OffsetDateTimeConverter __offsetTimeConverter = OffsetDateTimeConverter.INSTANCE;

  public AnnouncementSessionsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAnnouncementsSession = new EntityInsertionAdapter<AnnouncementsSession>(__db) {
      @Override
      public String createQuery() {
        // The four placeholders are filled by bind in this column order. A row that hits a
        // uniqueness conflict replaces the old row instead of failing the batch.
        return "INSERT OR REPLACE INTO `AnnouncementsSession` (`id`,`announcementId`,`driverId`,`seen`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AnnouncementsSession value) {
        // Bind indices are 1-based and follow the column list of the query above.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAnnouncementId());
        // Driver id is nullable: a session with no driver and no seen time binds (id,
        // announcementId, NULL, NULL).
        if (value.getDriverId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getDriverId());
        }
        final Long _tmp;
        // The seen time is turned into a Long first, because a null result must be bound as SQL
        // NULL and not passed to bindLong.
        _tmp = __offsetTimeConverter.toEpochMillis(value.getSeen());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
      }
    };
    this.__deletionAdapterOfAnnouncementsSession = new EntityDeletionOrUpdateAdapter<AnnouncementsSession>(__db) {
      @Override
      public String createQuery() {
        // Only the id is matched, so the remaining fields of the passed object play no part in
        // which row goes.
        return "DELETE FROM `AnnouncementsSession` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AnnouncementsSession value) {
        // A stale copy of a session still deletes its row as long as its id matches; an id with no
        // row deletes nothing.
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public Object getSessions(Continuation<? super List<AnnouncementsSession>> arg0) {
    // No ordering is given, and columns are looked up by name below, so the table's column order
    // does not matter.
    final String _sql = "SELECT * FROM announcementssession";
    // The query takes zero bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false means the read is not wrapped in a transaction; the built list is handed to the
    // continuation.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AnnouncementsSession>>() {
      @Override
      public List<AnnouncementsSession> call() throws Exception {
        // Tracing is optional: with no active parent span, _span stays null and every span call
        // below is skipped.
        final ISpan _parent = Sentry.getSpan();
        final ISpan _span;
        if (_parent != null) {
          _span = _parent.startChild("db.sql.room", "com.talsatro.base.api.models.announcements.AnnouncementSessionsDao");
        } else {
          _span = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // A missing column throws here, before any row is read, so a schema mismatch fails
          // loudly instead of yielding wrong fields.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAnnouncementId = CursorUtil.getColumnIndexOrThrow(_cursor, "announcementId");
          final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
          final int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
          // Pre-sized to the row count; an empty table yields an empty list, never null.
          final List<AnnouncementsSession> _result = new ArrayList<AnnouncementsSession>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AnnouncementsSession _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpAnnouncementId;
            _tmpAnnouncementId = _cursor.getLong(_cursorIndexOfAnnouncementId);
            final Long _tmpDriverId;
            // The null check keeps a missing driver as null rather than reading the column as a
            // number.
            if (_cursor.isNull(_cursorIndexOfDriverId)) {
              _tmpDriverId = null;
            } else {
              _tmpDriverId = _cursor.getLong(_cursorIndexOfDriverId);
            }
            final OffsetDateTime _tmpSeen;
            final Long _tmp;
            // The same null check applies to the seen time; a null is passed on to fromEpochMillis
            // unchanged.
            if (_cursor.isNull(_cursorIndexOfSeen)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfSeen);
            }
            _tmpSeen = __offsetTimeConverter.fromEpochMillis(_tmp);
            _item = new AnnouncementsSession(_tmpId,_tmpAnnouncementId,_tmpDriverId,_tmpSeen);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          if (_span != null) {
            _span.finish();
          }
          _statement.release();
        }
      }
    }, arg0);
  }

  @Override
  public Flow<List<AnnouncementsSession>> listenToSessions() {
    final String _sql = "SELECT * FROM announcementssession";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name tells the flow which invalidations rerun call(); each change produces a fresh
    // list emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"announcementssession"}, new Callable<List<AnnouncementsSession>>() {
      @Override
      public List<AnnouncementsSession> call() throws Exception {
        final ISpan _parent = Sentry.getSpan();
        final ISpan _span;
        if (_parent != null) {
          _span = _parent.startChild("db.sql.room", "com.talsatro.base.api.models.announcements.AnnouncementSessionsDao");
        } else {
          _span = null;
        }
        // Each emission opens a new cursor over the same statement, which is why the statement
        // outlives a single run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAnnouncementId = CursorUtil.getColumnIndexOrThrow(_cursor, "announcementId");
          final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
          final int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
          final List<AnnouncementsSession> _result = new ArrayList<AnnouncementsSession>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AnnouncementsSession _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpAnnouncementId;
            _tmpAnnouncementId = _cursor.getLong(_cursorIndexOfAnnouncementId);
            final Long _tmpDriverId;
            if (_cursor.isNull(_cursorIndexOfDriverId)) {
              _tmpDriverId = null;
            } else {
              _tmpDriverId = _cursor.getLong(_cursorIndexOfDriverId);
            }
            final OffsetDateTime _tmpSeen;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfSeen)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfSeen);
            }
            _tmpSeen = __offsetTimeConverter.fromEpochMillis(_tmp);
            _item = new AnnouncementsSession(_tmpId,_tmpAnnouncementId,_tmpDriverId,_tmpSeen);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only per-run resources are freed here; the statement stays held for later runs.
          _cursor.close();
          if (_span != null) {
            _span.finish();
          }
        }
      }

      // call() runs again on every change, so the query is only released with the callable
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object delete(final AnnouncementsSession[] sessions, Continuation<? super Unit> arg1) {
    // true routes the work through Room's transaction handling; the explicit begin and end below
    // still bound the batch.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _parent = Sentry.getSpan();
        final ISpan _span;
        if (_parent != null) {
          _span = _parent.startChild("db.sql.room", "com.talsatro.base.api.models.announcements.AnnouncementSessionsDao");
        } else {
          _span = null;
        }
        // The whole array is deleted in one transaction, so either every matching row goes or none
        // does.
        __db.beginTransaction();
        try {
          // Runs the id delete once for each element in order; an empty array commits an empty
          // transaction.
          __deletionAdapterOfAnnouncementsSession.handleMultiple(sessions);
          // Must come before endTransaction; if an exception skips it, endTransaction rolls the
          // batch back.
          __db.setTransactionSuccessful();
          if (_span != null) {
            // The span is marked OK only on the success path; after an exception it is finished
            // without a status.
            _span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (_span != null) {
            _span.finish();
          }
        }
      }
    }, arg1);
  }

  @Override
  public Object insert(final AnnouncementsSession[] sessions, Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _parent = Sentry.getSpan();
        final ISpan _span;
        if (_parent != null) {
          _span = _parent.startChild("db.sql.room", "com.talsatro.base.api.models.announcements.AnnouncementSessionsDao");
        } else {
          _span = null;
        }
        __db.beginTransaction();
        try {
          // Each element is written with insert-or-replace inside the one transaction.
          __insertionAdapterOfAnnouncementsSession.insert(sessions);
          __db.setTransactionSuccessful();
          if (_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (_span != null) {
            _span.finish();
          }
        }
      }
    }, arg1);
  }

  @Override
  public void syncDelete(final AnnouncementsSession... sessions) {
    // Runs entirely on the calling thread, so it must not be called where blocking is not allowed.
    final ISpan _parent = Sentry.getSpan();
    final ISpan _span;
    if (_parent != null) {
      _span = _parent.startChild("db.sql.room", "com.talsatro.base.api.models.announcements.AnnouncementSessionsDao");
    } else {
      _span = null;
    }
    // Fails fast if the thread is already inside a transaction opened by a suspending call, where
    // a blocking transaction here could not proceed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAnnouncementsSession.handleMultiple(sessions);
      __db.setTransactionSuccessful();
      if (_span != null) {
        _span.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_span != null) {
        _span.finish();
      }
    }
  }

  @Override
  public void syncInsert(final AnnouncementsSession... sessions) {
    // Blocking counterpart of insert: same transaction and span steps, with no continuation and no
    // return value.
    final ISpan _parent = Sentry.getSpan();
    final ISpan _span;
    if (_parent != null) {
      _span = _parent.startChild("db.sql.room", "com.talsatro.base.api.models.announcements.AnnouncementSessionsDao");
    } else {
      _span = null;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAnnouncementsSession.insert(sessions);
      __db.setTransactionSuccessful();
      if (_span != null) {
        _span.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_span != null) {
        _span.finish();
      }
    }
  }

  // List form of delete: it behaves like the array form, with the adapter iterating the list
  // instead.
  @Override
  public Object delete(final List<AnnouncementsSession> sessions,
      Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _parent = Sentry.getSpan();
        final ISpan _span;
        if (_parent != null) {
          _span = _parent.startChild("db.sql.room", "com.talsatro.base.api.models.announcements.AnnouncementSessionsDao");
        } else {
          _span = null;
        }
        __db.beginTransaction();
        try {
          __deletionAdapterOfAnnouncementsSession.handleMultiple(sessions);
          __db.setTransactionSuccessful();
          if (_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (_span != null) {
            _span.finish();
          }
        }
      }
    }, arg1);
  }

  // List form of insert: the same transaction and replace behaviour as the array form.
  @Override
  public Object insert(final List<AnnouncementsSession> sessions,
      Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _parent = Sentry.getSpan();
        final ISpan _span;
        if (_parent != null) {
          _span = _parent.startChild("db.sql.room", "com.talsatro.base.api.models.announcements.AnnouncementSessionsDao");
        } else {
          _span = null;
        }
        __db.beginTransaction();
        try {
          __insertionAdapterOfAnnouncementsSession.insert(sessions);
          __db.setTransactionSuccessful();
          if (_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (_span != null) {
            _span.finish();
          }
        }
      }
    }, arg1);
  }

  @Override
  public void syncDelete(final List<AnnouncementsSession> sessions) {
    // Blocking list delete; shares the thread and transaction rules of the array form.
    final ISpan _parent = Sentry.getSpan();
    final ISpan _span;
    if (_parent != null) {
      _span = _parent.startChild("db.sql.room", "com.talsatro.base.api.models.announcements.AnnouncementSessionsDao");
    } else {
      _span = null;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAnnouncementsSession.handleMultiple(sessions);
      __db.setTransactionSuccessful();
      if (_span != null) {
        _span.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_span != null) {
        _span.finish();
      }
    }
  }

  @Override
  public void syncInsert(final List<AnnouncementsSession> sessions) {
    // Blocking list insert; shares the thread and transaction rules of the array form.
    final ISpan _parent = Sentry.getSpan();
    final ISpan _span;
    if (_parent != null) {
      _span = _parent.startChild("db.sql.room", "com.talsatro.base.api.models.announcements.AnnouncementSessionsDao");
    } else {
      _span = null;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAnnouncementsSession.insert(sessions);
      __db.setTransactionSuccessful();
      if (_span != null) {
        _span.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_span != null) {
        _span.finish();
      }
    }
  }

  // Reports no converters for the database to supply; the time converter used here comes from its
  // shared INSTANCE field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
