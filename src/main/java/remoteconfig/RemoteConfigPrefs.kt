/*
 * Holds an override flag plus per-key local and server preference values.
 */
package remoteconfig

internal data class RemoteConfigPrefs(val override: Boolean, val preferences: Map<String, RemoteConfigPreference>)
