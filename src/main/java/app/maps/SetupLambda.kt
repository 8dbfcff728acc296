/*
 * Runs one of six setup steps chosen by kind, and a wrong target fails only on invoke. Setting the
 * flow to true when it already holds true emits nothing, since MutableStateFlow drops equal
 * values.
 */
package app.maps

import app.mydrive.MyDriveViewModel
import com.talsatro.ui.training.LessonActivity
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.parameter.parametersOf

/** Several small lambda bodies merged into one class; [kind] selects the body. */
class SetupLambda(val target: Any, val kind: Int) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (target as MapScreen).routeLayerParameters()
            }
            1 -> LessonParametersLambda(target as LessonActivity).invoke()
            2 -> { (target as MyDriveViewModel).loadMyDrivePage(false); Unit }
            3 -> {
                val state = target as j0.x0_2
                state.d.s() - state.a_5.s()
            }
            4 -> { (target as f3.L_2).b(); Unit }
            else -> { (target as MutableStateFlow<Boolean>).value = true; Unit }
        }
    }
}
