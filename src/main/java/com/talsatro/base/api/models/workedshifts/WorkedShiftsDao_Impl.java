/*
 * Persists WorkedShift rows in a Room-backed SQLite table and reads them back. Writes go through
 * an insert-or-replace adapter, a delete-by-id adapter and a shared delete-all statement. Each
 * write runs inside a database transaction that commits only if setTransactionSuccessful is
 * reached before endTransaction. Suspending variants hand their work to CoroutinesRoom with the
 * caller's continuation, while the sync variants block the calling thread. Reads look up column
 * indexes by name, convert the epoch-millis and JSON columns through the two shared converter
 * fields, and rebuild WorkedShift objects. Every database call opens a child Sentry span when a
 * parent span is active and finishes it in a finally block.
 */
package com.talsatro.base.api.models.workedshifts;

import androidx.room.CoroutinesRoom;

import app.api.adapters.OffsetDateTimeConverter;
import app.api.adapters.PointLocationAdapter;

import androidx.room.util.CursorUtil;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.DBUtil;

import kotlinx.coroutines.flow.Flow;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import com.talsatro.base.api.models.PointLocation;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * This class is the Room-backed implementation of WorkedShiftsDao. Suspending methods run their
 * work through CoroutinesRoom with the continuation. The sync methods run on the caller's thread in
 * their own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WorkedShiftsDao_Impl implements WorkedShiftsDao {
  // Shared by all adapters and statements; every method begins and ends its transactions on this
  // handle.
  private final RoomDatabase __db;

  // Binds the six WorkedShift columns in the same order as the column list of its INSERT
  // statement.
  private final EntityInsertionAdapter<WorkedShift> __insertionAdapterOfWorkedShift;

  // Only the id is bound, so a delete matches on id alone and ignores every other field of the
  // passed shift.
  private final EntityDeletionOrUpdateAdapter<WorkedShift> __deletionAdapterOfWorkedShift;

  // Reused across calls, so each acquire must be paired with a release before the next deleteAll
  // can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Converts OffsetDateTime to and from the epoch-millis Long values stored in the start and end
  // columns.
  private final OffsetDateTimeConverter __offsetTimeConverter = OffsetDateTimeConverter.INSTANCE;

  // Converts PointLocation to and from the JSON text stored in the startLocation column.
  private final PointLocationAdapter __pointLocationConverter = new PointLocationAdapter();

  // Creates the adapters and the shared statement once, so each write reuses them instead of
  // building SQL on every call.
  public WorkedShiftsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWorkedShift = new EntityInsertionAdapter<WorkedShift>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that conflicts with an existing row's unique key replace that row
        // instead of failing, so re-inserting a shift with the same id overwrites it.
        return "INSERT OR REPLACE INTO `WorkedShift` (`id`,`customer`,`driver`,`start`,`end`,`startLocation`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final WorkedShift entity) {
        // Placeholders are 1-based and follow the column list: id, customer, driver, start, end,
        // startLocation.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCustomer());
        statement.bindLong(3, entity.getDriver());
        // The converter returns a boxed Long that may be null, so it is checked first and a null
        // becomes SQL NULL; bindLong takes only a primitive.
        final Long _tmp = __offsetTimeConverter.toEpochMillis(entity.getStart());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        final Long _tmp_1 = __offsetTimeConverter.toEpochMillis(entity.getEnd());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
        // startLocation is stored as JSON text, and a null result from the converter is bound as
        // SQL NULL.
        final String _tmp_2 = __pointLocationConverter.toJson2(entity.getStartLocation());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_2);
        }
      }
    };
    this.__deletionAdapterOfWorkedShift = new EntityDeletionOrUpdateAdapter<WorkedShift>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `WorkedShift` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final WorkedShift entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, this one statement empties the whole table.
        final String _query = "DELETE FROM WorkedShift";
        return _query;
      }
    };
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    // The true flag makes CoroutinesRoom run the callable inside a transaction, and the
    // continuation is resumed with Unit once it finishes.
    return CoroutinesRoom.execute(__db, true, (Callable<Unit>) () -> {
      final ISpan _parentSpan = Sentry.getSpan();
      // A child span is opened only when a parent span exists, so the database timing nests under
      // the caller's trace and is skipped otherwise.
      final ISpan _transactionSpan = _parentSpan != null ? _parentSpan.startChild("db.sql.room", "com.talsatro.base.api.models.workedshifts.WorkedShiftsDao") : null;
      final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
      // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
      // rolls the delete back.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_transactionSpan != null) {
          // The OK status is set only on the success path; after a failure the span is still
          // finished in finally, but with no status.
          _transactionSpan.setStatus(SpanStatus.OK);
        }
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
        if (_transactionSpan != null) {
          _transactionSpan.finish();
        }
        // Runs after the transaction ends and inside finally, so the shared statement is returned
        // even when the delete fails.
        __preparedStmtOfDeleteAll.release(_stmt);
      }
    }, continuation);
  }

  @Override
  public Object delete(final WorkedShift[] obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, (Callable<Unit>) () -> {
      final ISpan _parentSpan = Sentry.getSpan();
      final ISpan _transactionSpan = _parentSpan != null ? _parentSpan.startChild("db.sql.room", "com.talsatro.base.api.models.workedshifts.WorkedShiftsDao") : null;
      __db.beginTransaction();
      try {
        // handleMultiple runs the DELETE once per element inside this single transaction, so
        // either all the deletions commit or none do; an empty array commits a transaction that
        // changes nothing.
        __deletionAdapterOfWorkedShift.handleMultiple(obj);
        __db.setTransactionSuccessful();
        if (_transactionSpan != null) {
          _transactionSpan.setStatus(SpanStatus.OK);
        }
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
        if (_transactionSpan != null) {
          _transactionSpan.finish();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final List<WorkedShift> list,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, (Callable<Unit>) () -> {
      final ISpan _parentSpan = Sentry.getSpan();
      final ISpan _transactionSpan = _parentSpan != null ? _parentSpan.startChild("db.sql.room", "com.talsatro.base.api.models.workedshifts.WorkedShiftsDao") : null;
      __db.beginTransaction();
      try {
        // Same all-or-nothing rule as the array form, applied to each element of the list.
        __deletionAdapterOfWorkedShift.handleMultiple(list);
        __db.setTransactionSuccessful();
        if (_transactionSpan != null) {
          _transactionSpan.setStatus(SpanStatus.OK);
        }
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
        if (_transactionSpan != null) {
          _transactionSpan.finish();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final WorkedShift[] obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, (Callable<Unit>) () -> {
      final ISpan _parentSpan = Sentry.getSpan();
      final ISpan _transactionSpan = _parentSpan != null ? _parentSpan.startChild("db.sql.room", "com.talsatro.base.api.models.workedshifts.WorkedShiftsDao") : null;
      __db.beginTransaction();
      try {
        // Each element runs INSERT OR REPLACE in turn; an exception partway through leaves the
        // commit flag unset, so endTransaction also rolls back the rows inserted before it.
        __insertionAdapterOfWorkedShift.insert(obj);
        __db.setTransactionSuccessful();
        if (_transactionSpan != null) {
          _transactionSpan.setStatus(SpanStatus.OK);
        }
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
        if (_transactionSpan != null) {
          _transactionSpan.finish();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final List<WorkedShift> list,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, (Callable<Unit>) () -> {
      final ISpan _parentSpan = Sentry.getSpan();
      final ISpan _transactionSpan = _parentSpan != null ? _parentSpan.startChild("db.sql.room", "com.talsatro.base.api.models.workedshifts.WorkedShiftsDao") : null;
      __db.beginTransaction();
      try {
        // Same per-element insert as the array form, committed together.
        __insertionAdapterOfWorkedShift.insert(list);
        __db.setTransactionSuccessful();
        if (_transactionSpan != null) {
          _transactionSpan.setStatus(SpanStatus.OK);
        }
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
        if (_transactionSpan != null) {
          _transactionSpan.finish();
        }
      }
    }, continuation);
  }

  @Override
  public void syncDelete(final WorkedShift... shifts) {
    final ISpan _parentSpan = Sentry.getSpan();
    final ISpan _transactionSpan = _parentSpan != null ? _parentSpan.startChild("db.sql.room", "com.talsatro.base.api.models.workedshifts.WorkedShiftsDao") : null;
    // Room throws here when the call comes from inside a suspending transaction, since this
    // blocking call cannot join that coroutine's transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Blocks the calling thread until endTransaction returns.
      __deletionAdapterOfWorkedShift.handleMultiple(shifts);
      __db.setTransactionSuccessful();
      if (_transactionSpan != null) {
        _transactionSpan.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_transactionSpan != null) {
        _transactionSpan.finish();
      }
    }
  }

  @Override
  public void syncInsert(final WorkedShift... shifts) {
    final ISpan _parentSpan = Sentry.getSpan();
    final ISpan _transactionSpan = _parentSpan != null ? _parentSpan.startChild("db.sql.room", "com.talsatro.base.api.models.workedshifts.WorkedShiftsDao") : null;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A failure on any element rolls back the whole batch, because endTransaction runs without
      // the success flag.
      __insertionAdapterOfWorkedShift.insert(shifts);
      __db.setTransactionSuccessful();
      if (_transactionSpan != null) {
        _transactionSpan.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_transactionSpan != null) {
        _transactionSpan.finish();
      }
    }
  }

  @Override
  public void syncDelete(final List<WorkedShift> shifts) {
    final ISpan _parentSpan = Sentry.getSpan();
    final ISpan _transactionSpan = _parentSpan != null ? _parentSpan.startChild("db.sql.room", "com.talsatro.base.api.models.workedshifts.WorkedShiftsDao") : null;
    // Same guard as the vararg form; the list is handled inside the same kind of single
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfWorkedShift.handleMultiple(shifts);
      __db.setTransactionSuccessful();
      if (_transactionSpan != null) {
        _transactionSpan.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_transactionSpan != null) {
        _transactionSpan.finish();
      }
    }
  }

  @Override
  public void syncInsert(final List<WorkedShift> shifts) {
    final ISpan _parentSpan = Sentry.getSpan();
    final ISpan _transactionSpan = _parentSpan != null ? _parentSpan.startChild("db.sql.room", "com.talsatro.base.api.models.workedshifts.WorkedShiftsDao") : null;
    // Same guard and single transaction as the vararg insert.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWorkedShift.insert(shifts);
      __db.setTransactionSuccessful();
      if (_transactionSpan != null) {
        _transactionSpan.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_transactionSpan != null) {
        _transactionSpan.finish();
      }
    }
  }

  @Override
  public Object getCurrentWorkedShift(final Continuation<? super WorkedShift> continuation) {
    // Newest start first, limited to one row, picks the shift that started last; with starts 1000
    // and 2000 the row with 2000 is returned.
    final String _sql = "SELECT * FROM WorkedShift ORDER BY start DESC LIMIT 1";
    // Takes zero arguments because the SQL has no placeholders; the pooled statement is released
    // in the finally block after the read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets coroutine cancellation abort the running query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false means the single read runs without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, (Callable<WorkedShift>) () -> {
      final ISpan _parentSpan = Sentry.getSpan();
      final ISpan _transactionSpan = _parentSpan != null ? _parentSpan.startChild("db.sql.room", "com.talsatro.base.api.models.workedshifts.WorkedShiftsDao") : null;
      final Cursor _cursor = DBUtil.query(__db, _statement, false);
      try {
        // Indexes are looked up by name once per query, and a missing column throws instead of
        // reading the wrong field.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "customer");
        final int _cursorIndexOfDriver = CursorUtil.getColumnIndexOrThrow(_cursor, "driver");
        final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
        final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
        final int _cursorIndexOfStartLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "startLocation");
        final WorkedShift _result;
        // An empty table yields null rather than an exception, so callers must handle a null
        // shift.
        if (_cursor.moveToFirst()) {
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final int _tmpCustomer;
          _tmpCustomer = _cursor.getInt(_cursorIndexOfCustomer);
          final long _tmpDriver;
          _tmpDriver = _cursor.getLong(_cursorIndexOfDriver);
          final OffsetDateTime _tmpStart;
          final Long _tmp;
          // isNull is checked before getLong because getLong returns a primitive and cannot
          // represent NULL.
          if (_cursor.isNull(_cursorIndexOfStart)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfStart);
          }
          final OffsetDateTime _tmp_1 = __offsetTimeConverter.fromEpochMillis(_tmp);
          if (_tmp_1 == null) {
            // start is required, so a NULL start column, or a converter that returns null, fails
            // the whole read instead of building a shift without a start.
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
          // end is allowed to stay null, which marks a shift with no recorded end;
          // getLastOpenWorkedShift relies on this.
          _tmpEnd = __offsetTimeConverter.fromEpochMillis(_tmp_2);
          final PointLocation _tmpStartLocation;
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfStartLocation)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfStartLocation);
          }
          // A NULL column passes null into the converter, and the cast expects either a
          // PointLocation or null back.
          _tmpStartLocation = (PointLocation) __pointLocationConverter.fromJson2(_tmp_3);
          _result = new WorkedShift(_tmpId,_tmpCustomer,_tmpDriver,_tmpStart,_tmpEnd,_tmpStartLocation);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closing the cursor, finishing the span and releasing the statement all happen in
        // finally, so they run even when mapping throws.
        _cursor.close();
        if (_transactionSpan != null) {
          _transactionSpan.finish();
        }
        _statement.release();
      }
    },continuation);
  }

  @Override
  public Object getLastOpenWorkedShift(final Continuation<? super WorkedShift> continuation) {
    // Only rows whose end is NULL count as open; given (start 1000, end NULL) and (start 2000, end
    // 3000), the first row is returned even though the second started later.
    final String _sql = "SELECT * FROM WorkedShift WHERE `end` IS NULL ORDER BY start DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, (Callable<WorkedShift>)() -> {
    final ISpan _parentSpan = Sentry.getSpan();
    final ISpan _transactionSpan = _parentSpan != null ? _parentSpan.startChild("db.sql.room", "com.talsatro.base.api.models.workedshifts.WorkedShiftsDao") : null;
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "customer");
      final int _cursorIndexOfDriver = CursorUtil.getColumnIndexOrThrow(_cursor, "driver");
      final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
      final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
      final int _cursorIndexOfStartLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "startLocation");
      final WorkedShift _result;
      // No open shift yields null.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpCustomer;
        _tmpCustomer = _cursor.getInt(_cursorIndexOfCustomer);
        final long _tmpDriver;
        _tmpDriver = _cursor.getLong(_cursorIndexOfDriver);
        final OffsetDateTime _tmpStart;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfStart)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfStart);
        }
        final OffsetDateTime _tmp_1 = __offsetTimeConverter.fromEpochMillis(_tmp);
        if (_tmp_1 == null) {
          // A NULL start fails this read just as it does in getCurrentWorkedShift.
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
        // end is always null for rows this query matches, so the returned shift has no end.
        _tmpEnd = __offsetTimeConverter.fromEpochMillis(_tmp_2);
        final PointLocation _tmpStartLocation;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfStartLocation)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfStartLocation);
        }
        _tmpStartLocation = (PointLocation) __pointLocationConverter.fromJson2(_tmp_3);
        _result = new WorkedShift(_tmpId,_tmpCustomer,_tmpDriver,_tmpStart,_tmpEnd,_tmpStartLocation);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Same cleanup order as the other reads, so the pooled statement is released after the
      // cursor it backs is closed.
      _cursor.close();
      if (_transactionSpan != null) {
        _transactionSpan.finish();
      }
      _statement.release();
    }
    },continuation);
  }

  @Override
  public Object getWorkedShifts(final Continuation<? super List<WorkedShift>> continuation) {
    // Each row the query returns is mapped into the list, in descending start order.
    final String _sql = "SELECT * FROM WorkedShift ORDER BY start DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, (Callable<List<WorkedShift>>)() -> {
    final ISpan _parentSpan = Sentry.getSpan();
    final ISpan _transactionSpan = _parentSpan != null ? _parentSpan.startChild("db.sql.room", "com.talsatro.base.api.models.workedshifts.WorkedShiftsDao") : null;
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "customer");
      final int _cursorIndexOfDriver = CursorUtil.getColumnIndexOrThrow(_cursor, "driver");
      final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
      final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
      final int _cursorIndexOfStartLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "startLocation");
      // The list is presized with the row count; an empty result gives an empty list, never null.
      final List<WorkedShift> _result = new ArrayList<WorkedShift>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits every row exactly once.
      while (_cursor.moveToNext()) {
        final WorkedShift _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpCustomer;
        _tmpCustomer = _cursor.getInt(_cursorIndexOfCustomer);
        final long _tmpDriver;
        _tmpDriver = _cursor.getLong(_cursorIndexOfDriver);
        final OffsetDateTime _tmpStart;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfStart)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfStart);
        }
        final OffsetDateTime _tmp_1 = __offsetTimeConverter.fromEpochMillis(_tmp);
        if (_tmp_1 == null) {
          // One row with a NULL start aborts the whole list read.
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
        _tmpEnd = __offsetTimeConverter.fromEpochMillis(_tmp_2);
        final PointLocation _tmpStartLocation;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfStartLocation)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfStartLocation);
        }
        _tmpStartLocation = (PointLocation) __pointLocationConverter.fromJson2(_tmp_3);
        _item = new WorkedShift(_tmpId,_tmpCustomer,_tmpDriver,_tmpStart,_tmpEnd,_tmpStartLocation);
        // Rows are added in cursor order, which keeps the SQL ordering.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      if (_transactionSpan != null) {
        _transactionSpan.finish();
      }
      // Released here because this statement serves only one read.
      _statement.release();
    }
    },continuation);
  }

  @Override
  public Flow<List<WorkedShift>> listenToWorkedShift() {
    // Ascending order with LIMIT 1 selects the shift with the earliest start.
    final String _sql = "SELECT * FROM WorkedShift ORDER BY start LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Naming the WorkedShift table registers it with Room's invalidation tracker, so the flow
    // reruns call() and emits a fresh list after each committed change to that table.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"WorkedShift"}, new Callable<List<WorkedShift>>() {
      @Override
      public void finalize() {
        // Every rerun of call() reuses the statement, so it is released only when the callable
        // itself is finalized, not after each query.
        _statement.release();
      }

      @Override
      public List<WorkedShift> call() throws Exception {
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _transactionSpan = _parentSpan != null ? _parentSpan.startChild("db.sql.room", "com.talsatro.base.api.models.workedshifts.WorkedShiftsDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "customer");
          final int _cursorIndexOfDriver = CursorUtil.getColumnIndexOrThrow(_cursor, "driver");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfStartLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "startLocation");
          // An empty table emits an empty list rather than nothing.
          final List<WorkedShift> _result = new ArrayList<WorkedShift>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WorkedShift _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpCustomer;
            _tmpCustomer = _cursor.getInt(_cursorIndexOfCustomer);
            final long _tmpDriver;
            _tmpDriver = _cursor.getLong(_cursorIndexOfDriver);
            final OffsetDateTime _tmpStart;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfStart)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfStart);
            }
            final OffsetDateTime _tmp_1 = __offsetTimeConverter.fromEpochMillis(_tmp);
            if (_tmp_1 == null) {
              // A NULL start throws inside the flow and fails the collector instead of emitting a
              // partial list.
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
            _tmpEnd = __offsetTimeConverter.fromEpochMillis(_tmp_2);
            final PointLocation _tmpStartLocation;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfStartLocation)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfStartLocation);
            }
            _tmpStartLocation = (PointLocation) __pointLocationConverter.fromJson2(_tmp_3);
            _item = new WorkedShift(_tmpId,_tmpCustomer,_tmpDriver,_tmpStart,_tmpEnd,_tmpStartLocation);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes only the cursor and span; _statement is kept for the next emission.
          _cursor.close();
          if (_transactionSpan != null) {
            _transactionSpan.finish();
          }
        }
      }
    });
  }

  // Room needs no converters supplied at runtime here, because this class creates both converters
  // itself in its fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
