/*
 * Builds one Koin module on first access, filled by ModuleInitializer variant 0.
 */
package app.di

import org.koin.core.module.Module

object AppModuleHolder {
    @JvmField
    val appModule: Module

    init {
        val initializer = ModuleInitializer(0)
        val module = Module()
        initializer.invoke(module)
        appModule = module
    }
}
