package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.announcements.FailRepoRes
import app.announcements.PaginatedResult
import app.announcements.PaginatedSuccess
import app.navigation.RouteCalculator
import com.talsatro.ui.BaseViewModel
import com.here.sdk.routing.RoutingError
import kotlin.coroutines.Continuation

/**
 * Two-argument callback whose behaviour is selected by [kind].
 */
class RouteActionHandler(val owner: Any, private val kind: Int) : Function2<Any?, Any?, Unit> {
    /**
     * The middle argument is ignored; only owner and kind are kept.
     */
    constructor(owner: Any, ignored: Int, kind: Int) : this(kind = kind, owner = owner)

    override fun invoke(first: Any?, second: Any?) {
        // Kind decides how owner, first and second are cast, so a mismatched kind fails with
        // ClassCastException.
        when (kind) {
            0 -> {
                val composer = first as Composer
                val m = owner as BaseViewModel
                // Fixed changed flags are passed instead of the caller's.
                handleProgressState(m, composer, updateChangedFlags(9))
            }
            1 -> {
                val error = first as RoutingError?
                val routes = second as List<*>?
                @Suppress("UNCHECKED_CAST")
                val continuation = owner as Continuation<PaginatedResult<Any>>
                // Every outcome resumes with a successful Result, so failures arrive as
                // FailRepoRes values rather than exceptions. No error and no routes count as not
                // found.
                if (error == null && (routes == null || routes.isEmpty())) {
                    continuation.resumeWith(Result.success<FailRepoRes<Any>>(FailRepoRes(RouteCalculator.NotFound("Route not found"))))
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
                                continuation.resumeWith(Result.success<FailRepoRes<Any>>(FailRepoRes(RouteCalculator.NotFound(error.name))))
                            }
                            // Network, authentication and server-side errors become ServerFailure.
                            RoutingError.TIMED_OUT,
                            RoutingError.OFFLINE,
                            RoutingError.AUTHENTICATION_FAILED,
                            RoutingError.HTTP_ERROR,
                            RoutingError.SERVER_UNREACHABLE,
                            RoutingError.FORBIDDEN,
                            RoutingError.PARSING_ERROR -> {
                                continuation.resumeWith(Result.success<FailRepoRes<Any>>(
                                    FailRepoRes(RouteCalculator.ServerFailure(Exception(error.name)))))
                            }
                            else -> {
                                continuation.resumeWith(Result.success<FailRepoRes<Any>>(
                                    FailRepoRes(RouteCalculator.Failure(Exception(error.name)))))
                            }
                        }
                    } else {
                        if (routes != null && !routes.isEmpty()) {
                            // The double-bang throws if Y returns null for a non-empty list.
                            val raw = routes.firstOrNull()!!
                            continuation.resumeWith(Result.success<PaginatedSuccess<Any>>(PaginatedSuccess(raw)))
                        } else {
                            continuation.resumeWith(Result.success<FailRepoRes<Any>>(
                                FailRepoRes(RouteCalculator.Unknown(Exception("Unknown error")))))
                        }
                    }
                }
            }
            2 -> {
                val composer = first as Composer
                ParkingSpotsScreen(owner as f3.u_2, composer, updateChangedFlags(1))
            }
            else -> {
                // Here first is a choice id; ids other than driver or manager do nothing.
                val item = first as Int
                val vm = owner as LoginViewModel
                if (item == StopConstants.choice_driver) {
                    vm.launchIo(ManagerLoginContinuation(vm, null))
                } else if (item == StopConstants.choice_manager) {
                    vm.launchIo(AdminLoginContinuation(vm, null))
                }
            }
        }
    }
}
