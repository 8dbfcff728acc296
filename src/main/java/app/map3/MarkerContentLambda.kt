/*
 * A two-argument function that takes a Composer as its first argument. It picks a composable by
 * kind: 0 renders markerContent with a MarkerState and Bitmap, and any other value renders
 * ScheduleScreen. Each call passes its own changed flags through ComposerKeys.
 */
package app.map3

import android.graphics.Bitmap
import androidx.compose.runtime.Composer
import recompose.ComposerKeys
import schedule.ScheduleComposables
import screen.ScreenState
import viewmodel.ViewModelHolder

class MarkerContentLambda(
    changed: Int,
    val primary: Any?,
    val secondary: Any?,
    val kind: Int,
) : Function2<Any, Any, Unit> {
    override fun invoke(p1: Any, p2: Any) {
        val composer = p1 as Composer
        when (kind) {
            0 -> markerContent(
                primary as MarkerState,
                secondary as Bitmap,
                composer,
                ComposerKeys.updateChangedFlags(73),
            )

            else -> ScheduleComposables.ScheduleScreen(
                primary as ViewModelHolder,
                secondary as ScreenState,
                composer,
                ComposerKeys.updateChangedFlags(9),
            )
        }
    }
}
