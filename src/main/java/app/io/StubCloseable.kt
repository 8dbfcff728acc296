package app.io

import java.io.Closeable
import java.io.IOException

/**
 * A [Closeable] whose [close] always throws a [NullPointerException].
 */
class StubCloseable : Closeable {
  /**
   * Callers that catch only IOException will still see the NullPointerException.
   */
  @Throws(IOException::class)
  override fun close() {
    throw NullPointerException()
  }
}
