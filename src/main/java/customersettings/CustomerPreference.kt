/*
 * Pairs one preference's local boolean with the boolean reported by the server.
 */
package customersettings

data class CustomerPreference(
    val localValue: Boolean,
    val serverValue: Boolean
)
