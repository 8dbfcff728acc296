/*
 * Destination content for the messaging list. It shows MessagingRoute with the supplied lambda,
 * and when a driver is chosen it pushes the typed AdminMessagingDriverScreen route carrying that
 * driver's id, which the driver messaging destination decodes as userId.
 */
package app.admin

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.messaging.MessagingRoute
import com.talsatro.ui.admin.AdminMessagingDriverScreen

class StopsNavComposable(
        private val viewModel: () -> Unit,
        private val navController: NavHostController,
) {
        @Composable
        operator fun invoke(
                composable: AnimatedContentScope,
                backStackEntry: NavBackStackEntry,
        ) {
                // Choosing a driver opens that driver's conversation.
                MessagingRoute(viewModel) { driver -> navController.navigate(AdminMessagingDriverScreen(driver.id)) }
        }
}
