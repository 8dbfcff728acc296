package app.ui.compose2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.talsatro.ui.BaseViewModel
import image.async.AsyncImageSupport

// Moved from ComposeExtKt.kt unchanged. They wait on the dialog and status-message composables
// (AsyncImageSupport is still out of the build), and nothing calls them.

@Composable
fun BaseViewModel.HandleDialogState() {
    errorState.value?.let {
        DialogBuilder.RecipientAddress(state = it)
    }
}

@Composable
fun BaseViewModel.HandleLoadingState() {
    // A null message is shown as an empty string.
    progressState.collectAsState().value?.let { (isLoading, message) ->
        AsyncImageSupport.showStatusMessage(message = message ?: "", isLoading = isLoading)
    }
}

