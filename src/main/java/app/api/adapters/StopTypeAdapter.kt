/*
 * Binds ClassJsonAdapter's Moshi JSON conversion to the StopType model class.
 */
package app.api.adapters

import com.talsatro.base.api.models.StopType

class StopTypeAdapter : ClassJsonAdapter(StopType::class)
