package app.ui.compose2

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Holds no state, so this single object can serve every card that uses it.
 */
object ProgressCardPointerHandler : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Presses are consumed without any action
        detectTapGestures(onPress = { })
    }
}
