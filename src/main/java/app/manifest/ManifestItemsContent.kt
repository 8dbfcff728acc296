/*
 * Renders one entry of a stop list as a four-argument function object that takes an item scope, an
 * index, a composer and a change mask. It looks up the StopDisplay at that index. In edit mode it
 * wraps a StopCard inside ReorderableItem, keyed by the stop's id, so the card receives a dragging
 * flag; otherwise it calls StopCard directly with dragging and edit mode switched off. The list,
 * UI state, scope, columns and five callbacks are fixed at construction and passed through to
 * every card.
 */
package app.manifest

import K0.k_2
import S0.c_2
import V0.t_2
import app.manifest.UiState
import app.ui.compose2.StopDisplay
import com.talsatro.base.api.models.manifest.ManifestColumn
import kotlin.jvm.functions.Function4
import mb.l_2
import p0.j_2
import r0.f_2

class ManifestItemsContent(
    private val items: List<StopDisplay>,
    private val config: UiState,
    private val scope: l_2,
    private val columns: t_2<ManifestColumn>,
    private val onSelect: (Long) -> kotlin.Unit,
    private val onDelete: (Long) -> kotlin.Unit,
    private val onReorder: (Long) -> kotlin.Unit,
    private val onDragEnd: (Long) -> kotlin.Unit,
    private val onItemClick: (Long, ManifestColumn) -> kotlin.Unit
) : Function4<f_2, Int, k_2, Int, Unit> {
    override operator fun invoke(item: f_2, index: Int, composer: k_2, now: Int) {
        // Change flags for the item scope and the index; skip the body when nothing changed
        var flags = if ((now and 6) == 0) (if (composer.M(item)) 4 else 2) or now else now
        if ((now and 0x30) == 0) {
            flags = flags or (if (composer.i(index)) 32 else 16)
        }
        // With flags = 18, flags and 0x93 is 18, which differs from 146, so the second argument is
        // true; the first argument is 0.
        if (composer.E(flags and 1, (flags and 0x93) != 146)) {
            // An index outside the list throws here; the looked-up item is captured by the card
            // lambda below.
            val stopItem: StopDisplay = items[index]
            // Each N call with a constant is matched by an F call before its branch ends, so the
            // nesting stays balanced on both paths.
            composer.N(257307019)
            // The selection state is read once and captured for both branches.
            val selection = config.selectionState
            if (config.editMode) {
                composer.N(257301128)
                val block = c_2.c(
                    -453633414,
                    { _: j_2, isDragging: Boolean, itemComposer: k_2, itemNow: Int ->
                        // Change flag for isDragging; skip the card when nothing changed
                        var itemFlags = itemNow
                        // The isDragging probe sets bit 32 or bit 16 in the 0x70 field, unless the
                        // caller already filled it.
                        if ((itemFlags and 0x70) == 0) {
                            itemFlags = itemFlags or (if (itemComposer.c(isDragging)) 32 else 16)
                        }
                        // Example: itemNow = 128 and a false probe give 144, and 144 and 0x2d1 is
                        // 144, so the outcome here depends on t().
                        if ((itemFlags and 0x2d1) == 144 && itemComposer.t()) {
                            itemComposer.z()
                        } else {
                            // Shifting left by 3 moves the 0x70 field to 0x380; for itemFlags = 32
                            // the last argument becomes 256 or 0x30000.
                            StopCard(
                                stopItem = stopItem,
                                columns = columns,
                                isDragging = isDragging,
                                editMode = config.editMode,
                                scope = scope,
                                podEnabled = config.podEnabled,
                                selectionStarted = selection.selectionStarted,
                                onSelect = onSelect,
                                onDelete = onDelete,
                                onReorder = onReorder,
                                onDragEnd = onDragEnd,
                                onItemClick = onItemClick,
                                itemComposer,
                                itemFlags shl 3 and 0x380 or 0x30000
                            )
                        }
                    },
                    composer
                )
                // Only the item-scope bits of flags (0xe) are kept, combined with 0x180000.
                ReorderableItem(
                    item,
                    scope,
                    stopItem.stopId,
                    null,
                    block,
                    composer,
                    flags and 0xe or 0x180000,
                    28
                )
                composer.F()
            } else {
                composer.N(258284355)
                // The non-edit branch passes a fixed mask that is not derived from flags.
                StopCard(
                    stopItem = stopItem,
                    columns = columns,
                    isDragging = false,
                    editMode = false,
                    scope = scope,
                    podEnabled = config.podEnabled,
                    selectionStarted = selection.selectionStarted,
                    onSelect = onSelect,
                    onDelete = onDelete,
                    onReorder = onReorder,
                    onDragEnd = onDragEnd,
                    onItemClick = onItemClick,
                    composer,
                    200064
                )
                composer.F()
            }
            composer.F()
        } else {
            composer.z()
        }
    }
}
