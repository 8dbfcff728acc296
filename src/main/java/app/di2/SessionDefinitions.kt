package app.di2

import app.di.DefinitionSwitchG
import app.di.ServiceLambdaTwo

import app.KoinStateHolder
import app.preferences.PreferencesStoreB
import app.repo.UserRepository
import app.route.menu.RouteViewModel
import com.talsatro.base.config.CoroutineConfig
import com.talsatro.base.config.CoroutineConfigImpl
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * What the launcher needs to route: the saved session (UserRepository and its state holder). The
 * activities it opens are bound in MainActivityModule, anonBindings and adminBindings.
 */
fun Module.sessionDefinitions() {
    single<CoroutineConfig>(definition = ServiceLambdaTwo(5).definitionOf())
    single { PreferencesStoreB(androidContext(), "app") }
    single { KoinStateHolder() }
    single { UserRepository(get(), get(), get()) }
    viewModel<RouteViewModel>(definition = DefinitionSwitchG(2).definitionOf())
}
