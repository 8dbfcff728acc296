package app.di2

import org.koin.core.definition.Definition
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * One kind of a first-commit definition lambda of app.di (an R8-merged class whose kind picks what
 * it builds from the Scope and ParametersHolder it is given) as the Definition of the T it builds.
 */
@Suppress("UNCHECKED_CAST")
fun <T> ((Any?, Any?) -> Any?).definitionOf(): Definition<T> = this as Definition<T>

/** The same for a lambda typed on Koin's own Scope and ParametersHolder (DefinitionSwitchI). */
@Suppress("UNCHECKED_CAST")
fun <T> ((Scope, ParametersHolder) -> Any).scopedDefinitionOf(): Definition<T> = this as Definition<T>
