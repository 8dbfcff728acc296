/*
 * Pairs a setting's local boolean value with the server's value.
 */
package remoteconfig

internal data class RemoteConfigPreference(val localValue: Boolean, val serverValue: Boolean)
