/*
 * Renders StopIndexLabel from the stored values when invoked. The argument order puts isMetric and
 * the changed flags before the composer, then currentSpeed and speedLimit.
 */
package app.navigation.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class SpeedUnitContent(
    val currentSpeed: String,
    val isMetric: Int,
    changedFlags: Int,
    val speedLimit: Boolean
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val changed2 = updateChangedFlags(1)
        StopIndexLabel(this.isMetric, changed2, composer, this.currentSpeed, this.speedLimit)
    }
}
