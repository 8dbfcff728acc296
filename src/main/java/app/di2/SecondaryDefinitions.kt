package app.di2

import app.login.LoginViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val secondaryModule = module {
    secondaryDefinitions()
}

/**
 * What secondaryModule declares: the view models of the main activity, the session and routing
 * definitions of the start chain, and the login view model. The definition lists of app.di
 * (definitionLists), the main screens' view models (mainScreenDefinitions) and AdminActivityModule
 * join when their classes compile.
 */
fun Module.secondaryDefinitions() {
    startDefinitions()
    MainActivityModule(this).build()

    sessionDefinitions()
    viewModel { LoginViewModel() }
}
