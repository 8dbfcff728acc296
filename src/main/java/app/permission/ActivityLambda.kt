/*
 * A two-argument function object whose behaviour is fixed by an integer kind chosen at
 * construction. Each branch casts the captured target and both arguments to the types that kind
 * expects. Kind 0 handles a permission result for the explanation activity. Kinds 4, 6 and every
 * other value render a dialog, door marker or entry point marker composable. The remaining kinds
 * forward to menu actions, apply a manifest selection, move a map marker or store a long. Pairing
 * a kind with the wrong target or argument types throws ClassCastException.
 */
package app.permission

import android.app.Activity
import androidx.compose.runtime.Composer
import timecard.MenuActions
import app.managers.CheckPermissionsCoroutine
import app.managers.PermissionManager
import app.manifest.ManifestViewModel
import app.map.doors.DoorMarkerComposables
import app.map.entries.EntryPointMarkerComposables
import app.map.state.toGeoCoordinates
import app.map.marker.DoorMarkerInfo
import app.map.marker.EntryPointMarkerInfo
import app.map.state.GeoLatLng
import app.map3.MarkerNode
import app.map3.MarkerState
import app.ui.compose2.DialogBuilder
import app.ui.compose2.DialogComposablesKt
import com.talsatro.android.PermissionExplanationActivity
import d1.c_2
import kotlin.jvm.internal.Ref
import render.v_2

class ActivityLambda(
    private val target: Any?,
    private val kind: Int
) : (Any?, Any?) -> Any? {

    // The middle argument is not used; only the last one selects the lambda.
    constructor(target: Any?, ignored: Int, kind: Int) : this(target, kind)

    /**
     * Arguments are cast even in branches that never read them, so callers must pass the listed
     * types or the call throws.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as Array<String>; p2 as Boolean

                val activity = target as PermissionExplanationActivity
                val permissions = p1
                val granted = p2
                // Only a denied result does work; a granted one returns Unit and leaves the
                // activity running.
                if (!granted) {
                    timber.log.Timber.w("Permission not granted: ${permissions.contentToString()}")
                    val manager = activity.viewModel.value as PermissionManager
                    // Hands a CheckPermissionsCoroutine for the same manager to
                    // applicationLaunchOnIO, then reports RESULT_CANCELED and closes the activity.
                    manager.config.applicationLaunchOnIO(CheckPermissionsCoroutine(manager))
                    activity.setResult(Activity.RESULT_CANCELED)
                    activity.finish()
                }
                return Unit
            }
            1 -> {
                p1 as Int
                // The Int first argument is only checked; the second is passed unchanged to
                // MenuActions and its result returned.
                return (target as MenuActions).invoke(p2)
            }
            2 -> {
                p1 as Int; p2 as Int
                (target as ManifestViewModel).applySelection()
                return Unit
            }
            3 -> {
                p1 as MarkerNode; p2 as GeoLatLng

                val marker = target as MarkerState
                // The coordinates come from the captured marker state's position, not from the
                // GeoLatLng argument, and are written to the node's map marker.
                val coords = marker.getPosition().toGeoCoordinates()
                val mapMarker = p1.mapMarker
                mapMarker.setCoordinates(coords)
                return Unit
            }
            4 -> {
                val composer = p1 as Composer
                p2 as Int
                // The composer argument is passed through while the Int argument is ignored, the
                // same pattern as kinds 6 and else.
                DialogComposablesKt.DialogContent(target as DialogBuilder, composer, Id.H_2.t(9))
                return Unit
            }
            5 -> {
                p1 as v_2; p2 as c_2
                // p1.a() runs for its effect before the captured long ref is overwritten with
                // p2.a.
                p1.a()
                val newValue = p2.a
                val state = target as Ref.LongRef
                state.element = newValue
                return Unit
            }
            6 -> {
                val composer = p1 as Composer
                p2 as Int
                DoorMarkerComposables.DoorMarker(target as DoorMarkerInfo, composer, Id.H_2.t(9))
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                p2 as Int
                EntryPointMarkerComposables.drawEntryPointMarker(target as EntryPointMarkerInfo, composer, Id.H_2.t(9))
                return Unit
            }
        }
    }
}
