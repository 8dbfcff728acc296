/*
 * Stores AddressFeatureSet rows in Room and reads them back. Two statement adapters are built once
 * in init and shared by every write method. An INSERT OR REPLACE adapter binds all eleven columns,
 * turning location and features into JSON text, and a DELETE adapter matches on id alone. Each
 * write, suspend or blocking, runs in one database transaction, timed by a Sentry child span when
 * a parent span is active. Reads run a full-table SELECT, rebuild each row by column name and
 * parse the JSON back with the same two converters; the Flow variant reruns that read when Room
 * reports the table changed.
 */
package com.talsatro.base.api.models.subzones

import app.api.adapters.GenericAdapterC

import androidx.room.util.query

import androidx.room.CoroutinesRoom
import androidx.room.util.getColumnIndexOrThrow
import android.database.Cursor
import android.os.CancellationSignal
import com.talsatro.base.api.models.PointLocation
import app.api.adapters.PointLocationAdapter
import kotlinx.coroutines.flow.Flow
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

@Suppress(names =
    ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "RemoveExplicitTypeArguments"])
public class AddressFeatureSetDao_Impl(
  __db: RoomDatabase,
) : AddressFeatureSetDao {
  /**
   * Database that all adapters and queries run against; init copies the constructor parameter of
   * the same name into it.
   */
  private val __db: RoomDatabase

  /**
   * Writes every column with INSERT OR REPLACE, so inserting an entity whose id already exists
   * overwrites that row instead of failing.
   */
  private val __insertionAdapterOfAddressFeatureSet: EntityInsertionAdapter<AddressFeatureSet>

  /**
   * Deletes by primary key only, so the other fields of a passed entity play no part, and an id
   * with no stored row deletes nothing.
   */
  private val __deletionAdapterOfAddressFeatureSet: EntityDeletionOrUpdateAdapter<AddressFeatureSet>

  /**
   * Turns location into JSON text for column 10 on insert and back into a PointLocation on read;
   * both read paths reject a null result.
   */
  private val __pointLocationConverter: PointLocationAdapter = PointLocationAdapter()

  /**
   * Converts the features list to and from a single JSON string in the features column, built for
   * AddressFeature elements.
   */
  private val __addressFeatureConverter: GenericAdapterC = GenericAdapterC(AddressFeature::class)
  init {
    this.__db = __db
    this.__insertionAdapterOfAddressFeatureSet = object :
        EntityInsertionAdapter<AddressFeatureSet>(__db) {
      // Column order here fixes the 1-based indexes bind uses below: id is 1, customerId 2, name 3
      // and so on to features at 11, so adding a column means changing both lists together.
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `AddressFeatureSet` (`id`,`customerId`,`name`,`street`,`street2`,`city`,`state`,`zipcode`,`normalizedAddress`,`location`,`features`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      // Each nullable field is checked before binding because bindLong and bindString take
      // non-null values; a null field becomes SQL NULL in its slot.
      public override fun bind(statement: SupportSQLiteStatement, entity: AddressFeatureSet) {
        // id is bound without a null check, and the same value is the key for both
        // replace-on-conflict and delete.
        statement.bindLong(1, entity.id)
        if (entity.customerId == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, entity.customerId!!)
        }
        if (entity.name == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.name!!)
        }
        if (entity.street == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.street!!)
        }
        if (entity.street2 == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.street2!!)
        }
        if (entity.city == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.city!!)
        }
        if (entity.state == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, entity.state!!)
        }
        if (entity.zipcode == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, entity.zipcode!!)
        }
        if (entity.normalizedAddress == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, entity.normalizedAddress!!)
        }
        // If the converter returns null, column 10 gets NULL, and both read paths later turn that
        // row into an IllegalStateException.
        val _tmp: String? = __pointLocationConverter.toJson2(entity.location)
        if (_tmp == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, _tmp)
        }
        // A null result from the converter is written as NULL in column 11.
        val _tmp_1: String? = __addressFeatureConverter.listToJson(entity.features)
        if (_tmp_1 == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, _tmp_1)
        }
      }
    }
    this.__deletionAdapterOfAddressFeatureSet = object :
        EntityDeletionOrUpdateAdapter<AddressFeatureSet>(__db) {
      public override fun createQuery(): String =
          "DELETE FROM `AddressFeatureSet` WHERE `id` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: AddressFeatureSet) {
        statement.bindLong(1, entity.id)
      }
    }
  }

  /**
   * With inTransaction true, CoroutinesRoom.execute runs the Callable on Room's transaction
   * dispatcher; the explicit begin/end pair inside still makes all deletes in the batch commit or
   * roll back together.
   */
  public override suspend fun delete(vararg entities: AddressFeatureSet): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // A child span is opened only when Sentry already has an active span; otherwise _status
      // stays null and each ?. call on it below is skipped.
      val _status: ISpan?
      val _parentSpan: ISpan? = Sentry.getSpan()
      if (_parentSpan == null) {
          _status = null
      } else {
          _status = _parentSpan.startChild("db.sql.room",
              "com.talsatro.base.api.models.subzones.AddressFeatureSetDao")
      }
      // If the adapter throws, setTransactionSuccessful is skipped, so endTransaction rolls back
      // every row of the batch and the span finishes without the OK status.
      __db.beginTransaction()
      try {
        // With no entities, handleMultiple binds nothing, and the empty transaction still commits
        // and marks the span OK.
        __deletionAdapterOfAddressFeatureSet.handleMultiple(entities)
        __db.setTransactionSuccessful()
        _status?.setStatus(SpanStatus.OK)
      } finally {
        __db.endTransaction()
        _status?.finish()
      }
    }
  })

  public override suspend fun insert(vararg entities: AddressFeatureSet): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _status: ISpan?
      val _parentSpan: ISpan? = Sentry.getSpan()
      if (_parentSpan == null) {
          _status = null
      } else {
          _status = _parentSpan.startChild("db.sql.room",
              "com.talsatro.base.api.models.subzones.AddressFeatureSetDao")
      }
      __db.beginTransaction()
      try {
        // Rows are inserted in order under replace-on-conflict, so a batch holding two entities
        // with id 5 leaves the later one stored.
        __insertionAdapterOfAddressFeatureSet.insert(entities)
        __db.setTransactionSuccessful()
        _status?.setStatus(SpanStatus.OK)
      } finally {
        __db.endTransaction()
        _status?.finish()
      }
    }
  })

  /**
   * Runs on the caller's thread, unlike the suspend variants, and calls __db.assertNotSuspendingTransaction() before the same
   * c()/p()/k() sequence.
   */
  public override fun syncDelete(vararg entities: AddressFeatureSet) {
    val _status: ISpan?
    val _parentSpan: ISpan? = Sentry.getSpan()
    if (_parentSpan == null) {
        _status = null
    } else {
        _status = _parentSpan.startChild("db.sql.room",
            "com.talsatro.base.api.models.subzones.AddressFeatureSetDao")
    }
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __deletionAdapterOfAddressFeatureSet.handleMultiple(entities)
      __db.setTransactionSuccessful()
      _status?.setStatus(SpanStatus.OK)
    } finally {
      __db.endTransaction()
      _status?.finish()
    }
  }

  /**
   * Blocking counterpart of the vararg insert; assertNotSuspendingTransaction lets Room reject
   * this call when it is made inside a suspending transaction.
   */
  public override fun syncInsert(vararg entities: AddressFeatureSet) {
    val _status: ISpan?
    val _parentSpan: ISpan? = Sentry.getSpan()
    if (_parentSpan == null) {
        _status = null
    } else {
        _status = _parentSpan.startChild("db.sql.room",
            "com.talsatro.base.api.models.subzones.AddressFeatureSetDao")
    }
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfAddressFeatureSet.insert(entities)
      __db.setTransactionSuccessful()
      _status?.setStatus(SpanStatus.OK)
    } finally {
      __db.endTransaction()
      _status?.finish()
    }
  }

  /**
   * Each call builds its own _statement, and the finally block runs _statement.release() once this
   * single read is done.
   */
  public override suspend fun getFeatureSets(): List<AddressFeatureSet> {
    // SELECT * names no columns, so each column's position is looked up by name below rather than
    // assumed.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM addressfeatureset", 0)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    // inTransaction is false, so this read runs outside any transaction, and concurrent writes are
    // not held off while it runs.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<AddressFeatureSet>> {
      public override fun call(): List<AddressFeatureSet> {
        val _status: ISpan?
        val _parentSpan: ISpan? = Sentry.getSpan()
        if (_parentSpan == null) {
            _status = null
        } else {
            _status = _parentSpan.startChild("db.sql.room",
                "com.talsatro.base.api.models.subzones.AddressFeatureSetDao")
        }
        // maybeCopy false means the cursor is read directly rather than first copied into memory.
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // getColumnIndexOrThrow throws before any row is read if the table lacks any of these
          // eleven columns.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfCustomerId: Int = getColumnIndexOrThrow(_cursor, "customerId")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfStreet: Int = getColumnIndexOrThrow(_cursor, "street")
          val _cursorIndexOfStreet2: Int = getColumnIndexOrThrow(_cursor, "street2")
          val _cursorIndexOfCity: Int = getColumnIndexOrThrow(_cursor, "city")
          val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
          val _cursorIndexOfZipcode: Int = getColumnIndexOrThrow(_cursor, "zipcode")
          val _cursorIndexOfNormalizedAddress: Int = getColumnIndexOrThrow(_cursor, "normalizedAddress")
          val _cursorIndexOfLocation: Int = getColumnIndexOrThrow(_cursor, "location")
          val _cursorIndexOfFeatures: Int = getColumnIndexOrThrow(_cursor, "features")
          // The list is sized to the row count up front; an empty table yields an empty list, not
          // null.
          val _result: MutableList<AddressFeatureSet> = ArrayList<AddressFeatureSet>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _tmpId: Long
            // id is read without a null check because it is the key column the insert adapter
            // always binds.
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpCustomerId: Long?
            if (_cursor.isNull(_cursorIndexOfCustomerId)) {
              _tmpCustomerId = null
            } else {
              _tmpCustomerId = _cursor.getLong(_cursorIndexOfCustomerId)
            }
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpStreet: String?
            if (_cursor.isNull(_cursorIndexOfStreet)) {
              _tmpStreet = null
            } else {
              _tmpStreet = _cursor.getString(_cursorIndexOfStreet)
            }
            val _tmpStreet2: String?
            if (_cursor.isNull(_cursorIndexOfStreet2)) {
              _tmpStreet2 = null
            } else {
              _tmpStreet2 = _cursor.getString(_cursorIndexOfStreet2)
            }
            val _tmpCity: String?
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity)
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
            val _tmpNormalizedAddress: String?
            if (_cursor.isNull(_cursorIndexOfNormalizedAddress)) {
              _tmpNormalizedAddress = null
            } else {
              _tmpNormalizedAddress = _cursor.getString(_cursorIndexOfNormalizedAddress)
            }
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLocation)
            }
            // A NULL location column, or JSON the converter maps to null, throws
            // IllegalStateException and aborts the whole read, not just this row.
            val _tmpLocation: PointLocation =
                __pointLocationConverter.fromJson2<PointLocation>(_tmp)
                ?: throw IllegalStateException("Expected non-null com.talsatro.base.api.models.PointLocation, but it was null.")
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfFeatures)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfFeatures)
            }
            // features may stay null; unlike location, no null check is applied.
            val _tmpFeatures: List<AddressFeature>? = __addressFeatureConverter.listFromJson(_tmp_1)
            // zipcode and normalizedAddress go through !!, so a stored NULL in either column makes
            // the whole read fail with NullPointerException.
            _result.add(AddressFeatureSet(_tmpId, _tmpCustomerId, _tmpName, _tmpStreet, _tmpStreet2,
                _tmpCity, _tmpState, _tmpZipcode!!, _tmpNormalizedAddress!!, _tmpLocation,
                _tmpFeatures))
          }
          return _result
        } finally {
          // The cursor and span are closed even when a row throws, so a failed mapping does not
          // leave the cursor open.
          _cursor.close()
          _status?.finish()
          _statement.release()
        }
      }
    })
  }

  /**
   * Unlike getFeatureSets, one statement is acquired here and reused by every rerun of call(), so
   * it is not released after each query.
   */
  public override fun listenToFeatureSets(): Flow<List<AddressFeatureSet>> {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM addressfeatureset", 0)
    // Room reruns call() and emits a fresh list each time its invalidation tracker reports the
    // addressfeatureset table changed; exceptions from the mapping below reach the Flow's
    // collector.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("addressfeatureset"), object :
        Callable<List<AddressFeatureSet>> {
      public override fun call(): List<AddressFeatureSet> {
        val _status: ISpan?
        val _parentSpan: ISpan? = Sentry.getSpan()
        if (_parentSpan == null) {
            _status = null
        } else {
            _status = _parentSpan.startChild("db.sql.room",
                "com.talsatro.base.api.models.subzones.AddressFeatureSetDao")
        }
        // Same per-row mapping as getFeatureSets, so the same NULL rules for location, zipcode and
        // normalizedAddress apply on each emission.
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfCustomerId: Int = getColumnIndexOrThrow(_cursor, "customerId")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfStreet: Int = getColumnIndexOrThrow(_cursor, "street")
          val _cursorIndexOfStreet2: Int = getColumnIndexOrThrow(_cursor, "street2")
          val _cursorIndexOfCity: Int = getColumnIndexOrThrow(_cursor, "city")
          val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
          val _cursorIndexOfZipcode: Int = getColumnIndexOrThrow(_cursor, "zipcode")
          val _cursorIndexOfNormalizedAddress: Int = getColumnIndexOrThrow(_cursor, "normalizedAddress")
          val _cursorIndexOfLocation: Int = getColumnIndexOrThrow(_cursor, "location")
          val _cursorIndexOfFeatures: Int = getColumnIndexOrThrow(_cursor, "features")
          val _result: MutableList<AddressFeatureSet> = ArrayList<AddressFeatureSet>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpCustomerId: Long?
            if (_cursor.isNull(_cursorIndexOfCustomerId)) {
              _tmpCustomerId = null
            } else {
              _tmpCustomerId = _cursor.getLong(_cursorIndexOfCustomerId)
            }
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpStreet: String?
            if (_cursor.isNull(_cursorIndexOfStreet)) {
              _tmpStreet = null
            } else {
              _tmpStreet = _cursor.getString(_cursorIndexOfStreet)
            }
            val _tmpStreet2: String?
            if (_cursor.isNull(_cursorIndexOfStreet2)) {
              _tmpStreet2 = null
            } else {
              _tmpStreet2 = _cursor.getString(_cursorIndexOfStreet2)
            }
            val _tmpCity: String?
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity)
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
            val _tmpNormalizedAddress: String?
            if (_cursor.isNull(_cursorIndexOfNormalizedAddress)) {
              _tmpNormalizedAddress = null
            } else {
              _tmpNormalizedAddress = _cursor.getString(_cursorIndexOfNormalizedAddress)
            }
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLocation)
            }
            val _tmpLocation: PointLocation =
                __pointLocationConverter.fromJson2<PointLocation>(_tmp)
                ?: throw IllegalStateException("Expected non-null com.talsatro.base.api.models.PointLocation, but it was null.")
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfFeatures)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfFeatures)
            }
            val _tmpFeatures: List<AddressFeature>? = __addressFeatureConverter.listFromJson(_tmp_1)
            _result.add(AddressFeatureSet(_tmpId, _tmpCustomerId, _tmpName, _tmpStreet, _tmpStreet2,
                _tmpCity, _tmpState, _tmpZipcode!!, _tmpNormalizedAddress!!, _tmpLocation,
                _tmpFeatures))
          }
          return _result
        } finally {
          // The statement is deliberately not released here, since the next invalidation reuses
          // it.
          _cursor.close()
          _status?.finish()
        }
      }

      // Releases the shared statement only when the garbage collector reclaims this Callable,
      // which holds it as long as the Flow can rerun the query.
      fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * List overloads follow the vararg ones step for step; the adapters accept the list directly, so
   * no array copy is made.
   */
  public override suspend fun insert(entities: List<AddressFeatureSet>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _status: ISpan?
      val _parentSpan: ISpan? = Sentry.getSpan()
      if (_parentSpan == null) {
          _status = null
      } else {
          _status = _parentSpan.startChild("db.sql.room",
              "com.talsatro.base.api.models.subzones.AddressFeatureSetDao")
      }
      __db.beginTransaction()
      try {
        __insertionAdapterOfAddressFeatureSet.insert(entities)
        __db.setTransactionSuccessful()
        _status?.setStatus(SpanStatus.OK)
      } finally {
        __db.endTransaction()
        _status?.finish()
      }
    }
  })

  public override suspend fun delete(entities: List<AddressFeatureSet>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _status: ISpan?
      val _parentSpan: ISpan? = Sentry.getSpan()
      if (_parentSpan == null) {
          _status = null
      } else {
          _status = _parentSpan.startChild("db.sql.room",
              "com.talsatro.base.api.models.subzones.AddressFeatureSetDao")
      }
      __db.beginTransaction()
      try {
        __deletionAdapterOfAddressFeatureSet.handleMultiple(entities)
        __db.setTransactionSuccessful()
        _status?.setStatus(SpanStatus.OK)
      } finally {
        __db.endTransaction()
        _status?.finish()
      }
    }
  })

  /**
   * Blocking delete for a list, with the same assertion, transaction and rollback-on-throw
   * behaviour as the vararg form.
   */
  public override fun syncDelete(entities: List<AddressFeatureSet>) {
    val _status: ISpan?
    val _parentSpan: ISpan? = Sentry.getSpan()
    if (_parentSpan == null) {
        _status = null
    } else {
        _status = _parentSpan.startChild("db.sql.room",
            "com.talsatro.base.api.models.subzones.AddressFeatureSetDao")
    }
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __deletionAdapterOfAddressFeatureSet.handleMultiple(entities)
      __db.setTransactionSuccessful()
      _status?.setStatus(SpanStatus.OK)
    } finally {
      __db.endTransaction()
      _status?.finish()
    }
  }

  public override fun syncInsert(entities: List<AddressFeatureSet>) {
    val _status: ISpan?
    val _parentSpan: ISpan? = Sentry.getSpan()
    if (_parentSpan == null) {
        _status = null
    } else {
        _status = _parentSpan.startChild("db.sql.room",
            "com.talsatro.base.api.models.subzones.AddressFeatureSetDao")
    }
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfAddressFeatureSet.insert(entities)
      __db.setTransactionSuccessful()
      _status?.setStatus(SpanStatus.OK)
    } finally {
      __db.endTransaction()
      _status?.finish()
    }
  }

  /**
   * getRequiredConverters returns an empty list because both converters are created directly as
   * fields rather than supplied through Room's converter registry.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = Collections.emptyList()
  }
}
