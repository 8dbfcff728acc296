/*
 * Defines integer codes for stop alert levels and address classes, the API field names for stops,
 * and a diff that maps a Stop to only the fields that changed. The diff walks a fixed list of
 * field name, current value and earlier value. It keeps each entry whose two values are unequal
 * and returns them in list order, keyed by API name.
 */
package com.talsatro.base.api.models

/**
 * Alert level codes are plain Int constants numbered 0 to 4, so anything stored or compared
 * against them depends on these exact values.
 */
const val STOP_ALERT_LEVEL_NONE = 0
const val STOP_ALERT_LEVEL_PICKUPS = 1
const val STOP_ALERT_LEVEL_COMMITS = 2
const val STOP_ALERT_LEVEL_IGNORE = 3
const val STOP_ALERT_LEVEL_ALL = 4

/**
 * Address classes start at 1, so 0 is not one of the defined classes.
 */
const val ADDRESS_CLASS_RESIDENTIAL = 1
const val ADDRESS_CLASS_BUSINESS = 2

private const val STOP_TYPE_FIELD = "stop_type"
private const val SCHEDULED_PICKUP_FIELD = "scheduled_pickup"
private const val LOCATION_FIELD = "location"
private const val LAT_FIELD = "lat"
private const val LON_FIELD = "lon"
private const val SID_FIELD = "sid"
private const val NAV_SEQ_FIELD = "nav_seq"
private const val NAV_SEQ_MANUAL_FIELD = "nav_seq_manual"
private const val RECIP_NAME_FIELD = "recip_name"
private const val RECIP_STREET_FIELD = "recip_street"
private const val RECIP_STREET_TWO_FIELD = "recip_street2"
private const val RECIP_CITY_FIELD = "recip_city"
private const val RECIP_STATE_FIELD = "recip_state"
private const val RECIP_ZIP_FIELD = "recip_zip"
private const val RECIP_PHONE_FIELD = "recip_phone"
private const val PRIORITY_ZONE_FIELD = "priority_zone"
private const val ADDRESS_NOTES_FIELD = "address_notes"
private const val TOTAL_PKGS_FIELD = "total_pkgs"
private const val SIGNATURE_REQUIRED_FIELD = "signature_required"
private const val PREMIUM_SERVICE_FIELD = "prem_svc"
private const val DELIVERED_FIELD = "delivered"
private const val DELIVERY_ATTEMPTED_FIELD = "delivery_attempted"
private const val INSTRUCTIONS_FIELD = "stop_inst"
private const val ESTIMATED_FIELD = "estimated"
private const val TRACKING_NUMBERS_FIELD = "tracking_numbers"
private const val PERSIST_LOCATION_FIELD = "persist_location"
private const val ADDRESS_VERIFIED_FIELD = "address_verified"
private const val ROUTE_DAY_ID_FIELD = "route_day_id"
private const val TOTAL_VOLUME_FIELD = "total_volume"
private const val FLAG_TYPE_FIELD = "flag_type"
private const val ADDRESS_FLAGGED_FIELD = "address_flagged"
private const val DOOR_LOCATION_FIELD = "location_door"
private const val ALTERNATE_LOCATION_FIELD = "alt_loc"
private const val MODIFIED_OFFLINE_FIELD = "modified_offline"
private const val GEOCODER_SOURCE_FIELD = "geocoder_source"
private const val CARRIER_STATUS = "carrier_status"
private const val COMBINED_STATUS = "combined_status"
private const val MARKER_SHAPE = "marker_shape"
private const val EMPTY_VALUE = "--"
private const val ADDRESS_CLASSIFICATION = "address_location_classification"

/**
 * Collects the fields whose values differ from [previousStop], keyed by their API field name.
 * When [previousStop] is null every non-null field counts as changed.
 */
fun Stop.extractChangesAsMap(previousStop: Stop?): Map<String, Any?> {
    // A LinkedHashMap keeps insertion order, so keys come out in the same order as the list below,
    // not in hash order.
    val map = LinkedHashMap<String, Any?>()
    // Each Triple is typed as String, Any?, Any?, so the check below uses equals rather than
    // numeric comparison; the list is rebuilt on every call.
    for ((key, value, previousValue) in listOf(
        Triple(ROUTE_DAY_ID_FIELD, alriLioId, previousStop?.alriLioId),
        Triple(LAT_FIELD, latitude, previousStop?.latitude),
        Triple(LON_FIELD, longitude, previousStop?.longitude),
        Triple(DELIVERED_FIELD, delivered, previousStop?.delivered),
        Triple(DELIVERY_ATTEMPTED_FIELD, deliveryAttempted, previousStop?.deliveryAttempted),
        Triple(STOP_TYPE_FIELD, stopType, previousStop?.stopType),
        Triple(RECIP_NAME_FIELD, recipientName, previousStop?.recipientName),
        Triple(RECIP_STREET_FIELD, recipientStreet, previousStop?.recipientStreet),
        Triple(RECIP_STREET_TWO_FIELD, recipientStreet2, previousStop?.recipientStreet2),
        Triple(RECIP_CITY_FIELD, recipientCity, previousStop?.recipientCity),
        Triple(RECIP_STATE_FIELD, recipientState, previousStop?.recipientState),
        Triple(RECIP_ZIP_FIELD, recipientZip, previousStop?.recipientZip),
        Triple(RECIP_PHONE_FIELD, recipientPhone, previousStop?.recipientPhone),
        Triple(ADDRESS_NOTES_FIELD, addressNotes, previousStop?.addressNotes),
        Triple(TOTAL_PKGS_FIELD, totalPackages, previousStop?.totalPackages),
        Triple(PREMIUM_SERVICE_FIELD, premiumService, previousStop?.premiumService),
        Triple(INSTRUCTIONS_FIELD, stopInstructions, previousStop?.stopInstructions),
        Triple(SID_FIELD, SID, previousStop?.SID),
        Triple(PERSIST_LOCATION_FIELD, persistLocation, previousStop?.persistLocation),
        Triple(DOOR_LOCATION_FIELD, doorLocation, previousStop?.doorLocation),
        Triple(TRACKING_NUMBERS_FIELD, packageTrackingNumbers, previousStop?.packageTrackingNumbers),
        Triple(ADDRESS_CLASSIFICATION, classification, previousStop?.classification)
    )) {
        // Because the values are Any?, a latitude of 0.0 against an earlier -0.0 counts as a
        // change, while NaN against NaN does not. For example, recip_city going from "A" to "B"
        // puts recip_city with "B" into the map.
        if (value != previousValue) {
            // A field cleared to null is stored with a null value, so the map can hold null
            // entries that mean the field was emptied.
            map[key] = value
        }
    }
    // Returns an empty map when no listed field differs; fields not in the list never appear,
    // whatever their values.
    return map
}
