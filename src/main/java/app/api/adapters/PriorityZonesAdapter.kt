/*
 * Binds ClassJsonAdapter's Moshi JSON conversion to the PriorityZones model class.
 */
package app.api.adapters

import com.talsatro.base.api.models.PriorityZones

class PriorityZonesAdapter : ClassJsonAdapter(PriorityZones::class)
