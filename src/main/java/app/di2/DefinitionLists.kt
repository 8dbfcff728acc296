package app.di2

import app.di.driverCacheDefinitions
import app.di.fusedProviderDefinitions
import app.di.localDefinitions2
import org.koin.core.module.Module

/**
 * The definition lists of app.di that wait on their classes; secondaryDefinitions includes them
 * when these compile (customerDefinitions, customerDefinitions2 and coreDefinitions2 are included already).
 */
fun Module.definitionLists() {
    includes(
        localDefinitions2 + fusedProviderDefinitions + driverCacheDefinitions
    )
}
