// ContinuationImpl is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.timecard

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the suspended state of a refreshCache call on strategy.
 */
internal class RefreshCacheContinuation(
    private val strategy: WorkedShiftTimeCardStrategy,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var state = 0

    @JvmField
    var strategy2: WorkedShiftTimeCardStrategy? = null

    /**
     * Stores the resumed result, sets the sign bit of state (state 1 becomes Integer.MIN_VALUE +
     * 1), and calls refreshCache again with this same object.
     */
    override fun invokeSuspend(obj: Result<Any?>): Any? {
        this.result = obj
        this.state = this.state or Integer.MIN_VALUE
        return strategy.refreshCache(this)
    }
}
