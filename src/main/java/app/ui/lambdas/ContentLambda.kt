/*
 * Singleton lambda that renders ScreenContent with null and flags 54, unless the composer allows a
 * skip.
 */
package app.ui.lambdas

import androidx.compose.runtime.Composer
import navigation.mydrive.ScreenContent

object ContentLambda : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip recomposition when the inputs are unchanged.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ScreenContent(null, composer, 54)
        }
    }
}
