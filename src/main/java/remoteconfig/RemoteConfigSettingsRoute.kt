package remoteconfig

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import org.koin.androidx.compose.koinViewModel

/**
 * Renders the remote config screen (MapSettingsScreen) with a view model resolved through Koin.
 */
internal class RemoteConfigSettingsRoute(private val content: () -> Unit) {
    /**
     * Both parameters are ignored. Only the back action reaches the screen,
     * alongside a Koin-resolved view model.
     */
    @Composable
    fun showContent(content: AnimatedContentScope, entry: NavBackStackEntry) {
        MapSettingsScreen(koinViewModel(), this.content)
    }
}
