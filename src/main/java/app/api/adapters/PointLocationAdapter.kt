/*
 * Binds ClassJsonAdapter's Moshi JSON conversion to the PointLocation model class.
 */
package app.api.adapters

import com.talsatro.base.api.models.PointLocation

class PointLocationAdapter : ClassJsonAdapter(PointLocation::class)
