package app.maps

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.CameraPosition
import com.google.maps.android.compose.CameraPositionState

/**
 * Used as the rememberSaveable initializer, so it runs only when no saved camera state exists.
 */
class CameraPositionSync(val cameraState: MutableState<CameraPosition?>) : () -> CameraPositionState {
    override fun invoke(): CameraPositionState {
        val self = CameraPositionState()
        // Throws if no position is set yet; callers create it only after one arrives.
        val newPosition = cameraState.value!!
        // Moves the attached map, or keeps the position until a map is attached.
        self.position = newPosition
        return self
    }
}
