/*
 * Chooses a DVIR data stream from a nullable flag and forwards all of it into the given collector.
 * When the flag is exactly true, the driver DVIR store flow and the shift store flow are combined
 * through DvirInspectionCombiner, so a value is emitted each time either store updates.
 */
package app.managers

import app.repo.CachedRepo
import app.repo.RepoResource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class DvirListenFlatMap(private val dvirChecksProvider: DvirChecksProvider) {
    suspend operator fun invoke(flowCollector: FlowCollector<Any?>, authOne: Boolean?) {
        if (authOne == true) {
            combine(
                CachedRepo.buildDefaultFlow(dvirChecksProvider.driverDvirStore),
                CachedRepo.buildDefaultFlow(dvirChecksProvider.shiftStore),
                DvirInspectionCombiner()
            )
                .let { inner ->
                    flowCollector.emitAll(inner)
                }
        } else {
            // Both false and null land here, so the collector still receives exactly one resource,
            // holding two empty lists.
            flowCollector.emitAll(
                flowOf(
                    RepoResource<DvirChecksProvider.DvirData>(
                        DvirChecksProvider.DvirData(
                            emptyList(),
                            emptyList()
                        )
                    )
                )
            )
        }
    }
}
