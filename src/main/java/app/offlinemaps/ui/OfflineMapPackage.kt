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
)
