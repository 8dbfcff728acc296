/*
 * Maps rows of the customer table to Customer objects and back, through Room and SQLite. Each
 * query and write can record a Sentry child span. Writes use two statement adapters built once in
 * init: an INSERT OR REPLACE that binds all 27 columns, and a DELETE that matches on id alone.
 * Reads come as a one-shot suspend call and as a change-driven Flow, for the first row and for all
 * rows, and all four decode a row the same way column by column. JSON converters and two enum
 * mappings sit between the fields and the columns, so the bind order on write and the decode order
 * on read must change together.
 */
package com.talsatro.base.api.models

import app.api.adapters.GenericAdapterG
import app.api.adapters.GenericAdapterC2

import kotlinx.coroutines.flow.Flow

import androidx.room.util.query

import androidx.room.CoroutinesRoom
import androidx.room.util.getColumnIndexOrThrow
import app.api.adapters.MessageUserAdapter
import android.database.Cursor
import android.os.CancellationSignal
import com.talsatro.base.api.models.messaging.MessageUser
import io.sentry.ISpan
import io.sentry.Sentry
import io.sentry.SpanStatus
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.Callable
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Each method in the class works against the one RoomDatabase passed in. Both adapters are built
 * on that same instance in init, so every statement, transaction and cursor goes through it.
 */
@Suppress("UNCHECKED_CAST")
public class CustomerDao_Impl(
  __db: RoomDatabase,
) : CustomerDao {
  /**
   * Assigned once in init from the constructor parameter of the same name, which this property
   * shadows inside init. Every query helper, transaction call and adapter in the class reads it.
   */
  private val __db: RoomDatabase

  /**
   * Room compiles this statement once and reuses it for every insert call. Each call binds a
   * Customer's 27 fields in the same order as the column list.
   */
  private val __insertionAdapterOfCustomer: EntityInsertionAdapter<Customer>

  /**
   * Matches rows on id only. The other fields of the Customer passed to delete play no part in
   * which row is removed.
   */
  private val __deletionAdapterOfCustomer: EntityDeletionOrUpdateAdapter<Customer>

  /**
   * Turns enabledServices into the text stored in column 8 with listToJson, and back into a
   * List<Slug> with listFromJson. The read side treats a null result from listFromJson as a hard
   * error.
   */
  private val __slugConverter = GenericAdapterC2(Slug::class)

  private val __gPSRecordingPolicyConverter: GenericAdapterG = GenericAdapterG(GPSRecordingPolicy::class)

  /**
   * Writes primaryUser into column 25 with toJson2 and reads it back with fromJson2. A NULL column
   * is passed to fromJson2 as null, not skipped.
   */
  private val __messageUserConverter: MessageUserAdapter = MessageUserAdapter()

  init {
    // The database must be set before the adapters below are built, because both adapter
    // constructors take it as their argument.
    this.__db = __db
      // The 27 placeholders in createQuery line up with bind's indices 1 to 27. Adding a column
      // means changing the column list, the VALUES count and bind together. Otherwise values shift
      // into the wrong columns, or the bind fails on an index the statement does not have.
      this.__insertionAdapterOfCustomer = object : EntityInsertionAdapter<Customer>(__db) {
        // OR REPLACE makes an insert that hits an existing key overwrite that row instead of
        // raising a constraint error. This is why insert can also serve as an update.
        protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `Customer` (`id`,`name`,`phone`,`street`,`state`,`zipcode`,`hasSubscribed`,`enabledServices`,`gpsRecordingPolicy`,`stopTimeThreshold`,`deliveryCheckRadius`,`messageDialogTimeout`,`enableDVIRs`,`routeAssignmentMode`,`autoClockOutRadius`,`uiLockMode`,`uiLockSpeedThreshold`,`allowDriverDismissBreak`,`shiftStartGeofence`,`allowDriverSetAutoDelivery`,`preworkRouteEnabled`,`preworkModeEnabled`,`proofOfDeliveryEnabled`,`preworkRestrictGeofence`,`primaryUser`,`allowSignatureRefused`,`multiDayShiftsEnabled`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        // Room calls this once per Customer on a statement it reuses. Every index is set on each
        // call, either to a value or to NULL, so no value from the previous Customer carries over
        // into the next row.
        protected override fun bind(statement: SupportSQLiteStatement, entity: Customer) {
          // The id is bound as a long at index 1. The delete statement matches rows on this same
          // value.
          statement.bindLong(1, entity.id.toLong())
          // Nullable text fields are bound as NULL when absent. bindString needs a non-null value,
          // so each of these columns takes the null branch first.
          if (entity.name == null) {
            statement.bindNull(2)
          } else {
            statement.bindString(2, entity.name)
          }
          if (entity.phone == null) {
            statement.bindNull(3)
          } else {
            statement.bindString(3, entity.phone)
          }
          if (entity.street == null) {
            statement.bindNull(4)
          } else {
            statement.bindString(4, entity.street)
          }
          if (entity.state == null) {
            statement.bindNull(5)
          } else {
            statement.bindString(5, entity.state)
          }
          if (entity.zipcode == null) {
            statement.bindNull(6)
          } else {
            statement.bindString(6, entity.zipcode)
          }
          // Booleans are stored as integers, 1 for true and 0 for false. The readers turn any
          // non-zero integer back into true, so a stored 2 would also read as true.
          val _tmp: Int = if (entity.hasSubscribed) 1 else 0
          statement.bindLong(7, _tmp.toLong())
          // The Slug list becomes a string through the converter. If the converter returns null,
          // the column gets NULL, and every reader later rejects that row with an error.
          val _tmp_1: String? = __slugConverter.listToJson(entity.enabledServices)
          if (_tmp_1 == null) {
            statement.bindNull(8)
          } else {
            statement.bindString(8, _tmp_1)
          }
          // The policy is stored by enum constant name, and the readers parse it back with
          // GPSRecordingPolicy.valueOf. Renaming a constant therefore stops stored rows from
          // decoding. A null policy is stored as NULL, which the readers also reject.
          val _tmp_2: String? = entity.gpsRecordingPolicy?.name
          if (_tmp_2 == null) {
            statement.bindNull(9)
          } else {
            statement.bindString(9, _tmp_2)
          }
          // These two non-null Int fields are widened to long for binding. They have no NULL
          // branch, so the column always holds a number.
          statement.bindLong(10, entity.stopTimeThreshold.toLong())
          statement.bindLong(11, entity.deliveryCheckRadius.toLong())
          // The optional timeout keeps NULL apart from 0. The readers check isNull before getInt,
          // so the difference survives a write and a read.
          if (entity.messageDialogTimeout == null) {
            statement.bindNull(12)
          } else {
            statement.bindLong(12, entity.messageDialogTimeout.toLong())
          }
          val _tmp_3: Int = if (entity.enableDVIRs) 1 else 0
          statement.bindLong(13, _tmp_3.toLong())
          // The mode is written through __RouteAssignmentMode_enumToString, not through name.
          // _tmp_4 is non-null in this branch, and that helper returns a string for any non-null
          // value or throws, so the !! never meets null.
          val _tmp_4 = entity.routeAssignmentMode
          if (_tmp_4 == null) {
            statement.bindNull(14)
          } else {
            statement.bindString(14, this@CustomerDao_Impl.__RouteAssignmentMode_enumToString(_tmp_4)!!)
          }
          // The radius is bound as a double, or as NULL when unset. Readers use getDouble only
          // after an isNull check.
          if (entity.autoClockOutRadius == null) {
            statement.bindNull(15)
          } else {
            statement.bindDouble(15, entity.autoClockOutRadius)
          }
          // uiLockMode is plain text with no converter. NULL and the empty string stay distinct in
          // storage.
          if (entity.uiLockMode == null) {
            statement.bindNull(16)
          } else {
            statement.bindString(16, entity.uiLockMode)
          }
          // This value is bound with toLong and read back with getLong into a Long. It has no NULL
          // branch.
          statement.bindLong(17, entity.uiLockSpeedThreshold.toLong())
          // Columns 18 to 24 all follow the same 1/0 pattern, one flag per index, in the order of
          // the column list.
          val _tmp_5: Int = if (entity.allowDriverDismissBreak) 1 else 0
          statement.bindLong(18, _tmp_5.toLong())
          val _tmp_6: Int = if (entity.shiftStartGeofence) 1 else 0
          statement.bindLong(19, _tmp_6.toLong())
          val _tmp_7: Int = if (entity.allowDriverSetAutoDelivery) 1 else 0
          statement.bindLong(20, _tmp_7.toLong())
          val _tmp_8: Int = if (entity.preworkRouteEnabled) 1 else 0
          statement.bindLong(21, _tmp_8.toLong())
          val _tmp_9: Int = if (entity.preworkModeEnabled) 1 else 0
          statement.bindLong(22, _tmp_9.toLong())
          val _tmp_10: Int = if (entity.proofOfDeliveryEnabled) 1 else 0
          statement.bindLong(23, _tmp_10.toLong())
          val _tmp_11: Int = if (entity.preworkRestrictGeofence) 1 else 0
          statement.bindLong(24, _tmp_11.toLong())
          // primaryUser goes through the message-user converter. A null result binds NULL in
          // column 25, and the readers hand that null back to fromJson2.
          val _tmp_12: String? = __messageUserConverter.toJson2(entity.primaryUser)
          if (_tmp_12 == null) {
            statement.bindNull(25)
          } else {
            statement.bindString(25, _tmp_12)
          }
          // Nullable flag is stored as 1/0, or NULL when unset
          val _tmp_13: Int? = if (entity.allowSignatureRefused == null) null else if (entity.allowSignatureRefused) 1 else 0
          if (_tmp_13 == null) {
            statement.bindNull(26)
          } else {
            statement.bindLong(26, _tmp_13.toLong())
          }
          // multiDayShiftsEnabled is the last column, index 27. Like the other non-null flags, it
          // has no NULL branch.
          val _tmp_14: Int = if (entity.multiDayShiftsEnabled) 1 else 0
          statement.bindLong(27, _tmp_14.toLong())
        }
      }
      // Only the id is bound. Deleting a Customer therefore removes whatever row has that id,
      // whatever its other fields hold, and an id with no row deletes nothing.
      this.__deletionAdapterOfCustomer = object : EntityDeletionOrUpdateAdapter<Customer>(__db) {
        protected override fun createQuery(): String = "DELETE FROM `Customer` WHERE `id` = ?"

        protected override fun bind(statement: SupportSQLiteStatement, entity: Customer) {
          statement.bindLong(1, entity.id.toLong())
        }
      }
  }

  /**
   * Maps each RouteAssignmentMode constant to the text stored in column 14, and null to null.
   * These pairs must match those in __RouteAssignmentMode_stringToEnum, for example
   * DRIVER_OVERRIDE and "DRIVER_OVERRIDE", or stored rows stop decoding. A value not listed
   * reaches else and throws IllegalArgumentException, which aborts the insert.
   */
  private fun __RouteAssignmentMode_enumToString(_value: RouteAssignmentMode?): String? {
    if (_value == null) {
      return null
    }
    when(_value) {
      com.talsatro.base.api.models.RouteAssignmentMode.DRIVER -> return "DRIVER"
      com.talsatro.base.api.models.RouteAssignmentMode.DRIVER_OVERRIDE -> return "DRIVER_OVERRIDE"
      com.talsatro.base.api.models.RouteAssignmentMode.MANAGER_ONLY -> return "MANAGER_ONLY"
      com.talsatro.base.api.models.RouteAssignmentMode.UNKNOWN -> return "UNKNOWN"
      else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: $_value")
    }
  }

  /**
   * Reverses the enum-to-text mapping. Null stays null, so a NULL column yields a Customer with a
   * null mode. Any other text, including a different case such as "driver", throws
   * IllegalArgumentException and aborts the whole read, not only that row.
   */
  private fun __RouteAssignmentMode_stringToEnum(_value: String?): RouteAssignmentMode? {
    if (_value == null) {
      return null
    } else {
      when(_value) {
        "DRIVER" -> return com.talsatro.base.api.models.RouteAssignmentMode.DRIVER
        "DRIVER_OVERRIDE" -> return com.talsatro.base.api.models.RouteAssignmentMode.DRIVER_OVERRIDE
        "MANAGER_ONLY" -> return com.talsatro.base.api.models.RouteAssignmentMode.MANAGER_ONLY
        "UNKNOWN" -> return com.talsatro.base.api.models.RouteAssignmentMode.UNKNOWN
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_value")
      }
    }
  }

  /**
   * Returns the first row SQLite yields, or null when the table is empty. The SQL has no ORDER BY,
   * so which row comes first is up to SQLite if more than one customer is stored.
   */
  public override suspend fun getCustomer(): Customer? {
    val _sql: String = "SELECT * FROM customer LIMIT 1"
    // Takes a pooled query with zero bind arguments. The finally block below releases it back to
    // the pool, after the cursor has been closed.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // This signal goes to CoroutinesRoom.execute, so cancelling the calling coroutine can also
    // cancel the SQLite query while it runs.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    // inTransaction is false, so the read is not wrapped in a transaction. execute runs the
    // Callable away from the caller's thread and suspends until it returns or throws.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Customer?> {
      public override fun call(): Customer? {
        // Sentry.getSpan() returns the active span, if there is one. A child is started only then.
        // With no active span, _ddSpan is null and every later span call is skipped by the
        // safe-call operator.
        val _parentSpan: ISpan? = Sentry.getSpan()
        val _ddSpan: ISpan? = _parentSpan?.startChild("db.sql.room","com.talsatro.base.api.models.CustomerDao")
        // The cursor comes from the database through Room's query helper, with false as the third
        // argument. The finally block closes it even if decoding throws partway through.
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // Every column position is looked up by name once, before any row is read.
          // getColumnIndexOrThrow throws IllegalArgumentException for a missing name, so a schema
          // that lacks any of these 27 columns fails before decoding starts.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfPhone: Int = getColumnIndexOrThrow(_cursor, "phone")
          val _cursorIndexOfStreet: Int = getColumnIndexOrThrow(_cursor, "street")
          val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
          val _cursorIndexOfZipcode: Int = getColumnIndexOrThrow(_cursor, "zipcode")
          val _cursorIndexOfHasSubscribed: Int = getColumnIndexOrThrow(_cursor, "hasSubscribed")
          val _cursorIndexOfEnabledServices: Int = getColumnIndexOrThrow(_cursor,
              "enabledServices")
          val _cursorIndexOfGpsRecordingPolicy: Int = getColumnIndexOrThrow(_cursor,
              "gpsRecordingPolicy")
          val _cursorIndexOfStopTimeThreshold: Int = getColumnIndexOrThrow(_cursor,
              "stopTimeThreshold")
          val _cursorIndexOfDeliveryCheckRadius: Int = getColumnIndexOrThrow(_cursor,
              "deliveryCheckRadius")
          val _cursorIndexOfMessageDialogTimeout: Int = getColumnIndexOrThrow(_cursor,
              "messageDialogTimeout")
          val _cursorIndexOfEnableDVIRs: Int = getColumnIndexOrThrow(_cursor, "enableDVIRs")
          val _cursorIndexOfRouteAssignmentMode: Int = getColumnIndexOrThrow(_cursor,
              "routeAssignmentMode")
          val _cursorIndexOfAutoClockOutRadius: Int = getColumnIndexOrThrow(_cursor,
              "autoClockOutRadius")
          val _cursorIndexOfUiLockMode: Int = getColumnIndexOrThrow(_cursor, "uiLockMode")
          val _cursorIndexOfUiLockSpeedThreshold: Int = getColumnIndexOrThrow(_cursor,
              "uiLockSpeedThreshold")
          val _cursorIndexOfAllowDriverDismissBreak: Int = getColumnIndexOrThrow(_cursor,
              "allowDriverDismissBreak")
          val _cursorIndexOfShiftStartGeofence: Int = getColumnIndexOrThrow(_cursor,
              "shiftStartGeofence")
          val _cursorIndexOfAllowDriverSetAutoDelivery: Int = getColumnIndexOrThrow(_cursor,
              "allowDriverSetAutoDelivery")
          val _cursorIndexOfPreworkRouteEnabled: Int = getColumnIndexOrThrow(_cursor,
              "preworkRouteEnabled")
          val _cursorIndexOfPreworkModeEnabled: Int = getColumnIndexOrThrow(_cursor,
              "preworkModeEnabled")
          val _cursorIndexOfProofOfDeliveryEnabled: Int = getColumnIndexOrThrow(_cursor,
              "proofOfDeliveryEnabled")
          val _cursorIndexOfPreworkRestrictGeofence: Int = getColumnIndexOrThrow(_cursor,
              "preworkRestrictGeofence")
          val _cursorIndexOfPrimaryUser: Int = getColumnIndexOrThrow(_cursor, "primaryUser")
          val _cursorIndexOfAllowSignatureRefused: Int = getColumnIndexOrThrow(_cursor,
              "allowSignatureRefused")
          val _cursorIndexOfMultiDayShiftsEnabled: Int = getColumnIndexOrThrow(_cursor,
              "multiDayShiftsEnabled")
          val _result: Customer?
          if (_cursor.moveToFirst()) {
            val _tmpId: Int
            // id is read with getInt and no isNull check, matching the non-null Int field it
            // fills.
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpPhone: String?
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone)
            }
            val _tmpStreet: String?
            if (_cursor.isNull(_cursorIndexOfStreet)) {
              _tmpStreet = null
            } else {
              _tmpStreet = _cursor.getString(_cursorIndexOfStreet)
            }
            val _tmpState: String?
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState)
            }
            val _tmpZipcode: String?
            if (_cursor.isNull(_cursorIndexOfZipcode)) {
              _tmpZipcode = null
            } else {
              _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode)
            }
            val _tmpHasSubscribed: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfHasSubscribed)
            // Any non-zero integer counts as true. For example, a stored 1 gives true and a stored
            // 0 gives false.
            _tmpHasSubscribed = _tmp != 0
            val _tmpEnabledServices: List<Slug>
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfEnabledServices)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfEnabledServices)
            }
            // listFromJson receives null when the column is NULL. If it returns null, error() ends
            // the read with IllegalStateException, because enabledServices cannot be null in
            // Customer.
            val _tmp_2: List<Slug>? = __slugConverter.listFromJson(_tmp_1)
            if (_tmp_2 == null) {
              error("Expected non-null java.util.List<com.talsatro.base.api.models.Slug>, but it was null.")
            } else {
              _tmpEnabledServices = _tmp_2
            }
            val _tmpGpsRecordingPolicy: GPSRecordingPolicy
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfGpsRecordingPolicy)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfGpsRecordingPolicy)
            }
            val _tmp_4: String? = _tmp_3
            // A NULL column gives null here and then an error(). Text that is not a constant name
            // makes valueOf throw IllegalArgumentException. Either way the whole query fails; the
            // row is not skipped.
            val _tmp_5: GPSRecordingPolicy? = if (_tmp_4 == null) null else GPSRecordingPolicy.valueOf(_tmp_4)
            if (_tmp_5 == null) {
              error("Expected non-null com.talsatro.base.api.models.GPSRecordingPolicy, but it was null.")
            } else {
              _tmpGpsRecordingPolicy = _tmp_5
            }
            val _tmpStopTimeThreshold: Int
            _tmpStopTimeThreshold = _cursor.getInt(_cursorIndexOfStopTimeThreshold)
            val _tmpDeliveryCheckRadius: Int
            _tmpDeliveryCheckRadius = _cursor.getInt(_cursorIndexOfDeliveryCheckRadius)
            val _tmpMessageDialogTimeout: Int?
            if (_cursor.isNull(_cursorIndexOfMessageDialogTimeout)) {
              _tmpMessageDialogTimeout = null
            } else {
              _tmpMessageDialogTimeout = _cursor.getInt(_cursorIndexOfMessageDialogTimeout)
            }
            val _tmpEnableDVIRs: Boolean
            val _tmp_6: Int
            _tmp_6 = _cursor.getInt(_cursorIndexOfEnableDVIRs)
            _tmpEnableDVIRs = _tmp_6 != 0
            val _tmpRouteAssignmentMode: RouteAssignmentMode?
            val _tmp_7: String?
            _tmp_7 = _cursor.getString(_cursorIndexOfRouteAssignmentMode)
            // Unlike the other nullable columns, this one is read without an isNull check, because
            // __RouteAssignmentMode_stringToEnum handles a null string itself. Unknown text throws
            // from inside that helper.
            _tmpRouteAssignmentMode = __RouteAssignmentMode_stringToEnum(_tmp_7)
            val _tmpAutoClockOutRadius: Double?
            if (_cursor.isNull(_cursorIndexOfAutoClockOutRadius)) {
              _tmpAutoClockOutRadius = null
            } else {
              _tmpAutoClockOutRadius = _cursor.getDouble(_cursorIndexOfAutoClockOutRadius)
            }
            val _tmpUiLockMode: String?
            if (_cursor.isNull(_cursorIndexOfUiLockMode)) {
              _tmpUiLockMode = null
            } else {
              _tmpUiLockMode = _cursor.getString(_cursorIndexOfUiLockMode)
            }
            val _tmpUiLockSpeedThreshold: Long
            // The threshold is read as a Long, matching the toLong used in bind. A NULL here is
            // not checked for.
            _tmpUiLockSpeedThreshold = _cursor.getLong(_cursorIndexOfUiLockSpeedThreshold)
            val _tmpAllowDriverDismissBreak: Boolean
            val _tmp_8: Int
            _tmp_8 = _cursor.getInt(_cursorIndexOfAllowDriverDismissBreak)
            _tmpAllowDriverDismissBreak = _tmp_8 != 0
            val _tmpShiftStartGeofence: Boolean
            val _tmp_9: Int
            _tmp_9 = _cursor.getInt(_cursorIndexOfShiftStartGeofence)
            _tmpShiftStartGeofence = _tmp_9 != 0
            val _tmpAllowDriverSetAutoDelivery: Boolean
            val _tmp_10: Int
            _tmp_10 = _cursor.getInt(_cursorIndexOfAllowDriverSetAutoDelivery)
            _tmpAllowDriverSetAutoDelivery = _tmp_10 != 0
            val _tmpPreworkRouteEnabled: Boolean
            val _tmp_11: Int
            _tmp_11 = _cursor.getInt(_cursorIndexOfPreworkRouteEnabled)
            _tmpPreworkRouteEnabled = _tmp_11 != 0
            val _tmpPreworkModeEnabled: Boolean
            val _tmp_12: Int
            _tmp_12 = _cursor.getInt(_cursorIndexOfPreworkModeEnabled)
            _tmpPreworkModeEnabled = _tmp_12 != 0
            val _tmpProofOfDeliveryEnabled: Boolean
            val _tmp_13: Int
            _tmp_13 = _cursor.getInt(_cursorIndexOfProofOfDeliveryEnabled)
            _tmpProofOfDeliveryEnabled = _tmp_13 != 0
            val _tmpPreworkRestrictGeofence: Boolean
            val _tmp_14: Int
            _tmp_14 = _cursor.getInt(_cursorIndexOfPreworkRestrictGeofence)
            _tmpPreworkRestrictGeofence = _tmp_14 != 0
            val _tmpPrimaryUser: MessageUser?
            val _tmp_15: String?
            if (_cursor.isNull(_cursorIndexOfPrimaryUser)) {
              _tmp_15 = null
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfPrimaryUser)
            }
            // fromJson2 gets the raw column text, or null. Its result is used as it comes, so
            // primaryUser may be null in the built Customer.
            _tmpPrimaryUser = __messageUserConverter.fromJson2<MessageUser>(_tmp_15)
            val _tmpAllowSignatureRefused: Boolean?
            val _tmp_17: Int?
            if (_cursor.isNull(_cursorIndexOfAllowSignatureRefused)) {
              _tmp_17 = null
            } else {
              _tmp_17 = _cursor.getInt(_cursorIndexOfAllowSignatureRefused)
            }
            // On the read side this flag has three states: NULL stays null, 0 becomes false, and
            // any other integer becomes true.
            _tmpAllowSignatureRefused = if (_tmp_17 == null) null else _tmp_17 != 0
            val _tmpMultiDayShiftsEnabled: Boolean
            val _tmp_18: Int
            _tmp_18 = _cursor.getInt(_cursorIndexOfMultiDayShiftsEnabled)
            _tmpMultiDayShiftsEnabled = _tmp_18 != 0
            // The arguments follow the column order of the table. street is read as nullable but
            // passed with !!, so any row whose street is NULL throws NullPointerException here and
            // fails the call.
            _result = Customer(_tmpId,_tmpName,_tmpPhone,_tmpStreet!!,_tmpState,_tmpZipcode,_tmpHasSubscribed,_tmpEnabledServices,_tmpGpsRecordingPolicy,_tmpStopTimeThreshold,_tmpDeliveryCheckRadius,_tmpMessageDialogTimeout,_tmpEnableDVIRs,_tmpRouteAssignmentMode,_tmpAutoClockOutRadius,_tmpUiLockMode,_tmpUiLockSpeedThreshold,_tmpAllowDriverDismissBreak,_tmpShiftStartGeofence,_tmpAllowDriverSetAutoDelivery,_tmpPreworkRouteEnabled,_tmpPreworkModeEnabled,_tmpProofOfDeliveryEnabled,_tmpPreworkRestrictGeofence,_tmpPrimaryUser,_tmpAllowSignatureRefused,_tmpMultiDayShiftsEnabled)
          } else {
            _result = null
          }
          // The return happens inside try, so the finally block still closes the cursor, finishes
          // the span and releases the statement before the value leaves call().
          return _result
        } finally {
          // The finally block closes the cursor first, then finishes the span, then releases the
          // pooled statement. Read spans are finished without a status; only the write methods set
          // OK.
          _cursor.close()
          _ddSpan?.finish()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns every row as a Customer, in the order SQLite yields them, or an empty list when the
   * table is empty. One row that fails to decode fails the whole call; it is not dropped.
   */
  public override suspend fun getCustomers(): List<Customer> {
    val _sql: String = "SELECT * FROM customer"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // The same cancellation wiring as getCustomer: cancelling the coroutine can interrupt a long
    // scan of the table.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<Customer>> {
      public override fun call(): List<Customer> {
        val _parentSpan: ISpan? = Sentry.getSpan()
        val _ddSpan: ISpan? = _parentSpan?.startChild("db.sql.room","com.talsatro.base.api.models.CustomerDao")
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfPhone: Int = getColumnIndexOrThrow(_cursor, "phone")
          val _cursorIndexOfStreet: Int = getColumnIndexOrThrow(_cursor, "street")
          val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
          val _cursorIndexOfZipcode: Int = getColumnIndexOrThrow(_cursor, "zipcode")
          val _cursorIndexOfHasSubscribed: Int = getColumnIndexOrThrow(_cursor, "hasSubscribed")
          val _cursorIndexOfEnabledServices: Int = getColumnIndexOrThrow(_cursor,
              "enabledServices")
          val _cursorIndexOfGpsRecordingPolicy: Int = getColumnIndexOrThrow(_cursor,
              "gpsRecordingPolicy")
          val _cursorIndexOfStopTimeThreshold: Int = getColumnIndexOrThrow(_cursor,
              "stopTimeThreshold")
          val _cursorIndexOfDeliveryCheckRadius: Int = getColumnIndexOrThrow(_cursor,
              "deliveryCheckRadius")
          val _cursorIndexOfMessageDialogTimeout: Int = getColumnIndexOrThrow(_cursor,
              "messageDialogTimeout")
          val _cursorIndexOfEnableDVIRs: Int = getColumnIndexOrThrow(_cursor, "enableDVIRs")
          val _cursorIndexOfRouteAssignmentMode: Int = getColumnIndexOrThrow(_cursor,
              "routeAssignmentMode")
          val _cursorIndexOfAutoClockOutRadius: Int = getColumnIndexOrThrow(_cursor,
              "autoClockOutRadius")
          val _cursorIndexOfUiLockMode: Int = getColumnIndexOrThrow(_cursor, "uiLockMode")
          val _cursorIndexOfUiLockSpeedThreshold: Int = getColumnIndexOrThrow(_cursor,
              "uiLockSpeedThreshold")
          val _cursorIndexOfAllowDriverDismissBreak: Int = getColumnIndexOrThrow(_cursor,
              "allowDriverDismissBreak")
          val _cursorIndexOfShiftStartGeofence: Int = getColumnIndexOrThrow(_cursor,
              "shiftStartGeofence")
          val _cursorIndexOfAllowDriverSetAutoDelivery: Int = getColumnIndexOrThrow(_cursor,
              "allowDriverSetAutoDelivery")
          val _cursorIndexOfPreworkRouteEnabled: Int = getColumnIndexOrThrow(_cursor,
              "preworkRouteEnabled")
          val _cursorIndexOfPreworkModeEnabled: Int = getColumnIndexOrThrow(_cursor,
              "preworkModeEnabled")
          val _cursorIndexOfProofOfDeliveryEnabled: Int = getColumnIndexOrThrow(_cursor,
              "proofOfDeliveryEnabled")
          val _cursorIndexOfPreworkRestrictGeofence: Int = getColumnIndexOrThrow(_cursor,
              "preworkRestrictGeofence")
          val _cursorIndexOfPrimaryUser: Int = getColumnIndexOrThrow(_cursor, "primaryUser")
          val _cursorIndexOfAllowSignatureRefused: Int = getColumnIndexOrThrow(_cursor,
              "allowSignatureRefused")
          val _cursorIndexOfMultiDayShiftsEnabled: Int = getColumnIndexOrThrow(_cursor,
              "multiDayShiftsEnabled")
          // The list is presized to the cursor's row count, so add never has to grow it. For
          // example, 3 rows give capacity 3.
          val _result: MutableList<Customer> = ArrayList<Customer>(_cursor.getCount())
          // The cursor starts before the first row, so the first moveToNext lands on row 0. The
          // loop ends after the last row, and zero rows means zero iterations and an empty list.
          while (_cursor.moveToNext()) {
            val _item: Customer
            val _tmpId: Int
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpPhone: String?
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone)
            }
            val _tmpStreet: String?
            if (_cursor.isNull(_cursorIndexOfStreet)) {
              _tmpStreet = null
            } else {
              _tmpStreet = _cursor.getString(_cursorIndexOfStreet)
            }
            val _tmpState: String?
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState)
            }
            val _tmpZipcode: String?
            if (_cursor.isNull(_cursorIndexOfZipcode)) {
              _tmpZipcode = null
            } else {
              _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode)
            }
            val _tmpHasSubscribed: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfHasSubscribed)
            _tmpHasSubscribed = _tmp != 0
            val _tmpEnabledServices: List<Slug>
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfEnabledServices)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfEnabledServices)
            }
            // The same null rule as in getCustomer applies. A single row with a NULL or
            // unparseable enabledServices stops the loop and discards the rows already collected.
            val _tmp_2: List<Slug>? = __slugConverter.listFromJson(_tmp_1)
            if (_tmp_2 == null) {
              error("Expected non-null java.util.List<com.talsatro.base.api.models.Slug>, but it was null.")
            } else {
              _tmpEnabledServices = _tmp_2
            }
            val _tmpGpsRecordingPolicy: GPSRecordingPolicy
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfGpsRecordingPolicy)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfGpsRecordingPolicy)
            }
            val _tmp_4: String? = _tmp_3
            // An unknown policy name in any row throws from valueOf and ends the loop. No partial
            // list is returned.
            val _tmp_5: GPSRecordingPolicy? = if (_tmp_4 == null) null else GPSRecordingPolicy.valueOf(_tmp_4)
            if (_tmp_5 == null) {
              error("Expected non-null com.talsatro.base.api.models.GPSRecordingPolicy, but it was null.")
            } else {
              _tmpGpsRecordingPolicy = _tmp_5
            }
            val _tmpStopTimeThreshold: Int
            _tmpStopTimeThreshold = _cursor.getInt(_cursorIndexOfStopTimeThreshold)
            val _tmpDeliveryCheckRadius: Int
            _tmpDeliveryCheckRadius = _cursor.getInt(_cursorIndexOfDeliveryCheckRadius)
            val _tmpMessageDialogTimeout: Int?
            if (_cursor.isNull(_cursorIndexOfMessageDialogTimeout)) {
              _tmpMessageDialogTimeout = null
            } else {
              _tmpMessageDialogTimeout = _cursor.getInt(_cursorIndexOfMessageDialogTimeout)
            }
            val _tmpEnableDVIRs: Boolean
            val _tmp_6: Int
            _tmp_6 = _cursor.getInt(_cursorIndexOfEnableDVIRs)
            _tmpEnableDVIRs = _tmp_6 != 0
            val _tmpRouteAssignmentMode: RouteAssignmentMode?
            val _tmp_7: String?
            _tmp_7 = _cursor.getString(_cursorIndexOfRouteAssignmentMode)
            // The mode is read with getString directly and handed to the helper, which turns NULL
            // into null and throws on unknown text.
            _tmpRouteAssignmentMode = __RouteAssignmentMode_stringToEnum(_tmp_7)
            val _tmpAutoClockOutRadius: Double?
            if (_cursor.isNull(_cursorIndexOfAutoClockOutRadius)) {
              _tmpAutoClockOutRadius = null
            } else {
              _tmpAutoClockOutRadius = _cursor.getDouble(_cursorIndexOfAutoClockOutRadius)
            }
            val _tmpUiLockMode: String?
            if (_cursor.isNull(_cursorIndexOfUiLockMode)) {
              _tmpUiLockMode = null
            } else {
              _tmpUiLockMode = _cursor.getString(_cursorIndexOfUiLockMode)
            }
            val _tmpUiLockSpeedThreshold: Long
            _tmpUiLockSpeedThreshold = _cursor.getLong(_cursorIndexOfUiLockSpeedThreshold)
            val _tmpAllowDriverDismissBreak: Boolean
            val _tmp_8: Int
            _tmp_8 = _cursor.getInt(_cursorIndexOfAllowDriverDismissBreak)
            _tmpAllowDriverDismissBreak = _tmp_8 != 0
            val _tmpShiftStartGeofence: Boolean
            val _tmp_9: Int
            _tmp_9 = _cursor.getInt(_cursorIndexOfShiftStartGeofence)
            _tmpShiftStartGeofence = _tmp_9 != 0
            val _tmpAllowDriverSetAutoDelivery: Boolean
            val _tmp_10: Int
            _tmp_10 = _cursor.getInt(_cursorIndexOfAllowDriverSetAutoDelivery)
            _tmpAllowDriverSetAutoDelivery = _tmp_10 != 0
            val _tmpPreworkRouteEnabled: Boolean
            val _tmp_11: Int
            _tmp_11 = _cursor.getInt(_cursorIndexOfPreworkRouteEnabled)
            _tmpPreworkRouteEnabled = _tmp_11 != 0
            val _tmpPreworkModeEnabled: Boolean
            val _tmp_12: Int
            _tmp_12 = _cursor.getInt(_cursorIndexOfPreworkModeEnabled)
            _tmpPreworkModeEnabled = _tmp_12 != 0
            val _tmpProofOfDeliveryEnabled: Boolean
            val _tmp_13: Int
            _tmp_13 = _cursor.getInt(_cursorIndexOfProofOfDeliveryEnabled)
            _tmpProofOfDeliveryEnabled = _tmp_13 != 0
            val _tmpPreworkRestrictGeofence: Boolean
            val _tmp_14: Int
            _tmp_14 = _cursor.getInt(_cursorIndexOfPreworkRestrictGeofence)
            _tmpPreworkRestrictGeofence = _tmp_14 != 0
            val _tmpPrimaryUser: MessageUser?
            val _tmp_15: String?
            if (_cursor.isNull(_cursorIndexOfPrimaryUser)) {
              _tmp_15 = null
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfPrimaryUser)
            }
            _tmpPrimaryUser = __messageUserConverter.fromJson2<MessageUser>(_tmp_15)
            val _tmpAllowSignatureRefused: Boolean?
            val _tmp_17: Int?
            if (_cursor.isNull(_cursorIndexOfAllowSignatureRefused)) {
              _tmp_17 = null
            } else {
              _tmp_17 = _cursor.getInt(_cursorIndexOfAllowSignatureRefused)
            }
            _tmpAllowSignatureRefused = if (_tmp_17 == null) null else _tmp_17 != 0
            val _tmpMultiDayShiftsEnabled: Boolean
            val _tmp_18: Int
            _tmp_18 = _cursor.getInt(_cursorIndexOfMultiDayShiftsEnabled)
            _tmpMultiDayShiftsEnabled = _tmp_18 != 0
            // Each row builds a fresh Customer, with arguments in column order. The !! on street
            // applies per row, so one NULL street fails the whole list.
            _item = Customer(_tmpId,_tmpName,_tmpPhone,_tmpStreet!!,_tmpState,_tmpZipcode,_tmpHasSubscribed,_tmpEnabledServices,_tmpGpsRecordingPolicy,_tmpStopTimeThreshold,_tmpDeliveryCheckRadius,_tmpMessageDialogTimeout,_tmpEnableDVIRs,_tmpRouteAssignmentMode,_tmpAutoClockOutRadius,_tmpUiLockMode,_tmpUiLockSpeedThreshold,_tmpAllowDriverDismissBreak,_tmpShiftStartGeofence,_tmpAllowDriverSetAutoDelivery,_tmpPreworkRouteEnabled,_tmpPreworkModeEnabled,_tmpProofOfDeliveryEnabled,_tmpPreworkRestrictGeofence,_tmpPrimaryUser,_tmpAllowSignatureRefused,_tmpMultiDayShiftsEnabled)
            _result.add(_item)
          }
          // The list is returned from inside try, so the cursor and statement are still cleaned up
          // in finally before the caller receives it.
          return _result
        } finally {
          // The cleanup order is the same as the single-row read: cursor, then span, then the
          // pooled statement.
          _cursor.close()
          _ddSpan?.finish()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns a Flow that runs the LIMIT 1 query when collected, and again each time Room sees the
   * customer table change. It emits the first row, or null when the table is empty. No query runs
   * before collection starts.
   */
  public override fun listenToCustomer(): Flow<Customer?> {
    val _sql: String = "SELECT * FROM customer LIMIT 1"
    // The statement is acquired when listenToCustomer is called, before anyone collects. Every run
    // of call() binds and queries this same object.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // arrayOf("customer") is the set of tables Room watches. Writes to that table, including
    // insert and delete in this class, lead to a new run of call(). Unlike the suspend reads, no
    // cancellation signal is passed here.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("customer"), object : Callable<Customer?> {
      public override fun call(): Customer? {
        val _parentSpan: ISpan? = Sentry.getSpan()
        // A child span is started for each emission, not once per Flow. Each re-run shows up as
        // its own span under whatever span is active at that moment.
        val _ddSpan: ISpan? = _parentSpan?.startChild("db.sql.room","com.talsatro.base.api.models.CustomerDao")
        // A new cursor is opened for each emission. A decoding error here reaches the collector as
        // an exception from the Flow.
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfPhone: Int = getColumnIndexOrThrow(_cursor, "phone")
          val _cursorIndexOfStreet: Int = getColumnIndexOrThrow(_cursor, "street")
          val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
          val _cursorIndexOfZipcode: Int = getColumnIndexOrThrow(_cursor, "zipcode")
          val _cursorIndexOfHasSubscribed: Int = getColumnIndexOrThrow(_cursor, "hasSubscribed")
          val _cursorIndexOfEnabledServices: Int = getColumnIndexOrThrow(_cursor,
              "enabledServices")
          val _cursorIndexOfGpsRecordingPolicy: Int = getColumnIndexOrThrow(_cursor,
              "gpsRecordingPolicy")
          val _cursorIndexOfStopTimeThreshold: Int = getColumnIndexOrThrow(_cursor,
              "stopTimeThreshold")
          val _cursorIndexOfDeliveryCheckRadius: Int = getColumnIndexOrThrow(_cursor,
              "deliveryCheckRadius")
          val _cursorIndexOfMessageDialogTimeout: Int = getColumnIndexOrThrow(_cursor,
              "messageDialogTimeout")
          val _cursorIndexOfEnableDVIRs: Int = getColumnIndexOrThrow(_cursor, "enableDVIRs")
          val _cursorIndexOfRouteAssignmentMode: Int = getColumnIndexOrThrow(_cursor,
              "routeAssignmentMode")
          val _cursorIndexOfAutoClockOutRadius: Int = getColumnIndexOrThrow(_cursor,
              "autoClockOutRadius")
          val _cursorIndexOfUiLockMode: Int = getColumnIndexOrThrow(_cursor, "uiLockMode")
          val _cursorIndexOfUiLockSpeedThreshold: Int = getColumnIndexOrThrow(_cursor,
              "uiLockSpeedThreshold")
          val _cursorIndexOfAllowDriverDismissBreak: Int = getColumnIndexOrThrow(_cursor,
              "allowDriverDismissBreak")
          val _cursorIndexOfShiftStartGeofence: Int = getColumnIndexOrThrow(_cursor,
              "shiftStartGeofence")
          val _cursorIndexOfAllowDriverSetAutoDelivery: Int = getColumnIndexOrThrow(_cursor,
              "allowDriverSetAutoDelivery")
          val _cursorIndexOfPreworkRouteEnabled: Int = getColumnIndexOrThrow(_cursor,
              "preworkRouteEnabled")
          val _cursorIndexOfPreworkModeEnabled: Int = getColumnIndexOrThrow(_cursor,
              "preworkModeEnabled")
          val _cursorIndexOfProofOfDeliveryEnabled: Int = getColumnIndexOrThrow(_cursor,
              "proofOfDeliveryEnabled")
          val _cursorIndexOfPreworkRestrictGeofence: Int = getColumnIndexOrThrow(_cursor,
              "preworkRestrictGeofence")
          val _cursorIndexOfPrimaryUser: Int = getColumnIndexOrThrow(_cursor, "primaryUser")
          val _cursorIndexOfAllowSignatureRefused: Int = getColumnIndexOrThrow(_cursor,
              "allowSignatureRefused")
          val _cursorIndexOfMultiDayShiftsEnabled: Int = getColumnIndexOrThrow(_cursor,
              "multiDayShiftsEnabled")
          val _result: Customer?
          if (_cursor.moveToFirst()) {
            val _tmpId: Int
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpPhone: String?
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone)
            }
            val _tmpStreet: String?
            if (_cursor.isNull(_cursorIndexOfStreet)) {
              _tmpStreet = null
            } else {
              _tmpStreet = _cursor.getString(_cursorIndexOfStreet)
            }
            val _tmpState: String?
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState)
            }
            val _tmpZipcode: String?
            if (_cursor.isNull(_cursorIndexOfZipcode)) {
              _tmpZipcode = null
            } else {
              _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode)
            }
            val _tmpHasSubscribed: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfHasSubscribed)
            _tmpHasSubscribed = _tmp != 0
            val _tmpEnabledServices: List<Slug>
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfEnabledServices)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfEnabledServices)
            }
            val _tmp_2: List<Slug>? = __slugConverter.listFromJson(_tmp_1)
            if (_tmp_2 == null) {
              error("Expected non-null java.util.List<com.talsatro.base.api.models.Slug>, but it was null.")
            } else {
              _tmpEnabledServices = _tmp_2
            }
            val _tmpGpsRecordingPolicy: GPSRecordingPolicy
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfGpsRecordingPolicy)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfGpsRecordingPolicy)
            }
            val _tmp_4: String? = _tmp_3
            val _tmp_5: GPSRecordingPolicy? = if (_tmp_4 == null) null else GPSRecordingPolicy.valueOf(_tmp_4)
            if (_tmp_5 == null) {
              error("Expected non-null com.talsatro.base.api.models.GPSRecordingPolicy, but it was null.")
            } else {
              _tmpGpsRecordingPolicy = _tmp_5
            }
            val _tmpStopTimeThreshold: Int
            _tmpStopTimeThreshold = _cursor.getInt(_cursorIndexOfStopTimeThreshold)
            val _tmpDeliveryCheckRadius: Int
            _tmpDeliveryCheckRadius = _cursor.getInt(_cursorIndexOfDeliveryCheckRadius)
            val _tmpMessageDialogTimeout: Int?
            if (_cursor.isNull(_cursorIndexOfMessageDialogTimeout)) {
              _tmpMessageDialogTimeout = null
            } else {
              _tmpMessageDialogTimeout = _cursor.getInt(_cursorIndexOfMessageDialogTimeout)
            }
            val _tmpEnableDVIRs: Boolean
            val _tmp_6: Int
            _tmp_6 = _cursor.getInt(_cursorIndexOfEnableDVIRs)
            _tmpEnableDVIRs = _tmp_6 != 0
            val _tmpRouteAssignmentMode: RouteAssignmentMode?
            val _tmp_7: String?
            _tmp_7 = _cursor.getString(_cursorIndexOfRouteAssignmentMode)
            _tmpRouteAssignmentMode = __RouteAssignmentMode_stringToEnum(_tmp_7)
            val _tmpAutoClockOutRadius: Double?
            if (_cursor.isNull(_cursorIndexOfAutoClockOutRadius)) {
              _tmpAutoClockOutRadius = null
            } else {
              _tmpAutoClockOutRadius = _cursor.getDouble(_cursorIndexOfAutoClockOutRadius)
            }
            val _tmpUiLockMode: String?
            if (_cursor.isNull(_cursorIndexOfUiLockMode)) {
              _tmpUiLockMode = null
            } else {
              _tmpUiLockMode = _cursor.getString(_cursorIndexOfUiLockMode)
            }
            val _tmpUiLockSpeedThreshold: Long
            _tmpUiLockSpeedThreshold = _cursor.getLong(_cursorIndexOfUiLockSpeedThreshold)
            val _tmpAllowDriverDismissBreak: Boolean
            val _tmp_8: Int
            _tmp_8 = _cursor.getInt(_cursorIndexOfAllowDriverDismissBreak)
            _tmpAllowDriverDismissBreak = _tmp_8 != 0
            val _tmpShiftStartGeofence: Boolean
            val _tmp_9: Int
            _tmp_9 = _cursor.getInt(_cursorIndexOfShiftStartGeofence)
            _tmpShiftStartGeofence = _tmp_9 != 0
            val _tmpAllowDriverSetAutoDelivery: Boolean
            val _tmp_10: Int
            _tmp_10 = _cursor.getInt(_cursorIndexOfAllowDriverSetAutoDelivery)
            _tmpAllowDriverSetAutoDelivery = _tmp_10 != 0
            val _tmpPreworkRouteEnabled: Boolean
            val _tmp_11: Int
            _tmp_11 = _cursor.getInt(_cursorIndexOfPreworkRouteEnabled)
            _tmpPreworkRouteEnabled = _tmp_11 != 0
            val _tmpPreworkModeEnabled: Boolean
            val _tmp_12: Int
            _tmp_12 = _cursor.getInt(_cursorIndexOfPreworkModeEnabled)
            _tmpPreworkModeEnabled = _tmp_12 != 0
            val _tmpProofOfDeliveryEnabled: Boolean
            val _tmp_13: Int
            _tmp_13 = _cursor.getInt(_cursorIndexOfProofOfDeliveryEnabled)
            _tmpProofOfDeliveryEnabled = _tmp_13 != 0
            val _tmpPreworkRestrictGeofence: Boolean
            val _tmp_14: Int
            _tmp_14 = _cursor.getInt(_cursorIndexOfPreworkRestrictGeofence)
            _tmpPreworkRestrictGeofence = _tmp_14 != 0
            val _tmpPrimaryUser: MessageUser?
            val _tmp_15: String?
            if (_cursor.isNull(_cursorIndexOfPrimaryUser)) {
              _tmp_15 = null
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfPrimaryUser)
            }
            _tmpPrimaryUser = __messageUserConverter.fromJson2<MessageUser>(_tmp_15)
            val _tmpAllowSignatureRefused: Boolean?
            val _tmp_17: Int?
            if (_cursor.isNull(_cursorIndexOfAllowSignatureRefused)) {
              _tmp_17 = null
            } else {
              _tmp_17 = _cursor.getInt(_cursorIndexOfAllowSignatureRefused)
            }
            _tmpAllowSignatureRefused = if (_tmp_17 == null) null else _tmp_17 != 0
            val _tmpMultiDayShiftsEnabled: Boolean
            val _tmp_18: Int
            _tmp_18 = _cursor.getInt(_cursorIndexOfMultiDayShiftsEnabled)
            _tmpMultiDayShiftsEnabled = _tmp_18 != 0
            // The same constructor call as the one-shot read, so the same rules hold: street must
            // not be NULL, and each conversion can throw.
            _result = Customer(_tmpId,_tmpName,_tmpPhone,_tmpStreet!!,_tmpState,_tmpZipcode,_tmpHasSubscribed,_tmpEnabledServices,_tmpGpsRecordingPolicy,_tmpStopTimeThreshold,_tmpDeliveryCheckRadius,_tmpMessageDialogTimeout,_tmpEnableDVIRs,_tmpRouteAssignmentMode,_tmpAutoClockOutRadius,_tmpUiLockMode,_tmpUiLockSpeedThreshold,_tmpAllowDriverDismissBreak,_tmpShiftStartGeofence,_tmpAllowDriverSetAutoDelivery,_tmpPreworkRouteEnabled,_tmpPreworkModeEnabled,_tmpProofOfDeliveryEnabled,_tmpPreworkRestrictGeofence,_tmpPrimaryUser,_tmpAllowSignatureRefused,_tmpMultiDayShiftsEnabled)
          } else {
            _result = null
          }
          return _result
        } finally {
          // Each emission closes its own cursor, so no cursor stays open between emissions while
          // the collector works.
          _cursor.close()
          _ddSpan?.finish()
        }
      }

      // The query is reused on every emission, so it is only released once the callable is collected
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * The same change-driven Flow as listenToCustomer, but each emission is the full list. An empty
   * table emits an empty list, not null.
   */
  public override fun listenToCustomers(): Flow<List<Customer>> {
    val _sql: String = "SELECT * FROM customer"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // The customer table is the only one watched. A change there re-runs the full scan and emits a
    // new list object each time.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("customer"), object : Callable<List<Customer>> {
      public override fun call(): List<Customer> {
        val _parentSpan: ISpan? = Sentry.getSpan()
        val _ddSpan: ISpan? = _parentSpan?.startChild("db.sql.room","com.talsatro.base.api.models.CustomerDao")
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfPhone: Int = getColumnIndexOrThrow(_cursor, "phone")
          val _cursorIndexOfStreet: Int = getColumnIndexOrThrow(_cursor, "street")
          val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
          val _cursorIndexOfZipcode: Int = getColumnIndexOrThrow(_cursor, "zipcode")
          val _cursorIndexOfHasSubscribed: Int = getColumnIndexOrThrow(_cursor, "hasSubscribed")
          val _cursorIndexOfEnabledServices: Int = getColumnIndexOrThrow(_cursor,
              "enabledServices")
          val _cursorIndexOfGpsRecordingPolicy: Int = getColumnIndexOrThrow(_cursor,
              "gpsRecordingPolicy")
          val _cursorIndexOfStopTimeThreshold: Int = getColumnIndexOrThrow(_cursor,
              "stopTimeThreshold")
          val _cursorIndexOfDeliveryCheckRadius: Int = getColumnIndexOrThrow(_cursor,
              "deliveryCheckRadius")
          val _cursorIndexOfMessageDialogTimeout: Int = getColumnIndexOrThrow(_cursor,
              "messageDialogTimeout")
          val _cursorIndexOfEnableDVIRs: Int = getColumnIndexOrThrow(_cursor, "enableDVIRs")
          val _cursorIndexOfRouteAssignmentMode: Int = getColumnIndexOrThrow(_cursor,
              "routeAssignmentMode")
          val _cursorIndexOfAutoClockOutRadius: Int = getColumnIndexOrThrow(_cursor,
              "autoClockOutRadius")
          val _cursorIndexOfUiLockMode: Int = getColumnIndexOrThrow(_cursor, "uiLockMode")
          val _cursorIndexOfUiLockSpeedThreshold: Int = getColumnIndexOrThrow(_cursor,
              "uiLockSpeedThreshold")
          val _cursorIndexOfAllowDriverDismissBreak: Int = getColumnIndexOrThrow(_cursor,
              "allowDriverDismissBreak")
          val _cursorIndexOfShiftStartGeofence: Int = getColumnIndexOrThrow(_cursor,
              "shiftStartGeofence")
          val _cursorIndexOfAllowDriverSetAutoDelivery: Int = getColumnIndexOrThrow(_cursor,
              "allowDriverSetAutoDelivery")
          val _cursorIndexOfPreworkRouteEnabled: Int = getColumnIndexOrThrow(_cursor,
              "preworkRouteEnabled")
          val _cursorIndexOfPreworkModeEnabled: Int = getColumnIndexOrThrow(_cursor,
              "preworkModeEnabled")
          val _cursorIndexOfProofOfDeliveryEnabled: Int = getColumnIndexOrThrow(_cursor,
              "proofOfDeliveryEnabled")
          val _cursorIndexOfPreworkRestrictGeofence: Int = getColumnIndexOrThrow(_cursor,
              "preworkRestrictGeofence")
          val _cursorIndexOfPrimaryUser: Int = getColumnIndexOrThrow(_cursor, "primaryUser")
          val _cursorIndexOfAllowSignatureRefused: Int = getColumnIndexOrThrow(_cursor,
              "allowSignatureRefused")
          val _cursorIndexOfMultiDayShiftsEnabled: Int = getColumnIndexOrThrow(_cursor,
              "multiDayShiftsEnabled")
          // The list is presized and built anew on every emission, so collectors never see a list
          // that is changed afterwards by this code.
          val _result: MutableList<Customer> = ArrayList<Customer>(_cursor.getCount())
          // As in getCustomers, the loop visits each row once, and a row that fails to decode ends
          // the emission with an exception.
          while (_cursor.moveToNext()) {
            val _item: Customer
            val _tmpId: Int
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpPhone: String?
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone)
            }
            val _tmpStreet: String?
            if (_cursor.isNull(_cursorIndexOfStreet)) {
              _tmpStreet = null
            } else {
              _tmpStreet = _cursor.getString(_cursorIndexOfStreet)
            }
            val _tmpState: String?
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState)
            }
            val _tmpZipcode: String?
            if (_cursor.isNull(_cursorIndexOfZipcode)) {
              _tmpZipcode = null
            } else {
              _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode)
            }
            val _tmpHasSubscribed: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfHasSubscribed)
            _tmpHasSubscribed = _tmp != 0
            val _tmpEnabledServices: List<Slug>
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfEnabledServices)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfEnabledServices)
            }
            val _tmp_2: List<Slug>? = __slugConverter.listFromJson(_tmp_1)
            if (_tmp_2 == null) {
              error("Expected non-null java.util.List<com.talsatro.base.api.models.Slug>, but it was null.")
            } else {
              _tmpEnabledServices = _tmp_2
            }
            val _tmpGpsRecordingPolicy: GPSRecordingPolicy
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfGpsRecordingPolicy)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfGpsRecordingPolicy)
            }
            val _tmp_4: String? = _tmp_3
            val _tmp_5: GPSRecordingPolicy? = if (_tmp_4 == null) null else GPSRecordingPolicy.valueOf(_tmp_4)
            if (_tmp_5 == null) {
              error("Expected non-null com.talsatro.base.api.models.GPSRecordingPolicy, but it was null.")
            } else {
              _tmpGpsRecordingPolicy = _tmp_5
            }
            val _tmpStopTimeThreshold: Int
            _tmpStopTimeThreshold = _cursor.getInt(_cursorIndexOfStopTimeThreshold)
            val _tmpDeliveryCheckRadius: Int
            _tmpDeliveryCheckRadius = _cursor.getInt(_cursorIndexOfDeliveryCheckRadius)
            val _tmpMessageDialogTimeout: Int?
            if (_cursor.isNull(_cursorIndexOfMessageDialogTimeout)) {
              _tmpMessageDialogTimeout = null
            } else {
              _tmpMessageDialogTimeout = _cursor.getInt(_cursorIndexOfMessageDialogTimeout)
            }
            val _tmpEnableDVIRs: Boolean
            val _tmp_6: Int
            _tmp_6 = _cursor.getInt(_cursorIndexOfEnableDVIRs)
            _tmpEnableDVIRs = _tmp_6 != 0
            val _tmpRouteAssignmentMode: RouteAssignmentMode?
            val _tmp_7: String?
            _tmp_7 = _cursor.getString(_cursorIndexOfRouteAssignmentMode)
            _tmpRouteAssignmentMode = __RouteAssignmentMode_stringToEnum(_tmp_7)
            val _tmpAutoClockOutRadius: Double?
            if (_cursor.isNull(_cursorIndexOfAutoClockOutRadius)) {
              _tmpAutoClockOutRadius = null
            } else {
              _tmpAutoClockOutRadius = _cursor.getDouble(_cursorIndexOfAutoClockOutRadius)
            }
            val _tmpUiLockMode: String?
            if (_cursor.isNull(_cursorIndexOfUiLockMode)) {
              _tmpUiLockMode = null
            } else {
              _tmpUiLockMode = _cursor.getString(_cursorIndexOfUiLockMode)
            }
            val _tmpUiLockSpeedThreshold: Long
            _tmpUiLockSpeedThreshold = _cursor.getLong(_cursorIndexOfUiLockSpeedThreshold)
            val _tmpAllowDriverDismissBreak: Boolean
            val _tmp_8: Int
            _tmp_8 = _cursor.getInt(_cursorIndexOfAllowDriverDismissBreak)
            _tmpAllowDriverDismissBreak = _tmp_8 != 0
            val _tmpShiftStartGeofence: Boolean
            val _tmp_9: Int
            _tmp_9 = _cursor.getInt(_cursorIndexOfShiftStartGeofence)
            _tmpShiftStartGeofence = _tmp_9 != 0
            val _tmpAllowDriverSetAutoDelivery: Boolean
            val _tmp_10: Int
            _tmp_10 = _cursor.getInt(_cursorIndexOfAllowDriverSetAutoDelivery)
            _tmpAllowDriverSetAutoDelivery = _tmp_10 != 0
            val _tmpPreworkRouteEnabled: Boolean
            val _tmp_11: Int
            _tmp_11 = _cursor.getInt(_cursorIndexOfPreworkRouteEnabled)
            _tmpPreworkRouteEnabled = _tmp_11 != 0
            val _tmpPreworkModeEnabled: Boolean
            val _tmp_12: Int
            _tmp_12 = _cursor.getInt(_cursorIndexOfPreworkModeEnabled)
            _tmpPreworkModeEnabled = _tmp_12 != 0
            val _tmpProofOfDeliveryEnabled: Boolean
            val _tmp_13: Int
            _tmp_13 = _cursor.getInt(_cursorIndexOfProofOfDeliveryEnabled)
            _tmpProofOfDeliveryEnabled = _tmp_13 != 0
            val _tmpPreworkRestrictGeofence: Boolean
            val _tmp_14: Int
            _tmp_14 = _cursor.getInt(_cursorIndexOfPreworkRestrictGeofence)
            _tmpPreworkRestrictGeofence = _tmp_14 != 0
            val _tmpPrimaryUser: MessageUser?
            val _tmp_15: String?
            if (_cursor.isNull(_cursorIndexOfPrimaryUser)) {
              _tmp_15 = null
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfPrimaryUser)
            }
            _tmpPrimaryUser = __messageUserConverter.fromJson2<MessageUser>(_tmp_15)
            val _tmpAllowSignatureRefused: Boolean?
            val _tmp_17: Int?
            if (_cursor.isNull(_cursorIndexOfAllowSignatureRefused)) {
              _tmp_17 = null
            } else {
              _tmp_17 = _cursor.getInt(_cursorIndexOfAllowSignatureRefused)
            }
            _tmpAllowSignatureRefused = if (_tmp_17 == null) null else _tmp_17 != 0
            val _tmpMultiDayShiftsEnabled: Boolean
            val _tmp_18: Int
            _tmp_18 = _cursor.getInt(_cursorIndexOfMultiDayShiftsEnabled)
            _tmpMultiDayShiftsEnabled = _tmp_18 != 0
            // Each row builds its own Customer under the same rules as the other readers,
            // including the !! on street.
            _item = Customer(_tmpId,_tmpName,_tmpPhone,_tmpStreet!!,_tmpState,_tmpZipcode,_tmpHasSubscribed,_tmpEnabledServices,_tmpGpsRecordingPolicy,_tmpStopTimeThreshold,_tmpDeliveryCheckRadius,_tmpMessageDialogTimeout,_tmpEnableDVIRs,_tmpRouteAssignmentMode,_tmpAutoClockOutRadius,_tmpUiLockMode,_tmpUiLockSpeedThreshold,_tmpAllowDriverDismissBreak,_tmpShiftStartGeofence,_tmpAllowDriverSetAutoDelivery,_tmpPreworkRouteEnabled,_tmpPreworkModeEnabled,_tmpProofOfDeliveryEnabled,_tmpPreworkRestrictGeofence,_tmpPrimaryUser,_tmpAllowSignatureRefused,_tmpMultiDayShiftsEnabled)
            _result.add(_item)
          }
          return _result
        } finally {
          // Only the cursor and span are closed here. The statement stays open for the next
          // emission.
          _cursor.close()
          _ddSpan?.finish()
        }
      }

      // The query is reused on every emission, so it is only released once the callable is collected
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * All deletes sit between __db.beginTransaction() and __db.endTransaction(). __db.setTransactionSuccessful() is reached only when handleMultiple
   * returns without throwing. __db.endTransaction() runs either way, because it is in finally.
   */
  public override suspend fun delete(vararg obj: Customer) {
    // The true flag tells Room this call writes. The begin/end pair inside the Callable is what
    // makes all the deletes one transaction.
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        val _parentSpan: ISpan? = Sentry.getSpan()
        // The span is started before beginTransaction, so its duration covers opening and ending
        // the transaction as well as the deletes.
        val _ddSpan: ISpan? = _parentSpan?.startChild("db.sql.room","com.talsatro.base.api.models.CustomerDao")
        __db.beginTransaction()
        try {
          // handleMultiple runs the DELETE once per element, binding each id in turn. Its count of
          // deleted rows is ignored. With zero arguments no delete runs and an empty transaction
          // commits.
          __deletionAdapterOfCustomer.handleMultiple(obj)
          __db.setTransactionSuccessful()
          // OK is set only after the commit flag has been set. If handleMultiple throws, the span
          // is finished in finally with no status set by this code.
          _ddSpan?.setStatus(SpanStatus.OK)
        } finally {
          __db.endTransaction()
          _ddSpan?.finish()
        }
      }
    })
  }

  /**
   * Every Customer in the array goes through the one INSERT OR REPLACE statement. A row whose key
   * matches a stored one replaces it. __db.setTransactionSuccessful() runs only if no insert threw.
   */
  public override suspend fun insert(vararg obj: Customer) {
    // The true flag marks this as a write for Room. The explicit transaction inside groups all the
    // inserts.
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        val _parentSpan: ISpan? = Sentry.getSpan()
        val _ddSpan: ISpan? = _parentSpan?.startChild("db.sql.room","com.talsatro.base.api.models.CustomerDao")
        __db.beginTransaction()
        try {
          // The statement runs once per element, in array order. When two elements share a key,
          // the later one wins because of OR REPLACE. For example, inserting two Customers with id
          // 5 leaves one row holding the second one's fields.
          __insertionAdapterOfCustomer.insert(obj)
          __db.setTransactionSuccessful()
          // The status is set only on the success path, after setTransactionSuccessful, so a span
          // marked OK always belongs to a committed insert.
          _ddSpan?.setStatus(SpanStatus.OK)
        } finally {
          __db.endTransaction()
          _ddSpan?.finish()
        }
      }
    })
  }

  /**
   * This is not a suspend function, so it runs on the caller's thread. Unlike the suspend
   * variants, it calls __db.assertNotSuspendingTransaction() before __db.beginTransaction().
   */
  public override fun syncDelete(vararg obj: Customer) {
    val _parentSpan: ISpan? = Sentry.getSpan()
    val _ddSpan: ISpan? = _parentSpan?.startChild("db.sql.room","com.talsatro.base.api.models.CustomerDao")
    // This Room check comes before the transaction is opened, so a mismatched call fails before
    // any delete runs.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // The caller's thread holds the transaction until every delete finishes. The same
      // empty-input and rollback rules as the suspend delete apply.
      __deletionAdapterOfCustomer.handleMultiple(obj)
      __db.setTransactionSuccessful()
      _ddSpan?.setStatus(SpanStatus.OK)
    } finally {
      __db.endTransaction()
      _ddSpan?.finish()
    }
  }

  /**
   * This is the blocking twin of insert, with the same __db.assertNotSuspendingTransaction() call first and the same OR REPLACE
   * behaviour per row.
   */
  public override fun syncInsert(vararg obj: Customer) {
    val _parentSpan: ISpan? = Sentry.getSpan()
    val _ddSpan: ISpan? = _parentSpan?.startChild("db.sql.room","com.talsatro.base.api.models.CustomerDao")
    // The check runs first, so if it throws, no transaction is begun and endTransaction is never
    // reached.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // The same per-row OR REPLACE insert as the suspend form, run directly on the calling thread
      // inside its own transaction.
      __insertionAdapterOfCustomer.insert(obj)
      __db.setTransactionSuccessful()
      _ddSpan?.setStatus(SpanStatus.OK)
    } finally {
      __db.endTransaction()
      _ddSpan?.finish()
    }
  }

  /**
   * The List form of the suspend delete. handleMultiple walks the list in order, and an empty list
   * commits a transaction with no changes.
   */
  public override suspend fun delete(obj: List<Customer>) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        val _parentSpan: ISpan? = Sentry.getSpan()
        val _ddSpan: ISpan? = _parentSpan?.startChild("db.sql.room","com.talsatro.base.api.models.CustomerDao")
        __db.beginTransaction()
        try {
          // All deletes share one transaction. If any delete throws, the ones before it in the
          // list are rolled back when endTransaction runs without the success flag.
          __deletionAdapterOfCustomer.handleMultiple(obj)
          __db.setTransactionSuccessful()
          _ddSpan?.setStatus(SpanStatus.OK)
        } finally {
          __db.endTransaction()
          _ddSpan?.finish()
        }
      }
    })
  }

  /**
   * The List form of the suspend insert. It uses the same statement, the same bind order and the
   * same OR REPLACE handling as the vararg form.
   */
  public override suspend fun insert(obj: List<Customer>) {
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        val _parentSpan: ISpan? = Sentry.getSpan()
        val _ddSpan: ISpan? = _parentSpan?.startChild("db.sql.room","com.talsatro.base.api.models.CustomerDao")
        __db.beginTransaction()
        try {
          // Inserts follow the list order, so with duplicate keys the last matching element in the
          // list is the one stored.
          __insertionAdapterOfCustomer.insert(obj)
          __db.setTransactionSuccessful()
          _ddSpan?.setStatus(SpanStatus.OK)
        } finally {
          __db.endTransaction()
          _ddSpan?.finish()
        }
      }
    })
  }

  /**
   * This is the blocking List delete. It calls __db.assertNotSuspendingTransaction() before __db.beginTransaction(), like the vararg form.
   */
  public override fun syncDelete(obj: List<Customer>) {
    val _parentSpan: ISpan? = Sentry.getSpan()
    val _ddSpan: ISpan? = _parentSpan?.startChild("db.sql.room","com.talsatro.base.api.models.CustomerDao")
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // This runs on the caller's thread. One failing delete undoes all the others in the list,
      // because setTransactionSuccessful is never reached.
      __deletionAdapterOfCustomer.handleMultiple(obj)
      __db.setTransactionSuccessful()
      _ddSpan?.setStatus(SpanStatus.OK)
    } finally {
      __db.endTransaction()
      _ddSpan?.finish()
    }
  }

  /**
   * The blocking List insert. It runs Room's check before the transaction and leaves the
   * transaction uncommitted if any row fails to bind or insert.
   */
  public override fun syncInsert(obj: List<Customer>) {
    val _parentSpan: ISpan? = Sentry.getSpan()
    val _ddSpan: ISpan? = _parentSpan?.startChild("db.sql.room","com.talsatro.base.api.models.CustomerDao")
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      // One INSERT OR REPLACE runs per element. A row whose id already exists is replaced, and new
      // ids add rows.
      __insertionAdapterOfCustomer.insert(obj)
      __db.setTransactionSuccessful()
      _ddSpan?.setStatus(SpanStatus.OK)
    } finally {
      __db.endTransaction()
      _ddSpan?.finish()
    }
  }

  /**
   * Room reads the companion's getRequiredConverters to learn which type-converter classes this
   * DAO needs from the database.
   */
  public companion object {
    /**
     * The list is empty, so the database does not have to supply any converter classes for this
     * DAO. The converters this class uses are created as its own fields.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = Collections.emptyList<Class<*>>()
  }
}
