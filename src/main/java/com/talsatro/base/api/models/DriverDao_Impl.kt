/*
 * Persists Driver objects in one SQLite table through Room, flattening each Driver into a
 * thirty-column row in which the nested User fills six columns and the current route object keeps
 * only its id. Writes run inside a database transaction, using an INSERT OR REPLACE adapter, a
 * delete adapter matched on driverId, or a shared statement that empties the table. Reads map
 * columns to a Driver the same way at each site and come either as suspend functions that query
 * once or as Flows from CoroutinesRoom.createFlow that rerun after changes to the driver table.
 * Every database operation opens a Sentry child span under the active span, if there is one, and
 * finishes it afterwards.
 */
package com.talsatro.base.api.models

import app.api.adapters.GenericAdapterR

import androidx.room.util.query

import androidx.room.CoroutinesRoom
import androidx.room.util.getColumnIndexOrThrow
import android.database.Cursor
import android.os.CancellationSignal
import app.api.adapters.DateConverter
import app.api.adapters.OffsetDateTimeConverter
import app.api.adapters.StringAdapter
import kotlinx.coroutines.flow.Flow
import io.sentry.ISpan
import io.sentry.Sentry
import io.sentry.SpanStatus
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import java.time.OffsetDateTime
import java.util.Date
import java.util.concurrent.Callable

/**
 * Implements DriverDao over the RoomDatabase passed in. The constructor does its work in init, so
 * every field is ready before any DAO method can be called. One instance can serve many calls
 * because its adapters and its shared delete statement are kept in fields and reused, not rebuilt
 * on each call.
 */
class DriverDao_Impl(
  db: RoomDatabase,
) : DriverDao {
  /**
   * The database every query, statement and transaction in this class runs against. The adapters
   * built in init receive the same instance through the constructor parameter, so writes and reads
   * here always share one connection pool and one invalidation tracker.
   */
  private val __db: RoomDatabase

  /**
   * Writes Driver rows for insert and syncInsert, in both their vararg and list forms. Each entity
   * is bound into the thirty placeholders of the INSERT OR REPLACE statement defined in init, one
   * execution per entity.
   */
  private val __insertionAdapterOfDriver: EntityInsertionAdapter<Driver>

  /**
   * Deletes Driver rows for delete and syncDelete, in both their vararg and list forms. It binds
   * only driverId, so the other fields of the objects passed in play no part in deciding which row
   * is removed.
   */
  private val __deletionAdapterOfDriver: EntityDeletionOrUpdateAdapter<Driver>

  /**
   * One compiled DELETE statement with no WHERE clause, used only by deleteData. It is acquired
   * and released around each use, so the compiled form can be handed out again on later calls.
   */
  private val __preparedStmtOfDeleteData: SharedSQLiteStatement

  /**
   * Turns the userAgent list into the text stored in column 4 and back. On read its result is
   * assigned directly to the Driver, so whatever it returns for a null input becomes the userAgent
   * of a row whose column is NULL.
   */
  private val __stringListConverter: StringAdapter = StringAdapter()

  /**
   * Converts lastLocation to a stored string on write and back on read. It is built with the
   * DriverLastLocation class, and every reader casts its result to DriverLastLocation?, so a
   * non-null value of another type would fail the cast with ClassCastException.
   */
  private val __driverLastLocationConverter: GenericAdapterR =
      GenericAdapterR(DriverLastLocation::class)

  /**
   * Shared converter instance, not constructed here, that maps roomUpdatedAt to a Long on write
   * and from a Long on read. Every reader treats a null result as an error, so each stored row
   * needs a value this converter turns back into a non-null OffsetDateTime.
   */
  private val __offsetTimeConverter: OffsetDateTimeConverter = OffsetDateTimeConverter

  /**
   * Used only when reading lastLogin. Writing skips it and calls Date.time directly.
   */
  private val __dateConverter: DateConverter = DateConverter

  /**
   * Builds the two entity adapters and the shared statement once per DAO instance. Each is an
   * anonymous subclass whose createQuery supplies the SQL and whose bind, where present, fills its
   * placeholders; the SQL is compiled when a statement is first acquired, not here.
   */
  init {
    this.__db = db
    this.__insertionAdapterOfDriver = object : EntityInsertionAdapter<Driver>(
        db
    ) {
      // The column names here fix what placeholder positions 1 to 30 mean in bind below; adding or
      // moving a column means shifting every later index there too. OR REPLACE makes a row that
      // clashes with an existing row on a uniqueness constraint replace it instead of failing, so
      // inserting a Driver that is already stored overwrites all thirty of its columns.
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Driver` (`driverId`,`customer`,`route`,`userAgent`,`isManager`,`fedexDriverId`,`lockUIWhenDriving`,`mobileNotifications`,`isClockedIn`,`hasStartedDriveTime`,`shiftTimeToday`,`driveTimeToday`,`shiftTimeThisWeek`,`driveTimeThisWeek`,`stopCountToday`,`stopsPerHourToday`,`stopsPerHourThisWeek`,`milesTraveledToday`,`milesTraveledThisWeek`,`milesTraveledAllTime`,`allowReorderRoute`,`lastLocation`,`roomUpdatedAt`,`userId`,`username`,`firstName`,`lastName`,`email`,`lastLogin`,`routeId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Called once per entity by the insertion adapter. Each nullable field follows the same
      // rule: null binds SQL NULL at its position and anything else binds its value, so all thirty
      // placeholders are set on every call, including when the entity carries no user.
      public override fun bind(statement: SupportSQLiteStatement, entity: Driver) {
        statement.bindLong(1, entity.driverId)
        // customer is an Int widened to Long for binding. Readers take it back with getInt, so any
        // value written from an Int returns unchanged.
        statement.bindLong(2, entity.customer.toLong())
        val _tmpRoute: Long? = entity.route
        if (_tmpRoute == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpRoute)
        }
        // The list is turned into one string before binding. If the converter returns null, column
        // 4 is left NULL, and readers then pass null back into listFromJson.
        val _tmp: String? = __stringListConverter.listToJson(entity.userAgent)
        if (_tmp == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmp)
        }
        // Nullable Booleans are stored as integers with three states: true binds 1, false binds 0
        // and null binds NULL. Readers reverse this with a null check followed by != 0, so the
        // null state survives a round trip. The same two-step pattern repeats for columns 7, 8, 9,
        // 10 and 21.
        val _tmp_1: Int?
        val _tmpNullable: Boolean? = entity.isManager
        if (_tmpNullable == null) {
          _tmp_1 = null
        } else {
          _tmp_1 = if (_tmpNullable) 1 else 0
        }
        if (_tmp_1 == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmp_1.toLong())
        }
        // Column 6 holds a plain nullable string with no conversion on either side.
        val _tmpFedexDriverId: String? = entity.fedexDriverId
        if (_tmpFedexDriverId == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpFedexDriverId)
        }
        val _tmp_2: Int?
        val _tmpNullable_1: Boolean? = entity.lockUIWhenDriving
        if (_tmpNullable_1 == null) {
          _tmp_2 = null
        } else {
          _tmp_2 = if (_tmpNullable_1) 1 else 0
        }
        if (_tmp_2 == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmp_2.toLong())
        }
        val _tmp_3: Int?
        val _tmpNullable_2: Boolean? = entity.mobileNotifications
        if (_tmpNullable_2 == null) {
          _tmp_3 = null
        } else {
          _tmp_3 = if (_tmpNullable_2) 1 else 0
        }
        if (_tmp_3 == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmp_3.toLong())
        }
        val _tmp_4: Int?
        val _tmpNullable_3: Boolean? = entity.isClockedIn
        if (_tmpNullable_3 == null) {
          _tmp_4 = null
        } else {
          _tmp_4 = if (_tmpNullable_3) 1 else 0
        }
        if (_tmp_4 == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmp_4.toLong())
        }
        val _tmp_5: Int?
        val _tmpNullable_4: Boolean? = entity.hasStartedDriveTime
        if (_tmpNullable_4 == null) {
          _tmp_5 = null
        } else {
          _tmp_5 = if (_tmpNullable_4) 1 else 0
        }
        if (_tmp_5 == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmp_5.toLong())
        }
        // Columns 11 to 20 are nullable Doubles bound with bindDouble. A null value becomes NULL
        // rather than 0.0, so it reads back as null and not as zero.
        val _tmpShiftTimeToday: Double? = entity.shiftTimeToday
        if (_tmpShiftTimeToday == null) {
          statement.bindNull(11)
        } else {
          statement.bindDouble(11, _tmpShiftTimeToday)
        }
        val _tmpDriveTimeToday: Double? = entity.driveTimeToday
        if (_tmpDriveTimeToday == null) {
          statement.bindNull(12)
        } else {
          statement.bindDouble(12, _tmpDriveTimeToday)
        }
        val _tmpShiftTimeThisWeek: Double? = entity.shiftTimeThisWeek
        if (_tmpShiftTimeThisWeek == null) {
          statement.bindNull(13)
        } else {
          statement.bindDouble(13, _tmpShiftTimeThisWeek)
        }
        val _tmpDriveTimeThisWeek: Double? = entity.driveTimeThisWeek
        if (_tmpDriveTimeThisWeek == null) {
          statement.bindNull(14)
        } else {
          statement.bindDouble(14, _tmpDriveTimeThisWeek)
        }
        val _tmpStopCountToday: Double? = entity.stopCountToday
        if (_tmpStopCountToday == null) {
          statement.bindNull(15)
        } else {
          statement.bindDouble(15, _tmpStopCountToday)
        }
        val _tmpStopsPerHourToday: Double? = entity.stopsPerHourToday
        if (_tmpStopsPerHourToday == null) {
          statement.bindNull(16)
        } else {
          statement.bindDouble(16, _tmpStopsPerHourToday)
        }
        val _tmpStopsPerHourThisWeek: Double? = entity.stopsPerHourThisWeek
        if (_tmpStopsPerHourThisWeek == null) {
          statement.bindNull(17)
        } else {
          statement.bindDouble(17, _tmpStopsPerHourThisWeek)
        }
        val _tmpMilesTraveledToday: Double? = entity.milesTraveledToday
        if (_tmpMilesTraveledToday == null) {
          statement.bindNull(18)
        } else {
          statement.bindDouble(18, _tmpMilesTraveledToday)
        }
        val _tmpMilesTraveledThisWeek: Double? = entity.milesTraveledThisWeek
        if (_tmpMilesTraveledThisWeek == null) {
          statement.bindNull(19)
        } else {
          statement.bindDouble(19, _tmpMilesTraveledThisWeek)
        }
        val _tmpMilesTraveledAllTime: Double? = entity.milesTraveledAllTime
        if (_tmpMilesTraveledAllTime == null) {
          statement.bindNull(20)
        } else {
          statement.bindDouble(20, _tmpMilesTraveledAllTime)
        }
        val _tmp_6: Int?
        val _tmpNullable_5: Boolean? = entity.allowReorderRoute
        if (_tmpNullable_5 == null) {
          _tmp_6 = null
        } else {
          _tmp_6 = if (_tmpNullable_5) 1 else 0
        }
        if (_tmp_6 == null) {
          statement.bindNull(21)
        } else {
          statement.bindLong(21, _tmp_6.toLong())
        }
        // lastLocation is stored as the string the converter produces. A null result from toJson2
        // leaves column 22 NULL, which readers hand to fromJson2 as null.
        val _tmp_7: String? = __driverLastLocationConverter.toJson2(entity.lastLocation)
        if (_tmp_7 == null) {
          statement.bindNull(22)
        } else {
          statement.bindString(22, _tmp_7)
        }
        // roomUpdatedAt becomes a Long through the shared converter. Every reader requires this
        // column to turn back into a non-null OffsetDateTime and throws otherwise, so the value
        // bound here must be non-null for the row to stay readable. It is also the stored value
        // getDriver(roomUpdatedAt) compares its argument against.
        val _tmp_8: Long? = __offsetTimeConverter.toEpochMillis(entity.roomUpdatedAt)
        if (_tmp_8 == null) {
          statement.bindNull(23)
        } else {
          statement.bindLong(23, _tmp_8)
        }
        // The nested User is flattened into columns 24 to 29. When it is present, userId binds
        // directly because its type is not nullable, and the other five fields follow the
        // null-to-NULL rule.
        val _tmpUser: User? = entity.user
        if (_tmpUser != null) {
          statement.bindLong(24, _tmpUser.userId)
          val _tmpUsername: String? = _tmpUser.username
          if (_tmpUsername == null) {
            statement.bindNull(25)
          } else {
            statement.bindString(25, _tmpUsername)
          }
          val _tmpFirstName: String? = _tmpUser.firstName
          if (_tmpFirstName == null) {
            statement.bindNull(26)
          } else {
            statement.bindString(26, _tmpFirstName)
          }
          val _tmpLastName: String? = _tmpUser.lastName
          if (_tmpLastName == null) {
            statement.bindNull(27)
          } else {
            statement.bindString(27, _tmpLastName)
          }
          val _tmpEmail: String? = _tmpUser.email
          if (_tmpEmail == null) {
            statement.bindNull(28)
          } else {
            statement.bindString(28, _tmpEmail)
          }
          // lastLogin is written as Date.time milliseconds, but it is read back through
          // __dateConverter.toDate. A round trip holds only if toDate accepts that same
          // millisecond value.
          val _tmp_9: Long?
          val _tmpLastLogin: Date? = _tmpUser.lastLogin
          if (_tmpLastLogin != null) {
            _tmp_9 = _tmpLastLogin.time
          } else {
            _tmp_9 = null
          }
          if (_tmp_9 == null) {
            statement.bindNull(29)
          } else {
            statement.bindLong(29, _tmp_9)
          }
        } else {
          // With no user, all six user columns are set to NULL. The same statement object is
          // rebound for each entity in a batch, and SQLite keeps old bindings until they are
          // replaced, so skipping these would let values from the previous entity leak into this
          // row.
          statement.bindNull(24)
          statement.bindNull(25)
          statement.bindNull(26)
          statement.bindNull(27)
          statement.bindNull(28)
          statement.bindNull(29)
        }
        val _tmpCurrentRoute: CurrentAlriLio? = entity.currentRoute
        // Only the route id of CurrentAlriLio is written. Any other data on that object is lost
        // when it is saved.
        if (_tmpCurrentRoute != null) {
          statement.bindLong(30, _tmpCurrentRoute.routeId)
        } else {
          statement.bindNull(30)
        }
      }
    }
    // Matches rows by driverId alone, so a Driver object that carries just the right id removes
    // the stored row even if every other field differs from what is stored.
    this.__deletionAdapterOfDriver = object : EntityDeletionOrUpdateAdapter<Driver>(
        db
    ) {
      // Each bound entity runs this DELETE once. An id with no matching row deletes nothing and
      // raises no error.
      public override fun createQuery(): String = "DELETE FROM `Driver` WHERE `driverId` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: Driver) {
        // driverId is the only value the DELETE reads; position 1 matches the single placeholder
        // in the query above.
        statement.bindLong(1, entity.driverId)
      }
    }
    // Acquired only by deleteData, which releases it in its finally block, so the compiled
    // statement is free again for the next call.
    this.__preparedStmtOfDeleteData = object : SharedSQLiteStatement(db) {
      public override fun createQuery(): String {
        // The lowercase driver here and `Driver` in the INSERT and DELETE name the same table,
        // since SQLite compares table names without regard to case.
        val _query: String = "DELETE FROM driver"
        return _query
      }
    }
  }

  /**
   * Removes every driver row in one transaction, blocking the calling thread. After it commits,
   * Flows from the listen methods rerun against the empty table, so listenToAllDriverS emits an
   * empty list and listenToDriver and listenToDriverFromId emit null.
   */
  public override fun deleteData() {
    // Sentry.getSpan returns the active span or null. With null, _span stays null and every later
    // span call is skipped by the safe calls, so the delete still runs, only without tracing.
    val _hub: ISpan? = Sentry.getSpan()
    val _span: ISpan? = _hub?.startChild("db.sql.room",
        "com.talsatro.base.api.models.DriverDao")
    // Room throws here if the caller is inside a suspending transaction. The check comes before
    // the statement is acquired and before a transaction begins, so a failing check leaves nothing
    // to release or roll back.
    __db.assertNotSuspendingTransaction()
    // Hands out the one compiled DELETE; it must reach release below, and the finally block makes
    // sure it does even when the delete throws.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteData.acquire()
    __db.beginTransaction()
    try {
      // executeUpdateDelete returns the number of rows removed; the count is dropped, so an
      // already empty table is handled the same as a full one.
      _stmt.executeUpdateDelete()
      // Marking success before endTransaction is what makes the delete commit. If
      // executeUpdateDelete throws, this line and the OK status are skipped, endTransaction rolls
      // back, and the span finishes with no status set.
      __db.setTransactionSuccessful()
      _span?.setStatus(SpanStatus.OK)
    } finally {
      __db.endTransaction()
      _span?.finish()
      // Release comes after endTransaction, so the statement stays held for the whole transaction
      // and is returned whether the delete succeeded or not.
      __preparedStmtOfDeleteData.release(_stmt)
    }
  }

  /**
   * Returns every driver row, mapped to Driver objects, as a list; an empty table gives an empty
   * list. The query runs once per call, while listenToAllDriverS is the observing form of the same
   * SELECT.
   */
  public override suspend fun getAllDrivers(): List<Driver> {
    val _sql: String = "SELECT * FROM driver"
    val _argCount: Int = 0
    // The query object comes from Room's shared pool and is returned by release in the finally
    // block below, after the cursor has been closed.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    val cancellationSignal: CancellationSignal? = CancellationSignal()
    // inTransaction is false, so the SELECT runs without a transaction. Room picks the dispatcher
    // for the callable and suspends the caller until call() returns or throws.
    return CoroutinesRoom.execute(__db, false, cancellationSignal,
        object : Callable<List<Driver>> {
      public override fun call(): List<Driver> {
        val _hub: ISpan? = Sentry.getSpan()
        val _span: ISpan? = _hub?.startChild("db.sql.room",
            "com.talsatro.base.api.models.DriverDao")
        // Opens the cursor inside call(), so everything from here to the finally block runs
        // synchronously on the thread Room chose, not on the caller's thread.
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // Column positions are looked up by name once per query, before the loop, so SELECT *
          // may return columns in any order. A missing column makes getColumnIndexOrThrow throw
          // before any row is read.
          val _cursorIndexOfDriverId: Int = getColumnIndexOrThrow(_cursor, "driverId")
          val _cursorIndexOfCustomer: Int = getColumnIndexOrThrow(_cursor, "customer")
          val _cursorIndexOfRoute: Int = getColumnIndexOrThrow(_cursor, "route")
          val _cursorIndexOfUserAgent: Int = getColumnIndexOrThrow(_cursor, "userAgent")
          val _cursorIndexOfIsManager: Int = getColumnIndexOrThrow(_cursor, "isManager")
          val _cursorIndexOfFedexDriverId: Int = getColumnIndexOrThrow(_cursor, "fedexDriverId")
          val _cursorIndexOfLockUIWhenDriving: Int = getColumnIndexOrThrow(_cursor, "lockUIWhenDriving")
          val _cursorIndexOfMobileNotifications: Int = getColumnIndexOrThrow(_cursor, "mobileNotifications")
          val _cursorIndexOfIsClockedIn: Int = getColumnIndexOrThrow(_cursor, "isClockedIn")
          val _cursorIndexOfHasStartedDriveTime: Int = getColumnIndexOrThrow(_cursor, "hasStartedDriveTime")
          val _cursorIndexOfShiftTimeToday: Int = getColumnIndexOrThrow(_cursor, "shiftTimeToday")
          val _cursorIndexOfDriveTimeToday: Int = getColumnIndexOrThrow(_cursor, "driveTimeToday")
          val _cursorIndexOfShiftTimeThisWeek: Int = getColumnIndexOrThrow(_cursor, "shiftTimeThisWeek")
          val _cursorIndexOfDriveTimeThisWeek: Int = getColumnIndexOrThrow(_cursor, "driveTimeThisWeek")
          val _cursorIndexOfStopCountToday: Int = getColumnIndexOrThrow(_cursor, "stopCountToday")
          val _cursorIndexOfStopsPerHourToday: Int = getColumnIndexOrThrow(_cursor, "stopsPerHourToday")
          val _cursorIndexOfStopsPerHourThisWeek: Int = getColumnIndexOrThrow(_cursor, "stopsPerHourThisWeek")
          val _cursorIndexOfMilesTraveledToday: Int = getColumnIndexOrThrow(_cursor, "milesTraveledToday")
          val _cursorIndexOfMilesTraveledThisWeek: Int = getColumnIndexOrThrow(_cursor, "milesTraveledThisWeek")
          val _cursorIndexOfMilesTraveledAllTime: Int = getColumnIndexOrThrow(_cursor, "milesTraveledAllTime")
          val _cursorIndexOfAllowReorderRoute: Int = getColumnIndexOrThrow(_cursor, "allowReorderRoute")
          val _cursorIndexOfLastLocation: Int = getColumnIndexOrThrow(_cursor, "lastLocation")
          val _cursorIndexOfRoomUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "roomUpdatedAt")
          val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
          val _cursorIndexOfUsername: Int = getColumnIndexOrThrow(_cursor, "username")
          val _cursorIndexOfFirstName: Int = getColumnIndexOrThrow(_cursor, "firstName")
          val _cursorIndexOfLastName: Int = getColumnIndexOrThrow(_cursor, "lastName")
          val _cursorIndexOfEmail: Int = getColumnIndexOrThrow(_cursor, "email")
          val _cursorIndexOfLastLogin: Int = getColumnIndexOrThrow(_cursor, "lastLogin")
          val _cursorIndexOfRouteId: Int = getColumnIndexOrThrow(_cursor, "routeId")
          // Sized from the cursor's row count, so the list does not need to grow while rows are
          // added.
          val _result: MutableList<Driver> = ArrayList<Driver>(_cursor.getCount())
          // moveToNext starts before the first row, so a table with no rows skips the loop and the
          // empty list is returned.
          while (_cursor.moveToNext()) {
            val _item: Driver
            val _tmpDriverId: Long
            // driverId and customer are read without isNull checks because Driver takes non-null
            // values for both.
            _tmpDriverId = _cursor.getLong(_cursorIndexOfDriverId)
            val _tmpCustomer: Int
            _tmpCustomer = _cursor.getInt(_cursorIndexOfCustomer)
            // Every nullable column is tested with isNull before reading, because typed getters
            // such as getLong return primitives and cannot report NULL themselves.
            val _tmpRoute: Long?
            if (_cursor.isNull(_cursorIndexOfRoute)) {
              _tmpRoute = null
            } else {
              _tmpRoute = _cursor.getLong(_cursorIndexOfRoute)
            }
            val _tmpUserAgent: List<String>?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfUserAgent)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfUserAgent)
            }
            // The converter is called even for a NULL column, with null as its input, and its
            // result is used as it is.
            _tmpUserAgent = __stringListConverter.listFromJson<String>(_tmp_1)
            val _tmpIsManager: Boolean?
            val _tmp_2: Int?
            if (_cursor.isNull(_cursorIndexOfIsManager)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsManager)
            }
            if (_tmp_2 == null) {
              _tmpIsManager = null
            } else {
              // Any nonzero integer reads as true: a stored 1 or 2 both give true, 0 gives false,
              // and NULL gives null.
              _tmpIsManager = _tmp_2 != 0
            }
            val _tmpFedexDriverId: String?
            if (_cursor.isNull(_cursorIndexOfFedexDriverId)) {
              _tmpFedexDriverId = null
            } else {
              _tmpFedexDriverId = _cursor.getString(_cursorIndexOfFedexDriverId)
            }
            val _tmpLockUIWhenDriving: Boolean?
            val _tmp_3: Int?
            if (_cursor.isNull(_cursorIndexOfLockUIWhenDriving)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfLockUIWhenDriving)
            }
            if (_tmp_3 == null) {
              _tmpLockUIWhenDriving = null
            } else {
              _tmpLockUIWhenDriving = _tmp_3 != 0
            }
            val _tmpMobileNotifications: Boolean?
            val _tmp_4: Int?
            if (_cursor.isNull(_cursorIndexOfMobileNotifications)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfMobileNotifications)
            }
            if (_tmp_4 == null) {
              _tmpMobileNotifications = null
            } else {
              _tmpMobileNotifications = _tmp_4 != 0
            }
            val _tmpIsClockedIn: Boolean?
            val _tmp_5: Int?
            if (_cursor.isNull(_cursorIndexOfIsClockedIn)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsClockedIn)
            }
            if (_tmp_5 == null) {
              _tmpIsClockedIn = null
            } else {
              _tmpIsClockedIn = _tmp_5 != 0
            }
            val _tmpHasStartedDriveTime: Boolean?
            val _tmp_6: Int?
            if (_cursor.isNull(_cursorIndexOfHasStartedDriveTime)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfHasStartedDriveTime)
            }
            if (_tmp_6 == null) {
              _tmpHasStartedDriveTime = null
            } else {
              _tmpHasStartedDriveTime = _tmp_6 != 0
            }
            val _tmpShiftTimeToday: Double?
            if (_cursor.isNull(_cursorIndexOfShiftTimeToday)) {
              _tmpShiftTimeToday = null
            } else {
              _tmpShiftTimeToday = _cursor.getDouble(_cursorIndexOfShiftTimeToday)
            }
            val _tmpDriveTimeToday: Double?
            if (_cursor.isNull(_cursorIndexOfDriveTimeToday)) {
              _tmpDriveTimeToday = null
            } else {
              _tmpDriveTimeToday = _cursor.getDouble(_cursorIndexOfDriveTimeToday)
            }
            val _tmpShiftTimeThisWeek: Double?
            if (_cursor.isNull(_cursorIndexOfShiftTimeThisWeek)) {
              _tmpShiftTimeThisWeek = null
            } else {
              _tmpShiftTimeThisWeek = _cursor.getDouble(_cursorIndexOfShiftTimeThisWeek)
            }
            val _tmpDriveTimeThisWeek: Double?
            if (_cursor.isNull(_cursorIndexOfDriveTimeThisWeek)) {
              _tmpDriveTimeThisWeek = null
            } else {
              _tmpDriveTimeThisWeek = _cursor.getDouble(_cursorIndexOfDriveTimeThisWeek)
            }
            val _tmpStopCountToday: Double?
            if (_cursor.isNull(_cursorIndexOfStopCountToday)) {
              _tmpStopCountToday = null
            } else {
              _tmpStopCountToday = _cursor.getDouble(_cursorIndexOfStopCountToday)
            }
            val _tmpStopsPerHourToday: Double?
            if (_cursor.isNull(_cursorIndexOfStopsPerHourToday)) {
              _tmpStopsPerHourToday = null
            } else {
              _tmpStopsPerHourToday = _cursor.getDouble(_cursorIndexOfStopsPerHourToday)
            }
            val _tmpStopsPerHourThisWeek: Double?
            if (_cursor.isNull(_cursorIndexOfStopsPerHourThisWeek)) {
              _tmpStopsPerHourThisWeek = null
            } else {
              _tmpStopsPerHourThisWeek = _cursor.getDouble(_cursorIndexOfStopsPerHourThisWeek)
            }
            val _tmpMilesTraveledToday: Double?
            if (_cursor.isNull(_cursorIndexOfMilesTraveledToday)) {
              _tmpMilesTraveledToday = null
            } else {
              _tmpMilesTraveledToday = _cursor.getDouble(_cursorIndexOfMilesTraveledToday)
            }
            val _tmpMilesTraveledThisWeek: Double?
            if (_cursor.isNull(_cursorIndexOfMilesTraveledThisWeek)) {
              _tmpMilesTraveledThisWeek = null
            } else {
              _tmpMilesTraveledThisWeek = _cursor.getDouble(_cursorIndexOfMilesTraveledThisWeek)
            }
            val _tmpMilesTraveledAllTime: Double?
            if (_cursor.isNull(_cursorIndexOfMilesTraveledAllTime)) {
              _tmpMilesTraveledAllTime = null
            } else {
              _tmpMilesTraveledAllTime = _cursor.getDouble(_cursorIndexOfMilesTraveledAllTime)
            }
            val _tmpAllowReorderRoute: Boolean?
            val _tmp_7: Int?
            if (_cursor.isNull(_cursorIndexOfAllowReorderRoute)) {
              _tmp_7 = null
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfAllowReorderRoute)
            }
            if (_tmp_7 == null) {
              _tmpAllowReorderRoute = null
            } else {
              _tmpAllowReorderRoute = _tmp_7 != 0
            }
            val _tmpLastLocation: DriverLastLocation?
            val _tmp_8: String?
            if (_cursor.isNull(_cursorIndexOfLastLocation)) {
              _tmp_8 = null
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfLastLocation)
            }
            // fromJson2 returns a general type, so the result is cast; null passes this nullable
            // cast unchanged.
            _tmpLastLocation = __driverLastLocationConverter.fromJson2(_tmp_8) as
                DriverLastLocation?
            val _tmpRoomUpdatedAt: OffsetDateTime
            val _tmp_9: Long?
            if (_cursor.isNull(_cursorIndexOfRoomUpdatedAt)) {
              _tmp_9 = null
            } else {
              _tmp_9 = _cursor.getLong(_cursorIndexOfRoomUpdatedAt)
            }
            // A NULL column, or a converter result of null, ends the whole query with
            // IllegalStateException from error(), since Driver needs a non-null roomUpdatedAt. One
            // such row fails the full list, not just its own element.
            val _tmp_10: OffsetDateTime? = __offsetTimeConverter.fromEpochMillis(_tmp_9)
            if (_tmp_10 == null) {
              error("Expected non-null java.time.OffsetDateTime, but it was null.")
            } else {
              _tmpRoomUpdatedAt = _tmp_10
            }
            val _tmpUser: User?
            val _tmpUserId: Long
            // userId is read without a null check because User takes a non-null Long for it.
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId)
            val _tmpUsername: String?
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername)
            }
            val _tmpFirstName: String?
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName)
            }
            val _tmpLastName: String?
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName)
            }
            val _tmpEmail: String?
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail)
            }
            val _tmpLastLogin: Date?
            val _tmp_11: Long?
            if (_cursor.isNull(_cursorIndexOfLastLogin)) {
              _tmp_11 = null
            } else {
              _tmp_11 = _cursor.getLong(_cursorIndexOfLastLogin)
            }
            _tmpLastLogin = __dateConverter.fromEpochMillis(_tmp_11)
            // A User is built for every row, so _tmpUser is never null here even though its type
            // allows it. The !! on username, firstName and lastName throws NullPointerException
            // when any of those columns is NULL, which fails the read; email and lastLogin may
            // stay null.
            _tmpUser = User(_tmpUserId, _tmpUsername!!, _tmpFirstName!!, _tmpLastName!!, _tmpEmail,
                _tmpLastLogin)
            val _tmpCurrentRoute: CurrentAlriLio?
            if (!_cursor.isNull(_cursorIndexOfRouteId)) {
              // CurrentAlriLio is rebuilt from routeId alone. It is null exactly when that column
              // is NULL, and no other state of the object is stored.
              _tmpCurrentRoute = CurrentAlriLio(_cursor.getLong(_cursorIndexOfRouteId))
            } else {
              _tmpCurrentRoute = null
            }
            // Constructor order differs from column order: user comes fourth and currentRoute sits
            // just before allowReorderRoute, so the arguments must follow Driver's parameters and
            // not the table layout.
            _item = Driver(_tmpDriverId, _tmpCustomer, _tmpRoute, _tmpUser, _tmpUserAgent,
                _tmpIsManager, _tmpFedexDriverId, _tmpLockUIWhenDriving, _tmpMobileNotifications,
                _tmpIsClockedIn, _tmpHasStartedDriveTime, _tmpShiftTimeToday, _tmpDriveTimeToday,
                _tmpShiftTimeThisWeek, _tmpDriveTimeThisWeek, _tmpStopCountToday,
                _tmpStopsPerHourToday, _tmpStopsPerHourThisWeek, _tmpMilesTraveledToday,
                _tmpMilesTraveledThisWeek, _tmpMilesTraveledAllTime, _tmpCurrentRoute,
                _tmpAllowReorderRoute, _tmpLastLocation, _tmpRoomUpdatedAt)
            // Rows are added in cursor order. With no ORDER BY in the SQL, that order is whatever
            // SQLite returns.
            _result.add(_item)
          }
          // The return value is fixed before the finally block runs, and that block still closes
          // the cursor and releases the query.
          return _result
        } finally {
          // Closing the cursor first frees its database resources. On reads the span finishes
          // without a status, and the statement goes back to the pool only after nothing reads
          // from it.
          _cursor.close()
          _span?.finish()
          _statement.release()
        }
      }
    })
  }

  /**
   * Finds a driver row whose stored roomUpdatedAt is at or after the given Long, or returns null
   * when no row qualifies. The argument is compared against the raw stored number, so it must be
   * in the same unit the converter writes.
   */
  public override suspend fun getDriver(roomUpdatedAt: Long): Driver? {
    // Example: with rows stored at 1000 and 2000, an argument of 1500 matches only the 2000 row,
    // while 500 matches both. With no ORDER BY, which of several matches LIMIT 1 keeps is left to
    // SQLite.
    val _sql: String = "SELECT * FROM driver WHERE roomUpdatedAt >= ? LIMIT 1"
    val _argCount: Int = 1
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    // Placeholders are numbered from 1, so the single ? takes index 1.
    _statement.bindLong(_argIndex, roomUpdatedAt)
    val cancellationSignal: CancellationSignal? = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, cancellationSignal,
        object : Callable<Driver?> {
      public override fun call(): Driver? {
        val _hub: ISpan? = Sentry.getSpan()
        val _span: ISpan? = _hub?.startChild("db.sql.room",
            "com.talsatro.base.api.models.DriverDao")
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // Column positions are looked up again for each call, since every call gets its own
          // cursor.
          val _cursorIndexOfDriverId: Int = getColumnIndexOrThrow(_cursor, "driverId")
          val _cursorIndexOfCustomer: Int = getColumnIndexOrThrow(_cursor, "customer")
          val _cursorIndexOfRoute: Int = getColumnIndexOrThrow(_cursor, "route")
          val _cursorIndexOfUserAgent: Int = getColumnIndexOrThrow(_cursor, "userAgent")
          val _cursorIndexOfIsManager: Int = getColumnIndexOrThrow(_cursor, "isManager")
          val _cursorIndexOfFedexDriverId: Int = getColumnIndexOrThrow(_cursor, "fedexDriverId")
          val _cursorIndexOfLockUIWhenDriving: Int = getColumnIndexOrThrow(_cursor, "lockUIWhenDriving")
          val _cursorIndexOfMobileNotifications: Int = getColumnIndexOrThrow(_cursor, "mobileNotifications")
          val _cursorIndexOfIsClockedIn: Int = getColumnIndexOrThrow(_cursor, "isClockedIn")
          val _cursorIndexOfHasStartedDriveTime: Int = getColumnIndexOrThrow(_cursor, "hasStartedDriveTime")
          val _cursorIndexOfShiftTimeToday: Int = getColumnIndexOrThrow(_cursor, "shiftTimeToday")
          val _cursorIndexOfDriveTimeToday: Int = getColumnIndexOrThrow(_cursor, "driveTimeToday")
          val _cursorIndexOfShiftTimeThisWeek: Int = getColumnIndexOrThrow(_cursor, "shiftTimeThisWeek")
          val _cursorIndexOfDriveTimeThisWeek: Int = getColumnIndexOrThrow(_cursor, "driveTimeThisWeek")
          val _cursorIndexOfStopCountToday: Int = getColumnIndexOrThrow(_cursor, "stopCountToday")
          val _cursorIndexOfStopsPerHourToday: Int = getColumnIndexOrThrow(_cursor, "stopsPerHourToday")
          val _cursorIndexOfStopsPerHourThisWeek: Int = getColumnIndexOrThrow(_cursor, "stopsPerHourThisWeek")
          val _cursorIndexOfMilesTraveledToday: Int = getColumnIndexOrThrow(_cursor, "milesTraveledToday")
          val _cursorIndexOfMilesTraveledThisWeek: Int = getColumnIndexOrThrow(_cursor, "milesTraveledThisWeek")
          val _cursorIndexOfMilesTraveledAllTime: Int = getColumnIndexOrThrow(_cursor, "milesTraveledAllTime")
          val _cursorIndexOfAllowReorderRoute: Int = getColumnIndexOrThrow(_cursor, "allowReorderRoute")
          val _cursorIndexOfLastLocation: Int = getColumnIndexOrThrow(_cursor, "lastLocation")
          val _cursorIndexOfRoomUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "roomUpdatedAt")
          val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
          val _cursorIndexOfUsername: Int = getColumnIndexOrThrow(_cursor, "username")
          val _cursorIndexOfFirstName: Int = getColumnIndexOrThrow(_cursor, "firstName")
          val _cursorIndexOfLastName: Int = getColumnIndexOrThrow(_cursor, "lastName")
          val _cursorIndexOfEmail: Int = getColumnIndexOrThrow(_cursor, "email")
          val _cursorIndexOfLastLogin: Int = getColumnIndexOrThrow(_cursor, "lastLogin")
          val _cursorIndexOfRouteId: Int = getColumnIndexOrThrow(_cursor, "routeId")
          val _result: Driver?
          if (_cursor.moveToFirst()) {
            val _tmpDriverId: Long
            _tmpDriverId = _cursor.getLong(_cursorIndexOfDriverId)
            val _tmpCustomer: Int
            _tmpCustomer = _cursor.getInt(_cursorIndexOfCustomer)
            val _tmpRoute: Long?
            if (_cursor.isNull(_cursorIndexOfRoute)) {
              _tmpRoute = null
            } else {
              _tmpRoute = _cursor.getLong(_cursorIndexOfRoute)
            }
            val _tmpUserAgent: List<String>?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfUserAgent)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfUserAgent)
            }
            _tmpUserAgent = __stringListConverter.listFromJson<String>(_tmp_1)
            val _tmpIsManager: Boolean?
            val _tmp_2: Int?
            if (_cursor.isNull(_cursorIndexOfIsManager)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsManager)
            }
            if (_tmp_2 == null) {
              _tmpIsManager = null
            } else {
              _tmpIsManager = _tmp_2 != 0
            }
            val _tmpFedexDriverId: String?
            if (_cursor.isNull(_cursorIndexOfFedexDriverId)) {
              _tmpFedexDriverId = null
            } else {
              _tmpFedexDriverId = _cursor.getString(_cursorIndexOfFedexDriverId)
            }
            val _tmpLockUIWhenDriving: Boolean?
            val _tmp_3: Int?
            if (_cursor.isNull(_cursorIndexOfLockUIWhenDriving)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfLockUIWhenDriving)
            }
            if (_tmp_3 == null) {
              _tmpLockUIWhenDriving = null
            } else {
              _tmpLockUIWhenDriving = _tmp_3 != 0
            }
            val _tmpMobileNotifications: Boolean?
            val _tmp_4: Int?
            if (_cursor.isNull(_cursorIndexOfMobileNotifications)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfMobileNotifications)
            }
            if (_tmp_4 == null) {
              _tmpMobileNotifications = null
            } else {
              _tmpMobileNotifications = _tmp_4 != 0
            }
            val _tmpIsClockedIn: Boolean?
            val _tmp_5: Int?
            if (_cursor.isNull(_cursorIndexOfIsClockedIn)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsClockedIn)
            }
            if (_tmp_5 == null) {
              _tmpIsClockedIn = null
            } else {
              _tmpIsClockedIn = _tmp_5 != 0
            }
            val _tmpHasStartedDriveTime: Boolean?
            val _tmp_6: Int?
            if (_cursor.isNull(_cursorIndexOfHasStartedDriveTime)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfHasStartedDriveTime)
            }
            if (_tmp_6 == null) {
              _tmpHasStartedDriveTime = null
            } else {
              _tmpHasStartedDriveTime = _tmp_6 != 0
            }
            val _tmpShiftTimeToday: Double?
            if (_cursor.isNull(_cursorIndexOfShiftTimeToday)) {
              _tmpShiftTimeToday = null
            } else {
              _tmpShiftTimeToday = _cursor.getDouble(_cursorIndexOfShiftTimeToday)
            }
            val _tmpDriveTimeToday: Double?
            if (_cursor.isNull(_cursorIndexOfDriveTimeToday)) {
              _tmpDriveTimeToday = null
            } else {
              _tmpDriveTimeToday = _cursor.getDouble(_cursorIndexOfDriveTimeToday)
            }
            val _tmpShiftTimeThisWeek: Double?
            if (_cursor.isNull(_cursorIndexOfShiftTimeThisWeek)) {
              _tmpShiftTimeThisWeek = null
            } else {
              _tmpShiftTimeThisWeek = _cursor.getDouble(_cursorIndexOfShiftTimeThisWeek)
            }
            val _tmpDriveTimeThisWeek: Double?
            if (_cursor.isNull(_cursorIndexOfDriveTimeThisWeek)) {
              _tmpDriveTimeThisWeek = null
            } else {
              _tmpDriveTimeThisWeek = _cursor.getDouble(_cursorIndexOfDriveTimeThisWeek)
            }
            val _tmpStopCountToday: Double?
            if (_cursor.isNull(_cursorIndexOfStopCountToday)) {
              _tmpStopCountToday = null
            } else {
              _tmpStopCountToday = _cursor.getDouble(_cursorIndexOfStopCountToday)
            }
            val _tmpStopsPerHourToday: Double?
            if (_cursor.isNull(_cursorIndexOfStopsPerHourToday)) {
              _tmpStopsPerHourToday = null
            } else {
              _tmpStopsPerHourToday = _cursor.getDouble(_cursorIndexOfStopsPerHourToday)
            }
            val _tmpStopsPerHourThisWeek: Double?
            if (_cursor.isNull(_cursorIndexOfStopsPerHourThisWeek)) {
              _tmpStopsPerHourThisWeek = null
            } else {
              _tmpStopsPerHourThisWeek = _cursor.getDouble(_cursorIndexOfStopsPerHourThisWeek)
            }
            val _tmpMilesTraveledToday: Double?
            if (_cursor.isNull(_cursorIndexOfMilesTraveledToday)) {
              _tmpMilesTraveledToday = null
            } else {
              _tmpMilesTraveledToday = _cursor.getDouble(_cursorIndexOfMilesTraveledToday)
            }
            val _tmpMilesTraveledThisWeek: Double?
            if (_cursor.isNull(_cursorIndexOfMilesTraveledThisWeek)) {
              _tmpMilesTraveledThisWeek = null
            } else {
              _tmpMilesTraveledThisWeek = _cursor.getDouble(_cursorIndexOfMilesTraveledThisWeek)
            }
            val _tmpMilesTraveledAllTime: Double?
            if (_cursor.isNull(_cursorIndexOfMilesTraveledAllTime)) {
              _tmpMilesTraveledAllTime = null
            } else {
              _tmpMilesTraveledAllTime = _cursor.getDouble(_cursorIndexOfMilesTraveledAllTime)
            }
            val _tmpAllowReorderRoute: Boolean?
            val _tmp_7: Int?
            if (_cursor.isNull(_cursorIndexOfAllowReorderRoute)) {
              _tmp_7 = null
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfAllowReorderRoute)
            }
            if (_tmp_7 == null) {
              _tmpAllowReorderRoute = null
            } else {
              _tmpAllowReorderRoute = _tmp_7 != 0
            }
            val _tmpLastLocation: DriverLastLocation?
            val _tmp_8: String?
            if (_cursor.isNull(_cursorIndexOfLastLocation)) {
              _tmp_8 = null
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfLastLocation)
            }
            _tmpLastLocation = __driverLastLocationConverter.fromJson2(_tmp_8) as
                DriverLastLocation?
            val _tmpRoomUpdatedAt: OffsetDateTime
            val _tmp_9: Long?
            if (_cursor.isNull(_cursorIndexOfRoomUpdatedAt)) {
              _tmp_9 = null
            } else {
              _tmp_9 = _cursor.getLong(_cursorIndexOfRoomUpdatedAt)
            }
            // As in getAllDrivers, a missing roomUpdatedAt throws here rather than returning null,
            // so a caller sees null from this method only when no row matched.
            val _tmp_10: OffsetDateTime? = __offsetTimeConverter.fromEpochMillis(_tmp_9)
            if (_tmp_10 == null) {
              error("Expected non-null java.time.OffsetDateTime, but it was null.")
            } else {
              _tmpRoomUpdatedAt = _tmp_10
            }
            val _tmpUser: User?
            val _tmpUserId: Long
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId)
            val _tmpUsername: String?
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername)
            }
            val _tmpFirstName: String?
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName)
            }
            val _tmpLastName: String?
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName)
            }
            val _tmpEmail: String?
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail)
            }
            val _tmpLastLogin: Date?
            val _tmp_11: Long?
            if (_cursor.isNull(_cursorIndexOfLastLogin)) {
              _tmp_11 = null
            } else {
              _tmp_11 = _cursor.getLong(_cursorIndexOfLastLogin)
            }
            _tmpLastLogin = __dateConverter.fromEpochMillis(_tmp_11)
            // The NullPointerException rule for username, firstName and lastName holds here too;
            // the exception leaves call() and reaches the caller through CoroutinesRoom.execute.
            _tmpUser = User(_tmpUserId, _tmpUsername!!, _tmpFirstName!!, _tmpLastName!!, _tmpEmail,
                _tmpLastLogin)
            val _tmpCurrentRoute: CurrentAlriLio?
            if (!_cursor.isNull(_cursorIndexOfRouteId)) {
              _tmpCurrentRoute = CurrentAlriLio(_cursor.getLong(_cursorIndexOfRouteId))
            } else {
              _tmpCurrentRoute = null
            }
            // The single-row readers build the Driver with the same argument order as
            // getAllDrivers. A change to Driver's constructor must be made at all seven mapping
            // sites in this class.
            _result = Driver(_tmpDriverId, _tmpCustomer, _tmpRoute, _tmpUser, _tmpUserAgent,
                _tmpIsManager, _tmpFedexDriverId, _tmpLockUIWhenDriving, _tmpMobileNotifications,
                _tmpIsClockedIn, _tmpHasStartedDriveTime, _tmpShiftTimeToday, _tmpDriveTimeToday,
                _tmpShiftTimeThisWeek, _tmpDriveTimeThisWeek, _tmpStopCountToday,
                _tmpStopsPerHourToday, _tmpStopsPerHourThisWeek, _tmpMilesTraveledToday,
                _tmpMilesTraveledThisWeek, _tmpMilesTraveledAllTime, _tmpCurrentRoute,
                _tmpAllowReorderRoute, _tmpLastLocation, _tmpRoomUpdatedAt)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _span?.finish()
          _statement.release()
        }
      }
    })
  }

  /**
   * Looks up the row for one driverId and returns it mapped to a Driver, or null when no row has
   * that id.
   */
  public override suspend fun getDriverFromId(driverId: Long): Driver? {
    // Example: getDriverFromId(42) binds 42 and returns the row whose driverId is 42; LIMIT 1
    // stops after the first match.
    val _sql: String = "SELECT * FROM driver WHERE driverId = ? LIMIT 1"
    val _argCount: Int = 1
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, driverId)
    val cancellationSignal: CancellationSignal? = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, cancellationSignal,
        object : Callable<Driver?> {
      public override fun call(): Driver? {
        val _hub: ISpan? = Sentry.getSpan()
        val _span: ISpan? = _hub?.startChild("db.sql.room",
            "com.talsatro.base.api.models.DriverDao")
        // The whole mapping runs inside call() on the thread Room picks, and the suspend caller
        // resumes with its result.
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _cursorIndexOfDriverId: Int = getColumnIndexOrThrow(_cursor, "driverId")
          val _cursorIndexOfCustomer: Int = getColumnIndexOrThrow(_cursor, "customer")
          val _cursorIndexOfRoute: Int = getColumnIndexOrThrow(_cursor, "route")
          val _cursorIndexOfUserAgent: Int = getColumnIndexOrThrow(_cursor, "userAgent")
          val _cursorIndexOfIsManager: Int = getColumnIndexOrThrow(_cursor, "isManager")
          val _cursorIndexOfFedexDriverId: Int = getColumnIndexOrThrow(_cursor, "fedexDriverId")
          val _cursorIndexOfLockUIWhenDriving: Int = getColumnIndexOrThrow(_cursor, "lockUIWhenDriving")
          val _cursorIndexOfMobileNotifications: Int = getColumnIndexOrThrow(_cursor, "mobileNotifications")
          val _cursorIndexOfIsClockedIn: Int = getColumnIndexOrThrow(_cursor, "isClockedIn")
          val _cursorIndexOfHasStartedDriveTime: Int = getColumnIndexOrThrow(_cursor, "hasStartedDriveTime")
          val _cursorIndexOfShiftTimeToday: Int = getColumnIndexOrThrow(_cursor, "shiftTimeToday")
          val _cursorIndexOfDriveTimeToday: Int = getColumnIndexOrThrow(_cursor, "driveTimeToday")
          val _cursorIndexOfShiftTimeThisWeek: Int = getColumnIndexOrThrow(_cursor, "shiftTimeThisWeek")
          val _cursorIndexOfDriveTimeThisWeek: Int = getColumnIndexOrThrow(_cursor, "driveTimeThisWeek")
          val _cursorIndexOfStopCountToday: Int = getColumnIndexOrThrow(_cursor, "stopCountToday")
          val _cursorIndexOfStopsPerHourToday: Int = getColumnIndexOrThrow(_cursor, "stopsPerHourToday")
          val _cursorIndexOfStopsPerHourThisWeek: Int = getColumnIndexOrThrow(_cursor, "stopsPerHourThisWeek")
          val _cursorIndexOfMilesTraveledToday: Int = getColumnIndexOrThrow(_cursor, "milesTraveledToday")
          val _cursorIndexOfMilesTraveledThisWeek: Int = getColumnIndexOrThrow(_cursor, "milesTraveledThisWeek")
          val _cursorIndexOfMilesTraveledAllTime: Int = getColumnIndexOrThrow(_cursor, "milesTraveledAllTime")
          val _cursorIndexOfAllowReorderRoute: Int = getColumnIndexOrThrow(_cursor, "allowReorderRoute")
          val _cursorIndexOfLastLocation: Int = getColumnIndexOrThrow(_cursor, "lastLocation")
          val _cursorIndexOfRoomUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "roomUpdatedAt")
          val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
          val _cursorIndexOfUsername: Int = getColumnIndexOrThrow(_cursor, "username")
          val _cursorIndexOfFirstName: Int = getColumnIndexOrThrow(_cursor, "firstName")
          val _cursorIndexOfLastName: Int = getColumnIndexOrThrow(_cursor, "lastName")
          val _cursorIndexOfEmail: Int = getColumnIndexOrThrow(_cursor, "email")
          val _cursorIndexOfLastLogin: Int = getColumnIndexOrThrow(_cursor, "lastLogin")
          val _cursorIndexOfRouteId: Int = getColumnIndexOrThrow(_cursor, "routeId")
          val _result: Driver?
          if (_cursor.moveToFirst()) {
            val _tmpDriverId: Long
            _tmpDriverId = _cursor.getLong(_cursorIndexOfDriverId)
            val _tmpCustomer: Int
            _tmpCustomer = _cursor.getInt(_cursorIndexOfCustomer)
            val _tmpRoute: Long?
            if (_cursor.isNull(_cursorIndexOfRoute)) {
              _tmpRoute = null
            } else {
              _tmpRoute = _cursor.getLong(_cursorIndexOfRoute)
            }
            val _tmpUserAgent: List<String>?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfUserAgent)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfUserAgent)
            }
            _tmpUserAgent = __stringListConverter.listFromJson<String>(_tmp_1)
            val _tmpIsManager: Boolean?
            val _tmp_2: Int?
            if (_cursor.isNull(_cursorIndexOfIsManager)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsManager)
            }
            if (_tmp_2 == null) {
              _tmpIsManager = null
            } else {
              _tmpIsManager = _tmp_2 != 0
            }
            val _tmpFedexDriverId: String?
            if (_cursor.isNull(_cursorIndexOfFedexDriverId)) {
              _tmpFedexDriverId = null
            } else {
              _tmpFedexDriverId = _cursor.getString(_cursorIndexOfFedexDriverId)
            }
            val _tmpLockUIWhenDriving: Boolean?
            val _tmp_3: Int?
            if (_cursor.isNull(_cursorIndexOfLockUIWhenDriving)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfLockUIWhenDriving)
            }
            if (_tmp_3 == null) {
              _tmpLockUIWhenDriving = null
            } else {
              _tmpLockUIWhenDriving = _tmp_3 != 0
            }
            val _tmpMobileNotifications: Boolean?
            val _tmp_4: Int?
            if (_cursor.isNull(_cursorIndexOfMobileNotifications)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfMobileNotifications)
            }
            if (_tmp_4 == null) {
              _tmpMobileNotifications = null
            } else {
              _tmpMobileNotifications = _tmp_4 != 0
            }
            val _tmpIsClockedIn: Boolean?
            val _tmp_5: Int?
            if (_cursor.isNull(_cursorIndexOfIsClockedIn)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsClockedIn)
            }
            if (_tmp_5 == null) {
              _tmpIsClockedIn = null
            } else {
              _tmpIsClockedIn = _tmp_5 != 0
            }
            val _tmpHasStartedDriveTime: Boolean?
            val _tmp_6: Int?
            if (_cursor.isNull(_cursorIndexOfHasStartedDriveTime)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfHasStartedDriveTime)
            }
            if (_tmp_6 == null) {
              _tmpHasStartedDriveTime = null
            } else {
              _tmpHasStartedDriveTime = _tmp_6 != 0
            }
            val _tmpShiftTimeToday: Double?
            if (_cursor.isNull(_cursorIndexOfShiftTimeToday)) {
              _tmpShiftTimeToday = null
            } else {
              _tmpShiftTimeToday = _cursor.getDouble(_cursorIndexOfShiftTimeToday)
            }
            val _tmpDriveTimeToday: Double?
            if (_cursor.isNull(_cursorIndexOfDriveTimeToday)) {
              _tmpDriveTimeToday = null
            } else {
              _tmpDriveTimeToday = _cursor.getDouble(_cursorIndexOfDriveTimeToday)
            }
            val _tmpShiftTimeThisWeek: Double?
            if (_cursor.isNull(_cursorIndexOfShiftTimeThisWeek)) {
              _tmpShiftTimeThisWeek = null
            } else {
              _tmpShiftTimeThisWeek = _cursor.getDouble(_cursorIndexOfShiftTimeThisWeek)
            }
            val _tmpDriveTimeThisWeek: Double?
            if (_cursor.isNull(_cursorIndexOfDriveTimeThisWeek)) {
              _tmpDriveTimeThisWeek = null
            } else {
              _tmpDriveTimeThisWeek = _cursor.getDouble(_cursorIndexOfDriveTimeThisWeek)
            }
            val _tmpStopCountToday: Double?
            if (_cursor.isNull(_cursorIndexOfStopCountToday)) {
              _tmpStopCountToday = null
            } else {
              _tmpStopCountToday = _cursor.getDouble(_cursorIndexOfStopCountToday)
            }
            val _tmpStopsPerHourToday: Double?
            if (_cursor.isNull(_cursorIndexOfStopsPerHourToday)) {
              _tmpStopsPerHourToday = null
            } else {
              _tmpStopsPerHourToday = _cursor.getDouble(_cursorIndexOfStopsPerHourToday)
            }
            val _tmpStopsPerHourThisWeek: Double?
            if (_cursor.isNull(_cursorIndexOfStopsPerHourThisWeek)) {
              _tmpStopsPerHourThisWeek = null
            } else {
              _tmpStopsPerHourThisWeek = _cursor.getDouble(_cursorIndexOfStopsPerHourThisWeek)
            }
            val _tmpMilesTraveledToday: Double?
            if (_cursor.isNull(_cursorIndexOfMilesTraveledToday)) {
              _tmpMilesTraveledToday = null
            } else {
              _tmpMilesTraveledToday = _cursor.getDouble(_cursorIndexOfMilesTraveledToday)
            }
            val _tmpMilesTraveledThisWeek: Double?
            if (_cursor.isNull(_cursorIndexOfMilesTraveledThisWeek)) {
              _tmpMilesTraveledThisWeek = null
            } else {
              _tmpMilesTraveledThisWeek = _cursor.getDouble(_cursorIndexOfMilesTraveledThisWeek)
            }
            val _tmpMilesTraveledAllTime: Double?
            if (_cursor.isNull(_cursorIndexOfMilesTraveledAllTime)) {
              _tmpMilesTraveledAllTime = null
            } else {
              _tmpMilesTraveledAllTime = _cursor.getDouble(_cursorIndexOfMilesTraveledAllTime)
            }
            val _tmpAllowReorderRoute: Boolean?
            val _tmp_7: Int?
            if (_cursor.isNull(_cursorIndexOfAllowReorderRoute)) {
              _tmp_7 = null
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfAllowReorderRoute)
            }
            if (_tmp_7 == null) {
              _tmpAllowReorderRoute = null
            } else {
              _tmpAllowReorderRoute = _tmp_7 != 0
            }
            val _tmpLastLocation: DriverLastLocation?
            val _tmp_8: String?
            if (_cursor.isNull(_cursorIndexOfLastLocation)) {
              _tmp_8 = null
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfLastLocation)
            }
            _tmpLastLocation = __driverLastLocationConverter.fromJson2(_tmp_8) as
                DriverLastLocation?
            val _tmpRoomUpdatedAt: OffsetDateTime
            val _tmp_9: Long?
            if (_cursor.isNull(_cursorIndexOfRoomUpdatedAt)) {
              _tmp_9 = null
            } else {
              _tmp_9 = _cursor.getLong(_cursorIndexOfRoomUpdatedAt)
            }
            val _tmp_10: OffsetDateTime? = __offsetTimeConverter.fromEpochMillis(_tmp_9)
            if (_tmp_10 == null) {
              error("Expected non-null java.time.OffsetDateTime, but it was null.")
            } else {
              _tmpRoomUpdatedAt = _tmp_10
            }
            val _tmpUser: User?
            val _tmpUserId: Long
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId)
            val _tmpUsername: String?
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername)
            }
            val _tmpFirstName: String?
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName)
            }
            val _tmpLastName: String?
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName)
            }
            val _tmpEmail: String?
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail)
            }
            val _tmpLastLogin: Date?
            val _tmp_11: Long?
            if (_cursor.isNull(_cursorIndexOfLastLogin)) {
              _tmp_11 = null
            } else {
              _tmp_11 = _cursor.getLong(_cursorIndexOfLastLogin)
            }
            _tmpLastLogin = __dateConverter.fromEpochMillis(_tmp_11)
            _tmpUser = User(_tmpUserId, _tmpUsername!!, _tmpFirstName!!, _tmpLastName!!, _tmpEmail,
                _tmpLastLogin)
            val _tmpCurrentRoute: CurrentAlriLio?
            if (!_cursor.isNull(_cursorIndexOfRouteId)) {
              _tmpCurrentRoute = CurrentAlriLio(_cursor.getLong(_cursorIndexOfRouteId))
            } else {
              _tmpCurrentRoute = null
            }
            _result = Driver(_tmpDriverId, _tmpCustomer, _tmpRoute, _tmpUser, _tmpUserAgent,
                _tmpIsManager, _tmpFedexDriverId, _tmpLockUIWhenDriving, _tmpMobileNotifications,
                _tmpIsClockedIn, _tmpHasStartedDriveTime, _tmpShiftTimeToday, _tmpDriveTimeToday,
                _tmpShiftTimeThisWeek, _tmpDriveTimeThisWeek, _tmpStopCountToday,
                _tmpStopsPerHourToday, _tmpStopsPerHourThisWeek, _tmpMilesTraveledToday,
                _tmpMilesTraveledThisWeek, _tmpMilesTraveledAllTime, _tmpCurrentRoute,
                _tmpAllowReorderRoute, _tmpLastLocation, _tmpRoomUpdatedAt)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _span?.finish()
          // Each one-shot read releases its query here, unlike the Flow readers, whose query has
          // to outlive any single call().
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns the result of CoroutinesRoom.e over the same SELECT as getAllDrivers. Every call() maps the full
   * table, and _statement is released only through finalize.
   */
  public override fun listenToAllDriverS(): Flow<List<Driver>> {
    // Same SQL as getAllDrivers, but the query object is acquired once for the Flow and reused by
    // every run of call().
    val _sql: String = "SELECT * FROM driver"
    val _argCount: Int = 0
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    // createFlow watches the table named in the array; each write that touches driver makes Room
    // run call() again and emit the new list. Nothing runs until the Flow is collected, and
    // inTransaction is false as in the one-shot reads.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("driver"), object : Callable<List<Driver>>
        {
      // Releases the shared query once this callable is garbage collected.
      public fun finalize() {
        _statement.release()
      }

      // Runs once when collection starts and again after each change, mapping the whole table
      // every time even if only one row changed.
      public override fun call(): List<Driver> {
        val _hub: ISpan? = Sentry.getSpan()
        val _span: ISpan? = _hub?.startChild("db.sql.room",
            "com.talsatro.base.api.models.DriverDao")
        // Each rerun opens a new cursor over the same pooled query; the previous cursor was closed
        // at the end of the last call().
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _cursorIndexOfDriverId: Int = getColumnIndexOrThrow(_cursor, "driverId")
          val _cursorIndexOfCustomer: Int = getColumnIndexOrThrow(_cursor, "customer")
          val _cursorIndexOfRoute: Int = getColumnIndexOrThrow(_cursor, "route")
          val _cursorIndexOfUserAgent: Int = getColumnIndexOrThrow(_cursor, "userAgent")
          val _cursorIndexOfIsManager: Int = getColumnIndexOrThrow(_cursor, "isManager")
          val _cursorIndexOfFedexDriverId: Int = getColumnIndexOrThrow(_cursor, "fedexDriverId")
          val _cursorIndexOfLockUIWhenDriving: Int = getColumnIndexOrThrow(_cursor, "lockUIWhenDriving")
          val _cursorIndexOfMobileNotifications: Int = getColumnIndexOrThrow(_cursor, "mobileNotifications")
          val _cursorIndexOfIsClockedIn: Int = getColumnIndexOrThrow(_cursor, "isClockedIn")
          val _cursorIndexOfHasStartedDriveTime: Int = getColumnIndexOrThrow(_cursor, "hasStartedDriveTime")
          val _cursorIndexOfShiftTimeToday: Int = getColumnIndexOrThrow(_cursor, "shiftTimeToday")
          val _cursorIndexOfDriveTimeToday: Int = getColumnIndexOrThrow(_cursor, "driveTimeToday")
          val _cursorIndexOfShiftTimeThisWeek: Int = getColumnIndexOrThrow(_cursor, "shiftTimeThisWeek")
          val _cursorIndexOfDriveTimeThisWeek: Int = getColumnIndexOrThrow(_cursor, "driveTimeThisWeek")
          val _cursorIndexOfStopCountToday: Int = getColumnIndexOrThrow(_cursor, "stopCountToday")
          val _cursorIndexOfStopsPerHourToday: Int = getColumnIndexOrThrow(_cursor, "stopsPerHourToday")
          val _cursorIndexOfStopsPerHourThisWeek: Int = getColumnIndexOrThrow(_cursor, "stopsPerHourThisWeek")
          val _cursorIndexOfMilesTraveledToday: Int = getColumnIndexOrThrow(_cursor, "milesTraveledToday")
          val _cursorIndexOfMilesTraveledThisWeek: Int = getColumnIndexOrThrow(_cursor, "milesTraveledThisWeek")
          val _cursorIndexOfMilesTraveledAllTime: Int = getColumnIndexOrThrow(_cursor, "milesTraveledAllTime")
          val _cursorIndexOfAllowReorderRoute: Int = getColumnIndexOrThrow(_cursor, "allowReorderRoute")
          val _cursorIndexOfLastLocation: Int = getColumnIndexOrThrow(_cursor, "lastLocation")
          val _cursorIndexOfRoomUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "roomUpdatedAt")
          val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
          val _cursorIndexOfUsername: Int = getColumnIndexOrThrow(_cursor, "username")
          val _cursorIndexOfFirstName: Int = getColumnIndexOrThrow(_cursor, "firstName")
          val _cursorIndexOfLastName: Int = getColumnIndexOrThrow(_cursor, "lastName")
          val _cursorIndexOfEmail: Int = getColumnIndexOrThrow(_cursor, "email")
          val _cursorIndexOfLastLogin: Int = getColumnIndexOrThrow(_cursor, "lastLogin")
          val _cursorIndexOfRouteId: Int = getColumnIndexOrThrow(_cursor, "routeId")
          // A fresh list is built for each emission, so lists already handed to collectors are not
          // changed by later runs.
          val _result: MutableList<Driver> = ArrayList<Driver>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: Driver
            val _tmpDriverId: Long
            _tmpDriverId = _cursor.getLong(_cursorIndexOfDriverId)
            val _tmpCustomer: Int
            _tmpCustomer = _cursor.getInt(_cursorIndexOfCustomer)
            val _tmpRoute: Long?
            if (_cursor.isNull(_cursorIndexOfRoute)) {
              _tmpRoute = null
            } else {
              _tmpRoute = _cursor.getLong(_cursorIndexOfRoute)
            }
            val _tmpUserAgent: List<String>?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfUserAgent)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfUserAgent)
            }
            _tmpUserAgent = __stringListConverter.listFromJson<String>(_tmp_1)
            val _tmpIsManager: Boolean?
            val _tmp_2: Int?
            if (_cursor.isNull(_cursorIndexOfIsManager)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsManager)
            }
            if (_tmp_2 == null) {
              _tmpIsManager = null
            } else {
              _tmpIsManager = _tmp_2 != 0
            }
            val _tmpFedexDriverId: String?
            if (_cursor.isNull(_cursorIndexOfFedexDriverId)) {
              _tmpFedexDriverId = null
            } else {
              _tmpFedexDriverId = _cursor.getString(_cursorIndexOfFedexDriverId)
            }
            val _tmpLockUIWhenDriving: Boolean?
            val _tmp_3: Int?
            if (_cursor.isNull(_cursorIndexOfLockUIWhenDriving)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfLockUIWhenDriving)
            }
            if (_tmp_3 == null) {
              _tmpLockUIWhenDriving = null
            } else {
              _tmpLockUIWhenDriving = _tmp_3 != 0
            }
            val _tmpMobileNotifications: Boolean?
            val _tmp_4: Int?
            if (_cursor.isNull(_cursorIndexOfMobileNotifications)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfMobileNotifications)
            }
            if (_tmp_4 == null) {
              _tmpMobileNotifications = null
            } else {
              _tmpMobileNotifications = _tmp_4 != 0
            }
            val _tmpIsClockedIn: Boolean?
            val _tmp_5: Int?
            if (_cursor.isNull(_cursorIndexOfIsClockedIn)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsClockedIn)
            }
            if (_tmp_5 == null) {
              _tmpIsClockedIn = null
            } else {
              _tmpIsClockedIn = _tmp_5 != 0
            }
            val _tmpHasStartedDriveTime: Boolean?
            val _tmp_6: Int?
            if (_cursor.isNull(_cursorIndexOfHasStartedDriveTime)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfHasStartedDriveTime)
            }
            if (_tmp_6 == null) {
              _tmpHasStartedDriveTime = null
            } else {
              _tmpHasStartedDriveTime = _tmp_6 != 0
            }
            val _tmpShiftTimeToday: Double?
            if (_cursor.isNull(_cursorIndexOfShiftTimeToday)) {
              _tmpShiftTimeToday = null
            } else {
              _tmpShiftTimeToday = _cursor.getDouble(_cursorIndexOfShiftTimeToday)
            }
            val _tmpDriveTimeToday: Double?
            if (_cursor.isNull(_cursorIndexOfDriveTimeToday)) {
              _tmpDriveTimeToday = null
            } else {
              _tmpDriveTimeToday = _cursor.getDouble(_cursorIndexOfDriveTimeToday)
            }
            val _tmpShiftTimeThisWeek: Double?
            if (_cursor.isNull(_cursorIndexOfShiftTimeThisWeek)) {
              _tmpShiftTimeThisWeek = null
            } else {
              _tmpShiftTimeThisWeek = _cursor.getDouble(_cursorIndexOfShiftTimeThisWeek)
            }
            val _tmpDriveTimeThisWeek: Double?
            if (_cursor.isNull(_cursorIndexOfDriveTimeThisWeek)) {
              _tmpDriveTimeThisWeek = null
            } else {
              _tmpDriveTimeThisWeek = _cursor.getDouble(_cursorIndexOfDriveTimeThisWeek)
            }
            val _tmpStopCountToday: Double?
            if (_cursor.isNull(_cursorIndexOfStopCountToday)) {
              _tmpStopCountToday = null
            } else {
              _tmpStopCountToday = _cursor.getDouble(_cursorIndexOfStopCountToday)
            }
            val _tmpStopsPerHourToday: Double?
            if (_cursor.isNull(_cursorIndexOfStopsPerHourToday)) {
              _tmpStopsPerHourToday = null
            } else {
              _tmpStopsPerHourToday = _cursor.getDouble(_cursorIndexOfStopsPerHourToday)
            }
            val _tmpStopsPerHourThisWeek: Double?
            if (_cursor.isNull(_cursorIndexOfStopsPerHourThisWeek)) {
              _tmpStopsPerHourThisWeek = null
            } else {
              _tmpStopsPerHourThisWeek = _cursor.getDouble(_cursorIndexOfStopsPerHourThisWeek)
            }
            val _tmpMilesTraveledToday: Double?
            if (_cursor.isNull(_cursorIndexOfMilesTraveledToday)) {
              _tmpMilesTraveledToday = null
            } else {
              _tmpMilesTraveledToday = _cursor.getDouble(_cursorIndexOfMilesTraveledToday)
            }
            val _tmpMilesTraveledThisWeek: Double?
            if (_cursor.isNull(_cursorIndexOfMilesTraveledThisWeek)) {
              _tmpMilesTraveledThisWeek = null
            } else {
              _tmpMilesTraveledThisWeek = _cursor.getDouble(_cursorIndexOfMilesTraveledThisWeek)
            }
            val _tmpMilesTraveledAllTime: Double?
            if (_cursor.isNull(_cursorIndexOfMilesTraveledAllTime)) {
              _tmpMilesTraveledAllTime = null
            } else {
              _tmpMilesTraveledAllTime = _cursor.getDouble(_cursorIndexOfMilesTraveledAllTime)
            }
            val _tmpAllowReorderRoute: Boolean?
            val _tmp_7: Int?
            if (_cursor.isNull(_cursorIndexOfAllowReorderRoute)) {
              _tmp_7 = null
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfAllowReorderRoute)
            }
            if (_tmp_7 == null) {
              _tmpAllowReorderRoute = null
            } else {
              _tmpAllowReorderRoute = _tmp_7 != 0
            }
            val _tmpLastLocation: DriverLastLocation?
            val _tmp_8: String?
            if (_cursor.isNull(_cursorIndexOfLastLocation)) {
              _tmp_8 = null
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfLastLocation)
            }
            _tmpLastLocation = __driverLastLocationConverter.fromJson2(_tmp_8) as
                DriverLastLocation?
            val _tmpRoomUpdatedAt: OffsetDateTime
            val _tmp_9: Long?
            if (_cursor.isNull(_cursorIndexOfRoomUpdatedAt)) {
              _tmp_9 = null
            } else {
              _tmp_9 = _cursor.getLong(_cursorIndexOfRoomUpdatedAt)
            }
            val _tmp_10: OffsetDateTime? = __offsetTimeConverter.fromEpochMillis(_tmp_9)
            if (_tmp_10 == null) {
              error("Expected non-null java.time.OffsetDateTime, but it was null.")
            } else {
              _tmpRoomUpdatedAt = _tmp_10
            }
            val _tmpUser: User?
            val _tmpUserId: Long
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId)
            val _tmpUsername: String?
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername)
            }
            val _tmpFirstName: String?
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName)
            }
            val _tmpLastName: String?
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName)
            }
            val _tmpEmail: String?
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail)
            }
            val _tmpLastLogin: Date?
            val _tmp_11: Long?
            if (_cursor.isNull(_cursorIndexOfLastLogin)) {
              _tmp_11 = null
            } else {
              _tmp_11 = _cursor.getLong(_cursorIndexOfLastLogin)
            }
            _tmpLastLogin = __dateConverter.fromEpochMillis(_tmp_11)
            _tmpUser = User(_tmpUserId, _tmpUsername!!, _tmpFirstName!!, _tmpLastName!!, _tmpEmail,
                _tmpLastLogin)
            val _tmpCurrentRoute: CurrentAlriLio?
            if (!_cursor.isNull(_cursorIndexOfRouteId)) {
              _tmpCurrentRoute = CurrentAlriLio(_cursor.getLong(_cursorIndexOfRouteId))
            } else {
              _tmpCurrentRoute = null
            }
            _item = Driver(_tmpDriverId, _tmpCustomer, _tmpRoute, _tmpUser, _tmpUserAgent,
                _tmpIsManager, _tmpFedexDriverId, _tmpLockUIWhenDriving, _tmpMobileNotifications,
                _tmpIsClockedIn, _tmpHasStartedDriveTime, _tmpShiftTimeToday, _tmpDriveTimeToday,
                _tmpShiftTimeThisWeek, _tmpDriveTimeThisWeek, _tmpStopCountToday,
                _tmpStopsPerHourToday, _tmpStopsPerHourThisWeek, _tmpMilesTraveledToday,
                _tmpMilesTraveledThisWeek, _tmpMilesTraveledAllTime, _tmpCurrentRoute,
                _tmpAllowReorderRoute, _tmpLastLocation, _tmpRoomUpdatedAt)
            _result.add(_item)
          }
          return _result
        } finally {
          // Unlike getAllDrivers, this finally block keeps _statement, because the next emission
          // reuses it; only the cursor and the span end here.
          _cursor.close()
          _span?.finish()
        }
      }
    })
  }

  /**
   * Returns the result of CoroutinesRoom.e over a single-row query. Each call() gives the first row returned,
   * or null on an empty table.
   */
  public override fun listenToDriver(): Flow<Driver?> {
    // Like getDriver(), this selects one row with no WHERE clause and no ORDER BY, so SQLite
    // decides which row comes first when the table holds several.
    val _sql: String = "SELECT * FROM driver LIMIT 1"
    val _argCount: Int = 0
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    // Registers on the driver table, so any insert, replace or delete of a driver row, including
    // deleteData, reruns call().
    return CoroutinesRoom.createFlow(__db, false, arrayOf("driver"), object : Callable<Driver?> {
      // Releases the shared query once this callable is garbage collected.
      public fun finalize() {
        _statement.release()
      }

      public override fun call(): Driver? {
        val _hub: ISpan? = Sentry.getSpan()
        val _span: ISpan? = _hub?.startChild("db.sql.room",
            "com.talsatro.base.api.models.DriverDao")
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _cursorIndexOfDriverId: Int = getColumnIndexOrThrow(_cursor, "driverId")
          val _cursorIndexOfCustomer: Int = getColumnIndexOrThrow(_cursor, "customer")
          val _cursorIndexOfRoute: Int = getColumnIndexOrThrow(_cursor, "route")
          val _cursorIndexOfUserAgent: Int = getColumnIndexOrThrow(_cursor, "userAgent")
          val _cursorIndexOfIsManager: Int = getColumnIndexOrThrow(_cursor, "isManager")
          val _cursorIndexOfFedexDriverId: Int = getColumnIndexOrThrow(_cursor, "fedexDriverId")
          val _cursorIndexOfLockUIWhenDriving: Int = getColumnIndexOrThrow(_cursor, "lockUIWhenDriving")
          val _cursorIndexOfMobileNotifications: Int = getColumnIndexOrThrow(_cursor, "mobileNotifications")
          val _cursorIndexOfIsClockedIn: Int = getColumnIndexOrThrow(_cursor, "isClockedIn")
          val _cursorIndexOfHasStartedDriveTime: Int = getColumnIndexOrThrow(_cursor, "hasStartedDriveTime")
          val _cursorIndexOfShiftTimeToday: Int = getColumnIndexOrThrow(_cursor, "shiftTimeToday")
          val _cursorIndexOfDriveTimeToday: Int = getColumnIndexOrThrow(_cursor, "driveTimeToday")
          val _cursorIndexOfShiftTimeThisWeek: Int = getColumnIndexOrThrow(_cursor, "shiftTimeThisWeek")
          val _cursorIndexOfDriveTimeThisWeek: Int = getColumnIndexOrThrow(_cursor, "driveTimeThisWeek")
          val _cursorIndexOfStopCountToday: Int = getColumnIndexOrThrow(_cursor, "stopCountToday")
          val _cursorIndexOfStopsPerHourToday: Int = getColumnIndexOrThrow(_cursor, "stopsPerHourToday")
          val _cursorIndexOfStopsPerHourThisWeek: Int = getColumnIndexOrThrow(_cursor, "stopsPerHourThisWeek")
          val _cursorIndexOfMilesTraveledToday: Int = getColumnIndexOrThrow(_cursor, "milesTraveledToday")
          val _cursorIndexOfMilesTraveledThisWeek: Int = getColumnIndexOrThrow(_cursor, "milesTraveledThisWeek")
          val _cursorIndexOfMilesTraveledAllTime: Int = getColumnIndexOrThrow(_cursor, "milesTraveledAllTime")
          val _cursorIndexOfAllowReorderRoute: Int = getColumnIndexOrThrow(_cursor, "allowReorderRoute")
          val _cursorIndexOfLastLocation: Int = getColumnIndexOrThrow(_cursor, "lastLocation")
          val _cursorIndexOfRoomUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "roomUpdatedAt")
          val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
          val _cursorIndexOfUsername: Int = getColumnIndexOrThrow(_cursor, "username")
          val _cursorIndexOfFirstName: Int = getColumnIndexOrThrow(_cursor, "firstName")
          val _cursorIndexOfLastName: Int = getColumnIndexOrThrow(_cursor, "lastName")
          val _cursorIndexOfEmail: Int = getColumnIndexOrThrow(_cursor, "email")
          val _cursorIndexOfLastLogin: Int = getColumnIndexOrThrow(_cursor, "lastLogin")
          val _cursorIndexOfRouteId: Int = getColumnIndexOrThrow(_cursor, "routeId")
          val _result: Driver?
          if (_cursor.moveToFirst()) {
            val _tmpDriverId: Long
            _tmpDriverId = _cursor.getLong(_cursorIndexOfDriverId)
            val _tmpCustomer: Int
            _tmpCustomer = _cursor.getInt(_cursorIndexOfCustomer)
            val _tmpRoute: Long?
            if (_cursor.isNull(_cursorIndexOfRoute)) {
              _tmpRoute = null
            } else {
              _tmpRoute = _cursor.getLong(_cursorIndexOfRoute)
            }
            val _tmpUserAgent: List<String>?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfUserAgent)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfUserAgent)
            }
            _tmpUserAgent = __stringListConverter.listFromJson<String>(_tmp_1)
            val _tmpIsManager: Boolean?
            val _tmp_2: Int?
            if (_cursor.isNull(_cursorIndexOfIsManager)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsManager)
            }
            if (_tmp_2 == null) {
              _tmpIsManager = null
            } else {
              _tmpIsManager = _tmp_2 != 0
            }
            val _tmpFedexDriverId: String?
            if (_cursor.isNull(_cursorIndexOfFedexDriverId)) {
              _tmpFedexDriverId = null
            } else {
              _tmpFedexDriverId = _cursor.getString(_cursorIndexOfFedexDriverId)
            }
            val _tmpLockUIWhenDriving: Boolean?
            val _tmp_3: Int?
            if (_cursor.isNull(_cursorIndexOfLockUIWhenDriving)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfLockUIWhenDriving)
            }
            if (_tmp_3 == null) {
              _tmpLockUIWhenDriving = null
            } else {
              _tmpLockUIWhenDriving = _tmp_3 != 0
            }
            val _tmpMobileNotifications: Boolean?
            val _tmp_4: Int?
            if (_cursor.isNull(_cursorIndexOfMobileNotifications)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfMobileNotifications)
            }
            if (_tmp_4 == null) {
              _tmpMobileNotifications = null
            } else {
              _tmpMobileNotifications = _tmp_4 != 0
            }
            val _tmpIsClockedIn: Boolean?
            val _tmp_5: Int?
            if (_cursor.isNull(_cursorIndexOfIsClockedIn)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsClockedIn)
            }
            if (_tmp_5 == null) {
              _tmpIsClockedIn = null
            } else {
              _tmpIsClockedIn = _tmp_5 != 0
            }
            val _tmpHasStartedDriveTime: Boolean?
            val _tmp_6: Int?
            if (_cursor.isNull(_cursorIndexOfHasStartedDriveTime)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfHasStartedDriveTime)
            }
            if (_tmp_6 == null) {
              _tmpHasStartedDriveTime = null
            } else {
              _tmpHasStartedDriveTime = _tmp_6 != 0
            }
            val _tmpShiftTimeToday: Double?
            if (_cursor.isNull(_cursorIndexOfShiftTimeToday)) {
              _tmpShiftTimeToday = null
            } else {
              _tmpShiftTimeToday = _cursor.getDouble(_cursorIndexOfShiftTimeToday)
            }
            val _tmpDriveTimeToday: Double?
            if (_cursor.isNull(_cursorIndexOfDriveTimeToday)) {
              _tmpDriveTimeToday = null
            } else {
              _tmpDriveTimeToday = _cursor.getDouble(_cursorIndexOfDriveTimeToday)
            }
            val _tmpShiftTimeThisWeek: Double?
            if (_cursor.isNull(_cursorIndexOfShiftTimeThisWeek)) {
              _tmpShiftTimeThisWeek = null
            } else {
              _tmpShiftTimeThisWeek = _cursor.getDouble(_cursorIndexOfShiftTimeThisWeek)
            }
            val _tmpDriveTimeThisWeek: Double?
            if (_cursor.isNull(_cursorIndexOfDriveTimeThisWeek)) {
              _tmpDriveTimeThisWeek = null
            } else {
              _tmpDriveTimeThisWeek = _cursor.getDouble(_cursorIndexOfDriveTimeThisWeek)
            }
            val _tmpStopCountToday: Double?
            if (_cursor.isNull(_cursorIndexOfStopCountToday)) {
              _tmpStopCountToday = null
            } else {
              _tmpStopCountToday = _cursor.getDouble(_cursorIndexOfStopCountToday)
            }
            val _tmpStopsPerHourToday: Double?
            if (_cursor.isNull(_cursorIndexOfStopsPerHourToday)) {
              _tmpStopsPerHourToday = null
            } else {
              _tmpStopsPerHourToday = _cursor.getDouble(_cursorIndexOfStopsPerHourToday)
            }
            val _tmpStopsPerHourThisWeek: Double?
            if (_cursor.isNull(_cursorIndexOfStopsPerHourThisWeek)) {
              _tmpStopsPerHourThisWeek = null
            } else {
              _tmpStopsPerHourThisWeek = _cursor.getDouble(_cursorIndexOfStopsPerHourThisWeek)
            }
            val _tmpMilesTraveledToday: Double?
            if (_cursor.isNull(_cursorIndexOfMilesTraveledToday)) {
              _tmpMilesTraveledToday = null
            } else {
              _tmpMilesTraveledToday = _cursor.getDouble(_cursorIndexOfMilesTraveledToday)
            }
            val _tmpMilesTraveledThisWeek: Double?
            if (_cursor.isNull(_cursorIndexOfMilesTraveledThisWeek)) {
              _tmpMilesTraveledThisWeek = null
            } else {
              _tmpMilesTraveledThisWeek = _cursor.getDouble(_cursorIndexOfMilesTraveledThisWeek)
            }
            val _tmpMilesTraveledAllTime: Double?
            if (_cursor.isNull(_cursorIndexOfMilesTraveledAllTime)) {
              _tmpMilesTraveledAllTime = null
            } else {
              _tmpMilesTraveledAllTime = _cursor.getDouble(_cursorIndexOfMilesTraveledAllTime)
            }
            val _tmpAllowReorderRoute: Boolean?
            val _tmp_7: Int?
            if (_cursor.isNull(_cursorIndexOfAllowReorderRoute)) {
              _tmp_7 = null
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfAllowReorderRoute)
            }
            if (_tmp_7 == null) {
              _tmpAllowReorderRoute = null
            } else {
              _tmpAllowReorderRoute = _tmp_7 != 0
            }
            val _tmpLastLocation: DriverLastLocation?
            val _tmp_8: String?
            if (_cursor.isNull(_cursorIndexOfLastLocation)) {
              _tmp_8 = null
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfLastLocation)
            }
            _tmpLastLocation = __driverLastLocationConverter.fromJson2(_tmp_8) as
                DriverLastLocation?
            val _tmpRoomUpdatedAt: OffsetDateTime
            val _tmp_9: Long?
            if (_cursor.isNull(_cursorIndexOfRoomUpdatedAt)) {
              _tmp_9 = null
            } else {
              _tmp_9 = _cursor.getLong(_cursorIndexOfRoomUpdatedAt)
            }
            val _tmp_10: OffsetDateTime? = __offsetTimeConverter.fromEpochMillis(_tmp_9)
            if (_tmp_10 == null) {
              error("Expected non-null java.time.OffsetDateTime, but it was null.")
            } else {
              _tmpRoomUpdatedAt = _tmp_10
            }
            val _tmpUser: User?
            val _tmpUserId: Long
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId)
            val _tmpUsername: String?
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername)
            }
            val _tmpFirstName: String?
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName)
            }
            val _tmpLastName: String?
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName)
            }
            val _tmpEmail: String?
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail)
            }
            val _tmpLastLogin: Date?
            val _tmp_11: Long?
            if (_cursor.isNull(_cursorIndexOfLastLogin)) {
              _tmp_11 = null
            } else {
              _tmp_11 = _cursor.getLong(_cursorIndexOfLastLogin)
            }
            _tmpLastLogin = __dateConverter.fromEpochMillis(_tmp_11)
            _tmpUser = User(_tmpUserId, _tmpUsername!!, _tmpFirstName!!, _tmpLastName!!, _tmpEmail,
                _tmpLastLogin)
            val _tmpCurrentRoute: CurrentAlriLio?
            if (!_cursor.isNull(_cursorIndexOfRouteId)) {
              _tmpCurrentRoute = CurrentAlriLio(_cursor.getLong(_cursorIndexOfRouteId))
            } else {
              _tmpCurrentRoute = null
            }
            _result = Driver(_tmpDriverId, _tmpCustomer, _tmpRoute, _tmpUser, _tmpUserAgent,
                _tmpIsManager, _tmpFedexDriverId, _tmpLockUIWhenDriving, _tmpMobileNotifications,
                _tmpIsClockedIn, _tmpHasStartedDriveTime, _tmpShiftTimeToday, _tmpDriveTimeToday,
                _tmpShiftTimeThisWeek, _tmpDriveTimeThisWeek, _tmpStopCountToday,
                _tmpStopsPerHourToday, _tmpStopsPerHourThisWeek, _tmpMilesTraveledToday,
                _tmpMilesTraveledThisWeek, _tmpMilesTraveledAllTime, _tmpCurrentRoute,
                _tmpAllowReorderRoute, _tmpLastLocation, _tmpRoomUpdatedAt)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _span?.finish()
        }
      }
    })
  }

  /**
   * Observes one driver by id. The id is bound once when the Flow is built, so every emission uses
   * that same id; following another driver needs a new call and a new Flow.
   */
  public override fun listenToDriverFromId(driverId: Long): Flow<Driver?> {
    val _sql: String = "SELECT * FROM driver WHERE driverId = ? LIMIT 1"
    val _argCount: Int = 1
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    // Binding happens outside call(), so reruns reuse the bound argument instead of binding it
    // again.
    _statement.bindLong(_argIndex, driverId)
    // Room tracks changes per table, not per row, so writes to other drivers also rerun the query
    // and can emit an equal Driver again.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("driver"), object : Callable<Driver?> {
      // Releases the shared query once this callable is garbage collected.
      public fun finalize() {
        _statement.release()
      }

      public override fun call(): Driver? {
        val _hub: ISpan? = Sentry.getSpan()
        val _span: ISpan? = _hub?.startChild("db.sql.room",
            "com.talsatro.base.api.models.DriverDao")
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _cursorIndexOfDriverId: Int = getColumnIndexOrThrow(_cursor, "driverId")
          val _cursorIndexOfCustomer: Int = getColumnIndexOrThrow(_cursor, "customer")
          val _cursorIndexOfRoute: Int = getColumnIndexOrThrow(_cursor, "route")
          val _cursorIndexOfUserAgent: Int = getColumnIndexOrThrow(_cursor, "userAgent")
          val _cursorIndexOfIsManager: Int = getColumnIndexOrThrow(_cursor, "isManager")
          val _cursorIndexOfFedexDriverId: Int = getColumnIndexOrThrow(_cursor, "fedexDriverId")
          val _cursorIndexOfLockUIWhenDriving: Int = getColumnIndexOrThrow(_cursor, "lockUIWhenDriving")
          val _cursorIndexOfMobileNotifications: Int = getColumnIndexOrThrow(_cursor, "mobileNotifications")
          val _cursorIndexOfIsClockedIn: Int = getColumnIndexOrThrow(_cursor, "isClockedIn")
          val _cursorIndexOfHasStartedDriveTime: Int = getColumnIndexOrThrow(_cursor, "hasStartedDriveTime")
          val _cursorIndexOfShiftTimeToday: Int = getColumnIndexOrThrow(_cursor, "shiftTimeToday")
          val _cursorIndexOfDriveTimeToday: Int = getColumnIndexOrThrow(_cursor, "driveTimeToday")
          val _cursorIndexOfShiftTimeThisWeek: Int = getColumnIndexOrThrow(_cursor, "shiftTimeThisWeek")
          val _cursorIndexOfDriveTimeThisWeek: Int = getColumnIndexOrThrow(_cursor, "driveTimeThisWeek")
          val _cursorIndexOfStopCountToday: Int = getColumnIndexOrThrow(_cursor, "stopCountToday")
          val _cursorIndexOfStopsPerHourToday: Int = getColumnIndexOrThrow(_cursor, "stopsPerHourToday")
          val _cursorIndexOfStopsPerHourThisWeek: Int = getColumnIndexOrThrow(_cursor, "stopsPerHourThisWeek")
          val _cursorIndexOfMilesTraveledToday: Int = getColumnIndexOrThrow(_cursor, "milesTraveledToday")
          val _cursorIndexOfMilesTraveledThisWeek: Int = getColumnIndexOrThrow(_cursor, "milesTraveledThisWeek")
          val _cursorIndexOfMilesTraveledAllTime: Int = getColumnIndexOrThrow(_cursor, "milesTraveledAllTime")
          val _cursorIndexOfAllowReorderRoute: Int = getColumnIndexOrThrow(_cursor, "allowReorderRoute")
          val _cursorIndexOfLastLocation: Int = getColumnIndexOrThrow(_cursor, "lastLocation")
          val _cursorIndexOfRoomUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "roomUpdatedAt")
          val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
          val _cursorIndexOfUsername: Int = getColumnIndexOrThrow(_cursor, "username")
          val _cursorIndexOfFirstName: Int = getColumnIndexOrThrow(_cursor, "firstName")
          val _cursorIndexOfLastName: Int = getColumnIndexOrThrow(_cursor, "lastName")
          val _cursorIndexOfEmail: Int = getColumnIndexOrThrow(_cursor, "email")
          val _cursorIndexOfLastLogin: Int = getColumnIndexOrThrow(_cursor, "lastLogin")
          val _cursorIndexOfRouteId: Int = getColumnIndexOrThrow(_cursor, "routeId")
          val _result: Driver?
          if (_cursor.moveToFirst()) {
            val _tmpDriverId: Long
            _tmpDriverId = _cursor.getLong(_cursorIndexOfDriverId)
            val _tmpCustomer: Int
            _tmpCustomer = _cursor.getInt(_cursorIndexOfCustomer)
            val _tmpRoute: Long?
            if (_cursor.isNull(_cursorIndexOfRoute)) {
              _tmpRoute = null
            } else {
              _tmpRoute = _cursor.getLong(_cursorIndexOfRoute)
            }
            val _tmpUserAgent: List<String>?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfUserAgent)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfUserAgent)
            }
            _tmpUserAgent = __stringListConverter.listFromJson<String>(_tmp_1)
            val _tmpIsManager: Boolean?
            val _tmp_2: Int?
            if (_cursor.isNull(_cursorIndexOfIsManager)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsManager)
            }
            if (_tmp_2 == null) {
              _tmpIsManager = null
            } else {
              _tmpIsManager = _tmp_2 != 0
            }
            val _tmpFedexDriverId: String?
            if (_cursor.isNull(_cursorIndexOfFedexDriverId)) {
              _tmpFedexDriverId = null
            } else {
              _tmpFedexDriverId = _cursor.getString(_cursorIndexOfFedexDriverId)
            }
            val _tmpLockUIWhenDriving: Boolean?
            val _tmp_3: Int?
            if (_cursor.isNull(_cursorIndexOfLockUIWhenDriving)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfLockUIWhenDriving)
            }
            if (_tmp_3 == null) {
              _tmpLockUIWhenDriving = null
            } else {
              _tmpLockUIWhenDriving = _tmp_3 != 0
            }
            val _tmpMobileNotifications: Boolean?
            val _tmp_4: Int?
            if (_cursor.isNull(_cursorIndexOfMobileNotifications)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfMobileNotifications)
            }
            if (_tmp_4 == null) {
              _tmpMobileNotifications = null
            } else {
              _tmpMobileNotifications = _tmp_4 != 0
            }
            val _tmpIsClockedIn: Boolean?
            val _tmp_5: Int?
            if (_cursor.isNull(_cursorIndexOfIsClockedIn)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsClockedIn)
            }
            if (_tmp_5 == null) {
              _tmpIsClockedIn = null
            } else {
              _tmpIsClockedIn = _tmp_5 != 0
            }
            val _tmpHasStartedDriveTime: Boolean?
            val _tmp_6: Int?
            if (_cursor.isNull(_cursorIndexOfHasStartedDriveTime)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfHasStartedDriveTime)
            }
            if (_tmp_6 == null) {
              _tmpHasStartedDriveTime = null
            } else {
              _tmpHasStartedDriveTime = _tmp_6 != 0
            }
            val _tmpShiftTimeToday: Double?
            if (_cursor.isNull(_cursorIndexOfShiftTimeToday)) {
              _tmpShiftTimeToday = null
            } else {
              _tmpShiftTimeToday = _cursor.getDouble(_cursorIndexOfShiftTimeToday)
            }
            val _tmpDriveTimeToday: Double?
            if (_cursor.isNull(_cursorIndexOfDriveTimeToday)) {
              _tmpDriveTimeToday = null
            } else {
              _tmpDriveTimeToday = _cursor.getDouble(_cursorIndexOfDriveTimeToday)
            }
            val _tmpShiftTimeThisWeek: Double?
            if (_cursor.isNull(_cursorIndexOfShiftTimeThisWeek)) {
              _tmpShiftTimeThisWeek = null
            } else {
              _tmpShiftTimeThisWeek = _cursor.getDouble(_cursorIndexOfShiftTimeThisWeek)
            }
            val _tmpDriveTimeThisWeek: Double?
            if (_cursor.isNull(_cursorIndexOfDriveTimeThisWeek)) {
              _tmpDriveTimeThisWeek = null
            } else {
              _tmpDriveTimeThisWeek = _cursor.getDouble(_cursorIndexOfDriveTimeThisWeek)
            }
            val _tmpStopCountToday: Double?
            if (_cursor.isNull(_cursorIndexOfStopCountToday)) {
              _tmpStopCountToday = null
            } else {
              _tmpStopCountToday = _cursor.getDouble(_cursorIndexOfStopCountToday)
            }
            val _tmpStopsPerHourToday: Double?
            if (_cursor.isNull(_cursorIndexOfStopsPerHourToday)) {
              _tmpStopsPerHourToday = null
            } else {
              _tmpStopsPerHourToday = _cursor.getDouble(_cursorIndexOfStopsPerHourToday)
            }
            val _tmpStopsPerHourThisWeek: Double?
            if (_cursor.isNull(_cursorIndexOfStopsPerHourThisWeek)) {
              _tmpStopsPerHourThisWeek = null
            } else {
              _tmpStopsPerHourThisWeek = _cursor.getDouble(_cursorIndexOfStopsPerHourThisWeek)
            }
            val _tmpMilesTraveledToday: Double?
            if (_cursor.isNull(_cursorIndexOfMilesTraveledToday)) {
              _tmpMilesTraveledToday = null
            } else {
              _tmpMilesTraveledToday = _cursor.getDouble(_cursorIndexOfMilesTraveledToday)
            }
            val _tmpMilesTraveledThisWeek: Double?
            if (_cursor.isNull(_cursorIndexOfMilesTraveledThisWeek)) {
              _tmpMilesTraveledThisWeek = null
            } else {
              _tmpMilesTraveledThisWeek = _cursor.getDouble(_cursorIndexOfMilesTraveledThisWeek)
            }
            val _tmpMilesTraveledAllTime: Double?
            if (_cursor.isNull(_cursorIndexOfMilesTraveledAllTime)) {
              _tmpMilesTraveledAllTime = null
            } else {
              _tmpMilesTraveledAllTime = _cursor.getDouble(_cursorIndexOfMilesTraveledAllTime)
            }
            val _tmpAllowReorderRoute: Boolean?
            val _tmp_7: Int?
            if (_cursor.isNull(_cursorIndexOfAllowReorderRoute)) {
              _tmp_7 = null
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfAllowReorderRoute)
            }
            if (_tmp_7 == null) {
              _tmpAllowReorderRoute = null
            } else {
              _tmpAllowReorderRoute = _tmp_7 != 0
            }
            val _tmpLastLocation: DriverLastLocation?
            val _tmp_8: String?
            if (_cursor.isNull(_cursorIndexOfLastLocation)) {
              _tmp_8 = null
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfLastLocation)
            }
            _tmpLastLocation = __driverLastLocationConverter.fromJson2(_tmp_8) as
                DriverLastLocation?
            val _tmpRoomUpdatedAt: OffsetDateTime
            val _tmp_9: Long?
            if (_cursor.isNull(_cursorIndexOfRoomUpdatedAt)) {
              _tmp_9 = null
            } else {
              _tmp_9 = _cursor.getLong(_cursorIndexOfRoomUpdatedAt)
            }
            val _tmp_10: OffsetDateTime? = __offsetTimeConverter.fromEpochMillis(_tmp_9)
            if (_tmp_10 == null) {
              error("Expected non-null java.time.OffsetDateTime, but it was null.")
            } else {
              _tmpRoomUpdatedAt = _tmp_10
            }
            val _tmpUser: User?
            val _tmpUserId: Long
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId)
            val _tmpUsername: String?
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername)
            }
            val _tmpFirstName: String?
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName)
            }
            val _tmpLastName: String?
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName)
            }
            val _tmpEmail: String?
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail)
            }
            val _tmpLastLogin: Date?
            val _tmp_11: Long?
            if (_cursor.isNull(_cursorIndexOfLastLogin)) {
              _tmp_11 = null
            } else {
              _tmp_11 = _cursor.getLong(_cursorIndexOfLastLogin)
            }
            _tmpLastLogin = __dateConverter.fromEpochMillis(_tmp_11)
            _tmpUser = User(_tmpUserId, _tmpUsername!!, _tmpFirstName!!, _tmpLastName!!, _tmpEmail,
                _tmpLastLogin)
            val _tmpCurrentRoute: CurrentAlriLio?
            if (!_cursor.isNull(_cursorIndexOfRouteId)) {
              _tmpCurrentRoute = CurrentAlriLio(_cursor.getLong(_cursorIndexOfRouteId))
            } else {
              _tmpCurrentRoute = null
            }
            _result = Driver(_tmpDriverId, _tmpCustomer, _tmpRoute, _tmpUser, _tmpUserAgent,
                _tmpIsManager, _tmpFedexDriverId, _tmpLockUIWhenDriving, _tmpMobileNotifications,
                _tmpIsClockedIn, _tmpHasStartedDriveTime, _tmpShiftTimeToday, _tmpDriveTimeToday,
                _tmpShiftTimeThisWeek, _tmpDriveTimeThisWeek, _tmpStopCountToday,
                _tmpStopsPerHourToday, _tmpStopsPerHourThisWeek, _tmpMilesTraveledToday,
                _tmpMilesTraveledThisWeek, _tmpMilesTraveledAllTime, _tmpCurrentRoute,
                _tmpAllowReorderRoute, _tmpLastLocation, _tmpRoomUpdatedAt)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _span?.finish()
        }
      }
    })
  }

  /**
   * Deletes the given drivers by driverId in one transaction, so either all matching rows go or,
   * on an exception, none do. An empty argument list still opens and commits an empty transaction.
   */
  public override suspend fun delete(vararg obj: Driver) {
    // Passing true lets Room run the callable on its dispatcher for transactions, and the caller
    // suspends until the write finishes.
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        val _hub: ISpan? = Sentry.getSpan()
        val _span: ISpan? = _hub?.startChild("db.sql.room",
            "com.talsatro.base.api.models.DriverDao")
        // The explicit transaction groups the deletes of all entities, so a failure partway
        // through rolls back those already done.
        __db.beginTransaction()
        try {
          // handleMultiple binds and runs the DELETE once per element and returns the total rows
          // removed, which is dropped here. A driver listed twice removes its row once; the second
          // DELETE matches nothing.
          __deletionAdapterOfDriver.handleMultiple(obj)
          __db.setTransactionSuccessful()
          // OK is set only after the transaction is marked successful; a thrown exception skips
          // it, and the span still finishes in finally.
          _span?.setStatus(SpanStatus.OK)
        } finally {
          __db.endTransaction()
          _span?.finish()
        }
      }
    })
  }

  /**
   * Inserts or replaces every given driver in one transaction; a failure on any element rolls back
   * the whole batch.
   */
  public override suspend fun insert(vararg obj: Driver) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        val _hub: ISpan? = Sentry.getSpan()
        val _span: ISpan? = _hub?.startChild("db.sql.room",
            "com.talsatro.base.api.models.DriverDao")
        __db.beginTransaction()
        try {
          // Runs the INSERT OR REPLACE once per element, in argument order. If two arguments clash
          // on a uniqueness constraint, the later one replaces the row written by the earlier one,
          // so its values are the ones kept.
          __insertionAdapterOfDriver.insert(obj)
          __db.setTransactionSuccessful()
          _span?.setStatus(SpanStatus.OK)
        } finally {
          __db.endTransaction()
          _span?.finish()
        }
      }
    })
  }

  /**
   * Runs on the calling thread, with no CoroutinesRoom wrapper. b() is called before the c()/k() pair, which
   * the suspend variants do not do.
   */
  public override fun syncDelete(vararg obj: Driver) {
    val _hub: ISpan? = Sentry.getSpan()
    val _span: ISpan? = _hub?.startChild("db.sql.room",
        "com.talsatro.base.api.models.DriverDao")
    // As in deleteData, the check comes before beginTransaction, so a call from inside a
    // suspending transaction fails before any row is touched.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __deletionAdapterOfDriver.handleMultiple(obj)
      __db.setTransactionSuccessful()
      _span?.setStatus(SpanStatus.OK)
    } finally {
      __db.endTransaction()
      _span?.finish()
    }
  }

  /**
   * Blocking form of insert for vararg arguments: it writes the same thirty columns through the
   * same adapter, inside one transaction, but on the calling thread.
   */
  public override fun syncInsert(vararg obj: Driver) {
    val _hub: ISpan? = Sentry.getSpan()
    val _span: ISpan? = _hub?.startChild("db.sql.room",
        "com.talsatro.base.api.models.DriverDao")
    // Room throws here inside a suspending transaction, before this method opens its own
    // transaction.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfDriver.insert(obj)
      __db.setTransactionSuccessful()
      _span?.setStatus(SpanStatus.OK)
    } finally {
      __db.endTransaction()
      _span?.finish()
    }
  }

  /**
   * List form of delete; it behaves like the vararg version, and an empty list commits a
   * transaction with no deletes.
   */
  public override suspend fun delete(obj: List<Driver>) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        val _hub: ISpan? = Sentry.getSpan()
        val _span: ISpan? = _hub?.startChild("db.sql.room",
            "com.talsatro.base.api.models.DriverDao")
        __db.beginTransaction()
        try {
          __deletionAdapterOfDriver.handleMultiple(obj)
          __db.setTransactionSuccessful()
          _span?.setStatus(SpanStatus.OK)
        } finally {
          __db.endTransaction()
          _span?.finish()
        }
      }
    })
  }

  /**
   * List form of insert, sharing its transaction and span handling; the order of the list sets the
   * order of the INSERT statements and so which of two clashing rows is kept.
   */
  public override suspend fun insert(obj: List<Driver>) {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        val _hub: ISpan? = Sentry.getSpan()
        val _span: ISpan? = _hub?.startChild("db.sql.room",
            "com.talsatro.base.api.models.DriverDao")
        __db.beginTransaction()
        try {
          __insertionAdapterOfDriver.insert(obj)
          __db.setTransactionSuccessful()
          _span?.setStatus(SpanStatus.OK)
        } finally {
          __db.endTransaction()
          _span?.finish()
        }
      }
    })
  }

  /**
   * Reads one driver row once and returns null on an empty table; it is the one-shot form of
   * listenToDriver and uses the same SQL.
   */
  public override suspend fun getDriver(): Driver? {
    val _sql: String = "SELECT * FROM driver LIMIT 1"
    val _argCount: Int = 0
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    val cancellationSignal: CancellationSignal? = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, cancellationSignal,
        object : Callable<Driver?> {
      public override fun call(): Driver? {
        val _hub: ISpan? = Sentry.getSpan()
        val _span: ISpan? = _hub?.startChild("db.sql.room",
            "com.talsatro.base.api.models.DriverDao")
        // Opens the cursor inside call(); as in the other one-shot reads, no transaction surrounds
        // the SELECT.
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _cursorIndexOfDriverId: Int = getColumnIndexOrThrow(_cursor, "driverId")
          val _cursorIndexOfCustomer: Int = getColumnIndexOrThrow(_cursor, "customer")
          val _cursorIndexOfRoute: Int = getColumnIndexOrThrow(_cursor, "route")
          val _cursorIndexOfUserAgent: Int = getColumnIndexOrThrow(_cursor, "userAgent")
          val _cursorIndexOfIsManager: Int = getColumnIndexOrThrow(_cursor, "isManager")
          val _cursorIndexOfFedexDriverId: Int = getColumnIndexOrThrow(_cursor, "fedexDriverId")
          val _cursorIndexOfLockUIWhenDriving: Int = getColumnIndexOrThrow(_cursor, "lockUIWhenDriving")
          val _cursorIndexOfMobileNotifications: Int = getColumnIndexOrThrow(_cursor, "mobileNotifications")
          val _cursorIndexOfIsClockedIn: Int = getColumnIndexOrThrow(_cursor, "isClockedIn")
          val _cursorIndexOfHasStartedDriveTime: Int = getColumnIndexOrThrow(_cursor, "hasStartedDriveTime")
          val _cursorIndexOfShiftTimeToday: Int = getColumnIndexOrThrow(_cursor, "shiftTimeToday")
          val _cursorIndexOfDriveTimeToday: Int = getColumnIndexOrThrow(_cursor, "driveTimeToday")
          val _cursorIndexOfShiftTimeThisWeek: Int = getColumnIndexOrThrow(_cursor, "shiftTimeThisWeek")
          val _cursorIndexOfDriveTimeThisWeek: Int = getColumnIndexOrThrow(_cursor, "driveTimeThisWeek")
          val _cursorIndexOfStopCountToday: Int = getColumnIndexOrThrow(_cursor, "stopCountToday")
          val _cursorIndexOfStopsPerHourToday: Int = getColumnIndexOrThrow(_cursor, "stopsPerHourToday")
          val _cursorIndexOfStopsPerHourThisWeek: Int = getColumnIndexOrThrow(_cursor, "stopsPerHourThisWeek")
          val _cursorIndexOfMilesTraveledToday: Int = getColumnIndexOrThrow(_cursor, "milesTraveledToday")
          val _cursorIndexOfMilesTraveledThisWeek: Int = getColumnIndexOrThrow(_cursor, "milesTraveledThisWeek")
          val _cursorIndexOfMilesTraveledAllTime: Int = getColumnIndexOrThrow(_cursor, "milesTraveledAllTime")
          val _cursorIndexOfAllowReorderRoute: Int = getColumnIndexOrThrow(_cursor, "allowReorderRoute")
          val _cursorIndexOfLastLocation: Int = getColumnIndexOrThrow(_cursor, "lastLocation")
          val _cursorIndexOfRoomUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "roomUpdatedAt")
          val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "userId")
          val _cursorIndexOfUsername: Int = getColumnIndexOrThrow(_cursor, "username")
          val _cursorIndexOfFirstName: Int = getColumnIndexOrThrow(_cursor, "firstName")
          val _cursorIndexOfLastName: Int = getColumnIndexOrThrow(_cursor, "lastName")
          val _cursorIndexOfEmail: Int = getColumnIndexOrThrow(_cursor, "email")
          val _cursorIndexOfLastLogin: Int = getColumnIndexOrThrow(_cursor, "lastLogin")
          val _cursorIndexOfRouteId: Int = getColumnIndexOrThrow(_cursor, "routeId")
          val _result: Driver?
          if (_cursor.moveToFirst()) {
            val _tmpDriverId: Long
            _tmpDriverId = _cursor.getLong(_cursorIndexOfDriverId)
            val _tmpCustomer: Int
            _tmpCustomer = _cursor.getInt(_cursorIndexOfCustomer)
            val _tmpRoute: Long?
            if (_cursor.isNull(_cursorIndexOfRoute)) {
              _tmpRoute = null
            } else {
              _tmpRoute = _cursor.getLong(_cursorIndexOfRoute)
            }
            val _tmpUserAgent: List<String>?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfUserAgent)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfUserAgent)
            }
            _tmpUserAgent = __stringListConverter.listFromJson<String>(_tmp_1)
            val _tmpIsManager: Boolean?
            val _tmp_2: Int?
            if (_cursor.isNull(_cursorIndexOfIsManager)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsManager)
            }
            if (_tmp_2 == null) {
              _tmpIsManager = null
            } else {
              _tmpIsManager = _tmp_2 != 0
            }
            val _tmpFedexDriverId: String?
            if (_cursor.isNull(_cursorIndexOfFedexDriverId)) {
              _tmpFedexDriverId = null
            } else {
              _tmpFedexDriverId = _cursor.getString(_cursorIndexOfFedexDriverId)
            }
            val _tmpLockUIWhenDriving: Boolean?
            val _tmp_3: Int?
            if (_cursor.isNull(_cursorIndexOfLockUIWhenDriving)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfLockUIWhenDriving)
            }
            if (_tmp_3 == null) {
              _tmpLockUIWhenDriving = null
            } else {
              _tmpLockUIWhenDriving = _tmp_3 != 0
            }
            val _tmpMobileNotifications: Boolean?
            val _tmp_4: Int?
            if (_cursor.isNull(_cursorIndexOfMobileNotifications)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfMobileNotifications)
            }
            if (_tmp_4 == null) {
              _tmpMobileNotifications = null
            } else {
              _tmpMobileNotifications = _tmp_4 != 0
            }
            val _tmpIsClockedIn: Boolean?
            val _tmp_5: Int?
            if (_cursor.isNull(_cursorIndexOfIsClockedIn)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsClockedIn)
            }
            if (_tmp_5 == null) {
              _tmpIsClockedIn = null
            } else {
              _tmpIsClockedIn = _tmp_5 != 0
            }
            val _tmpHasStartedDriveTime: Boolean?
            val _tmp_6: Int?
            if (_cursor.isNull(_cursorIndexOfHasStartedDriveTime)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfHasStartedDriveTime)
            }
            if (_tmp_6 == null) {
              _tmpHasStartedDriveTime = null
            } else {
              _tmpHasStartedDriveTime = _tmp_6 != 0
            }
            val _tmpShiftTimeToday: Double?
            if (_cursor.isNull(_cursorIndexOfShiftTimeToday)) {
              _tmpShiftTimeToday = null
            } else {
              _tmpShiftTimeToday = _cursor.getDouble(_cursorIndexOfShiftTimeToday)
            }
            val _tmpDriveTimeToday: Double?
            if (_cursor.isNull(_cursorIndexOfDriveTimeToday)) {
              _tmpDriveTimeToday = null
            } else {
              _tmpDriveTimeToday = _cursor.getDouble(_cursorIndexOfDriveTimeToday)
            }
            val _tmpShiftTimeThisWeek: Double?
            if (_cursor.isNull(_cursorIndexOfShiftTimeThisWeek)) {
              _tmpShiftTimeThisWeek = null
            } else {
              _tmpShiftTimeThisWeek = _cursor.getDouble(_cursorIndexOfShiftTimeThisWeek)
            }
            val _tmpDriveTimeThisWeek: Double?
            if (_cursor.isNull(_cursorIndexOfDriveTimeThisWeek)) {
              _tmpDriveTimeThisWeek = null
            } else {
              _tmpDriveTimeThisWeek = _cursor.getDouble(_cursorIndexOfDriveTimeThisWeek)
            }
            val _tmpStopCountToday: Double?
            if (_cursor.isNull(_cursorIndexOfStopCountToday)) {
              _tmpStopCountToday = null
            } else {
              _tmpStopCountToday = _cursor.getDouble(_cursorIndexOfStopCountToday)
            }
            val _tmpStopsPerHourToday: Double?
            if (_cursor.isNull(_cursorIndexOfStopsPerHourToday)) {
              _tmpStopsPerHourToday = null
            } else {
              _tmpStopsPerHourToday = _cursor.getDouble(_cursorIndexOfStopsPerHourToday)
            }
            val _tmpStopsPerHourThisWeek: Double?
            if (_cursor.isNull(_cursorIndexOfStopsPerHourThisWeek)) {
              _tmpStopsPerHourThisWeek = null
            } else {
              _tmpStopsPerHourThisWeek = _cursor.getDouble(_cursorIndexOfStopsPerHourThisWeek)
            }
            val _tmpMilesTraveledToday: Double?
            if (_cursor.isNull(_cursorIndexOfMilesTraveledToday)) {
              _tmpMilesTraveledToday = null
            } else {
              _tmpMilesTraveledToday = _cursor.getDouble(_cursorIndexOfMilesTraveledToday)
            }
            val _tmpMilesTraveledThisWeek: Double?
            if (_cursor.isNull(_cursorIndexOfMilesTraveledThisWeek)) {
              _tmpMilesTraveledThisWeek = null
            } else {
              _tmpMilesTraveledThisWeek = _cursor.getDouble(_cursorIndexOfMilesTraveledThisWeek)
            }
            val _tmpMilesTraveledAllTime: Double?
            if (_cursor.isNull(_cursorIndexOfMilesTraveledAllTime)) {
              _tmpMilesTraveledAllTime = null
            } else {
              _tmpMilesTraveledAllTime = _cursor.getDouble(_cursorIndexOfMilesTraveledAllTime)
            }
            val _tmpAllowReorderRoute: Boolean?
            val _tmp_7: Int?
            if (_cursor.isNull(_cursorIndexOfAllowReorderRoute)) {
              _tmp_7 = null
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfAllowReorderRoute)
            }
            if (_tmp_7 == null) {
              _tmpAllowReorderRoute = null
            } else {
              _tmpAllowReorderRoute = _tmp_7 != 0
            }
            val _tmpLastLocation: DriverLastLocation?
            val _tmp_8: String?
            if (_cursor.isNull(_cursorIndexOfLastLocation)) {
              _tmp_8 = null
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfLastLocation)
            }
            _tmpLastLocation = __driverLastLocationConverter.fromJson2(_tmp_8) as
                DriverLastLocation?
            val _tmpRoomUpdatedAt: OffsetDateTime
            val _tmp_9: Long?
            if (_cursor.isNull(_cursorIndexOfRoomUpdatedAt)) {
              _tmp_9 = null
            } else {
              _tmp_9 = _cursor.getLong(_cursorIndexOfRoomUpdatedAt)
            }
            val _tmp_10: OffsetDateTime? = __offsetTimeConverter.fromEpochMillis(_tmp_9)
            if (_tmp_10 == null) {
              error("Expected non-null java.time.OffsetDateTime, but it was null.")
            } else {
              _tmpRoomUpdatedAt = _tmp_10
            }
            val _tmpUser: User?
            val _tmpUserId: Long
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId)
            val _tmpUsername: String?
            if (_cursor.isNull(_cursorIndexOfUsername)) {
              _tmpUsername = null
            } else {
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername)
            }
            val _tmpFirstName: String?
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName)
            }
            val _tmpLastName: String?
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName)
            }
            val _tmpEmail: String?
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail)
            }
            val _tmpLastLogin: Date?
            val _tmp_11: Long?
            if (_cursor.isNull(_cursorIndexOfLastLogin)) {
              _tmp_11 = null
            } else {
              _tmp_11 = _cursor.getLong(_cursorIndexOfLastLogin)
            }
            _tmpLastLogin = __dateConverter.fromEpochMillis(_tmp_11)
            _tmpUser = User(_tmpUserId, _tmpUsername!!, _tmpFirstName!!, _tmpLastName!!, _tmpEmail,
                _tmpLastLogin)
            val _tmpCurrentRoute: CurrentAlriLio?
            if (!_cursor.isNull(_cursorIndexOfRouteId)) {
              _tmpCurrentRoute = CurrentAlriLio(_cursor.getLong(_cursorIndexOfRouteId))
            } else {
              _tmpCurrentRoute = null
            }
            // As at every mapping site, a NULL roomUpdatedAt or a NULL username, firstName or
            // lastName throws before this Driver is built, so null from this method means only
            // that the table is empty.
            _result = Driver(_tmpDriverId, _tmpCustomer, _tmpRoute, _tmpUser, _tmpUserAgent,
                _tmpIsManager, _tmpFedexDriverId, _tmpLockUIWhenDriving, _tmpMobileNotifications,
                _tmpIsClockedIn, _tmpHasStartedDriveTime, _tmpShiftTimeToday, _tmpDriveTimeToday,
                _tmpShiftTimeThisWeek, _tmpDriveTimeThisWeek, _tmpStopCountToday,
                _tmpStopsPerHourToday, _tmpStopsPerHourThisWeek, _tmpMilesTraveledToday,
                _tmpMilesTraveledThisWeek, _tmpMilesTraveledAllTime, _tmpCurrentRoute,
                _tmpAllowReorderRoute, _tmpLastLocation, _tmpRoomUpdatedAt)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _span?.finish()
          // Release sits in finally, so a read that throws while mapping still returns the query
          // object to the pool.
          _statement.release()
        }
      }
    })
  }

  /**
   * Blocking list form of syncDelete, with the same assertion, transaction and span steps as the
   * vararg version.
   */
  public override fun syncDelete(obj: List<Driver>) {
    val _hub: ISpan? = Sentry.getSpan()
    val _span: ISpan? = _hub?.startChild("db.sql.room",
        "com.talsatro.base.api.models.DriverDao")
    // The assertion precedes the transaction, so a call made inside a suspending transaction
    // deletes nothing.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __deletionAdapterOfDriver.handleMultiple(obj)
      __db.setTransactionSuccessful()
      _span?.setStatus(SpanStatus.OK)
    } finally {
      __db.endTransaction()
      _span?.finish()
    }
  }

  /**
   * Blocking list form of syncInsert. An exception from any element leaves the transaction
   * unmarked, so endTransaction discards the rows inserted before it.
   */
  public override fun syncInsert(obj: List<Driver>) {
    val _hub: ISpan? = Sentry.getSpan()
    val _span: ISpan? = _hub?.startChild("db.sql.room",
        "com.talsatro.base.api.models.DriverDao")
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfDriver.insert(obj)
      __db.setTransactionSuccessful()
      _span?.setStatus(SpanStatus.OK)
    } finally {
      __db.endTransaction()
      _span?.finish()
    }
  }

  /**
   * Holds the static hook through which Room asks which type-converter instances this DAO expects
   * the database to provide.
   */
  public companion object {
    /**
     * Returns an empty list: the converters this class uses are created in its own fields, so the
     * database has none to supply.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
