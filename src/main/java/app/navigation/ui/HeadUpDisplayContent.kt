/*
 * Stores the arguments for StopDetailsHeader and renders it when Compose invokes this object as a
 * (Composer, Int) function. It passes updateChangedFlags(1) instead of the incoming changed value.
 */
package app.navigation.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class HeadUpDisplayContent(
    val state: PopFragmentAction,
    val hasNextStop: HeadUpDisplayData,
    val content: Boolean,
    changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val changed2 = updateChangedFlags(1)
        StopDetailsHeader(this.state, this.hasNextStop, this.content, composer, changed2)
    }
}
