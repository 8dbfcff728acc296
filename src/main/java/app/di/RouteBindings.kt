package app.di

import Q6.v_2
import android.os.RemoteException
import app.manager.AppStateManager
import app.offlinemaps.GalroRoLoader
import app.alrilio.repo.RouteEventsRepo
import app.support3.RouteMapper
import com.talsatro.android.RouteActivity
import com.talsatro.android.db.TalsaTroAnonDatabase
import com.talsatro.base.api.models.Stop
import java.time.LocalTime
import kotlin.reflect.KClass
import org.koin.dsl.module
import r9.D0_2
import r9.q0_2

internal val routeBindings = module {
    single { get<TalsaTroAnonDatabase>().offlineReorderDao() }
    single<AppStateManager> { AppStateManager() }
    factory<KClass<*>> { RouteActivity::class }
    // Each resolve builds a new repo, tied to the caller-supplied userId.
    factory { (userId: Long) -> RouteEventsRepo(userId) }
    single { GalroRoLoader() }
    factory { RouteMapper() }
}

/**
 * Time is ignored; only business stops pass.
 */
internal val businessStopFilter: (Stop, LocalTime?) -> Boolean = { stop, _ -> stop.isBusiness }

/**
 * A RemoteException from a2 is rethrown as v_2; other exceptions propagate as they are.
 */
internal val nodeFloatUpdate: q0_2.(Float) -> Unit = {
    try {
        b.a.a2(it)
    } catch (e: RemoteException) {
        throw v_2(e)
    }
}

internal val shapeFlagUpdate: D0_2.(Boolean) -> Unit = {
    try {
        a.a.k1(it)
    } catch (e: RemoteException) {
        throw v_2(e)
    }
}
