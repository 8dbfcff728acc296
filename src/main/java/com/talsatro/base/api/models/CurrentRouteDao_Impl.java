/*
 * Stores, deletes and reads CurrentRoute rows in a Room SQLite database, mapping each object to a
 * 16-column `CurrentRoute` row and back. Writes go through one shared insertion adapter and one
 * shared deletion adapter. Each write runs inside its own transaction, either as a suspending call
 * through CoroutinesRoom or as a blocking sync call. Reads rebuild every row with the same
 * column-by-column mapping, either once through getRoutes or as a Flow that re-queries after the
 * table changes. Every database call opens a Sentry child span when a parent span is active and
 * finishes it in a finally block.
 */
package com.talsatro.base.api.models;

import app.api.adapters.DriverAdapter;
import com.talsatro.base.api.adapters.LocalDateAdapter;
import app.api.adapters.AlriLioStatusAdapter;

import androidx.room.CoroutinesRoom;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import android.database.Cursor;
import android.os.CancellationSignal;

import kotlinx.coroutines.flow.Flow;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.time.LocalDate;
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
public final class CurrentRouteDao_Impl implements CurrentRouteDao {
  // Database every statement runs against; the two adapters below are built on it, so they share
  // its connection and transaction state.
  private final RoomDatabase __db;

  // Shared by all four insert methods; it prepares the INSERT statement and binds one CurrentRoute
  // per execution.
  private final EntityInsertionAdapter<CurrentRoute> __insertionAdapterOfCurrentRoute;

  // Shared by all four delete methods; it binds only the id, so the other fields of the passed
  // objects play no part in which row is removed.
  private final EntityDeletionOrUpdateAdapter<CurrentRoute> __deletionAdapterOfCurrentRoute;

  // Declared but not called in this class: day is written with LocalDate.toString and read with
  // LocalDate.parse directly.
  private final LocalDateAdapter __localDateConverter = new LocalDateAdapter();

  // Turns the driver field to a string on write and back to a Driver on read, since the column
  // holds text.
  private final DriverAdapter __driverConverter = new DriverAdapter();

  // Turns the status field to and from the text stored in the `status` column.
  private final AlriLioStatusAdapter __alriLioStatusConverter = new AlriLioStatusAdapter();

  // Builds both adapters once, so each write reuses the same SQL text instead of rebuilding it per
  // call.
  public CurrentRouteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCurrentRoute = new EntityInsertionAdapter<CurrentRoute>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that would break a uniqueness constraint does not fail the
        // insert; SQLite deletes the clashing row and writes this one, so inserting an already
        // stored route overwrites it. The 16 placeholders must stay in the same order as the bind
        // indexes below.
        return "INSERT OR REPLACE INTO `CurrentRoute` (`id`,`route`,`day`,`driverId`,`vehicle`,`url`,`current`,`milesTraveled`,`milesTotal`,`estTravelTime`,`estDistance`,`status`,`optimizeSeq`,`estimateOnly`,`driver`,`routeName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurrentRoute value) {
        // id and route are bound as plain longs with no null check, so the getters must not return
        // null here.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRoute());
        final LocalDate _tmpDay = value.getDay();
        // A LocalDate becomes its ISO yyyy-MM-dd text, and a null day becomes SQL NULL rather than
        // the text "null".
        final String _tmp = _tmpDay != null ? _tmpDay.toString() : null;
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getDriverId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getDriverId());
        }
        if (value.getVehicle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getVehicle());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUrl());
        }
        // Nullable Boolean is stored as an integer: true binds 1, false binds 0, null binds NULL,
        // so the three states stay distinct on disk.
        final Integer _tmp_1 = value.getCurrent() == null ? null : (value.getCurrent() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
        if (value.getMilesTraveled() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getMilesTraveled());
        }
        if (value.getMilesTotal() == null) {
          stmt.bindNull(9);
        } else {
          // milesTotal is the only column bound as a REAL; the other numeric fields are bound as
          // integers.
          stmt.bindDouble(9, value.getMilesTotal());
        }
        if (value.getEstTravelTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getEstTravelTime());
        }
        if (value.getEstDistance() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getEstDistance());
        }
        // A status the converter maps to null is stored as NULL, but the read path throws on a
        // null status, so such a row can't be read back.
        final String _tmp_2 = __alriLioStatusConverter.toJson2(value.getStatus());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        final Integer _tmp_3 = value.getOptimizeSeq() == null ? null : (value.getOptimizeSeq() ? 1 : 0);
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_3);
        }
        final Integer _tmp_4 = value.getEstimateOnly() == null ? null : (value.getEstimateOnly() ? 1 : 0);
        if (_tmp_4 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_4);
        }
        // A driver the converter maps to null is stored as NULL; on read that NULL goes back
        // through the converter rather than being skipped.
        final String _tmp_5 = __driverConverter.toJson2(value.getDriver());
        if (_tmp_5 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_5);
        }
        if (value.getRouteName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getRouteName());
        }
      }
    };
    this.__deletionAdapterOfCurrentRoute = new EntityDeletionOrUpdateAdapter<CurrentRoute>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone; an object whose id has no row deletes nothing and raises no error.
        return "DELETE FROM `CurrentRoute` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurrentRoute value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public Object insert(final CurrentRoute[] routes, final Continuation<? super Unit> continuation) {
    // The true flag tells Room this block writes, so it runs on Room's transaction dispatcher; the
    // suspending result is handed back through the continuation.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _sentrySpan = Sentry.getSpan();
        // Sentry.getSpan() yields the active span or null, so a child span is only created when
        // some caller already started tracing.
        final ISpan _sentryRoomSpan = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "com.talsatro.base.api.models.CurrentRouteDao") : null;
        // One transaction around the whole array means either every route is written or, if one
        // bind or insert throws, none are.
        __db.beginTransaction();
        try {
          __insertionAdapterOfCurrentRoute.insert(routes);
          // Status is set to OK only after the insert succeeded, so a failed insert finishes its
          // span with no status.
          __db.setTransactionSuccessful();
          if (_sentryRoomSpan != null) {
              _sentryRoomSpan.setStatus(SpanStatus.OK);
            }
          return Unit.INSTANCE;
        } finally {
          // Ending without setTransactionSuccessful rolls the batch back; the span is finished in
          // the same finally so it closes on both paths.
          __db.endTransaction();
          if (_sentryRoomSpan != null) {
              _sentryRoomSpan.finish();
            }
        }
      }
    }, continuation);
  }

  // Same flow as the array overload, for a List: one transaction, one span, the same replace
  // semantics.
  @Override
  public Object insert(final List<CurrentRoute> routes,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _sentrySpan = Sentry.getSpan();
        final ISpan _sentryRoomSpan = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "com.talsatro.base.api.models.CurrentRouteDao") : null;
        __db.beginTransaction();
        try {
          __insertionAdapterOfCurrentRoute.insert(routes);
          __db.setTransactionSuccessful();
          if (_sentryRoomSpan != null) {
              _sentryRoomSpan.setStatus(SpanStatus.OK);
            }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (_sentryRoomSpan != null) {
              _sentryRoomSpan.finish();
            }
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final CurrentRoute[] routes, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _sentrySpan = Sentry.getSpan();
        final ISpan _sentryRoomSpan = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "com.talsatro.base.api.models.CurrentRouteDao") : null;
        __db.beginTransaction();
        try {
          // handleMultiple runs the DELETE once per element; an empty array runs no statement and
          // commits an empty transaction.
          __deletionAdapterOfCurrentRoute.handleMultiple(routes);
          __db.setTransactionSuccessful();
          if (_sentryRoomSpan != null) {
              _sentryRoomSpan.setStatus(SpanStatus.OK);
            }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (_sentryRoomSpan != null) {
              _sentryRoomSpan.finish();
            }
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final List<CurrentRoute> routes,
      final Continuation<? super Unit> continuation) {
    // Same flow as the array overload: all listed ids are deleted in one transaction or none are.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _sentrySpan = Sentry.getSpan();
        final ISpan _sentryRoomSpan = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "com.talsatro.base.api.models.CurrentRouteDao") : null;
        __db.beginTransaction();
        try {
          __deletionAdapterOfCurrentRoute.handleMultiple(routes);
          __db.setTransactionSuccessful();
          if (_sentryRoomSpan != null) {
              _sentryRoomSpan.setStatus(SpanStatus.OK);
            }
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          if (_sentryRoomSpan != null) {
              _sentryRoomSpan.finish();
            }
        }
      }
    }, continuation);
  }

  @Override
  public Object getRoutes(final Continuation<? super List<CurrentRoute>> continuation) {
    final String _sql = "SELECT * FROM currentroute";
    // Acquired from Room's shared pool with zero bind arguments; it has to be released after use,
    // which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets the coroutine caller cancel the running query; cancelling the continuation signals it.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false marks this as a read-only block outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CurrentRoute>>() {
      @Override
      public List<CurrentRoute> call() throws Exception {
        final ISpan _sentrySpan = Sentry.getSpan();
        final ISpan _sentryRoomSpan = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "com.talsatro.base.api.models.CurrentRouteDao") : null;
        // The final false asks Room not to copy the cursor into memory first, so rows are read
        // straight from the live cursor and it must be closed afterward.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are looked up once by name, so SELECT * column order does not matter;
          // a missing column throws immediately instead of yielding wrong fields.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "route");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
          final int _cursorIndexOfVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "current");
          final int _cursorIndexOfMilesTraveled = CursorUtil.getColumnIndexOrThrow(_cursor, "milesTraveled");
          final int _cursorIndexOfMilesTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "milesTotal");
          final int _cursorIndexOfEstTravelTime = CursorUtil.getColumnIndexOrThrow(_cursor, "estTravelTime");
          final int _cursorIndexOfEstDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "estDistance");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfOptimizeSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "optimizeSeq");
          final int _cursorIndexOfEstimateOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "estimateOnly");
          final int _cursorIndexOfDriver = CursorUtil.getColumnIndexOrThrow(_cursor, "driver");
          final int _cursorIndexOfRouteName = CursorUtil.getColumnIndexOrThrow(_cursor, "routeName");
          // Presized to the row count, so a table of, say, 40 rows fills the list without
          // regrowing.
          final List<CurrentRoute> _result = new ArrayList<CurrentRoute>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CurrentRoute _item;
            final long _tmpId;
            // id and route are read with getLong without a null check; a NULL in these columns
            // reads as 0.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpRoute;
            _tmpRoute = _cursor.getLong(_cursorIndexOfRoute);
            LocalDate _tmpDay = null;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDay)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDay);
            }
            try {
              _tmpDay = LocalDate.parse(_tmp);
            } catch (Exception e) {
              // missing or unparseable days are read as null
            }
            final Long _tmpDriverId;
            if (_cursor.isNull(_cursorIndexOfDriverId)) {
              _tmpDriverId = null;
            } else {
              _tmpDriverId = _cursor.getLong(_cursorIndexOfDriverId);
            }
            final Long _tmpVehicle;
            if (_cursor.isNull(_cursorIndexOfVehicle)) {
              _tmpVehicle = null;
            } else {
              _tmpVehicle = _cursor.getLong(_cursorIndexOfVehicle);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final Boolean _tmpCurrent;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCurrent)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfCurrent);
            }
            // Any nonzero integer reads as true, so a stored 1 gives true, 0 gives false, and an
            // unexpected 2 also gives true; NULL stays null.
            _tmpCurrent = _tmp_1 == null ? null : _tmp_1 != 0;
            final Integer _tmpMilesTraveled;
            if (_cursor.isNull(_cursorIndexOfMilesTraveled)) {
              _tmpMilesTraveled = null;
            } else {
              // Read with getInt, so a stored value beyond the int range would not come back as
              // written.
              _tmpMilesTraveled = _cursor.getInt(_cursorIndexOfMilesTraveled);
            }
            final Double _tmpMilesTotal;
            if (_cursor.isNull(_cursorIndexOfMilesTotal)) {
              _tmpMilesTotal = null;
            } else {
              _tmpMilesTotal = _cursor.getDouble(_cursorIndexOfMilesTotal);
            }
            final Integer _tmpEstTravelTime;
            if (_cursor.isNull(_cursorIndexOfEstTravelTime)) {
              _tmpEstTravelTime = null;
            } else {
              _tmpEstTravelTime = _cursor.getInt(_cursorIndexOfEstTravelTime);
            }
            final Integer _tmpEstDistance;
            if (_cursor.isNull(_cursorIndexOfEstDistance)) {
              _tmpEstDistance = null;
            } else {
              _tmpEstDistance = _cursor.getInt(_cursorIndexOfEstDistance);
            }
            final AlriLioStatus _tmpStatus;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
            }
            // The converter gets the raw text or null; whatever it returns is cast to
            // AlriLioStatus.
            _tmpStatus = (AlriLioStatus) __alriLioStatusConverter.fromJson2(_tmp_2);
            // status is the one column whose null result aborts the whole read: one bad row makes
            // getRoutes throw instead of returning a partial list.
            if (_tmpStatus == null) {
              throw new IllegalStateException("Expected non-null com.talsatro.base.api.models.AlriLioStatus, but it was null.");
            }
            final Boolean _tmpOptimizeSeq;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfOptimizeSeq)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfOptimizeSeq);
            }
            _tmpOptimizeSeq = _tmp_3 == null ? null : _tmp_3 != 0;
            final Boolean _tmpEstimateOnly;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfEstimateOnly)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfEstimateOnly);
            }
            _tmpEstimateOnly = _tmp_4 == null ? null : _tmp_4 != 0;
            // The constructor takes the first 14 fields; driver and routeName are not constructor
            // arguments and are filled in through setters right after.
            _item = new CurrentRoute(_tmpId,_tmpRoute,_tmpDay,_tmpDriverId,_tmpVehicle,_tmpUrl,_tmpCurrent,_tmpMilesTraveled,_tmpMilesTotal,_tmpEstTravelTime,_tmpEstDistance,_tmpStatus,_tmpOptimizeSeq,_tmpEstimateOnly);
            final Driver _tmp_5;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfDriver)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfDriver);
            }
            // Unlike status, a null driver is accepted and set as is.
            _tmp_5 = (Driver) __driverConverter.fromJson2(_tmp_6);
            _item.setDriver(_tmp_5);
            final String _tmpRouteName;
            if (_cursor.isNull(_cursorIndexOfRouteName)) {
              _tmpRouteName = null;
            } else {
              _tmpRouteName = _cursor.getString(_cursorIndexOfRouteName);
            }
            _item.setRouteName(_tmpRouteName);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor, finishing the span and releasing the pooled statement all happen
          // even when a row throws mid-loop.
          _cursor.close();
          if (_sentryRoomSpan != null) {
              _sentryRoomSpan.finish();
            }
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<CurrentRoute>> listenToRoutes() {
    // Same query and row mapping as getRoutes, but delivered as a stream.
    final String _sql = "SELECT * FROM currentroute";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room watches the named table and reruns call after each committed change to it, emitting a
    // fresh full list each time; no cancellation signal is passed here.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"currentroute"}, new Callable<List<CurrentRoute>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<CurrentRoute> call() throws Exception {
        final ISpan _sentrySpan = Sentry.getSpan();
        final ISpan _sentryRoomSpan = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "com.talsatro.base.api.models.CurrentRouteDao") : null;
        // Each re-query opens a new cursor; the finally block closes it and finishes that run's
        // span but leaves the statement for the next run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "route");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
          final int _cursorIndexOfVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "vehicle");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, "current");
          final int _cursorIndexOfMilesTraveled = CursorUtil.getColumnIndexOrThrow(_cursor, "milesTraveled");
          final int _cursorIndexOfMilesTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "milesTotal");
          final int _cursorIndexOfEstTravelTime = CursorUtil.getColumnIndexOrThrow(_cursor, "estTravelTime");
          final int _cursorIndexOfEstDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "estDistance");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfOptimizeSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "optimizeSeq");
          final int _cursorIndexOfEstimateOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "estimateOnly");
          final int _cursorIndexOfDriver = CursorUtil.getColumnIndexOrThrow(_cursor, "driver");
          final int _cursorIndexOfRouteName = CursorUtil.getColumnIndexOrThrow(_cursor, "routeName");
          // The list is rebuilt from scratch on every emission, so collectors always get the whole
          // table, never a diff.
          final List<CurrentRoute> _result = new ArrayList<CurrentRoute>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CurrentRoute _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpRoute;
            _tmpRoute = _cursor.getLong(_cursorIndexOfRoute);
            LocalDate _tmpDay = null;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDay)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDay);
            }
            try {
              _tmpDay = LocalDate.parse(_tmp);
            } catch (Exception e) {
              // missing or unparseable days are read as null
            }
            final Long _tmpDriverId;
            if (_cursor.isNull(_cursorIndexOfDriverId)) {
              _tmpDriverId = null;
            } else {
              _tmpDriverId = _cursor.getLong(_cursorIndexOfDriverId);
            }
            final Long _tmpVehicle;
            if (_cursor.isNull(_cursorIndexOfVehicle)) {
              _tmpVehicle = null;
            } else {
              _tmpVehicle = _cursor.getLong(_cursorIndexOfVehicle);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final Boolean _tmpCurrent;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCurrent)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfCurrent);
            }
            _tmpCurrent = _tmp_1 == null ? null : _tmp_1 != 0;
            final Integer _tmpMilesTraveled;
            if (_cursor.isNull(_cursorIndexOfMilesTraveled)) {
              _tmpMilesTraveled = null;
            } else {
              _tmpMilesTraveled = _cursor.getInt(_cursorIndexOfMilesTraveled);
            }
            final Double _tmpMilesTotal;
            if (_cursor.isNull(_cursorIndexOfMilesTotal)) {
              _tmpMilesTotal = null;
            } else {
              _tmpMilesTotal = _cursor.getDouble(_cursorIndexOfMilesTotal);
            }
            final Integer _tmpEstTravelTime;
            if (_cursor.isNull(_cursorIndexOfEstTravelTime)) {
              _tmpEstTravelTime = null;
            } else {
              _tmpEstTravelTime = _cursor.getInt(_cursorIndexOfEstTravelTime);
            }
            final Integer _tmpEstDistance;
            if (_cursor.isNull(_cursorIndexOfEstDistance)) {
              _tmpEstDistance = null;
            } else {
              _tmpEstDistance = _cursor.getInt(_cursorIndexOfEstDistance);
            }
            final AlriLioStatus _tmpStatus;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
            }
            // A null status aborts this emission with an exception, which reaches the collector of
            // the Flow.
            _tmpStatus = (AlriLioStatus) __alriLioStatusConverter.fromJson2(_tmp_2);
            if (_tmpStatus == null) {
              throw new IllegalStateException("Expected non-null com.talsatro.base.api.models.AlriLioStatus, but it was null.");
            }
            final Boolean _tmpOptimizeSeq;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfOptimizeSeq)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfOptimizeSeq);
            }
            _tmpOptimizeSeq = _tmp_3 == null ? null : _tmp_3 != 0;
            final Boolean _tmpEstimateOnly;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfEstimateOnly)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfEstimateOnly);
            }
            _tmpEstimateOnly = _tmp_4 == null ? null : _tmp_4 != 0;
            // Built the same way as in getRoutes, so both read paths produce identical objects for
            // the same row.
            _item = new CurrentRoute(_tmpId,_tmpRoute,_tmpDay,_tmpDriverId,_tmpVehicle,_tmpUrl,_tmpCurrent,_tmpMilesTraveled,_tmpMilesTotal,_tmpEstTravelTime,_tmpEstDistance,_tmpStatus,_tmpOptimizeSeq,_tmpEstimateOnly);
            final Driver _tmp_5;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfDriver)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfDriver);
            }
            _tmp_5 = (Driver) __driverConverter.fromJson2(_tmp_6);
            _item.setDriver(_tmp_5);
            final String _tmpRouteName;
            if (_cursor.isNull(_cursorIndexOfRouteName)) {
              _tmpRouteName = null;
            } else {
              _tmpRouteName = _cursor.getString(_cursorIndexOfRouteName);
            }
            _item.setRouteName(_tmpRouteName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          if (_sentryRoomSpan != null) {
              _sentryRoomSpan.finish();
            }
        }
      }
    });
  }

  // Blocking counterpart of the suspending array insert: it runs on the calling thread and returns
  // only after the commit or rollback.
  @Override
  public void syncInsert(final CurrentRoute... routes) {
    final ISpan _sentrySpan = Sentry.getSpan();
    final ISpan _sentryRoomSpan = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "com.talsatro.base.api.models.CurrentRouteDao") : null;
    // Throws if the caller is inside a transaction opened by the suspending API, where a blocking
    // transaction must not be nested.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same replace-on-conflict insert as the suspending path, so a route written by either path
      // is overwritten by a later write from the other.
      __insertionAdapterOfCurrentRoute.insert(routes);
      __db.setTransactionSuccessful();
      if (_sentryRoomSpan != null) {
        _sentryRoomSpan.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_sentryRoomSpan != null) {
        _sentryRoomSpan.finish();
      }
    }
  }

  // List form of syncInsert: the same transaction, rollback and span handling as the varargs
  // version.
  @Override
  public void syncInsert(final List<CurrentRoute> routes) {
    final ISpan _sentrySpan = Sentry.getSpan();
    final ISpan _sentryRoomSpan = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "com.talsatro.base.api.models.CurrentRouteDao") : null;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCurrentRoute.insert(routes);
      __db.setTransactionSuccessful();
      if (_sentryRoomSpan != null) {
        _sentryRoomSpan.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_sentryRoomSpan != null) {
        _sentryRoomSpan.finish();
      }
    }
  }

  // Blocking delete by id for each argument; all rows go in one transaction, and if any statement
  // throws, none are removed.
  @Override
  public void syncDelete(final CurrentRoute... routes) {
    final ISpan _sentrySpan = Sentry.getSpan();
    final ISpan _sentryRoomSpan = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "com.talsatro.base.api.models.CurrentRouteDao") : null;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Calling with no arguments passes an empty array, which deletes nothing and still commits.
      __deletionAdapterOfCurrentRoute.handleMultiple(routes);
      __db.setTransactionSuccessful();
      if (_sentryRoomSpan != null) {
        _sentryRoomSpan.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_sentryRoomSpan != null) {
        _sentryRoomSpan.finish();
      }
    }
  }

  // List form of syncDelete, with the same all-or-nothing transaction and span handling.
  @Override
  public void syncDelete(final List<CurrentRoute> routes) {
    final ISpan _sentrySpan = Sentry.getSpan();
    final ISpan _sentryRoomSpan = _sentrySpan != null ? _sentrySpan.startChild("db.sql.room", "com.talsatro.base.api.models.CurrentRouteDao") : null;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCurrentRoute.handleMultiple(routes);
      __db.setTransactionSuccessful();
      if (_sentryRoomSpan != null) {
        _sentryRoomSpan.setStatus(SpanStatus.OK);
      }
    } finally {
      __db.endTransaction();
      if (_sentryRoomSpan != null) {
        _sentryRoomSpan.finish();
      }
    }
  }

  // Returns an empty list, so Room is told of no converter classes it must supply; the three
  // converters above are instead created directly as fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
