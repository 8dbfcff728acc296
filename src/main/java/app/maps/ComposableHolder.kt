/*
 * Holds composable lambdas whose bodies draw nothing and exposes one of them as screenContent.
 */
package app.maps

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableHolder {
    val screenContent: ComposableLambda = composableLambdaInstance(1406640316, false, EmptyContentA)

    init {
        composableLambdaInstance(1758836669, false, EmptyContentB)
    }

    private object EmptyContentA : Function2<Composer, Int, Unit> {
        override fun invoke(p0: Composer, p1: Int) {
            // The group is skipped only when the masked change bits equal 2 and the composer
            // allows skipping. For example, 2 or 6 can skip but 3 cannot. Nothing is emitted
            // either way.
            if ((p1 and 0xb) == 2 && p0.skipping) {
                p0.skipToGroupEnd()
            }
        }
    }

    private object EmptyContentB : Function2<Composer, Int, Unit> {
        override fun invoke(p0: Composer, p1: Int) {
            if ((p1 and 0xb) == 2 && p0.skipping) {
                p0.skipToGroupEnd()
            }
        }
    }
}
