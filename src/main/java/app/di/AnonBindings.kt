package app.di

import Q6.m_2
import Q6.v_2
import android.os.RemoteException
import app.config.AppConfigImpl
import app.dao.MapItem
import app.manager.FirebaseRemoteConfigWrapper
import app.manager.isWindowEndBetween
import app.manager.lastTime
import app.mydrive.EditStopViewModel
import app.network.CellularMonitor
import com.talsatro.android.db.TalsaTroAnonDatabase
import com.talsatro.android.ui.login.LoginActivity
import com.talsatro.base.api.models.Stop
import java.time.LocalTime
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import r9.D0_2
import r9.q0_2

internal val anonBindings = module {
    single { get<TalsaTroAnonDatabase>().offlineStopActionDao() }
    single<FirebaseRemoteConfigWrapper> { FirebaseRemoteConfigWrapper(get()) }
    single { AppConfigImpl(L1.s_2.h(this)) }
    // adminBindings and routeBindings also bind KClass<*> without a qualifier, so when loaded
    // together they share one key.
    factory<KClass<*>> { LoginActivity::class }
    // The MapItem must come from the caller's parameters, not the container.
    viewModel { (item: MapItem) -> EditStopViewModel(item) }
    factory { CellularMonitor(L1.s_2.g(this), get()) }
}

/**
 * The time argument is ignored; only lastTime bounds the window end.
 */
internal val lateWindowFilter: (Stop, LocalTime?) -> Boolean = { stop, _ ->
    stop.isWindowEndBetween(lastTime, null)
}

internal val nodeSecondHandlerUpdate: q0_2.((m_2) -> Unit) -> Unit = { f = it }

// Remote calls into the shape delegate are rethrown unchecked.
internal val shapeItemsUpdate: D0_2.(List<*>) -> Unit = {
    try {
        a.a.l(it)
    } catch (e: RemoteException) {
        throw v_2(e)
    }
}
