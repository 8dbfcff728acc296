/*
 * Koin module that binds the offline stop-action DAO, the remote config wrapper, app config, the
 * login screen class and a cellular monitor. It also defines a stop filter that ignores its time
 * argument.
 */
package app.di

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidApplication
import app.config.AppConfigImpl
import com.talsatro.base.config.AppConfig
import app.manager.FirebaseRemoteConfigWrapper
import app.manager.isWindowEndBetween
import app.manager.lastTime
import app.network.CellularMonitor
import com.talsatro.android.db.TalsaTroAnonDatabase
import com.talsatro.android.ui.login.LoginActivity
import com.talsatro.base.api.models.Stop
import java.time.LocalTime
import kotlin.reflect.KClass
import org.koin.core.qualifier.named
import org.koin.dsl.module

internal val anonBindings = module {
    single { get<TalsaTroAnonDatabase>().offlineStopActionDao() }
    single<FirebaseRemoteConfigWrapper> { FirebaseRemoteConfigWrapper(get()) }
    // AppConfigImpl is built once from the Android context and shared by every AppConfig request.
    single<AppConfig> { AppConfigImpl(androidContext()) }
    // adminBindings and routeBindings bind KClass<*> under their own names.
    factory<KClass<*>>(named("LoginActivityNamed")) { LoginActivity::class }
    // Because this is a factory, each injection builds its own CellularMonitor from the
    // Application and one more resolved dependency.
    factory { CellularMonitor(androidApplication(), get()) }
}

/**
 * The LocalTime argument is ignored. Each call passes lastTime as the first bound and null as the
 * second.
 */
internal val lateWindowFilter: (Stop, LocalTime?) -> Boolean = { stop, _ ->
    stop.isWindowEndBetween(lastTime, null)
}
