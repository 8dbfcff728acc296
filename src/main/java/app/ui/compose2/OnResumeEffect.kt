package app.ui.compose2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect

/** Runs [action] each time the screen's lifecycle owner resumes. */
@Composable
fun OnResumeEffect(action: () -> Unit) {
    val currentAction by rememberUpdatedState(action)
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { currentAction() }
}

/** Takes the focus (and so the keyboard) away from any text field when the screen enters the composition. */
@Composable
fun clearFocus() {
    val focusManager = LocalFocusManager.current
    LaunchedEffect(Unit) { focusManager.clearFocus() }
}
