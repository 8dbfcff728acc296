/*
 * Singleton lambda that passes the image from D0.b_2.a(), labelled "Back", to Y1_2.b with 0L,
 * unless the composer allows a skip.
 */
package app.admin

import C0.Y1_2
import androidx.compose.runtime.Composer

object BackIconLambda : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip recomposition when the inputs are unchanged.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Y1_2.b(D0.b_2.a(), "Back", null, 0L, composer, 48, 12)
        }
    }
}
