/*
 * Packs one of three callbacks with its argument into a no-argument function. The caller can store
 * it and fire it later. The integer type decides how action and item are cast and called.
 */
package app.bottomsheet

import app.ui.compose2.StopDisplay
import app.ui.stops.StopSelectionListener
import state.AddressParts

/**
 * No-argument action whose [type] selects which callback is invoked with [item].
 */
class ActionLambda(
    private val type: Int,
    private val action: Any?,
    private val item: Any?
) : () -> Unit {
    override fun invoke() {
        // Type 0 calls an annotation callback. Type 1 removes a stop. Every other value falls
        // through to the address callback.
        when (type) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val onClick = action as (AnnotationDisplay) -> Unit
                onClick(item as AnnotationDisplay)
            }
            1 -> {
                (action as StopSelectionListener).removeStop((item as StopDisplay).stopKey)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val onSelected = action as (AddressParts) -> Unit
                onSelected(item as AddressParts)
            }
        }
    }
}
