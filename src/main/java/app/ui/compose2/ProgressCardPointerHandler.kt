/*
 * A singleton suspend function for use as a pointerInput block; it runs tap detection for the card
 * with an empty press handler.
 */
package app.ui.compose2

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

object ProgressCardPointerHandler : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        // Presses are consumed without any action
        scope.detectTapGestures(onPress = { })
    }
}
