package app.training2

import app.mydrive.SpeedDisplay
import app.text.SpeedDisplayState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2

// Recomposes either an answer item (id 0) or the speed display; the passed-in changed flags are not used.
class StateContentLambda2(
    changed: Int,
    val first: Any?,
    val second: Any?,
    val id: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p0: Composer, p1: Int) {
        when (this.id) {
            // id 0 needs an Answer and an (Answer) -> Unit; other ids need SpeedDisplayState and
            // Modifier, otherwise the casts throw ClassCastException.
            0 -> AnswerItem(first as Answer, this.second as (Answer) -> Unit, p0, updateChangedFlags(1))
            else -> SpeedDisplay(first as SpeedDisplayState, second as Modifier, p0, updateChangedFlags(1))
        }
    }
}
