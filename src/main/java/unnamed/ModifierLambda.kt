/*
 * Shows EmptyState with the captured modifier, passing the stored int with its lowest bit set, so
 * 6 becomes 7.
 */
package unnamed

import androidx.compose.ui.Modifier
import recompose.updateChangedFlags
import runtime.Composer

class ModifierLambda(private val modifier: Modifier, private val modifier2: Int) :
    (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, changed: Int) {
    EmptyState(
        modifier = modifier,
        composer,
        updateChangedFlags(modifier2 or 1)
    )
  }
}
