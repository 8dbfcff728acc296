package prefetch

import android.content.Context
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import com.talsatro.base.config.CoroutineConfig
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.io.File

/**
 * The on-disk cache of training videos: the training repository fills it ahead of time and the
 * video player reads through it, so a lesson plays without waiting for the network.
 */
class PrefetchCache(app: Context) : KoinComponent {
    val config: CoroutineConfig by inject()

    val cache: Cache = SimpleCache(
        File(app.cacheDir, "training_videos"),
        LeastRecentlyUsedCacheEvictor(MAX_BYTES),
        StandaloneDatabaseProvider(app)
    )

    val upstreamDataSourceFactory: DataSource.Factory = DefaultDataSource.Factory(app)

    private companion object {
        const val MAX_BYTES = 500L * 1024 * 1024
    }
}
