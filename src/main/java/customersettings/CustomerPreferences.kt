/*
 * Holds login and override flags with preferences keyed by integer id, and absent ids read as
 * false.
 */
package customersettings

data class CustomerPreferences(
    val isLoggedIn: Boolean,
    val overrideCustomerSettings: Boolean,
    val preferences: LinkedHashMap<Int, CustomerPreference>
) {
    fun isLocalValue(id: Int): Boolean = preferences[id]?.localValue ?: false

    /**
     * Null when logged out, so no server line can be shown then.
     */
    fun describeServerValue(id: Int): String? =
        if (isLoggedIn) {
            "Server value: " + (preferences[id]?.serverValue ?: false)
        } else null
}
