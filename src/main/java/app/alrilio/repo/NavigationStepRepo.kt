/*
 * Repository of navigation steps scoped to one alriLio id, filling the DatabaseRepo hooks. It
 * reads and observes steps through the injected DAO and fetches them from the API. It persists a
 * fetch by replacing every stored step for that id.
 */
package app.alrilio.repo

import app.api.ApiResponse
import app.api2.apiCall
import app.repo.DatabaseRepo
import app.repo.RepoResource
import com.talsatro.base.api.models.navigation_steps.NavigationStep
import com.talsatro.base.api.models.navigation_steps.NavigationStepDao
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

internal class NavigationStepRepo(private val alriLioId: Long) :
    DatabaseRepo<List<NavigationStep>>() {

    /**
     * Resolved through Koin on first access of value.
     */
    private val stepDaoLazy: Lazy<NavigationStepDao> = inject()

    override suspend fun loadLocal(): List<NavigationStep> =
        stepDaoLazy.value.getSteps(alriLioId)

    override suspend fun performApiCall(): ApiResponse<List<NavigationStep>> {
        val response = apiCall { api.getAlriLioNavigationSteps(alriLioId) }
        val steps = response.data?.results
        // Success here means the results list is present, so an empty list still counts as
        // success. Missing data or missing results reports failure with the call's error.
        return ApiResponse(steps, steps != null, response.error)
    }

    override fun dbFlow(): Flow<RepoResource<List<NavigationStep>>> {
        return NavigationStepMapFlow(stepDaoLazy.value.listenToSteps(alriLioId))
    }

    override suspend fun persist(data: List<NavigationStep>) {
        // Clearing first means steps absent from the new list do not linger for this id.
        stepDaoLazy.value.deleteAllFromAlriLio(alriLioId)
        stepDaoLazy.value.insert(data)
    }
}
