package app.maps

import android.content.Intent
import com.talsatro.ui.training.LessonActivity
import com.talsatro.ui.trainingonly.TrainingOnlyActivity

/**
 * Opens the lesson over the training-only list when its view model fires the launch event
 * (ActionLambda kind 3).
 */
class OpenLessonAction(private val activity: TrainingOnlyActivity) : () -> Unit {
    override fun invoke() {
                val intent = Intent(activity, LessonActivity::class.java)
                // An existing LessonActivity is moved to the front instead of a second one being
                // stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                // LessonActivity reads this extra with a default of true, so leaving it out would
                // flip the setting.
                intent.putExtra("extra_no_offline", false)
                activity.lessonLauncher.launch(intent)
    }
}
