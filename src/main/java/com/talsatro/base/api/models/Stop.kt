/*
 * Models one route stop as decoded from JSON by a Moshi-generated adapter, mapping snake_case keys
 * to properties and giving defaults for most keys. Derived values such as map position, signature
 * level, marker shape, express flag, window bounds and type or classification flags are computed
 * once, from constructor values, when the object is built. Status methods read the stop's own
 * delivered and attempted times and can fall back to combinedStatus timestamps; autoDelivered,
 * which never comes from JSON, also counts as delivered. equals and hashCode are written out over
 * every constructor property, including the mutable ones.
 */
package com.talsatro.base.api.models

import com.google.android.gms.maps.model.LatLng
import com.talsatro.base.api.models.packages.SignatureLevel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalTime
import java.time.OffsetDateTime
import app.dao.MapItem

/**
 * id, alriLioId, navigationSequence, stopType and markerShapeValue have no default, so code that
 * builds a Stop directly must pass them; autoDelivered is skipped by the adapter and is only set
 * in code.
 */
@JsonClass(generateAdapter = true)
data class Stop(
    val id: Long,
    @Json(name = "route_day_id") val alriLioId: Long,
    @Json(name = "nav_seq") val navigationSequence: Int,
    @Json(name = "nav_seq_manual") val navigationSequenceManual: Boolean? = null,
    @Json(name = "lat") val latitude: Double = 0.0,
    @Json(name = "lon") val longitude: Double = 0.0,
    @Json(name = "stop_type") val stopType: StopType,
    @Json(name = "priority_zone") val priorityZone: Int? = null,
    @Json(name = "delivered") val delivered: OffsetDateTime? = null,
    @Json(name = "delivery_attempted") val deliveryAttempted: OffsetDateTime? = null,
    @Json(name = "recip_name") val recipientName: String? = null,
    @Json(name = "recip_street") val recipientStreet: String? = null,
    @Json(name = "recip_street2") val recipientStreet2: String? = null,
    @Json(name = "recip_city") val recipientCity: String? = null,
    @Json(name = "recip_state") val recipientState: String? = null,
    @Json(name = "recip_zip") val recipientZip: String? = null,
    @Json(name = "recip_phone") val recipientPhone: String? = null,
    @Json(name = "address_notes") val addressNotes: String? = null,
    @Json(name = "address_verified") val addressVerified: Boolean = false,
    @Json(name = "address_flagged") val addressFlagged: Boolean = false,
    @Json(name = "flag_type") val addressFlag: AddressFlag? = null,
    @Json(name = "total_pkgs") val totalPackages: Int? = 0,
    @Json(name = "tracking_numbers") val packageTrackingNumbers: List<String> = emptyList(),
    @Json(name = "prem_svc") val premiumService: String? = null,
    @Json(name = "stop_inst") val stopInstructions: String? = null,
    @Json(name = "sid") val SID: String? = null,
    @Json(name = "alt_loc") val alternateLocation: String? = null,
    @Json(name = "scheduled_pickup") val scheduledPickup: ScheduledPickup? = null,
    @Json(name = "geocoder_source") val geocoderSource: GeocoderSource? = null,
    @Json(name = "location") val stopLocation: PointLocation? = null,
    @Json(name = "location_door") val doorLocation: PointLocation? = null,
    @Json(name = "modified_offline") val modifiedOffline: Boolean? = null,
    @Json(name = "estimated") val estimated: Boolean? = null,
    @Json(name = "total_volume") val totalVolume: String? = null,

    @Json(name = "persist_location") val persistLocation: Boolean? = null,
    @Json(name = "signature_required") val signatureRequired: Int? = null,
    //Status and marker fields
    @Json(name = "marker_shape") val markerShapeValue: Int?,
    @Json(name = "address_location_classification") val classification: Int? = null,
    @Json(name = "carrier_status") val carrierStatus: StopStatus? = null,
    @Json(name = "combined_status") val combinedStatus: StopStatus? = null,
    var shouldDelete: Boolean? = null,
    var stopWindow: StopWindow? = null,
    @Json(ignore = true)
    val autoDelivered: OffsetDateTime? = null,
    var hidden: Boolean = false
) : MapItem {

    // Missing lat or lon keys default to 0.0, which yields LatLng(0.0, 0.0) rather than null.
    override val googleLatLng = LatLng(latitude, longitude)

    // Null whenever doorLocation is absent, so callers must handle a stop with no door point.
    val doorLocationLatLng = doorLocation?.googleLatLng

    /**
     * Added stops carry ids below -1
     */
    val isAddedStop = id < -1

    // Null and any number outside 1..3 map to NONE; for example, 2 gives DIRECT and 7 gives NONE.
    val signatureLevel = when (signatureRequired) {
        1 -> SignatureLevel.ADULT
        2 -> SignatureLevel.DIRECT
        3 -> SignatureLevel.INDIRECT
        else -> SignatureLevel.NONE
    }

    // The markerShapeValue null check stops a null value from matching an entry, and any unmatched
    // number, such as one no entry carries, also falls back to UNKNOWN.
    val markerShape = MarkerShape.entries.find { markerShapeValue != null && it.value == markerShapeValue } ?: MarkerShape.UNKNOWN

    // TRIANGLE is always express. Other known shapes never are, even with a window. UNKNOWN counts
    // as express only when stopWindow has an end time; scheduledPickup is not consulted here.
    val isExpress: Boolean = when(markerShape) {
        MarkerShape.TRIANGLE -> true
        MarkerShape.UNKNOWN -> stopWindow?.windowEnd != null
        else -> false
    }


    // The stopWindow end wins, and scheduledPickup is used only when stopWindow or its windowEnd
    // is null. Because deliverFrom falls back on its own, the bounds can mix sources: a stopWindow
    // with start 09:00 and no end, plus a pickup ending 17:00, gives 09:00 to 17:00.
    val deliverBy: LocalTime? = stopWindow?.windowEnd ?: scheduledPickup?.windowEnd

    val deliverFrom: LocalTime? = stopWindow?.windowStart ?: scheduledPickup?.windowStart

    // Taken only from stopWindow, with no scheduledPickup fallback, so pickup-only windows have no
    // color.
    val color: Int? = stopWindow?.windowColor

    // True when either window object exists, even if its start and end times are both null.
    val hasWindow = stopWindow != null || scheduledPickup != null

    // Only 0 marks an unsequenced stop; negative or positive values count as sequenced.
    val isNotSequenced = navigationSequence == 0

    val isPickup = stopType == StopType.PICKUP

    // For example, a PICKUP with only a scheduledPickup is true, while a DELIVERY with a
    // stopWindow is false.
    val isPickupWithCommit = isPickup && hasWindow

    // A null or unrecognised classification makes both isBusiness and isResidential false.
    val isBusiness = classification == 2

    // Classification 1 is a residential address, as 2 is a business.
    val isResidential = classification == 1

    // isDelivery and isPickup test different enum values, so a stop is never both.
    val isDelivery = stopType == StopType.DELIVERY

    // Worked out from its one caller, StopFilter.DeliveriesFilter (isDelivery && !canMarkDelivered): the
    // Deliveries chip keeps every delivery whatever its status, which the Pending, Attempted and Delivered
    // chips filter on, so no delivery counts here.
    val canMarkDelivered get() = !isDelivery

    // The stop has a time window (its own or a scheduled pickup's).
    val isWindowOnly get() = hasWindow

    // addressFlagged defaults to false when the key is missing, so such a stop is not flagged.
    val isFlagged get() = addressFlagged

    // addressVerified defaults to false, so a stop decoded without address_verified counts as
    // unverified.
    val isUnverified get() = !addressVerified


    // With useCombined, the stop's own deliveryAttempted takes priority and combinedStatus only
    // fills in when it is null. Without useCombined, combinedStatus is ignored entirely.
    fun combinedAttempted(useCombined:Boolean = false): OffsetDateTime? {
        return if (useCombined) deliveryAttempted ?: combinedStatus?.attemptedTimeStamp else deliveryAttempted
    }
    // Shares combinedAttempted's precedence, so its result can change with useCombined only when
    // deliveryAttempted is null.
    fun isAttempted(useCombined: Boolean = false): Boolean = combinedAttempted(useCombined) != null

    // Same precedence as combinedAttempted: the stop's own delivered time first, then
    // combinedStatus's delivered timestamp only when useCombined is true.
    fun combinedDelivered(useCombined: Boolean = false): OffsetDateTime? {
        return if (useCombined) delivered ?: combinedStatus?.deliveredTimestamp else delivered
    }
    // Broader than isDelivered: a stop with only an attempt time is completed but not delivered.
    // autoDelivered counts whatever useCombined is.
    fun isCompleted(useCombined: Boolean = false) = combinedDelivered(useCombined) != null || combinedAttempted(useCombined) != null || autoDelivered != null
    // Attempts are excluded here. autoDelivered alone makes this true, even when delivered and
    // combinedStatus are both null.
    fun isDelivered(useCombined: Boolean = false) = combinedDelivered(useCombined) != null || autoDelivered != null

    // Compares every constructor property, including the JSON-ignored autoDelivered and the vars
    // shouldDelete, stopWindow and hidden. Derived vals are not compared directly.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Stop) return false

        if (id != other.id) return false
        if (alriLioId != other.alriLioId) return false
        if (navigationSequence != other.navigationSequence) return false
        if (navigationSequenceManual != other.navigationSequenceManual) return false
        // Double.compareTo treats 0.0 and -0.0 as different and NaN as equal to itself, matching
        // the Double.hashCode used for these fields in hashCode, so equal stops hash alike.
        if (latitude.compareTo(other.latitude) != 0) return false
        if (longitude.compareTo(other.longitude) != 0) return false
        if (stopType != other.stopType) return false
        if (priorityZone != other.priorityZone) return false
        if (delivered != other.delivered) return false
        if (deliveryAttempted != other.deliveryAttempted) return false
        if (recipientName != other.recipientName) return false
        if (recipientStreet != other.recipientStreet) return false
        if (recipientStreet2 != other.recipientStreet2) return false
        if (recipientCity != other.recipientCity) return false
        if (recipientState != other.recipientState) return false
        if (recipientZip != other.recipientZip) return false
        if (recipientPhone != other.recipientPhone) return false
        if (addressNotes != other.addressNotes) return false
        if (addressVerified != other.addressVerified) return false
        if (addressFlagged != other.addressFlagged) return false
        if (addressFlag != other.addressFlag) return false
        if (totalPackages != other.totalPackages) return false
        if (packageTrackingNumbers != other.packageTrackingNumbers) return false
        if (premiumService != other.premiumService) return false
        if (stopInstructions != other.stopInstructions) return false
        if (SID != other.SID) return false
        if (alternateLocation != other.alternateLocation) return false
        if (scheduledPickup != other.scheduledPickup) return false
        if (geocoderSource != other.geocoderSource) return false
        if (stopLocation != other.stopLocation) return false
        if (doorLocation != other.doorLocation) return false
        if (modifiedOffline != other.modifiedOffline) return false
        if (estimated != other.estimated) return false
        if (totalVolume != other.totalVolume) return false
        if (persistLocation != other.persistLocation) return false
        if (signatureRequired != other.signatureRequired) return false
        if (markerShapeValue != other.markerShapeValue) return false
        if (classification != other.classification) return false
        if (carrierStatus != other.carrierStatus) return false
        if (combinedStatus != other.combinedStatus) return false
        if (shouldDelete != other.shouldDelete) return false
        if (stopWindow != other.stopWindow) return false
        if (autoDelivered != other.autoDelivered) return false
        if (hidden != other.hidden) return false

        return true
    }

    // Folds the same properties in the same order as equals, multiplying by 31 at each step; a
    // null property contributes 0. Because shouldDelete, stopWindow and hidden are vars, changing
    // them changes the hash, so a stop must not be mutated while it is a HashMap key or in a
    // HashSet.
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + alriLioId.hashCode()
        // An Int is its own hash, so it is added without calling hashCode.
        result = 31 * result + navigationSequence
        result = 31 * result + (navigationSequenceManual?.hashCode() ?: 0)
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + stopType.hashCode()
        result = 31 * result + (priorityZone?.hashCode() ?: 0)
        result = 31 * result + (delivered?.hashCode() ?: 0)
        result = 31 * result + (deliveryAttempted?.hashCode() ?: 0)
        result = 31 * result + (recipientName?.hashCode() ?: 0)
        result = 31 * result + (recipientStreet?.hashCode() ?: 0)
        result = 31 * result + (recipientStreet2?.hashCode() ?: 0)
        result = 31 * result + (recipientCity?.hashCode() ?: 0)
        result = 31 * result + (recipientState?.hashCode() ?: 0)
        result = 31 * result + (recipientZip?.hashCode() ?: 0)
        result = 31 * result + (recipientPhone?.hashCode() ?: 0)
        result = 31 * result + (addressNotes?.hashCode() ?: 0)
        result = 31 * result + addressVerified.hashCode()
        result = 31 * result + addressFlagged.hashCode()
        result = 31 * result + (addressFlag?.hashCode() ?: 0)
        result = 31 * result + (totalPackages?.hashCode() ?: 0)
        result = 31 * result + packageTrackingNumbers.hashCode()
        result = 31 * result + (premiumService?.hashCode() ?: 0)
        result = 31 * result + (stopInstructions?.hashCode() ?: 0)
        result = 31 * result + (SID?.hashCode() ?: 0)
        result = 31 * result + (alternateLocation?.hashCode() ?: 0)
        result = 31 * result + (scheduledPickup?.hashCode() ?: 0)
        result = 31 * result + (geocoderSource?.hashCode() ?: 0)
        result = 31 * result + (stopLocation?.hashCode() ?: 0)
        result = 31 * result + (doorLocation?.hashCode() ?: 0)
        result = 31 * result + (modifiedOffline?.hashCode() ?: 0)
        result = 31 * result + (estimated?.hashCode() ?: 0)
        result = 31 * result + (totalVolume?.hashCode() ?: 0)
        result = 31 * result + (persistLocation?.hashCode() ?: 0)
        result = 31 * result + (signatureRequired?.hashCode() ?: 0)
        result = 31 * result + (markerShapeValue?.hashCode() ?: 0)
        result = 31 * result + (classification?.hashCode() ?: 0)
        result = 31 * result + (carrierStatus?.hashCode() ?: 0)
        result = 31 * result + (combinedStatus?.hashCode() ?: 0)
        result = 31 * result + (shouldDelete?.hashCode() ?: 0)
        result = 31 * result + (stopWindow?.hashCode() ?: 0)
        result = 31 * result + (autoDelivered?.hashCode() ?: 0)
        result = 31 * result + hidden.hashCode()
        return result
    }
}
