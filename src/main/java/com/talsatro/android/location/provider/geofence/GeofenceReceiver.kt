/*
 * Turns geofence broadcasts into GeofenceEvents posted on the GeofenceManager event bus. It reads
 * an error code, a transition, a list of marshalled geofences and the triggering location from the
 * intent. An error code ends handling with a warning. Exit and dwell first ask
 * ForegroundLocationManager to start its service if needed, then post one event per geofence. Any
 * other transition, enter included, is only logged.
 */
package com.talsatro.android.location.provider.geofence

import com.google.android.gms.internal.location.zzek
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Parcel
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofenceStatusCodes
import app.geofence.GeofenceManager
import location.ForegroundLocationManager
import location.GeofenceEvent
import app.logging.Logger2 as Logger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GeofenceReceiver : BroadcastReceiver(), KoinComponent {

    /**
     * Koin resolves both only on first value access, so error and bad-transition broadcasts never
     * create them.
     */
    private val eventProcessorLazy = inject<GeofenceManager>()
    private val triggerLazy = inject<ForegroundLocationManager>()

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onReceive(context: Context, intent: Intent) {
        val errorMessage = intent.getIntExtra("gms_error_code", -1)
        // A missing extra or an unknown value collapses to -1, which the check below rejects.
        val geofenceTransition = intent.getIntExtra("com.google.android.location.intent.extra.transition", -1).let {
            when (it) {
                Geofence.GEOFENCE_TRANSITION_ENTER -> Geofence.GEOFENCE_TRANSITION_ENTER
                Geofence.GEOFENCE_TRANSITION_EXIT -> Geofence.GEOFENCE_TRANSITION_EXIT
                Geofence.GEOFENCE_TRANSITION_DWELL -> Geofence.GEOFENCE_TRANSITION_DWELL
                else -> -1
            }
        }
        // Each entry is parcel bytes: unmarshall copies them in, the position is reset to 0 so the
        // creator reads from the start, and the parcel is recycled after use. A missing extra
        // gives null, not an empty list.
        @Suppress("UNCHECKED_CAST")
        val geofencesList: List<Geofence>? = (intent.getSerializableExtra("com.google.android.location.intent.extra.geofence_list") as ArrayList<ByteArray>?)?.map {
            val parcel = Parcel.obtain()
            parcel.unmarshall(it, 0, it.size)
            parcel.setDataPosition(0)
            val geofence = zzek.CREATOR.createFromParcel(parcel)
            parcel.recycle()
            return@map geofence
        }
        val triggeringLocation = intent.getParcelableExtra<Location>("com.google.android.location.intent.extra.triggering_location")
        if (errorMessage != -1) {
            // Geofence-specific codes get their constant names; other codes fall back to the
            // generic status code string.
            val err = when (errorMessage) {
                GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE -> "GEOFENCE_NOT_AVAILABLE"
                GeofenceStatusCodes.GEOFENCE_TOO_MANY_GEOFENCES -> "GEOFENCE_TOO_MANY_GEOFENCES"
                GeofenceStatusCodes.GEOFENCE_TOO_MANY_PENDING_INTENTS -> "GEOFENCE_TOO_MANY_PENDING_INTENTS"
                GeofenceStatusCodes.GEOFENCE_INSUFFICIENT_LOCATION_PERMISSION -> "GEOFENCE_INSUFFICIENT_LOCATION_PERMISSION"
                else -> CommonStatusCodes.getStatusCodeString(errorMessage)
            }
            Logger.warn(err)
            return
        }
        if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT || geofenceTransition == Geofence.GEOFENCE_TRANSITION_DWELL) {
            triggerLazy.value.startServiceIfNeeded("geofence trigger")
            // For ids a and b the summary ends in "a,b". It is logged only after every event has
            // been posted.
            val geofenceTransitionDetails = "geofenceTransition:$geofenceTransition ${geofencesList!!.joinToString(",") { it.requestId }}"
            geofencesList.forEach {
                val geofenceManager = eventProcessorLazy.value
                // Every event carries the same transition and the possibly null triggering
                // location; requestId is what tells them apart.
                val event = GeofenceEvent(it.requestId, geofenceTransition, triggeringLocation)
                Logger.debug("Posting geofence event $event")
                geofenceManager.eventBus.post(event)
            }
            Logger.debug(geofenceTransitionDetails)
        } else {
            Logger.warn("Bad geofence transition type $geofenceTransition")
        }
    }
}
