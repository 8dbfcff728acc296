/*
 * Collects a ConsumableState flow for a TrainingOnlyActivity while the activity is at least
 * STARTED, and hands each state to a ConsumableStateCollector.
 */
package app.support3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.maps.OpenLessonAction
import com.talsatro.base.utils.ConsumableState
import com.talsatro.ui.trainingonly.TrainingOnlyActivity
import com.talsatro.ui.trainingonly.TrainingOnlyActivity.ConsumeLaunchTrainingRef
import kotlinx.coroutines.flow.StateFlow

suspend fun TrainingOnlyActivity.collectStateEventFlow(
  stateFlow: StateFlow<ConsumableState<*>>,
  action: OpenLessonAction,
  consumeRef: ConsumeLaunchTrainingRef
) {
  // Collection is cancelled on stop and restarted on start, and this call suspends until the
  // lifecycle is destroyed. On each restart the StateFlow replays its current value, so a state
  // that is still Fired runs the action again.
  lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
    stateFlow.collect(
      ConsumableStateCollector(
        action = action,
        onConsumed = consumeRef
      )
    )
  }
}
