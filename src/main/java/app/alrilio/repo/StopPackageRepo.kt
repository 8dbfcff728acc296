/*
 * Keeps one stop's packages in step between the API and the local database. loadLocal and dbFlow
 * read through the DAO, and performApiCall fetches from the API using the inherited nextCursor.
 * persist writes the fetched packages and removes local ones for the stop that the response did
 * not include.
 */
package app.alrilio.repo

import app.api.ApiResponse
import app.api2.apiCall
import app.repo.DatabaseRepo
import app.repo.RepoResource
import com.talsatro.android.db.TalsaTroApiDatabase
import com.talsatro.base.api.models.packages.StopPackageDao
import com.talsatro.base.api.models.packages.StopPackageListResponse
import com.talsatro.base.api.models.packages.wrapToResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.koin.core.component.inject

/**
 * stopId scopes the local reads, the API request and the id lookup that decides deletions.
 */
class StopPackageRepo(
    val stopId: Long
) : DatabaseRepo<StopPackageListResponse>() {

    private val stopPackageDao: StopPackageDao by inject()
    private val database: TalsaTroApiDatabase by inject()

    override suspend fun loadLocal(): StopPackageListResponse {
        val packages = stopPackageDao.getStopPackages(stopId)

        return packages.wrapToResponse()
    }

    override suspend fun performApiCall(): ApiResponse<StopPackageListResponse> {
        return apiCall {
            api.getStopPackageList(stopId, nextCursor)
        }
    }

    override suspend fun persist(response: StopPackageListResponse) {

        val stopPackages = response.results

        // Set of the fetched ids, used for the membership test below.
        val stopPackageIds = stopPackages.map { it.id }.toSet()

        // Store the fetched packages and drop local ones the API no longer returns for this stop
        database.runInTransaction {
            // The insert runs before the id lookup, so the lookup already sees the fetched rows
            // and none of them end up in the delete list.
            stopPackageDao.syncInsert(response.results)

            val localIds = stopPackageDao.getPackageIdsForStop(stopId).asList()

            // Example: local ids 1, 2 and 3 with fetched ids 2, 3 and 4 give [1] to delete, while
            // 4 was added by the insert above.
            val packagesToDelete = localIds.filter { it !in stopPackageIds }

            println("Deleting packages -> $packagesToDelete")

            stopPackageDao.deletePackageByIds(packagesToDelete)
        }

    }

    override fun dbFlow(): Flow<RepoResource<StopPackageListResponse>> {
        return stopPackageDao.listenToStopPackages(stopId).map { RepoResource(it.wrapToResponse()) }
    }

}
