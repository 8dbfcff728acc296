/*
 * Saves true under the rationale_shown_pref key in the manager's settings store.
 */
package app.managers

class RationaleShownReader(private val manager: PermissionManager) {
    suspend fun run() {
        manager.settingsStore
            .savePreference("rationale_shown_pref", true)
    }
}
