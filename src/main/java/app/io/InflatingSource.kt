package app.io

import bytes.ByteStore
import bytes.InflatingReader
import bytes.buffered
import java.io.Closeable
import java.io.IOException
import java.util.zip.Inflater

/**
 * An extended source which inflates a deflated buffer.
 *
 * @constructor Create an instance with the specified parameters.
 */
class InflatingSource(@JvmField val nowrap: Boolean) : Closeable {

    /** The inflating source's inner buffer. */
    @JvmField val buffer = ByteStore()

    /** The inflating source's inner inflater. */
    @JvmField val inflater = Inflater(nowrap)

    /**
     * The inflating source constructed from its concomitants.
     */
    @JvmField val source = InflatingReader(buffered(buffer), inflater)

    /**
     * Close any resources used by the inflating source (this object).
     */
    @Throws(IOException::class)
    override fun close() { source.close() }
}
