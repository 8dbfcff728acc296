/*
 * Declares a key-based disk cache whose lookups return snapshots with data and metadata paths and
 * whose edits return editors, plus a builder that creates the concrete DiskCache2. The builder
 * needs directory set before build(). Every other setting is a fixed default, and the size limit
 * is worked out once, at build time, from the volume holding the directory.
 */
package app.disk

import android.os.StatFs
import java.io.Closeable
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okio.FileSystem
import okio.Path

interface DiskCache {
    @Throws(IOException::class)
    operator fun get(key: String): DiskCache2.CacheSnapshot?

    fun fileSystem(): FileSystem

    @Throws(IOException::class)
    fun edit(key: String): DiskCache2.CacheEditor?

    interface Snapshot : Closeable, AutoCloseable {
        @Throws(IOException::class)
        fun closeAndEdit(): DiskCache2.CacheEditor?

        val data: Path

        fun metadata(): Path
    }

    class Builder {
        var directory: Path? = null
        val fileSystem: FileSystem = FileSystem.SYSTEM
        val maxSizePercent: Double = 0.02
        val minimumMaxSizeBytes: Long = 10485760L
        val maximumMaxSizeBytes: Long = 262144000L
        val cleanupCoroutineContext: CoroutineDispatcher = Dispatchers.IO

        fun build(): DiskCache2 {
            // build() fails at once with IllegalStateException if directory was never assigned.
            val directory = directory ?: throw IllegalStateException("directory == null")
            val maxSizePercent = this.maxSizePercent
            // Size the cache as a share of the volume, clamped to the byte limits;
            // falls back to the minimum when the volume can't be queried.
            val maxSize: Long
            if (maxSizePercent > 0.0) {
                // Example: a volume of 1,000,000 blocks of 4096 bytes gives 0.02 × 4,096,000,000 =
                // 81,920,000 bytes, which lies inside both bounds and is kept as is.
                maxSize = try {
                    // StatFs describes the whole volume containing the directory, and any
                    // exception it throws lands in the catch below.
                    val stats = StatFs(directory.toFile().absolutePath)
                    (maxSizePercent * stats.blockCountLong * stats.blockSizeLong).toLong()
                        .coerceIn(minimumMaxSizeBytes, maximumMaxSizeBytes)
                } catch (e: Exception) {
                    minimumMaxSizeBytes
                }
            } else {
                // A non-positive share gives a maximum size of zero, with no clamping up to the
                // minimum.
                maxSize = 0L
            }
            return DiskCache2(maxSize, fileSystem, directory, cleanupCoroutineContext)
        }
    }
}
