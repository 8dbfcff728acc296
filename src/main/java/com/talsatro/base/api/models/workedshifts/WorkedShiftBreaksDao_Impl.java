/*
 * Stores, reads and deletes WorkedShiftBreak rows in a Room database, converting the start and end
 * times to and from epoch-millisecond longs through OffsetDateTimeConverter. The constructor
 * prepares three reusable writers: an INSERT OR REPLACE adapter, a delete-by-id adapter and a
 * shared delete-all statement. Each write method runs one of these inside a transaction that
 * commits only if every row succeeds. Suspending variants hand a Callable to
 * CoroutinesRoom.execute, while the sync variants block on the caller's thread. Both read methods
 * map each cursor row back into a WorkedShiftBreak, and listenToWorkedShiftBreaks re-runs its
 * query whenever the WorkedShiftBreak table changes.
 */
package com.talsatro.base.api.models.workedshifts;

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
import androidx.room.SharedSQLiteStatement;

import kotlin.coroutines.Continuation;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.DBUtil;

/**
 * DAO for the WorkedShiftBreak table. Every method opens a "db.sql.room" child span only when
 * Sentry.getSpan() returns non-null; otherwise it runs untraced.
 */
public final class WorkedShiftBreaksDao_Impl implements WorkedShiftBreaksDao {
  /**
   * Database that owns every transaction and query here; the adapters and the shared statement are
   * built against it in the constructor, so they compile their SQL on this same connection.
   */
  private final RoomDatabase __db;

  /**
   * Because its SQL is INSERT OR REPLACE, inserting a break whose id already exists overwrites
   * that row instead of failing on the primary key.
   */
  private final EntityInsertionAdapter<WorkedShiftBreak> __insertionAdapterOfWorkedShiftBreak;

  /**
   * Matches rows by id alone, so the workedShiftId, start and end of a passed entity play no part
   * in which row is deleted.
   */
  private final EntityDeletionOrUpdateAdapter<WorkedShiftBreak> __deletionAdapterOfWorkedShiftBreak;

  /**
   * One compiled statement reused across calls; acquire hands it out and release returns it, so
   * every acquire in deleteAll must reach its release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Used in both directions: toEpochMillis when binding inserts and fromEpochMillis when reading
   * rows, each with a nullable Long.
   */
  private final OffsetDateTimeConverter __offsetTimeConverter = OffsetDateTimeConverter.INSTANCE;

  public WorkedShiftBreaksDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWorkedShiftBreak = new EntityInsertionAdapter<WorkedShiftBreak>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes 1 to 4 used in bind below.
        return "INSERT OR REPLACE INTO `WorkedShiftBreak` (`id`,`workedShiftId`,`start`,`end`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final WorkedShiftBreak entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getWorkedShiftId());
        // If the converter returns null, the column is stored as SQL NULL; the reads below throw
        // IllegalStateException when a stored time converts back to null, so such a row breaks
        // both list queries.
        Long _tmp = __offsetTimeConverter.toEpochMillis(entity.getStart());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        Long _tmp_1 = __offsetTimeConverter.toEpochMillis(entity.getEnd());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfWorkedShiftBreak = new EntityDeletionOrUpdateAdapter<WorkedShiftBreak>(__db) {
      @Override
      public String createQuery() {
        // A delete for an id that is not in the table matches zero rows and raises no error.
        return "DELETE FROM `WorkedShiftBreak` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final WorkedShiftBreak entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every break of every shift is removed.
        final String _query = "DELETE FROM WorkedShiftBreak";
        return _query;
      }
    };
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    // The true flag tells CoroutinesRoom that the callable runs as a write transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Trace the operation as a child of the current Sentry span, if there is one
        final ISpan _span = Sentry.getSpan();
        final ISpan _databaseSpan;
        if (_span != null) {
          _databaseSpan = _span.startChild("db.sql.room", "com.talsatro.base.api.models.workedshifts.WorkedShiftBreaksDao");
        } else {
          _databaseSpan = null;
        }
        // Acquired before the transaction starts and released last in the finally, after
        // endTransaction, so the statement returns to the pool even when the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          // Reached only if executeUpdateDelete returned normally; when it throws, this is skipped
          // and endTransaction in the finally rolls the delete back.
          __db.setTransactionSuccessful();
          if (_databaseSpan != null) {
            _databaseSpan.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (_databaseSpan != null) {
            _databaseSpan.finish();
          }
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getWorkedShiftBreaks(final Continuation<? super List<WorkedShiftBreak>> $completion) {
    final String _sql = "SELECT * FROM WorkedShiftBreak";
    // Zero bind arguments, since the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets CoroutinesRoom cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<WorkedShiftBreak>>() {
      @Override
      public List<WorkedShiftBreak> call() throws Exception {
        final ISpan _span = Sentry.getSpan();
        final ISpan _databaseSpan;
        if (_span != null) {
          _databaseSpan = _span.startChild("db.sql.room", "com.talsatro.base.api.models.workedshifts.WorkedShiftBreaksDao");
        } else {
          _databaseSpan = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column indexes are looked up by name once per query rather than per row;
          // getColumnIndexOrThrow fails at once if the table lacks any of the four columns.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWorkedShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "workedShiftId");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          // getCount sizes the list up front; an empty table gives an empty list, never null.
          final List<WorkedShiftBreak> _result = new ArrayList<WorkedShiftBreak>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpWorkedShiftId;
            _tmpWorkedShiftId = _cursor.getLong(_cursorIndexOfWorkedShiftId);
            final OffsetDateTime _tmpStart;
            final Long _tmp;
            // Checked first so that a NULL column reaches the converter as null rather than as
            // whatever getLong returns for NULL.
            if (_cursor.isNull(_cursorIndexOfStart)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfStart);
            }
            final OffsetDateTime _tmp_1 = __offsetTimeConverter.fromEpochMillis(_tmp);
            if (_tmp_1 == null) {
              // One row whose start converts to null aborts the whole read with no partial list;
              // the finally below still closes the cursor and releases the query.
              throw new IllegalStateException("Expected non-null java.time.OffsetDateTime, but it was null.");
            } else {
              _tmpStart = _tmp_1;
            }
            final OffsetDateTime _tmpEnd;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfEnd)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfEnd);
            }
            final OffsetDateTime _tmp_3 = __offsetTimeConverter.fromEpochMillis(_tmp_2);
            if (_tmp_3 == null) {
              throw new IllegalStateException("Expected non-null java.time.OffsetDateTime, but it was null.");
            } else {
              _tmpEnd = _tmp_3;
            }
            // Arguments follow WorkedShiftBreak's constructor order: id, workedShiftId, start,
            // end.
            final WorkedShiftBreak _item = new WorkedShiftBreak(_tmpId,_tmpWorkedShiftId,_tmpStart,_tmpEnd);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the span finishes, and the query is released here because
          // this statement serves one read only.
          _cursor.close();
          if (_databaseSpan != null) {
            _databaseSpan.finish();
          }
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<WorkedShiftBreak>> listenToWorkedShiftBreaks() {
    // Unlike getWorkedShiftBreaks, rows come back sorted by the stored start millis, so a break
    // starting at 1000 is listed before one starting at 2000.
    final String _sql = "SELECT * FROM WorkedShiftBreak ORDER BY start";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array names what the flow observes: any write to WorkedShiftBreak through this
    // database re-runs call and emits a fresh list. No cancellation signal is passed here, unlike
    // the one-shot read.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"WorkedShiftBreak"}, new Callable<List<WorkedShiftBreak>>() {
      @Override
      public List<WorkedShiftBreak> call() throws Exception {
        final ISpan _span = Sentry.getSpan();
        final ISpan _databaseSpan;
        if (_span != null) {
          _databaseSpan = _span.startChild("db.sql.room", "com.talsatro.base.api.models.workedshifts.WorkedShiftBreaksDao");
        } else {
          _databaseSpan = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWorkedShiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "workedShiftId");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final List<WorkedShiftBreak> _result = new ArrayList<WorkedShiftBreak>(_cursor.getCount());
          // Same row mapping as getWorkedShiftBreaks, including the IllegalStateException for a
          // time that converts to null, which ends the flow with that error.
          while (_cursor.moveToNext()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpWorkedShiftId;
            _tmpWorkedShiftId = _cursor.getLong(_cursorIndexOfWorkedShiftId);
            final OffsetDateTime _tmpStart;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfStart)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfStart);
            }
            final OffsetDateTime _tmp_1 = __offsetTimeConverter.fromEpochMillis(_tmp);
            if (_tmp_1 == null) {
              throw new IllegalStateException("Expected non-null java.time.OffsetDateTime, but it was null.");
            } else {
              _tmpStart = _tmp_1;
            }
            final OffsetDateTime _tmpEnd;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfEnd)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfEnd);
            }
            final OffsetDateTime _tmp_3 = __offsetTimeConverter.fromEpochMillis(_tmp_2);
            if (_tmp_3 == null) {
              throw new IllegalStateException("Expected non-null java.time.OffsetDateTime, but it was null.");
            } else {
              _tmpEnd = _tmp_3;
            }
            final WorkedShiftBreak _item = new WorkedShiftBreak(_tmpId,_tmpWorkedShiftId,_tmpStart,_tmpEnd);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The statement is not released in this finally because each table change runs call
          // again with the same query.
          _cursor.close();
          if (_databaseSpan != null) {
            _databaseSpan.finish();
          }
        }
      }

      // The query is shared by every emission, so it is released only when the callable is garbage-collected
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Deletes each passed break by its id inside one transaction, so either all rows go or none do.
   */
  @Override
  public Object delete(final WorkedShiftBreak[] wsb,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _span = Sentry.getSpan();
        final ISpan _databaseSpan;
        if (_span != null) {
          _databaseSpan = _span.startChild("db.sql.room", "com.talsatro.base.api.models.workedshifts.WorkedShiftBreaksDao");
        } else {
          _databaseSpan = null;
        }
        __db.beginTransaction();
        try {
          // handleMultiple binds and runs the delete once per element; an empty array commits a
          // transaction that changes nothing.
          __deletionAdapterOfWorkedShiftBreak.handleMultiple(wsb);
          __db.setTransactionSuccessful();
          if (_databaseSpan != null) {
            _databaseSpan.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (_databaseSpan != null) {
            _databaseSpan.finish();
          }
        }
      }
    }, $completion);
  }

  /**
   * Inserts or replaces each break inside one transaction; if any row fails, the rows written
   * earlier in the same call are rolled back.
   */
  @Override
  public Object insert(final WorkedShiftBreak[] wsb,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _span = Sentry.getSpan();
        final ISpan _databaseSpan;
        if (_span != null) {
          _databaseSpan = _span.startChild("db.sql.room", "com.talsatro.base.api.models.workedshifts.WorkedShiftBreaksDao");
        } else {
          _databaseSpan = null;
        }
        __db.beginTransaction();
        try {
          // Each element runs the INSERT OR REPLACE statement; the converter is called for start
          // and end of every row during binding.
          __insertionAdapterOfWorkedShiftBreak.insert(wsb);
          __db.setTransactionSuccessful();
          if (_databaseSpan != null) {
            _databaseSpan.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (_databaseSpan != null) {
            _databaseSpan.finish();
          }
        }
      }
    }, $completion);
  }

  /**
   * Blocking counterpart of delete: runs on the calling thread and returns only after the
   * transaction ends.
   */
  @Override
  public void syncDelete(final WorkedShiftBreak... wsb) {
    final ISpan _span = Sentry.getSpan();
    final ISpan _databaseSpan;
    if (_span != null) {
      _databaseSpan = _span.startChild("db.sql.room", "com.talsatro.base.api.models.workedshifts.WorkedShiftBreaksDao");
    } else {
      _databaseSpan = null;
    }
    // Throws when the current thread is inside a suspending Room transaction, where a blocking
    // write like this one is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfWorkedShiftBreak.handleMultiple(wsb);
      __db.setTransactionSuccessful();
      if (_databaseSpan != null) {
        _databaseSpan.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_databaseSpan != null) {
        _databaseSpan.finish();
      }
    }
  }

  /**
   * Blocking counterpart of insert, with the same rule that it must not run inside a suspending
   * transaction.
   */
  @Override
  public void syncInsert(final WorkedShiftBreak... wsb) {
    final ISpan _span = Sentry.getSpan();
    final ISpan _databaseSpan;
    if (_span != null) {
      _databaseSpan = _span.startChild("db.sql.room", "com.talsatro.base.api.models.workedshifts.WorkedShiftBreaksDao");
    } else {
      _databaseSpan = null;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Committed only after every element is written; a failure on any one leaves the table as it
      // was before the call.
      __insertionAdapterOfWorkedShiftBreak.insert(wsb);
      __db.setTransactionSuccessful();
      if (_databaseSpan != null) {
        _databaseSpan.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_databaseSpan != null) {
        _databaseSpan.finish();
      }
    }
  }

  /**
   * Same behaviour as the array delete, taking a List; handleMultiple iterates it in order inside
   * one transaction.
   */
  @Override
  public Object delete(final List<WorkedShiftBreak> items,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _span = Sentry.getSpan();
        final ISpan _databaseSpan;
        if (_span != null) {
          _databaseSpan = _span.startChild("db.sql.room", "com.talsatro.base.api.models.workedshifts.WorkedShiftBreaksDao");
        } else {
          _databaseSpan = null;
        }
        __db.beginTransaction();
        try {
          __deletionAdapterOfWorkedShiftBreak.handleMultiple(items);
          __db.setTransactionSuccessful();
          if (_databaseSpan != null) {
            _databaseSpan.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (_databaseSpan != null) {
            _databaseSpan.finish();
          }
        }
      }
    }, $completion);
  }

  /**
   * Same behaviour as the array insert, taking a List; duplicate ids within the list leave the
   * last one written.
   */
  @Override
  public Object insert(final List<WorkedShiftBreak> items,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _span = Sentry.getSpan();
        final ISpan _databaseSpan;
        if (_span != null) {
          _databaseSpan = _span.startChild("db.sql.room", "com.talsatro.base.api.models.workedshifts.WorkedShiftBreaksDao");
        } else {
          _databaseSpan = null;
        }
        __db.beginTransaction();
        try {
          __insertionAdapterOfWorkedShiftBreak.insert(items);
          __db.setTransactionSuccessful();
          if (_databaseSpan != null) {
            _databaseSpan.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (_databaseSpan != null) {
            _databaseSpan.finish();
          }
        }
      }
    }, $completion);
  }

  /**
   * Blocking List delete; the assertion below runs before the transaction opens.
   */
  @Override
  public void syncDelete(final List<WorkedShiftBreak> items) {
    final ISpan _span = Sentry.getSpan();
    final ISpan _databaseSpan;
    if (_span != null) {
      _databaseSpan = _span.startChild("db.sql.room", "com.talsatro.base.api.models.workedshifts.WorkedShiftBreaksDao");
    } else {
      _databaseSpan = null;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfWorkedShiftBreak.handleMultiple(items);
      __db.setTransactionSuccessful();
      if (_databaseSpan != null) {
        _databaseSpan.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_databaseSpan != null) {
        _databaseSpan.finish();
      }
    }
  }

  /**
   * Blocking List insert, sharing the single transaction for all items.
   */
  @Override
  public void syncInsert(final List<WorkedShiftBreak> items) {
    final ISpan _span = Sentry.getSpan();
    final ISpan _databaseSpan;
    if (_span != null) {
      _databaseSpan = _span.startChild("db.sql.room", "com.talsatro.base.api.models.workedshifts.WorkedShiftBreaksDao");
    } else {
      _databaseSpan = null;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWorkedShiftBreak.insert(items);
      __db.setTransactionSuccessful();
      if (_databaseSpan != null) {
        _databaseSpan.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_databaseSpan != null) {
        _databaseSpan.finish();
      }
    }
  }

  /**
   * Returns an empty, immutable list, so there are no converter classes for the database to supply
   * to this DAO; the converter field takes its INSTANCE directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }
}
