/*
 * Re-runs StopPanel with the stop and the five booleans captured at construction. The stored
 * default mask is passed as it is. The changed mask has its lowest bit turned on through
 * updateChangedFlags.
 */
package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

public class StopDetailsRecomposer(
  public val stop: StopDisplay,
  public val expanded: Boolean,
  public val showActions: Boolean,
  public val compact: Boolean,
  public val highlighted: Boolean,
  public val enabled: Boolean,
  public val changed: Int,
  public val default: Int,
) : Function2<Composer, Int, Unit> {
  public override operator fun invoke(composer: Composer, flags: Int) {
    StopPanel(
        stop,
        expanded,
        showActions,
        compact,
        highlighted,
        enabled,
        composer,
        updateChangedFlags(changed or 1),
        default,
    )
  }
}
