/*
 * Persists and reads DriverDocument rows in a Room database. The constructor builds two statement
 * adapters on the shared database: an insert-or-replace that binds all seven columns, and a delete
 * keyed on id. Each write method wraps one adapter call in a transaction. The suspending writes go
 * through CoroutinesRoom.execute, and the blocking ones run on the calling thread. Reads run
 * SELECT * either once as a suspending call or as a Flow that re-queries when the DriverDocument
 * table changes, and each cursor row is mapped back into a DriverDocument. Each operation starts a
 * Sentry child span only when a parent span is active, and finishes it in a finally block.
 */
package com.talsatro.base.api.models;

import kotlinx.coroutines.flow.Flow;

import androidx.room.util.DBUtil;

import androidx.room.CoroutinesRoom;

import androidx.room.util.CursorUtil;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class DriverDocumentsDao_Impl implements DriverDocumentsDao {
  // Shared by both adapters and all queries: the adapters compile their statements against it, and
  // it also supplies the transactions and the query executor used below.
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so inserting a document whose id already has a row overwrites that row
  // instead of failing. For example, inserting id 5 twice leaves one row holding the second
  // document's values.
  private final EntityInsertionAdapter<DriverDocument> __insertionAdapterOfDriverDocument;

  // Matches rows on id alone, so the other fields of a passed document play no part. A document
  // whose id has no row deletes nothing and raises no error.
  private final EntityDeletionOrUpdateAdapter<DriverDocument> __deletionAdapterOfDriverDocument;

  public DriverDocumentsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDriverDocument = new EntityInsertionAdapter<DriverDocument>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column order in this statement fixes the placeholder positions 1 to 7 that bind()
        // fills below, so the two must change together.
        return "INSERT OR REPLACE INTO `DriverDocument` (`id`,`driver`,`documentType`,`expiration`,`imageUrl`,`sendNotification`,`authHeader`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DriverDocument entity) {
        // Positions 1 to 3 are bound with no null branch, while the nullable text fields at 4, 5
        // and 7 fall back to bindNull when absent.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getDriver());
        statement.bindLong(3, entity.getDocumentType());
        if (entity.getExpiration() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getExpiration());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getImageUrl());
        }
        // The Boolean is stored as an integer: true becomes 1, false becomes 0 and null becomes
        // SQL NULL, so all three states survive a round trip.
        final Integer _tmp;
        if (entity.getSendNotification() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getSendNotification() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
        if (entity.getAuthHeader() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAuthHeader());
        }
      }
    };
    this.__deletionAdapterOfDriverDocument = new EntityDeletionOrUpdateAdapter<DriverDocument>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `DriverDocument` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DriverDocument entity) {
        // Only the id placeholder is bound, matching the single ? in the DELETE statement above.
        statement.bindLong(1, entity.getId());
      }
    };
  }

  // Suspends until the whole table has been read on Room's query executor, then resumes with a
  // list of every row.
  @Override
  public Object getDocuments(final Continuation<? super List<DriverDocument>> continuation) {
    final String _sql = "SELECT * FROM DriverDocument";
    // The statement has no placeholders, hence 0 arguments. It is used for one query only and is
    // released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets coroutine cancellation abort the running query instead of waiting for it to finish.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The false argument runs the read outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DriverDocument>>() {
      @Override
      @NonNull
      public List<DriverDocument> call() throws Exception {
        final ISpan _sentrySpan = Sentry.getSpan();
        // Reads create a span but never set a status on it; only the write methods mark success
        // with OK.
        final ISpan _sentryDaoSpan = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "com.talsatro.base.api.models.DriverDocumentsDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column indices are resolved by name once, before the loop. getColumnIndexOrThrow
          // throws if the result set lacks a column, for example after the table schema changes
          // without matching code.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDriver = CursorUtil.getColumnIndexOrThrow(_cursor, "driver");
          final int _cursorIndexOfDocumentType = CursorUtil.getColumnIndexOrThrow(_cursor, "documentType");
          final int _cursorIndexOfExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfSendNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "sendNotification");
          final int _cursorIndexOfAuthHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "authHeader");
          // The list capacity comes from the row count. An empty table yields an empty list, never
          // null.
          final List<DriverDocument> _result = new ArrayList<DriverDocument>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpDriver;
            _tmpDriver = _cursor.getLong(_cursorIndexOfDriver);
            final int _tmpDocumentType;
            _tmpDocumentType = _cursor.getInt(_cursorIndexOfDocumentType);
            final String _tmpExpiration;
            if (_cursor.isNull(_cursorIndexOfExpiration)) {
              _tmpExpiration = null;
            } else {
              _tmpExpiration = _cursor.getString(_cursorIndexOfExpiration);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final Boolean _tmpSendNotification;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfSendNotification)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSendNotification);
            }
            // Any nonzero integer reads as true. For example, a stored 2 gives true, 0 gives false
            // and NULL gives null.
            _tmpSendNotification = _tmp == null ? null : _tmp != 0;
            final String _tmpAuthHeader;
            if (_cursor.isNull(_cursorIndexOfAuthHeader)) {
              _tmpAuthHeader = null;
            } else {
              _tmpAuthHeader = _cursor.getString(_cursorIndexOfAuthHeader);
            }
            _result.add(new DriverDocument(_tmpId,_tmpDriver,_tmpDocumentType,_tmpExpiration,_tmpImageUrl,_tmpSendNotification,_tmpAuthHeader));
          }
          return _result;
        } finally {
          _cursor.close();
          if (_sentryDaoSpan != null) {
            _sentryDaoSpan.finish();
          }
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns a Flow that runs the query once on collection and again each time the DriverDocument
  // table is invalidated by a write through this database. Each emission is a freshly built list.
  @Override
  public Flow<List<DriverDocument>> listenToDocuments() {
    final String _sql = "SELECT * FROM DriverDocument";
    // Acquired once and reused for every re-query of the Flow, which is why the finally block
    // below does not release it, unlike in getDocuments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells Room which invalidations trigger a new emission. Writes to other
    // tables do not re-run this query.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"DriverDocument"}, new Callable<List<DriverDocument>>() {
      @Override
      @NonNull
      public List<DriverDocument> call() throws Exception {
        final ISpan _sentrySpan = Sentry.getSpan();
        final ISpan _sentryDaoSpan = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "com.talsatro.base.api.models.DriverDocumentsDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDriver = CursorUtil.getColumnIndexOrThrow(_cursor, "driver");
          final int _cursorIndexOfDocumentType = CursorUtil.getColumnIndexOrThrow(_cursor, "documentType");
          final int _cursorIndexOfExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfSendNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "sendNotification");
          final int _cursorIndexOfAuthHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "authHeader");
          final List<DriverDocument> _result = new ArrayList<DriverDocument>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpDriver;
            _tmpDriver = _cursor.getLong(_cursorIndexOfDriver);
            final int _tmpDocumentType;
            _tmpDocumentType = _cursor.getInt(_cursorIndexOfDocumentType);
            final String _tmpExpiration;
            if (_cursor.isNull(_cursorIndexOfExpiration)) {
              _tmpExpiration = null;
            } else {
              _tmpExpiration = _cursor.getString(_cursorIndexOfExpiration);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final Boolean _tmpSendNotification;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfSendNotification)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfSendNotification);
            }
            _tmpSendNotification = _tmp == null ? null : _tmp != 0;
            final String _tmpAuthHeader;
            if (_cursor.isNull(_cursorIndexOfAuthHeader)) {
              _tmpAuthHeader = null;
            } else {
              _tmpAuthHeader = _cursor.getString(_cursorIndexOfAuthHeader);
            }
            _result.add(new DriverDocument(_tmpId,_tmpDriver,_tmpDocumentType,_tmpExpiration,_tmpImageUrl,_tmpSendNotification,_tmpAuthHeader));
          }
          return _result;
        } finally {
          _cursor.close();
          if (_sentryDaoSpan != null) {
            _sentryDaoSpan.finish();
          }
        }
      }

      // Releases the query when this callable is garbage collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Suspending delete of an array of documents, run on Room's transaction executor. It resumes
  // once the transaction has ended.
  @Override
  public Object delete(final DriverDocument[] documents, final Continuation<? super Unit> continuation) {
    // The true argument tells Room this block is a transaction, so it is dispatched through the
    // transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final ISpan _sentrySpan = Sentry.getSpan();
        final ISpan _sentryDaoSpan = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "com.talsatro.base.api.models.DriverDocumentsDao") : null;
        // All documents share one transaction. If the adapter throws part-way, endTransaction runs
        // without setTransactionSuccessful and every delete in the batch is rolled back.
        __db.beginTransaction();
        try {
          __deletionAdapterOfDriverDocument.handleMultiple(documents);
          // Must come before endTransaction in the finally block, otherwise the work is rolled
          // back. The OK status below is reached only on this success path.
          __db.setTransactionSuccessful();
          if (_sentryDaoSpan != null) {
            _sentryDaoSpan.setStatus(SpanStatus.OK);
          }
          // Unit.INSTANCE is the only value returned; the result carries no count of affected rows.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (_sentryDaoSpan != null) {
            _sentryDaoSpan.finish();
          }
        }
      }
    }, continuation);
  }

  // Suspending insert-or-replace of an array of documents, all in a single transaction on Room's
  // transaction executor.
  @Override
  public Object insert(final DriverDocument[] documents, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final ISpan _sentrySpan = Sentry.getSpan();
        final ISpan _sentryDaoSpan = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "com.talsatro.base.api.models.DriverDocumentsDao") : null;
        __db.beginTransaction();
        try {
          // Each document is written through the INSERT OR REPLACE statement. An existing id
          // replaces its row, so calling this again with the same documents leaves the row count
          // unchanged.
          __insertionAdapterOfDriverDocument.insert(documents);
          __db.setTransactionSuccessful();
          if (_sentryDaoSpan != null) {
            _sentryDaoSpan.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (_sentryDaoSpan != null) {
            _sentryDaoSpan.finish();
          }
        }
      }
    }, continuation);
  }

  // Blocking variant that runs on the calling thread. The varargs form also accepts a single
  // document or none; with none, an empty transaction is committed.
  @Override
  public void syncDelete(final DriverDocument... documents) {
    final ISpan _sentrySpan = Sentry.getSpan();
    final ISpan _sentryDaoSpan = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "com.talsatro.base.api.models.DriverDocumentsDao") : null;
    // Throws if the calling thread is inside a suspending Room transaction, so this blocking path
    // cannot be mixed into one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDriverDocument.handleMultiple(documents);
      __db.setTransactionSuccessful();
      if (_sentryDaoSpan != null) {
        _sentryDaoSpan.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_sentryDaoSpan != null) {
        _sentryDaoSpan.finish();
      }
    }
  }

  // Blocking insert-or-replace on the calling thread, with the same transaction and span handling
  // as syncDelete.
  @Override
  public void syncInsert(final DriverDocument... documents) {
    final ISpan _sentrySpan = Sentry.getSpan();
    final ISpan _sentryDaoSpan = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "com.talsatro.base.api.models.DriverDocumentsDao") : null;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A failure on any document rolls back the ones written before it in this call, because the
      // commit flag below is never set.
      __insertionAdapterOfDriverDocument.insert(documents);
      __db.setTransactionSuccessful();
      if (_sentryDaoSpan != null) {
        _sentryDaoSpan.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_sentryDaoSpan != null) {
        _sentryDaoSpan.finish();
      }
    }
  }

  // List overload of the suspending delete. Its behaviour matches the array version, including
  // all-or-nothing rollback.
  @Override
  public Object delete(final List<DriverDocument> documents,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final ISpan _sentrySpan = Sentry.getSpan();
        final ISpan _sentryDaoSpan = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "com.talsatro.base.api.models.DriverDocumentsDao") : null;
        __db.beginTransaction();
        try {
          __deletionAdapterOfDriverDocument.handleMultiple(documents);
          __db.setTransactionSuccessful();
          if (_sentryDaoSpan != null) {
            _sentryDaoSpan.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (_sentryDaoSpan != null) {
            _sentryDaoSpan.finish();
          }
        }
      }
    }, continuation);
  }

  // List overload of the suspending insert-or-replace, writing every element within one
  // transaction.
  @Override
  public Object insert(final List<DriverDocument> documents,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final ISpan _sentrySpan = Sentry.getSpan();
        final ISpan _sentryDaoSpan = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "com.talsatro.base.api.models.DriverDocumentsDao") : null;
        __db.beginTransaction();
        try {
          __insertionAdapterOfDriverDocument.insert(documents);
          __db.setTransactionSuccessful();
          if (_sentryDaoSpan != null) {
            _sentryDaoSpan.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (_sentryDaoSpan != null) {
            _sentryDaoSpan.finish();
          }
        }
      }
    }, continuation);
  }

  // Blocking list overload of syncDelete. It must not be called inside a suspending transaction,
  // per the assertion below.
  @Override
  public void syncDelete(final List<DriverDocument> documents) {
    final ISpan _sentrySpan = Sentry.getSpan();
    final ISpan _sentryDaoSpan = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "com.talsatro.base.api.models.DriverDocumentsDao") : null;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDriverDocument.handleMultiple(documents);
      __db.setTransactionSuccessful();
      if (_sentryDaoSpan != null) {
        _sentryDaoSpan.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_sentryDaoSpan != null) {
        _sentryDaoSpan.finish();
      }
    }
  }

  // Blocking list overload of syncInsert. Duplicate ids within the list end with the last one
  // written.
  @Override
  public void syncInsert(final List<DriverDocument> documents) {
    final ISpan _sentrySpan = Sentry.getSpan();
    final ISpan _sentryDaoSpan = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "com.talsatro.base.api.models.DriverDocumentsDao") : null;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDriverDocument.insert(documents);
      __db.setTransactionSuccessful();
      if (_sentryDaoSpan != null) {
        _sentryDaoSpan.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_sentryDaoSpan != null) {
        _sentryDaoSpan.finish();
      }
    }
  }

  // Returns an empty list because this DAO needs no type converters: the only non-text type, the
  // Boolean flag, is converted to and from an integer inline in bind() and the read loops.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
