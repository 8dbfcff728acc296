/*
 * Koin module for route objects: a shared offline-reorder DAO, time manager and map loader, the
 * route screen class under its own qualifier, and new event repos and mappers on each request.
 */
package app.di

import app.manager.TimeManager
import app.offlinemaps.GalroRoLoader
import app.alrilio.repo.RouteEventsRepo
import app.support3.RouteMapper
import com.talsatro.android.RouteActivity
import com.talsatro.android.db.TalsaTroAnonDatabase
import com.talsatro.base.api.models.Stop
import java.time.LocalTime
import kotlin.reflect.KClass
import org.koin.core.qualifier.named
import org.koin.dsl.module

internal val routeBindings = module {
    single { get<TalsaTroAnonDatabase>().offlineReorderDao() }
    single<TimeManager> { TimeManager() }
    factory<KClass<*>>(named("RouteActivityNamed")) { RouteActivity::class }
    // Requires a Long user id through parametersOf.
    factory { (userId: Long) -> RouteEventsRepo(userId) }
    single { GalroRoLoader() }
    factory { RouteMapper() }
}

/**
 * Keeps only business stops and ignores the time argument.
 */
internal val businessStopFilter: (Stop, LocalTime?) -> Boolean = { stop, _ -> stop.isBusiness }
