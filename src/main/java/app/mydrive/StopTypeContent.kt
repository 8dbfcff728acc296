package app.mydrive

import androidx.compose.runtime.Composable
import com.talsatro.base.api.models.StopType

// Redraws the stop type buttons with the captured arguments
fun StopTypeContent(
    enabled: Boolean,
    stopType: StopType,
    content: @Composable () -> Unit
): @Composable () -> Unit = {
    StopTypeButtons(enabled, stopType, content)
}
