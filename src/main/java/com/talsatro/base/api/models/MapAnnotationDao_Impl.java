/*
 * Stores MapAnnotation rows in a Room-managed SQLite table and reads them back. On the way in it
 * turns timestamps into epoch milliseconds and turns the user and location objects into JSON text,
 * and it reverses both on the way out. The constructor builds three reusable statements from one
 * RoomDatabase: an insert-or-replace adapter, a delete-by-id adapter and a whole-table delete. The
 * blocking sync methods and the coroutine-based insert, delete and query methods all share these
 * statements. Each database operation opens a Sentry child span when a parent span is active and
 * finishes it in a finally block; only the write paths mark it OK.
 */
package com.talsatro.base.api.models;

import app.api.adapters.MessageUserAdapter;
import app.api.adapters.OffsetDateTimeConverter;
import app.api.adapters.PointLocationAdapter;
import androidx.room.CoroutinesRoom;

import androidx.room.util.CursorUtil;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.talsatro.base.api.models.messaging.MessageUser;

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

import androidx.room.util.DBUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MapAnnotationDao_Impl implements MapAnnotationDao {
  // The database that every method goes through for transactions, queries and change tracking. The
  // constructor binds all three statements below to it.
  private final RoomDatabase __db;

  // Built once. It binds all sixteen columns of a MapAnnotation and runs INSERT OR REPLACE, so a
  // row that clashes with an existing key overwrites that row instead of failing the insert.
  private final EntityInsertionAdapter<MapAnnotation> __insertionAdapterOfMapAnnotation;

  // Deletes by id only. Every other field of the MapAnnotation passed in is ignored, so an
  // instance that carries just the right id is enough to remove the stored row.
  private final EntityDeletionOrUpdateAdapter<MapAnnotation> __deletionAdapterOfMapAnnotation;

  // Deletes the whole table. clearAll acquires it and releases it on each call, so one compiled
  // statement is reused across calls.
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  // Converts OffsetDateTime to a nullable epoch-millisecond Long and back. It is used for created,
  // modified and expiresAt.
  private final OffsetDateTimeConverter __offsetTimeConverter = OffsetDateTimeConverter.INSTANCE;

  // Writes createdBy and updatedBy as JSON strings into TEXT columns and parses them back on read.
  private final MessageUserAdapter __messageUserConverter = new MessageUserAdapter();

  // Does the same JSON round trip for the location column. The read path requires this column to
  // produce a non-null value.
  private final PointLocationAdapter __pointLocationConverter = new PointLocationAdapter();

  // Only connects the adapters to __db. Their SQL comes from createQuery and is prepared when the
  // adapters first run.
  public MapAnnotationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMapAnnotation = new EntityInsertionAdapter<MapAnnotation>(__db) {
      @Override
      public String createQuery() {
        // This column order sets the placeholder numbers used in bind: id is 1, created is 2, and
        // so on up to zipcode at 16. Adding a column means extending this list, the placeholder
        // list and every bind index after the insertion point.
        return "INSERT OR REPLACE INTO `MapAnnotation` (`id`,`created`,`modified`,`customer`,`createdBy`,`updatedBy`,`location`,`notes`,`category`,`expiresAt`,`normalizedAddress`,`street`,`street2`,`city`,`state`,`zipcode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MapAnnotation value) {
        // The id is bound as a plain long with no null branch, so the entity must already carry
        // its id when it is inserted.
        stmt.bindLong(1, value.getId());
        // Unboxing a null Long into bindLong would throw a NullPointerException, hence the
        // explicit branch for each converted timestamp.
        final Long _tmp = __offsetTimeConverter.toEpochMillis(value.getCreated());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        final Long _tmp_1 = __offsetTimeConverter.toEpochMillis(value.getModified());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        // customer is bound without a null branch, and the read path takes it back with getInt;
        // category is handled the same way.
        stmt.bindLong(4, value.getCustomer());
        // A null from toJson2 becomes SQL NULL. The read path accepts that for both createdBy and
        // updatedBy.
        final String _tmp_2 = __messageUserConverter.toJson2(value.getCreatedBy());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        final String _tmp_3 = __messageUserConverter.toJson2(value.getUpdatedBy());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_3);
        }
        // The location is written the same way, but the read path throws IllegalStateException
        // when the stored value does not convert back to a non-null PointLocation. That makes the
        // whole query fail, not just this row.
        final String _tmp_4 = __pointLocationConverter.toJson2(value.getLocation());
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_4);
        }
        // The plain string columns, notes here and normalizedAddress through zipcode below, are
        // copied as they are and become NULL when absent.
        if (value.getNotes() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNotes());
        }
        stmt.bindLong(9, value.getCategory());
        // expiresAt is the only timestamp that the read path allows to stay null.
        final Long _tmp_5 = __offsetTimeConverter.toEpochMillis(value.getExpiresAt());
        if (_tmp_5 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_5);
        }
        if (value.getNormalizedAddress() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getNormalizedAddress());
        }
        if (value.getStreet() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getStreet());
        }
        if (value.getStreet2() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getStreet2());
        }
        if (value.getCity() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCity());
        }
        if (value.getState() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getState());
        }
        if (value.getZipcode() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getZipcode());
        }
      }
    };
    // handleMultiple binds and runs this statement once per entity. A row that is already gone
    // matches nothing and raises no error.
    this.__deletionAdapterOfMapAnnotation = new EntityDeletionOrUpdateAdapter<MapAnnotation>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `MapAnnotation` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MapAnnotation value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Uses the unquoted lowercase table name. SQLite matches table names without regard to case,
    // so this clears the same table the adapters write to.
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mapannotation";
        return _query;
      }
    };
  }

  // Blocking insert of all the given annotations in one transaction. Either every row is written,
  // or an exception skips setTransactionSuccessful and endTransaction rolls all of them back. An
  // empty array still opens and commits an empty transaction.
  @Override
  public void syncInsert(final MapAnnotation... annotations) {
    // The span is a child of whatever Sentry span is current. When no span is active, tracing is
    // skipped and _result stays null for the rest of the method.
    ISpan _localParent = Sentry.getSpan();
    ISpan _result;if (_localParent != null) {
      _result = _localParent.startChild("db.sql.room", "com.talsatro.base.api.models.MapAnnotationDao");
    } else {
      _result = null;
    }
    // Room rejects this blocking call when it is made from inside a suspending transaction, so
    // callers on coroutine transaction paths must use the suspending insert instead.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMapAnnotation.insert(annotations);
      // This call alone marks the transaction for commit. If insert throws, the span never
      // receives the OK status and endTransaction rolls back.
      __db.setTransactionSuccessful();
      if (_result != null) {
        _result.setStatus(SpanStatus.OK);
      }
    } finally {
      // The transaction ends before the span finishes, so the span's duration covers the commit or
      // the rollback.
      __db.endTransaction();
        if (_result != null) {
          _result.finish();
        }
    }
  }

  // List form of syncInsert. Rows go in list order, so when two entries clash on a key under
  // REPLACE, the later entry is the one that remains.
  @Override
  public void syncInsert(final List<MapAnnotation> annotations) {
    ISpan _localParent = Sentry.getSpan();
    ISpan _result;if (_localParent != null) {
      _result = _localParent.startChild("db.sql.room", "com.talsatro.base.api.models.MapAnnotationDao");
    } else {
      _result = null;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMapAnnotation.insert(annotations);
      __db.setTransactionSuccessful();
      if (_result != null) {
        _result.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
        if (_result != null) {
          _result.finish();
        }
    }
  }

  // Blocking delete of each annotation by id inside one transaction. A failure part-way through
  // rolls back the deletions that already ran.
  @Override
  public void syncDelete(final MapAnnotation... annotations) {
    ISpan _localParent = Sentry.getSpan();
    ISpan _result;if (_localParent != null) {
      _result = _localParent.startChild("db.sql.room", "com.talsatro.base.api.models.MapAnnotationDao");
    } else {
      _result = null;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMapAnnotation.handleMultiple(annotations);
      __db.setTransactionSuccessful();
      if (_result != null) {
        _result.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
        if (_result != null) {
          _result.finish();
        }
    }
  }

  // List form of syncDelete, with the same transaction and span handling as the array form.
  @Override
  public void syncDelete(final List<MapAnnotation> annotations) {
    ISpan _localParent = Sentry.getSpan();
    ISpan _result;if (_localParent != null) {
      _result = _localParent.startChild("db.sql.room", "com.talsatro.base.api.models.MapAnnotationDao");
    } else {
      _result = null;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMapAnnotation.handleMultiple(annotations);
      __db.setTransactionSuccessful();
      if (_result != null) {
        _result.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
        if (_result != null) {
          _result.finish();
        }
    }
  }

  // Removes every row with a single statement. The statement is acquired before the transaction
  // begins and released in finally after the transaction ends, so the shared compiled statement is
  // freed for reuse even when the delete throws.
  @Override
  public void clearAll() {
    ISpan _localParent = Sentry.getSpan();
    ISpan _result;if (_localParent != null) {
      _result = _localParent.startChild("db.sql.room", "com.talsatro.base.api.models.MapAnnotationDao");
    } else {
      _result = null;
    }
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    __db.beginTransaction();
    try {
      // Deleting rows here also changes the table that listenToAnnotations observes.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if (_result != null) {
        _result.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
        if (_result != null) {
          _result.finish();
        }
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  // Returns whatever CoroutinesRoom.execute returns for the continuation: Unit, or Kotlin's
  // suspension marker while the work is pending. Unlike the sync variants, it does not call
  // assertNotSuspendingTransaction.
  @Override
  public Object insert(final MapAnnotation[] annotations,
      final Continuation<? super Unit> continuation) {
    // Suspending form: the body is handed to CoroutinesRoom.performTransaction together with the
    // continuation. call() still begins and ends its own transaction around the insert.
    return CoroutinesRoom.execute(__db, true,
        new Callable<Unit>() {
          @Override
          public Unit call() throws Exception {
            ISpan _localParent = Sentry.getSpan();
            ISpan _result;if (_localParent != null) {
              _result = _localParent.startChild("db.sql.room", "com.talsatro.base.api.models.MapAnnotationDao");
            } else {
              _result = null;
            }
            __db.beginTransaction();
            try {
              __insertionAdapterOfMapAnnotation.insert(annotations);
              __db.setTransactionSuccessful();
              if (_result != null) {
                _result.setStatus(SpanStatus.OK);
              }
              // A normal return resumes the caller with Unit only after setTransactionSuccessful.
              // An exception skips it and reaches the coroutine after endTransaction.
              return Unit.INSTANCE;
            } finally {
              __db.endTransaction();
        if (_result != null) {
          _result.finish();
        }
            }
          }
        }, continuation);
  }

  // List form of the suspending insert, with the same transaction, return value and span handling
  // as the array form.
  @Override
  public Object insert(final List<MapAnnotation> annotations,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true,
        new Callable<Unit>() {
          @Override
          public Unit call() throws Exception {
            ISpan _localParent = Sentry.getSpan();
            ISpan _result;if (_localParent != null) {
              _result = _localParent.startChild("db.sql.room", "com.talsatro.base.api.models.MapAnnotationDao");
            } else {
              _result = null;
            }
            __db.beginTransaction();
            try {
              __insertionAdapterOfMapAnnotation.insert(annotations);
              __db.setTransactionSuccessful();
              if (_result != null) {
                _result.setStatus(SpanStatus.OK);
              }
              return Unit.INSTANCE;
            } finally {
              __db.endTransaction();
        if (_result != null) {
          _result.finish();
        }
            }
          }
        }, continuation);
  }

  // Suspending delete by id of each array element. The deletions are rolled back together if any
  // one of them throws.
  @Override
  public Object delete(final MapAnnotation[] annotations,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true,
        new Callable<Unit>() {
          @Override
          public Unit call() throws Exception {
            ISpan _localParent = Sentry.getSpan();
            ISpan _result;if (_localParent != null) {
              _result = _localParent.startChild("db.sql.room", "com.talsatro.base.api.models.MapAnnotationDao");
            } else {
              _result = null;
            }
            __db.beginTransaction();
            try {
              __deletionAdapterOfMapAnnotation.handleMultiple(annotations);
              __db.setTransactionSuccessful();
              if (_result != null) {
                _result.setStatus(SpanStatus.OK);
              }
              return Unit.INSTANCE;
            } finally {
              __db.endTransaction();
        if (_result != null) {
          _result.finish();
        }
            }
          }
        }, continuation);
  }

  // List form of the suspending delete, with the same rollback and span behaviour.
  @Override
  public Object delete(final List<MapAnnotation> annotations,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true,
        new Callable<Unit>() {
          @Override
          public Unit call() throws Exception {
            ISpan _localParent = Sentry.getSpan();
            ISpan _result;if (_localParent != null) {
              _result = _localParent.startChild("db.sql.room", "com.talsatro.base.api.models.MapAnnotationDao");
            } else {
              _result = null;
            }
            __db.beginTransaction();
            try {
              __deletionAdapterOfMapAnnotation.handleMultiple(annotations);
              __db.setTransactionSuccessful();
              if (_result != null) {
                _result.setStatus(SpanStatus.OK);
              }
              return Unit.INSTANCE;
            } finally {
              __db.endTransaction();
        if (_result != null) {
          _result.finish();
        }
            }
          }
        }, continuation);
  }

  // Emits the whole table as a list when the flow is collected, and runs the query again each time
  // Room reports a change to the mapannotation table. The false flag means the query is not
  // wrapped in a transaction.
  @Override
  public Flow<List<MapAnnotation>> listenToAnnotations() {
    final String _sql = "SELECT * FROM mapannotation";
    // One statement object serves every re-query of this flow, which is why call() does not
    // release it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"mapannotation"}, new Callable<List<MapAnnotation>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<MapAnnotation> call() throws Exception {
        ISpan _localParent = Sentry.getSpan();
        ISpan _result;if (_localParent != null) {
          _result = _localParent.startChild("db.sql.room", "com.talsatro.base.api.models.MapAnnotationDao");
        } else {
          _result = null;
        }
        // The cursor is closed in finally whether the mapping succeeds or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column indexes are looked up by name once per run, so the column order of SELECT *
          // does not matter. A missing column makes getColumnIndexOrThrow throw.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "customer");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedBy");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
          final int _cursorIndexOfNormalizedAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "normalizedAddress");
          final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
          final int _cursorIndexOfStreet2 = CursorUtil.getColumnIndexOrThrow(_cursor, "street2");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfZipcode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipcode");
          // The cursor's row count sizes the list up front. An empty table yields an empty list,
          // never null.
          final List<MapAnnotation> _result_1 = new ArrayList<MapAnnotation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MapAnnotation _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmp;
            // getLong offers no way to tell NULL apart, so isNull is tested first and null is
            // handed to the converter.
            if (_cursor.isNull(_cursorIndexOfCreated)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreated);
            }
            final OffsetDateTime _tmpCreated;
            _tmpCreated = __offsetTimeConverter.fromEpochMillis(_tmp);
            // created must convert to a non-null time. Otherwise the whole call throws
            // IllegalStateException and no list is returned for this run.
            if (_tmpCreated == null) {
              throw new IllegalStateException("Expected non-null java.time.OffsetDateTime, but it was null.");
            }
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfModified)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfModified);
            }
            final OffsetDateTime _tmpModified;
            _tmpModified = __offsetTimeConverter.fromEpochMillis(_tmp_1);
            if (_tmpModified == null) {
              throw new IllegalStateException("Expected non-null java.time.OffsetDateTime, but it was null.");
            }
            final int _tmpCustomer;
            // customer and category are read with getInt and have no NULL check.
            _tmpCustomer = _cursor.getInt(_cursorIndexOfCustomer);
            final MessageUser _tmpCreatedBy;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            // A null conversion result is kept, so createdBy and updatedBy may be null on the
            // entity.
            _tmpCreatedBy = (MessageUser) __messageUserConverter.fromJson2(_tmp_2);
            final MessageUser _tmpUpdatedBy;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfUpdatedBy)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfUpdatedBy);
            }
            _tmpUpdatedBy = (MessageUser) __messageUserConverter.fromJson2(_tmp_3);
            final PointLocation _tmpLocation;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfLocation);
            }
            // The location is mandatory on read. A null conversion result aborts the entire query,
            // not only this row.
            final PointLocation _tmp_5 = (PointLocation) __pointLocationConverter.fromJson2(_tmp_4);
            if (_tmp_5 == null) {
              throw new IllegalStateException("Expected non-null com.talsatro.base.api.models.PointLocation, but it was null.");
            } else {
              _tmpLocation = _tmp_5;
            }
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final int _tmpCategory;
            _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfExpiresAt);
            }
            final OffsetDateTime _tmpExpiresAt;
            // expiresAt has no non-null check, so whatever the converter returns for it, including
            // null, goes into the entity.
            _tmpExpiresAt = __offsetTimeConverter.fromEpochMillis(_tmp_6);
            final String _tmpNormalizedAddress;
            if (_cursor.isNull(_cursorIndexOfNormalizedAddress)) {
              _tmpNormalizedAddress = null;
            } else {
              _tmpNormalizedAddress = _cursor.getString(_cursorIndexOfNormalizedAddress);
            }
            final String _tmpStreet;
            if (_cursor.isNull(_cursorIndexOfStreet)) {
              _tmpStreet = null;
            } else {
              _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
            }
            final String _tmpStreet2;
            if (_cursor.isNull(_cursorIndexOfStreet2)) {
              _tmpStreet2 = null;
            } else {
              _tmpStreet2 = _cursor.getString(_cursorIndexOfStreet2);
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
            // The arguments are positional and must follow MapAnnotation's constructor order.
            // Swapping two String arguments, such as street and city, would still compile but
            // would fill the two fields with each other's values.
            _item = new MapAnnotation(_tmpId,_tmpCreated,_tmpModified,_tmpCustomer,_tmpCreatedBy,_tmpUpdatedBy,_tmpLocation,_tmpNotes,_tmpCategory,_tmpExpiresAt,_tmpNormalizedAddress,_tmpStreet,_tmpStreet2,_tmpCity,_tmpState,_tmpZipcode);
            _result_1.add(_item);
          }
          return _result_1;
        } finally {
          // On this read path the span is finished without an OK status, whether the mapping
          // succeeded or threw.
          _cursor.close();
        if (_result != null) {
          _result.finish();
        }
        }
      }
    });
  }

  // Suspends until the smallest id has been read. MIN over an empty table yields one row holding
  // NULL, so the result is null in that case and also if no row comes back. With ids 5, -2 and 9
  // stored, it returns -2.
  @Override
  public Object getMinimumId(final Continuation<? super Long> continuation) {
    final String _sql = "SELECT MIN(id) AS MINIMUM FROM mapannotation";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets Room cancel the running query if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        ISpan _localParent = Sentry.getSpan();
        ISpan _result;if (_localParent != null) {
          _result = _localParent.startChild("db.sql.room", "com.talsatro.base.api.models.MapAnnotationDao");
        } else {
          _result = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Long _result_1;
          if(_cursor.moveToFirst()) {
            final Long _tmp;
            // The value is read by position 0, the only column, which the query aliases as
            // MINIMUM.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result_1 = _tmp;
          } else {
            _result_1 = null;
          }
          return _result_1;
        } finally {
          _cursor.close();
        if (_result != null) {
          _result.finish();
        }
          // Unlike the flow, this one-shot query releases its statement right after its single
          // run.
          _statement.release();
        }
      }
    }, continuation);
  }

  // One-shot suspending read of every row, mapped the same way as in listenToAnnotations. Any row
  // that fails the non-null checks for created, modified or location makes the whole call throw.
  @Override
  public Object getAnnotations(final Continuation<? super List<MapAnnotation>> continuation) {
    final String _sql = "SELECT * FROM mapannotation";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MapAnnotation>>() {
      @Override
      public List<MapAnnotation> call() throws Exception {
        ISpan _localParent = Sentry.getSpan();
        ISpan _result;if (_localParent != null) {
          _result = _localParent.startChild("db.sql.room", "com.talsatro.base.api.models.MapAnnotationDao");
        } else {
          _result = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
          final int _cursorIndexOfCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "customer");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
          final int _cursorIndexOfUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedBy");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
          final int _cursorIndexOfNormalizedAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "normalizedAddress");
          final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
          final int _cursorIndexOfStreet2 = CursorUtil.getColumnIndexOrThrow(_cursor, "street2");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfZipcode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipcode");
          final List<MapAnnotation> _result_1 = new ArrayList<MapAnnotation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MapAnnotation _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreated)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreated);
            }
            final OffsetDateTime _tmpCreated;
            _tmpCreated = __offsetTimeConverter.fromEpochMillis(_tmp);
            if (_tmpCreated == null) {
              throw new IllegalStateException("Expected non-null java.time.OffsetDateTime, but it was null.");
            }
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfModified)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfModified);
            }
            final OffsetDateTime _tmpModified;
            _tmpModified = __offsetTimeConverter.fromEpochMillis(_tmp_1);
            if (_tmpModified == null) {
              throw new IllegalStateException("Expected non-null java.time.OffsetDateTime, but it was null.");
            }
            final int _tmpCustomer;
            _tmpCustomer = _cursor.getInt(_cursorIndexOfCustomer);
            final MessageUser _tmpCreatedBy;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            _tmpCreatedBy = (MessageUser) __messageUserConverter.fromJson2(_tmp_2);
            final MessageUser _tmpUpdatedBy;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfUpdatedBy)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfUpdatedBy);
            }
            _tmpUpdatedBy = (MessageUser) __messageUserConverter.fromJson2(_tmp_3);
            final PointLocation _tmpLocation;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmp_4= null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfLocation);
            }
            // Applies the same mandatory-location rule as the flow mapping. A single unconvertible
            // row fails the entire result.
            final PointLocation _tmp_5 = (PointLocation) __pointLocationConverter.fromJson2(_tmp_4);
            if (_tmp_5 == null) {
              throw new IllegalStateException("Expected non-null com.talsatro.base.api.models.PointLocation, but it was null.");
            } else {
              _tmpLocation = _tmp_5;
            }
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            final int _tmpCategory;
            _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfExpiresAt);
            }
            final OffsetDateTime _tmpExpiresAt;
            _tmpExpiresAt = __offsetTimeConverter.fromEpochMillis(_tmp_6);
            final String _tmpNormalizedAddress;
            if (_cursor.isNull(_cursorIndexOfNormalizedAddress)) {
              _tmpNormalizedAddress = null;
            } else {
              _tmpNormalizedAddress = _cursor.getString(_cursorIndexOfNormalizedAddress);
            }
            final String _tmpStreet;
            if (_cursor.isNull(_cursorIndexOfStreet)) {
              _tmpStreet = null;
            } else {
              _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
            }
            final String _tmpStreet2;
            if (_cursor.isNull(_cursorIndexOfStreet2)) {
              _tmpStreet2 = null;
            } else {
              _tmpStreet2 = _cursor.getString(_cursorIndexOfStreet2);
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
            // Uses the same positional constructor order as the flow mapping. The two copies must
            // change together if MapAnnotation gains or reorders fields.
            _item = new MapAnnotation(_tmpId,_tmpCreated,_tmpModified,_tmpCustomer,_tmpCreatedBy,_tmpUpdatedBy,_tmpLocation,_tmpNotes,_tmpCategory,_tmpExpiresAt,_tmpNormalizedAddress,_tmpStreet,_tmpStreet2,_tmpCity,_tmpState,_tmpZipcode);
            _result_1.add(_item);
          }
          return _result_1;
        } finally {
          _cursor.close();
        if (_result != null) {
          _result.finish();
        }
          // Released after the single run, since nothing runs this statement again.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns an empty list: no converter instance has to be supplied from outside, because the
  // three converters used here are created as fields of this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
