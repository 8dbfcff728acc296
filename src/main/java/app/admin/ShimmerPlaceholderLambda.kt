/*
 * Behaves the same as ShimmerLambda: it calls StatusIcon with the captured values, and bit 0 is
 * set on the stored changed value, so 4 becomes 5.
 */
package app.admin

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ShimmerPlaceholderLambda(
    val modifier: Modifier,
    val status: StatusType,
    val shimmer: cc.a_2,
    val iconPainter: j1.d_2?,
    val tintColor: Long,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        val flags = Id.H_2.t((changed or 1))
        StatusIcon(modifier, status, shimmer, iconPainter, tintColor, composer, flags)
    }
}
