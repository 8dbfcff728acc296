package app.maps

import com.talsatro.ui.training.LessonActivity
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/** LessonActivity's view-model parameters: isPractice from the launching intent (SetupLambda kind 1). */
class LessonParametersLambda(val activity: LessonActivity) : Function0<ParametersHolder> {
    override fun invoke(): ParametersHolder {
                // Defaults to true when the intent lacks the extra; the TrainingOnlyActivity
                // launch sets it to false.
                return parametersOf(activity.intent.getBooleanExtra("extra_no_offline", true))
    }
}
