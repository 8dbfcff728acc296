package app.di

import com.talsatro.ui.admin.AdminActivity
import kotlin.reflect.KClass
import org.koin.core.qualifier.named
import org.koin.dsl.module

/** adminBindings' entry for the manager activity, in its own file until AdminActivity compiles. */
internal val adminActivityBinding = module {
    factory<KClass<*>>(named("AdminActivityNamed")) { AdminActivity::class }
}
