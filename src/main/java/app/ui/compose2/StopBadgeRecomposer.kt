/*
 * Replays StopBadge with the stored stop when invoked, turning on the lowest bit of the stored
 * changed flags through updateChangedFlags.
 */
package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

public class StopBadgeRecomposer(
  public val stop: StopDisplay,
  public val changed: Int,
) : Function2<Composer, Int, Unit> {
  public override operator fun invoke(composer: Composer, flags: Int) {
    StopBadge(
        stop,
        composer,
        updateChangedFlags(changed or 1),
    )
  }
}
