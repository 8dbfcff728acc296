package app.di2

import app.di.DefinitionSwitchG
import app.di.ServiceDefinitionsB
import app.di.ServiceDefinitionsC

import analytics.AnalyticsTracker
import analytics.BugfenderTracker
import analytics.CompositeAnalyticsTracker
import analytics.CrashlyticsTracker
import analytics.FirebaseTracker
import analytics.PendoTracker
import analytics.ReleaseFeature
import app.manager.RemoteConfigPreferences
import app.manager.SentryTimberTree
import app.manager.SessionStore
import com.talsatro.base.config.AppConfig
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module

/**
 * What BaseApplication.onCreate gets that no binding module registers: the definitions that stand
 * as branches 5 of ServiceDefinitionsB (SessionStore), ServiceDefinitionsC (SentryTimberTree),
 * ServiceDefinitionsD (CompositeAnalyticsTracker) and DefinitionSwitchG (RemoteConfigPreferences),
 * which no module uses. RemoteConfigManager2 is in adminBindings, its FirebaseRemoteConfigWrapper
 * and AppConfig in anonBindings, StopMapper in serviceBindings.
 */
fun Module.startDefinitions() {
    single<SessionStore>(definition = ServiceDefinitionsB(5, 0).definitionOf())
    single<SentryTimberTree>(definition = ServiceDefinitionsC(5, 0).definitionOf())
    single<RemoteConfigPreferences>(definition = DefinitionSwitchG(5).definitionOf())
    // Debug builds only use Bugfender; release builds combine all trackers, Sentry's last.
    single {
        CompositeAnalyticsTracker(
            if (get<AppConfig>().isDebug)
                listOf(BugfenderTracker())
            else
                listOf<AnalyticsTracker>(
                    FirebaseTracker(),
                    CrashlyticsTracker(),
                    PendoTracker(get()),
                    BugfenderTracker(),
                    ReleaseFeature(),
                    get<SentryTimberTree>()
                )
        )
    }
}
