package app.di3

import app.modules.ModuleDeclarations
import org.koin.core.module.Module

// Koin module built from the definitions in AppLambda(0)
val baseModule: Module = Module(false).also { AppLambda(0).invoke(it) }

/**
 * Koin module built from the definitions in ModuleDeclarations(1)
 */
val extraModule: Module = Module(false).also { ModuleDeclarations(1).invoke(it) }
