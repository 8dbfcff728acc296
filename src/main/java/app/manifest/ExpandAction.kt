/*
 * Runs one of two no-argument actions by kind. Kind 0 sets the Boolean state held in an ObjectRef
 * to true, and any other kind calls the target with MapScheme.NORMAL.
 */
package app.manifest

import androidx.compose.runtime.MutableState
import app.maps2.MapScheme
import kotlin.jvm.internal.Ref

class ExpandAction(
    private val kind: Int,
    private val target: Any
) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> (target as Ref.ObjectRef<MutableState<Boolean>>).element.value = true
            else -> (target as (MapScheme) -> Unit)(MapScheme.NORMAL)
        }
    }
}
