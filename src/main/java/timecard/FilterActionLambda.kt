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
        // Each kind expects its own target type; a mismatched kind and target fails with
        // ClassCastException at the cast.
        when (kind) {
            0 -> {
                (target as TimeCardViewModel).handleEvent(Counter(2))
                return Unit
            }
            1 -> {
                val reset = StopFilterConfig.RESET
                (target as Function1<StopFilterConfig, Any?>).invoke(reset)
                return Unit
            }
            2 -> {
                return androidx.activity.i.d(target as androidx.activity.i)
            }
            3 -> {
                val uriPattern = target as String
                return androidx.navigation.NavDeepLink(uriPattern)
            }
            4 -> {
                // The reverse of MenuActionLambda's other branch: this kind sets the flag to true.
                val state = target as MutableState<Boolean>
                state.value = true
                return Unit
            }
            else -> {
                val owner = target as u3.f_2
                owner.lifecycle.a(u3.b_2(owner))
                return Unit
            }
        }
    }
}
