package app.offlinemaps.ui

/**
 * One downloadable offline map region (a US state): packageId is the HERE region id, size its size
 * on disk in bytes, percent the download progress.
 */
data class OfflineMapPackage(
    val status: PackageStatus,
    val packageId: Long,
    val packageName: String,
    val size: Long,
    val percent: Int,
) {
    /** The names the offline maps list reads. */
    val name: String get() = packageName
    val sizeBytes: Long get() = size
    val installationProgress: Int get() = percent
}
