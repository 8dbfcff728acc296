/*
 * Syncs customer DVIR records between the local DAO and the API. The DAO serves reads, writes and
 * a live stream, which dbFlow wraps into RepoResource values, while performApiCall flattens the
 * service reply to its results list.
 */
package app.repo

import app.api.ApiResponse
import app.api2.apiCall
import com.talsatro.base.api.models.dvir.CustomerDVIR
import com.talsatro.base.api.models.dvir.CustomerDVIRDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.koin.core.component.inject

class CustomerDVIRRepo : DatabaseRepo<List<CustomerDVIR>>() {
    private val dao by inject<CustomerDVIRDao>()

    override suspend fun loadLocal(): List<CustomerDVIR> = dao.getAll()

    override suspend fun performApiCall(): ApiResponse<List<CustomerDVIR>> {
        // Success depends only on results being present: a reply with null data or null results is
        // marked unsuccessful and keeps the original error.
        return apiCall { api.getCustomerDVIR() }.let {
            ApiResponse<List<CustomerDVIR>>(
                data = it.data?.results,
                isSuccessful = it.data?.results != null,
                error = it.error
            )
        }
    }

    override suspend fun persist(data: List<CustomerDVIR>) = dao.insert(data)

    override fun dbFlow(): Flow<RepoResource<List<CustomerDVIR>>> {
        val flow = dao.listenToAll()

        // Each list the DAO emits is forwarded as a RepoResource that holds just that list as its
        // data.
        return object : Flow<RepoResource<List<CustomerDVIR>>> {
            override suspend fun collect(collector: FlowCollector<RepoResource<List<CustomerDVIR>>>) {
                val newCollector = object : FlowCollector<List<CustomerDVIR>> {
                    override suspend fun emit(value: List<CustomerDVIR>) {

                        collector.emit(
                            RepoResource(
                                data = value
                            )
                        )
                    }
                }

                flow.collect(newCollector)
            }
        }
    }
}
