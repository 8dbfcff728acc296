/*
 * Route content that ignores the back stack entry and draws DocumentScreen with the stored
 * navigator.
 */
package app.document

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.navigation.Navigator

class NavDocumentContent(private val navigator: Navigator) {

    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        DocumentScreen(navigator)
    }
}
