package app.alrilio.repo

/**
 * Route events of one user; routeBindings builds one for each caller-supplied userId.
 */
class RouteEventsRepo(val userId: Long)
