package app.api

/**
 * Why a navigation route could not be had; RouteCalculator's failures are its kinds.
 */
open class NavApiError(exception: Throwable) : ApiError(exception)
