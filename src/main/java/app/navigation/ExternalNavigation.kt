package app.navigation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.preferences.PreferencesDataStore
import app.ui2.openPlayStore
import com.google.android.gms.maps.model.LatLng
import com.talsatro.base.api.models.preferences.AndroidNavigationProvider
import app.R.string as StopConstants

/**
 * The navigation app the driver chose in the map settings, where it is one that takes a
 * stop's directions (Google Maps or Waze); null for the built-in navigator.
 */
fun PreferencesDataStore.externalNavigationApp(context: Context): AndroidNavigationProvider? {
    val name = getString(context.getString(StopConstants.use_external_nav_key))
    return AndroidNavigationProvider.entries.firstOrNull { it.name == name && it.marketPackageName != null }
}

/** Hands the directions to [location] to [provider]'s app; where the app is missing, its store page opens. */
fun Context.openNavigationApp(provider: AndroidNavigationProvider, location: LatLng) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(provider.getUri(location)))
        .setPackage(provider.packageName)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        provider.marketPackageName?.let { openPlayStore(it) }
    }
}
