/*
 * Copies every value from the dark-mode flow into the manager's isForced flag.
 */
package location

internal suspend fun LocationManager2.fetchDataFlag() {
    networkMonitor.value.darkModeFlow
        .collect(LocationFlagCollector(this))
}
