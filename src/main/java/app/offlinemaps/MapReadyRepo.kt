package app.offlinemaps

import app.offlinemaps.ui.OfflineMapPackage
import app.repo.RepoResource

/**
 * Receives what GalroRoLoader and its download callbacks find: the loader becoming ready, the
 * package list, one package's result and the package at a coordinate.
 */
interface MapReadyRepo {
    fun onLoaderReady()

    /** Null when no package matches the coordinate's state. */
    fun onPackageAtCoordinate(mapPackage: OfflineMapPackage?)

    fun onRegionsResult(result: RepoResource<List<OfflineMapPackage>>)

    fun onPackageResult(result: RepoResource<OfflineMapPackage>)

    /** Runs the block on the main thread. */
    fun runOnMain(block: () -> Unit)

    /** A map loader failure, carrying the SDK's MapLoaderError value. */
    class Error(val value: Int) : Exception("Map loader error $value")

    /** A download the user cancelled. */
    class Cancelled(val value: Int) : Exception("Map download cancelled")
}
