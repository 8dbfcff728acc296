/*
 * Builds a fourth set of dependencies picked by index. Most branches read p1 as the Koin scope and
 * return a new service, DAO or view model. Other branches read p1 as a Stop, as a Compose
 * Composer, or as a map node with a value in p2. Those branches return a Boolean or Unit instead
 * of a service. The analytics branch checks AppConfig.isDebug to choose between one tracker and a
 * combined list of six trackers.
 */
package app.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidContext
import analytics.AnalyticsTracker
import analytics.BugfenderTracker
import analytics.CompositeAnalyticsTracker
import analytics.CrashlyticsTracker
import analytics.FirebaseTracker
import analytics.PendoTracker
import analytics.ReleaseFeature
import android.os.RemoteException
import app.geofence.GeofenceManager
import app.manager.DriverSettingsRepository
import app.manager.RemoteConfigManager2
import app.manager.SentryTimberTree
import app.manager.TimeUtils
import app.managers.StartupInitializer
import app.managers.StopUpdateHandler
import app.mydrive.StopSelectionManager
import app.offlinemaps.ui.OfflineMapsViewModel
import app.preferences.PreferencesStoreB
import app.alrilio.repo.AlriLioRepo
import app.ui.compose2.showContent
import com.talsatro.android.db.TalsaTroAnonDatabase
import com.talsatro.base.api.models.Stop
import com.talsatro.base.config.AppConfig
import com.talsatro.base.config.CoroutineConfig
import map.marker.MarkerCache
import ui.DpConverter

class ServiceDefinitionsD : Function2<Any?, Any?, Any?> {
    /**
     * The single-argument constructor sets index 7, which is the Compose branch. Any index not in
     * 0 to 8 builds GeofenceManager.
     */
    @JvmField
    val index: Int

    // The single-argument constructor always selects definition 7.
    constructor(ignored: Int) {
        index = 7
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (index) {
            0 -> {
                val scope = p1 as Scope
                return scope.get<TalsaTroAnonDatabase>()
                    .runningTaskDao()
            }
            1 -> {
                val scope = p1 as Scope
                // StartupInitializer needs eight dependencies from the scope. A missing definition
                // for any one of them makes its get throw, so this object is not built.
                return StartupInitializer(
                    scope.get<AlriLioRepo>(),
                    scope.get<CoroutineConfig>(),
                    scope.get<DriverSettingsRepository>(),
                    scope.get<RemoteConfigManager2>(),
                    scope.get<TimeUtils>(),
                    scope.get<CompositeAnalyticsTracker>(),
                    scope.get<DpConverter>(),
                    scope.get<StopUpdateHandler>()
                )
            }
            2 -> {
                val parameters = p2 as ParametersHolder
                // The caller must pass the Long id as the first injection parameter. It goes
                // straight into the view model.
                val id = parameters.elementAt<Long>(0, Long::class)
                return OfflineMapsViewModel(id)
            }
            3 -> return StopSelectionManager()
            4 -> {
                val scope = p1 as Scope
                return PreferencesStoreB(scope.androidContext(), "app")
            }
            5 -> {
                // In the release list, five trackers are created new on each call. The sixth is
                // resolved from the scope by the SentryTimberTree class and used as an
                // AnalyticsTracker, so it is whatever the scope returns for that class.
                val scope = p1 as Scope
                // Debug builds only use a single tracker; release builds combine all of them.
                return CompositeAnalyticsTracker(
                    if (scope.get<AppConfig>().isDebug)
                        ae.I_2.i(BugfenderTracker(scope.get<AppConfig>()))
                    else
                        pc.n_2.t(
                            arrayOf<AnalyticsTracker>(
                                FirebaseTracker(),
                                CrashlyticsTracker(),
                                PendoTracker(),
                                BugfenderTracker(scope.get<AppConfig>()),
                                ReleaseFeature(),
                                scope.get<AnalyticsTracker>(SentryTimberTree::class, null, null)
                            )
                        )
                )
            }
            6 -> {
                val stop = p1 as Stop
                // This returns true for any stop that is not a pickup, and p2 is ignored.
                return !stop.isPickup
            }
            7 -> {
                // p1 must be a Composer; p2 is not read.
                showContent(androidx.compose.runtime.updateChangedFlags(1), p1 as androidx.compose.runtime.Composer)
                return Unit
            }
            8 -> {
                val node = p1 as r9.D0_2
                val value = p2 as Q6.d_2
                val map = node.a
                // The call on the node's map can throw RemoteException. It is rethrown wrapped in
                // the Maps SDK's unchecked RuntimeRemoteException, so callers see that type
                // instead.
                try {
                    map.a.I0(value)
                } catch (e: RemoteException) {
                    throw com.google.android.gms.maps.model.RuntimeRemoteException(e)
                }
                return Unit
            }
            else -> {
                val scope = p1 as Scope
                // The geofence manager gets MarkerCache and CoroutineConfig from the same scope.
                return GeofenceManager(
                    scope.get<MarkerCache>(),
                    scope.get<CoroutineConfig>()
                )
            }
        }
    }

    constructor(index: Int, marker: Byte) {
        // This sets any index the caller gives. The byte only tells this constructor apart from
        // the single-argument one.
        this.index = index
    }
}
