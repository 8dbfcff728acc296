/*
 * Singleton composable lambda that renders AdminCompose with argument 0, unless the composer
 * reports that the group can be skipped.
 */
package app.admin

import androidx.compose.runtime.Composer

object AdminContentLambda : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip recomposition when the inputs are unchanged.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            AdminCompose(0, composer)
        }
    }
}
