/*
 * Binds ClassJsonAdapter's Moshi JSON conversion to the AddressFlag model class.
 */
package app.api.adapters

import com.talsatro.base.api.models.AddressFlag

class AddressFlagAdapter : ClassJsonAdapter(AddressFlag::class)
