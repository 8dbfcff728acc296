/*
 * A single callback class whose integer variant picks one of four behaviours for the passed value.
 * Variant 0 tests a Bundle for a missing key, and variant 1 forwards a recipient form value.
 * Variant 2 logs an analytics event, clears every zone and refreshes. Any other variant copies the
 * time-off request state with new text.
 */
package app.nav

import K0.C0_2
import K0.p1_2
import android.os.Bundle
import app.ui.compose2.DialogBuilder
import drive.FormField
import app.mydrive.MyDriveViewModel
import app.timeoff.TimeOffRequestState

class BundleCallbacks(@JvmField val target: Any?, @JvmField val variant: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (variant) {
            0 -> {
                val key = o as String
                val source = target as Bundle
                // True when the key is absent, so this works as a filter that keeps only keys the
                // bundle lacks.
                return !source.containsKey(key)
            }
            1 -> {
                val value = o as String
                val field = FormField.RECIPIENT
                (target as (FormField, String) -> Any?).invoke(field, value)
                return Unit
            }
            2 -> {
                val builder = o as DialogBuilder
                val viewModel = target as MyDriveViewModel
                viewModel.analytics().track("zoning_removed_all_zones")
                viewModel.zones.clear()
                viewModel.refreshZones()
                return Unit
            }
            else -> {
                val text = o as String
                val state: p1_2<Any?> = target as C0_2<Any?>
                state.value = TimeOffRequestState.copyOf(state.value as TimeOffRequestState, false, text, 5)
                return Unit
            }
        }
    }
}
