/*
 * Passes each alert list the LiveData emits to onObserve while the composable stays composed, tied
 * to the current lifecycle owner; a new LiveData or owner replaces the observer.
 */
package app.admin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

@Composable
fun DisposableLiveDataEffect(liveData: LiveData<List<Alert>>, onObserve: (List<Alert>?) -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(liveData, lifecycleOwner) {
        val observer = Observer<List<Alert>> { onObserve(it) }
        liveData.observe(lifecycleOwner, observer)
        onDispose { liveData.removeObserver(observer) }
    }
}
