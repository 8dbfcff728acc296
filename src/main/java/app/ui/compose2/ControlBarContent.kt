/*
 * Holds a StopDisplay, twelve display switches and Compose change flags, and forwards them to
 * StopDetails when Content runs.
 */
package app.ui.compose2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.updateChangedFlags

class ControlBarContent(private val stop: StopDisplay, private val showLabel: Boolean, private val showIcon: Boolean, private val showBadge: Boolean, private val showTitle: Boolean, private val showSubtitle: Boolean, private val enabled: Boolean, private val expanded: Boolean, private val compact: Boolean, private val animated: Boolean, private val bordered: Boolean, private val elevated: Boolean, private val dense: Boolean, private val changed: Int, private val changed1: Int, private val defaultMask: Int) {
    @Composable
    fun Content() {
        // The first flag word gets its lowest bit set before updateChangedFlags, the second goes
        // through updateChangedFlags as is, and defaultMask is passed directly.
        StopDetails(stop, showLabel, showIcon, showBadge, showTitle, showSubtitle, enabled, expanded, compact, animated, bordered, elevated, dense, updateChangedFlags(changed or 1), updateChangedFlags(changed1), defaultMask)
    }
}
