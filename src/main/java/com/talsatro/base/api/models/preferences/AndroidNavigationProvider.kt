/*
 * Lists navigation apps as NavigationProvider values; GMAPS and WAZE override the store package
 * and build a destination URI from a LatLng, while INTEGRATED and HERE keep the interface's
 * members.
 */
package com.talsatro.base.api.models.preferences

import com.google.android.gms.maps.model.LatLng

enum class AndroidNavigationProvider : NavigationProvider {
    INTEGRATED,
    HERE,
    GMAPS {
        override val marketPackageName get() = "com.google.android.apps.maps"

        override fun getUri(latLng: LatLng) = "google.navigation:q=${latLng.latitude},${latLng.longitude}&mode=d"

        override val packageName get() = "com.google.android.apps.maps"
    },
    WAZE {
        override val marketPackageName get() = "com.waze"

        // %2C is the URL-encoded comma between latitude and longitude.
        override fun getUri(latLng: LatLng) = "https://www.waze.com/ul?ll=${latLng.latitude}%2C${latLng.longitude}&navigate=yes&zoom=17"
    },
}
