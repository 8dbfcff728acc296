package app.disk

import okio.Buffer
import okio.ForwardingSink
import okio.Sink

import java.io.EOFException
import java.io.IOException

/**
 * A sink that never throws IOExceptions, even if the underlying sink does. Instead, each
 * failure is passed to [onError] and writes after a failure are discarded.
 */
class FaultHidingSink(delegate: Sink, val onError: (IOException) -> Unit) : ForwardingSink(delegate) {
    var failed = false

    @Throws(EOFException::class)
    override fun write(source: Buffer, byteCount: Long) {
        // Once failed, bytes are still consumed from source so the caller sees a complete write,
        // but nothing reaches the delegate.
        if (failed) {
            source.skip(byteCount)
            return
        }

        try {
            super.write(source, byteCount)
        } catch (e: IOException) {
            // Set before onError, so writes made from inside the callback are already discarded.
            failed = true
            onError(e)
        }
    }

    override fun flush() {
        try {
            super.flush()
        } catch (e: IOException) {
            // Flush and close failures also stop later writes.
            failed = true
            onError(e)
        }
    }

    override fun close() {
        try {
            super.close()
        } catch (e: IOException) {
            failed = true
            onError(e)
        }
    }
}
