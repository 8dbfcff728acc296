/*
 * Runs the open-lesson action and then the consume callback for each Fired state it collects.
 * Every other state is ignored.
 */
package app.support3

import app.maps.OpenLessonAction
import com.talsatro.base.utils.ConsumableState
import com.talsatro.ui.trainingonly.TrainingOnlyActivity.ConsumeLaunchTrainingRef
import kotlinx.coroutines.flow.FlowCollector

class ConsumableStateCollector(
  private val action: OpenLessonAction,
  private val onConsumed: ConsumeLaunchTrainingRef
) :
  FlowCollector<ConsumableState<*>> {
  override suspend fun emit(value: ConsumableState<*>) {
    when (value) {
      is ConsumableState.Fired -> {
        // The action runs first, so the state is reported as consumed only after the action has
        // returned.
        action()
        onConsumed()
      }

      else -> {}
    }
  }

}
