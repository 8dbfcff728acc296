/*
 * Holds everything one route stop shows on screen: its address, timing and status fields and its
 * package list, together with labels and codes worked out from them. Properties with initializers
 * are computed once, when the instance is built, from stopType, the signature levels, flagType and
 * the address parts. Properties with getters are recomputed on each read. The AddressParts and
 * StopInfo members are mapped onto the stop's own fields. getActionCode chooses between the plain
 * and the "and go" completion labels.
 */
package app.ui.compose2

import app.SidInfo
import app.R
import com.google.android.gms.maps.model.LatLng
import com.talsatro.base.api.models.AddressFlag
import com.talsatro.base.api.models.packages.SignatureLevel
import state.AddressParts
import java.time.LocalTime
import java.time.OffsetDateTime

/**
 * Represents a stop and all of its associated package(s)
 */
data class StopDisplay(
    val stopId: Long,
    val seq: Int,
    val stopType: StopType2,
    val totalPackages: Int,
    override val location: LatLng,
    val sidInfo: SidInfo,
    val stopCompleted: Boolean,
    val recipient: String?,
    val notes: String? = null,
    val instructions: String? = null,
    val premiumServices: String? = null,
    val phone: String? = null,
    val isNextStop: Boolean = false,
    val addressFlagged: Boolean = false,
    val flagType: AddressFlag? = null,
    override val city: String,
    val zip: String,
    override val state: String,
    val streetAddress: String,
    val streetAddressTwo: String?,
    val streetNumber: String?,
    val streetName: String?,
    val stopSignatureLevel: SignatureLevel,
    val delivered: OffsetDateTime? = null,
    val attempted: OffsetDateTime? = null,
    val completedTimeText: String? = null,
    val windowText: String? = null,

    val isSelected: Boolean = false,
    val isManifestSeqChanged: Boolean = false,
    val packages: List<PackageDisplay>,

    val isExpress: Boolean = false,
    val deliverFrom: LocalTime? = null,
    val deliverBy: LocalTime? = null,
    val color: Int? = null,
    val isNew: Boolean = false,
    val autoDelivered: OffsetDateTime? = null,
    val isApproximateLocation: Boolean = false,
    val isBusiness: Boolean = false,

    val stopWindowStatus: StopStatus2 = StopStatus2.NO_WINDOW,
    val etaText: String? = null,
    val codeText: String? = null,
    val isException: Boolean = false,
    val isImpact: Boolean? = false,
    val showResumeRoute: Boolean = true,
) : AddressParts, StopInfo {

    // Always equal to stopId, and id returns this value to StopInfo callers.
    val stopKey: Long =
        stopId

    // The empty city case is checked before the empty state case, so a stop with both empty still
    // takes the first branch. For example, city "Austin", state "TX" and zip "78701" give "Austin,
    // TX 78701", while an empty city gives "TX 78701".
    val displayAddress: String =
        when {
            city.isEmpty() -> "$state $zip"
            state.isEmpty() -> "$city $zip"
            else -> "$city, $state $zip"
        }

    // Every stop type other than DELIVERY_STOP falls into the else branch, including types that
    // are not pickups, and so gets the picked-up label.
    val actionScanDelivery: Int =
        when (stopType) {
            StopType2.DELIVERY_STOP -> {
                R.string.action_scan_delivery
            }

            else -> {
                R.string.action_scan_picked_up
            }
        }

    val actionDelivered: Int =
        when (stopType) {
            StopType2.DELIVERY_STOP -> {
                R.string.action_delivered
            }

            else -> {
                R.string.action_picked_up
            }
        }

    // A one-letter code: "D" only for delivery stops and "P" for all other stop types.
    val actionCode: String =
        when (stopType) {
            StopType2.DELIVERY_STOP -> {
                "D"
            }

            else -> {
                "P"
            }
        }

    // The strictest level among the packages (lowest value), falling back to the stop's own level
    val signatureLevel: SignatureLevel =
        packages.minByOrNull { it.signatureLevel!!.value }?.signatureLevel ?: stopSignatureLevel

    // The when has no else branch, so it must cover all four SignatureLevel values, and each new
    // level needs a string here.
    val signatureText: Int =
        when (signatureLevel) {
            SignatureLevel.ADULT -> R.string.signature_adult
            SignatureLevel.DIRECT -> R.string.signature_direct
            SignatureLevel.INDIRECT -> R.string.signature_indirect
            SignatureLevel.NONE -> R.string.signature_empty
        }

    // False for any third stop type, even though the action labels above treat such types as
    // pickups.
    val isStopTypeDeliveryOrPickup: Boolean =
        stopType == StopType2.DELIVERY_STOP || stopType == StopType2.PICKUP_STOP

    // A null flagType, or any value not listed here, gives the unknown text; addressFlagged is not
    // read.
    val flagTypeText: Int =
        when (flagType) {
            AddressFlag.DISTANCE -> R.string.flag_type_distance
            AddressFlag.SUSPECT -> R.string.flag_type_suspect
            AddressFlag.PICKUP_WINDOW -> R.string.flag_type_pickup_window
            AddressFlag.UNROUTABLE -> R.string.flag_type_unroutable
            else -> R.string.flag_type_unknown
        }

    // StopInfo and AddressParts see the street number as address (never null, thanks to orEmpty),
    // the zip as name and the street name as postcode.
    override val address: String get() = streetNumber.orEmpty()
    override val name: String get() = zip
    override val postcode: String? get() = streetName

    override val id: Long get() = stopKey

    // The second line is added only when it is non-null and non-empty, for example "12 Main St,
    // Apt 4".
    val fullStreetAddress: String
        get() =
            if (streetAddressTwo != null && streetAddressTwo.isNotEmpty()) {
                "$streetAddress, $streetAddressTwo"
            } else {
                streetAddress
            }

    // With andGo false this returns the same string as actionDelivered.
    fun getActionCode(andGo: Boolean): Int {

        // Completion action label for the stop type, optionally the "and go" variant
        return when (stopType) {
            StopType2.DELIVERY_STOP -> {
                if (andGo) {
                    R.string.action_delivered_and_go
                } else {
                    R.string.action_delivered
                }
            }

            else -> {
                if (andGo) {
                    R.string.action_picked_up_and_go
                } else {
                    R.string.action_picked_up
                }
            }
        }

    }
}
