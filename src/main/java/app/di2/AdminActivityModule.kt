package app.di2

import app.di.ServiceDefinitions2

import managermap.ManagerMapViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module

/**
 * The view models of the manager activity's screens that the definition lists in app.di do not
 * already declare, declared in [module].
 */
class AdminActivityModule(private val module: Module = Module()) {
    fun build(): List<KoinDefinition<*>> = listOf(
        module.viewModel<ManagerMapViewModel>(definition = ServiceDefinitions2(3).definitionOf()),
    )
}
