/*
 * On pause or dispose, unregisters Pendo's Compose navigation controller by setting it to null.
 */
package app.ui.compose2

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import sdk.pendo.io.Pendo

class NavigationCleanup : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
        Pendo.setComposeNavigationController(null)
    }
}
