package app.di

import Q6.m_2
import Q6.v_2
import android.os.RemoteException
import app.location.here.MapPrefetcher
import app.manager.RemoteConfigManager2
import app.network.ApiStatusHolder
import app.repo.InspectionSetup
import com.talsatro.android.db.TalsaTroAnonDatabase
import com.talsatro.base.api.models.dvir.DVIRType
import com.talsatro.ui.admin.AdminActivity
import kotlin.reflect.KClass
import org.koin.dsl.module
import r9.D0_2
import r9.q0_2

internal val adminBindings = module {
    single { get<TalsaTroAnonDatabase>().treeDao() }
    single<RemoteConfigManager2> { RemoteConfigManager2(get(), get(), get()) }
    factory<KClass<*>> { AdminActivity::class }
    // Each resolve builds a new InspectionSetup from a caller-supplied DVIRType.
    factory { (preload: DVIRType) -> InspectionSetup(preload) }
    single<MapPrefetcher> { MapPrefetcher() }
    factory { ApiStatusHolder(get()) }
}

/**
 * Replaces the receiver's g.
 */
internal val nodeThirdHandlerUpdate: q0_2.((m_2) -> Unit) -> Unit = { g = it }

/**
 * A RemoteException is rethrown as v_2 built from it; other exceptions pass through unchanged.
 */
internal val shapeEntriesUpdate: D0_2.(List<*>) -> Unit = {
    try {
        a.a.e0(it)
    } catch (e: RemoteException) {
        throw v_2(e)
    }
}
