package app.admin

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.talsatro.ui.admin.AdminMessagingDriverScreen
import messaging.AdminMessagingScreen

/**
 * Composable for the Admin Messaging Driver destination. Decodes the typed route from the back
 * stack entry and shows the driver messaging screen for it.
 */
class AdminMessagingNavComposable(
        private val nav: NavHostController,
) {
        @Composable
        operator fun invoke(
                composable: AnimatedContentScope,
                backStackEntry: NavBackStackEntry,
        ) {
                // userId is read from the typed route of this entry, so each back stack entry
                // shows its own driver's conversation.
                val userId = backStackEntry.toRoute<AdminMessagingDriverScreen>().userId
                // The callback wraps nav, so the screen can navigate without holding the
                // controller itself.
                AdminMessagingScreen(
                        userId,
                        { nav.popBackStack() },
                )
        }
}
