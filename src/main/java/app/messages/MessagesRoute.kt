/*
 * Navigation entry content that ignores its animation scope and back stack entry and renders the
 * messages screen with the stored view model and callback.
 */
package app.messages

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.mainviewmodel.MainViewModel

class MessagesRoute(val content: MainViewModel, val args: () -> Unit) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        Content(content, args)
    }
}
