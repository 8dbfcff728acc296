/*
 * Sends one Function1 callback to one of several unrelated handlers, chosen by the integer fixed
 * at construction. Each handler casts target to the view model or activity it needs. Codes 0, 2
 * and 3 also cast the argument to a DialogBuilder: 0 retakes a lesson's questions, 2 fills a
 * yes/no edit-stop dialog, and 3 marks the stops selected in a dialog as delivered. Code 1 starts
 * a location resolution intent sender, and code 4 launches a coroutine on the navigator view
 * model.
 */
package app.training2

import timber.log.Timber
import android.app.ActivityOptions
import android.os.Build
import androidx.activity.ComponentActivity
import app.R
import app.compat.ActivityOptionsApi34
import app.mydrive.EditStopViewModel
import app.mydrive.MyDriveViewModel
import app.navigation.ui.MarkUTurnShownCoroutine
import app.navigation.ui.MyNavigatorViewModel
import app.ui.compose2.DialogBuilder
import app.ui.compose2.DialogButtonBuilder
import app.ui.compose2.addDefaultNegativeAction
import app.ui.compose2.addPositiveAction
import com.talsatro.base.api.models.Stop
import com.talsatro.ui.BaseViewModel
import java.time.OffsetDateTime
import p6.i
import r6.o_2
import re.g0_2
import unnamed.SwitchFunction1

// Shared callback whose behaviour is selected by actionType
class LessonActionHandler(private val target: Any?, private val actionType: Int): Function1<Any?, Unit> {

    override fun invoke(action: Any?) {
        when (actionType) {
            0 -> shuffleOnFail(action as DialogBuilder)
            1 -> resolveLocation(action)
            2 -> editStopDialog(action as DialogBuilder)
            3 -> deliveredStopsDialog(action as DialogBuilder)
            4 -> {
                val owner = target as MyNavigatorViewModel
                owner.launchIo(MarkUTurnShownCoroutine(owner, null))
            }
            else -> {
                target as g0_2
            }
        }
    }

    private fun shuffleOnFail(builder: DialogBuilder) {
        RetakeQuestionsAction(target as LessonViewModel).invoke(builder)
    }

    private fun resolveLocation(action: Any?) {
        // A null action returns here without logging; a non-null value of another type throws
        // ClassCastException.
        val response = action as i? ?: return
        var exception: Exception? = null
        try {
            Timber.d("Launching dialog to resolve location network")
        } catch (ex: Exception) {
            exception = ex
        }
        // The intent is started only if the debug log call did not throw; any exception from
        // either step is logged as a warning at the end.
        if (exception == null) {
            val activity = target as ComponentActivity? ?: return
            try {
                val status = response.f
                // With no resolution intent in status.A, nothing is launched and nothing is
                // logged.
                if (status.A == null) return
                // On API 34 and above, ActivityOptionsApi34 adjusts a basic options bundle; older
                // versions pass null options.
                val options = if (Build.VERSION.SDK_INT >= 34) ActivityOptionsApi34.configure(ActivityOptions.makeBasic()).toBundle() else null
                val intent = status.A
                o_2.g(intent)
                // Request code 1002 is the code the activity's result callback receives. The
                // return skips the warning log.
                activity.startIntentSenderForResult(intent.intentSender, 1002, null, 0, 0, 0, options)
                return
            } catch (ex: Exception) {
                exception = ex
            }
        }
        exception?.let { Timber.w(it) }
    }

    private fun editStopDialog(builder: DialogBuilder) {
        val owner = target as EditStopViewModel
        builder.titleRes = R.string.edit_stop_title
        builder.messageRes = R.string.edit_stop_message
        val array = ArrayList<DialogButtonBuilder>()
        addPositiveAction(R.string.action_yes, SwitchFunction1(owner, 3), array)
        addDefaultNegativeAction(R.string.action_no, array)
        builder.buttons = array
    }

    private fun deliveredStopsDialog(builder: DialogBuilder) {
        val owner = target as MyDriveViewModel
        owner.messageBus.logEvent("my_drive_delivered_all_stops_in_view")
        // Keeps only the stops whose id, narrowed to Int, is in the dialog's selected options. For
        // example, if the selection is {5, 9} and the stops have ids 5, 7 and 9, stops 5 and 9
        // remain.
        val array = (owner.stops as Iterable<Stop>).filter { builder.selectedOptions.value.contains(it.id.toInt()) }
        for (item in array) {
            // Each selected stop is saved with lastUpdated set to now, then marked completed in
            // the tracker using the driver config.
            val stop: Stop = item.copy(lastUpdated = OffsetDateTime.now())
            owner.tripRepo.saveStop(stop, true)
            owner.getStopTracker().markCompleted(stop.id, owner.getDriverConfig())
        }
        // The filtered count picks the plural form and fills the message, so an empty selection
        // still posts a message with 0.
        val quantityString: String = owner.getContext().resources.getQuantityString(R.plurals.stops_delivered, array.size, array.size)
        owner.errorState.value = BaseViewModel.UserFeedback(quantityString)
        // The feedback is posted through errorState before the view model is told that the stops
        // changed.
        owner.onStopsUpdated()
    }

}
