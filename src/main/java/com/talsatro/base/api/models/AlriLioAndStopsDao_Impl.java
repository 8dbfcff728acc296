/*
 * Loads route days from the alrilio table together with their Stop rows and returns them as
 * AlriLioAndStops values, either once (getRoute as a suspend call, getAllRoutes as a blocking
 * call) or as flows that run again whenever either table changes. Each query method opens a
 * database transaction and reads the alrilio rows. It gathers their alriLioId values into a
 * LongSparseArray of empty lists and passes that map to the private stop loader, which fills the
 * lists with a second SELECT on Stop. It then maps each alrilio row to an AlriLio paired with its
 * list. The adapter fields turn stored column values into model objects for both tables, and a
 * missing required value throws IllegalStateException and fails the whole read. When a Sentry span
 * is active, each query runs under a child span that is marked OK only after a successful read and
 * is finished in every case.
 */
package com.talsatro.base.api.models;

import androidx.room.CoroutinesRoom;

import androidx.room.util.StringUtil;

import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;


import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.LongSparseArray;

import app.api.adapters.AddressFlagAdapter;
import app.api.adapters.DriverAdapter;
import app.api.adapters.GeocoderSourceAdapter;
import app.api.adapters.LatLngAdapter;
import app.api.adapters.OffsetDateTimeConverter;
import app.api.adapters.PointLocationAdapter;
import app.api.adapters.PriorityZonesAdapter;
import app.api.adapters.RouteAdapter;
import app.api.adapters.AlriLioStatusAdapter;
import app.api.adapters.ScheduledPickupAdapter;
import app.api.adapters.StopStatusAdapter;
import app.api.adapters.StopTypeAdapter;
import app.api.adapters.StopWindowAdapter;
import app.api.adapters.StringAdapter;

import kotlinx.coroutines.flow.Flow;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import kotlin.coroutines.Continuation;

/**
 * The only fields are the database handle and the adapter instances, so no result or cursor is
 * kept between calls. Each method builds its own statement, cursor and stop map, and the public
 * methods reach the stop loader only through the map they have just built.
 */
public final class AlriLioAndStopsDao_Impl implements AlriLioAndStopsDao {
    /**
     * Adapters are created once per DAO and reused for every row. fromJson2 and listFromJson take
     * the stored column string, or null when the column is NULL, and give back the model value
     * that the caller casts to the expected type.
     */
    private final StopTypeAdapter __stopTypeConverter = new StopTypeAdapter();
    private final OffsetDateTimeConverter __offsetTimeConverter = OffsetDateTimeConverter.INSTANCE;
    private final AddressFlagAdapter __addressFlagConverter = new AddressFlagAdapter();
    private final StringAdapter __stringListConverter = new StringAdapter();
    private final ScheduledPickupAdapter __scheduledPickupConverter = new ScheduledPickupAdapter();
    private final GeocoderSourceAdapter __geocoderSourceConverter = new GeocoderSourceAdapter();
    private final PointLocationAdapter __pointLocationConverter = new PointLocationAdapter();
    private final StopStatusAdapter __stopStatusConverter = new StopStatusAdapter();
    private final StopWindowAdapter __stopWindowConverter = new StopWindowAdapter();
    private final AlriLioStatusAdapter __alriLioStatusConverter = new AlriLioStatusAdapter();
    private final RouteAdapter __routeConverter = new RouteAdapter();
    private final DriverAdapter __driverConverter = new DriverAdapter();
    private final LatLngAdapter __latLngListConverter = new LatLngAdapter();
    private final PriorityZonesAdapter __priorityZonesConverter = new PriorityZonesAdapter();
    /**
     * Every query, cursor and transaction below runs against this database. The stop loader uses
     * the same handle, so its Stop query joins the transaction the calling method has already
     * begun.
     */
    private final RoomDatabase __db;

    /**
     * Only stores the database; nothing is queried here, so a database without the alrilio or Stop
     * tables fails only when a method first runs its SELECT.
     */
    public AlriLioAndStopsDao_Impl(RoomDatabase db) {
        this.__db = db;
    }

    /**
     * Fills the stop lists already present in the map, keyed by alriLioId; it never adds or
     * removes keys. An empty map returns before any query is built. Stops whose alriLioId has no
     * key in the map are never added.
     */
    private void __fetchRelationshipStopAscomTalsatroBaseApiModelsStop(LongSparseArray<ArrayList<Stop>> map) {
        if (map.size() == 0) {
            return;
        }
        // Larger maps are queried in chunks of at most 999 keys
        if (map.size() > 999) {
            // Each chunk holds the same ArrayList objects as the full map, so the recursive call
            // fills the caller's lists directly and nothing needs copying back. Example: 2,500
            // keys give chunks of 999, 999 and 502; the first two are sent when count reaches 999,
            // and the last goes through the count > 0 check after the loop.
            LongSparseArray<ArrayList<Stop>> chunk = new LongSparseArray<>(999);
            int size = map.size();
            int index = 0;
            int count = 0;
            // Keys are copied in the map's own index order, so every key lands in exactly one
            // chunk and none is queried twice.
            while (index < size) {
                chunk.put(map.keyAt(index), map.valueAt(index));
                index++;
                count++;
                if (count == 999) {
                    __fetchRelationshipStopAscomTalsatroBaseApiModelsStop(chunk);
                    chunk = new LongSparseArray<>(999);
                    count = 0;
                }
            }
            // Covers the leftover keys after the last full chunk. With exactly 1,998 keys count is
            // 0 here, so no empty chunk is queried.
            if (count > 0) {
                __fetchRelationshipStopAscomTalsatroBaseApiModelsStop(chunk);
            }
            return;
        }
        // The column order here fixes the positional reads below: index 0 is id, 1 is alriLioId,
        // and so on up to 43 for hidden. A column added or moved in this list must be matched by
        // the index numbers in the read loop.
        StringBuilder sql = StringUtil.newStringBuilder().append("SELECT `id`,`alriLioId`,`navigationSequence`,`navigationSequenceManual`,`latitude`,`longitude`,`stopType`,`priorityZone`,`delivered`,`deliveryAttempted`,`recipientName`,`recipientStreet`,`recipientStreet2`,`recipientCity`,`recipientState`,`recipientZip`,`recipientPhone`,`addressNotes`,`addressVerified`,`addressFlagged`,`addressFlag`,`totalPackages`,`packageTrackingNumbers`,`premiumService`,`stopInstructions`,`SID`,`alternateLocation`,`scheduledPickup`,`geocoderSource`,`stopLocation`,`doorLocation`,`modifiedOffline`,`estimated`,`totalVolume`,`persistLocation`,`signatureRequired`,`markerShapeValue`,`classification`,`carrierStatus`,`combinedStatus`,`shouldDelete`,`stopWindow`,`autoDelivered`,`hidden` FROM `Stop` WHERE `alriLioId` IN (");
        int inputSize = map.size();
        // Appends one comma-separated placeholder per key, so for three keys the statement ends in
        // IN (?,?,?). The second argument to acquire must equal that count so the statement has a
        // slot for every bound key.
        StringUtil.appendPlaceholders(sql, inputSize);
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql.append(")").toString(), inputSize);
        // SQLite bind indexes start at 1, so argument k is bound from key k − 1 of the map.
        int argIndex = 1;
        for (int i = 0; i < map.size(); i++) {
            statement.bindLong(argIndex, map.keyAt(i));
            argIndex++;
        }
        // Runs inside whatever transaction the caller holds. A query failure here propagates to
        // the public method, which then returns no result.
        Cursor cursor = DBUtil.query(this.__db, statement, false);
        try {
            // Unlike the public methods, this lookup uses getColumnIndex, which gives -1 rather
            // than throwing when the column is absent.
            int indexOfAlriLioId = CursorUtil.getColumnIndex(cursor, "alriLioId");
            // If the alriLioId column cannot be found, the method returns with every list left as
            // it was, so callers see route days with no stops and no error.
            if (indexOfAlriLioId == -1) {
                return;
            }
            // Each Stop row may belong to any key in the map. The map lookup routes the row to its
            // own route day's list, so one query serves many route days.
            while (cursor.moveToNext()) {
                ArrayList<Stop> stops = map.get(cursor.getLong(indexOfAlriLioId));
                // A row whose alriLioId is not a key in this map is skipped. With chunking, each
                // query only asks for its own chunk's keys anyway.
                if (stops != null) {
                    // The row values are read by fixed position rather than by looked-up index,
                    // which relies on the SELECT list above staying in the same order.
                    long id = cursor.getLong(0);
                    long alriLioId = cursor.getLong(1);
                    int navigationSequence = cursor.getInt(2);
                    Integer navigationSequenceManualValue = cursor.isNull(3) ? null : Integer.valueOf(cursor.getInt(3));
                    // Nullable flags are stored as integers: NULL stays null, 0 becomes false and
                    // any other value becomes true. For example, a stored 2 reads as Boolean.TRUE.
                    Boolean navigationSequenceManual = navigationSequenceManualValue == null ? null : Boolean.valueOf(navigationSequenceManualValue != 0);
                    double latitude = cursor.getDouble(4);
                    double longitude = cursor.getDouble(5);
                    String stopTypeValue = cursor.isNull(6) ? null : cursor.getString(6);
                    // The stop type is required. If the adapter gives null, the
                    // IllegalStateException below leaves this helper and the calling query, so one
                    // bad stop fails the whole read, not just that stop.
                    StopType stopType = (StopType) this.__stopTypeConverter.fromJson2(stopTypeValue);
                    if (stopType == null) {
                        throw new IllegalStateException("Expected non-null com.talsatro.base.api.models.StopType, but it was null.");
                    }
                    Integer priorityZone = cursor.isNull(7) ? null : Integer.valueOf(cursor.getInt(7));
                    Long deliveredValue = cursor.isNull(8) ? null : Long.valueOf(cursor.getLong(8));
                    // Timestamp columns are read as nullable Long and passed to the static
                    // fromTimestamp. Its result goes into the Stop with no null check, unlike the
                    // AlriLio's updatedAt.
                    OffsetDateTime delivered = OffsetDateTimeConverter.fromTimestamp(deliveredValue);
                    Long deliveryAttemptedValue = cursor.isNull(9) ? null : Long.valueOf(cursor.getLong(9));
                    OffsetDateTime deliveryAttempted = OffsetDateTimeConverter.fromTimestamp(deliveryAttemptedValue);
                    String recipientName = cursor.isNull(10) ? null : cursor.getString(10);
                    String recipientStreet = cursor.isNull(11) ? null : cursor.getString(11);
                    String recipientStreet2 = cursor.isNull(12) ? null : cursor.getString(12);
                    String recipientCity = cursor.isNull(13) ? null : cursor.getString(13);
                    String recipientState = cursor.isNull(14) ? null : cursor.getString(14);
                    String recipientZip = cursor.isNull(15) ? null : cursor.getString(15);
                    String recipientPhone = cursor.isNull(16) ? null : cursor.getString(16);
                    String addressNotes = cursor.isNull(17) ? null : cursor.getString(17);
                    // Non-null flags are read with getInt with no isNull check, and any value
                    // other than 0 counts as true.
                    boolean addressVerified = cursor.getInt(18) != 0;
                    boolean addressFlagged = cursor.getInt(19) != 0;
                    String addressFlagValue = cursor.isNull(20) ? null : cursor.getString(20);
                    AddressFlag addressFlag = (AddressFlag) this.__addressFlagConverter.fromJson2(addressFlagValue);
                    Integer totalPackages = cursor.isNull(21) ? null : Integer.valueOf(cursor.getInt(21));
                    String packageTrackingNumbersValue = cursor.isNull(22) ? null : cursor.getString(22);
                    // The tracking number list must not be null. A null result from the list
                    // adapter throws, while addressFlag above and the other object adapters may
                    // give null without error.
                    List packageTrackingNumbers = this.__stringListConverter.listFromJson(packageTrackingNumbersValue);
                    if (packageTrackingNumbers == null) {
                        throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
                    }
                    String premiumService = cursor.isNull(23) ? null : cursor.getString(23);
                    String stopInstructions = cursor.isNull(24) ? null : cursor.getString(24);
                    String sid = cursor.isNull(25) ? null : cursor.getString(25);
                    String alternateLocation = cursor.isNull(26) ? null : cursor.getString(26);
                    String scheduledPickupValue = cursor.isNull(27) ? null : cursor.getString(27);
                    ScheduledPickup scheduledPickup = (ScheduledPickup) this.__scheduledPickupConverter.fromJson2(scheduledPickupValue);
                    String geocoderSourceValue = cursor.isNull(28) ? null : cursor.getString(28);
                    GeocoderSource geocoderSource = (GeocoderSource) this.__geocoderSourceConverter.fromJson2(geocoderSourceValue);
                    String stopLocationValue = cursor.isNull(29) ? null : cursor.getString(29);
                    // The same point-location adapter decodes both stopLocation and doorLocation,
                    // so both columns must be stored in the same format.
                    PointLocation stopLocation = (PointLocation) this.__pointLocationConverter.fromJson2(stopLocationValue);
                    String doorLocationValue = cursor.isNull(30) ? null : cursor.getString(30);
                    PointLocation doorLocation = (PointLocation) this.__pointLocationConverter.fromJson2(doorLocationValue);
                    Integer modifiedOfflineValue = cursor.isNull(31) ? null : Integer.valueOf(cursor.getInt(31));
                    Boolean modifiedOffline = modifiedOfflineValue == null ? null : Boolean.valueOf(modifiedOfflineValue != 0);
                    Integer estimatedValue = cursor.isNull(32) ? null : Integer.valueOf(cursor.getInt(32));
                    Boolean estimated = estimatedValue == null ? null : Boolean.valueOf(estimatedValue != 0);
                    String totalVolume = cursor.isNull(33) ? null : cursor.getString(33);
                    Integer persistLocationValue = cursor.isNull(34) ? null : Integer.valueOf(cursor.getInt(34));
                    Boolean persistLocation = persistLocationValue == null ? null : Boolean.valueOf(persistLocationValue != 0);
                    Integer signatureRequired = cursor.isNull(35) ? null : Integer.valueOf(cursor.getInt(35));
                    Integer markerShapeValue = cursor.isNull(36) ? null : Integer.valueOf(cursor.getInt(36));
                    Integer classification = cursor.isNull(37) ? null : Integer.valueOf(cursor.getInt(37));
                    String carrierStatusValue = cursor.isNull(38) ? null : cursor.getString(38);
                    StopStatus carrierStatus = (StopStatus) this.__stopStatusConverter.fromJson2(carrierStatusValue);
                    String combinedStatusValue = cursor.isNull(39) ? null : cursor.getString(39);
                    StopStatus combinedStatus = (StopStatus) this.__stopStatusConverter.fromJson2(combinedStatusValue);
                    Integer shouldDeleteValue = cursor.isNull(40) ? null : Integer.valueOf(cursor.getInt(40));
                    Boolean shouldDelete = shouldDeleteValue == null ? null : Boolean.valueOf(shouldDeleteValue != 0);
                    String stopWindowValue = cursor.isNull(41) ? null : cursor.getString(41);
                    StopWindow stopWindow = (StopWindow) this.__stopWindowConverter.fromJson2(stopWindowValue);
                    Long autoDeliveredValue = cursor.isNull(42) ? null : Long.valueOf(cursor.getLong(42));
                    OffsetDateTime autoDelivered = OffsetDateTimeConverter.fromTimestamp(autoDeliveredValue);
                    boolean hidden = cursor.getInt(43) != 0;
                    // The stop is appended in the order the cursor returns rows. The query has no
                    // ORDER BY, so this list order need not follow navigationSequence.
                    stops.add(new Stop(id, alriLioId, navigationSequence, navigationSequenceManual, latitude, longitude, stopType, priorityZone, delivered, deliveryAttempted, recipientName, recipientStreet, recipientStreet2, recipientCity, recipientState, recipientZip, recipientPhone, addressNotes, addressVerified, addressFlagged, addressFlag, totalPackages, packageTrackingNumbers, premiumService, stopInstructions, sid, alternateLocation, scheduledPickup, geocoderSource, stopLocation, doorLocation, modifiedOffline, estimated, totalVolume, persistLocation, signatureRequired, markerShapeValue, classification, carrierStatus, combinedStatus, shouldDelete, stopWindow, autoDelivered, hidden));
                }
            }
        } finally {
            // Closing in finally also runs on the early return when the alriLioId column is
            // missing, and when a required value throws.
            cursor.close();
        }
    }

    @Override
    public Object getRoute(long alriLioId, Continuation<? super AlriLioAndStops> continuation) {
        // The statement is acquired and bound before execute is called. It is released in the
        // inner finally once the one read is done, so it cannot be reused after this call.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM alrilio WHERE alriLioId = ?", 1);
        statement.bindLong(1, alriLioId);
        // The true flag asks Room to run the Callable as a transaction-aware read. The
        // CancellationSignal lets the database query be interrupted when the calling coroutine is
        // cancelled.
        return CoroutinesRoom.execute(this.__db, true, new CancellationSignal(), new Callable<AlriLioAndStops>() {
            @Override
            public AlriLioAndStops call() throws Exception {
                // A span is created only when Sentry already has an active span on this thread.
                // Without one, span stays null and every later span step is skipped.
                ISpan parentSpan = Sentry.getSpan();
                ISpan span;
                if (parentSpan != null) {
                    span = parentSpan.startChild("db.sql.room", "com.talsatro.base.api.models.AlriLioAndStopsDao");
                } else {
                    span = null;
                }
                // The alrilio read and the Stop read share this transaction, so the stops belong
                // to the same database state as the route day rows they are attached to.
                AlriLioAndStopsDao_Impl.this.__db.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(AlriLioAndStopsDao_Impl.this.__db, statement, true);
                    try {
                        // Every AlriLio column is looked up by name and must exist; a missing
                        // column throws before any row is read.
                        int indexOfAlriLioId = CursorUtil.getColumnIndexOrThrow(cursor, "alriLioId");
                        int indexOfDay = CursorUtil.getColumnIndexOrThrow(cursor, "day");
                        int indexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                        int indexOfOptimizeUrl = CursorUtil.getColumnIndexOrThrow(cursor, "optimizeUrl");
                        int indexOfOptimizeSeq = CursorUtil.getColumnIndexOrThrow(cursor, "optimizeSeq");
                        int indexOfIsCurrentAlriLio = CursorUtil.getColumnIndexOrThrow(cursor, "isCurrentAlriLio");
                        int indexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                        int indexOfRoute = CursorUtil.getColumnIndexOrThrow(cursor, "route");
                        int indexOfDriver = CursorUtil.getColumnIndexOrThrow(cursor, "driver");
                        int indexOfEstimateOnly = CursorUtil.getColumnIndexOrThrow(cursor, "estimateOnly");
                        int indexOfMilesTraveled = CursorUtil.getColumnIndexOrThrow(cursor, "milesTraveled");
                        int indexOfMilesTotal = CursorUtil.getColumnIndexOrThrow(cursor, "milesTotal");
                        int indexOfDriveTime = CursorUtil.getColumnIndexOrThrow(cursor, "driveTime");
                        int indexOfStopsPerHour = CursorUtil.getColumnIndexOrThrow(cursor, "stopsPerHour");
                        int indexOfEstimatedTravelTime = CursorUtil.getColumnIndexOrThrow(cursor, "estimatedTravelTime");
                        int indexOfEstimatedDistance = CursorUtil.getColumnIndexOrThrow(cursor, "estimatedDistance");
                        int indexOfEndLocations = CursorUtil.getColumnIndexOrThrow(cursor, "endLocations");
                        int indexOfIsCarrierSyncPreview = CursorUtil.getColumnIndexOrThrow(cursor, "isCarrierSyncPreview");
                        int indexOfPriorityZones = CursorUtil.getColumnIndexOrThrow(cursor, "priorityZones");
                        int indexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                        // Collect the route day ids first so their stops are loaded in one pass
                        LongSparseArray<ArrayList<Stop>> stopsByAlriLioId = new LongSparseArray<>();
                        while (cursor.moveToNext()) {
                            long key = cursor.getLong(indexOfAlriLioId);
                            if (stopsByAlriLioId.get(key) == null) {
                                stopsByAlriLioId.put(key, new ArrayList<>());
                            }
                        }
                        // The first pass left the cursor after the last row. Moving to -1 puts it
                        // back before the first row, so the mapping below starts from the top.
                        cursor.moveToPosition(-1);
                        // Every stop for the collected route days is loaded before any AlriLio is
                        // built. If this load throws, no result is returned at all.
                        AlriLioAndStopsDao_Impl.this.__fetchRelationshipStopAscomTalsatroBaseApiModelsStop(stopsByAlriLioId);
                        AlriLioAndStops result;
                        // Only the first row is mapped. Any further rows with the same id still
                        // had their key collected above, but this method returns a single
                        // AlriLioAndStops.
                        if (cursor.moveToFirst()) {
                            // The AlriLio's id is taken from the alriLioId column; there is no
                            // separate id column in this mapping.
                            long id = cursor.getLong(indexOfAlriLioId);
                            String day = cursor.isNull(indexOfDay) ? null : cursor.getString(indexOfDay);
                            String url = cursor.isNull(indexOfUrl) ? null : cursor.getString(indexOfUrl);
                            String optimizeUrl = cursor.isNull(indexOfOptimizeUrl) ? null : cursor.getString(indexOfOptimizeUrl);
                            boolean optimizeSeq = cursor.getInt(indexOfOptimizeSeq) != 0;
                            boolean isCurrentAlriLio = cursor.getInt(indexOfIsCurrentAlriLio) != 0;
                            String statusValue = cursor.isNull(indexOfStatus) ? null : cursor.getString(indexOfStatus);
                            AlriLioStatus status = (AlriLioStatus) AlriLioAndStopsDao_Impl.this.__alriLioStatusConverter.fromJson2(statusValue);
                            // A null status aborts the read with IllegalStateException. Route and
                            // driver are allowed to stay null when their adapters give null.
                            if (status == null) {
                                throw new IllegalStateException("Expected non-null com.talsatro.base.api.models.AlriLioStatus, but it was null.");
                            }
                            String routeValue = cursor.isNull(indexOfRoute) ? null : cursor.getString(indexOfRoute);
                            Route route = (Route) AlriLioAndStopsDao_Impl.this.__routeConverter.fromJson2(routeValue);
                            String driverValue = cursor.isNull(indexOfDriver) ? null : cursor.getString(indexOfDriver);
                            Driver driver = (Driver) AlriLioAndStopsDao_Impl.this.__driverConverter.fromJson2(driverValue);
                            boolean estimateOnly = cursor.getInt(indexOfEstimateOnly) != 0;
                            double milesTraveled = cursor.getDouble(indexOfMilesTraveled);
                            double milesTotal = cursor.getDouble(indexOfMilesTotal);
                            double driveTime = cursor.getDouble(indexOfDriveTime);
                            // stopsPerHour, estimatedTravelTime and estimatedDistance keep NULL as
                            // null, while milesTraveled, milesTotal and driveTime above are read
                            // as plain doubles.
                            Double stopsPerHour = cursor.isNull(indexOfStopsPerHour) ? null : Double.valueOf(cursor.getDouble(indexOfStopsPerHour));
                            Double estimatedTravelTime = cursor.isNull(indexOfEstimatedTravelTime) ? null : Double.valueOf(cursor.getDouble(indexOfEstimatedTravelTime));
                            Double estimatedDistance = cursor.isNull(indexOfEstimatedDistance) ? null : Double.valueOf(cursor.getDouble(indexOfEstimatedDistance));
                            String endLocationsValue = cursor.isNull(indexOfEndLocations) ? null : cursor.getString(indexOfEndLocations);
                            // The converter's result is passed on without a null check, unlike the
                            // stop's tracking numbers, so endLocations may be null in the
                            // AlriLio.
                            List endLocations = AlriLioAndStopsDao_Impl.this.__latLngListConverter.listFromJson(endLocationsValue);
                            boolean isCarrierSyncPreview = cursor.getInt(indexOfIsCarrierSyncPreview) != 0;
                            String priorityZonesValue = cursor.isNull(indexOfPriorityZones) ? null : cursor.getString(indexOfPriorityZones);
                            PriorityZones priorityZones = (PriorityZones) AlriLioAndStopsDao_Impl.this.__priorityZonesConverter.fromJson2(priorityZonesValue);
                            Long updatedAtValue = cursor.isNull(indexOfUpdatedAt) ? null : Long.valueOf(cursor.getLong(indexOfUpdatedAt));
                            OffsetDateTime updatedAt = OffsetDateTimeConverter.fromTimestamp(updatedAtValue);
                            // updatedAt is required. A NULL column, or any value that
                            // fromTimestamp turns into null, throws instead of building the
                            // AlriLio.
                            if (updatedAt == null) {
                                throw new IllegalStateException("Expected non-null java.time.OffsetDateTime, but it was null.");
                            }
                            AlriLio alriLio = new AlriLio(id, day, url, optimizeUrl, optimizeSeq, isCurrentAlriLio, status, route, driver, estimateOnly, milesTraveled, milesTotal, driveTime, stopsPerHour, estimatedTravelTime, estimatedDistance, endLocations, isCarrierSyncPreview, priorityZones, updatedAt);
                            // The first pass put a list for every row's key, and the loader never
                            // removes keys, so this lookup finds the filled list. The empty-list
                            // fallback only keeps the value non-null.
                            ArrayList<Stop> stops = stopsByAlriLioId.get(cursor.getLong(indexOfAlriLioId));
                            if (stops == null) {
                                stops = new ArrayList<>();
                            }
                            result = new AlriLioAndStops(alriLio, stops);
                        } else {
                            result = null;
                        }
                        // Marked successful only after the result is fully built. Any throw above
                        // skips this, and endTransaction then ends the transaction without
                        // committing.
                        AlriLioAndStopsDao_Impl.this.__db.setTransactionSuccessful();
                        if (span != null) {
                            span.setStatus(SpanStatus.OK);
                        }
                        return result;
                    } finally {
                        cursor.close();
                        // Releasing here returns the statement to Room's pool, so the bound
                        // statement cannot be run again after this call.
                        statement.release();
                    }
                } finally {
                    // Runs after the inner finally has closed the cursor, so the cursor is closed
                    // before the transaction ends. The span finishes here even after a throw, with
                    // no OK status set.
                    AlriLioAndStopsDao_Impl.this.__db.endTransaction();
                    if (span != null) {
                        span.finish();
                    }
                }
            }
        }, continuation);
    }

    /**
     * An empty list means no converter instance has to be supplied to the database from outside;
     * every adapter this class uses is created as one of its fields.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Flow<List<AlriLioAndStops>> listenToAllRoutes() {
        // The statement has no arguments and is shared by every run of call(). It is released only
        // in finalize, so each new run can execute it again.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM alrilio", 0);
        // Lists both tables that call() reads from, the Stop table as well as alrilio. A new
        // table read inside call() should be added to this array.
        return CoroutinesRoom.createFlow(this.__db, true, new String[]{"Stop", "alrilio"}, new Callable<List<AlriLioAndStops>>() {
            @Override
            public List<AlriLioAndStops> call() throws Exception {
                // The span lookup happens on each run of call(), so every re-query gets its own
                // child span under whatever span is active at that time.
                ISpan parentSpan = Sentry.getSpan();
                ISpan span;
                if (parentSpan != null) {
                    span = parentSpan.startChild("db.sql.room", "com.talsatro.base.api.models.AlriLioAndStopsDao");
                } else {
                    span = null;
                }
                // Each emission is read inside its own transaction, so the list and its stops come
                // from one database state even if writes happen between emissions.
                AlriLioAndStopsDao_Impl.this.__db.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(AlriLioAndStopsDao_Impl.this.__db, statement, true);
                    try {
                        int indexOfAlriLioId = CursorUtil.getColumnIndexOrThrow(cursor, "alriLioId");
                        int indexOfDay = CursorUtil.getColumnIndexOrThrow(cursor, "day");
                        int indexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                        int indexOfOptimizeUrl = CursorUtil.getColumnIndexOrThrow(cursor, "optimizeUrl");
                        int indexOfOptimizeSeq = CursorUtil.getColumnIndexOrThrow(cursor, "optimizeSeq");
                        int indexOfIsCurrentAlriLio = CursorUtil.getColumnIndexOrThrow(cursor, "isCurrentAlriLio");
                        int indexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                        int indexOfRoute = CursorUtil.getColumnIndexOrThrow(cursor, "route");
                        int indexOfDriver = CursorUtil.getColumnIndexOrThrow(cursor, "driver");
                        int indexOfEstimateOnly = CursorUtil.getColumnIndexOrThrow(cursor, "estimateOnly");
                        int indexOfMilesTraveled = CursorUtil.getColumnIndexOrThrow(cursor, "milesTraveled");
                        int indexOfMilesTotal = CursorUtil.getColumnIndexOrThrow(cursor, "milesTotal");
                        int indexOfDriveTime = CursorUtil.getColumnIndexOrThrow(cursor, "driveTime");
                        int indexOfStopsPerHour = CursorUtil.getColumnIndexOrThrow(cursor, "stopsPerHour");
                        int indexOfEstimatedTravelTime = CursorUtil.getColumnIndexOrThrow(cursor, "estimatedTravelTime");
                        int indexOfEstimatedDistance = CursorUtil.getColumnIndexOrThrow(cursor, "estimatedDistance");
                        int indexOfEndLocations = CursorUtil.getColumnIndexOrThrow(cursor, "endLocations");
                        int indexOfIsCarrierSyncPreview = CursorUtil.getColumnIndexOrThrow(cursor, "isCarrierSyncPreview");
                        int indexOfPriorityZones = CursorUtil.getColumnIndexOrThrow(cursor, "priorityZones");
                        int indexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                        // Collect the route day ids first so their stops are loaded in one pass
                        LongSparseArray<ArrayList<Stop>> stopsByAlriLioId = new LongSparseArray<>();
                        while (cursor.moveToNext()) {
                            long key = cursor.getLong(indexOfAlriLioId);
                            if (stopsByAlriLioId.get(key) == null) {
                                stopsByAlriLioId.put(key, new ArrayList<>());
                            }
                        }
                        cursor.moveToPosition(-1);
                        // Stops for all route days are loaded before any AlriLio is built. More
                        // than 999 route days are split into several Stop queries inside this same
                        // transaction.
                        AlriLioAndStopsDao_Impl.this.__fetchRelationshipStopAscomTalsatroBaseApiModelsStop(stopsByAlriLioId);
                        // Each alrilio row yields exactly one element, so the cursor row count
                        // gives the final size.
                        ArrayList<AlriLioAndStops> result = new ArrayList<>(cursor.getCount());
                        // The cursor was rewound to -1 above, so moveToNext starts at the first
                        // row again.
                        while (cursor.moveToNext()) {
                            long id = cursor.getLong(indexOfAlriLioId);
                            String day = cursor.isNull(indexOfDay) ? null : cursor.getString(indexOfDay);
                            String url = cursor.isNull(indexOfUrl) ? null : cursor.getString(indexOfUrl);
                            String optimizeUrl = cursor.isNull(indexOfOptimizeUrl) ? null : cursor.getString(indexOfOptimizeUrl);
                            boolean optimizeSeq = cursor.getInt(indexOfOptimizeSeq) != 0;
                            boolean isCurrentAlriLio = cursor.getInt(indexOfIsCurrentAlriLio) != 0;
                            String statusValue = cursor.isNull(indexOfStatus) ? null : cursor.getString(indexOfStatus);
                            AlriLioStatus status = (AlriLioStatus) AlriLioAndStopsDao_Impl.this.__alriLioStatusConverter.fromJson2(statusValue);
                            if (status == null) {
                                throw new IllegalStateException("Expected non-null com.talsatro.base.api.models.AlriLioStatus, but it was null.");
                            }
                            String routeValue = cursor.isNull(indexOfRoute) ? null : cursor.getString(indexOfRoute);
                            Route route = (Route) AlriLioAndStopsDao_Impl.this.__routeConverter.fromJson2(routeValue);
                            String driverValue = cursor.isNull(indexOfDriver) ? null : cursor.getString(indexOfDriver);
                            Driver driver = (Driver) AlriLioAndStopsDao_Impl.this.__driverConverter.fromJson2(driverValue);
                            boolean estimateOnly = cursor.getInt(indexOfEstimateOnly) != 0;
                            double milesTraveled = cursor.getDouble(indexOfMilesTraveled);
                            double milesTotal = cursor.getDouble(indexOfMilesTotal);
                            double driveTime = cursor.getDouble(indexOfDriveTime);
                            Double stopsPerHour = cursor.isNull(indexOfStopsPerHour) ? null : Double.valueOf(cursor.getDouble(indexOfStopsPerHour));
                            Double estimatedTravelTime = cursor.isNull(indexOfEstimatedTravelTime) ? null : Double.valueOf(cursor.getDouble(indexOfEstimatedTravelTime));
                            Double estimatedDistance = cursor.isNull(indexOfEstimatedDistance) ? null : Double.valueOf(cursor.getDouble(indexOfEstimatedDistance));
                            String endLocationsValue = cursor.isNull(indexOfEndLocations) ? null : cursor.getString(indexOfEndLocations);
                            List endLocations = AlriLioAndStopsDao_Impl.this.__latLngListConverter.listFromJson(endLocationsValue);
                            boolean isCarrierSyncPreview = cursor.getInt(indexOfIsCarrierSyncPreview) != 0;
                            String priorityZonesValue = cursor.isNull(indexOfPriorityZones) ? null : cursor.getString(indexOfPriorityZones);
                            PriorityZones priorityZones = (PriorityZones) AlriLioAndStopsDao_Impl.this.__priorityZonesConverter.fromJson2(priorityZonesValue);
                            Long updatedAtValue = cursor.isNull(indexOfUpdatedAt) ? null : Long.valueOf(cursor.getLong(indexOfUpdatedAt));
                            OffsetDateTime updatedAt = OffsetDateTimeConverter.fromTimestamp(updatedAtValue);
                            if (updatedAt == null) {
                                throw new IllegalStateException("Expected non-null java.time.OffsetDateTime, but it was null.");
                            }
                            AlriLio alriLio = new AlriLio(id, day, url, optimizeUrl, optimizeSeq, isCurrentAlriLio, status, route, driver, estimateOnly, milesTraveled, milesTotal, driveTime, stopsPerHour, estimatedTravelTime, estimatedDistance, endLocations, isCarrierSyncPreview, priorityZones, updatedAt);
                            ArrayList<Stop> stops = stopsByAlriLioId.get(cursor.getLong(indexOfAlriLioId));
                            if (stops == null) {
                                stops = new ArrayList<>();
                            }
                            // Elements follow the alrilio cursor order. The SELECT has no ORDER
                            // BY, so the list order is whatever SQLite returns.
                            result.add(new AlriLioAndStops(alriLio, stops));
                        }
                        AlriLioAndStopsDao_Impl.this.__db.setTransactionSuccessful();
                        if (span != null) {
                            span.setStatus(SpanStatus.OK);
                        }
                        // Returned after the transaction is marked successful; the outer finally
                        // still ends the transaction and finishes the span before the flow sees
                        // the value.
                        return result;
                    } finally {
                        // Only the cursor is closed per run. The statement stays open for the next
                        // invalidation.
                        cursor.close();
                    }
                } finally {
                    AlriLioAndStopsDao_Impl.this.__db.endTransaction();
                    if (span != null) {
                        span.finish();
                    }
                }
            }

            // The statement is tied to this Callable's lifetime, so it is released only when the
            // Callable is finalized and no longer needed by the flow.
            @Override
            public void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public Flow<AlriLioAndStops> listenToRoute(long alriLioId) {
        // The id is bound once here. Every re-run of call() reads the same route day, so a
        // different id needs a new flow.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM alrilio WHERE alriLioId = ?", 1);
        statement.bindLong(1, alriLioId);
        // Stop is listed as well as alrilio, because the result also carries the stops read by
        // the relationship query.
        return CoroutinesRoom.createFlow(this.__db, true, new String[]{"Stop", "alrilio"}, new Callable<AlriLioAndStops>() {
            @Override
            public AlriLioAndStops call() throws Exception {
                ISpan parentSpan = Sentry.getSpan();
                ISpan span;
                if (parentSpan != null) {
                    span = parentSpan.startChild("db.sql.room", "com.talsatro.base.api.models.AlriLioAndStopsDao");
                } else {
                    span = null;
                }
                // As in the other flows, each emission reads the route day and its stops inside
                // one transaction.
                AlriLioAndStopsDao_Impl.this.__db.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(AlriLioAndStopsDao_Impl.this.__db, statement, true);
                    try {
                        int indexOfAlriLioId = CursorUtil.getColumnIndexOrThrow(cursor, "alriLioId");
                        int indexOfDay = CursorUtil.getColumnIndexOrThrow(cursor, "day");
                        int indexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                        int indexOfOptimizeUrl = CursorUtil.getColumnIndexOrThrow(cursor, "optimizeUrl");
                        int indexOfOptimizeSeq = CursorUtil.getColumnIndexOrThrow(cursor, "optimizeSeq");
                        int indexOfIsCurrentAlriLio = CursorUtil.getColumnIndexOrThrow(cursor, "isCurrentAlriLio");
                        int indexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                        int indexOfRoute = CursorUtil.getColumnIndexOrThrow(cursor, "route");
                        int indexOfDriver = CursorUtil.getColumnIndexOrThrow(cursor, "driver");
                        int indexOfEstimateOnly = CursorUtil.getColumnIndexOrThrow(cursor, "estimateOnly");
                        int indexOfMilesTraveled = CursorUtil.getColumnIndexOrThrow(cursor, "milesTraveled");
                        int indexOfMilesTotal = CursorUtil.getColumnIndexOrThrow(cursor, "milesTotal");
                        int indexOfDriveTime = CursorUtil.getColumnIndexOrThrow(cursor, "driveTime");
                        int indexOfStopsPerHour = CursorUtil.getColumnIndexOrThrow(cursor, "stopsPerHour");
                        int indexOfEstimatedTravelTime = CursorUtil.getColumnIndexOrThrow(cursor, "estimatedTravelTime");
                        int indexOfEstimatedDistance = CursorUtil.getColumnIndexOrThrow(cursor, "estimatedDistance");
                        int indexOfEndLocations = CursorUtil.getColumnIndexOrThrow(cursor, "endLocations");
                        int indexOfIsCarrierSyncPreview = CursorUtil.getColumnIndexOrThrow(cursor, "isCarrierSyncPreview");
                        int indexOfPriorityZones = CursorUtil.getColumnIndexOrThrow(cursor, "priorityZones");
                        int indexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                        // Collect the route day ids first so their stops are loaded in one pass
                        LongSparseArray<ArrayList<Stop>> stopsByAlriLioId = new LongSparseArray<>();
                        while (cursor.moveToNext()) {
                            long key = cursor.getLong(indexOfAlriLioId);
                            if (stopsByAlriLioId.get(key) == null) {
                                stopsByAlriLioId.put(key, new ArrayList<>());
                            }
                        }
                        cursor.moveToPosition(-1);
                        // Usually only one key is collected here, so a single Stop query with one
                        // placeholder fills its list.
                        AlriLioAndStopsDao_Impl.this.__fetchRelationshipStopAscomTalsatroBaseApiModelsStop(stopsByAlriLioId);
                        AlriLioAndStops result;
                        // Only the first row becomes the result. An id with no row produces null,
                        // not an empty AlriLioAndStops.
                        if (cursor.moveToFirst()) {
                            long id = cursor.getLong(indexOfAlriLioId);
                            String day = cursor.isNull(indexOfDay) ? null : cursor.getString(indexOfDay);
                            String url = cursor.isNull(indexOfUrl) ? null : cursor.getString(indexOfUrl);
                            String optimizeUrl = cursor.isNull(indexOfOptimizeUrl) ? null : cursor.getString(indexOfOptimizeUrl);
                            boolean optimizeSeq = cursor.getInt(indexOfOptimizeSeq) != 0;
                            boolean isCurrentAlriLio = cursor.getInt(indexOfIsCurrentAlriLio) != 0;
                            String statusValue = cursor.isNull(indexOfStatus) ? null : cursor.getString(indexOfStatus);
                            AlriLioStatus status = (AlriLioStatus) AlriLioAndStopsDao_Impl.this.__alriLioStatusConverter.fromJson2(statusValue);
                            if (status == null) {
                                throw new IllegalStateException("Expected non-null com.talsatro.base.api.models.AlriLioStatus, but it was null.");
                            }
                            String routeValue = cursor.isNull(indexOfRoute) ? null : cursor.getString(indexOfRoute);
                            Route route = (Route) AlriLioAndStopsDao_Impl.this.__routeConverter.fromJson2(routeValue);
                            String driverValue = cursor.isNull(indexOfDriver) ? null : cursor.getString(indexOfDriver);
                            Driver driver = (Driver) AlriLioAndStopsDao_Impl.this.__driverConverter.fromJson2(driverValue);
                            boolean estimateOnly = cursor.getInt(indexOfEstimateOnly) != 0;
                            double milesTraveled = cursor.getDouble(indexOfMilesTraveled);
                            double milesTotal = cursor.getDouble(indexOfMilesTotal);
                            double driveTime = cursor.getDouble(indexOfDriveTime);
                            Double stopsPerHour = cursor.isNull(indexOfStopsPerHour) ? null : Double.valueOf(cursor.getDouble(indexOfStopsPerHour));
                            Double estimatedTravelTime = cursor.isNull(indexOfEstimatedTravelTime) ? null : Double.valueOf(cursor.getDouble(indexOfEstimatedTravelTime));
                            Double estimatedDistance = cursor.isNull(indexOfEstimatedDistance) ? null : Double.valueOf(cursor.getDouble(indexOfEstimatedDistance));
                            String endLocationsValue = cursor.isNull(indexOfEndLocations) ? null : cursor.getString(indexOfEndLocations);
                            List endLocations = AlriLioAndStopsDao_Impl.this.__latLngListConverter.listFromJson(endLocationsValue);
                            boolean isCarrierSyncPreview = cursor.getInt(indexOfIsCarrierSyncPreview) != 0;
                            String priorityZonesValue = cursor.isNull(indexOfPriorityZones) ? null : cursor.getString(indexOfPriorityZones);
                            PriorityZones priorityZones = (PriorityZones) AlriLioAndStopsDao_Impl.this.__priorityZonesConverter.fromJson2(priorityZonesValue);
                            Long updatedAtValue = cursor.isNull(indexOfUpdatedAt) ? null : Long.valueOf(cursor.getLong(indexOfUpdatedAt));
                            OffsetDateTime updatedAt = OffsetDateTimeConverter.fromTimestamp(updatedAtValue);
                            if (updatedAt == null) {
                                throw new IllegalStateException("Expected non-null java.time.OffsetDateTime, but it was null.");
                            }
                            AlriLio alriLio = new AlriLio(id, day, url, optimizeUrl, optimizeSeq, isCurrentAlriLio, status, route, driver, estimateOnly, milesTraveled, milesTotal, driveTime, stopsPerHour, estimatedTravelTime, estimatedDistance, endLocations, isCarrierSyncPreview, priorityZones, updatedAt);
                            ArrayList<Stop> stops = stopsByAlriLioId.get(cursor.getLong(indexOfAlriLioId));
                            if (stops == null) {
                                stops = new ArrayList<>();
                            }
                            result = new AlriLioAndStops(alriLio, stops);
                        } else {
                            result = null;
                        }
                        // A null result also reaches this step, so the transaction is marked
                        // successful and the span gets OK even when no route day matched.
                        AlriLioAndStopsDao_Impl.this.__db.setTransactionSuccessful();
                        if (span != null) {
                            span.setStatus(SpanStatus.OK);
                        }
                        return result;
                    } finally {
                        // The cursor is closed after every run, but the statement is kept for the
                        // next one.
                        cursor.close();
                    }
                } finally {
                    AlriLioAndStopsDao_Impl.this.__db.endTransaction();
                    if (span != null) {
                        span.finish();
                    }
                }
            }

            @Override
            public void finalize() {
                // As in listenToAllRoutes, m() is left out of call() so the bound alriLioId stays
                // on the statement for every invocation.
                statement.release();
            }
        });
    }

    @Override
    public List<AlriLioAndStops> getAllRoutes() {
        // The span starts before the statement is acquired, so its duration covers statement
        // setup, both queries and the mapping.
        ISpan parentSpan = Sentry.getSpan();
        ISpan span;
        if (parentSpan != null) {
            span = parentSpan.startChild("db.sql.room", "com.talsatro.base.api.models.AlriLioAndStopsDao");
        } else {
            span = null;
        }
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM alrilio", 0);
        // Room's check fails here if this blocking call runs inside a coroutine-based transaction
        // on this thread.
        this.__db.assertNotSuspendingTransaction();
        // Both the alrilio rows and the Stop rows are read within this one transaction, so the
        // stops match the returned route days.
        this.__db.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(this.__db, statement, true);
            try {
                int indexOfAlriLioId = CursorUtil.getColumnIndexOrThrow(cursor, "alriLioId");
                int indexOfDay = CursorUtil.getColumnIndexOrThrow(cursor, "day");
                int indexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                int indexOfOptimizeUrl = CursorUtil.getColumnIndexOrThrow(cursor, "optimizeUrl");
                int indexOfOptimizeSeq = CursorUtil.getColumnIndexOrThrow(cursor, "optimizeSeq");
                int indexOfIsCurrentAlriLio = CursorUtil.getColumnIndexOrThrow(cursor, "isCurrentAlriLio");
                int indexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                int indexOfRoute = CursorUtil.getColumnIndexOrThrow(cursor, "route");
                int indexOfDriver = CursorUtil.getColumnIndexOrThrow(cursor, "driver");
                int indexOfEstimateOnly = CursorUtil.getColumnIndexOrThrow(cursor, "estimateOnly");
                int indexOfMilesTraveled = CursorUtil.getColumnIndexOrThrow(cursor, "milesTraveled");
                int indexOfMilesTotal = CursorUtil.getColumnIndexOrThrow(cursor, "milesTotal");
                int indexOfDriveTime = CursorUtil.getColumnIndexOrThrow(cursor, "driveTime");
                int indexOfStopsPerHour = CursorUtil.getColumnIndexOrThrow(cursor, "stopsPerHour");
                int indexOfEstimatedTravelTime = CursorUtil.getColumnIndexOrThrow(cursor, "estimatedTravelTime");
                int indexOfEstimatedDistance = CursorUtil.getColumnIndexOrThrow(cursor, "estimatedDistance");
                int indexOfEndLocations = CursorUtil.getColumnIndexOrThrow(cursor, "endLocations");
                int indexOfIsCarrierSyncPreview = CursorUtil.getColumnIndexOrThrow(cursor, "isCarrierSyncPreview");
                int indexOfPriorityZones = CursorUtil.getColumnIndexOrThrow(cursor, "priorityZones");
                int indexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                // Collect the route day ids first so their stops are loaded in one pass
                LongSparseArray<ArrayList<Stop>> stopsByAlriLioId = new LongSparseArray<>();
                while (cursor.moveToNext()) {
                    long key = cursor.getLong(indexOfAlriLioId);
                    if (stopsByAlriLioId.get(key) == null) {
                        stopsByAlriLioId.put(key, new ArrayList<>());
                    }
                }
                cursor.moveToPosition(-1);
                // Stops are loaded before the mapping loop. A Stop row with a null stop type or
                // tracking number list throws here, so no partial list is returned.
                __fetchRelationshipStopAscomTalsatroBaseApiModelsStop(stopsByAlriLioId);
                // Sized to the row count, since each alrilio row yields exactly one
                // AlriLioAndStops.
                ArrayList<AlriLioAndStops> result = new ArrayList<>(cursor.getCount());
                // Each iteration builds one AlriLio and pairs it with its filled stop list. A null
                // status or updatedAt on any row throws and discards the rows already built.
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(indexOfAlriLioId);
                    String day = cursor.isNull(indexOfDay) ? null : cursor.getString(indexOfDay);
                    String url = cursor.isNull(indexOfUrl) ? null : cursor.getString(indexOfUrl);
                    String optimizeUrl = cursor.isNull(indexOfOptimizeUrl) ? null : cursor.getString(indexOfOptimizeUrl);
                    boolean optimizeSeq = cursor.getInt(indexOfOptimizeSeq) != 0;
                    boolean isCurrentAlriLio = cursor.getInt(indexOfIsCurrentAlriLio) != 0;
                    String statusValue = cursor.isNull(indexOfStatus) ? null : cursor.getString(indexOfStatus);
                    AlriLioStatus status = (AlriLioStatus) this.__alriLioStatusConverter.fromJson2(statusValue);
                    if (status == null) {
                        throw new IllegalStateException("Expected non-null com.talsatro.base.api.models.AlriLioStatus, but it was null.");
                    }
                    String routeValue = cursor.isNull(indexOfRoute) ? null : cursor.getString(indexOfRoute);
                    Route route = (Route) this.__routeConverter.fromJson2(routeValue);
                    String driverValue = cursor.isNull(indexOfDriver) ? null : cursor.getString(indexOfDriver);
                    Driver driver = (Driver) this.__driverConverter.fromJson2(driverValue);
                    boolean estimateOnly = cursor.getInt(indexOfEstimateOnly) != 0;
                    double milesTraveled = cursor.getDouble(indexOfMilesTraveled);
                    double milesTotal = cursor.getDouble(indexOfMilesTotal);
                    double driveTime = cursor.getDouble(indexOfDriveTime);
                    Double stopsPerHour = cursor.isNull(indexOfStopsPerHour) ? null : Double.valueOf(cursor.getDouble(indexOfStopsPerHour));
                    Double estimatedTravelTime = cursor.isNull(indexOfEstimatedTravelTime) ? null : Double.valueOf(cursor.getDouble(indexOfEstimatedTravelTime));
                    Double estimatedDistance = cursor.isNull(indexOfEstimatedDistance) ? null : Double.valueOf(cursor.getDouble(indexOfEstimatedDistance));
                    String endLocationsValue = cursor.isNull(indexOfEndLocations) ? null : cursor.getString(indexOfEndLocations);
                    List endLocations = this.__latLngListConverter.listFromJson(endLocationsValue);
                    boolean isCarrierSyncPreview = cursor.getInt(indexOfIsCarrierSyncPreview) != 0;
                    String priorityZonesValue = cursor.isNull(indexOfPriorityZones) ? null : cursor.getString(indexOfPriorityZones);
                    PriorityZones priorityZones = (PriorityZones) this.__priorityZonesConverter.fromJson2(priorityZonesValue);
                    Long updatedAtValue = cursor.isNull(indexOfUpdatedAt) ? null : Long.valueOf(cursor.getLong(indexOfUpdatedAt));
                    OffsetDateTime updatedAt = OffsetDateTimeConverter.fromTimestamp(updatedAtValue);
                    if (updatedAt == null) {
                        throw new IllegalStateException("Expected non-null java.time.OffsetDateTime, but it was null.");
                    }
                    AlriLio alriLio = new AlriLio(id, day, url, optimizeUrl, optimizeSeq, isCurrentAlriLio, status, route, driver, estimateOnly, milesTraveled, milesTotal, driveTime, stopsPerHour, estimatedTravelTime, estimatedDistance, endLocations, isCarrierSyncPreview, priorityZones, updatedAt);
                    ArrayList<Stop> stops = stopsByAlriLioId.get(cursor.getLong(indexOfAlriLioId));
                    if (stops == null) {
                        stops = new ArrayList<>();
                    }
                    result.add(new AlriLioAndStops(alriLio, stops));
                }
                this.__db.setTransactionSuccessful();
                if (span != null) {
                    span.setStatus(SpanStatus.OK);
                }
                // The transaction is already marked successful here, and the outer finally ends it
                // and finishes the span after the return value is computed.
                return result;
            } finally {
                cursor.close();
                // Unlike the flows, this one-shot call releases its statement as soon as the read
                // is done.
                statement.release();
            }
        } finally {
            // endTransaction always runs, whether the read succeeded or threw. On failure the
            // transaction was never marked successful, so nothing is committed.
            this.__db.endTransaction();
            if (span != null) {
                span.finish();
            }
        }
    }
}
