/*
 * Keeps a local Room copy of map annotations matched to the server, by overriding the paginated
 * repository's cache, API and flow hooks. A full fetch replaces the whole table, and dbFlow emits
 * every table change as a success page. Create, update and delete go to the server first and
 * change the DAO only on success, so the flow reflects only confirmed edits.
 */
package app.announcements

import androidx.room.RoomDatabase
import app.api.ApiResult
import app.api.FailedResult
import app.api.OkResult
import app.api2.performCall
import com.talsatro.base.api.models.MapAnnotation
import com.talsatro.base.api.models.MapAnnotationDao
import com.talsatro.base.api.models.MapAnnotationsResponse
import com.talsatro.base.api.models.toApiRequest
import app.data.CustomerDataManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.koin.core.component.inject
import timber.log.Timber

class MapAnnotationsRepo : PaginatedApiRepository<MapAnnotationsResponse>() {

    val dao: MapAnnotationDao by inject()

    private val customer: CustomerDataManager by inject()

    private val store: RoomDatabase by inject()

    override suspend fun checkCache(): MapAnnotationsResponse = MapAnnotationsResponse(dao.getAnnotations())

    override suspend fun performApiCall(): ApiResult<MapAnnotationsResponse> {
        val customerId = customer.safeGet().id
        val apiResult = performCall {
            apiService.getMapAnnotations(customerId, cacheKey)
        }
        // Any non-Ok result is cast to FailedResult and its error rewrapped.
        return when (apiResult) {
            is OkResult -> OkResult(apiResult.value)
            else -> FailedResult((apiResult as FailedResult).error)
        }
    }

    override suspend fun saveToCache(response: MapAnnotationsResponse) {
        // Clear and insert share one transaction, so a failed insert also undoes the clear.
        store.runInTransaction(Runnable {
            dao.clearAll()
            dao.syncInsert(response.results)
        })
    }

    override fun dbFlow(): Flow<PaginatedSuccess<MapAnnotationsResponse>> {
        return dao.listenToAnnotations().map { PaginatedSuccess(MapAnnotationsResponse(it)) }
    }

    suspend fun addOrEditAnnotation(annotation: MapAnnotation): ApiResult<MapAnnotation> {
        // When isAdded is true the annotation is created; otherwise the existing id is updated.
        val apiResult = if (annotation.isAdded) {
            performCall { apiService.createMapAnnotation(annotation.toApiRequest()) }
        } else if (!annotation.isAdded) {
            performCall { apiService.updateMapAnnotation(annotation.id, annotation) }
        } else {
            throw IllegalStateException()
        }
        return when (apiResult) {
            is OkResult -> {
                val annotationFromServer = apiResult.value
                // The server's returned copy, not the argument, is stored locally.
                dao.insert(annotationFromServer)
                Timber.d("Annotation saved -> $annotationFromServer")
                apiResult
            }
            else -> apiResult
        }
    }

    suspend fun deleteAnnotation(annotation: MapAnnotation): ApiResult<Unit> {
        val apiResult = performCall {
            // A non-2xx response is thrown as HttpException so performCall reports it as a
            // failure.
            apiService.deleteMapAnnotation(annotation.id).let { if (!it.isSuccessful) throw retrofit2.HttpException(it) }
        }
        return when (apiResult) {
            is OkResult -> {
                // The local row is removed only after the server confirms.
                dao.delete(annotation)
                Timber.d("Annotation deleted -> $annotation")
                apiResult
            }
            else -> apiResult
        }
    }

}
