package app.support3

/**
 * Route counterpart of StopMapper; routeBindings hands out a new one on each request.
 */
class RouteMapper
