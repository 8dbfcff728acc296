/*
 * Passes the image from E0.I_2.a(), labelled "More", to Y1_2.b with the g() value of the k0_2
 * consumed from l0_2.a_5, where the sibling icons pass 0L.
 */
package app.admin

import C0.Y1_2
import C0.k0_2
import C0.l0_2
import androidx.compose.runtime.Composer

object MoreIconLambda : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip recomposition when the inputs are unchanged.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Y1_2.b(E0.I_2.a(), "More", null, (composer.consume(l0_2.a_5) as k0_2).g(), composer, 48, 4)
        }
    }
}
