/*
 * Decides which SettingsResult to emit after a provider change. If the network provider is
 * enabled, or there is no LocationManager, it emits Satisfied at once. Otherwise it asks the Play
 * Services settings client to check a high-accuracy request like the one FusedLocationProvider
 * makes, and it suspends until that task completes. A ResolvableApiException yields Resolvable,
 * and otherwise Unsatisfied is emitted.
 */
package location.provider

import android.location.LocationManager
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import extensions.awaitCompletion
import app.logging.Logger2

suspend fun LocationProviderChangedReceiver.checkNetworkIsEnabled() {
    Logger2.debug("Location Providers changed, is network Enabled: ${locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ?: true}")
    // `!= false` is true for both true and null, so a missing LocationManager counts as enabled,
    // matching the `?: true` in the log line.
    if (locationManager?.isProviderEnabled(
            LocationManager.NETWORK_PROVIDER) != false
    ) {
        coroutineScope.emit(SettingsResult.Satisfied())
        return
    }
    Logger2.warn("Network location not enabled, attempt to resolve")
    val locationSettingsClient = LocationServices.getSettingsClient(context)
    val builder = LocationSettingsRequest.Builder()
        .addLocationRequest(LocationRequest.create().apply {
            isWaitForAccurateLocation = true
            interval = LocationProvider.timeoutInterval
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        })
    val locationSettingsResponse = locationSettingsClient.checkLocationSettings(builder.build()).awaitCompletion()
    // The outcome is read from the completed task's exception rather than caught as a throw.
    val status = locationSettingsResponse.exception
    if (status is ResolvableApiException) {
        coroutineScope.emit(SettingsResult.Resolvable(status))
    } else {
        coroutineScope.emit(SettingsResult.Unsatisfied())
    }
}
