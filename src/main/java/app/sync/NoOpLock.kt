package app.sync

/**
 * A [Locker] that does nothing.
 */
object NoOpLock : Locker {
  /**
   * Fits where a Locker is required but no mutual exclusion is needed.
   */
  override fun lock() {}
  override fun unlock() {}
}
