package offline.strategies

import app.api.ApiResponse
import app.api.BadRequestError
import app.support3.StopMapper
import com.talsatro.base.api.TalsaTroApiService
import com.talsatro.base.api.models.offline.OfflineSyncObject
import app.logging.Logger2 as Logger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.coroutines.cancellation.CancellationException

/**
 * Base for replaying one queued offline action. Each subclass decodes syncObject.jsonToSync into
 * its own request type and sends it.
 */
abstract class OfflineSyncStrategy(
    val syncObject: OfflineSyncObject
) : KoinComponent {
    protected val apiService: TalsaTroApiService by inject()
    protected val json: StopMapper by inject()

    suspend fun syncObject(): ApiResponse<*> {
        // Any exception from performSync other than cancellation, such as a null decode hitting !! or a failed cast, is
        // returned as an unsuccessful BadRequestError response instead of thrown.
        return try {
            performSync()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.error(e, "Error converting json for type ${syncObject.type}")
            ApiResponse<Any>(isSuccessful = false, error = BadRequestError())
        }
    }

    abstract suspend fun performSync(): ApiResponse<*>
}
