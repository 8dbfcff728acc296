package app.ui.compose2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * CollectEffect keyed on [key] instead of the flow, for flows built anew on each recomposition
 * (e.g. a combine inside the composable): collection restarts only when the key changes.
 */
@Composable
fun <T> CollectEffect(sideEffectFlow: Flow<T>, key: Any?, action: suspend (T) -> Unit) {
    val scope = rememberCoroutineScope()
    LaunchedEffect(key) {
        sideEffectFlow.collect { scope.launch { action(it) } }
    }
}

/** This length in pixels at the composition's density. */
@Composable
fun Dp.toPx(): Float = with(LocalDensity.current) { this@toPx.toPx() }
