/*
 * Turns a flow of navigation step lists into a flow of RepoResource values. It does this with a
 * custom collector that forwards each list in turn.
 */
package app.alrilio.repo

import app.repo.RepoResource
import com.talsatro.base.api.models.navigation_steps.NavigationStep
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps every list of navigation steps from [upstream] in a successful [RepoResource].
 */
class NavigationStepMapFlow(private val upstream: Flow<List<NavigationStep>>) :
    Flow<RepoResource<List<NavigationStep>>> {

    /**
     * Each collect call starts a fresh upstream collection, and nothing is cached between
     * collectors.
     */
    override suspend fun collect(collector: FlowCollector<RepoResource<List<NavigationStep>>>) {
        upstream.collect(NavigationStepMapCollector(collector))
    }

    class NavigationStepMapCollector(
        private val downstream: FlowCollector<RepoResource<List<NavigationStep>>>
    ) :
        FlowCollector<List<NavigationStep>>{

        /**
         * Upstream exceptions are not caught here, so they reach the collector rather than
         * becoming an error resource.
         */
        override suspend fun emit(navSteps: List<NavigationStep>) {
            downstream.emit(
                RepoResource(
                    data = navSteps
                )
            )
        }
    }
}
