/*
 * Calls StopItemCardTitle with title, icon resource and width, in a different order from the
 * constructor; the flags are the fixed 1.
 */
package app.admin

import androidx.compose.runtime.Composer

class TitleLambda(
    val title: String,
    val iconRes: Int,
    changed: Int,
    val width: Long
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        val flags = Id.H_2.t(1)
        StopItemCardTitle(title, iconRes, width, composer, flags)
    }
}
