package app.repo

import app.repo.CachedRepo.Companion.refreshCache

/**
 * Refreshing the cache is entirely refreshCache's job; its result is returned unchanged.
 */
suspend fun CachedRepo<Any>.refreshCacheAction() = refreshCache()
