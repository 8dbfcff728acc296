/*
 * Wraps a MenuItem call in a two-argument function object that receives a composer and a change
 * mask. The expansion state, flags, selected id, modifier and click handler are fixed at
 * construction and forwarded unchanged.
 */
package app.manifest

import K0.k_2
import K0.r0_2
import j1.d_2
import kotlin.jvm.functions.Function2

class ManifestBarContent(
    private val isExpanded: r0_2<Boolean>,
    private val flags: Int,
    private val selectedId: Int?,
    private val modifier: d_2,
    private val onClick: () -> Unit
) : Function2<k_2, Int, Unit> {
    override operator fun invoke(composer: k_2, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0xb) == 2 && composer.t()) {
            composer.z()
        } else {
            // The incoming change mask is not forwarded; the last argument is always 0.
            MenuItem(
                isExpanded,
                flags,
                selectedId,
                modifier,
                onClick = onClick,
                composer,
                0
            )
        }
    }
}
