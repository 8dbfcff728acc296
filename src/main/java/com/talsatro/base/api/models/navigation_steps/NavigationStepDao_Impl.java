/*
 * Stores NavigationStep rows in a Room table and reads them back by alriLio. The constructor
 * builds three reusable statement holders on the shared database handle: an insert-or-replace
 * adapter, a delete-by-key adapter and a delete-all-for-alriLio statement. Each write runs one of
 * them inside a database transaction, either as a suspending call through CoroutinesRoom or as a
 * blocking sync* call on the caller's thread. Reads map each cursor row to a NavigationStep,
 * either once per call (getSteps) or again after every change to the navigationstep table
 * (listenToSteps, as a Flow). Each query and write is wrapped in an optional Sentry child span of
 * the current span.
 */
package com.talsatro.base.api.models.navigation_steps;

import androidx.room.CoroutinesRoom;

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
import androidx.room.SharedSQLiteStatement;

import kotlin.coroutines.Continuation;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.DBUtil;

/**
 * Room DAO for NavigationStep rows, which its deletes identify by alriLio and sequence. Each
 * operation opens a Sentry child span when tracing is active and finishes it in finally.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NavigationStepDao_Impl implements NavigationStepDao {
    // Shared database handle; every adapter and statement below is bound to it, and all
    // transactions begin and end through it.
    private final RoomDatabase __db;

    // Used by all four insert overloads; it holds the INSERT statement and the bind order that
    // must agree with it.
    private final EntityInsertionAdapter<NavigationStep> __insertionAdapterOfNavigationStep;

    // Used by all four delete overloads; it binds only the key columns of each step passed in.
    private final EntityDeletionOrUpdateAdapter<NavigationStep> __deletionAdapterOfNavigationStep;

    // Compiled once and reused across calls; each acquire must be paired with a release, or later
    // calls cannot reuse the statement.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllFromAlriLio;

    // Only builds the three statement holders against the given database; they live as long as
    // this object and are shared by every call.
    public NavigationStepDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNavigationStep = new EntityInsertionAdapter<NavigationStep>(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a row that collides with an existing row on a unique constraint
                // replaces it instead of aborting the transaction.
                return "INSERT OR REPLACE INTO `NavigationStep` (`alriLio`,`sequence`,`distance`,`duration`,`encodedPolyline`,`htmlInstructions`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final NavigationStep value) {
                // Indexes start at 1 and follow the column list in createQuery: 1 alriLio, 2
                // sequence, 3 distance, 4 duration, 5 encodedPolyline, 6 htmlInstructions.
                // Changing the order on one side means changing it on the other.
                stmt.bindLong(1, value.getAlriLio());
                stmt.bindLong(2, value.getSequence());
                stmt.bindLong(3, value.getDistance());
                stmt.bindLong(4, value.getDuration());
                // A missing polyline is stored as SQL NULL rather than passed to bindString, and
                // the readers below turn that NULL back into null.
                if (value.getEncodedPolyline() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getEncodedPolyline());
                }
                if (value.getHtmlInstructions() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getHtmlInstructions());
                }
            }
        };
        this.__deletionAdapterOfNavigationStep = new EntityDeletionOrUpdateAdapter<NavigationStep>(__db) {
            @Override
            public String createQuery() {
                // Only alriLio and sequence pick the row to delete. The other fields of the
                // passed step are ignored, and a step that matches no row deletes nothing without
                // an error.
                return "DELETE FROM `NavigationStep` WHERE `alriLio` = ? AND `sequence` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final NavigationStep value) {
                // The two placeholders are filled in WHERE order: alriLio first, then sequence.
                stmt.bindLong(1, value.getAlriLio());
                stmt.bindLong(2, value.getSequence());
            }
        };
        this.__preparedStmtOfDeleteAllFromAlriLio = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // SQLite matches table names without regard to case, so this lowercase name
                // targets the same table the adapters write to.
                final String _query = "DELETE FROM navigationstep where alriLio = ?";
                return _query;
            }
        };
    }

    // The list is empty because every column is a long, an int or a String bound and read
    // directly, so no type converter is needed.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object deleteAllFromAlriLio(final long alriLio,
            final Continuation<? super Unit> $completion) {
        // Passing true runs the block in a Room transaction context, and the caller suspends until
        // it returns Unit.
        return CoroutinesRoom.execute(__db, true, () -> {
            final ISpan child;
            // Sentry.getSpan yields the active span or null; with no active span, no child is made
            // and every later span call is skipped.
            final ISpan transaction = Sentry.getSpan();
            if (transaction != null) {
              child = transaction.startChild("db.sql.room", "com.talsatro.base.api.models.navigation_steps.NavigationStepDao");
            } else {
              child = null;
            }
            // The statement is bound before the transaction opens. Binding 7 deletes every row
            // whose alriLio is 7, however many there are.
            final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFromAlriLio.acquire();
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, alriLio);
            // Marking the transaction successful before endTransaction commits the delete; if
            // executeUpdateDelete throws, endTransaction runs without that mark, the delete rolls
            // back, and the span finishes without an OK status.
            __db.beginTransaction();
            try {
                // The number of deleted rows is dropped, so an alriLio that matches no rows
                // returns normally.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                if (child != null) {
                    child.setStatus(SpanStatus.OK);
                }
                return Unit.INSTANCE;
            } finally {
                __db.endTransaction();
                if (child != null) {
                  child.finish();
                }
                __preparedStmtOfDeleteAllFromAlriLio.release(_stmt);
            }
        }, $completion);
    }

    @Override
    public Object getSteps(final long alriLio,
            final Continuation<? super List<NavigationStep>> $completion) {
        // The query has no ORDER BY, so the list comes back in whatever order SQLite returns the
        // rows.
        final String _sql = "SELECT * FROM navigationstep where alriLio = ?";
        // Takes a pooled query with one argument slot; it is given back in the finally block after
        // the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, alriLio);
        // Cancelling the calling coroutine signals this object, which lets the running query be
        // cancelled.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // False means no transaction is opened for this read.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, () -> {
          final ISpan child;
          final ISpan transaction = Sentry.getSpan();
          if (transaction != null) {
            child = transaction.startChild("db.sql.room", "com.talsatro.base.api.models.navigation_steps.NavigationStepDao");
          } else {
            child = null;
          }
            final Cursor _cursor = DBUtil.query(__db, _statement, false);
            try {
                // Columns are found by name rather than by position in SELECT *; if any of the six
                // is missing, an exception is thrown before any row is read.
                final int _cursorIndexOfAlriLio = CursorUtil.getColumnIndexOrThrow(_cursor, "alriLio");
                final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
                final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
                final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                final int _cursorIndexOfEncodedPolyline = CursorUtil.getColumnIndexOrThrow(_cursor, "encodedPolyline");
                final int _cursorIndexOfHtmlInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "htmlInstructions");
                // Sized from the row count; when no row matches, the result is an empty list, not
                // null.
                final List<NavigationStep> _result = new ArrayList<NavigationStep>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final NavigationStep _item;
                    final long _tmpAlriLio;
                    _tmpAlriLio = _cursor.getLong(_cursorIndexOfAlriLio);
                    final int _tmpSequence;
                    // alriLio is read as a long and the other numbers as ints, matching the
                    // NavigationStep constructor arguments.
                    _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
                    final int _tmpDistance;
                    _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
                    final int _tmpDuration;
                    _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                    final String _tmpEncodedPolyline;
                    // Only the two text columns are checked for NULL; the numeric columns are read
                    // directly.
                    if (_cursor.isNull(_cursorIndexOfEncodedPolyline)) {
                        _tmpEncodedPolyline = null;
                    } else {
                        _tmpEncodedPolyline = _cursor.getString(_cursorIndexOfEncodedPolyline);
                    }
                    final String _tmpHtmlInstructions;
                    if (_cursor.isNull(_cursorIndexOfHtmlInstructions)) {
                        _tmpHtmlInstructions = null;
                    } else {
                        _tmpHtmlInstructions = _cursor.getString(_cursorIndexOfHtmlInstructions);
                    }
                    // Constructor arguments follow the table's column order, the same order the
                    // insert adapter binds.
                    _item = new NavigationStep(_tmpAlriLio,_tmpSequence,_tmpDistance,_tmpDuration,_tmpEncodedPolyline,_tmpHtmlInstructions);
                    _result.add(_item);
                }
                return _result;
            } finally {
                // The cursor is closed before the span finishes and the query is released, and all
                // three steps also run when mapping throws.
                _cursor.close();
              if (child != null) {
                child.finish();
              }
                _statement.release();
            }
        }, $completion);
    }

    @Override
    public Flow<List<NavigationStep>> listenToSteps(final long alriLio) {
        // The query is bound once here and reused for every emission of the returned Flow.
        final String _sql = "SELECT * FROM navigationstep where alriLio = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, alriLio);
        // Room re-runs the callable whenever the navigationstep table changes, including writes
        // made through this DAO, and emits each new list; false means no transaction is opened per
        // run.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"navigationstep"}, new Callable<List<NavigationStep>>() {
            @Override
            public List<NavigationStep> call() throws Exception {
              // Each re-run opens its own child span, tied to whatever span is active when that
              // run starts.
              final ISpan child;
              final ISpan transaction = Sentry.getSpan();
              if (transaction != null) {
                child = transaction.startChild("db.sql.room", "com.talsatro.base.api.models.navigation_steps.NavigationStepDao");
              } else {
                child = null;
              }
                // The query stays open across runs, which is why it is not released in the finally
                // block below.
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final int _cursorIndexOfAlriLio = CursorUtil.getColumnIndexOrThrow(_cursor, "alriLio");
                    final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
                    final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfEncodedPolyline = CursorUtil.getColumnIndexOrThrow(_cursor, "encodedPolyline");
                    final int _cursorIndexOfHtmlInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "htmlInstructions");
                    final List<NavigationStep> _result = new ArrayList<NavigationStep>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final NavigationStep _item;
                        final long _tmpAlriLio;
                        _tmpAlriLio = _cursor.getLong(_cursorIndexOfAlriLio);
                        final int _tmpSequence;
                        _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
                        final int _tmpDistance;
                        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
                        final int _tmpDuration;
                        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                        final String _tmpEncodedPolyline;
                        if (_cursor.isNull(_cursorIndexOfEncodedPolyline)) {
                            _tmpEncodedPolyline = null;
                        } else {
                            _tmpEncodedPolyline = _cursor.getString(_cursorIndexOfEncodedPolyline);
                        }
                        final String _tmpHtmlInstructions;
                        if (_cursor.isNull(_cursorIndexOfHtmlInstructions)) {
                            _tmpHtmlInstructions = null;
                        } else {
                            _tmpHtmlInstructions = _cursor.getString(_cursorIndexOfHtmlInstructions);
                        }
                        _item = new NavigationStep(_tmpAlriLio,_tmpSequence,_tmpDistance,_tmpDuration,_tmpEncodedPolyline,_tmpHtmlInstructions);
                        _result.add(_item);
                    }
                    // Each run builds a new list, so an emitted list is not changed by later
                    // emissions.
                    return _result;
                } finally {
                    _cursor.close();
                  if (child != null) {
                    child.finish();
                  }
                }
            }

            // The query is reused on every emission, so it is only released when the callable is collected.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    // Deletes every step in the array inside one transaction; a step's other fields do not affect
    // which row is removed.
    @Override
    public Object delete(final NavigationStep[] item,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, () -> {
          final ISpan child;
          final ISpan transaction = Sentry.getSpan();
          if (transaction != null) {
            child = transaction.startChild("db.sql.room", "com.talsatro.base.api.models.navigation_steps.NavigationStepDao");
          } else {
            child = null;
          }
            __db.beginTransaction();
            try {
                // handleMultiple runs the delete once per element; for steps (5,0) and (5,1) two
                // deletes run and commit together, or neither does if one throws.
                __deletionAdapterOfNavigationStep.handleMultiple(item);
                __db.setTransactionSuccessful();
                if (child != null) {
                  child.setStatus(SpanStatus.OK);
                }
                return Unit.INSTANCE;
            } finally {
                __db.endTransaction();
              if (child != null) {
                child.finish();
              }
            }
        }, $completion);
    }

    // Inserts the whole array inside one transaction; if the second of three rows throws, the
    // first is rolled back as well.
    @Override
    public Object insert(final NavigationStep[] item,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, () -> {
          final ISpan child;
          final ISpan transaction = Sentry.getSpan();
          if (transaction != null) {
            child = transaction.startChild("db.sql.room", "com.talsatro.base.api.models.navigation_steps.NavigationStepDao");
          } else {
            child = null;
          }
            __db.beginTransaction();
            try {
                // Each element is bound and executed in array order, so a later element with the
                // same key replaces an earlier one from the same call.
                __insertionAdapterOfNavigationStep.insert(item);
                __db.setTransactionSuccessful();
                if (child != null) {
                  child.setStatus(SpanStatus.OK);
                }
                return Unit.INSTANCE;
            } finally {
                __db.endTransaction();
              if (child != null) {
                child.finish();
              }
            }
        }, $completion);
    }

    // Blocking version of the array delete, run on the caller's thread rather than through
    // CoroutinesRoom.
    @Override
    public void syncDelete(final NavigationStep... item) {
      final ISpan child;
      final ISpan transaction = Sentry.getSpan();
      if (transaction != null) {
        child = transaction.startChild("db.sql.room", "com.talsatro.base.api.models.navigation_steps.NavigationStepDao");
      } else {
        child = null;
      }
        // Throws if a suspending Room transaction is active in the calling context, since a
        // blocking transaction must not run inside it.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfNavigationStep.handleMultiple(item);
            __db.setTransactionSuccessful();
            if (child != null) {
              child.setStatus(SpanStatus.OK);
            }
        } finally {
            __db.endTransaction();
          if (child != null) {
            child.finish();
          }
        }
    }

    // Blocking version of the array insert, with the same one-transaction rule: all rows are
    // committed or none are.
    @Override
    public void syncInsert(final NavigationStep... item) {
      final ISpan child;
      final ISpan transaction = Sentry.getSpan();
      if (transaction != null) {
        child = transaction.startChild("db.sql.room", "com.talsatro.base.api.models.navigation_steps.NavigationStepDao");
      } else {
        child = null;
      }
        // Same guard as in syncDelete: the call is refused while a suspending transaction is
        // active.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfNavigationStep.insert(item);
            __db.setTransactionSuccessful();
            if (child != null) {
              child.setStatus(SpanStatus.OK);
            }
        } finally {
            __db.endTransaction();
          if (child != null) {
            child.finish();
          }
        }
    }

    // List overload of the suspending delete; it behaves like the array overload, one transaction
    // for the whole list.
    @Override
    public Object delete(final List<NavigationStep> item,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, () -> {
          final ISpan child;
          final ISpan transaction = Sentry.getSpan();
          if (transaction != null) {
            child = transaction.startChild("db.sql.room", "com.talsatro.base.api.models.navigation_steps.NavigationStepDao");
          } else {
            child = null;
          }
            __db.beginTransaction();
            try {
                // An empty list runs no delete, but the transaction still opens and commits.
                __deletionAdapterOfNavigationStep.handleMultiple(item);
                __db.setTransactionSuccessful();
                if (child != null) {
                  child.setStatus(SpanStatus.OK);
                }
                return Unit.INSTANCE;
            } finally {
                __db.endTransaction();
              if (child != null) {
                child.finish();
              }
            }
        }, $completion);
    }

    // List overload of the suspending insert; the whole list commits together or not at all.
    @Override
    public Object insert(final List<NavigationStep> item,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, () -> {
          final ISpan child;
          final ISpan transaction = Sentry.getSpan();
          if (transaction != null) {
            child = transaction.startChild("db.sql.room", "com.talsatro.base.api.models.navigation_steps.NavigationStepDao");
          } else {
            child = null;
          }
            __db.beginTransaction();
            try {
                __insertionAdapterOfNavigationStep.insert(item);
                __db.setTransactionSuccessful();
                if (child != null) {
                  child.setStatus(SpanStatus.OK);
                }
                return Unit.INSTANCE;
            } finally {
                __db.endTransaction();
              if (child != null) {
                child.finish();
              }
            }
        }, $completion);
    }

    // Blocking list delete on the caller's thread, guarded the same way as the array version.
    @Override
    public void syncDelete(final List<NavigationStep> item) {
      final ISpan child;
      final ISpan transaction = Sentry.getSpan();
      if (transaction != null) {
        child = transaction.startChild("db.sql.room", "com.talsatro.base.api.models.navigation_steps.NavigationStepDao");
      } else {
        child = null;
      }
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Deletes are run in list order inside one transaction, keyed only by alriLio and
            // sequence.
            __deletionAdapterOfNavigationStep.handleMultiple(item);
            __db.setTransactionSuccessful();
            if (child != null) {
              child.setStatus(SpanStatus.OK);
            }
        } finally {
            __db.endTransaction();
          if (child != null) {
            child.finish();
          }
        }
    }

    // Blocking list insert on the caller's thread; rows are written in list order, and a failure
    // rolls back the whole list.
    @Override
    public void syncInsert(final List<NavigationStep> item) {
      final ISpan child;
      final ISpan transaction = Sentry.getSpan();
      if (transaction != null) {
        child = transaction.startChild("db.sql.room", "com.talsatro.base.api.models.navigation_steps.NavigationStepDao");
      } else {
        child = null;
      }
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // A row colliding on a unique constraint replaces the stored one, as set by the
            // adapter's INSERT OR REPLACE.
            __insertionAdapterOfNavigationStep.insert(item);
            __db.setTransactionSuccessful();
            if (child != null) {
              child.setStatus(SpanStatus.OK);
            }
        } finally {
            __db.endTransaction();
          if (child != null) {
            child.finish();
          }
        }
    }
}
