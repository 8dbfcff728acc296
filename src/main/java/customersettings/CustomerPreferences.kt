package customersettings

import app.ui2.AppHelpers

data class CustomerPreferences(
    val isLoggedIn: Boolean,
    val overrideCustomerSettings: Boolean,
    val preferences: LinkedHashMap<Int, CustomerPreference>
) {
    /**
     * An id missing from the map reads as false.
     */
    fun isLocalValue(id: Int): Boolean = AppHelpers.unboxOrFalse(preferences[id]?.localValue)

    /**
     * Always null when logged out, whatever the map holds.
     */
    fun describeServerValue(id: Int): String? =
        if (isLoggedIn) {
            "Server value: " + AppHelpers.unboxOrFalse(preferences[id]?.serverValue)
        } else null
}
