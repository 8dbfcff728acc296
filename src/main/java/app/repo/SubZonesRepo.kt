/*
 * Keeps address feature sets in a paginated repository: the API call supplies responses, the DAO
 * stores them, and database changes stream back as paginated successes. checkCache reads the
 * stored sets, saveToCache inserts each response's results, and dbFlow adapts the DAO's live list
 * into PaginatedSuccess values through a small Flow and collector pair.
 */
package app.repo

import app.announcements.PaginatedApiRepository
import app.announcements.PaginatedSuccess
import app.api.ApiResult
import app.api2.performCall
import com.talsatro.base.api.models.subzones.AddressFeatureSet
import com.talsatro.base.api.models.subzones.AddressFeatureSetDao
import com.talsatro.base.api.models.subzones.AddressFeatureSetsResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import org.koin.core.component.get

class SubZonesRepo : PaginatedApiRepository<AddressFeatureSetsResponse>() {
	/**
	 * Resolved from Koin on first use, so construction does not need the DAO.
	 */
	private val dao: AddressFeatureSetDao by lazy { get() }

	// Serves the feature sets already stored in the database.
	override suspend fun checkCache(): AddressFeatureSetsResponse {
		val featureSets = dao.getFeatureSets()
		return AddressFeatureSetsResponse(featureSets)
	}

	override suspend fun performApiCall(): ApiResult<AddressFeatureSetsResponse> {
		return performCall {
			apiService.addressFeatureSets(true, cacheKey)
		}
	}

	override suspend fun saveToCache(response: AddressFeatureSetsResponse) {
		// Stores only the results list; anything else in the response is not saved.
		dao.insert(response.results)
	}

	/** The customer's feature sets from the server, all pages, as one result. */
	fun getSubZones(): Flow<ApiResult<AddressFeatureSetsResponse>> = flow { emit(fetchResult()) }

	override fun dbFlow(): Flow<PaginatedSuccess<AddressFeatureSetsResponse>> {
		// Wraps the DAO's listening flow; nothing is read until a downstream collector subscribes.
		return SubZonesDbFlow(dao.listenToFeatureSets())
	}

	private class SubZonesDbFlow(
		private val flow: Flow<List<AddressFeatureSet>>
	) : Flow<PaginatedSuccess<AddressFeatureSetsResponse>> {
		override suspend fun collect(downstream: FlowCollector<PaginatedSuccess<AddressFeatureSetsResponse>>) {
			// Collection runs in the caller's coroutine, so cancelling the downstream also stops
			// the DAO flow.
			flow.collect(SubZonesFlowCollector(downstream))
		}

		private class SubZonesFlowCollector(
			private val downstream: FlowCollector<PaginatedSuccess<AddressFeatureSetsResponse>>
		) : FlowCollector<List<AddressFeatureSet>> {
			/**
			 * Every list, including an empty one, becomes exactly one PaginatedSuccess downstream.
			 */
			override suspend fun emit(value: List<AddressFeatureSet>) {
				downstream.emit(
					PaginatedSuccess(
						AddressFeatureSetsResponse(value)
					)
				)
			}
		}
	}
}
