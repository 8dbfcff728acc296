/*
 * Repository for the driver's documents, built on DatabaseRepo. loadLocal reads the cached list
 * from the DAO. performApiCall fetches the list by driver id and rewrites each image url into an
 * absolute one, with a token auth header. persist inserts lists into the DAO. dbFlow wraps the
 * DAO's live query so that each emitted list, which may be null, arrives wrapped in a
 * RepoResource.
 */
package app.repo

import com.talsatro.base.api.models.DriverDocument
import com.talsatro.base.api.models.DriverDocumentsDao
import com.talsatro.base.config.AppConfig
import app.api.ApiResponse
import app.api2.apiCall
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.koin.core.component.inject
import java.util.regex.Pattern

class DriverDocumentsRepo : DatabaseRepo<List<DriverDocument>>() {

    private val documentsDao: DriverDocumentsDao by inject()
    private val appConfig: AppConfig by inject()

    override suspend fun loadLocal() = documentsDao.getDocuments()

    override suspend fun performApiCall(): ApiResponse<List<DriverDocument>> {

        val result = apiCall {
            api.getDocuments(repoContext.driverId)
        }

        // When the response has no data or no results, the list is null, and it is still returned
        // with the success flag and error.
        val newList = result.data?.results?.map {

            if (it.imageUrl != null) {
                // For example, base url "B/" with image url "/api/docs/1.png" gives
                // "B/docs/1.png", so the base url needs its own trailing slash.
                val baseUrl = appConfig.baseUrl

                // Strip the leading "/api/" or "/" so the path can be appended to the base url
                val url = baseUrl + it.imageUrl!!
                    .replace(Pattern.compile("^(/api/|/)").toRegex(), "")

                // A missing auth token still yields a header, "Token " with nothing after it.
                val authHeader = "Token ${repoContext.authToken ?: ""}"

                it.copy(
                    imageUrl = url,
                    authHeader = authHeader
                )
            } else it

        }

        return ApiResponse(newList, result.isSuccessful, result.error)

    }

    override suspend fun persist(documents: List<DriverDocument>) {
        documentsDao.insert(documents)
    }

    override fun dbFlow() = DocumentsDbFlow(documentsDao.listenToDocuments())

    class DocumentsDbFlow(private val upstream: Flow<List<DriverDocument>?>) :
        Flow<RepoResource<List<DriverDocument>>> {

        override suspend fun collect(collector: FlowCollector<RepoResource<List<DriverDocument>>>) {
            upstream.collect(DocumentsDbFlowCollector(collector))
        }

        class DocumentsDbFlowCollector(private val collector: FlowCollector<RepoResource<List<DriverDocument>>>) :
            FlowCollector<List<DriverDocument>?> {

            override suspend fun emit(value: List<DriverDocument>?) {
                collector.emit(RepoResource(value))
            }

        }
    }

}
