package ui.search

import com.talsatro.base.api.models.AvailableRoute
import kotlin.jvm.internal.Lambda

class RouteItemContent(
    private val __routes: List<AvailableRoute>,
    private val __onSearchBuilder: SearchBuilder,
) : Lambda<Unit>(4), Function4<r0.f_2, Int, K0.k_2, Int, Unit> {
    override fun invoke(
        itemScope: r0.f_2,
        index: Int,
        composer: K0.k_2,
        changed: Int,
    ) {
        // When the 6 bits of changed are clear, the scope is checked: 4 if composer.M reports it,
        // else 2.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.M(itemScope)) 4 else 2) or changed
        } else {
            changed
        }
        // Same for the index: 32 if composer.i reports it, else 16.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.i(index)) 32 else 16)
        }
        // E gets false only when the 0x93 bits equal 146 (0x92); then the row is skipped through
        // z().
        if (composer.E(dirty and 1, (dirty and 0x93) != 146)) {
            val route: AvailableRoute = __routes[index]
            // N opens a group with a fixed key that F closes below; the two calls must stay
            // paired.
            composer.N(1517009435)
            val displayText = route.displayText
            SearchComposables.SearchOverlay(
                displayText,
                route,
                __onSearchBuilder,
                composer,
                (AvailableRoute.`$stable` shl 3) or 0x200,
            )
            composer.F()
        } else {
            composer.z()
        }
    }
}
