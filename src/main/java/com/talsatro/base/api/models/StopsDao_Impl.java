/*
 * Maps rows of the Stop table to Stop objects and back. Suspending variants run through
 * CoroutinesRoom.execute; the sync variants block the calling thread. Writes go through three
 * helpers built once in the constructor: an INSERT OR REPLACE adapter that binds 44 columns, a
 * delete adapter keyed on id, and a shared delete-by-id statement, all tied to the same
 * RoomDatabase. Reads run a RoomSQLiteQuery through DBUtil.query, find columns by name, and
 * rebuild each Stop field by field, with the same converter instances that encoded the values on
 * insert. Every operation opens a Sentry child span when a parent span exists and finishes it in
 * finally; write methods also wrap their work in beginTransaction/endTransaction, so a batch that
 * fails part way leaves nothing changed.
 */
package com.talsatro.base.api.models;

import app.api.adapters.AddressFlagAdapter;
import app.api.adapters.GeocoderSourceAdapter;
import app.api.adapters.OffsetDateTimeConverter;
import app.api.adapters.PointLocationAdapter;
import app.api.adapters.ScheduledPickupAdapter;
import app.api.adapters.StopStatusAdapter;
import app.api.adapters.StopTypeAdapter;
import app.api.adapters.StopWindowAdapter;
import app.api.adapters.StringAdapter;
import androidx.room.CoroutinesRoom;

import android.database.Cursor;
import android.os.CancellationSignal;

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
import androidx.room.util.CursorUtil;

/**
 * Room DAO implementation for {@link Stop} rows; every operation is wrapped in a Sentry span
 * when one is active.
 */
public final class StopsDao_Impl implements StopsDao {
  /**
   * The one database every adapter, statement and query in this class is bound to. Every
   * transaction begun here is ended on the same instance, and every cursor comes from it.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by all four insert methods. Room's insertion adapter
   * acquires its compiled INSERT statement, calls bind for each Stop, executes it, and releases
   * the statement again.
   */
  private final EntityInsertionAdapter<Stop> __insertionAdapterOfStop;

  /**
   * Reused by all four delete methods. Its bind writes only the id, so two Stop objects with the
   * same id delete the same row whatever their other fields hold.
   */
  private final EntityDeletionOrUpdateAdapter<Stop> __deletionAdapterOfStop;

  /**
   * A statement Room compiles lazily and shares across calls. Only deleteStopById uses it, and
   * acquire must always be paired with release, as that method does in its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteStopById;

  /**
   * Turns StopType into the text stored in column 7 and back. On read, a null result from
   * fromJson2 is rejected with IllegalStateException, so this column cannot round-trip a missing
   * type.
   */
  private final StopTypeAdapter __stopTypeConverter = new StopTypeAdapter();

  private final OffsetDateTimeConverter __offsetTimeConverter = OffsetDateTimeConverter.INSTANCE;

  /**
   * Encodes addressFlag for column 21. Unlike stopType, a null coming back from fromJson2 is
   * accepted and stored in the Stop as is.
   */
  private final AddressFlagAdapter __addressFlagConverter = new AddressFlagAdapter();

  /**
   * Turns the packageTrackingNumbers list into text via listToJson and back via listFromJson. The
   * read paths reject a null list, so the converter's handling of NULL text decides whether such
   * rows can be loaded at all.
   */
  private final StringAdapter __stringListConverter = new StringAdapter();

  /**
   * Converts scheduledPickup for column 28; a null result on either side is kept as null.
   */
  private final ScheduledPickupAdapter __scheduledPickupConverter = new ScheduledPickupAdapter();

  /**
   * Converts geocoderSource for column 29; null in either direction is carried through as NULL or
   * null.
   */
  private final GeocoderSourceAdapter __geocoderSourceConverter = new GeocoderSourceAdapter();

  /**
   * One PointLocation converter serves two columns, stopLocation (30) and doorLocation (31), so
   * any change to its encoding affects both at once.
   */
  private final PointLocationAdapter __pointLocationConverter = new PointLocationAdapter();

  /**
   * One StopStatus converter serves both carrierStatus (39) and combinedStatus (40); both columns
   * must stay in the same encoding.
   */
  private final StopStatusAdapter __stopStatusConverter = new StopStatusAdapter();

  /**
   * Converts stopWindow for column 42; null is allowed on write and on read.
   */
  private final StopWindowAdapter __stopWindowConverter = new StopWindowAdapter();

  /**
   * Creates the three write helpers up front. No SQL is compiled here; each helper prepares its
   * statement from createQuery the first time Room acquires it.
   */
  public StopsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies the INSERT text and a bind method that Room calls once per
    // Stop when insert is given an array or a list.
    this.__insertionAdapterOfStop = new EntityInsertionAdapter<Stop>(__db) {
      @Override
      public String createQuery() {
        // Forty-four column names and forty-four placeholders. Each placeholder's position is the
        // index that bind must use, so adding a column means changing this text, every bind index
        // after it, and the cursor reads in all three query methods. With OR REPLACE, a row that
        // clashes on a unique or primary key is deleted and replaced instead of failing the
        // insert.
        return "INSERT OR REPLACE INTO `Stop` (`id`,`alriLioId`,`navigationSequence`,`navigationSequenceManual`,`latitude`,`longitude`,`stopType`,`priorityZone`,`delivered`,`deliveryAttempted`,`recipientName`,`recipientStreet`,`recipientStreet2`,`recipientCity`,`recipientState`,`recipientZip`,`recipientPhone`,`addressNotes`,`addressVerified`,`addressFlagged`,`addressFlag`,`totalPackages`,`packageTrackingNumbers`,`premiumService`,`stopInstructions`,`SID`,`alternateLocation`,`scheduledPickup`,`geocoderSource`,`stopLocation`,`doorLocation`,`modifiedOffline`,`estimated`,`totalVolume`,`persistLocation`,`signatureRequired`,`markerShapeValue`,`classification`,`carrierStatus`,`combinedStatus`,`shouldDelete`,`stopWindow`,`autoDelivered`,`hidden`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Every non-null primitive is bound directly. Each nullable value is checked first and bound
      // with bindNull when absent, because the statement is reused across entities and a skipped
      // index would otherwise keep the previous Stop's value.
      @Override
      public void bind(final SupportSQLiteStatement statement, final Stop entity) {
        // Bind indexes start at 1 and follow the column list. id and alriLioId are always bound
        // as numbers. navigationSequence is read back with getInt, so it must fit an int.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getAlriLioId());
        statement.bindLong(3, entity.getNavigationSequence());
        // The nullable Boolean is stored as 1, 0 or NULL. For example, TRUE binds 1, FALSE binds 0
        // and null binds NULL. The read side turns any non-zero value back into true and keeps
        // NULL as null, so all three states survive a round trip.
        final Integer _tmp;
        if (entity.getNavigationSequenceManual() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getNavigationSequenceManual() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        // Latitude and longitude are primitive doubles, so they are never NULL. They come back
        // through getDouble with no null check.
        statement.bindDouble(5, entity.getLatitude());
        statement.bindDouble(6, entity.getLongitude());
        // If the converter returns null the column gets NULL. The read paths then throw
        // IllegalStateException for that row, unless fromJson2 maps the NULL back to a real
        // StopType.
        final String _tmp_1 = __stopTypeConverter.toJson2(entity.getStopType());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_1);
        }
        // Integer columns are auto-unboxed into bindLong. A value such as 3 is written as 3 and
        // read back with getInt after an isNull check, so null survives the round trip.
        if (entity.getPriorityZone() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getPriorityZone());
        }
        // Timestamps are stored as the Long that OffsetDateTimeConverter.toEpochMillis produces,
        // and a null OffsetDateTime becomes NULL. The read side passes the Long, or null, to
        // fromEpochMillis, so the whole round trip depends on that pair of static methods.
        final Long _tmp_2 = OffsetDateTimeConverter.toEpochMillis(entity.getDelivered());
        if (_tmp_2 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_2);
        }
        final Long _tmp_3 = OffsetDateTimeConverter.toEpochMillis(entity.getDeliveryAttempted());
        if (_tmp_3 == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp_3);
        }
        // The text fields from recipientName through addressNotes use the same pattern. null
        // becomes NULL, and any other string, including an empty one, is stored as text.
        if (entity.getRecipientName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getRecipientName());
        }
        if (entity.getRecipientStreet() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getRecipientStreet());
        }
        if (entity.getRecipientStreet2() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getRecipientStreet2());
        }
        if (entity.getRecipientCity() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getRecipientCity());
        }
        if (entity.getRecipientState() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getRecipientState());
        }
        if (entity.getRecipientZip() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getRecipientZip());
        }
        if (entity.getRecipientPhone() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getRecipientPhone());
        }
        if (entity.getAddressNotes() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getAddressNotes());
        }
        // addressVerified and addressFlagged are primitive booleans. They are always written as 1
        // or 0 and read back as value != 0, so stored values of 1 and 5 both load as true.
        final int _tmp_4 = entity.getAddressVerified() ? 1 : 0;
        statement.bindLong(19, _tmp_4);
        final int _tmp_5 = entity.getAddressFlagged() ? 1 : 0;
        statement.bindLong(20, _tmp_5);
        // A null result from the address-flag converter is stored as NULL and accepted again on
        // read.
        final String _tmp_6 = __addressFlagConverter.toJson2(entity.getAddressFlag());
        if (_tmp_6 == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, _tmp_6);
        }
        if (entity.getTotalPackages() == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, entity.getTotalPackages());
        }
        // Whatever text listToJson produces lands in column 23. If it returns null the column is
        // NULL, and the read paths then depend on listFromJson to turn that into a non-null list;
        // otherwise loading the row throws.
        final String _tmp_7 = __stringListConverter.listToJson(entity.getPackageTrackingNumbers());
        if (_tmp_7 == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, _tmp_7);
        }
        if (entity.getPremiumService() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getPremiumService());
        }
        if (entity.getStopInstructions() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getStopInstructions());
        }
        if (entity.getSID() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getSID());
        }
        if (entity.getAlternateLocation() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getAlternateLocation());
        }
        // Columns 28 and 29 are converter-encoded objects; a null from toJson2 becomes NULL rather
        // than an empty string.
        final String _tmp_8 = __scheduledPickupConverter.toJson2(entity.getScheduledPickup());
        if (_tmp_8 == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, _tmp_8);
        }
        final String _tmp_9 = __geocoderSourceConverter.toJson2(entity.getGeocoderSource());
        if (_tmp_9 == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, _tmp_9);
        }
        // The same converter serves both location columns; the two results are bound to different
        // indexes, 30 and 31.
        final String _tmp_10 = __pointLocationConverter.toJson2(entity.getStopLocation());
        if (_tmp_10 == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, _tmp_10);
        }
        final String _tmp_11 = __pointLocationConverter.toJson2(entity.getDoorLocation());
        if (_tmp_11 == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, _tmp_11);
        }
        // modifiedOffline, estimated, persistLocation and shouldDelete each use the three-state
        // Boolean mapping: 1, 0 or NULL.
        final Integer _tmp_12;
        if (entity.getModifiedOffline() == null) {
          _tmp_12 = null;
        } else {
          _tmp_12 = entity.getModifiedOffline() ? 1 : 0;
        }
        if (_tmp_12 == null) {
          statement.bindNull(32);
        } else {
          statement.bindLong(32, _tmp_12);
        }
        final Integer _tmp_13;
        if (entity.getEstimated() == null) {
          _tmp_13 = null;
        } else {
          _tmp_13 = entity.getEstimated() ? 1 : 0;
        }
        if (_tmp_13 == null) {
          statement.bindNull(33);
        } else {
          statement.bindLong(33, _tmp_13);
        }
        // totalVolume is stored as text rather than a number, and comes back as the same string.
        if (entity.getTotalVolume() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getTotalVolume());
        }
        final Integer _tmp_14;
        if (entity.getPersistLocation() == null) {
          _tmp_14 = null;
        } else {
          _tmp_14 = entity.getPersistLocation() ? 1 : 0;
        }
        if (_tmp_14 == null) {
          statement.bindNull(35);
        } else {
          statement.bindLong(35, _tmp_14);
        }
        // signatureRequired, markerShapeValue and classification are nullable Integers bound with
        // bindLong. On read each is restored through getInt after an isNull check.
        if (entity.getSignatureRequired() == null) {
          statement.bindNull(36);
        } else {
          statement.bindLong(36, entity.getSignatureRequired());
        }
        if (entity.getMarkerShapeValue() == null) {
          statement.bindNull(37);
        } else {
          statement.bindLong(37, entity.getMarkerShapeValue());
        }
        if (entity.getClassification() == null) {
          statement.bindNull(38);
        } else {
          statement.bindLong(38, entity.getClassification());
        }
        // Both status values go through the one StopStatus converter and sit at indexes 39 and 40;
        // swapping them here would silently swap them on every read.
        final String _tmp_15 = __stopStatusConverter.toJson2(entity.getCarrierStatus());
        if (_tmp_15 == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, _tmp_15);
        }
        final String _tmp_16 = __stopStatusConverter.toJson2(entity.getCombinedStatus());
        if (_tmp_16 == null) {
          statement.bindNull(40);
        } else {
          statement.bindString(40, _tmp_16);
        }
        final Integer _tmp_17;
        if (entity.getShouldDelete() == null) {
          _tmp_17 = null;
        } else {
          _tmp_17 = entity.getShouldDelete() ? 1 : 0;
        }
        if (_tmp_17 == null) {
          statement.bindNull(41);
        } else {
          statement.bindLong(41, _tmp_17);
        }
        // stopWindow at 42 is the last converter-encoded column before the trailing timestamp and
        // boolean.
        final String _tmp_18 = __stopWindowConverter.toJson2(entity.getStopWindow());
        if (_tmp_18 == null) {
          statement.bindNull(42);
        } else {
          statement.bindString(42, _tmp_18);
        }
        // autoDelivered uses the same Long timestamp encoding as delivered and deliveryAttempted.
        final Long _tmp_19 = OffsetDateTimeConverter.toEpochMillis(entity.getAutoDelivered());
        if (_tmp_19 == null) {
          statement.bindNull(43);
        } else {
          statement.bindLong(43, _tmp_19);
        }
        // hidden is index 44, the last placeholder. A non-null boolean is always written as 1 or
        // 0.
        final int _tmp_20 = entity.getHidden() ? 1 : 0;
        statement.bindLong(44, _tmp_20);
      }
    };
    // The delete adapter is used by all four delete methods. handleMultiple runs its statement
    // once per Stop and sums the affected rows, and the callers here ignore that count.
    this.__deletionAdapterOfStop = new EntityDeletionOrUpdateAdapter<Stop>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on id alone, so a Stop whose id has no row deletes nothing and raises
        // no error.
        return "DELETE FROM `Stop` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Stop entity) {
        // Only the id is bound; any change in the Stop's other fields since it was loaded has no
        // effect on which row is removed.
        statement.bindLong(1, entity.getId());
      }
    };
    // Unlike the delete adapter, this statement takes a bare id, so a caller can delete a row
    // without building a Stop.
    this.__preparedStmtOfDeleteStopById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The table is named in lower case here but as `Stop` in the adapters. SQLite compares
        // table names without regard to case, so both refer to the same table.
        final String _query = "DELETE FROM stop where id = ?";
        return _query;
      }
    };
  }

  /**
   * Room calls this to learn which converter classes must be supplied when the database is built.
   * The empty list means none are required, since each converter field above creates or fetches
   * its own instance.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Deletes one row by id inside its own transaction and completes with Unit. Deleting an id that
   * is not present affects zero rows and still commits and reports the span as OK.
   */
  @Override
  public Object deleteStopById(final long id, final Continuation<? super Unit> $completion) {
    // The true argument makes CoroutinesRoom run the callable in Room's transaction context; the
    // callable still begins and ends the database transaction itself.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If Sentry.getSpan() returns null, no child span is made and every later _ciSpan call is
        // skipped. Whether tracing is active never changes the database work.
        ISpan _ciSpanCreated = Sentry.getSpan();
        ISpan _ciSpan = null;
        if (_ciSpanCreated != null) {
          _ciSpan = _ciSpanCreated.startChild("db.sql.room", "com.talsatro.base.api.models.StopsDao");
        }
        // acquire hands out the shared compiled statement, or a fresh one if it is already in use.
        // The matching release in finally makes it available again even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStopById.acquire();
        int _argIndex = 1;
        // The id is bound before the transaction begins. Binding only sets the parameter on the
        // statement and does not touch the database.
        _stmt.bindLong(_argIndex, id);
        // beginTransaction comes after the span and the binding, so a failure while preparing the
        // statement never leaves a transaction open.
        __db.beginTransaction();
        try {
          // __db.setTransactionSuccessful() runs only after _stmt.executeUpdateDelete() returns. If e0 throws, both p and the OK status
          // are skipped, while the finally block still calls k, finishes the span and releases the
          // statement.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if(_ciSpan != null) {
            _ciSpan.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          // endTransaction commits only when setTransactionSuccessful ran. If executeUpdateDelete
          // threw, it rolls the delete back, and the exception then propagates to the coroutine.
          __db.endTransaction();
          if (_ciSpan != null) {
            _ciSpan.finish();
          }
          // Releasing last means the statement is returned only after the transaction has ended
          // and the span has been finished.
          __preparedStmtOfDeleteStopById.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Completes with the smallest id in the table, or null when the table is empty. The callable
   * runs outside any transaction, as the false argument to execute asks.
   */
  @Override
  public Object getMinimumId(final Continuation<? super Long> $completion) {
    // MIN over an empty table still yields one row, whose value is NULL. For ids 5, -3 and 12 the
    // result is -3; with no rows it is null.
    final String _sql = "SELECT MIN(id) AS MINIMUM FROM stop";
    // The 0 matches the number of ? in _sql. The other queries pass 1 for their single id or
    // alriLioId. Keep the two in step if a query changes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A new CancellationSignal is made for each call and handed to CoroutinesRoom together with the
    // callable.
    final CancellationSignal __cancellationSignal = new CancellationSignal();
    // The false flag runs the read as a plain query, not a transaction. The span here is only
    // finished, never given an OK status, which is the same for every read method in this class.
    return CoroutinesRoom.execute(__db, false, __cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        ISpan _ciSpanCreated = Sentry.getSpan();
        ISpan _ciSpan = null;
        if (_ciSpanCreated != null) {
          _ciSpan = _ciSpanCreated.startChild("db.sql.room", "com.talsatro.base.api.models.StopsDao");
        }
        // The false argument means the cursor is not copied into memory first. Rows are read
        // straight from the query, and the cursor must be closed, as the finally block does.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Long _result;
          // moveToFirst returning false would mean no row at all. MIN always returns one, so the
          // null branch below normally comes from isNull.
          if (_cursor.moveToFirst()) {
            // isNull is checked before getLong so that an empty table gives null rather than a
            // default number.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor, finishing the span and calling _statement.release() all sit in finally,
          // so they happen whether the read returns or throws.
          _cursor.close();
          if (_ciSpan != null) {
            _ciSpan.finish();
          }
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Loads one Stop by id, or completes with null when no row has that id. A row whose stopType or
   * packageTrackingNumbers cannot be decoded fails the call with IllegalStateException instead.
   */
  @Override
  public Object getStop(final long id, final Continuation<? super Stop> $completion) {
    // LIMIT 1 stops the scan after the first match. If two rows shared an id, only the first
    // returned would be read.
    final String _sql = "SELECT * FROM stop WHERE id = ? LIMIT 1";
    // The statement is acquired and bound outside the callable but released inside its finally
    // block. After release it goes back to Room's pool, so this call must not use it again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal __cancellationSignal = new CancellationSignal();
    // Each call gets its own callable, so the cursor, span and statement are never shared between
    // concurrent getStop calls.
    return CoroutinesRoom.execute(__db, false, __cancellationSignal, new Callable<Stop>() {
      @Override
      public Stop call() throws Exception {
        ISpan _ciSpanCreated = Sentry.getSpan();
        ISpan _ciSpan = null;
        if (_ciSpanCreated != null) {
          _ciSpan = _ciSpanCreated.startChild("db.sql.room", "com.talsatro.base.api.models.StopsDao");
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Columns are looked up by name rather than position, so the SELECT * column order does
          // not matter. A missing column makes getColumnIndexOrThrow throw before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAlriLioId = CursorUtil.getColumnIndexOrThrow(_cursor, "alriLioId");
          final int _cursorIndexOfNavigationSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "navigationSequence");
          final int _cursorIndexOfNavigationSequenceManual = CursorUtil.getColumnIndexOrThrow(_cursor, "navigationSequenceManual");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfStopType = CursorUtil.getColumnIndexOrThrow(_cursor, "stopType");
          final int _cursorIndexOfPriorityZone = CursorUtil.getColumnIndexOrThrow(_cursor, "priorityZone");
          final int _cursorIndexOfDelivered = CursorUtil.getColumnIndexOrThrow(_cursor, "delivered");
          final int _cursorIndexOfDeliveryAttempted = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryAttempted");
          final int _cursorIndexOfRecipientName = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientName");
          final int _cursorIndexOfRecipientStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientStreet");
          final int _cursorIndexOfRecipientStreet2 = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientStreet2");
          final int _cursorIndexOfRecipientCity = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientCity");
          final int _cursorIndexOfRecipientState = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientState");
          final int _cursorIndexOfRecipientZip = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientZip");
          final int _cursorIndexOfRecipientPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientPhone");
          final int _cursorIndexOfAddressNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "addressNotes");
          final int _cursorIndexOfAddressVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "addressVerified");
          final int _cursorIndexOfAddressFlagged = CursorUtil.getColumnIndexOrThrow(_cursor, "addressFlagged");
          final int _cursorIndexOfAddressFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "addressFlag");
          final int _cursorIndexOfTotalPackages = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPackages");
          final int _cursorIndexOfPackageTrackingNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "packageTrackingNumbers");
          final int _cursorIndexOfPremiumService = CursorUtil.getColumnIndexOrThrow(_cursor, "premiumService");
          final int _cursorIndexOfStopInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "stopInstructions");
          final int _cursorIndexOfSID = CursorUtil.getColumnIndexOrThrow(_cursor, "SID");
          final int _cursorIndexOfAlternateLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "alternateLocation");
          final int _cursorIndexOfScheduledPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledPickup");
          final int _cursorIndexOfGeocoderSource = CursorUtil.getColumnIndexOrThrow(_cursor, "geocoderSource");
          final int _cursorIndexOfStopLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "stopLocation");
          final int _cursorIndexOfDoorLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "doorLocation");
          final int _cursorIndexOfModifiedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedOffline");
          final int _cursorIndexOfEstimated = CursorUtil.getColumnIndexOrThrow(_cursor, "estimated");
          final int _cursorIndexOfTotalVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "totalVolume");
          final int _cursorIndexOfPersistLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "persistLocation");
          final int _cursorIndexOfSignatureRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureRequired");
          final int _cursorIndexOfMarkerShapeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "markerShapeValue");
          final int _cursorIndexOfClassification = CursorUtil.getColumnIndexOrThrow(_cursor, "classification");
          final int _cursorIndexOfCarrierStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierStatus");
          final int _cursorIndexOfCombinedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "combinedStatus");
          final int _cursorIndexOfShouldDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldDelete");
          final int _cursorIndexOfStopWindow = CursorUtil.getColumnIndexOrThrow(_cursor, "stopWindow");
          final int _cursorIndexOfAutoDelivered = CursorUtil.getColumnIndexOrThrow(_cursor, "autoDelivered");
          final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
          final Stop _result;
          // moveToFirst is false when no row matched; the method then returns null instead of
          // throwing.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpAlriLioId;
            _tmpAlriLioId = _cursor.getLong(_cursorIndexOfAlriLioId);
            final int _tmpNavigationSequence;
            // The sequence is read with getInt and has no null check, because the entity field is
            // a primitive int.
            _tmpNavigationSequence = _cursor.getInt(_cursorIndexOfNavigationSequence);
            final Boolean _tmpNavigationSequenceManual;
            final Integer _tmp;
            // Nullable Boolean columns are read in two steps. First NULL or an int, then int != 0.
            // For example, 0 gives false, 1 or 7 gives true, and NULL stays null.
            if (_cursor.isNull(_cursorIndexOfNavigationSequenceManual)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfNavigationSequenceManual);
            }
            if (_tmp == null) {
              _tmpNavigationSequenceManual = null;
            } else {
              _tmpNavigationSequenceManual = _tmp != 0;
            }
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final StopType _tmpStopType;
            final String _tmp_1;
            // The raw text, or null for a NULL column, is handed to the converter; the converter
            // alone decides what StopType that text becomes.
            if (_cursor.isNull(_cursorIndexOfStopType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfStopType);
            }
            final StopType _tmp_2 = __stopTypeConverter.fromJson2(_tmp_1);
            // StopType is required by the Stop constructor, so a null from the converter aborts
            // the whole read with IllegalStateException. The finally block still closes the
            // cursor.
            if (_tmp_2 == null) {
              throw new IllegalStateException("Expected non-null com.talsatro.base.api.models.StopType, but it was null.");
            } else {
              _tmpStopType = _tmp_2;
            }
            final Integer _tmpPriorityZone;
            if (_cursor.isNull(_cursorIndexOfPriorityZone)) {
              _tmpPriorityZone = null;
            } else {
              _tmpPriorityZone = _cursor.getInt(_cursorIndexOfPriorityZone);
            }
            final OffsetDateTime _tmpDelivered;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDelivered)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfDelivered);
            }
            // fromEpochMillis receives null for a NULL column, so the field ends up null, or
            // whatever the converter returns for null.
            final OffsetDateTime _tmpDelivered_1 = OffsetDateTimeConverter.fromEpochMillis(_tmp_3);
            _tmpDelivered = _tmpDelivered_1;
            final OffsetDateTime _tmpDeliveryAttempted;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfDeliveryAttempted)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfDeliveryAttempted);
            }
            final OffsetDateTime _tmpDeliveryAttempted_1 = OffsetDateTimeConverter.fromEpochMillis(_tmp_4);
            _tmpDeliveryAttempted = _tmpDeliveryAttempted_1;
            final String _tmpRecipientName;
            if (_cursor.isNull(_cursorIndexOfRecipientName)) {
              _tmpRecipientName = null;
            } else {
              _tmpRecipientName = _cursor.getString(_cursorIndexOfRecipientName);
            }
            final String _tmpRecipientStreet;
            if (_cursor.isNull(_cursorIndexOfRecipientStreet)) {
              _tmpRecipientStreet = null;
            } else {
              _tmpRecipientStreet = _cursor.getString(_cursorIndexOfRecipientStreet);
            }
            final String _tmpRecipientStreet2;
            if (_cursor.isNull(_cursorIndexOfRecipientStreet2)) {
              _tmpRecipientStreet2 = null;
            } else {
              _tmpRecipientStreet2 = _cursor.getString(_cursorIndexOfRecipientStreet2);
            }
            final String _tmpRecipientCity;
            if (_cursor.isNull(_cursorIndexOfRecipientCity)) {
              _tmpRecipientCity = null;
            } else {
              _tmpRecipientCity = _cursor.getString(_cursorIndexOfRecipientCity);
            }
            final String _tmpRecipientState;
            if (_cursor.isNull(_cursorIndexOfRecipientState)) {
              _tmpRecipientState = null;
            } else {
              _tmpRecipientState = _cursor.getString(_cursorIndexOfRecipientState);
            }
            final String _tmpRecipientZip;
            if (_cursor.isNull(_cursorIndexOfRecipientZip)) {
              _tmpRecipientZip = null;
            } else {
              _tmpRecipientZip = _cursor.getString(_cursorIndexOfRecipientZip);
            }
            final String _tmpRecipientPhone;
            if (_cursor.isNull(_cursorIndexOfRecipientPhone)) {
              _tmpRecipientPhone = null;
            } else {
              _tmpRecipientPhone = _cursor.getString(_cursorIndexOfRecipientPhone);
            }
            final String _tmpAddressNotes;
            if (_cursor.isNull(_cursorIndexOfAddressNotes)) {
              _tmpAddressNotes = null;
            } else {
              _tmpAddressNotes = _cursor.getString(_cursorIndexOfAddressNotes);
            }
            // A primitive boolean has no null state, so the value is read with getInt and compared
            // with 0 directly.
            final boolean _tmpAddressVerified;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfAddressVerified);
            _tmpAddressVerified = _tmp_5 != 0;
            final boolean _tmpAddressFlagged;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfAddressFlagged);
            _tmpAddressFlagged = _tmp_6 != 0;
            final AddressFlag _tmpAddressFlag;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfAddressFlag)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfAddressFlag);
            }
            // The decoded AddressFlag is used as is, even when null, unlike stopType and the
            // tracking-number list.
            _tmpAddressFlag = __addressFlagConverter.fromJson2(_tmp_7);
            final Integer _tmpTotalPackages;
            if (_cursor.isNull(_cursorIndexOfTotalPackages)) {
              _tmpTotalPackages = null;
            } else {
              _tmpTotalPackages = _cursor.getInt(_cursorIndexOfTotalPackages);
            }
            final List<String> _tmpPackageTrackingNumbers;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfPackageTrackingNumbers)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfPackageTrackingNumbers);
            }
            final List<String> _tmp_9 = __stringListConverter.listFromJson(_tmp_8);
            // An undecodable tracking-number list is treated the same as a missing StopType: the
            // row cannot be built and the whole call throws.
            if (_tmp_9 == null) {
              throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
            } else {
              _tmpPackageTrackingNumbers = _tmp_9;
            }
            final String _tmpPremiumService;
            if (_cursor.isNull(_cursorIndexOfPremiumService)) {
              _tmpPremiumService = null;
            } else {
              _tmpPremiumService = _cursor.getString(_cursorIndexOfPremiumService);
            }
            final String _tmpStopInstructions;
            if (_cursor.isNull(_cursorIndexOfStopInstructions)) {
              _tmpStopInstructions = null;
            } else {
              _tmpStopInstructions = _cursor.getString(_cursorIndexOfStopInstructions);
            }
            final String _tmpSID;
            if (_cursor.isNull(_cursorIndexOfSID)) {
              _tmpSID = null;
            } else {
              _tmpSID = _cursor.getString(_cursorIndexOfSID);
            }
            final String _tmpAlternateLocation;
            if (_cursor.isNull(_cursorIndexOfAlternateLocation)) {
              _tmpAlternateLocation = null;
            } else {
              _tmpAlternateLocation = _cursor.getString(_cursorIndexOfAlternateLocation);
            }
            final ScheduledPickup _tmpScheduledPickup;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfScheduledPickup)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfScheduledPickup);
            }
            // The nullable converted fields from scheduledPickup onward are passed through without
            // checks, so a null decode simply leaves that Stop field null.
            _tmpScheduledPickup = __scheduledPickupConverter.fromJson2(_tmp_10);
            final GeocoderSource _tmpGeocoderSource;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfGeocoderSource)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfGeocoderSource);
            }
            _tmpGeocoderSource = __geocoderSourceConverter.fromJson2(_tmp_11);
            final PointLocation _tmpStopLocation;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfStopLocation)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfStopLocation);
            }
            // Both location columns are decoded with the same PointLocation converter instance, in
            // the same order as bind encoded them.
            _tmpStopLocation = __pointLocationConverter.fromJson2(_tmp_12);
            final PointLocation _tmpDoorLocation;
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfDoorLocation)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfDoorLocation);
            }
            _tmpDoorLocation = __pointLocationConverter.fromJson2(_tmp_13);
            final Boolean _tmpModifiedOffline;
            final Integer _tmp_14;
            if (_cursor.isNull(_cursorIndexOfModifiedOffline)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getInt(_cursorIndexOfModifiedOffline);
            }
            if (_tmp_14 == null) {
              _tmpModifiedOffline = null;
            } else {
              _tmpModifiedOffline = _tmp_14 != 0;
            }
            final Boolean _tmpEstimated;
            final Integer _tmp_15;
            if (_cursor.isNull(_cursorIndexOfEstimated)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getInt(_cursorIndexOfEstimated);
            }
            if (_tmp_15 == null) {
              _tmpEstimated = null;
            } else {
              _tmpEstimated = _tmp_15 != 0;
            }
            final String _tmpTotalVolume;
            if (_cursor.isNull(_cursorIndexOfTotalVolume)) {
              _tmpTotalVolume = null;
            } else {
              _tmpTotalVolume = _cursor.getString(_cursorIndexOfTotalVolume);
            }
            final Boolean _tmpPersistLocation;
            final Integer _tmp_16;
            if (_cursor.isNull(_cursorIndexOfPersistLocation)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getInt(_cursorIndexOfPersistLocation);
            }
            if (_tmp_16 == null) {
              _tmpPersistLocation = null;
            } else {
              _tmpPersistLocation = _tmp_16 != 0;
            }
            final Integer _tmpSignatureRequired;
            if (_cursor.isNull(_cursorIndexOfSignatureRequired)) {
              _tmpSignatureRequired = null;
            } else {
              _tmpSignatureRequired = _cursor.getInt(_cursorIndexOfSignatureRequired);
            }
            final Integer _tmpMarkerShapeValue;
            if (_cursor.isNull(_cursorIndexOfMarkerShapeValue)) {
              _tmpMarkerShapeValue = null;
            } else {
              _tmpMarkerShapeValue = _cursor.getInt(_cursorIndexOfMarkerShapeValue);
            }
            final Integer _tmpClassification;
            if (_cursor.isNull(_cursorIndexOfClassification)) {
              _tmpClassification = null;
            } else {
              _tmpClassification = _cursor.getInt(_cursorIndexOfClassification);
            }
            final StopStatus _tmpCarrierStatus;
            final String _tmp_17;
            if (_cursor.isNull(_cursorIndexOfCarrierStatus)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfCarrierStatus);
            }
            // carrierStatus and combinedStatus are decoded one after the other with the shared
            // StopStatus converter.
            _tmpCarrierStatus = __stopStatusConverter.fromJson2(_tmp_17);
            final StopStatus _tmpCombinedStatus;
            final String _tmp_18;
            if (_cursor.isNull(_cursorIndexOfCombinedStatus)) {
              _tmp_18 = null;
            } else {
              _tmp_18 = _cursor.getString(_cursorIndexOfCombinedStatus);
            }
            _tmpCombinedStatus = __stopStatusConverter.fromJson2(_tmp_18);
            final Boolean _tmpShouldDelete;
            final Integer _tmp_19;
            if (_cursor.isNull(_cursorIndexOfShouldDelete)) {
              _tmp_19 = null;
            } else {
              _tmp_19 = _cursor.getInt(_cursorIndexOfShouldDelete);
            }
            if (_tmp_19 == null) {
              _tmpShouldDelete = null;
            } else {
              _tmpShouldDelete = _tmp_19 != 0;
            }
            final StopWindow _tmpStopWindow;
            final String _tmp_20;
            if (_cursor.isNull(_cursorIndexOfStopWindow)) {
              _tmp_20 = null;
            } else {
              _tmp_20 = _cursor.getString(_cursorIndexOfStopWindow);
            }
            _tmpStopWindow = __stopWindowConverter.fromJson2(_tmp_20);
            final OffsetDateTime _tmpAutoDelivered;
            final Long _tmp_21;
            if (_cursor.isNull(_cursorIndexOfAutoDelivered)) {
              _tmp_21 = null;
            } else {
              _tmp_21 = _cursor.getLong(_cursorIndexOfAutoDelivered);
            }
            final OffsetDateTime _tmpAutoDelivered_1 = OffsetDateTimeConverter.fromEpochMillis(_tmp_21);
            _tmpAutoDelivered = _tmpAutoDelivered_1;
            final boolean _tmpHidden;
            final int _tmp_22;
            _tmp_22 = _cursor.getInt(_cursorIndexOfHidden);
            _tmpHidden = _tmp_22 != 0;
            // The 44 constructor arguments follow the INSERT column order. A new column must be
            // added here, in both list queries, in the column-index lookups and in bind.
            _result = new Stop(_tmpId,_tmpAlriLioId,_tmpNavigationSequence,_tmpNavigationSequenceManual,_tmpLatitude,_tmpLongitude,_tmpStopType,_tmpPriorityZone,_tmpDelivered,_tmpDeliveryAttempted,_tmpRecipientName,_tmpRecipientStreet,_tmpRecipientStreet2,_tmpRecipientCity,_tmpRecipientState,_tmpRecipientZip,_tmpRecipientPhone,_tmpAddressNotes,_tmpAddressVerified,_tmpAddressFlagged,_tmpAddressFlag,_tmpTotalPackages,_tmpPackageTrackingNumbers,_tmpPremiumService,_tmpStopInstructions,_tmpSID,_tmpAlternateLocation,_tmpScheduledPickup,_tmpGeocoderSource,_tmpStopLocation,_tmpDoorLocation,_tmpModifiedOffline,_tmpEstimated,_tmpTotalVolume,_tmpPersistLocation,_tmpSignatureRequired,_tmpMarkerShapeValue,_tmpClassification,_tmpCarrierStatus,_tmpCombinedStatus,_tmpShouldDelete,_tmpStopWindow,_tmpAutoDelivered,_tmpHidden);
          } else {
            // No matching id yields null; callers must handle the missing Stop.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          if (_ciSpan != null) {
            _ciSpan.finish();
          }
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Completes with every Stop whose alriLioId equals the argument. The result is an ArrayList
   * built fresh for each call.
   */
  @Override
  public Object getStopsFromRoute(final long alriLioId,
      final Continuation<? super List<Stop>> $completion) {
    // There is no ORDER BY, so the SQL makes no promise about the order of the returned stops,
    // including their navigationSequence order.
    final String _sql = "SELECT * FROM stop WHERE alriLioId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, alriLioId);
    final CancellationSignal __cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, __cancellationSignal, new Callable<List<Stop>>() {
      @Override
      public List<Stop> call() throws Exception {
        ISpan _ciSpanCreated = Sentry.getSpan();
        ISpan _ciSpan = null;
        if (_ciSpanCreated != null) {
          _ciSpan = _ciSpanCreated.startChild("db.sql.room", "com.talsatro.base.api.models.StopsDao");
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAlriLioId = CursorUtil.getColumnIndexOrThrow(_cursor, "alriLioId");
          final int _cursorIndexOfNavigationSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "navigationSequence");
          final int _cursorIndexOfNavigationSequenceManual = CursorUtil.getColumnIndexOrThrow(_cursor, "navigationSequenceManual");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfStopType = CursorUtil.getColumnIndexOrThrow(_cursor, "stopType");
          final int _cursorIndexOfPriorityZone = CursorUtil.getColumnIndexOrThrow(_cursor, "priorityZone");
          final int _cursorIndexOfDelivered = CursorUtil.getColumnIndexOrThrow(_cursor, "delivered");
          final int _cursorIndexOfDeliveryAttempted = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryAttempted");
          final int _cursorIndexOfRecipientName = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientName");
          final int _cursorIndexOfRecipientStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientStreet");
          final int _cursorIndexOfRecipientStreet2 = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientStreet2");
          final int _cursorIndexOfRecipientCity = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientCity");
          final int _cursorIndexOfRecipientState = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientState");
          final int _cursorIndexOfRecipientZip = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientZip");
          final int _cursorIndexOfRecipientPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientPhone");
          final int _cursorIndexOfAddressNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "addressNotes");
          final int _cursorIndexOfAddressVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "addressVerified");
          final int _cursorIndexOfAddressFlagged = CursorUtil.getColumnIndexOrThrow(_cursor, "addressFlagged");
          final int _cursorIndexOfAddressFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "addressFlag");
          final int _cursorIndexOfTotalPackages = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPackages");
          final int _cursorIndexOfPackageTrackingNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "packageTrackingNumbers");
          final int _cursorIndexOfPremiumService = CursorUtil.getColumnIndexOrThrow(_cursor, "premiumService");
          final int _cursorIndexOfStopInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "stopInstructions");
          final int _cursorIndexOfSID = CursorUtil.getColumnIndexOrThrow(_cursor, "SID");
          final int _cursorIndexOfAlternateLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "alternateLocation");
          final int _cursorIndexOfScheduledPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledPickup");
          final int _cursorIndexOfGeocoderSource = CursorUtil.getColumnIndexOrThrow(_cursor, "geocoderSource");
          final int _cursorIndexOfStopLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "stopLocation");
          final int _cursorIndexOfDoorLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "doorLocation");
          final int _cursorIndexOfModifiedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedOffline");
          final int _cursorIndexOfEstimated = CursorUtil.getColumnIndexOrThrow(_cursor, "estimated");
          final int _cursorIndexOfTotalVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "totalVolume");
          final int _cursorIndexOfPersistLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "persistLocation");
          final int _cursorIndexOfSignatureRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureRequired");
          final int _cursorIndexOfMarkerShapeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "markerShapeValue");
          final int _cursorIndexOfClassification = CursorUtil.getColumnIndexOrThrow(_cursor, "classification");
          final int _cursorIndexOfCarrierStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierStatus");
          final int _cursorIndexOfCombinedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "combinedStatus");
          final int _cursorIndexOfShouldDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldDelete");
          final int _cursorIndexOfStopWindow = CursorUtil.getColumnIndexOrThrow(_cursor, "stopWindow");
          final int _cursorIndexOfAutoDelivered = CursorUtil.getColumnIndexOrThrow(_cursor, "autoDelivered");
          final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
          // The list is sized from getCount up front. A alriLioId with no stops gives an empty
          // list, never null.
          final List<Stop> _result = new ArrayList<Stop>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits every matched row once and
          // stops when the cursor is exhausted.
          while (_cursor.moveToNext()) {
            final Stop _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpAlriLioId;
            _tmpAlriLioId = _cursor.getLong(_cursorIndexOfAlriLioId);
            final int _tmpNavigationSequence;
            _tmpNavigationSequence = _cursor.getInt(_cursorIndexOfNavigationSequence);
            final Boolean _tmpNavigationSequenceManual;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfNavigationSequenceManual)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfNavigationSequenceManual);
            }
            if (_tmp == null) {
              _tmpNavigationSequenceManual = null;
            } else {
              _tmpNavigationSequenceManual = _tmp != 0;
            }
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final StopType _tmpStopType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfStopType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfStopType);
            }
            final StopType _tmp_2 = __stopTypeConverter.fromJson2(_tmp_1);
            // One row with an undecodable StopType aborts the whole list. The stops already built
            // are discarded and the caller receives the exception.
            if (_tmp_2 == null) {
              throw new IllegalStateException("Expected non-null com.talsatro.base.api.models.StopType, but it was null.");
            } else {
              _tmpStopType = _tmp_2;
            }
            final Integer _tmpPriorityZone;
            if (_cursor.isNull(_cursorIndexOfPriorityZone)) {
              _tmpPriorityZone = null;
            } else {
              _tmpPriorityZone = _cursor.getInt(_cursorIndexOfPriorityZone);
            }
            final OffsetDateTime _tmpDelivered;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDelivered)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfDelivered);
            }
            final OffsetDateTime _tmpDelivered_1 = OffsetDateTimeConverter.fromEpochMillis(_tmp_3);
            _tmpDelivered = _tmpDelivered_1;
            final OffsetDateTime _tmpDeliveryAttempted;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfDeliveryAttempted)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfDeliveryAttempted);
            }
            final OffsetDateTime _tmpDeliveryAttempted_1 = OffsetDateTimeConverter.fromEpochMillis(_tmp_4);
            _tmpDeliveryAttempted = _tmpDeliveryAttempted_1;
            final String _tmpRecipientName;
            if (_cursor.isNull(_cursorIndexOfRecipientName)) {
              _tmpRecipientName = null;
            } else {
              _tmpRecipientName = _cursor.getString(_cursorIndexOfRecipientName);
            }
            final String _tmpRecipientStreet;
            if (_cursor.isNull(_cursorIndexOfRecipientStreet)) {
              _tmpRecipientStreet = null;
            } else {
              _tmpRecipientStreet = _cursor.getString(_cursorIndexOfRecipientStreet);
            }
            final String _tmpRecipientStreet2;
            if (_cursor.isNull(_cursorIndexOfRecipientStreet2)) {
              _tmpRecipientStreet2 = null;
            } else {
              _tmpRecipientStreet2 = _cursor.getString(_cursorIndexOfRecipientStreet2);
            }
            final String _tmpRecipientCity;
            if (_cursor.isNull(_cursorIndexOfRecipientCity)) {
              _tmpRecipientCity = null;
            } else {
              _tmpRecipientCity = _cursor.getString(_cursorIndexOfRecipientCity);
            }
            final String _tmpRecipientState;
            if (_cursor.isNull(_cursorIndexOfRecipientState)) {
              _tmpRecipientState = null;
            } else {
              _tmpRecipientState = _cursor.getString(_cursorIndexOfRecipientState);
            }
            final String _tmpRecipientZip;
            if (_cursor.isNull(_cursorIndexOfRecipientZip)) {
              _tmpRecipientZip = null;
            } else {
              _tmpRecipientZip = _cursor.getString(_cursorIndexOfRecipientZip);
            }
            final String _tmpRecipientPhone;
            if (_cursor.isNull(_cursorIndexOfRecipientPhone)) {
              _tmpRecipientPhone = null;
            } else {
              _tmpRecipientPhone = _cursor.getString(_cursorIndexOfRecipientPhone);
            }
            final String _tmpAddressNotes;
            if (_cursor.isNull(_cursorIndexOfAddressNotes)) {
              _tmpAddressNotes = null;
            } else {
              _tmpAddressNotes = _cursor.getString(_cursorIndexOfAddressNotes);
            }
            final boolean _tmpAddressVerified;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfAddressVerified);
            _tmpAddressVerified = _tmp_5 != 0;
            final boolean _tmpAddressFlagged;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfAddressFlagged);
            _tmpAddressFlagged = _tmp_6 != 0;
            final AddressFlag _tmpAddressFlag;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfAddressFlag)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfAddressFlag);
            }
            _tmpAddressFlag = __addressFlagConverter.fromJson2(_tmp_7);
            final Integer _tmpTotalPackages;
            if (_cursor.isNull(_cursorIndexOfTotalPackages)) {
              _tmpTotalPackages = null;
            } else {
              _tmpTotalPackages = _cursor.getInt(_cursorIndexOfTotalPackages);
            }
            final List<String> _tmpPackageTrackingNumbers;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfPackageTrackingNumbers)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfPackageTrackingNumbers);
            }
            final List<String> _tmp_9 = __stringListConverter.listFromJson(_tmp_8);
            if (_tmp_9 == null) {
              throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
            } else {
              _tmpPackageTrackingNumbers = _tmp_9;
            }
            final String _tmpPremiumService;
            if (_cursor.isNull(_cursorIndexOfPremiumService)) {
              _tmpPremiumService = null;
            } else {
              _tmpPremiumService = _cursor.getString(_cursorIndexOfPremiumService);
            }
            final String _tmpStopInstructions;
            if (_cursor.isNull(_cursorIndexOfStopInstructions)) {
              _tmpStopInstructions = null;
            } else {
              _tmpStopInstructions = _cursor.getString(_cursorIndexOfStopInstructions);
            }
            final String _tmpSID;
            if (_cursor.isNull(_cursorIndexOfSID)) {
              _tmpSID = null;
            } else {
              _tmpSID = _cursor.getString(_cursorIndexOfSID);
            }
            final String _tmpAlternateLocation;
            if (_cursor.isNull(_cursorIndexOfAlternateLocation)) {
              _tmpAlternateLocation = null;
            } else {
              _tmpAlternateLocation = _cursor.getString(_cursorIndexOfAlternateLocation);
            }
            final ScheduledPickup _tmpScheduledPickup;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfScheduledPickup)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfScheduledPickup);
            }
            _tmpScheduledPickup = __scheduledPickupConverter.fromJson2(_tmp_10);
            final GeocoderSource _tmpGeocoderSource;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfGeocoderSource)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfGeocoderSource);
            }
            _tmpGeocoderSource = __geocoderSourceConverter.fromJson2(_tmp_11);
            final PointLocation _tmpStopLocation;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfStopLocation)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfStopLocation);
            }
            _tmpStopLocation = __pointLocationConverter.fromJson2(_tmp_12);
            final PointLocation _tmpDoorLocation;
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfDoorLocation)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfDoorLocation);
            }
            _tmpDoorLocation = __pointLocationConverter.fromJson2(_tmp_13);
            final Boolean _tmpModifiedOffline;
            final Integer _tmp_14;
            if (_cursor.isNull(_cursorIndexOfModifiedOffline)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getInt(_cursorIndexOfModifiedOffline);
            }
            if (_tmp_14 == null) {
              _tmpModifiedOffline = null;
            } else {
              _tmpModifiedOffline = _tmp_14 != 0;
            }
            final Boolean _tmpEstimated;
            final Integer _tmp_15;
            if (_cursor.isNull(_cursorIndexOfEstimated)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getInt(_cursorIndexOfEstimated);
            }
            if (_tmp_15 == null) {
              _tmpEstimated = null;
            } else {
              _tmpEstimated = _tmp_15 != 0;
            }
            final String _tmpTotalVolume;
            if (_cursor.isNull(_cursorIndexOfTotalVolume)) {
              _tmpTotalVolume = null;
            } else {
              _tmpTotalVolume = _cursor.getString(_cursorIndexOfTotalVolume);
            }
            final Boolean _tmpPersistLocation;
            final Integer _tmp_16;
            if (_cursor.isNull(_cursorIndexOfPersistLocation)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getInt(_cursorIndexOfPersistLocation);
            }
            if (_tmp_16 == null) {
              _tmpPersistLocation = null;
            } else {
              _tmpPersistLocation = _tmp_16 != 0;
            }
            final Integer _tmpSignatureRequired;
            if (_cursor.isNull(_cursorIndexOfSignatureRequired)) {
              _tmpSignatureRequired = null;
            } else {
              _tmpSignatureRequired = _cursor.getInt(_cursorIndexOfSignatureRequired);
            }
            final Integer _tmpMarkerShapeValue;
            if (_cursor.isNull(_cursorIndexOfMarkerShapeValue)) {
              _tmpMarkerShapeValue = null;
            } else {
              _tmpMarkerShapeValue = _cursor.getInt(_cursorIndexOfMarkerShapeValue);
            }
            final Integer _tmpClassification;
            if (_cursor.isNull(_cursorIndexOfClassification)) {
              _tmpClassification = null;
            } else {
              _tmpClassification = _cursor.getInt(_cursorIndexOfClassification);
            }
            final StopStatus _tmpCarrierStatus;
            final String _tmp_17;
            if (_cursor.isNull(_cursorIndexOfCarrierStatus)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfCarrierStatus);
            }
            _tmpCarrierStatus = __stopStatusConverter.fromJson2(_tmp_17);
            final StopStatus _tmpCombinedStatus;
            final String _tmp_18;
            if (_cursor.isNull(_cursorIndexOfCombinedStatus)) {
              _tmp_18 = null;
            } else {
              _tmp_18 = _cursor.getString(_cursorIndexOfCombinedStatus);
            }
            _tmpCombinedStatus = __stopStatusConverter.fromJson2(_tmp_18);
            final Boolean _tmpShouldDelete;
            final Integer _tmp_19;
            if (_cursor.isNull(_cursorIndexOfShouldDelete)) {
              _tmp_19 = null;
            } else {
              _tmp_19 = _cursor.getInt(_cursorIndexOfShouldDelete);
            }
            if (_tmp_19 == null) {
              _tmpShouldDelete = null;
            } else {
              _tmpShouldDelete = _tmp_19 != 0;
            }
            final StopWindow _tmpStopWindow;
            final String _tmp_20;
            if (_cursor.isNull(_cursorIndexOfStopWindow)) {
              _tmp_20 = null;
            } else {
              _tmp_20 = _cursor.getString(_cursorIndexOfStopWindow);
            }
            _tmpStopWindow = __stopWindowConverter.fromJson2(_tmp_20);
            final OffsetDateTime _tmpAutoDelivered;
            final Long _tmp_21;
            if (_cursor.isNull(_cursorIndexOfAutoDelivered)) {
              _tmp_21 = null;
            } else {
              _tmp_21 = _cursor.getLong(_cursorIndexOfAutoDelivered);
            }
            final OffsetDateTime _tmpAutoDelivered_1 = OffsetDateTimeConverter.fromEpochMillis(_tmp_21);
            _tmpAutoDelivered = _tmpAutoDelivered_1;
            final boolean _tmpHidden;
            final int _tmp_22;
            _tmp_22 = _cursor.getInt(_cursorIndexOfHidden);
            _tmpHidden = _tmp_22 != 0;
            _item = new Stop(_tmpId,_tmpAlriLioId,_tmpNavigationSequence,_tmpNavigationSequenceManual,_tmpLatitude,_tmpLongitude,_tmpStopType,_tmpPriorityZone,_tmpDelivered,_tmpDeliveryAttempted,_tmpRecipientName,_tmpRecipientStreet,_tmpRecipientStreet2,_tmpRecipientCity,_tmpRecipientState,_tmpRecipientZip,_tmpRecipientPhone,_tmpAddressNotes,_tmpAddressVerified,_tmpAddressFlagged,_tmpAddressFlag,_tmpTotalPackages,_tmpPackageTrackingNumbers,_tmpPremiumService,_tmpStopInstructions,_tmpSID,_tmpAlternateLocation,_tmpScheduledPickup,_tmpGeocoderSource,_tmpStopLocation,_tmpDoorLocation,_tmpModifiedOffline,_tmpEstimated,_tmpTotalVolume,_tmpPersistLocation,_tmpSignatureRequired,_tmpMarkerShapeValue,_tmpClassification,_tmpCarrierStatus,_tmpCombinedStatus,_tmpShouldDelete,_tmpStopWindow,_tmpAutoDelivered,_tmpHidden);
            // Items are appended in cursor order, so the list matches whatever order SQLite
            // returned the rows in.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          if (_ciSpan != null) {
            _ciSpan.finish();
          }
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Suspending array delete. The body runs inside the callable handed to
   * CoroutinesRoom.performTransaction.
   */
  @Override
  public Object delete(final Stop[] stops, final Continuation<? super Unit> $completion) {
    // The span is created inside the callable, so it covers only the work CoroutinesRoom runs, not
    // the call setup.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _ciSpanCreated = Sentry.getSpan();
        ISpan _ciSpan = null;
        if (_ciSpanCreated != null) {
          _ciSpan = _ciSpanCreated.startChild("db.sql.room", "com.talsatro.base.api.models.StopsDao");
        }
        // The transaction covers the whole array. If deleting any Stop throws, endTransaction
        // rolls back the deletes already done in this call.
        __db.beginTransaction();
        try {
          // handleMultiple returns the number of rows deleted, but it is discarded here; an empty
          // array deletes nothing and still commits.
          __deletionAdapterOfStop.handleMultiple(stops);
          __db.setTransactionSuccessful();
          if(_ciSpan != null) {
            _ciSpan.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (_ciSpan != null) {
            _ciSpan.finish();
          }
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final Stop[] stops, final Continuation<? super Unit> $completion) {
    // Inserts or replaces every Stop in the array as one transaction and completes with Unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _ciSpanCreated = Sentry.getSpan();
        ISpan _ciSpan = null;
        if (_ciSpanCreated != null) {
          _ciSpan = _ciSpanCreated.startChild("db.sql.room", "com.talsatro.base.api.models.StopsDao");
        }
        __db.beginTransaction();
        try {
          // Each Stop is bound and executed in turn. For example, with three stops where the
          // second fails to bind, the exception skips setTransactionSuccessful and the first
          // insert is rolled back too.
          __insertionAdapterOfStop.insert(stops);
          __db.setTransactionSuccessful();
          if(_ciSpan != null) {
            _ciSpan.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (_ciSpan != null) {
            _ciSpan.finish();
          }
        }
      }
    }, $completion);
  }

  /**
   * Runs on the calling thread with no Continuation and no CoroutinesRoom wrapper. It is the blocking
   * counterpart of delete.
   */
  @Override
  public void syncDelete(final Stop... stops) {
    ISpan _ciSpanCreated = Sentry.getSpan();
    ISpan _ciSpan = null;
    if (_ciSpanCreated != null) {
      _ciSpan = _ciSpanCreated.startChild("db.sql.room", "com.talsatro.base.api.models.StopsDao");
    }
    // __db.assertNotSuspendingTransaction() comes before c() in every blocking method. The suspending methods never call it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs one DELETE per Stop inside the transaction opened just above, so the batch either
      // fully commits or is fully rolled back.
      __deletionAdapterOfStop.handleMultiple(stops);
      __db.setTransactionSuccessful();
      if(_ciSpan != null) {
        _ciSpan.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_ciSpan != null) {
        _ciSpan.finish();
      }
    }
  }

  @Override
  public void syncInsert(final Stop... stops) {
    // Blocking insert-or-replace of the varargs array. Apart from the assertion it does the same
    // work as the suspending array insert, and it returns nothing.
    ISpan _ciSpanCreated = Sentry.getSpan();
    ISpan _ciSpan = null;
    if (_ciSpanCreated != null) {
      _ciSpan = _ciSpanCreated.startChild("db.sql.room", "com.talsatro.base.api.models.StopsDao");
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Because the statement uses OR REPLACE, passing a Stop whose key already exists overwrites
      // that row instead of throwing.
      __insertionAdapterOfStop.insert(stops);
      __db.setTransactionSuccessful();
      if(_ciSpan != null) {
        _ciSpan.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_ciSpan != null) {
        _ciSpan.finish();
      }
    }
  }

  /**
   * Suspending list delete, run through CoroutinesRoom.performTransaction with no __db.assertNotSuspendingTransaction() call.
   */
  @Override
  public Object delete(final List<Stop> stops,
      final Continuation<? super Unit> $completion) {
    // Suspending list delete. Rows are matched only on each Stop's id, and an empty list commits
    // an empty transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _ciSpanCreated = Sentry.getSpan();
        ISpan _ciSpan = null;
        if (_ciSpanCreated != null) {
          _ciSpan = _ciSpanCreated.startChild("db.sql.room", "com.talsatro.base.api.models.StopsDao");
        }
        __db.beginTransaction();
        try {
          // The list is handed straight to handleMultiple, which iterates it inside this
          // transaction; the row count it returns is ignored.
          __deletionAdapterOfStop.handleMultiple(stops);
          __db.setTransactionSuccessful();
          if(_ciSpan != null) {
            _ciSpan.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (_ciSpan != null) {
            _ciSpan.finish();
          }
        }
      }
    }, $completion);
  }

  /**
   * Suspending list insert through CoroutinesRoom.performTransaction. It does not call __db.assertNotSuspendingTransaction().
   */
  @Override
  public Object insert(final List<Stop> stops,
      final Continuation<? super Unit> $completion) {
    // Suspending insert-or-replace of a whole list in one transaction. An empty list inserts
    // nothing and still marks the span OK.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        ISpan _ciSpanCreated = Sentry.getSpan();
        ISpan _ciSpan = null;
        if (_ciSpanCreated != null) {
          _ciSpan = _ciSpanCreated.startChild("db.sql.room", "com.talsatro.base.api.models.StopsDao");
        }
        __db.beginTransaction();
        try {
          // Any failure on one element rolls back the whole list, since setTransactionSuccessful
          // is skipped.
          __insertionAdapterOfStop.insert(stops);
          __db.setTransactionSuccessful();
          if(_ciSpan != null) {
            _ciSpan.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (_ciSpan != null) {
            _ciSpan.finish();
          }
        }
      }
    }, $completion);
  }

  /**
   * Blocking form of getStopsFromRoute. It returns the list directly on the calling thread,
   * opening the span before the query is built.
   */
  @Override
  public List<Stop> syncGetStopsFromRoute(final long alriLioId) {
    ISpan _ciSpanCreated = Sentry.getSpan();
    ISpan _ciSpan = null;
    if (_ciSpanCreated != null) {
      _ciSpan = _ciSpanCreated.startChild("db.sql.room", "com.talsatro.base.api.models.StopsDao");
    }
    // The SQL and binding are the same as in the suspending version; the only differences are the
    // thread it runs on and the assertion below.
    final String _sql = "SELECT * FROM stop WHERE alriLioId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, alriLioId);
    // Room throws here if the current thread holds a suspending transaction, where a blocking
    // query is not allowed. The check comes after the statement is bound but before any database
    // access.
    __db.assertNotSuspendingTransaction();
    // The cursor is opened outside any explicit transaction, the same way the suspending read
    // paths do it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAlriLioId = CursorUtil.getColumnIndexOrThrow(_cursor, "alriLioId");
      final int _cursorIndexOfNavigationSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "navigationSequence");
      final int _cursorIndexOfNavigationSequenceManual = CursorUtil.getColumnIndexOrThrow(_cursor, "navigationSequenceManual");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfStopType = CursorUtil.getColumnIndexOrThrow(_cursor, "stopType");
      final int _cursorIndexOfPriorityZone = CursorUtil.getColumnIndexOrThrow(_cursor, "priorityZone");
      final int _cursorIndexOfDelivered = CursorUtil.getColumnIndexOrThrow(_cursor, "delivered");
      final int _cursorIndexOfDeliveryAttempted = CursorUtil.getColumnIndexOrThrow(_cursor, "deliveryAttempted");
      final int _cursorIndexOfRecipientName = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientName");
      final int _cursorIndexOfRecipientStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientStreet");
      final int _cursorIndexOfRecipientStreet2 = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientStreet2");
      final int _cursorIndexOfRecipientCity = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientCity");
      final int _cursorIndexOfRecipientState = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientState");
      final int _cursorIndexOfRecipientZip = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientZip");
      final int _cursorIndexOfRecipientPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "recipientPhone");
      final int _cursorIndexOfAddressNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "addressNotes");
      final int _cursorIndexOfAddressVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "addressVerified");
      final int _cursorIndexOfAddressFlagged = CursorUtil.getColumnIndexOrThrow(_cursor, "addressFlagged");
      final int _cursorIndexOfAddressFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "addressFlag");
      final int _cursorIndexOfTotalPackages = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPackages");
      final int _cursorIndexOfPackageTrackingNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "packageTrackingNumbers");
      final int _cursorIndexOfPremiumService = CursorUtil.getColumnIndexOrThrow(_cursor, "premiumService");
      final int _cursorIndexOfStopInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "stopInstructions");
      final int _cursorIndexOfSID = CursorUtil.getColumnIndexOrThrow(_cursor, "SID");
      final int _cursorIndexOfAlternateLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "alternateLocation");
      final int _cursorIndexOfScheduledPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledPickup");
      final int _cursorIndexOfGeocoderSource = CursorUtil.getColumnIndexOrThrow(_cursor, "geocoderSource");
      final int _cursorIndexOfStopLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "stopLocation");
      final int _cursorIndexOfDoorLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "doorLocation");
      final int _cursorIndexOfModifiedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedOffline");
      final int _cursorIndexOfEstimated = CursorUtil.getColumnIndexOrThrow(_cursor, "estimated");
      final int _cursorIndexOfTotalVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "totalVolume");
      final int _cursorIndexOfPersistLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "persistLocation");
      final int _cursorIndexOfSignatureRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "signatureRequired");
      final int _cursorIndexOfMarkerShapeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "markerShapeValue");
      final int _cursorIndexOfClassification = CursorUtil.getColumnIndexOrThrow(_cursor, "classification");
      final int _cursorIndexOfCarrierStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "carrierStatus");
      final int _cursorIndexOfCombinedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "combinedStatus");
      final int _cursorIndexOfShouldDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldDelete");
      final int _cursorIndexOfStopWindow = CursorUtil.getColumnIndexOrThrow(_cursor, "stopWindow");
      final int _cursorIndexOfAutoDelivered = CursorUtil.getColumnIndexOrThrow(_cursor, "autoDelivered");
      final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
      // A alriLioId with no stops yields an empty list, not null.
      final List<Stop> _result = new ArrayList<Stop>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Stop _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpAlriLioId;
        _tmpAlriLioId = _cursor.getLong(_cursorIndexOfAlriLioId);
        final int _tmpNavigationSequence;
        _tmpNavigationSequence = _cursor.getInt(_cursorIndexOfNavigationSequence);
        final Boolean _tmpNavigationSequenceManual;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfNavigationSequenceManual)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfNavigationSequenceManual);
        }
        if (_tmp == null) {
          _tmpNavigationSequenceManual = null;
        } else {
          _tmpNavigationSequenceManual = _tmp != 0;
        }
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final StopType _tmpStopType;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfStopType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfStopType);
        }
        final StopType _tmp_2 = __stopTypeConverter.fromJson2(_tmp_1);
        // A null StopType from the converter throws IllegalStateException, which escapes to the
        // caller after finally has closed the cursor.
        if (_tmp_2 == null) {
          throw new IllegalStateException("Expected non-null com.talsatro.base.api.models.StopType, but it was null.");
        } else {
          _tmpStopType = _tmp_2;
        }
        final Integer _tmpPriorityZone;
        if (_cursor.isNull(_cursorIndexOfPriorityZone)) {
          _tmpPriorityZone = null;
        } else {
          _tmpPriorityZone = _cursor.getInt(_cursorIndexOfPriorityZone);
        }
        final OffsetDateTime _tmpDelivered;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDelivered)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfDelivered);
        }
        final OffsetDateTime _tmpDelivered_1 = OffsetDateTimeConverter.fromEpochMillis(_tmp_3);
        _tmpDelivered = _tmpDelivered_1;
        final OffsetDateTime _tmpDeliveryAttempted;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfDeliveryAttempted)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfDeliveryAttempted);
        }
        final OffsetDateTime _tmpDeliveryAttempted_1 = OffsetDateTimeConverter.fromEpochMillis(_tmp_4);
        _tmpDeliveryAttempted = _tmpDeliveryAttempted_1;
        final String _tmpRecipientName;
        if (_cursor.isNull(_cursorIndexOfRecipientName)) {
          _tmpRecipientName = null;
        } else {
          _tmpRecipientName = _cursor.getString(_cursorIndexOfRecipientName);
        }
        final String _tmpRecipientStreet;
        if (_cursor.isNull(_cursorIndexOfRecipientStreet)) {
          _tmpRecipientStreet = null;
        } else {
          _tmpRecipientStreet = _cursor.getString(_cursorIndexOfRecipientStreet);
        }
        final String _tmpRecipientStreet2;
        if (_cursor.isNull(_cursorIndexOfRecipientStreet2)) {
          _tmpRecipientStreet2 = null;
        } else {
          _tmpRecipientStreet2 = _cursor.getString(_cursorIndexOfRecipientStreet2);
        }
        final String _tmpRecipientCity;
        if (_cursor.isNull(_cursorIndexOfRecipientCity)) {
          _tmpRecipientCity = null;
        } else {
          _tmpRecipientCity = _cursor.getString(_cursorIndexOfRecipientCity);
        }
        final String _tmpRecipientState;
        if (_cursor.isNull(_cursorIndexOfRecipientState)) {
          _tmpRecipientState = null;
        } else {
          _tmpRecipientState = _cursor.getString(_cursorIndexOfRecipientState);
        }
        final String _tmpRecipientZip;
        if (_cursor.isNull(_cursorIndexOfRecipientZip)) {
          _tmpRecipientZip = null;
        } else {
          _tmpRecipientZip = _cursor.getString(_cursorIndexOfRecipientZip);
        }
        final String _tmpRecipientPhone;
        if (_cursor.isNull(_cursorIndexOfRecipientPhone)) {
          _tmpRecipientPhone = null;
        } else {
          _tmpRecipientPhone = _cursor.getString(_cursorIndexOfRecipientPhone);
        }
        final String _tmpAddressNotes;
        if (_cursor.isNull(_cursorIndexOfAddressNotes)) {
          _tmpAddressNotes = null;
        } else {
          _tmpAddressNotes = _cursor.getString(_cursorIndexOfAddressNotes);
        }
        final boolean _tmpAddressVerified;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfAddressVerified);
        _tmpAddressVerified = _tmp_5 != 0;
        final boolean _tmpAddressFlagged;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfAddressFlagged);
        _tmpAddressFlagged = _tmp_6 != 0;
        final AddressFlag _tmpAddressFlag;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfAddressFlag)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfAddressFlag);
        }
        _tmpAddressFlag = __addressFlagConverter.fromJson2(_tmp_7);
        final Integer _tmpTotalPackages;
        if (_cursor.isNull(_cursorIndexOfTotalPackages)) {
          _tmpTotalPackages = null;
        } else {
          _tmpTotalPackages = _cursor.getInt(_cursorIndexOfTotalPackages);
        }
        final List<String> _tmpPackageTrackingNumbers;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfPackageTrackingNumbers)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfPackageTrackingNumbers);
        }
        final List<String> _tmp_9 = __stringListConverter.listFromJson(_tmp_8);
        if (_tmp_9 == null) {
          throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
        } else {
          _tmpPackageTrackingNumbers = _tmp_9;
        }
        final String _tmpPremiumService;
        if (_cursor.isNull(_cursorIndexOfPremiumService)) {
          _tmpPremiumService = null;
        } else {
          _tmpPremiumService = _cursor.getString(_cursorIndexOfPremiumService);
        }
        final String _tmpStopInstructions;
        if (_cursor.isNull(_cursorIndexOfStopInstructions)) {
          _tmpStopInstructions = null;
        } else {
          _tmpStopInstructions = _cursor.getString(_cursorIndexOfStopInstructions);
        }
        final String _tmpSID;
        if (_cursor.isNull(_cursorIndexOfSID)) {
          _tmpSID = null;
        } else {
          _tmpSID = _cursor.getString(_cursorIndexOfSID);
        }
        final String _tmpAlternateLocation;
        if (_cursor.isNull(_cursorIndexOfAlternateLocation)) {
          _tmpAlternateLocation = null;
        } else {
          _tmpAlternateLocation = _cursor.getString(_cursorIndexOfAlternateLocation);
        }
        final ScheduledPickup _tmpScheduledPickup;
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfScheduledPickup)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfScheduledPickup);
        }
        _tmpScheduledPickup = __scheduledPickupConverter.fromJson2(_tmp_10);
        final GeocoderSource _tmpGeocoderSource;
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfGeocoderSource)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfGeocoderSource);
        }
        _tmpGeocoderSource = __geocoderSourceConverter.fromJson2(_tmp_11);
        final PointLocation _tmpStopLocation;
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfStopLocation)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfStopLocation);
        }
        _tmpStopLocation = __pointLocationConverter.fromJson2(_tmp_12);
        final PointLocation _tmpDoorLocation;
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfDoorLocation)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfDoorLocation);
        }
        _tmpDoorLocation = __pointLocationConverter.fromJson2(_tmp_13);
        final Boolean _tmpModifiedOffline;
        final Integer _tmp_14;
        if (_cursor.isNull(_cursorIndexOfModifiedOffline)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getInt(_cursorIndexOfModifiedOffline);
        }
        if (_tmp_14 == null) {
          _tmpModifiedOffline = null;
        } else {
          _tmpModifiedOffline = _tmp_14 != 0;
        }
        final Boolean _tmpEstimated;
        final Integer _tmp_15;
        if (_cursor.isNull(_cursorIndexOfEstimated)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getInt(_cursorIndexOfEstimated);
        }
        if (_tmp_15 == null) {
          _tmpEstimated = null;
        } else {
          _tmpEstimated = _tmp_15 != 0;
        }
        final String _tmpTotalVolume;
        if (_cursor.isNull(_cursorIndexOfTotalVolume)) {
          _tmpTotalVolume = null;
        } else {
          _tmpTotalVolume = _cursor.getString(_cursorIndexOfTotalVolume);
        }
        final Boolean _tmpPersistLocation;
        final Integer _tmp_16;
        if (_cursor.isNull(_cursorIndexOfPersistLocation)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getInt(_cursorIndexOfPersistLocation);
        }
        if (_tmp_16 == null) {
          _tmpPersistLocation = null;
        } else {
          _tmpPersistLocation = _tmp_16 != 0;
        }
        final Integer _tmpSignatureRequired;
        if (_cursor.isNull(_cursorIndexOfSignatureRequired)) {
          _tmpSignatureRequired = null;
        } else {
          _tmpSignatureRequired = _cursor.getInt(_cursorIndexOfSignatureRequired);
        }
        final Integer _tmpMarkerShapeValue;
        if (_cursor.isNull(_cursorIndexOfMarkerShapeValue)) {
          _tmpMarkerShapeValue = null;
        } else {
          _tmpMarkerShapeValue = _cursor.getInt(_cursorIndexOfMarkerShapeValue);
        }
        final Integer _tmpClassification;
        if (_cursor.isNull(_cursorIndexOfClassification)) {
          _tmpClassification = null;
        } else {
          _tmpClassification = _cursor.getInt(_cursorIndexOfClassification);
        }
        final StopStatus _tmpCarrierStatus;
        final String _tmp_17;
        if (_cursor.isNull(_cursorIndexOfCarrierStatus)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getString(_cursorIndexOfCarrierStatus);
        }
        _tmpCarrierStatus = __stopStatusConverter.fromJson2(_tmp_17);
        final StopStatus _tmpCombinedStatus;
        final String _tmp_18;
        if (_cursor.isNull(_cursorIndexOfCombinedStatus)) {
          _tmp_18 = null;
        } else {
          _tmp_18 = _cursor.getString(_cursorIndexOfCombinedStatus);
        }
        _tmpCombinedStatus = __stopStatusConverter.fromJson2(_tmp_18);
        final Boolean _tmpShouldDelete;
        final Integer _tmp_19;
        if (_cursor.isNull(_cursorIndexOfShouldDelete)) {
          _tmp_19 = null;
        } else {
          _tmp_19 = _cursor.getInt(_cursorIndexOfShouldDelete);
        }
        if (_tmp_19 == null) {
          _tmpShouldDelete = null;
        } else {
          _tmpShouldDelete = _tmp_19 != 0;
        }
        final StopWindow _tmpStopWindow;
        final String _tmp_20;
        if (_cursor.isNull(_cursorIndexOfStopWindow)) {
          _tmp_20 = null;
        } else {
          _tmp_20 = _cursor.getString(_cursorIndexOfStopWindow);
        }
        _tmpStopWindow = __stopWindowConverter.fromJson2(_tmp_20);
        final OffsetDateTime _tmpAutoDelivered;
        final Long _tmp_21;
        if (_cursor.isNull(_cursorIndexOfAutoDelivered)) {
          _tmp_21 = null;
        } else {
          _tmp_21 = _cursor.getLong(_cursorIndexOfAutoDelivered);
        }
        final OffsetDateTime _tmpAutoDelivered_1 = OffsetDateTimeConverter.fromEpochMillis(_tmp_21);
        _tmpAutoDelivered = _tmpAutoDelivered_1;
        final boolean _tmpHidden;
        final int _tmp_22;
        _tmp_22 = _cursor.getInt(_cursorIndexOfHidden);
        _tmpHidden = _tmp_22 != 0;
        // The Stop is built with the same argument order as in getStop and getStopsFromRoute; all
        // three must change together.
        _item = new Stop(_tmpId,_tmpAlriLioId,_tmpNavigationSequence,_tmpNavigationSequenceManual,_tmpLatitude,_tmpLongitude,_tmpStopType,_tmpPriorityZone,_tmpDelivered,_tmpDeliveryAttempted,_tmpRecipientName,_tmpRecipientStreet,_tmpRecipientStreet2,_tmpRecipientCity,_tmpRecipientState,_tmpRecipientZip,_tmpRecipientPhone,_tmpAddressNotes,_tmpAddressVerified,_tmpAddressFlagged,_tmpAddressFlag,_tmpTotalPackages,_tmpPackageTrackingNumbers,_tmpPremiumService,_tmpStopInstructions,_tmpSID,_tmpAlternateLocation,_tmpScheduledPickup,_tmpGeocoderSource,_tmpStopLocation,_tmpDoorLocation,_tmpModifiedOffline,_tmpEstimated,_tmpTotalVolume,_tmpPersistLocation,_tmpSignatureRequired,_tmpMarkerShapeValue,_tmpClassification,_tmpCarrierStatus,_tmpCombinedStatus,_tmpShouldDelete,_tmpStopWindow,_tmpAutoDelivered,_tmpHidden);
        _result.add(_item);
      }
      // The list holds every matching row, or none when the alriLioId has no stops.
      return _result;
    } finally {
      // The cursor is closed, the span finished and _statement.release() called in finally, whether the
      // loop completes or a row throws.
      _cursor.close();
      if (_ciSpan != null) {
        _ciSpan.finish();
      }
      _statement.release();
    }
  }

  @Override
  public void syncDelete(final List<Stop> stops) {
    // Blocking list delete. The span starts before the assertion and transaction, and it is marked
    // OK only when the delete commits.
    ISpan _ciSpanCreated = Sentry.getSpan();
    ISpan _ciSpan = null;
    if (_ciSpanCreated != null) {
      _ciSpan = _ciSpanCreated.startChild("db.sql.room", "com.talsatro.base.api.models.StopsDao");
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each Stop in the list is deleted by its id inside this single transaction, and the total
      // affected count is discarded.
      __deletionAdapterOfStop.handleMultiple(stops);
      __db.setTransactionSuccessful();
      if(_ciSpan != null) {
        _ciSpan.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_ciSpan != null) {
        _ciSpan.finish();
      }
    }
  }

  @Override
  public void syncInsert(final List<Stop> stops) {
    // Blocking list insert-or-replace. It returns only after the transaction has ended.
    ISpan _ciSpanCreated = Sentry.getSpan();
    ISpan _ciSpan = null;
    if (_ciSpanCreated != null) {
      _ciSpan = _ciSpanCreated.startChild("db.sql.room", "com.talsatro.base.api.models.StopsDao");
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Elements are inserted in list order, so when two Stops clash on a key, the later one is
      // the row left in the table.
      __insertionAdapterOfStop.insert(stops);
      __db.setTransactionSuccessful();
      if(_ciSpan != null) {
        _ciSpan.setStatus(SpanStatus.OK);
      }
    } finally {
      // endTransaction commits when setTransactionSuccessful ran; if the insert threw, it rolls
      // back every row from this call before the exception reaches the caller.
      __db.endTransaction();
      if (_ciSpan != null) {
        _ciSpan.finish();
      }
    }
  }
}
