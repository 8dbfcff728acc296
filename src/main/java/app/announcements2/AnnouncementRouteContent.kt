/*
 * Turns a back-stack entry into the announcement screen. The id comes from the string argument
 * announcementId: a missing argument gives 0, and a non-numeric one makes toLong throw
 * NumberFormatException.
 */
package app.announcements2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

fun AnnouncementRouteContent(
    navController: NavController
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val id = it.arguments?.getString("announcementId")?.toLong() ?: 0L
    announcementScreen(
        announcementId = id,
        navController = navController
    )
}
