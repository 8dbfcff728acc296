/*
 * Persists StopPackage objects in the StopPackage table of a Room database and reads them back by
 * alriLioId, flattening each package's optional PackageStatus into six nullable columns on write
 * and rebuilding it on read. Suspending methods hand a Callable to CoroutinesRoom and resume the
 * caller with its result, while the sync variants do the same work on the calling thread; one Flow
 * method reruns its query after writes to the table. Every write goes through one of the two
 * adapter fields inside a transaction, and timestamps and locations pass through the two converter
 * fields in both directions. Most methods also record their database work as a Sentry child span
 * when a span is active.
 */
package com.talsatro.base.api.models.packages;

import app.api.adapters.OffsetDateTimeConverter;
import app.api.adapters.PointLocationAdapter;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talsatro.base.api.models.PointLocation;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.io.IOException;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements StopPackageDao over one RoomDatabase; the adapters and converters are built once,
 * when the instance is created, and reused by every call afterwards.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StopPackageDao_Impl implements StopPackageDao {
  // The database that every query, transaction and adapter in this class runs against; it is
  // assigned once in the constructor and never replaced.
  private final RoomDatabase __db;

  // Used by every insert and syncInsert overload, so a change to its SQL or binding affects all
  // four at once.
  private final EntityInsertionAdapter<StopPackage> __insertionAdapterOfStopPackage;

  // Shared singleton that turns the status timestamp into epoch milliseconds on write and back
  // into an OffsetDateTime on read.
  private final OffsetDateTimeConverter __offsetTimeConverter = OffsetDateTimeConverter.INSTANCE;

  // Turns the status location into the string stored in the location column with toJson2 and back
  // with fromJson2; unlike the time converter, each instance of this class creates its own.
  private final PointLocationAdapter __pointLocationConverter = new PointLocationAdapter();

  // Deletes by id alone, so getId is the only part of a passed StopPackage that matters; a package
  // whose id has no row deletes nothing and raises no error.
  private final EntityDeletionOrUpdateAdapter<StopPackage> __deletionAdapterOfStopPackage;

  // The converter fields are already set by their initializers before this body runs, so only the
  // two adapters are built here.
  public StopPackageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStopPackage = new EntityInsertionAdapter<StopPackage>(__db) {
      @Override
      public String createQuery() {
        // With REPLACE, SQLite deletes any existing row that would break a uniqueness constraint
        // and then inserts the new one, so writing a package again overwrites it instead of
        // failing. The twelve placeholders are bound by position in bind below, so this column
        // list and those indices must change together.
        return "INSERT OR REPLACE INTO `StopPackage` (`id`,`alriLioId`,`stopId`,`trackingNumber`,`premSVC`,`signatureRequired`,`statusId`,`timestamp`,`delivered`,`sourceConflict`,`location`,`carrierCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StopPackage value) {
        // The id and stopId are bound with no null check, unlike every other field, each of which
        // is bound as NULL when absent.
        stmt.bindLong(1, value.getId());
        if (value.getAlriLioId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getAlriLioId());
        }
        stmt.bindLong(3, value.getStopId());
        if (value.getTrackingNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTrackingNumber());
        }
        if (value.getPremSVC() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPremSVC());
        }
        if (value.getSignatureRequired() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getSignatureRequired());
        }
        // Columns 7 to 12 come from the embedded status, fetched once into _tmpStatus; a package
        // without a status falls to the else branch.
        final PackageStatus _tmpStatus = value.getPackageStatus();
        if (_tmpStatus != null) {
          if (_tmpStatus.getStatusId() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindLong(7, _tmpStatus.getStatusId());
          }
          // The converter runs first and its result is what gets checked, so column 8 is NULL
          // whenever the converter yields null.
          final Long _tmp = __offsetTimeConverter.toEpochMillis(_tmpStatus.getTimestamp());
          if (_tmp == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindLong(8, _tmp);
          }
          final Integer _tmp_1;
          if (_tmpStatus.getDelivered() == null) {
            _tmp_1 = null;
          } else {
            // Booleans are stored as SQLite integers: true becomes 1, false becomes 0, and null
            // stays NULL, so the column keeps all three states.
            _tmp_1 = _tmpStatus.getDelivered() ? 1 : 0;
          }
          if (_tmp_1 == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindLong(9, _tmp_1);
          }
          final Integer _tmp_2;
          if (_tmpStatus.getSourceConflict() == null) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _tmpStatus.getSourceConflict() ? 1 : 0;
          }
          if (_tmp_2 == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindLong(10, _tmp_2);
          }
          // The location is stored as whatever string toJson2 returns; a null result is written as
          // NULL.
          final String _tmp_3 = __pointLocationConverter.toJson2(_tmpStatus.getLocation());
          if (_tmp_3 == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmp_3);
          }
          if (_tmpStatus.getCarrierCode() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpStatus.getCarrierCode());
          }
        } else {
          // Without a status, all of its embedded columns are stored as null
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
        }
      }
    };
    // Key-only delete: bind uses nothing but getId, so an outdated copy of a package still removes
    // the current row with that id.
    this.__deletionAdapterOfStopPackage = new EntityDeletionOrUpdateAdapter<StopPackage>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `StopPackage` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StopPackage value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  // Suspending one-shot read. The query is acquired and bound on the caller's thread, then
  // CoroutinesRoom.execute runs the callable off that thread and resumes the caller with the list.
  // An unmatched alriLioId yields an empty list, never null.
  @Override
  public Object getStopPackages(final long alriLioId,
      final Continuation<? super List<StopPackage>> $completion) {
    // Rows whose alriLioId is NULL never match, because NULL = ? is never true in SQL. SQLite
    // matches the lower-case table name to `StopPackage` regardless of case.
    final String _sql = "SELECT * FROM stoppackage where alriLioId = ?";
    // RoomSQLiteQuery objects come from a shared pool keyed by argument count; this one must be
    // released exactly once, which the finally in call does after its single run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, alriLioId);
    // CoroutinesRoom cancels this signal if the calling coroutine is cancelled while the read is
    // pending.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<StopPackage>>() {
      @Override
      public List<StopPackage> call() throws Exception {
        // Sentry.getSpan returns the span active in the current scope, or null when there is none;
        // a child span is created only in the first case, so every later use checks _ptTvDbSpan
        // for null.
        final ISpan _ptTvAsSpan = Sentry.getSpan();
        final ISpan _ptTvDbSpan;
        if (_ptTvAsSpan != null) {
          _ptTvDbSpan = _ptTvAsSpan.startChild("db.sql.room", "com.talsatro.base.api.models.packages.StopPackageDao");
        } else {
          _ptTvDbSpan = null;
        }
        // The try begins right after the cursor opens, so closing it, finishing the span and
        // releasing the statement happen even if a column lookup or conversion throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are looked up by name once per query rather than once per row;
          // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing, so a
          // schema mismatch fails before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAlriLioId = CursorUtil.getColumnIndexOrThrow(_cursor, "alriLioId");
          final int _cursorIndexOfStopId = CursorUtil.getColumnIndexOrThrow(_cursor, "stopId");
          final int _cursorIndexOfTrackingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingNumber");
          final int _cursorIndexOfPremSVC = CursorUtil.getColumnIndexOrThrow(_cursor, "premSVC");
          final int _cursorIndexOfSignatureRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureRequired");
          final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "statusId");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfDelivered = CursorUtil.getColumnIndexOrThrow(_cursor, "delivered");
          final int _cursorIndexOfSourceConflict = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceConflict");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfCarrierCode = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierCode");
          // Presized to the row count, so the list does not grow while rows are added.
          final List<StopPackage> _result = new ArrayList<StopPackage>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StopPackage _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpAlriLioId;
            // Nullable columns are tested with isNull before reading, because getLong and getInt
            // give no way to tell NULL from a stored 0 and the entity would lose that difference.
            if (_cursor.isNull(_cursorIndexOfAlriLioId)) {
              _tmpAlriLioId = null;
            } else {
              _tmpAlriLioId = _cursor.getLong(_cursorIndexOfAlriLioId);
            }
            final long _tmpStopId;
            _tmpStopId = _cursor.getLong(_cursorIndexOfStopId);
            final String _tmpTrackingNumber;
            if (_cursor.isNull(_cursorIndexOfTrackingNumber)) {
              _tmpTrackingNumber = null;
            } else {
              _tmpTrackingNumber = _cursor.getString(_cursorIndexOfTrackingNumber);
            }
            final String _tmpPremSVC;
            if (_cursor.isNull(_cursorIndexOfPremSVC)) {
              _tmpPremSVC = null;
            } else {
              _tmpPremSVC = _cursor.getString(_cursorIndexOfPremSVC);
            }
            final Integer _tmpSignatureRequired;
            if (_cursor.isNull(_cursorIndexOfSignatureRequired)) {
              _tmpSignatureRequired = null;
            } else {
              _tmpSignatureRequired = _cursor.getInt(_cursorIndexOfSignatureRequired);
            }
            final PackageStatus _tmpStatus;
            // The embedded status is absent only when all of its columns are null
            if (((_cursor.isNull(_cursorIndexOfStatusId) && _cursor.isNull(_cursorIndexOfTimestamp)) && _cursor.isNull(_cursorIndexOfDelivered)) && _cursor.isNull(_cursorIndexOfSourceConflict) && _cursor.isNull(_cursorIndexOfLocation) && _cursor.isNull(_cursorIndexOfCarrierCode)) {
              _tmpStatus = null;
            } else {
              // For a row with delivered 0 and the other five status columns NULL, the check above
              // fails, so a PackageStatus is built with delivered false and every other field
              // null. Only a row with all six NULL yields a null status, which is exactly what
              // bind writes for a package without a status, so that case round-trips.
              final Integer _tmpStatusId;
              if (_cursor.isNull(_cursorIndexOfStatusId)) {
                _tmpStatusId = null;
              } else {
                _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
              }
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfTimestamp);
              }
              final OffsetDateTime _tmpTimestamp;
              // When the column is NULL the converter receives null directly; the resulting
              // timestamp is whatever OffsetDateTimeConverter returns for null.
              _tmpTimestamp = __offsetTimeConverter.fromEpochMillis(_tmp);
              final Boolean _tmpDelivered;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfDelivered)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfDelivered);
              }
              if (_tmp_1 == null) {
                _tmpDelivered = null;
              } else {
                // Any nonzero stored value reads back as true, so a row holding 2 or -1 in
                // delivered gives true, not only 1.
                _tmpDelivered = _tmp_1 != 0;
              }
              final Boolean _tmpSourceConflict;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfSourceConflict)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfSourceConflict);
              }
              if (_tmp_2 == null) {
                _tmpSourceConflict = null;
              } else {
                _tmpSourceConflict = _tmp_2 != 0;
              }
              final PointLocation _tmpLocation;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfLocation)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfLocation);
              }
              // fromJson2 is called even when the column is NULL, with a null argument.
              _tmpLocation = __pointLocationConverter.fromJson2(_tmp_3);
              final String _tmpCarrierCode;
              if (_cursor.isNull(_cursorIndexOfCarrierCode)) {
                _tmpCarrierCode = null;
              } else {
                _tmpCarrierCode = _cursor.getString(_cursorIndexOfCarrierCode);
              }
              _tmpStatus = new PackageStatus(_tmpStatusId,_tmpTimestamp,_tmpDelivered,_tmpSourceConflict,_tmpLocation,_tmpCarrierCode);
            }
            // The constructor takes the status before signatureRequired, an order that differs
            // from the table's columns, so arguments are matched by position here, not by cursor
            // index.
            _item = new StopPackage(_tmpId,_tmpAlriLioId,_tmpStopId,_tmpTrackingNumber,_tmpPremSVC,_tmpStatus,_tmpSignatureRequired);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor closes before the span finishes, so the span's time includes cleanup;
          // releasing the statement last returns it to the shared pool, after which it must not be
          // used.
          _cursor.close();
          if (_ptTvDbSpan != null) {
            _ptTvDbSpan.finish();
          }
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns a Flow that runs the same query as getStopPackages when collected and again each time
  // Room reports a write to the stoppackage table, emitting a fresh list each time; nothing is
  // read before collection begins.
  @Override
  public Flow<List<StopPackage>> listenToStopPackages(final long alriLioId) {
    final String _sql = "SELECT * FROM stoppackage where alriLioId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, alriLioId);
    // No cancellation signal is passed here; the table names in the array are what Room watches to
    // decide when to rerun the callable.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"stoppackage"}, new Callable<List<StopPackage>>() {
      @Override
      public List<StopPackage> call() throws Exception {
        // A new child span starts on every rerun, so one long collection can record many spans.
        final ISpan _ptTvAsSpan = Sentry.getSpan();
        final ISpan _ptTvDbSpan;
        if (_ptTvAsSpan != null) {
          _ptTvDbSpan = _ptTvAsSpan.startChild("db.sql.room", "com.talsatro.base.api.models.packages.StopPackageDao");
        } else {
          _ptTvDbSpan = null;
        }
        // Rows are built with the same mapping as in getStopPackages and syncGetStopPackages; a
        // change to the entity's columns must be made in all three readers.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAlriLioId = CursorUtil.getColumnIndexOrThrow(_cursor, "alriLioId");
          final int _cursorIndexOfStopId = CursorUtil.getColumnIndexOrThrow(_cursor, "stopId");
          final int _cursorIndexOfTrackingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingNumber");
          final int _cursorIndexOfPremSVC = CursorUtil.getColumnIndexOrThrow(_cursor, "premSVC");
          final int _cursorIndexOfSignatureRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureRequired");
          final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "statusId");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfDelivered = CursorUtil.getColumnIndexOrThrow(_cursor, "delivered");
          final int _cursorIndexOfSourceConflict = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceConflict");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfCarrierCode = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierCode");
          final List<StopPackage> _result = new ArrayList<StopPackage>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StopPackage _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpAlriLioId;
            if (_cursor.isNull(_cursorIndexOfAlriLioId)) {
              _tmpAlriLioId = null;
            } else {
              _tmpAlriLioId = _cursor.getLong(_cursorIndexOfAlriLioId);
            }
            final long _tmpStopId;
            _tmpStopId = _cursor.getLong(_cursorIndexOfStopId);
            final String _tmpTrackingNumber;
            if (_cursor.isNull(_cursorIndexOfTrackingNumber)) {
              _tmpTrackingNumber = null;
            } else {
              _tmpTrackingNumber = _cursor.getString(_cursorIndexOfTrackingNumber);
            }
            final String _tmpPremSVC;
            if (_cursor.isNull(_cursorIndexOfPremSVC)) {
              _tmpPremSVC = null;
            } else {
              _tmpPremSVC = _cursor.getString(_cursorIndexOfPremSVC);
            }
            final Integer _tmpSignatureRequired;
            if (_cursor.isNull(_cursorIndexOfSignatureRequired)) {
              _tmpSignatureRequired = null;
            } else {
              _tmpSignatureRequired = _cursor.getInt(_cursorIndexOfSignatureRequired);
            }
            final PackageStatus _tmpStatus;
            if (((_cursor.isNull(_cursorIndexOfStatusId) && _cursor.isNull(_cursorIndexOfTimestamp)) && _cursor.isNull(_cursorIndexOfDelivered)) && _cursor.isNull(_cursorIndexOfSourceConflict) && _cursor.isNull(_cursorIndexOfLocation) && _cursor.isNull(_cursorIndexOfCarrierCode)) {
              _tmpStatus = null;
            } else {
              final Integer _tmpStatusId;
              if (_cursor.isNull(_cursorIndexOfStatusId)) {
                _tmpStatusId = null;
              } else {
                _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
              }
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfTimestamp);
              }
              final OffsetDateTime _tmpTimestamp;
              _tmpTimestamp = __offsetTimeConverter.fromEpochMillis(_tmp);
              final Boolean _tmpDelivered;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfDelivered)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfDelivered);
              }
              if (_tmp_1 == null) {
                _tmpDelivered = null;
              } else {
                _tmpDelivered = _tmp_1 != 0;
              }
              final Boolean _tmpSourceConflict;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfSourceConflict)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfSourceConflict);
              }
              if (_tmp_2 == null) {
                _tmpSourceConflict = null;
              } else {
                _tmpSourceConflict = _tmp_2 != 0;
              }
              final PointLocation _tmpLocation;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfLocation)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfLocation);
              }
              _tmpLocation = __pointLocationConverter.fromJson2(_tmp_3);
              final String _tmpCarrierCode;
              if (_cursor.isNull(_cursorIndexOfCarrierCode)) {
                _tmpCarrierCode = null;
              } else {
                _tmpCarrierCode = _cursor.getString(_cursorIndexOfCarrierCode);
              }
              _tmpStatus = new PackageStatus(_tmpStatusId,_tmpTimestamp,_tmpDelivered,_tmpSourceConflict,_tmpLocation,_tmpCarrierCode);
            }
            _item = new StopPackage(_tmpId,_tmpAlriLioId,_tmpStopId,_tmpTrackingNumber,_tmpPremSVC,_tmpStatus,_tmpSignatureRequired);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          if (_ptTvDbSpan != null) {
            _ptTvDbSpan.finish();
          }
        }
      }

      // The query is reused on every emission, so it is only released with the callable
      @Override
      public void finalize() {
        // finalize runs only when the garbage collector reclaims the callable, so the pooled
        // statement goes back at an unpredictable time after the flow stops being referenced.
        _statement.release();
      }
    });
  }

  // Suspending delete of every package in the array inside one transaction. The true flag makes
  // CoroutinesRoom run the callable as a transaction on Room's transaction executor; if any delete
  // throws, endTransaction runs without setTransactionSuccessful and all the deletes roll back. An
  // empty array runs no statement.
  @Override
  public Object delete(final StopPackage[] packages, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _ptTvAsSpan = Sentry.getSpan();
        final ISpan _ptTvDbSpan;
        if (_ptTvAsSpan != null) {
          _ptTvDbSpan = _ptTvAsSpan.startChild("db.sql.room", "com.talsatro.base.api.models.packages.StopPackageDao");
        } else {
          _ptTvDbSpan = null;
        }
        __db.beginTransaction();
        try {
          // handleMultiple binds each package's id into the shared DELETE statement and runs it
          // once per package; its count of removed rows is discarded here.
          __deletionAdapterOfStopPackage.handleMultiple(packages);
          __db.setTransactionSuccessful();
          // The span is marked OK only after the commit is requested, so an exception leaves it
          // without a status, though the finally still finishes it.
          if (_ptTvDbSpan != null) {
            _ptTvDbSpan.setStatus(SpanStatus.OK);
          }
          // Unit.INSTANCE is the value a Kotlin suspend function with no result hands back through
          // its continuation.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (_ptTvDbSpan != null) {
            _ptTvDbSpan.finish();
          }
        }
      }
    }, $completion);
  }

  // Suspending insert or replace of all given packages in one transaction, so a failure part way,
  // say on the third of five, also undoes the first two.
  @Override
  public Object insert(final StopPackage[] containerEntities,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _ptTvAsSpan = Sentry.getSpan();
        final ISpan _ptTvDbSpan;
        if (_ptTvAsSpan != null) {
          _ptTvDbSpan = _ptTvAsSpan.startChild("db.sql.room", "com.talsatro.base.api.models.packages.StopPackageDao");
        } else {
          _ptTvDbSpan = null;
        }
        __db.beginTransaction();
        try {
          // Each entity is bound through the adapter's bind and the shared INSERT OR REPLACE runs
          // once per entity.
          __insertionAdapterOfStopPackage.insert(containerEntities);
          __db.setTransactionSuccessful();
          if (_ptTvDbSpan != null) {
            _ptTvDbSpan.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (_ptTvDbSpan != null) {
            _ptTvDbSpan.finish();
          }
        }
      }
    }, $completion);
  }

  // Blocking counterpart of the suspending delete, with the same transaction and span handling,
  // but it runs on the caller's thread and returns only after the commit or rollback. A call with
  // no arguments passes an empty array and deletes nothing.
  @Override
  public void syncDelete(final StopPackage... packages) {
    final ISpan _ptTvAsSpan = Sentry.getSpan();
    final ISpan _ptTvDbSpan;
    if (_ptTvAsSpan != null) {
      _ptTvDbSpan = _ptTvAsSpan.startChild("db.sql.room", "com.talsatro.base.api.models.packages.StopPackageDao");
    } else {
      _ptTvDbSpan = null;
    }
    // Room's check that this blocking call is not made from inside a suspending transaction; it
    // throws instead of proceeding.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfStopPackage.handleMultiple(packages);
      __db.setTransactionSuccessful();
      if (_ptTvDbSpan != null) {
        _ptTvDbSpan.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_ptTvDbSpan != null) {
        _ptTvDbSpan.finish();
      }
    }
  }

  // Blocking insert or replace of the given packages in one transaction on the caller's thread; as
  // in insert, either every package is written or none is.
  @Override
  public void syncInsert(final StopPackage... containerEntities) {
    final ISpan _ptTvAsSpan = Sentry.getSpan();
    final ISpan _ptTvDbSpan;
    if (_ptTvAsSpan != null) {
      _ptTvDbSpan = _ptTvAsSpan.startChild("db.sql.room", "com.talsatro.base.api.models.packages.StopPackageDao");
    } else {
      _ptTvDbSpan = null;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStopPackage.insert(containerEntities);
      __db.setTransactionSuccessful();
      if (_ptTvDbSpan != null) {
        _ptTvDbSpan.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_ptTvDbSpan != null) {
        _ptTvDbSpan.finish();
      }
    }
  }

  // List form of the suspending delete; handleMultiple accepts any Iterable and walks the list in
  // its own order.
  @Override
  public Object delete(final List<StopPackage> packages,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _ptTvAsSpan = Sentry.getSpan();
        final ISpan _ptTvDbSpan;
        if (_ptTvAsSpan != null) {
          _ptTvDbSpan = _ptTvAsSpan.startChild("db.sql.room", "com.talsatro.base.api.models.packages.StopPackageDao");
        } else {
          _ptTvDbSpan = null;
        }
        __db.beginTransaction();
        try {
          __deletionAdapterOfStopPackage.handleMultiple(packages);
          __db.setTransactionSuccessful();
          if (_ptTvDbSpan != null) {
            _ptTvDbSpan.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (_ptTvDbSpan != null) {
            _ptTvDbSpan.finish();
          }
        }
      }
    }, $completion);
  }

  // List form of insert; elements are written in iteration order, so for two packages that clash
  // on a unique column the later one in the list is the row that remains, because REPLACE removes
  // the earlier one.
  @Override
  public Object insert(final List<StopPackage> containerEntities,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _ptTvAsSpan = Sentry.getSpan();
        final ISpan _ptTvDbSpan;
        if (_ptTvAsSpan != null) {
          _ptTvDbSpan = _ptTvAsSpan.startChild("db.sql.room", "com.talsatro.base.api.models.packages.StopPackageDao");
        } else {
          _ptTvDbSpan = null;
        }
        __db.beginTransaction();
        try {
          __insertionAdapterOfStopPackage.insert(containerEntities);
          __db.setTransactionSuccessful();
          if (_ptTvDbSpan != null) {
            _ptTvDbSpan.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (_ptTvDbSpan != null) {
            _ptTvDbSpan.finish();
          }
        }
      }
    }, $completion);
  }

  // Blocking version of getStopPackages that runs on the caller's thread; unlike the suspending
  // read, its span starts before the statement is acquired, so the span also covers binding.
  @Override
  public List<StopPackage> syncGetStopPackages(final long alriLioId) {
    final ISpan _ptTvAsSpan = Sentry.getSpan();
    final ISpan _ptTvDbSpan;
    if (_ptTvAsSpan != null) {
      _ptTvDbSpan = _ptTvAsSpan.startChild("db.sql.room", "com.talsatro.base.api.models.packages.StopPackageDao");
    } else {
      _ptTvDbSpan = null;
    }
    final String _sql = "SELECT * FROM stoppackage where alriLioId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, alriLioId);
    // Comes after binding but before the query, so a call from inside a suspending transaction
    // fails before any cursor opens.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAlriLioId = CursorUtil.getColumnIndexOrThrow(_cursor, "alriLioId");
      final int _cursorIndexOfStopId = CursorUtil.getColumnIndexOrThrow(_cursor, "stopId");
      final int _cursorIndexOfTrackingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "trackingNumber");
      final int _cursorIndexOfPremSVC = CursorUtil.getColumnIndexOrThrow(_cursor, "premSVC");
      final int _cursorIndexOfSignatureRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureRequired");
      final int _cursorIndexOfStatusId = CursorUtil.getColumnIndexOrThrow(_cursor, "statusId");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfDelivered = CursorUtil.getColumnIndexOrThrow(_cursor, "delivered");
      final int _cursorIndexOfSourceConflict = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceConflict");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfCarrierCode = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierCode");
      final List<StopPackage> _result = new ArrayList<StopPackage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StopPackage _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Long _tmpAlriLioId;
        if (_cursor.isNull(_cursorIndexOfAlriLioId)) {
          _tmpAlriLioId = null;
        } else {
          _tmpAlriLioId = _cursor.getLong(_cursorIndexOfAlriLioId);
        }
        final long _tmpStopId;
        _tmpStopId = _cursor.getLong(_cursorIndexOfStopId);
        final String _tmpTrackingNumber;
        if (_cursor.isNull(_cursorIndexOfTrackingNumber)) {
          _tmpTrackingNumber = null;
        } else {
          _tmpTrackingNumber = _cursor.getString(_cursorIndexOfTrackingNumber);
        }
        final String _tmpPremSVC;
        if (_cursor.isNull(_cursorIndexOfPremSVC)) {
          _tmpPremSVC = null;
        } else {
          _tmpPremSVC = _cursor.getString(_cursorIndexOfPremSVC);
        }
        final Integer _tmpSignatureRequired;
        if (_cursor.isNull(_cursorIndexOfSignatureRequired)) {
          _tmpSignatureRequired = null;
        } else {
          _tmpSignatureRequired = _cursor.getInt(_cursorIndexOfSignatureRequired);
        }
        final PackageStatus _tmpStatus;
        if (((_cursor.isNull(_cursorIndexOfStatusId) && _cursor.isNull(_cursorIndexOfTimestamp)) && _cursor.isNull(_cursorIndexOfDelivered)) && _cursor.isNull(_cursorIndexOfSourceConflict) && _cursor.isNull(_cursorIndexOfLocation) && _cursor.isNull(_cursorIndexOfCarrierCode)) {
          _tmpStatus = null;
        } else {
          final Integer _tmpStatusId;
          if (_cursor.isNull(_cursorIndexOfStatusId)) {
            _tmpStatusId = null;
          } else {
            _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
          }
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfTimestamp)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfTimestamp);
          }
          final OffsetDateTime _tmpTimestamp;
          _tmpTimestamp = __offsetTimeConverter.fromEpochMillis(_tmp);
          final Boolean _tmpDelivered;
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfDelivered)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfDelivered);
          }
          // Same three-state mapping as in the other readers, written as a conditional: NULL stays
          // null, 0 gives false, any other value gives true.
          _tmpDelivered = _tmp_1 == null ? null : _tmp_1 != 0;
          final Boolean _tmpSourceConflict;
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfSourceConflict)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfSourceConflict);
          }
          _tmpSourceConflict = _tmp_2 == null ? null : _tmp_2 != 0;
          final PointLocation _tmpLocation;
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfLocation)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfLocation);
          }
          _tmpLocation = __pointLocationConverter.fromJson2(_tmp_3);
          final String _tmpCarrierCode;
          if (_cursor.isNull(_cursorIndexOfCarrierCode)) {
            _tmpCarrierCode = null;
          } else {
            _tmpCarrierCode = _cursor.getString(_cursorIndexOfCarrierCode);
          }
          _tmpStatus = new PackageStatus(_tmpStatusId,_tmpTimestamp,_tmpDelivered,_tmpSourceConflict,_tmpLocation,_tmpCarrierCode);
        }
        _item = new StopPackage(_tmpId,_tmpAlriLioId,_tmpStopId,_tmpTrackingNumber,_tmpPremSVC,_tmpStatus,_tmpSignatureRequired);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      if (_ptTvDbSpan != null) {
        _ptTvDbSpan.finish();
      }
      // Released last, after the cursor is closed, so the pooled statement is never handed out
      // while this cursor still reads from it.
      _statement.release();
    }
  }

  // Blocking List form of syncDelete; rows are removed by id inside one transaction, and an empty
  // list commits a transaction that changed nothing.
  @Override
  public void syncDelete(final List<StopPackage> packages) {
    final ISpan _ptTvAsSpan = Sentry.getSpan();
    final ISpan _ptTvDbSpan;
    if (_ptTvAsSpan != null) {
      _ptTvDbSpan = _ptTvAsSpan.startChild("db.sql.room", "com.talsatro.base.api.models.packages.StopPackageDao");
    } else {
      _ptTvDbSpan = null;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfStopPackage.handleMultiple(packages);
      __db.setTransactionSuccessful();
      if (_ptTvDbSpan != null) {
        _ptTvDbSpan.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_ptTvDbSpan != null) {
        _ptTvDbSpan.finish();
      }
    }
  }

  // Blocking List form of syncInsert, writing each element in iteration order inside one
  // transaction.
  @Override
  public void syncInsert(final List<StopPackage> containerEntities) {
    final ISpan _ptTvAsSpan = Sentry.getSpan();
    final ISpan _ptTvDbSpan;
    if (_ptTvAsSpan != null) {
      _ptTvDbSpan = _ptTvAsSpan.startChild("db.sql.room", "com.talsatro.base.api.models.packages.StopPackageDao");
    } else {
      _ptTvDbSpan = null;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStopPackage.insert(containerEntities);
      __db.setTransactionSuccessful();
      if (_ptTvDbSpan != null) {
        _ptTvDbSpan.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_ptTvDbSpan != null) {
        _ptTvDbSpan.finish();
      }
    }
  }

  // Both converters are created as fields of this class, so the database does not have to supply
  // any.
  // Blocking read of the package ids stored for a route day.
  @Override
  public long[] getPackageIdsForStop(final long routeId) {
    // Selects only the id column, so the cursor has a single column and index 0 below always
    // refers to id. No ORDER BY is given, so callers cannot rely on the order of the returned ids.
    final String _sql = "SELECT id FROM stoppackage WHERE alriLioId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, routeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // The array is sized from the row count before reading and _index advances once per row, so
      // it ends exactly full; no matching rows gives a zero-length array.
      final long[] _result = new long[_cursor.getCount()];
      int _index = 0;
      while (_cursor.moveToNext()) {
        _result[_index++] = _cursor.getLong(0);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking delete of the packages with the given ids, one bound parameter per id.
  @Override
  public void deletePackageByIds(final List<Long> ids) {
    // Runs before any SQL is built, so the check fails without compiling a statement.
    __db.assertNotSuspendingTransaction();
    // One placeholder per id: ids 4, 9 and 11 give "DELETE FROM stoppackage WHERE id IN (?,?,?)"
    // with 4, 9 and 11 bound to parameters 1, 2 and 3, so no id is written into the SQL text.
    final StringBuilder _sql = new StringBuilder("DELETE FROM stoppackage WHERE id IN (");
    for (int _i = 0; _i < ids.size(); _i++) {
      _sql.append(_i == 0 ? "?" : ",?");
    }
    _sql.append(")");
    // This statement is compiled for this call only, bound once, executed once and closed in the
    // outer finally.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql.toString());
    try {
      int _argIndex = 1;
      for (Long _id : ids) {
        // Each Long is unboxed for bindLong, so a null element in ids throws NullPointerException
        // before the transaction begins, and nothing is deleted.
        _stmt.bindLong(_argIndex++, _id);
      }
      // The transaction wraps only the execution; a failure while compiling or binding above never
      // opens one.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      try {
        // SupportSQLiteStatement is Closeable, so close declares IOException; catching it here
        // keeps a close failure from replacing an exception already thrown by the delete.
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }

  // Collections.emptyList returns an immutable list, so callers cannot add converters to it.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
