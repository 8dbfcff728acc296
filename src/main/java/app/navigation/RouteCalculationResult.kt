/*
 * Bridges the routing engine's callback to a suspended route calculation: the engine calls
 * onRouteCalculated, which resumes the stored continuation once, either with the first route or
 * with a FailRepoRes wrapping one of RouteCalculator's errors, chosen by the RoutingError.
 */
package app.navigation

import app.announcements.FailRepoRes
import app.announcements.PaginatedResult
import app.announcements.PaginatedSuccess
import com.here.sdk.routing.CalculateRouteCallback
import com.here.sdk.routing.Route
import com.here.sdk.routing.RoutingError
import kotlin.coroutines.Continuation

/**
 * Resumes a route calculation with the routing engine's answer (RouteActionHandler kind 1). Every
 * outcome resumes with a result, so failures arrive as FailRepoRes values rather than exceptions.
 */
internal class RouteCalculationResult(
    private val continuation: Continuation<PaginatedResult<Route>>
) : CalculateRouteCallback {
    /**
     * Each branch resumes the continuation exactly once; a second resume would throw.
     */
    override fun onRouteCalculated(error: RoutingError?, routes: List<Route>?) {
        // No error and no routes count as not found.
        if (error == null && (routes == null || routes.isEmpty())) {
            continuation.resumeWith(Result.success(FailRepoRes(RouteCalculator.NotFound("Route not found"))))
        } else if (error != null) {
            // Matching and no-route errors become NotFound named after the error, e.g.
            // NO_ROUTE_FOUND gives NotFound("NO_ROUTE_FOUND").
            val failure = when (error) {
                RoutingError.COULD_NOT_MATCH_ORIGIN,
                RoutingError.COULD_NOT_MATCH_DESTINATION,
                RoutingError.NO_ROUTE_FOUND,
                RoutingError.ROUTE_CALCULATION_FAILED,
                RoutingError.ROUTE_LENGTH_LIMIT_EXCEEDED -> RouteCalculator.NotFound(error.name)
                // Connection, authentication and server errors become ServerFailure; any other
                // error becomes Failure.
                RoutingError.TIMED_OUT,
                RoutingError.OFFLINE,
                RoutingError.AUTHENTICATION_FAILED,
                RoutingError.HTTP_ERROR,
                RoutingError.SERVER_UNREACHABLE,
                RoutingError.FORBIDDEN,
                RoutingError.PARSING_ERROR -> RouteCalculator.ServerFailure(Exception(error.name))
                else -> RouteCalculator.Failure(Exception(error.name))
            }
            continuation.resumeWith(Result.success(FailRepoRes(failure)))
        } else {
            // Reached only with no error and a non-empty list, so the assertion holds; routes
            // after the first are dropped.
            continuation.resumeWith(Result.success(PaginatedSuccess(routes!!.first())))
        }
    }
}
