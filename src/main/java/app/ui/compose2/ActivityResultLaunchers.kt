package app.ui.compose2

import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import com.talsatro.ui.BaseViewModel

/**
 * Starts the activities that [viewModel] posts on its launch channel under [requestCode] and
 * hands their results to [callback].
 */
@Composable
fun RegisterActivityLauncher(viewModel: BaseViewModel, requestCode: Int, callback: (ActivityResult) -> Unit) {
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult(), callback)
    viewModel.handleActivityLaunchForResult(requestCode, launcher)
}

/** A result callback that passes on the data the activity returned (an empty intent when it returned none: the permission explanation). */
@Composable
fun rememberActivityResultCallback(onData: (Intent) -> Unit): (ActivityResult) -> Unit {
    val current by rememberUpdatedState(onData)
    return remember { { result: ActivityResult -> current(result.data ?: Intent()) } }
}
