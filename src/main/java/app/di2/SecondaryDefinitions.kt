package app.di2

import app.di.coreDefinitions2
import app.di.customerDefinitions
import app.di.customerDefinitions2
import app.di.driverCacheDefinitions
import app.di.fusedProviderDefinitions
import app.di.localDefinitions2
import app.login.LoginViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val secondaryModule = module {
    secondaryDefinitions()
}

/**
 * What secondaryModule declares: the definition lists of app.di, the view models of the main and
 * admin activities, the session and routing definitions of the start chain, and the login view model.
 */
fun Module.secondaryDefinitions() {
    includes(
        customerDefinitions + customerDefinitions2 + coreDefinitions2 + localDefinitions2 +
            fusedProviderDefinitions + driverCacheDefinitions
    )
    startDefinitions()
    MainActivityModule(this).build()
    AdminActivityModule(this).build()

    sessionDefinitions()
    viewModel { LoginViewModel() }
}
