/*
 * Stores and loads offline stop actions in one SQLite table through Room. Each row holds a driver
 * id, a stop id and two flattened copies of a Stop: the current one and an optional earlier one
 * whose columns carry an old_ prefix. Writes go through one INSERT OR REPLACE adapter that binds
 * 90 parameters and one DELETE adapter that matches on driverId and stopId, and each public write
 * wraps its adapter call in a transaction. The read path turns every column back into typed values
 * through the same converter fields the write path uses, so each converter's write and read
 * methods must stay inverses of each other. Suspending variants run through CoroutinesRoom, the
 * sync variants run on the caller's thread, and every variant opens a tracing span when one is
 * current.
 */
package com.talsatro.base.api.models;

import androidx.room.CoroutinesRoom;

import app.api.adapters.ScheduledPickupAdapter;
import app.api.adapters.StopStatusAdapter;
import app.api.adapters.StopTypeAdapter;
import app.api.adapters.StopWindowAdapter;
import app.api.adapters.StringAdapter;
import app.api.adapters.AddressFlagAdapter;
import app.api.adapters.GeocoderSourceAdapter;
import app.api.adapters.OffsetDateTimeConverter;
import app.api.adapters.PointLocationAdapter;

import android.database.Cursor;
import android.os.CancellationSignal;

import io.sentry.SpanStatus;
import io.sentry.ISpan;
import io.sentry.Sentry;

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

import kotlin.coroutines.Continuation;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

/**
 * Implements OfflineStopActionDao over a single RoomDatabase. The database, the two adapters and
 * the converter instances are created once, when the object is constructed, and every read and
 * write below shares them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OfflineStopActionDao_Impl implements OfflineStopActionDao {
  // Every query and transaction in this class runs against this database, and it is passed to both
  // adapters so they prepare their statements against the same database.
  private final RoomDatabase __db;

  // Writes whole OfflineStopAction rows. It is built once in the constructor and reused by all
  // four insert methods, array and list, suspending and blocking.
  private final EntityInsertionAdapter<OfflineStopAction> __insertionAdapterOfOfflineStopAction;

  // Singleton converter between OffsetDateTime and epoch milliseconds. It handles delivered,
  // deliveryAttempted and autoDelivered for both the current stop and the old stop, so the write
  // and read sides of all six columns depend on it.
  private final OffsetDateTimeConverter __offsetTimeConverter = OffsetDateTimeConverter.INSTANCE;

  // Turns an AddressFlag into the string kept in the addressFlag and old_addressFlag columns, and
  // turns it back on read.
  private final AddressFlagAdapter __addressFlagConverter = new AddressFlagAdapter();

  // Stores packageTrackingNumbers as one string column. On read, a null result from listFromJson
  // throws, so a stored list column must always decode to a non-null list.
  private final StringAdapter __stringListConverter = new StringAdapter();

  // Converts StopType for storage. On read a null result aborts the whole query with
  // IllegalStateException, because a Stop is built with a non-null type.
  private final StopTypeAdapter __stopTypeConverter = new StopTypeAdapter();

  // Converts ScheduledPickup to and from the scheduledPickup columns. A null result is accepted on
  // read.
  private final ScheduledPickupAdapter __scheduledPickupConverter = new ScheduledPickupAdapter();

  // Converts GeocoderSource to and from its two columns. A null result is accepted on read.
  private final GeocoderSourceAdapter __geocoderSourceConverter = new GeocoderSourceAdapter();

  // One instance serves four columns: stopLocation and doorLocation for the current stop, and the
  // same two old_ columns for the old stop.
  private final PointLocationAdapter __pointLocationConverter = new PointLocationAdapter();

  // Shared by carrierStatus and combinedStatus, so any change to this converter affects four
  // columns at once.
  private final StopStatusAdapter __stopStatusConverter = new StopStatusAdapter();

  // Converts StopWindow to and from the stopWindow and old_stopWindow columns.
  private final StopWindowAdapter __stopWindowConverter = new StopWindowAdapter();

  // Deletes rows by driverId and stopId only. The other 88 columns of the action passed in take no
  // part in matching.
  private final EntityDeletionOrUpdateAdapter<OfflineStopAction> __deletionAdapterOfOfflineStopAction;

  // Builds both adapters once. Each anonymous adapter captures the converter fields above, so
  // those fields must already be initialised, as Java field initialisers are, before bind is ever
  // called.
  public OfflineStopActionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous subclass supplies the SQL text and the per-row bind. EntityInsertionAdapter
    // supplies the statement handling and the loop over several entities.
    this.__insertionAdapterOfOfflineStopAction = new EntityInsertionAdapter<OfflineStopAction>(__db) {
      @Override
      public String createQuery() {
        // The column list and the 90 placeholders are positional: placeholder n takes the value
        // bound at index n in bind below. Adding, removing or reordering a column therefore means
        // changing this list, the placeholder count and every later bind index together. OR
        // REPLACE means a row that collides with a stored row on a unique or primary key replaces
        // it instead of failing the insert.
        return "INSERT OR REPLACE INTO `OfflineStopAction` (`driverId`,`stopId`,`id`,`alriLioId`,`navigationSequence`,`navigationSequenceManual`,`latitude`,`longitude`,`stopType`,`priorityZone`,`delivered`,`deliveryAttempted`,`recipientName`,`recipientStreet`,`recipientStreet2`,`recipientCity`,`recipientState`,`recipientZip`,`recipientPhone`,`addressNotes`,`addressVerified`,`addressFlagged`,`addressFlag`,`totalPackages`,`packageTrackingNumbers`,`premiumService`,`stopInstructions`,`SID`,`alternateLocation`,`scheduledPickup`,`geocoderSource`,`stopLocation`,`doorLocation`,`modifiedOffline`,`estimated`,`totalVolume`,`persistLocation`,`signatureRequired`,`markerShapeValue`,`classification`,`carrierStatus`,`combinedStatus`,`shouldDelete`,`stopWindow`,`autoDelivered`,`hidden`,`old_id`,`old_alriLioId`,`old_navigationSequence`,`old_navigationSequenceManual`,`old_latitude`,`old_longitude`,`old_stopType`,`old_priorityZone`,`old_delivered`,`old_deliveryAttempted`,`old_recipientName`,`old_recipientStreet`,`old_recipientStreet2`,`old_recipientCity`,`old_recipientState`,`old_recipientZip`,`old_recipientPhone`,`old_addressNotes`,`old_addressVerified`,`old_addressFlagged`,`old_addressFlag`,`old_totalPackages`,`old_packageTrackingNumbers`,`old_premiumService`,`old_stopInstructions`,`old_SID`,`old_alternateLocation`,`old_scheduledPickup`,`old_geocoderSource`,`old_stopLocation`,`old_doorLocation`,`old_modifiedOffline`,`old_estimated`,`old_totalVolume`,`old_persistLocation`,`old_signatureRequired`,`old_markerShapeValue`,`old_classification`,`old_carrierStatus`,`old_combinedStatus`,`old_shouldDelete`,`old_stopWindow`,`old_autoDelivered`,`old_hidden`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineStopAction value) {
        // Indices 1 and 2 are driverId and stopId. Indices 3 to 46 hold the current stop and 47 to
        // 90 hold the old stop, each block 44 columns wide to match the 44 arguments of the Stop
        // constructor used on read.
        stmt.bindLong(1, value.getDriverId());
        stmt.bindLong(2, value.getStopId());
        // A null current stop does not leave its columns unset. The else branch binds NULL to each
        // of indices 3 to 46, so every placeholder gets a value for this row.
        final Stop _tmpStop = value.getStop();
        if (_tmpStop != null) {
          stmt.bindLong(3, _tmpStop.getId());
          stmt.bindLong(4, _tmpStop.getAlriLioId());
          stmt.bindLong(5, _tmpStop.getNavigationSequence());
          // A nullable Boolean is stored as an INTEGER: true becomes 1, false becomes 0, and null
          // becomes SQL NULL. Keeping NULL apart from 0 lets the read side restore all three
          // states.
          final Integer _tmp;
          if (_tmpStop.getNavigationSequenceManual() == null) {
            _tmp = null;
          } else {
            _tmp = _tmpStop.getNavigationSequenceManual() ? 1 : 0;
          }
          if (_tmp == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindLong(6, _tmp);
          }
          // Latitude and longitude are primitive doubles, so a present stop always writes real
          // numbers here and never NULL.
          stmt.bindDouble(7, _tmpStop.getLatitude());
          stmt.bindDouble(8, _tmpStop.getLongitude());
          // The converter's string is stored as it is. A null result is bound as SQL NULL rather
          // than as text, which the read side sees through isNull.
          final String _tmp_1 = __stopTypeConverter.toJson2(_tmpStop.getStopType());
          if (_tmp_1 == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmp_1);
          }
          // Nullable Integer columns follow one pattern: null becomes SQL NULL, and any other
          // value is widened to long for bindLong, so 3 is stored as 3.
          if (_tmpStop.getPriorityZone() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindLong(10, _tmpStop.getPriorityZone());
          }
          // Timestamps are stored as epoch milliseconds in an INTEGER column. If toEpochMillis
          // returns null, the column is NULL, and the read side passes that null back to
          // fromEpochMillis.
          final Long _tmp_2 = __offsetTimeConverter.toEpochMillis(_tmpStop.getDelivered());
          if (_tmp_2 == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindLong(11, _tmp_2);
          }
          final Long _tmp_3 = __offsetTimeConverter.toEpochMillis(_tmpStop.getDeliveryAttempted());
          if (_tmp_3 == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindLong(12, _tmp_3);
          }
          // Plain strings are bound as they are, with null mapped to NULL. The same pattern
          // repeats for each address field through index 20.
          if (_tmpStop.getRecipientName() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpStop.getRecipientName());
          }
          if (_tmpStop.getRecipientStreet() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpStop.getRecipientStreet());
          }
          if (_tmpStop.getRecipientStreet2() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpStop.getRecipientStreet2());
          }
          if (_tmpStop.getRecipientCity() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpStop.getRecipientCity());
          }
          if (_tmpStop.getRecipientState() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpStop.getRecipientState());
          }
          if (_tmpStop.getRecipientZip() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpStop.getRecipientZip());
          }
          if (_tmpStop.getRecipientPhone() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpStop.getRecipientPhone());
          }
          if (_tmpStop.getAddressNotes() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpStop.getAddressNotes());
          }
          // addressVerified and addressFlagged are primitive booleans, so a present stop always
          // writes 1 or 0 here. The read side decodes them with != 0 and no NULL check.
          final int _tmp_4 = _tmpStop.getAddressVerified() ? 1 : 0;
          stmt.bindLong(21, _tmp_4);
          final int _tmp_5 = _tmpStop.getAddressFlagged() ? 1 : 0;
          stmt.bindLong(22, _tmp_5);
          final String _tmp_6 = __addressFlagConverter.toJson2(_tmpStop.getAddressFlag());
          if (_tmp_6 == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmp_6);
          }
          if (_tmpStop.getTotalPackages() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindLong(24, _tmpStop.getTotalPackages());
          }
          // listToJson packs the whole tracking-number list into one TEXT column. The read side
          // requires listFromJson to give back a non-null list, or the query throws.
          final String _tmp_7 = __stringListConverter.listToJson(_tmpStop.getPackageTrackingNumbers());
          if (_tmp_7 == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmp_7);
          }
          if (_tmpStop.getPremiumService() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpStop.getPremiumService());
          }
          if (_tmpStop.getStopInstructions() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpStop.getStopInstructions());
          }
          if (_tmpStop.getSID() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpStop.getSID());
          }
          if (_tmpStop.getAlternateLocation() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpStop.getAlternateLocation());
          }
          // scheduledPickup and geocoderSource at 30 and 31 both follow the
          // converter-then-null-check pattern.
          final String _tmp_8 = __scheduledPickupConverter.toJson2(_tmpStop.getScheduledPickup());
          if (_tmp_8 == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmp_8);
          }
          final String _tmp_9 = __geocoderSourceConverter.toJson2(_tmpStop.getGeocoderSource());
          if (_tmp_9 == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmp_9);
          }
          // Stop location and door location share one converter but go to separate columns, 32 and
          // 33.
          final String _tmp_10 = __pointLocationConverter.toJson2(_tmpStop.getStopLocation());
          if (_tmp_10 == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmp_10);
          }
          final String _tmp_11 = __pointLocationConverter.toJson2(_tmpStop.getDoorLocation());
          if (_tmp_11 == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindString(33, _tmp_11);
          }
          // modifiedOffline, estimated, persistLocation and shouldDelete all use the three-state
          // 1, 0 or NULL encoding at 34, 35, 37 and 43.
          final Integer _tmp_12;
          if (_tmpStop.getModifiedOffline() == null) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _tmpStop.getModifiedOffline() ? 1 : 0;
          }
          if (_tmp_12 == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindLong(34, _tmp_12);
          }
          final Integer _tmp_13;
          if (_tmpStop.getEstimated() == null) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _tmpStop.getEstimated() ? 1 : 0;
          }
          if (_tmp_13 == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindLong(35, _tmp_13);
          }
          // totalVolume is kept as a string column, not a number, and is read back with getString.
          if (_tmpStop.getTotalVolume() == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindString(36, _tmpStop.getTotalVolume());
          }
          final Integer _tmp_14;
          if (_tmpStop.getPersistLocation() == null) {
            _tmp_14 = null;
          } else {
            _tmp_14 = _tmpStop.getPersistLocation() ? 1 : 0;
          }
          if (_tmp_14 == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindLong(37, _tmp_14);
          }
          // signatureRequired, markerShapeValue and classification are nullable Integers stored as
          // their numeric value at 38, 39 and 40, not as 1 or 0 flags.
          if (_tmpStop.getSignatureRequired() == null) {
            stmt.bindNull(38);
          } else {
            stmt.bindLong(38, _tmpStop.getSignatureRequired());
          }
          if (_tmpStop.getMarkerShapeValue() == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindLong(39, _tmpStop.getMarkerShapeValue());
          }
          if (_tmpStop.getClassification() == null) {
            stmt.bindNull(40);
          } else {
            stmt.bindLong(40, _tmpStop.getClassification());
          }
          // Both status fields go through the same StopStatus converter and land at 41 and 42.
          final String _tmp_15 = __stopStatusConverter.toJson2(_tmpStop.getCarrierStatus());
          if (_tmp_15 == null) {
            stmt.bindNull(41);
          } else {
            stmt.bindString(41, _tmp_15);
          }
          final String _tmp_16 = __stopStatusConverter.toJson2(_tmpStop.getCombinedStatus());
          if (_tmp_16 == null) {
            stmt.bindNull(42);
          } else {
            stmt.bindString(42, _tmp_16);
          }
          final Integer _tmp_17;
          if (_tmpStop.getShouldDelete() == null) {
            _tmp_17 = null;
          } else {
            _tmp_17 = _tmpStop.getShouldDelete() ? 1 : 0;
          }
          if (_tmp_17 == null) {
            stmt.bindNull(43);
          } else {
            stmt.bindLong(43, _tmp_17);
          }
          // The stop window is converted to a string and kept at index 44.
          final String _tmp_18 = __stopWindowConverter.toJson2(_tmpStop.getStopWindow());
          if (_tmp_18 == null) {
            stmt.bindNull(44);
          } else {
            stmt.bindString(44, _tmp_18);
          }
          // autoDelivered uses the same epoch-millisecond conversion as delivered and
          // deliveryAttempted, at index 45.
          final Long _tmp_19 = __offsetTimeConverter.toEpochMillis(_tmpStop.getAutoDelivered());
          if (_tmp_19 == null) {
            stmt.bindNull(45);
          } else {
            stmt.bindLong(45, _tmp_19);
          }
          // hidden closes the current-stop block at index 46 and, being primitive, is always 1 or
          // 0.
          final int _tmp_20 = _tmpStop.getHidden() ? 1 : 0;
          stmt.bindLong(46, _tmp_20);
        } else {
          // One NULL is bound for each of the 44 current-stop columns, indices 3 through 46, in
          // the same order as the branch above.
          stmt.bindNull(3);
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
          stmt.bindNull(45);
          stmt.bindNull(46);
        }
        // The old stop fills indices 47 to 90 in the same field order and with the same
        // conversions as the current stop, offset by 44. For example, its stopType goes to 9 + 44
        // = 53 and its hidden flag to 46 + 44 = 90.
        final Stop _tmpOldStop = value.getOldStop();
        if (_tmpOldStop != null) {
          // id, alriLioId and navigationSequence come from primitive getters and are bound with no
          // null check at 47, 48 and 49.
          stmt.bindLong(47, _tmpOldStop.getId());
          stmt.bindLong(48, _tmpOldStop.getAlriLioId());
          stmt.bindLong(49, _tmpOldStop.getNavigationSequence());
          // old_navigationSequenceManual at 50 uses the same three-state 1, 0 or NULL encoding as
          // index 6.
          final Integer _tmp_21;
          if (_tmpOldStop.getNavigationSequenceManual() == null) {
            _tmp_21 = null;
          } else {
            _tmp_21 = _tmpOldStop.getNavigationSequenceManual() ? 1 : 0;
          }
          if (_tmp_21 == null) {
            stmt.bindNull(50);
          } else {
            stmt.bindLong(50, _tmp_21);
          }
          stmt.bindDouble(51, _tmpOldStop.getLatitude());
          stmt.bindDouble(52, _tmpOldStop.getLongitude());
          final String _tmp_22 = __stopTypeConverter.toJson2(_tmpOldStop.getStopType());
          if (_tmp_22 == null) {
            stmt.bindNull(53);
          } else {
            stmt.bindString(53, _tmp_22);
          }
          if (_tmpOldStop.getPriorityZone() == null) {
            stmt.bindNull(54);
          } else {
            stmt.bindLong(54, _tmpOldStop.getPriorityZone());
          }
          // Both old timestamps, at 55 and 56, go through toEpochMillis exactly as indices 11 and
          // 12 do.
          final Long _tmp_23 = __offsetTimeConverter.toEpochMillis(_tmpOldStop.getDelivered());
          if (_tmp_23 == null) {
            stmt.bindNull(55);
          } else {
            stmt.bindLong(55, _tmp_23);
          }
          final Long _tmp_24 = __offsetTimeConverter.toEpochMillis(_tmpOldStop.getDeliveryAttempted());
          if (_tmp_24 == null) {
            stmt.bindNull(56);
          } else {
            stmt.bindLong(56, _tmp_24);
          }
          if (_tmpOldStop.getRecipientName() == null) {
            stmt.bindNull(57);
          } else {
            stmt.bindString(57, _tmpOldStop.getRecipientName());
          }
          if (_tmpOldStop.getRecipientStreet() == null) {
            stmt.bindNull(58);
          } else {
            stmt.bindString(58, _tmpOldStop.getRecipientStreet());
          }
          if (_tmpOldStop.getRecipientStreet2() == null) {
            stmt.bindNull(59);
          } else {
            stmt.bindString(59, _tmpOldStop.getRecipientStreet2());
          }
          if (_tmpOldStop.getRecipientCity() == null) {
            stmt.bindNull(60);
          } else {
            stmt.bindString(60, _tmpOldStop.getRecipientCity());
          }
          if (_tmpOldStop.getRecipientState() == null) {
            stmt.bindNull(61);
          } else {
            stmt.bindString(61, _tmpOldStop.getRecipientState());
          }
          if (_tmpOldStop.getRecipientZip() == null) {
            stmt.bindNull(62);
          } else {
            stmt.bindString(62, _tmpOldStop.getRecipientZip());
          }
          if (_tmpOldStop.getRecipientPhone() == null) {
            stmt.bindNull(63);
          } else {
            stmt.bindString(63, _tmpOldStop.getRecipientPhone());
          }
          if (_tmpOldStop.getAddressNotes() == null) {
            stmt.bindNull(64);
          } else {
            stmt.bindString(64, _tmpOldStop.getAddressNotes());
          }
          // The old stop's primitive booleans at 65 and 66 are always 1 or 0 when an old stop is
          // present.
          final int _tmp_25 = _tmpOldStop.getAddressVerified() ? 1 : 0;
          stmt.bindLong(65, _tmp_25);
          final int _tmp_26 = _tmpOldStop.getAddressFlagged() ? 1 : 0;
          stmt.bindLong(66, _tmp_26);
          final String _tmp_27 = __addressFlagConverter.toJson2(_tmpOldStop.getAddressFlag());
          if (_tmp_27 == null) {
            stmt.bindNull(67);
          } else {
            stmt.bindString(67, _tmp_27);
          }
          if (_tmpOldStop.getTotalPackages() == null) {
            stmt.bindNull(68);
          } else {
            stmt.bindLong(68, _tmpOldStop.getTotalPackages());
          }
          // The old tracking-number list at 69 must also decode back to non-null when read.
          final String _tmp_28 = __stringListConverter.listToJson(_tmpOldStop.getPackageTrackingNumbers());
          if (_tmp_28 == null) {
            stmt.bindNull(69);
          } else {
            stmt.bindString(69, _tmp_28);
          }
          if (_tmpOldStop.getPremiumService() == null) {
            stmt.bindNull(70);
          } else {
            stmt.bindString(70, _tmpOldStop.getPremiumService());
          }
          if (_tmpOldStop.getStopInstructions() == null) {
            stmt.bindNull(71);
          } else {
            stmt.bindString(71, _tmpOldStop.getStopInstructions());
          }
          if (_tmpOldStop.getSID() == null) {
            stmt.bindNull(72);
          } else {
            stmt.bindString(72, _tmpOldStop.getSID());
          }
          if (_tmpOldStop.getAlternateLocation() == null) {
            stmt.bindNull(73);
          } else {
            stmt.bindString(73, _tmpOldStop.getAlternateLocation());
          }
          final String _tmp_29 = __scheduledPickupConverter.toJson2(_tmpOldStop.getScheduledPickup());
          if (_tmp_29 == null) {
            stmt.bindNull(74);
          } else {
            stmt.bindString(74, _tmp_29);
          }
          final String _tmp_30 = __geocoderSourceConverter.toJson2(_tmpOldStop.getGeocoderSource());
          if (_tmp_30 == null) {
            stmt.bindNull(75);
          } else {
            stmt.bindString(75, _tmp_30);
          }
          final String _tmp_31 = __pointLocationConverter.toJson2(_tmpOldStop.getStopLocation());
          if (_tmp_31 == null) {
            stmt.bindNull(76);
          } else {
            stmt.bindString(76, _tmp_31);
          }
          final String _tmp_32 = __pointLocationConverter.toJson2(_tmpOldStop.getDoorLocation());
          if (_tmp_32 == null) {
            stmt.bindNull(77);
          } else {
            stmt.bindString(77, _tmp_32);
          }
          final Integer _tmp_33;
          if (_tmpOldStop.getModifiedOffline() == null) {
            _tmp_33 = null;
          } else {
            _tmp_33 = _tmpOldStop.getModifiedOffline() ? 1 : 0;
          }
          if (_tmp_33 == null) {
            stmt.bindNull(78);
          } else {
            stmt.bindLong(78, _tmp_33);
          }
          final Integer _tmp_34;
          if (_tmpOldStop.getEstimated() == null) {
            _tmp_34 = null;
          } else {
            _tmp_34 = _tmpOldStop.getEstimated() ? 1 : 0;
          }
          if (_tmp_34 == null) {
            stmt.bindNull(79);
          } else {
            stmt.bindLong(79, _tmp_34);
          }
          if (_tmpOldStop.getTotalVolume() == null) {
            stmt.bindNull(80);
          } else {
            stmt.bindString(80, _tmpOldStop.getTotalVolume());
          }
          final Integer _tmp_35;
          if (_tmpOldStop.getPersistLocation() == null) {
            _tmp_35 = null;
          } else {
            _tmp_35 = _tmpOldStop.getPersistLocation() ? 1 : 0;
          }
          if (_tmp_35 == null) {
            stmt.bindNull(81);
          } else {
            stmt.bindLong(81, _tmp_35);
          }
          if (_tmpOldStop.getSignatureRequired() == null) {
            stmt.bindNull(82);
          } else {
            stmt.bindLong(82, _tmpOldStop.getSignatureRequired());
          }
          if (_tmpOldStop.getMarkerShapeValue() == null) {
            stmt.bindNull(83);
          } else {
            stmt.bindLong(83, _tmpOldStop.getMarkerShapeValue());
          }
          if (_tmpOldStop.getClassification() == null) {
            stmt.bindNull(84);
          } else {
            stmt.bindLong(84, _tmpOldStop.getClassification());
          }
          // The old statuses at 85 and 86 share one converter, just like 41 and 42.
          final String _tmp_36 = __stopStatusConverter.toJson2(_tmpOldStop.getCarrierStatus());
          if (_tmp_36 == null) {
            stmt.bindNull(85);
          } else {
            stmt.bindString(85, _tmp_36);
          }
          final String _tmp_37 = __stopStatusConverter.toJson2(_tmpOldStop.getCombinedStatus());
          if (_tmp_37 == null) {
            stmt.bindNull(86);
          } else {
            stmt.bindString(86, _tmp_37);
          }
          final Integer _tmp_38;
          if (_tmpOldStop.getShouldDelete() == null) {
            _tmp_38 = null;
          } else {
            _tmp_38 = _tmpOldStop.getShouldDelete() ? 1 : 0;
          }
          if (_tmp_38 == null) {
            stmt.bindNull(87);
          } else {
            stmt.bindLong(87, _tmp_38);
          }
          final String _tmp_39 = __stopWindowConverter.toJson2(_tmpOldStop.getStopWindow());
          if (_tmp_39 == null) {
            stmt.bindNull(88);
          } else {
            stmt.bindString(88, _tmp_39);
          }
          final Long _tmp_40 = __offsetTimeConverter.toEpochMillis(_tmpOldStop.getAutoDelivered());
          if (_tmp_40 == null) {
            stmt.bindNull(89);
          } else {
            stmt.bindLong(89, _tmp_40);
          }
          // The old hidden flag at 90 is the last parameter. Its index must match the 90th
          // placeholder in the INSERT text.
          final int _tmp_41 = _tmpOldStop.getHidden() ? 1 : 0;
          stmt.bindLong(90, _tmp_41);
        } else {
          // Absent old stop: indices 47 through 90 each receive NULL, 44 bindings in all.
          stmt.bindNull(47);
          stmt.bindNull(48);
          stmt.bindNull(49);
          stmt.bindNull(50);
          stmt.bindNull(51);
          stmt.bindNull(52);
          stmt.bindNull(53);
          stmt.bindNull(54);
          stmt.bindNull(55);
          stmt.bindNull(56);
          stmt.bindNull(57);
          stmt.bindNull(58);
          stmt.bindNull(59);
          stmt.bindNull(60);
          stmt.bindNull(61);
          stmt.bindNull(62);
          stmt.bindNull(63);
          stmt.bindNull(64);
          stmt.bindNull(65);
          stmt.bindNull(66);
          stmt.bindNull(67);
          stmt.bindNull(68);
          stmt.bindNull(69);
          stmt.bindNull(70);
          stmt.bindNull(71);
          stmt.bindNull(72);
          stmt.bindNull(73);
          stmt.bindNull(74);
          stmt.bindNull(75);
          stmt.bindNull(76);
          stmt.bindNull(77);
          stmt.bindNull(78);
          stmt.bindNull(79);
          stmt.bindNull(80);
          stmt.bindNull(81);
          stmt.bindNull(82);
          stmt.bindNull(83);
          stmt.bindNull(84);
          stmt.bindNull(85);
          stmt.bindNull(86);
          stmt.bindNull(87);
          stmt.bindNull(88);
          stmt.bindNull(89);
          stmt.bindNull(90);
        }
      }
    };
    // handleMultiple on this adapter binds and runs the DELETE once for each action it is given.
    this.__deletionAdapterOfOfflineStopAction = new EntityDeletionOrUpdateAdapter<OfflineStopAction>(__db) {
      @Override
      public String createQuery() {
        // Only the two key fields are matched. Deleting an action whose stop contents differ from
        // the stored row still removes that row, and an action with no matching row changes
        // nothing.
        return "DELETE FROM `OfflineStopAction` WHERE `driverId` = ? AND `stopId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineStopAction value) {
        // These indices match the two placeholders above, and the stop objects inside value are
        // never read here.
        stmt.bindLong(1, value.getDriverId());
        stmt.bindLong(2, value.getStopId());
      }
    };
  }

  // No converter instances have to be supplied from outside. Every converter this class uses is
  // created in its own fields, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }

  // Suspending query that completes with every action stored for one driver. A driverId with no
  // rows gives an empty list, not null.
  @Override
  public Object getOfflineActions(final long driverId,
      final Continuation<? super List<OfflineStopAction>> $completion) {
    // SELECT * means columns are found by name below, so the table's column order does not affect
    // this read. Every name that is looked up must exist in the table.
    final String _sql = "SELECT * FROM offlinestopaction where driverId = ?";
    // acquire hands out a pooled query sized for one argument. It must be released in the finally
    // block so the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, driverId);
    // The signal is passed to CoroutinesRoom.execute so that cancelling the calling coroutine can
    // also cancel the running query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false means the read runs without a transaction. The Callable's returned list resumes
    // $completion, and an exception it throws resumes it with that exception.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<OfflineStopAction>>() {
      @Override
      public List<OfflineStopAction> call() throws Exception {
        // Tracing is optional. A span is created only when Sentry.getSpan() returns non-null, and every
        // later use of the span is null-checked. Reads and writes behave the same when no tracing
        // is active.
        final ISpan _sentry_tx = Sentry.getSpan();
        final ISpan _sentry_db_query_span;
        if (_sentry_tx != null) {
          // The child span is named with the operation db.sql.room and the DAO interface name, so
          // every query from this DAO shows up under one label in a trace.
          _sentry_db_query_span = _sentry_tx.startChild("db.sql.room", "com.talsatro.base.api.models.OfflineStopActionDao");
        } else {
          _sentry_db_query_span = null;
        }
        // The final false tells DBUtil not to copy the cursor into memory. The cursor stays tied
        // to the database until the finally block closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Each column index is looked up once, before the loop. getColumnIndexOrThrow throws
          // IllegalArgumentException if a column is missing, so a schema lacking any of these 90
          // names fails before any row is read.
          final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
          final int _cursorIndexOfStopId = CursorUtil.getColumnIndexOrThrow(_cursor, "stopId");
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
          // The old_ lookups mirror the current ones above. The old autoDelivered index is stored
          // under a variable name that ends in At, but it reads the old_autoDelivered column.
          final int _cursorIndexOfOldId = CursorUtil.getColumnIndexOrThrow(_cursor, "old_id");
          final int _cursorIndexOfOldAlriLioId = CursorUtil.getColumnIndexOrThrow(_cursor, "old_alriLioId");
          final int _cursorIndexOfOldNavigationSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "old_navigationSequence");
          final int _cursorIndexOfOldNavigationSequenceManual = CursorUtil.getColumnIndexOrThrow(_cursor, "old_navigationSequenceManual");
          final int _cursorIndexOfOldLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "old_latitude");
          final int _cursorIndexOfOldLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "old_longitude");
          final int _cursorIndexOfOldStopType = CursorUtil.getColumnIndexOrThrow(_cursor, "old_stopType");
          final int _cursorIndexOfOldPriorityZone = CursorUtil.getColumnIndexOrThrow(_cursor, "old_priorityZone");
          final int _cursorIndexOfOldDelivered = CursorUtil.getColumnIndexOrThrow(_cursor, "old_delivered");
          final int _cursorIndexOfOldDeliveryAttempted = CursorUtil.getColumnIndexOrThrow(_cursor, "old_deliveryAttempted");
          final int _cursorIndexOfOldRecipientName = CursorUtil.getColumnIndexOrThrow(_cursor, "old_recipientName");
          final int _cursorIndexOfOldRecipientStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "old_recipientStreet");
          final int _cursorIndexOfOldRecipientStreet2 = CursorUtil.getColumnIndexOrThrow(_cursor, "old_recipientStreet2");
          final int _cursorIndexOfOldRecipientCity = CursorUtil.getColumnIndexOrThrow(_cursor, "old_recipientCity");
          final int _cursorIndexOfOldRecipientState = CursorUtil.getColumnIndexOrThrow(_cursor, "old_recipientState");
          final int _cursorIndexOfOldRecipientZip = CursorUtil.getColumnIndexOrThrow(_cursor, "old_recipientZip");
          final int _cursorIndexOfOldRecipientPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "old_recipientPhone");
          final int _cursorIndexOfOldAddressNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "old_addressNotes");
          final int _cursorIndexOfOldAddressVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "old_addressVerified");
          final int _cursorIndexOfOldAddressFlagged = CursorUtil.getColumnIndexOrThrow(_cursor, "old_addressFlagged");
          final int _cursorIndexOfOldAddressFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "old_addressFlag");
          final int _cursorIndexOfOldTotalPackages = CursorUtil.getColumnIndexOrThrow(_cursor, "old_totalPackages");
          final int _cursorIndexOfOldPackageTrackingNumbers = CursorUtil.getColumnIndexOrThrow(_cursor, "old_packageTrackingNumbers");
          final int _cursorIndexOfOldPremiumService = CursorUtil.getColumnIndexOrThrow(_cursor, "old_premiumService");
          final int _cursorIndexOfOldStopInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "old_stopInstructions");
          final int _cursorIndexOfOldSID = CursorUtil.getColumnIndexOrThrow(_cursor, "old_SID");
          final int _cursorIndexOfOldAlternateLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "old_alternateLocation");
          final int _cursorIndexOfOldScheduledPickup = CursorUtil.getColumnIndexOrThrow(_cursor, "old_scheduledPickup");
          final int _cursorIndexOfOldGeocoderSource = CursorUtil.getColumnIndexOrThrow(_cursor, "old_geocoderSource");
          final int _cursorIndexOfOldStopLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "old_stopLocation");
          final int _cursorIndexOfOldDoorLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "old_doorLocation");
          final int _cursorIndexOfOldModifiedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "old_modifiedOffline");
          final int _cursorIndexOfOldEstimated = CursorUtil.getColumnIndexOrThrow(_cursor, "old_estimated");
          final int _cursorIndexOfOldTotalVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "old_totalVolume");
          final int _cursorIndexOfOldPersistLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "old_persistLocation");
          final int _cursorIndexOfOldSignatureRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "old_signatureRequired");
          final int _cursorIndexOfOldMarkerShapeValue = CursorUtil.getColumnIndexOrThrow(_cursor, "old_markerShapeValue");
          final int _cursorIndexOfOldClassification = CursorUtil.getColumnIndexOrThrow(_cursor, "old_classification");
          final int _cursorIndexOfOldCarrierStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "old_carrierStatus");
          final int _cursorIndexOfOldCombinedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "old_combinedStatus");
          final int _cursorIndexOfOldShouldDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "old_shouldDelete");
          final int _cursorIndexOfOldStopWindow = CursorUtil.getColumnIndexOrThrow(_cursor, "old_stopWindow");
          final int _cursorIndexOfOldAutoDeliveredAt = CursorUtil.getColumnIndexOrThrow(_cursor, "old_autoDelivered");
          final int _cursorIndexOfOldHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "old_hidden");
          // The list is sized to the row count in advance. With no matching rows the loop never
          // runs and the empty list is returned.
          final List<OfflineStopAction> _result = new ArrayList<OfflineStopAction>(_cursor.getCount());
          // Each row yields one OfflineStopAction, built from driverId, stopId, the current Stop
          // and the old Stop, in that order.
          while (_cursor.moveToNext()) {
            final OfflineStopAction _item;
            final long _tmpDriverId;
            _tmpDriverId = _cursor.getLong(_cursorIndexOfDriverId);
            final long _tmpStopId;
            _tmpStopId = _cursor.getLong(_cursorIndexOfStopId);
            // The current stop is built for every row, without any all-NULL test on its columns.
            final Stop _tmpStop;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpAlriLioId;
            _tmpAlriLioId = _cursor.getLong(_cursorIndexOfAlriLioId);
            final int _tmpNavigationSequence;
            _tmpNavigationSequence = _cursor.getInt(_cursorIndexOfNavigationSequence);
            // Reverses the nullable-Boolean encoding: NULL gives null, 0 gives false, and any
            // other integer gives true, so a stored 1 or 2 both read as true.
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
            final StopType _tmp_2;
            // A null StopType ends the whole read with IllegalStateException, so one such row
            // makes getOfflineActions fail for the driver instead of that row being skipped.
            _tmp_2 = __stopTypeConverter.fromJson2(_tmp_1);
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
            // The nullable Long goes through fromEpochMillis, the inverse of the toEpochMillis
            // call on the write side.
            _tmpDelivered = __offsetTimeConverter.fromEpochMillis(_tmp_3);
            final OffsetDateTime _tmpDeliveryAttempted;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfDeliveryAttempted)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfDeliveryAttempted);
            }
            _tmpDeliveryAttempted = __offsetTimeConverter.fromEpochMillis(_tmp_4);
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
            // Non-null booleans are read with getInt and no isNull check, matching the write side,
            // which always binds 1 or 0 for them.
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
            // AddressFlag may come back null. Unlike StopType, its converter result is passed on
            // unchecked.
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
            final List<String> _tmp_9;
            // A null list here throws, so this column must always decode to a non-null list. What
            // an empty stored list looks like depends on listToJson.
            _tmp_9 = __stringListConverter.listFromJson(_tmp_8);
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
            // scheduledPickup, geocoderSource and the two locations take whatever their converters
            // return, null included.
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
            // totalVolume is read back as a plain string, matching how it was written.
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
            // signatureRequired, markerShapeValue and classification are nullable Integers. NULL
            // gives null, and any stored number comes back unchanged.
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
            // The same StopStatus converter decodes both carrierStatus and combinedStatus.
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
            // autoDelivered is restored through the same epoch-millisecond converter as the other
            // timestamps.
            _tmpAutoDelivered = __offsetTimeConverter.fromEpochMillis(_tmp_21);
            final boolean _tmpHidden;
            final int _tmp_22;
            _tmp_22 = _cursor.getInt(_cursorIndexOfHidden);
            _tmpHidden = _tmp_22 != 0;
            // The argument order must follow the Stop constructor: 44 values, the same fields in
            // the same order as bind indices 3 to 46.
            _tmpStop = new Stop(_tmpId,_tmpAlriLioId,_tmpNavigationSequence,_tmpNavigationSequenceManual,_tmpLatitude,_tmpLongitude,_tmpStopType,_tmpPriorityZone,_tmpDelivered,_tmpDeliveryAttempted,_tmpRecipientName,_tmpRecipientStreet,_tmpRecipientStreet2,_tmpRecipientCity,_tmpRecipientState,_tmpRecipientZip,_tmpRecipientPhone,_tmpAddressNotes,_tmpAddressVerified,_tmpAddressFlagged,_tmpAddressFlag,_tmpTotalPackages,_tmpPackageTrackingNumbers,_tmpPremiumService,_tmpStopInstructions,_tmpSID,_tmpAlternateLocation,_tmpScheduledPickup,_tmpGeocoderSource,_tmpStopLocation,_tmpDoorLocation,_tmpModifiedOffline,_tmpEstimated,_tmpTotalVolume,_tmpPersistLocation,_tmpSignatureRequired,_tmpMarkerShapeValue,_tmpClassification,_tmpCarrierStatus,_tmpCombinedStatus,_tmpShouldDelete,_tmpStopWindow,_tmpAutoDelivered,_tmpHidden);
            // The old stop has an all-NULL test that the current stop lacks. A null old stop is
            // written as NULL in every column from 47 to 90. A non-null one always fills old_id,
            // old_alriLioId, old_navigationSequence, old_latitude, old_longitude,
            // old_addressVerified, old_addressFlagged and old_hidden, because they come from
            // primitive getters. So this test separates the two cases, and an action saved without
            // an old stop reads back with a null old stop.
            final Stop _tmpOldStop;
            // The old stop is only read when at least one of its columns is set
            if (!(_cursor.isNull(_cursorIndexOfOldId) && _cursor.isNull(_cursorIndexOfOldAlriLioId) && _cursor.isNull(_cursorIndexOfOldNavigationSequence) && _cursor.isNull(_cursorIndexOfOldNavigationSequenceManual) && _cursor.isNull(_cursorIndexOfOldLatitude) && _cursor.isNull(_cursorIndexOfOldLongitude) && _cursor.isNull(_cursorIndexOfOldStopType) && _cursor.isNull(_cursorIndexOfOldPriorityZone) && _cursor.isNull(_cursorIndexOfOldDelivered) && _cursor.isNull(_cursorIndexOfOldDeliveryAttempted) && _cursor.isNull(_cursorIndexOfOldRecipientName) && _cursor.isNull(_cursorIndexOfOldRecipientStreet) && _cursor.isNull(_cursorIndexOfOldRecipientStreet2) && _cursor.isNull(_cursorIndexOfOldRecipientCity) && _cursor.isNull(_cursorIndexOfOldRecipientState) && _cursor.isNull(_cursorIndexOfOldRecipientZip) && _cursor.isNull(_cursorIndexOfOldRecipientPhone) && _cursor.isNull(_cursorIndexOfOldAddressNotes) && _cursor.isNull(_cursorIndexOfOldAddressVerified) && _cursor.isNull(_cursorIndexOfOldAddressFlagged) && _cursor.isNull(_cursorIndexOfOldAddressFlag) && _cursor.isNull(_cursorIndexOfOldTotalPackages) && _cursor.isNull(_cursorIndexOfOldPackageTrackingNumbers) && _cursor.isNull(_cursorIndexOfOldPremiumService) && _cursor.isNull(_cursorIndexOfOldStopInstructions) && _cursor.isNull(_cursorIndexOfOldSID) && _cursor.isNull(_cursorIndexOfOldAlternateLocation) && _cursor.isNull(_cursorIndexOfOldScheduledPickup) && _cursor.isNull(_cursorIndexOfOldGeocoderSource) && _cursor.isNull(_cursorIndexOfOldStopLocation) && _cursor.isNull(_cursorIndexOfOldDoorLocation) && _cursor.isNull(_cursorIndexOfOldModifiedOffline) && _cursor.isNull(_cursorIndexOfOldEstimated) && _cursor.isNull(_cursorIndexOfOldTotalVolume) && _cursor.isNull(_cursorIndexOfOldPersistLocation) && _cursor.isNull(_cursorIndexOfOldSignatureRequired) && _cursor.isNull(_cursorIndexOfOldMarkerShapeValue) && _cursor.isNull(_cursorIndexOfOldClassification) && _cursor.isNull(_cursorIndexOfOldCarrierStatus) && _cursor.isNull(_cursorIndexOfOldCombinedStatus) && _cursor.isNull(_cursorIndexOfOldShouldDelete) && _cursor.isNull(_cursorIndexOfOldStopWindow) && _cursor.isNull(_cursorIndexOfOldAutoDeliveredAt) && _cursor.isNull(_cursorIndexOfOldHidden))) {
              // Inside this branch, only the nullable fields check isNull. old_id, old_alriLioId,
              // old_navigationSequence, old_latitude, old_longitude and the three primitive
              // booleans are read directly, matching the write side, which always fills them for a
              // non-null old stop.
              final long _tmpOldId;
              // Each old_ column read here corresponds to the current-stop column 44 parameters
              // earlier in bind, so both sides must change together.
              _tmpOldId = _cursor.getLong(_cursorIndexOfOldId);
              final long _tmpOldAlriLioId;
              _tmpOldAlriLioId = _cursor.getLong(_cursorIndexOfOldAlriLioId);
              final int _tmpOldNavigationSequence;
              _tmpOldNavigationSequence = _cursor.getInt(_cursorIndexOfOldNavigationSequence);
              final Boolean _tmpOldNavigationSequenceManual;
              final Integer _tmp_23;
              if (_cursor.isNull(_cursorIndexOfOldNavigationSequenceManual)) {
                _tmp_23 = null;
              } else {
                _tmp_23 = _cursor.getInt(_cursorIndexOfOldNavigationSequenceManual);
              }
              if (_tmp_23 == null) {
                _tmpOldNavigationSequenceManual = null;
              } else {
                _tmpOldNavigationSequenceManual = _tmp_23 != 0;
              }
              final double _tmpOldLatitude;
              _tmpOldLatitude = _cursor.getDouble(_cursorIndexOfOldLatitude);
              final double _tmpOldLongitude;
              _tmpOldLongitude = _cursor.getDouble(_cursorIndexOfOldLongitude);
              final StopType _tmpOldStopType;
              final String _tmp_24;
              if (_cursor.isNull(_cursorIndexOfOldStopType)) {
                _tmp_24 = null;
              } else {
                _tmp_24 = _cursor.getString(_cursorIndexOfOldStopType);
              }
              final StopType _tmp_25;
              // The old stopType follows the same non-null rule as the current one. A present old
              // stop whose old_stopType decodes to null aborts the read.
              _tmp_25 = __stopTypeConverter.fromJson2(_tmp_24);
              if (_tmp_25 == null) {
                throw new IllegalStateException("Expected non-null com.talsatro.base.api.models.StopType, but it was null.");
              } else {
                _tmpOldStopType = _tmp_25;
              }
              final Integer _tmpOldPriorityZone;
              if (_cursor.isNull(_cursorIndexOfOldPriorityZone)) {
                _tmpOldPriorityZone = null;
              } else {
                _tmpOldPriorityZone = _cursor.getInt(_cursorIndexOfOldPriorityZone);
              }
              final OffsetDateTime _tmpOldDelivered;
              final Long _tmp_26;
              if (_cursor.isNull(_cursorIndexOfOldDelivered)) {
                _tmp_26 = null;
              } else {
                _tmp_26 = _cursor.getLong(_cursorIndexOfOldDelivered);
              }
              // The old timestamps go back through fromEpochMillis, the same conversion used for
              // the current stop.
              _tmpOldDelivered = __offsetTimeConverter.fromEpochMillis(_tmp_26);
              final OffsetDateTime _tmpOldDeliveryAttempted;
              final Long _tmp_27;
              if (_cursor.isNull(_cursorIndexOfOldDeliveryAttempted)) {
                _tmp_27 = null;
              } else {
                _tmp_27 = _cursor.getLong(_cursorIndexOfOldDeliveryAttempted);
              }
              _tmpOldDeliveryAttempted = __offsetTimeConverter.fromEpochMillis(_tmp_27);
              final String _tmpOldRecipientName;
              if (_cursor.isNull(_cursorIndexOfOldRecipientName)) {
                _tmpOldRecipientName = null;
              } else {
                _tmpOldRecipientName = _cursor.getString(_cursorIndexOfOldRecipientName);
              }
              final String _tmpOldRecipientStreet;
              if (_cursor.isNull(_cursorIndexOfOldRecipientStreet)) {
                _tmpOldRecipientStreet = null;
              } else {
                _tmpOldRecipientStreet = _cursor.getString(_cursorIndexOfOldRecipientStreet);
              }
              final String _tmpOldRecipientStreet2;
              if (_cursor.isNull(_cursorIndexOfOldRecipientStreet2)) {
                _tmpOldRecipientStreet2 = null;
              } else {
                _tmpOldRecipientStreet2 = _cursor.getString(_cursorIndexOfOldRecipientStreet2);
              }
              final String _tmpOldRecipientCity;
              if (_cursor.isNull(_cursorIndexOfOldRecipientCity)) {
                _tmpOldRecipientCity = null;
              } else {
                _tmpOldRecipientCity = _cursor.getString(_cursorIndexOfOldRecipientCity);
              }
              final String _tmpOldRecipientState;
              if (_cursor.isNull(_cursorIndexOfOldRecipientState)) {
                _tmpOldRecipientState = null;
              } else {
                _tmpOldRecipientState = _cursor.getString(_cursorIndexOfOldRecipientState);
              }
              final String _tmpOldRecipientZip;
              if (_cursor.isNull(_cursorIndexOfOldRecipientZip)) {
                _tmpOldRecipientZip = null;
              } else {
                _tmpOldRecipientZip = _cursor.getString(_cursorIndexOfOldRecipientZip);
              }
              final String _tmpOldRecipientPhone;
              if (_cursor.isNull(_cursorIndexOfOldRecipientPhone)) {
                _tmpOldRecipientPhone = null;
              } else {
                _tmpOldRecipientPhone = _cursor.getString(_cursorIndexOfOldRecipientPhone);
              }
              final String _tmpOldAddressNotes;
              if (_cursor.isNull(_cursorIndexOfOldAddressNotes)) {
                _tmpOldAddressNotes = null;
              } else {
                _tmpOldAddressNotes = _cursor.getString(_cursorIndexOfOldAddressNotes);
              }
              // The old primitive booleans are read directly, with != 0 turning any non-zero value
              // into true.
              final boolean _tmpOldAddressVerified;
              final int _tmp_28;
              _tmp_28 = _cursor.getInt(_cursorIndexOfOldAddressVerified);
              _tmpOldAddressVerified = _tmp_28 != 0;
              final boolean _tmpOldAddressFlagged;
              final int _tmp_29;
              _tmp_29 = _cursor.getInt(_cursorIndexOfOldAddressFlagged);
              _tmpOldAddressFlagged = _tmp_29 != 0;
              final AddressFlag _tmpOldAddressFlag;
              final String _tmp_30;
              if (_cursor.isNull(_cursorIndexOfOldAddressFlag)) {
                _tmp_30 = null;
              } else {
                _tmp_30 = _cursor.getString(_cursorIndexOfOldAddressFlag);
              }
              _tmpOldAddressFlag = __addressFlagConverter.fromJson2(_tmp_30);
              final Integer _tmpOldTotalPackages;
              if (_cursor.isNull(_cursorIndexOfOldTotalPackages)) {
                _tmpOldTotalPackages = null;
              } else {
                _tmpOldTotalPackages = _cursor.getInt(_cursorIndexOfOldTotalPackages);
              }
              final List<String> _tmpOldPackageTrackingNumbers;
              final String _tmp_31;
              if (_cursor.isNull(_cursorIndexOfOldPackageTrackingNumbers)) {
                _tmp_31 = null;
              } else {
                _tmp_31 = _cursor.getString(_cursorIndexOfOldPackageTrackingNumbers);
              }
              final List<String> _tmp_32;
              // A present old stop also needs a non-null tracking-number list, or the whole query
              // throws.
              _tmp_32 = __stringListConverter.listFromJson(_tmp_31);
              if (_tmp_32 == null) {
                throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
              } else {
                _tmpOldPackageTrackingNumbers = _tmp_32;
              }
              final String _tmpOldPremiumService;
              if (_cursor.isNull(_cursorIndexOfOldPremiumService)) {
                _tmpOldPremiumService = null;
              } else {
                _tmpOldPremiumService = _cursor.getString(_cursorIndexOfOldPremiumService);
              }
              final String _tmpOldStopInstructions;
              if (_cursor.isNull(_cursorIndexOfOldStopInstructions)) {
                _tmpOldStopInstructions = null;
              } else {
                _tmpOldStopInstructions = _cursor.getString(_cursorIndexOfOldStopInstructions);
              }
              final String _tmpOldSID;
              if (_cursor.isNull(_cursorIndexOfOldSID)) {
                _tmpOldSID = null;
              } else {
                _tmpOldSID = _cursor.getString(_cursorIndexOfOldSID);
              }
              final String _tmpOldAlternateLocation;
              if (_cursor.isNull(_cursorIndexOfOldAlternateLocation)) {
                _tmpOldAlternateLocation = null;
              } else {
                _tmpOldAlternateLocation = _cursor.getString(_cursorIndexOfOldAlternateLocation);
              }
              final ScheduledPickup _tmpOldScheduledPickup;
              final String _tmp_33;
              if (_cursor.isNull(_cursorIndexOfOldScheduledPickup)) {
                _tmp_33 = null;
              } else {
                _tmp_33 = _cursor.getString(_cursorIndexOfOldScheduledPickup);
              }
              _tmpOldScheduledPickup = __scheduledPickupConverter.fromJson2(_tmp_33);
              final GeocoderSource _tmpOldGeocoderSource;
              final String _tmp_34;
              if (_cursor.isNull(_cursorIndexOfOldGeocoderSource)) {
                _tmp_34 = null;
              } else {
                _tmp_34 = _cursor.getString(_cursorIndexOfOldGeocoderSource);
              }
              _tmpOldGeocoderSource = __geocoderSourceConverter.fromJson2(_tmp_34);
              final PointLocation _tmpOldStopLocation;
              final String _tmp_35;
              if (_cursor.isNull(_cursorIndexOfOldStopLocation)) {
                _tmp_35 = null;
              } else {
                _tmp_35 = _cursor.getString(_cursorIndexOfOldStopLocation);
              }
              _tmpOldStopLocation = __pointLocationConverter.fromJson2(_tmp_35);
              final PointLocation _tmpOldDoorLocation;
              final String _tmp_36;
              if (_cursor.isNull(_cursorIndexOfOldDoorLocation)) {
                _tmp_36 = null;
              } else {
                _tmp_36 = _cursor.getString(_cursorIndexOfOldDoorLocation);
              }
              _tmpOldDoorLocation = __pointLocationConverter.fromJson2(_tmp_36);
              final Boolean _tmpOldModifiedOffline;
              final Integer _tmp_37;
              if (_cursor.isNull(_cursorIndexOfOldModifiedOffline)) {
                _tmp_37 = null;
              } else {
                _tmp_37 = _cursor.getInt(_cursorIndexOfOldModifiedOffline);
              }
              if (_tmp_37 == null) {
                _tmpOldModifiedOffline = null;
              } else {
                _tmpOldModifiedOffline = _tmp_37 != 0;
              }
              final Boolean _tmpOldEstimated;
              final Integer _tmp_38;
              if (_cursor.isNull(_cursorIndexOfOldEstimated)) {
                _tmp_38 = null;
              } else {
                _tmp_38 = _cursor.getInt(_cursorIndexOfOldEstimated);
              }
              if (_tmp_38 == null) {
                _tmpOldEstimated = null;
              } else {
                _tmpOldEstimated = _tmp_38 != 0;
              }
              final String _tmpOldTotalVolume;
              if (_cursor.isNull(_cursorIndexOfOldTotalVolume)) {
                _tmpOldTotalVolume = null;
              } else {
                _tmpOldTotalVolume = _cursor.getString(_cursorIndexOfOldTotalVolume);
              }
              final Boolean _tmpOldPersistLocation;
              final Integer _tmp_39;
              if (_cursor.isNull(_cursorIndexOfOldPersistLocation)) {
                _tmp_39 = null;
              } else {
                _tmp_39 = _cursor.getInt(_cursorIndexOfOldPersistLocation);
              }
              if (_tmp_39 == null) {
                _tmpOldPersistLocation = null;
              } else {
                _tmpOldPersistLocation = _tmp_39 != 0;
              }
              final Integer _tmpOldSignatureRequired;
              if (_cursor.isNull(_cursorIndexOfOldSignatureRequired)) {
                _tmpOldSignatureRequired = null;
              } else {
                _tmpOldSignatureRequired = _cursor.getInt(_cursorIndexOfOldSignatureRequired);
              }
              final Integer _tmpOldMarkerShapeValue;
              if (_cursor.isNull(_cursorIndexOfOldMarkerShapeValue)) {
                _tmpOldMarkerShapeValue = null;
              } else {
                _tmpOldMarkerShapeValue = _cursor.getInt(_cursorIndexOfOldMarkerShapeValue);
              }
              final Integer _tmpOldClassification;
              if (_cursor.isNull(_cursorIndexOfOldClassification)) {
                _tmpOldClassification = null;
              } else {
                _tmpOldClassification = _cursor.getInt(_cursorIndexOfOldClassification);
              }
              final StopStatus _tmpOldCarrierStatus;
              final String _tmp_40;
              if (_cursor.isNull(_cursorIndexOfOldCarrierStatus)) {
                _tmp_40 = null;
              } else {
                _tmp_40 = _cursor.getString(_cursorIndexOfOldCarrierStatus);
              }
              // The old statuses use the shared StopStatus converter, as the write side did at 85
              // and 86.
              _tmpOldCarrierStatus = __stopStatusConverter.fromJson2(_tmp_40);
              final StopStatus _tmpOldCombinedStatus;
              final String _tmp_41;
              if (_cursor.isNull(_cursorIndexOfOldCombinedStatus)) {
                _tmp_41 = null;
              } else {
                _tmp_41 = _cursor.getString(_cursorIndexOfOldCombinedStatus);
              }
              _tmpOldCombinedStatus = __stopStatusConverter.fromJson2(_tmp_41);
              final Boolean _tmpOldShouldDelete;
              final Integer _tmp_42;
              if (_cursor.isNull(_cursorIndexOfOldShouldDelete)) {
                _tmp_42 = null;
              } else {
                _tmp_42 = _cursor.getInt(_cursorIndexOfOldShouldDelete);
              }
              if (_tmp_42 == null) {
                _tmpOldShouldDelete = null;
              } else {
                _tmpOldShouldDelete = _tmp_42 != 0;
              }
              final StopWindow _tmpOldStopWindow;
              final String _tmp_43;
              if (_cursor.isNull(_cursorIndexOfOldStopWindow)) {
                _tmp_43 = null;
              } else {
                _tmp_43 = _cursor.getString(_cursorIndexOfOldStopWindow);
              }
              _tmpOldStopWindow = __stopWindowConverter.fromJson2(_tmp_43);
              final OffsetDateTime _tmpOldAutoDelivered;
              final Long _tmp_44;
              if (_cursor.isNull(_cursorIndexOfOldAutoDeliveredAt)) {
                _tmp_44 = null;
              } else {
                _tmp_44 = _cursor.getLong(_cursorIndexOfOldAutoDeliveredAt);
              }
              _tmpOldAutoDelivered = __offsetTimeConverter.fromEpochMillis(_tmp_44);
              final boolean _tmpOldHidden;
              final int _tmp_45;
              _tmp_45 = _cursor.getInt(_cursorIndexOfOldHidden);
              _tmpOldHidden = _tmp_45 != 0;
              // These are the same 44 arguments in the same order as the current stop, taken from
              // the old_ columns.
              _tmpOldStop = new Stop(_tmpOldId,_tmpOldAlriLioId,_tmpOldNavigationSequence,_tmpOldNavigationSequenceManual,_tmpOldLatitude,_tmpOldLongitude,_tmpOldStopType,_tmpOldPriorityZone,_tmpOldDelivered,_tmpOldDeliveryAttempted,_tmpOldRecipientName,_tmpOldRecipientStreet,_tmpOldRecipientStreet2,_tmpOldRecipientCity,_tmpOldRecipientState,_tmpOldRecipientZip,_tmpOldRecipientPhone,_tmpOldAddressNotes,_tmpOldAddressVerified,_tmpOldAddressFlagged,_tmpOldAddressFlag,_tmpOldTotalPackages,_tmpOldPackageTrackingNumbers,_tmpOldPremiumService,_tmpOldStopInstructions,_tmpOldSID,_tmpOldAlternateLocation,_tmpOldScheduledPickup,_tmpOldGeocoderSource,_tmpOldStopLocation,_tmpOldDoorLocation,_tmpOldModifiedOffline,_tmpOldEstimated,_tmpOldTotalVolume,_tmpOldPersistLocation,_tmpOldSignatureRequired,_tmpOldMarkerShapeValue,_tmpOldClassification,_tmpOldCarrierStatus,_tmpOldCombinedStatus,_tmpOldShouldDelete,_tmpOldStopWindow,_tmpOldAutoDelivered,_tmpOldHidden);
            } else  {
              // All 44 old_ columns were NULL, so this action carries no old stop.
              _tmpOldStop = null;
            }
            // driverId and stopId come from their own columns. Nothing in this read ties stopId to
            // the id column inside either Stop.
            _item = new OfflineStopAction(_tmpDriverId,_tmpStopId,_tmpStop,_tmpOldStop);
            _result.add(_item);
          }
          // The list is returned only after every row has converted. The finally block still runs
          // before the list reaches the caller.
          return _result;
        } finally {
          // Closing the cursor, finishing the span and releasing the statement happen in this
          // order whether the loop finished or threw. The span is only finished here, and no
          // status is set on it.
          _cursor.close();
          if (_sentry_db_query_span != null) {
            _sentry_db_query_span.finish();
          }
          // The pooled statement is released last, after the cursor that used it has been closed.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Suspending delete of the given actions as one transaction. Either every matching row is
  // removed, or, if any statement throws, the transaction rolls back.
  @Override
  public Object delete(final OfflineStopAction[] actions,
      final Continuation<? super Unit> $completion) {
    // true makes CoroutinesRoom run the Callable on the database's transaction dispatcher. The
    // transaction itself is the explicit begin and end pair below.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The span is optional, as in the read path, but here the OK status is set only after the
        // transaction is marked successful, so a failed delete finishes its span without that
        // status.
        final ISpan _sentry_tx = Sentry.getSpan();
        final ISpan _sentry_db_query_span;
        if (_sentry_tx != null) {
          _sentry_db_query_span = _sentry_tx.startChild("db.sql.room", "com.talsatro.base.api.models.OfflineStopActionDao");
        } else {
          _sentry_db_query_span = null;
        }
        // All deletes share one transaction. Without it, each DELETE run by handleMultiple would
        // commit on its own.
        __db.beginTransaction();
        try {
          // The DELETE runs once per element. An empty array deletes nothing, and the transaction
          // still commits.
          __deletionAdapterOfOfflineStopAction.handleMultiple(actions);
          // Marking success before endTransaction is what makes endTransaction commit. If
          // handleMultiple throws, this line is skipped and endTransaction rolls back.
          __db.setTransactionSuccessful();
          if (_sentry_db_query_span != null) {
            _sentry_db_query_span.setStatus(SpanStatus.OK);
          }
          // Unit.INSTANCE is the Kotlin no-value result that resumes $completion.
          return Unit.INSTANCE;
        } finally {
          // This runs on success and on exception, so the transaction is never left open, and the
          // span is then finished either way.
          __db.endTransaction();
          if (_sentry_db_query_span != null) {
            _sentry_db_query_span.finish();
          }
        }
      }
    }, $completion);
  }

  // Suspending insert of all the actions in one transaction. Each element goes through INSERT OR
  // REPLACE, so a key collision replaces the stored row instead of failing.
  @Override
  public Object insert(final OfflineStopAction[] actions,
      final Continuation<? super Unit> $completion) {
    // As in delete, true picks the transaction dispatcher, and the begin and end pair below does
    // the committing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _sentry_tx = Sentry.getSpan();
        final ISpan _sentry_db_query_span;
        if (_sentry_tx != null) {
          _sentry_db_query_span = _sentry_tx.startChild("db.sql.room", "com.talsatro.base.api.models.OfflineStopActionDao");
        } else {
          _sentry_db_query_span = null;
        }
        __db.beginTransaction();
        try {
          // The insert statement is bound and executed once per element. If the same key appears
          // twice in one array, the later element wins, because its execution replaces the row the
          // earlier one wrote.
          __insertionAdapterOfOfflineStopAction.insert(actions);
          // The commit happens only if every element was inserted. A converter or SQL exception
          // part-way through rolls back the earlier rows of this batch too.
          __db.setTransactionSuccessful();
          if (_sentry_db_query_span != null) {
            _sentry_db_query_span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          // This ends the transaction whatever happened, committing or rolling back, and then
          // finishes the span if there is one.
          __db.endTransaction();
          if (_sentry_db_query_span != null) {
            _sentry_db_query_span.finish();
          }
        }
      }
    }, $completion);
  }

  // Blocking counterpart of the array delete. It runs on the caller's thread and returns once the
  // transaction has ended, with the same all-or-nothing behaviour.
  @Override
  public void syncDelete(final OfflineStopAction... actions) {
      final ISpan _sentry_tx = Sentry.getSpan();
        final ISpan _sentry_db_query_span;
        if (_sentry_tx != null) {
          _sentry_db_query_span = _sentry_tx.startChild("db.sql.room", "com.talsatro.base.api.models.OfflineStopActionDao");
        } else {
          _sentry_db_query_span = null;
        }
        // Throws if this call is made while a suspending Room transaction is active, so blocking
        // and suspending transactions are not mixed.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
          // Same per-element DELETE as the suspending version. Varargs arrive as an array, so a
          // call with no arguments deletes nothing.
          __deletionAdapterOfOfflineStopAction.handleMultiple(actions);
          // Without this mark, endTransaction would roll back every delete in the batch.
          __db.setTransactionSuccessful();
          if (_sentry_db_query_span != null) {
            _sentry_db_query_span.setStatus(SpanStatus.OK);
          }
        } finally {
          // The transaction always ends here, even when handleMultiple threw, and the exception
          // then propagates to the caller.
          __db.endTransaction();
          if (_sentry_db_query_span != null) {
            _sentry_db_query_span.finish();
          }
        }
  }

  // Blocking counterpart of the array insert. It returns once all rows are committed or, on
  // failure, after rolling back and rethrowing.
  @Override
  public void syncInsert(final OfflineStopAction... actions) {
      final ISpan _sentry_tx = Sentry.getSpan();
        final ISpan _sentry_db_query_span;
        if (_sentry_tx != null) {
          _sentry_db_query_span = _sentry_tx.startChild("db.sql.room", "com.talsatro.base.api.models.OfflineStopActionDao");
        } else {
          _sentry_db_query_span = null;
        }
        // Refuses to start a blocking transaction while a suspending Room transaction is active.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
          // Each varargs element is inserted with INSERT OR REPLACE. Calling syncInsert with no
          // arguments inserts nothing and commits an empty transaction.
          __insertionAdapterOfOfflineStopAction.insert(actions);
          __db.setTransactionSuccessful();
          if (_sentry_db_query_span != null) {
            _sentry_db_query_span.setStatus(SpanStatus.OK);
          }
        } finally {
          // Ending the transaction here commits only if setTransactionSuccessful ran above.
          __db.endTransaction();
          if (_sentry_db_query_span != null) {
            _sentry_db_query_span.finish();
          }
        }
  }

  // List form of the suspending delete. It behaves like the array overload, with handleMultiple
  // iterating the list in its own order.
  @Override
  public Object delete(final List<OfflineStopAction> actions,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _sentry_tx = Sentry.getSpan();
        final ISpan _sentry_db_query_span;
        if (_sentry_tx != null) {
          _sentry_db_query_span = _sentry_tx.startChild("db.sql.room", "com.talsatro.base.api.models.OfflineStopActionDao");
        } else {
          _sentry_db_query_span = null;
        }
        __db.beginTransaction();
        try {
          // Each list element costs one DELETE, all inside the surrounding transaction.
          __deletionAdapterOfOfflineStopAction.handleMultiple(actions);
          __db.setTransactionSuccessful();
          if (_sentry_db_query_span != null) {
            _sentry_db_query_span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          // The transaction always closes, and the span finishes with OK status only if the
          // deletes succeeded.
          __db.endTransaction();
          if (_sentry_db_query_span != null) {
            _sentry_db_query_span.finish();
          }
        }
      }
    }, $completion);
  }

  // List form of the suspending insert. Later elements that collide on a key replace earlier ones,
  // as with the array form.
  @Override
  public Object insert(final List<OfflineStopAction> actions,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _sentry_tx = Sentry.getSpan();
        final ISpan _sentry_db_query_span;
        if (_sentry_tx != null) {
          _sentry_db_query_span = _sentry_tx.startChild("db.sql.room", "com.talsatro.base.api.models.OfflineStopActionDao");
        } else {
          _sentry_db_query_span = null;
        }
        __db.beginTransaction();
        try {
          // Each element is bound with the 90-column layout from the constructor and executed
          // inside this transaction.
          __insertionAdapterOfOfflineStopAction.insert(actions);
          __db.setTransactionSuccessful();
          if (_sentry_db_query_span != null) {
            _sentry_db_query_span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } finally {
          // Rolls back if the commit mark was never set, otherwise commits, then finishes the
          // span.
          __db.endTransaction();
          if (_sentry_db_query_span != null) {
            _sentry_db_query_span.finish();
          }
        }
      }
    }, $completion);
  }

  // Blocking list delete on the caller's thread, with the same transaction and span handling as
  // the varargs form.
  @Override
  public void syncDelete(final List<OfflineStopAction> actions) {
      final ISpan _sentry_tx = Sentry.getSpan();
        final ISpan _sentry_db_query_span;
        if (_sentry_tx != null) {
          _sentry_db_query_span = _sentry_tx.startChild("db.sql.room", "com.talsatro.base.api.models.OfflineStopActionDao");
        } else {
          _sentry_db_query_span = null;
        }
        // Guards against running this blocking transaction inside a suspending Room transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
          // An empty list runs no DELETE, but the transaction still opens and commits.
          __deletionAdapterOfOfflineStopAction.handleMultiple(actions);
          __db.setTransactionSuccessful();
          if (_sentry_db_query_span != null) {
            _sentry_db_query_span.setStatus(SpanStatus.OK);
          }
        } finally {
          // The transaction always closes here, and any exception from the deletes propagates
          // after the span is finished.
          __db.endTransaction();
          if (_sentry_db_query_span != null) {
            _sentry_db_query_span.finish();
          }
        }
  }

  // Blocking list insert on the caller's thread. All rows land together or none do.
  @Override
  public void syncInsert(final List<OfflineStopAction> actions) {
      final ISpan _sentry_tx = Sentry.getSpan();
        final ISpan _sentry_db_query_span;
        if (_sentry_tx != null) {
          _sentry_db_query_span = _sentry_tx.startChild("db.sql.room", "com.talsatro.base.api.models.OfflineStopActionDao");
        } else {
          _sentry_db_query_span = null;
        }
        // Throws before touching the database if a suspending Room transaction is in progress.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
          // Rows are inserted in list order under INSERT OR REPLACE, so a duplicate key later in
          // the list overwrites the earlier one.
          __insertionAdapterOfOfflineStopAction.insert(actions);
          __db.setTransactionSuccessful();
          if (_sentry_db_query_span != null) {
            _sentry_db_query_span.setStatus(SpanStatus.OK);
          }
        } finally {
          // This commits or rolls back depending on whether the success mark was reached, then
          // finishes the span if tracing was active.
          __db.endTransaction();
          if (_sentry_db_query_span != null) {
            _sentry_db_query_span.finish();
          }
        }
  }
}
