/*
 * Defines the kinds of backend failure. Each fixed kind builds a new Exception or
 * IllegalStateException with a set message for every instance, while each Wrapped kind carries the
 * throwable it is given.
 */
package app.api

/**
 * Why a backend call failed. [exception] is the cause that callers log.
 */
sealed class ApiError(val exception: Throwable)

class BadRequestError : ApiError(Exception("Bad request"))

class FailedAuthorizationError : ApiError(Exception("Authorization failed"))

class ForbiddenRequestError : ApiError(Exception("Forbidden"))

class NotFoundError : ApiError(Exception("Not found"))

class RouteAlreadyAssignedError : ApiError(Exception("Route already assigned"))

/**
 * These three kinds and FailedStartupError use IllegalStateException rather than Exception, so a
 * caller can tell them from the four kinds above by the type of their cause.
 */
class NoDriverIdError : ApiError(IllegalStateException("No driver id"))

class NoCustomerIdError : ApiError(IllegalStateException("No customer id"))

class NoRouteError : ApiError(IllegalStateException("No route"))

/**
 * The given throwable becomes exception unchanged, so its message and stack are the ones that
 * callers log.
 */
class WrappedNetworkError(exception: Throwable) : ApiError(exception)

class WrappedIoError(exception: Throwable) : ApiError(exception)

class WrappedClientError(exception: Throwable) : ApiError(exception)

class WrappedServerError(exception: Throwable) : ApiError(exception)

class WrappedUnknownError(exception: Throwable) : ApiError(exception)

class WrappedParseError(exception: Throwable) : ApiError(exception)
