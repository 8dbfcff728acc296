/*
 * Passes the captured text, icon and tint to IconLabel; the stored changed value gets bit 0 set,
 * so 4 becomes 5.
 */
package app.admin

import androidx.compose.runtime.Composer

class TextIconLambda(
    val text: String,
    val icon: j1.d_2,
    val tintColor: Long,
    val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        val flags = Id.H_2.t((changed or 1))
        IconLabel(text, icon, tintColor, composer, flags)
    }
}
