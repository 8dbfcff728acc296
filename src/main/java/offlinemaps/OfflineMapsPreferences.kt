/*
 * Immutable snapshot of the three offline-map switches read from the preference store.
 */
package offlinemaps

data class OfflineMapsPreferences(
    val offlineMapsEnabled: Boolean,
    val downloadAutomatically: Boolean,
    val downloadOnlyOverWifi: Boolean
)
