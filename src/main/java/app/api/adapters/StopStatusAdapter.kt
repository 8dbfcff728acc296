/*
 * Binds ClassJsonAdapter's Moshi JSON conversion to the StopStatus model class.
 */
package app.api.adapters

import com.talsatro.base.api.models.StopStatus

class StopStatusAdapter : ClassJsonAdapter(StopStatus::class)
