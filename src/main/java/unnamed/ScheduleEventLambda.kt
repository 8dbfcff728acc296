/*
 * Wraps EventItem for the captured modifier and event in a composable lambda and calls it directly
 * with the composer and the stored int with bit 0 set.
 */
package unnamed

import androidx.compose.ui.Modifier
import com.talsatro.base.api.models.schedule.ScheduleEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class ScheduleEventLambda(private val modifier: Modifier, private val event: ScheduleEvent,
    private val modifier2: Int) : (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { EventItem(modifier = modifier, event = event) }
    (content as (Composer, Int) -> Unit)(composer, modifier2 or 1)
  }
}
