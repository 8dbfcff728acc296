/*
 * Navigation app contract whose members all default to null, so implementers override only what
 * they support.
 */
package com.talsatro.base.api.models.preferences

import com.google.android.gms.maps.model.LatLng

interface NavigationProvider {
    fun getUri(latLng: LatLng): String? {
        return null
    }

    val marketPackageName: String?
        get() = null
    val packageName: String?
        get() = null
}
