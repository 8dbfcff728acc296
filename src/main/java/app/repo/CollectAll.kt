package app.repo

// Moved from CachedRepo's companion unchanged; it waits on CustomerRepo and RefreshResultFlow.

        // Forces a refresh rather than serving cached data.
        suspend fun CustomerRepo.collectAll() = G1.N_2.p(RefreshResultFlow(buildDefaultFlow(forceRefresh = true)))
