package app.di2

import app.di.coreDefinitions2
import app.di.customerDefinitions
import app.di.customerDefinitions2
import app.di.driverCacheDefinitions
import app.di.fusedProviderDefinitions
import app.di.localDefinitions2
import org.koin.core.module.Module

/** The definition lists of app.di; secondaryDefinitions includes them when their classes compile. */
fun Module.definitionLists() {
    includes(
        customerDefinitions + customerDefinitions2 + coreDefinitions2 + localDefinitions2 +
            fusedProviderDefinitions + driverCacheDefinitions
    )
}
