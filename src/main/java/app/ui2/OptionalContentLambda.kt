/*
 * Composable lambda that either skips its group or renders body, through ContentSlots.single when
 * placeholder is null or through ContentSlots.combined with placeholder otherwise, each branch
 * inside its own replace group.
 */
package app.ui2

import app.composable.ComposableBlock
import app.runtime.Composer
import kotlin.jvm.internal.Lambda

class OptionalContentLambda(val placeholder: ComposableBlock?, val body: ComposableBlock) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, intValue: Int): Unit {
        val flags = intValue and 1
        // The second argument is false only when the low two bits of intValue are exactly 2; for
        // example intValue 2 gives false and 3 gives true.
        if (composer.shouldExecute(flags, (intValue and 3) != 2)) {
            if (placeholder == null) {
                // The two branches use different group keys, so their slot contents stay apart
                // when placeholder switches between null and non-null.
                composer.startReplaceGroup(1850968129)
                ContentSlots.single(body, composer, 0)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1850972359)
                ContentSlots.combined(body, placeholder, composer, 0)
                composer.endReplaceGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
