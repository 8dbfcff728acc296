package app.viewmodel

import support.MetadataHolder
import java.util.LinkedHashMap
import java.util.LinkedHashSet

/**
 * Keeps [AutoCloseable]s, either under a key or without one.
 */
class CloseableTracker {
    /** Whether this tracker has been cleared. */
    @Volatile
    var cleared: Boolean = false

    val metadata: MetadataHolder = MetadataHolder(14)

    /** Closeables kept under a key. */
    val closeablesByKey: MutableMap<String, AutoCloseable> = LinkedHashMap()

    /** Closeables kept without a key. */
    val closeables: MutableSet<AutoCloseable> = LinkedHashSet()

    companion object {
        /**
         * Closes the given [AutoCloseable], if any, rethrowing a failure as a
         * [RuntimeException].
         */
        fun closeCloseable(closeable: AutoCloseable?) {
            // A null closeable is skipped without error.
            closeable?.let { closeable1 ->
                try {
                    AdminStartupManager.close(closeable1)
                } catch (e: Exception) {
                    // Any failure from closing, checked or not, is wrapped, with the original kept
                    // as the cause.
                    throw RuntimeException(e)
                }
            }
        }
    }
}
