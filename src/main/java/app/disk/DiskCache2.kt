/*
 * Wraps a DiskLruCache so entries are looked up by any string key. get and edit hash each key with
 * SHA-256, use its hex form as the cache key, and wrap the result in CacheSnapshot or CacheEditor.
 * Those two wrappers pass control to each other through closeAndEdit and commit, each done while
 * holding the cache's lock. Within an entry, file index 0 holds the metadata and index 1 holds the
 * data.
 */
package app.disk

import kotlinx.coroutines.CoroutineDispatcher

import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path

import java.io.IOException

class DiskCache2(maxSize: Long, fileSystem: FileSystem, directory: Path, taskRunner: CoroutineDispatcher) : DiskCache {
    val lruCache = DiskLruCache(maxSize, fileSystem, directory, taskRunner)

    val fileSystemRef = fileSystem

    @Throws(IOException::class)
    override fun get(key: String): CacheSnapshot? {
        // The hex SHA-256 is always 64 lowercase characters, so keys of any length or content map
        // to names of one fixed form; a miss returns null.
        val hash = key.encodeUtf8().sha256().hex()
        val snapshot = lruCache.get(hash) ?: return null
        return CacheSnapshot(snapshot)
    }

    override fun fileSystem(): FileSystem {
        return fileSystemRef
    }

    @Throws(IOException::class)
    override fun edit(key: String): CacheEditor? {
        val hash = key.encodeUtf8().sha256().hex()
        val editor = lruCache.edit(hash) ?: return null
        return CacheEditor(editor)
    }

    class CacheSnapshot(val snapshot: DiskLruCache.Snapshot) : DiskCache.Snapshot {

        @Throws(IOException::class)
        override fun closeAndEdit(): CacheEditor? {
            val lruCache = snapshot.cache
            // Closing the snapshot and opening the editor run inside one block synchronized on the
            // cache, so they act as one step for other code locking the same object; a null edit
            // makes this return null.
            val editor = synchronized(lruCache) {
                snapshot.close()
                lruCache.edit(snapshot.entry.key)
            } ?: return null
            return CacheEditor(editor)
        }

        @Throws(IOException::class)
        override fun close() {
            snapshot.close()
        }

        override val data: Path
            get() {
            if (snapshot.closed) {
                throw IllegalStateException("snapshot is closed")
            }
            // Index 1 is the data file; metadata() reads index 0, the same slot
            // CacheEditor.metadata writes.
            return snapshot.entry.cleanFiles.get(1)
        }

        override fun metadata(): Path {
            if (snapshot.closed) {
                throw IllegalStateException("snapshot is closed")
            }
            return snapshot.entry.cleanFiles.get(0)
        }
    }

    class CacheEditor(val editor: DiskLruCache.Editor) {

        @Throws(IOException::class)
        fun commit(): CacheSnapshot? {
            val lruCache = editor.cache
            // Commits the edit and reads the entry back under the same lock; if the read gives
            // null, commit returns null.
            val snapshot = synchronized(lruCache) {
                editor.complete(true)
                lruCache.get(editor.entry.key)
            } ?: return null
            return CacheSnapshot(snapshot)
        }

        @Throws(IOException::class)
        fun metadata(): Path {
            return editor.file(0)
        }
    }
}
