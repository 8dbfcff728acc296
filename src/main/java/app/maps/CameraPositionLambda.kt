/*
 * Kind 0 reports whether the state holds a camera position. Any other kind writes false, so that
 * state must hold a Boolean.
 */
package app.maps

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.CameraPosition

class CameraPositionLambda(val state: MutableState<*>, val kind: Int) : Function0<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        return when (kind) {
            0 -> (state.value as CameraPosition?) != null
            else -> { (state as MutableState<Boolean>).value = false; Unit }
        }
    }
}
