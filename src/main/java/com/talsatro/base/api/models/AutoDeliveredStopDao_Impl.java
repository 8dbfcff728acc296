/*
 * Implements AutoDeliveredStopDao on a Room database, storing rows with id, alriLioId, driverId
 * and an autoDelivered time that passes through OffsetDateTimeConverter as a nullable Long. Writes
 * go through an insertion adapter, a deletion adapter or two shared delete statements, each
 * wrapped in a database transaction. Suspend variants hand the work to CoroutinesRoom.execute,
 * while the sync variants run on the calling thread. Reads select by driverId and alriLioId (plus
 * id for a single row) and rebuild objects column by column, and a Flow variant reruns the same
 * query when the table changes. Each query and write opens a Sentry child span when a parent span
 * is active.
 */
package com.talsatro.base.api.models;

import app.api.adapters.OffsetDateTimeConverter;

import androidx.room.util.CursorUtil;

import android.database.Cursor;
import android.os.CancellationSignal;

import kotlinx.coroutines.flow.Flow;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.room.util.DBUtil;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import kotlin.coroutines.Continuation;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AutoDeliveredStopDao_Impl implements AutoDeliveredStopDao {
  // Database that every adapter and statement below is bound to; all transactions and cursors go
  // through it.
  private final RoomDatabase __db;

  // Writes one row per entity, binding each element into the same INSERT statement.
  private final EntityInsertionAdapter<AutoDeliveredStop> __insertionAdapterOfAutoDeliveredStop;

  // Shared converter that turns autoDelivered and the deleteAutoDeliveredStops cutoff into a Long
  // for storage, and turns stored Longs back into OffsetDateTime on reads.
  private final OffsetDateTimeConverter __offsetTimeConverter = OffsetDateTimeConverter.INSTANCE;

  private final EntityDeletionOrUpdateAdapter<AutoDeliveredStop> __deletionAdapterOfAutoDeliveredStop;

  // Shared compiled statement; callers must acquire it before binding and release it afterwards,
  // even on failure.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAutoDeliveredStop;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAutoDeliveredStops;

  // Sets up every adapter and statement against one database; each holds only its SQL text and
  // gets its arguments bound per call.
  public AutoDeliveredStopDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAutoDeliveredStop = new EntityInsertionAdapter<AutoDeliveredStop>(__db) {
      @Override
      public String createQuery() {
        // A row that clashes on a unique key is replaced, so inserting the same stop twice, or
        // twice within one array, leaves only the last version.
        return "INSERT OR REPLACE INTO `AutoDeliveredStop` (`id`,`alriLioId`,`driverId`,`autoDelivered`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AutoDeliveredStop value) {
        // Placeholders follow the column list: id is 1, alriLioId is 2, driverId is 3 and
        // autoDelivered is 4, which is not the order used by the query methods' parameters.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAlriLioId());
        stmt.bindLong(3, value.getDriverId());
        final Long _tmp;
        _tmp = __offsetTimeConverter.toEpochMillis(value.getAutoDelivered());
        // A null from the converter is stored as SQL NULL here, although every read method rejects
        // such a row.
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
      }
    };
    // Backs both delete overloads and both syncDelete overloads.
    this.__deletionAdapterOfAutoDeliveredStop = new EntityDeletionOrUpdateAdapter<AutoDeliveredStop>(__db) {
      @Override
      public String createQuery() {
        // Only id is matched here; the driverId and alriLioId of the passed object play no part.
        return "DELETE FROM `AutoDeliveredStop` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AutoDeliveredStop value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAutoDeliveredStop = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // All three keys must match, so a row with the right id but another driverId is left in
        // place.
        final String _query = "DELETE FROM autodeliveredstop where id = ? and driverId = ? and alriLioId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAutoDeliveredStops = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Strict comparison: with a cutoff that converts to 1000, a row stored as 999 is removed
        // and one stored as 1000 is kept. Rows whose autoDelivered is NULL never match.
        final String _query = "DELETE FROM autodeliveredstop where autoDelivered < ?";
        return _query;
      }
    };
  }

  @Override
  public Object delete(final AutoDeliveredStop[] autoDeliveredStops,
      final Continuation<? super Unit> $completion) {
    // The true flag marks this as a write that runs inside a Room transaction context.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _sentry_span = Sentry.getSpan();
        // A child span exists only when Sentry reports an active parent span, so every later use
        // checks it for null.
        final ISpan _sentry_tx = _sentry_span != null ? _sentry_span.startChild("db.sql.room", "com.talsatro.base.api.models.AutoDeliveredStopDao") : null;
        // One transaction makes the batch all-or-nothing: if a delete throws, endTransaction runs
        // without setTransactionSuccessful and the earlier deletes are rolled back.
        __db.beginTransaction();
        try {
          // Runs the id-only delete once per element; an empty array still opens and commits an
          // empty transaction.
          __deletionAdapterOfAutoDeliveredStop.handleMultiple(autoDeliveredStops);
          __db.setTransactionSuccessful();
          if (_sentry_tx != null) {
            // The span is marked OK only on the success path; after an exception it is still
            // finished in finally, but without this status.
            _sentry_tx.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (_sentry_tx != null) {
            _sentry_tx.finish();
          }
        }
      }
    }, $completion);
  }

  // Suspend insert of an array; the rows of one call are written in a single transaction.
  @Override
  public Object insert(final AutoDeliveredStop[] autoDeliveredStops,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _sentry_span = Sentry.getSpan();
        final ISpan _sentry_tx = _sentry_span != null ? _sentry_span.startChild("db.sql.room", "com.talsatro.base.api.models.AutoDeliveredStopDao") : null;
        __db.beginTransaction();
        try {
          // A failure partway through rolls back the rows already written by this call.
          __insertionAdapterOfAutoDeliveredStop.insert(autoDeliveredStops);
          __db.setTransactionSuccessful();
          if (_sentry_tx != null) {
            _sentry_tx.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (_sentry_tx != null) {
            _sentry_tx.finish();
          }
        }
      }
    }, $completion);
  }

  // Blocking variant that runs on the caller's thread rather than through CoroutinesRoom.
  @Override
  public void syncDelete(final AutoDeliveredStop... autoDeliveredStops) {
    final ISpan _sentry_span = Sentry.getSpan();
    final ISpan _sentry_tx = _sentry_span != null ? _sentry_span.startChild("db.sql.room", "com.talsatro.base.api.models.AutoDeliveredStopDao") : null;
    // Throws if the current thread is inside a suspending Room transaction, since this blocking
    // call opens its own transaction on the caller's thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAutoDeliveredStop.handleMultiple(autoDeliveredStops);
      __db.setTransactionSuccessful();
      if (_sentry_tx != null) {
        _sentry_tx.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_sentry_tx != null) {
        _sentry_tx.finish();
      }
    }
  }

  @Override
  public void syncInsert(final AutoDeliveredStop... autoDeliveredStops) {
    final ISpan _sentry_span = Sentry.getSpan();
    final ISpan _sentry_tx = _sentry_span != null ? _sentry_span.startChild("db.sql.room", "com.talsatro.base.api.models.AutoDeliveredStopDao") : null;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAutoDeliveredStop.insert(autoDeliveredStops);
      __db.setTransactionSuccessful();
      if (_sentry_tx != null) {
        _sentry_tx.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_sentry_tx != null) {
        _sentry_tx.finish();
      }
    }
  }

  // Same as the array overload; only the container type differs.
  @Override
  public Object delete(final List<AutoDeliveredStop> autoDeliveredStops,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _sentry_span = Sentry.getSpan();
        final ISpan _sentry_tx = _sentry_span != null ? _sentry_span.startChild("db.sql.room", "com.talsatro.base.api.models.AutoDeliveredStopDao") : null;
        __db.beginTransaction();
        try {
          __deletionAdapterOfAutoDeliveredStop.handleMultiple(autoDeliveredStops);
          __db.setTransactionSuccessful();
          if (_sentry_tx != null) {
            _sentry_tx.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (_sentry_tx != null) {
            _sentry_tx.finish();
          }
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<AutoDeliveredStop> autoDeliveredStops,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _sentry_span = Sentry.getSpan();
        final ISpan _sentry_tx = _sentry_span != null ? _sentry_span.startChild("db.sql.room", "com.talsatro.base.api.models.AutoDeliveredStopDao") : null;
        __db.beginTransaction();
        try {
          __insertionAdapterOfAutoDeliveredStop.insert(autoDeliveredStops);
          __db.setTransactionSuccessful();
          if (_sentry_tx != null) {
            _sentry_tx.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (_sentry_tx != null) {
            _sentry_tx.finish();
          }
        }
      }
    }, $completion);
  }

  // Same as the vararg syncDelete, including the thread check and rollback on failure.
  @Override
  public void syncDelete(final List<AutoDeliveredStop> autoDeliveredStops) {
    final ISpan _sentry_span = Sentry.getSpan();
    final ISpan _sentry_tx = _sentry_span != null ? _sentry_span.startChild("db.sql.room", "com.talsatro.base.api.models.AutoDeliveredStopDao") : null;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAutoDeliveredStop.handleMultiple(autoDeliveredStops);
      __db.setTransactionSuccessful();
      if (_sentry_tx != null) {
        _sentry_tx.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_sentry_tx != null) {
        _sentry_tx.finish();
      }
    }
  }

  @Override
  public void syncInsert(final List<AutoDeliveredStop> autoDeliveredStops) {
    final ISpan _sentry_span = Sentry.getSpan();
    final ISpan _sentry_tx = _sentry_span != null ? _sentry_span.startChild("db.sql.room", "com.talsatro.base.api.models.AutoDeliveredStopDao") : null;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAutoDeliveredStop.insert(autoDeliveredStops);
      __db.setTransactionSuccessful();
      if (_sentry_tx != null) {
        _sentry_tx.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_sentry_tx != null) {
        _sentry_tx.finish();
      }
    }
  }

  @Override
  public Object deleteAutoDeliveredStop(final long id, final long driverId, final long alriLioId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _sentry_span = Sentry.getSpan();
        final ISpan _sentry_tx = _sentry_span != null ? _sentry_span.startChild("db.sql.room", "com.talsatro.base.api.models.AutoDeliveredStopDao") : null;
        // Arguments are bound before the transaction starts. The statement is handed back in
        // finally, after endTransaction, so the next caller can reuse it even when the delete
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAutoDeliveredStop.acquire();
        int _argIndex = 1;
        // Binding follows the SQL order id, driverId, alriLioId, not the entity's column order.
        _stmt.bindLong(_argIndex, id);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, driverId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, alriLioId);
        __db.beginTransaction();
        try {
          // The affected row count is discarded, so deleting a row that does not exist is not an
          // error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (_sentry_tx != null) {
            _sentry_tx.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (_sentry_tx != null) {
            _sentry_tx.finish();
          }
          __preparedStmtOfDeleteAutoDeliveredStop.release(_stmt);
        }
      }
    }, $completion);
  }

  // Removes every row whose stored time is before the given cutoff.
  @Override
  public Object deleteAutoDeliveredStops(final OffsetDateTime until,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _sentry_span = Sentry.getSpan();
        final ISpan _sentry_tx = _sentry_span != null ? _sentry_span.startChild("db.sql.room", "com.talsatro.base.api.models.AutoDeliveredStopDao") : null;
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAutoDeliveredStops.acquire();
        int _argIndex = 1;
        final Long _tmp;
        // A null conversion binds NULL, and autoDelivered < NULL is never true in SQL, so nothing
        // is deleted.
        _tmp = __offsetTimeConverter.toEpochMillis(until);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _tmp);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (_sentry_tx != null) {
            _sentry_tx.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (_sentry_tx != null) {
            _sentry_tx.finish();
          }
          __preparedStmtOfDeleteAutoDeliveredStops.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getAutoDeliveredStop(final long stopId, final long driverId, final long alriLioId,
      final Continuation<? super AutoDeliveredStop> $completion) {
    // The stopId parameter is matched against the id column.
    final String _sql = "SELECT * FROM autodeliveredstop where id = ? and driverId = ? and alriLioId = ?";
    // Pooled query sized for three arguments; it is released in the callable's finally block once
    // the read ends.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, stopId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, driverId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, alriLioId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Passing false runs this read without opening a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AutoDeliveredStop>() {
      @Override
      public AutoDeliveredStop call() throws Exception {
        final ISpan _sentry_span = Sentry.getSpan();
        final ISpan _sentry_tx = _sentry_span != null ? _sentry_span.startChild("db.sql.room", "com.talsatro.base.api.models.AutoDeliveredStopDao") : null;
        // Passing false leaves the cursor uncopied, so it must stay open only until the finally
        // block closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Indexes are looked up by name, so the column order of SELECT * does not matter, but a
          // missing or renamed column throws here.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAlriLioId = CursorUtil.getColumnIndexOrThrow(_cursor, "alriLioId");
          final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
          final int _cursorIndexOfAutoDelivered = CursorUtil.getColumnIndexOrThrow(_cursor, "autoDelivered");
          final AutoDeliveredStop _result;
          // Only the first row is read: extra matches are ignored, and with no match the method
          // returns null.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpAlriLioId;
            _tmpAlriLioId = _cursor.getLong(_cursorIndexOfAlriLioId);
            final long _tmpDriverId;
            _tmpDriverId = _cursor.getLong(_cursorIndexOfDriverId);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfAutoDelivered)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfAutoDelivered);
            }
            final OffsetDateTime _tmpAutoDelivered;
            final OffsetDateTime _result_1 = __offsetTimeConverter.fromEpochMillis(_tmp);
            // A NULL autoDelivered, or one the converter cannot turn into a time, fails the whole
            // read with IllegalStateException instead of producing an object with a null time.
            if (_result_1 == null) {
              throw new IllegalStateException("Expected non-null java.time.OffsetDateTime, but it was null.");
            } else {
              _tmpAutoDelivered = _result_1;
            }
            // Constructor order is id, alriLioId, driverId, autoDelivered, unlike the parameter
            // order stopId, driverId, alriLioId.
            _result = new AutoDeliveredStop(_tmpId,_tmpAlriLioId,_tmpDriverId,_tmpAutoDelivered);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          if (_sentry_tx != null) {
            _sentry_tx.finish();
          }
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns every row for the given driverId and alriLioId pair.
  @Override
  public Object getAutoDeliveredStops(final long driverId, final long alriLioId,
      final Continuation<? super List<AutoDeliveredStop>> $completion) {
    final String _sql = "SELECT * FROM autodeliveredstop where driverId = ? and alriLioId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, driverId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, alriLioId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AutoDeliveredStop>>() {
      @Override
      public List<AutoDeliveredStop> call() throws Exception {
        final ISpan _sentry_span = Sentry.getSpan();
        final ISpan _sentry_tx = _sentry_span != null ? _sentry_span.startChild("db.sql.room", "com.talsatro.base.api.models.AutoDeliveredStopDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAlriLioId = CursorUtil.getColumnIndexOrThrow(_cursor, "alriLioId");
          final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
          final int _cursorIndexOfAutoDelivered = CursorUtil.getColumnIndexOrThrow(_cursor, "autoDelivered");
          // Capacity is set from the row count; no match yields an empty list, never null.
          final List<AutoDeliveredStop> _result = new ArrayList<AutoDeliveredStop>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AutoDeliveredStop _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpAlriLioId;
            _tmpAlriLioId = _cursor.getLong(_cursorIndexOfAlriLioId);
            final long _tmpDriverId;
            _tmpDriverId = _cursor.getLong(_cursorIndexOfDriverId);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfAutoDelivered)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfAutoDelivered);
            }
            final OffsetDateTime _tmpAutoDelivered;
            final OffsetDateTime _result_1 = __offsetTimeConverter.fromEpochMillis(_tmp);
            if (_result_1 == null) {
              // A single row with NULL autoDelivered fails the entire list, not just that item.
              throw new IllegalStateException("Expected non-null java.time.OffsetDateTime, but it was null.");
            } else {
              _tmpAutoDelivered = _result_1;
            }
            _item = new AutoDeliveredStop(_tmpId,_tmpAlriLioId,_tmpDriverId,_tmpAutoDelivered);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          if (_sentry_tx != null) {
            _sentry_tx.finish();
          }
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<AutoDeliveredStop>> listenToAutoDeliveredStops(final long driverId,
      final long alriLioId) {
    final String _sql = "SELECT * FROM autodeliveredstop where driverId = ? and alriLioId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, driverId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, alriLioId);
    // Room's invalidation tracker watches the autodeliveredstop table, so a write to it causes the
    // callable to rerun and a new list to be emitted.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"autodeliveredstop"}, new Callable<List<AutoDeliveredStop>>() {
      @Override
      public List<AutoDeliveredStop> call() throws Exception {
        // A new span is opened for every emission, not once per subscription.
        final ISpan _sentry_span = Sentry.getSpan();
        final ISpan _sentry_tx = _sentry_span != null ? _sentry_span.startChild("db.sql.room", "com.talsatro.base.api.models.AutoDeliveredStopDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAlriLioId = CursorUtil.getColumnIndexOrThrow(_cursor, "alriLioId");
          final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
          final int _cursorIndexOfAutoDelivered = CursorUtil.getColumnIndexOrThrow(_cursor, "autoDelivered");
          final List<AutoDeliveredStop> _result = new ArrayList<AutoDeliveredStop>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AutoDeliveredStop _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpAlriLioId;
            _tmpAlriLioId = _cursor.getLong(_cursorIndexOfAlriLioId);
            final long _tmpDriverId;
            _tmpDriverId = _cursor.getLong(_cursorIndexOfDriverId);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfAutoDelivered)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfAutoDelivered);
            }
            final OffsetDateTime _tmpAutoDelivered;
            final OffsetDateTime _result_1 = __offsetTimeConverter.fromEpochMillis(_tmp);
            if (_result_1 == null) {
              throw new IllegalStateException("Expected non-null java.time.OffsetDateTime, but it was null.");
            } else {
              _tmpAutoDelivered = _result_1;
            }
            _item = new AutoDeliveredStop(_tmpId,_tmpAlriLioId,_tmpDriverId,_tmpAutoDelivered);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the query keeps its bound arguments so the next rerun
          // uses the same driverId and alriLioId.
          _cursor.close();
          if (_sentry_tx != null) {
            _sentry_tx.finish();
          }
        }
      }

      // The query is reused on every emission, so it is only released once the callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // No converter classes are listed as required; the converter comes from
  // OffsetDateTimeConverter.INSTANCE in the field above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
