package app.traversal

import androidx.compose.ui.node.p_2
import bounds.BoundsFactory
import geometry.ErrorState
import utils.ComparatorUtils

class ParentLookup(
    val delegateValue: (() -> ErrorState?)?,
    val node: p_2,
) : () -> ErrorState? {

    // Prefers the supplied value, else falls back to the bounds of the attached node
    override fun invoke(): ErrorState? {
        // Gives null only when there is no supplied value and the node is not attached.
        return delegateValue?.invoke() ?: node.takeIf { it.q1().C0_3 }
            ?.let { BoundsFactory.create(0L, ComparatorUtils.toSize(it.A)) }
    }
}
