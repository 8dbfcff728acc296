/*
 * Packs two callbacks into one Function1 object chosen by tag. Tag 0 collects a flow in a
 * coroutine launched on a given scope and returns a DisposableEffect result that cancels it. Tag 1
 * turns frame times into FrameAnimator values written to a FloatRef. Each constructor sets the tag
 * and fills the three untyped fields, and invoke casts those fields back according to the tag.
 */
package app.ui.compose2

import androidx.compose.runtime.DisposableEffectScope
import app.animation.FrameAnimator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class EffectLambda: Function1<Any, Any> {

    /**
     * Any tag other than 0 runs the frame branch.
     */
    private var tag: Int  = 0
    private var flow: Any ?= null
    private var state: Any ?= null
    private var block: Any ?= null

    constructor(
        scope: CoroutineScope,
        sideEffectFlow: Flow<Any?>,
        block: suspend (Any?) -> Unit
    ) {
        this.tag = 0
        state = scope
        flow = sideEffectFlow
        this.block = block
    }

    constructor(state: Ref.LongRef, frame: Ref.FloatRef, block: FrameAnimator) {
        this.tag = 1
        this.state = state
        this.flow = frame
        this.block = block
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any): Any {
        when (tag) {
            0 -> {
                val effectScope = p1 as DisposableEffectScope
                val sideEffectFlow = flow as Flow<Any?>
                val action = block as suspend (Any?) -> Unit
                val job = (state as CoroutineScope).launch {
                    sideEffectFlow.collect { action(it) }
                }
                return with(effectScope) {
                    // onDispose cancels the collecting job when the effect leaves composition or
                    // restarts.
                    onDispose { job.cancel() }
                }
            }
            else -> {
                val ref = state as Ref.LongRef
                val frameTime = p1 as Long
                // The first frame only records the start time
                if (ref.element == 0L) {
                    ref.element = frameTime
                } else {
                    val animator = block as FrameAnimator
                    // Elapsed time counts from the first recorded frame: frames at 1000 and then
                    // 1016 pass 16 to valueAt.
                    val value = animator.valueAt(animator.start, frameTime - ref.element)
                    (flow as Ref.FloatRef).element = value
                }
            }
        }
        return Unit
    }
}
