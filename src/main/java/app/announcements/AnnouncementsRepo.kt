/*
 * Loads a customer's announcements from the API, adds video details to each one, and serves them
 * from a local announcement store. The class fills in a paginated repository's hooks: a cache
 * read, an API call, a cache write and a database flow. The API path needs a stored customer id
 * before any request is sent.
 */
package app.announcements

import app.api.ApiResult
import app.api.FailedResult
import app.api.NoCustomerIdError
import app.api.OkResult
import app.api2.performCall
import app.repo.CustomerRepo
import app.repo.getCustomerId
import com.talsatro.base.api.models.announcements.Announcement
import com.talsatro.base.api.models.announcements.AnnouncementDao
import com.talsatro.base.api.models.announcements.AnnouncementsResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.koin.core.component.inject

class AnnouncementsRepo : PaginatedApiRepository<AnnouncementsResponse>() {
    private val cacheStore: CustomerRepo by inject()
    private val announcementDao: AnnouncementDao by inject()

    override suspend fun checkCache(): AnnouncementsResponse {
        // Builds the response from every stored announcement at once; no paging is applied here.
        return AnnouncementsResponse(announcementDao.getAnnouncements())
    }

    override suspend fun performApiCall(): ApiResult<AnnouncementsResponse> {
        val customerId = cacheStore.getCustomerId()

        // A null id also fails this check, so no network request is made.
        if (customerId !is Int) {
            return FailedResult(NoCustomerIdError())
        }

        val announcementsResponse =
            performCall { apiService.announcements(customerId.toLong(), cacheKey) }

        return if (announcementsResponse is OkResult) {
            // Video lookups run one after another; five announcements with two video ids cost two
            // requests beyond the list call.
            announcementsResponse.value.results.map { announcement ->
                val videomux = announcement.videoId?.let {
                    performCall { apiService.videomux(it.toLong()) }.let { response ->
                        if (response is OkResult) {
                            response.value
                        } else {
                            // A failed video lookup only leaves this announcement's mux null; the
                            // list still succeeds.
                            null
                        }
                    }
                }

                announcement.copy(mux = videomux)
            }.let { results ->
                OkResult(announcementsResponse.value.copy(results = results))
            }
        } else {
            // A failed list call is passed on unchanged, and no video lookups run.
            announcementsResponse
        }
    }

    override suspend fun saveToCache(data: AnnouncementsResponse) {
        announcementDao.insert(data.results)
    }

    override fun dbFlow(): Flow<PaginatedSuccess<AnnouncementsResponse>> =
        AnnouncementFlow(announcementDao.listenToAnnouncements())

    private class AnnouncementFlow(
        private val flow: Flow<List<Announcement>>
    ) : Flow<PaginatedSuccess<AnnouncementsResponse>> {
        override suspend fun collect(collector: FlowCollector<PaginatedSuccess<AnnouncementsResponse>>) {
            // Each list the store emits becomes one success emission.
            flow.collect(AnnouncementFlowMapper(collector))
        }

        // Wraps each list of stored announcements into a cached response.
        private class AnnouncementFlowMapper<in T>(
            private val collector: FlowCollector<PaginatedSuccess<AnnouncementsResponse>>
        ) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                collector.emit(PaginatedSuccess(AnnouncementsResponse(value as List<Announcement>)))
            }
        }
    }
}
