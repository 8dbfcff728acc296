package ui.search

import kotlin.jvm.internal.Lambda

class AnnotationItemContent(
    private val __annotations: List<DriverDisplay>,
    private val __onSearchBuilder: SearchBuilder,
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
        // E gets false only when the 0x93 bits of dirty equal 146; then z() skips the row.
        if (composer.E(dirty and 1, (dirty and 0x93) != 146)) {
            val annotation: DriverDisplay = __annotations[index]
            composer.N(1516823931)
            // The overlay shows the driver's headline and keeps the whole item for the search
            // builder.
            SearchComposables.SearchOverlay(annotation.headline, annotation, __onSearchBuilder, composer, 512)
            composer.F()
        } else {
            composer.z()
        }
    }
}
