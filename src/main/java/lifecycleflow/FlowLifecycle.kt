package lifecycleflow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Runs [action] for each value of this flow while [owner] is at least started; collection stops
 * below that and starts again when the owner returns. Started once per flow and owner, not on
 * every recomposition.
 */
@Composable
fun <T> Flow<T>.observeWithLifecycle(owner: LifecycleOwner, action: suspend (T) -> Unit) {
    LaunchedEffect(this, owner) {
        owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collect { action(it) }
        }
    }
}
