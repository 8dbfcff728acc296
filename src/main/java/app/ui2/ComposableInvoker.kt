/*
 * Holds every argument of one ContentHost.render call so the call can be replayed as a
 * two-argument composable lambda; each invoke passes the stored values and the given Composer
 * straight through.
 */
package app.ui2

import app.composable.ComposableBlock
import app.graphics.Shape
import app.layout.ContentScope
import app.runtime.Composer
import app.types.TypeHelpers
import kotlin.jvm.internal.Lambda

class ComposableInvoker(
    val content: Function3<ContentScope, Composer, Int, Unit>,
    val modifier: androidx.compose.ui.e_2.a_2,
    val state: ContentState,
    val enabled: Boolean,
    val spec: Shape,
    val progress: Float,
    val startPos: Long,
    val endPos: Long,
    val duration: Long,
    val slot: ComposableBlock,
    val flags: Int,
    val changedFlags: Int
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int): Unit {
        // Bit 0 is set on the stored flags before TypeHelpers.updateChangedFlags sees them, so
        // stored flags 4 go on as 5; changedFlags is forwarded as stored.
        val flags1 = flags or 1
        ContentHost.render(
            content,
            modifier,
            state,
            enabled,
            spec,
            progress,
            startPos,
            endPos,
            duration,
            slot,
            composer,
            TypeHelpers.updateChangedFlags(flags1),
            changedFlags
        )
        return Unit
    }
}
