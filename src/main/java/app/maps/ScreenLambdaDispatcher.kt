/*
 * Runs one of six screen actions, chosen by kind, behind a single Function1: it sets a map filter
 * from a position, deletes a break, reloads home after a successful activity result, starts work,
 * builds a MapView for a Context, or submits a POD. Only kind 4 returns a value, the new view;
 * every other branch returns Unit. target and arg are cast per branch, so each kind needs matching
 * objects.
 */
package app.maps

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import app.home.HomeViewModel
import app.mainviewmodel.MainViewModel
import app.mainviewmodel.StartWorkPressedAction
import app.map.state.googleLatLngToGeoLatLng
import app.ui.compose2.DialogState
import shift.WorkedShiftDialogDataItem
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.talsatro.android.ui.pod.PODViewModel
import com.talsatro.ui.workedshifts.WorkedShiftReviewActivity
import kotlin.jvm.functions.Function1

/**
 * Single-argument callback whose body is selected by [kind]; [target] is the captured receiver.
 */
class ScreenLambdaDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Kinds 0 to 4 have dedicated branches; any other value, not just 5, submits the POD.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val position = arg as LatLng
            val handler = target as AnnotationsViewModel

            // The Google LatLng is converted to the app's geo type before it reaches setFilter.
            handler.setFilter(position.googleLatLngToGeoLatLng())
            Unit
        }
        1 -> {
            val breakItem = arg as WorkedShiftDialogDataItem
            // Each call wraps the activity in a new DeleteBreakAction and applies it to the item.
            DeleteBreakAction(target as WorkedShiftReviewActivity).invoke(breakItem)
            Unit
        }
        2 -> {
            val result = arg as ActivityResult
            val viewModel = target as HomeViewModel

            // Any result code other than RESULT_OK, such as a cancellation, leaves the home screen
            // unreloaded.
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.reloadTrigger.trigger()
            }
            Unit
        }
        3 -> {
            // The Intent is only checked by cast and is otherwise unused.
            arg as Intent
            val viewModel = target as MainViewModel

            // A StartWorkPressedAction built with null and false is handed to launchIo.
            viewModel.launchIo(
                StartWorkPressedAction(viewModel, null, false),
            )
            Unit
        }
        4 -> {
            val context = arg as Context

            // Every invocation creates a separate MapView with default GoogleMapOptions.
            val view = MapView(context, GoogleMapOptions())
            val componentCallbacks = r9.q_2(view)
            // The callbacks registered on the context are the same object stored in the view's tag
            // next to the lifecycle observer.
            context.registerComponentCallbacks(componentCallbacks)
            val lifecycleObserver = r9.K_2(view)
            view.tag = r9.P_2(componentCallbacks, lifecycleObserver)
            // The attach-state listener wraps the same lifecycle observer that the tag holds.
            view.addOnAttachStateChangeListener(r9.r_2(lifecycleObserver))
            view
        }
        else -> {
            arg as DialogState
            val viewModel = target as PODViewModel

            // The dialog state is not read; submit always receives true.
            viewModel.submit(true)
            Unit
        }
    }
}
