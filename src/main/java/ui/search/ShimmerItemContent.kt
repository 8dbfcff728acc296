package ui.search

import components.ShimmerComposables
import kotlin.jvm.internal.Lambda
import shimmer.ShimmerItem

class ShimmerItemContent(
    private val __shimmerItems: ArrayList<ShimmerItem>,
    private val __shimmerInstance: cc.a_2,
) : Lambda<Unit>(4), Function4<r0.f_2, Int, K0.k_2, Int, Unit> {
    override fun invoke(
        itemScope: r0.f_2,
        index: Int,
        composer: K0.k_2,
        changed: Int,
    ) {
        // If the 6 bits of changed are clear, the scope is checked and gives 4 or 2.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.M(itemScope)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.i(index)) 32 else 16)
        }
        // The row is skipped only when the 0x93 bits of dirty equal 146.
        if (composer.E(dirty and 1, (dirty and 0x93) != 146)) {
            // The item is unused, but an index past the list still throws.
            __shimmerItems[index]
            composer.N(1516644596)
            // Every placeholder row draws the same ShimmerBox with the same arguments.
            ShimmerComposables.ShimmerBox(__shimmerInstance, null, 56, composer, 392, 2)
            composer.F()
        } else {
            composer.z()
        }
    }
}
