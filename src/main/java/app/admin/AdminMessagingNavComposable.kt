package app.admin

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import app.messaging.DriverMessagingScreen
import com.talsatro.ui.admin.AdminMessagingDriverScreen

/**
 * Composable for the Admin Messaging Driver destination. Decodes the typed route from the back
 * stack entry and shows the driver messaging screen for it.
 */
class AdminMessagingNavComposable(
        private val nav: NavHostController,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
        @Composable
        override fun invoke(
                composable: AnimatedContentScope,
                backStackEntry: NavBackStackEntry,
                composer: Composer,
                changed: Int
        ) {
                // userId is read from the typed route of this entry, so each back stack entry
                // shows its own driver's conversation.
                val userId = backStackEntry.toRoute<AdminMessagingDriverScreen>().userId
                // The callback wraps nav, so the screen can navigate without holding the
                // controller itself.
                DriverMessagingScreen(
                        userId,
                        MessagingNavCallback(nav),
                )
        }
}
