/*
 * Passes the captured modifier, status, shimmer, optional painter and tint to StatusIcon; bit 0 is
 * set on the stored changed value first, so 6 becomes 7.
 */
package app.admin

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ShimmerLambda(
    val modifier: Modifier,
    val status: StatusType,
    val shimmer: cc.a_2,
    val painter: j1.d_2?,
    val tintColor: Long,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        val flags = Id.H_2.t((changed or 1))
        StatusIcon(modifier, status, shimmer, painter, tintColor, composer, flags)
    }
}
