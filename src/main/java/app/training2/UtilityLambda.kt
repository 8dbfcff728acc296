/*
 * Maps an argument to a result chosen by id. The possible results are an answer's id, a set of
 * Koin bindings for app services, the constant true, h0.o0_2.a, a non-empty-list test, or an
 * AnnotationDisplay's route. Branches that read p0 cast it with as, so a value of the wrong type
 * throws ClassCastException. Ids 2 and 3 ignore p0.
 */
package app.training2

import app.bindings.DataMapperDefinition
import app.data.DataMapper
import app.data.PreferencesRepository
import app.data.SessionRepository
import app.di.DeliveryRepositoryDefinition
import app.di.LocationTrackerDefinition
import app.di.PreferencesRepositoryDefinition
import app.di.RouteRepositoryDefinition
import app.di.SessionRepositoryDefinition
import app.di.StopRepositoryDefinition
import app.di.SyncSchedulerDefinition
import app.di.UploadQueueDefinition
import app.domain.DeliveryRepository
import app.domain.RouteRepository
import app.domain.StopRepository
import app.location.LocationTracker
import app.sync.SyncScheduler
import app.sync.UploadQueue
import app.bottomsheet.AnnotationDisplay
import org.koin.core.module.Module
import kotlin.jvm.functions.Function1

// Shared lambda body selected by id.
class UtilityLambda(private val id: Int) : Function1<Any?, Any?> {
    override final fun invoke(p0: Any?): Any? {
        return when (this.id) {
            // QuestionListLambda uses this branch as its key selector, so two answers with equal
            // ids would collide as list keys.
            0 -> {
                (p0 as Answer).id
            }

            1 -> {
                // Each single call keeps one shared instance per interface in the Koin container.
                // The definition arguments are passed through as given.
                val module = p0 as Module
                module.single<PreferencesRepository>(definition = PreferencesRepositoryDefinition(5))
                module.single<RouteRepository>(definition = RouteRepositoryDefinition(5))
                module.single<SessionRepository>(definition = SessionRepositoryDefinition(5))
                module.single<StopRepository>(definition = StopRepositoryDefinition(5))
                module.single<LocationTracker>(definition = LocationTrackerDefinition(5, 0.toByte()))
                module.single<SyncScheduler>(definition = SyncSchedulerDefinition(5))
                module.single<UploadQueue>(definition = UploadQueueDefinition(5, 0.toByte()))
                module.single<DeliveryRepository>(definition = DeliveryRepositoryDefinition(5))
                // Unlike the singles above, factory builds a new DataMapper on every request.
                module.factory<DataMapper>(definition = DataMapperDefinition(6))
                Unit
            }

            2 -> {
                true
            }

            3 -> {
                h0.o0_2.a
            }

            // Returns true for a list with at least one element, and false for an empty list.
            4 -> {
                (p0 as List<*>).isNotEmpty()
            }

            else -> {
                (p0 as AnnotationDisplay).route
            }
        }
    }
}
