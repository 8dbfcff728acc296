/*
 * Keeps the driver's DVIR records in a local DAO and syncs them through the DatabaseRepo hooks.
 * loadLocal reads all stored rows, performApiCall fetches today's records for the current driver,
 * persist inserts them, and dbFlow wraps DAO updates as RepoResource values. submitDVIR posts one
 * submission and stores the returned record on success. On a failed call with caching requested,
 * handleOffline writes a local row and queues the submission.
 */
package app.repo

import app.api.ApiResponse
import app.api2.apiCall
import app.api2.formatTemporal
import app.logging.Logger2 as Logger
import local.DriverDVIRLocalSource
import com.talsatro.base.api.models.dvir.DVIRSubmit
import com.talsatro.base.api.models.dvir.DriverDVIR
import com.talsatro.base.api.models.dvir.DriverDVIRDao
import java.time.ZonedDateTime
import kotlin.random.Random
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.koin.core.component.inject

class DriverDVIRRepo : DatabaseRepo<List<DriverDVIR>>() {
    val daoLazy: Lazy<DriverDVIRDao> = inject()
    private val dao: DriverDVIRDao by daoLazy
    private val source: DriverDVIRLocalSource by inject()

    override suspend fun loadLocal(): List<DriverDVIR> = dao.getAll()

    override suspend fun performApiCall(): ApiResponse<List<DriverDVIR>> {
        val result = apiCall {
            val now = ZonedDateTime.now()
            // The day comes from the device's default time zone, so the date sent follows the
            // local clock.
            val formattedDate = now.formatTemporal("yyyy-MM-dd")

            api.getDriverDVIR(
                today = formattedDate,
                driverId = repoContext.driverId
            )
        }

        // Only the results list is passed on; if data is null, the response carries null with the
        // original success flag and error.
        return ApiResponse(result.data?.results, result.isSuccessful, result.error)
    }

    override suspend fun persist(items: List<DriverDVIR>) = dao.insert(items)

    override fun dbFlow(): Flow<RepoResource<List<DriverDVIR>>> {
        return dao.listenToAll().map { RepoResource(data = it) }
    }

    // Stores the submission locally so it can be sent later.
    suspend fun handleOffline(dvir: DVIRSubmit) {
        val entry = DriverDVIR(
            Random.nextLong(),
            dvir.date,
            dvir.driverId,
            dvir.customerDVIRId,
            dvir.driverSignature,
            null,
            null
        )

        dao.insert(listOf(entry))

        // The row is inserted before queueing, so dbFlow listeners see the record while the
        // submission waits.
        source.enqueue(dvir)
    }

    suspend fun submitDVIR(
        value: DVIRSubmit,
        shouldCache: Boolean
    ): ApiResponse<DriverDVIR> {
        val result = apiCall {
            api.completeDVIR(value)
        }

        if (result.isSuccessful) {
            dao.insert(listOf(result.data!!))

            val message = "Dvir Submitted -> ${value.values.joinToString(",") { it.inspectionPointId.toString() }}"
            Logger.logger.log(message)
        }

        // A failed result is still returned to the caller after it has been stored locally.
        if (shouldCache && result.hasFailure) handleOffline(value)

        return result
    }
}
