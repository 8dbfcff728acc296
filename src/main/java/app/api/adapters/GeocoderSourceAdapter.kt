/*
 * Binds ClassJsonAdapter's Moshi JSON conversion to the GeocoderSource model class.
 */
package app.api.adapters

import com.talsatro.base.api.models.GeocoderSource

class GeocoderSourceAdapter : ClassJsonAdapter(GeocoderSource::class)
