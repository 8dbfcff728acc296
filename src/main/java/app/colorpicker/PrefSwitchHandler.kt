/*
 * Captures the arguments of a ColorPreference call. Each invocation repeats that call with the
 * stored values, the supplied composer and H_2.t(1), so the same preference row is produced every
 * time.
 */
package app.colorpicker

import Id.H_2
import K0.k_2
import K0.r0_2
import app.ui.compose2.DialogBuilder

// Recomposes the colour preference row with the captured arguments.
class PrefSwitchHandler(
    private val prefKey: String,
    private val defaultValue: Int,
    private val state: r0_2<DialogBuilder?>,
    private val isEnabled: Boolean,
    private val isChecked: Boolean,
    private val stamp: Long,
    private val onChange: (String, Int) -> Unit,
    changed: Int,
) : (k_2?, Int) -> Unit {
    override fun invoke(composer: k_2?, force: Int) {
        ColorPreference(prefKey, defaultValue, state, isEnabled, isChecked, stamp, onChange, composer, H_2.t(1))
    }
}
