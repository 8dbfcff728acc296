/*
 * Declares a receiver of offset and velocity updates, and a helper that sends one offset to a
 * SheetDragScope with zero velocity.
 */
package app.bottomsheet

interface OffsetConsumer {
    fun onOffsetChanged(offset: Float, velocity: Float)

    object OffsetHelper {
        fun setVertical(
            receiver: SheetDragScope,
            value: Float,
        ) {
            receiver.onOffsetChanged(value, 0f)
        }
    }
}
