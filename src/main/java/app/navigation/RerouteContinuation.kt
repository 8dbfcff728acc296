package app.navigation

import app.announcements.EmptyResult
import app.announcements.FailedResult
import app.announcements.PaginatedResult
import app.api.NavApiError
import app.logging.Logger2 as Logger
import com.here.sdk.routing.Route

internal fun TurnByTurnNavigationManager.applyRerouteResult(result: PaginatedResult<Route>) {
    when (result) {
        is EmptyResult -> {
            showRouteWithMarker(result.data)
        }
        
        is FailedResult -> {
            Logger.warn("Cannot find route during rerouting")
            navError.k(result.error as NavApiError)
        }
    }
    // Camera following is turned off after both success and failure.
    cameraFollowing = false
}
