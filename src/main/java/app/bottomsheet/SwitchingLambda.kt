package app.bottomsheet

import kotlin.jvm.internal.Ref

/** Forwards each offset to [receiver] and records it as the last seen value. */
class SwitchingLambda(
    private val receiver: OffsetConsumer,
    private val lastValue: Ref.FloatRef,
) : (Float, Float) -> Unit {
    /**
     * The receiver runs first, so during that call lastValue still holds the previous offset.
     */
    override fun invoke(value: Float, velocity: Float) {
        receiver.onOffsetChanged(value, velocity)
        lastValue.element = value
    }
}
