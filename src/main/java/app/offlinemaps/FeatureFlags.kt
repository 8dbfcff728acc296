package app.offlinemaps

import analytics.CompositeAnalyticsTracker
import android.content.Context
import app.R
import app.dao.LocationInfoDao
import app.logging.Logger2 as Logger
import app.manager.RemoteConfigManager2
import app.network.ConnectionManager
import app.network.ConnectionState
import app.notifications2.NotificationHelper
import app.notifications2.NotificationService
import app.offlinemaps.ui.OfflineMapPackage
import app.offlinemaps.ui.PackageStatus
import app.preferences.PreferencesDataStore
import app.repo.RepoResource
import com.talsatro.base.config.CoroutineConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

/**
 * The offline maps manager: holds the package list the offline maps screen shows and a queue of
 * install, uninstall and update work, handed to [GalroRoLoader] one item at a time. It is the
 * loader's listener, so every result of the loader comes back here.
 */
class FeatureFlags(val context: Context, val coroutineConfig: CoroutineConfig) : KoinComponent, MapReadyRepo {

    private val loader: GalroRoLoader by inject()
    private val connectionManager: ConnectionManager by inject()
    private val remoteConfig: RemoteConfigManager2 by inject()
    private val locations: LocationInfoDao by inject()

    /** The driver's offline maps preferences (enabled, automatic download, Wi-Fi only). */
    val settings = inject<PreferencesDataStore>()
    val notificationManager: NotificationService by inject()

    /** The packages in the order the screen lists them; starts empty (loading). */
    val packages = MutableStateFlow(RepoResource<List<OfflineMapPackage>>())

    /** Work waiting for the loader, oldest first. */
    val processingQueue: MutableList<ProcessingItem> = mutableListOf()
    val installQueue: List<ProcessingItem>
        get() = processingQueue.filter { it.action == ProcessingAction.INSTALL }

    private var currentItem: ProcessingItem? = null
    private var downloadState: DownloadState? = null

    data class ProcessingItem(val pkg: OfflineMapPackage, val action: ProcessingAction) {
        val mapPackage: OfflineMapPackage get() = pkg
    }

    enum class ProcessingAction { INSTALL, UNINSTALL, CHECK_UPDATES, INSTALL_UPDATES }

    /** The package being downloaded, with its progress. */
    data class DownloadState(val packageDownloading: OfflineMapPackage)

    /** A download the driver cancelled. */
    class CancelledException : Exception("Map download cancelled")

    init {
        loader.mapReady = this
        if (loader.isReady) onLoaderReady()
    }

    fun analytics(): CompositeAnalyticsTracker = get()

    /** Offline maps are offered at all (remote config). */
    fun isEnabled(): Boolean = remoteConfig.hereConfig.enableOffline

    fun hasOfflineMaps(): Boolean = packages.value.data.orEmpty().any { it.status == PackageStatus.INSTALLED }

    fun isOfflineMapsEnabled(): Boolean = isEnabled() && hasOfflineMaps()

    fun isWifiConnected(): Boolean = connectionManager.connectionState.value == ConnectionState.WIFI_CONNECTED

    /** Downloads may start: on Wi-Fi, or on any network when the driver allows more than Wi-Fi. */
    suspend fun canDownload(): Boolean =
        isWifiConnected() || !settings.value.getBoolean(context.getString(R.string.preference_key_download_offline_maps))

    /** The loader, which fetches the list of packages again on refresh. */
    fun packageStore(): GalroRoLoader = loader

    fun install(pkg: OfflineMapPackage) = enqueue(ProcessingItem(pkg.copy(status = PackageStatus.QUEUED), ProcessingAction.INSTALL))

    fun installPackage(pkg: OfflineMapPackage) = install(pkg)

    fun uninstall(pkg: OfflineMapPackage) = enqueue(ProcessingItem(pkg, ProcessingAction.UNINSTALL))

    /** Stops the running download, or takes a queued install off the queue. */
    fun cancel(pkg: OfflineMapPackage) {
        if (currentItem?.pkg?.packageId == pkg.packageId) {
            loader.cancelDownload()
        } else if (processingQueue.removeAll { it.pkg.packageId == pkg.packageId }) {
            updatePackage(pkg.copy(status = PackageStatus.NOT_INSTALLED))
        }
    }

    private fun enqueue(item: ProcessingItem) {
        updatePackage(item.pkg)
        processingQueue.add(item)
        processNextItem()
    }

    /** Hands the oldest waiting item to the loader, unless one is still running. */
    fun processNextItem() {
        if (currentItem != null || !loader.isReady) return
        val item = processingQueue.removeFirstOrNull() ?: return
        currentItem = item
        when (item.action) {
            ProcessingAction.INSTALL -> {
                updateDownloadingPackage(item.pkg.copy(status = PackageStatus.DOWNLOADING, percent = 0))
                loader.downloadPackage(item.pkg)
            }
            ProcessingAction.UNINSTALL -> {
                updatePackage(item.pkg.copy(status = PackageStatus.UNINSTALLING))
                loader.deletePackage(item.pkg)
            }
            ProcessingAction.CHECK_UPDATES -> loader.checkForUpdates()
            ProcessingAction.INSTALL_UPDATES -> loader.installUpdates()
        }
    }

    fun getCurrentProcessingItem(): ProcessingItem? = currentItem

    fun withCurrentProcessingItem(block: (ProcessingItem) -> Unit) {
        currentItem?.let(block)
    }

    /** The current item is done: the next one starts. */
    fun onUpdateTaskFinished() {
        currentItem = null
        processNextItem()
    }

    suspend fun onCatalogUpdateResult(result: RepoResource<Boolean>) {
        CheckUpdateCoroutine(this, result).run()
        runOnMain { onUpdateTaskFinished() }
    }

    fun downloadState(): DownloadState? = downloadState

    fun updateDownloadingPackage(pkg: OfflineMapPackage) {
        downloadState = DownloadState(pkg)
        updatePackage(pkg)
    }

    /** Replaces the package with the same id in the list. */
    fun updatePackage(pkg: OfflineMapPackage) {
        val list = packages.value.data ?: return
        packages.value = RepoResource(data = list.map { if (it.packageId == pkg.packageId) pkg else it }.sortedWith(PackageComparator()))
    }

    /** Looks up the package of the driver's last known location (the loader answers in onPackageAtCoordinate). */
    suspend fun loadPackageUsingCurrentLocation() {
        val location = locations.getLatestLocation() ?: return
        loader.getPackageAtCoordinate(location)
    }

    override fun onLoaderReady() {
        coroutineConfig.applicationLaunchOnIO { LoadPackageContinuation(this@FeatureFlags).invokeSuspend() }
    }

    override fun onPackageAtCoordinate(mapPackage: OfflineMapPackage?) {
        coroutineConfig.applicationLaunchOnIO { PackageLocationCoroutine(RepoResource(data = mapPackage), this@FeatureFlags).run() }
    }

    override fun onRegionsResult(result: RepoResource<List<OfflineMapPackage>>) {
        val data = result.data
        packages.value = if (data == null) result else RepoResource(data = data.sortedWith(PackageComparator()))
        processNextItem()
    }

    override fun onPackageResult(result: RepoResource<OfflineMapPackage>) {
        val item = currentItem ?: return
        downloadState = null
        if (item.action == ProcessingAction.INSTALL) {
            onInstallResult(item, result)
        } else if (result.isSuccess) {
            Logger.debug("Uninstalled map package successfully")
            updatePackage(item.pkg.copy(status = PackageStatus.NOT_INSTALLED))
        } else {
            Logger.warn("Error uninstalling map package")
            updatePackage(item.pkg.copy(status = PackageStatus.ERROR))
        }
        onUpdateTaskFinished()
    }

    /**
     * Sets the package's final status from the result: INSTALLED on success, NOT_INSTALLED on a
     * user cancel, ERROR otherwise. Each failure path also logs an analytics event.
     */
    fun onInstallResult(item: ProcessingItem, result: RepoResource<*>) {
        val pkg = item.pkg
        if (result.isSuccess) {
            Logger.info("Installed map package successfully")
            updatePackage(pkg.copy(status = PackageStatus.INSTALLED, percent = 100))
        } else if (result.error?.exception is MapReadyRepo.Cancelled) {
            Logger.info("Operation cancelled by the user")
            analytics().logEvent("offline_maps_install_package_cancelled")
            updatePackage(pkg.copy(status = PackageStatus.NOT_INSTALLED))
        } else {
            Logger.error("Error installing map package")
            analytics().logEvent("offline_maps_install_package_failure")
            updatePackage(pkg.copy(status = PackageStatus.ERROR))
        }
        // The download notification is cancelled whatever the outcome.
        get<NotificationHelper>().notificationManager?.cancel(DOWNLOAD_NOTIFICATION_ID)
    }

    override fun runOnMain(block: () -> Unit) {
        coroutineConfig.applicationScope.launch { block() }
    }

    companion object {
        const val DOWNLOAD_NOTIFICATION_ID = 10007
    }
}
