/*
 * Turns each navigation event into view-model updates. Completion waits two seconds, clears the
 * route and map, marks navigation stopped and posts a string resource as feedback. Permission,
 * detour and recalculation events only post feedback. Location updates mark navigation active, and
 * other events are ignored.
 */
package app.navigation.ui

import android.content.res.Resources
import app.navigation.TurnByTurnNavigationManager
import com.talsatro.ui.BaseViewModel.UserFeedback
import kotlinx.coroutines.delay

internal suspend fun navigatorEventsCoroutine(
    event: NavigationEvent,
    viewModel: MyNavigatorViewModel,
    manager: TurnByTurnNavigationManager,
    res: Resources){

    when (event) {
        NavigationEvent.NAVIGATION_COMPLETE -> {
            // delay is cancellable, so if the coroutine is cancelled during the wait, none of the
            // cleanup below runs.
            delay(2000)
            val navigator = manager.visualNavigator
            navigator.route = null
            manager.navigationMap.clearMap()
            viewModel.navigationStatus.isNavigating = false
            viewModel.userFeedback.value = UserFeedback(res.getString(2131886904))
        }

        NavigationEvent.PERMISSION_DENIED -> {
            viewModel.userFeedback.value = UserFeedback(res.getString(2131886912))
        }

        NavigationEvent.DETOUR -> {
            viewModel.userFeedback.value = UserFeedback(res.getString(2131886909))
        }

        NavigationEvent.RECALCULATION -> {
            viewModel.userFeedback.value = UserFeedback(res.getString(2131886910))
        }

        NavigationEvent.LOCATION_UPDATED -> {
            viewModel.navigationStatus.isNavigating = true
        }
        else -> {
        }
    }
}
