package app.repo

/**
 * Refreshing the cache is entirely fetchFromApi's job; its result is returned unchanged.
 */
suspend fun CachedRepo<Any>.refreshCacheAction() = performApiCall()
