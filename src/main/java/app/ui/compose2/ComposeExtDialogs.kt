package app.ui.compose2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.talsatro.ui.BaseViewModel
import image.async.AsyncImageSupport

// Moved from ComposeExtKt.kt unchanged. It waits on the status-message composable
// (AsyncImageSupport is still out of the build), and nothing calls it. HandleDialogState is in
// ComposeExtStates.kt.

@Composable
fun BaseViewModel.HandleLoadingState() {
    // A null message is shown as an empty string.
    progressState.collectAsState().value?.let { (isLoading, message) ->
        AsyncImageSupport.showStatusMessage(message = message ?: "", isLoading = isLoading)
    }
}

