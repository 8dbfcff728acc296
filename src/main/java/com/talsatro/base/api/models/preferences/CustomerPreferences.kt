/*
 * Pairs a customer with its stored preferences and answers lookups by key, falling back to
 * well-known defaults for enabled flags.
 */
package com.talsatro.base.api.models.preferences

import com.talsatro.base.api.models.Customer
import com.talsatro.base.api.models.EnabledCustomerPreference

data class CustomerPreferences(
    val customer: Customer,
    val preferences: List<CustomerPreference>,
) {
    fun find(key: String): Primitive? = preferences.find { it.key == key }?.typedValue

    /**
     * The result is the stored boolean, then the registered default's boolean, then false when
     * neither yields a value.
     */
    fun hasPreferenceEnabled(key: String): Boolean {
        return find(key)?.booleanValue
                ?: (WellKnownCustomerPreferences.preferencesByKey[key] as EnabledCustomerPreference?)
                        ?.run { defaultValue?.booleanValue }
                ?: false
    }

    fun shouldOverridePreferences() = find("customer_settings_override_key")?.booleanValue ?: false

}
