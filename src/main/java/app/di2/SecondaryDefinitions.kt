package app.di2

import app.KoinStateHolder
import app.di.coreDefinitions2
import app.di.customerDefinitions
import app.di.customerDefinitions2
import app.di.driverCacheDefinitions
import app.di.fusedProviderDefinitions
import app.di.localDefinitions2
import app.login.LoginViewModel
import app.repo.UserRepository
import app.route.menu.RouteViewModel
import com.talsatro.android.MainActivity
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

val secondaryModule = module {
    secondaryDefinitions()
}

/**
 * What secondaryModule declares: the definition lists of app.di, the view models of the main and
 * admin activities, and the session and routing definitions of the start chain.
 */
fun Module.secondaryDefinitions() {
    includes(
        customerDefinitions + customerDefinitions2 + coreDefinitions2 + localDefinitions2 +
            fusedProviderDefinitions + driverCacheDefinitions
    )
    startDefinitions()
    MainActivityModule(this).build()
    AdminActivityModule(this).build()

    single { KoinStateHolder() }
    single { UserRepository(get(), get(), get()) }
    viewModel { RouteViewModel() }
    viewModel { LoginViewModel() }
    factory<KClass<*>>(named("MainActivityNamed")) { MainActivity::class }
}
