package app.geofence

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import com.talsatro.android.location.provider.geofence.GeofenceReceiver
import timber.log.Timber
import java.util.concurrent.ConcurrentHashMap

/**
 * The geofences the app has asked for, by request id, and their registration with Play services;
 * transitions arrive at [GeofenceReceiver].
 */
class GeofenceRegistry(private val context: Context) {

    val geofences = ConcurrentHashMap<String, Geofence>()

    private val client by lazy { LocationServices.getGeofencingClient(context) }

    private val pendingIntent: PendingIntent by lazy {
        // Play services fills in the transition extras, so the intent must stay mutable.
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
        PendingIntent.getBroadcast(context, 0, Intent(context, GeofenceReceiver::class.java), flags)
    }

    /**
     * Registers every stored geofence; an id registered before is replaced by its stored entry.
     */
    @SuppressLint("MissingPermission")
    fun addGeofences() {
        val list = geofences.values.toList()
        if (list.isEmpty()) return
        val request = GeofencingRequest.Builder().addGeofences(list).build()
        client.addGeofences(request, pendingIntent)
            .addOnSuccessListener { Timber.d("Added geofences ${list.joinToString(",") { it.requestId }}") }
            .addOnFailureListener { Timber.e(it, "Failed to add geofences") }
    }
}
