/*
 * Binds ClassJsonAdapter's Moshi JSON conversion to the ScheduledPickup model class.
 */
package app.api.adapters

import com.talsatro.base.api.models.ScheduledPickup

class ScheduledPickupAdapter : ClassJsonAdapter(ScheduledPickup::class)
