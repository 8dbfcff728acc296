package app.navigation

import androidx.navigation.NavHostController

/**
 * Navigation out of the manager's route details through [navController]: back returns to the
 * overview the route was opened from.
 */
class AdminNavigationCallback(private val navController: NavHostController) {
    fun onBack() {
        navController.popBackStack()
    }
}
