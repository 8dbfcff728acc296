/*
 * Stores and reads OfflineSyncObject rows through Room. The constructor builds two statement
 * adapters: one holds the insert-or-replace SQL, the other the delete-by-id SQL, and each binds an
 * entity's fields. Every write method wraps a single adapter call in one transaction. Suspending
 * forms pass a Callable to CoroutinesRoom.execute and return what it returns, while blocking sync
 * forms first check that no suspending transaction is active and then run on the caller's thread.
 * The one query maps each row for a driver back to an entity, oldest time first, converting the
 * stored epoch millis with the same converter the inserts use.
 */
package com.talsatro.base.api.models.offline;

import app.api.adapters.OffsetDateTimeConverter;

import androidx.room.CoroutinesRoom;

import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.sentry.ISpan;
import io.sentry.Sentry;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the OfflineSyncObject table. Each write has a suspending form that runs its body
 * through CoroutinesRoom.f, and a blocking sync form that runs directly on the caller's thread. Every method
 * opens a "db.sql.room" child span only when Sentry.getSpan() returns a parent; otherwise the span is
 * null and every span call is skipped.
 */
public final class OfflineSyncObjectDao_Impl implements OfflineSyncObjectDao {
  /**
   * Shared converter used in both directions: toEpochMillis when binding column 6 on insert, and
   * fromEpochMillis when reading the time column back in getOfflineSyncObjects.
   */
  private final OffsetDateTimeConverter __offsetTimeConverter;

  /**
   * Database handed in by the caller; both adapters are built against it, and every transaction
   * and query in this class goes through it.
   */
  private final RoomDatabase __db;

  /**
   * Runs the delete-by-id statement once per entity; only the id is bound, so the other fields of
   * a passed entity play no part in which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<OfflineSyncObject> __deletionAdapterOfOfflineSyncObject;

  /**
   * Because the statement is INSERT OR REPLACE, inserting an entity whose id already exists
   * overwrites that row instead of failing on the key conflict.
   */
  private final EntityInsertionAdapter<OfflineSyncObject> __insertionAdapterOfOfflineSyncObject;

  /**
   * The converter is assigned before the adapters are created, and the adapters only read it
   * inside bind, which runs when a write method is called.
   */
  public OfflineSyncObjectDao_Impl(RoomDatabase __db) {
    this.__offsetTimeConverter = OffsetDateTimeConverter.INSTANCE;
    this.__db = __db;
    this.__insertionAdapterOfOfflineSyncObject = new EntityInsertionAdapter<OfflineSyncObject>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) lets an id of 0 be auto-generated
        return "INSERT OR REPLACE INTO `OfflineSyncObject` (`id`,`driverId`,`jsonToSync`,`type`,`operation`,`time`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      // Bind positions 1 to 6 must follow the column order in createQuery; the id is bound as-is,
      // so an id of 0 reaches nullif and becomes NULL in SQL.
      @Override
      public void bind(SupportSQLiteStatement __stmt, OfflineSyncObject value) {
        __stmt.bindLong(1, value.getId());
        __stmt.bindLong(2, value.getDriverId());
        // jsonToSync is the one nullable text field; a null value is written as SQL NULL rather
        // than an empty string.
        if (value.getJsonToSync() == null) {

          __stmt.bindNull(3);
        } else {

          __stmt.bindString(3, value.getJsonToSync());
        }
        __stmt.bindLong(4, value.getType());
        __stmt.bindLong(5, value.getOperation());
        // When the converter yields null for the entity's time, column 6 is bound NULL instead of
        // a long.
        final Long _tmp = __offsetTimeConverter.toEpochMillis(value.getTime());
        if (_tmp == null) {
          __stmt.bindNull(6);
        } else {
          __stmt.bindLong(6, _tmp);
        }
      }
    };
    this.__deletionAdapterOfOfflineSyncObject = new EntityDeletionOrUpdateAdapter<OfflineSyncObject>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `OfflineSyncObject` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement __stmt, OfflineSyncObject value) {
        // Position 1 matches the single placeholder in the DELETE statement.
        __stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public Object insert(final OfflineSyncObject[] profiles,
      final Continuation<? super Unit> $completion) {
    // The true flag asks Room to run the callable inside a transaction on its own executor, so the
    // caller suspends instead of blocking.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The parent span is looked up inside the callable, so it is whichever span is current
        // where Room actually runs the write.
        final io.sentry.ISpan _sentry_tracer = Sentry.getSpan();
        final ISpan _sentry_tracer2;
        if (_sentry_tracer != null) {
          _sentry_tracer2 = _sentry_tracer.startChild("db.sql.room", "com.talsatro.base.api.models.offline.OfflineSyncObjectDao");
        } else {
          _sentry_tracer2 = null;
        }
        __db.beginTransaction();
        try {
          // All entities go in within one transaction: if any one throws, setTransactionSuccessful
          // is skipped and endTransaction rolls back the rows written before it.
          __insertionAdapterOfOfflineSyncObject.insert(profiles);
          __db.setTransactionSuccessful();
          // OK is set only on the success path; after an exception the span is still finished in
          // finally, but with no status set here.
          if (_sentry_tracer2 != null) {
            _sentry_tracer2.setStatus(io.sentry.SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          // endTransaction commits only when setTransactionSuccessful ran; the span finishes after
          // it, so its duration includes the commit or rollback.
          __db.endTransaction();
          if (_sentry_tracer2 != null) {
            _sentry_tracer2.finish();
          }
        }
      }
    }, $completion);
  }

  /**
   * Blocking counterpart of the array insert; it runs on the calling thread, so it should not be
   * called from the main thread.
   */
  @Override
  public void syncInsert(final OfflineSyncObject... profiles) {
    final io.sentry.ISpan _sentry_tracer = Sentry.getSpan();
    final ISpan _sentry_tracer2;
    if (_sentry_tracer != null) {
      _sentry_tracer2 = _sentry_tracer.startChild("db.sql.room", "com.talsatro.base.api.models.offline.OfflineSyncObjectDao");
    } else {
      _sentry_tracer2 = null;
    }
    // Room's check rejects a blocking call made while a suspending transaction is active on this
    // context; it runs before beginTransaction, so no transaction is opened when it throws.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOfflineSyncObject.insert(profiles);
      __db.setTransactionSuccessful();
      if (_sentry_tracer2 != null) {
        _sentry_tracer2.setStatus(io.sentry.SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_sentry_tracer2 != null) {
        _sentry_tracer2.finish();
      }
    }
  }

  /**
   * Same steps as the array insert; an empty list writes nothing and the transaction commits with
   * no change.
   */
  @Override
  public Object insert(final List<OfflineSyncObject> profiles,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final io.sentry.ISpan _sentry_tracer = Sentry.getSpan();
        final ISpan _sentry_tracer2;
        if (_sentry_tracer != null) {
          _sentry_tracer2 = _sentry_tracer.startChild("db.sql.room", "com.talsatro.base.api.models.offline.OfflineSyncObjectDao");
        } else {
          _sentry_tracer2 = null;
        }
        __db.beginTransaction();
        try {
          __insertionAdapterOfOfflineSyncObject.insert(profiles);
          __db.setTransactionSuccessful();
          if (_sentry_tracer2 != null) {
            _sentry_tracer2.setStatus(io.sentry.SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (_sentry_tracer2 != null) {
            _sentry_tracer2.finish();
          }
        }
      }
    }, $completion);
  }

  /**
   * Blocking list form: the same assert, transaction and span handling as the varargs insert.
   */
  @Override
  public void syncInsert(final List<OfflineSyncObject> profiles) {
    final io.sentry.ISpan _sentry_tracer = Sentry.getSpan();
    final ISpan _sentry_tracer2;
    if (_sentry_tracer != null) {
      _sentry_tracer2 = _sentry_tracer.startChild("db.sql.room", "com.talsatro.base.api.models.offline.OfflineSyncObjectDao");
    } else {
      _sentry_tracer2 = null;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOfflineSyncObject.insert(profiles);
      __db.setTransactionSuccessful();
      if (_sentry_tracer2 != null) {
        _sentry_tracer2.setStatus(io.sentry.SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_sentry_tracer2 != null) {
        _sentry_tracer2.finish();
      }
    }
  }

  /**
   * handleMultiple returns how many rows were removed, but the count is dropped here; an entity
   * whose id has no row is simply skipped.
   */
  @Override
  public Object delete(final OfflineSyncObject[] profiles,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final io.sentry.ISpan _sentry_tracer = Sentry.getSpan();
        final ISpan _sentry_tracer2;
        if (_sentry_tracer != null) {
          _sentry_tracer2 = _sentry_tracer.startChild("db.sql.room", "com.talsatro.base.api.models.offline.OfflineSyncObjectDao");
        } else {
          _sentry_tracer2 = null;
        }
        __db.beginTransaction();
        try {
          // All deletes share one transaction, so a failure part-way restores every row deleted
          // earlier in the batch.
          __deletionAdapterOfOfflineSyncObject.handleMultiple(profiles);
          __db.setTransactionSuccessful();
          if (_sentry_tracer2 != null) {
            _sentry_tracer2.setStatus(io.sentry.SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (_sentry_tracer2 != null) {
            _sentry_tracer2.finish();
          }
        }
      }
    }, $completion);
  }

  /**
   * Blocking varargs delete that runs on the caller's thread after the suspending-transaction
   * check.
   */
  @Override
  public void syncDelete(final OfflineSyncObject... profiles) {
    final io.sentry.ISpan _sentry_tracer = Sentry.getSpan();
    final ISpan _sentry_tracer2;
    if (_sentry_tracer != null) {
      _sentry_tracer2 = _sentry_tracer.startChild("db.sql.room", "com.talsatro.base.api.models.offline.OfflineSyncObjectDao");
    } else {
      _sentry_tracer2 = null;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfOfflineSyncObject.handleMultiple(profiles);
      __db.setTransactionSuccessful();
      if (_sentry_tracer2 != null) {
        _sentry_tracer2.setStatus(io.sentry.SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_sentry_tracer2 != null) {
        _sentry_tracer2.finish();
      }
    }
  }

  /**
   * List form of the suspending delete; it uses the same steps as the array version.
   */
  @Override
  public Object delete(final List<OfflineSyncObject> profiles,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final io.sentry.ISpan _sentry_tracer = Sentry.getSpan();
        final ISpan _sentry_tracer2;
        if (_sentry_tracer != null) {
          _sentry_tracer2 = _sentry_tracer.startChild("db.sql.room", "com.talsatro.base.api.models.offline.OfflineSyncObjectDao");
        } else {
          _sentry_tracer2 = null;
        }
        __db.beginTransaction();
        try {
          __deletionAdapterOfOfflineSyncObject.handleMultiple(profiles);
          __db.setTransactionSuccessful();
          if (_sentry_tracer2 != null) {
            _sentry_tracer2.setStatus(io.sentry.SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (_sentry_tracer2 != null) {
            _sentry_tracer2.finish();
          }
        }
      }
    }, $completion);
  }

  /**
   * Blocking list delete; the same order as the other sync methods: span, assert, transaction,
   * then the adapter call.
   */
  @Override
  public void syncDelete(final List<OfflineSyncObject> profiles) {
    final io.sentry.ISpan _sentry_tracer = Sentry.getSpan();
    final ISpan _sentry_tracer2;
    if (_sentry_tracer != null) {
      _sentry_tracer2 = _sentry_tracer.startChild("db.sql.room", "com.talsatro.base.api.models.offline.OfflineSyncObjectDao");
    } else {
      _sentry_tracer2 = null;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfOfflineSyncObject.handleMultiple(profiles);
      __db.setTransactionSuccessful();
      if (_sentry_tracer2 != null) {
        _sentry_tracer2.setStatus(io.sentry.SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_sentry_tracer2 != null) {
        _sentry_tracer2.finish();
      }
    }
  }

  /**
   * The statement is acquired and bound on the caller's thread before the callable runs, and it is
   * released inside the callable's finally block.
   */
  @Override
  public Object getOfflineSyncObjects(final long driverId,
      final Continuation<? super List<OfflineSyncObject>> $completion) {
    // Time is stored as epoch millis, so ascending numeric order is chronological: a row at 1000
    // comes before one at 2000.
    final String _sql = "SELECT * FROM offlinesyncobject where driverId = ? ORDER BY time ASC";
    // Takes a pooled query with one argument slot, the driverId placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, driverId);
    // Passed to Room so that cancelling the calling coroutine can also cancel the running query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The false flag runs the read without wrapping it in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<OfflineSyncObject>>() {
      @Override
      public List<OfflineSyncObject> call() throws Exception {
        final io.sentry.ISpan _sentry_tracer = Sentry.getSpan();
        final ISpan _sentry_tracer2;
        if (_sentry_tracer != null) {
          _sentry_tracer2 = _sentry_tracer.startChild("db.sql.room", "com.talsatro.base.api.models.offline.OfflineSyncObjectDao");
        } else {
          _sentry_tracer2 = null;
        }
        // The false argument tells DBUtil not to copy the cursor, so rows are read straight from
        // it until it is closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column indexes are looked up once, before the loop; getColumnIndexOrThrow throws if a
          // named column is missing from the result.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
          final int _cursorIndexOfJsonToSync = CursorUtil.getColumnIndexOrThrow(_cursor, "jsonToSync");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfOperation = CursorUtil.getColumnIndexOrThrow(_cursor, "operation");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          // Sized from the row count; a driver with no rows gets an empty list, never null.
          final List<OfflineSyncObject> _result = new ArrayList<OfflineSyncObject>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OfflineSyncObject _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpDriverId;
            _tmpDriverId = _cursor.getLong(_cursorIndexOfDriverId);
            final String _tmpJsonToSync;
            // A NULL jsonToSync comes back as null, the same value the insert turns into NULL.
            if (_cursor.isNull(_cursorIndexOfJsonToSync)) {
              _tmpJsonToSync = null;
            } else {
              _tmpJsonToSync = _cursor.getString(_cursorIndexOfJsonToSync);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final int _tmpOperation;
            _tmpOperation = _cursor.getInt(_cursorIndexOfOperation);
            final Long _tmpTime;
            // A NULL time column is passed to the converter as null rather than as 0.
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            }
            final OffsetDateTime _tmpTime2;
            _tmpTime2 = __offsetTimeConverter.fromEpochMillis(_tmpTime);
            // The entity requires a non-null time, so one row whose time converts to null aborts
            // the whole read and returns no list.
            if (_tmpTime2 == null) {
              throw new IllegalStateException("Expected non-null java.time.OffsetDateTime, but it was null.");
            }
            // Constructor argument order: id, driverId, jsonToSync, type, operation, time.
            _item = new OfflineSyncObject(_tmpId,_tmpDriverId,_tmpJsonToSync,_tmpType,_tmpOperation,_tmpTime2);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor, finishing the span and calling _statement.release() all happen even when
          // a row throws. _statement.release() runs last, after the cursor is closed.
          _cursor.close();
          if (_sentry_tracer2 != null) {
            _sentry_tracer2.finish();
          }
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Empty because the OffsetDateTime conversion does not go through Room's converter list; the
   * constructor takes OffsetDateTimeConverter.INSTANCE directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
