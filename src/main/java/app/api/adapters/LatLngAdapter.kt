/*
 * Binds ClassJsonAdapter's Moshi JSON conversion to the Maps LatLng class.
 */
package app.api.adapters

import com.google.android.gms.maps.model.LatLng

class LatLngAdapter : ClassJsonAdapter(LatLng::class)
