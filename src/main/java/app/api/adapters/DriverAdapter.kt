/*
 * Binds ClassJsonAdapter's Moshi JSON conversion to the Driver model class.
 */
package app.api.adapters

import com.talsatro.base.api.models.Driver

class DriverAdapter : ClassJsonAdapter(Driver::class)
