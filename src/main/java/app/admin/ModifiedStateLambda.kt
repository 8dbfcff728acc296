/*
 * Passes the captured modifier, route state and long value to ProgressSection on each call; the
 * flags are always the fixed 1, and the incoming int is ignored.
 */
package app.admin

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ModifiedStateLambda(
    val modifier: Modifier,
    val state: ActiveRouteState,
    val value: Long,
    changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        val flags = Id.H_2.t(1)
        ProgressSection(modifier, state, value, composer, flags)
    }
}
