/*
 * Draws one of two composable bodies, chosen by kind. The scope, composer and flags arrive untyped
 * and are cast to what that kind expects. Kind 0 shows a stop chip labelled with the stop's
 * sequence number, followed by its sid info. Any other kind shows a labelled text field for the
 * notes of a TimeOffRequestState held in a C0_2 store.
 */
package app.notifications

import I6.z_2
import K0.C0_2
import K0.Composer
import app.nav.BundleCallbacks
import app.compose.util.ComposeHelpers
import app.timeoff.TimeOffRequestState
import app.ui.compose2.ChipComponents
import app.ui.compose2.InputFields
import app.ui.compose2.StopDisplay
import p0.M_2

class NtfSectionContent(private val source: Any, private val kind: Int) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val scope = p1 as M_2
                val composer = p2 as Composer
                val int = (p3 as Number).toInt()
                // Each kind returns early only when the flags masked by 0x51 equal 16 and t() is
                // true. For example, p3 = 17 gives 17 and 0x51 = 17, so the body runs.
                if ((int and 0x51) == 16) {
                    if (composer.t()) {
                        composer.z()
                        return
                    }
                }
                val stop = source as StopDisplay
                val textRes = z_2.r(2131887171, arrayOf<Any?>(stop.seq), composer)
                ChipComponents.StopChipLabel(null, textRes, 0L, 0L, composer, 0)
                ComposeHelpers.drawSidInfo(stop.sidInfo, false, false, composer, 0, 6)
            }
            else -> {
                val scope = p1 as r0.f_2
                val composer2 = p2 as Composer
                val int2 = (p3 as Number).toInt()
                if ((int2 and 0x51) == 16) {
                    if (composer2.t()) {
                        composer2.z()
                        return
                    }
                }
                val store = source as C0_2
                val state = store.value as TimeOffRequestState
                // Null notes are shown as an empty field.
                val notes = state.notes ?: ""
                val resId = z_2.q(2131886953, composer2)
                composer2.N(-1727555501)
                val stopAddressHeader = composer2.M(store)
                var ept = composer2.f()
                // Recreate the change callback when the state object changes
                if (stopAddressHeader || ept == Composer.Companion.a) {
                    // While M(store) is false and f() returns a stored object, the cached callback
                    // from an earlier call is reused instead.
                    ept = BundleCallbacks(store, 3)
                    composer2.G(ept)
                }
                val callback = ept as (Any?) -> Unit
                composer2.F()
                InputFields.LabeledTextField(notes, resId, null, null, callback, composer2, 0)
            }
        }
    }
}
