/*
 * Stores and reads DriverMessage rows in a Room database, turning each message into a row of seven
 * columns and back. Writes go through the shared insertion and deletion adapters or the shared
 * negative-id delete statement; reads map cursor columns by name through the same time and user
 * converters that the insert binding uses. Each operation runs in a database transaction or query
 * and is wrapped in a child Sentry span when a current span exists. Suspending variants go through
 * CoroutinesRoom, listenToMessages returns a Flow that re-queries on table changes, and the sync
 * variants block the calling thread.
 */
package com.talsatro.base.api.models.messaging;

import app.api.adapters.MessageUserAdapter;
import app.api.adapters.OffsetDateTimeConverter;
import androidx.room.CoroutinesRoom;

import androidx.room.util.CursorUtil;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.util.DBUtil;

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

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import kotlin.coroutines.Continuation;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DriverMessageDao_Impl implements DriverMessageDao {
  // Database that every statement, query and transaction in this class runs against; the adapters
  // and the shared statement are bound to it in the constructor.
  private final RoomDatabase db;

  // Builds and binds the INSERT OR REPLACE statement used by every insert and syncInsert overload,
  // so all of them write the same seven columns in the same order.
  private final EntityInsertionAdapter<DriverMessage> insertionAdapterOfDriverMessage;

  // Converts between OffsetDateTime and epoch milliseconds for the dt and read columns, in both
  // the bind step and the cursor mapping.
  private final OffsetDateTimeConverter offsetTimeConverter = OffsetDateTimeConverter.INSTANCE;

  // Converts the from and to MessageUser values to and from strings through toJson2 and fromJson2;
  // reads and writes must use the same instance logic so that stored text round-trips.
  private final MessageUserAdapter messageUserConverter = new MessageUserAdapter();

  // Shared delete-by-id statement used by every delete and syncDelete overload; only the id of
  // each message is bound, so other fields of the passed objects are ignored.
  private final EntityDeletionOrUpdateAdapter<DriverMessage> deletionAdapterOfDriverMessage;

  // Reusable statement for deleteTempMessages; it must be acquired before use and released
  // afterwards so that later calls can reuse it.
  private final SharedSQLiteStatement preparedStmtOfDeleteTempMessages;

  // Creates the two entity adapters and the shared statement against the given database; nothing
  // runs SQL here, each statement is compiled later when first used.
  public DriverMessageDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfDriverMessage = new EntityInsertionAdapter<DriverMessage>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row whose key conflicts with an existing one replaces it rather than
        // failing, so inserting a message that is already stored overwrites it.
        return "INSERT OR REPLACE INTO `DriverMessage` (`id`,`dt`,`read`,`body`,`priority`,`from`,`to`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DriverMessage value) {
        // Placeholders are 1-based and follow the column order in the INSERT text: id is 1, dt 2,
        // read 3, body 4, priority 5, from 6, to 7.
        stmt.bindLong(1, value.getId());
        final Long _tmp;
        // A null result from the converter is bound as SQL NULL instead of unboxing, which would
        // throw a NullPointerException for a null Long.
        _tmp = offsetTimeConverter.toEpochMillis(value.getDt());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = offsetTimeConverter.toEpochMillis(value.getRead());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        if(value.getBody() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBody());
        }
        if(value.getPriority() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPriority());
        }
        final String _tmp_2;
        // The sender is stored as text; a null string from toJson2 becomes SQL NULL, and on read a
        // NULL column is passed to fromJson2 as null.
        _tmp_2 = messageUserConverter.toJson2(value.getFrom());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = messageUserConverter.toJson2(value.getTo());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_3);
        }
      }
    };
    this.deletionAdapterOfDriverMessage = new EntityDeletionOrUpdateAdapter<DriverMessage>(__db) {
      @Override
      public String createQuery() {
        // Only the id identifies the row to delete; an id with no matching row deletes nothing and
        // raises no error.
        return "DELETE FROM `DriverMessage` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DriverMessage value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.preparedStmtOfDeleteTempMessages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row whose id is negative, for example ids -1 and -7, while ids 0 and above
        // stay.
        final String query = "DELETE FROM drivermessage WHERE id < 0";
        return query;
      }
    };
  }

  // Runs inside a write transaction through CoroutinesRoom, suspending until the delete finishes.
  @Override
  public Object deleteTempMessages(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // A child span is created only when a span is already active on the current scope;
        // otherwise every span call below is skipped by the null checks.
        ISpan _span = Sentry.getSpan();
        ISpan _child = null;
        if (_span != null) {
          _child = _span.startChild("db.sql.room", "com.talsatro.base.api.models.messaging.DriverMessageDao");
        }
        // Acquiring the shared statement before beginTransaction ensures the release in the
        // finally block always has a statement to return.
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteTempMessages.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          if (_child != null) {
            // The OK status is set only after the transaction is marked successful, so a failed
            // update leaves the span without an OK status when it is finished.
            _child.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          // endTransaction commits only if setTransactionSuccessful ran; an exception from the
          // update skips that call, so the delete is rolled back.
          db.endTransaction();
          if (_child != null) {
            _child.finish();
          }
          preparedStmtOfDeleteTempMessages.release(_stmt);
        }
      }
    }, continuation);
  }

  // Reads every stored message once and returns them as a list; an empty table gives an empty
  // list, not null.
  @Override
  public Object getMessages(final Continuation<? super List<DriverMessage>> continuation) {
    final String _sql = "SELECT * FROM drivermessage";
    // The query has no bind arguments, hence the count of 0; the pooled statement is returned to
    // Room in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets Room cancel the running query if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<DriverMessage>>() {
      @Override
      public List<DriverMessage> call() throws Exception {
        ISpan _span = Sentry.getSpan();
        ISpan _child = null;
        if (_span != null) {
          _child = _span.startChild("db.sql.room", "com.talsatro.base.api.models.messaging.DriverMessageDao");
        }
        // Passing false asks DBUtil not to copy the cursor into memory; rows are read straight
        // from it and the cursor is closed in the finally block.
        final Cursor _result = DBUtil.query(db, _statement, false);
        try {
          // Column positions are looked up by name once before the loop; a missing column throws
          // at once rather than yielding wrong data for each row.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_result, "id");
          final int _cursorIndexOfDt = CursorUtil.getColumnIndexOrThrow(_result, "dt");
          final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_result, "read");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_result, "body");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_result, "priority");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_result, "from");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_result, "to");
          // The list is sized from the row count so that adding every row does not have to grow
          // it.
          final List<DriverMessage> _result_1 = new ArrayList<DriverMessage>(_result.getCount());
          while(_result.moveToNext()) {
            final DriverMessage _item;
            final long _tmpId;
            _tmpId = _result.getLong(_cursorIndexOfId);
            final OffsetDateTime _tmpDt;
            final Long _tmp;
            if (_result.isNull(_cursorIndexOfDt)) {
              _tmp = null;
            } else {
              _tmp = _result.getLong(_cursorIndexOfDt);
            }
            _tmpDt = offsetTimeConverter.fromEpochMillis(_tmp);
            // dt is required: a NULL column, or a value the converter maps to null, throws
            // IllegalStateException and aborts the whole read, so one such row makes the call
            // fail.
            if (_tmpDt == null) {
              throw new IllegalStateException("Expected non-null java.time.OffsetDateTime, but it was null.");
            }
            final OffsetDateTime _tmpRead;
            final Long _tmp_1;
            if (_result.isNull(_cursorIndexOfRead)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _result.getLong(_cursorIndexOfRead);
            }
            // read may stay null, unlike dt, so a message with no read time is returned with a
            // null value rather than raising an error.
            _tmpRead = offsetTimeConverter.fromEpochMillis(_tmp_1);
            final String _tmpBody;
            if (_result.isNull(_cursorIndexOfBody)) {
              _tmpBody = null;
            } else {
              _tmpBody = _result.getString(_cursorIndexOfBody);
            }
            final String _tmpPriority;
            if (_result.isNull(_cursorIndexOfPriority)) {
              _tmpPriority = null;
            } else {
              _tmpPriority = _result.getString(_cursorIndexOfPriority);
            }
            final MessageUser _tmpFrom;
            final String _tmp_2;
            if (_result.isNull(_cursorIndexOfFrom)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _result.getString(_cursorIndexOfFrom);
            }
            // The stored text is turned back into a MessageUser; a NULL column reaches fromJson2
            // as null.
            _tmpFrom = messageUserConverter.fromJson2(_tmp_2);
            final MessageUser _tmpTo;
            final String _tmp_3;
            if (_result.isNull(_cursorIndexOfTo)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _result.getString(_cursorIndexOfTo);
            }
            _tmpTo = messageUserConverter.fromJson2(_tmp_3);
            // Constructor argument order must match the DriverMessage constructor: id, dt, read,
            // body, priority, from, to.
            _item = new DriverMessage(_tmpId,_tmpDt,_tmpRead,_tmpBody,_tmpPriority,_tmpFrom,_tmpTo);
            _result_1.add(_item);
          }
          return _result_1;
        } finally {
          _result.close();
          if (_child != null) {
            _child.finish();
          }
          // Releasing the statement here is safe because it is used for a single query;
          // listenToMessages keeps its statement across runs instead.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns the smallest stored id, or null when the table is empty.
  @Override
  public Object getMinimumId(final Continuation<? super Long> continuation) {
    final String _sql = "SELECT MIN(id) AS MINIMUM FROM drivermessage";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        ISpan _span = Sentry.getSpan();
        ISpan _child = null;
        if (_span != null) {
          _child = _span.startChild("db.sql.room", "com.talsatro.base.api.models.messaging.DriverMessageDao");
        }
        final Cursor _result = DBUtil.query(db, _statement, false);
        try {
          final Long _result_1;
          // MIN over an empty table still yields one row holding NULL, which the inner check turns
          // into null; the outer else covers a cursor with no rows at all.
          if(_result.moveToFirst()) {
            if (_result.isNull(0)) {
              _result_1 = null;
            } else {
              // Column 0 is the single MINIMUM column in the SELECT, so no name lookup is needed.
              _result_1 = _result.getLong(0);
            }
          } else {
            _result_1 = null;
          }
          return _result_1;
        } finally {
          _result.close();
          if (_child != null) {
            _child.finish();
          }
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns a Flow that runs the same mapping as getMessages on collection and again whenever Room
  // reports a change to the drivermessage table.
  @Override
  public Flow<List<DriverMessage>> listenToMessages() {
    final String _sql = "SELECT * FROM drivermessage";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table names listed here decide which writes trigger a new emission; writes to other
    // tables do not re-run the query.
    return CoroutinesRoom.createFlow(db, false, new String[]{"drivermessage"}, new Callable<List<DriverMessage>>() {
      // The query is shared across emissions, so it is only released once the callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<DriverMessage> call() throws Exception {
        ISpan _span = Sentry.getSpan();
        ISpan _child = null;
        if (_span != null) {
          _child = _span.startChild("db.sql.room", "com.talsatro.base.api.models.messaging.DriverMessageDao");
        }
        // The same statement object is run on each emission, which is why it is not released in
        // this method's finally block.
        final Cursor _result = DBUtil.query(db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_result, "id");
          final int _cursorIndexOfDt = CursorUtil.getColumnIndexOrThrow(_result, "dt");
          final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_result, "read");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_result, "body");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_result, "priority");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_result, "from");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_result, "to");
          final List<DriverMessage> _result_1 = new ArrayList<DriverMessage>(_result.getCount());
          while(_result.moveToNext()) {
            final DriverMessage _item;
            final long _tmpId;
            _tmpId = _result.getLong(_cursorIndexOfId);
            final OffsetDateTime _tmpDt;
            final Long _tmp;
            if (_result.isNull(_cursorIndexOfDt)) {
              _tmp = null;
            } else {
              _tmp = _result.getLong(_cursorIndexOfDt);
            }
            _tmpDt = offsetTimeConverter.fromEpochMillis(_tmp);
            if (_tmpDt == null) {
              throw new IllegalStateException("Expected non-null java.time.OffsetDateTime, but it was null.");
            }
            final OffsetDateTime _tmpRead;
            final Long _tmp_1;
            if (_result.isNull(_cursorIndexOfRead)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _result.getLong(_cursorIndexOfRead);
            }
            _tmpRead = offsetTimeConverter.fromEpochMillis(_tmp_1);
            final String _tmpBody;
            if (_result.isNull(_cursorIndexOfBody)) {
              _tmpBody = null;
            } else {
              _tmpBody = _result.getString(_cursorIndexOfBody);
            }
            final String _tmpPriority;
            if (_result.isNull(_cursorIndexOfPriority)) {
              _tmpPriority = null;
            } else {
              _tmpPriority = _result.getString(_cursorIndexOfPriority);
            }
            final MessageUser _tmpFrom;
            final String _tmp_2;
            if (_result.isNull(_cursorIndexOfFrom)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _result.getString(_cursorIndexOfFrom);
            }
            _tmpFrom = messageUserConverter.fromJson2(_tmp_2);
            final MessageUser _tmpTo;
            final String _tmp_3;
            if (_result.isNull(_cursorIndexOfTo)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _result.getString(_cursorIndexOfTo);
            }
            _tmpTo = messageUserConverter.fromJson2(_tmp_3);
            _item = new DriverMessage(_tmpId,_tmpDt,_tmpRead,_tmpBody,_tmpPriority,_tmpFrom,_tmpTo);
            _result_1.add(_item);
          }
          return _result_1;
        } finally {
          // Only the cursor and the span are cleaned up per emission; the statement stays open for
          // the next run.
          _result.close();
          if (_child != null) {
            _child.finish();
          }
        }
      }
    });
  }

  // Deletes the given messages by id inside one write transaction, so either all matching rows go
  // or none do.
  @Override
  public Object delete(final DriverMessage[] obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _span = Sentry.getSpan();
        ISpan _child = null;
        if (_span != null) {
          _child = _span.startChild("db.sql.room", "com.talsatro.base.api.models.messaging.DriverMessageDao");
        }
        db.beginTransaction();
        try {
          // handleMultiple binds and executes the delete statement once per element; an empty
          // array runs no delete and still commits.
          deletionAdapterOfDriverMessage.handleMultiple(obj);
          db.setTransactionSuccessful();
          if (_child != null) {
            _child.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          if (_child != null) {
            _child.finish();
          }
        }
      }
    }, continuation);
  }

  // Inserts or replaces all given messages in one transaction; if any row fails, the whole batch
  // is rolled back.
  @Override
  public Object insert(final DriverMessage[] obj, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _span = Sentry.getSpan();
        ISpan _child = null;
        if (_span != null) {
          _child = _span.startChild("db.sql.room", "com.talsatro.base.api.models.messaging.DriverMessageDao");
        }
        db.beginTransaction();
        try {
          // Each element is bound through the insertion adapter's bind method and executed in
          // turn.
          insertionAdapterOfDriverMessage.insert(obj);
          db.setTransactionSuccessful();
          if (_child != null) {
            _child.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          if (_child != null) {
            _child.finish();
          }
        }
      }
    }, continuation);
  }

  // Blocking counterpart of delete for arrays; it runs on the calling thread, not through a
  // coroutine dispatcher.
  @Override
  public void syncDelete(final DriverMessage... item) {
    ISpan _span = Sentry.getSpan();
    ISpan _child = null;
    if (_span != null) {
      _child = _span.startChild("db.sql.room", "com.talsatro.base.api.models.messaging.DriverMessageDao");
    }
    // Throws when called from within a suspending Room transaction, where a blocking transaction
    // on this thread is not allowed.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      deletionAdapterOfDriverMessage.handleMultiple(item);
      db.setTransactionSuccessful();
      if (_child != null) {
        _child.setStatus(SpanStatus.OK);
      }
    } finally {
      db.endTransaction();
      if (_child != null) {
        _child.finish();
      }
    }
  }

  // Blocking counterpart of insert for arrays, with the same replace behaviour on conflicting
  // keys.
  @Override
  public void syncInsert(final DriverMessage... items) {
    ISpan _span = Sentry.getSpan();
    ISpan _child = null;
    if (_span != null) {
      _child = _span.startChild("db.sql.room", "com.talsatro.base.api.models.messaging.DriverMessageDao");
    }
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertionAdapterOfDriverMessage.insert(items);
      db.setTransactionSuccessful();
      if (_child != null) {
        _child.setStatus(SpanStatus.OK);
      }
    } finally {
      db.endTransaction();
      if (_child != null) {
        _child.finish();
      }
    }
  }

  // List form of delete; apart from taking a List it behaves like the array overload.
  @Override
  public Object delete(final List<DriverMessage> list, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _span = Sentry.getSpan();
        ISpan _child = null;
        if (_span != null) {
          _child = _span.startChild("db.sql.room", "com.talsatro.base.api.models.messaging.DriverMessageDao");
        }
        db.beginTransaction();
        try {
          deletionAdapterOfDriverMessage.handleMultiple(list);
          db.setTransactionSuccessful();
          if (_child != null) {
            _child.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          if (_child != null) {
            _child.finish();
          }
        }
      }
    }, continuation);
  }

  // List form of insert, sharing the same insertion adapter and therefore the same column binding.
  @Override
  public Object insert(final List<DriverMessage> list, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _span = Sentry.getSpan();
        ISpan _child = null;
        if (_span != null) {
          _child = _span.startChild("db.sql.room", "com.talsatro.base.api.models.messaging.DriverMessageDao");
        }
        db.beginTransaction();
        try {
          insertionAdapterOfDriverMessage.insert(list);
          db.setTransactionSuccessful();
          if (_child != null) {
            _child.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          if (_child != null) {
            _child.finish();
          }
        }
      }
    }, continuation);
  }

  // Blocking list form of delete, guarded against use inside a suspending transaction like the
  // array version.
  @Override
  public void syncDelete(final List<DriverMessage> item) {
    ISpan _span = Sentry.getSpan();
    ISpan _child = null;
    if (_span != null) {
      _child = _span.startChild("db.sql.room", "com.talsatro.base.api.models.messaging.DriverMessageDao");
    }
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      deletionAdapterOfDriverMessage.handleMultiple(item);
      db.setTransactionSuccessful();
      if (_child != null) {
        _child.setStatus(SpanStatus.OK);
      }
    } finally {
      db.endTransaction();
      if (_child != null) {
        _child.finish();
      }
    }
  }

  // Blocking list form of insert; the whole list is written in one transaction.
  @Override
  public void syncInsert(final List<DriverMessage> items) {
    ISpan _span = Sentry.getSpan();
    ISpan _child = null;
    if (_span != null) {
      _child = _span.startChild("db.sql.room", "com.talsatro.base.api.models.messaging.DriverMessageDao");
    }
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      insertionAdapterOfDriverMessage.insert(items);
      db.setTransactionSuccessful();
      if (_child != null) {
        _child.setStatus(SpanStatus.OK);
      }
    } finally {
      db.endTransaction();
      if (_child != null) {
        _child.finish();
      }
    }
  }

  // No converters need to be supplied from outside, since both converters used here are created in
  // this class's own fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
