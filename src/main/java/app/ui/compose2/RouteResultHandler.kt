package app.ui.compose2

import app.announcements.FailRepoRes
import app.announcements.PaginatedResult
import app.announcements.PaginatedSuccess
import app.navigation.RouteCalculator
import com.here.sdk.routing.RoutingError
import kotlin.coroutines.Continuation

/**
 * The HERE route callback of RouteCalculator.calculateRouteOnce (RouteActionHandler's kind 1 in
 * its own file): resumes the waiting calculation with the first route or the failure.
 */
class RouteResultHandler<T>(private val continuation: Continuation<PaginatedResult<T>>) {
    fun invoke(error: RoutingError?, routes: List<T>?) {
        // Every outcome resumes with a successful Result, so failures arrive as
        // FailRepoRes values rather than exceptions. No error and no routes count as not
        // found.
        if (error == null && (routes == null || routes.isEmpty())) {
            continuation.resumeWith(Result.success<FailRepoRes<T>>(FailRepoRes(RouteCalculator.NotFound("Route not found"))))
        } else {
            if (error != null) {
                when (error) {
                    // Matching failures and length limits are reported as not found,
                    // carrying the error name.
                    RoutingError.COULD_NOT_MATCH_ORIGIN,
                    RoutingError.COULD_NOT_MATCH_DESTINATION,
                    RoutingError.NO_ROUTE_FOUND,
                    RoutingError.ROUTE_CALCULATION_FAILED,
                    RoutingError.ROUTE_LENGTH_LIMIT_EXCEEDED -> {
                        continuation.resumeWith(Result.success<FailRepoRes<T>>(FailRepoRes(RouteCalculator.NotFound(error.name))))
                    }
                    // Network, authentication and server-side errors become ServerFailure.
                    RoutingError.TIMED_OUT,
                    RoutingError.OFFLINE,
                    RoutingError.AUTHENTICATION_FAILED,
                    RoutingError.HTTP_ERROR,
                    RoutingError.SERVER_UNREACHABLE,
                    RoutingError.FORBIDDEN,
                    RoutingError.PARSING_ERROR -> {
                        continuation.resumeWith(Result.success<FailRepoRes<T>>(
                            FailRepoRes(RouteCalculator.ServerFailure(Exception(error.name)))))
                    }
                    else -> {
                        continuation.resumeWith(Result.success<FailRepoRes<T>>(
                            FailRepoRes(RouteCalculator.Failure(Exception(error.name)))))
                    }
                }
            } else {
                if (routes != null && !routes.isEmpty()) {
                    // The double-bang throws if the first route of a non-empty list is null.
                    val raw = routes.firstOrNull()!!
                    continuation.resumeWith(Result.success<PaginatedSuccess<T>>(PaginatedSuccess(raw)))
                } else {
                    continuation.resumeWith(Result.success<FailRepoRes<T>>(
                        FailRepoRes(RouteCalculator.Unknown(Exception("Unknown error")))))
                }
            }
        }
    }
}
