/*
 * Kind 0 returns the negated scroll offset of the list's first visible item, kind 1 prepares and
 * starts training, and any other kind clears a boolean state.
 */
package unnamed

import app.mainviewmodel.MainViewModel
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListState

class TrainingAction(private val target: Any, private val kind: Int) :
    () -> Any{
  override fun invoke(): Any {
    return when(kind){
      // Negating turns a 40-pixel scroll into -40.
      0 -> -(target as LazyListState).firstVisibleItemScrollOffset
      1 -> (target as MainViewModel).let { vm ->
          val locationManager = vm.foregroundLocationManager
          // The location service is requested and the event logged before startTraining runs.
          locationManager.startServiceIfNeeded("Start training pressed")
          vm.messageBus.logNamedEvent("training_being_prepared")
          vm.startTraining()
          Unit
        }
      else -> {
        (target as MutableState<Boolean>).value = false
        Unit
      }
    }
  }
}
