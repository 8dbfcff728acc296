/*
 * Renders NavigationSettingsPanel with the stored settings, callbacks and flag when invoked as a
 * Compose function.
 */
package app.navigation.ui

import androidx.compose.runtime.Composer
import com.talsatro.base.api.models.preferences.NavCameraBehavior

class NavigationSettingsContent(
    val locationName: NavigationSettings,
    val enabled: Function2<String, Any, Unit>,
    val showMap: Function2<String, NavCameraBehavior, Unit>,
    val source: Function2<String, Any, Unit>,
    val savedState: FlagUpdateFunction,
    val sourceChips: Boolean
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Rendering is skipped only when changed masked with 11 equals 2 and the composer reports
        // skipping. Any other combination composes the panel, passing 0 as its changed flags.
        if (((changed and 11) != 2) || !composer.skipping) {
            NavigationSettingsPanel(this.locationName, this.enabled, this.showMap, this.source, this.savedState, this.sourceChips, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
