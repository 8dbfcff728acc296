/*
 * Implements PreferencesDao on a Room database by mapping Preference rows (id, driver, key, value,
 * created, modified) to and from SQLite. Writes go through two adapters built once in the
 * constructor: an INSERT OR REPLACE inserter and a delete-by-key deleter. Both run inside a
 * transaction and come in suspend and blocking (sync*) forms, for arrays and for lists. The reads
 * get, getAll and listenToAll repeat one cursor-to-Preference mapping, which turns the value
 * column into a Primitive through PrimitiveParser and the timestamps into OffsetDateTime through
 * OffsetDateTimeConverter. Every database operation opens a Sentry child span when a current span
 * exists and finishes it in a finally block.
 */
package com.talsatro.base.api.models.preferences;

import androidx.room.CoroutinesRoom;

import app.api.adapters.OffsetDateTimeConverter;
import app.api.adapters.PrimitiveParser;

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
 * An instance is tied to one RoomDatabase. All its methods share that database, the two write
 * adapters and the two converter singletons, while every read acquires its own pooled
 * RoomSQLiteQuery.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PreferencesDao_Impl implements PreferencesDao {
  // The database that every query, adapter and transaction in this class runs against. It is
  // supplied once through the constructor and never replaced.
  private final RoomDatabase __db;

  // Writes whole rows. Because the statement is INSERT OR REPLACE, an entity that collides with an
  // existing row on a unique constraint replaces that row instead of failing the batch.
  private final EntityInsertionAdapter<Preference> __insertionAdapterOfPreference;

  // Used only for deletes, even though the type could also update. The single bound argument is
  // the entity's key.
  private final EntityDeletionOrUpdateAdapter<Preference> __deletionAdapterOfPreference;

  // Turns the stored value text back into a Primitive on every read path. Writes instead call
  // Primitive.getStringValue directly.
  private final PrimitiveParser __primitiveConverter = PrimitiveParser.INSTANCE;

  // Converts created and modified between OffsetDateTime and epoch milliseconds in both
  // directions, so both columns hold integers.
  private final OffsetDateTimeConverter __offsetTimeConverter = OffsetDateTimeConverter.INSTANCE;

  public PreferencesDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPreference = new EntityInsertionAdapter<Preference>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes used below: 1 id, 2 driver, 3 key, 4 value,
        // 5 created, 6 modified. Reordering either side without the other shifts values into the
        // wrong columns.
        return "INSERT OR REPLACE INTO `Preference` (`id`,`driver`,`key`,`value`,`created`,`modified`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final Preference entity) {
        // getId and getDriver are bound without a null branch, so they are written as plain
        // numbers every time, zero included.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getDriver());
        // A null key is stored as SQL NULL, not as an empty string.
        if (entity.getKey() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getKey());
        }
        // A null Primitive is stored as NULL. Otherwise the column holds whatever getStringValue
        // returns, and the read paths hand that same text back to PrimitiveParser.parsePrimitive.
        final Primitive _tmpValue = entity.getValue();
        final String _tmp;
        if (_tmpValue != null) {
          _tmp = _tmpValue.getStringValue();
        } else {
          _tmp = null;
        }
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        // The converter may return null, and in that case NULL is bound. The read paths throw
        // IllegalStateException when fromEpochMillis yields null, so such a row may not read back.
        final Long _tmp_1 = __offsetTimeConverter.toEpochMillis(entity.getCreated());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
        // Same conversion as created, applied to the modified timestamp and bound at index 6.
        final Long _tmp_2 = __offsetTimeConverter.toEpochMillis(entity.getModified());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_2);
        }
      }
    };
    this.__deletionAdapterOfPreference = new EntityDeletionOrUpdateAdapter<Preference>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on the key column alone. The id and driver of the passed entity play no
        // part, so any row sharing that key is removed.
        return "DELETE FROM `Preference` WHERE `key` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final Preference entity) {
        // A null key binds NULL. In SQL `key` = NULL is never true, so such an entity deletes
        // nothing and adds nothing to the count.
        if (entity.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getKey());
        }
      }
    };
  }

  // The Object return and Continuation parameter are Kotlin's suspend calling convention. Passing
  // true to CoroutinesRoom.execute asks Room to run the callable as a transaction on its own
  // executor rather than the caller's thread.
  @Override
  public Object delete(final Preference[] preferences,
      final Continuation<? super Unit> $completion) {
    // The suspend variant runs its work through CoroutinesRoom.performTransaction. Unlike syncDelete,
    // it does not call b() first.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The span is null when Sentry.getSpan() returns null, and every later use is guarded for that
        // case.
        final ISpan _sentry_tracingSpan = Sentry.getSpan();
        // The child span uses the operation "db.sql.room" and names the DAO interface as its
        // description, so every method in this class reports under the same label.
        final ISpan _sentry_dbSpan = _sentry_tracingSpan != null ? _sentry_tracingSpan.startChild("db.sql.room", "com.talsatro.base.api.models.preferences.PreferencesDao") : null;
        // A single transaction wraps the whole batch, so either every matching row is deleted or,
        // if any statement throws, none are.
        __db.beginTransaction();
        try {
          // handleMultiple runs the DELETE once per element and returns the total affected rows.
          // That count is dropped here, so callers cannot tell whether anything matched.
          __deletionAdapterOfPreference.handleMultiple(preferences);
          // setTransactionSuccessful is reached only when handleMultiple did not throw. Without
          // it, endTransaction rolls the work back.
          __db.setTransactionSuccessful();
          if (_sentry_dbSpan != null) {
            // OK status is set only on the success path. After an exception the span is finished
            // with no status set here.
            _sentry_dbSpan.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          // endTransaction runs before the span finishes, so the span's duration includes the
          // commit or rollback.
          __db.endTransaction();
          if (_sentry_dbSpan != null) {
            _sentry_dbSpan.finish();
          }
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final Preference[] preferences,
      final Continuation<? super Unit> $completion) {
    // Same transaction and span pattern as the array delete, but it runs the INSERT OR REPLACE
    // adapter instead.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _sentry_tracingSpan = Sentry.getSpan();
        final ISpan _sentry_dbSpan = _sentry_tracingSpan != null ? _sentry_tracingSpan.startChild("db.sql.room", "com.talsatro.base.api.models.preferences.PreferencesDao") : null;
        __db.beginTransaction();
        try {
          // Each element is inserted in turn. A failure on a later element rolls back the earlier
          // ones from the same call as well.
          __insertionAdapterOfPreference.insert(preferences);
          __db.setTransactionSuccessful();
          if (_sentry_dbSpan != null) {
            _sentry_dbSpan.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (_sentry_dbSpan != null) {
            _sentry_dbSpan.finish();
          }
        }
      }
    }, $completion);
  }

  // Blocking twin of the suspend array delete. It runs on the calling thread, so it must not be
  // called from a thread where blocking I/O is disallowed.
  @Override
  public void syncDelete(final Preference... preferences) {
    final ISpan _sentry_tracingSpan = Sentry.getSpan();
    final ISpan _sentry_dbSpan = _sentry_tracingSpan != null ? _sentry_tracingSpan.startChild("db.sql.room", "com.talsatro.base.api.models.preferences.PreferencesDao") : null;
    // Only the blocking variants call b() before c(). The suspend variants leave that to
    // CoroutinesRoom.
    __db.assertNotSuspendingTransaction();
    // The transaction begins only after the suspending-transaction check passes, so a rejected
    // call opens no transaction.
    __db.beginTransaction();
    try {
      __deletionAdapterOfPreference.handleMultiple(preferences);
      __db.setTransactionSuccessful();
      if (_sentry_dbSpan != null) {
        _sentry_dbSpan.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_sentry_dbSpan != null) {
        _sentry_dbSpan.finish();
      }
    }
  }

  // Blocking twin of the suspend array insert, with the same all-or-nothing transaction around the
  // batch.
  @Override
  public void syncInsert(final Preference... preferences) {
    final ISpan _sentry_tracingSpan = Sentry.getSpan();
    final ISpan _sentry_dbSpan = _sentry_tracingSpan != null ? _sentry_tracingSpan.startChild("db.sql.room", "com.talsatro.base.api.models.preferences.PreferencesDao") : null;
    // This throws when called from within a suspending Room transaction, which keeps blocking
    // writes out of that context.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPreference.insert(preferences);
      __db.setTransactionSuccessful();
      if (_sentry_dbSpan != null) {
        _sentry_dbSpan.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_sentry_dbSpan != null) {
        _sentry_dbSpan.finish();
      }
    }
  }

  // Looks up one Preference by driver and key. The suspend result is the mapped row, or null when
  // no row matches.
  @Override
  public Object get(final long driver, final String key,
      final Continuation<? super Preference> $completion) {
    final String _sql = "SELECT * FROM Preference WHERE driver = ? AND `key` = ?";
    // Two placeholders are reserved for the driver and the key. The pooled statement goes back to
    // the pool in the finally block of call(), after the query has run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, driver);
    _argIndex = 2;
    // With a null key the WHERE clause compares `key` = NULL, which never matches, so get returns
    // null even if rows with a NULL key exist.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // A fresh signal is created for every call and is handed only to CoroutinesRoom.execute. The
    // DBUtil.query call below does not receive it.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Passing false means the read is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Preference>() {
      @Override
      public Preference call() throws Exception {
        final ISpan _sentry_tracingSpan = Sentry.getSpan();
        final ISpan _sentry_dbSpan = _sentry_tracingSpan != null ? _sentry_tracingSpan.startChild("db.sql.room", "com.talsatro.base.api.models.preferences.PreferencesDao") : null;
        // The last argument, false, returns the live cursor without first copying it into memory.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column indexes are looked up by name once per query, so the mapping does not depend on
          // the column order of SELECT *.
          final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
          final int _cursorIndexOfDriver = CursorUtil.getColumnIndex(_cursor, "driver");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndex(_cursor, "key");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndex(_cursor, "value");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndex(_cursor, "created");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndex(_cursor, "modified");
          final Preference _result;
          // Only the first row is mapped. If several rows share a driver and key, the rest are
          // ignored and which one comes first is left to SQLite.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpDriver;
            _tmpDriver = _cursor.getLong(_cursorIndexOfDriver);
            final String _tmpKey;
            // A NULL key column becomes a null key on the Preference. This is the one read column
            // that is allowed to be null.
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final Primitive _tmpValue;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfValue);
            }
            // The raw text, or null, goes through the parser. A null result aborts the read with
            // IllegalStateException instead of building a Preference with no value.
            final Primitive _tmp_1 = __primitiveConverter.parsePrimitive(_tmp);
            if (_tmp_1 == null) {
              throw new IllegalStateException("Expected non-null com.talsatro.base.api.models.preferences.Primitive, but it was null.");
            } else {
              _tmpValue = _tmp_1;
            }
            final OffsetDateTime _tmpCreated;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCreated)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfCreated);
            }
            // A null from fromEpochMillis, whether from a NULL column or from the converter
            // itself, makes the whole get fail rather than returning a partial Preference.
            final OffsetDateTime _tmp_3 = __offsetTimeConverter.fromEpochMillis(_tmp_2);
            if (_tmp_3 == null) {
              throw new IllegalStateException("Expected non-null java.time.OffsetDateTime, but it was null.");
            } else {
              _tmpCreated = _tmp_3;
            }
            final OffsetDateTime _tmpModified;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfModified)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfModified);
            }
            final OffsetDateTime _tmp_5 = __offsetTimeConverter.fromEpochMillis(_tmp_4);
            if (_tmp_5 == null) {
              throw new IllegalStateException("Expected non-null java.time.OffsetDateTime, but it was null.");
            } else {
              _tmpModified = _tmp_5;
            }
            // The constructor arguments follow the table's column order: id, driver, key, value,
            // created, modified.
            _result = new Preference(_tmpId,_tmpDriver,_tmpKey,_tmpValue,_tmpCreated,_tmpModified);
          } else {
            // No matching row is reported as a null result, not as an exception.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before _statement.release(), and both run whether the mapping succeeds
          // or throws.
          _cursor.close();
          if (_sentry_dbSpan != null) {
            _sentry_dbSpan.finish();
          }
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reads every row of the table once. Unlike listenToAll it does not react to later changes.
  @Override
  public Object getAll(final Continuation<? super List<Preference>> $completion) {
    final String _sql = "SELECT * FROM Preference";
    // Zero bind arguments are needed because the query has no placeholders, but the statement
    // still comes from the pool and must be released.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Preference>>() {
      @Override
      public List<Preference> call() throws Exception {
        final ISpan _sentry_tracingSpan = Sentry.getSpan();
        final ISpan _sentry_dbSpan = _sentry_tracingSpan != null ? _sentry_tracingSpan.startChild("db.sql.room", "com.talsatro.base.api.models.preferences.PreferencesDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
          final int _cursorIndexOfDriver = CursorUtil.getColumnIndex(_cursor, "driver");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndex(_cursor, "key");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndex(_cursor, "value");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndex(_cursor, "created");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndex(_cursor, "modified");
          // The list is pre-sized to the row count. An empty table yields an empty list, never
          // null.
          final List<Preference> _result = new ArrayList<Preference>(_cursor.getCount());
          // A new cursor sits before its first row, so moveToNext visits every row, starting with
          // the first.
          while (_cursor.moveToNext()) {
            final Preference _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpDriver;
            _tmpDriver = _cursor.getLong(_cursorIndexOfDriver);
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final Primitive _tmpValue;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfValue);
            }
            // A conversion failure on any row throws out of the loop. The list built so far is
            // discarded and the coroutine fails.
            final Primitive _tmp_1 = __primitiveConverter.parsePrimitive(_tmp);
            if (_tmp_1 == null) {
              throw new IllegalStateException("Expected non-null com.talsatro.base.api.models.preferences.Primitive, but it was null.");
            } else {
              _tmpValue = _tmp_1;
            }
            final OffsetDateTime _tmpCreated;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCreated)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfCreated);
            }
            final OffsetDateTime _tmp_3 = __offsetTimeConverter.fromEpochMillis(_tmp_2);
            if (_tmp_3 == null) {
              throw new IllegalStateException("Expected non-null java.time.OffsetDateTime, but it was null.");
            } else {
              _tmpCreated = _tmp_3;
            }
            final OffsetDateTime _tmpModified;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfModified)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfModified);
            }
            final OffsetDateTime _tmp_5 = __offsetTimeConverter.fromEpochMillis(_tmp_4);
            if (_tmp_5 == null) {
              throw new IllegalStateException("Expected non-null java.time.OffsetDateTime, but it was null.");
            } else {
              _tmpModified = _tmp_5;
            }
            _item = new Preference(_tmpId,_tmpDriver,_tmpKey,_tmpValue,_tmpCreated,_tmpModified);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          if (_sentry_dbSpan != null) {
            _sentry_dbSpan.finish();
          }
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns a Flow that runs the query when collected and runs it again after writes invalidate
  // the Preference table, emitting a fresh list each time.
  @Override
  public Flow<List<Preference>> listenToAll() {
    final String _sql = "SELECT * FROM Preference";
    // The statement is acquired once per Flow and shared by every re-run of call(), which is why
    // the finally block below does not release it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Listing "Preference" here ties re-runs to changes in that table only. Writes to other tables
    // do not trigger a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {
        "Preference"}, new Callable<List<Preference>>() {
      @Override
      public List<Preference> call() throws Exception {
        final ISpan _sentry_tracingSpan = Sentry.getSpan();
        final ISpan _sentry_dbSpan = _sentry_tracingSpan != null ? _sentry_tracingSpan.startChild("db.sql.room", "com.talsatro.base.api.models.preferences.PreferencesDao") : null;
        // Each emission reads through a new cursor and builds a new list, and a new Sentry span is
        // opened for it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
          final int _cursorIndexOfDriver = CursorUtil.getColumnIndex(_cursor, "driver");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndex(_cursor, "key");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndex(_cursor, "value");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndex(_cursor, "created");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndex(_cursor, "modified");
          final List<Preference> _result = new ArrayList<Preference>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Preference _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpDriver;
            _tmpDriver = _cursor.getLong(_cursorIndexOfDriver);
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final Primitive _tmpValue;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfValue);
            }
            // As in getAll, one row that fails conversion makes that run throw, and the exception
            // reaches the Flow's collector.
            final Primitive _tmp_1 = __primitiveConverter.parsePrimitive(_tmp);
            if (_tmp_1 == null) {
              throw new IllegalStateException("Expected non-null com.talsatro.base.api.models.preferences.Primitive, but it was null.");
            } else {
              _tmpValue = _tmp_1;
            }
            final OffsetDateTime _tmpCreated;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCreated)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfCreated);
            }
            final OffsetDateTime _tmp_3 = __offsetTimeConverter.fromEpochMillis(_tmp_2);
            if (_tmp_3 == null) {
              throw new IllegalStateException("Expected non-null java.time.OffsetDateTime, but it was null.");
            } else {
              _tmpCreated = _tmp_3;
            }
            final OffsetDateTime _tmpModified;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfModified)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfModified);
            }
            final OffsetDateTime _tmp_5 = __offsetTimeConverter.fromEpochMillis(_tmp_4);
            if (_tmp_5 == null) {
              throw new IllegalStateException("Expected non-null java.time.OffsetDateTime, but it was null.");
            } else {
              _tmpModified = _tmp_5;
            }
            _item = new Preference(_tmpId,_tmpDriver,_tmpKey,_tmpValue,_tmpCreated,_tmpModified);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor and span are closed here, because the statement must survive until the
          // Flow's callable is finalized.
          _cursor.close();
          if (_sentry_dbSpan != null) {
            _sentry_dbSpan.finish();
          }
        }
      }

      // _statement.release() is deferred to finalize because call() may run more than once against the
      // same _statement.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // List overload of the suspend delete. The batch is handled the same way, with key-only
  // matching, one transaction and the count ignored.
  @Override
  public Object delete(final List<Preference> preferences,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _sentry_tracingSpan = Sentry.getSpan();
        final ISpan _sentry_dbSpan = _sentry_tracingSpan != null ? _sentry_tracingSpan.startChild("db.sql.room", "com.talsatro.base.api.models.preferences.PreferencesDao") : null;
        __db.beginTransaction();
        try {
          __deletionAdapterOfPreference.handleMultiple(preferences);
          __db.setTransactionSuccessful();
          if (_sentry_dbSpan != null) {
            _sentry_dbSpan.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (_sentry_dbSpan != null) {
            _sentry_dbSpan.finish();
          }
        }
      }
    }, $completion);
  }

  // List overload of the suspend insert. It uses the INSERT OR REPLACE adapter inside one
  // transaction, so the whole list commits or rolls back together.
  @Override
  public Object insert(final List<Preference> preferences,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _sentry_tracingSpan = Sentry.getSpan();
        final ISpan _sentry_dbSpan = _sentry_tracingSpan != null ? _sentry_tracingSpan.startChild("db.sql.room", "com.talsatro.base.api.models.preferences.PreferencesDao") : null;
        __db.beginTransaction();
        try {
          __insertionAdapterOfPreference.insert(preferences);
          __db.setTransactionSuccessful();
          if (_sentry_dbSpan != null) {
            _sentry_dbSpan.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (_sentry_dbSpan != null) {
            _sentry_dbSpan.finish();
          }
        }
      }
    }, $completion);
  }

  // List overload of the blocking delete. It checks that no suspending transaction is active
  // before opening its own.
  @Override
  public void syncDelete(final List<Preference> preferences) {
    final ISpan _sentry_tracingSpan = Sentry.getSpan();
    final ISpan _sentry_dbSpan = _sentry_tracingSpan != null ? _sentry_tracingSpan.startChild("db.sql.room", "com.talsatro.base.api.models.preferences.PreferencesDao") : null;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPreference.handleMultiple(preferences);
      __db.setTransactionSuccessful();
      if (_sentry_dbSpan != null) {
        _sentry_dbSpan.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_sentry_dbSpan != null) {
        _sentry_dbSpan.finish();
      }
    }
  }

  // List overload of the blocking insert. Its rules match the array form, including the
  // suspending-transaction check and the single enclosing transaction.
  @Override
  public void syncInsert(final List<Preference> preferences) {
    final ISpan _sentry_tracingSpan = Sentry.getSpan();
    final ISpan _sentry_dbSpan = _sentry_tracingSpan != null ? _sentry_tracingSpan.startChild("db.sql.room", "com.talsatro.base.api.models.preferences.PreferencesDao") : null;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPreference.insert(preferences);
      __db.setTransactionSuccessful();
      if (_sentry_dbSpan != null) {
        _sentry_dbSpan.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_sentry_dbSpan != null) {
        _sentry_dbSpan.finish();
      }
    }
  }

  // Returns an empty list because no converter has to be supplied to the database from outside.
  // The two converters used here are singletons taken directly from their INSTANCE fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
