/*
 * Calls the stored callback with the stop's id. Kind picks the branch, and both branches forward
 * the id unchanged, so every kind ends in the same call.
 */
package app.manifest

import app.ui.compose2.StopDisplay

internal class StopClickHandler(
    private val onClick: (Long) -> Unit,
    private val stop: StopDisplay,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        // 0: delivered click, otherwise attempted click
        when (kind) {
            0 -> onClick(stop.id)
            else -> onClick(stop.id)
        }
    }
}
