package app.sync

/**
 * Something that can be locked and unlocked.
 */
interface Locker {
  /**
   * Every lock call should be paired with an unlock, for example in try/finally.
   */
  fun lock()
  fun unlock()
}
