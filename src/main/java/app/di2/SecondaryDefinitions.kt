package app.di2

import app.di.DefinitionSwitchE

import app.di.coreDefinitions2
import app.di.customerDefinitions
import app.di.customerDefinitions2
import app.login.LoginViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val secondaryModule = module {
    secondaryDefinitions()
}

/**
 * What secondaryModule declares: customerDefinitions (NavigationDefinitions), customerDefinitions2, coreDefinitions2, the view models of the main activity, the
 * session and routing definitions of the start chain, the login view model and what login and
 * logout get. The other definition lists of app.di (definitionLists) are in; the main screens' view
 * models (mainScreenDefinitions) join when their classes compile; AdminActivityModule adds the manager
 * map's view model.
 */
fun Module.secondaryDefinitions() {
    includes(customerDefinitions2)
    includes(coreDefinitions2)
    definitionLists()
    startDefinitions()
    MainActivityModule(this).build()
    AdminActivityModule(this).build()

    sessionDefinitions()
    viewModel<LoginViewModel>(definition = DefinitionSwitchE(1).definitionOf())
    loginDefinitions()
    networkDefinitions()
    includes(customerDefinitions)
    driverSessionDefinitions()
    mainScreenDefinitions()
}
