/*
 * Manages offline map regions for US states with the HERE SDK. Once started, it obtains a
 * MapDownloader and MapUpdater asynchronously, builds a SearchEngine, then fetches downloadable
 * regions and runs ResumeDownloadJob. The state regions found under United States become
 * mapPackages, whose statuses come from the installed regions, and results and errors go to
 * mapReady. Downloads, deletions and catalog updates are handed to callback objects that receive
 * this loader. Two state flows order the work: isReadyFlow gates searches and region fetches, and
 * isDownloaderReadyFlow holds the background job until mapDownloader is assigned.
 */
package app.offlinemaps

import analytics.CompositeAnalyticsTracker
import app.api.WrappedApiError
import com.talsatro.base.config.CoroutineConfig
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.core.LanguageCode
import com.here.sdk.core.errors.InstantiationErrorException
import com.here.sdk.maploader.CatalogUpdateInfo
import com.here.sdk.maploader.CatalogUpdateTask
import com.here.sdk.maploader.DownloadableRegionsCallback
import com.here.sdk.maploader.InstalledRegion
import com.here.sdk.maploader.InstalledRegionStatus
import com.here.sdk.maploader.MapDownloader
import com.here.sdk.maploader.MapDownloaderTask
import com.here.sdk.maploader.MapLoaderError
import com.here.sdk.maploader.MapLoaderException
import com.here.sdk.maploader.MapUpdater
import com.here.sdk.maploader.Region
import com.here.sdk.maploader.RegionId
import com.here.sdk.search.SearchCallback
import com.here.sdk.search.SearchEngine
import com.here.sdk.search.SearchOptions
import app.network.ConnectionManager
import app.dao.GeofenceResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import app.location.here.BaseLocationManager
import app.location.here.NavigationSdk
import app.offlinemaps.ui.OfflineMapPackage
import app.offlinemaps.ui.PackageStatus
import org.koin.core.component.inject
import app.manager.RemoteConfigManager2
import app.repo.RepoResource

class GalroRoLoader : BaseLocationManager() {
    /**
     * The list is replaced whole on each change. It is written by fetchDownloadableRegions,
     * refreshInstalledRegions and DownloadRegionsListener, and read by the coordinate lookup.
     */
    var mapPackages: List<OfflineMapPackage> = emptyList()

    /**
     * It is assigned only inside the async callback in startMonitoring. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mapDownloader: MapDownloader

    /**
     * It is set in its own async callback with no ready flag. checkForUpdates, installUpdates and
     * logCurrentMapVersion need that callback to have run.
     */
    private lateinit var mapUpdater: MapUpdater

    private lateinit var searchEngine: SearchEngine

    private var catalogUpdateTask: CatalogUpdateTask? = null

    /**
     * Holds the latest download so cancelDownload can reach it. Each downloadPackage call
     * overwrites it.
     */
    internal var downloaderTask: MapDownloaderTask? = null

    /**
     * installUpdates reads this value. When it is null, nothing is installed and the listener is
     * told the update task finished.
     */
    var catalogUpdateInfo: CatalogUpdateInfo? = null

    private val mapEngine: NavigationSdk by inject()

    internal val connectionManager: ConnectionManager by inject()

    private val coroutineConfig: CoroutineConfig by inject()

    private val settings: RemoteConfigManager2 by inject()

    private val errorReporter: CompositeAnalyticsTracker by inject()

    /**
     * This is the single receiver of region, package and readiness results.
     */
    var mapReady: MapReadyRepo? = null

    /** The offline maps manager, when it is the listener. */
    val listener: FeatureFlags?
        get() = mapReady as? FeatureFlags

    /**
     * Started by startMonitoring and cancelled by stopMonitoring. Cancelling also ends a pending
     * wait on isDownloaderReadyFlow.
     */
    private var updateJob: Job? = null

    /**
     * Set true right after SearchEngine is built, possibly before the downloader or updater
     * callbacks have run.
     */
    private val isReadyFlow = MutableStateFlow(false)

    /** Becomes true once the async callback has assigned mapDownloader. */
    private val isDownloaderReadyFlow = MutableStateFlow(false)

    override fun initEngine() {}

    override fun startMonitoring() {
        // With offline maps disabled, nothing is created and isReady stays false. The gated fetch
        // and refresh then return early, and getPackageAtCoordinate keeps waiting.
        if (!settings.hereConfig.enableOffline) {
            return
        }

        MapDownloader.fromEngineAsync(mapEngine.getSdkEngine()) {
            mapDownloader = it
            isDownloaderReadyFlow.value = true
        }
        MapUpdater.fromEngineAsync(mapEngine.getSdkEngine()) {
            mapUpdater = it
        }
        // A SearchEngine failure is rethrown as RuntimeException naming the error, so
        // startMonitoring throws before marking the loader ready.
        searchEngine = try {
            SearchEngine()
        } catch (e: InstantiationErrorException) {
            throw RuntimeException("Initialization of SearchEngine failed: " + e.error.name)
        }

        isReadyFlow.value = true

        // The receiver is told the loader is usable here, which may be before mapDownloader is
        // assigned.
        mapReady?.onLoaderReady()

        // On an IO coroutine it waits for the downloader, then fetches regions, then runs
        // ResumeDownloadJob. The fetch only starts the SDK request; its result arrives later in
        // the callback.
        updateJob = coroutineConfig.applicationLaunchOnIO {
            isDownloaderReadyFlow.first { it }
            fetchDownloadableRegions()
            ResumeDownloadJob(this@GalroRoLoader).run()
        }
    }

    override fun stopMonitoring() {
        updateJob?.cancel()
    }

    /**
     * Reverse-geocodes the coordinate to one English result and matches that address's state
     * against package names. It suspends only for readiness, and the answer comes through
     * mapReady.onPackageAtCoordinate.
     */
    suspend fun getPackageAtCoordinate(coordinates: GeofenceResult) {
        timber.log.Timber.i("Trying to get current location region")

        // Waits until the map engine has been set up.
        isReadyFlow.first { it }

        val options = SearchOptions()
        options.languageCode = LanguageCode.EN_US
        options.maxItems = 1

        timber.log.Timber.i("Doing a reverse geolocation")

        searchEngine.searchByCoordinates(
            GeoCoordinates(coordinates.latitude, coordinates.longitude),
            options,
            SearchCallback { _, places ->
                val stateName = places?.firstOrNull()?.address?.state
                // A missing place, a missing state, or a state with no matching packageName gives
                // null.
                mapReady?.onPackageAtCoordinate(mapPackages.firstOrNull { it.packageName == stateName })
            },
        )
    }

    val isReady: Boolean
        get() = isReadyFlow.value

    /**
     * Builds mapPackages from the children of North and Central America, then United States. If
     * either name is absent, the list is empty, and that empty list is still reported as data.
     */
    fun fetchDownloadableRegions() {
        if (!isReady) {
            return
        }

        timber.log.Timber.i("Task count: ${mapDownloader.taskCount}")

        mapDownloader.getDownloadableRegions(LanguageCode.EN_US,
            object : DownloadableRegionsCallback {
                override fun onCompleted(
                    error: MapLoaderError?,
                    downloadableRegion: MutableList<Region>?,
                ) {
                    if (error == null) {
                        timber.log.Timber.i("${downloadableRegion!!.size} map regions found")

                        for (region in downloadableRegion) {
                            region.childRegions?.forEach { childRegion ->
                                val sizeInMegabytes = childRegion.sizeOnDiskInBytes / (1024 * 1024)
                                val childRegionId = childRegion.regionId.id
                            }
                        }

                        // If reading installed regions fails, the error is logged and reported,
                        // and every package then counts as NOT_INSTALLED.
                        val installedRegions: List<InstalledRegion> = try {
                            mapDownloader.installedRegions
                        } catch (e: Exception) {
                            timber.log.Timber.e("Internal error getting installed regions from HERE")

                            errorReporter.logException(e)

                            ArrayList()
                        }

                        val packages = downloadableRegion
                            .firstOrNull { region ->
                                region.name == "North and Central America"
                            }
                            ?.childRegions
                            ?.firstOrNull { region ->
                                region.name == "United States"
                            }
                            ?.childRegions
                            ?.map { region ->
                                val status =
                                    installedRegions.firstOrNull { it.regionId == region.regionId }

                                OfflineMapPackage(
                                    status =
                                    when {
                                        // PENDING maps to DOWNLOADING and INSTALLED to INSTALLED.
                                        // No entry, or any other status, gives NOT_INSTALLED, and
                                        // percent always starts at 0.
                                        status == null -> PackageStatus.NOT_INSTALLED
                                        status.status == InstalledRegionStatus.PENDING -> PackageStatus.DOWNLOADING
                                        status.status == InstalledRegionStatus.INSTALLED -> PackageStatus.INSTALLED
                                        else -> PackageStatus.NOT_INSTALLED
                                    },
                                    packageId = region!!.regionId.id,
                                    packageName = region.name,
                                    size = region.sizeOnDiskInBytes,
                                    percent = 0,
                                )
                            }
                            .orEmpty()

                        this@GalroRoLoader.mapPackages = packages

                        mapReady?.onRegionsResult(RepoResource(data = packages))
                    } else {
                        timber.log.Timber.w("Downloadable regions error: $error")

                        // On error, mapPackages keeps its previous value.
                        mapReady?.onRegionsResult(
                            RepoResource<List<OfflineMapPackage>>(
                                error = WrappedApiError(MapReadyRepo.Error(error.value)),
                            ),
                        )
                    }
                }
            },
        )
    }

    /**
     * Behaves exactly like fetchDownloadableRegions, including the isReady gate.
     */
    fun refreshPackages() = fetchDownloadableRegions()

    /** Fetches the package list again (the offline maps screen's refresh). */
    fun refresh() = refreshPackages()

    /** Sets each known package's status from the regions installed now. */
    fun refreshInstalledRegions() {
        if (!isReady) return
        val installed = try {
            mapDownloader.installedRegions
        } catch (e: MapLoaderException) {
            timber.log.Timber.e("Error getting installed regions: ${e.error}")
            // A MapLoaderException leaves mapPackages untouched.
            return
        }
        // Only INSTALLED keeps a package INSTALLED; every other status becomes NOT_INSTALLED, so a
        // DOWNLOADING package reads NOT_INSTALLED afterwards. Order is kept and no receiver is
        // notified.
        mapPackages = mapPackages.map { mapPackage ->
            val region = installed.firstOrNull { it.regionId.id == mapPackage.packageId }
            mapPackage.copy(status = if (region?.status == InstalledRegionStatus.INSTALLED) PackageStatus.INSTALLED else PackageStatus.NOT_INSTALLED)
        }
    }

    /** Downloads and installs one package; DownloadRegionsListener reports progress and the result. */
    fun downloadPackage(mapPackage: OfflineMapPackage) {
        // Starts a download of this one region. The listener gets this loader and the package so
        // it can update mapPackages and report.
        downloaderTask = mapDownloader.downloadRegions(listOf(RegionId(mapPackage.packageId)), DownloadRegionsListener(this, mapPackage))
    }

    fun cancelDownload() {
        // Does nothing if no download has been started. An SDK OPERATION_CANCELLED result becomes
        // Cancelled(0) in DownloadRegionsListener.
        downloaderTask?.cancel()
    }

    fun deletePackage(mapPackage: OfflineMapPackage) {
        // Deletes this single region. DeletedRegionsResult receives this loader and the package.
        mapDownloader.deleteRegions(listOf(RegionId(mapPackage.packageId)), DeletedRegionsResult(this, mapPackage))
    }

    /** Asks whether a newer map version exists; CatalogsUpdateResult tells the listener. */
    fun checkForUpdates() {
        mapUpdater.retrieveCatalogsUpdateInfo(CatalogsUpdateResult(this))
    }

    /** Installs the update that checkForUpdates found; MapUpdateListener reports progress. */
    fun installUpdates() {
        val info = catalogUpdateInfo
        if (info == null) {
            listener?.onUpdateTaskFinished()
            return
        }
        // The returned task is kept in catalogUpdateTask.
        catalogUpdateTask = mapUpdater.updateCatalog(info, MapUpdateListener(this))
    }

    fun logCurrentMapVersion() {
        try {
            // A MapLoaderException here is only logged, and the version stays unknown.
            val currentMapVersion = mapUpdater.currentMapVersion
            timber.log.Timber.i("Installed map version: " + currentMapVersion.stringRepresentation(","))
        } catch (e: MapLoaderException) {
            val error = e.error
            timber.log.Timber.e("Fetching current map version failed: $error")
        }
    }
}
