// Stand-in for the HERE SDK (not the real SDK): only the members the app calls; it renders, routes
// and downloads nothing.
package com.here.sdk.routing;

public enum RoutingError {
    COULD_NOT_MATCH_ORIGIN, COULD_NOT_MATCH_DESTINATION, NO_ROUTE_FOUND, ROUTE_CALCULATION_FAILED,
    ROUTE_LENGTH_LIMIT_EXCEEDED, TIMED_OUT, OFFLINE, AUTHENTICATION_FAILED, HTTP_ERROR, SERVER_UNREACHABLE,
    FORBIDDEN, PARSING_ERROR
}
