package app.repo

import kotlinx.coroutines.flow.first

// Moved from CachedRepo's companion.

        // Forces a refresh rather than serving cached data.
        suspend fun CustomerRepo.collectAll() = RefreshResultFlow(buildDefaultFlow(forceRefresh = true)).first()
