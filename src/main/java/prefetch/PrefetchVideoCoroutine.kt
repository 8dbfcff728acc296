package prefetch

import android.net.Uri
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheWriter
import kotlinx.coroutines.CoroutineScope

/**
 * Downloads one training module's video into [PrefetchCache] (keyed by its address, as the player
 * reads it). A failed download is logged and left for the player to fetch.
 */
class PrefetchVideoCoroutine(
    private val moduleId: Long,
    private val uri: Uri,
    private val prefetchCache: PrefetchCache,
    private val progressListener: CacheWriter.ProgressListener?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val source = CacheDataSource.Factory()
            .setCache(prefetchCache.cache)
            .setUpstreamDataSourceFactory(prefetchCache.upstreamDataSourceFactory)
            .createDataSource()
        try {
            CacheWriter(source, DataSpec(uri), null, progressListener).cache()
            timber.log.Timber.d("Training module $moduleId video cached")
        } catch (e: java.io.IOException) {
            timber.log.Timber.w(e, "Training module $moduleId video not cached")
        }
    }
}
