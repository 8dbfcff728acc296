/*
 * Stores `Terminal` rows in a Room database and reads them back, and traces each database call as
 * a Sentry child span when a parent span is active. Writes come in two forms. Suspending writes go
 * through `CoroutinesRoom.execute`, while the `sync` variants run directly on the calling thread.
 * Both forms hand entities to one of two statement adapters built in the constructor: an
 * insert-or-replace adapter that binds all eight columns, and a delete adapter that binds only the
 * id. Reads turn cursor rows into `Terminal` objects, parsing the `terminalLocation` text through
 * the shared `PointLocationAdapter`, either once or as a `Flow` that reruns the query. The only
 * state the methods share is `__db` and the converter.
 */
package com.talsatro.base.api.models;

import androidx.room.CoroutinesRoom;

import app.api.adapters.PointLocationAdapter;

import androidx.room.util.CursorUtil;

import android.database.Cursor;
import android.os.CancellationSignal;

import kotlinx.coroutines.flow.Flow;

import io.sentry.SpanStatus;
import io.sentry.ISpan;
import io.sentry.Sentry;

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
 * Room DAO implementation for the `Terminal` table. Every write runs its statements between
 * `__db.beginTransaction()` and a `finally` that calls `__db.endTransaction()`, and is wrapped in an optional Sentry child
 * span.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TerminalDao_Impl implements TerminalDao {
  // Every method runs its statements against this database and opens and closes transactions on
  // it.
  private final RoomDatabase __db;

  // Built once per DAO and reused by all four insert methods, whether they take a list, an array
  // or varargs.
  private final EntityInsertionAdapter<Terminal> __insertionAdapterOfTerminal;

  // Matches rows by primary key only, so every other field of the entity passed in is ignored when
  // deleting.
  private final EntityDeletionOrUpdateAdapter<Terminal> __deletionAdapterOfTerminal;

  // The same converter serializes the location on insert and parses it on read, so any change to
  // its text format must still parse rows written earlier.
  private final PointLocationAdapter __pointLocationConverter = new PointLocationAdapter();

  public TerminalDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTerminal = new EntityInsertionAdapter<Terminal>(__db) {
      @Override
      public String createQuery() {
        // `OR REPLACE` means that inserting a terminal whose `terminalId` is already stored
        // replaces that row instead of failing. Placeholders 1 to 8 follow the column order listed
        // here, and the `bind` indexes below must match them.
        return "INSERT OR REPLACE INTO `Terminal` (`terminalId`,`customerId`,`terminalName`,`street`,`city`,`state`,`zipcode`,`terminalLocation`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Terminal value) {
        // The two id values are bound with no null branch. Each text column that follows binds SQL
        // NULL when its getter returns null, and the string otherwise.
        stmt.bindLong(1, value.getTerminalId());
        stmt.bindLong(2, value.getCustomerId());
        if (value.getTerminalName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTerminalName());
        }
        if (value.getStreet() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStreet());
        }
        if (value.getCity() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCity());
        }
        if (value.getState() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getState());
        }
        if (value.getZipcode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getZipcode());
        }
        final String _tmp;
        // Only the converted string is null-checked, not the location object. Column 8 is
        // therefore bound as NULL exactly when `toJson2` returns null.
        _tmp = __pointLocationConverter.toJson2(value.getTerminalLocation());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
      }
    };
    this.__deletionAdapterOfTerminal = new EntityDeletionOrUpdateAdapter<Terminal>(__db) {
      @Override
      public String createQuery() {
        // A terminal whose id is not in the table makes this statement match zero rows, which is
        // not an error.
        return "DELETE FROM `Terminal` WHERE `terminalId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Terminal value) {
        stmt.bindLong(1, value.getTerminalId());
      }
    };
  }

  // Suspending batch insert. Passing `true` asks `CoroutinesRoom.execute` for a transactional
  // context, and the callable also opens its own transaction. If any row of the list throws, the
  // success mark is never set and none of the list is kept.
  @Override
  public Object insert(final List<Terminal> terminals,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // A child span is created only when `Sentry.getSpan()` returns non-null, which is why every
        // later span call is null-guarded.
        ISpan _tmpSentrySpan = Sentry.getSpan();
        ISpan _tmpSentryChildSpan = null;
        if (_tmpSentrySpan != null) {
          _tmpSentryChildSpan = _tmpSentrySpan.startChild("db.sql.room", "com.talsatro.base.api.models.TerminalDao");
        }
        __db.beginTransaction();
        try {
          __insertionAdapterOfTerminal.insert(terminals);
          // `__db.setTransactionSuccessful()` is reached only when the batch insert returned without throwing, and only
          // then is the span marked OK.
          __db.setTransactionSuccessful();
          if (_tmpSentryChildSpan != null) {
            _tmpSentryChildSpan.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          // `endTransaction` commits only when `setTransactionSuccessful` ran before it and rolls
          // back otherwise. The span is finished on both paths, but it gets a status only on
          // success.
          __db.endTransaction();
          if (_tmpSentryChildSpan != null) {
            _tmpSentryChildSpan.finish();
          }
        }
      }
    }, continuation);
  }

  // Deletes each listed terminal by id inside one transaction. The call returns `Unit`, so the
  // number of rows actually removed is not reported to the caller.
  @Override
  public Object delete(final List<Terminal> terminals,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _tmpSentrySpan = Sentry.getSpan();
        ISpan _tmpSentryChildSpan = null;
        if (_tmpSentrySpan != null) {
          _tmpSentryChildSpan = _tmpSentrySpan.startChild("db.sql.room", "com.talsatro.base.api.models.TerminalDao");
        }
        __db.beginTransaction();
        try {
          // `handleMultiple` executes the delete statement once for each element, binding that
          // element's id each time.
          __deletionAdapterOfTerminal.handleMultiple(terminals);
          __db.setTransactionSuccessful();
          if (_tmpSentryChildSpan != null) {
            _tmpSentryChildSpan.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (_tmpSentryChildSpan != null) {
            _tmpSentryChildSpan.finish();
          }
        }
      }
    }, continuation);
  }

  // One-shot read of the whole table. `false` runs it outside a transaction. The
  // `CancellationSignal` lets coroutine cancellation abort the query while it is running.
  @Override
  public Object getTerminals(final Continuation<? super List<Terminal>> continuation) {
    final String _sql = "SELECT * FROM terminal";
    // The query has no placeholders, hence zero bind arguments. This statement is acquired per
    // call and released in the `finally` below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Terminal>>() {
      @Override
      public List<Terminal> call() throws Exception {
        ISpan _tmpSentrySpan = Sentry.getSpan();
        ISpan _tmpSentryChildSpan = null;
        if (_tmpSentrySpan != null) {
          _tmpSentryChildSpan = _tmpSentrySpan.startChild("db.sql.room", "com.talsatro.base.api.models.TerminalDao");
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column indexes are looked up by name once, before the loop, so the column order of
          // `SELECT *` does not matter. If a column is missing, this throws before any row is
          // read.
          final int _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalId");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
          final int _cursorIndexOfTerminalName = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalName");
          final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfZipcode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipcode");
          final int _cursorIndexOfTerminalLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalLocation");
          // The list is presized to the row count. An empty table returns an empty list, not null.
          final List<Terminal> _result = new ArrayList<Terminal>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Terminal _item;
            final int _tmpTerminalId;
            // Ids are read with `getInt` here, while inserts bind them with `bindLong`.
            _tmpTerminalId = _cursor.getInt(_cursorIndexOfTerminalId);
            final int _tmpCustomerId;
            _tmpCustomerId = _cursor.getInt(_cursorIndexOfCustomerId);
            final String _tmpTerminalName;
            if (_cursor.isNull(_cursorIndexOfTerminalName)) {
              _tmpTerminalName = null;
            } else {
              _tmpTerminalName = _cursor.getString(_cursorIndexOfTerminalName);
            }
            final String _tmpStreet;
            if (_cursor.isNull(_cursorIndexOfStreet)) {
              _tmpStreet = null;
            } else {
              _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final String _tmpZipcode;
            if (_cursor.isNull(_cursorIndexOfZipcode)) {
              _tmpZipcode = null;
            } else {
              _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
            }
            final PointLocation _tmpTerminalLocation;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTerminalLocation)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTerminalLocation);
            }
            // A NULL column passes null to `fromJson2`. Whatever the converter returns is cast to
            // `PointLocation`, so its result must be that type or null.
            _tmpTerminalLocation = (PointLocation) __pointLocationConverter.fromJson2(_tmp);
            _item = new Terminal(_tmpTerminalId,_tmpCustomerId,_tmpTerminalName,_tmpStreet,_tmpCity,_tmpState,_tmpZipcode,_tmpTerminalLocation);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the span finished before the statement is released, so the
          // statement is freed only after the cursor that used it is closed. Read spans are
          // finished without a status.
          _cursor.close();
          if (_tmpSentryChildSpan != null) {
            _tmpSentryChildSpan.finish();
          }
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns a `Flow` whose callable Room reruns when the flow is collected and again whenever it
  // reports the `terminal` table changed. Each run emits the complete list, not just the changed
  // rows.
  @Override
  public Flow<List<Terminal>> listenToTerminals() {
    final String _sql = "SELECT * FROM terminal";
    // Acquired once here, outside the callable. Every rerun of the query reuses this same
    // statement, unlike `getTerminals`, which acquires a new one per call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"terminal"}, new Callable<List<Terminal>>() {
      @Override
      public List<Terminal> call() throws Exception {
        ISpan _tmpSentrySpan = Sentry.getSpan();
        ISpan _tmpSentryChildSpan = null;
        if (_tmpSentrySpan != null) {
          _tmpSentryChildSpan = _tmpSentrySpan.startChild("db.sql.room", "com.talsatro.base.api.models.TerminalDao");
        }
        // Each emission opens its own cursor over the current table contents.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfTerminalId = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalId");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
          final int _cursorIndexOfTerminalName = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalName");
          final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfZipcode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipcode");
          final int _cursorIndexOfTerminalLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalLocation");
          final List<Terminal> _result = new ArrayList<Terminal>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Terminal _item;
            final int _tmpTerminalId;
            _tmpTerminalId = _cursor.getInt(_cursorIndexOfTerminalId);
            final int _tmpCustomerId;
            _tmpCustomerId = _cursor.getInt(_cursorIndexOfCustomerId);
            final String _tmpTerminalName;
            if (_cursor.isNull(_cursorIndexOfTerminalName)) {
              _tmpTerminalName = null;
            } else {
              _tmpTerminalName = _cursor.getString(_cursorIndexOfTerminalName);
            }
            final String _tmpStreet;
            if (_cursor.isNull(_cursorIndexOfStreet)) {
              _tmpStreet = null;
            } else {
              _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final String _tmpZipcode;
            if (_cursor.isNull(_cursorIndexOfZipcode)) {
              _tmpZipcode = null;
            } else {
              _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
            }
            final PointLocation _tmpTerminalLocation;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTerminalLocation)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTerminalLocation);
            }
            _tmpTerminalLocation = (PointLocation) __pointLocationConverter.fromJson2(_tmp);
            _item = new Terminal(_tmpTerminalId,_tmpCustomerId,_tmpTerminalName,_tmpStreet,_tmpCity,_tmpState,_tmpZipcode,_tmpTerminalLocation);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor and the span end with each run. The statement stays acquired for the
          // next rerun.
          _cursor.close();
          if (_tmpSentryChildSpan != null) {
            _tmpSentryChildSpan.finish();
          }
        }
      }

      // The statement outlives individual queries, so `_statement.release()` is deferred until this
      // callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Array form of the list `delete`, with the same single-transaction, all-or-nothing behaviour.
  @Override
  public Object delete(final Terminal[] terminals, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _tmpSentrySpan = Sentry.getSpan();
        ISpan _tmpSentryChildSpan = null;
        if (_tmpSentrySpan != null) {
          _tmpSentryChildSpan = _tmpSentrySpan.startChild("db.sql.room", "com.talsatro.base.api.models.TerminalDao");
        }
        __db.beginTransaction();
        try {
          __deletionAdapterOfTerminal.handleMultiple(terminals);
          __db.setTransactionSuccessful();
          if (_tmpSentryChildSpan != null) {
            _tmpSentryChildSpan.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (_tmpSentryChildSpan != null) {
            _tmpSentryChildSpan.finish();
          }
        }
      }
    }, continuation);
  }

  // Array form of the list `insert`. Ids already present are replaced, and a failure on any
  // element rolls back the whole array.
  @Override
  public Object insert(final Terminal[] terminals, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _tmpSentrySpan = Sentry.getSpan();
        ISpan _tmpSentryChildSpan = null;
        if (_tmpSentrySpan != null) {
          _tmpSentryChildSpan = _tmpSentrySpan.startChild("db.sql.room", "com.talsatro.base.api.models.TerminalDao");
        }
        __db.beginTransaction();
        try {
          __insertionAdapterOfTerminal.insert(terminals);
          __db.setTransactionSuccessful();
          if (_tmpSentryChildSpan != null) {
            _tmpSentryChildSpan.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (_tmpSentryChildSpan != null) {
            _tmpSentryChildSpan.finish();
          }
        }
      }
    }, continuation);
  }

  // Blocking insert that runs on the caller's thread instead of going through `CoroutinesRoom`. It
  // returns only after the transaction has ended. Calling it with no arguments still opens and
  // commits an empty transaction.
  @Override
  public void syncInsert(final Terminal... terminals) {
    ISpan _tmpSentrySpan = Sentry.getSpan();
    ISpan _tmpSentryChildSpan = null;
    if (_tmpSentrySpan != null) {
      _tmpSentryChildSpan = _tmpSentrySpan.startChild("db.sql.room", "com.talsatro.base.api.models.TerminalDao");
    }
    // Only the synchronous variants call `__db.assertNotSuspendingTransaction()`, and it runs before `c()` and outside the
    // `try`. If either call throws, `k()` is not reached and the span is not finished.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTerminal.insert(terminals);
      __db.setTransactionSuccessful();
    if (_tmpSentryChildSpan != null) {
      _tmpSentryChildSpan.setStatus(SpanStatus.OK);
    }
    } finally {
      __db.endTransaction();
      if (_tmpSentryChildSpan != null) {
        _tmpSentryChildSpan.finish();
      }
    }
  }

  // Blocking varargs delete by id. It uses the same transaction and span handling as `syncInsert`,
  // and `handleMultiple` runs once per element.
  @Override
  public void syncDelete(final Terminal... terminals) {
    ISpan _tmpSentrySpan = Sentry.getSpan();
    ISpan _tmpSentryChildSpan = null;
    if (_tmpSentrySpan != null) {
      _tmpSentryChildSpan = _tmpSentrySpan.startChild("db.sql.room", "com.talsatro.base.api.models.TerminalDao");
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTerminal.handleMultiple(terminals);
      __db.setTransactionSuccessful();
    if (_tmpSentryChildSpan != null) {
      _tmpSentryChildSpan.setStatus(SpanStatus.OK);
    }
    } finally {
      __db.endTransaction();
      if (_tmpSentryChildSpan != null) {
        _tmpSentryChildSpan.finish();
      }
    }
  }

  // List form of the blocking insert. An existing id is replaced, and an exception from any
  // element rolls back every row in the list.
  @Override
  public void syncInsert(final List<Terminal> terminals) {
    ISpan _tmpSentrySpan = Sentry.getSpan();
    ISpan _tmpSentryChildSpan = null;
    if (_tmpSentrySpan != null) {
      _tmpSentryChildSpan = _tmpSentrySpan.startChild("db.sql.room", "com.talsatro.base.api.models.TerminalDao");
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTerminal.insert(terminals);
      __db.setTransactionSuccessful();
    if (_tmpSentryChildSpan != null) {
      _tmpSentryChildSpan.setStatus(SpanStatus.OK);
    }
    } finally {
      __db.endTransaction();
      if (_tmpSentryChildSpan != null) {
        _tmpSentryChildSpan.finish();
      }
    }
  }

  // List form of the blocking delete. Entities whose ids are not stored are skipped without error.
  @Override
  public void syncDelete(final List<Terminal> terminals) {
    ISpan _tmpSentrySpan = Sentry.getSpan();
    ISpan _tmpSentryChildSpan = null;
    if (_tmpSentrySpan != null) {
      _tmpSentryChildSpan = _tmpSentrySpan.startChild("db.sql.room", "com.talsatro.base.api.models.TerminalDao");
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTerminal.handleMultiple(terminals);
      __db.setTransactionSuccessful();
    if (_tmpSentryChildSpan != null) {
      _tmpSentryChildSpan.setStatus(SpanStatus.OK);
    }
    } finally {
      __db.endTransaction();
      if (_tmpSentryChildSpan != null) {
        _tmpSentryChildSpan.finish();
      }
    }
  }

  // Returns an empty list, so no converter instance needs to be supplied from outside. The
  // location converter is created by this class's own field initializer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
