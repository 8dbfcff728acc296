// Recreator is internal to the savedstate library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package timecard

import androidx.compose.runtime.MutableState
import app.resources.Counter
import com.talsatro.base.api.models.StopFilterConfig

// kind selects which of the merged actions runs
class FilterActionLambda(
    val target: Any,
    val kind: Int
) : Function0<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        // Each kind is a separate zero-argument action. Kinds 2 and 3 return the object they
        // build, and all the others return Unit.
        when (kind) {
            0 -> {
                (target as TimeCardViewModel).handleEvent(Counter(2))
                return Unit
            }
            1 -> {
                // The cast is unchecked, so at run time only the fact that target is a Function1
                // is checked before RESET is passed in.
                val reset = StopFilterConfig.RESET
                (target as Function1<StopFilterConfig, Any?>).invoke(reset)
                return Unit
            }
            2 -> {
                // The activity's saved state: its result registry written into a new Bundle.
                val outState = android.os.Bundle()
                (target as androidx.activity.ComponentActivity).activityResultRegistry.onSaveInstanceState(outState)
                return outState
            }
            3 -> {
                // Kind 3 builds a deep link that uses target as its URI pattern.
                val uriPattern = target as String
                return androidx.navigation.NavDeepLink(uriPattern)
            }
            4 -> {
                // Kind 4 sets a shared Boolean state to true, so composables that read it
                // recompose.
                val state = target as MutableState<Boolean>
                state.value = true
                return Unit
            }
            else -> {
                val owner = target as androidx.savedstate.SavedStateRegistryOwner
                // Any other kind adds a Recreator, built from the same owner, as an observer of
                // that owner's lifecycle.
                owner.lifecycle.addObserver(androidx.savedstate.Recreator(owner))
                return Unit
            }
        }
    }
}
