/*
 * Stores OfflinePackageProof entities in a Room table and reads them back, encoding lists and the
 * code map as JSON, booleans as 1/0 and dt as epoch milliseconds. Two adapters built once in init
 * hold the write SQL: an insert-or-replace over all thirteen columns, and a delete matched on
 * driverId and stopId. Each write has a suspending form run through CoroutinesRoom.execute and a
 * blocking sync form, for both vararg and list input, and every one runs inside a transaction with
 * a Sentry child span when a span is active. The single query returns all rows for one driver and
 * throws when a required encoded column decodes to null.
 */
package com.talsatro.base.api.models.packages

import androidx.room.util.getColumnIndexOrThrow
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.api.adapters.ListJsonConverter
import app.api.adapters.LongKeyedValueConverter
import app.api.adapters.OffsetDateTimeConverter
import androidx.room.CoroutinesRoom
import android.database.Cursor
import android.os.CancellationSignal
import io.sentry.ISpan
import io.sentry.Sentry
import io.sentry.SpanStatus
import androidx.room.util.query
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import java.time.OffsetDateTime
import java.util.ArrayList
import java.util.concurrent.Callable

/**
 * The RoomDatabase passed in is used by both adapters and by every transaction and query in this
 * class.
 */
public class OfflinePackageProofDao_Impl(
  __db: RoomDatabase,
) : OfflinePackageProofDao {
  private val __db: RoomDatabase

  private val __insertionAdapterOfOfflinePackageProof:
      EntityInsertionAdapter<OfflinePackageProof>

  private val __deletionAdapterOfOfflinePackageProof: EntityDeletionOrUpdateAdapter<OfflinePackageProof>

  /**
   * Converts the two List<Long> columns, packageIdsWithProof and codedPackageIds, to and from JSON
   * text, and is used on both the write path and the read path.
   */
  private val __longListConverter: ListJsonConverter = ListJsonConverter(Long::class)

  /**
   * Only clazz, valueClazz and moshi are used here, and the Map adapter for codeMap is rebuilt
   * from them on every bind and on every row read.
   */
  private val __longStringMapConverter: LongKeyedValueConverter =
      LongKeyedValueConverter(Long::class, String::class)

  /**
   * Turns dt into a Long of epoch milliseconds for column 13 and turns that Long back into an
   * OffsetDateTime when reading.
   */
  private val __offsetTimeConverter: OffsetDateTimeConverter = OffsetDateTimeConverter

  init {
    this.__db = __db
    this.__insertionAdapterOfOfflinePackageProof = object :
        EntityInsertionAdapter<OfflinePackageProof>(__db) {
      // With OR REPLACE, a row that clashes with an existing row on the table's key replaces it
      // instead of making the insert fail, so inserting the same proof twice overwrites it.
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `OfflinePackageProof` (`stopId`,`driverId`,`packageIdsWithProof`,`codedPackageIds`,`codeMap`,`lat`,`lon`,`uriPath`,`signatureData`,`signatureName`,`syncedImages`,`shouldDelete`,`dt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // The bind indexes 1 to 13 follow the column order in createQuery, so adding or moving a
      // column means changing both places together.
      public override fun bind(statement: SupportSQLiteStatement, entity: OfflinePackageProof) {
        statement.bindLong(1, entity.stopId)
        statement.bindLong(2, entity.driverId)
        // A null JSON result is bound as SQL NULL, but getOfflinePackages throws on NULL in this
        // column, so such a row cannot be read back.
        val _tmp: String? = __longListConverter.toJson(entity.packageIdsWithProof)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, _tmp)
        }
        val _tmp_1: String? = __longListConverter.toJson(entity.codedPackageIds)
        if (_tmp_1 == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmp_1)
        }
        // codeMap is stored as JSON through a Map<key, value> adapter built from the converter's classes
        val _tmpCodeMap = entity.codeMap
        var _tmp_2: String? = null
        // A null map leaves _tmp_2 null and binds NULL; otherwise Moshi writes the Long keys as
        // JSON names, so {7 to "A"} is stored as {"7":"A"}.
        if (_tmpCodeMap != null) {
          val _mapType = Types.newParameterizedType(Map::class.java,
              __longStringMapConverter.clazz.javaObjectType,
              __longStringMapConverter.valueClazz.javaObjectType)
          _tmp_2 = __longStringMapConverter.moshi.build().adapter<Map<Long, String>>(_mapType,
              Util.NO_ANNOTATIONS, null).toJson(_tmpCodeMap)
        }
        if (_tmp_2 == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmp_2)
        }
        // lat and lon are non-null doubles and are always bound directly.
        statement.bindDouble(6, entity.lat)
        statement.bindDouble(7, entity.lon)
        if (entity.uriPath == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, entity.uriPath)
        }
        if (entity.signatureData == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, entity.signatureData)
        }
        if (entity.signatureName == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, entity.signatureName)
        }
        // Booleans are stored as 1 or 0, and the read path treats any nonzero value as true.
        val _tmp_3: Int = if (entity.syncedImages) 1 else 0
        statement.bindLong(11, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.shouldDelete) 1 else 0
        statement.bindLong(12, _tmp_4.toLong())
        // A null epoch value binds NULL at index 13, and the read path rejects that value.
        val _tmp_5: Long? = __offsetTimeConverter.toEpochMillis(entity.dt)
        if (_tmp_5 == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmp_5)
        }
      }
    }
    this.__deletionAdapterOfOfflinePackageProof = object :
        EntityDeletionOrUpdateAdapter<OfflinePackageProof>(__db) {
      // Only driverId and stopId identify the row to delete, so the other fields of the entity
      // passed in do not affect which rows are removed.
      public override fun createQuery(): String =
          "DELETE FROM `OfflinePackageProof` WHERE `driverId` = ? AND `stopId` = ?"

      public override fun bind(statement: SupportSQLiteStatement, entity: OfflinePackageProof) {
        // driverId goes to index 1 and stopId to index 2 to match the order in the WHERE clause,
        // which is the reverse of the order used by the insert adapter.
        statement.bindLong(1, entity.driverId)
        statement.bindLong(2, entity.stopId)
      }
    }
  }

  /**
   * The true argument runs the callable as a write transaction on Room's executor, and the whole
   * vararg batch commits or rolls back as one unit.
   */
  public override suspend fun insert(vararg entries: OfflinePackageProof) {
    CoroutinesRoom.execute(
      __db, true,
      object : Callable<Unit> {
        // The span status is set to OK only after setTransactionSuccessful, so a failed insert
        // finishes the span with no status; endTransaction in finally rolls back unless the
        // transaction was marked successful.
        public override fun call() {
          // Sentry child span around the Room operation, if a span is active
          val _dbSpan: ISpan? = Sentry.getSpan()?.startChild("db.sql.room",
              "com.talsatro.base.api.models.packages.OfflinePackageProofDao")
          __db.beginTransaction()
          try {
            __insertionAdapterOfOfflinePackageProof.insert(entries)
            __db.setTransactionSuccessful()
            if (_dbSpan != null) {
              _dbSpan.setStatus(SpanStatus.OK)
            }
          } finally {
            __db.endTransaction()
            _dbSpan?.finish()
          }
        }
      }
    )
  }

  /**
   * This is the blocking twin of the vararg insert and runs on the caller's thread;
   * assertNotSuspendingTransaction rejects calls made from inside a suspending Room transaction.
   */
  public override fun syncInsert(vararg entities: OfflinePackageProof) {
    val _dbSpan: ISpan? =
        Sentry.getSpan()?.startChild("db.sql.room",
            "com.talsatro.base.api.models.packages.OfflinePackageProofDao")
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfOfflinePackageProof.insert(entities)
      __db.setTransactionSuccessful()
      if (_dbSpan != null) {
        _dbSpan.setStatus(SpanStatus.OK)
      }
    } finally {
      __db.endTransaction()
      _dbSpan?.finish()
    }
  }

  /**
   * handleMultiple runs the delete once per entity inside one transaction, and an entity with no
   * matching row deletes nothing without failing.
   */
  public override suspend fun delete(vararg entries: OfflinePackageProof) {
    CoroutinesRoom.execute(
      __db, true,
      object : Callable<Unit> {
        public override fun call() {
          val _dbSpan: ISpan? = Sentry.getSpan()?.startChild("db.sql.room",
              "com.talsatro.base.api.models.packages.OfflinePackageProofDao")
          __db.beginTransaction()
          try {
            __deletionAdapterOfOfflinePackageProof.handleMultiple(entries)
            __db.setTransactionSuccessful()
            if (_dbSpan != null) {
              _dbSpan.setStatus(SpanStatus.OK)
            }
          } finally {
            __db.endTransaction()
            _dbSpan?.finish()
          }
        }
      }
    )
  }

  /**
   * This is the blocking twin of the vararg delete, with the same assertion and the same order of
   * commit and span steps as syncInsert.
   */
  public override fun syncDelete(vararg entities: OfflinePackageProof) {
    val _dbSpan: ISpan? =
        Sentry.getSpan()?.startChild("db.sql.room",
            "com.talsatro.base.api.models.packages.OfflinePackageProofDao")
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __deletionAdapterOfOfflinePackageProof.handleMultiple(entities)
      __db.setTransactionSuccessful()
      if (_dbSpan != null) {
        _dbSpan.setStatus(SpanStatus.OK)
      }
    } finally {
      __db.endTransaction()
      _dbSpan?.finish()
    }
  }

  /**
   * This overload takes a List instead of a vararg array and runs the same transaction and span
   * sequence as the vararg insert.
   */
  public override suspend fun insert(list: List<OfflinePackageProof>) {
    CoroutinesRoom.execute(
      __db, true,
      object : Callable<Unit> {
        public override fun call() {
          val _dbSpan: ISpan? = Sentry.getSpan()?.startChild("db.sql.room",
              "com.talsatro.base.api.models.packages.OfflinePackageProofDao")
          __db.beginTransaction()
          try {
            __insertionAdapterOfOfflinePackageProof.insert(list)
            __db.setTransactionSuccessful()
            if (_dbSpan != null) {
              _dbSpan.setStatus(SpanStatus.OK)
            }
          } finally {
            __db.endTransaction()
            _dbSpan?.finish()
          }
        }
      }
    )
  }

  /**
   * Blocking list insert; like the vararg syncInsert, the span is started before
   * assertNotSuspendingTransaction runs.
   */
  public override fun syncInsert(list: List<OfflinePackageProof>) {
    val _dbSpan: ISpan? =
        Sentry.getSpan()?.startChild("db.sql.room",
            "com.talsatro.base.api.models.packages.OfflinePackageProofDao")
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfOfflinePackageProof.insert(list)
      __db.setTransactionSuccessful()
      if (_dbSpan != null) {
        _dbSpan.setStatus(SpanStatus.OK)
      }
    } finally {
      __db.endTransaction()
      _dbSpan?.finish()
    }
  }

  /**
   * Suspending list delete that matches each entity on driverId and stopId in a single
   * transaction.
   */
  public override suspend fun delete(list: List<OfflinePackageProof>) {
    CoroutinesRoom.execute(
      __db, true,
      object : Callable<Unit> {
        public override fun call() {
          val _dbSpan: ISpan? = Sentry.getSpan()?.startChild("db.sql.room",
              "com.talsatro.base.api.models.packages.OfflinePackageProofDao")
          __db.beginTransaction()
          try {
            __deletionAdapterOfOfflinePackageProof.handleMultiple(list)
            __db.setTransactionSuccessful()
            if (_dbSpan != null) {
              _dbSpan.setStatus(SpanStatus.OK)
            }
          } finally {
            __db.endTransaction()
            _dbSpan?.finish()
          }
        }
      }
    )
  }

  /**
   * Blocking list delete that follows the same sequence as syncDelete.
   */
  public override fun syncDelete(list: List<OfflinePackageProof>) {
    val _dbSpan: ISpan? =
        Sentry.getSpan()?.startChild("db.sql.room",
            "com.talsatro.base.api.models.packages.OfflinePackageProofDao")
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __deletionAdapterOfOfflinePackageProof.handleMultiple(list)
      __db.setTransactionSuccessful()
      if (_dbSpan != null) {
        _dbSpan.setStatus(SpanStatus.OK)
      }
    } finally {
      __db.endTransaction()
      _dbSpan?.finish()
    }
  }

  /**
   * Binds driverId to the single placeholder and runs the read outside a transaction with a
   * CancellationSignal, so cancelling the coroutine can cancel the query; a driver with no rows
   * gives an empty list.
   */
  public override suspend fun getOfflinePackages(driverId: Long) : List<OfflinePackageProof> {
    val _sql: String = "SELECT * FROM offlinepackageproof where driverId=?"
    // The acquired statement is pooled and is handed back by release in the finally block.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, driverId)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<OfflinePackageProof>> {
      public override fun call() : List<OfflinePackageProof> {
        val _dbSpan: ISpan? = Sentry.getSpan()?.startChild("db.sql.room",
            "com.talsatro.base.api.models.packages.OfflinePackageProofDao")
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // Each column index is resolved by name once, before the loop, and a missing column
          // throws at this point.
          val _cursorIndexOfStopId: Int = getColumnIndexOrThrow(_cursor, "stopId")
          val _cursorIndexOfDriverId: Int = getColumnIndexOrThrow(_cursor, "driverId")
          val _cursorIndexOfPackageIdsWithProof: Int = getColumnIndexOrThrow(_cursor,
              "packageIdsWithProof")
          val _cursorIndexOfCodedPackageIds: Int = getColumnIndexOrThrow(_cursor,
              "codedPackageIds")
          val _cursorIndexOfCodeMap: Int = getColumnIndexOrThrow(_cursor, "codeMap")
          val _cursorIndexOfLat: Int = getColumnIndexOrThrow(_cursor, "lat")
          val _cursorIndexOfLon: Int = getColumnIndexOrThrow(_cursor, "lon")
          val _cursorIndexOfUriPath: Int = getColumnIndexOrThrow(_cursor, "uriPath")
          val _cursorIndexOfSignatureData: Int = getColumnIndexOrThrow(_cursor,
              "signatureData")
          val _cursorIndexOfSignatureName: Int = getColumnIndexOrThrow(_cursor,
              "signatureName")
          val _cursorIndexOfSyncedImages: Int = getColumnIndexOrThrow(_cursor,
              "syncedImages")
          val _cursorIndexOfShouldDelete: Int = getColumnIndexOrThrow(_cursor,
              "shouldDelete")
          val _cursorIndexOfDt: Int = getColumnIndexOrThrow(_cursor, "dt")
          // The list is sized from the cursor's row count so it does not need to grow while rows
          // are added.
          val _result: MutableList<OfflinePackageProof> = ArrayList(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: OfflinePackageProof
            val _tmpStopId: Long
            _tmpStopId = _cursor.getLong(_cursorIndexOfStopId)
            val _tmpDriverId: Long
            _tmpDriverId = _cursor.getLong(_cursorIndexOfDriverId)
            val _tmpPackageIdsWithProof: List<Long>
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfPackageIdsWithProof)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPackageIdsWithProof)
            }
            // A NULL column gives a null string here, and a null decode result makes the whole
            // call throw instead of skipping the row.
            val _tmp_1: List<Long>? = __longListConverter.fromJson(_tmp)
            if (_tmp_1 == null) {
              throw IllegalStateException("Expected non-null java.util.List<java.lang.Long>, but it was null.")
            } else {
              _tmpPackageIdsWithProof = _tmp_1
            }
            val _tmpCodedPackageIds: List<Long>
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfCodedPackageIds)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfCodedPackageIds)
            }
            // codedPackageIds follows the same rule, so one NULL in any row fails the entire read.
            val _tmp_3: List<Long>? = __longListConverter.fromJson(_tmp_2)
            if (_tmp_3 == null) {
              throw IllegalStateException("Expected non-null java.util.List<java.lang.Long>, but it was null.")
            } else {
              _tmpCodedPackageIds = _tmp_3
            }
            val _tmpCodeMap: Map<Long, String>
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfCodeMap)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfCodeMap)
            }
            // codeMap is read back from JSON through the same Map<key, value> adapter
            val _tmp_5: Map<Long, String>?
            if (_tmp_4 != null) {
              val _mapType = Types.newParameterizedType(Map::class.java,
                  __longStringMapConverter.clazz.javaObjectType,
                  __longStringMapConverter.valueClazz.javaObjectType)
              _tmp_5 = __longStringMapConverter.moshi.build().adapter<Map<Long, String>>(_mapType,
                  Util.NO_ANNOTATIONS, null).fromJson(_tmp_4)
            } else {
              _tmp_5 = null
            }
            // Both a NULL column and JSON text that decodes to null end up here and throw.
            if (_tmp_5 == null) {
              throw IllegalStateException("Expected non-null java.util.Map<java.lang.Long, java.lang.String>, but it was null.")
            } else {
              _tmpCodeMap = _tmp_5
            }
            val _tmpLat: Double
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat)
            val _tmpLon: Double
            _tmpLon = _cursor.getDouble(_cursorIndexOfLon)
            val _tmpUriPath: String?
            if (_cursor.isNull(_cursorIndexOfUriPath)) {
              _tmpUriPath = null
            } else {
              _tmpUriPath = _cursor.getString(_cursorIndexOfUriPath)
            }
            val _tmpSignatureData: String?
            if (_cursor.isNull(_cursorIndexOfSignatureData)) {
              _tmpSignatureData = null
            } else {
              _tmpSignatureData = _cursor.getString(_cursorIndexOfSignatureData)
            }
            val _tmpSignatureName: String?
            if (_cursor.isNull(_cursorIndexOfSignatureName)) {
              _tmpSignatureName = null
            } else {
              _tmpSignatureName = _cursor.getString(_cursorIndexOfSignatureName)
            }
            val _tmpSyncedImages: Boolean
            val _tmp_6: Int
            // Any nonzero value reads as true, so both 1 and 2 give true and only 0 gives false.
            _tmp_6 = _cursor.getInt(_cursorIndexOfSyncedImages)
            _tmpSyncedImages = _tmp_6 != 0
            val _tmpShouldDelete: Boolean
            val _tmp_7: Int
            _tmp_7 = _cursor.getInt(_cursorIndexOfShouldDelete)
            _tmpShouldDelete = _tmp_7 != 0
            val _tmpDt: OffsetDateTime
            val _tmp_8: Long?
            if (_cursor.isNull(_cursorIndexOfDt)) {
              _tmp_8 = null
            } else {
              _tmp_8 = _cursor.getLong(_cursorIndexOfDt)
            }
            // A NULL dt throws, which matches the non-null dt field of the entity.
            val _tmp_9: OffsetDateTime? = __offsetTimeConverter.fromEpochMillis(_tmp_8)
            if (_tmp_9 == null) {
              throw IllegalStateException("Expected non-null java.time.OffsetDateTime, but it was null.")
            } else {
              _tmpDt = _tmp_9
            }
            // The constructor arguments are positional, so their order must match the parameter
            // order of OfflinePackageProof.
            _item = OfflinePackageProof(_tmpStopId, _tmpDriverId, _tmpPackageIdsWithProof,
                _tmpCodedPackageIds, _tmpCodeMap, _tmpLat, _tmpLon, _tmpUriPath, _tmpSignatureData,
                _tmpSignatureName, _tmpSyncedImages, _tmpShouldDelete, _tmpDt)
            _result.add(_item)
          }
          return _result
        } finally {
          // Cleanup runs even when a decode throws: the cursor is closed, the span is finished
          // without an OK status, and the pooled statement is released.
          _cursor.close()
          if (_dbSpan != null) {
            _dbSpan.finish()
          }
          _statement.release()
        }
      }
    })
  }

  /**
   * An empty list means Room supplies no converter instances to this DAO, because the converters
   * it needs are fields created inside this class.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
