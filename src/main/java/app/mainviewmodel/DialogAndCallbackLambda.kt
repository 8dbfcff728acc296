/*
 * Routes one invoke call to one of seven behaviours chosen by key, casting the captured owner and
 * the argument to the types that branch expects, so a mismatched type throws ClassCastException.
 * The branches cover dialog setup, forwarding to captured function values, moving an edited stop
 * on the map and Pendo navigation tracking. Every branch returns Unit except key 4, which returns
 * the result of onPauseOrDispose.
 */
package app.mainviewmodel

import K0.r0_2
import androidx.lifecycle.compose.LifecycleResumeEffectScope
import androidx.navigation.NavHostController
import app.maps2.CameraAnimationTiming
import app.ui.compose2.DialogBuilder
import app.ui.compose2.DialogButtonBuilder
import dialogs.addDefaultNegativeAction
import dialogs.addPositiveAction
import app.map.state.GeoLatLng
import manifest.ManifestViewModel
import mydrive.AddressField
import app.mydrive.MyDriveViewModel
import sdk.pendo.io.Pendo
import t1.t_2

/**
 * Lambda shared by several call sites; [key] selects which one runs.
 */
class DialogAndCallbackLambda(@JvmField val owner: Any, @JvmField val key: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (key) {
            0 -> {
                p1 as DialogBuilder
                owner as MainViewModel
                owner.setBusy(false)
            }
            1 -> {
                p1 as DialogBuilder
                owner as ManifestViewModel
                p1.titleRes = 2131886622
                p1.messageRes = 2131886621
                val buttons = ArrayList<DialogButtonBuilder>()
                // The positive button calls approveStops on the captured ManifestViewModel, and
                // the negative button uses the default negative behaviour.
                addPositiveAction(2131886121, owner::approveStops, buttons)
                addDefaultNegativeAction(2131886114, buttons)
                p1.buttons = buttons
            }
            2 -> {
                p1 as String
                owner as (Any?, Any?) -> Any?
                owner.invoke(AddressField.CITY, p1)
            }
            3 -> {
                val latLng = p1 as GeoLatLng
                owner as MyDriveViewModel
                // Tracking comes first. The editor then gets the new position before applyStopMove
                // runs with the slow camera timing.
                owner.messageBus.track("edit_stop_moved_delivery_spot")
                owner.myDriveManager.editor.setPosition(latLng)
                owner.applyStopMove(latLng, CameraAnimationTiming.SLOW)
            }
            4 -> {
                p1 as LifecycleResumeEffectScope
                owner as NavHostController
                // The controller is registered when the effect runs and is set back to null when
                // the effect pauses or is disposed.
                Pendo.setComposeNavigationController(owner)
                return p1.onPauseOrDispose {
                    Pendo.setComposeNavigationController(null)
                }
            }
            5 -> {
                p1 as t_2
                owner as r0_2
                // The low 32 bits of the packed size hold the height.
                owner.setValue((p1.a() and 0xffffffffL).toInt())
            }
            else -> {
                // Any key above 5 forwards the argument unchanged to the captured one-argument
                // function.
                owner as (Any?) -> Any?
                owner.invoke(p1)
            }
        }

        return Unit
    }
}
