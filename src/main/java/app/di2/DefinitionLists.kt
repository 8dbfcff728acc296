package app.di2

import app.di.coreDefinitions2
import app.di.customerDefinitions
import app.di.driverCacheDefinitions
import app.di.fusedProviderDefinitions
import app.di.localDefinitions2
import org.koin.core.module.Module

/**
 * The definition lists of app.di that wait on their classes; secondaryDefinitions includes them
 * when these compile (customerDefinitions2 is included already).
 */
fun Module.definitionLists() {
    includes(
        customerDefinitions + coreDefinitions2 + localDefinitions2 +
            fusedProviderDefinitions + driverCacheDefinitions
    )
}
