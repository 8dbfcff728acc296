/*
 * Runs one of three row actions chosen by actionKind. Kinds 0 and 1 call a callback with the row's
 * stopId, and kind 0 also passes ManifestColumn.STOP_TYPE.
 */
package app.manifest

import androidx.compose.runtime.MutableState
import app.ui.compose2.ActionItem
import app.ui.compose2.StopDisplay
import com.talsatro.base.api.models.manifest.ManifestColumn

class RowActionHandler(
    private val actionKind: Int,
    private val firstArg: Any,
    private val secondArg: Any
) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (actionKind) {
            0 -> (firstArg as (Long, ManifestColumn) -> Unit)(
                (secondArg as StopDisplay).stopId,
                ManifestColumn.STOP_TYPE
            )
            1 -> (firstArg as (Long) -> Unit)(
                (secondArg as StopDisplay).stopId
            )
            else -> {
                val item = secondArg as ActionItem
                (firstArg as MutableState<Boolean>).value = false
                item.doAction()
            }
        }
    }
}
