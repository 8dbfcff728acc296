package app.preferences

/**
 * A store that settings screens write a changed preference to (PreferencesDataStore for the
 * driver's preferences, CustomerPreferenceRepo for customer settings).
 */
interface PreferenceSaver {
    suspend fun savePreference(preference: String, value: Any?)
}
