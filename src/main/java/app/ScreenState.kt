/*
 * Screen states: Empty, or Loaded carrying a list of timestamps.
 */
package app

sealed class ScreenState {
    class Empty : ScreenState()
    class Loaded(
            val timestamps: List<Long>
    ) : ScreenState()
}
