/*
 * Wraps the manifest screen as a navigation destination. The constructor keeps the main view
 * model, back navigator, nav controller, edit callback and action, and render hands them to
 * ManifestScreen as they are. The animation scope and back stack entry are accepted but do not
 * affect what is drawn.
 */
package app.manifest

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.manifest.StopEditCallback as EditStopCallback
import androidx.navigation.NavController as NavigationLambda
import app.mainviewmodel.MainViewModel
import app.navigation.AppNavigator

/**
 * Navigation destination content that shows the manifest screen.
 */
class ManifestScreenContent(
    val mainViewModel: MainViewModel,
    val onBack: AppNavigator,
    val navigator: NavigationLambda,
    val editCallback: EditStopCallback,
    val action: () -> Any,
)
{

    @Composable
    fun render(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {

        ManifestScreen(
            mainViewModel = mainViewModel,
            onBack = onBack,
            navigator = navigator,
            editCallback = editCallback,
            action = action,
        )
    }

}
