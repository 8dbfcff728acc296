package app.ui.events

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/** A request from a view model to its screen's bottom sheet. */
sealed class BottomSheetEvent {
    object Expand : BottomSheetEvent()
}

/** Runs [expand] for an [BottomSheetEvent.Expand] and then reports the event consumed. */
@Composable
fun HandleBottomSheetEvent(event: BottomSheetEvent?, onConsumed: () -> Unit, expand: suspend () -> Unit) {
    LaunchedEffect(event) {
        when (event) {
            BottomSheetEvent.Expand -> expand()
            null -> return@LaunchedEffect
        }
        onConsumed()
    }
}
