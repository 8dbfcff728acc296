/*
 * Bundles several small functions behind one class, selected by the kind passed at construction,
 * each casting its single untyped argument. Kind 0 registers the app's Koin definitions on a given
 * module, and baseModule runs it when created. The other kinds return a geofence's request id,
 * apply navigation options for the inspections or manifest screens, or give a stop's sort key.
 */
package app.di3

import androidx.navigation.NavOptionsBuilder
import app.AppPreferences
import app.analytics.EventLogger
import app.domain.AttemptUseCase
import app.domain.DeliveryManager
import app.domain.DeliveryUseCase
import app.domain.ScanManager
import app.domain.StopUseCase
import app.location.GeofenceRegistrar
import app.location.LocationTracker
import app.repository.ManifestRepository
import app.repository.RouteRepository
import app.repository.SessionRepository
import app.repository.StopRepository
import app.storage.StorageManager
import app.storage.StorageReader
import app.sync.SyncManager
import app.sync.SyncRequestBuilder
import com.google.android.gms.location.Geofence
import com.talsatro.base.api.TalsaTroApiService
import com.talsatro.base.api.models.Stop
import com.talsatro.base.api.vimeo.VimeoService
import com.talsatro.base.config.CoroutineConfig
import java.time.LocalTime
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf

class AppLambda(private val kind: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val module = arg as Module
                // singleOf and factoryOf resolve each constructor's parameters from the container,
                // so every dependency a listed class needs must be declared here or in another
                // loaded module.
                module.apply {
                    // one instance per app lifetime
                    singleOf(::CoroutineConfig)
                    singleOf(::TalsaTroApiService)
                    singleOf(::StorageManager)
                    singleOf(::VimeoService)
                    singleOf(::SessionRepository)
                    singleOf(::StopRepository)
                    singleOf(::EventLogger)
                    singleOf(::SyncManager)
                    singleOf(::LocationTracker)
                    singleOf(::RouteRepository)
                    singleOf(::AppPreferences)
                    singleOf(::DeliveryManager)
                    singleOf(::ScanManager)
                    // a new instance on every request
                    factoryOf(::GeofenceRegistrar)
                    factoryOf(::SyncRequestBuilder)
                    factoryOf(::ManifestRepository)
                    factoryOf(::DeliveryUseCase)
                    factoryOf(::AttemptUseCase)
                    factoryOf(::StopUseCase)
                    factoryOf(::StorageReader)
                }
                return Unit
            }
            1 -> {
                val geofence = arg as Geofence
                // Returns the id string the geofence carries.
                return geofence.requestId
            }
            2 -> {
                // Kinds 2 and 4 differ only in which nav-options function they apply to the
                // builder, and both return Unit.
                inspectionsNavOptions(arg as NavOptionsBuilder)
                return Unit
            }
            3 -> {
                // For example, a stop due at 17:30 yields 17:30, while one with no deliverBy
                // yields 23:59:59.999999999 and so compares after it.
                val stop = arg as Stop
                // stops without a deadline sort last
                return stop.deliverBy ?: LocalTime.MAX
            }
            4 -> {
                manifestNavOptions(arg as NavOptionsBuilder)
                return Unit
            }
            else -> {
                arg as Q6.s_2
                return Unit
            }
        }
    }
}
