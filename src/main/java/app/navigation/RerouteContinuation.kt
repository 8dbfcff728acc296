/*
 * Applies a reroute result on the manager: shows a found route with its marker, or logs and posts
 * the error.
 */
package app.navigation

import app.announcements.FailRepoRes
import app.announcements.PaginatedSuccess
import app.announcements.PaginatedResult
import app.api.NavApiError
import app.logging.Logger2 as Logger
import com.here.sdk.routing.Route

internal fun TurnByTurnNavigationManager.applyRerouteResult(result: PaginatedResult<Route>) {
    when (result) {
        is PaginatedSuccess -> {
            showRouteWithMarker(result.data)
        }
        
        is FailRepoRes -> {
            Logger.warn("Cannot find route during rerouting")
            navError.postValue(result.error as NavApiError)
        }
    }
    // Runs for both outcomes, so camera following is turned off after any reroute.
    cameraFollowing = false
}
