package app.bridge

import state.TrackedState
import tracking.StateTracker
import tracking.TrackedEntry
import tracking.TrackerRef

/**
 * One-argument function whose behaviour is chosen by [invokerKind].
 * - 0 adds the value produced by [target] to the given float list.
 * - 1 registers the given state with a tracker, but only when its current value is a Boolean.
 * - Any other kind returns the part of the [target] string covered by the given range.
 */
class FunctionDispatcher(val target: Any?, val invokerKind: Int) :
    Function1<Any?, Any?> {

    /**
     * Each branch casts arg and target to the types it expects; a mismatch throws
     * ClassCastException.
     */
    override fun invoke(arg: Any?): Any? = when (invokerKind) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val sink = arg as MutableList<Float>
            @Suppress("UNCHECKED_CAST")
            val fn = target as () -> Float
            sink.add(fn.invoke())
        }
        1 -> {
            val trackedState = arg as TrackedState
            val ref = target as TrackerRef
            val tracker = ref.tracker.get() as StateTracker
            // States whose current value is not a Boolean are skipped, and the branch still
            // returns Unit.
            if (trackedState.state.current() is Boolean) {
                tracker.track(TrackedEntry(trackedState, ref.listener, tracker), trackedState)
            }
            Unit
        }
        else -> {
            val range = arg as IntRange
            val text = target as String
            // substring(range) includes range.last, so 0..2 takes three characters; an
            // out-of-bounds range throws.
            text.substring(range)
        }
    }
}
