/*
 * Gives one untyped owner several callback roles. then() turns a response bundle into a token or
 * an IOException. The downloader callback stores the new downloader, asks it to repair persistent
 * data when the initial status is not OK, and then fetches the downloadable regions.
 */
package app.tasks

import android.os.BaseBundle
import android.os.Bundle
import app.async.AsyncTransform
import app.camera.CaptureController
import app.concurrent.ListenableResult
import app.events.ListenerRegistry
import app.futures.FutureAdapter
import app.integration.PendingResult
import app.integration.ResultContinuation
import app.logging.Logger2 as Logger
import app.mapdata.FutureResolver
import app.mapdata.MapDataManager
import app.mapdata.RepairCallback
import app.media.TrackInfo
import app.player.PlayerEvents
import com.here.sdk.maploader.MapDownloader
import com.here.sdk.maploader.MapDownloaderConstructionCallback
import com.here.sdk.maploader.PersistentMapStatus
import java.io.IOException

// Adapts a single captured owner to several callback interfaces.
class TokenCallback(
    val owner: Any?
) : ResultContinuation, MapDownloaderConstructionCallback, ListenerRegistry.Event, AsyncTransform {
    override fun apply(t: Any?): ListenableResult {
        return FutureAdapter.create(FutureResolver((owner as CaptureController.Request)))
    }

    // Reads the registration token, or the error it carries, from the response bundle.
    @Throws(IOException::class)
    override fun then(task: PendingResult): Any {
        // A null result counts as the service being unavailable, the same error thrown when the
        // bundle matches none of the known keys.
        val bundle: BaseBundle = task.result() as Bundle? ?: throw IOException("SERVICE_NOT_AVAILABLE")
        val registrationId = bundle.getString("registration_id")
        if (registrationId != null) {
            return registrationId
        }
        // Checked only when registration_id is missing, so a bundle carrying both returns the
        // registration id.
        val unregistered = bundle.getString("unregistered")
        if (unregistered != null) {
            return unregistered
        }
        val error = bundle.getString("error")
        // Error RST gets its own message, and any other non-null error becomes the message
        // unchanged, so error "X" throws IOException("X").
        if ("RST" == error) {
            throw IOException("INSTANCE_ID_RESET")
        }
        if (error != null) {
            throw IOException(error)
        }
        io.sentry.android.core.b0.f(Throwable(), "FirebaseMessaging", "Unexpected response: " + bundle)
        throw IOException("SERVICE_NOT_AVAILABLE")
    }

    override fun invoke(p: Any?) {
        val tracks = owner
        ((p as PlayerEvents.Listener).onTracksChanged((tracks as TrackInfo)))
    }

    override fun onMapDownloaderConstructedCompleted(downloader: MapDownloader) {
        val manager = owner as MapDataManager
        // The downloader is stored first because the status check and repair read it back through
        // the manager.
        manager.mapDownloader = downloader
        // Status check and repair run only when the manager reports ready, but regions are fetched
        // in both cases.
        if (manager.isReady()) {
            val loadStatus = manager.mapDownloader.getInitialPersistentMapStatus()
            if (PersistentMapStatus.OK !== loadStatus) {
                Logger.instance.info("The persistent map data seems to be corrupted. Trying to repair.")
                manager.mapDownloader.repairPersistentMap(RepairCallback())
            }
        }
        manager.fetchDownloadableRegions()
    }
}
