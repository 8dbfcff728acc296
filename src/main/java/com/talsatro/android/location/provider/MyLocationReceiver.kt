/*
 * Receives location broadcasts, takes the LocationResult out of the intent and forwards its
 * locations, converted with toLocationInfo, to the injected GeofenceState. The work is launched
 * through applicationLaunchOnIO.
 */
package com.talsatro.android.location.provider

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.location.LocationResult
import com.talsatro.base.config.CoroutineConfig
import converters.toLocationInfo
import location.GeofenceState
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MyLocationReceiver: BroadcastReceiver(), KoinComponent {
    private val locationProcessor by inject<GeofenceState>()
    private val coroutineConfig by inject<CoroutineConfig>()

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null) return
        coroutineConfig.applicationLaunchOnIO {
            val result = if (LocationResult.hasResult(intent)) LocationResult.extractResult(intent) else null

            // Only ACTION_PROCESS_UPDATES is handled. Any other action, or an intent carrying no
            // LocationResult, sends nothing.
            when (intent.action) {
                "com.talsatro.android.location.ACTION_PROCESS_UPDATES" -> {
                    result?.locations?.let { locations ->
                        timber.log.Timber.v("Receiving ${locations.size} locations(s)")
                        // An empty list is not forwarded, so GeofenceState only receives batches
                        // of at least one location.
                        if (!locations.isEmpty()) {
                            locationProcessor.send(locations.map { it.toLocationInfo() })
                        }
                    }
                }
            }
        }
    }
}
