package remoteconfig

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.manifest.ClickActionFactory
import org.koin.androidx.compose.koinViewModel

/**
 * Renders the map-settings screen with a view model resolved through Koin.
 */
internal class RemoteConfigSettingsRoute(private val content: ClickActionFactory) {
    /**
     * Both parameters are ignored. Only the injected click-action factory reaches the screen,
     * alongside a Koin-resolved view model.
     */
    @Composable
    fun showContent(content: AnimatedContentScope, entry: NavBackStackEntry) {
        MapSettingsScreen(koinViewModel(), this.content)
    }
}
