/*
 * Hosts a media player inside a Compose layout and ties its lifetime to the composition and the
 * lifecycle owner. MapHost builds one ExoPlayer that reads through the injected PrefetchCache,
 * loads the single given item without starting playback, and hands it to the view made by
 * PlayerViewFactory. Three DisposableEffects are then registered with ReleasePlayerEffect,
 * PauseOnStopEffect and MapHostLaunchEffect, each given the same player.
 */
package app.ui.compose2

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import org.koin.compose.koinInject
import app.di.NoProgressListener
import app.nav.ReleasePlayerEffect
import app.offlinemaps.PauseOnStopEffect
import prefetch.PrefetchCache

/**
 * Reusable composable layouts.
 */
object MapHostComposables {

    @Composable
    fun MapHost(
        modifier: Modifier,
        mediaSource: MediaItem,
        compactMode: Boolean = false,
        binderListener: Player.Listener? = null,
        listener: (Any?, Any?) -> Any? = NoProgressListener,
    ) {
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        val coroutineScope = rememberCoroutineScope()

        val prefetchCache = koinInject<PrefetchCache>()

        // Player reads through the shared cache and is prepared without auto-play
        val source = remember {
            ExoPlayer.Builder(context)
                .setMediaSourceFactory(
                    DefaultMediaSourceFactory(context).setDataSourceFactory(
                        CacheDataSource.Factory()
                            .setCache(prefetchCache.cache)
                            .setUpstreamDataSourceFactory(prefetchCache.upstreamDataSourceFactory)
                            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
                    )
                )
                .build()
                .apply {
                    setMediaItems(listOf(mediaSource))
                    // Prepared but paused, so the media is buffered and playback starts only when
                    // something later sets playWhenReady or calls play.
                    playWhenReady = false
                    prepare()
                    binderListener?.let {
                        addListener(it)
                    }
                }
        }

        Box(modifier = modifier.focusable(true, null)) {
            // AndroidView calls the factory once, when first composed, so compactMode is read only
            // at that point.
            AndroidView(
                factory = PlayerViewFactory(context, compactMode, source),
                modifier = Modifier.fillMaxSize(),
            )

            // Keyed on Unit, so the effect is set up once and disposed only when this Box content
            // leaves composition.
            DisposableEffect(Unit, ReleasePlayerEffect(source))
        }

        // Keyed on lifecycleOwner, so if the owner changes the old effect is disposed and a new
        // one is registered for the new owner.
        DisposableEffect(lifecycleOwner, PauseOnStopEffect(lifecycleOwner, source))

        DisposableEffect(lifecycleOwner, MapHostLaunchEffect(coroutineScope, source, listener))
    }
}
